package MITI.sf.client.axis;

import MITI.sf.client.axis.gen.LogType;

/**
 * Where a MIMB driver prints the log of the bridge runs it makes.
 */
public abstract class Log {

	/** Prints the messages of the log. */
	public abstract void printMimbLog(LogType log);
}
