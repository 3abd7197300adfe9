/*
 * A tag/length link parameter (TagLengthParam) that also carries a raw byte payload whose expected
 * size is set separately from length. readData keeps size bytes taken from a source array, and
 * writeData copies whatever payload is held into a destination. toByteArray allocates size bytes
 * and trims the result to what writeData actually produced. setSize must therefore come before
 * readData or toByteArray to move any bytes; at the default size of 0, both move nothing. Equality
 * and the key from toKey depend only on tag and length, never on size or payload.
 */
package content.sports.west.blue;

import core.comm.error.CodecException;
import core.comm.link.key.LinkKey;
import core.comm.link.key.TagLengthKey;
import core.comm.link.param.TagLengthParam;
import core.comm.util.ByteArrayException;
import core.comm.util.ByteArrays;

public class ByteBlock implements TagLengthParam {
    public static final int TYPE_FIRST = 0,
                            TYPE_SECOND = 1,
                            TYPE_THIRD = 2,
                            TYPE_FOURTH = 3;

    /**
     * Used by the shorter constructors: new ByteBlock() gets tag 4 and length 0, and new
     * ByteBlock(7) gets tag 7 and length 0.
     */
    private static final int DEFAULT_TAG = 4,
                             DEFAULT_LENGTH = 0;

    /**
     * size is the byte count readData consumes and toByteArray allocates; it starts at 0 and has
     * no link to length.
     */
    private int size = 0,
                tag,
                length;
    /**
     * Starts empty, so writeData writes nothing until readData has filled it.
     */
    private byte[] data = new byte[0];

    public ByteBlock() {
        this(DEFAULT_TAG);
    }

    public ByteBlock(int tag) {
        this(tag, DEFAULT_LENGTH);
    }

    public ByteBlock(int tag, int length) {
        this.setTag(tag);
        this.setLength(length);
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Matches only another ByteBlock with the same tag and length; an argument of any other type
     * fails the cast and yields false.
     */
    public boolean equals(Object o) {
        try {
            if(o == null)
                return false;
            ByteBlock other = (ByteBlock)o;
            return (this.getTag() == other.getTag())
                    && (this.getLength() == other.getLength());
        } catch (ClassCastException e) {
            return false;
        }
    }

    /**
     * Built from the same two fields that equals compares, so equal blocks give keys with equal
     * inputs.
     */
    public LinkKey toKey() {
        return new TagLengthKey(tag, length);
    }

    public void setSize(int sz) {
        size = sz;
    }

    public int getSize() {
        return size;
    }

    // Error texts are stored masked and decoded once at class load.
    private static String[] messages = {
        unmask(""),
        unmask("")
    };

    /**
     * XORs each character with one of five keys picked by its index mod 5, then interns the
     * result; for example, index 7 uses the key for 7 % 5 = 2, which is 28.
     */
    private static String unmask(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 64;
                    break;
                case 1:
                    key = 21;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 22;
                    break;
                default:
                    key = 127;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Replaces the payload with ByteArrays.slice(source, offset, size) and reports size bytes
     * consumed; for example, size 6 at offset 10 returns 6, so the caller continues at 16. A
     * ByteArrayException becomes a CodecException prefixed with the first message.
     */
    public int readData(byte[] source, int offset) throws CodecException {
        int shift = 0;

        try {
            data = ByteArrays.slice(source, offset + shift, size);
            shift += size;
        } catch (ByteArrayException e) {
            throw new CodecException(messages[0] + e.toString());
        }
        return shift;
    }

    public int readData(byte[] source) throws CodecException {
        return readData(source, 0);
    }

    /**
     * Copies the entire payload to dest starting at offset and returns its length, which may
     * differ from size. Any failure of the copy, such as too little room or a null dest, is
     * rethrown as a CodecException carrying the second message.
     */
    public int writeData(byte[] dest, int offset) throws CodecException {
        int shift = 0;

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
        // A zero size returns an empty array without touching the payload.
        if (needSize == 0)
            return new byte[0];

        byte[] buffer = new byte[needSize];

        int writeSize = writeData(buffer, 0);

        // Trims when the payload is shorter than size; for example, size 8 with a 5-byte payload
        // gives a 5-byte array. A payload longer than size makes writeData throw instead.
        if (writeSize < buffer.length) {
            byte[] shortBuffer = new byte[writeSize];
            System.arraycopy(buffer, 0, shortBuffer, 0, writeSize);
            buffer = shortBuffer;
        }

        return buffer;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the payload array until either
     * block reads new data; returns null if cloning is not supported.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException e) {
            return null;
        }
    }
}
