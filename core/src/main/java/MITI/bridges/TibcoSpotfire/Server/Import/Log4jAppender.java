package MITI.bridges.TibcoSpotfire.Server.Import;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Hands the log4j events of the web-service client to the bridge's logger, at the matching level
 * (below warnings, at debug level).
 */
class Log4jAppender extends AppenderSkeleton {
	private final MIRLogger logger;

	Log4jAppender(MIRLogger logger) {
		this.logger = logger;
	}

	@Override
	protected void append(LoggingEvent event) {
		Level level = event.getLevel();
		int mirLevel = level.isGreaterOrEqual(Level.ERROR) ? MessageLiteral.ERROR
				: level.isGreaterOrEqual(Level.WARN) ? MessageLiteral.WARNING : MessageLiteral.DEBUG;
		logger.log(new LogEvent(event.getRenderedMessage(), mirLevel, null, null));
	}

	@Override
	public boolean requiresLayout() {
		return false;
	}

	@Override
	public void close() {
	}
}
