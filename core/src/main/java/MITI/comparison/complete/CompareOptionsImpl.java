/*
 * Carries a compare's settings across a file. saveToXml builds the whole XML text in memory from
 * this object's fields and the inherited options, then writes it in the chosen charset;
 * loadFromXml parses such a file into a new instance. Single-valued options become attributes of
 * the root element, while compared object types, position object types and user matches become
 * child elements. A null value leaves its attribute out, and loading turns a missing file
 * attribute back into null, so both methods must keep the same attribute and element names.
 */
package MITI.comparison.complete;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.Pair;
import MITI.util.XmlUtil;

/**
 * The options of a compare as the server runs it: the user's options plus the two models
 * compared, whether only data packaging links are compared and the file the merge actions are
 * written into. saveToXml writes them for the compare program, which reads them with loadFromXml.
 */
public class CompareOptionsImpl extends CompareOptions {
	/**
	 * Written and read as the sourceModelId and destinationModelId attributes, which loadFromXml
	 * needs: Integer.parseInt of the empty string a missing attribute gives throws
	 * NumberFormatException.
	 */
	private int sourceModelId;
	private int destinationModelId;
	private boolean compareDataPackagingLinksOnly;
	/**
	 * Null leaves the mergeActionsFile attribute out of the XML, and loadFromXml then leaves this
	 * null too.
	 */
	private File mergeActionsFile;

	public CompareOptionsImpl() {
	}

	public CompareOptionsImpl(CompareOptions options) {
		super(options);
	}

	public int getSourceModelId() {
		return sourceModelId;
	}

	public void setSourceModelId(int sourceModelId) {
		this.sourceModelId = sourceModelId;
	}

	public int getDestinationModelId() {
		return destinationModelId;
	}

	public void setDestinationModelId(int destinationModelId) {
		this.destinationModelId = destinationModelId;
	}

	public boolean isCompareDataPackagingLinksOnly() {
		return compareDataPackagingLinksOnly;
	}

	public void setCompareDataPackagingLinksOnly(boolean compareDataPackagingLinksOnly) {
		this.compareDataPackagingLinksOnly = compareDataPackagingLinksOnly;
	}

	public File getMergeActionsFile() {
		return mergeActionsFile;
	}

	public void setMergeActionsFile(File mergeActionsFile) {
		this.mergeActionsFile = mergeActionsFile;
	}

	/**
	 * Writes the options as a CompareOptions XML document in the encoding (UTF-8 when null).
	 */
	@SuppressWarnings("rawtypes")
	public void saveToXml(File file, String encoding) throws IOException {
		// The same charset name goes into the XML declaration and the writer below, so the
		// declared encoding matches the bytes; an unknown name makes the writer throw
		// UnsupportedEncodingException, which is an IOException.
		String charset = encoding != null ? encoding : StandardCharsets.UTF_8.name();
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"").append(charset).append("\"?>\n<CompareOptions");
		attr(sb, "sourceModelId", sourceModelId);
		attr(sb, "destinationModelId", destinationModelId);
		// attr writes the text of each value and leaves out any value that is null.
		attr(sb, "useBusinessProfile", getUseBusinessProfile());
		attr(sb, "matchType", getMatchType());
		attr(sb, "caseSensitive", isCaseSensitive());
		attr(sb, "resultType", getResultType());
		attr(sb, "compareCustomAttributes", isCompareCustomAttributes());
		attr(sb, "compareUDPs", isCompareUDPs());
		attr(sb, "compareDataPackagingLinksOnly", compareDataPackagingLinksOnly);
		attr(sb, "diffTreeFile", getDiffTreeFile());
		attr(sb, "matchesFile", getMatchesFile());
		attr(sb, "statisticsFile", getStatisticsFile());
		attr(sb, "mergeActionsFile", mergeActionsFile);
		// Flags whether position object types were set at all. An empty array writes no
		// PositionObjectType children, so without this flag loadFromXml could not tell an empty
		// array from none.
		attr(sb, "comparePositions", getComparedPositionObjectTypes() != null ? Boolean.TRUE : null);
		sb.append(">\n");
		// Each compared type becomes an ObjectType element with its attribute ids joined by
		// commas, e.g. type 5 with [3, 7] gives id="5" attributes="3,7". A null list omits the
		// attributes attribute while an empty list writes attributes="", and loading keeps that
		// difference.
		if (getComparedObjectTypes() != null) {
			for (Map.Entry<Integer, List<Integer>> e : getComparedObjectTypes().entrySet()) {
				sb.append("  <ObjectType id=\"").append(e.getKey()).append("\"");
				if (e.getValue() != null) {
					sb.append(" attributes=\"");
					for (int i = 0; i < e.getValue().size(); i++)
						sb.append(i > 0 ? "," : "").append(e.getValue().get(i));
					sb.append("\"");
				}
				sb.append("/>\n");
			}
		}
		if (getComparedPositionObjectTypes() != null) {
			for (int type : getComparedPositionObjectTypes())
				sb.append("  <PositionObjectType id=\"").append(type).append("\"/>\n");
		}
		// Both sides of each pair go through id, which serializes an ObjectIdentifier and escapes
		// the text for the attribute value.
		if (getUserMatches() != null) {
			for (Pair p : getUserMatches())
				sb.append("  <UserMatch source=\"").append(id(p.obj1)).append("\" destination=\"").append(id(p.obj2)).append("\"/>\n");
		}
		sb.append("</CompareOptions>\n");
		// The file is opened only once the whole text is built, and try-with-resources closes the
		// writer even when writing fails.
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file), charset)) {
			w.write(sb.toString());
		}
	}

	/**
	 * The options saveToXml wrote in the file.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static CompareOptionsImpl loadFromXml(File file) throws IOException {
		Element root;
		try {
			// Parser setup and SAX errors are rethrown as IOException with the same message and
			// cause.
			root = XmlUtil.getDocumentBuilder().parse(file).getDocumentElement();
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e.getMessage(), e);
		}
		CompareOptionsImpl options = new CompareOptionsImpl();
		options.setSourceModelId(Integer.parseInt(root.getAttribute("sourceModelId")));
		options.setDestinationModelId(Integer.parseInt(root.getAttribute("destinationModelId")));
		// A missing boolean attribute parses to false, since getAttribute gives an empty string;
		// the int attributes, by contrast, must be present.
		options.setUseBusinessProfile(Boolean.parseBoolean(root.getAttribute("useBusinessProfile")));
		options.setMatchType(Integer.parseInt(root.getAttribute("matchType")));
		options.setCaseSensitive(Boolean.parseBoolean(root.getAttribute("caseSensitive")));
		options.setResultType(Integer.parseInt(root.getAttribute("resultType")));
		options.setCompareCustomAttributes(Boolean.parseBoolean(root.getAttribute("compareCustomAttributes")));
		options.setCompareUDPs(Boolean.parseBoolean(root.getAttribute("compareUDPs")));
		options.setCompareDataPackagingLinksOnly(Boolean.parseBoolean(root.getAttribute("compareDataPackagingLinksOnly")));
		options.setDiffTreeFile(file(root, "diffTreeFile"));
		options.setMatchesFile(file(root, "matchesFile"));
		options.setStatisticsFile(file(root, "statisticsFile"));
		options.setMergeActionsFile(file(root, "mergeActionsFile"));
		List<Element> types = XmlUtil.getChildElements(root, "ObjectType");
		// Without ObjectType children the compared types are left unset rather than set to an
		// empty map.
		if (!types.isEmpty()) {
			Map<Integer, List<Integer>> comparedObjectTypes = new HashMap<Integer, List<Integer>>();
			for (Element type : types) {
				List<Integer> attributes = null;
				if (type.hasAttribute("attributes")) {
					attributes = new ArrayList<Integer>();
					// Splitting attributes="" yields one empty string, skipped here, so a saved
					// empty list comes back as an empty list.
					for (String attribute : type.getAttribute("attributes").split(","))
						if (!attribute.isEmpty())
							attributes.add(Integer.valueOf(attribute));
				}
				comparedObjectTypes.put(Integer.valueOf(type.getAttribute("id")), attributes);
			}
			options.setComparedObjectTypes(comparedObjectTypes);
		}
		// Position types are read only when saveToXml flagged them; the flag with no children
		// gives an empty array.
		if (Boolean.parseBoolean(root.getAttribute("comparePositions"))) {
			List<Element> positions = XmlUtil.getChildElements(root, "PositionObjectType");
			int[] positionTypes = new int[positions.size()];
			for (int i = 0; i < positionTypes.length; i++)
				positionTypes[i] = Integer.parseInt(positions.get(i).getAttribute("id"));
			options.setComparedPositionObjectTypes(positionTypes);
		}
		// User matches are always set, to an empty list when the file holds none.
		List<Pair> userMatches = new ArrayList<Pair>();
		for (Element match : XmlUtil.getChildElements(root, "UserMatch"))
			userMatches.add(new Pair(ObjectIdentifier.deserialize(match.getAttribute("source")), ObjectIdentifier.deserialize(match.getAttribute("destination"))));
		options.setUserMatches(userMatches);
		return options;
	}

	/**
	 * A missing attribute gives null instead of a File with an empty path.
	 */
	private static File file(Element root, String name) {
		return root.hasAttribute(name) ? new File(root.getAttribute(name)) : null;
	}

	/**
	 * Any value other than an ObjectIdentifier is written with String.valueOf, so a null side
	 * becomes the text null.
	 */
	private static String id(Object o) {
		return XmlUtil.escapeXml(o instanceof ObjectIdentifier ? ((ObjectIdentifier) o).serialize() : String.valueOf(o));
	}

	/**
	 * A File is written by its path and anything else by String.valueOf; a null value writes
	 * nothing, which is how unset options drop out of the XML.
	 */
	private static void attr(StringBuilder sb, String name, Object value) {
		if (value != null)
			sb.append(' ').append(name).append("=\"").append(XmlUtil.escapeXml(value instanceof File ? ((File) value).getPath() : String.valueOf(value))).append('"');
	}
}
