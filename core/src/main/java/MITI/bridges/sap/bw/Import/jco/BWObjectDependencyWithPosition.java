package MITI.bridges.sap.bw.Import.jco;

/**
 * A dependency at a position among the others of its object.
 */
public class BWObjectDependencyWithPosition extends BWObjectDependency
{
	public BWObjectDependencyWithPosition(final String name, final String type, final short position)
	{
		super(name, type);
		_position = position;
	}

	private final short _position;
}
