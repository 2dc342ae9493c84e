/*
 * Describes one bridge configuration parameter: its id, name, current value and a type string such
 * as the constants below, plus optional selectable options and previously used values.
 * BridgeOption and OptionHistory are inner, non-static classes, so each needs an enclosing
 * BridgeParameterInfo instance to be created. Both of them print themselves as a single-quoted
 * literal with val and text.
 */
package MITI.web.common.models;

import java.util.ArrayList;

/**
 * Bridge configuration parameter
 */
public class BridgeParameterInfo 
{
	/**
	 * originalValue is the only field not named here.
	 */
	public static String[] keys = {"paramId", "name", "value", "mandatory", "type", "options", "historicalValues", 
				"objType", "helpText", "isForReading", "isForWriting", "fileExtension", "isTransferable"};
	public static final String _TEXT = "text";
	public static final String _PASSWORD = "password";
	public static final String _SELECT = "select";
	public static final String _FILE = "file";
	public static final String _DIRECTORY = "directory";
	public static final String _REPOSITORY_MODEL = "repositorymodel";
	public static final String _REPOSITORY_SUBSET = "repositorysubset";
	public static final String _DATETIME = "datetime";
	public static final String _UNKNOWN = "unknown";

	public String paramId = null;
	public String name = null;
	public String value = null;
	public boolean mandatory = false;
	// text, password, select, file, model, subset, datetime
	public String type = null;
	public String objType = null;
	public String helpText = "helpMe";
	public ArrayList<BridgeOption> options = null;
	public ArrayList<OptionHistory> historicalValues = null;
	public boolean isForReading = false;
	public boolean isForWriting = false;
	public String fileExtension = null;
	public String originalValue = null; 
	public boolean isTransferable = true; 

	public BridgeParameterInfo(String paramId, String name, String value, String type) 
	{
		this.paramId = paramId;
		this.name = name;
		this.value = value;
		this.type = type;
		this.isTransferable = true;
	}

	/**
	 * Leaves every field at its default, including a null type and the placeholder help text.
	 */
	public BridgeParameterInfo() {}
	
	public class BridgeOption
	{
		public String optionId = null;
		public String optionValue = null;
		
		public BridgeOption(String optionId, String optionValue)
		{
			this.optionId = optionId;
			this.optionValue = optionValue;
		}
		
		@Override
		public String toString()
		{
			StringBuffer sb = new StringBuffer();
			
			sb.append("{");
			sb.append("val").append(":'").append(optionId).append("',");
			// Backslashes are doubled before quotes are escaped, so the backslash added for a
			// quote is not doubled again: a'b\c becomes a\'b\\c. optionId goes in unescaped, and
			// optionValue must not be null.
			sb.append("text").append(":'").append(optionValue.replace("\\", "\\\\").replace("'", "\\'")).append("'");
			sb.append("}");
			
			return sb.toString();
		}
		
	}
	
	public String getType() 
	{
		return type;
	}

	public void setValue(String value) 
	{		
		this.value = value;
	}

	public String getValue() 
	{		
		return this.value;
	}	
	
	public class OptionHistory
	{
		public String optionId = null;
		public String optionValue = null;
		
		public OptionHistory(String optionId, String optionValue)
		{
			this.optionId = optionId;
			this.optionValue = optionValue;			
		}
		
		@Override
		public String toString()
		{
			StringBuffer sb = new StringBuffer();
			
			sb.append("{");
			sb.append("val").append(":'").append(optionId).append("',");
			// Uses the same escaping and layout as BridgeOption.toString.
			sb.append("text").append(":'").append(optionValue.replace("\\", "\\\\").replace("'", "\\'")).append("'");
			sb.append("}");
			
			return sb.toString();
		}		
	}
}
