package MITI.bridges.sap.bw.Import.jco;

import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;

/**
 * A BW object another one depends on (its info area, its application) or receives data from:
 * its name and type code, and the object itself once it is resolved.
 */
public class BWObjectDependency
{
	public BWObjectDependency(final String name, final String type)
	{
		_name = name;
		_type = type;
	}

	public String getName() { return _name; }

	public BWObject getTargetObject() { return _targetObject; }

	public void setTargetObject(final BWObject targetObject) { _targetObject = targetObject; }

	private final String _name;
	private final String _type;
	private BWObject _targetObject;
}
