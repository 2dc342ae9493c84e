/*
 * Holds a set of naming rules that is also an ObjectIdentifier: a category reference, a capitalize
 * flag that starts true, ordered prefix and suffix lists, and commonPrefix and supervisedLearning
 * flags that start false. The copy constructor and set(...) copy every rule from another instance.
 * The static toList and toString convert between comma-separated text and string arrays, so the
 * prefix and suffix lists can be stored as a single string.
 */
package MITI.server.services.documenter;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;

public class NamingStandards extends ObjectIdentifier {
	private ObjectIdentifier category;
	private boolean capitalize = true;
	private ArrayList<String> prefixes = new ArrayList<String>();
	private ArrayList<String> suffixes = new ArrayList<String>();
	private boolean commonPrefix = false;
	private boolean supervisedLearning = false;
	
	public NamingStandards() {
		super();
	}
	public NamingStandards(ObjectIdentifier core) {
		super(core);
	}
	/**
	 * super(source) copies the identifier part, and set(source) then copies the rules, so both
	 * steps are needed for a full copy.
	 */
	public NamingStandards(NamingStandards source) {
		super(source);
		set(source);
	}
	
	/**
	 * Clearing and refilling keeps this object's own list instances rather than adopting the
	 * source's lists, while the category reference is shared. Duplicates and their order are kept.
	 */
	public void set(NamingStandards source) {
		this.category = source.category;
		this.capitalize = source.capitalize;
		this.prefixes.clear();
		this.prefixes.addAll(source.prefixes);
		this.suffixes.clear();
		this.suffixes.addAll(source.suffixes);
		this.commonPrefix = source.commonPrefix;
		this.supervisedLearning = source.supervisedLearning;
	}
	
	public ObjectIdentifier getCategory() {
		return category;
	}
	public void setCategory(ObjectIdentifier category) {
		this.category = category;
	}
	public boolean isCapitalize() {
		return capitalize;
	}
	public void setCapitalize(boolean capitalize) {
		this.capitalize = capitalize;
	}
	/**
	 * Builds a fresh array on each call, so changing the returned array does not alter the stored
	 * prefixes.
	 */
	public String[] getPrefixes() {
		return prefixes.toArray(new String[prefixes.size()]);
	}
	/**
	 * A null argument clears the list. Null elements and duplicates are kept in the given order.
	 */
	public void setPrefixes(String[] standards) {
		prefixes.clear();
		if (standards != null) {
			for (String prefix : standards) {
				addPrefix(prefix);
			}
		}
	}
	public void addPrefix(String standard) {
		prefixes.add(standard);
	}
	public String[] getSuffixes() {
		return suffixes.toArray(new String[suffixes.size()]);
	}
	public void setSuffixes(String[] standards) {
		suffixes.clear();
		if (standards != null) {
			for (String suffix : standards) {
				addSuffix(suffix);
			}
		}
	}
	public void addSuffix(String standard) {
		suffixes.add(standard);
	}
	public boolean isCommonPrefix() {
		return commonPrefix;
	}
	public void setCommonPrefix(boolean commonPrefix) {
		this.commonPrefix = commonPrefix;
	}
	public boolean isSupervisedLearning() {
		return supervisedLearning;
	}
	public void setSupervisedLearning(boolean supervisedLearning) {
		this.supervisedLearning = supervisedLearning;
	}

	
	
	/**
	 * Splits on commas, trims each piece and drops blank ones. For example, " a, ,b " gives
	 * ["a","b"], and null or "" gives an empty array.
	 */
	public final static String[] toList(String text) {
		ArrayList<String> list = new ArrayList<String>();
		if (text != null) {
			for (String segment : text.split(",")) {
				if (!segment.trim().isEmpty()) {
					list.add(segment.trim());
				}
			}
		}
		return list.toArray(new String[list.size()]);
	}
	
	
	
	/**
	 * Joins the values with bare commas, giving "" for null or empty input. Because of that,
	 * toString(toList(" a, ,b ")) yields "a,b". A value that itself contains a comma would split
	 * into two when read back through toList.
	 */
	public final static String toString(String[] values) {
		StringBuffer text = new StringBuffer();
		if (values != null) {
			for (String value : values) {
				if (text.length() > 0) {
					text.append(",");
				}
				text.append(value);
			}
		}
		return text.toString();
	}
}
