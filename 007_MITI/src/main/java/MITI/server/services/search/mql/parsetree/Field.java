/*
 * Holds one field reference of a query expression: its kind, the text it prints as, and, for
 * delimited attributes, the bare attribute name. Fields sort by kind first, then by attribute
 * name, and filter nodes rely on this ordering to sort themselves.
 */
package MITI.server.services.search.mql.parsetree;

/**
 * Object for a field name in an expression
 * 
 *
 */
public class Field implements Expression, Comparable<Field>
{
	private FieldType type = null;
	private String attributeName = null;
	private String text = null;
	private boolean isDistinct = false;

	public Field(FieldType type)
	{
		// A field built from a kind alone prints as the enum name and keeps a null attribute name.
		text = type.name();
		this.type = type;
	}
	
	public Field(String text, FieldType type)
	{
		this.text = text;
		// Drops the first and last character (the delimiters added by getMQLAttributeName), then
		// one leading and one trailing double quote, so ["Owner"] becomes Owner; text shorter than
		// two characters makes substring throw.
		this.attributeName = text.substring(1, text.length()-1).replaceAll("^\"|\"$","");
		this.type = type;
	}
	
	/**
	 * @return the type
	 */
	public FieldType getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(FieldType type) {
		this.type = type;
	}
	/**
	 * @return the attributeName
	 */
	public String getAttributeName() {
		return attributeName;
	}
	/**
	 * @param attributeName the attributeName to set
	 */
	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}
	
	/**
	 * Wraps the name in the delimiters for its kind, e.g. ATTRIBUTE with Owner gives [Owner];
	 * every other kind returns the name unchanged.
	 */
	public static String getMQLAttributeName(FieldType fieldType, String attributeName)
	{
		if(fieldType == FieldType.ATTRIBUTE)
			return "["+attributeName+"]";
		else if(fieldType == FieldType.CUSTOM_ATTRIBUTE)
			return "{"+attributeName+"}";
		else if(fieldType == FieldType.UDP)
			return "<"+attributeName+">";
		else if(fieldType == FieldType.UI_ATTRIBUTE)
			return "#"+attributeName+"#";
		else
			return attributeName;
	}

	/**
	 * @return the isDistinct
	 */
	public boolean isDistinct() {
		return isDistinct;
	}

	/**
	 * @param isDistinct the isDistinct to set
	 */
	public void setDistinct(boolean isDistinct) {
		this.isDistinct = isDistinct;
	}
	
	@Override
	public String toString() {
		return text;
	}
	
	@Override
	public int compareTo(Field obj)
	{
		if(this.getType().ordinal() > obj.getType().ordinal())
		{
			return 1;
		}
		else if (this.getType().ordinal() < obj.getType().ordinal())
		{
			return -1;
		}
		else
		{
			// If either name is null, fields of the same kind compare as equal.
			if(this.getAttributeName() != null && obj.getAttributeName() != null)
				return this.getAttributeName().compareTo(obj.getAttributeName());
			else return 0;
		}
	}
	
}
