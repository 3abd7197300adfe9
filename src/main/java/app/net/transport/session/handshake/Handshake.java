/*
 * One side of a key exchange. attach makes a fresh 16-byte random hello, which output hands out in
 * chunks, and receive takes the peer's hello. When the peer's hello is exactly 16 bytes, receive
 * passes the sink the byte-wise XOR of both hellos. attach must come first, because it sets hello
 * and sink.
 */
package app.net.transport.session.handshake;

import java.security.SecureRandom;

public class Handshake {

	private static final int HELLO_SIZE = 16;

	private byte[] hello;
	private int sent;
	private byte[] peer;
	private HandshakeSink sink;

	public void attach(HandshakeSink sink) {
		this.sink = sink;
		hello = new byte[HELLO_SIZE];
		new SecureRandom().nextBytes(hello);
		sent = 0;
	}

	public int outputSize() {
		return hello.length - sent;
	}

	/**
	 * Returns at most n of the bytes not yet sent and moves past them; with n of 10, two calls
	 * give 10 and then 6 bytes, and later calls give empty arrays.
	 */
	public byte[] output(int n) {
		byte[] bytes = new byte[Math.min(n, outputSize())];
		System.arraycopy(hello, sent, bytes, 0, bytes.length);
		sent += bytes.length;
		return bytes;
	}

	public void receive(byte[] bytes) {
		peer = bytes;
		if (isSuccessful()) sink.accept(getParameters());
	}

	public boolean isComplete() {
		return outputSize() == 0 && peer != null;
	}

	public boolean isSuccessful() {
		return peer != null && peer.length == HELLO_SIZE;
	}

	public byte[] getParameters() {
		byte[] params = new byte[HELLO_SIZE];
		for (int i = 0; i < HELLO_SIZE; i++) {
			params[i] = (byte) (hello[i] ^ peer[i]);
		}
		return params;
	}
}
