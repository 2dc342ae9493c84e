package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An InfoCube: its dimensions with the characteristics (info objects) of each, in order, and its
 * key figures.
 */
public class BWInfoCube extends BWObject
{
	public BWInfoCube(final String name)
	{
		this(name, BWObjectType2.INFOCUBE);
	}

	protected BWInfoCube(final String name, final BWObjectType2 type)
	{
		super(name, type);
	}

	public void addDimension(final String dimension)
	{
		if(!_dimensions.containsKey(dimension))
			_dimensions.put(dimension, new ArrayList<String>());
	}

	/** Adds the characteristic to its dimension; false when the cube has no such dimension. */
	public boolean addCharacteristic(final String dimension, final String infoObject)
	{
		final List<String> characteristics = _dimensions.get(dimension);
		return characteristics != null && characteristics.add(infoObject);
	}

	public void addKeyFigure(final String infoObject) { _keyFigures.add(infoObject); }

	public Map<String, List<String>> getDimensions() { return _dimensions; }

	public List<String> getKeyFigures() { return _keyFigures; }

	private final Map<String, List<String>> _dimensions = new LinkedHashMap<String, List<String>>();
	private final List<String> _keyFigures = new ArrayList<String>();
}
