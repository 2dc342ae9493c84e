package MITI.server.services.search.mql.parsetree;

/**
 * Value node in an expression
 * 
 *
 */
public class Value implements Expression, Comparable<Value> {
	private ValueType type = ValueType.STRING;
	private String value = null;

	public Value(ValueType type)
	{
		this.type = type;
	}
	
	public Value(ValueType type, String value)
	{
		this.type = type;
		// Strips one leading and one trailing single quote and turns doubled quotes back into one,
		// undoing the STRING quoting in toString. Example: 'O''Neil' gives O'Neil. value must be
		// non-null.
		this.value = value.replaceAll("^'|'$", "").replaceAll("''", "'"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	@Override
	public String toString()
	{
		// STRING re-doubles quotes, DATE is quoted as is, NUMBER is bare, and the LAST_ types wrap
		// the count, e.g. LAST 7 days. ME, TODAY and YESTERDAY print their enum name.
		if(type == ValueType.STRING)
			return "'"+value.replaceAll("'","''")+"'"; //$NON-NLS-1$ //$NON-NLS-2$
		if(type == ValueType.DATE) 
			return "'"+value +"'";  //$NON-NLS-1$ //$NON-NLS-2$
		else if(type == ValueType.NUMBER)
			return value;
		else if(type == ValueType.LAST_DAYS)
			return "LAST "+value+" days";  //$NON-NLS-1$ //$NON-NLS-2$
		else if(type == ValueType.LAST_HOURS)
			return "LAST "+value+" hours";  //$NON-NLS-1$ //$NON-NLS-2$
		else if(type == ValueType.LAST_MINUTES)
			return "LAST "+value+" minutes";  //$NON-NLS-1$ //$NON-NLS-2$
		else
			return type.name(); 
	}
	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}
	/**
	 * @return the type
	 */
	public ValueType getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(ValueType type) {
		this.type = type;
	}
	
	@Override
	public int compareTo (Value obj)
	{
		// Sorts by ValueType declaration order, then by value text; a null value counts as equal
		// within the same type.
		if(this.type.ordinal() > obj.type.ordinal())
		{
			return 1;
		}
		else if(this.type.ordinal() < obj.type.ordinal())
		{
			return -1;
		}
		else
		{
			if(this.value != null && obj.value != null)
				return this.value.compareTo(obj.value);
			else
				return 0;
		}
	}
};
