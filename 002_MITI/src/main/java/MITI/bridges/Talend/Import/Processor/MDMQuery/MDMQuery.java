/*
 * Parses a JSON query text into the entities named by its select clause and the fields it reads.
 * buildQuery parses the text, takes the "select" object and hands it to From.createFrom and
 * Fields.createFrom. Fields.parseField recurses through alias, distinct, min and max wrappers down
 * to a "field" path, which MDMField splits into name and parent. dump lists both, and main runs
 * this over every file in one directory.
 */
package MITI.bridges.Talend.Import.Processor.MDMQuery;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class MDMQuery {

	public static class MDMEntity {
		String name = null;

		public MDMEntity(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	public static class MDMField {
		String name = null;
		String parentName = null;
		boolean isDistinct = false;
		String alias = null;
		String path = null;

		/**
		 * Splits on '/' and keeps the last two segments: "Product/Family/Name" gives name Name and
		 * parent Family, while a path with no slash, such as "Id", leaves both null.
		 */
		public MDMField(String path) {
			String[] pathElements = path.split("/");
			if (pathElements.length > 1) {
				this.name = pathElements[pathElements.length - 1];
				this.parentName = pathElements[pathElements.length - 2];
			}
			this.path = path;
		}

		public String getName() {
			return name;
		}

		public String getParentName() {
			return parentName;
		}

		public String getAlias() {
			return alias == null ? name : alias;
		}

		public void setAlias(String alias) {
			this.alias = alias;
		}

		public String getPath() {
			return path;
		}

		public void setIsDistinct(boolean isDistinct) {
			this.isDistinct = isDistinct;
		}
	}

	public static class From {
		Map<String, MDMEntity> entities = new HashMap<>();

		private From() {

		}

		/**
		 * Each string in the "from" array becomes an entity keyed by its name, so a name listed
		 * twice yields one entry.
		 */
		public static From createFrom(JSONObject selectNode) {
			From result = new From();
			JSONArray fromNode = (JSONArray) selectNode.get("from");
			for (int i = 0; i < fromNode.size(); ++i) {
				String entityName = (String) fromNode.get(i);
				result.entities.put(entityName, new MDMEntity(entityName));
			}
			return result;
		}

		public MDMEntity getMDMEntity(String entityName) {
			return entities.get(entityName);
		}
	}

	public static class Fields {
		private Fields() {

		}

		/**
		 * MDMField has no equals, so two fields with the same path are kept as separate entries.
		 */
		Set<MDMField> fields = new HashSet<>();

		public static Fields createFrom(JSONObject selectNode) {
			Fields result = new Fields();
			JSONArray fields = (JSONArray) selectNode.get("fields");
			// A select without "fields" gives an empty set, and fields that parse to null are
			// dropped.
			if (fields != null) {
				for (int i = 0; i < fields.size(); ++i) {

					MDMField field = parseField((JSONObject) fields.get(i));
					if (field != null) {
						result.fields.add(field);
					}
				}
			}
			return result;
		}

		/**
		 * Walks the object's keys and returns the field found, or null if no handled key leads to
		 * a "field" path. JSONObject iterates in hash order, so when an object holds several of
		 * these keys the one visited last sets the result.
		 */
		public static MDMField parseField(JSONObject fieldNode) {
			MDMField result = null;
			for (Iterator entryI = fieldNode.entrySet().iterator(); entryI.hasNext();) {
				Map.Entry entry = (Map.Entry) entryI.next();
				if (entry != null) {
					String entryKey = (String) entry.getKey();
					Object node = entry.getValue();

					if (entryKey.equals("field")) {
						result = new MDMField((String) node);

					}
					// An alias element may carry a "name", a nested field, or both; the last name
					// seen is applied to the last nested field parsed, or to a field set earlier
					// from a "field" key. Example: [{"name":"n"},{"field":"A/B"}] gives field B of
					// parent A with alias n.
					if (entryKey.equals("alias")) {
						JSONArray object = (JSONArray) node;
						String alias = null;
						for (int j = 0; j < object.size(); j++) {
							JSONObject aliasNode = (JSONObject) object.get(j);
							if (aliasNode.containsKey("name")) {
								alias = (String) aliasNode.get("name");
							}

							if (aliasNode.containsKey("field")) {
								result = parseField(aliasNode);
							}
						}
						if (result != null) {
							result.setAlias(alias);
						}
					}
					// Distinct, min and max each wrap one field object, which is parsed
					// recursively and then flagged.
					if (entryKey.equals("distinct")) {
						result = parseField((JSONObject) node);
						if ((result != null)) {
							result.setIsDistinct(true);
						}
					}
					if (entryKey.equals("min") || entryKey.equals("max")) {
						result = parseField((JSONObject) node);
						if ((result != null)) {
							result.setIsDistinct(true);
						}
					}
				}
			}
			return result;
		}

		public Set<MDMField> getFields() {
			return fields;
		}
	}

	private From fromClause = null;
	private Fields fields = null;

	private MDMQuery() {

	}

	/**
	 * One numbered line per entity, a blank line, then one numbered line per field with its
	 * parent, each ending in CRLF; order follows the hash collections.
	 */
	public String dump() {
		StringBuilder sb = new StringBuilder();
		int index = 1;
		for (String entityName : fromClause.entities.keySet()) {
			sb.append(index++ + ". Entity - " + entityName);
			sb.append("\r\n");
		}

		index = 1;
		sb.append("\r\n");
		for (MDMField fieldName : this.fields.getFields()) {
			sb.append(index++ + ". FieldParentEntity - " + fieldName.getParentName() + " FieldName - "
					+ fieldName.getName());
			sb.append("\r\n");
		}

		return sb.toString();

	}

	public static MDMQuery buildQuery(String query) throws ParseException {
		MDMQuery result = new MDMQuery();

		JSONParser jsonParser = new JSONParser();
		Object json = jsonParser.parse(query);
		JSONObject queryNode = (JSONObject) json;

		JSONObject selectNode = (JSONObject) queryNode.get("select");
		result.fromClause = From.createFrom(selectNode);
		result.fields = MDMQuery.Fields.createFrom(selectNode);

		return result;
	}

	public Fields getFields() {
		return fields;
	}

	/**
	 * Reads every regular file in one directory with the platform charset and prints its dump,
	 * printing read and parse errors and moving on to the next file.
	 */
	public static void main(String args[]) {

		File dir = new File("d:/.MITI/Talend/MDM query examples/");

		File[] files = dir.listFiles(new FileFilter() {

			@Override
			public boolean accept(File pathname) {

				return pathname.isFile();
			}
		});
		for (File filePath : files) {
			System.out.println(">>>>>>>>>>>>>>>>>");
			System.out.println("File " + filePath.getName());
			try {

				MDMQuery query = MDMQuery.buildQuery(readFile(filePath.getAbsolutePath(), Charset.defaultCharset()));
				System.out.println(query.dump());
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			} catch (ParseException ex) {
				ex.printStackTrace();
			}

		}

	}

	static String readFile(String path, Charset encoding) throws IOException {
		byte[] encoded = Files.readAllBytes(Paths.get(path));
		return new String(encoded, encoding);
	}
}
