/*
 * Compares the record received from the peer with the configured one, and isVerified holds when
 * their contents are equal. configure must come before getRecord or isVerified, because both read
 * the config.
 */
package app.net.transport.session.store;

import java.util.Arrays;

public class SessionStore {

	private StoreConfig config;
	private byte[] received;

	public void configure(StoreConfig config) {
		this.config = config;
	}

	public byte[] getRecord() {
		return config.getRecord();
	}

	public void store(byte[] received) {
		this.received = received;
	}

	public boolean isVerified() {
		return Arrays.equals(received, getRecord());
	}
}
