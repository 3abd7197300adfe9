/*
 * Checks CompositeBlock, which reads, writes and models a child FieldSpec together with bytes of
 * its own. It also checks that ConfigHolder gives out setting defaults or clones of set values.
 * The nested Spec is a two-byte test field whose value is, by default, the field itself.
 */
package content.sports.west.green;

import static org.junit.Assert.*;

import core.comm.block.BlockException;
import core.comm.block.field.spec.FieldSpec;
import core.comm.block.field.value.FieldValue;
import core.comm.block.model.CompositeModel;
import java.util.Arrays;
import org.junit.Test;

public class BlockSettingsTest {
    /**
     * Implements both FieldSpec and FieldValue, so by default toValue returns an acceptable
     * FieldValue.
     */
    static class Spec implements FieldSpec, FieldValue {
        Object value = this;
        byte[] data = new byte[2];

        public Object toValue() {
            return value;
        }

        public int getSize() {
            return 2;
        }

        public int readData(byte[] source, int offset) {
            // Keeps a copy of the two bytes at the offset and reports 2 as read.
            data = Arrays.copyOfRange(source, offset, offset + 2);
            return 2;
        }

        public int writeData(byte[] dest, int offset) {
            System.arraycopy(data, 0, dest, offset, 2);
            return 2;
        }

        public Object clone() {
            try {
                return super.clone();
            } catch(CloneNotSupportedException e) {
                return null;
            }
        }
    }

    @Test
    public void compositeBlockReadsAndWritesItselfWithItsChild() throws Exception {
        Spec child = new Spec();
        CompositeBlock block = new CompositeBlock(child);
        // An own size of 3 plus the child's 2 gives a total size of 5, matching the five source
        // bytes.
        block.setOwnSize(3);
        byte[] source = {1, 2, 3, 4, 5};
        assertEquals(5, block.getSize());
        // readData consumes all five bytes, and toByteArray writes the same five back.
        assertEquals(5, block.readData(source));
        assertArrayEquals(source, block.toByteArray());
        // toBlock wraps the child's value, here the child itself, in a CompositeModel.
        assertSame(child, ((CompositeModel) block.toBlock()).getValue());

        CompositeBlock clone = (CompositeBlock) block.clone();
        // Cloning the block also clones its child, and the clone still yields the same bytes.
        assertNotSame(child, clone.getChild());
        assertArrayEquals(source, clone.toByteArray());
    }

    @Test(expected = BlockException.class)
    public void childValueThatIsNoFieldValueIsRefused() throws Exception {
        Spec child = new Spec();
        // A String is not a FieldValue, so toBlock must throw BlockException.
        child.value = "text";
        new CompositeBlock(child).toBlock();
    }

    @Test
    public void configHolderHandsOutDefaultsOrClones() {
        ConfigHolder holder = ConfigHolder.getInstance();
        assertTrue(holder.getFirstSetting() instanceof FirstSettingBlock);
        assertTrue(holder.getSecondSetting() instanceof SecondSettingBlock);
        assertTrue(holder.getThirdSetting() instanceof ThirdSettingBlock);
        // The fourth default is an empty CompositeBlock, compared with equals rather than by type.
        assertEquals(new CompositeBlock(), holder.getFourthSetting());
        assertTrue(holder.getFifthSetting() instanceof FifthSettingBlock);
        assertTrue(holder.getSixthSetting() instanceof SixthSettingBlock);

        FirstSettingBlock first = new FirstSettingBlock();
        CompositeBlock fourth = new CompositeBlock();
        holder.setFirstSetting(first);
        holder.setFourthSetting(fourth);
        // The holder must give a copy, not the instance that was set.
        assertNotSame(first, holder.getFirstSetting());
        assertTrue(holder.getFirstSetting() instanceof FirstSettingBlock);
        assertNotSame(fourth, holder.getFourthSetting());
        assertEquals(fourth, holder.getFourthSetting());
        // The holder is a singleton that outlives the test, so the set values are cleared.
        holder.setFirstSetting(null);
        holder.setFourthSetting(null);
    }
}
