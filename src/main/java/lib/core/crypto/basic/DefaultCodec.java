/*
 * Identity codec: both methods return the very array they receive, with no copy.
 */
package lib.core.crypto.basic;

import lib.core.crypto.ByteCodec;

public class DefaultCodec implements ByteCodec {

	public byte[] encode(byte[] bytes) {
		return bytes;
	}

	public byte[] decode(byte[] bytes) {
		return bytes;
	}
}
