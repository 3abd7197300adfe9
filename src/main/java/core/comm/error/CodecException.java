/*
 * Checked exception that carries only a message; FieldSpec's readData and writeData declare it.
 */
package core.comm.error;

public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }
}
