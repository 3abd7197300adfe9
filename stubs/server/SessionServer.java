// Stand-in for the server that a Session talks to: it does the server's side of the
// session wire format (../shared/DESIGN.md) with javax.crypto, not the project's classes.
package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SessionServer {

	public static void main(String[] args) throws IOException, GeneralSecurityException {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
		while (true) {
			try (Socket socket = server.accept()) {
				serve(socket, args[1].getBytes(), args[2].getBytes());
			}catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	public static void serve(Socket socket, byte[] greeting, byte[] record) throws IOException, GeneralSecurityException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		byte[] peer = new byte[16];
		in.readFully(peer);
		byte[] hello = new byte[16];
		new SecureRandom().nextBytes(hello);
		byte[] key = new byte[16];
		for (int i = 0; i < key.length; i++) {
			key[i] = (byte) (peer[i] ^ hello[i]);
		}
		SecretKeySpec spec = new SecretKeySpec(key, "AES");
		writeFrame(out, hello);
		writeFrame(out, greeting);
		byte[] frame = new byte[in.readUnsignedShort()];
		in.readFully(frame);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, spec);
		System.out.println(new String(cipher.doFinal(frame)));
		cipher.init(Cipher.ENCRYPT_MODE, spec);
		writeFrame(out, cipher.doFinal(record));
	}

	private static void writeFrame(DataOutputStream out, byte[] bytes) throws IOException {
		out.writeShort(bytes.length);
		out.write(bytes);
		out.flush();
	}
}
