/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.semantic.snapshot;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The semantic categories known at one time: the values of the dictionary categories, the
 * patterns of the regular expression categories and the children of the compound ones, by name.
 */
public class DictionarySnapshot {

	private final Map<String, Set<String>> dictionaries = new HashMap<>();
	private final Map<String, Pattern> patterns = new HashMap<>();
	private final Map<String, List<String>> children = new HashMap<>();

	void addValue(String category, String value) {
		dictionaries.computeIfAbsent(category, c -> new HashSet<>()).add(normalize(value));
	}

	void addPattern(String category, String pattern) {
		patterns.put(category, Pattern.compile(pattern));
	}

	void addChildren(String category, List<String> childCategories) {
		children.put(category, childCategories);
	}

	/** True when the category is known. */
	public boolean isKnown(String category) {
		return dictionaries.containsKey(category) || patterns.containsKey(category) || children.containsKey(category);
	}

	/** True when the value belongs to the category (or to one of its children). */
	public boolean isValid(String category, String value) {
		Set<String> values = dictionaries.get(category);
		if (values != null && values.contains(normalize(value))) {
			return true;
		}
		Pattern pattern = patterns.get(category);
		if (pattern != null && pattern.matcher(value).matches()) {
			return true;
		}
		for (String child : children.getOrDefault(category, List.of())) {
			if (!child.equals(category) && isValid(child, value)) {
				return true;
			}
		}
		return false;
	}

	/** The value without case nor accents. */
	private static String normalize(String value) {
		return Normalizer.normalize(value.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}
}
