// The library's example: a Session against a server (such as stubs/server/SessionServer.java),
// then a text through the session's codecs, stamped with its time.
import app.net.transport.session.cipher.SessionCodec;
import app.net.transport.session.store.StoreConfig;
import app.transport.InboundCodec;
import app.transport.OutboundCodec;
import app.transport.TimestampFormatter;
import app.transport.session.Session;

import java.net.Socket;

public class SessionExample {

	public static void main(String[] args) throws Exception {
		// A one-element array lets the sink lambda store its bytes in a local that must stay
		// effectively final, and keeps them available after the socket closes.
		byte[][] params = new byte[1][];
		// args[0] is the host and args[1] the port, and args[2] and args[3] are read further down,
		// so fewer than four arguments throws ArrayIndexOutOfBoundsException.
		try (Socket socket = new Socket(args[0], Integer.parseInt(args[1]))) {
			Session session = new Session();
			session.attach(socket.getInputStream(), socket.getOutputStream());
			session.setSink(p -> params[0] = p);
			session.setConfig(new StoreConfig(args[2].getBytes()));
			session.addListener(e -> System.out.println("handshake successful: " + e.isSuccessful()));
			session.addHandler(e -> System.out.println("message: " + new String(e.getMessage())));
			session.start();
			session.run();
			System.out.println("established: " + session.isEstablished());
			// Returning here means no codec is built from params[0].
			if (!session.isEstablished()) return;
		}
		SessionCodec codec = new SessionCodec(params[0]);
		OutboundCodec outbound = new OutboundCodec(codec);
		outbound.encode(args[3].getBytes());
		new TimestampFormatter().decorate(outbound);
		InboundCodec inbound = new InboundCodec(codec);
		// The outbound result goes straight into the inbound codec, so this round trip runs
		// in-process with no network.
		inbound.encode(outbound.decode());
		System.out.println(outbound.getTimestamp() + " " + new String(inbound.decode()));
	}
}
