package MITI.sdk.profiles;

/**
 * The value one property of a profile entity has for a profiled object.
 */
public class ProfiledAttribute
{
	private final MIRProfileProperty property;
	private final String value;

	public ProfiledAttribute(MIRProfileProperty property, String value)
	{
		this.property = property;
		this.value = value;
	}

	public MIRProfileProperty getProperty()
	{
		return property;
	}

	public String getValue()
	{
		return value;
	}
}
