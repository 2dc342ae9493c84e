package MITI.sdk.profiles.impl.memory;

import MITI.MIRException;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSynonym;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileGroup;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The profiler of a model, or multi-model, held in memory. An object is presented as the entity of
 * the profile of the model holding it (the root profile when that model names none the profiler
 * knows); the models of the contents of a multi-model are loaded as the iteration reaches them and
 * freed after it.
 */
public class ProfilerImpl implements Profiler
{
	private final MIRMixCache cache;
	private final MemoryDataProvider provider;
	private final MIRProfiler links;
	private final MIRModel model;
	private final MemoryStitcher stitcher;
	private MIRProfile rootProfile;
	private boolean skipOverOlapModels = false;

	/**
	 * A profiler of the model, or multi-model, of the file.
	 */
	public ProfilerImpl(File importFile) throws MIRException
	{
		this(null, new MIRMixCache(importFile));
	}

	public ProfilerImpl(MIRModel model, MIRMixCache cache) throws MIRException
	{
		this.cache = cache;
		this.model = model != null ? model : cache.readFile(cache.getMultiModelFile());
		provider = new MemoryDataProvider(cache);
		links = new MIRProfiler(provider);
		stitcher = new MemoryStitcher(cache);
		rootProfile = profileOf(this.model);
	}

	private static MIRProfile profileOf(MIRModel model)
	{
		MIRProfile profile = null;
		if (model != null && model.getMetadataOrigin() != null)
			profile = MIRProfiler.getProfile(model.getMetadataOrigin().getProfileId());
		return profile != null ? profile : MIRProfiler.getProfile(0);
	}

	MemoryStitcher getStitcher()
	{
		return stitcher;
	}

	boolean getSkipOverOlapModels()
	{
		return skipOverOlapModels;
	}

	/**
	 * The profile presenting the object: that of the nearest model holding it which names one.
	 */
	MIRProfile profile(MIRObject object)
	{
		for (MIRObject o = object; o != null; o = o.getParent())
			if (o instanceof MIRModel && ((MIRModel) o).getMetadataOrigin() != null)
			{
				MIRProfile p = MIRProfiler.getProfile(((MIRModel) o).getMetadataOrigin().getProfileId());
				if (p != null)
					return p;
			}
		return rootProfile;
	}

	/**
	 * The object as its profile presents it, null when the profile has no entity for it.
	 */
	public ProfiledObject getObject(MIRObject object)
	{
		if (object == null)
			return null;
		MIRProfileEntity entity = profile(object).getProfileEntity(object);
		return entity == null ? null : new ProfiledObject(object, provider.getObjectDefinition(object, null), entity, (byte) 3);
	}

	/**
	 * Loads the model of the content; false when it cannot be read.
	 */
	public boolean load(MIRContent content)
	{
		try
		{
			cache.loadModel(content);
			return content.getModel() != null;
		}
		catch (MIRException e)
		{
			return false;
		}
	}

	/**
	 * Frees the model of the content.
	 */
	public void unload(MIRContent content)
	{
		MIRModel m = content.getModel();
		if (m != null)
		{
			content.removeModel();
			m.delete();
		}
	}

	/**
	 * The links from the item to what is shown below it: its group nodes holding objects and the
	 * objects of its own child links; below a group node, the objects of the group's child links.
	 */
	List<ProfileLink> getChildLinks(ProfiledObject item)
	{
		ArrayList<ProfileLink> result = new ArrayList<ProfileLink>();
		MIRProfile profile = profile(item.getObject());
		String group = item.getObjectDefinition().getGroupName();
		if (group != null)
		{
			MIRProfileGroup g = item.getEntity().getGroups().get(group);
			if (g != null)
				for (MIRProfileLink l : g.getProfileLinks())
					if (l.isChildLinkType())
						follow(profile, item, l, result);
			return result;
		}
		for (MIRProfileGroup g : item.getEntity().getProfileGroups())
		{
			ArrayList<ProfileLink> members = new ArrayList<ProfileLink>();
			for (MIRProfileLink l : g.getProfileLinks())
				if (l.isChildLinkType())
					follow(profile, item, l, members);
			if (!members.isEmpty())
				result.add(new ProfileLink(item, new ProfiledObject(item.getObject(), provider.getObjectDefinition(item.getObject(), g.getName()), item.getEntity(), (byte) 3), null, (byte) 3));
		}
		for (MIRProfileLink l : item.getEntity().getProfileLinks())
			if (l.isChildLinkType())
				follow(profile, item, l, result);
		return result;
	}

	/**
	 * The links from the item through the links of its entity that are not child links, leaving
	 * out those leading back to an owner.
	 */
	List<ProfileLink> getReferenceLinks(ProfiledObject item)
	{
		ArrayList<ProfileLink> result = new ArrayList<ProfileLink>();
		if (item.getObjectDefinition().getGroupName() != null)
			return result;
		MIRProfile profile = profile(item.getObject());
		for (MIRProfileLink l : item.getEntity().getAllProfileLinks())
		{
			MIRMetaLink metaLink = MIRMetaLink.getByAssociationType(l.getLinkIdentifier().associationType());
			if (!l.isChildLinkType() && (metaLink == null || metaLink.getType() != 2))
				follow(profile, item, l, result);
		}
		return result;
	}

	private void follow(MIRProfile profile, ProfiledObject item, MIRProfileLink link, List<ProfileLink> result)
	{
		LinkedHashSet<ProfiledObject> targets = new LinkedHashSet<ProfiledObject>();
		links.follow(profile, item.getObject(), link, targets);
		for (ProfiledObject t : targets)
			result.add(new ProfileLink(item, t, link, t.getLinkType()));
	}

	@Override
	public MIRProfile getRootProfile()
	{
		return rootProfile;
	}

	@Override
	public void setRootProfile(int profileId) throws MIRException
	{
		MIRProfile p = MIRProfiler.getProfile(profileId);
		if (p == null)
			throw new MIRException("Unknown profile " + profileId);
		rootProfile = p;
	}

	@Override
	public Iterator<ProfileLink> createIterator(ProfiledObject item) throws MIRException
	{
		return new MultiModelIterator(this, item, false);
	}

	/**
	 * The native id of the object when it has one, which stays the same from one import to the
	 * next; otherwise its identifier in the cache.
	 */
	@Override
	public String getObjectIdentity(ProfiledObject item) throws MIRException
	{
		String nativeId = getNativeId(item);
		return !nativeId.isEmpty() ? nativeId : item.getObjectDefinition().serialize();
	}

	@Override
	public boolean isRepeatableIdentity(ProfiledObject item) throws MIRException
	{
		return !getNativeId(item).isEmpty();
	}

	@Override
	public ProfiledAttribute[] getAttributes(ProfiledObject item) throws MIRException
	{
		ArrayList<ProfiledAttribute> result = new ArrayList<ProfiledAttribute>();
		for (MIRProfileProperty p : item.getEntity().getProfileAttributes())
		{
			MIRMetaAttribute a = MIRMetaAttribute.getByAttributeType(p.getAttributeType());
			if (a != null && item.getObject().getMetaClass().isSubClassOf(a.getOwner().getID()))
				result.add(new ProfiledAttribute(p, a.getString(item.getObject(), false)));
		}
		return result.toArray(new ProfiledAttribute[result.size()]);
	}

	@Override
	public ProfiledObject[] getLinks(ProfiledObject item) throws MIRException
	{
		ArrayList<ProfiledObject> result = new ArrayList<ProfiledObject>();
		for (ProfileLink l : getReferenceLinks(item))
			result.add(l.getDestination());
		return result.toArray(new ProfiledObject[result.size()]);
	}

	@Override
	public ProfiledObject getRootObject()
	{
		return getObject(model);
	}

	/**
	 * The nearest model holding the item's object.
	 */
	@Override
	public ProfiledObject getRootModel(ProfiledObject item) throws MIRException
	{
		for (MIRObject o = item.getObject(); o != null; o = o.getParent())
			if (o instanceof MIRModel)
				return getObject(o);
		return null;
	}

	@Override
	public ProfiledObject[] getObjectPath(ProfiledObject item, ProfiledObject topOfBranch) throws MIRException
	{
		ArrayList<ProfiledObject> path = new ArrayList<ProfiledObject>();
		for (ProfiledObject o = item; o != null; o = getParent(o))
		{
			path.add(o);
			if (topOfBranch != null && o.getObject() == topOfBranch.getObject() && o.getObjectDefinition().getGroupName() == null)
				break;
		}
		Collections.reverse(path);
		return path.toArray(new ProfiledObject[path.size()]);
	}

	/**
	 * The nearest owner of the item's object the profile presents; for a group node, its object.
	 */
	@Override
	public ProfiledObject getParent(ProfiledObject item) throws MIRException
	{
		if (item.getObjectDefinition().getGroupName() != null)
			return getObject(item.getObject());
		for (MIRObject o = item.getObject().getParent(); o != null; o = o.getParent())
		{
			ProfiledObject p = getObject(o);
			if (p != null)
				return p;
		}
		return null;
	}

	@Override
	public MIRProfileEntity getProfileEntity(ProfiledObject item) throws MIRException
	{
		return item.getEntity();
	}

	/**
	 * The group of a group node; for an object, the group of its parent's entity whose child links
	 * lead to its entity, null when none does.
	 */
	@Override
	public MIRProfileGroup getProfileGroup(ProfiledObject object) throws MIRException
	{
		String group = object.getObjectDefinition().getGroupName();
		if (group != null)
			return object.getEntity().getGroups().get(group);
		ProfiledObject parent = getParent(object);
		if (parent == null)
			return null;
		for (MIRProfileGroup g : parent.getEntity().getProfileGroups())
			for (MIRProfileLink l : g.getProfileLinks())
				for (MIRProfileEntity child : l.getChildren())
					if (child == object.getEntity())
						return g;
		return null;
	}

	@Override
	public MIRObject getMIRObject(ObjectIdentifier identifier) throws MIRException
	{
		return cache.getMirObject(identifier);
	}

	@Override
	public ObjectDefinition getObjectDefinition(MIRObject object)
	{
		return cache.getObjectDefinition(object);
	}

	@Override
	public ProfiledObject getClassifier(ProfiledObject item) throws MIRException
	{
		return item.getObject() instanceof MIRFeature ? getObject(((MIRFeature) item.getObject()).getClassifier()) : null;
	}

	@Override
	public ProfiledObject getDataPackage(ProfiledObject item) throws MIRException
	{
		for (MIRObject o = item.getObject().getParent(); o != null; o = o.getParent())
			if (o instanceof MIRDataPackage)
				return getObject(o);
		return null;
	}

	@Override
	public boolean isConnection(ProfiledObject item) throws MIRException
	{
		return item.getObject() instanceof MIRConnection || item.getObject() instanceof MIRStoreConnection;
	}

	/**
	 * True when the store of the item's model keeps names in mixed case.
	 */
	@Override
	public boolean isCaseSensitive(ProfiledObject item) throws MIRException
	{
		MIRStoreModel store = storeModel(item.getObject());
		return store != null && store.getSystemCase() == 0;
	}

	@Override
	public StoreType getStoreType(ProfiledObject item) throws MIRException
	{
		MIRStoreModel store = storeModel(item.getObject());
		if (store == null)
			return null;
		StoreType[] types = StoreType.values();
		byte type = store.getStoreType();
		return type >= 0 && type < types.length ? types[type] : null;
	}

	private static MIRStoreModel storeModel(MIRObject object)
	{
		for (MIRObject o = object; o != null; o = o.getParent())
			if (o instanceof MIRStoreModel)
				return (MIRStoreModel) o;
		return null;
	}

	@Override
	public ProfiledObject getReportItemParent(ProfiledObject item) throws MIRException
	{
		return item.getObject() instanceof MIRReportItem ? getObject(((MIRReportItem) item.getObject()).getParentReportItem()) : null;
	}

	@Override
	public void setSkipOverOlapModels(boolean b)
	{
		skipOverOlapModels = b;
	}

	@Override
	public String getNativeId(ProfiledObject item) throws MIRException
	{
		return item.getObject() instanceof MIRElement ? ((MIRElement) item.getObject()).getNativeId() : "";
	}

	/**
	 * The data package holding the object the synonym stands for, null when that object is not in
	 * memory or not in a data package.
	 */
	@Override
	public ProfiledObject getSynonymTargetSchema(ProfiledObject item) throws MIRException
	{
		if (!(item.getObject() instanceof MIRSynonym))
			return null;
		MIRObject target = ((MIRSynonym) item.getObject()).getModelObject();
		if (target == null)
			return null;
		for (MIRObject o = target.getParent(); o != null; o = o.getParent())
			if (o instanceof MIRDataPackage)
				return getObject(o);
		return null;
	}

	boolean isMultiModel()
	{
		return model instanceof MIRFolderContentModel;
	}

	MIRModel getModel()
	{
		return model;
	}
}
