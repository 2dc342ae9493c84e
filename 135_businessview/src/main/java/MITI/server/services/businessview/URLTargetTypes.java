/*
 * Holds the four URL target type names as string constants and hands them out together as a list
 * of valid values.
 */
package MITI.server.services.businessview;

import java.util.ArrayList;
import java.util.List;

/**
 * List of valid URL Target Type values.
 * 
 * 
 */
public class URLTargetTypes
{
	public static final String NEW_WINDOW ="NewWindow";
	public static final String SAME_WINDOW = "SameWindow";
	public static final String POPUP = "Popup";
	public static final String INLINE = "Inline";
  
	/**
	 * Builds a fresh list on every call, so a caller can change it without affecting others.
	 */
	public static List<String> getValidTypes () {
		List<String> list = new ArrayList<String>();
		list.add(NEW_WINDOW);
		list.add(SAME_WINDOW);
		list.add(POPUP);
		list.add(INLINE);
		
		return list;
	}
}
