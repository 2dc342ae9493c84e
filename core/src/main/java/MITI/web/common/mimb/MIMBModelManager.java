/*
 * Serves the models of one model file from memory to code that expects the repository's services:
 * a repository view, a search and a lineage tracer all work over the same map of models. The file
 * is read on the first call that needs it. A multi-model's content models join the map only
 * through loadAll or loadDirectoryObject, so listings, lookups and traces cover just the models
 * read so far, the file's own model first. The lineage re-profiles every model read on each trace
 * to collect its links, then builds a node graph of them under the root model. Calls that read the
 * file or walk the map lock the manager; the view refuses every change and loads no diagram.
 */
package MITI.web.common.mimb;

import MITI.MIRException;
import MITI.lineage.links.LineageNodeFlags;
import MITI.lineage.links.Link;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.mimb.search.SearchMemoryImpl;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.lineage.LineageLink;
import MITI.server.services.lineage.LineageOperationInfo;
import MITI.server.services.lineage.LineageTree;
import MITI.server.services.lineage.TraceParameters;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.cache.LineageTreeKey;
import MITI.server.services.lineage.common.EditableLineageLink;
import MITI.server.services.lineage.common.EditableLineageNode;
import MITI.server.services.lineage.common.LineageTracer;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.impl.database.profiler.DbProfiler;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.repositoryview.DisplayAttribute;
import MITI.server.services.repositoryview.DisplayEntity;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.server.services.repositoryview.DisplayRelationship;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.server.services.repositoryview.TrackedObject;
import MITI.server.services.search.Search;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The models of a model file (a model, or a multi-model with the models of its contents read as
 * they are asked for) kept in memory, with a repository view, and a search, over them. An object
 * is identified by its model id and object id: the model of the file has model id 0, the model of
 * a content the object id of the content. Their lineage is traced in memory; their diagrams are
 * listed, and the view changes nothing.
 */
public class MIMBModelManager {
	/** Links that lead from an object to the objects it owns. */
	private static final byte OWNED = 3;
	/** Links that lead from an object to its owner. */
	private static final byte OWNER = 2;

	/**
	 * The file getRootModel reads; a null file or one that is not a regular file makes that first
	 * read throw.
	 */
	private final File file;
	/**
	 * Reads the file and the content models, and maps between objects and identifiers; every
	 * identifier this class hands out and every object lookup go through it.
	 */
	private final MIRMixCache cache;
	/**
	 * Null until the first successful read, then set for good; a failed read leaves it null, so
	 * the next call tries again.
	 */
	private MIRModel root = null;
	/**
	 * Keyed by model id, in insertion order: the file's model first, then contents in the order
	 * read; getLoadedModelIds, getModelObjects and the lineage links follow this order, and
	 * reading a content again replaces its entry without moving it.
	 */
	private final Map<Integer, MIRModel> models = new LinkedHashMap<Integer, MIRModel>();
	/**
	 * One view shared by the lineage tracer, the search and every caller of getRepositoryView.
	 */
	private final MemoryRepositoryView view = new MemoryRepositoryView();
	/**
	 * Null until getSearch first builds it.
	 */
	private Search search = null;
	/**
	 * One tracer for all sessions and model ids.
	 */
	private final MemoryLineage lineage = new MemoryLineage();

	/**
	 * getRootModel, not this constructor, calls readFile, so a missing file only fails on first
	 * use.
	 */
	public MIMBModelManager(File file) {
		this.file = file;
		this.cache = new MIRMixCache(file);
	}

	/**
	 * The model of the file, read the first time it is asked for.
	 */
	public synchronized ObjectDefinition getRoot() throws ServiceException, MIRException {
		return cache.getObjectDefinition(getRootModel());
	}

	/**
	 * Every method that needs a model comes through here, so a missing file surfaces as a
	 * ServiceException naming it; a directory fails the isFile test too.
	 */
	private synchronized MIRModel getRootModel() throws ServiceException, MIRException {
		if (root == null) {
			if (file == null || !file.isFile())
				throw new ServiceException("There is no model file " + file + ".");
			root = cache.readFile(file);
			// The root becomes the first entry of models, under whatever model id it carries.
			models.put(root.getModelId(), root);
		}
		return root;
	}

	/**
	 * Reads the models of all the contents of a multi-model that are written (a browse writes
	 * only its folders and contents).
	 */
	public synchronized void loadAll() throws ServiceException, MIRException {
		// Throws before loading anything when the file cannot be read.
		MIRModel model = getRootModel();
		if (model instanceof MIRFolderContentModel) {
			// Only the file's own model is scanned, so contents held inside the models loaded here
			// are not followed.
			for (MIRObject content : new ArrayList<MIRObject>(getObjects(model))) {
				// A content with no attached model and no existing file in the cache is skipped
				// without error; a browse that wrote two of five content files loads just those
				// two.
				if (content instanceof MIRContent && (((MIRContent) content).getModel() != null || cache.getFile((MIRContent) content).isFile()))
					load((MIRContent) content);
			}
		}
	}

	/**
	 * Not synchronized itself, but every caller holds the manager's lock; a model already attached
	 * to the content is reused instead of being read through the cache.
	 */
	private MIRModel load(MIRContent content) throws MIRException {
		MIRModel model = content.getModel() != null ? content.getModel() : cache.loadModel(content);
		models.put(model.getModelId(), model);
		return model;
	}

	/**
	 * The model of a content of the multi-model (a directory object), read when it is not yet.
	 */
	public synchronized ObjectDefinition loadDirectoryObject(DisplayObjectIdentifier objectId) throws ServiceException, MIRException {
		// Reads the file, or throws when there is none, before the identifier is looked up.
		getRootModel();
		MIRObject object = cache.getMirObject(objectId);
		if (!(object instanceof MIRContent))
			throw new ServiceException("The object " + objectId + " is no content of the model.");
		return cache.getObjectDefinition(load((MIRContent) object));
	}

	/** The models read so far. */
	public synchronized ObjectDefinition[] getLoadedModelIds() {
		// In read order, so the file's model comes first.
		List<ObjectDefinition> ids = new ArrayList<ObjectDefinition>();
		for (MIRModel model : models.values())
			ids.add(cache.getObjectDefinition(model));
		return ids.toArray(new ObjectDefinition[ids.size()]);
	}

	/** The object of the identifier among the models read so far; null when there is none. */
	public MIRObject getMirObject(ObjectIdentifier id) {
		// Not synchronized, unlike the methods that fill models.
		return id == null ? null : cache.getMirObject(id);
	}

	/** The objects of the models read so far. */
	public synchronized ArrayList<MIRObject> getModelObjects() {
		ArrayList<MIRObject> objects = new ArrayList<MIRObject>();
		// Models in read order, each in pre-order, so an owner comes before the objects it owns.
		for (MIRModel model : models.values())
			objects.addAll(getObjects(model));
		return objects;
	}

	private static List<MIRObject> getObjects(MIRModel model) {
		final List<MIRObject> objects = new ArrayList<MIRObject>();
		try {
			// traverse answering true lets the walk enter every object, and pre_process records
			// each on entry; the owned flag is not used.
			model.depthTraversal(new MIR_Object.MIRTraversalOperation() {
				@Override
				public boolean traverse(MIRObject object) {
					return true;
				}

				@Override
				public void pre_process(MIRObject object, boolean owned) {
					objects.add(object);
				}

				@Override
				public void post_process(MIRObject object) {
				}
			});
		} catch (MIRException e) {
			// a traversal that adds objects to a list fails nowhere
		}
		// Should the traversal throw, the objects gathered until then are returned.
		return objects;
	}

	public RepositoryView getRepositoryView() {
		return view;
	}

	public synchronized Search getSearch() {
		// Built once, on first request, over this view and cache.
		if (search == null)
			search = new SearchMemoryImpl(view, cache);
		return search;
	}

	/** The lineage of the models read. */
	public Lineage getLineage() {
		return lineage;
	}

	/**
	 * The lineage of the models read, traced over the links the repository keeps for a model it
	 * stores (the data packaging, and the flows of the models' maps); traced trees are not kept.
	 */
	private class MemoryLineage extends LineageTracer {
		MemoryLineage() {
			// The tracer reads objects through this manager's view.
			super(view);
		}

		/**
		 * Rebuilt on every call, so a content read after one trace shows in the next; with the
		 * root and two contents read, three profilers run.
		 */
		private List<Link> getLinks() throws ServiceException {
			List<Link> links = new ArrayList<Link>();
			// Holding the manager's lock keeps loadAll and loadDirectoryObject from adding to
			// models during the loop.
			synchronized (MIMBModelManager.this) {
				for (MIRModel model : models.values()) {
					DbProfiler profiler = new DbProfiler();
					try {
						// Each model is profiled under the root identifier (0, its model id); one
						// model that fails aborts the whole list with a ServiceException.
						profiler.add(0, model, null, new ObjectIdentifier(0, model.getModelId()), cache);
					} catch (MIRException e) {
						throw new ServiceException(e.getMessage(), e);
					}
					links.addAll(profiler.getLineageLinks());
				}
			}
			return links;
		}

		/**
		 * Linear search of the type list.
		 */
		private boolean contains(byte[] types, byte type) {
			for (byte t : types) {
				if (t == type)
					return true;
			}
			return false;
		}

		/**
		 * The graph of the objects (under their owners in the data packaging, the models under the
		 * root model) and of the links given between them.
		 */
		private EditableLineageNode graph(List<Link> all, Collection<ObjectIdentifier> objects, Collection<Link> links, Map<ObjectIdentifier, EditableLineageNode> nodes)
				throws ServiceException {
			// Child to owner, from aggregation links of type CHILD (source owner, destination
			// child): a CHILD link 0_12 to 0_57 files 0_57 under 0_12. The full link list is used
			// even when few links are drawn, so each node gets its owner.
			Map<ObjectIdentifier, ObjectIdentifier> parents = new HashMap<ObjectIdentifier, ObjectIdentifier>();
			for (Link link : all) {
				if (link.isAggregation() && link.getType() == Link.CHILD)
					parents.put(new ObjectIdentifier(link.getDestinationId()), link.getSourceId());
			}
			EditableLineageNode root;
			try {
				// Built with no fallback parent, so the root model's node stays on top unless an
				// aggregation link gives it an owner.
				root = node(cache.getObjectIdentifier(getRootModel()), parents, nodes, null);
			} catch (MIRException e) {
				throw new ServiceException(e.getMessage(), e);
			}
			// Objects with no owner in the map hang directly under the root node.
			for (ObjectIdentifier id : objects)
				node(id, parents, nodes, root);
			// Endpoints get nodes even when they are not among the objects, which is how the far
			// end of a restriction link enters a trace.
			for (Link link : links) {
				EditableLineageLink l = new EditableLineageLink(link.getLinkId());
				l.setType(link.getType());
				l.setSourceNode(node(link.getSourceId(), parents, nodes, root));
				l.setDestinationNode(node(link.getDestinationId(), parents, nodes, root));
			}
			return root;
		}

		private EditableLineageNode node(ObjectIdentifier id, Map<ObjectIdentifier, ObjectIdentifier> parents, Map<ObjectIdentifier, EditableLineageNode> nodes,
				EditableLineageNode root) {
			// One node per identifier in a nodes map, however often it is reached.
			EditableLineageNode node = nodes.get(id);
			if (node != null)
				return node;
			MIRObject object = getMirObject(id);
			node = new EditableLineageNode(new ObjectIdentifier(id));
			node.setObjectName(object.getName());
			short elementType = object.getElementType();
			// The entity type comes from the repository profiles for the element type and its
			// system type.
			node.setEntityType(RepositoryProfiles.getEntityType(elementType, RepositoryProfiles.getEntitySystemType(elementType)));
			node.setModifiers(LineageNodeFlags.computeFlags(object));
			// The node is its own key and is stored before its owner is resolved, so an owner
			// chain that leads back to this id stops here instead of recursing.
			nodes.put(node, node);
			ObjectIdentifier parent = parents.get(id);
			// root is null only while building the root model's node and its owners; such a node
			// without an owner in the map gets no parent.
			if (parent != null || root != null)
				node.setParent(parent != null ? node(parent, parents, nodes, root) : root);
			return node;
		}

		@Override
		protected boolean supportsSemanticTrace() {
			return false;
		}

		@Override
		protected LineageTree getCachedTree(LineageTreeKey key) {
			return null;
		}

		@Override
		protected void saveTreeToCache(LineageTree tree, LineageTreeKey key) {
		}

		@Override
		protected LineageTreeKey getTreeKey(SessionHandle sessionHandle, ObjectIdentifier originalId, Collection<ObjectIdentifier> startingObjectIds,
				TraceParameters traceParameters) {
			return null;
		}

		@Override
		protected Set<ObjectIdentifier> normalizeStartingObjects(SessionHandle sessionHandle, ObjectIdentifier[] startingObjectIds, TraceParameters traceParameters)
				throws ServiceException {
			Set<ObjectIdentifier> ids = new TreeSet<ObjectIdentifier>();
			for (ObjectIdentifier id : startingObjectIds) {
				// Each starting id must name an object of a model read, or view.get throws; the
				// copies go into a sorted set, so ids that compare equal count once.
				view.get(id);
				ids.add(new ObjectIdentifier(id));
			}
			return ids;
		}

		@Override
		protected ObjectIdentifier[] normalizeSemanticIds(SessionHandle sessionHandle, ObjectIdentifier rootId, ObjectIdentifier[] startingIds) {
			return startingIds;
		}

		@Override
		protected Collection<Entity> glossaryLookup(SessionHandle sessionHandle, ObjectIdentifier objectId, Entity entity) {
			return Collections.emptyList();
		}

		@Override
		protected ObjectIdentifier getSemanticMappingId(SessionHandle sessionHandle, ObjectIdentifier objectId, LineageLink link) {
			return null;
		}

		@Override
		protected ObjectIdentifier getSemanticMappingId(SessionHandle sessionHandle, ObjectIdentifier objectId, ObjectIdentifier mappingId) {
			return null;
		}

		@Override
		protected Map<ObjectIdentifier, Entity> loadSemanticAttributes(SessionHandle sessionHandle, LineageTree tree, AttributeType[] requiredAttributes,
				boolean useBusinessInfo) {
			return new TreeMap<ObjectIdentifier, Entity>();
		}

		@Override
		public void loadBulkAttributes(SessionHandle sessionHandle, TreeMap<ObjectIdentifier, EditableLineageNode> nodes, TraceParameters traceParameters) {
		}

		@Override
		protected int getContentCount(SessionHandle sessionHandle, ObjectIdentifier modelId) throws ServiceException {
			// Unlike view.getModelCount, which gives 1 for a plain model, this gives 0 for it.
			return view.isMultiModel(sessionHandle, modelId) ? view.getModelCount(sessionHandle, modelId) : 0;
		}

		/** The graph of all the links of the models read. */
		@Override
		protected EditableLineageNode buildLineageGraph(SessionHandle sessionHandle, ObjectIdentifier modelId, ObjectIdentifier rootId,
				Map<ObjectIdentifier, EditableLineageNode> objectLinkCache) throws ServiceException {
			// modelId and rootId are not used: the graph always spans the links of every model
			// read.
			List<Link> all = getLinks();
			List<ObjectIdentifier> objects = new ArrayList<ObjectIdentifier>();
			List<Link> flows = new ArrayList<Link>();
			for (Link link : all) {
				// Every destination becomes a node so each owner chain is complete; sources enter
				// as owners or through the flow links.
				objects.add(link.getDestinationId());
				// Only non-aggregation links are drawn; aggregation links just place nodes under
				// their owners.
				if (!link.isAggregation())
					flows.add(link);
			}
			return graph(all, objects, flows, objectLinkCache);
		}

		@Override
		protected EditableLineageNode computeStartingNode(ObjectIdentifier originalId, Set<ObjectIdentifier> startingObjectIds,
				Map<ObjectIdentifier, EditableLineageNode> lineageEntityNodes, List<EditableLineageNode> linkedNodes) {
			// Null when the original id has no node in the graph.
			return lineageEntityNodes.get(originalId);
		}

		/**
		 * The links of the definition types followed from the starting objects as far as they go,
		 * and those of the restriction types one step further.
		 */
		@Override
		protected EditableLineageNode traceLineage(SessionHandle sessionHandle, ObjectIdentifier rootId, Collection<ObjectIdentifier> startingObjectIds,
				byte[] traceDefinitionIds, byte[] linkRestrictionIds, boolean traceForward, Map<ObjectIdentifier, EditableLineageNode> objectsForExpansion)
				throws ServiceException {
			List<Link> all = getLinks();
			Set<ObjectIdentifier> traced = new TreeSet<ObjectIdentifier>(startingObjectIds);
			// Passes repeat until one adds nothing, so chains of any length are followed whatever
			// the link order; forward from A over definition links A to B and B to C, B and C
			// join, then a pass adds nothing and the loop ends.
			for (boolean grown = true; grown;) {
				grown = false;
				for (Link link : all) {
					if (!link.isAggregation() && contains(traceDefinitionIds, link.getType())
							&& traced.contains(traceForward ? link.getSourceId() : link.getDestinationId()))
						grown |= traced.add(new ObjectIdentifier(traceForward ? link.getDestinationId() : link.getSourceId()));
				}
			}
			List<Link> links = new ArrayList<Link>();
			// A link is kept when its near end is traced; a restriction link's far end is not
			// traced further. From A forward over A-D->B, B-R->C, C-D->E (D a definition type, R a
			// restriction type), traced is A and B, links A to B and B to C are kept, and C shows
			// but E does not.
			for (Link link : all) {
				if (!link.isAggregation() && (contains(traceDefinitionIds, link.getType()) || contains(linkRestrictionIds, link.getType()))
						&& traced.contains(traceForward ? link.getSourceId() : link.getDestinationId()))
					links.add(link);
			}
			// Only traced ids are passed as objects; the far ends of kept restriction links get
			// their nodes in the link loop of graph.
			return graph(all, traced, links, objectsForExpansion);
		}

		/** The model of the object: the model read with its model id. */
		@Override
		public ModelInfo getModelType(SessionHandle sessionHandle, ObjectIdentifier modelId) {
			// Looks up by the model id part only; a null id or a content not read yet gives null.
			MIRModel model = modelId == null ? null : models.get(modelId.getModelId());
			return model == null ? null : new ModelInfo(cache.getObjectIdentifier(model));
		}

		@Override
		protected ModelInfo getContentType(SessionHandle sessionHandle, ObjectIdentifier versionId) {
			ModelInfo model = getModelType(sessionHandle, versionId);
			// Falls back to the given id itself when it is not a model read.
			return model != null ? model : new ModelInfo(versionId);
		}

		@Override
		public TraceType getDefaultTraceType(SessionHandle session, ObjectIdentifier versionId, ObjectIdentifier modelId) {
			return TraceType.DATA_LINEAGE;
		}

		/** The operations of the maps among the objects. */
		@Override
		public LineageOperationInfo[] getOperationTexts(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier[] ids, boolean onlyDirectOperations,
				boolean business) {
			List<LineageOperationInfo> infos = new ArrayList<LineageOperationInfo>();
			for (ObjectIdentifier id : ids) {
				// An id with no object, or an object that is no feature or classifier map, leaves
				// operation null and is skipped; onlyDirectOperations and business are not used.
				MIRObject object = getMirObject(id);
				String operation = object instanceof MIRFeatureMap ? ((MIRFeatureMap) object).getOperation()
						: object instanceof MIRClassifierMap ? ((MIRClassifierMap) object).getOperation() : null;
				if (operation == null)
					continue;
				LineageOperationInfo info = new LineageOperationInfo();
				info.setOperationId(id);
				info.setOperationName(object.getName());
				info.setOperationText(operation);
				info.setEntity(view.toDisplay(object).toEntity());
				infos.add(info);
			}
			return infos.toArray(new LineageOperationInfo[infos.size()]);
		}

		/**
		 * Nothing is indexed or kept, so this and releaseCachedTrees have nothing to do.
		 */
		@Override
		public void buildLineageIndex(SessionHandle session, ObjectIdentifier[] modelVersionIds) {
		}

		@Override
		public void releaseCachedTrees(ObjectIdentifier modelId) {
		}

		@Override
		public Collection<ObjectIdentifier> resolveSemanticObject(SessionHandle session, ObjectIdentifier rootId, ObjectIdentifier objectId) {
			return Collections.emptyList();
		}
	}

	/**
	 * The repository view over the models read: objects, their owners, attributes and links.
	 */
	private class MemoryRepositoryView extends RepositoryView {
		/**
		 * The view methods that read objects resolve ids here, so an unknown id fails with a
		 * ServiceException rather than null.
		 */
		private MIRObject get(ObjectIdentifier id) throws ServiceException {
			MIRObject object = getMirObject(id);
			if (object == null)
				throw new ServiceException("The model has no object " + id + ".");
			return object;
		}

		private DisplayEntity toDisplay(MIRObject object) {
			// Null in, null out: getParentEntity of an object with no owner yields null this way.
			if (object == null)
				return null;
			short elementType = object.getElementType();
			EntityType type = new EntityType(elementType, RepositoryProfiles.getEntitySystemType(elementType));
			MIRMetaClass metaClass = MIRMetaClass.getByElementType(elementType);
			// The type name falls back to the element type number as text when no meta class is
			// found for it.
			String typeName = metaClass != null ? metaClass.getName() : String.valueOf(elementType);
			type.setDisplayName(typeName);
			DisplayEntity entity = new DisplayEntity(new DisplayObjectIdentifier(cache.getObjectIdentifier(object)), object.getName(), type, elementType, typeName,
					type.getSystemType());
			// Only a non-empty native id adds an attribute here; the others come from
			// listAttributes.
			if (object instanceof MIRElement && ((MIRElement) object).getNativeId() != null && !((MIRElement) object).getNativeId().isEmpty())
				entity.getAttributes().add(new DisplayAttribute("Native Id", ((MIRElement) object).getNativeId(), "String", 0, AttributeType.NATIVE_ID));
			return entity;
		}

		@Override
		public Lineage getLineageService(SessionHandle session, ObjectIdentifier modelId) {
			// Same instances whatever the session or model id.
			return getLineage();
		}

		@Override
		public Search getSearchService(SessionHandle session, ObjectIdentifier modelId) {
			return getSearch();
		}

		@Override
		public String getAutoProfile(SessionHandle session, ObjectIdentifier modelId) {
			return MIRProfiler.META_INTEGRATION;
		}

		@Override
		public DisplayEntity getEntity(SessionHandle session, ObjectIdentifier identifier) throws ServiceException {
			return toDisplay(get(identifier));
		}

		@Override
		public DisplayEntity getParentEntity(SessionHandle session, ObjectIdentifier identifier) throws ServiceException {
			return toDisplay(get(identifier).getParent());
		}

		@Override
		public DisplayEntity[] getEntityPath(SessionHandle session, ObjectIdentifier identifier, boolean includeEntity) throws ServiceException {
			List<DisplayEntity> path = new ArrayList<DisplayEntity>();
			MIRObject object = get(identifier);
			// Walks up the owners, inserting each at the front, so the path runs top down: for a
			// column in a table in a schema, includeEntity true gives schema, table, column and
			// false gives schema, table; an object with no owner and false gives an empty array.
			for (MIRObject o = includeEntity ? object : object.getParent(); o != null; o = o.getParent())
				path.add(0, toDisplay(o));
			return path.toArray(new DisplayEntity[path.size()]);
		}

		@Override
		public DisplayAttribute[] listAttributes(SessionHandle session, DisplayObjectIdentifier identifier) throws ServiceException {
			MIRObject object = get(identifier);
			List<DisplayAttribute> attributes = new ArrayList<DisplayAttribute>();
			// the class lists its inherited attributes too
			for (MIRMetaAttribute a : object.getMetaClass().getAttributes()) {
				String value = a.getString(object, false);
				// Attributes with no value, or an empty one, are left out.
				if (value == null || value.isEmpty())
					continue;
				DisplayAttribute d = new DisplayAttribute(a.getName(), value, "String", a.getID(), 0);
				// Positions count only the attributes kept, so they run 0, 1, 2 with no gaps.
				d.setPosition(attributes.size());
				d.setPossibleValues(a.getPossibleValues());
				attributes.add(d);
			}
			return attributes.toArray(new DisplayAttribute[attributes.size()]);
		}

		@Override
		public DisplayRelationship[] listRelationships(SessionHandle session, DisplayObjectIdentifier identifier, AttributeType[] attributeTypes) throws ServiceException {
			MIRObject object = get(identifier);
			List<DisplayRelationship> relationships = new ArrayList<DisplayRelationship>();
			// the class lists its inherited links too
			MIRMetaClass c = object.getMetaClass();
			for (byte i = 0; i < c.getLinkCount(); i++) {
				MIRMetaLink link = c.getLink(i);
				// Links back to the owner are left out; owned links are marked as containment.
				if (link.getType() == OWNER)
					continue;
				for (MIRObject destination : link.get(object))
					relationships.add(new DisplayRelationship(toDisplay(destination), link.getName(), link.getID(), link.getType() == OWNED));
			}
			return relationships.toArray(new DisplayRelationship[relationships.size()]);
		}

		@Override
		public boolean hasChildren(SessionHandle session, DisplayObjectIdentifier identifier) throws ServiceException {
			MIRObject object = get(identifier);
			// A content counts as having children whether or not its model has been read.
			if (object instanceof MIRContent)
				return true;
			// Walks the meta class and each parent class, answering true at the first owned link
			// with any destination.
			for (MIRMetaClass c = object.getMetaClass(); c != null; c = c.getParent()) {
				for (byte i = 0; i < c.getLinkCount(); i++) {
					MIRMetaLink link = c.getLink(i);
					if (link.getType() == OWNED && !link.get(object).isEmpty())
						return true;
				}
			}
			return false;
		}

		@Override
		public boolean isMultiModel(SessionHandle session, ObjectIdentifier identifier) throws ServiceException {
			return get(identifier) instanceof MIRFolderContentModel;
		}

		@Override
		public int getModelCount(SessionHandle session, ObjectIdentifier identifier) throws ServiceException {
			MIRObject object = get(identifier);
			// A plain model counts as one; a multi-model counts its contents found by traversal,
			// read or not.
			if (!(object instanceof MIRFolderContentModel))
				return 1;
			int count = 0;
			for (MIRObject o : getObjects((MIRModel) object)) {
				if (o instanceof MIRContent)
					count++;
			}
			return count;
		}

		/** The diagrams of the models read that the object holds (at any depth). */
		@Override
		public DisplayEntity[] listDiagrams(SessionHandle session, ObjectIdentifier identifier) throws ServiceException {
			MIRObject object = get(identifier);
			List<DisplayEntity> diagrams = new ArrayList<DisplayEntity>();
			// Only objects of models read are searched; each diagram's walk starts at the diagram
			// itself, so asking for a diagram's own id lists it too.
			for (MIRObject o : getModelObjects()) {
				for (MIRObject owner = o instanceof MIRDiagram ? o : null; owner != null; owner = owner.getParent()) {
					if (owner == object) {
						diagrams.add(toDisplay(o));
						break;
					}
				}
			}
			return diagrams.toArray(new DisplayEntity[diagrams.size()]);
		}

		@Override
		public int getDiagramEditLevel(SessionHandle sessionHandle, ObjectIdentifier diagramIdentifier) {
			return 0;
		}

		@Override
		public Diagram loadDiagram(SessionHandle session, ObjectIdentifier identifier, boolean setSession) throws ServiceException {
			throw new ServiceException("The model file has no diagram " + identifier + ".");
		}

		@Override
		public void saveDiagram(SessionHandle session, Diagram diagram) throws ServiceException {
			throw new ServiceException("The models of a model file are not changed.");
		}

		@Override
		public Diagram addToDiagram(SessionHandle sessionHandle, Diagram diagram, ObjectIdentifier[] objects) throws ServiceException {
			throw new ServiceException("The models of a model file are not changed.");
		}

		@Override
		public DiagramRelationship createRelationship(SessionHandle session, Diagram diagram, DiagramEntity fromKey, DiagramEntity toKey) throws ServiceException {
			throw new ServiceException("The models of a model file are not changed.");
		}

		@Override
		public void editRelationship(SessionHandle session, DiagramRelationship relationship, String description, String note, String sourceEntity, String targetEntity,
				ObjectIdentifier[] fromKeys, String displayName, String leftArrow, ObjectIdentifier[] toKeys) throws ServiceException {
			throw new ServiceException("The models of a model file are not changed.");
		}

		@Override
		public void deleteRelationship(SessionHandle sessionHandle, Diagram diagram, DiagramRelationship relationship) throws ServiceException {
			throw new ServiceException("The models of a model file are not changed.");
		}

		/** The path of the object in its model. */
		@Override
		public String getTrackingId(SessionHandle session, ObjectIdentifier identifier, DisplayObjectIdentifier displayIdentifier) throws ServiceException {
			// A display identifier wins when given; the path returned is what getTrackedObject
			// matches.
			return get(displayIdentifier != null ? displayIdentifier : identifier).getPath(true);
		}

		@Override
		public TrackedObject getTrackedObject(SessionHandle session, ObjectIdentifier objectIdentifier, String trackingID, byte kind) {
			// Scans every object of the models read, computing each path; the first equal path
			// wins, objectIdentifier and kind are not used, and a null trackingID matches nothing.
			for (MIRObject o : getModelObjects()) {
				if (o.getPath(true).equals(trackingID))
					return new TrackedObject(toDisplay(o).toEntity(), null, null);
			}
			return null;
		}

		@Override
		public ObjectIdentifier getInternalContentId(SessionHandle session, ObjectIdentifier rootIdentifier, ObjectIdentifier displayIdentifier) {
			// Read models keep their content ids, so the display id is returned as it is.
			return displayIdentifier;
		}

		@Override
		public Entity[] getDataPackagingEntityPath(SessionHandle sessionHandle, ObjectIdentifier entityId) throws ServiceException {
			// The same top-down path as getEntityPath, ending with the object itself.
			DisplayEntity[] path = getEntityPath(sessionHandle, entityId, true);
			Entity[] entities = new Entity[path.length];
			for (int i = 0; i < path.length; i++)
				entities[i] = path[i].toEntity();
			return entities;
		}

		@Override
		public ObjectIdentifier getDataPackagingEntityByPath(SessionHandle sessionHandle, ObjectIdentifier rootIdentifier, Entity[] path) throws ServiceException {
			MIRObject current = get(rootIdentifier);
			for (Entity step : path) {
				MIRObject next = null;
				// Each step moves to a child, reached by an owned link of the current class or a
				// parent class, whose name equals the step's name; the step's type is not
				// compared, so the first child with that name wins.
				for (MIRMetaClass c = current.getMetaClass(); c != null && next == null; c = c.getParent()) {
					for (byte i = 0; i < c.getLinkCount() && next == null; i++) {
						MIRMetaLink link = c.getLink(i);
						if (link.getType() != OWNED)
							continue;
						for (MIRObject child : link.get(current)) {
							if (child.getName().equals(step.getName())) {
								next = child;
								break;
							}
						}
					}
				}
				// Any step without a match ends with null, and an empty path gives the root's own
				// identifier; path S, T finds the root's child S, then S's child T, and returns
				// T's identifier.
				if (next == null)
					return null;
				current = next;
			}
			return cache.getObjectIdentifier(current);
		}
	}
}
