/*
 * Checked exception wrapping the IOException or codec failure behind a layer error.
 */
package lib.core.io.layer;

public class LayerException extends Exception {

	public LayerException(Throwable cause) {
		super(cause);
	}
}
