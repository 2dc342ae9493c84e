/*
 * Identity settings of a type or sequence: start, increment, minimum, maximum and cache as
 * strings, plus a Cycle flag. Because all values are kept as strings, no numeric range or order
 * between minimum, start and maximum is checked here.
 */
package MITI.sdk;

/**
 * The identity (start, bounds, cache) of a type or sequence.
 */
public class MIRIdentity extends MIRModelObject
{
	public MIRIdentity()
	{
	}

	public String getCache()
	{
		return getString("Cache");
	}

	public String getMaximumValue()
	{
		return getString("MaximumValue");
	}

	public String getMinimumValue()
	{
		return getString("MinimumValue");
	}

	public String getStartValue()
	{
		return getString("StartValue");
	}

	public boolean setCache(String value)
	{
		return set("Cache", value);
	}

	public boolean setCycle(boolean value)
	{
		return set("Cycle", value);
	}

	public boolean setIncrementValue(String value)
	{
		return set("IncrementValue", value);
	}

	public boolean setMaximumValue(String value)
	{
		return set("MaximumValue", value);
	}

	public boolean setMinimumValue(String value)
	{
		return set("MinimumValue", value);
	}

	public boolean setStartValue(String value)
	{
		return set("StartValue", value);
	}
}
