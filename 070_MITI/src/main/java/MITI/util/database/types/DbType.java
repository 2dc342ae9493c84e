package MITI.util.database.types;

import MITI.messages.MIR.MIRSDK;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLData;
import java.util.HashMap;
import java.util.Map;

/**
 * Base type for DB types.
 *
 */
@SuppressWarnings("rawtypes")
public abstract class DbType implements SQLData {
	
	/** name of a number table type in database */
	public static final String NUMBER_TABLE		   = "NUMBER_TABLE";

	// ==========================================================================
	// Type map uses DB type names as key and corresponding DbType class as value.
	protected static final String NOT_IMPLEMENTED = "";
	/**
	 * Keyed by DB type name so it can be passed as a JDBC type map; the driver then builds the
	 * mapped DbType class for each value of that type.
	 */
	protected static final Map<String,Class<?>>   TYPES_MAP 	 = new HashMap<String, Class<?>>();
	private   static final Map<Class<? extends DbType>, String> TYPE_NAMES 	= new HashMap<Class<? extends DbType>, String>();
	private   static final Map<Class<? extends DbType>, String> TYPE_DEFS 	= new HashMap<Class<? extends DbType>, String>();
	
	protected static final Map<String,Class<?>>   ARRAY_MAP 	 = new HashMap<String, Class<?>>();
	private   static final Map<Class<? extends DbType>, String> ARRAY_NAMES 	= new HashMap<Class<? extends DbType>, String>();

	static {
		// Every DbType subclass must be registered here, or its names and definition stay unknown.
		DEFINE_DB_TYPE(ObjIdRecord.class);
	}

	/**
	 * Call static methods on a class inheriting DbType and register its names.
	 */
	@SuppressWarnings("unchecked")
	private static final void DEFINE_DB_TYPE(Class<? extends DbType> clazz) {
		// getDeclaredMethod sees only methods the class itself declares, so each subclass needs
		// its own no-argument static getTypeName, getTypeDef and getArrayName; a missing one fails
		// class initialization.
		String typeName  = callMethod(clazz, "getTypeName");
		String typeDef   = callMethod(clazz, "getTypeDef");
		String arrayName = callMethod(clazz, "getArrayName");
		
		TYPES_MAP.put(typeName,  clazz);
		TYPE_NAMES.put(clazz, typeName);
		TYPE_DEFS.put(clazz, typeDef);
		
		// An empty array name means the type has no array type, so it stays out of the array maps.
		if (!arrayName.equals("")) {
			ARRAY_MAP.put(arrayName, clazz);
			ARRAY_NAMES.put(clazz, arrayName);
		}
	}

	/**
	 * Call a static method on a class inheriting DbType.
	 */
	private static String callMethod(Class<? extends DbType> clazz, String name) {
		try {
			// A null target works because the looked-up methods are static.
			return (String) clazz.getDeclaredMethod(name).invoke(null);
		} catch (SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException  e) {
			throw new IllegalArgumentException("Database type is not initialized: " + clazz.getSimpleName());
		}
	}

	public static Map<String,Class<?>> getTypeMap() {
		return TYPES_MAP;
	}
	
	public static Map<String,Class<?>> getArrayMap() {
		return ARRAY_MAP;
	}
	
	public static String getTypeName(Class<? extends DbType> clazz) {
		return TYPE_NAMES.get(clazz);
	}
	
	public static String getTypeDef(Class<? extends DbType> clazz) {
		return TYPE_DEFS.get(clazz);
	}
	
	public static String getArrayName(Class<? extends DbType> clazz) {
		return ARRAY_NAMES.get(clazz);
	}
	
	public static String getArrayName(String typeName) {
		// Returns null when the type name is not registered or has no array name.
		return ARRAY_NAMES.get(TYPES_MAP.get(typeName));
	}
	
	/**
	 * Creates new instance of dataBase type by SQLType name
	 * @param sqlTypeName SQLType name
	 * @return new instance of dataBase type
	 */
	public static SQLData newInstance(String sqlTypeName) {
		// The class needs an accessible no-argument constructor; on failure the exception is
		// logged and null is returned.
		Class typeClass = TYPES_MAP.get(sqlTypeName);

		try {
			return (SQLData) typeClass.newInstance();
		} catch (InstantiationException ex) {
			MIRSDK.EXCEPTION.log(ex, ex.getMessage());
		} catch (IllegalAccessException ex) {
			MIRSDK.EXCEPTION.log(ex, ex.getMessage());
		}
		return null;
	}
}
