package sgcc.nds.jdbc.driver;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

/**
 * Writes the driver's trace lines through log4j; with no appender configured, traces go to the
 * console.
 */
public class NdsTrace {
    private static final Logger logger = Logger.getLogger(NdsTrace.class);

    public NdsTrace() {
        // Configure only when the root logger has no appender, so an existing setup is kept and a
        // second trace adds no second console appender.
        if (!Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
            BasicConfigurator.configure();
        }
    }

    public void log(String info) {
        logger.info(info);
    }
}
