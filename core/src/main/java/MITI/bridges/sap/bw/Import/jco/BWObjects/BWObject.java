package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.ArrayList;
import java.util.List;

/**
 * An object of the SAP BW system, as read from it: its name, type, texts and times (SAP
 * timestamps, YYYYMMDDhhmmss), the objects it depends on and those it receives data from.
 */
public class BWObject
{
	public BWObject(final String name, final BWObjectType2 type)
	{
		_name = name;
		_type = type;
	}

	public String getName() { return _name; }

	/** The code of the object's type. */
	public String getType() { return _type.getStrValue(); }

	public String getLongDescription() { return _longDescription; }

	public void setLongDescription(final String longDescription) { _longDescription = longDescription; }

	public void setLastModification(final String lastModification) { _lastModification = lastModification; }

	public void setLastSystemModification(final String lastSystemModification) { _lastSystemModification = lastSystemModification; }

	/** The later of the object's last change and its system's last change ("" when neither is known). */
	public String getCalculatedLastModification()
	{
		return _lastModification.compareTo(_lastSystemModification) >= 0 ? _lastModification : _lastSystemModification;
	}

	/** What the object depends on (its info area, its application). */
	public List<BWObjectDependency> getDependents() { return _dependents; }

	/** The objects the object receives data from. */
	public List<BWObjectDependency> getReceiveDataFrom() { return _receiveDataFrom; }

	private final String _name;
	private final BWObjectType2 _type;
	private String _longDescription = "";
	private String _lastModification = "";
	private String _lastSystemModification = "";
	private final List<BWObjectDependency> _dependents = new ArrayList<BWObjectDependency>();
	private final List<BWObjectDependency> _receiveDataFrom = new ArrayList<BWObjectDependency>();
}
