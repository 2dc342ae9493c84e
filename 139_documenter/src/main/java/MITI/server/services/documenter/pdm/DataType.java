package MITI.server.services.documenter.pdm;

import MITI.sdk.MIRBaseTypeList;

/**
 * Data type.
 * 
 */
public class DataType
{
	public enum LogicalType
	{
		UNDEFINED, NUMERIC, STRING, DATE, BINARY, BOOLEAN;
		
		/**
		 * Get logical type.
		 * 
		 * @param mirType MIR type
		 * @return logical type
		 */
		public static LogicalType getLogicalType(String mirType)
		{
			// SQL_BOOLEAN is tested before the base type list checks, so it always maps to
			// BOOLEAN. After that, the first check that matches wins.
			if ("SQL_BOOLEAN".equals(mirType))
				return BOOLEAN;
			else if (MIRBaseTypeList.isMIRString(mirType))
				return STRING;
			else if (MIRBaseTypeList.isMIRNumeric(mirType))
				return NUMERIC;
			else if (MIRBaseTypeList.isMIRDate(mirType))
				return DATE;
			else if (MIRBaseTypeList.isMIRBinary(mirType))
				return BINARY;

			// Types matching none of the checks, such as unknown names, end up UNDEFINED.
			return UNDEFINED;
		}
	}
	
	private String name;
	private String mirType;
	private LogicalType logicalType;
	
	/**
	 * Capability flags fixed at construction: accepts a length, accepts a scale/precision, or is
	 * extended.
	 */
	private boolean length;
	private boolean scale;
	private boolean extended;

	/**
	 * Constructor.
	 *
	 * @param name data type name
	 * @param mirType MIR type
	 * @param length data type has a length?
	 * @param scale data type has a scale/precision?
	 * @param extended extended data type?
	 */
	public DataType(String name, String mirType, boolean length, boolean scale, boolean extended)
	{
		super();
		
		this.name = name;
		this.mirType = mirType;
		// Derived once from mirType here; with no setters, it stays in step with getMirType.
		logicalType = LogicalType.getLogicalType(mirType);
		this.length = length;
		this.scale = scale;
		this.extended = extended;
	}

	/**
	 * Get data type name.
	 *
	 * @return data type name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Get data type MIR type.
	 *
	 * @return data type MIR type.
	 */
	public String getMirType()
	{
		return mirType;
	}

	/**
	 * Get data type logical type.
	 * 
	 * @return logical type
	 */
	public LogicalType getLogicalType()
	{
		return logicalType;
	}
	
	/**
	 * Data type accepts length?
	 * 
	 * @return length<br>
	 * 		<i>true</i> if data type accepts length<br>
	 * 		<i>false</i> otherwise
	 */
	public boolean hasLength()
	{
		return length;
	}
	
	/**
	 * Data type accepts scale?
	 * 
	 * @return scale<br>
	 * 		<i>true</i> if data type accepts scale<br>
	 * 		<i>false</i> otherwise
	 */
	public boolean hasScale()
	{
		return scale;
	}
	
	/**
	 * Data type is extended?
	 * 
	 * @return extended<br>
	 * 		<i>true</i> if data type is extended<br>
	 * 		<i>false</i> otherwise
	 */
	public boolean isExtended()
	{
		return extended;
	}
}
