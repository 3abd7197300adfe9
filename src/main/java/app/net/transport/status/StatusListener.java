/*
 * Callback that is handed a StatusEvent with its success flag.
 */
package app.net.transport.status;

public interface StatusListener {

	void onStatus(StatusEvent event);
}
