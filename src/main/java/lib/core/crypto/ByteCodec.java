/*
 * Two-way byte transform whose methods can fail with CodecException.
 */
package lib.core.crypto;

public interface ByteCodec {

	byte[] encode(byte[] bytes) throws CodecException;

	byte[] decode(byte[] bytes) throws CodecException;
}
