/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.semantic.api;

import java.util.Set;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StringField;
import org.talend.dataquality.semantic.model.DQCategory;

/**
 * The index documents of the semantic categories (one a category, in the metadata index) and of
 * the values of dictionary categories (one a category, in the dictionary index).
 */
public class DictionaryUtils {

	public static final String FIELD_ID = "id";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_LABEL = "label";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_CREATOR = "creator";
	public static final String FIELD_COMPLETENESS = "completeness";
	public static final String FIELD_VALIDATION_MODE = "validationMode";
	public static final String FIELD_CHILD = "child";
	public static final String FIELD_DOCUMENT_ID = "docId";
	public static final String FIELD_CATEGORY = "category";
	public static final String FIELD_CATEGORY_ID = "categoryId";
	public static final String FIELD_VALUE = "value";

	private DictionaryUtils() {
	}

	/** The document of the category, its children given by their ids. */
	public static Document categoryToDocument(DQCategory category) {
		Document document = new Document();
		add(document, FIELD_ID, category.getId());
		add(document, FIELD_NAME, category.getName());
		add(document, FIELD_LABEL, category.getLabel());
		add(document, FIELD_TYPE, category.getType() == null ? null : category.getType().name());
		add(document, FIELD_DESCRIPTION, category.getDescription());
		add(document, FIELD_CREATOR, category.getCreator());
		add(document, FIELD_COMPLETENESS, category.getCompleteness() == null ? null : category.getCompleteness().toString());
		add(document, FIELD_VALIDATION_MODE, category.getValidationMode() == null ? null : category.getValidationMode().name());
		if (category.getChildren() != null) {
			for (DQCategory child : category.getChildren()) {
				add(document, FIELD_CHILD, child.getId());
			}
		}
		return document;
	}

	/** The document of the values of a dictionary category. */
	public static Document generateDocument(String documentId, String category, String categoryId, Set<String> values) {
		Document document = new Document();
		add(document, FIELD_DOCUMENT_ID, documentId);
		add(document, FIELD_CATEGORY, category);
		add(document, FIELD_CATEGORY_ID, categoryId);
		for (String value : values) {
			add(document, FIELD_VALUE, value);
		}
		return document;
	}

	private static void add(Document document, String field, String value) {
		if (value != null) {
			document.add(new StringField(field, value, Field.Store.YES));
		}
	}
}
