package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Helpers the bridges share: temporary files, file copies, downloads and XML files.
 */
public class MIRBridgeLib {

	/**
	 * Matches names against a glob: * stands for any run of characters and ? for one; several
	 * globs may be given separated by commas.
	 */
	public static class GlobMatcher {
		private final ArrayList<Pattern> patterns = new ArrayList<Pattern>();

		public GlobMatcher(String globs) {
			for (String glob : globs.split(",")) {
				glob = glob.trim();
				if (glob.isEmpty()) {
					continue;
				}
				StringBuilder regex = new StringBuilder();
				for (char c : glob.toCharArray()) {
					if (c == '*') {
						regex.append(".*");
					} else if (c == '?') {
						regex.append('.');
					} else {
						regex.append(Pattern.quote(String.valueOf(c)));
					}
				}
				patterns.add(Pattern.compile(regex.toString()));
			}
		}

		/** True when a glob matches the whole name; an empty glob list matches every name. */
		public boolean match(String name) {
			if (patterns.isEmpty()) {
				return true;
			}
			for (Pattern p : patterns) {
				if (p.matcher(name).matches()) {
					return true;
				}
			}
			return false;
		}
	}

	/** A new empty file in the temporary folder of the default setup. */
	public static File makeTempFile(String prefix, String suffix) throws MIRException {
		return makeTempFile(MIRSetup.getDefault().getTempDirectory(), prefix, suffix);
	}

	/** A new empty file in the folder; the file is removed when the program ends. */
	public static File makeTempFile(File directory, String prefix, String suffix) throws MIRException {
		try {
			directory.mkdirs();
			File file = File.createTempFile(prefix.length() < 3 ? prefix + "___" : prefix, suffix, directory);
			file.deleteOnExit();
			return file;
		} catch (IOException e) {
			throw new MIRException(BLIB.ERR_CANNOT_CREATE_TEMP_DIR.getMessage(directory.getPath(), e.getMessage()), e);
		}
	}

	/** A new empty folder, named after the prefix, in the temporary folder of the default setup. */
	public static File makeTempDir(String prefix) throws MIRException {
		File directory = MIRSetup.getDefault().getTempDirectory();
		try {
			return Files.createTempDirectory(directory.toPath(), prefix.replaceAll("[\\\\/:*?\"<>|]", "_")).toFile();
		} catch (IOException | IllegalArgumentException e) {
			throw new MIRException(BLIB.ERR_CANNOT_CREATE_TEMP_DIR.getMessage(directory.getPath(), e.getMessage()), e);
		}
	}

	/** Copies the file over the destination; false (after a debug message) when that fails. */
	public static boolean copyFile(File source, File destination) {
		try {
			File parent = destination.getAbsoluteFile().getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
			return true;
		} catch (IOException e) {
			BLIB.DBG_ERROR_COPYING_FILE.log(e, source.getPath(), destination.getPath());
			return false;
		}
	}

	/** The time the file was last changed, in milliseconds, as text: the key of a model read from it. */
	public static String getLastModificationTime(File file) {
		return Long.toString(file.lastModified());
	}

	/**
	 * Splits a data type written as NAME(n[,m]) into its name and numbers: "DECIMAL(10,2)" gives
	 * DECIMAL, 10 and 2. A type without parentheses gives its name alone.
	 */
	public static String[] parseDataType(String dataType) {
		if (dataType == null) {
			return null;
		}
		int open = dataType.indexOf('(');
		if (open < 0) {
			return new String[] { dataType.trim() };
		}
		int close = dataType.indexOf(')', open);
		ArrayList<String> result = new ArrayList<String>();
		result.add(dataType.substring(0, open).trim());
		for (String n : dataType.substring(open + 1, close < 0 ? dataType.length() : close).split(",")) {
			result.add(n.trim());
		}
		return result.toArray(new String[result.size()]);
	}

	public static Document parseXmlFile(File file, MIRLogger logger) throws IOException, ParserConfigurationException, SAXException {
		try (InputStream in = new FileInputStream(file)) {
			InputSource source = new InputSource(in);
			source.setSystemId(file.toURI().toString());
			return newDocumentBuilder(logger).parse(source);
		}
	}

	public static Document parseXmlString(String xml, MIRLogger logger) throws IOException, ParserConfigurationException, SAXException {
		return newDocumentBuilder(logger).parse(new InputSource(new StringReader(xml)));
	}

	private static DocumentBuilder newDocumentBuilder(MIRLogger logger) throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setExpandEntityReferences(false);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		builder.setErrorHandler(new SAXErrorHandler(logger));
		return builder;
	}

	/** Writes the XML text to the file in UTF-8. */
	public static void writeXmlFile(String xml, File file) throws IOException {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			writer.write(xml);
		}
	}

	/**
	 * Copies an XML file, UTF-8, replacing the characters XML does not allow by spaces and a bare
	 * '&' (one that starts no entity or character reference) by "&amp;". Warns once when it
	 * replaced any.
	 */
	public static void removeInvalidXmlChars(File source, File destination) throws IOException {
		boolean replaced = false;
		StringBuilder text = new StringBuilder();
		try (Reader reader = new BufferedReader(new InputStreamReader(new FileInputStream(source), StandardCharsets.UTF_8))) {
			char[] buffer = new char[8192];
			for (int n; (n = reader.read(buffer)) > 0;) {
				text.append(buffer, 0, n);
			}
		}
		Pattern reference = Pattern.compile("&(#[0-9]+|#x[0-9a-fA-F]+|[A-Za-z_][A-Za-z0-9._-]*);");
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '&') {
				java.util.regex.Matcher m = reference.matcher(text);
				m.region(i, text.length());
				if (!m.lookingAt()) {
					out.append("&amp;");
					replaced = true;
					continue;
				}
			} else if (!(c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || Character.isSurrogate(c) || (c >= 0xE000 && c <= 0xFFFD))) {
				out.append(' ');
				replaced = true;
				continue;
			}
			out.append(c);
		}
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(destination), StandardCharsets.UTF_8)) {
			writer.write(out.toString());
		}
		if (replaced) {
			BLIB.WRN_INVALID_CHARACTER.log();
		}
	}

	public static void downloadWebPageToFile(URL url, File file, String userAgent, MIRLogger logger) {
		downloadWebPageToFile(url, file, userAgent, null, logger);
	}

	/**
	 * Saves what the address serves into the file, through the proxy when one is given. On a
	 * failure the file is removed and the failure logged at debug level.
	 */
	public static void downloadWebPageToFile(URL url, File file, String userAgent, Proxy proxy, MIRLogger logger) {
		try {
			URLConnection connection = proxy == null ? url.openConnection() : url.openConnection(proxy);
			if (userAgent != null && !userAgent.isEmpty()) {
				connection.setRequestProperty("User-Agent", userAgent);
			}
			File parent = file.getAbsoluteFile().getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				in.transferTo(out);
			}
		} catch (IOException e) {
			file.delete();
			BLIB.DBG_ERROR_DOWNLOADING_FROM_URL.log(logger, e, url.toString(), e.getMessage());
		}
	}

	// model helpers

	/**
	 * The classifier map whose destination is the classifier; when it has none and create is set,
	 * a new one owned by the classifier.
	 */
	public static MIRClassifierMap getDestinationOfClassifierMap(MIRClassifier classifier, boolean create) {
		MIRClassifierMap map = classifier.getDestinationOfClassifierMap();
		if (map == null && create) {
			map = new MIRClassifierMap();
			map.setName(classifier.getName());
			classifier.addClassifierMap(map);
			map.addDestinationClassifier(classifier);
		}
		return map;
	}

	/**
	 * The feature map whose destination is the feature; when it has none and create is set, a new
	 * one in the classifier map of the feature's classifier.
	 */
	public static MIRFeatureMap getDestinationOfFeatureMap(MIRFeature feature, boolean create) {
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		if (map == null && create) {
			map = new MIRFeatureMap();
			map.setName(feature.getName());
			getDestinationOfClassifierMap(feature.getClassifier(), true).addFeatureMap(map);
			map.addDestinationFeature(feature);
		}
		return map;
	}

	/**
	 * Adds the classifier to the sources of the map, once; the destination itself is not taken.
	 */
	public static boolean addSourceClassifier(MIRClassifierMap map, MIRClassifier classifier) {
		if (map == null || classifier == null || classifier == map.getDestinationClassifier() || map.containsSourceClassifier(classifier)) {
			return false;
		}
		return map.addSourceClassifier(classifier);
	}

	/**
	 * Adds the feature to the sources of the map, and its classifier to the sources of the map's
	 * classifier map.
	 */
	public static boolean addSourceFeature(MIRFeatureMap map, MIRFeature feature) {
		if (map == null || feature == null || !map.addSourceFeature(feature)) {
			return false;
		}
		if (map.getClassifierMap() != null) {
			addSourceClassifier(map.getClassifierMap(), feature.getClassifier());
		}
		return true;
	}

	/**
	 * Adds the feature to the controls of the map, and its classifier to the controls of the map's
	 * classifier map.
	 */
	public static boolean addControlFeature(MIRFeatureMap map, MIRFeature feature) {
		if (map == null || feature == null || !map.addControlFeature(feature)) {
			return false;
		}
		MIRClassifierMap classifierMap = map.getClassifierMap();
		MIRClassifier classifier = feature.getClassifier();
		if (classifierMap != null && classifier != null && classifier != classifierMap.getDestinationClassifier()
				&& !classifierMap.containsControlClassifier(classifier)) {
			classifierMap.addControlClassifier(classifier);
		}
		return true;
	}

	/** The physical name of the element, or its name when it has none (or is no element). */
	public static String getPhysicalName(MIRObject object) {
		String name = object instanceof MIRElement ? ((MIRElement) object).getPhysicalName() : null;
		return name == null || name.isEmpty() ? object.getName() : name;
	}

	/** The feature of the classifier at the position; null when none is there. */
	public static MIRFeature getFeatureByPosition(MIRClassifier classifier, short position) {
		for (MIRFeature feature : classifier.getFeatures()) {
			if (feature.getPosition() == position) {
				return feature;
			}
		}
		return null;
	}

	/** The store connection holding the package, through the namespaces above it. */
	public static MIRStoreConnection getStoreConnection(MIRConnectionDataPackage dataPackage) {
		return dataPackage == null ? null : dataPackage.getStoreConnection();
	}

	/**
	 * The connection namespace of a file path ('/' or '\\' separated): each folder of the path is
	 * a namespace below the last. With a file name builder, the last part of the path is the file:
	 * its name goes to the builder, and the store connection and namespaces missing are made (the
	 * file store connection of the model, or a new one named File). Without one, every part is a
	 * folder, and the namespace is only looked up: null when the model has none at that path.
	 */
	public static MIRConnectionNamespace getConnectionNamespace(MIRModel model, String path, StringBuilder fileName) {
		List<String> parts = new ArrayList<String>();
		for (String part : path.split("[\\\\/]")) {
			if (!part.isEmpty()) {
				parts.add(part);
			}
		}
		if (fileName != null && !parts.isEmpty()) {
			fileName.setLength(0);
			fileName.append(parts.remove(parts.size() - 1));
		}
		if (parts.isEmpty()) {
			return null;
		}
		for (MIRStoreConnection connection : model.getStoreConnections()) {
			MIRConnectionNamespace namespace = findConnectionNamespace(connection, parts);
			if (namespace != null) {
				return namespace;
			}
		}
		if (fileName == null) {
			return null;
		}
		MIRStoreConnection connection = null;
		for (MIRStoreConnection c : model.getStoreConnections()) {
			if (c.getStoreType() == 2) {
				connection = c;
				break;
			}
		}
		if (connection == null) {
			connection = new MIRStoreConnection();
			connection.setName("File");
			connection.setStoreType((byte) 2);
			model.addStoreConnection(connection);
		}
		MIRConnectionNamespace namespace = connection.getConnectionNamespace(parts.get(0));
		if (namespace == null) {
			namespace = new MIRConnectionNamespace();
			namespace.setName(parts.get(0));
			connection.addConnectionNamespace(namespace);
		}
		for (String part : parts.subList(1, parts.size())) {
			MIRNamespaceElement element = namespace.getNamespaceElement(part);
			if (!(element instanceof MIRConnectionNamespace)) {
				MIRConnectionNamespace child = new MIRConnectionNamespace();
				child.setName(part);
				namespace.addNamespaceElement(child);
				element = child;
			}
			namespace = (MIRConnectionNamespace) element;
		}
		return namespace;
	}

	private static MIRConnectionNamespace findConnectionNamespace(MIRStoreConnection connection, List<String> parts) {
		MIRConnectionNamespace namespace = connection.getConnectionNamespace(parts.get(0));
		for (int i = 1; namespace != null && i < parts.size(); i++) {
			MIRNamespaceElement element = namespace.getNamespaceElement(parts.get(i));
			namespace = element instanceof MIRConnectionNamespace ? (MIRConnectionNamespace) element : null;
		}
		return namespace;
	}

	/**
	 * The root namespace of the connection, without a name, made when it has none: what the
	 * namespaces of a connection whose paths start at the root go below.
	 */
	public static MIRConnectionNamespace createFakeRootNamespace(MIRStoreConnection connection) {
		if (connection == null) {
			return null;
		}
		MIRConnectionNamespace namespace = connection.getConnectionNamespace("");
		if (namespace == null) {
			namespace = new MIRConnectionNamespace();
			namespace.setName("");
			connection.addConnectionNamespace(namespace);
		}
		return namespace;
	}

	/** The role of the association marked as source; else its first role; null when it has none. */
	public static MIRAssociationRole findSourceRole(MIRAssociation association) {
		MIRAssociationRole first = null;
		for (MIRAssociationRole role : association.getAssociationRoles()) {
			if (role.getSource()) {
				return role;
			}
			if (first == null) {
				first = role;
			}
		}
		return first;
	}

	/** The other role of the role's association; null when there is none. */
	public static MIRAssociationRole findReverseRole(MIRAssociationRole role) {
		if (role == null || role.getAssociation() == null) {
			return null;
		}
		for (MIRAssociationRole other : role.getAssociation().getAssociationRoles()) {
			if (other != role) {
				return other;
			}
		}
		return null;
	}

	/**
	 * The association the foreign key stands for, built in the namespace of its class: a source
	 * role, one, on the class of the referenced key, and a role, many, on the class of the foreign
	 * key, which the foreign key gets. Null when either class is missing.
	 */
	public static MIRAssociation buildFKeyAssociation(MIRForeignKey foreignKey) {
		MIRCandidateKey candidateKey = foreignKey.getCandidateKey();
		MIRClass parent = candidateKey == null ? null : candidateKey.getAssociatedClass();
		MIRClass child = foreignKey.getAssociatedClass();
		if (parent == null || child == null) {
			return null;
		}
		MIRAssociation association = new MIRAssociation();
		association.setName(foreignKey.getName());
		MIRAssociationRole sourceRole = new MIRAssociationRole();
		sourceRole.setName(parent.getName());
		sourceRole.setSource(true);
		sourceRole.setMultiplicity(isOptional(foreignKey) ? "0..1" : "1");
		association.addAssociationRole(sourceRole);
		sourceRole.addAssociatedClass(parent);
		MIRAssociationRole destinationRole = new MIRAssociationRole();
		destinationRole.setName(child.getName());
		destinationRole.setMultiplicity("0..*");
		association.addAssociationRole(destinationRole);
		destinationRole.addAssociatedClass(child);
		foreignKey.addAssociationRole(destinationRole);
		MIRNamespace namespace = child.getNamespace();
		if (namespace != null) {
			namespace.addNamespaceElementUniqueName(association);
		}
		setAggregationProperty(association);
		return association;
	}

	private static boolean isOptional(MIRForeignKey foreignKey) {
		for (MIRAttribute attribute : foreignKey.getAttributes()) {
			if (attribute.getOptional()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Marks the source role of the association as an aggregation when the association identifies
	 * its other side: every column of the foreign key on the other role is in the primary key of
	 * its class.
	 */
	public static void setAggregationProperty(MIRAssociation association) {
		MIRAssociationRole source = findSourceRole(association);
		MIRAssociationRole destination = findReverseRole(source);
		if (destination == null) {
			return;
		}
		MIRForeignKey foreignKey = destination.getForeignKey();
		MIRClass child = destination.getAssociatedClass();
		MIRCandidateKey primaryKey = child == null ? null : child.getPrimaryCandidateKey();
		boolean aggregation = foreignKey != null && primaryKey != null && foreignKey.getAttributeCount() > 0;
		if (aggregation) {
			for (MIRAttribute attribute : foreignKey.getAttributes()) {
				if (!primaryKey.containsAttribute(attribute)) {
					aggregation = false;
					break;
				}
			}
		}
		source.setAggregation(aggregation);
	}

	/** The domain of the feature: its type when that is a derived type; else null. */
	public static MIRDerivedType getDomain(MIRFeature feature) {
		MIRType type = feature.getType();
		return type instanceof MIRDerivedType ? (MIRDerivedType) type : null;
	}

	/** Deletes the design packages of the model that hold nothing, from the innermost out. */
	public static void deleteEmptyDesignPackages(MIRStoreModel model) {
		for (MIRDesignPackage designPackage : model.getDesignPackages()) {
			if (deleteEmptyPackages(designPackage)) {
				model.removeDesignPackage(designPackage);
				designPackage.delete();
			}
		}
	}

	/** Deletes the data packages of the model that hold nothing, from the innermost out. */
	public static void deleteEmptyDataPackages(MIRStoreModel model) {
		for (MIRDataPackage dataPackage : model.getDataPackages()) {
			if (deleteEmptyPackages(dataPackage)) {
				model.removeDataPackage(dataPackage);
				dataPackage.delete();
			}
		}
	}

	/** Deletes the empty packages inside the package; true when it is left empty itself. */
	private static boolean deleteEmptyPackages(MIRPackage aPackage) {
		for (MIRNamespaceElement element : aPackage.getNamespaceElements()) {
			if (element instanceof MIRPackage && element.getClass() == aPackage.getClass() && deleteEmptyPackages((MIRPackage) element)) {
				aPackage.removeNamespaceElement(element);
				element.delete();
			}
		}
		if (aPackage.getNamespaceElementCount() > 0) {
			return false;
		}
		return !(aPackage instanceof MIRDesignPackage) || ((MIRDesignPackage) aPackage).getDiagrams().isEmpty();
	}

	/** Deletes the folders of the directory structure that hold no content, innermost first. */
	public static void stripUnusedFolders(MIRDirectoryStructureModel model) {
		for (MIRFolderContent content : model.getFolderContents()) {
			if (content instanceof MIRFolder && stripUnusedFolders((MIRFolder) content)) {
				model.removeFolderContent(content);
				content.delete();
			}
		}
	}

	private static boolean stripUnusedFolders(MIRFolder folder) {
		for (MIRFolderContent content : folder.getFolderContents()) {
			if (content instanceof MIRFolder && stripUnusedFolders((MIRFolder) content)) {
				folder.removeFolderContent(content);
				content.delete();
			}
		}
		return folder.getFolderContentCount() == 0 && folder.getReferencedFolderContentCount() == 0;
	}

	/** Sets the modification time of the model to the latest of the files'. */
	public static void setModelModificationTime(MIRModel model, File[] files) {
		long latest = 0;
		for (File file : files) {
			if (file != null) {
				latest = Math.max(latest, file.lastModified());
			}
		}
		if (latest > 0) {
			model.setModificationTime(new MIRDate(latest));
		}
	}
}
