package MITI.bridges.hive.Import.objects;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A Hive table or view of a database, with its comment, its user defined properties (name and
 * value, in the order they were read) and, for a partitioned table, the locations of its
 * partitions.
 */
public class Classifier
{
	/**
	 * The kinds of Hive table; the name is the model object's native type.
	 */
	public enum ClassifierType
	{
		TABLE,
		EXTERNAL_TABLE,
		VIEW,
		UNKNOWN
	}

	private String _schemaName = null;
	private String _name = null;
	private ClassifierType _type = ClassifierType.TABLE;
	private String _comment = null;
	private boolean _partitioned = false;
	private Map<String, String> _udps = new LinkedHashMap<String, String>();
	private Set<String> _partitionMergedLocations = new LinkedHashSet<String>();
	private List<String> _partitionLocationSamples = new ArrayList<String>();

	public Classifier(String schemaName, String name)
	{
		_schemaName = schemaName;
		_name = name;
	}

	public String getSchemaName()
	{
		return _schemaName;
	}

	public String getName()
	{
		return _name;
	}

	public ClassifierType getType()
	{
		return _type;
	}

	public void setType(ClassifierType type)
	{
		_type = type;
	}

	public String getComment()
	{
		return _comment;
	}

	public void setComment(String comment)
	{
		_comment = comment;
	}

	public boolean isPartitioned()
	{
		return _partitioned;
	}

	public void setPartitioned(boolean partitioned)
	{
		_partitioned = partitioned;
	}

	/**
	 * A later value of the same property replaces the earlier one.
	 */
	public void addUDP(String name, String value)
	{
		_udps.put(name, value);
	}

	public String getUDP(String name)
	{
		return _udps.get(name);
	}

	public Set<Map.Entry<String, String>> getUDPs()
	{
		return _udps.entrySet();
	}

	/**
	 * The folder that holds partitions of the table; each folder is kept once.
	 */
	public void addPartitionMergedLocation(String location)
	{
		_partitionMergedLocations.add(location);
	}

	public Set<String> getPartitionMergedLocations()
	{
		return _partitionMergedLocations;
	}

	public void addPartitionLocationSample(String sample)
	{
		_partitionLocationSamples.add(sample);
	}

	public List<String> getPartitionLocationSamples()
	{
		return _partitionLocationSamples;
	}

	@Override
	public String toString()
	{
		return _schemaName + "." + _name;
	}
}
