/*
 * Receives the parameters a Handshake derives once the peer's hello has the right size.
 */
package app.net.transport.session.handshake;

public interface HandshakeSink {

	void accept(byte[] parameters);
}
