package MITI.server.services.repository.impl.database.profiler;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.lineage.links.Link;
import MITI.lineage.links.LineageNodeFlags;
import MITI.lineage.links.ModelLineageBuilder;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRObjectCache;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Profiles a model for the repository: each of its objects (but the values of user defined
 * properties, which are properties of their elements) is an entity of the stored model of the
 * version it is saved in, whose id is that version's object id and the object's id in the model.
 * Its technical and business types are its element type (so the model's business profile is the
 * Meta Integration profile, its technical one the profile of its origin), its system type the one
 * the repository profiles give that type; its properties are its attributes that have a value,
 * then its user defined properties (of system type 3, typed by the entity of their property
 * type); its links are those to what it owns (system type 1) and its references (system type 0)
 * within the model.
 * Its lineage links are the data packaging of the model, the data flows of its feature maps (an
 * expression makes a flow through it) and their conditions, and the summary flows of its
 * classifier maps. An object of a multi-model linked to the version of another model leads to
 * the root of that model (system type 2).
 */
public class DbProfiler {

	private MIRModel model;
	private int modelId;
	private ObjectIdentifier root;
	private int technicalProfileId;
	private int businessProfileId;
	private int objectCount;

	private final IdentityHashMap<MIRObject, ObjectDefinition> definitions = new IdentityHashMap<MIRObject, ObjectDefinition>();
	private final Map<ObjectIdentifier, MIRObject> objectsById = new HashMap<ObjectIdentifier, MIRObject>();
	private final TreeMap<ObjectIdentifier, DbProfileObject> profileObjects = new TreeMap<ObjectIdentifier, DbProfileObject>();
	private final TreeMap<ObjectIdentifier, DbProfileObject> lineageObjects = new TreeMap<ObjectIdentifier, DbProfileObject>();
	private final Map<ObjectIdentifier, List<DbProfileProperty>> properties = new HashMap<ObjectIdentifier, List<DbProfileProperty>>();
	private final Map<ObjectIdentifier, List<DbProfileLink>> links = new HashMap<ObjectIdentifier, List<DbProfileLink>>();
	private final Map<ObjectIdentifier, ArrayList<DbProfileLink>> externalLinks = new TreeMap<ObjectIdentifier, ArrayList<DbProfileLink>>();
	private final ArrayList<Link> lineageLinks = new ArrayList<Link>();
	private final Map<ObjectIdentifier, Integer> lineageFlags = new HashMap<ObjectIdentifier, Integer>();

	private final MIRObjectCache cache = new MIRObjectCache() {
		@Override
		public ObjectIdentifier getObjectIdentifier(MIRObject object) {
			return definitions.get(object);
		}

		@Override
		public MIRObject getMirObject(ObjectIdentifier id) {
			return objectsById.get(new ObjectIdentifier(id));
		}
	};

	/**
	 * Profiles the model to be saved in the version rootObj (its objects' model id is the
	 * version's object id).
	 *
	 * @param links the objects of a multi-model linked to versions of other models
	 * @param mx the cache the model was read with
	 */
	public void add(int type, MIRModel model, Map<MIRObject, Pair<ObjectIdentifier, Boolean>> links, ObjectIdentifier rootObj, MIRObjectCache mx) throws MIRException {
		this.model = model;
		this.modelId = rootObj.getObjectId();

		technicalProfileId = model.getMetadataOrigin() != null && model.getMetadataOrigin().getProfileId() > 0 ? model.getMetadataOrigin().getProfileId() : ProfileIds.META_INTEGRATION;
		// the business types are element types, the entities of the Meta Integration profile
		businessProfileId = ProfileIds.META_INTEGRATION;

		final ArrayList<MIRObject> objects = new ArrayList<MIRObject>();
		model.depthTraversal(new MIR_Object.MIRTraversalOperation() {
			@Override
			public boolean traverse(MIRObject object) {
				return isValidObject(object);
			}

			@Override
			public void pre_process(MIRObject object, boolean owned) {
				ObjectDefinition definition = new ObjectDefinition(modelId, object.getObjectId(), object.getElementType());
				definitions.put(object, definition);
				objectsById.put(new ObjectIdentifier(definition), object);
				objects.add(object);
				objectCount = Math.max(objectCount, object.getObjectId());
			}

			@Override
			public void post_process(MIRObject object) {
			}
		});
		root = definitions.get(model);

		for (MIRObject object : objects)
			profile(object);

		for (Link link : ModelLineageBuilder.buildLinks(model, cache).getLinks())
			addLineageLink(link);
		for (MIRObject object : objects) {
			if (object instanceof MIRFeatureMap)
				addFeatureMapLinks((MIRFeatureMap) object);
			else if (object instanceof MIRClassifierMap)
				addClassifierMapLinks((MIRClassifierMap) object);
		}

		if (links != null) {
			for (Map.Entry<MIRObject, Pair<ObjectIdentifier, Boolean>> link : links.entrySet()) {
				ObjectDefinition source = definitions.get(link.getKey());
				if (source != null && link.getValue().obj1 != null) {
					ArrayList<DbProfileLink> list = externalLinks.get(source);
					if (list == null) {
						list = new ArrayList<DbProfileLink>();
						externalLinks.put(new ObjectIdentifier(source), list);
					}
					list.add(new DbProfileLink(new ObjectIdentifier(link.getValue().obj1.getObjectId(), 1), 2, 0, null, null, list.size()));
				}
			}
		}
	}

	private void profile(MIRObject object) {
		ObjectDefinition id = definitions.get(object);
		short elementType = object.getElementType();
		int systemType = RepositoryProfiles.getEntitySystemType(elementType);
		profileObjects.put(new ObjectIdentifier(id), new DbProfileObject(new ObjectIdentifier(id), systemType, elementType, Integer.valueOf(elementType), object.getName()));

		ArrayList<DbProfileProperty> props = new ArrayList<DbProfileProperty>();
		List<MIRMetaAttribute> attributes = object.getMetaClass().getAttributes();
		for (int i = 0; i < attributes.size(); i++) {
			MIRMetaAttribute attribute = attributes.get(i);
			if (attribute.getID() == 172)
				continue;
			String value = attribute.getString(object, false);
			// a store connection's store type is read by its system type, the default one too
			boolean storeType = attribute.getID() == 339;
			if (value == null || value.isEmpty() || value.equals(attribute.getDefaultStringValue(false)) && attribute.getID() != 174 && !storeType)
				continue;
			// the operation of a classifier, feature or summary map is read by its system type too
			boolean operation = attribute.getID() == 632 || attribute.getID() == 633 || attribute.getID() == 635;
			int attributeSystemType = storeType ? AttributeType.STORE_TYPE
					: operation ? AttributeType.OPERATION : RepositoryProfiles.getAttributeSystemType(attribute.getID());
			props.add(new DbProfileProperty(attributeSystemType != 0 ? Integer.valueOf(attributeSystemType) : null, Integer.valueOf(attribute.getID()),
					Integer.valueOf(attribute.getID()), i, value));
		}
		if (object instanceof MIRElement) {
			int position = attributes.size();
			for (Object item : ((MIRElement) object).getPropertyValues()) {
				MIRPropertyValue value = (MIRPropertyValue) item;
				ObjectDefinition type = value.getPropertyType() != null ? definitions.get(value.getPropertyType()) : null;
				if (type != null && value.getValue() != null)
					props.add(new DbProfileProperty(3, type.getObjectId(), type.getObjectId(), position++, value.getValue()));
			}
		}
		properties.put(new ObjectIdentifier(id), props);

		ArrayList<DbProfileLink> list = new ArrayList<DbProfileLink>();
		for (int l = 0; l < (object.getMetaClass().getLinkCount() & 0xFF); l++) {
			MIRMetaLink link = object.getMetaClass().getLink((byte) l);
			if (link.getType() != 3 && link.getType() != 0)
				continue;
			int position = 0;
			for (MIRObject destination : link.get(object)) {
				ObjectDefinition dst = definitions.get(destination);
				if (dst != null)
					list.add(new DbProfileLink(new ObjectIdentifier(dst), link.getType() == 3 ? 1 : 0, 0, Integer.valueOf(link.getID()),
							Integer.valueOf(link.getID()), position++));
			}
		}
		links.put(new ObjectIdentifier(id), list);
	}

	private void addLineageLink(Link link) {
		if (link.getSourceId() == null || link.getDestinationId() == null)
			return;
		lineageLinks.add(link);
		MIRObject destination = objectsById.get(link.getDestinationId());
		if (destination != null)
			lineageFlags.put(link.getDestinationId(), LineageNodeFlags.computeFlags(destination));
	}

	private void addFeatureMapLinks(MIRFeatureMap map) {
		ObjectIdentifier mapId = definitions.get(map);
		ObjectIdentifier destination = map.getDestinationFeature() != null ? definitions.get(map.getDestinationFeature()) : null;
		if (destination == null)
			return;
		byte type = map.getOperation() != null && !map.getOperation().isEmpty() ? (byte) 14 : (byte) 0;
		for (MIRFeature source : map.getSourceFeatures())
			addLineageLink(new Link(definitions.get(source), destination, mapId, type, false));
		for (MIRFeature control : map.getControlFeatures())
			addLineageLink(new Link(definitions.get(control), destination, mapId, (byte) 2, false));
	}

	private void addClassifierMapLinks(MIRClassifierMap map) {
		ObjectIdentifier mapId = definitions.get(map);
		ObjectIdentifier destination = map.getDestinationClassifier() != null ? definitions.get(map.getDestinationClassifier()) : null;
		if (destination == null)
			return;
		for (MIRClassifier source : map.getSourceClassifiers())
			addLineageLink(new Link(definitions.get(source), destination, mapId, Link.SUMMARY_FLOW, false));
		for (MIRClassifier control : map.getControlClassifiers())
			addLineageLink(new Link(definitions.get(control), destination, mapId, (byte) 2, false));
	}

	/**
	 * Whether the object is an entity of the stored model (the values of user defined properties
	 * are not).
	 */
	public boolean isValidObject(MIRObject object) {
		return !(object instanceof MIRPropertyValue);
	}

	public MIRModel getModel() {
		return model;
	}

	/**
	 * Finds the objects of the model by their ids in the stored model, and gives these ids.
	 */
	public MIRObjectCache getCache() {
		return cache;
	}

	/**
	 * The highest object id of the model.
	 */
	public int getObjectCount() {
		return objectCount;
	}

	/**
	 * The id of the model's root in the stored model.
	 */
	public ObjectIdentifier getRoot() {
		return root != null ? new ObjectIdentifier(root) : null;
	}

	public int getTechnicalProfileId() {
		return technicalProfileId;
	}

	public int getBusinessProfileId() {
		return businessProfileId;
	}

	public ObjectDefinition getObjectDefinition(MIRObject object) {
		return definitions.get(object);
	}

	public DbProfileObject getProfileObject(ObjectIdentifier id) {
		return id != null ? profileObjects.get(new ObjectIdentifier(id)) : null;
	}

	/**
	 * The second entity a business table entity gives; none here, every object being one entity.
	 */
	public DbProfileObject getOtherProfileObject(DbProfileObject object) {
		return null;
	}

	/**
	 * Whether the object is kept only as a node of lineage (not an entity of the profile); none
	 * here, every object being an entity.
	 */
	public boolean isLineageObject(ObjectIdentifier id) {
		return lineageObjects.containsKey(new ObjectIdentifier(id));
	}

	public DbProfileObject getLineageObject(ObjectIdentifier id) {
		return lineageObjects.get(new ObjectIdentifier(id));
	}

	public Collection<DbProfileProperty> getProperties(ObjectIdentifier id) {
		List<DbProfileProperty> list = properties.get(new ObjectIdentifier(id));
		return list != null ? list : Collections.<DbProfileProperty>emptyList();
	}

	public Collection<DbProfileLink> getLinks(ObjectIdentifier id) {
		List<DbProfileLink> list = links.get(new ObjectIdentifier(id));
		return list != null ? list : Collections.<DbProfileLink>emptyList();
	}

	public Collection<Link> getLineageLinks() {
		return lineageLinks;
	}

	/**
	 * The lineage flags of the node an object makes.
	 */
	public int getLineageFlags(ObjectIdentifier id) {
		Integer flags = lineageFlags.get(new ObjectIdentifier(id));
		return flags != null ? flags : 0;
	}

	/**
	 * The links of objects to the roots of other models, by object.
	 */
	public Map<ObjectIdentifier, ArrayList<DbProfileLink>> getExternalLinks() {
		return externalLinks;
	}
}
