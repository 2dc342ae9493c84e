package MITI.bridges.datatypelib;

import MITI.MIRException;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDerivedType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Converts the data type names of a data store into the data types of the model (the MIR SQL
 * types, "undefined" for a type it does not know). A name is read without its length part, in
 * any case: "varchar(20)" is VARCHAR.
 */
public class MIRDataTypeConverter {
	public static final String UNDEFINED = "undefined";

	/** Native names that differ from the MIR type they stand for, with the MIR types tried in turn. */
	private static final Map<String, String[]> SYNONYMS = new HashMap<String, String[]>();
	static {
		synonym(new String[] { "SQL_VARCHAR" }, "STRING", "TEXT", "VARCHAR2", "CHARACTER VARYING", "UTF8");
		synonym(new String[] { "SQL_CHAR" }, "CHARACTER");
		synonym(new String[] { "SQL_WVARCHAR" }, "NVARCHAR", "NVARCHAR2", "NATIONAL CHARACTER VARYING");
		synonym(new String[] { "SQL_WCHAR" }, "NCHAR", "NATIONAL CHARACTER");
		synonym(new String[] { "SQL_LONGVARCHAR" }, "CLOB", "LONG VARCHAR", "LONGTEXT");
		synonym(new String[] { "SQL_INTEGER" }, "INT", "INT4", "INT32");
		synonym(new String[] { "SQL_SMALLINT" }, "INT2", "SHORT");
		synonym(new String[] { "SQL_BIGINT" }, "LONG", "INT8", "INT64");
		synonym(new String[] { "SQL_NUMERIC" }, "NUMBER");
		synonym(new String[] { "SQL_DECIMAL" }, "DEC", "MONEY");
		synonym(new String[] { "SQL_DOUBLE" }, "DOUBLE PRECISION", "FLOAT8");
		synonym(new String[] { "SQL_REAL" }, "FLOAT4");
		synonym(new String[] { "SQL_BOOLEAN", "SQL_BIT" }, "BOOLEAN", "BOOL");
		synonym(new String[] { "SQL_TYPE_DATE", "SQL_DATE" }, "DATE");
		synonym(new String[] { "SQL_TYPE_TIME", "SQL_TIME" }, "TIME");
		synonym(new String[] { "SQL_TYPE_TIMESTAMP", "SQL_TIMESTAMP" }, "TIMESTAMP", "DATETIME");
		synonym(new String[] { "SQL_VARBINARY" }, "BYTES", "BINARY VARYING");
		synonym(new String[] { "SQL_LONGVARBINARY" }, "BLOB", "IMAGE");
	}

	private static void synonym(String[] mirTypes, String... names) {
		for (String name : names) {
			SYNONYMS.put(name, mirTypes);
		}
	}

	private final MIRDataStoreVersion sourceDataStore;
	private final MIRDataStoreVersion targetDataStore;
	private final Set<String> mirTypes = new HashSet<String>();

	/** A converter whose target is the source data store itself. */
	public MIRDataTypeConverter(MIRDataStoreVersion sourceDataStore) {
		this(sourceDataStore, sourceDataStore);
	}

	public MIRDataTypeConverter(MIRDataStoreVersion sourceDataStore, String targetDataStoreType) {
		this(sourceDataStore, new MIRDataStoreVersion(targetDataStoreType, 1, 0, 0));
	}

	private MIRDataTypeConverter(MIRDataStoreVersion sourceDataStore, MIRDataStoreVersion targetDataStore) {
		this.sourceDataStore = sourceDataStore;
		this.targetDataStore = targetDataStore;
		for (String type : MIRBaseTypeList.getDataTypes()) {
			mirTypes.add(type.toUpperCase(Locale.ROOT));
		}
	}

	/** The data store the types are converted to. */
	public MIRDataStoreVersion getTargetDataStore() {
		return targetDataStore;
	}

	/**
	 * The MIR data type of the native type name: SQL_ followed by the name when that is a MIR
	 * type, else the MIR type a synonym stands for, else "undefined".
	 */
	public String getImportTypeName(String nativeTypeName) {
		if (nativeTypeName == null) {
			return UNDEFINED;
		}
		String name = nativeTypeName.trim().toUpperCase(Locale.ROOT);
		int paren = name.indexOf('(');
		if (paren >= 0) {
			name = name.substring(0, paren).trim();
		}
		if (name.startsWith("SQL_") && mirTypes.contains(name)) {
			return name;
		}
		if (mirTypes.contains("SQL_" + name)) {
			return "SQL_" + name;
		}
		String[] candidates = SYNONYMS.get(name);
		if (candidates != null) {
			for (String candidate : candidates) {
				if (mirTypes.contains(candidate)) {
					return candidate;
				}
			}
		}
		return UNDEFINED;
	}

	/**
	 * A derived type for the native type: named after it (or "undefined" when it is not known),
	 * with its MIR data type, native type text, length and scale.
	 */
	public MIRDerivedType getImportType(String typeName, int length, int scale, String nativeType) {
		String dataType = getImportTypeName(typeName);
		MIRDerivedType type = new MIRDerivedType();
		type.setName(UNDEFINED.equals(dataType) ? UNDEFINED : typeName);
		type.setDataType(dataType);
		type.setNativeDataType(nativeType);
		type.setLength(length);
		type.setScale(scale);
		return type;
	}

	/**
	 * The data type of the data store the model type is exported as: the name the MIR type
	 * stands for (SQL_VARCHAR is VARCHAR, SQL_TYPE_DATE is DATE), taking a length for the
	 * character, binary and exact numeric types and a scale for the exact numeric ones; the
	 * other names the store reads as the same type are its options. The undefined type has none.
	 */
	public ExportDataTypeInfo getExportType(MIRDerivedType type) throws MIRException {
		String dataType = type.getDataType() == null ? UNDEFINED : type.getDataType().toUpperCase(Locale.ROOT);
		if (!mirTypes.contains(dataType) || UNDEFINED.equalsIgnoreCase(dataType)) {
			throw new MIRException("The data type '" + type.getDataType() + "' has no type in the data store " + sourceDataStore.getDataStoreType() + ".");
		}
		boolean hasScale = dataType.equals("SQL_DECIMAL") || dataType.equals("SQL_NUMERIC");
		boolean hasLength = hasScale || (dataType.matches("SQL_(W?(VAR)?CHAR|(VAR)?BINARY)"));
		ExportDataTypeInfo info = new ExportDataTypeInfo(MIRBaseTypeList.getLogicalName(dataType), hasLength, hasScale);
		for (Map.Entry<String, String[]> synonym : SYNONYMS.entrySet()) {
			for (String candidate : synonym.getValue()) {
				if (mirTypes.contains(candidate)) {
					if (candidate.equals(dataType)) {
						info.addOption(new ExportDataTypeInfo(synonym.getKey(), hasLength, hasScale));
					}
					break;
				}
			}
		}
		return info;
	}

	/** True when the type is missing or of the undefined data type. */
	public static boolean isUndefined(MIRDerivedType type) {
		return type == null || UNDEFINED.equalsIgnoreCase(type.getDataType());
	}
}
