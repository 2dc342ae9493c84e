package MITI.sdk;

/**
 * A part of an element name.
 */
public class MIRElementNamePart extends MIRModelObject
{
	public MIRElementNamePart()
	{
	}
}
