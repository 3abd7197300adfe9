/*
 * Event that carries raw message bytes to a MessageHandler; the array is kept as given, with no
 * copy made.
 */
package app.net.transport.message;

import java.util.EventObject;

public class MessageEvent extends EventObject {

	private byte[] message;

	public MessageEvent(Object source, byte[] message) {
		super(source);
		this.message = message;
	}

	public byte[] getMessage() {
		return message;
	}
}
