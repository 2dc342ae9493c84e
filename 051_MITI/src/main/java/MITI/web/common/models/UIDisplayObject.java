/*
 * Repository element as shown in a navigation tree, carrying ids, labels, icons, feature flags and
 * repository details as public fields, most of them named in keys. Equality and hashing use objId
 * alone. Ordering puts elements of two particular types ahead of the rest and otherwise sorts by
 * text, ignoring case.
 */
package MITI.web.common.models;

import MITI.sdk.MIRElementType;

/**
 * Repository element properties and navigation state for UI rendering
 */
public class UIDisplayObject implements Comparable<UIDisplayObject>
{
	public static String[] keys = {"objId", "objectId", "text", "mitiType", "leaf", 
		"instanceOf", "pDisplayName", "pIconName", "linkName", "iconName", "refPath", "refNode",
		"showLineage", "showContentLineage", "showSemanticDefinition", "showSemanticUsage", "showLineageOverview", "showDiagram",
		"nativeId", "elementType", "subsetable", "cName", "objectPath",
		"modelElementType", "nativeType", "isDeletable", "isImmutable",
		"multimodelVersionId", "modelId", "isGroup", "cType", "canView", "systemType", "isCommentable", "isLabelable", "entityType", "entityTypeDisplayName", "scope" };
	
	public String objId;
	public String objectId;
	public String text;
	public String mitiType;
	public String linkName;
	public boolean leaf;
	public String iconName = null;	
	public String refPath = null;
	public boolean refNode = false;
	public String scope;
	public boolean showLineage = false;
	public boolean showContentLineage = false;
	public boolean showSemanticDefinition = false;
	public boolean showSemanticUsage = false;
	public boolean showLineageOverview = false;
	public boolean showDiagram = false;
	public boolean isCommentable = true;
	public boolean isLabelable = true;
	public String pDisplayName = null;
	public String pIconName = null;
	
	//repository
	public String nativeId;
	public int elementType;
	public String objectPath;	
	public String modelElementType;
	public String nativeType;
	public boolean isImmutable;
	public String instanceOf;
	public String multimodelVersionId;
	public String modelId;
	public boolean isGroup;
	public String cType;
	public boolean canView;
	public int systemType;
	
	//export
	public boolean isLatest;
	public boolean isDeletable = false;
	
	public String entityType;
	public String entityTypeDisplayName;


	public int compareTo(UIDisplayObject o) 
	{
		return compareObj(o);
	}
	
	@Override
	public boolean equals(Object o)
	{
		// objId must be non-null; objects with the same objId are equal whatever else differs, and
		// hashCode agrees with this.
		UIDisplayObject test = (UIDisplayObject)o;
		return this.objId.equals(test.objId);
	}
	
	@Override
	public int hashCode()
	{
		return this.objId.hashCode();
	}

	/**
	 * Orders element type 195 first, then element type 205, otherwise by text
	 */
	public int compareObj(UIDisplayObject obj)
	{
		// Equal type strings go straight to the text order. Example: two elements of one type,
		// "Beta" and "alpha", put alpha first.
		if( this.mitiType.equals(obj.mitiType ) )
		{
			return this.text.compareToIgnoreCase( obj.text );
		}
		
		if( MIRElementType.parseString( this.mitiType ) == 195 )
		{
			return -1;
		}
		
		// The 195 tests run before the 205 tests so that 195 wins from either side: with this at
		// 205 and obj at 195, this test returns 1 before the 205 test could return -1.
		if( MIRElementType.parseString( obj.mitiType ) == 195 )
		{
			return 1;
		}
		
		if( MIRElementType.parseString( this.mitiType ) == 205 )
		{
			return -1;
		}
		
		if( MIRElementType.parseString( obj.mitiType ) == 205 )
		{
			return 1;
		}
		
		// Two different types that are neither 195 nor 205 are ordered by text alone, so their
		// types mix in the result.
		return this.text.compareToIgnoreCase( obj.text );
	}
}
