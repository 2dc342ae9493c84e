package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * What reads the SAP BW system: the rows of a table query, and the rows a BAPI returns in one of
 * its tables.
 */
public interface IDBCaller
{
	/** The rows of the query, each the values of its fields in their order. */
	List<String[]> select(SQLQuery query) throws MIRException;

	/** The rows of the BAPI's table, each its fields by name; the BAPI is called with the parameters. */
	Collection<Map<String, Object>> callBapi(String bapiName, Map<String, Object> parameters, String tableName) throws MIRException;
}
