/*
 * Maps type words, singular or plural, to lists of entity type codes for the "<word> <type>" and
 * "<type> with <word>" query forms. A static block puts both forms of each constant into a
 * case-insensitive map, and the alternation pattern is built from its keys. Two-word forms such as
 * "data model" therefore become literal alternatives with exactly one space. getEntityTypes
 * returns the constant's own array, or null for an unknown word.
 */
package MITI.server.services.search.impl;

import MITI.util.StringUtil;

import java.util.TreeMap;

public enum SemanticSearchType {

	ATTRIBUTE("attribute", "attributes", new int[] { 166000002, 166000019, 166000028, 166000056, 276000001, 276000003, 305000003, 305000020, 305000030,
			333000010, 376000001, 376000008 }),
	FIELD("field", "fields", new int[] { 333000010, 376000001, 376000008 }),
	TABLE("table", "tables", new int[] { 166000016, 166000018, 276000013, 276000014, 305000026, 305000029 }),
	COLUMN("column", "columns", new int[] { 166000002, 166000019, 166000028, 166000056, 276000002, 276000003, 305000003, 305000020, 305000030 }),
	FILE("file", "files", new int[] { 333000002, 376000002, 376000013, 376000014, 376000015, 376000016, 376000017, 376000018, 376000019,
			376000020, 376000021, 376000026 }),
	REPORT("report", "reports", new int[] { 277000006, 277000008, 277000005, 110000044, 115000044, 163000037, 272000001 }),
	TERM("term", "terms", new int[] { 2000003 }),
	DATABASE("database", "databases", new int[] { 166000003, 305000008 }),
	MODEL("model", "models", new int[] { 276000004, 305000008, 331000006 }),
	// same as model
	DATA_MODEL("data model", "data models", new int[] { 276000004, 305000008, 331000006 }),

	DATASET("dataset", "datasets", new int[] { 166000016, 166000018, 276000013, 276000014, 305000026, 305000029, 333000002, 376000002, 376000005,
			376000013, 376000014, 376000015, 376000016, 376000018, 376000019, 376000020, 376000021, 376000026 }),
	ENTITY("entity", "entities", new int[] { 276000007, 276000014 });

	private String name;

	private String plural;

	private int[] entityTypes;

	SemanticSearchType(String name, String plural, int[] entityTypes) {
		this.name = name;
		this.plural = plural;
		this.entityTypes = entityTypes;
	}

	/**
	 * Case-insensitive ordering lets a captured "Tables" find TABLE.
	 */
	private static final TreeMap<String, SemanticSearchType> types;

	static {
		types = new TreeMap<String, SemanticSearchType>(String.CASE_INSENSITIVE_ORDER);
		for (SemanticSearchType type : SemanticSearchType.values()) {
			types.put(type.name, type);
			types.put(type.plural, type);
		}
	}

	/**
	 * Must stay below the static block, since static initializers run in order and types is null
	 * before that block runs.
	 */
	private final static String pattern = "(" + StringUtil.join(types.keySet(), "|") + ")";

	public static String getPattern() {
		return pattern;
	}

	/**
	 * Looks up the whole key ignoring case, so "columns" and "COLUMN" both give COLUMN's array.
	 */
	public static int[] getEntityTypes(String type) {
		SemanticSearchType value = SemanticSearchType.types.get(type);
		if (value != null) {
			return value.entityTypes;
		}
		return null;
	}
}
