/*
 * A timeout link parameter that also carries a raw byte payload. The timeout alone drives equality
 * and the key from toKey, while the payload is read and written independently of it. readData
 * keeps size bytes from a source, and writeData copies the held payload out. toByteArray allocates
 * size bytes and trims the result to what was written, so setSize must come before readData or
 * toByteArray to move any bytes.
 */
package content.sports.west.blue;

import core.comm.error.CodecException;
import core.comm.link.key.LinkKey;
import core.comm.link.key.TimeoutKey;
import core.comm.link.param.TimeoutParam;
import core.comm.util.ByteArrayException;
import core.comm.util.ByteArrays;

public class LongBlock implements TimeoutParam {
    private int size = 0;
    private long timeout;
    private byte[] data = new byte[0];
    /**
     * Used by the no-argument constructor and as the replacement for negative timeouts.
     */
    private static final long DEFAULT_TIMEOUT = 4000L;

    public LongBlock() {
        this(DEFAULT_TIMEOUT);
    }

    public LongBlock(long timeout) {
        super();
        this.setTimeout(timeout);
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Zero and positive values are kept as given, while a negative value such as -1 becomes 4000,
     * so the stored timeout is never negative.
     */
    public void setTimeout(long timeout) {
        if (timeout >= 0L)
            this.timeout = timeout;
        else
            this.timeout = DEFAULT_TIMEOUT;
    }

    /**
     * Compares only timeouts; size and payload are ignored, and an argument of any other type
     * yields false.
     */
    public boolean equals(Object o) {
        if(o == null)
            return false;

        try {
            LongBlock other = (LongBlock)o;
            return (getTimeout() == other.getTimeout());
        } catch(ClassCastException e) {
            return false;
        }
    }

    public LinkKey toKey() {
        return new TimeoutKey(timeout);
    }

     /**
      * Takes ByteArrays.slice(source, offset, size) as the payload and returns size, so with the
      * default size of 0 it consumes nothing. A ByteArrayException is rethrown as a CodecException
      * with the first message prefixed.
      */
     public int readData(byte[] source, int offset) throws CodecException {
        int shift = 0;

        try {
            data = ByteArrays.slice(source, offset + shift, size);
            shift += size;
        } catch(ByteArrayException e) {
            throw new CodecException(messages[0] + e.toString());
        }
        return shift;
    }

    public int readData(byte[] source) throws CodecException {
        return readData(source, 0);
    }

    /**
     * Writes the whole payload at offset and returns its length; any copy failure becomes a
     * CodecException carrying the second message.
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
        // A zero size short-circuits to an empty array.
        if(needSize == 0)
            return new byte[0];

        byte[] buffer = new byte[needSize];

        int writeSize = writeData(buffer, 0);

        // Shrinks the result to the bytes actually written; for example, size 6 with a 4-byte
        // payload returns 4 bytes.
        if (writeSize < buffer.length) {
            byte[] shortBuffer = new byte[writeSize];
            System.arraycopy(buffer, 0, shortBuffer, 0, writeSize);
            buffer = shortBuffer;
        }

        return buffer;
    }

    /**
     * Shallow copy: the clone shares the payload array with this block. Returns null if cloning is
     * not supported.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException e) {
            return null;
        }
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
     * XORs each character with a key chosen by index mod 5, then interns the result; index 3 uses
     * 10, and index 5 wraps back to 116.
     */
    private static String unmask(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 10;
                    break;
                default:
                    key = 81;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
