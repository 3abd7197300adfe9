/*
 * Keeps the last bytes passed to encode together with the clock time of that call. decode returns
 * the same bytes unchanged, and the timestamp is a separate slot that is set from outside.
 */
package app.transport;

public class Codec {

	private byte[] bytes;
	private long time;
	private Object timestamp;

	public void encode(byte[] bytes) {
		this.bytes = bytes;
		time = System.currentTimeMillis();
	}

	public byte[] decode() {
		return bytes;
	}

	public long getTime() {
		return time;
	}

	public void setTimestamp(Object timestamp) {
		this.timestamp = timestamp;
	}

	public Object getTimestamp() {
		return timestamp;
	}
}
