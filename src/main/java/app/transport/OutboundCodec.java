/*
 * Encodes outbound data by first passing the caller's bytes through a pluggable ByteCodec and then
 * handing the result to the base Codec's encode. The logger is shared across instances and created
 * lazily by the first constructor, while the tag is unmasked at class load.
 */
package app.transport;

import app.util.service.Services;

import lib.core.crypto.ByteCodec;
import lib.core.crypto.CodecException;
import lib.core.crypto.basic.DefaultCodec;
import lib.core.log.Logger;

public class OutboundCodec extends Codec {

	private static Logger log;
	private static String logTag;

	static {
		// String constants are stored XOR-masked with a repeating five-value key
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 49;
					break;
				case 1:
					key = 81;
					break;
				case 2:
					key = 110;
					break;
				case 3:
					key = 9;
					break;
				default:
					key = 123;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		logTag = new String(chars).intern();
	}

	private ByteCodec codec;

	public OutboundCodec(ByteCodec codec) {
		if (log == null) {
			log = Services.getInstance().getLogFactory().getLogger(getClass().getName());
		}
		setCodec(codec);
	}

	public void setCodec(ByteCodec codec) {
		// Null falls back to DefaultCodec, so encode needs no null check on codec.
		if (codec == null) this.codec = new DefaultCodec();
		else this.codec = codec;
	}

	@Override
	public void encode(byte[] bytes) {
		byte[] value = null;
		try {
			value = codec.encode(bytes);
		}catch (CodecException ex) {
			// After a logged CodecException, value stays null, and that null is still passed to
			// super.encode below.
			log.error(logTag, ex);
		}
		super.encode(value);
	}
}
