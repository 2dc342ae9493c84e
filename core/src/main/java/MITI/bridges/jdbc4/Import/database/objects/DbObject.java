package MITI.bridges.jdbc4.Import.database.objects;

import MITI.messages.MIRModelBridge.BLIB;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A database object read by an importer: its name, its native id and its user defined
 * properties (name and value, in the order they were read).
 */
public class DbObject implements Serializable
{
	private static final long serialVersionUID = -2934086416412310187L;

	/**
	 * Set for databases that pad names with trailing blanks (DB2, Teradata): names are then read
	 * without them.
	 */
	public static boolean isTruncateMode = false;

	private String _name = null;
	private String _nativeId = null;
	private Map<String, String> _udps = new LinkedHashMap<String, String>();

	public DbObject(String name)
	{
		_name = name;
	}

	/**
	 * The name as the model takes it: null stays null; in truncate mode the trailing blanks are
	 * dropped.
	 */
	public static String getNameString(String name)
	{
		if (name == null)
			return null;
		if (isTruncateMode)
			return name.replaceAll("\\s+$", "");
		return name;
	}

	public String getName()
	{
		return _name;
	}

	public String getNativeId()
	{
		return _nativeId;
	}

	public void setNativeId(String nativeId)
	{
		_nativeId = nativeId;
	}

	public Set<Map.Entry<String, String>> getUDPs()
	{
		return _udps.entrySet();
	}

	protected void debug(String kind, String path)
	{
		BLIB.DBG_DEBUG.log("\t" + kind + " '" + path + "'" + (_nativeId == null ? "" : " (native id = " + _nativeId + ")"));
	}

	@Override
	public String toString()
	{
		return _name;
	}
}
