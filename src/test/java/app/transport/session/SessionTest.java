/*
 * Runs a Session to its end and checks whether it is established and what reaches its listener,
 * handler and sink. The session runs either against framed bytes in memory or against
 * SessionServer on a loopback socket. In the socket case, the server runs on its own thread while
 * the session runs on the test thread, and join waits for the server before the result is
 * returned.
 */
package app.transport.session;

import static org.junit.Assert.*;

import app.net.transport.session.store.StoreConfig;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;
import server.SessionServer;

public class SessionTest {

	/**
	 * Filled by the session's callbacks; status stays null if the listener is never called.
	 */
	private Boolean status;
	private byte[] message;
	private byte[] params;

	private Session run(InputStream in, OutputStream out) throws Exception {
		Session session = new Session();
		session.attach(in, out);
		session.setSink(p -> params = p);
		session.setConfig(new StoreConfig("record".getBytes()));
		session.addListener(e -> status = e.isSuccessful());
		session.addHandler(e -> message = e.getMessage());
		session.start();
		session.run();
		// The session must be finished whenever run returns.
		assertTrue(session.isFinished());
		return session;
	}

	private Session runAgainstServer(String record) throws Exception {
		// Port 0 picks a free port, and a backlog of one is enough for the single connection.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread thread = new Thread(() -> {
				try (Socket socket = server.accept()) {
					SessionServer.serve(socket, "greeting".getBytes(), record.getBytes());
				}catch (Exception ex) {
					throw new RuntimeException(ex);
				}
			});
			thread.start();
			try (Socket socket = new Socket(server.getInetAddress(), server.getLocalPort())) {
				Session session = run(socket.getInputStream(), socket.getOutputStream());
				thread.join();
				return session;
			}
		}
	}

	/**
	 * Writes each frame behind a two-byte big-endian length, the layout Layer.readInput reads; a
	 * 4-byte frame becomes 00 04 followed by its four bytes.
	 */
	private static InputStream frames(byte[]... frames) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (byte[] frame : frames) {
			out.writeShort(frame.length);
			out.write(frame);
		}
		return new ByteArrayInputStream(bytes.toByteArray());
	}

	@Test
	public void sessionIsEstablishedWithTheServer() throws Exception {
		assertTrue(runAgainstServer("record").isEstablished());
		// SessionServer.serve sends the greeting as its second frame, after its hello.
		assertEquals("greeting", new String(message));
		assertTrue(status);
		assertEquals(16, params.length);
	}

	@Test
	public void otherRecordFromTheServerIsNotEstablished() throws Exception {
		// The server encrypts "other" as its record while the session is configured with "record",
		// so the stored records differ.
		assertFalse(runAgainstServer("other").isEstablished());
	}

	@Test
	public void shortHelloFailsTheHandshake() throws Exception {
		// The test expects a hello frame of four bytes to fail the handshake, with the listener
		// reporting false.
		assertFalse(run(frames(new byte[4]), new ByteArrayOutputStream()).isEstablished());
		assertFalse(status);
	}

	@Test
	public void recordThatDoesNotDecodeIsNotEstablished() throws Exception {
		// The frames are a 16-byte hello, the greeting, and a 5-byte record that is no whole AES
		// block and cannot decode, while the handshake itself still succeeds.
		Session session = run(frames(new byte[16], "greeting".getBytes(), new byte[5]), new ByteArrayOutputStream());
		assertFalse(session.isEstablished());
		assertTrue(status);
	}
}
