package MITI.bridges.Talend.Import;

import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Makes the types of a model for the types of Talend columns: the Talend types (id_String,
 * id_Integer ...) and the data store types a column may give (VARCHAR, NUMBER(10) ...).
 */
public class TypeImporter
{
	/** The SQL type each Talend type stands for; the Talend types not listed have no such type. */
	private static final Map<String, String> TALEND_TYPES = new HashMap<String, String>();

	static
	{
		TALEND_TYPES.put("id_String", "VARCHAR");
		TALEND_TYPES.put("id_Character", "CHAR");
		TALEND_TYPES.put("id_Byte", "TINYINT");
		TALEND_TYPES.put("id_Short", "SMALLINT");
		TALEND_TYPES.put("id_Integer", "INTEGER");
		TALEND_TYPES.put("id_Long", "BIGINT");
		TALEND_TYPES.put("id_Float", "REAL");
		TALEND_TYPES.put("id_Double", "DOUBLE");
		TALEND_TYPES.put("id_BigDecimal", "DECIMAL");
		TALEND_TYPES.put("id_Boolean", "BOOLEAN");
		TALEND_TYPES.put("id_Date", "TIMESTAMP");
		TALEND_TYPES.put("id_byte[]", "VARBINARY");
	}

	private TypeImporter()
	{
	}

	/**
	 * The type of the model for the column type, with its length and precision: a derived type of
	 * the type's name, derived from the base type of its data type. A type the model already has
	 * is used again. An unknown type is logged and gives the undefined base type.
	 */
	public static MIRType importType(MIRDataTypeConverter converter, MIRModel model, String dataType, long length, long precision, String pattern)
	{
		String typeName = dataType == null ? "" : dataType.trim();
		String nativeName = TALEND_TYPES.containsKey(typeName) ? TALEND_TYPES.get(typeName) : typeName;
		String mirType = converter == null ? MIRDataTypeConverter.UNDEFINED : converter.getImportTypeName(nativeName);
		if (MIRDataTypeConverter.UNDEFINED.equals(mirType))
		{
			MBI_TALEND.WARN_UNDEFINED_FEATURE_TYPE.log(typeName);
			return MIRTypeLib.getUndefinedBaseType(model);
		}
		MIRBaseType baseType = MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(mirType));

		int typeLength = (int) Math.max(0, length);
		int scale = (int) Math.max(0, precision);
		for (Iterator<MIRType> i = model.getTypeIterator(); i.hasNext();)
		{
			MIRType type = i.next();
			if (type instanceof MIRDerivedType && typeName.equals(type.getName()) && type.getLength() == typeLength && type.getScale() == scale
					&& ((MIRDerivedType) type).getDerivedFromConcreteType() == baseType)
				return type;
		}
		MIRDerivedType type = converter.getImportType(nativeName, typeLength, scale, typeName);
		type.setName(typeName);
		type.setPattern(pattern == null ? "" : pattern);
		type.addDerivedFromConcreteType(baseType);
		model.addType(type);
		return type;
	}
}
