package MITI.server.services.operation.impl.thread;

import MITI.MIRException;
import MITI.messages.MIROperationImpl.OPER;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.sdk.profiles.impl.memory.MemoryDataProvider;
import MITI.sdk.util.ObjectCollector;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.contents.ContentType;
import MITI.util.Pair;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Thread for importing model from XMI (IntegrationXML).
 * 
 */
public class ImportModelXmi extends StoreModel
{

	/**
	 * Directory the XMI files are read from. When none is given, it is created lazily as a
	 * temporary directory.
	 */
	protected File xmiDirectory = null;

	/**
	 * Contents already present in the folder, keyed by native id (or path when
	 * the native id is empty). The pair holds the id of the content root and its
	 * versions, latest first.
	 */
	private Map<String, Pair<ObjectIdentifier, SortedSet<Entity>>> contentComponentVersions = null;

	public ImportModelXmi(Services services, ObjectIdentifier folderId,
		AttributeValue[] modelAttributes, boolean makeMostRecent,
		boolean overrideNativeId, boolean compareVersions, File xmiDirectory)
		throws ServiceException, IOException
	{
		this(services, "Import model version from XMI file", folderId, modelAttributes,
			makeMostRecent, overrideNativeId, compareVersions, xmiDirectory);

	}

	protected ImportModelXmi(Services services, String operationDescription,
		ObjectIdentifier folderId, AttributeValue[] modelAttributes,
		boolean makeMostRecent, boolean overrideNativeId, boolean compareVersions,
		File xmiDirectory) throws ServiceException, IOException
	{
		super(services, operationDescription, folderId, modelAttributes, makeMostRecent,
			overrideNativeId, compareVersions);
		// A file path is also accepted. Its parent directory is then used, so the XMI files are
		// expected beside that file.
		if (xmiDirectory.isDirectory())
		{
			this.xmiDirectory = xmiDirectory;
		}
		else
		{
			this.xmiDirectory = xmiDirectory.getParentFile();
		}
	}

	/**
	 * No directory is set here; getXmiDirectory creates a temporary one on first use.
	 */
	protected ImportModelXmi(Services services, String operationDescription,
		ObjectIdentifier folderId, AttributeValue[] modelAttributes,
		boolean makeMostRecent, boolean overrideNativeId, boolean compareVersions)
		throws ServiceException, IOException
	{
		super(services, operationDescription, folderId, modelAttributes, makeMostRecent,
			overrideNativeId, compareVersions);

	}

	@Override
	protected File getXmiDirectory() throws IOException
	{
		if (this.xmiDirectory == null)
		{
			this.xmiDirectory = createTempDir();
		}
		return this.xmiDirectory;
	}

	@Override
	protected void freeTemporaryResources()
	{
	}

	@Override
	protected boolean prepareContentFiles() throws AuthenticationException,
		AuthorizationException, ServiceException, IOException
	{
		return true;
	}

	// collects the contents reachable from a profiled object
	private void collectProfiledContents(final ProfiledObject profileNode,
		final MIRProfiler profiler, final String metamodelProfileName,
		final MIRMixCache mixCache, final Set<MIRContent> targetSet) throws MIRException
	{
		// include non-structure objects
		if (profileNode.getObjectDefinition().getGroupName() == null
			&& profileNode.getObjectDefinition().isInstanceOf((short) 159))
		{
			// Only objects without a group name that pass the isInstanceOf check are collected as
			// contents.
			targetSet.add((MIRContent) mixCache.getMirObject(profileNode
				.getObjectDefinition()));
		}

		// Recursion follows only children with link type 3 or with a group name. Other children
		// and their subtrees are never visited.
		final Set<ProfiledObject> children = (Set<ProfiledObject>) (Set) profiler.list(
			profileNode.getObjectDefinition(), metamodelProfileName);
		for (ProfiledObject child : children)
		{
			// include extension links and structural elements
			if (child.getLinkType() == 3
				|| child.getObjectDefinition().getGroupName() != null)
			{
				collectProfiledContents(child, profiler, metamodelProfileName, mixCache,
					targetSet);
			}
		}
	}

	@Override
	protected Set<MIRContent> processFolderStructure(final MIRMixCache mixCache,
		final MIRFolderContentModel folderContentModel) throws MIRException
	{
		// contains() below relies on the TreeSet ordering of MIRContent rather than on equals.
		final Set<MIRContent> contents = new TreeSet<MIRContent>();

		// This default is used when the model has no metadata origin or its profile id is not
		// known.
		String metamodelProfileName = "Meta Integration";
		if (folderContentModel.getMetadataOrigin() != null)
		{
			// use correct profile for browsing contents
			final MIRProfile metamodelProfile = MIRProfiler.getProfile(folderContentModel
				.getMetadataOrigin().getProfileId());
			if (metamodelProfile != null)
			{
				metamodelProfileName = metamodelProfile.getName();
			}
		}

		final MIRProfiler profiler = new MIRProfiler(new MemoryDataProvider(mixCache));
		final ProfiledObject profileNode = profiler.getObject(
			mixCache.getObjectDefinition(folderContentModel), metamodelProfileName);
		// With no profiled node, contents come only from the sweep below.
		if (profileNode != null)
		{
			this.collectProfiledContents(profileNode, profiler, metamodelProfileName,
				mixCache, contents);
		}

		// go through all contents of the model and pick up those not reached
		// through the profile
		final ObjectCollector collector = new ObjectCollector(
			new short[]
			{ 159 });
		final Set<MIRContent> allContents = (Set<MIRContent>) (Set) collector
			.collect(folderContentModel);
		// The sweep adds store contents that have a directory structure connection even when the
		// profile missed them. Any other missed content is only logged, never imported.
		for (MIRContent potentialContentModel : allContents)
		{
			if (contents.contains(potentialContentModel))
			{
				continue;
			}

			// since the content start at the directory connection we must include them
			// without looking at profile
			if (potentialContentModel.isInstanceOf((short) 295)
				&& ((MIRStoreContent) potentialContentModel)
					.getConnectionOfDirectoryStructureModel() != null)
			{
				// when connection of directory structure model for class
				// MIRStoreContent is not null then this database should be imported also
				// when profiled object is omitted
				contents.add(potentialContentModel);
			}
			else if (!potentialContentModel.isInstanceOf((short) 278))
			{
				// we know that folder content model is always omitted
				OPER.DBG_IMPORT_CONTENT_NOT_PROFILED.log(potentialContentModel.getPath());
			}
		}

		return contents;
	}

	/**
	 * Returns the version id and whether model data was stored during this call. An existing root
	 * is reused by key. With compareVersions, a matching existing version is also reused.
	 */
	protected Pair<ObjectIdentifier, Boolean> importContent(SessionHandle sh,
		ObjectIdentifier folderId, MIRContent contentModel, File xmiFile)
		throws AuthenticationException, AuthorizationException, LicenseException,
		ServiceException, MIRException
	{
		boolean isMultiModel = contentModel.getRootModel() instanceof MIRDirectoryStructureModel
			&& ((MIRDirectoryStructureModel) contentModel.getRootModel()).getType() == 3;

		// load content for this model from MIR repository (if there is any)
		if (contentComponentVersions == null)
		{
			contentComponentVersions = new HashMap<String, Pair<ObjectIdentifier, SortedSet<Entity>>>();

			Relationship[] roots_rels = services.getRepository().listMirRelationships(sh,
				folderId, new int[]
				{ 905 },
				new AttributeType[]
				{ new AttributeType(206) });
			for (Relationship root_rel : roots_rels)
			{
				String rootPath = root_rel.getEntity().getStringValue(
					new AttributeType(206));
				// sort versions - the latest one as first
				SortedSet<Entity> sortedVersions = new TreeSet<Entity>(
					new Comparator<Entity>()
					{
						@Override
						public int compare(Entity o1, Entity o2)
						{
							// Versions are ordered newest first by date, with ties ordered by id
							// descending. Because of the tie-break, versions with equal dates are
							// not collapsed into one by the TreeSet.
							int comp = o2.getDateValue(new AttributeType(147))
								.compareTo(o1.getDateValue(new AttributeType(147)));
							if (comp == 0)
							{
								comp = o2.getId().compareTo(o1.getId());
							}
							return comp;
						}
					});
				Relationship[] versions_rels = services.getRepository()
					.listMirRelationships(sh, root_rel.getEntity().getId(),
						new int[]
						{ 395 },
						new AttributeType[]
						{ new AttributeType(264), new AttributeType(440) });
				for (Relationship version_rel : versions_rels)
				{
					sortedVersions.add(version_rel.getEntity());
				}
				// If two roots share a path, the one listed later replaces the earlier one in the
				// map.
				contentComponentVersions.put(rootPath, new Pair<ObjectIdentifier, SortedSet<Entity>>(root_rel.getEntity().getId(), sortedVersions));
			}
		}

		String key = contentModel.getNativeId();
		// An empty native id falls back to the path. The same key is stored as the root's
		// attribute, so later lookups match it.
		if (key.isEmpty())
		{
			key = contentModel.getPath();
		}

		// get versionId of imported content
		ObjectIdentifier version = null;
		boolean createdNew = false;
		Pair<ObjectIdentifier, SortedSet<Entity>> rootIDVersions = contentComponentVersions
			.get(key);
		ObjectIdentifier rootID = null;
		if (rootIDVersions != null)
		{
			// root model of this content is already imported in the workspace
			rootID = rootIDVersions.obj1;
			// check if the same version is already imported
			if (compareVersions)
			{
				for (Entity Version : rootIDVersions.obj2)
				{
					MIRDate modificationDate = new MIRDate(Version
						.getDateValue(new AttributeType(264)));
					String clientModelKey = Version
						.getStringValue(new AttributeType(440));
					// Multi-models match on model key alone; other models also need an equal
					// modification time. Since iteration is newest first, the first match is the
					// newest matching version.
					if (contentModel.getModelKey().equals(clientModelKey)
						&& (isMultiModel || contentModel.getLastModificationTime()
							.compareTo(modificationDate) == 0))
					{
						// found matching Version - this model was already imported
						version = Version.getId();
						break;
					}
				}
			}
		}
		else
		{
			// this content is not present in the workspace - create Root and then
			// Version
			try
			{
				rootID = ((RepositoryInternal) services.getRepository()).createSystem(sh,
					(short) 311,
					contentModel.getName(),
					new AttributeValue[]
					{ new AttributeValue((short) 206, key) }, folderId);
			}
			catch (IllegalNameException e)
			{
				// Rethrown with the content name and key added, so the failing content can be
				// identified.
				throw new IllegalNameException(e.getMessage() + ": " + contentModel.getName()
					+ " (" + key + ")", e);
			}
		}

		// version is null for a new root, when compareVersions is off, or when no existing version
		// matched.
		if (version == null)
		{
			// complete the import of current model
			boolean createdNewVersion = false;
			// createdNewVersion is set only after storeSingleModel returns. If either step throws,
			// finally deletes the version created here and the exception propagates; a root
			// created above is left in place.
			try
			{
				// create model Version
				String createdTime = LogEvent.formatLogEventTime(System
					.currentTimeMillis());
				// The modification time is saved as text and later read back as a date for the
				// version comparison.
				String modifiedTime = contentModel.getLastModificationTime().toString();
				String clientModelKey = contentModel.getModelKey();
				version = ((RepositoryInternal) services.getRepository()).createVersion(
					sh, rootID, createdTime, new AttributeValue[]
					{ new AttributeValue((short) 264, modifiedTime),
							new AttributeValue((short) 440, clientModelKey) });

				// inject xmi content into repository
				storeSingleModel(rootID,
					ContentType.computeType(contentModel), version, null, xmiFile);
				createdNew = true;
				createdNewVersion = true;
			}
			finally
			{
				// and if anything failed don't leave anything in repository
				if (!createdNewVersion)
				{
					if (version != null)
					{
						((RepositoryInternal) services.getRepository()).delete(sh, false,
							new ObjectIdentifier[]
							{ version });
					}
				}
			}
		}
		else
		{
			// check if it is necessary to import the whole model again
			ModelInfo modelInfo = services.getRepository().getModelInfo(sh, version);
			// A matched version is reused only when its data is already saved or cached. Otherwise
			// the XMI is stored into the existing version and createdNew becomes true.
			if (modelInfo != null
				&& (modelInfo.isSaved() || modelInfo.isCached()))
			{
				// reuse the content version from repository
				incrementReusedVersionsCount();
			}
			else
			{
				// data for the model is not imported yet
				// inject xmi content into repository
				storeSingleModel(rootID,
					ContentType.computeType(contentModel), version, null, xmiFile);
				createdNew = true;
			}
		}

		return new Pair<ObjectIdentifier, Boolean>(version, Boolean.valueOf(createdNew));
	}

	@Override
	protected Pair<ObjectIdentifier, Boolean> getExternalLinks(SessionHandle sh,
		ObjectIdentifier folderId, MIRMixCache mixCache, MIRContent contentModel)
		throws AuthenticationException, AuthorizationException, LicenseException,
		ServiceException, MIRException
	{
		final File xmiFile = mixCache.getFile(contentModel);
		return importContent(sh, folderId, contentModel, xmiFile);
	}
}
