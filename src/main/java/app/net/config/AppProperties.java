/*
 * Loads app.properties from the classpath root into a new Properties object. A missing resource
 * throws an IOException that names the path, and the stream is closed even when parsing fails.
 */
package app.net.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppProperties {

	public static Properties load() throws IOException {
		InputStream in = AppProperties.class.getResourceAsStream("/app.properties");
		if (in == null) throw new IOException("/app.properties");
		Properties properties = new Properties();
		try {
			properties.load(in);
		}finally {
			in.close();
		}
		return properties;
	}
}
