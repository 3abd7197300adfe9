/*
 * Shared holder, created when the class loads, that gives out the same LogFactory to every caller.
 */
package app.util.service;

import lib.core.log.LogFactory;

public class Services {

	private static Services instance = new Services();
	private LogFactory logFactory = new LogFactory();

	public static Services getInstance() {
		return instance;
	}

	public LogFactory getLogFactory() {
		return logFactory;
	}
}
