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
}
