/*
 * Callback that is handed a MessageEvent holding the message bytes.
 */
package app.net.transport.message;

public interface MessageHandler {

	void onMessage(MessageEvent event);
}
