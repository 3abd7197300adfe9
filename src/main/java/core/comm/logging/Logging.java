/*
 * Shared singleton that hands out the LogFactory held by Services, so both entry points give the
 * same factory.
 */
package core.comm.logging;

import app.util.service.Services;
import lib.core.log.LogFactory;

public class Logging {
    private static Logging instance = new Logging();

    public static Logging getInstance() {
        return instance;
    }

    public LogFactory getLoggerFactory() {
        return Services.getInstance().getLogFactory();
    }
}
