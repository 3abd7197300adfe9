/*
 * Checked exception with a message; ByteArrays.slice throws it when a range is bad.
 */
package core.comm.util;

public class ByteArrayException extends Exception {
    public ByteArrayException(String message) {
        super(message);
    }
}
