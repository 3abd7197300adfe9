/*
 * Makes a new Logger for the given name on each call.
 */
package lib.core.log;

public class LogFactory {

	public Logger getLogger(String name) {
		return new Logger(name);
	}
}
