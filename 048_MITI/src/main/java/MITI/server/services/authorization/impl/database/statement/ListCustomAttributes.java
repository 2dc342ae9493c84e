/*
 * Loads custom attribute values stored under model -1 for one class definition type, grouped first
 * by object and then by attribute id.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Map;
import java.util.TreeMap;

public class ListCustomAttributes extends Query<Void>
{
	private int type;
	
	/**
	 * The outer map is keyed by object identifier, and the inner map goes from udp id to string
	 * value. Both are TreeMaps, so iteration follows sorted key order.
	 */
	private Map<ObjectIdentifier,Map<Integer, String>> udps = new TreeMap<ObjectIdentifier,Map<Integer, String>>();
	
	public ListCustomAttributes(int type)
	{
		this.type = type;
	}

	public Map<ObjectIdentifier,Map<Integer, String>> getResults()
	{
		return udps;
	}
	
	private static RowDef ROW = new RowDef(new ColumnDef[] {ColumnDef.INT,ColumnDef.INT,ColumnDef.INT,ColumnDef.STRING});
	
	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}
	
	@Override
	protected Void processRow(Row row) throws SQLException
	{
		ObjectIdentifier objId = new ObjectIdentifier(row.getInt(0),row.getInt(1));
		Map<Integer, String> map = udps.get(objId);
		// The inner map is created on the first row seen for an object. A later row with the same
		// object and udp id overwrites the earlier value.
		if(map==null)
		{
			map = new TreeMap<Integer, String>();
			udps.put(objId,map);
		}
		int udpId = row.getInt(2);
		String val = row.getString(3);
		map.put(udpId,val);
		return null;
	}

	@Override
	protected void buildSql() throws SQLException
	{
		setSql("SELECT u.model_id, u.class_id, u.udp_id, u.val FROM mir_custom_attribute u WHERE u.model_id=-1 AND u.class_definition_id=?");
		setInt(type);
	}
}
