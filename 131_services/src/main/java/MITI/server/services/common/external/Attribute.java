/*
 * Holds one attribute value as a string, tagged with an AttributeType and an optional display
 * position. Multi-valued content is packed into that single string. Helpers read the string back
 * as boolean, date or int, and parse failures fall back to false or 0. Two static comparators sort
 * attribute lists: one by position, with unpositioned entries last, and one by the type's system
 * type code.
 */
package MITI.server.services.common.external;

import MITI.util.DateUtil;
import MITI.util.StringUtil;

import java.util.Comparator;
import java.util.Date;

public class Attribute 
{
	private AttributeType type;
	private String value = "";
	private int position;

	public Attribute()
	{}
	
	/**
	 * The bare id is wrapped in a new AttributeType with system type 0 and no display name; the
	 * value is stored without the null-to-empty mapping that setValue applies.
	 */
	public Attribute(int type, String value)
	{
		this.type = new AttributeType(type);
		this.value = value;
	}
	
	public Attribute(AttributeType type, String value)
	{
		this.type = type;
		this.value = value;
	}
	
	public AttributeType getType()
	{
		return this.type;
	}
	
	public void setType(AttributeType type)
	{
		this.type = type;
	}
	
	public String getValue() 
	{
		return value;
	}
	
	// Multiple values are stored joined by the Unicode line separator
	public String [] getValues()
	{
		return value.split("\u2028");
	}
	
	public void setValue(String value) 
	{
		this.value = (value == null) ? "" : value;
	}
	
	public void setValues(String [] values)
	{
		this.value = StringUtil.join(values, "\u2028");
	}
	
	public int getPosition()
	{
		return this.position;
	}
	
	public void setPosition(int position)
	{
		this.position = position;
	}
	
	public boolean toBoolean()
	{
		boolean result = false;
		try 
		{
			// parseBoolean never throws; it returns true only for "true" in any letter case, and
			// false for any other text, including null.
			result = Boolean.parseBoolean(this.value);
		}
		catch (NumberFormatException e)
		{}
		return result;
	}
	
	@SuppressWarnings("deprecation")
	public Date toDate()
	{
		return DateUtil.parseSimpleDate(this.value, true);
	}
	
	public int toInt()
	{
		int result = 0;
		try 
		{
			// Non-numeric text or text outside the int range leaves result at 0, so a stored "0"
			// and unparsable text both read as 0.
			result = Integer.parseInt(this.value);
		}
		catch (NumberFormatException e)
		{}
		return result;
	}
	
	public String toString()
	{
		// Combines AttributeType.toString with the value, e.g. id 7, name Description and value
		// abc give "7:Description=abc".
		return this.type.toString() + "=" + value;
	}
	
	/**
	 * Non-negative positions come first in ascending order, and negative positions sort after
	 * them, ordered by type display name. E.g. entries with positions 2, -1 (Zeta), 0 and -1
	 * (Alpha) sort as 0, 2, Alpha, Zeta.
	 */
	public static final Comparator<Attribute> ByPosition = new Comparator<Attribute>() 
	{
		public int compare(Attribute attrA, Attribute attrB) 
		{
	        if (attrA.getPosition() < 0) 
	        {
	          if (attrB.getPosition() < 0) 
	          {
	            return attrA.getType().getDisplayName().compareTo(attrB.getType().getDisplayName());
	          } else 
	          {
	            return 1;
	          }
	        } else 
	        {
	          if (attrB.getPosition() < 0) 
	          {
	            return -1;
	          } else 
	          {
	            return attrA.getPosition() - attrB.getPosition();
	          }
	        }
	    }
		
	};
	
	public static final Comparator<Attribute> ByType = new Comparator<Attribute>() 
	{
		public int compare(Attribute attrA, Attribute attrB) 
		{
	        int sysTypeA = attrA.getType().getSystemType();
	        int sysTypeB = attrB.getType().getSystemType();

	        // Custom attributes go last, with user defined properties just before them, each group
	        // ordered by display name. E.g. system types NAME(1), UDP(3), CUSTOM_ATTRIBUTE(14),
	        // LABEL(-3) and DESCRIPTION(7) sort as NAME, DESCRIPTION, LABEL, UDP,
	        // CUSTOM_ATTRIBUTE.
	        if ((sysTypeA == AttributeType.CUSTOM_ATTRIBUTE) || (sysTypeA == AttributeType.UDP)
	          || (sysTypeB == AttributeType.CUSTOM_ATTRIBUTE) || (sysTypeB == AttributeType.UDP)) {
	          if (sysTypeA == sysTypeB) {
	            return attrA.getType().getDisplayName().compareTo(attrB.getType().getDisplayName());
	          } else if ((sysTypeA == AttributeType.CUSTOM_ATTRIBUTE) ||
	            ((sysTypeA == AttributeType.UDP) && (sysTypeB != AttributeType.CUSTOM_ATTRIBUTE)))
	          {
	            return 1;
	          } else {
	            return -1;
	          }
	        }

	        // Outside those two groups, positive system types come first in numeric order. Codes
	        // of zero or below follow them, ordered by type id instead.
	        if (sysTypeA > 0) {
	          if (sysTypeB > 0) {
	            return sysTypeA - sysTypeB;
	          } else {
	            return -1;
	          }
	        } else if (sysTypeB > 0) {
	          return 1;
	        } else {
	          return attrA.getType().getId() - attrB.getType().getId();
	        }
	      }
		
	};
	
}
