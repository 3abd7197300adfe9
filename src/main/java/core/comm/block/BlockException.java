/*
 * Checked exception for block failures that keeps a message and its cause.
 */
package core.comm.block;

public class BlockException extends Exception {
    public BlockException(String message, Throwable cause) {
        super(message, cause);
    }
}
