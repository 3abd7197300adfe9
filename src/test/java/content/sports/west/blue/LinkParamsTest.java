/*
 * Checks ByteBlock and LongBlock: reading data up to their size, the bytes they give back, and
 * keys equal to TagLengthKey and TimeoutKey built from the same numbers. It also checks that
 * DefaultsHolder gives out defaults or copies.
 */
package content.sports.west.blue;

import static org.junit.Assert.*;

import core.comm.error.CodecException;
import core.comm.link.key.TagLengthKey;
import core.comm.link.key.TimeoutKey;
import org.junit.Test;

public class LinkParamsTest {
    @Test
    public void blocksReadAndWriteTheirDataAndGiveTheirKeys() throws Exception {
        ByteBlock byteBlock = new ByteBlock(5, 8);
        byteBlock.setSize(3);
        // Reading from offset 1 with size 3 skips the leading 9 and takes 1, 2 and 3, and the
        // return value is the byte count.
        assertEquals(3, byteBlock.readData(new byte[] {9, 1, 2, 3}, 1));
        assertArrayEquals(new byte[] {1, 2, 3}, byteBlock.toByteArray());
        assertEquals(new TagLengthKey(5, 8), byteBlock.toKey());
        // Equal keys must hash alike, 31*5+8 = 163 here.
        assertEquals(new TagLengthKey(5, 8).hashCode(), byteBlock.toKey().hashCode());
        assertNotEquals(new TagLengthKey(5, 9), byteBlock.toKey());

        LongBlock longBlock = new LongBlock(100);
        longBlock.setSize(2);
        // The one-argument readData starts at the beginning of the array here.
        longBlock.readData(new byte[] {7, 6});
        assertArrayEquals(new byte[] {7, 6}, longBlock.toByteArray());
        assertEquals(new TimeoutKey(100), longBlock.toKey());
        assertEquals(new TimeoutKey(100).hashCode(), longBlock.toKey().hashCode());
    }

    @Test(expected = CodecException.class)
    public void dataShorterThanTheSizeIsRefused() throws Exception {
        ByteBlock block = new ByteBlock();
        block.setSize(4);
        // Two bytes against a size of 4 must throw CodecException.
        block.readData(new byte[2]);
    }

    @Test
    public void negativeTimeoutFallsBackToTheDefault() {
        // A timeout of -1 is replaced by the default, which the test fixes at 4000.
        assertEquals(4000L, new LongBlock(-1).getTimeout());
    }

    @Test
    public void defaultsHolderHandsOutDefaultsOrClones() {
        DefaultsHolder holder = DefaultsHolder.getInstance();
        assertEquals(new ByteBlock(), holder.getByteBlock());
        assertEquals(new LongBlock(), holder.getLongBlock());

        ByteBlock byteBlock = new ByteBlock(1, 2);
        LongBlock longBlock = new LongBlock(10);
        holder.setByteBlock(byteBlock);
        holder.setLongBlock(longBlock);
        assertEquals(byteBlock, holder.getByteBlock());
        // The getters must return blocks equal to those set but not the same objects.
        assertNotSame(byteBlock, holder.getByteBlock());
        assertEquals(longBlock, holder.getLongBlock());
        assertNotSame(longBlock, holder.getLongBlock());
        // The holder comes from getInstance and outlives this test, so the values it set are
        // cleared again.
        holder.setByteBlock(null);
        holder.setLongBlock(null);
    }
}
