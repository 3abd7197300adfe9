/*
 * Formats millisecond times as text with a SimpleDateFormat pattern read from application
 * properties, then writes the result into a Codec's timestamp. The pattern is read once in the
 * constructor. settings[0] is the property key. settings[1] is the property default and also the
 * fallback used when loading fails, when the value is empty, or when the pattern is rejected.
 */
package app.transport;

import app.net.config.AppProperties;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampFormatter {

	private static String[] settings;

	static {
		// String constants are stored XOR-masked with a repeating five-value key
		settings = new String[2];
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 19;
					break;
				case 1:
					key = 9;
					break;
				case 2:
					key = 83;
					break;
				case 3:
					key = 32;
					break;
				default:
					key = 57;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		settings[0] = new String(chars).intern();
		char[] chars1 = "".toCharArray();
		for (int i = 0; i < chars1.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 19;
					break;
				case 1:
					key = 9;
					break;
				case 2:
					key = 83;
					break;
				case 3:
					key = 32;
					break;
				default:
					key = 57;
					break;
			}
			chars1[i] = (char) (chars1[i] ^ key);
		}
		settings[1] = new String(chars1).intern();
	}

	private String pattern;

	public TimestampFormatter() {
		// Read only at construction, so later property changes are not seen, though formatTime may
		// replace the pattern with the fallback.
		pattern = readPattern();
	}

	protected String readPattern() {
		String value = null;
		try {
			// An IOException from loading is swallowed, which leaves value null so the fallback
			// below applies.
			value = AppProperties.load().getProperty(settings[0], settings[1]);
		}catch (IOException ex) {
		}
		if (value == null || value.length() == 0) value = settings[1];
		return value;
	}

	public Codec decorate(Codec codec) {
		// Reads the codec's time, formats it and stores the formatted value back on the same
		// codec, which is returned so calls can be chained.
		codec.setTimestamp(formatTime(codec.getTime()));
		return codec;
	}

	public Object formatTime(long time) {
		DateFormat sdf;
		try {
			// A new formatter is built on every call, so no SimpleDateFormat instance is shared
			// between callers.
			sdf = new SimpleDateFormat(pattern);
		}catch (IllegalArgumentException ex) {
			// fall back to the default pattern when the configured one is invalid
			pattern = settings[1];
			// The fallback pattern is stored in the field, so later calls go straight to it and
			// skip the rejected pattern.
			sdf = new SimpleDateFormat(pattern);
		}
		return sdf.format(new Date(time));
	}
}
