package MITI.bridges.hive.Import.objects;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A Hive database (a schema of the model), with its comment and its user defined properties (name
 * and value, in the order they were read).
 */
public class Schema
{
	/**
	 * The databases Hive keeps for itself.
	 */
	private static final String[] SYSTEM_SCHEMAS = { "sys", "information_schema" };

	private String _name = null;
	private String _comment = null;
	private Map<String, String> _udps = new LinkedHashMap<String, String>();

	public Schema(String name)
	{
		_name = name;
	}

	public String getName()
	{
		return _name;
	}

	/**
	 * True for the databases Hive keeps for itself.
	 */
	public boolean isSystem()
	{
		for (String system : SYSTEM_SCHEMAS)
			if (system.equalsIgnoreCase(_name))
				return true;
		return false;
	}

	public String getComment()
	{
		return _comment;
	}

	public void setComment(String comment)
	{
		_comment = comment;
	}

	public void addUDP(String name, String value)
	{
		_udps.put(name, value);
	}

	public Set<Map.Entry<String, String>> getUDPs()
	{
		return _udps.entrySet();
	}

	@Override
	public String toString()
	{
		return _name;
	}
}
