/*
 * DifferenceDetectionLevel turns an option string into four flags that say which kinds of
 * difference to ignore. A null or empty string leaves checkAll true and every ignore flag false.
 * Any other string turns checkAll off and sets each ignore flag on its own marker test.
 */
package MITI.bridges.jdbc4.Import.options;

import java.io.Serializable;

public class DifferenceDetectionLevel implements Serializable
{
	private static final long	serialVersionUID	= -2664156135946010321L;
	
	boolean checkAll = true;
	boolean ignoreIndexes = false;
	boolean ignoreKeys = false;
	boolean ignoreMaps = false;
	
	public DifferenceDetectionLevel(String flags)
	{
		if ((null == flags) || (flags.isEmpty()))
			return;
		// Any non-empty input clears checkAll, even when none of the ignore flags below ends up
		// set.
		checkAll = false;

		if (flags.contains(""))
			ignoreIndexes = true;
		if (flags.contains(""))
			ignoreKeys = true;
		if (flags.contains(""))
			ignoreMaps = true;
	}
	
	public boolean isCheckAll()
	{
		return checkAll;
	}

	public boolean isIgnoreIndexes()
	{
		return ignoreIndexes;
	}

	public boolean isIgnoreKeys()
	{
		return ignoreKeys;
	}

	public boolean isIgnoreMaps()
	{
		return ignoreMaps;
	}
}
