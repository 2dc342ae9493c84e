/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.semantic.snapshot;

import MITI.bridges.mimb.MIRSetup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.store.FSDirectory;
import org.talend.dataquality.semantic.api.DictionaryUtils;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * The snapshot of the semantic categories the semantic types export wrote in the data folder
 * (dataquality/shared/prod: the metadata and dictionary indexes and regex/categorizer.json); an
 * empty snapshot when there are none.
 */
public class StandardDictionarySnapshotProvider {

	public DictionarySnapshot get() {
		DictionarySnapshot snapshot = new DictionarySnapshot();
		File prod = new File(MIRSetup.getDefault().getDataDirectory(), "dataquality" + File.separator + "shared" + File.separator + "prod");
		try {
			for (Document document : read(new File(prod, "metadata"))) {
				String[] childIds = document.getValues(DictionaryUtils.FIELD_CHILD);
				if (childIds.length > 0) {
					List<String> children = new ArrayList<>();
					for (String child : childIds) {
						children.add(child);
					}
					snapshot.addChildren(document.get(DictionaryUtils.FIELD_NAME), children);
				}
			}
			for (Document document : read(new File(prod, "dictionary"))) {
				for (String value : document.getValues(DictionaryUtils.FIELD_VALUE)) {
					snapshot.addValue(document.get(DictionaryUtils.FIELD_CATEGORY), value);
				}
			}
			File regex = new File(prod, "regex" + File.separator + "categorizer.json");
			if (regex.isFile()) {
				readPatterns(regex, snapshot);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		return snapshot;
	}

	private static List<Document> read(File folder) throws IOException {
		List<Document> documents = new ArrayList<>();
		if (!new File(folder, "segments.gen").isFile()) {
			return documents;
		}
		try (FSDirectory directory = FSDirectory.open(folder); DirectoryReader reader = DirectoryReader.open(directory)) {
			for (int i = 0; i < reader.maxDoc(); i++) {
				documents.add(reader.document(i));
			}
		}
		return documents;
	}

	/** The name and patternString of each classifier of the file. */
	private static void readPatterns(File file, DictionarySnapshot snapshot) throws IOException {
		try (JsonParser parser = new JsonFactory().createParser(file)) {
			String name = null;
			String pattern = null;
			int depth = 0;
			for (JsonToken token = parser.nextToken(); token != null; token = parser.nextToken()) {
				if (token == JsonToken.START_OBJECT) {
					depth++;
				} else if (token == JsonToken.END_OBJECT) {
					if (--depth == 1 && name != null && pattern != null) {
						snapshot.addPattern(name, pattern);
					}
					if (depth == 1) {
						name = null;
						pattern = null;
					}
				} else if (token == JsonToken.VALUE_STRING && "name".equals(parser.getCurrentName()) && depth == 2) {
					name = parser.getText();
				} else if (token == JsonToken.VALUE_STRING && "patternString".equals(parser.getCurrentName())) {
					pattern = parser.getText();
				}
			}
		}
	}
}
