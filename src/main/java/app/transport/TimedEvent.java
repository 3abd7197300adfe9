/*
 * An Event carrying a body object and a timestamp that is either supplied by the caller or taken
 * from the system clock. toString joins two masked label strings with the event type and body, in
 * the order label 1, type, label 0, body.
 */
package app.transport;

import app.util.event.Event;

public class TimedEvent extends Event {

	/**
	 * Filled once at class load by unmasking two constants that share the same repeating key.
	 */
	private static String[] labels;

	static {
		// String constants are stored XOR-masked with a repeating five-value key
		labels = new String[2];
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 87;
					break;
				case 1:
					key = 121;
					break;
				case 2:
					key = 27;
					break;
				case 3:
					key = 26;
					break;
				default:
					key = 100;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		labels[0] = new String(chars).intern();
		char[] chars1 = "".toCharArray();
		for (int i = 0; i < chars1.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 87;
					break;
				case 1:
					key = 121;
					break;
				case 2:
					key = 27;
					break;
				case 3:
					key = 26;
					break;
				default:
					key = 100;
					break;
			}
			chars1[i] = (char) (chars1[i] ^ key);
		}
		labels[1] = new String(chars1).intern();
	}

	public TimedEvent(Object source, int type, Object body) {
		// Stamps the event with the current wall-clock time in milliseconds since the epoch.
		this(source, type, System.currentTimeMillis(), body);
	}

	public TimedEvent(Object source, int type, long time, Object body) {
		super(source, type, time, body);
	}

	public Object getBody() {
		// Reads the body back through the base event's getData.
		return getData();
	}

	public String toString() {
		// StringBuffer.append of an Object uses its string form, so a null body prints as the text
		// null.
		StringBuffer buf = new StringBuffer();
		buf.append(labels[1]);
		buf.append(getType());
		buf.append(labels[0]);
		buf.append(getBody());
		return buf.toString();
	}
}
