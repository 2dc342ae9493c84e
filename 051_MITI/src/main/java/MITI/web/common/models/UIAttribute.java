/*
 * Describes one attribute of an object block for display: its original and display names, type,
 * value, flags, and a lazily created list of the objects that use it. toString builds JSON from
 * the fields named in keys through AppHelper.createJson, and attributes sort by display name. Both
 * constructors start with the original name equal to the display name. The nested
 * UIAttributeUsageObject bases equality and hashing on objectId, and prints itself as a
 * single-quoted literal that adds node ids only when a source node is set.
 */
package MITI.web.common.models;

import MITI.web.common.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Properties of a single attribute for an object block
 */
public class UIAttribute implements Comparable<UIAttribute>
{
	public static String[] keys = { "prop_oname", "prop_dname", "prop_type", "prop_mitiType", "prop_value", "prop_possibilities", "prop_custom", "prop_editable", "prop_hidden", "prop_pos", "prop_usage", "prop_extra_info", "prop_systemType" };	
	
	public String prop_oname; //unchangeable name of the attribute
	public String prop_dname; //display name of the attribute
	public int prop_mitiType;
	public int prop_systemType;
	public String prop_type; //type of the attribute (str, int, boolean, float, date, object, ...)
	public String prop_value;  //attribute's value
	public String prop_possibilities; //attribute's possible values
	public boolean prop_custom; //custom or system attribute
	public boolean prop_editable;
	public boolean prop_hidden = false;
	public int prop_pos; 	
	public String prop_extra_info; //name for cross reference attributes 
	public ArrayList<UIAttributeUsageObject> prop_usage = null; //objects this attribute is used by
	
	public UIAttribute(String dname)
	{
		this.prop_dname = dname;
		this.prop_oname = dname;
	}
	
	public UIAttribute(String dname, String value, String type, int mitiType, boolean custom, boolean edit)
	{
		this.prop_dname = dname;
		this.prop_oname = dname; //oname is unchangeable name if the dname is changed
		this.prop_type = type;
		this.prop_value = value;
		this.prop_custom = custom;
		this.prop_editable = edit;
		this.prop_mitiType = mitiType;
	}
	
	@Override
	public String toString()
	{
		return AppHelper.createJson(this, UIAttribute.keys);
	}
	
	public int compareTo(UIAttribute o) 
	{
		// Case-sensitive order by display name; prop_dname must not be null on either side.
		return this.prop_dname.compareTo(o.prop_dname);
	}
	
	public void addUsageObject(UIAttributeUsageObject uao)
	{
		// The list stays null until the first usage is added, so an attribute with no usages
		// returns null from getUsageObjects, not an empty list.
		if( prop_usage == null )
		{
			prop_usage = new ArrayList<UIAttributeUsageObject>();
		}
		
		prop_usage.add(uao);
	}
	
	public List<UIAttributeUsageObject> getUsageObjects()
	{
		// Returns the stored list itself, so changes the caller makes to it change this attribute.
		return this.prop_usage;
	}
	
	/**
	 * Attribute usage object properties for UI rendering
	 */
	public static class UIAttributeUsageObject
	{
		public String objectName = null;
		public String objectType = null;
		public String objectId = null;			
		public String srcNodeId = null;
		public String destNodeId = null;
		
		public UIAttributeUsageObject(String id, String type, String name)
		{
			this.objectName = name;
			this.objectType = type;
			this.objectId = id;
		}
		
		public UIAttributeUsageObject(String id, String type, String name, String srcNodeId, String destNodeId)
		{
			this.objectName = name;
			this.objectType = type;
			this.objectId = id;
			this.srcNodeId = srcNodeId;
			this.destNodeId = destNodeId;
		}
		
		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("{");
			// Only objectName has its single quotes escaped; type and id print as they are, and a
			// null one prints as the text null.
			sb.append("objectName").append(":'").append(objectName != null ? objectName.replace("'","\\'") : "''").append("',");
			sb.append("objectType").append(":'").append(objectType).append("',");
			sb.append("objectId").append(":'").append(objectId).append("'");
			// destNodeId is printed only when srcNodeId is non-null, even if destNodeId itself is
			// null.
			if( srcNodeId != null )
			{
				sb.append(",");	
				sb.append("srcNodeId").append(":'").append(srcNodeId).append("',");
				sb.append("destNodeId").append(":'").append(destNodeId).append("'");				
			}
			sb.append("}");
			return sb.toString();
		}
		
		@Override
		public int hashCode() {			
			// Hashes objectId alone, matching the fields equals compares.
			return this.objectId.hashCode();
		}

		@Override
		public boolean equals(Object obj) 
		{
			if (this == obj)
			{
				return true;
			}
			
			if (obj == null)
			{
				return false;
			}
			
			if (getClass() != obj.getClass())
			{
				return false;
			}
			
			UIAttributeUsageObject other = (UIAttributeUsageObject)obj;
			
			// Two usage objects are equal when both ids are null or the ids are equal; names,
			// types and node ids are ignored.
			if (this.objectId == null) 
			{
				if (other.objectId != null)
				{
					return false; 
				}
			} 
			else if (!this.objectId.equals(other.objectId))
			{
				return false;
			}
			
			return true;
		}

		public String getSrcNodeId() {
			return srcNodeId;
		}

		public void setSrcNodeId(String srcNodeId) {
			this.srcNodeId = srcNodeId;
		}

		public String getDestNodeId() {
			return destNodeId;
		}

		public void setDestNodeId(String destNodeId) {
			this.destNodeId = destNodeId;
		}				
	}
}
