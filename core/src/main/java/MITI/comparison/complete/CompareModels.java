package MITI.comparison.complete;

import MITI.bridges.ModelBackup.Attribute;
import MITI.bridges.ModelBackup.Entity;
import MITI.bridges.ModelBackup.Model;
import MITI.bridges.ModelBackup.Relationship;
import MITI.bridges.ModelBackup.SAXContentHandler;
import MITI.messages.MIRComparisonUtil.CMPU;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.Pair;
import MITI.util.XmlUtil;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.log.PrintStreamLogEventHandler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.security.CodeSource;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The program the complete compare of two model versions runs in a process of its own (arguments
 * -s source model file, -d destination model file, -p options file). The model files are the
 * backups of the two versions (their objects, attributes and links, with the objects' ids in
 * their models), read with the backup reader of the model backup bridge; the options are those
 * CompareOptionsImpl.saveToXml wrote.
 * <p>
 * The objects of the two models are matched from the top: the pairs the user gave, the roots
 * (the last two of the same type match), then the children (links of system type 1) of each
 * matched pair, by entity type and name (business name with the business profile; ignoring case
 * unless the compare is case sensitive), then with match type 0 by entity type and object id (the
 * versions of a model keep the ids of their objects). A matched pair differs by its attributes
 * (system type and attribute type; a missing one is "") and by its references (links of system
 * type 0).
 * <p>
 * It writes the files the options name:
 * <ul>
 * <li>the difference tree (JSON): the matches file's name as matchFileHandle, the statistics,
 * and the differences as a tree of nodes from the roots, each naming its source and target
 * objects as the merge actions of the browser name them (sourceEntityId, sourceEntityType,
 * sourceParentEntityId ... targetEntityId ..., ids as modelId_objectId), with type ADD for an
 * object of the source only, REMOVE for one of the target only, UPDATE for a matched pair whose
 * attributes differ (attributeChanges: attributeType, systemType, name, value of the source,
 * targetValue), its references ADD_REF and REMOVE_REF (relationshipType), and children;</li>
 * <li>the matches (see Matches);</li>
 * <li>the statistics: &lt;Statistics&gt;&lt;Entity id displayName sourceOnly targetOnly
 * changed/&gt;...&lt;/Statistics&gt;, one entity a type of object;</li>
 * <li>the merge actions that make the destination model like the source (see MergeActions).</li>
 * </ul>
 * The result type (1 objects of the source only, 2 of the target only, 4 changed objects) chooses
 * the differences of the tree and of the merge actions.
 */
public class CompareModels {
	/** The exit code of a compare that could not run. */
	public static final int NOT_AVAILABLE = 2;

	private static final int CHILD = 1;
	private static final int REFERENCE = 0;

	private final CompareOptionsImpl options;
	private final Side source;
	private final Side destination;
	private final Map<Integer, Integer> srcToDst = new HashMap<Integer, Integer>();
	private final Map<Integer, Integer> dstToSrc = new HashMap<Integer, Integer>();
	/** Counts by entity type: objects of the source only, of the target only, changed. */
	private final Map<Integer, int[]> statistics = new TreeMap<Integer, int[]>();

	CompareModels(CompareOptionsImpl options, Side source, Side destination) {
		this.options = options;
		this.source = source;
		this.destination = destination;
	}

	/**
	 * The class path the compare runs with: the classes and libraries of the class loaders that
	 * loaded this class (under a servlet container, those of the web application), then the class
	 * path of this process.
	 */
	public static String getClassPath(File homeDirectory) {
		LinkedHashSet<String> entries = new LinkedHashSet<String>();
		try {
			for (ClassLoader loader = CompareModels.class.getClassLoader(); loader != null; loader = loader.getParent()) {
				if (loader instanceof URLClassLoader) {
					for (URL url : ((URLClassLoader) loader).getURLs())
						if ("file".equals(url.getProtocol()))
							entries.add(new File(url.toURI()).getPath());
				}
			}
			CodeSource code = CompareModels.class.getProtectionDomain().getCodeSource();
			if (code != null && code.getLocation() != null && "file".equals(code.getLocation().getProtocol()))
				entries.add(new File(code.getLocation().toURI()).getPath());
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			if (!entry.isEmpty())
				entries.add(entry);
		return String.join(File.pathSeparator, entries);
	}

	public static void main(String[] args) {
		MIRLogger.init(new LogEventHandler[] { new PrintStreamLogEventHandler(System.out) });
		String src = null, dst = null, params = null;
		for (int i = 0; i + 1 < args.length; i += 2) {
			if ("-s".equals(args[i]))
				src = args[i + 1];
			else if ("-d".equals(args[i]))
				dst = args[i + 1];
			else if ("-p".equals(args[i]))
				params = args[i + 1];
		}
		if (src == null || dst == null || params == null) {
			System.err.println(CMPU.PARAM_DESCR_H + "\n -s: " + CMPU.PARAM_DESCR_SRC_MODEL + "\n -d: " + CMPU.PARAM_DESCR_DST_MODEL
					+ "\n -p: options file");
			System.exit(NOT_AVAILABLE);
		}
		try {
			CMPU.PARSING_OPTIONS.log();
			CompareOptionsImpl options;
			try {
				options = CompareOptionsImpl.loadFromXml(new File(params));
			} catch (IOException | RuntimeException e) {
				CMPU.ERROR_LOADING_OPTIONS.log(params, e.getMessage());
				System.exit(1);
				return;
			}
			CMPU.PARSING_PROFILES.log();
			RepositoryProfiles.loadProfiles();
			CMPU.PARSING_MODELS.log();
			Side source = Side.read(new File(src), options.getSourceModelId());
			if (source == null) {
				CMPU.ERROR_PARSING_SRC_FILE.log(src);
				System.exit(1);
			}
			Side destination = Side.read(new File(dst), options.getDestinationModelId());
			if (destination == null) {
				CMPU.ERROR_PARSING_DST_FILE.log(dst);
				System.exit(1);
			}
			CMPU.COMPARING_MODELS.log();
			CompareModels compare = new CompareModels(options, source, destination);
			compare.match();
			CMPU.GENERATING_OUTPUT.log();
			compare.write();
			CMPU.COMPLETED.log();
		} catch (Exception e) {
			CMPU.ERR_GENERAL_FAILURE.log(String.valueOf(e));
			e.printStackTrace();
			System.exit(1);
		}
		System.exit(0);
	}

	// --------------------------------------------------------------------------------------------
	// Matching
	// --------------------------------------------------------------------------------------------

	void match() {
		Deque<int[]> pairs = new ArrayDeque<int[]>();
		if (options.getUserMatches() != null) {
			for (Object o : options.getUserMatches()) {
				Pair<?, ?> userMatch = (Pair<?, ?>) o;
				if (userMatch.obj1 instanceof ObjectIdentifier && userMatch.obj2 instanceof ObjectIdentifier) {
					Entity src = source.model.getEntity(((ObjectIdentifier) userMatch.obj1).getObjectId());
					Entity dst = destination.model.getEntity(((ObjectIdentifier) userMatch.obj2).getObjectId());
					if (src != null && dst != null && !srcToDst.containsKey(src.id) && !dstToSrc.containsKey(dst.id))
						pair(src, dst, pairs);
				}
			}
		}
		matchChildren(source.roots, destination.roots, pairs);
		// The roots of two models (their databases, packages) match by type when one of each is left.
		List<Entity> srcRoots = unmatched(source.roots, srcToDst);
		List<Entity> dstRoots = unmatched(destination.roots, dstToSrc);
		if (srcRoots.size() == 1 && dstRoots.size() == 1 && srcRoots.get(0).entityType == dstRoots.get(0).entityType)
			pair(srcRoots.get(0), dstRoots.get(0), pairs);
		while (!pairs.isEmpty()) {
			int[] pair = pairs.poll();
			matchChildren(source.children(pair[0]), destination.children(pair[1]), pairs);
		}
	}

	private void matchChildren(List<Entity> srcs, List<Entity> dsts, Deque<int[]> pairs) {
		Map<String, Entity> byName = new HashMap<String, Entity>();
		for (Entity dst : unmatched(dsts, dstToSrc))
			byName.putIfAbsent(dst.entityType + "/" + name(dst), dst);
		for (Entity src : unmatched(srcs, srcToDst)) {
			Entity dst = byName.remove(src.entityType + "/" + name(src));
			if (dst != null)
				pair(src, dst, pairs);
		}
		if (options.getMatchType() == 0) {
			Map<Integer, Entity> byId = new HashMap<Integer, Entity>();
			for (Entity dst : unmatched(dsts, dstToSrc))
				byId.put(dst.id, dst);
			for (Entity src : unmatched(srcs, srcToDst)) {
				Entity dst = byId.get(src.id);
				if (dst != null && dst.entityType == src.entityType)
					pair(src, dst, pairs);
			}
		}
	}

	private void pair(Entity src, Entity dst, Deque<int[]> pairs) {
		srcToDst.put(src.id, dst.id);
		dstToSrc.put(dst.id, src.id);
		pairs.add(new int[] { src.id, dst.id });
	}

	private static List<Entity> unmatched(List<Entity> entities, Map<Integer, Integer> matched) {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity e : entities)
			if (!matched.containsKey(e.id))
				list.add(e);
		return list;
	}

	/** The name the objects are matched by. */
	private String name(Entity e) {
		String name = e.name;
		if (options.getUseBusinessProfile()) {
			String businessName = value(e, AttributeSystemType.BUSINESS_NAME.getSystemType(), 0);
			if (businessName != null && !businessName.isEmpty())
				name = businessName;
		}
		return options.isCaseSensitive() ? name : name.toLowerCase(Locale.ROOT);
	}

	private static String value(Entity e, int systemType, int attributeType) {
		for (Attribute a : e.getAttributes())
			if (a.systemType == systemType && a.attributeType == attributeType)
				return a.value;
		return null;
	}

	// --------------------------------------------------------------------------------------------
	// Differences
	// --------------------------------------------------------------------------------------------

	/** Whether the objects of the type are compared. */
	private boolean isCompared(int entityType) {
		return options.getComparedObjectTypes() == null || options.getComparedObjectTypes().containsKey(entityType);
	}

	private boolean isCompared(int entityType, Attribute a) {
		if (a.systemType == AttributeSystemType.CUSTOM_ATTRIBUTE.getSystemType() && !options.isCompareCustomAttributes())
			return false;
		if (a.systemType == AttributeSystemType.UDP.getSystemType() && !options.isCompareUDPs())
			return false;
		if (a.systemType == AttributeSystemType.POSITION.getSystemType() && options.getComparedPositionObjectTypes() != null) {
			boolean compared = false;
			for (int type : options.getComparedPositionObjectTypes())
				compared |= type == entityType;
			if (!compared)
				return false;
		}
		if (options.getComparedObjectTypes() != null) {
			List<Integer> attributes = options.getComparedObjectTypes().get(entityType);
			return attributes == null || attributes.isEmpty() || attributes.contains(a.attributeType);
		}
		return true;
	}

	/**
	 * The attributes of a matched pair that differ: the source attribute (or the target's, with an
	 * empty value, when the source has none) and the target value.
	 */
	private List<Pair<Attribute, String>> attributeChanges(Entity src, Entity dst) {
		List<Pair<Attribute, String>> changes = new ArrayList<Pair<Attribute, String>>();
		if (options.isCompareDataPackagingLinksOnly() || !isCompared(src.entityType))
			return changes;
		Map<String, Attribute> srcAttributes = attributes(src);
		Map<String, Attribute> dstAttributes = attributes(dst);
		for (Map.Entry<String, Attribute> e : srcAttributes.entrySet()) {
			Attribute target = dstAttributes.get(e.getKey());
			String targetValue = target != null ? target.value : "";
			if (isCompared(src.entityType, e.getValue()) && !e.getValue().value.equals(targetValue))
				changes.add(new Pair<Attribute, String>(e.getValue(), targetValue));
		}
		for (Map.Entry<String, Attribute> e : dstAttributes.entrySet()) {
			if (!srcAttributes.containsKey(e.getKey()) && isCompared(src.entityType, e.getValue()) && !e.getValue().value.isEmpty()) {
				Attribute empty = new Attribute();
				empty.id = src.id;
				empty.systemType = e.getValue().systemType;
				empty.attributeType = e.getValue().attributeType;
				changes.add(new Pair<Attribute, String>(empty, e.getValue().value));
			}
		}
		return changes;
	}

	private static Map<String, Attribute> attributes(Entity e) {
		Map<String, Attribute> map = new LinkedHashMap<String, Attribute>();
		for (Attribute a : e.getAttributes())
			map.putIfAbsent(a.systemType + "/" + a.attributeType, a);
		return map;
	}

	/**
	 * The references of a matched pair that differ: those of the source whose object is not
	 * referenced the same way by the target (added), then those of the target not in the source
	 * (removed).
	 */
	private List<Pair<Relationship, Boolean>> referenceChanges(Entity src, Entity dst) {
		List<Pair<Relationship, Boolean>> changes = new ArrayList<Pair<Relationship, Boolean>>();
		if (options.isCompareDataPackagingLinksOnly() || !isCompared(src.entityType))
			return changes;
		List<Relationship> dstReferences = new ArrayList<Relationship>(Side.links(dst, REFERENCE));
		for (Relationship r : Side.links(src, REFERENCE)) {
			Integer target = srcToDst.get(r.dst);
			Relationship same = null;
			for (Relationship d : dstReferences)
				if (target != null && d.dst == target && d.relationshipType == r.relationshipType)
					same = d;
			if (same != null)
				dstReferences.remove(same);
			else
				changes.add(new Pair<Relationship, Boolean>(r, Boolean.TRUE));
		}
		for (Relationship d : dstReferences)
			changes.add(new Pair<Relationship, Boolean>(d, Boolean.FALSE));
		return changes;
	}

	private int[] counts(int entityType) {
		int[] counts = statistics.get(entityType);
		if (counts == null)
			statistics.put(entityType, counts = new int[3]);
		return counts;
	}

	/** Counts the objects of the subtree that are of one side only. */
	private void countOneSide(Side side, Entity e, int index) {
		if (isCompared(e.entityType))
			counts(e.entityType)[index]++;
		for (Entity child : side.children(e.id))
			countOneSide(side, child, index);
	}

	// --------------------------------------------------------------------------------------------
	// Output
	// --------------------------------------------------------------------------------------------

	void write() throws IOException, XMLStreamException, JSONException {
		List<String> matches = new ArrayList<String>();
		MergeActionsWriter actions = new MergeActionsWriter();
		JSONArray differences = differences(source.roots, destination.roots, matches, actions);
		JSONArray stats = new JSONArray();
		for (Map.Entry<Integer, int[]> e : statistics.entrySet()) {
			JSONObject stat = new JSONObject();
			stat.put("id", e.getKey());
			stat.put("displayName", entityName(e.getKey()));
			stat.put("sourceOnly", e.getValue()[0]);
			stat.put("targetOnly", e.getValue()[1]);
			stat.put("changed", e.getValue()[2]);
			stats.put(stat);
		}
		if (options.getDiffTreeFile() != null) {
			JSONObject tree = new JSONObject();
			if (options.getMatchesFile() != null)
				tree.put("matchFileHandle", options.getMatchesFile().getName());
			tree.put("statistics", stats);
			tree.put("differences", differences);
			writeText(options.getDiffTreeFile(), tree.toString());
		}
		if (options.getMatchesFile() != null)
			writeText(options.getMatchesFile(), String.join("\n", matches) + "\n");
		if (options.getStatisticsFile() != null)
			writeStatistics(options.getStatisticsFile());
		if (options.getMergeActionsFile() != null)
			actions.write(options.getMergeActionsFile());
	}

	/**
	 * The nodes of the objects of the source (matched or not), then of the objects of the target
	 * left unmatched; an object without differences has none.
	 */
	private JSONArray differences(List<Entity> srcs, List<Entity> dsts, List<String> matches, MergeActionsWriter actions) throws JSONException {
		JSONArray nodes = new JSONArray();
		for (Entity src : srcs) {
			Integer dst = srcToDst.get(src.id);
			JSONObject node = dst != null ? pairNode(src, destination.model.getEntity(dst), matches, actions) : sourceOnlyNode(src, matches, actions);
			if (node != null)
				nodes.put(node);
		}
		for (Entity dst : unmatched(dsts, dstToSrc)) {
			JSONObject node = targetOnlyNode(dst, actions);
			if (node != null)
				nodes.put(node);
		}
		return nodes;
	}

	private boolean reports(int resultType) {
		return (options.getResultType() & resultType) != 0;
	}

	private JSONObject pairNode(Entity src, Entity dst, List<String> matches, MergeActionsWriter actions) throws JSONException {
		matches.add(src.id + "\t" + dst.id + "\t" + parentField(source, src) + "\t" + src.entityType + "\t" + dst.entityType);
		JSONObject node = node(src, dst);
		List<Pair<Attribute, String>> attributeChanges = attributeChanges(src, dst);
		List<Pair<Relationship, Boolean>> referenceChanges = referenceChanges(src, dst);
		if (!attributeChanges.isEmpty() || !referenceChanges.isEmpty())
			counts(src.entityType)[2]++;
		boolean different = false;
		if (!attributeChanges.isEmpty() && reports(4)) {
			node.put("type", "UPDATE");
			JSONArray changes = new JSONArray();
			for (Pair<Attribute, String> change : attributeChanges) {
				JSONObject c = new JSONObject();
				c.put("attributeType", change.obj1.attributeType);
				c.put("systemType", change.obj1.systemType);
				c.put("name", attributeName(change.obj1));
				c.put("value", change.obj1.value);
				c.put("targetValue", change.obj2);
				changes.put(c);
			}
			node.put("attributeChanges", changes);
			actions.update(src, dst, attributeChanges);
			different = true;
		}
		if (!referenceChanges.isEmpty() && reports(4)) {
			JSONArray references = new JSONArray();
			for (Pair<Relationship, Boolean> change : referenceChanges) {
				JSONObject r = new JSONObject();
				Side side = change.obj2 ? source : destination;
				Entity parent = change.obj2 ? src : dst;
				Entity child = side.model.getEntity(change.obj1.dst);
				String prefix = change.obj2 ? "source" : "target";
				r.put("type", change.obj2 ? "ADD_REF" : "REMOVE_REF");
				r.put(prefix + "EntityId", webId(side, change.obj1.dst));
				r.put(prefix + "EntityType", child != null ? child.entityType : 0);
				r.put(prefix + "ParentEntityId", webId(side, parent.id));
				r.put(prefix + "ParentEntityType", parent.entityType);
				r.put("relationshipType", change.obj1.relationshipType);
				if (child != null)
					r.put("name", child.name);
				references.put(r);
				actions.reference(change.obj2, side, parent, change.obj1.dst, child != null ? child.entityType : 0, change.obj1.relationshipType);
			}
			node.put("references", references);
			different = true;
		}
		JSONArray children = differences(source.children(src.id), destination.children(dst.id), matches, actions);
		if (children.length() > 0)
			node.put("children", children);
		return different || children.length() > 0 ? node : null;
	}

	private JSONObject sourceOnlyNode(Entity src, List<String> matches, MergeActionsWriter actions) throws JSONException {
		countOneSide(source, src, 0);
		listSourceOnly(src, matches);
		if (!isCompared(src.entityType) || !reports(1))
			return null;
		actions.create(src);
		JSONObject node = node(src, null);
		node.put("type", "ADD");
		return node;
	}

	/** The matches lines of the objects of a subtree of the source only. */
	private void listSourceOnly(Entity src, List<String> matches) {
		matches.add(src.id + "\t\t" + parentField(source, src) + "\t" + src.entityType);
		for (Entity child : source.children(src.id))
			listSourceOnly(child, matches);
	}

	private JSONObject targetOnlyNode(Entity dst, MergeActionsWriter actions) throws JSONException {
		countOneSide(destination, dst, 1);
		if (!isCompared(dst.entityType) || !reports(2))
			return null;
		actions.delete(dst);
		JSONObject node = node(null, dst);
		node.put("type", "REMOVE");
		return node;
	}

	/** A node of the tree naming its source and target objects and their parents. */
	private JSONObject node(Entity src, Entity dst) throws JSONException {
		JSONObject node = new JSONObject();
		Entity named = src != null ? src : dst;
		node.put("name", named.name);
		node.put("entityTypeName", entityName(named.entityType));
		for (int side = 0; side < 2; side++) {
			Side s = side == 0 ? source : destination;
			Entity e = side == 0 ? src : dst;
			if (e == null)
				continue;
			String prefix = side == 0 ? "source" : "target";
			node.put(prefix + "EntityId", webId(s, e.id));
			node.put(prefix + "EntityType", e.entityType);
			Integer parent = s.parents.get(e.id);
			if (parent != null) {
				node.put(prefix + "ParentEntityId", webId(s, parent));
				node.put(prefix + "ParentEntityType", s.model.getEntity(parent).entityType);
			}
		}
		return node;
	}

	private static String parentField(Side side, Entity e) {
		Integer parent = side.parents.get(e.id);
		return parent != null ? String.valueOf(parent) : "";
	}

	/** The identifier of an object as the browser gives it: modelId_objectId. */
	private static String webId(Side side, int objectId) {
		return side.modelId + "_" + objectId;
	}

	private static String entityName(int entityType) {
		String name = RepositoryProfiles.getEntityName(entityType);
		return name != null ? name : String.valueOf(entityType);
	}

	private static String attributeName(Attribute a) {
		String name = null;
		if (a.systemType != 0 && AttributeSystemType.get(a.systemType) != null)
			name = AttributeSystemType.get(a.systemType).getDisplayName();
		else if (a.attributeType != 0)
			name = RepositoryProfiles.getPropertyName(a.attributeType);
		return name != null ? name : a.systemType + "/" + a.attributeType;
	}

	private void writeStatistics(File file) throws IOException, XMLStreamException {
		try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
			XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
			xml.writeStartDocument("UTF-8", "1.0");
			xml.writeStartElement("Statistics");
			for (Map.Entry<Integer, int[]> e : statistics.entrySet()) {
				xml.writeEmptyElement("Entity");
				xml.writeAttribute("id", String.valueOf(e.getKey()));
				xml.writeAttribute("displayName", entityName(e.getKey()));
				xml.writeAttribute("sourceOnly", String.valueOf(e.getValue()[0]));
				xml.writeAttribute("targetOnly", String.valueOf(e.getValue()[1]));
				xml.writeAttribute("changed", String.valueOf(e.getValue()[2]));
			}
			xml.writeEndElement();
			xml.writeEndDocument();
			xml.close();
		}
	}

	private static void writeText(File file, String text) throws IOException {
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			w.write(text);
		}
	}

	/**
	 * The merge actions of the differences, in the form MergeActions reads: the objects of the
	 * source only created (with their attributes, their references as dependents and as references
	 * to create, each object of a new subtree after its parent), the objects of the target only
	 * deleted (the top of each subtree), the attributes of changed objects set, references created
	 * and deleted.
	 */
	private final class MergeActionsWriter {
		private final List<String> elements = new ArrayList<String>();

		void create(Entity src) {
			if (!isCompared(src.entityType))
				return;
			StringBuilder sb = new StringBuilder();
			sb.append("<CreateObject id=\"").append(id(source, src.id)).append("\" type=\"").append(src.entityType).append("\" withChildren=\"false\">");
			for (Attribute a : src.getAttributes())
				attribute(sb, a.attributeType, a.systemType, a.value);
			for (Relationship r : Side.links(src, REFERENCE)) {
				Entity referenced = source.model.getEntity(r.dst);
				sb.append("<Dependent id=\"").append(id(source, r.dst)).append("\" type=\"").append(referenced != null ? referenced.entityType : 0)
						.append("\" relationshipType=\"").append(r.relationshipType).append("\"/>");
			}
			elements.add(sb.append("</CreateObject>").toString());
			for (Relationship r : Side.links(src, REFERENCE)) {
				Entity referenced = source.model.getEntity(r.dst);
				reference(true, source, src, r.dst, referenced != null ? referenced.entityType : 0, r.relationshipType);
			}
			for (Entity child : source.children(src.id))
				create(child);
		}

		void delete(Entity dst) {
			elements.add("<DeleteObject id=\"" + id(destination, dst.id) + "\" type=\"" + dst.entityType + "\"/>");
		}

		void update(Entity src, Entity dst, List<Pair<Attribute, String>> changes) {
			StringBuilder sb = new StringBuilder();
			sb.append("<SetObjectProperties id=\"").append(id(source, src.id)).append("\" type=\"").append(src.entityType).append("\" targetId=\"")
					.append(id(destination, dst.id)).append("\" targetType=\"").append(dst.entityType).append("\">");
			for (Pair<Attribute, String> change : changes)
				attribute(sb, change.obj1.attributeType, change.obj1.systemType, change.obj1.value);
			elements.add(sb.append("</SetObjectProperties>").toString());
		}

		void reference(boolean create, Side side, Entity parent, int child, int childType, int relationshipType) {
			elements.add("<" + (create ? "CreateReference" : "DeleteReference") + " parentId=\"" + id(side, parent.id) + "\" parentType=\"" + parent.entityType
					+ "\" id=\"" + id(side, child) + "\" type=\"" + childType + "\" relationshipType=\"" + relationshipType + "\"/>");
		}

		private void attribute(StringBuilder sb, int attributeType, int systemType, String value) {
			sb.append("<Attribute type=\"").append(attributeType).append("\" systemType=\"").append(systemType).append("\">")
					.append(XmlUtil.escapeXml(value)).append("</Attribute>");
		}

		private String id(Side side, int objectId) {
			return new ObjectIdentifier(side.modelId, objectId).serialize();
		}

		void write(File file) throws IOException {
			StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MergeActions>\n");
			for (String element : elements)
				sb.append("  ").append(element).append('\n');
			writeText(file, sb.append("</MergeActions>\n").toString());
		}
	}

	/**
	 * A model read from its backup: its objects by id, the parent of each object and the children
	 * of each, in the order of the backup, and the objects without parent.
	 */
	static final class Side {
		final int modelId;
		final Model model;
		final Map<Integer, Integer> parents = new HashMap<Integer, Integer>();
		private final Map<Integer, List<Entity>> children = new HashMap<Integer, List<Entity>>();
		final List<Entity> roots = new ArrayList<Entity>();

		private Side(int modelId, Model model) {
			this.modelId = modelId;
			this.model = model;
			for (Entity e : model.getEntities()) {
				if (e == null)
					continue;
				for (Relationship r : links(e, CHILD)) {
					Entity child = model.getEntity(r.dst);
					if (child != null && child != e && !parents.containsKey(child.id)) {
						parents.put(child.id, e.id);
						children.computeIfAbsent(e.id, k -> new ArrayList<Entity>()).add(child);
					}
				}
			}
			for (Entity e : model.getEntities())
				if (e != null && !parents.containsKey(e.id))
					roots.add(e);
		}

		/** The model of the backup file; null when the file holds none. */
		static Side read(File file, int modelId) throws Exception {
			SAXContentHandler handler = new SAXContentHandler(MIRLogger.getLogger());
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.newSAXParser().parse(file, handler);
			return handler.getModel() != null ? new Side(modelId, handler.getModel()) : null;
		}

		List<Entity> children(int id) {
			List<Entity> list = children.get(id);
			return list != null ? list : Collections.<Entity>emptyList();
		}

		static List<Relationship> links(Entity e, int systemType) {
			List<Relationship> links = new ArrayList<Relationship>();
			if (e.getRelationships() != null)
				for (Relationship r : e.getRelationships())
					if (r.systemType == systemType)
						links.add(r);
			return links;
		}
	}
}
