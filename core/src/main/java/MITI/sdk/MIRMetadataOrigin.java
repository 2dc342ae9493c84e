/*
 * Wraps the origin's attributes in typed methods that pass a fixed attribute name to the inherited
 * getString, getInt or set and return what that call gives. Only BridgeName and ProfileId can be
 * read back here; the others are only set.
 */
package MITI.sdk;

/**
 * Where a model came from: the bridge, the tool, the format and the profile.
 */
public class MIRMetadataOrigin extends MIRModelObject
{
	public MIRMetadataOrigin()
	{
	}

	public String getBridgeName()
	{
		return getString("BridgeName");
	}

	public int getProfileId()
	{
		return getInt("ProfileId");
	}

	public boolean setBridgeName(String value)
	{
		return set("BridgeName", value);
	}

	public boolean setEncoding(String value)
	{
		return set("Encoding", value);
	}

	public boolean setFormatName(String value)
	{
		return set("FormatName", value);
	}

	public boolean setFormatVersion(String value)
	{
		return set("FormatVersion", value);
	}

	public boolean setProfileId(int value)
	{
		return set("ProfileId", value);
	}

	public boolean setSource(String value)
	{
		return set("Source", value);
	}

	public boolean setToolVersion(String value)
	{
		return set("ToolVersion", value);
	}
}
