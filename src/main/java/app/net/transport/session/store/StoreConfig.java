/*
 * Holds the record bytes that a SessionStore expects, kept as given with no copy.
 */
package app.net.transport.session.store;

public class StoreConfig {

	private byte[] record;

	public StoreConfig(byte[] record) {
		this.record = record;
	}

	public byte[] getRecord() {
		return record;
	}
}
