package MITI.bridges.jdbc4.Import.database;

import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logs the first events of each kind (message code) and only counts the ones after them; the
 * summary tells, for each kind with events left out, how many there were in all, with the first
 * one as the example.
 */
public class ControlledLogger
{
	/** How many events of one kind are logged before the rest are only counted. */
	static final int SHOWN_PER_KIND = 10;

	private static class Kind
	{
		final LogEvent first;
		int count;

		Kind(LogEvent first)
		{
			this.first = first;
		}
	}

	private final Map<String, Kind> kinds = new LinkedHashMap<String, Kind>();

	public synchronized void showMessage(LogEvent event)
	{
		String code = event.getCode() == null ? event.getText() : event.getCode();
		Kind kind = kinds.get(code);
		if (kind == null)
		{
			kind = new Kind(event);
			kinds.put(code, kind);
		}
		kind.count++;
		if (kind.count <= SHOWN_PER_KIND)
		{
			MIRLogger.getLogger().log(event);
		}
	}

	public synchronized void showMessagesSummary()
	{
		for (Kind kind : kinds.values())
		{
			if (kind.count > SHOWN_PER_KIND)
			{
				MBI_JDBC4.WRN_SUPPRESSED_SUMMARY.log(kind.count);
				MIRLogger.getLogger().log(kind.first);
			}
		}
		kinds.clear();
	}
}
