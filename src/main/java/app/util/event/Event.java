/*
 * Event carrying a type code, a time and a data object in addition to its source. All three are
 * set only in the constructor and only read afterwards.
 */
package app.util.event;

import java.util.EventObject;

public class Event extends EventObject {

	private int type;
	private long time;
	private Object data;

	public Event(Object source, int type, long time, Object data) {
		super(source);
		this.type = type;
		this.time = time;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public long getTime() {
		return time;
	}

	public Object getData() {
		return data;
	}
}
