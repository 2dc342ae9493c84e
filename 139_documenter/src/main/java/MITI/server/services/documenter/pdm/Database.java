package MITI.server.services.documenter.pdm;

import MITI.messages.MIRBridgeConstants.MBLST;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * A database schema.
 *
 */
public class Database
{
	/**
	 * Easier access to info for harvestable databases.
	 * Also provides check if database is supported. 
	 */
	public enum DatabaseType
	{
		/**
		 * The second argument is the display name that getByType matches on, so it must stay
		 * unique across constants.
		 */
		ORACLE(MBLST.BRIDGE_SPEC_JDBCORACLE_IMPORT.getBridge_Id(), "ORACLE"),
		SQL_SERVER(MBLST.BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT.getBridge_Id(), "MICROSOFT SQL SERVER"),
		POSTGRESQL(MBLST.BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT.getBridge_Id(), "POSTGRESQL"),
		DB2_UDB(MBLST.BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT.getBridge_Id(), "DB2/UDB"),
		TERADATA(MBLST.BRIDGE_SPEC_JDBCTERADATA_IMPORT.getBridge_Id(), "TERADATA"),
		HIVE(MBLST.BRIDGE_SPEC_APACHEHIVE_IMPORT.getBridge_Id(), "HIVE");
		
		private String bridgeId;
		private String type;
		
		/**
		 * Constructor.
		 * 
		 * @param bridgeId bridge identifier
		 * @param type name of database type
		 */
		DatabaseType(String bridgeId, String type)
		{
			this.bridgeId = bridgeId;
			this.type = type;
		}
		
		/**
		 * Get bridge id for this database type.
		 * 
		 * @return bridge identifier
		 */
		public String getBridgeId()
		{
			return bridgeId;
		}
		
		/**
		 * Get type: the name of the database type.
		 * 
		 * @return type
		 */
		public String getType()
		{
			return type;
		}
		
		/**
		 * Retrieve database type by database's type.
		 * 
		 * @param databaseType name of database type
		 * @return matching type or <code>null</code> if none does 
		 */
		public static DatabaseType getByType(String databaseType)
		{
			// Matches the display name exactly and case-sensitively, and the first match wins. A
			// null or unknown name yields null.
			for (DatabaseType type: DatabaseType.values())
				if (type.type.equals(databaseType))
					return type;
			
			return null;
		}
	}
	
	private DatabaseType type;
	private String name;
	private Map<String, DataType> dataTypes;

	/**
	 * Constructor.
	 * 
	 * @param type database type
	 * @param name database name
	 * @param dataTypes data types: key = data type name, value = {@link DataType}
	 */
	public Database(DatabaseType type, String name, Map<String, DataType> dataTypes)
	{
		this.type = type;
		this.name = name;
		// This is a read-only view of the caller's map, not a copy, so later changes the caller
		// makes to that map still show through.
		this.dataTypes = Collections.unmodifiableMap(dataTypes);
	}

	/**
	 * Get database type.
	 * 
	 * @return database type
	 */
	public DatabaseType getType()
	{
		return type;
	}

	/**
	 * Get database name.
	 * 
	 * @return database name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Get all data types for database.
	 * 
	 * @return all data types
	 */
	public Collection<DataType> getDataTypes()
	{
		// Read-only view backed by the map; its order follows the map given to the constructor.
		return dataTypes.values();

	}

	/**
	 * Retrieve data type by name.
	 * 
	 * @param name data type name
	 * @return {@link DataType} or <code>null</code> if not found
	 */
	public DataType getDataType(String name)
	{
		// Looks up by exact name key; an absent name returns null.
		return dataTypes.get(name);
	}
}
