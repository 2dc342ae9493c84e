/*
 * Derives debug flags from the miti.debug system property, which is read once when the class
 * loads; the lineage, search and ui flags each turn on when the property contains that keyword
 * anywhere in its text.
 */
package MITI.server.services.common;

import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

public class MMDebug 
{
	private static final boolean isDebug = System.getProperty("miti.debug") != null;
	private static final boolean isDebugLineage = isDebug && System.getProperty("miti.debug").contains("lineage");
	private static final boolean isDebugSearch = isDebug && System.getProperty("miti.debug").contains("search");
	private static final boolean isDebugUi = isDebug && System.getProperty("miti.debug").contains("ui");
	
	/**
	 * Unlike the other flags, this one is checked on each call, so raising the global logger level
	 * to DEBUG turns it on at run time.
	 */
	public static final boolean isDebug() { return isDebug || MIRLogger.getGlobalLevel()>=MessageLiteral.DEBUG; }
	public static final boolean isDebugLineage()  { return isDebugLineage; }
	public static final boolean isDebugSearch()  { return isDebugSearch; }
	public static final boolean isDebugUi()  { return isDebugUi; }
}
