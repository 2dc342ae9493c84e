package MITI.sdk;

/**
 * A content holding a configuration.
 */
public class MIRConfigurationContent extends MIRContent
{
	public MIRConfigurationContent()
	{
	}
}
