/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS5 padding, keyed by the bytes
 * given to the constructor. Each call builds and initialises a new Cipher, so no cipher state
 * carries over between calls. A GeneralSecurityException, such as a key of the wrong length or
 * input that is not a whole block or is badly padded, comes out as a CodecException.
 */
package app.net.transport.session.cipher;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lib.core.crypto.ByteCodec;
import lib.core.crypto.CodecException;

public class SessionCodec implements ByteCodec {

	private SecretKeySpec key;

	public SessionCodec(byte[] params) {
		key = new SecretKeySpec(params, "AES");
	}

	public byte[] encode(byte[] bytes) throws CodecException {
		return run(Cipher.ENCRYPT_MODE, bytes);
	}

	public byte[] decode(byte[] bytes) throws CodecException {
		return run(Cipher.DECRYPT_MODE, bytes);
	}

	private byte[] run(int mode, byte[] bytes) throws CodecException {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, key);
			return cipher.doFinal(bytes);
		}catch (GeneralSecurityException ex) {
			throw new CodecException(ex);
		}
	}
}
