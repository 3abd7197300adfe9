/*
 * Copies a range out of an array after checking it, so a bad range gives ByteArrayException. For
 * example, offset 3 with length 4 on five bytes fails with "3+4 > 5".
 */
package core.comm.util;

import java.util.Arrays;

public class ByteArrays {
    public static byte[] slice(byte[] source, int offset, int length) throws ByteArrayException {
        if (offset < 0 || length < 0 || offset + length > source.length)
            throw new ByteArrayException(offset + "+" + length + " > " + source.length);
        return Arrays.copyOfRange(source, offset, offset + length);
    }
}
