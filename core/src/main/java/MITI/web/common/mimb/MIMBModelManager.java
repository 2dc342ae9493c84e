package MITI.web.common.mimb;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRElement;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The models of a model file (a model, or a multi-model with the models of its contents read as
 * they are asked for) kept in memory, with a repository view, and a search, over them. An object
 * is identified by its model id and object id: the model of the file has model id 0, the model of
 * a content the object id of the content. The models of a file have no lineage and no diagrams,
 * and the view changes nothing.
 */
public class MIMBModelManager {
	/** Links that lead from an object to the objects it owns. */
	private static final byte OWNED = 3;
	/** Links that lead from an object to its owner. */
	private static final byte OWNER = 2;

	private final File file;
	private final MIRMixCache cache;
	private MIRModel root = null;
	private final Map<Integer, MIRModel> models = new LinkedHashMap<Integer, MIRModel>();
	private final MemoryRepositoryView view = new MemoryRepositoryView();
	private Search search = null;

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

	private synchronized MIRModel getRootModel() throws ServiceException, MIRException {
		if (root == null) {
			if (file == null || !file.isFile())
				throw new ServiceException("There is no model file " + file + ".");
			root = cache.readFile(file);
			models.put(root.getModelId(), root);
		}
		return root;
	}

	/**
	 * Reads the models of all the contents of a multi-model.
	 */
	public synchronized void loadAll() throws ServiceException, MIRException {
		MIRModel model = getRootModel();
		if (model instanceof MIRFolderContentModel) {
			for (MIRObject content : new ArrayList<MIRObject>(getObjects(model))) {
				if (content instanceof MIRContent)
					load((MIRContent) content);
			}
		}
	}

	private MIRModel load(MIRContent content) throws MIRException {
		MIRModel model = content.getModel() != null ? content.getModel() : cache.loadModel(content);
		models.put(model.getModelId(), model);
		return model;
	}

	/**
	 * The model of a content of the multi-model (a directory object), read when it is not yet.
	 */
	public synchronized ObjectDefinition loadDirectoryObject(DisplayObjectIdentifier objectId) throws ServiceException, MIRException {
		getRootModel();
		MIRObject object = cache.getMirObject(objectId);
		if (!(object instanceof MIRContent))
			throw new ServiceException("The object " + objectId + " is no content of the model.");
		return cache.getObjectDefinition(load((MIRContent) object));
	}

	/** The models read so far. */
	public synchronized ObjectDefinition[] getLoadedModelIds() {
		List<ObjectDefinition> ids = new ArrayList<ObjectDefinition>();
		for (MIRModel model : models.values())
			ids.add(cache.getObjectDefinition(model));
		return ids.toArray(new ObjectDefinition[ids.size()]);
	}

	/** The object of the identifier among the models read so far; null when there is none. */
	public MIRObject getMirObject(ObjectIdentifier id) {
		return id == null ? null : cache.getMirObject(id);
	}

	/** The objects of the models read so far. */
	public synchronized ArrayList<MIRObject> getModelObjects() {
		ArrayList<MIRObject> objects = new ArrayList<MIRObject>();
		for (MIRModel model : models.values())
			objects.addAll(getObjects(model));
		return objects;
	}

	private static List<MIRObject> getObjects(MIRModel model) {
		final List<MIRObject> objects = new ArrayList<MIRObject>();
		try {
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
		return objects;
	}

	public RepositoryView getRepositoryView() {
		return view;
	}

	public synchronized Search getSearch() {
		if (search == null)
			search = new SearchMemoryImpl(view, cache);
		return search;
	}

	/** The models of a file have no lineage. */
	public Lineage getLineage() {
		return null;
	}

	/**
	 * The repository view over the models read: objects, their owners, attributes and links.
	 */
	private class MemoryRepositoryView extends RepositoryView {
		private MIRObject get(ObjectIdentifier id) throws ServiceException {
			MIRObject object = getMirObject(id);
			if (object == null)
				throw new ServiceException("The model has no object " + id + ".");
			return object;
		}

		private DisplayEntity toDisplay(MIRObject object) {
			if (object == null)
				return null;
			short elementType = object.getElementType();
			EntityType type = new EntityType(elementType, RepositoryProfiles.getEntitySystemType(elementType));
			MIRMetaClass metaClass = MIRMetaClass.getByElementType(elementType);
			String typeName = metaClass != null ? metaClass.getName() : String.valueOf(elementType);
			type.setDisplayName(typeName);
			DisplayEntity entity = new DisplayEntity(new DisplayObjectIdentifier(cache.getObjectIdentifier(object)), object.getName(), type, elementType, typeName,
					type.getSystemType());
			if (object instanceof MIRElement && ((MIRElement) object).getNativeId() != null && !((MIRElement) object).getNativeId().isEmpty())
				entity.getAttributes().add(new DisplayAttribute("Native Id", ((MIRElement) object).getNativeId(), "String", 0, AttributeType.NATIVE_ID));
			return entity;
		}

		@Override
		public Lineage getLineageService(SessionHandle session, ObjectIdentifier modelId) {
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
			for (MIRObject o = includeEntity ? object : object.getParent(); o != null; o = o.getParent())
				path.add(0, toDisplay(o));
			return path.toArray(new DisplayEntity[path.size()]);
		}

		@Override
		public DisplayAttribute[] listAttributes(SessionHandle session, DisplayObjectIdentifier identifier) throws ServiceException {
			MIRObject object = get(identifier);
			List<DisplayAttribute> attributes = new ArrayList<DisplayAttribute>();
			for (MIRMetaClass c = object.getMetaClass(); c != null; c = c.getParent()) {
				for (MIRMetaAttribute a : c.getAttributes()) {
					String value = a.getString(object, false);
					if (value == null || value.isEmpty())
						continue;
					DisplayAttribute d = new DisplayAttribute(a.getName(), value, "String", a.getID(), 0);
					d.setPosition(attributes.size());
					d.setPossibleValues(a.getPossibleValues());
					attributes.add(d);
				}
			}
			return attributes.toArray(new DisplayAttribute[attributes.size()]);
		}

		@Override
		public DisplayRelationship[] listRelationships(SessionHandle session, DisplayObjectIdentifier identifier, AttributeType[] attributeTypes) throws ServiceException {
			MIRObject object = get(identifier);
			List<DisplayRelationship> relationships = new ArrayList<DisplayRelationship>();
			for (MIRMetaClass c = object.getMetaClass(); c != null; c = c.getParent()) {
				for (byte i = 0; i < c.getLinkCount(); i++) {
					MIRMetaLink link = c.getLink(i);
					if (link.getType() == OWNER)
						continue;
					for (MIRObject destination : link.get(object))
						relationships.add(new DisplayRelationship(toDisplay(destination), link.getName(), link.getID(), link.getType() == OWNED));
				}
			}
			return relationships.toArray(new DisplayRelationship[relationships.size()]);
		}

		@Override
		public boolean hasChildren(SessionHandle session, DisplayObjectIdentifier identifier) throws ServiceException {
			MIRObject object = get(identifier);
			if (object instanceof MIRContent)
				return true;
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
			if (!(object instanceof MIRFolderContentModel))
				return 1;
			int count = 0;
			for (MIRObject o : getObjects((MIRModel) object)) {
				if (o instanceof MIRContent)
					count++;
			}
			return count;
		}

		@Override
		public DisplayEntity[] listDiagrams(SessionHandle session, ObjectIdentifier identifier) {
			return new DisplayEntity[0];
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
			return get(displayIdentifier != null ? displayIdentifier : identifier).getPath(true);
		}

		@Override
		public TrackedObject getTrackedObject(SessionHandle session, ObjectIdentifier objectIdentifier, String trackingID, byte kind) {
			for (MIRObject o : getModelObjects()) {
				if (o.getPath(true).equals(trackingID))
					return new TrackedObject(toDisplay(o).toEntity(), null, null);
			}
			return null;
		}

		@Override
		public ObjectIdentifier getInternalContentId(SessionHandle session, ObjectIdentifier rootIdentifier, ObjectIdentifier displayIdentifier) {
			return displayIdentifier;
		}

		@Override
		public Entity[] getDataPackagingEntityPath(SessionHandle sessionHandle, ObjectIdentifier entityId) throws ServiceException {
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
				if (next == null)
					return null;
				current = next;
			}
			return cache.getObjectIdentifier(current);
		}
	}
}
