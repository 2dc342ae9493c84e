/*
 * Command-line tool that reads an XML file of semantic type definitions and publishes them under
 * the data directory's dataquality folder. The output is a category index, a dictionary index and
 * a regex classifier JSON file. Everything is written first into a sibling _tmp directory, which
 * then replaces the live folder. Composite categories are written in a second pass so their
 * children can be resolved by name.
 */
package MITI.semantictypes;

import MITI.MIRException;
import MITI.bridges.mimb.MIRSetup;
import MITI.util.cmd.CommandLineOption;
import MITI.util.cmd.CommandLineParser;
import MITI.util.cmd.MandatoryOption;
import MITI.util.cmd.Option;
import MITI.util.cmd.TypedOption;
import MITI.util.file.FileUtil;

import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.analysis.util.CharArraySet;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.Version;
import org.talend.dataquality.semantic.api.DictionaryUtils;
import org.talend.dataquality.semantic.model.CategoryType;
import org.talend.dataquality.semantic.model.DQCategory;
import org.talend.dataquality.semantic.model.ValidationMode;

public class SemanticTypesExport {

	/**
	 * These paths are appended to the temporary root; on a Unix-like system a root of
	 * /data/dataquality_tmp gives /data/dataquality_tmp/shared/prod/metadata for categories.
	 */
	private static final String context = File.separator + "shared" + File.separator + "prod";
	private static final String categories = context + File.separator + "metadata";
	private static final String dictionaries = context + File.separator + "dictionary";
	private static final String regexDir = context + File.separator + "regex";
	private static final String regex = File.separator + "categorizer.json";

	/**
	 * The single required option names the XML input file.
	 */
	private static Option optSTypes = new MandatoryOption(new String[] { "-s", "--stypes" }, "semantic types to export", TypedOption.Type.FILE);

	private static CommandLineOption[] options = new CommandLineOption[] {
			optSTypes
	};

	public static void main(String[] args) throws MIRException {

		CommandLineParser.process(args, 0, options);

		MIRSetup setup = MIRSetup.getDefault();
		String exportPath = setup.getDataDirectory() + File.separator + "dataquality";

		StringBuilder builder = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(optSTypes.getFileValue()), "UTF-8"))) {
			String line;
			// Lines are joined without separators, so line breaks in the input disappear and text
			// split across lines runs together.
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		}
		List<SemanticType> types = new LinkedList<SemanticType>();
		types.addAll(SemanticType.fromXml(builder.toString()));
		try {
			write(exportPath, types);
		} catch (URISyntaxException | IOException e) {
			throw new MIRException(e.getMessage(), e);
		}

	}

	public static boolean write(String path, List<SemanticType> types) throws URISyntaxException, IOException {
		// The temporary tree is filled completely before publishIndexes swaps it in, so an
		// exception while writing leaves the current folder untouched.
		File temp = extractIndexes(path);

		writeSemanticTypes(temp, types);
		publishIndexes(temp, path);

		return false;

	}

	@SuppressWarnings("resource")
	private static void writeSemanticTypes(File temp, List<SemanticType> types) throws IOException {
		List<SemanticType> enums = new LinkedList<SemanticType>();
		List<SemanticType> regexes = new LinkedList<SemanticType>();
		List<SemanticType> composites = new LinkedList<SemanticType>();
		Map<String, DQCategory> categoryMap = new HashMap<>();
		try (FSDirectory directory = FSDirectory.open(new File(temp + categories))) {
			try (IndexWriter writer = new IndexWriter(directory, new IndexWriterConfig(Version.LATEST, new StandardAnalyzer(CharArraySet.EMPTY_SET)))) {
				for (SemanticType type : types) {
					// Every type gets a category and a map entry before its kind is checked. Types
					// skipped below, such as a REGEXP without an expression or an ENUM without
					// values, can therefore still become composite children, though they get no
					// document of their own.
					DQCategory category = new DQCategory(type.name);
					// A repeated name replaces the earlier map entry, so composites see the last
					// definition with that name.
					categoryMap.put(type.name, category);
					category.setName(type.name);
					category.setLabel(type.name);
					category.setCreator("MITI");
					category.setDescription(type.description);
					category.setCompleteness(false);
					category.setValidationMode(ValidationMode.EXACT_IGNORE_CASE_AND_ACCENT);
					// Set category type and collect extra type specific data
					if (type.dataType.equals(SemanticType.REGEXP)) {
						if (type.regularExpression == null || type.regularExpression.isEmpty()) {
							continue;
						}
						category.setType(CategoryType.REGEX);
						regexes.add(type);
					} else if (type.dataType.equals(SemanticType.ENUM)) {
						if (type.possibleValues.isEmpty()) {
							continue;
						}
						category.setType(CategoryType.DICT);
						enums.add(type);
					}
					// Composites are held back so that children defined later in the input are
					// already in the map when the second pass runs.
					if (type.dataType.equals(SemanticType.COMPOSITE)) {
						category.setType(CategoryType.COMPOUND);
						composites.add(type);
						continue;
					}
					writer.addDocument(DictionaryUtils.categoryToDocument(category));
				}
				// Child names with no matching type are dropped; a composite listing A and Z,
				// where only A is defined, ends up with one child.
				for (SemanticType type : composites) {
					DQCategory category = categoryMap.get(type.name);
					List<DQCategory> children = new LinkedList<DQCategory>();
					for (String ref : type.possibleValues) {
						DQCategory dq = categoryMap.get(ref);
						if (dq != null) {
							children.add(dq);
						}
					}
					category.setChildren(children);
					writer.addDocument(DictionaryUtils.categoryToDocument(category));
				}
				writer.commit();
			}
		}
		try (FSDirectory directory = FSDirectory.open(new File(temp + dictionaries))) {
			try (IndexWriter writer = new IndexWriter(directory, new IndexWriterConfig(Version.LATEST, new StandardAnalyzer(CharArraySet.EMPTY_SET)))) {
				for (SemanticType type : enums) {
					// Each ENUM becomes one dictionary document; the LinkedHashSet drops repeated
					// values and keeps first-seen order.
					writer.addDocument(DictionaryUtils.generateDocument("", type.name, "", new LinkedHashSet<String>(type.possibleValues)));
				}
				writer.commit();
			}
		}
		File fregex = new File(temp + regexDir + regex);
		// Creates the regex directory chain before the generator opens the file.
		fregex.getParentFile().mkdirs();
		// Writes an object whose classifiers array holds one entry per REGEXP type that has an
		// expression, using the type name as name, id and label.
		try (JsonGenerator json = new JsonFactory().createGenerator(fregex, JsonEncoding.UTF8)) {
			json.writeStartObject();
			json.writeArrayFieldStart("classifiers");
			for (SemanticType type : regexes) {
				json.writeStartObject();
				json.writeNullField("filter");
				json.writeStringField("mainCategory", "AlphaNumeric");
				json.writeStringField("name", type.name);
				json.writeObjectFieldStart("validator");
				json.writeStringField("patternString", type.regularExpression);
				json.writeNullField("subValidatorClassName");
				json.writeEndObject();
				json.writeStringField("description", type.description);
				json.writeStringField("id", type.name);
				json.writeStringField("label", type.name);
				json.writeEndObject();
			}
			json.writeEndArray();
			json.writeEndObject();
		}
	}

	private static File extractIndexes(String rootPath) throws URISyntaxException, IOException, FileNotFoundException {
		// Any leftover _tmp directory from an earlier run is removed so the build starts from an
		// empty folder.
		File output = new File(rootPath + "_tmp");
		if (output.exists()) {
			FileUtil.delete(output);
		}
		output.mkdirs();
		return output;
	}

	private static void publishIndexes(File temp, String rootPath) {
		File root = new File(rootPath);
		// The swap runs in this order: clear any stale __tmp, move the live folder aside, move the
		// new tree into its place, then delete the old one.
		File oldRoot = new File(rootPath + "__tmp");
		if (oldRoot.exists()) {
			FileUtil.delete(oldRoot);
		}
		FileUtil.move(root, oldRoot);
		FileUtil.move(temp, root);
		FileUtil.delete(oldRoot);
	}

}
