/*
 * Thin wrapper over java.util.logging that logs both error forms at SEVERE, the second one with
 * the throwable attached.
 */
package lib.core.log;

import java.util.logging.Level;

public class Logger {

	private java.util.logging.Logger logger;

	public Logger(String name) {
		logger = java.util.logging.Logger.getLogger(name);
	}

	public void error(String message) {
		logger.log(Level.SEVERE, message);
	}

	public void error(String message, Throwable ex) {
		logger.log(Level.SEVERE, message, ex);
	}
}
