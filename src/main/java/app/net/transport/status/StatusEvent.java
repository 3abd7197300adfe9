/*
 * Event with one flag that says whether a step succeeded; the session tests read it as the
 * handshake result.
 */
package app.net.transport.status;

import java.util.EventObject;

public class StatusEvent extends EventObject {

	private boolean successful;

	public StatusEvent(Object source, boolean successful) {
		super(source);
		this.successful = successful;
	}

	public boolean isSuccessful() {
		return successful;
	}
}
