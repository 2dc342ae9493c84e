package MITI.sdk;

/**
 * A sequence of a database.
 */
public class MIRSequence extends MIRType
{
	public MIRSequence()
	{
	}
}
