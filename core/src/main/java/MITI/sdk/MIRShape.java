package MITI.sdk;

/**
 * A shape of a diagram: its place and size.
 */
public class MIRShape extends MIRModelObject
{
	public MIRShape()
	{
	}

	public boolean setX(int value)
	{
		return set("X", value);
	}

	public boolean setY(int value)
	{
		return set("Y", value);
	}

	public boolean setWidth(int value)
	{
		return set("Width", value);
	}

	public boolean setHeight(int value)
	{
		return set("Height", value);
	}
}
