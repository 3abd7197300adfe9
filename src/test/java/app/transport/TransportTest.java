/*
 * Checks the transport codecs. Bytes sent through an OutboundCodec and fed into an InboundCodec
 * must come back unchanged, and a failed inbound decode must give null. TimestampFormatter must
 * stamp a Codec with its encode time, and TimedEvent must keep its body and time.
 */
package app.transport;

import static org.junit.Assert.*;

import app.net.transport.session.cipher.SessionCodec;
import java.text.SimpleDateFormat;
import java.util.Date;
import lib.core.crypto.ByteCodec;
import org.junit.Test;

public class TransportTest {

	private static byte[] roundTrip(ByteCodec codec, byte[] bytes) {
		OutboundCodec outbound = new OutboundCodec(codec);
		outbound.encode(bytes);
		InboundCodec inbound = new InboundCodec(codec);
		inbound.encode(outbound.decode());
		return inbound.decode();
	}

	@Test
	public void bytesGoOutAndComeBackThroughTheCodecs() {
		byte[] text = "text".getBytes();
		// A null ByteCodec is passed as well, and the test expects the text back in that case too.
		assertArrayEquals(text, roundTrip(null, text));
		SessionCodec codec = new SessionCodec(new byte[16]);
		assertArrayEquals(text, roundTrip(codec, text));

		OutboundCodec outbound = new OutboundCodec(codec);
		outbound.encode(text);
		// AES with PKCS5 padding turns the 4-byte text into one 16-byte block, so the outbound
		// bytes are ciphertext rather than the text.
		assertEquals(16, outbound.decode().length);
	}

	@Test
	public void inboundDecodeThatFailsGivesNull() {
		InboundCodec inbound = new InboundCodec(new SessionCodec(new byte[16]));
		// Five bytes are not a whole AES block, so decryption fails, and the test expects null
		// rather than an exception.
		inbound.encode(new byte[5]);
		assertNull(inbound.decode());
	}

	@Test
	public void formatterStampsCodecWithItsTime() {
		Codec codec = new Codec();
		codec.encode(new byte[0]);
		new TimestampFormatter().decorate(codec);
		// The expected text is built with this pattern, so the default stamp must be a String in
		// this form taken from the encode time.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(codec.getTime())), codec.getTimestamp());
	}

	@Test
	public void invalidPatternFallsBack() {
		// The overridden pattern contains letters that SimpleDateFormat rejects, yet formatTime
		// must still return text.
		TimestampFormatter formatter = new TimestampFormatter() {
			protected String readPattern() {
				return "invalid q";
			}
		};
		assertNotNull(formatter.formatTime(0));
	}

	@Test
	public void timedEventCarriesItsBodyAndPrintsIt() {
		TimedEvent event = new TimedEvent(this, 7, 42L, "body");
		assertEquals("body", event.getBody());
		assertEquals(42L, event.getTime());
		assertTrue(event.toString().contains("7"));
		assertTrue(event.toString().endsWith("body"));
	}
}
