package MITI.web.common.models.diagram;

import MITI.sdk.MIRBaseTypeList;

/**
 * The kind of a column's data type, for the icon the diagram shows.
 */
public enum LogicalDatatype {
	UNDEFINED, NUMERIC, STRING, DATE, BINARY, BOOLEAN;

	/**
	 * The kind of a MIR data type name: SQL_BOOLEAN is BOOLEAN, then the first of string,
	 * numeric, date and binary that the type belongs to; any other name is UNDEFINED.
	 */
	public static LogicalDatatype getLogicalDatatype(String mirType) {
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
		return UNDEFINED;
	}
}
