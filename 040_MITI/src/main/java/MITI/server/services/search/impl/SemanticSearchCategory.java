/*
 * Maps the category words used in "<word> in <category>" queries to lists of entity type codes.
 * Each constant lists one or more aliases, and a static block loads all of them into a
 * case-insensitive map. The alternation pattern built from that map's keys is what SearchParser
 * embeds in its regex, so every word the pattern accepts also resolves in getEntityTypes.
 * REPORTING and BO carry the same code list.
 */
package MITI.server.services.search.impl;

import MITI.util.StringUtil;

import java.util.TreeMap;

public enum SemanticSearchCategory {

	GLOSSARY(new String[] { "glossary", "glossaries" }, new int[] { 2000001, 2000002, 2000003 }),
	DATABASE(new String[] { "database", "databases", "db" }, new int[] { 166000002, 166000003, 166000012, 166000016, 166000018, 166000019, 166000028, 305000003, 305000008,
			305000020, 305000021, 305000026, 305000029, 305000030 }),
	DATA_MODELING(new String[] { "modeling", "data modeling" }, new int[] { 276000001, 276000002, 276000003, 276000004, 276000005, 276000006, 276000007, 276000008, 276000012,
			276000013, 276000014, 276000015, 276000016, 276000017, 276000018, 305000003, 305000008, 305000009,
			305000016, 305000020, 305000024, 305000026, 305000029, 305000030, 305000039, 331000001, 331000003,
			331000004, 331000006, 331000007, 331000008, 331000009 }),
	OBI(new String[] { "obi" }, new int[] { 162000004, 162000009, 162000007, 163000037, 165000036, 165000039, 165000041, 165000053, 272000001 }),
	REPORTING(new String[] { "reporting" }, new int[] { 116000027, 116000015, 116000012, 116000013, 116000021, 117000046, 119000008, 120000003, 121000011,
			122000013 }),
	TABLEAU(new String[] { "tableau" }, new int[] { 277000002, 277000005, 277000006, 277000008, 277000014, 277000015 }),
	BO(new String[] { "bo" }, new int[] { 116000027, 116000015, 116000012, 116000013, 116000021, 117000046, 119000008, 120000003, 121000011,
			122000013 }),
	COGNOS(new String[] { "cognos" }, new int[] { 110000044, 111000003, 111000004, 111000005, 111000011, 111000012, 111000014, 111000015, 111000016,
			111000017, 111000018, 111000020, 111000022, 111000023, 111000024, 111000025, 111000026, 111000027,
			111000030, 113000007, 114000001, 114000005, 114000009, 114000010, 114000012, 114000014, 115000044 });

	private String[] names;

	private int[] entityTypes;

	SemanticSearchCategory(String[] names, int[] entityTypes) {
		this.names = names;
		this.entityTypes = entityTypes;
	}

	/**
	 * Case-insensitive ordering lets a captured "Glossaries" or "DB" resolve against lower-case
	 * keys; an alias repeated across constants would keep the later constant.
	 */
	private static final TreeMap<String, SemanticSearchCategory> categories;

	static {
		categories = new TreeMap<String, SemanticSearchCategory>(String.CASE_INSENSITIVE_ORDER);
		for (SemanticSearchCategory category : SemanticSearchCategory.values()) {
			for (String name : category.names) {
				categories.put(name, category);
			}
		}
	}

	/**
	 * Declared after the static block because static initializers run in textual order; placed
	 * earlier, it would read categories while it is still null.
	 */
	private final static String pattern = "(" + StringUtil.join(categories.keySet(), "|") + ")";

	public static String getPattern() {
		return pattern;
	}

	/**
	 * Returns the constant's own array, or null for a name not in the map.
	 */
	public static int[] getEntityTypes(String category) {
		SemanticSearchCategory value = SemanticSearchCategory.categories.get(category);
		if (value != null) {
			return value.entityTypes;
		}
		return null;
	}
}
