/*
 * Exchanges one record with the peer. The constructor encodes the store's record and frames it
 * behind a two-byte length, and output hands that frame out in chunks. receive collects incoming
 * bytes until a whole frame is present, then decodes its body into the store. isComplete holds
 * once the own frame is fully sent and a frame has been received.
 */
package lib.core.io.layer;

import app.net.transport.session.store.SessionStore;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

import lib.core.crypto.ByteCodec;
import lib.core.crypto.CodecException;

public class RecordLayer {

	private SessionStore store;
	private ByteCodec codec;
	private ByteBuffer frame;
	private ByteArrayOutputStream input = new ByteArrayOutputStream();
	private boolean received;

	public RecordLayer(SessionStore store, ByteCodec codec) throws LayerException {
		this.store = store;
		this.codec = codec;
		try {
			byte[] record = codec.encode(store.getRecord());
			// flip makes the buffer readable from its start, so pending first returns the full
			// frame size; a 16-byte encoded record gives 18.
			frame = ByteBuffer.allocate(2 + record.length).putShort((short) record.length).put(record).flip();
		}catch (CodecException ex) {
			throw new LayerException(ex);
		}
	}

	public int pending() {
		return frame.remaining();
	}

	public byte[] output(int n) {
		byte[] bytes = new byte[Math.min(n, frame.remaining())];
		frame.get(bytes);
		return bytes;
	}

	public void receive(byte[] bytes) {
		input.write(bytes, 0, bytes.length);
		byte[] data = input.toByteArray();
		// Bytes pile up across calls, so a frame that arrives split, such as 00 10 and then
		// sixteen bytes, is still found.
		if (data.length < 2) return;
		int length = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
		if (data.length < 2 + length) return;
		// The flag is set before decoding, so a body that fails to decode still counts as received
		// but leaves the store without a new record.
		received = true;
		try {
			store.store(codec.decode(Arrays.copyOfRange(data, 2, 2 + length)));
		}catch (CodecException ex) {
		}
	}

	public boolean isComplete() {
		return !frame.hasRemaining() && received;
	}
}
