/*
 * A block setting made of an optional child FieldSpec followed by its own raw bytes. Reading and
 * writing both handle the child first, at the given offset, then the own bytes right after
 * whatever the child consumed or produced, so the two layouts match. getSize adds the child's size
 * to ownSize, and toByteArray uses that total to allocate its buffer. toBlock turns the child's
 * value into a CompositeModel. clone copies the child as well, and equality looks only at the
 * child.
 */
package content.sports.west.green;

import core.comm.block.BlockException;
import core.comm.block.field.FieldException;
import core.comm.block.field.spec.FieldSpec;
import core.comm.block.field.value.FieldValue;
import core.comm.block.model.BlockModel;
import core.comm.block.model.CompositeModel;
import core.comm.block.setting.FourthSetting;
import core.comm.error.CodecException;
import core.comm.logging.Logging;
import core.comm.util.ByteArrayException;
import core.comm.util.ByteArrays;

public class CompositeBlock implements FourthSetting {
    /**
     * Null means no child; size, read, write and toBlock then cover only the own bytes.
     */
    private FieldSpec child = null;
    /**
     * Number of own bytes readData takes after the child; set through setOwnSize.
     */
    private int ownSize = 0;

    private byte[] data = new byte[0];

    public CompositeBlock() {
        this(null);
    }

    public CompositeBlock(FieldSpec child) {
        super();
        this.setChild(child);
    }

    public void setChild(FieldSpec child) {
        this.child = child;
    }

    public FieldSpec getChild() {
        return this.child;
    }

    // Error texts are stored masked and decoded once at class load.
    private static String[] messages = {
        unmask(""),
        unmask(""),
        unmask(""),
        unmask(""),
        unmask("")
    };

    private static String unmask(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 53;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 32;
                    break;
                default:
                    key = 66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Without a child, returns an empty CompositeModel. Otherwise the child's toValue result must
     * be a FieldValue: a FieldException is wrapped with the third message, and a value of another
     * type with the fourth.
     */
    public BlockModel toBlock() throws BlockException {
        CompositeModel result;

        if (getChild() == null) {
            result = new CompositeModel();
        } else {
            try {
                result = new CompositeModel((FieldValue)getChild().toValue());
            } catch (FieldException e) {
                throw new BlockException(messages[2], e);
            } catch (ClassCastException e) {
                throw new BlockException(messages[3], e);
            }
        }

        return result;
    }

     public void setOwnSize(int sz) {
        this.ownSize = sz;
    }

    /**
     * Example: ownSize 3 and a child whose size is 4 give 7.
     */
    public int getSize() {
        int result = this.ownSize;
        if(getChild() != null)
            result += getChild().getSize();
        return result;
    }

    /**
     * Two blocks match when neither has a child or their children are equal. ownSize and payload
     * are not compared, and an argument of any other type yields false.
     */
    public boolean equals(Object o) {
        if(o == null)
            return false;

        try {
            CompositeBlock other = (CompositeBlock)o;

            return getChild() == null
                    ? other.getChild() == null
                    : getChild().equals(other.getChild());
        } catch(ClassCastException e) {
            return false;
        }
    }

    /**
     * Example: at offset 10, a child that consumes 4 bytes puts the own slice at 14, and with
     * ownSize 3 the result is 7. A CodecException from the child passes through unchanged; only a
     * slice failure is wrapped, with the fifth message.
     */
    public int readData(byte[] source, int offset) throws CodecException {
        int shift = 0;

        if (getChild() != null)
            shift += getChild().readData(source, offset + shift);

        try {
            data = ByteArrays.slice(source, offset + shift, this.ownSize);
            shift += this.ownSize;
        } catch(ByteArrayException e) {
            throw new CodecException(messages[4] + e.toString());
        }

        return shift;
    }

    public int readData(byte[] source) throws CodecException {
        return readData(source, 0);
    }

    /**
     * Mirrors readData: the child writes first, and the own payload follows at offset plus what
     * the child wrote. Only a failure of the own copy is wrapped, with the second message, while
     * child errors propagate as they are.
     */
    public int writeData(byte[] dest, int offset) throws CodecException {
        int shift = 0;

        if(getChild() != null)
            shift += getChild().writeData(dest, offset + shift);

        try {
            System.arraycopy(data, 0, dest, offset + shift, data.length);
            shift += data.length;
        } catch(Exception e) {
            throw new CodecException(messages[1] + e.toString());
        }
        return shift;
    }

    public int writeData(byte[] dest) throws CodecException {
        return writeData(dest, 0);
    }

    public byte[] toByteArray() throws CodecException {
        int needSize = getSize();
        // A zero total size returns an empty array before any writing.
        if(needSize == 0)
            return new byte[0];

        byte[] buffer = new byte[needSize];

        int writeSize = writeData(buffer, 0);

        // Trims when the child and payload together wrote fewer bytes than getSize reported.
        if (writeSize < buffer.length) {
            byte[] shortBuffer = new byte[writeSize];
            System.arraycopy(buffer, 0, shortBuffer, 0, writeSize);
            buffer = shortBuffer;
        }

        return buffer;
    }

    /**
     * Copies fields shallowly, then swaps in a clone of the child, so the payload array stays
     * shared. If cloning is not supported, it logs the first message under this class's name and
     * returns null.
     */
    public Object clone() {
        try {
            CompositeBlock theClone = (CompositeBlock)super.clone();
            if(getChild() != null)
                theClone.setChild((FieldSpec)getChild().clone());
            return theClone;
        } catch(CloneNotSupportedException e) {
            Logging.getInstance().getLoggerFactory().getLogger(getClass().getName())
                .error(messages[0]);
            return null;
        }
    }
}
