/*
 * Header holds the ordered columns of a search result header, each column carrying a name and
 * attribute types, plus a distinct flag that is only stored and read back. toString joins the
 * column names with ", ", and the system type of each column's first attribute type picks the
 * bracket style.
 */
package MITI.server.services.search;

import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;

import java.util.ArrayList;
import java.util.List;

public class Header {
	private List<HeaderColumn> columns;
	private boolean isDistinct;

	/**
	 * Keeps the caller's list itself, so later changes to that list show up in this header.
	 */
	public Header(List<HeaderColumn> columns) {
		this.columns = columns;
	}
	
	public Header(AttributeType[] properties) {
		columns = new ArrayList<HeaderColumn>();

		// A null or empty array still yields one column, for the NAME system attribute, so this
		// constructor never builds an empty header; two properties give two columns in array
		// order.
		if( properties == null || properties.length == 0 ) 
			columns.add(new HeaderColumn(AttributeSystemType.NAME.getDisplayName(), AttributeSystemType.NAME));
		else {
			for (AttributeType property : properties) {
				columns.add( new HeaderColumn(property.getDisplayName(), property) );
			}
		}
		
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		// A null or empty column list renders as an empty string.
		if( columns != null && columns.size() > 0 ) {
			int i = 0;
		
			for (HeaderColumn column : columns) {
				// A column without types adds no text but still gets a separator, so columns A, an
				// empty one and B render as "[A], , [B]".
				if( !column.getTypes().isEmpty() ) {
					AttributeType type = column.getTypes().iterator().next();
					
					// system types 14 and 3 get their own brackets
					if( type.getSystemType() == 14 )
						sb.append("{").append(column.getName()).append("}");
					else if( type.getSystemType() == 3 )
						sb.append("<").append(column.getName()).append(">");
					else
						sb.append("[").append(column.getName()).append("]");
				}
			
				if( i != columns.size() - 1 )
					sb.append(", ");
				i++;
			}
		}	
			
		return sb.toString();
	} 

	public List<HeaderColumn> getColumns() {
		return columns;
	}

	public boolean isDistinct() {
		return isDistinct;
	}

	public void setDistinct(boolean distinct) {
		isDistinct = distinct;
	}
}
