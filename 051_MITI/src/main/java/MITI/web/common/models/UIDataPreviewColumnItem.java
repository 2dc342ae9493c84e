/*
 * One column's cell in a data preview, printed by toString as a single-quoted literal.
 */
package MITI.web.common.models;

import MITI.web.common.AppHelper;

/**
 * Column data preview
 *
 */
public class UIDataPreviewColumnItem implements Comparable<NameValuePair>
{
	public static String[] keys = { "columnId", "name", "dataType", "value" };	
	
	public String columnId = null;
	public String name = null;
	public String dataType = null;
	public String value = null;	

	public UIDataPreviewColumnItem()
	{
		
	}
	
	/**
	 * The arguments put value before dataType, which is the reverse of their order in keys.
	 */
	public UIDataPreviewColumnItem(String columnId, String name, String value, String dataType)
	{
		this.columnId = columnId;
		this.name = name;
		this.value = value;
		this.dataType = dataType;
	}
	
	/**
	 * Compares this column's name with a NameValuePair's name, ignoring case; both names must be
	 * non-null.
	 */
	public int compareTo(NameValuePair o) 
	{		
		return this.name.compareToIgnoreCase(o.name);
	}
	
	@Override
	public String toString() 
	{
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		// columnId and dataType print unescaped, and a null one prints as the text null.
		sb.append("columnId").append(":'").append(columnId).append("',");
		sb.append("name").append(":'").append(name.replace("'","\\'")).append("',");
		// name and value must be non-null. In value, path separators become the entity &#47; and
		// single quotes are escaped.
		sb.append("value").append(":'").append(value.replace("'","\\'").replace(AppHelper.CONST_UI_PATH_SEPARATOR, "&#47;")).append("',");
		sb.append("dataType").append(":'").append(dataType).append("'");
		sb.append("}");
		return sb.toString();
	}
	
	@Override
	public boolean equals(Object o)
	{
		NameValuePair test = (NameValuePair)o;
		return test.name.equals(this.name);
	}
	
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
}
