/*
 * Drives a connection layer through a fixed sequence: attach a handshake sink, run the handshake
 * to completion, pass the first message after it to the registered handlers, build a record layer
 * from the store configuration and session codec, then run that layer until it completes. state
 * holds the stage: 0 idle, 1 started, 2 handshaking, 3 awaiting the first message, 4 awaiting
 * config, 5 record exchange and 6 finished. start must be called before process does anything, and
 * setSink and setConfig gate stages 1 and 4. Status listeners hear the handshake outcome when it
 * completes, and setFinished and setEstablished record the final result.
 */
package app.transport.session;

import app.net.transport.message.MessageEvent;
import app.net.transport.message.MessageHandler;
import app.net.transport.session.cipher.SessionCodec;
import app.net.transport.session.handshake.Handshake;
import app.net.transport.session.handshake.HandshakeSink;
import app.net.transport.session.store.SessionStore;
import app.net.transport.session.store.StoreConfig;
import app.net.transport.status.StatusEvent;
import app.net.transport.status.StatusListener;
import app.util.service.Services;

import lib.core.crypto.ByteCodec;
import lib.core.io.layer.Layer;
import lib.core.io.layer.LayerException;
import lib.core.io.layer.RecordLayer;
import lib.core.log.Logger;

import java.util.Vector;

public class Session extends Layer {

	private static String[] messages;

	static {
		// String constants are stored XOR-masked with a repeating five-value key
		messages = new String[2];
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 86;
					break;
				case 1:
					key = 111;
					break;
				case 2:
					key = 107;
					break;
				case 3:
					key = 93;
					break;
				default:
					key = 119;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		messages[0] = new String(chars).intern();
		char[] chars1 = "".toCharArray();
		for (int i = 0; i < chars1.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 86;
					break;
				case 1:
					key = 111;
					break;
				case 2:
					key = 107;
					break;
				case 3:
					key = 93;
					break;
				default:
					key = 119;
					break;
			}
			chars1[i] = (char) (chars1[i] ^ key);
		}
		messages[1] = new String(chars1).intern();
	}

	private static Logger log;
	private int state;
	private Vector listeners;
	private Vector handlers;
	private HandshakeSink sink;
	private Handshake handshake;
	private SessionStore store;
	/**
	 * Built from the handshake parameters in stage 2 and handed to the record layer in stage 4; it
	 * stays null until the handshake succeeds.
	 */
	private ByteCodec codec;
	private StoreConfig config;
	/**
	 * Created in stage 4, and poll uses it only once state has reached 5.
	 */
	private RecordLayer recordLayer;

	public Session() {
		if (log == null) {
			log = Services.getInstance().getLogFactory().getLogger(getClass().getName());
		}
		// An idle session does nothing in process, because state 0 lands in the default branch.
		state = 0;
		handshake = new Handshake();
		store = new SessionStore();
		listeners = new Vector();
		handlers = new Vector();
	}

	public void setSink(HandshakeSink sink) {
		this.sink = sink;
	}

	public void setConfig(StoreConfig config) {
		this.config = config;
	}

	public void start() {
		// Only moves an idle session forward, so calling start again on a running session does not
		// rewind it.
		if (state == 0) state = 1;
	}

	protected int poll() throws LayerException {
		// Before the record stage, poll just advances the state machine with a zero output budget
		// and reports nothing pending.
		if (state != 5) {
			process(0);
			return 0;
		}else {
			// In the record stage, the record layer's pending count is returned and no processing
			// happens.
			return recordLayer.pending();
		}
	}

	// Each stage falls through to the next one as soon as its own step has completed;
	// state 6 marks a finished session, successful or not.
	public synchronized void process(int available) throws LayerException {
		// available is the output budget passed to recordLayer.output in stage 5. synchronized
		// keeps two callers from advancing the same stage at once.
		switch (state) {
			case 1: {
				if (sink != null) {
					handshake.attach(sink);
					state = 2;
				}else {
					// Without a sink the stage is left unchanged and retried on the next call.
					break;
				}
			}
			case 2: {
				if (!handshake.isComplete()) {
					try {
						// Input is optional on each pass, because the handshake may still have
						// output to send when nothing has arrived.
						if (hasInput()) {
							byte[] bytes = readInput();
							handshake.receive(bytes);
						}
						byte[] b = handshake.output(handshake.outputSize());
						// Only non-empty handshake output is written, and it is flushed at once
						// rather than left buffered.
						if (b.length > 0) {
							write(b);
							flush();
						}
					}catch (LayerException ex) {
						// A layer failure ends the session as not established, without notifying
						// status listeners.
						log.error(messages[1], ex);
						setFinished(true);
						setEstablished(false);
						state = 6;
						break;
					}
				}
				// If the handshake is still incomplete after this pass, the session stays in stage
				// 2 and waits for more input.
				if (!handshake.isComplete()) break;
				if (!handshake.isSuccessful()) {
					notifyListeners(new StatusEvent(this, false));
					setFinished(true);
					setEstablished(false);
					state = 6;
					break;
				}else {
					notifyListeners(new StatusEvent(this, true));
					byte[] params = handshake.getParameters();
					// The handshake's parameters build the SessionCodec that stage 4 later passes
					// to the record layer.
					codec = new SessionCodec(params);
					state = 3;
				}
			}
			case 3: {
				// Only the first message after the handshake is read here, and handlers get it
				// before the store stage begins.
				if (!hasInput()) break;
				byte[] message = readInput();
				notifyHandlers(new MessageEvent(this, message));
				state = 4;
			}
			case 4: {
				// The session waits in stage 4 until setConfig supplies a configuration.
				if (config == null) break;
				store.configure(config);
				recordLayer = new RecordLayer(store, codec);
				state = 5;
			}
			case 5: {
				if (!recordLayer.isComplete()) {
					// Any available socket bytes go to the record layer, and output is requested
					// only when the caller grants a positive budget; unlike the handshake writes,
					// these writes are not flushed here.
					if (bytesAvailable() > 0) {
						byte[] socketData = read(bytesAvailable());
						recordLayer.receive(socketData);
					}
					if (available > 0) {
						byte[] data = recordLayer.output(available);
						if (data.length > 0) {
							write(data);
						}
					}
				}
				if (!recordLayer.isComplete()) break;
				// Completion alone is not success: the store must also report verification before
				// the session is marked established.
				if (store.isVerified()) {
					setFinished(true);
					setEstablished(true);
					state = 6;
				}else {
					log.error(messages[0]);
					setFinished(true);
					setEstablished(false);
					state = 6;
				}
			}
			// States 0 and 6 and any unknown value do nothing, and completed stages fall through
			// to here.
			default:
				break;
		}
	}

	public void addHandler(MessageHandler handler) {
		// Duplicates, judged by Vector.contains and therefore equals, are ignored, so each handler
		// is told about the message at most once.
		if (handlers.contains(handler)) return;
		handlers.addElement(handler);
	}

	private void notifyHandlers(MessageEvent event) {
		if (handlers.size() == 0) return;
		// The size check outside the lock is only a shortcut. Iteration holds the Vector's
		// monitor, so a concurrent addElement waits until delivery finishes.
		synchronized (handlers) {
			for (int i = 0; i < handlers.size(); i++) {
				MessageHandler handler = (MessageHandler) handlers.elementAt(i);
				handler.onMessage(event);
			}
		}
	}

	public void addListener(StatusListener listener) {
		// Same duplicate rule as addHandler, so a listener is added at most once.
		if (listeners.contains(listener)) return;
		listeners.addElement(listener);
	}

	private void notifyListeners(StatusEvent event) {
		if (listeners.size() == 0) return;
		synchronized (listeners) {
			for (int i = 0; i < listeners.size(); i++) {
				StatusListener listener = (StatusListener) listeners.elementAt(i);
				listener.onStatus(event);
			}
		}
	}
}
