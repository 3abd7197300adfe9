/*
 * Checked exception that wraps the cause of a failed encode or decode.
 */
package lib.core.crypto;

public class CodecException extends Exception {

	public CodecException(Throwable cause) {
		super(cause);
	}
}
