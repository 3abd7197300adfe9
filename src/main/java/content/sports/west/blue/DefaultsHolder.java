/*
 * Keeps one shared pair of prototype parameters, a LongBlock and a ByteBlock, which callers may
 * replace through the setters and copy through the getters.
 */
package content.sports.west.blue;

import core.comm.link.param.LinkDefaults;
import core.comm.link.param.TagLengthParam;
import core.comm.link.param.TimeoutParam;

public class DefaultsHolder implements LinkDefaults {
    private LongBlock longBlock;
    private ByteBlock byteBlock;
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static DefaultsHolder instance = new DefaultsHolder();

    public static DefaultsHolder getInstance() {
        return instance;
    }

    public void setByteBlock(ByteBlock byteBlock) {
        this.byteBlock = byteBlock;
    }

    /**
     * Hands out a clone of the stored block, or a block with the default tag and length if none
     * was set, so callers can change tag or length without altering the stored prototype. If clone
     * yields null, this getter returns null too.
     */
    public TagLengthParam getByteBlock() {
        return byteBlock != null ? (ByteBlock) byteBlock.clone()
                                 : new ByteBlock();
    }

    public void setLongBlock(LongBlock longBlock) {
        this.longBlock = longBlock;
    }

    /**
     * Same pattern: a clone of the stored LongBlock, otherwise one with the default timeout.
     */
    public TimeoutParam getLongBlock() {
        return longBlock != null ? (LongBlock) longBlock.clone()
                                 : new LongBlock();
    }
}
