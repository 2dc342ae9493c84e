package MITI.server.services.repository.impl;

import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.MIRMetaLink;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.DeleteDependenciesException;
import MITI.server.services.repository.Dependency;
import MITI.server.services.repository.ExternalServer;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.Exists;
import MITI.server.services.repository.impl.database.statement.GetObjectType;
import MITI.server.services.repository.impl.database.statement.mir.Get;
import MITI.server.services.repository.impl.database.statement.mir.ListObjs;
import MITI.server.services.repository.impl.database.statement.repository.GetEditableVersion;
import MITI.server.services.repository.impl.database.statement.repository.GetInternalContentId;
import MITI.server.services.repository.impl.database.statement.repository.GetPreviousVersion;
import MITI.server.services.repository.impl.database.statement.repository.GetPublishedOrLatestVersion;
import MITI.server.services.repository.impl.database.statement.repository.ListDependencies;
import MITI.server.services.repository.impl.database.statement.repository.ListFolderContents;
import MITI.server.services.repository.impl.tag.global.LabelCache;
import MITI.server.services.repository.impl.tag.global.SemanticTypeCache;
import MITI.server.services.repository.impl.tag.user.ApprovalCache;
import MITI.server.services.repository.impl.tag.user.CollectionCache;
import MITI.server.services.repository.impl.tag.user.CommentCache;
import MITI.server.services.repository.impl.tag.user.WorksheetCache;
import MITI.util.database.MIRDataSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.TreeMap;
import java.util.TreeSet;
import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIR_Object;
import MITI.server.services.authorization.AuthorizationInternal;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryUtil;
import MITI.server.services.repository.impl.database.statement.Delete;
import MITI.server.services.repository.impl.database.statement.mir.CheckUniqueName;
import MITI.server.services.repository.impl.database.statement.mir.CreateMirAttribute;
import MITI.server.services.repository.impl.database.statement.mir.CreateMirObject;
import MITI.server.services.repository.impl.database.statement.mir.CreateMirRelationship;
import MITI.server.services.repository.impl.database.statement.mir.DeleteMirRelationship;
import MITI.server.services.repository.impl.database.statement.mir.SetMirCustomAttribute;
import MITI.server.services.schedule.internal.ScheduleInternal;
import MITI.server.services.search.internal.SearchInternal;
import MITI.util.DateUtil;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import MITI.MIRException;
import MITI.dataquality.FrequencyListItem;
import MITI.dataquality.ProfiledColumn;
import MITI.license.info.FeatureCode;
import MITI.sdk.MIRAssociationType;
import MITI.sdk.MIRAttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.repository.impl.database.profiler.DbDataProfiling;
import MITI.server.services.repository.impl.database.profiler.DbDataProfilingObject;
import MITI.server.services.repository.impl.database.serialization.DbProfileWriter;
import MITI.server.services.repository.impl.database.statement.mir.SetMirAttribute;
import MITI.server.services.repository.impl.database.statement.mir.SetMirObjectName;
import MITI.server.services.repository.impl.database.statement.repository.GetContentId;
import java.io.File;
import java.io.IOException;
import java.util.List;
import javax.xml.parsers.ParserConfigurationException;
import org.xml.sax.SAXException;
import MITI.bridges.profiles.ProfileIds;
import MITI.lineage.links.Link;
import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMixCache;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.repository.ExternalRelationship;
import MITI.server.services.repository.backup.BackupOptions;
import MITI.server.services.repository.contents.ContentType;
import MITI.server.services.repository.impl.database.serialization.BackupContentReader;
import MITI.server.services.repository.impl.database.serialization.BackupLoader;
import MITI.server.services.repository.impl.database.serialization.BackupReader;
import MITI.server.services.repository.impl.database.serialization.DbBackupContentWriter;
import MITI.server.services.repository.impl.database.serialization.DbBackupWriter;
import MITI.server.services.repository.impl.database.serialization.ProfileBackupWriter;
import MITI.server.services.repository.impl.database.statement.CopyContent;
import MITI.server.services.repository.impl.database.statement.DeleteModel;
import MITI.server.services.repository.impl.database.statement.RestoreAttachment;
import MITI.server.services.repository.impl.database.statement.RestoreModel;
import MITI.server.services.repository.impl.database.statement.SaveAttachment;
import MITI.server.services.repository.impl.database.statement.SaveModel;
import MITI.server.services.repository.serialization.ModelXmlReader;
import MITI.server.services.repository.serialization.ModelXmlWriter;
import MITI.util.Pair;
import MITI.util.file.FileUtil;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;
import MITI.server.services.repository.impl.database.statement.GetModelChecksum;
import MITI.server.services.repository.impl.database.statement.repository.ListModelIds;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.repository.serialization.CustomAttributeSerializer;
import MITI.util.ArrayUtil;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.user.Approval;
import MITI.server.services.common.tag.user.Comment;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.server.services.common.tag.user.UserTag;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.server.services.repository.DuplicateLabelException;
import MITI.server.services.repository.impl.database.statement.DeleteText;
import MITI.server.services.repository.impl.database.statement.GetText;
import MITI.server.services.repository.impl.database.statement.SaveText;
import MITI.server.services.repository.impl.database.statement.tag.ListTaggedModelObjects;
import MITI.server.services.repository.impl.database.statement.tag.global.labels.GetLabels;
import MITI.server.services.repository.impl.database.statement.tag.global.labels.ListBusinessLabels;
import MITI.server.services.repository.impl.database.statement.tag.global.labels.ListLabeledBusinessEntities;
import MITI.server.services.repository.impl.database.statement.tag.global.labels.ListLabeledTechnicalEntities;
import MITI.server.services.repository.impl.database.statement.tag.global.labels.ListLabels;
import MITI.server.services.repository.impl.database.statement.tag.global.labels.ListTechnicalLabels;
import MITI.server.services.repository.impl.database.statement.tag.user.CountUserTags;
import MITI.server.services.repository.impl.database.statement.tag.user.GetUserTag;
import MITI.server.services.repository.impl.database.statement.tag.user.IsUserTagged;
import MITI.server.services.repository.impl.database.statement.tag.user.ListContentUserTags;
import MITI.server.services.repository.impl.database.statement.tag.user.ListObjectUserTags;
import MITI.server.services.repository.impl.database.statement.tag.user.ListUserTags;
import MITI.server.services.repository.impl.database.statement.tag.user.UpdateUserTag;
import MITI.server.services.repository.impl.database.statement.tag.user.comments.GetComments;
import MITI.server.services.repository.impl.database.statement.tag.user.comments.ListCommentedBusinessEntities;
import MITI.server.services.repository.impl.database.statement.tag.user.comments.ListCommentedTechnicalEntities;
import MITI.server.services.repository.impl.database.statement.tag.user.comments.ListComments;
import java.util.Calendar;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.tag.global.SemanticTypeSerializer;
import MITI.server.services.common.tag.user.FavoriteUserTag;
import MITI.server.services.common.tag.user.ShareableTag;
import MITI.server.services.repository.impl.database.statement.tag.GetTagIds;
import MITI.server.services.repository.impl.database.statement.tag.UntagContentObject;
import MITI.server.services.repository.impl.database.statement.tag.UntagModelObject;
import MITI.server.services.repository.impl.database.statement.tag.user.CreateUserTag;
import MITI.server.services.repository.impl.database.statement.tag.user.DeleteUserTag;
import MITI.server.services.repository.impl.database.statement.tag.user.ListUserTagIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.sdk.util.HashUtil;
import MITI.sdk.util.PathUtil;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.tag.Tag;
import MITI.server.services.repository.impl.database.statement.GetObjectByNativeId;
import MITI.server.services.repository.impl.database.statement.ids.AddObjectIdHash;
import MITI.server.services.repository.impl.database.statement.ids.GetEntityByHash;
import MITI.server.services.repository.impl.database.statement.ids.GetObjectByHash;
import MITI.server.services.repository.impl.database.statement.ids.GetObjectHash;
import MITI.server.services.repository.impl.database.statement.ids.GetObjectsHash;
import MITI.server.services.repository.impl.database.statement.ids.ListUnHashedObjects;
import MITI.server.services.repository.impl.database.statement.tag.ListTaggedContentObjects;
import MITI.server.services.repository.impl.database.statement.tag.TagContentObject;
import MITI.server.services.repository.impl.database.statement.tag.TagModelObject;
import MITI.server.services.repository.impl.database.statement.tag.UpdateTagContentObject;
import MITI.server.services.repository.impl.database.statement.tag.UpdateTagModelObject;
import MITI.server.services.repository.impl.database.statement.tag.user.ListObjectTagIds;
import MITI.server.services.repository.viewers.ExternalViewer;
import MITI.dataquality.DataSampler;
import MITI.dataquality.TabularDataSampler;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.ModelFilter;
import MITI.server.services.common.filters.StewardFilter;
import MITI.server.services.repository.impl.database.statement.ListAttributes;
import MITI.server.services.repository.impl.database.statement.ListEntities;
import MITI.server.services.repository.impl.database.statement.ListGroups;
import MITI.server.services.repository.impl.database.statement.ListRelationships;
import MITI.server.services.repository.impl.database.statement.business.GetBusinessEntities;
import MITI.server.services.repository.impl.database.statement.business.GetParentBusinessEntity;
import MITI.server.services.repository.impl.database.statement.business.ListBusinessAttributes;
import MITI.server.services.repository.impl.database.statement.business.ListBusinessGroupRelationships;
import MITI.server.services.repository.impl.database.statement.business.ListBusinessGroups;
import MITI.server.services.repository.impl.database.statement.business.ListBusinessRelationships;
import MITI.server.services.search.SortOrder;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import MITI.server.services.repository.EntityContext;
import MITI.server.services.repository.impl.database.statement.ListEntityContexts;
import MITI.server.services.repository.impl.database.statement.business.GetBusinessEntityByPath;
import MITI.server.services.repository.impl.database.statement.business.GetBusinessEntityPath;
import MITI.server.services.repository.impl.database.statement.business.ListBusinessEntityContexts;
import MITI.server.services.repository.impl.database.statement.mir.GetMirEntities;
import MITI.server.services.repository.impl.database.statement.mir.GetMirEntityByPath;
import MITI.server.services.repository.impl.database.statement.mir.GetMirEntityPath;
import MITI.server.services.repository.impl.database.statement.mir.GetParentMirEntity;
import MITI.server.services.repository.impl.database.statement.mir.ListMirAttributes;
import MITI.server.services.repository.impl.database.statement.mir.ListMirEntities;
import MITI.server.services.repository.impl.database.statement.mir.ListMirRelationships;
import MITI.server.services.repository.impl.database.statement.system.ListMirSystemAttributes;
import MITI.server.services.repository.impl.database.statement.system.ListSystemAttributes;
import MITI.server.services.repository.impl.database.statement.system.ListSystemEntities;
import MITI.server.services.repository.impl.database.statement.system.ListSystemRelationships;
import MITI.server.services.repository.impl.database.statement.technical.GetParentTechnicalEntity;
import MITI.server.services.repository.impl.database.statement.technical.GetTechnicalEntities;
import MITI.server.services.repository.impl.database.statement.technical.GetTechnicalEntityByPath;
import MITI.server.services.repository.impl.database.statement.technical.GetTechnicalEntityPath;
import MITI.server.services.repository.impl.database.statement.technical.ListRelatedTechnicalEntities;
import MITI.server.services.repository.impl.database.statement.technical.ListTechnicalAttributes;
import MITI.server.services.repository.impl.database.statement.technical.ListTechnicalEntities;
import MITI.server.services.repository.impl.database.statement.technical.ListTechnicalGroupRelationships;
import MITI.server.services.repository.impl.database.statement.technical.ListTechnicalRelationships;
import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.configuration.ConfigurationConstants;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.repository.LineageEntity;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.impl.database.statement.editable.CreateAttribute;
import MITI.server.services.repository.impl.database.statement.editable.CreateContentRelationship;
import MITI.server.services.repository.impl.database.statement.editable.CreateEntity;
import MITI.server.services.repository.impl.database.statement.editable.CreateLineageLink;
import MITI.server.services.repository.impl.database.statement.editable.CreateObjectHash;
import MITI.server.services.repository.impl.database.statement.editable.CreateRelationship;
import MITI.server.services.repository.impl.database.statement.editable.DeleteLineageLink;
import MITI.server.services.repository.impl.database.statement.editable.DeleteRelationship;
import MITI.server.services.repository.impl.database.statement.mir.GetMirUdp;
import MITI.server.services.repository.impl.database.statement.packaging.GetDataPackagingEntityByPath;
import MITI.server.services.repository.impl.database.statement.packaging.GetDataPackagingEntityPath;
import MITI.server.services.repository.impl.database.statement.packaging.GetParentDataPackagingEntity;
import MITI.server.services.repository.impl.database.statement.packaging.ListDataPackagingEntities;
import MITI.server.services.repository.impl.database.statement.packaging.ListDataPackagingMirEntities;
import MITI.server.services.repository.impl.database.statement.packaging.ListDataPackagingRecursiveEntities;
import MITI.server.services.repository.impl.database.statement.packaging.ListLineageEntities;
import MITI.server.services.repository.impl.database.statement.system.ListBusinessSystemRelationships;
import MITI.server.services.repository.impl.database.statement.system.ListTechnicalSystemRelationships;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.sdk.MIRStoreType;
import MITI.server.services.configuration.ConfigurationInternal;
import MITI.server.services.repository.ContentRelationship;
import MITI.server.services.repository.DeleteDependency;
import MITI.server.services.repository.impl.database.statement.business.ListBusinessEntityDeleteDependencies;
import MITI.server.services.repository.impl.database.statement.editable.DeleteContentRelationship;
import MITI.server.services.repository.impl.database.statement.editable.DeleteEntity;
import MITI.server.services.repository.impl.database.statement.editable.ListContentRelationships;
import MITI.server.services.repository.impl.database.statement.editable.RemoveContentAttribute;
import MITI.server.services.repository.impl.database.statement.editable.RemoveSystemAttribute;
import MITI.server.services.repository.impl.database.statement.editable.SetAttribute;
import MITI.server.services.repository.impl.database.statement.editable.SetContentAttribute;
import MITI.server.services.repository.impl.database.statement.editable.SetObjectName;
import MITI.server.services.repository.impl.database.statement.editable.SetSystemAttribute;
import MITI.server.services.repository.impl.database.statement.editable.UpdateContentRelationship;
import MITI.server.services.repository.impl.database.statement.publishing.MergeAttributes;
import MITI.server.services.repository.impl.database.statement.publishing.MergeDataPackagingLinks;
import MITI.server.services.repository.impl.database.statement.publishing.MergeEntity;
import MITI.server.services.repository.impl.database.statement.publishing.MergeLineageLinks;
import MITI.server.services.repository.impl.database.statement.publishing.MergeRelationships;
import MITI.server.services.repository.impl.database.statement.system.GetConnection;
import MITI.server.services.repository.impl.database.statement.system.GetConnectionFeature;
import MITI.server.services.repository.impl.database.statement.system.ListConnections;
/**
 * Repository service over RepositoryDataSource. Public reads check the session's read access
 * before a statement runs; the caches are built once for each instance.
 */
public class RepositoryImpl extends RepositoryInternal  {

	private RepositoryDataSource ds = null;
	private Services services = null;
	
	private ModelCache modelCache = null;
	private ApprovalCache approvalCache = null;
	private CommentCache commentCache = null;
	private CustomAttributeCache caCache = null;
	private LabelCache labelCache = null;
	private WorksheetCache worksheetCache = null;
	private SemanticTypeCache semanticTypeCache = null;
	private CollectionCache collectionCache = null;
	private ExternalViewerCache viewerCache = null;

	
  public RepositoryImpl(SessionHandle session, Services services,
      MIRDataSource dataSource) throws AuthenticationException,
	    AuthorizationException, ServiceException {
	  
	ds = new RepositoryDataSource(dataSource);
	this.services = services;
	// what the services' transactions ask for after their commit
	RepositoryTransactionCallback.register(session, services);
	
	modelCache = new ModelCache(ds);
	approvalCache = new ApprovalCache(ds);
	commentCache = new CommentCache(ds);
	// Built from modelCache, so modelCache has to exist before this line.
	caCache = new CustomAttributeCache(ds, modelCache);
	labelCache = new LabelCache(ds);
	worksheetCache = new WorksheetCache(ds);
	semanticTypeCache = new SemanticTypeCache(ds);
	collectionCache = new CollectionCache(ds);
	// Runs after caCache is built and before ExternalViewerCache, which is built from caCache;
	// keep this position when reordering.
	createSystemCustomAttribute(session, "system.weburl", 308);
	viewerCache = new ExternalViewerCache(ds, caCache);
  }
  
	public Collection<ExternalServer> listServers(SessionHandle session)
			throws AuthenticationException, AuthorizationException,
			ServiceException {

	// Every attribute type read in the loop below is requested here, so a new getter needs its
	// type added to this array.
	Collection<Entity> results = Arrays.asList(listMirEntities(session, ROOT, 
			new int[] {179}, 
			new AttributeType[] {
				new AttributeType(65),
				new AttributeType(512),
				new AttributeType(286),
				new AttributeType(510),
				new AttributeType(511),
				new AttributeType(513),
				new AttributeType(514),
		}));
		
	ArrayList<ExternalServer> servers = new ArrayList<ExternalServer>();
	for (Entity entity :  results) {
	  ExternalServerImpl server = new ExternalServerImpl(entity.getId(), 
	      entity.getIntValue(new AttributeType(512)));
			server.setName(entity.getName());
			server.setDescription(entity.getStringValue(new AttributeType(65)));
			server.setUrl(entity.getStringValue(new AttributeType(286)));
			server.setUserName(entity.getStringValue(new AttributeType(510)));
			server.setPassword(entity.getStringValue(new AttributeType(511)));
			server.setDefault(entity.getBooleanValue(new AttributeType(513)));
			server.setConfiguration(entity.getStringValue(new AttributeType(514)));
			servers.add(server);
		}		
		return servers;
	}

	public void saveServer(SessionHandle session, ExternalServer server)
	  	throws AuthenticationException, AuthorizationException, ServiceException {


		// The name is written under 174 but read back through getName in listServers. Int and
		// boolean values are stored as text, e.g. true becomes "true".
		setSystem(session, server.getId(), new AttributeValue[] {
				new AttributeValue((short) 174, server.getName()),
				new AttributeValue((short) 65, server.getDescription()),
				new AttributeValue((short) 512, String.valueOf(server.getServerType())),			
				new AttributeValue((short) 286, server.getUrl()),
				new AttributeValue((short) 510, server.getUserName()),
				new AttributeValue((short) 511, ExternalServerImpl.encode(server.getPassword())),
				new AttributeValue((short) 513, String.valueOf(server.isDefault())),
				new AttributeValue((short) 514, server.getConfiguration()),
		});
	}
	
	public ObjectDefinition singleList(SessionHandle session, ObjectIdentifier root,
			short[] linkChildTypes, AttributeIdentifier[] attributes) throws AuthenticationException,
	    AuthorizationException, ServiceException {
		checkReadObject(session, root);
		ObjectDefinition[] objs = list(session, new ObjectIdentifier[] { root },
				linkChildTypes, attributes);
		// Null unless exactly one definition comes back.
		return (objs == null || objs.length != 1) ? null : objs[0];
	}

	public ObjectDefinition getUnaryLink(SessionHandle session, ObjectIdentifier root,
			short linkType, AttributeIdentifier[] attributes) throws AuthenticationException, 
			AuthorizationException, ServiceException {
		ObjectDefinition obj = singleList(session, root, new short[] {linkType},
				attributes);
		// Null when there is no definition or no links, which includes links that were all
		// filtered out as not viewable; only the first link is returned.
		return (obj == null || obj.getLinks() == null || obj.getLinks().length <= 0) ? null
				: obj.getLinks()[0].getObject();
	}

	private ObjectDefinition[] list(SessionHandle session, ObjectIdentifier[] roots,
			short[] linkChildTypes, AttributeIdentifier[] attributes) throws AuthenticationException,
			AuthorizationException, ServiceException {
		checkReadObjects(session, roots);
		ListObjs statement = new ListObjs(roots, linkChildTypes, attributes);
		ds.executeStatement(statement);
		ObjectDefinition[] objs = statement.getResults();
		// Roots were checked above; filtering only prunes links the session may not view.
		return (objs == null) ? null : filterReadOnlyObjects(session, objs);
	}
	
	public Collection<ObjectIdentifier> listConfigurations(SessionHandle session, 
		ObjectIdentifier...objects) throws AuthenticationException, AuthorizationException, ServiceException {
		
		TreeSet<Integer> allObjs = new TreeSet<Integer>();

		for (ObjectIdentifier object : objects) {
			// Null objects and model id -6 are skipped. A ROOT object adds its object id and any
			// other object adds its model id, so (ROOT, 42) adds 42 and (17, 5) adds 17; the
			// sorted set drops duplicates.
			if (object == null || object.getModelId() == -6) {
				continue;
			}
			
			checkReadObject(session, object);
			allObjs.add(object.getModelId() == ROOT.getModelId() ? object.getObjectId() : 
					object.getModelId());
		}
		
		ArrayList<ObjectIdentifier> configs = new ArrayList<ObjectIdentifier>();
		// A type 302 configuration matches when its related ids cover every collected id. Related
		// ids are its own model and stitching ids plus those of each member model, one level deep
		// only. An empty collected set matches every viewable configuration.
		for (ContextModelInfo config : modelCache.list()) {
			if (config.getType() == 302 &&
					services.getAuthorization().canViewObject(session, config)) {

				TreeSet<Integer> related = new TreeSet<Integer>();
				related.addAll(config.getModelIds());
				related.addAll(config.getStitchingIds());
				
				for (int objId : config.getModelIds()) {
					ContextModelInfo obj = modelCache.getModel(
							new ObjectIdentifier(ROOT.getModelId(), objId));
					if (obj != null) {
						related.addAll(obj.getModelIds());
						related.addAll(obj.getStitchingIds());
					}
				}
				
				if (related.containsAll(allObjs)) {
					configs.add(getVersionId(session, config));
				}
			}
		}
		return configs;
	}
	
	public ObjectIdentifier[] listUpdatedConfigurations(SessionHandle session, 
			ObjectIdentifier configuration) throws AuthenticationException,
	    	AuthorizationException, ServiceException {
		checkReadObject(session, configuration);

		// look for out of date configurations
		for (ContextModelInfo config : modelCache.list()) {
			if (config.getType() == 302 &&
					services.getAuthorization().canUpdateObject(session, config)) {

				ObjectIdentifier version = getVersionId(session, config);
				Attribute attr = getMirAttribute(session, version, 341);
				if (attr != null && attr.toBoolean()) {
					services.getConfiguration().updateVersions(session, version);
				}
			}
		}

		Collection<ObjectIdentifier> configs = listConfigurations(session, configuration);
		return (ObjectIdentifier[]) configs.toArray(new ObjectIdentifier[configs.size()]);
	}

	public Collection<ObjectIdentifier> listFolderContents(SessionHandle session,
			ObjectIdentifier container) throws AuthenticationException,
			AuthorizationException, ServiceException {
		checkReadObject(session, container);
		ListFolderContents listStatement = new ListFolderContents(container);
		ds.executeStatement(listStatement);
		return listStatement.getResults();
	}

	public Collection<Dependency> listDependencies(SessionHandle session,
			ObjectIdentifier...objects) throws AuthenticationException, 
			AuthorizationException, DeleteDependenciesException, ServiceException {
	
		checkReadObjects(session, objects);
	  
		// With exactly one non-ROOT object that resolves to a model, its content id is added and
		// root dependencies are left out. Any other input keeps the root.
		boolean includeRoot = true;

		ArrayList<ObjectIdentifier> ids = new ArrayList<ObjectIdentifier>();
		ids.addAll(Arrays.asList(objects));
		
		if (objects.length == 1 && !ROOT.equals(objects[0])) {
			ContextModelInfo info = modelCache.getModel(objects[0]);
			if (info != null) {
				includeRoot = false;
				ids.add(info.getRepoContentId());
			}			
		}
		
		return listDependencies(session, ids, includeRoot, true, true, false);
	}

	public Collection<Dependency> listDeleteDependencies(SessionHandle session,
			ObjectIdentifier...objects) throws AuthenticationException, 
			AuthorizationException, DeleteDependenciesException, ServiceException {
		checkReadObjects(session, objects);
		// The delete path leaves out sources and sets forDelete, unlike listDependencies.
		return listDependencies(session, Arrays.asList(objects), true, false, true, true);
	}
	
	/**
	 * Resolves version ids to their content ids, loads every involved entity in one batch with
	 * attribute 207, then swaps the loaded entities in. A dependency is kept only when both its
	 * source and destination content entities were returned; an empty statement result gives an
	 * empty list with no entity lookup.
	 */
	private Collection<Dependency> listDependencies(SessionHandle session, 
			Collection<ObjectIdentifier> roots, boolean includeRoot, boolean includeSource, 
		boolean includeDestination, boolean forDelete) throws AuthenticationException,
	    AuthorizationException, DeleteDependenciesException, ServiceException {
		
		ArrayList<Dependency> filtered = new ArrayList<Dependency>();		

		ListDependencies listStatement = new ListDependencies(roots, includeRoot,
				includeSource, includeDestination, forDelete);
		ds.executeStatement(listStatement);
		Collection<Dependency> dependencies = listStatement.getResults();

		if (!dependencies.isEmpty()) {
			// TreeMap keys rely on ObjectIdentifier's natural ordering, and one key per id means
			// each entity is fetched once even when many dependencies share it.
			TreeMap<ObjectIdentifier, Entity> entities = 
					new TreeMap<ObjectIdentifier, Entity>();

			for (Dependency dep : dependencies) {
				ContextModelInfo info = modelCache.getModel(dep.getSrcContent().getId());
				if (info != null && info.getRepoContentId() != null) {
					// The version id is kept as a key so its entity is loaded too; the version
					// moves to the version slot and the content slot gets a bare entity that
					// carries only the content id.
					entities.put(dep.getSrcContent().getId(), null);
					dep.setSrcVersion(dep.getSrcContent());
					dep.setSrcContent(new Entity());
					dep.getSrcContent().setId(info.getRepoContentId());
				}
				entities.put(dep.getSrcContent().getId(), null);
				
				info = modelCache.getModel(dep.getDstContent().getId());
				if (info != null && info.getRepoContentId() != null) {
					entities.put(dep.getDstContent().getId(), null);
					dep.setDstVersion(dep.getDstContent());
					dep.setDstContent(new Entity());
					dep.getDstContent().setId(info.getRepoContentId());
				}
				entities.put(dep.getDstContent().getId(), null);
			}

			for (Entity ent : getMirEntities(session, 
					(ObjectIdentifier[]) entities.keySet().toArray(new 
							ObjectIdentifier[entities.size()]), 
					new AttributeType[] {
						new AttributeType(207)
			})) {
				// Ids that getMirEntities does not return keep a null value, which is what drops
				// their dependencies below.
				entities.put(ent.getId(), ent);
			}

			for (Dependency dep : dependencies) {
				Entity fullSrc = entities.get(dep.getSrcContent().getId());
				if (fullSrc != null ) {
					dep.setSrcContent(fullSrc);
				}
				
				if (dep.getSrcVersion() != null) {
					Entity fullSrcVer = entities.get(dep.getSrcVersion().getId());
					if (fullSrcVer != null) {
						dep.setSrcVersion(fullSrcVer);
					}
				}
				
				Entity fullDst = entities.get(dep.getDstContent().getId());
				if (fullDst != null) {
					dep.setDstContent(fullDst);
				}

				if (dep.getDstVersion() != null) {
					Entity fullDstVer = entities.get(dep.getDstVersion().getId());
					if (fullDstVer != null) {
						dep.setDstVersion(fullDstVer);
					}
				}
				
				if (fullSrc != null && fullDst != null) {
					filtered.add(dep);
				}
			}
		}

		return filtered;
	}
	
  /** 
   * Removes links to objects that the session is not allowed to view.
   */
  private ObjectDefinition[] filterReadOnlyObjects(SessionHandle session,
  		ObjectDefinition[] objs) 
  		throws AuthenticationException, AuthorizationException {
	  
	  // Collects distinct linked ids across all definitions. The definitions are changed in place
	  // and the same array is returned.
	  Collection<ObjectIdentifier> linkedObjs = new TreeSet<ObjectIdentifier>();
  	for (ObjectDefinition obj : objs) {
  		if (obj.getLinks() != null) {
  			for (LinkedObject child : obj.getLinks()) {
  			  linkedObjs.add(child.getObject());
  			}
  		}  		
  	}
   		
		int total = linkedObjs.size();
		if (total == 0) {
			return objs;
		}
		Collection<ObjectIdentifier> viewableObjs = filterViewableObjects(session, linkedObjs);
		// Comparing counts assumes the viewable result is a subset of the ids passed in.
		if (viewableObjs.size() == total) {
			return objs;
		}
		
		for (ObjectDefinition obj : objs) {
			if (obj.getLinks() != null) {
				ArrayList<LinkedObject> filteredChildren = new ArrayList<LinkedObject>();
				for (LinkedObject child : obj.getLinks()) {
					if (viewableObjs.contains(child.getObject())) {
						filteredChildren.add(child);
					}
				}
				
				// Links become null rather than an empty array when none remain, so callers test
				// for null as well as for length.
				if (filteredChildren.size() == 0) {
					obj.setLinks(null);
				} else {
					obj.setLinks(filteredChildren.toArray(
							new LinkedObject[filteredChildren.size()]));
				}			
			}
		}
		
		return objs;		
	}

  /**
   * MIR get functionality
   */
	private ObjectDefinition singleGet(SessionHandle session, ObjectIdentifier object,
		short[] childTypes) throws AuthenticationException, 
		AuthorizationException,	ServiceException {
		checkReadObject(session, object);
		// Asks for all children exactly when no child types are given.
		ObjectDefinition[] objs = get(session, new ObjectIdentifier[] {object}, 
			childTypes, (childTypes == null));
		return (objs == null || objs.length != 1) ? null : objs[0];
	}
	
	private ObjectDefinition[] get(SessionHandle session, ObjectIdentifier objects[],
			short[] childTypes, boolean includeAll) throws AuthenticationException,	
			AuthorizationException,	ServiceException {
		checkReadObjects(session, objects);
		Get statement = new Get(objects, childTypes, includeAll);
		ds.executeStatement(statement);
		return statement.getResults();
	}
		
  /**
   * Convenience method for getting an object's type
   * 
   * @param object
   * @return
   * @throws ServiceException
   */
  private short getObjectType(ObjectIdentifier object) throws ServiceException {
		// The type already carried by an ObjectDefinition is used unless it is -1 or 0. Otherwise
		// the database is asked, and a result of -1 raises ServiceException.
		short type = -1;
		if (object instanceof ObjectDefinition && 
				((ObjectDefinition)object).getObjectType() != -1 &&
				((ObjectDefinition)object).getObjectType() != 0) {
				type = ((ObjectDefinition)object).getObjectType();
		} else {
			GetObjectType statement = new GetObjectType(object);
			ds.executeStatement(statement);
			type = statement.getResult(); 
			if (type == -1) {
				throw new ServiceException(REPO.ERR_INVALID_OBJECT.getMessage(object.toString()));
			}
		}
		return type;
	}
	
  /******************************MODELS/CONFIGURATIONS**********************************/

  public Collection<ObjectIdentifier> listVersions(SessionHandle session,
			ObjectIdentifier contentOrModelId) throws AuthenticationException,
			AuthorizationException, ServiceException {
		checkReadObject(session, contentOrModelId);
		Collection<ObjectIdentifier> ids = modelCache.listVersions(contentOrModelId);
		return ids;
	}

	public ObjectIdentifier getContextVersionId(SessionHandle session, ObjectIdentifier
	    contentOrModelId, ObjectIdentifier context) 
	    		throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectIdentifier parentId = null;
  	ModelInfo contentModel = getModelInfo(session, contentOrModelId);
  	for (ContextInfo info : getContextInfo(session, contentOrModelId, true)) {
	    if (info.getModelId() == context.getModelId()) {
	      if (contentModel.getType() == 302 &&
	      		contentModel.equals(info.getParentId())) {
	      	break;
	      }
	      parentId = info.getParentId();
	      break;
	    }  		  		
		}
  	
  	if (parentId == null) {
  		parentId = context;
  	}
  	
		return getVersionId(session, parentId);
	}
  
	public ObjectIdentifier getContentId(SessionHandle session, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, versionId);
		ContextModelInfo info = modelCache.getModel(versionId);
		return (info != null) ? info.getRepoContentId() : null;
	}

	public ObjectIdentifier getRootContentId(SessionHandle session, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, versionId);
		ContextModelInfo info = modelCache.getModel(versionId);
		return (info != null) ? info.getRootContentId() : null;
	}

	public ObjectIdentifier getVersionId(SessionHandle session, ObjectIdentifier contentId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, contentId);
		ContextModelInfo info = modelCache.getModel(contentId);
		// The version is the ROOT entry whose object id is the cached model id.
		return (info != null)? new ObjectIdentifier(ROOT.getModelId(), info.getModelId()) : null;
	}

	public ObjectIdentifier getRootModelId(SessionHandle session, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, versionId);
		ContextModelInfo info = modelCache.getModel(versionId);
		return (info != null)? new ObjectIdentifier(info) : null;
	}
	
	public ObjectIdentifier getRepoObjectId(SessionHandle session,
			ObjectIdentifier contentOrModelId) throws AuthenticationException,
			AuthorizationException, ServiceException {
		// Needs no lookup or access check. An id in another model maps to the ROOT entry named by
		// its model id, so (17, 5) becomes (ROOT, 17); ROOT ids are returned unchanged.
		return contentOrModelId.getModelId() != ROOT.getModelId() ? 
				new ObjectIdentifier(ROOT.getModelId(), contentOrModelId.getModelId()) :
					contentOrModelId;		
	}

	public ObjectIdentifier getEditableVersion(SessionHandle session, ObjectIdentifier contentId)
  		throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, contentId);
		GetEditableVersion statement = new GetEditableVersion(contentId);
		ds.executeStatement(statement);
		return statement.getResult();
	}
	
	public void setDefaultVersion(SessionHandle session, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// An unknown version does nothing, with no error. The link runs from the content (type
		// 159) to the version (type 31) under association 811; unsetDefaultVersion removes the
		// same link.
		ContextModelInfo info = modelCache.getModel(versionId);
		if (info != null) {
			linkInternal(session, new ObjectDefinition(info.getRepoContentId(),
					(short) 159), new ObjectDefinition(
					versionId, (short) 31), 
					MIRMetaLink.getByAssociationType((short) 811));
		}
	}

	public void unsetDefaultVersion(SessionHandle session, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		ContextModelInfo info = modelCache.getModel(versionId);
		if (info != null) {
			unlinkInternal(session, new ObjectDefinition(info.getRepoContentId(),
					(short) 159), new ObjectDefinition(
					versionId, (short) 31), 
					MIRMetaLink.getByAssociationType((short) 811));
		}
	}

	public ObjectIdentifier getLatestVersion(SessionHandle session,
	    ObjectIdentifier contentId) throws AuthenticationException, 
	    AuthorizationException, ServiceException {
		checkReadObject(session, contentId);
		GetPublishedOrLatestVersion statement = new GetPublishedOrLatestVersion(contentId, true);
		ds.executeStatement(statement);
		return statement.getResult();
	}

  public ObjectIdentifier getDefaultVersion(SessionHandle session,
      ObjectIdentifier contentId) throws AuthenticationException,
      AuthorizationException, ServiceException {
		checkReadObject(session, contentId);
		GetPublishedOrLatestVersion statement = new GetPublishedOrLatestVersion(contentId, false);
		ds.executeStatement(statement);
		return statement.getResult();
	} 
	
	public ObjectIdentifier getDefaultOrLatestVersion(SessionHandle session,
			ObjectIdentifier versionId) throws AuthenticationException,
			AuthorizationException, ServiceException {
		// Falls back to the latest version only when no default version is found; both calls check
		// read access on the same id.
		ObjectIdentifier defaultVersionId = getDefaultVersion(session, versionId);
		if (defaultVersionId == null) {
			defaultVersionId = getLatestVersion(session, versionId);
		}	
		return defaultVersionId;
	}
	
	public ObjectIdentifier getPreviousVersion(SessionHandle session,
			ObjectIdentifier contentId, ObjectIdentifier versionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, contentId);
		GetPreviousVersion statement = new GetPreviousVersion(contentId, versionId);
		ds.executeStatement(statement);
		return statement.getResult();
	}

	public ObjectIdentifier getRepresentedVersion(SessionHandle session,
			ObjectIdentifier contentId) throws AuthenticationException,
			AuthorizationException, ServiceException {
		ObjectIdentifier versionId = getContentModelId(session, contentId);
		// Null when the content has no content model id.
		if (versionId != null) {
			return getVersionId(session, versionId);
		} else {
			return null;
		}
  }

	public ObjectIdentifier getInternalContentId(SessionHandle session,
			ObjectIdentifier externalId, ObjectIdentifier external)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// Both ids must be repository objects. Read access is checked on external when it is
		// given, otherwise on externalId.
		checkRepositoryObject(externalId);
		if (external != null) {
			checkRepositoryObject(external);
			checkReadObject(session, external);
		} else {
			checkReadObject(session, externalId);		
		}
		
		GetInternalContentId statement = new GetInternalContentId(externalId, external);
		ds.executeStatement(statement);
		return statement.getResult();
	}
	
	/**
	 * Takes no session, so no access check is made.
	 */
	public boolean exists(ObjectIdentifier object) throws ServiceException {
		Exists statement = new Exists(object);
		ds.executeStatement(statement);
		return statement.getResult();
	}

    /**
 * Creates, versions, copies, deletes and moves repository objects. It keeps the model cache,
 * search, schedules, authorization and audit in step with the database.
 */

	@Override
	public ObjectIdentifier getLatestMultiModelVersion(SessionHandle sessionId, ObjectIdentifier contentId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkRepositoryObject(contentId);
		checkReadObject(sessionId, contentId);

		// Returns null when the content is not cached, has no root content, or no version of the
		// root contains its model. Otherwise it returns the first matching version in the order
		// listVersions yields.
		ContextModelInfo m = modelCache.getModel(contentId);
		if (m != null) {
			ObjectIdentifier rootContentId = m.getRootContentId();
			if (rootContentId != null) {
				Iterator<ObjectIdentifier> iVersions = modelCache.listVersions(rootContentId).iterator();
				while (iVersions.hasNext()) {
					ObjectIdentifier versionId = iVersions.next();
					ContextModelInfo version = modelCache.getModel(versionId);
					if (version.getModelIds().contains(m.getModelId())) {
						return versionId;
					}
				}
			}
		}
		return null;
	}
	
	@Override
	public ObjectIdentifier getVersionInContext(SessionHandle sessionId, ObjectIdentifier contentOrModelId, ObjectIdentifier rootContentId)
		throws AuthenticationException, AuthorizationException, ServiceException {
		checkRepositoryObject(contentOrModelId);
		checkReadObject(sessionId, contentOrModelId);
		
		
		// Holds the model ids of every context that contains the object. A version matches when
		// its object id is one of them, and the first match in listVersions order is returned, or
		// null if none.
		TreeSet<Object> modelIds = new TreeSet<>();
		for(ContextInfo ci: getContextInfo(contentOrModelId, -1)) {
			modelIds.add(ci.getModelId());
		}
		
		Iterator<ObjectIdentifier> versions = modelCache.listVersions(rootContentId).iterator();
		while(versions.hasNext()) {
			ObjectIdentifier v = versions.next();
			if (modelIds.contains(v.getObjectId())) {
				return v;
			}
		}
			
		return null;
	}	
	
	private void checkName(ObjectIdentifier parentId, int linkId, ObjectIdentifier objectIdExcept16, int objectType, String objectName)
			throws IllegalNameException, ServiceException {
		// trim() makes a whitespace-only name count as empty. A null name throws
		// NullPointerException here.
		if (objectName.trim().isEmpty()) {
			// allow empty names for some object typse
			if (objectType != 331 && objectType != 293) {
				throw new IllegalNameException(SVRUTL.ERR_NAME_IS_EMPTY.getMessage());
			}
		} else {
			// cannot be "." or ".."
			if (objectName.equals(".") || objectName.equals("..")) {
				throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());
			}

			// cannot contain "/", except for some object types
			if (objectName.contains("/") &&  objectType != 311 &&
				(MIR_Object.isInstanceOf((short)objectType, (short)158)
						|| MIR_Object.isInstanceOf((short)objectType, (short)31))) {
				throw new IllegalNameException(SVRUTL.ERR_NAME_CONTAINS_SLASH.getMessage());
			}
		}

		// Types 330, 293 and 311 skip the uniqueness check. Type 331 may have an empty name but
		// must still be unique.
		if (objectType != 330 && objectType != 293 && objectType != 311) {
			// ensure name is unique
			CheckUniqueName checkUniqueName = new CheckUniqueName(parentId, linkId, objectName, objectIdExcept16);
			ds.executeStatement(checkUniqueName);
			if (!checkUniqueName.isUnique()) {
				throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());
			}
		}
	}

	// create

	@Override
	public ObjectIdentifier create(SessionHandle sessionId, short objectType, String objectName, AttributeValue[] attributes, ObjectIdentifier parentId)
		throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
	
		// create accepts only user object types and is audited. createSystem accepts only system
		// types and is not audited.
		if (!RepositoryUtil.isUserObject(objectType))
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(objectType)));	

		ObjectDefinition objectDefinition = createInternal(sessionId, parentId, objectName, objectType, attributes);
		services.getAudit().create(sessionId, parentId, objectDefinition, objectType, objectName);

		return objectDefinition;
	}

	@Override
	public ObjectIdentifier createSystem(SessionHandle sessionId, short objectType, String objectName, AttributeValue[] attributes, ObjectIdentifier parentId)
		throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		
		if (!RepositoryUtil.isSystemObject(objectType))
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(objectType)));

		return createInternal(sessionId, parentId, objectName, objectType, attributes);
	}
	
	@Override
	public ObjectIdentifier createVersion(SessionHandle sessionId, ObjectIdentifier id, String objectName, AttributeValue[] attributes)
		throws ServiceException, AuthenticationException, AuthorizationException {
		checkRepositoryObject(id);
		short objType = getObjectType(id);
		ObjectDefinition def = new ObjectDefinition(id, objType);
		
		short verType = getVersionType(objType);
		if (verType == -1)
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(objType)));
		
		// The source's 174 and 65 values are copied into 287 and 288 only when the caller gives
		// neither 174 nor 287 and the type is not 311.
		boolean autoCopy = objType != 311;
		
		HashSet<AttributeValue> atrs = new HashSet<AttributeValue>();
		if (attributes != null) {
			for(AttributeValue av:attributes) {
				// Attributes with a null value and user-defined properties are dropped.
				if (av.getValue() == null || av._isUdp())
					continue;
				// A caller-supplied 174 becomes the version name. It stays in the set, but
				// createInternal skips 174, so the name comes only from objectName.
				if (av.getId() == 174) {
					objectName = av.getValue();
					autoCopy = false;
				} else if (av.getId() == 287) {
					autoCopy = false;
				}
				atrs.add( av);
			}
		}
		if (autoCopy) {
			for(AttributeValue av: singleGet(sessionId, id, null).getAttributes()) {
				if (av.getType() ==  174) {
					atrs.add( new AttributeValue((short)287, av.getValue()));
				} else if (av.getType() == 65) {
					atrs.add( new AttributeValue((short)288, av.getValue()));
				}
			}				
		}
		// 429 is true for every source type except 308 and 311, and 428 is always true.
		atrs.add(new AttributeValue((short)429, String.valueOf(objType != 308 && objType != 311)));
		atrs.add(new AttributeValue((short)428, String.valueOf(true)));
		
		// The version is created as a child of the source object, so the session needs admin
		// rights on the source.
		ObjectDefinition res = createInternal(sessionId, id, objectName, verType, atrs.toArray(new AttributeValue[atrs.size()]));
		
		// Versions of type 311 are not audited.
		if (objType != 311)
			services.getAudit().create(sessionId, id, res, verType, objectName);
		
		return res;
	}
	
	/**
	 * Type 168 maps to 169, and every other type maps to 31.
	 */
	private short getVersionType(short objectType) {
		if (objectType == 168)
			return 169;
		return 31;
	}	
	
	public ObjectIdentifier copyHarvestableContent(SessionHandle sessionId, ObjectIdentifier contentId, String objectName)
		throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionId, contentId);
		
		final Entity content = getMirEntity(sessionId, contentId,
				new AttributeType[] { new AttributeType(382),
						new AttributeType(464),
						new AttributeType(385) });
		// Only type 308 can be copied.
		if (content.getEntityType().getId() != 308)
			throw new ServiceException("Can only copy harvestable content");
		
		Transaction<ObjectIdentifier> tran = new Transaction<ObjectIdentifier>() {

			@Override
			protected ObjectIdentifier run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException {

				// The copy goes under the original's parent, so objectName must be unique there.
				Entity parentEn = getParentMirEntity(sessionId, contentId);
				ObjectDefinition contentDef = createInternal(sessionId, parentEn.getId(), objectName, (short)content.getEntityType().getId(), 
						content.getAttribute(new AttributeType(382)),
						content.getAttribute( new AttributeType(464)),
						content.getAttribute( new AttributeType(385))
					);
				
				
				// Objects reached by link 900 are recreated as children of the copy, one level
				// deep, because their own links are not copied. Objects reached by link 899 are
				// linked again, so the copy refers to the same objects.
				ObjectDefinition src = singleList(sessionId, contentId, 
						 new short[] {900, 899},						 
						 new AttributeIdentifier[] {new AttributeIdentifier((short)273)});
				
				if (src.getLinks() != null){
					for(LinkedObject lo: src.getLinks()) {
						if (lo.getLinkIdentifier().getId() == 900) {
							ObjectDefinition o  = lo.getObject();
							createInternal(sessionId, contentDef, o.getObjectName(), o.getObjectType(), o.getAttributes());
						} else if (lo.getLinkIdentifier().getId() == 899) {
							linkInternal(sessionId, contentDef, lo.getObject(), MIRMetaLink.getByAssociationType(lo.getLinkIdentifier().associationType()));
						}
					}
				}
				
				return contentDef;
			}
		};
		
		return ds.executeTransaction(tran);		
	}
	
	private ObjectDefinition createInternal(SessionHandle sessionId, ObjectIdentifier parentId, String objectName, short objectType, AttributeValue[] attributes)
			throws ServiceException, AuthenticationException, AuthorizationException {
		Attribute[] attrs = convertAttributes(objectType, attributes);
		return createInternal(sessionId, parentId, objectName, objectType, attrs);
	}	

	private ObjectDefinition createInternal(SessionHandle sessionId, ObjectIdentifier parentId, String objectName, short objectType, Attribute... attrs)
		throws ServiceException, AuthenticationException, AuthorizationException {
		// check permissions
		checkRepositoryObject(parentId);
		// Application-admin and security-admin types need the matching admin session. Type 293
		// needs only read access to the parent, and every other type needs admin rights on the
		// parent.
		if (RepositoryUtil.isApplicationAdminObject(objectType)) {
			checkApplicationAdminSesion(sessionId);
		} else if (RepositoryUtil.isSecurityAdminObject(objectType)) {
			checkSecurityAdminSesion(sessionId);
		} else {
			if (objectType == 293) {
				checkReadObject(sessionId, parentId);
			} else {
				checkAdminObject(sessionId, parentId);
			}
		}

		final short parentType = getObjectType(parentId);

		Transaction<ObjectDefinition> tran = new Transaction<ObjectDefinition>() {

			@Override
			protected ObjectDefinition run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException {

				// create object, name and ownership relationship
				ObjectIdentifier objectId = modelCache.getNextObjectId(Repository.ROOT);

				// This aggregation link, derived from the parent and child types, scopes the name
				// check and is the relationship that attaches the new object to its parent.
				MIRMetaLink ownership = RepositoryDBUtil.getAggregationLink(new ObjectDefinition(parentId, parentType).getObjectType(), objectType);
				checkName(parentId, ownership.getID(), null, objectType, objectName);

				/* set other mandatory attributes */
				String nowDateStr = DateUtil.formatSimpleDate(System.currentTimeMillis(), true);

				MIRMetaClass omc = MIRMetaClass.getByElementType(objectType);
				// custom attributes (system type 14) are ordered after all others
				TreeMap<AttributeType, Attribute> finalAttributes = new TreeMap<AttributeType, Attribute>(new Comparator<AttributeType>() {
					@Override
					public int compare(AttributeType t1, AttributeType t2) {
						if (t1.getSystemType() == 14 || t2.getSystemType() == 14) {
							if (t1.getSystemType() == t2.getSystemType())
								return t1.getId() - t2.getId();
							else {
								if (t1.getSystemType() == 14)
									return 1;
								else
									return -1;
							}
						} else {
							return t1.getId() - t2.getId();
						}

					}

				});
				for (byte i = 0; i < omc.getAttributeCount(); i++) {
					MIRMetaAttribute amc = omc.getAttribute(i);
					// Attributes owned by element type 33 get no default entry, and a caller value
					// for one of them is then rejected as an invalid attribute type below.
					if (amc.getOwner().getElementType() == 33)
						continue;
					Attribute a = new Attribute(new AttributeType(amc.getID()), amc.getDefaultValue().toString() );
					finalAttributes.put(a.getType(), a );
				}
				
				for (Attribute attr : attrs) {

					if (attr.getType().getSystemType() == 14) {
						finalAttributes.put(attr.getType(), attr );
					} else if (attr.getType().getId() == 174) {
						// object name is already set, ignore here
						continue;
					} else {
						// A non-custom attribute can only override a default seeded above, so the
						// caller cannot add attribute types the meta-class does not declare. If
						// the caller repeats an attribute, the last value wins.
						Attribute t = finalAttributes.get(attr.getType());
						if (t == null) {
							throw new ServiceException(REPO.ERR_INVALID_ATTRIBUTE_TYPE.getMessage(attr.getType().toString()));
						}
						t.setValue( attr.getValue());
					}
				}				

				// set object row
				ds.executeStatement(new CreateMirObject(objectId, objectType, objectName));

				// set name in any case
				ds.executeStatement(new CreateMirAttribute(objectId, objectType, 174, objectName));

				// link under parent
				ds.executeStatement(new CreateMirRelationship(parentId, ownership, objectId));



				// Attributes 147 and 225 always get the creation time, whatever the caller passed
				// or the default held.
				for (Attribute a: finalAttributes.values()) {
					
					switch (a.getType().getId()) {
					case 147:
					case 225:
						a.setValue( nowDateStr);
						break;

					}

					if (a.getType().getSystemType() == 14) {
						ds.executeStatement(new SetMirCustomAttribute(objectId, objectType, a.getType().getId(), a.getValue()));
					} else {
						ds.executeStatement( new CreateMirAttribute(objectId, objectType, a.getType().getId(), a.getValue()));
					}
				}
				

				updateLastModificationTime(objectId);
				updateSearch(objectId);

				return new ObjectDefinition(objectId, objectType, objectName);
			}

		};
		return ds.executeTransaction(tran);
	}
	// delete

	@Override
	public void delete(SessionHandle sessionId, boolean promoteDependencies, ObjectIdentifier... objectIds)
		throws AuthenticationException, AuthorizationException, ServiceException {

		// get entity names for auditing purposes - audit will not be able to get them later

		TreeMap<Entity, Entity> deletedEn = new TreeMap<Entity, Entity>();

		// auditing object deletion
		Entity[] ents = getMirEntities(sessionId, objectIds, null);
		// Every entity's type is checked before deleteInternal runs, so one invalid entity aborts
		// the call with nothing deleted.
		for(Entity e: ents) {
			deletedEn.put(e, getParentMirEntity(sessionId, e.getId()));
			if ( !RepositoryUtil.isUserObject((short)e.getEntityType().getId())
					&& ( !MIR_Object.isInstanceOf((short)e.getEntityType().getId(), (short)31))) {
				throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(e.getEntityType().getDisplayName()));
			}
		}

		deleteInternal(sessionId, promoteDependencies, Arrays.asList(objectIds));

		// audit event
		for(Map.Entry<Entity, Entity> ee: deletedEn.entrySet()) {
			services.getAudit().delete(sessionId, ee.getValue().getId(), ee.getKey());
		}
	}

	@Override
	public void deleteSystem(SessionHandle sessionId, ObjectIdentifier objectId)
		throws AuthenticationException, AuthorizationException, ServiceException {

		short objectType = getObjectType(objectId);
		if (!RepositoryUtil.isSystemObject(objectType))
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(objectType)));	

		deleteInternal(sessionId, false, Collections.singleton(objectId));
	}

	private void deleteInternal(SessionHandle sessionId, boolean promoteDependencies, Collection<ObjectIdentifier> objectIds)
		throws AuthenticationException, AuthorizationException, ServiceException {

		// All ids pass the permission check before anything is deleted. Negative object ids are
		// system objects and are never deleted.
		for (ObjectIdentifier id : objectIds) {
			checkRepositoryObject(id);
			short objectType = getObjectType(id);
			if (RepositoryUtil.isApplicationAdminObject(objectType)) {
				checkApplicationAdminSesion(sessionId);
			} else if (RepositoryUtil.isSecurityAdminObject(objectType)) {
				checkSecurityAdminSesion(sessionId);
			} else {
				if (objectType == 293) {
					checkReadObject(sessionId, id);
				} else {
					checkAdminObject(sessionId, id);
				}
			}

			if (id.getObjectId() < 0) {
				throw new ServiceException(REPO.ERR_DELETE_SYSTEM_OBJECT.getMessage());
			}
		}

		Collection<Dependency> dependencies = listDependencies(sessionId, objectIds, true, false, true, true);

		TreeSet<ObjectIdentifier> contentsBeingUpdated= new TreeSet<>();
		for(Dependency dep: dependencies) {
			if (dep.preventsDelete()) {
				contentsBeingUpdated.add(dep.getDstContent().getId());
			}
		}

		// If any dependency prevents deletion, the call fails unless promoteDependencies is set
		// and the session may update every affected content. In that case configuration-model
		// dependencies are removed before the delete, and other dependency types are left alone.
		if (! contentsBeingUpdated.isEmpty()) {
			if (!promoteDependencies || !services.getAuthorization().canUpdateObjects(sessionId, contentsBeingUpdated.toArray(new ObjectIdentifier[contentsBeingUpdated.size()]))) {
				throw new DeleteDependenciesException(REPO.ERR_CANNOT_DELETE_OBJECT.getMessage());
			}

			for(Dependency dep: dependencies) {
				if (dep.preventsDelete()) {
					switch(dep.getType()) {
					case CONFIGURATION_MODEL: 
						services.getConfiguration().delete(sessionId, dep.getDstVersion().getId(), new ObjectIdentifier[]{ dep.getSrcVersion().getId()});
						break;
					}
				}
			}
		}

		Delete objects = new Delete(sessionId.getUserId(), objectIds);
		ds.executeStatement(objects);
		// Only the ids that Delete reports back are removed from the model cache, search,
		// schedules and authorization.
		ObjectIdentifier[] deleted = objects.getResults();

		TreeSet<ObjectIdentifier> deletedSet = new TreeSet<>();
		
		if (deleted != null) {
			for (ObjectIdentifier id : deleted) {
				ContextModelInfo m = modelCache.getModel(id);
				if (m != null) {
					((SearchInternal) services.getSearch()).deleteModel(m);
					modelCache.deleteModel(id);
				}
				((ScheduleInternal) services.getSchedule()).deleteAllSchedules(sessionId, id);
				((SearchInternal) services.getSearch()).deleteObject(id);
				deletedSet.add(id);
			}
		}
			
		// When a deleted content was the source of a reverse mapping dependency and its
		// destination survives, connections to the deleted content are removed from every version
		// of the destination.
		for(Dependency dep: dependencies) {
			switch(dep.getType()) {
			case MAPPING_MODEL:
				if (dep.isReverse()
						&& deletedSet.contains(dep.getSrcContent().getId()) && !deletedSet.contains(dep.getDstContent().getId())){ 
					for(ObjectIdentifier v: modelCache.listVersions(dep.getDstContent().getId())) {
						for(Connection c: listConnections(sessionId, v)) {
							if (dep.getSrcContent().getId().equals(c.getContentId())) {
								deleteConnection(sessionId, c.getId(), false);
							}
						}
					}						
				} 
				break;
			}
		}			
		((AuthorizationInternal) services.getAuthorization()).delete(sessionId, deletedSet);
	}

	// move
	@Override
	public void move(SessionHandle sessionId, ObjectIdentifier objectId, ObjectIdentifier newParentId)
		throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		checkRepositoryObject(objectId);
		checkRepositoryObject(newParentId);

		short type = getObjectType(objectId);
		// Only instances of 158 can be moved here. moveSystem skips this type check and the audit.
		if (!MIR_Object.isInstanceOf(type, (short)158)) 
			throw new ServiceException(REPO.ERR_MOVE_OBJECT_TYPE.getMessage(MIRElementType.getName(type)));

		// The old parent is read before the move so the audit can record it.
		Entity prevEnt = getParentMirEntity(sessionId, objectId);
		moveInternal(sessionId, objectId, newParentId);		
		Entity en = getMirEntity(sessionId, objectId, null);
		services.getAudit().move(sessionId, en, prevEnt.getId(), newParentId);
	}

	private void moveInternal(SessionHandle sessionId, ObjectIdentifier objectId, ObjectIdentifier newParentId)
		throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		checkAdminObject(sessionId, objectId);
		checkAdminObject(sessionId, newParentId);

		final Entity objectEntity = getMirEntity(sessionId, objectId, null);
		final Entity newParentEntity = getMirEntity(sessionId, newParentId, null);
		final MIRMetaLink link = RepositoryDBUtil.getAggregationLink((short)newParentEntity.getEntityType().getId(), (short)objectEntity.getEntityType().getId());

		// Refuses the move when the object appears on the new parent's path, i.e. when moving it
		// under one of its own descendants.
		Entity[] paths = getTechnicalEntityPath(sessionId, newParentId);
		for (Entity e: paths) {
			if (e.getId().equals(objectId))
				throw new ServiceException(REPO.ERR_MOVE_UNDER_CHILD.getMessage());
		}

		checkName(newParentId, link.getID(), objectId, (short)objectEntity.getEntityType().getId(), objectEntity.getName());

		Transaction<Void> tran = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection con) throws AuthenticationException, AuthorizationException, ServiceException, SQLException {

				// detach from the old parent and link under the new one
				ds.executeStatement(new DeleteMirRelationship(null, link, objectEntity.getId()));
				ds.executeStatement( new CreateMirRelationship(newParentEntity.getId(), link, objectEntity.getId()));
				((AuthorizationInternal) services.getAuthorization()).move(sessionId, objectEntity.getId(), newParentEntity.getId());
				return null;
			}
		};

		ds.executeTransaction(tran);
	}

	@Override
	public void moveSystem(SessionHandle sessionId, ObjectIdentifier objectId, ObjectIdentifier newParentId)
		throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {

		short objectType = getObjectType(objectId);
		if (!RepositoryUtil.isSystemObject(objectType))
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(objectType)));	

		moveInternal(sessionId, objectId, newParentId);
	}

    /**
 * Repository service that edits attributes, links objects, tracks modification times and loads
 * model content and data profiling. Every entry point checks permissions before it writes.
 */

	//ATTRIBUTES
	public void set(SessionHandle sessionId, ObjectIdentifier objId, final AttributeValue[] attributes) throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException {
		short elementType = getObjectType(objId);
		// Element type 308 is accepted except for attribute type 464. Other types must be user
		// objects or instances of element type 31.
		if (elementType == 308){
			for (AttributeValue attrValue: attributes)
				if (attrValue.getType() == 464){
					throw new ServiceException(REPO.ERR_INVALID_ATTRIBUTE_TYPE.getMessage(MIRAttributeType.toString(attrValue.getType())));
				}
		} else if (!RepositoryUtil.isUserObject(elementType) && !MIR_Object.isInstanceOf(elementType, (short) 31)) {
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(elementType)));
		}
		Collection<Attribute> attributeList = setInternal(sessionId, objId, attributes);
		services.getAudit().edit(sessionId, objId, attributeList, null);
	}
	
	/**
	 * Same as set, but only for system objects, with no extra attribute checks and no audit entry.
	 */
	public void setSystem(SessionHandle sessionId, ObjectIdentifier objId, final AttributeValue[] attributes) throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException {
		short elementType = getObjectType(objId);
		if (!RepositoryUtil.isSystemObject(elementType)) {
			throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(elementType)));
		}
		setInternal(sessionId, objId, attributes);
	}
	
	/**
	 * Turns caller values into typed attributes for the given element type. A null input yields an
	 * empty array.
	 */
	private Attribute[] convertAttributes(int type, AttributeValue[] input) throws ServiceException {
		MIRMetaClass mc = MIRMetaClass.getByElementType((short)type);
		
		List<Attribute> convOutput = new ArrayList<Attribute>();
		if (input != null) {
			for (AttributeValue attrValue: input) {
				Attribute attr = new Attribute(new AttributeType(attrValue.getType()), attrValue.getValue());
				if (attrValue._isUdp()) {
					CustomAttribute ca = caCache.get(attrValue.getName());
					// Rejects a name with no custom attribute. A known custom attribute that does
					// not apply to the type is rejected only when the type is an instance of
					// element type 31.
					if (ca == null || !ca.appliesTo(type) && MIR_Object.isInstanceOf((short) type, (short) 31)) {
						throw new ServiceException(REPO.ERR_UDP_NOT_FOUND.getMessage());
					}
					// System type 14 marks the attribute as custom, so setInternal routes it to
					// SetMirCustomAttribute instead of SetMirAttribute.
					attr.getType().setSystemType(14);
					attr.getType().setId(ca.getId());
				} else {
					MIRMetaAttribute ma = mc.getAttributeByID(attrValue.getType());
					if (ma == null)
						throw new ServiceException(REPO.ERR_INVALID_ATTRIBUTE_TYPE.getMessage(MIRAttributeType.toString(attrValue.getType())));
					// Non-custom values are parsed by the meta attribute and stored in their
					// toString form. A value that cannot be parsed fails the whole call before
					// anything is written.
					Object value = ma.getValueFromString(attrValue.getValue(), false);
					if (value == null) {
						throw new ServiceException(REPO.ERR_INVALID_VALUE.getMessage(ma.getName(), attrValue.getValue()));
					}
					attr.setValue(value.toString());
				}
				convOutput.add(attr);
			}
		}
		return convOutput.toArray(new Attribute[convOutput.size()]);
	}
	
	private Collection<Attribute> setInternal(final SessionHandle sessionId, final ObjectIdentifier objId, final AttributeValue[] attributes) throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException {
		checkRepositoryObject(objId);
		
		final Attribute[] convAttributes = convertAttributes(getObjectType(objId), attributes);
		
		return setInternal(sessionId, objId, convAttributes);
	}
	
	private Collection<Attribute> setInternal(final SessionHandle sessionId, final ObjectIdentifier objId, final Attribute... attributes) throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException {
		checkRepositoryObject(objId);
		final short objectType = getObjectType(objId);
		// Element type 293 needs only read permission to edit attributes. All other types need
		// admin permission.
		if (objectType == 293){
			checkReadObject(sessionId, objId);
		} else {
			checkAdminObject(sessionId, objId);
		}
		
		Transaction<Void> trs = new Transaction<Void>() {
			protected Void run(MIRConnection con) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, SQLException {
				String name = null;
				String classifier1Label = null;
				boolean udpset = false;
				for (Attribute attr : attributes) {
					if (attr.getType().getSystemType() == 14) {
						udpset = true;
						executeStatement(new SetMirCustomAttribute(objId, objectType, attr.getType().getId(), attr.getValue()));
					} else {
						// A new name is first checked against its siblings under the parent's
						// aggregation link. There is no else, so the name is also written as an
						// ordinary attribute at the end of the loop.
						if (attr.getType().getId() == 174) {
							name = attr.getValue();
							 Entity parent = getParentMirEntity(sessionId, objId);
							 
							 MIRMetaLink link = RepositoryDBUtil.getAggregationLink((short)parent.getEntityType().getId(), objectType);
							 checkName(parent.getId(), link.getID(), objId, objectType, name);
							 
							 executeStatement(new SetMirObjectName(objId, name));
						} else if (attr.getType().getId() == 65)
							classifier1Label = attr.getValue();
						executeStatement(new SetMirAttribute(objId, attr.getType().getId(), attr.getValue()));
					}
				}
				updateLastModificationTime(objId);
				updateSearch(objId);
				// For instances of element type 159, a change of name, attribute 65 or any custom
				// attribute is reindexed in search for every version's model, not only the object
				// itself.
				if (MIR_Object.isInstanceOf(objectType, (short) 159)){
					if (name != null || classifier1Label != null || udpset){
						for (ObjectIdentifier version : modelCache.listVersions(objId)) {
							updateSearch(modelCache.getModel(version));
						}
					}
				}
				return null;
			}
		};
		ds.executeTransaction(trs);
		// The converted attributes are returned so that set can pass them to the audit.
		return Arrays.asList(attributes);
	}
	
	//LINKS
	 
	public void link(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier targetObjId, short association) throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectDefinition srcObjId = new ObjectDefinition(objId, (short)-1);
		ObjectDefinition dstObjId = new ObjectDefinition(targetObjId, (short)-1);
		MIRMetaLink link = RepositoryDBUtil.getReferenceLink(association);
		
		// Links of type 1 are stored through their reverse. Source and destination are swapped so
		// the stored direction matches the reversed link. The audit call below still records the
		// caller's original order and association.
		if (link.getType() == 1) {
			link = link.getReverse();
			srcObjId = new ObjectDefinition(targetObjId, (short)-1);
			dstObjId = new ObjectDefinition(objId, (short)-1);
		}
		srcObjId.setObjectType(getObjectType(srcObjId));
		dstObjId.setObjectType(getObjectType(dstObjId));
		if (!RepositoryUtil.isUserLink(srcObjId.getObjectType(), link)) {
			throw new ServiceException(REPO.ERR_LINK_ASSOCIATION_TYPE.getMessage(MIRAssociationType.toString(association)));
		}
		linkInternal(sessionId, srcObjId, dstObjId, link);
		services.getAudit().link(sessionId, objId, targetObjId, association, 0);
	}
	
	/**
	 * Same as link, but without the user-link check or the audit entry.
	 */
	public void linkSystem(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier targetObjId, short association) throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectDefinition srcObjId = new ObjectDefinition(objId, (short)-1);
		ObjectDefinition dstObjId = new ObjectDefinition(targetObjId, (short)-1);
		MIRMetaLink link = RepositoryDBUtil.getReferenceLink(association);
		
		if (link.getType() == 1) {
			link = link.getReverse();
			srcObjId = new ObjectDefinition(targetObjId, (short)-1);
			dstObjId = new ObjectDefinition(objId, (short)-1);
		}
		srcObjId.setObjectType(getObjectType(srcObjId));
		dstObjId.setObjectType(getObjectType(dstObjId));
		linkInternal(sessionId, srcObjId, dstObjId, link);
	}
	
	private void linkInternal(final SessionHandle sessionId, final ObjectDefinition srcObjId, final ObjectDefinition dstObjId, final MIRMetaLink link) throws AuthenticationException, AuthorizationException, ServiceException {
		checkRepositoryObject(srcObjId);
		checkRepositoryObject(dstObjId);
		
		// Link 974 needs read permission and link 1120 needs write permission. Every other link
		// needs admin permission on the source. The destination always needs only read permission.
		if (link.getID() == 974) {
			checkReadObject(sessionId, srcObjId);
		} else if (link.getID() == 1120){
			checkWriteObject(sessionId, srcObjId);
		} else {
			checkAdminObject(sessionId, srcObjId);
		}
		checkReadObject(sessionId, dstObjId);
		
		RepositoryDBUtil.checkReferenceLink(srcObjId.getObjectType(), link, dstObjId.getObjectType());
		
		Transaction<Void> trs = new Transaction<Void>() {
			protected Void run(MIRConnection con) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, SQLException {
				// For a unary link, the source's existing relationship is removed before the new
				// one is created, so the source keeps at most one target. The reverse check does
				// the same for the destination. Because both deletes and the create share one
				// transaction, they commit together.
				if (link.isUnary()) {
					ds.executeStatement(new DeleteMirRelationship(srcObjId, link, null));
				}
				if (link.getReverse().isUnary()){
					ds.executeStatement(new DeleteMirRelationship(null, link, dstObjId));
				}
				ds.executeStatement(new CreateMirRelationship(srcObjId, link, dstObjId));

				return null;
			}
		};
		ds.executeTransaction(trs);
		// Link 974 needs only read permission on the source, and it leaves modification times
		// untouched.
		if (link.getID() != 974)
			updateLastModificationTime(sessionId, srcObjId, dstObjId);
	}
	
	public void unlink(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier targetObjId, short association) throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectDefinition srcObjId = new ObjectDefinition(objId, (short)-1);
		ObjectDefinition dstObjId = new ObjectDefinition(targetObjId, (short)-1);
		MIRMetaLink link = RepositoryDBUtil.getReferenceLink(association);
		
		if (link.getType() == 1) {
			link = link.getReverse();
			srcObjId = new ObjectDefinition(targetObjId, (short)-1);
			dstObjId = new ObjectDefinition(objId, (short)-1);
		}
		srcObjId.setObjectType(getObjectType(srcObjId));
		dstObjId.setObjectType(getObjectType(dstObjId));
		if (!RepositoryUtil.isUserLink(srcObjId.getObjectType(), link)) {
			throw new ServiceException(REPO.ERR_LINK_ASSOCIATION_TYPE.getMessage(MIRAssociationType.toString(association)));
		}
		unlinkInternal(sessionId, srcObjId, dstObjId, link);
	}
	
	/**
	 * Same as unlink, but without the user-link check.
	 */
	public void unlinkSystem(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier targetObjId, short association) throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectDefinition srcObjId = new ObjectDefinition(objId, (short)-1);
		ObjectDefinition dstObjId = new ObjectDefinition(targetObjId, (short)-1);
		MIRMetaLink link = RepositoryDBUtil.getReferenceLink(association);
		
		if (link.getType() == 1) {
			link = link.getReverse();
			srcObjId = new ObjectDefinition(targetObjId, (short)-1);
			dstObjId = new ObjectDefinition(objId, (short)-1);
		}
		srcObjId.setObjectType(getObjectType(srcObjId));
		dstObjId.setObjectType(getObjectType(dstObjId));
		unlinkInternal(sessionId, srcObjId, dstObjId, link);
	}
	
	private void unlinkInternal(SessionHandle sessionId, ObjectDefinition srcObjId, ObjectDefinition dstObjId, MIRMetaLink link) throws AuthenticationException, AuthorizationException, ServiceException {
		checkRepositoryObject(srcObjId);
		checkRepositoryObject(dstObjId);
		
		if (link.getID() == 974) {
			checkReadObject(sessionId, srcObjId);
		} else {
			checkAdminObject(sessionId, srcObjId);
		}
		checkReadObject(sessionId, dstObjId);
		
		RepositoryDBUtil.checkReferenceLink(srcObjId.getObjectType(), link, dstObjId.getObjectType());
		// Unlike linking, this runs outside a transaction and leaves modification times unchanged.
		ds.executeStatement(new DeleteMirRelationship(srcObjId, link, dstObjId));
	}
	
	public void updateLastModificationTime(SessionHandle sessionId, ObjectIdentifier... objectIds) throws ServiceException, AuthenticationException, AuthorizationException {
		checkObject(objectIds);
		
		// The timestamp is formatted once, so every object in one call gets the same value.
		String formattedNow = DateUtil.formatSimpleDate(System.currentTimeMillis(), true);
		for (ObjectIdentifier objId: objectIds) {
			objId = getRepoObjectId(sessionId, objId);
			
			short objectType = getObjectType(objId);
			
			// Types outside these checks are skipped without error after their id is resolved.
			if (MIR_Object.isInstanceOf(objectType, (short) 158) || 
					MIR_Object.isInstanceOf(objectType, (short) 31) ||
					objectType == 293) {
				ds.executeStatement(new SetMirAttribute(objId, 225, formattedNow));
			}
		}
	}
	
	public boolean hasContent(SessionHandle sessionId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkRepositoryObject(objId);
		checkReadObject(sessionId, objId);
		return (getContentModelId(sessionId, objId) != null);
	}
	
	/**
	 * Returns null when the object has no content model. hasContent depends on this.
	 */
	public ObjectIdentifier getContentModelId(SessionHandle sessionId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionId, objId);
		GetContentId query = new GetContentId(objId);
		ds.executeStatement(query);
		return query.getResult();
	}
	
	public void saveContent(final SessionHandle sessionId, final ObjectIdentifier versionId, String fileName, final int fileType) throws AuthenticationException, AuthorizationException, ServiceException {
		checkRepositoryObject(versionId);
		checkWriteObject(sessionId, versionId);
		
		final File modelFile = new File(fileName);
		
		Transaction<Collection<ObjectIdentifier>> trs = new Transaction<Collection<ObjectIdentifier>>() {
			protected Collection<ObjectIdentifier> run(MIRConnection con) throws SQLException, ServiceException, AuthenticationException, AuthorizationException, MIRException {
				Entity entity = checkContent(sessionId, versionId);
				boolean lightweight = isLightweightContent(sessionId, entity.getId());
				DbProfileWriter profileWriter = new DbProfileWriter(con);
				ModelInfo modelInfo = profileWriter.saveContent(modelFile, versionId, fileType, lightweight);
				// The model is added to the cache inside the transaction, before the search
				// posting that reads it back.
				modelCache.addModel(modelInfo, null, modelFile);
				
				// Entity type 311 skips documenter migration. It returns no versions, so nothing
				// is posted to search for it.
				if (entity.getEntityType().getId() != 311) {
					services.getDocumenter().migrate(sessionId, Collections.singleton(entity.getId()), Collections.singletonMap(entity.getId(), versionId));
					
					return Collections.singleton(versionId);
				}
				return Collections.emptyList();
			}
			
		};
		
		// Search posting runs only after the transaction has returned, using the versions it
		// reported.
		Collection<ObjectIdentifier> versionsToPost = ds.executeTransaction(trs);
		
		for (ObjectIdentifier version : versionsToPost)
			((SearchInternal)services.getSearch()).addModel(modelCache.getModel(version));
	}
	
	public void loadDataProfiling(final SessionHandle sessionId, final ObjectIdentifier versionId, final File file) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		checkRepositoryObject(versionId);
		if(!services.getAuthorization().canManageObjectData(sessionId, versionId)) {
			throw new AuthorizationException(REPO.ERR_CANNOT_WRITE.getMessage());
		}

		// Without the data profiling license the call returns without doing anything.
		if (services.getLicense().isLicensedFeature(sessionId, FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId())) {
			Transaction<Void> trs = new Transaction<Void>() {
				protected Void run(MIRConnection con) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, SQLException {
					
					boolean hasSemanticType = services.getLicense().isLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
					ContextModelInfo model = modelCache.getModel(versionId);
					// Profiling is loaded only into a model that has been saved. Otherwise the
					// transaction does nothing.
					if (model.isSaved()) {
						DbDataProfiling profiling = new DbDataProfiling();
						
						profiling.saveContent(file, versionId, model);
						
						Collection<DbDataProfilingObject> profilingAttributes = profiling.listDataProfilingAttributes();
						for (DbDataProfilingObject item : profilingAttributes) {
							Entity entity = getDataPackagingEntityByPath(sessionId, model, item.getPath());
							// Profiled items whose path resolves to no entity are skipped.
							if (entity != null) {
								for (Attribute itemAttribute : item.getAttributes()) {
									services.getDocumenter().setAttribute(sessionId, entity.getId(), itemAttribute, null);
									// Semantic types are proposed only with their own license, for
									// entities of system type 2, and for attributes of system type
									// 18.
									if(hasSemanticType && entity.getEntityType().getSystemType() == 2 &&
											itemAttribute.getType().getSystemType() == 18) {
										// A value that fails to parse skips proposals for that
										// attribute only. The attribute itself was already set
										// above.
										try {
											ProfiledColumn prof = ProfiledColumn.deserialize(itemAttribute.getValue());
											int counter = 0;
											// propose semantic types found in more than half of the scanned values
											for (FrequencyListItem freq : prof.getSemanticTypeFrequency()) {
												// Multiplying by 100L first keeps the percentage in
												// long arithmetic before integer division truncates
												// it. For example, 11 of 21 scans gives 1100 / 21 =
												// 52 and is proposed, while 5 of 10 gives exactly 50
												// and is not.
												if (100L * freq.getValue() / prof.getCountSemanticScans() > 50L) {
													SemanticType semtype = semanticTypeCache.get(freq.getKey());
													if (semtype != null) {
														ObjectIdentifier type = new ObjectIdentifier(semtype.getType(), semtype.getId());
														((ConnectionInternal)services.getConnection()).addToLineageCache(sessionId, type, type, entity.getId(), (byte) 1);
														tagObject(sessionId, semtype, entity.getId(), TagStatus.PROPOSED);
														updateSearch(entity.getId());
													}
													
													// The counter is tested before it is incremented, so
													// the loop breaks after the fifth qualifying entry
													// has been handled. At most five semantic types are
													// proposed per column.
													if (counter++ > 3) {
														break;
													}
												}
											}
										} catch (IOException | ParserConfigurationException | SAXException e) {
											
										}
									}
								}
							}
						}
					}
					return null;
				}
			};
			ds.executeTransaction(trs);
		}
	}
    
    public void saveContent(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final MIRFolderContentModel model, final Map<MIRObject, Pair<ObjectIdentifier, Boolean>> links, final MIRMixCache cache) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(versionId);
        checkWriteObject(sessionHandle, versionId);
        
        if (links != null && !links.isEmpty()) {
            final TreeSet<ObjectIdentifier> docIds = new TreeSet<ObjectIdentifier>();
            for (Pair<ObjectIdentifier, Boolean> link : links.values()) {
                docIds.add(link.obj1);
            }
            checkReadObjects(sessionHandle, docIds.toArray(new ObjectIdentifier[docIds.size()]));
        }
        
        // Transaction
        final Transaction<Collection<ObjectIdentifier>> transaction = new Transaction<Collection<ObjectIdentifier>>() {
            @Override
            protected Collection<ObjectIdentifier> run(final MIRConnection connection) throws SQLException, ServiceException, AuthenticationException, AuthorizationException, MIRException {
                // Check content
                final Entity entity = checkContent(sessionHandle, versionId);
                
                // Save content
                final ModelInfo modelInfo = new DbProfileWriter(connection).saveContent(model, links, versionId, ContentType.computeType(model), cache);
                
                // Save cache
                modelCache.addModel(modelInfo, links, cache.getMultiModelFile());
                
                // Migrate content
                final TreeSet<ObjectIdentifier> contentIds = new TreeSet<ObjectIdentifier>();
                final TreeMap<ObjectIdentifier, ObjectIdentifier> repoIds = new TreeMap<ObjectIdentifier, ObjectIdentifier>();
                contentIds.add(entity.getId());
                repoIds.put(entity.getId(), versionId);
                if (links != null) {
                    for (Pair<ObjectIdentifier, Boolean> link : links.values()) {
                        final ContextModelInfo linkedModelInfo = modelCache.getModel(link.obj1);
                        if (linkedModelInfo != null) {
                            if (link.obj2) {
                                contentIds.add(linkedModelInfo.getRepoContentId());
                            }
                            repoIds.put(linkedModelInfo.getRepoContentId(), link.obj1);
                        }
                    }
                }
                services.getDocumenter().migrate(sessionHandle, contentIds, repoIds);
                repoIds.keySet().retainAll(contentIds);
                return repoIds.values();
            }
        };
        for (ObjectIdentifier linkedVersionId : ds.executeTransaction(transaction)) {
            ((SearchInternal)services.getSearch()).addModel(modelCache.getModel(linkedVersionId));
        }
    }
    
    private Entity checkContent(final SessionHandle sessionHandle, final ObjectIdentifier versionId) throws ServiceException, AuthenticationException, AuthorizationException {
        final Entity entity = getParentMirEntity(sessionHandle, versionId);
        if (entity.getEntityType().getId() != 311 && hasContent(sessionHandle, versionId)) {
            throw new ServiceException(REPO.ERR_NON_EMPTY_VERSION.getMessage(versionId.toString()));
        }
        return entity;
    }
    
    public void backupToPdm(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final String path, final BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(versionId);
        checkReadObject(sessionHandle, versionId);
        
        // Transaction
        try {
            final File file = new File(path);
            final ContextModelInfo modelInfo = new ContextModelInfo(modelCache.getModel(versionId));
            if (modelInfo.isCached() && modelInfo._isStoreModel()) {
                final File fullFile = file.isDirectory() ? new File(file, "model.bkp") : file;
                final byte[] model = getModel(sessionHandle, versionId);
                if (model != null) {
                    final ModelXmlReader modelReader = new ModelXmlReader();
                    MIRModel modelObj = modelReader.readModel(versionId.getObjectId(), model);
                    if (modelObj != null) {
                        modelInfo.setType(106);
                        modelInfo.setTechnicalProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
                        modelInfo.setBusinessProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
                        modelObj.getMetadataOrigin().setProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
                        final ProfileBackupWriter writer = new ProfileBackupWriter(modelInfo, fullFile, caCache, options, versionId, modelObj, modelReader.getCache());
                        writer.backupModel();
                    }
                }
            }
        } catch (final MIRException exception) {
            throw new ServiceException(exception.getMessage(), exception);
        }
    }

    public Collection<Link> exportToPdm(final SessionHandle sessionHandle, final File file, final File directory, final BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException {
        // Transaction
        try {
            final ObjectIdentifier versionId = new ObjectIdentifier(0, 0);
            final ContextModelInfo modelInfo = new ContextModelInfo(versionId, 0);
            final ModelXmlReader modelReader = new ModelXmlReader();
            MIRModel model = modelReader.readModel(versionId.getObjectId(), file);
            if (model != null) {
                modelInfo.setType(106);
                modelInfo.setTechnicalProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
                modelInfo.setBusinessProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
                model.getMetadataOrigin().setProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
                final ProfileBackupWriter writer = new ProfileBackupWriter(modelInfo, directory, caCache, options, versionId, model, modelReader.getCache());
                writer.backupModel();
                return writer.getLinks();
            } else {
                return Collections.emptyList();
            }
        } catch (final MIRException exception) {
            throw new ServiceException(exception.getMessage(), exception);
        }
    }
    
    public void backupContent(final SessionHandle sessionHandle, final ObjectIdentifier contentId, final File directory) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(contentId);
        checkReadObject(sessionHandle, contentId);
        
        // Transaction
        final File contentFile = new File(directory, "content.bkp");
        final Transaction<Void> transaction = new Transaction<Void>() {
            @Override
            protected Void run(final MIRConnection connection) throws AuthenticationException, AuthorizationException, LicenseException, MIRException, ServiceException, SQLException {
                new DbBackupContentWriter(connection, contentId, contentFile).backup();
                return null;
            }
        };
        ds.executeTransaction(transaction);
    }
    
    public void restoreContent(final SessionHandle sessionHandle, final ObjectIdentifier contentId, final File directory, final Map<ObjectIdentifier, ObjectIdentifier> objIds) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(contentId);
        checkReadObject(sessionHandle, contentId);
        
        // Transaction
        final File contentFile = new File(directory, "content.bkp");
        if (contentFile.exists() && contentFile.isFile()) {
            final Transaction<Void> transaction = new Transaction<Void>() {
                @Override
                protected Void run(final MIRConnection connection) throws AuthenticationException, AuthorizationException, LicenseException, MIRException, ServiceException, SQLException {
                    new BackupContentReader(connection, contentId, contentFile, objIds).save();
                    return null;
                }
            };
            ds.executeTransaction(transaction);
        }
    }

    public void backupVersion(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final File directory, final BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(versionId);
        checkReadObject(sessionHandle, versionId);
        
        // Transaction
        final File backupFile = directory.isDirectory() ? new File(directory, "model.bkp") : directory;
        final ContextModelInfo modelInfo = modelCache.getModel(versionId);
        
        final Transaction<Void> transaction = new Transaction<Void>() {
            @Override
            protected Void run(final MIRConnection connection) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, MIRException {
                new DbBackupWriter(connection, modelInfo, backupFile, caCache, options).backupModel();
                return null;
            }
        };
        ds.executeTransaction(transaction);
        
        if (options.backupCache()) {
            final byte[] model = getModel(sessionHandle, versionId);
            if (model != null) {
                final File cacheDir = new File(backupFile.getParentFile(), "cache");
                cacheDir.mkdir();
                FileUtil.writeContent(new File(cacheDir, backupFile.getName()), model);
            }
        }
    }
    
    public Collection<ExternalRelationship> restoreVersion(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final File file, final Map<ObjectIdentifier, ObjectIdentifier> objIds) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(versionId);
        checkReadObject(sessionHandle, versionId);
        final Entity entity = getParentMirEntity(sessionHandle, versionId);
        
        final Grantee[] stewards = entity.getEntityType().getId() == 199 ? services.getAuthorization().listStewards(sessionHandle) : null;
        final File modelFile = file.isDirectory() ? new File(file, "model.bkp") : file;
        
        // Transaction
        final Transaction<Collection<ExternalRelationship>> transaction = new Transaction<Collection<ExternalRelationship>>() {
            @Override
            protected Collection<ExternalRelationship> run(final MIRConnection connection) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, SQLException {
                final BackupReader reader = new BackupReader(connection, versionId.getObjectId(), modelFile, caCache, stewards, objIds);
                final ModelInfo modelInfo = reader.save();
                
                final File cacheFile = new File(modelFile.getParentFile(), "cache/" + modelFile.getName());
                modelCache.addModel(modelInfo, null, cacheFile);
                return reader.getExternalRelationships();
            }
        };
        final Collection<ExternalRelationship> linkInfos = ds.executeTransaction(transaction);
        if (entity.getEntityType().getId() != 212) {
            ((SearchInternal)services.getSearch()).addModel(this.modelCache.getModel(versionId));
        }
        return linkInfos;
    }
    
    public ObjectIdentifier[] backupMultiModel(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final File directory, final BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException {
        final File multiModelFile = new File(directory, "multimodel.bkp");
        
        // Transaction
        final Transaction<ObjectIdentifier[]> transaction = new Transaction<ObjectIdentifier[]>() {
            @Override
            protected ObjectIdentifier[] run(final MIRConnection connection) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, MIRException {
                return new DbBackupWriter(connection, modelCache.getModel(versionId), multiModelFile, caCache, options).backupMultiModel();
            }
        };
        return ds.executeTransaction(transaction);
    }

    public Collection<MIRObject> restoreMultiModel(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final File file) throws AuthenticationException, AuthorizationException, ServiceException {
        final File multiModelFile = new File(file, "multimodel.bkp");
        if (multiModelFile.exists() && multiModelFile.isFile()) {
            return new BackupLoader(versionId.getObjectId(), multiModelFile).load();
        }
        return null;
    }
    
    public void deleteModel(final SessionHandle sessionHandle, final ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkWriteObject(sessionHandle, versionId);
        
        // Transaction
        final DeleteModel statement = new DeleteModel(getRootModelId(sessionHandle, versionId).getModelId(), true);
        ds.executeStatement(statement);
    }
    
    public void restoreContent(final SessionHandle sessionHandle, final ObjectIdentifier contentId, final String modelFile) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(contentId);
        checkReadObject(sessionHandle, contentId);
        
        // Transaction
        final byte[] model = getModel(sessionHandle, contentId);
        if (model != null) {
            FileUtil.writeContent(new File(modelFile), model);
        }
    }
    
    public MIRObject restoreContent(final SessionHandle sessionHandle, final ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionHandle, versionId);
        return restoreModel(sessionHandle, getVersionId(sessionHandle, versionId));
    }
    
    public void saveModel(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final MIRModel mirModel, final boolean updateDb) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkWriteObject(sessionHandle, versionId);
        final int type = getContentType(sessionHandle, versionId);
        if (type != 106 && type != 401 && type != 402 && type != 403) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(ContentType.getContentTypeName(type)));
        }
        
        // Transaction
        final Transaction<ModelInfo> transaction = new Transaction<ModelInfo>() {
            @Override
            protected ModelInfo run(final MIRConnection connection) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException {
                final ModelXmlWriter modelWriter = new ModelXmlWriter(versionId.getObjectId());
                final String modelXml = modelWriter.writeModel(mirModel);
                final ModelInfo modelInfo = buildModelInfo(sessionHandle, versionId, type);
                if (type != 106) {
                    executeStatement(new SaveModel(modelInfo, modelXml, null));
                }
                if (updateDb) {
                    executeStatement(new DeleteModel(versionId.getObjectId(), false));
                    new DbProfileWriter(connection).saveContent(mirModel, null, versionId, type, modelWriter.getCache());
                    modelCache.addModel(modelInfo, null, null);
                }
                return modelInfo;
            }
        };
        final ModelInfo modelInfo = ds.executeTransaction(transaction);
        if (type == 106) {
            ((SearchInternal)services.getSearch()).addModel(modelInfo);
        }
        if (updateDb) {
            updateLastModificationTime(sessionHandle, versionId);
        }
    }
    
    public MIRModel restoreModel(final SessionHandle sessionHandle, final ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException {
        MIRModel mirObj = null;
        final byte[] model = getModel(sessionHandle, versionId);
        if (model != null && model.length > 0) {
            final ModelXmlReader modelReader = new ModelXmlReader();
            try {
                mirObj = modelReader.readModel(versionId.getObjectId(), model);
            } catch (final MIRException exception) {
                throw new ServiceException(exception.getMessage(), exception);
            }
        }
        return mirObj;
    }
    
    private byte[] getModel(final SessionHandle sessionHandle, final ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkReadObject(sessionHandle, versionId);
        
        // Transaction
        final ContextModelInfo modelInfo = modelCache.getModel(versionId);
        byte[] result = null;
        if (modelInfo != null) {
            final RestoreModel statement = new RestoreModel(modelInfo.getModelId());
            ds.executeStatement(statement);
            result = statement.getResult();
        }
        return result;
    }
    
    public void copyContent(final SessionHandle sessionHandle, final ObjectIdentifier oldVersionId, final ObjectIdentifier newVersionId) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(oldVersionId);
        short oldType = getObjectType(oldVersionId);
        if (!MIR_Object.isInstanceOf(oldType, (short) 31)) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(oldType)));
        }
        checkRepositoryObject(newVersionId);
        short newType = getObjectType(newVersionId);
        if (!MIR_Object.isInstanceOf(newType, (short) 31)) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(newType)));
        }
        if (oldType != newType) {
            throw new ServiceException(REPO.ERR_TYPE_MISMATCH.getMessage(MIRElementType.getName(oldType), MIRElementType.getName(newType)));
        }
        checkReadObject(sessionHandle, oldVersionId);
        checkAdminObject(sessionHandle, newVersionId);
        if (hasContent(sessionHandle, newVersionId)) {
            throw new ServiceException(REPO.ERR_NON_EMPTY_VERSION.getMessage(newVersionId.toString()));
        }
        
        // Transaction
        if (getModelInfo(sessionHandle, oldVersionId) != null) {
            final Transaction<ModelInfo> transaction = new Transaction<ModelInfo>() {
                @Override
                protected ModelInfo run(final MIRConnection connection) throws AuthenticationException, AuthorizationException, ServiceException {
                    ds.executeStatement(new CopyContent(oldVersionId, newVersionId));
                    return modelCache.copyModel(oldVersionId, newVersionId);
                }
            };
            final ModelInfo newModelInfo = ds.executeTransaction(transaction);
            ((SearchInternal)services.getSearch()).addModel(newModelInfo);
        }
    }
    
    public ObjectIdentifier saveAttachment(final SessionHandle sessionHandle, final ObjectIdentifier objId, final String name, final String description, final String filepath) throws ServiceException, AuthenticationException, AuthorizationException {
        // Save the attachment
        // Checks
        checkRepositoryObject(objId);
        short type = getObjectType(objId);
        if (MIR_Object.isInstanceOf(type, (short) 31)) {
            // Check the version is not read-only
            if (isVersionReadOnly(sessionHandle, objId)) {
                throw new ServiceException(REPO.ERR_VERSION_NOT_EDITABLE.getMessage());
            }
        } else if (!MIR_Object.isInstanceOf(type, (short) 159)) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(type)));
        }
        checkAdminObject(sessionHandle, objId);
        final File file = new File(filepath);
        
        // Transaction
        final Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
            @Override
            protected ObjectIdentifier run(final MIRConnection connection) throws SQLException, ServiceException, AuthenticationException, AuthorizationException {
                final String nameToUse = name != null && !name.isEmpty() ? name : file.getName();
                final AttributeValue[] values = new AttributeValue[] {
                    new AttributeValue((short) 65, description == null ? "" : description),
                    new AttributeValue((short) 256, file.getName()),
                    new AttributeValue((short) 522, String.valueOf(file.length())),
                };
                final ObjectDefinition definition = createInternal(sessionHandle, objId, nameToUse, (short) 160, values);
                ds.executeStatement(new SaveAttachment(definition, file));
                return definition;
            }
        };
        return ds.executeTransaction(transaction);
    }
    
    public void restoreAttachment(final SessionHandle sessionHandle, final ObjectIdentifier attId, final String filepath) throws ServiceException, AuthenticationException, AuthorizationException {
        final File file = new File(filepath);
        final RestoreAttachment statement = new RestoreAttachment(attId, file);
        ds.executeStatement(statement);
    }
    
    public LinkedObject[] listAttachments(final SessionHandle sessionHandle, final ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(objId);
        final ArrayList<ObjectIdentifier> ids = new ArrayList<ObjectIdentifier>();
        ids.add(objId);
        final short type = getObjectType(objId);
        if (MIR_Object.isInstanceOf(type, (short) 31)) {
            ids.add(getContentId(sessionHandle, objId));
        } else if (!MIR_Object.isInstanceOf(type, (short) 159)) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(type)));
        }
        checkReadObject(sessionHandle, objId);
        
        // Transaction
        final ObjectDefinition[] definitions = list(sessionHandle, ids.toArray(new ObjectIdentifier[ids.size()]), new short[] {1014, 400}, new AttributeIdentifier[] {
            new AttributeIdentifier((short) 65),
            new AttributeIdentifier((short) 147),
            new AttributeIdentifier((short) 256),
            new AttributeIdentifier((short) 522),
        });
        ArrayList<LinkedObject> atts = new ArrayList<LinkedObject>();
        if (definitions != null) {
            for (ObjectDefinition definition : definitions) {
                if (definition.getLinks() != null) {
                    for (LinkedObject link : definition.getLinks()) {
                        atts.add(link);
                    }
                }
            }
        }
        return atts.toArray(new LinkedObject[atts.size()]);
    }

    /* ******************************************************************************** */
    /*// Attachment                                                                   //*/
    /* ******************************************************************************** */
    @Override
    public void moveAttachment(SessionHandle handle, ObjectIdentifier attachmentId, ObjectIdentifier targetId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkRepositoryObject(targetId);
        checkAdminObject(handle, targetId);

        short targetType = getObjectType(targetId);
        if (MIR_Object.isInstanceOf(targetType, (short) 31)) {
            if (isVersionReadOnly(handle, targetId)) throw new ServiceException(REPO.ERR_VERSION_NOT_EDITABLE.getMessage());
        } else if (!MIR_Object.isInstanceOf(targetType, (short) 159)) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(targetType)));
        }

        short attachmentType = getObjectType(attachmentId);
        if (attachmentType != 160) throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(attachmentType)));

        moveInternal(handle, attachmentId, targetId);
    }

    /* ******************************************************************************** */
    /*// Bookmark                                                                     //*/
    /* ******************************************************************************** */
    @Override
    public ObjectIdentifier createBookmark(SessionHandle handle, ObjectIdentifier ownerId, String name, String url, String shortDescription) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        checkWriteObject(handle, ownerId);
        return createInternal(
                handle,
                ownerId,
                name,
                (short) 330,
                new AttributeValue[] {
                        new AttributeValue((short) 441, (url != null ? url : "")),
                        new AttributeValue((short) 442, (shortDescription != null ? shortDescription : ""))
                }
                );
    }

    /* ******************************************************************************** */
    /*// Custom Attribute                                                             //*/
    /* ******************************************************************************** */
    @Override
    public void exportCustomAttributes(SessionHandle handle, File file) throws AuthenticationException, AuthorizationException, ServiceException {
        checkApplicationAdminSesion(handle);

        try (   OutputStreamWriter ow = new OutputStreamWriter(new FileOutputStream(file), FileUtil.UTF8)
        ) {
            ow.write("<CustomAttributes>");
            ow.write("\n");
            for (CustomAttribute ca : caCache.list())
                if (!ca.system())
                    ow.write(CustomAttributeSerializer.toXml(ca));
            ow.write("</CustomAttributes>");
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    @Override
    public void importCustomAttributes(SessionHandle handle, File file) throws AuthenticationException, AuthorizationException, ServiceException {
        checkApplicationAdminSesion(handle);

        Collection<CustomAttribute> cas = (Collection<CustomAttribute>) (Collection) CustomAttributeSerializer.fromXml(FileUtil.readContent(file, FileUtil.UTF8));
        for (CustomAttribute ca : cas) {
            if (!caCache.exists(ca.getName())) {
                try {
                    caCache.add(ca);
                } catch (ServiceException e) {
                    // ignored
                }
            }
        }
    }

    @Override
    public CustomAttribute[] listCustomAttributes(SessionHandle handle) throws AuthenticationException, AuthorizationException, ServiceException {
        return caCache.list();
    }

    @Override
    public CustomAttribute[] listCustomAttributes(SessionHandle handle, int entityType) throws AuthenticationException, AuthorizationException, ServiceException {
        return caCache.list(entityType);
    }

    @Override
    public CustomAttribute createCustomAttribute(SessionHandle handle, CustomAttribute ca) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        if (ca.getName().startsWith("system.")) {
            throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());
        } else {
            return createCustomAttributeInternal(handle, ca);
        }
    }

    @Override
    public void createSystemCustomAttribute(SessionHandle handle, String name, int entityType) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        if (!name.startsWith("system.")) name = "system."+name;
        if (!caCache.exists(name)) {
            CustomAttribute ca = new CustomAttribute(0);
            ca.setName(name);
            ca.addScope(RepositoryProfiles.getEntityType(entityType, 0));
            createCustomAttributeInternal(handle, ca);
        }
    }

    private CustomAttribute createCustomAttributeInternal(SessionHandle handle, CustomAttribute ca) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        checkApplicationAdminSesion(handle);

        int id = caCache.add(ca);
        ca.setId(id);

        return ca;
    }

    @Override
    public void deleteCustomAttribute(SessionHandle handle, int id) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        checkApplicationAdminSesion(handle);

        CustomAttribute ca = caCache.get(id);
        if (ca == null) {
            throw new ServiceException(REPO.ERR_UDP_NOT_FOUND.getMessage());
        } else if (ca.system()) {
            throw new ServiceException(REPO.ERR_DELETE_SYSTEM_OBJECT.getMessage());
        }

        caCache.delete(id);
    }

    @Override
    public CustomAttribute getCustomAttribute(SessionHandle handle, int id) throws AuthenticationException, AuthorizationException, ServiceException {
        return caCache.get(id);
    }

    @Override
    public void updateCustomAttribute(SessionHandle handle, CustomAttribute ca) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        checkApplicationAdminSesion(handle);

        CustomAttribute caOld = caCache.get(ca.getId());
        if (caOld == null) throw new ServiceException(REPO.ERR_UDP_NOT_FOUND.getMessage());
        else if (caOld.system()) throw new ServiceException("Cannot update system attribute");

        caCache.update(ca);
    }

    /* ******************************************************************************** */
    /*// Security Services                                                            //*/
    /* ******************************************************************************** */

    private void checkObject(ObjectIdentifier id) throws ServiceException {
        if (id == null) {
            throw new ServiceException(REPO.ERR_NOT_A_REPOSITORY_OBJECT.getMessage(0, 0));
        }
    }

    private void checkObject(ObjectIdentifier[] ids) throws ServiceException {
        if (ids == null || ids.length == 0) {
            throw new ServiceException(REPO.ERR_NOT_A_REPOSITORY_OBJECT.getMessage(0, 0));
        } else {
            for (ObjectIdentifier id : ids) {
                checkObject(id);
            }
        }
    }

    private void checkRepositoryObject(ObjectIdentifier id) throws ServiceException {
        checkObject(id);
        if (id.getModelId() != Repository.ROOT.getModelId()) {
            throw new ServiceException(REPO.ERR_NOT_A_REPOSITORY_OBJECT.getMessage(id.getModelId(), id.getObjectId()));
        }
    }

    private void checkReadObject(SessionHandle handle, ObjectIdentifier id) throws ServiceException, AuthorizationException, AuthenticationException {
        checkObject(id);
        if (!services.getAuthorization().canViewObject(handle, id)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_READ.getMessage());
        }
    }

    private void checkReadObjects(SessionHandle handle, ObjectIdentifier[] ids) throws ServiceException, AuthorizationException, AuthenticationException {
        checkObject(ids);
        if (!services.getAuthorization().canViewObjects(handle, ids)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_READ.getMessage());
        }
    }

    private void checkWriteObject(SessionHandle handle, ObjectIdentifier id) throws ServiceException, AuthorizationException, AuthenticationException {
        checkObject(id);
        if ((id.getModelId() != Repository.ROOT.getModelId()) && (id.getObjectId() < 0)) {
            throw new ServiceException(REPO.ERR_NOT_A_REPOSITORY_OBJECT.getMessage(id.getModelId(), id.getObjectId()));
        }

        if (!services.getAuthorization().canUpdateObject(handle, id)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_WRITE.getMessage());
        }
    }

    private void checkAdminObject(SessionHandle handle, ObjectIdentifier id) throws ServiceException, AuthorizationException, AuthenticationException {
        checkObject(id);
        if (!services.getAuthorization().canManageObject(handle, id)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_ADMINISTER.getMessage());
        }
    }

    private void checkApplicationAdminSesion(SessionHandle handle) throws AuthorizationException, AuthenticationException {
        if (!services.getAuthorization().isApplicationAdmin(handle)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_ADMINISTER.getMessage());
        }
    }

    private void checkSecurityAdminSesion(SessionHandle handle) throws AuthorizationException, AuthenticationException {
        if (!services.getAuthorization().isSecurityAdmin(handle)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_ADMINISTER.getMessage());
        }
    }

    @Override
    public boolean isVersionReadOnly(SessionHandle handle, ObjectIdentifier id) throws ServiceException, AuthenticationException, AuthorizationException {
        checkRepositoryObject(id);
        checkReadObject(handle, id);

        boolean isReadOnly = false;
        ModelInfo model = modelCache.getModel(id);
        if (model != null) {
            isReadOnly = model.isArchived();
        }
        return isReadOnly;
    }

    @Override
    public boolean isEditableVersion(SessionHandle handle, ObjectIdentifier id) throws ServiceException, AuthenticationException, AuthorizationException {
        checkRepositoryObject(id);
        checkReadObject(handle, id);

        boolean isEditable = false;
        ModelInfo model = modelCache.getModel(id);
        if (model != null) {
            isEditable = (model._isEditableModel() && !model.isArchived() && services.getAuthorization().canUpdateObject(handle, id));
        }
        return isEditable;
    }

    @Override
    public void setStewards(SessionHandle handle, ObjectIdentifier id, ObjectIdentifier[] stewardsIds) throws AuthenticationException, AuthorizationException, ServiceException {
        checkRepositoryObject(id);
        checkAdminObject(handle, id);

        ((AuthorizationInternal)services.getAuthorization()).setStewards(handle, id, stewardsIds);
    }

    @Override
    public boolean isLightweightContent(SessionHandle handle, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkRepositoryObject(modelId);
        checkReadObject(handle, modelId);

        boolean isLightweight = false;
        Attribute attr = getMirAttribute(handle, modelId, 464);
        if (attr != null) {
            isLightweight = attr.toBoolean();
        }
        return isLightweight;
    }

    @Override
    public void setVersionReadOnly(SessionHandle handle, ObjectIdentifier modelId, boolean readOnly) throws AuthenticationException, AuthorizationException, ServiceException {
        checkRepositoryObject(modelId);
        checkAdminObject(handle, modelId);

        ModelInfo model = modelCache.getModel(modelId);
        if (model != null) {
            // Read-only models of type 106 or 303 cannot be made editable again
            if (!readOnly && model.isArchived() && (model.getType() == 106 || model.getType() == 303)) {
                throw new ServiceException("Cannot make model non read only");
            }
            if (readOnly ^ model.isArchived()) {
                setInternal(handle, modelId, new Attribute(new AttributeType(448), String.valueOf(readOnly)));
                model.setArchived(readOnly);
            }
        }
    }

    /* ******************************************************************************** */
    /*// Versioning                                                                   //*/
    /* ******************************************************************************** */

    @Override
    public ObjectIdentifier copyVersion(SessionHandle handle, ObjectIdentifier versionId, String shortDescription, AttributeValue[] attributes) throws AuthenticationException, AuthorizationException, ServiceException {
        Entity parent = getParentMirEntity(handle, versionId);
        short parentType = (short)parent.getEntityType().getId();
        if (parentType == 311 || !MIR_Object.isInstanceOf(parentType, (short) 159)) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(parentType)));
        }

        AttributeValue[] versionAttributeValues = singleGet(handle, versionId, null).getAttributes();

        // Consolidate original with new
        HashMap<Short, AttributeValue> newAttributeValues = new HashMap<Short, AttributeValue>();
        if (attributes != null) {
            for (AttributeValue av : attributes) {
                newAttributeValues.put(av.getType(), av);
            }
        }
        for (AttributeValue av : versionAttributeValues) {
            if ((!newAttributeValues.containsKey(av.getType())) && (av.getType() != 174)) {
                newAttributeValues.put(av.getType(), av);
            }
        }

        // set editability
        newAttributeValues.get((short) 448).setValue(Boolean.toString(false));

        ObjectIdentifier newVersionId = createVersion(handle, parent.getId(), shortDescription, newAttributeValues.values().toArray(new AttributeValue[newAttributeValues.size()]));
        copyContent(handle, versionId, newVersionId);

        return newVersionId;
    }

    @Override
    public void revertVersion(SessionHandle handle, ObjectIdentifier revertVersionId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkRepositoryObject(revertVersionId);
        checkAdminObject(handle, revertVersionId);

        final ContextModelInfo loadModel = modelCache.getModel(revertVersionId);
        if (!loadModel._isEditableModel()) throw new ServiceException("Only editable models can be reverted");

        final ObjectIdentifier editableModelId = getEditableVersion(handle, loadModel.getRepoContentId());
        final Transaction<Void> t = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection conn) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, SQLException {
                executeStatement(new DeleteModel(editableModelId.getObjectId(), false));
                executeStatement(new CopyContent(revertVersionId, editableModelId));
                return null;
            }
        };

        ds.executeTransaction(t);

        updateLastModificationTime(handle, editableModelId);
    }

    /* ******************************************************************************** */
    /*// Configuration                                                                //*/
    /* ******************************************************************************** */

    @Override
    public String getSingleConfigurationName() {
        return REPO.SINGLE_CONFIGURATION_NAME.getText();
    }

    /* ******************************************************************************** */
    /*// Model                                                                        //*/
    /* ******************************************************************************** */

    @Override
    public MixChecksum getModelChecksum(SessionHandle handle, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(handle, modelId);

        MixChecksum checksum = null;
        ContextModelInfo modelInfo = modelCache.getModel(modelId);
        if (modelInfo != null) {
            GetModelChecksum st = new GetModelChecksum(modelInfo.getModelId());
            ds.executeStatement(st);
            checksum = st.getResult();
        }

        return checksum;
    }

    @Override
    public Entity[] listModelContents(SessionHandle handle, int[] types, int[] profiles) throws AuthenticationException, AuthorizationException, ServiceException {
        TreeSet<ObjectIdentifier> modelIds = new TreeSet<ObjectIdentifier>();

        // Find the good models
        for (ContextModelInfo cmi : modelCache.list()) {
            if (    (types != null && !ArrayUtil.containsObject(types, cmi.getType())) ||
                    (profiles != null && !ArrayUtil.containsObject(profiles, cmi.getTechnicalProfileId()) && !ArrayUtil.containsObject(profiles, cmi.getBusinessProfileId()))
               ) continue;

            if (cmi.getRepoContentId().equals(cmi.getRootContentId())) {
                modelIds.add(cmi.getRepoContentId());
            }
        }

        if (!modelIds.isEmpty()) {
            Collection<ObjectIdentifier> filteredModeIds = filterViewableObjects(handle, modelIds);
            if (!filteredModeIds.isEmpty()) {
                return getMirEntities(handle,
                        filteredModeIds.toArray(new ObjectIdentifier[filteredModeIds.size()]),
                        new AttributeType[] {
                                new AttributeType(65, 0),
                                new AttributeType(207, 0),
                                new AttributeType(464, 0)
                        });
            }
        }
        return null;
    }

    @Override
    public Collection<ModelInfo> listModels(SessionHandle handle, int[] types, int[] profiles) throws AuthenticationException, AuthorizationException, ServiceException {
        ArrayList<ModelInfo> outModels = new ArrayList<ModelInfo>();
        for (ContextModelInfo mi : modelCache.list()) {
            if (    (types != null && !ArrayUtil.containsObject(types, mi.getType())) ||
                    (profiles != null && !ArrayUtil.containsObject(profiles, mi.getTechnicalProfileId()) && !ArrayUtil.containsObject(profiles, mi.getBusinessProfileId()))
            ) continue;

            checkReadObject(handle, mi);
            outModels.add(new ModelInfo(mi));
        }
        return outModels;
    }

    @Override
    public ModelInfo getModelInfo(SessionHandle handle, ObjectIdentifier id) throws AuthenticationException, AuthorizationException, ServiceException {
        checkObject(id);

        ModelInfo model = null;
        if (id.getModelId() < Repository.ROOT.getModelId()) return null;
        checkReadObject(handle, id);

        ContextModelInfo infos = modelCache.getModel(id);
        if (infos != null) {
            model = new ModelInfo(infos);
        }
        return model;
    }

    @Override
    public void addModelInfo(SessionHandle handle, ObjectIdentifier modelId, ModelInfo model) throws AuthenticationException, AuthorizationException, ServiceException {
        checkWriteObject(handle, modelId);
        if (modelCache.getModel(modelId) == null) {
            model.setModelId(modelId.getObjectId());
            model.setObjectId(1);
            modelCache.addModel(model, null, null);
        }
    }

    @Override
    public void reloadModels() throws AuthenticationException, AuthorizationException, ServiceException {
        ListModelIds st = new ListModelIds();
        ds.executeStatement(st);

        TreeSet<ObjectIdentifier> modelsToBeDeleted = new TreeSet<ObjectIdentifier>();
        modelsToBeDeleted.addAll(modelCache.list());
        modelsToBeDeleted.removeAll(st.getResults());

        for (ObjectIdentifier modelId : modelsToBeDeleted) {
            if (modelId.getModelId() != Repository.ROOT.getModelId()) {
                modelCache.deleteModel(modelId);
                ((SearchInternal)services.getSearch()).deleteModel(modelId);
            }
        }
    }

    @Override
    public void updateModelInfoAddModel(SessionHandle handle, ObjectIdentifier modelId, ObjectIdentifier addModelId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkWriteObject(handle, modelId);
        checkReadObject(handle, addModelId);

        ContextModelInfo modelInfo = modelCache.getModel(modelId);
        modelInfo.addModelId(getRootModelId(handle, addModelId).getModelId());

        linkEntities(handle, modelId, new DbRelationship[] {new DbRelationship(new DbType(null, Integer.valueOf(2)), 0, null)}, getRootModelId(handle, addModelId));

        modelCache.updateModel(modelInfo);
    }

    @Override
    public void updateModelInfoRemoveModel(SessionHandle handle, ObjectIdentifier modelId, ObjectIdentifier rmModelId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkWriteObject(handle, modelId);
        checkReadObject(handle, rmModelId);

        ContextModelInfo modelInfo = modelCache.getModel(modelId);
        modelInfo.removeModelId(getRootModelId(handle, rmModelId).getModelId());

        unlinkEntities(handle, modelId, new DbRelationship[] { new DbRelationship(new DbType(null, Integer.valueOf(2)), 0, null) }, rmModelId);

        modelCache.updateModel(modelInfo);
    }

    @Override
    public void updateModelInfoAddStitching(SessionHandle handle, ObjectIdentifier modelId, ObjectIdentifier stitchingId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(handle, modelId);

        ContextModelInfo mi = modelCache.getModel(modelId);
        mi.addStitchingId(stitchingId.getObjectId());
        modelCache.updateModel(mi);
    }

    @Override
    public void updateModelInfoRemoveStitching(SessionHandle handle, ObjectIdentifier modelId, ObjectIdentifier stitchingId) throws AuthenticationException, AuthorizationException, ServiceException {
        updateModelInfoRemoveStitchings(handle, modelId, Collections.singleton(stitchingId));
    }

    private void updateModelInfoRemoveStitchings(SessionHandle handle, ObjectIdentifier modelId, Collection<ObjectIdentifier> stitchingIds) throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(handle, modelId);

        ContextModelInfo mi = modelCache.getModel(modelId);
        for (ObjectIdentifier stitchingId : stitchingIds) mi.removeStitchingId(stitchingId.getObjectId());
        modelCache.updateModel(mi);
    }

  private int getContentType(SessionHandle sessionId, ObjectIdentifier objectId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // map the entity type of the parent entity to a content type
    Entity entity=getParentMirEntity(sessionId,objectId);
    switch (entity.getEntityType().getId())
    {
    case 168:                                                    return 302;
    case 199:                                                    return 303;
    case 212:                                                    return 403;
    case 310:                                                    return 401;
    case 338:                                                    return 402;
    case 347:                                                    return 108;
    case 350:                                                    return 106;
    case 352:                                                    return 409;
    case 353:                                                    return 109;
    default:                                                     return 0;
    }
  }

  private int getModelProfileId(int contentType)
  {
    int profileId=ProfileIds.META_INTEGRATION; // default
    if      (contentType==302)                                          profileId=ProfileIds.META_INTEGRATION__CONFIGURATION;
    else if (contentType==303)                                          profileId=ProfileIds.META_INTEGRATION__GLOSSARY;
    else if (contentType==401 ||
             contentType==402 ||
             contentType==409)                                          profileId=ProfileIds.META_INTEGRATION__DATA_MAPPING;
    else if (contentType==403)                                          profileId=ProfileIds.META_INTEGRATION__SEMANTIC_MAPPING;
    else if (contentType==108)                                          profileId=ProfileIds.META_INTEGRATION__LOGICAL_DATA_MODEL;
    else if (contentType==106)                                          profileId=ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL;
    else if (contentType==109)                                          profileId=ProfileIds.META_INTEGRATION__DATASET_MODEL;

    return profileId;
  }
  private ModelInfo buildModelInfo(SessionHandle sessionId, ObjectIdentifier objectId, int contentType) throws AuthenticationException,AuthorizationException,ServiceException
  {
    ModelInfo modelInfo=getModelInfo(sessionId,objectId);
    if (modelInfo==null)
    {
      int profileId=getModelProfileId(contentType);

      ObjectIdentifier modelId=new ObjectIdentifier(objectId.getObjectId(),1);
      modelInfo=new ModelInfo(modelId);
      modelInfo.setType(contentType);
      modelInfo.setTechnicalProfileId(profileId);
      modelInfo.setBusinessProfileId(profileId);
    }
    return modelInfo;
  }

  public ContextInfo[] getContextInfo(SessionHandle sessionId, ObjectIdentifier objectId, boolean expandInheritance) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    // retrieve full inheritance
    if (getRootModelId(sessionId,objectId)!=null)
    {
      Collection<ContextInfo> list=getContextInfo(getRootModelId(sessionId,objectId),expandInheritance?-1:1);
      return list.toArray(new ContextInfo[list.size()]);
    }
    else return new ContextInfo[0];
  }

  private Collection<ContextInfo> getContextInfo(ObjectIdentifier modelId, int levels)
  {
    ArrayList<ContextInfo> list=new ArrayList<ContextInfo>();

    ContextModelInfo model=modelCache.getModel(modelId);
    if (model!=null)
    {
      list.add(new ContextInfo(model,ArrayUtil.toIntArray(model.getStitchingIds())));

      if (levels!=0)
      {
        for (int childModelId : model.getModelIds())
        {
          Collection<ContextInfo> childList=getContextInfo(new ObjectIdentifier(childModelId,1),levels-1);
          for (ContextInfo contextInfo : childList)
          {
            if (contextInfo.getParentId()==null) contextInfo.setParentId(model);
            list.add(contextInfo);
          }
        }
      }
    }
    return list;
  }

  private int[] getContextModels(ObjectIdentifier modelId, boolean expandInheritance)
  {
    ArrayList<Integer> ids=new ArrayList<Integer>();
    for (ContextInfo contextInfo : getContextInfo(modelId,expandInheritance?-1:0))
    {
      ids.add(contextInfo.getModelId());
    }

    return ArrayUtil.toIntArray(ids);
  }

  /*
   * Handle long text
   */
  public int saveText(SessionHandle sessionId, String text) throws AuthenticationException,AuthorizationException,ServiceException
  {
    SaveText saveText=new SaveText(text);
    ds.executeStatement(saveText);

    return saveText.getResult();
  }
  public String getText(SessionHandle sessionId, int textId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    GetText getText=new GetText(textId);
    ds.executeStatement(getText);

    return getText.getResult();
  }
  public void deleteText(SessionHandle sessionId, Calendar expirationDate) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkApplicationAdminSesion(sessionId);

    DeleteText deleteText=new DeleteText(expirationDate);
    ds.executeStatement(deleteText);
  }

  /*
   * Handle basic tags
   */
  public UserTag getUserTag(SessionHandle sessionId, ObjectIdentifier objectId, int userId, int tagType) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    GetUserTag getTag=new GetUserTag(objectId,userId,tagType,null);
    ds.executeStatement(getTag);
    UserTag result=getTag.getResult();

    return result;
  }
  public Collection<UserTag> listUserTags(SessionHandle sessionId, ObjectIdentifier objectId, Page page, int... types) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    // execute query
    ListUserTags listUserTags=new ListObjectUserTags(objectId,types,null,page);
    ds.executeStatement(listUserTags);

    Collection<UserTag> results=listUserTags.getResults();
    return results;
  }
  public Collection<UserTag> listUserTags(SessionHandle sessionId, Collection<ObjectIdentifier> objectIds) throws AuthenticationException,AuthorizationException,ServiceException
  {
    for (ObjectIdentifier objectId : objectIds)
    {
      checkRepositoryObject(objectId);
      checkReadObject(sessionId,objectId);
    }

    // execute query
    ListUserTags listContentUserTags=new ListContentUserTags(objectIds,null);
    ds.executeStatement(listContentUserTags);

    return listContentUserTags.getResults();
  }
  public int countUserTags(SessionHandle sessionId, ObjectIdentifier objectId, int... types) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    // execute query
    CountUserTags countUserTags=new CountUserTags(objectId,types);
    ds.executeStatement(countUserTags);

    return countUserTags.getResult();
  }

  public UserTag addUserTag(final SessionHandle sessionId, ObjectIdentifier objectId, final int type, final String text) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    // approval types
    if (type==-9 || type==-7 || type==-8)
      return addApproval(sessionId,objectId,type,text);
    // comment type
    else if (type==-4)
    {
      final Comment comment = addComment(sessionId,objectId,text,0);
      // notify audit
      services.getAudit().comment(sessionId,objectId,text);

      return comment;
    }
    else return null;
  }
  public UserTag addUserTag(final SessionHandle sessionId, final UserTag userTag) throws AuthenticationException,AuthorizationException,ServiceException
  {
    if (userTag instanceof Approval)
    {
      return approvalCache.add((Approval)userTag,null);
    }
    else if (userTag instanceof Comment)
    {
      return commentCache.add((Comment)userTag,null);
    }
    else if (userTag instanceof UserCollection)
    {
      UserCollection userCollection=(UserCollection)userTag;
      if (collectionCache.get(userTag.getUserId().getObjectId(), userCollection.getName())==null)
        return collectionCache.add(userCollection,null);
      else
        return null;
    }
    else if (userTag instanceof Worksheet)
    {
      Worksheet worksheet=(Worksheet)userTag;
      if (worksheetCache.get(userTag.getUserId().getObjectId(), worksheet.getName())==null)
        return worksheetCache.addWorksheet(worksheet);
      else
        return null;
    }
    else
      return null;
  }
  public void editUserTag(final SessionHandle sessionId, final ObjectIdentifier objectId, final int userId, final int type, final String text) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // check read access
    checkReadObject(sessionId,objectId);

    // annotation may be either the same user or admin
    ObjectIdentifier annotationUserId=null;
    if (!services.getAuthorization().canManageObject(sessionId,objectId) &&
        (type!=-9 || !services.getAuthorization().isSteward(sessionId,objectId)))
    {
      annotationUserId=new ObjectIdentifier(Repository.ROOT.getModelId(),sessionId.getUserId());
    }

    // check if tag exists
    GetUserTag getTag=new GetUserTag(objectId,userId,type,annotationUserId);
    ds.executeStatement(getTag);
    final UserTag userTag=getTag.getResult();
    if (userTag!=null)
    {
      //try to update annotation
      Transaction transaction = new Transaction<Void>()
      {
        @Override
        protected Void run(MIRConnection connection) throws SQLException, AuthenticationException,AuthorizationException,ServiceException
        {
          // update tag entry
          UpdateUserTag updateAnnotation=new UpdateUserTag(userTag.getId(),userTag.getType(),System.currentTimeMillis(),text);
          ds.executeStatement(updateAnnotation);

          // search for associated content
          ListTaggedModelObjects listTaggedModelObjects=new ListTaggedModelObjects(userTag.getId(),userTag.getType());
          ds.executeStatement(listTaggedModelObjects);

          // update search text
          for (ObjectIdentifier taggedObjectId : listTaggedModelObjects.getResults()) updateSearch(taggedObjectId);

          return null;
        }
      };
      ds.executeTransaction(transaction);

    }
  }
  public void removeUserTag(final SessionHandle sessionId, final ObjectIdentifier objectId, final int userId, final int tagType) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // check read access
    checkReadObject(sessionId,objectId);

    // annotation may be either the same user or admin
    ObjectIdentifier annotationUserId=null;
    if (!services.getAuthorization().canManageObject(sessionId,objectId) &&
        (tagType!=-9 || !services.getAuthorization().isSteward(sessionId,objectId)))
    {
      annotationUserId=new ObjectIdentifier(Repository.ROOT.getModelId(),sessionId.getUserId());
    }

    // check if tag exists
    GetUserTag getTag=new GetUserTag(objectId,userId,tagType,annotationUserId);
    ds.executeStatement(getTag);
    final UserTag userTag=getTag.getResult();
    if (userTag!=null)
    {
      // detach annotation from object
      Transaction transaction = new Transaction<Void>()
      {
        @Override
        protected Void run(MIRConnection connection) throws SQLException, AuthenticationException,AuthorizationException,ServiceException
        {
          untagObject(sessionId,userTag,objectId);
          updateSearch(objectId);

          return null;
        }
      };
      ds.executeTransaction(transaction);
    }
  }
  public boolean isUserTagged(SessionHandle sessionId, ObjectIdentifier objectId, int tagType) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    // only approval types are checked
    if (tagType==-9 ||
        tagType==-7 ||
        tagType==-8)
    {
      IsUserTagged isTagged=new IsUserTagged(objectId,tagType,sessionId.getUserId());
      ds.executeStatement(isTagged);
      return isTagged.getResult();
    }
    else return false;
  }

  /*
   * Handle comments
   */
  public Comment[] listCommentedTechnicalEntities(SessionHandle sessionId, ObjectIdentifier modelId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    ObjectIdentifier objectId=modelId;
    checkReadObject(sessionId,objectId);

    // query matching entities
    ListComments listComments=new ListCommentedTechnicalEntities(modelId.getModelId());
    ds.executeStatement(listComments);

    // return results
    return listComments.getResults();
  }
  public Comment[] listCommentedBusinessEntities(SessionHandle sessionId, ObjectIdentifier modelId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    ObjectIdentifier objectId=modelId;
    checkReadObject(sessionId,objectId);

    // query matching entities
    ListComments listComments=new ListCommentedBusinessEntities(modelId.getModelId());
    ds.executeStatement(listComments);

    // return results
    return listComments.getResults();
  }
  public Comment[] getComments(SessionHandle sessionId, ObjectIdentifier objectId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // check read access
    checkReadObject(sessionId,objectId);

    // execute search query
    ListComments getComments=new GetComments(objectId);
    ds.executeStatement(getComments);

    return getComments.getResults();
  }
  public Comment addComment(final SessionHandle sessionId, final ObjectIdentifier objectId, final String text, final int owerId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // check read access
    checkReadObject(sessionId,objectId);

    // create annotation
    Transaction<Comment> transaction = new Transaction<Comment>()
    {
      @Override
      protected Comment run(MIRConnection connection) throws SQLException, AuthenticationException,AuthorizationException,ServiceException
      {
        // if owner is not set, then set the current session user
        int effectiveOwnerId=owerId;
        if (effectiveOwnerId!=0)
        {
          // if user is admin, then may set other comment owner
          if (!services.getAuthorization().canManageObject(sessionId,objectId)) effectiveOwnerId=sessionId.getUserId();
        }
        else effectiveOwnerId=sessionId.getUserId();

        // insert new comment
        ObjectIdentifier userId=new ObjectIdentifier(Repository.ROOT.getModelId(),effectiveOwnerId);
        Comment newComment=commentCache.add(text,userId);

        // save updated status
        if (newComment!=null)
        {
          // attach comment to object
          tagObject(sessionId,newComment,objectId,TagStatus.APPROVED);
          // update search text
          updateSearch(objectId);
        }

        // return new comment
        return newComment;
      }
    };
    return (Comment)ds.executeTransaction(transaction);
  }
  public boolean editComment(final SessionHandle sessionId, final ObjectIdentifier objectId, final int tagId, final String text) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // edit generic annotation
    editUserTag(sessionId,objectId,tagId,-4,text);

    return true;
  }
  public boolean deleteComment(final SessionHandle sessionId, final int tagId, final ObjectIdentifier objectId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // remove generic tag
    removeUserTag(sessionId,objectId,tagId,-4);

    // return OK when command terminates
    return true;
  }

  /*
   * Handle approvals
   */
  private Approval addApproval(final SessionHandle sessionId, final ObjectIdentifier objectId, final int type, final String message) throws AuthenticationException,AuthorizationException,ServiceException
  {
    // create annotation
    Transaction<Approval> transaction = new Transaction<Approval>()
    {
      @Override
      protected Approval run(MIRConnection connection) throws SQLException, AuthenticationException,AuthorizationException,ServiceException
      {
        // insert new entry in approval table
        ObjectIdentifier userId=new ObjectIdentifier(Repository.ROOT.getModelId(),sessionId.getUserId());
        Approval newApproval=approvalCache.addApproval(type,message,userId,objectId);

        // save updated status
        if (newApproval!=null)
        {
          // attach annotation to object
          tagObject(sessionId,newApproval,objectId,TagStatus.APPROVED);
          // update search text
          updateSearch(objectId);
        }

        // return new approval
        return newApproval;
      }
    };
    return (Approval)ds.executeTransaction(transaction);
  }

  /*
   * Handle labels
   */
  public void reloadAnnotations() throws AuthenticationException,AuthorizationException,ServiceException
  {
    labelCache.reload();
  }
  public Collection<Label> listLabels(SessionHandle sessionId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    return labelCache.list();
  }
  public Label getLabel(SessionHandle sessionId, String text) throws AuthenticationException,AuthorizationException,ServiceException
  {
    return labelCache.get(text);
  }
  public Map<Label,Integer> listTechnicalLabels(SessionHandle sessionId, ObjectIdentifier modelId, boolean expandInheritance) throws AuthenticationException,AuthorizationException,ServiceException
  {
    ObjectIdentifier objectId=modelId;
    checkReadObject(sessionId,objectId);

    // retrieve full inheritance
    ObjectIdentifier anchorModel=getRootModelId(sessionId,modelId);

    TreeMap<Label,Integer> result=new TreeMap<Label,Integer>();

    ListLabels listLabels=new ListTechnicalLabels(getContextModels(anchorModel,expandInheritance));
    ds.executeStatement(listLabels);

    for (Pair<Integer,Integer> labelPair : listLabels.getResults())
    {
      Label label=labelCache.get(labelPair.obj1.intValue());
      if (label!=null) result.put(label,labelPair.obj2);
    }

    return result;
  }
  public Map<Label,Integer> listBusinessLabels(SessionHandle sessionId, ObjectIdentifier modelId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    ObjectIdentifier objectId=modelId;
    checkReadObject(sessionId,objectId);

    // retrieve full inheritance
    ObjectIdentifier anchorModel=getRootModelId(sessionId,modelId);

    TreeMap<Label,Integer> result=new TreeMap<Label,Integer>();

    ListLabels listLabels=new ListBusinessLabels(getContextModels(anchorModel,true));
    ds.executeStatement(listLabels);

    for (Pair<Integer,Integer> labelPair : listLabels.getResults())
    {
      Label label=labelCache.get(labelPair.obj1.intValue());
      if (label!=null) result.put(label,labelPair.obj2);
    }

    return result;
  }
  public Entity[] listLabeledTechnicalEntities(SessionHandle sessionId, String text, ObjectIdentifier modelId, boolean expandInheritance) throws AuthenticationException,AuthorizationException,ServiceException
  {
    if (modelId==null)
    {
      checkApplicationAdminSesion(sessionId);
    }
    else
    {
      checkReadObject(sessionId,modelId);

      // retrieve full inheritance
      modelId=getRootModelId(sessionId,modelId);
    }

    Label label=labelCache.get(text);
    if (label!=null)
    {
      // retrieve entities
      ListLabeledTechnicalEntities listLabeledEntities=new ListLabeledTechnicalEntities(label.getId(),getContextModels(modelId,expandInheritance));
      ds.executeStatement(listLabeledEntities);

      Collection<Entity> entities=listLabeledEntities.getResults();
      return entities.toArray(new Entity[entities.size()]);
    }
    else
    {
      return new Entity[0];
    }
  }
  public Entity[] listLabeledBusinessEntities(SessionHandle sessionId, String text, ObjectIdentifier modelId, AttributeType[] types) throws AuthenticationException,AuthorizationException,ServiceException
  {
    if (modelId==null)
    {
      checkApplicationAdminSesion(sessionId);
    }
    else
    {
      checkReadObject(sessionId,modelId);

      // retrieve full inheritance
      modelId=getRootModelId(sessionId,modelId);
    }

    Label label=labelCache.get(text);
    if (label!=null)
    {
      // retrieve entities
      ListLabeledBusinessEntities listLabeledEntities=new ListLabeledBusinessEntities(label.getId(),getContextModels(modelId,true),types);
      ds.executeStatement(listLabeledEntities);

      Collection<Entity> entities=listLabeledEntities.getResults();
      return entities.toArray(new Entity[entities.size()]);
    }
    else
    {
      return new Entity[0];
    }
  }
  public Label createLabel(SessionHandle sessionId, String text) throws AuthenticationException,AuthorizationException,DuplicateLabelException,ServiceException
  {
    checkApplicationAdminSesion(sessionId);

    // search for specified label
    Label label=labelCache.get(text);
    if (label==null)
    {
      // create specified label
      label=labelCache.add(new Label(0,text));
    }

    return label;
  }
  public void deleteLabel(SessionHandle sessionId, String text, ObjectIdentifier groupModelId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkApplicationAdminSesion(sessionId);

    // search for specified label
    final Label label=labelCache.get(text);
    if (label!=null)
    {
      Transaction<Void> transaction = new Transaction<Void>()
      {
        @Override
        protected Void run(MIRConnection connection) throws AuthenticationException,AuthorizationException,LicenseException,ServiceException
        {
          labelCache.delete(label.getId());
          return null;
        }
      };
      ds.executeTransaction(transaction);
    }
  }
  public Collection<Label> getLabels(SessionHandle sessionId, ObjectIdentifier objectId) throws AuthenticationException,AuthorizationException,ServiceException
  {
    checkReadObject(sessionId,objectId);

    GetLabels getLabels=new GetLabels(objectId);
    ds.executeStatement(getLabels);

    return getLabels.getResults();
  }

    @Override
    public Label addLabel(final SessionHandle sessionId, final String name, final ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, DuplicateLabelException, ServiceException
    {
        checkReadObject(sessionId, objectId);
        Transaction<Label> t = new Transaction<Label>()
        {
            @Override
            protected Label run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException
            {
                Label l = labelCache.get(name);
                if(l == null)
                {
                    // The label is built with id 0, and the instance returned by the cache is the
                    // one used for tagging and returned.
                    l = labelCache.add(new Label(0, name));
                }
                tagObject(sessionId, l, objectId, TagStatus.APPROVED);
                updateSearch(objectId);
                return l;
            }
        };
        try
        {
            return ds.executeTransaction(t);
        }
        catch(ServiceException e)
        {
            // The cache may already hold a label added by labelCache.add before the failure, so it
            // is reloaded to match the stored labels again. Only ServiceException triggers this;
            // authentication and authorization failures are rethrown without a reload.
            labelCache.reload();
            throw e;
        }
    }

    @Override
    public void removeLabel(final SessionHandle sessionId, final String name, final ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        checkReadObject(sessionId, objectId);
        Transaction<Void> t = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException
            {
                Label l = labelCache.get(name);
                // An unknown label name is a silent no-op.
                if(l != null)
                {
                    untagObject(sessionId, l, objectId);
                    updateSearch(objectId);
                }
                return null;
            }
        };
        ds.executeTransaction(t);
    }

    @Override
    public java.util.Collection<Worksheet> listWorksheets(SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return listWorksheets(sessionId, false);
    }

    @Override
    public java.util.Collection<Worksheet> listFavoriteWorksheets(SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return listWorksheets(sessionId, true);
    }

    private java.util.Collection<Worksheet> listWorksheets(final SessionHandle sessionId, final boolean favorite) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Collection<Worksheet> worksheets = new ArrayList<>();

        // tag type: -13 for favorite worksheets, -11 for worksheets
        ListUserTagIds stmt = new ListUserTagIds(favorite ? -13 : -11, sessionId.getUserId());
        ds.executeStatement(stmt);
        for(Integer worksheetId : stmt.getResults())
        {
            Worksheet w = worksheetCache.get(sessionId.getUserId(), worksheetId, favorite);
            // Ids returned by the statement that have no visible worksheet in the cache are
            // skipped.
            if(isVisibleUserTag(sessionId, w))
            {
                worksheets.add(w);
            }
        }
        return worksheets;
    }

    @Override
    public java.util.Collection<Worksheet> listPublicWorksheets(SessionHandle sessionId, ObjectIdentifier appIdentifier, String type) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Collection<Worksheet> worksheets = new ArrayList<>();
        // A null application identifier is passed as 0.
        for(Worksheet ws : worksheetCache.list(appIdentifier != null ? appIdentifier.getObjectId() : 0, type, true))
        {
            if(isVisibleUserTag(sessionId, ws))
            {
                worksheets.add(ws);
            }
        }
        return worksheets;
    }

    @Override
    public Worksheet getWorksheet(SessionHandle sessionId, int worksheetId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Worksheet w = worksheetCache.get(sessionId.getUserId(), worksheetId, true);
        // Returns null both when the worksheet is missing and when the caller may not see it.
        return isVisibleUserTag(sessionId, w) ? w : null;
    }

    @Override
    public Collection<Worksheet> getApplicableWorksheets(final SessionHandle handle, final EntityType sourceEntityType, final EntityType targetEntityType) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Collection<Worksheet> res = new ArrayList<>();
        Collection<Integer> childEntityTypeIds = RepositoryProfiles.getChildEntityTypes(sourceEntityType.getId(), targetEntityType.getSystemType(), targetEntityType.getId());
        // With no child entity types there is nothing to match, so the search service is not
        // called.
        if(childEntityTypeIds.isEmpty()) return res;

        for(Worksheet ws : worksheetCache.list(handle.getUserId(), null, true))
        {
            if(isVisibleUserTag(handle, ws))
            {
                Collection<Integer> entityTypeIds = ((SearchInternal) services.getSearch()).getEntityTypeIds(handle, RepositoryProfiles.getProfiles().keySet(), ws.getWhere());
                // A worksheet qualifies only if its query covers every child entity type. A null
                // result from the search is treated as no match.
                if(entityTypeIds != null && entityTypeIds.containsAll(childEntityTypeIds))
                {
                    res.add(ws);
                }
            }
        }
        return res;
    }

    @Override
    public Worksheet createWorksheet(SessionHandle sessionId, Worksheet worksheet) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        // Worksheet names must be unique per user.
        if(worksheetCache.get(sessionId.getUserId(), worksheet.getName()) != null) throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());

        worksheet.setUserId(new ObjectIdentifier(Repository.ROOT.getModelId(), sessionId.getUserId()));
        worksheet.setCreationTime(System.currentTimeMillis());
        // Creation and modification time start as the same instant.
        worksheet.setModificationTime(worksheet.getCreationTime());
        return worksheetCache.addWorksheet(worksheet);
    }

    @Override
    public void updateWorksheet(SessionHandle sessionId, Worksheet worksheet) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        Worksheet ws = worksheetCache.get(sessionId.getUserId(), worksheet.getName());
        // A name clash counts only when the name belongs to a different worksheet. Keeping a
        // worksheet's own name is allowed.
        if(ws != null && ws.getId() != worksheet.getId()) throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());

        ws = worksheetCache.get(sessionId.getUserId(), worksheet.getId(), false);
        if(ws != null)
        {
            // Only the text is taken from the incoming worksheet, and its other fields are
            // ignored. If no worksheet matches the id, nothing is written.
            ws.setText(worksheet.getText());
            final Worksheet tag = ws;
            Transaction<Void> t = new Transaction<Void>()
            {
                @Override
                protected Void run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException
                {
                    // The modification time is stamped inside the transaction, just before the
                    // update is written.
                    tag.setModificationTime(System.currentTimeMillis());
                    ds.executeStatement(new UpdateUserTag(tag.getId(), tag.getType(), tag.getModificationTime(), tag.getText()));
                    worksheetCache.update(tag);
                    return null;
                }
            };
            ds.executeTransaction(t);
        }
    }

    @Override
    public void deleteWorksheet(final SessionHandle sessionId, final int worksheetId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        final Worksheet worksheet = worksheetCache.get(sessionId.getUserId(), worksheetId, false);
        if(worksheet != null)
        {
            Transaction<Void> t = new Transaction<Void>()
            {
                @Override
                protected Void run(MIRConnection con) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, SQLException
                {
                    // Removal order: the worksheet's tags on model and content objects go first,
                    // then the favorite entries, then the worksheet tag itself. The cache entry is
                    // dropped last, after every statement has run.
                    ds.executeStatement(new UntagModelObject(worksheet, null));
                    ds.executeStatement(new UntagContentObject(worksheet, 0, null));
                    ds.executeStatement(new DeleteUserTag(FavoriteUserTag.buildWorksheet(worksheetId, 0)));
                    ds.executeStatement(new DeleteUserTag(worksheet));
                    worksheetCache.delete(worksheet);
                    return null;
                }
            };
            ds.executeTransaction(t);
        }
    }

    @Override
    public void addFavoriteWorksheet(SessionHandle sessionId, int worksheetId) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        Worksheet w = worksheetCache.get(sessionId.getUserId(), worksheetId, true);
        // A worksheet the caller cannot see is not added to favorites, and no error is raised.
        if(isVisibleUserTag(sessionId, w))
        {
            ds.executeStatement(new CreateUserTag(FavoriteUserTag.buildWorksheet(worksheetId, sessionId.getUserId()), null));
        }
    }

    @Override
    public void removeFavoriteWorksheet(SessionHandle sessionId, int worksheetId) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        // The favorite is keyed by the caller's user id, so only the caller's own entry can be
        // removed.
        ds.executeStatement(new DeleteUserTag(FavoriteUserTag.buildWorksheet(worksheetId, sessionId.getUserId())));
    }

    @Override
    public Collection<SemanticType> listSemanticTypes(SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return semanticTypeCache.list();
    }

    @Override
    public SemanticType createSemanticType(SessionHandle sessionId, SemanticType udp) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException
    {
        // The license check runs before the admin check, and both run before the cache is touched.
        services.getLicense().checkLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
        checkApplicationAdminSesion(sessionId);

        return semanticTypeCache.add(udp);
    }

    @Override
    public void deleteSemanticType(final SessionHandle sessionId, final String udpName) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException
    {
        services.getLicense().checkLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
        checkApplicationAdminSesion(sessionId);

        final SemanticType type = semanticTypeCache.get(udpName);
        // An unknown name is an error here, whereas tagging calls with an unknown name do nothing.
        if(type == null) throw new ServiceException(REPO.ERR_UDP_NOT_FOUND.getMessage());

        Transaction<Void> t = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection con) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
            {
                final ObjectIdentifier semanticTypeId = new ObjectIdentifier(type.getType(), type.getId());
                ((ConnectionInternal) services.getConnection()).removeFromLineageCache(sessionId, semanticTypeId, null, null, (byte) 1);
                semanticTypeCache.delete(type.getId());
                return null;
            }
        };
        ds.executeTransaction(t);
    }

    @Override
    public SemanticType getSemanticType(SessionHandle sessionId, int udpId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return semanticTypeCache.get(udpId);
    }

    @Override
    public SemanticType getSemanticType(SessionHandle sessionId, String udpName) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return semanticTypeCache.get(udpName);
    }

    @Override
    public void updateSemanticType(SessionHandle sessionId, SemanticType udp) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException
    {
        services.getLicense().checkLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
        checkApplicationAdminSesion(sessionId);

        SemanticType oldDef = semanticTypeCache.get(udp.getId());
        if(oldDef == null) throw new ServiceException(REPO.ERR_UDP_NOT_FOUND.getMessage());

        ObjectIdentifier semanticTypeId = new ObjectIdentifier(oldDef.getType(), oldDef.getId());
        ((ConnectionInternal) services.getConnection()).removeFromLineageCache(sessionId, semanticTypeId, null, semanticTypeId, (byte) 1);

        if(udp.getTermId() != null)
        {
            // The term is looked up by hash in every version of its content. Versions where the
            // hash finds nothing are skipped rather than failing.
            for(ObjectIdentifier modelVers : listVersions(sessionId, udp.getTermId().getContentId()))
            {
                ObjectIdentifier termId = getObjectByHash(sessionId, modelVers, udp.getTermId().getHashId());
                if(termId != null)
                {
                    ((ConnectionInternal) services.getConnection()).addToLineageCache(sessionId, semanticTypeId, termId, semanticTypeId, (byte) 1);
                }
            }
        }
        semanticTypeCache.update(udp);
    }

    @Override
    public Map<SemanticType, TagStatus> getSemanticTypes(SessionHandle sessionId, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        checkReadObject(sessionId, objectId);
        // TreeMap orders the result by SemanticType's own ordering. Ids with no cached type and
        // rejected tags are left out.
        Map<SemanticType, TagStatus> result = new TreeMap<>();
        // -6 is the semantic type tag type
        GetTagIds stmt = new GetTagIds(objectId, -6);
        ds.executeStatement(stmt);

        for(Pair<Integer, Integer> pair : stmt.getResults())
        {
            SemanticType tag = semanticTypeCache.get(pair.obj1.intValue());
            // The stored status is read as an ordinal of TagStatus, so reordering or inserting
            // enum constants changes how existing rows are read. A value outside the enum range
            // throws.
            TagStatus status = TagStatus.values()[pair.obj2];
            if(tag != null && status != TagStatus.REJECTED) result.put(tag, TagStatus.values()[pair.obj2]);
        }
        return result;
    }

    @Override
    public void addSemanticType(final SessionHandle sessionId, final String udpName, final ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
    {
        services.getLicense().checkLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
        // Semantic type tags require write access, while labels need only read access.
        checkWriteObject(sessionId, objectId);
        Transaction<Void> t = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException
            {
                SemanticType udp = semanticTypeCache.get(udpName);
                if(udp != null)
                {
                    final ObjectIdentifier semanticTypeId = new ObjectIdentifier(udp.getType(), udp.getId());
                    ((ConnectionInternal) services.getConnection()).addToLineageCache(sessionId, semanticTypeId, semanticTypeId, objectId, (byte) 1);
                    tagObject(sessionId, udp, objectId, TagStatus.APPROVED);
                    updateSearch(objectId);
                }
                return null;
            }
        };
        ds.executeTransaction(t);
    }

    @Override
    public void rejectSemanticType(final SessionHandle sessionId, final String udpName, final ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
    {
        services.getLicense().checkLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
        checkWriteObject(sessionId, objectId);
        Transaction<Void> t = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException
            {
                SemanticType udp = semanticTypeCache.get(udpName);
                if(udp != null)
                {
                    final ObjectIdentifier semanticTypeId = new ObjectIdentifier(udp.getType(), udp.getId());
                    ((ConnectionInternal) services.getConnection()).removeFromLineageCache(sessionId, semanticTypeId, semanticTypeId, objectId, (byte) 1);
                    // A rejected type keeps its tag with status REJECTED rather than losing it,
                    // and getSemanticTypes leaves it out. removeSemanticType deletes the tag
                    // outright.
                    tagObject(sessionId, udp, objectId, TagStatus.REJECTED);
                    updateSearch(objectId);
                }
                return null;
            }
        };
        ds.executeTransaction(t);
    }


    @Override
    public void removeSemanticType(final SessionHandle sessionId, final String udpName, final ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException
    {
        services.getLicense().checkLicensedFeature(sessionId, FeatureCode.SEMANTIC_TYPES.getId());
        checkWriteObject(sessionId, objectId);
        Transaction<Void> t = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection con) throws SQLException, AuthenticationException, AuthorizationException, ServiceException
            {
                SemanticType udp = semanticTypeCache.get(udpName);
                if(udp != null)
                {
                    final ObjectIdentifier semanticTypeId = new ObjectIdentifier(udp.getType(), udp.getId());
                    ((ConnectionInternal) services.getConnection()).removeFromLineageCache(sessionId, semanticTypeId, semanticTypeId, objectId, (byte) 1);
                    untagObject(sessionId, udp, objectId);
                    updateSearch(objectId);
                }
                return null;
            }
        };
        ds.executeTransaction(t);
    }

    @Override
    public void exportSemanticTypes(SessionHandle sessionId, File file) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        checkApplicationAdminSesion(sessionId);
        // Written as UTF-8: a SemanticTypes root wrapping one serialized entry per cached type,
        // with no trailing newline. The writer is closed even on failure, and IOException surfaces
        // as ServiceException.
        try(OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(file), FileUtil.UTF8))
        {
            fw.write("<SemanticTypes>");
            fw.write("\n");

            Collection<SemanticType> semanticTypes = semanticTypeCache.list();
            for(SemanticType udp : semanticTypes)
            {
                fw.write(SemanticTypeSerializer.toXml(udp));
            }

            fw.write("</SemanticTypes>");
        }
        catch(IOException e)
        {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    @Override
    public void importSemanticTypes(SessionHandle sessionId, File file) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        checkApplicationAdminSesion(sessionId);
        String xml = FileUtil.readContent(file, FileUtil.UTF8);

        Collection<SemanticType> udps = SemanticTypeSerializer.fromXml(xml);
        for(SemanticType udp : udps)
        {
            // Term links are never imported. A type whose name already exists is kept as it is,
            // not overwritten. A type the cache refuses to add is skipped, so one bad entry does
            // not stop the rest.
            udp.setTermId(null);
            if(!semanticTypeCache.exists(udp.getName()))
            {
                try
                {
                    semanticTypeCache.add(udp);
                }
                catch(ServiceException e)
                {
                    continue;
                }
            }
        }
    }

    private boolean isVisibleUserTag(SessionHandle sessionId, UserTag tag) throws AuthenticationException, AuthorizationException
    {
        if(tag instanceof ShareableTag)
        {
            // A shareable tag is visible to its owner or to a session in one of its grantee
            // groups. Any other tag is visible only to its owner. A null tag is never visible, so
            // ids missing from a cache are filtered out by this check.
            return tag.getUserId().getObjectId() == sessionId.getUserId() || ((AuthorizationInternal) services.getAuthorization()).isUserGroupSession(sessionId, ((ShareableTag) tag).getSharedWithGranteeIds());
        }
        return tag != null && tag.getUserId().getObjectId() == sessionId.getUserId();
    }

    @Override
    public java.util.Collection<UserCollection> listCollections(SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return listCollections(sessionId, false);
    }

    @Override
    public java.util.Collection<UserCollection> listFavoriteCollections(SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        return listCollections(sessionId, true);
    }

    private java.util.Collection<UserCollection> listCollections(final SessionHandle sessionId, final boolean favorite) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Collection<UserCollection> collections = new ArrayList<>();

        // tag type: -12 for favorite collections, -10 for collections
        ListUserTagIds stmt = new ListUserTagIds(favorite ? -12 : -10, sessionId.getUserId());
        ds.executeStatement(stmt);
        for(Integer collectionId : stmt.getResults())
        {
            UserCollection c = collectionCache.get(sessionId.getUserId(), collectionId, favorite);
            if(isVisibleUserTag(sessionId, c)) collections.add(c);
        }
        return collections;
    }

    @Override
    public java.util.Collection<UserCollection> listPublicCollections(SessionHandle sessionId, ObjectIdentifier appIdentifier, String type) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Collection<UserCollection> collections = new ArrayList<>();
        // A null application identifier is passed as 0.
        for(UserCollection col : collectionCache.list(appIdentifier != null ? appIdentifier.getObjectId() : 0, type, true))
        {
            if(isVisibleUserTag(sessionId, col))
            {
                collections.add(col);
            }
        }
        return collections;
    }

    @Override
    public UserCollection getCollection(SessionHandle sessionId, int collectionId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        UserCollection c = collectionCache.get(sessionId.getUserId(), collectionId, true);
        // Returns null both when the collection is missing and when the caller may not see it.
        return isVisibleUserTag(sessionId, c) ? c : null;
    }

    /**
 * This implementation uses a relational database as persistence layer.
 */

	/**
	 * Read access on the object is checked first. Collections not visible to the caller are
	 * dropped from the result.
	 */
	public Collection<UserCollection> getCollections(SessionHandle sessionHandle, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionHandle, objectId);

		List<UserCollection> result = new ArrayList<>();

		// -10 is the user collection tag type
		ListObjectTagIds statement = new ListObjectTagIds(objectId, new int[] { -10 });
		ds.executeStatement(statement);

		for (Integer id : statement.getResults()) {
			UserCollection collection = collectionCache.get(sessionHandle.getUserId(), id.intValue(), true);
			if (isVisibleUserTag(sessionHandle, collection))
				result.add(collection);
		}
		return result;
	}

	/**
	 * Names are unique per user. The owner is encoded as an ObjectIdentifier made of the root
	 * model id and the user id.
	 */
	public UserCollection addCollection(SessionHandle sessionHandle, String name, Collection<ObjectIdentifier> directory) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		if (collectionCache.get(sessionHandle.getUserId(), name) != null)
			throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());

		return collectionCache.addCollection(name, directory, new ObjectIdentifier(Repository.ROOT.getModelId(), sessionHandle.getUserId()));
	}

	/**
	 * The name must be unique among the user's collections. A match that is this same collection,
	 * by id, is allowed. An unknown id is silently ignored.
	 */
	public void updateCollection(SessionHandle sessionHandle, UserCollection collection) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
		UserCollection checkCollection = collectionCache.get(sessionHandle.getUserId(), collection.getName());
		if (checkCollection != null && checkCollection.getId() != collection.getId())
			throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());

		final UserCollection tag = collectionCache.get(sessionHandle.getUserId(), collection.getId(), false);
		if (tag != null) {
			tag.setText(collection.getText());
			// The modification time is set, written and cached inside the transaction. The cache
			// is updated only after the statement has run without throwing.
			Transaction<Void> t = new Transaction<Void>() {
				@Override
				protected Void run(MIRConnection connection) throws SQLException, AuthenticationException, AuthorizationException, ServiceException {
					tag.setModificationTime(System.currentTimeMillis());
					ds.executeStatement(new UpdateUserTag(tag.getId(), tag.getType(), tag.getModificationTime(), tag.getText()));
					collectionCache.update(tag);
					return null;
				}
			};
			ds.executeTransaction(t);
		}
	}

	/**
	 * References to the collection are removed first, from models, from content and as a favorite.
	 * The collection tag itself is deleted after them, and the cache entry is dropped last, inside
	 * the transaction. An unknown id is a no-op.
	 */
	public void deleteCollection(SessionHandle sessionHandle, final int collectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		final UserCollection collection = collectionCache.get(sessionHandle.getUserId(), collectionId, false);
		if (collection != null) {
			Transaction<Void> t = new Transaction<Void>() {
				@Override
				protected Void run(MIRConnection connection) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, SQLException {
					ds.executeStatement(new UntagModelObject(collection, null));
					ds.executeStatement(new UntagContentObject(collection, 0, null));
					ds.executeStatement(new DeleteUserTag(FavoriteUserTag.buildCollection(collectionId, 0)));
					ds.executeStatement(new DeleteUserTag(collection));
					
					collectionCache.delete(collection);

					return null;
				}
			};
			ds.executeTransaction(t);
		}
	}

	/**
	 * Does nothing when the collection is not visible to the caller.
	 */
	public void addFavoriteCollection(SessionHandle sessionHandle, int collectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		if (isVisibleUserTag(sessionHandle, collectionCache.get(sessionHandle.getUserId(), collectionId, true)))
			ds.executeStatement(new CreateUserTag(FavoriteUserTag.buildCollection(collectionId, sessionHandle.getUserId()), null));
	}

	/**
	 * No visibility check is made. Only the caller's own favorite entry is targeted.
	 */
	public void removeFavoriteCollection(SessionHandle sessionHandle, int collectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		ds.executeStatement(new DeleteUserTag(FavoriteUserTag.buildCollection(collectionId, sessionHandle.getUserId())));
	}

	/**
	 * A collection that is not visible, or unknown, yields an empty list rather than an exception.
	 */
	public Collection<ContentIdentifier> listCollection(SessionHandle sessionHandle, int collectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		if (isVisibleUserTag(sessionHandle, (UserCollection) collectionCache.get(sessionHandle.getUserId(), collectionId, true))) {
			ListTaggedContentObjects statement = new ListTaggedContentObjects(collectionId, -10);
			ds.executeStatement(statement);
			return statement.getResults();
		} else
			return Collections.emptyList();
	}

	/**
	 * Runs the same two untag statements as delete, but keeps the collection tag and its
	 * favorites.
	 */
	public void clearCollection(SessionHandle sessionHandle, final int collectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		final UserCollection collection = collectionCache.get(sessionHandle.getUserId(), collectionId, false);
		if (collection != null) {
			Transaction<Void> t = new Transaction<Void>() {
				@Override
				protected Void run(MIRConnection connection) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, SQLException {
					ds.executeStatement(new UntagModelObject(collection, null));
					ds.executeStatement(new UntagContentObject(collection, 0, null));
					return null;
				}
			};
			ds.executeTransaction(t);
		}
	}

	/**
	 * Read access on the object is checked even when the collection does not exist. An unknown
	 * collection is a no-op. APPROVED status both inserts and updates the tag.
	 */
	public void addToCollection(SessionHandle sessionHandle, int collectionId, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionHandle, objectId);

		UserCollection collection = collectionCache.get(sessionHandle.getUserId(), collectionId, false);
		if (collection != null)
			tagObject(sessionHandle, collection, objectId, TagStatus.APPROVED);
	}

	/**
	 * Read access is checked before the collection lookup. An unknown collection is a no-op.
	 */
	public void removeFromCollection(SessionHandle sessionHandle, int collectionId, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionHandle, objectId);

		UserCollection collection = collectionCache.get(sessionHandle.getUserId(), collectionId, false);
		if (collection != null)
			untagObject(sessionHandle, collection, objectId);
	}

	/**
	 * Tag writes follow the status. PROPOSED only inserts, REJECTED only updates, and any other
	 * status, such as APPROVED, inserts and then updates. Nothing happens for objects whose model
	 * is not saved.
	 */
	private void tagObject(SessionHandle sessionHandle, Tag tag, ObjectIdentifier objectId, TagStatus status) throws AuthenticationException, AuthorizationException, DuplicateLabelException, ServiceException {
		// Objects in the root model are resolved through Repository.ROOT itself rather than their
		// own id.
		ContextModelInfo model = modelCache.getModel(objectId.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : objectId);

		if (model.isSaved()) {
			if (status != TagStatus.REJECTED)
				ds.executeStatement(new TagModelObject(tag, objectId, status));
			if (status != TagStatus.PROPOSED)
				ds.executeStatement(new UpdateTagModelObject(tag, objectId, status));

			// Root-model objects are tagged only at the model level. Other objects also get a
			// content-level row keyed by the model's repo content id and the object hash, not by
			// the object id.
			if (objectId.getModelId() != Repository.ROOT.getModelId()) {
				HashId hash = getObjectHash(sessionHandle, objectId);
				if (status != TagStatus.REJECTED)
					ds.executeStatement(new TagContentObject(tag, model.getRepoContentId().getObjectId(), hash, status));
				if (status != TagStatus.PROPOSED)
					ds.executeStatement(new UpdateTagContentObject(tag, model.getRepoContentId().getObjectId(), hash, status));
			}
		}
	}

	private void untagObject(SessionHandle sessionHandle, Tag tag, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, DuplicateLabelException, ServiceException {
		ContextModelInfo model = modelCache.getModel(objectId.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : objectId);

		if (model.isSaved()) {
			ds.executeStatement(new UntagModelObject(tag, objectId));

			if (objectId.getModelId() != Repository.ROOT.getModelId()) {
				HashId hash = getObjectHash(sessionHandle, objectId);
				ds.executeStatement(new UntagContentObject(tag, model.getRepoContentId().getObjectId(), hash));
			}
		}
	}

	public ObjectIdentifier getObjectByHash(SessionHandle sessionHandle, ObjectIdentifier context, ContentIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		// reading of content/context will be checked here
		checkReadObject(sessionHandle, context);
		checkReadObject(sessionHandle, objectId.getContentId());

		// Returns null when the content has no version in the given context.
		ObjectIdentifier actualId = getVersionInContext(sessionHandle, context, objectId.getContentId());
		return actualId != null ? getObjectByHash(sessionHandle, actualId, objectId.getHashId()) : null;
	}

	/**
	 * Null or empty input returns an empty map without any access check. Keys are the object ids
	 * found. The content part of each value is replaced by the repo content id of that object's
	 * model.
	 */
	public Map<ObjectIdentifier, ContentIdentifier> getObjectsHash(SessionHandle sessionHandle, ObjectIdentifier... objectIds) throws AuthenticationException, AuthorizationException, ServiceException {
		TreeMap<ObjectIdentifier, ContentIdentifier> result = new TreeMap<>();
		if (objectIds != null && objectIds.length > 0) {
			checkReadObjects(sessionHandle, objectIds);

			GetObjectsHash statement = new GetObjectsHash(objectIds);
			ds.executeStatement(statement);

			for (ContentIdentifier contentId : statement.getResults()) {
				ObjectIdentifier actualId = contentId.getContentId();
				ObjectIdentifier contentContext = modelCache.getModel(actualId).getRepoContentId();
				result.put(actualId, new ContentIdentifier(contentContext, contentId.getHashId()));
			}
		}
		return result;
	}

	/**
	 * No access check is made here. The lookup is scoped to the root model of the context.
	 */
	public ObjectIdentifier getObjectByHash(SessionHandle sessionHandle, ObjectIdentifier context, HashId hashId) throws AuthenticationException, AuthorizationException, ServiceException {
		GetObjectByHash statement = new GetObjectByHash(getRootModelId(sessionHandle, context), hashId);
		ds.executeStatement(statement);
		return statement.getResult();
	}

	@Override
	public Entity getEntityByHash(SessionHandle sessionHandle, ObjectIdentifier context, HashId hashId)	throws AuthenticationException, AuthorizationException, ServiceException {
		GetEntityByHash statement = new GetEntityByHash(getRootModelId(sessionHandle, context), hashId);
		ds.executeStatement(statement);
		return statement.getResult();
	}

	/**
	 * Editable models always get an OBJECT_ID hash computed from the object UUID, and it is never
	 * stored. Other models use the native ID first and fall back to the technical path. The result
	 * can be null when neither yields a hash.
	 */
	public HashId getObjectHash(SessionHandle sessionHandle, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		HashId hash = null;
		ContextModelInfo modelInfo = modelCache.getModel(objectId.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : objectId);
		if (modelInfo._isEditableModel()) // editable models has standard hash
			// built from the object UUID
			hash = new HashId(HashId.HashType.OBJECT_ID, HashUtil.hash(objectId.getObjectId()));
		else {
			// regular models are hashed based on native ID or technical path
			hash = getObjectHash(sessionHandle, objectId, HashId.HashType.NATIVE_ID);
			if (hash == null)
				hash = getObjectHash(sessionHandle, objectId, HashId.HashType.TECHNICAL_PATH);
		}
		return hash;
	}

	/**
	 * Stored hashes take precedence. A hash is computed, and persisted, only on a lookup miss.
	 */
	private HashId getObjectHash(SessionHandle sessionHandle, ObjectIdentifier objectId, HashId.HashType hashType) throws AuthenticationException, AuthorizationException, ServiceException {
		GetObjectHash statement = new GetObjectHash(objectId, hashType);
		ds.executeStatement(statement);

		HashId hashId = statement.getResult();
		if (hashId == null)
			hashId = computeObjectHash(sessionHandle, objectId, hashType);

		return hashId;
	}

	/**
	 * Null means there is nothing to hash. A NATIVE_ID request yields null when the native ID
	 * attribute is missing or empty, and nothing is stored. A TECHNICAL_PATH request yields null
	 * when the entity has no technical path. In that case the business-path hash may still be
	 * stored, but it is not returned.
	 */
	private HashId computeObjectHash(SessionHandle sessionHandle, ObjectIdentifier objectId, HashId.HashType hashType) throws AuthenticationException, AuthorizationException, ServiceException {
		HashId hash = null;

		if (hashType == HashId.HashType.NATIVE_ID) {
			// 4 is the native ID system attribute
			Attribute att = getSystemAttribute(sessionHandle, objectId, 4);
			if (att != null && !att.getValue().isEmpty()) {
				hash = new HashId(HashId.HashType.NATIVE_ID, HashUtil.hash(att.getValue()));
				ds.executeStatement(new AddObjectIdHash(objectId, hash));
			}
		} else {
			Entity[] path = getTechnicalEntityPath(sessionHandle, objectId);
			// An empty technical path falls through to the business path. Every hash that gets
			// computed is persisted with AddObjectIdHash, so later GetObjectHash lookups find it
			// without recomputing.
			if (path.length > 0) {
				HashId technicalHash = new HashId(HashId.HashType.TECHNICAL_PATH, HashUtil.hash(PathUtil.serializeEntityPathToString(path, true)));
				ds.executeStatement(new AddObjectIdHash(objectId, technicalHash));
				
				if (hashType == HashId.HashType.TECHNICAL_PATH)
					hash = technicalHash;
			} else {
				path = getBusinessEntityPath(sessionHandle, objectId, objectId, true);
				if (path.length > 0) {
					HashId businessHash = new HashId(HashId.HashType.BUSINESS_PATH, HashUtil.hash(PathUtil.serializeEntityPathToString(path, true)));
					ds.executeStatement(new AddObjectIdHash(objectId, businessHash));

					if (hashType == HashId.HashType.BUSINESS_PATH)
						hash = businessHash;
				}
			}
		}
		
		return hash;
	}

	public ObjectIdentifier getObjectByNativeId(SessionHandle sessionHandle, ObjectIdentifier context, String nativeId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionHandle, context);

		ObjectIdentifier objectId = getObjectByHash(sessionHandle, context, new HashId(HashId.HashType.NATIVE_ID, HashUtil.hash(nativeId)));
		// On a hash miss the native ID is queried directly. For non-editable models the native-ID
		// hash is then stored, so the next lookup is answered by the hash query. Editable models
		// are hashed by UUID, so no native-ID hash is added for them.
		if (objectId == null) {
			GetObjectByNativeId statement = new GetObjectByNativeId(getRootModelId(sessionHandle, context), nativeId);
			ds.executeStatement(statement);
			
			objectId = statement.getResult();			
			if (objectId != null && !getModelInfo(sessionHandle, objectId)._isEditableModel())
				computeObjectHash(sessionHandle, objectId, HashId.HashType.NATIVE_ID);
		}

		return objectId;
	}
	
	public Map<ObjectIdentifier, HashId> hashModel(SessionHandle sessionHandle, ObjectIdentifier context) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionHandle, context);
		
		Map<ObjectIdentifier, HashId> result = new TreeMap<>();
		
		ModelInfo contextInfo = getModelInfo(sessionHandle, context);
		// Unsaved or editable models return an empty map. Only objects still lacking a hash are
		// listed.
		if (contextInfo.isSaved() && !contextInfo._isEditableModel()) {
			ListUnHashedObjects statement = new ListUnHashedObjects(contextInfo);
			ds.executeStatement(statement);

			for (Entity entity : statement.getResults()) {
				HashId hash = null;
				// Objects without a native ID go through the technical-path branch, which may
				// store a business-path hash and return null. Such objects are left out of the
				// result.
				if (!entity.getStringValue(AttributeSystemType.NATIVE_ID).isEmpty())
					hash = computeObjectHash(sessionHandle, entity.getId(), HashId.HashType.NATIVE_ID);
				else
					hash = computeObjectHash(sessionHandle, entity.getId(), HashId.HashType.TECHNICAL_PATH);

				// The result holds only the hashes computed by this call. Previously hashed
				// objects are not included.
				if (hash != null)
					result.put(entity.getId(), hash);
			}
		}
		return result;
	}

	public ExternalViewer getExternalViewer(SessionHandle sessionHandle, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		// Viewers are looked up by object id first, then by the viewer id held in the object's
		// attribute. A missing or empty attribute yields null.
		ExternalViewer viewer = viewerCache.get(objectId);
		if (viewer == null) {
			// check if the attribute is set
			Attribute att = services.getRepository().getMirAttribute(sessionHandle, objectId, 382);
			if (att != null && !att.getValue().isEmpty())
				viewer = viewerCache.get(att.getValue());
		}
		return viewer;
	}

	public void setExternalViewer(SessionHandle sessionHandle, ObjectIdentifier objectId, String viewerId) throws AuthenticationException, AuthorizationException, ServiceException {
		services.getRepository().set(sessionHandle, objectId, new AttributeValue[] { new AttributeValue("system.weburl", viewerId) });
		// Refreshes the cache so the next getExternalViewer does not return the previous viewer
		// for this object.
		viewerCache.refresh(objectId);
	}

	// Tableau vizport related functionality
	private static final int TABLEAU_WORKBOOK = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 11);
	private static final int TABLEAU_DASHBOARD = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 2);
	private static final int TABLEAU_UNPUBLISHED_WORKSHEET = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 13);
	private static final int TABLEAU_PUBLISHED_WORKSHEET = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 41);
	private static final int TABLEAU_STORY = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 47);
	private static final int TABLEAU_ATTRIBUTE_URL = MIRProfileId.getId(ProfileIds.TABLEAU__WORKBOOK, 16);
	// MicroStrategy viewport
	private static final int MICROSTRATEGY_PROJECTSOURCE_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__PROJECT_SOURCE, 28);
	private static final int MICROSTRATEGY_DOCUMENT_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__DOCUMENT, 43);
	private static final int MICROSTRATEGY_REPORT_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 42);
	private static final int MICROSTRATEGY_INTELLIGENTCUBE_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 42);
	private static final int MICROSTRATEGY_HTMLDOCUMENT_URL_ID = MIRProfileId.getId(ProfileIds.MICROSTRATEGY__HTML_DOCUMENT, 43);

	/**
	 * Requires a viewer registered for the model's root content. Tableau workbooks accept only the
	 * listed entity types. Any profile or model type not matched below returns false.
	 */
	public boolean hasViewerUrl(SessionHandle sessionHandle, ObjectIdentifier sourceId, Entity viewerEntity) throws AuthenticationException, AuthorizationException, ServiceException {
		ContextModelInfo model = modelCache.getModel(viewerEntity.getId());
		if (viewerCache.get(model.getRootContentId()) != null) {
			// check if profile supported
			if (model.getBusinessProfileId() == ProfileIds.TABLEAU__WORKBOOK) {
				// check if entity type supported
				int entityTypeId = viewerEntity.getEntityType().getId();
				return entityTypeId == TABLEAU_WORKBOOK || entityTypeId == TABLEAU_DASHBOARD || entityTypeId == TABLEAU_STORY || entityTypeId == TABLEAU_UNPUBLISHED_WORKSHEET || entityTypeId == TABLEAU_PUBLISHED_WORKSHEET;
			} else if (model.getBusinessProfileId() == ProfileIds.OFSAA_DI__DATA_MAPPING || model.getBusinessProfileId() == ProfileIds.OFSAA_DI__CLASSIFICATION_RULE || model.getBusinessProfileId() == ProfileIds.OFSAA_DI__DIH)
				return viewerEntity.getEntityType().getSystemType() == 9;
			else if (model.getType() == 202)
				return viewerEntity.getEntityType().getSystemType() == 6;
			else if (model.getType() == 103 || model.getType() == 104)
				return viewerEntity.getEntityType().getSystemType() == 9;
		}

		return false;
	}

    /**
 * Repository service that runs statements on the data source, delegates business entity searches
 * to the search service, and uses the model, semantic type and viewer caches. Most public methods
 * check read access on the scope or identifiers before querying.
 */
	
	/**
	 * Builds an external viewer URL for the given entity or relationship.
	 * 
	 * @param handle A session handle.
	 * @param holder An entity/relationship id.
	 * @param model A model id.
	 * @return The viewer URL or <code>null</code> if a viewer cannot be created.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public String getViewerUrl(SessionHandle handle, ObjectIdentifier holder, ObjectIdentifier model) throws AuthenticationException, AuthorizationException, ServiceException {
		// Only models whose root content has a registered viewer go on to read an attribute. All
		// others return null.
		ContextModelInfo modelInfo = modelCache.getModel(model);
		ExternalViewer viewer = viewerCache.get(modelInfo.getRootContentId());
		if (viewer != null) {
			String value = null;
			int businessProfileId = modelInfo.getBusinessProfileId();
			int technicalProfileId = modelInfo.getTechnicalProfileId();
			Attribute urlAttr = null;
			// Business profiles are tested before technical ones, so a model matching both takes
			// the business branch.
			if (businessProfileId == ProfileIds.TABLEAU__WORKBOOK) {
				// Tableau business model
				urlAttr = getBusinessAttribute(handle, model, TABLEAU_ATTRIBUTE_URL);
			}
			else if (businessProfileId == ProfileIds.OFSAA__BI ||
					businessProfileId == ProfileIds.OFSAA_DI__CLASSIFICATION_RULE ||
					businessProfileId == ProfileIds.OFSAA_DI__CONNECTION ||
					businessProfileId == ProfileIds.OFSAA_DI__DATA_MAPPING ||
					businessProfileId == ProfileIds.OFSAA_DI__DIH ||
					businessProfileId == ProfileIds.OFSAA_DI__REPOSITORY) {
				// For OFSAA_BI, OFSAA_DI__CLASSIFICATION_RULE, OFSAA_DI__CONNECTION, OFSAA_DI__DATA_MAPPING, OFSAA_DI__DIH and OFSAA_DI__REPOSITORY
				// get the URL system attribute (type 4)
				if (modelInfo.getType() == 406) {
					// Get the URL attribute from the repository content
					urlAttr = getSystemAttribute(handle, modelInfo.getRepoContentId(), 4);
				} else {
					urlAttr = getSystemAttribute(handle, model, 4);
				}
			}
			else if (technicalProfileId == ProfileIds.MICROSTRATEGY__REPORT) {
				// Models with these technical profiles read a profile-specific URL attribute
				// instead of system attribute 4.
				urlAttr = getTechnicalAttribute(handle, model, MICROSTRATEGY_REPORT_URL_ID);
			}
			else if (technicalProfileId == ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE) {
				urlAttr = getTechnicalAttribute(handle, model, MICROSTRATEGY_INTELLIGENTCUBE_URL_ID);
			}
			else if (technicalProfileId == ProfileIds.MICROSTRATEGY__DOCUMENT) {
				urlAttr = getTechnicalAttribute(handle, model, MICROSTRATEGY_DOCUMENT_URL_ID);
			}
			else if (technicalProfileId == ProfileIds.MICROSTRATEGY__HTML_DOCUMENT) {
				urlAttr = getTechnicalAttribute(handle, model, MICROSTRATEGY_HTMLDOCUMENT_URL_ID);
			}
			else if (technicalProfileId == ProfileIds.MICROSTRATEGY__PROJECT_SOURCE) {
				urlAttr = getTechnicalAttribute(handle, model, MICROSTRATEGY_PROJECTSOURCE_URL_ID);
			} else if (modelInfo.getType() == 103 || modelInfo.getType() == 104) {
				// Get the URL attribute from the repository content for these model types
				urlAttr = getSystemAttribute(handle, modelInfo.getRepoContentId(), 4);
			} else {
				// General case
				// If there is a URL system attribute on the model, use the URL value to generate the viewer URL.
				urlAttr = getSystemAttribute(handle, model, 4);
			}
			if (urlAttr != null) {
				value = urlAttr.getValue();
				// An empty URL value counts as missing and ends with a null result.
				if (!value.isEmpty()) {
					// Get viewer URL
					Entity entity = getTechnicalEntity(handle, model, null);
					String viewerUrl = null;
					// URI and encoding failures are logged and swallowed, so the caller gets null
					// just as when no viewer exists.
					try {
						viewerUrl = viewer.getUrl(entity.getEntityType().getId(), value);
					} catch (URISyntaxException ex) {
						REPO.ERR_INCORRECT_VIEWER_URL.log(ex);
					} catch (UnsupportedEncodingException ex) {
						REPO.ERR_INCORRECT_VIEWER_URL.log(ex);
					}
					// Returns even when viewerUrl is null, without trying any other URL source.
					return viewerUrl;				
				}						
			}
		}
		return null;
	}
	
	/**
	 * Builds filter criteria with the items that are visible by the session handle.
	 * 
	 * @param handle A session handle.
	 * @param scope A scope or <code>null</code>
	 * @param criteria A filter criteria or <code>null</code>
	 * @param isBusiness Business or technical mode
	 * 
	 * @return A filter criteria with the items that are visible by the session handle or <code>null</code>
	 * if <code>null</code> value is passed.
	 * 
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public FilterCriteria buildFilterCriteria(SessionHandle handle, ObjectIdentifier scope, FilterCriteria criteria, boolean isBusiness) throws AuthenticationException, AuthorizationException, ServiceException {
		
		// Stays null when criteria is null. In that case no validation, copying or model filtering
		// takes place.
		FilterCriteria filter = null;
		
		if (criteria != null) {
			// Validate the content of the filter criteria object
			try {
				// Validation failures become a ServiceException that keeps the original as the
				// cause.
				criteria.validate();
			} catch (MIRException e) {
				throw new ServiceException(e.getMessage(), e);				
			}
			
			// Copy the attributes, states, etc
			filter = new FilterCriteria(criteria);
			
			// Declare the model ids, profile ids, etc
			Set<Integer> modelIds = new TreeSet<Integer>();
			// An empty set means no restriction on models. The profile set follows the same rule.
			Set<Integer> modelFilterIds = new TreeSet<Integer>();
			if (criteria.getModelFilter() != null) modelFilterIds.addAll(criteria.getModelFilter().getIds());
			Set<Integer> profileIds = new TreeSet<Integer>();
			if (criteria.getEntityTypeFilter() != null) {
				for (int typeId : criteria.getEntityTypeFilter().getIds()) {
					// Type id 10 contributes no profile.
					if (typeId != 10) {
						int propertyProfileId = MIRProfileId.getProfileId(typeId);
						profileIds.add(propertyProfileId);
						// Meta integration entity types also admit the repository profile at the
						// root scope, or the configuration profile under any other scope.
						if (propertyProfileId == ProfileIds.META_INTEGRATION) {
							if (Repository.ROOT.equals(scope)) {
								// If the scope is the root repository, add the repository profile
								profileIds.add(ProfileIds.REPOSITORY);
							} else {
								// If the scope is different than the root repository, add the configuration profile
								profileIds.add(ProfileIds.META_INTEGRATION__CONFIGURATION);
							}
						}
					}
				}
			}
			// When set, every model with a root content id outside type 303 is excluded further
			// down.
			boolean noObjectIds = false;
			Set<Integer> stewardObjectIds = new TreeSet<Integer>();
			// If there are assigned steward, get the objects ids that accept matchAll
			if (criteria.getStewardFilter() != null) {
				Set<Integer> stewardIds = new TreeSet<Integer>();
				// Remove the users and the user groups that are not stewards
				for (int granteeId : criteria.getStewardFilter().getIds()) {
					// Id 0 is kept without a grantee lookup and is passed as is to
					// getStewardObjects below.
					if (granteeId == 0) {
						// Keep the id 0 as is
						stewardIds.add(0);
					} else {
						// Grantee ids are object ids inside the root repository model.
						Grantee grantee = services.getAuthorization().getGrantee(handle, new ObjectIdentifier(Repository.ROOT.getModelId(), granteeId));
						if (grantee.isSteward()) {
							stewardIds.add(grantee.getId().getObjectId()); 
						}
						// Grantees of type 176 also contribute their steward user groups, so a
						// selected grantee that is not a steward itself can still match objects
						// assigned to those groups.
						if (grantee.getType() == 176) {
							// Add the user groups of the user that are stewards
							for (UserGroup userGroup : services.getAuthorization().listUserGroupsByUser(handle, grantee.getId())) {
								if (userGroup.isSteward()) {
									stewardIds.add(userGroup.getId().getObjectId()); 
								}
							}
						}
					}
				}
				// The rebuilt filter holds only ids that passed the steward checks. Selected
				// grantees that are not stewards and belong to no steward group are left out.
				filter.setStewardFilter(new StewardFilter(stewardIds));
				filter.getStewardFilter().setMatchAll(criteria.getStewardFilter().isMatchAll());
				filter.getStewardFilter().setExists(criteria.getStewardFilter().exists());
				// Match any or match all
				boolean matchAll = true;				
				// The local matchAll is true only for the first steward id, so the first steward's
				// objects always seed the set. Later ids intersect when the filter asks for all
				// stewards and union otherwise. With stewards 5 -> {1,2} and 9 -> {2,3}, match-all
				// gives {2} and match-any gives {1,2,3}. The TreeSet makes the lowest steward id
				// the seed.
				for (int granteeId : stewardIds) {
					Set<Integer> ids = new TreeSet<Integer>();
					for (ObjectIdentifier objectId : ((AuthorizationInternal)services.getAuthorization()).getStewardObjects(handle, new ObjectIdentifier(ROOT.getModelId(), granteeId))) {
						ids.add(objectId.getObjectId());
					}
					if (filter.getStewardFilter().isMatchAll() && !matchAll) {
						// Retain only objects corresponding to all selected stewards
						stewardObjectIds.retainAll(ids);
					} else {
						// Add the objects of all steward
						stewardObjectIds.addAll(ids);
					}							
					matchAll = false;
				}
				// No object is assigned to the selected stewards
				if (stewardObjectIds.isEmpty()) {
					// This is also set when no steward ids survived. In that case the exists
					// branch below is taken, so the flag has no effect there.
					noObjectIds = true;
				}				
			}
			
			@SuppressWarnings("unchecked")
			ContextInfo[] ctxInfos = getContextInfo(handle, getRootModelId(handle, scope), true);
			// Stewards are cached per root content id for this call, so getStewards runs once per
			// object even when several models share it.
			Map<ObjectIdentifier, Grantee[]> stewards = new TreeMap<ObjectIdentifier, Grantee[]>();
			// A model is kept only if it is saved, is not an editable mapping model (type 409
			// excepted), is in the model filter, matches the profile filter and passes the steward
			// filter.
			for (ContextInfo ctx : ctxInfos) {
				// Process active models only
				if (ctx.isSaved()) {
					// Ignore editable mapping models for scope selection but include editable models of type 409
					if (!ctx._isMappingModel() || !ctx._isEditableModel() || ctx.getType() == 409) {
						// Model evaluation
						if (modelFilterIds.isEmpty() || modelFilterIds.contains(ctx.getModelId())) {
							// Property profile filtering
							int profileId = isBusiness ? ctx.getBusinessProfileId() : ctx.getTechnicalProfileId();
							if (profileIds.isEmpty() || profileIds.contains(profileId)) {
								// A null root content id skips every steward check, so such models
								// pass the steward filter.
								ContextModelInfo modelInfo = modelCache.getModel(ctx);
								ObjectIdentifier objectId = modelInfo.getRootContentId();
								// Steward filter evaluation
								if (objectId != null && filter.getStewardFilter() != null && filter.getStewardFilter().getIds().size() == 0) {
									boolean found = false;
									Grantee[] grantees = null;
									if (stewards.containsKey(objectId)) {
										grantees = stewards.get(objectId);
									} else {
										grantees = services.getAuthorization().getStewards(handle, objectId);
										stewards.put(objectId, grantees);
									}
									if (grantees.length > 0) found = true;
									// Models of type 303 are never excluded by steward presence or
									// absence.
									if (ctx.getType() != 303) {
										// Steward and exists
										if (filter.getStewardFilter().exists() && !found ||	!filter.getStewardFilter().exists() && found) {
											continue;
										}
									}
								} else if (ctx.getType() != 303 && objectId != null) {
									// A model is dropped when the selected stewards own no
									// objects, or when its root content id is not among their
									// objects. Without a steward filter the set is empty and the
									// flag is false, so nothing is dropped here.
									if (noObjectIds || (!stewardObjectIds.isEmpty() && !stewardObjectIds.contains(objectId.getObjectId()))) {
										continue;
									}
								}
								
								// Add filtered model id
								modelIds.add(ctx.getModelId());
							}
						}
					}
				}
			}
			
			// Set the model filter with the ids that are visible to the session handle
			filter.setModelFilter(new ModelFilter(modelIds));		
		}				
		// The returned filter's model filter holds only the visible model ids and replaces any
		// model filter given in criteria.
		return filter;
	}	
	
	/**
	 * Get entities from the repository.
	 * 
	 * @param handle A session handle.
	 * @param identifiers The list of entity object identifiers.
	 * @param types The list of attribute types to be retrieved together with the logical entity.
	 * If <code>null</code> or an empty array is specified no attributes are retrieved.
	 * @return The collection of logical entities. For non-existing identifiers, the corresponding null
	 * logical entities are returned in the list of logical entities. Null identifier values result in
	 * null logical entities.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Entity[] getBusinessEntities(SessionHandle handle, ObjectIdentifier[] identifiers, AttributeType[] types) throws AuthenticationException, AuthorizationException, ServiceException {
		// Check read access on provided objects
		checkReadObjects(handle, identifiers);
		
		boolean userDataSecurity = false;
		if(types != null) {
			// The LinkedHashSet keeps the requested order and drops duplicate types. DATA_HIDE and
			// SEMANTIC_TYPE are added because isDataHide reads them, and they stay on the returned
			// entities.
			LinkedHashSet<AttributeType> attributes = new LinkedHashSet<AttributeType>(Arrays.asList(types));
			// If the attribute types requested contain the "PROFILING" attribute or the "SAMPLING" attribute
			// set a flag to trigger the appropriates actions
			if (attributes.contains(AttributeSystemType.DATA_PROFILING) || attributes.contains(AttributeSystemType.DATA_SAMPLING)) {
				userDataSecurity = true;
				attributes.add(AttributeSystemType.DATA_HIDE);
				attributes.add(AttributeSystemType.SEMANTIC_TYPE);
			}
			types = attributes.toArray(new AttributeType[attributes.size()]);
		}
		// Execute statement to get the attributes of interest
		ListEntities stmt = new GetBusinessEntities(identifiers, types);
		ds.executeStatement(stmt);
		Collection<Entity> entities = stmt.getResults();
		
		// Masking applies only to entities on which the user lacks the manage-data right. Other
		// entities are returned as stored.
		if (userDataSecurity) {
			// On each returned entity check if the current user has rights 'Manage data' before performing any transformation
			for (Entity entity : entities) {
				// If 'Manage data' is not allowed on entity, perform data reduction on the 'Data profiling' attribute
				if (!services.getAuthorization().canManageObjectData(handle, entity.getId())) {
					Attribute dataProfilingAttribute;
					// If 'Data hide' attribute is set or Grantee rights on entity not 'View data' reset the 'Data profiling' attribute value (if set)
					boolean hideData = isDataHide(handle,entity);
					dataProfilingAttribute = entity.getAttribute(AttributeSystemType.DATA_PROFILING);
					if (hideData && dataProfilingAttribute != null) {
						// The profiling value is blanked, not removed, so callers still see the
						// attribute.
						dataProfilingAttribute.setValue("");
					}
					// Check if the entity has a sampling profile attribute
					Attribute dataSamplingAttribute = entity.getAttribute(AttributeSystemType.DATA_SAMPLING);
					
					if (dataSamplingAttribute != null && !dataSamplingAttribute.getValue().isEmpty()) { 
						// If we have a candidate entity, list the children (attributes and classifiers) to see which one(s) need hiding.
						Entity[] dataPackagingChildren = listDataPackagingRecursiveEntities(handle, entity.getId(), new AttributeType[]{AttributeSystemType.DATA_HIDE, AttributeSystemType.SEMANTIC_TYPE});
						// Build list of children columns (attributes and classifiers) data hide flags
						Map<String, Boolean> dataHideMap = new HashMap<String, Boolean>();
						for (Entity dataPackagingChild : dataPackagingChildren) {
							// Get Data Hide from Data Hide attribute or semantic type
							boolean dataHideFlag = isDataHide(handle, dataPackagingChild); 
							// Flags are keyed by child name, so when two children share a name,
							// the one listed last wins.
							dataHideMap.put(dataPackagingChild.getName(), Boolean.valueOf(dataHideFlag)); 
							// Children may have different data hide flags, take the most restrictive
							hideData |=  dataHideFlag;
						}
						// When neither the entity nor any child is hidden, the sample is returned
						// unchanged.
						if (hideData) {
							//
							// Transform the string value to object
							//
							String newSerializedValue = "";
							try {
								DataSampler sampler = DataSampler.deserialize(dataSamplingAttribute.getValue());
								if (sampler instanceof TabularDataSampler) {
									TabularDataSampler tabularSampler = (TabularDataSampler)sampler;
									String[] headers = tabularSampler.getHeaders();
									List<String[]> records = tabularSampler.getRecords();
									// Match classifier name among list of headers and get associated hide flag
									LinkedHashMap<String, Boolean> newHeaderMap = new LinkedHashMap<String, Boolean>();
									// Columns whose header matches no child name are dropped
									// entirely, not masked. With headers [ID, NAME, SSN] and
									// children NAME=false and SSN=true, the new headers are [NAME,
									// SSN]. A row [1, Bob, 123] then becomes [Bob, ########].
									for (String key : headers) {
										Boolean flag = dataHideMap.get(key);
										if (flag != null) {
											newHeaderMap.put(key, flag);
										}
									}
									if (!newHeaderMap.isEmpty()) {
										String[] newHeaders = newHeaderMap.keySet().toArray(new String[newHeaderMap.size()]);
										// The rewritten sample keeps the original record count but
										// takes the current date.
										TabularDataSampler newTabularSampler = new TabularDataSampler(records.size(), new Date(), newHeaders);
										for (String[] record : records) {
											// Replace the values of each column by a mask if the hide flag is true or preserve the original value
											String[] newRecord = new String[newHeaders.length];
											int index = 0;
											// Math.min keeps a row that is shorter or longer than
											// the header list in bounds. A short row leaves the
											// trailing cells of newRecord as null.
											for (int i = 0; i < Math.min(headers.length, record.length); i++) {
												Boolean flag =  dataHideMap.get(headers[i]);
												if (flag != null) {
													// Hidden cells get a fixed eight-character mask
													// whatever their original length.
													newRecord[index++] = flag ? "########" : record[i];
												}
											}
											newTabularSampler.addRecord(newRecord);
										}
										newSerializedValue = newTabularSampler.serialize();
									}
								}
							} catch (IOException | ParserConfigurationException | SAXException e) {
								// A value that cannot be parsed is blanked, so a failed rewrite
								// never leaves the original sample in place.
								newSerializedValue = "";
							}
							dataSamplingAttribute.setValue(newSerializedValue);
						}
					}
				}
			}
		}
		// Return the collection of business entities 
		return entities.toArray(new Entity[entities.size()]);
	}

	/**
	 * Returns true if the user lacks the view-data right, the DATA_HIDE flag is set, or any
	 * semantic type on the entity is personal. The entity must have been loaded with the
	 * SEMANTIC_TYPE attribute, because that attribute is read without a null check.
	 */
	private boolean isDataHide(SessionHandle handle, Entity entity) throws AuthenticationException,	AuthorizationException, ServiceException{
		// If 'Data hide' flag is true OR Grantee has not the rights 'View data' on entity
		boolean hideData = !services.getAuthorization().canViewObjectData(handle, entity.getId())
				|| entity.getBooleanValue(AttributeSystemType.DATA_HIDE);
		// or entity has a semantic type marked as personal
		Attribute semantictypes = entity.getAttribute(AttributeSystemType.SEMANTIC_TYPE);
		// The value is a comma-separated list of semantic type ids, such as "3,7". Parts that are
		// not numbers, and ids not found in the cache, add nothing to the result.
		String[] typeValues = semantictypes.getValue().split(",");
		for (String typeValue : typeValues) {
			try {
				SemanticType type = semanticTypeCache.get(Integer.parseInt(typeValue));
				if (type != null) {
					hideData |= type.isPersonal();
				}
			} catch(NumberFormatException ne) {
				continue;
			}
		}
		return hideData;

	}

	/**
	 * Get an entity from the repository.
	 * 
	 * @param handle A session handle.
	 * @param identifier An entity object identifier.
	 * @param types Sorted array of unique type ids of attributes to be retrieved together with the entity.
	 * If <code>null</code> or an empty array is specified no attributes are retrieved.
	 * @return The entity data or <code>null</code> if the object does not exists.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Entity getBusinessEntity(SessionHandle handle, ObjectIdentifier identifier, AttributeType[] types) throws AuthenticationException, AuthorizationException, ServiceException {
		// The single-id form goes through the same read check and data masking. It returns null
		// unless exactly one entity comes back.
		Entity[] entities = getBusinessEntities(handle, new ObjectIdentifier[]{identifier}, types);
		if (entities.length == 1) {
			return entities[0];
		}
		return null;
	}	
	
	/**
	 * Get all business entities under a scope with the filter criteria. 
	 * 
	 * @param handle A session handle.
	 * @param scope A scope.
	 * @param criteria A filter criteria.
	 * @param types The list of attribute types to be retrieved together with the logical entity.
	 * If <code>null</code> or an empty array is specified no attributes are retrieved.
	 * @param page A range of entities
	 * @return A collection of entities; null if there are no results.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	@SuppressWarnings("deprecation")
	public Entity[] listBusinessEntities(SessionHandle handle, ObjectIdentifier scope, FilterCriteria criteria, AttributeType[] types, Page page) throws AuthenticationException, AuthorizationException, ServiceException {		
		// Check read access on provided scope object
		checkReadObject(handle, scope);		
		// Return the list of business entities 
		return ((SearchInternal)services.getSearch()).filterBusinessEntities(handle, scope, criteria, types, page);
	}	
	
	/**
	 * Get all business entities under a scope matching a name filter.
	 * 
	 * @param handle A session handle.
	 * @param scope A scope.
	 * @param nameFilter object name to search for.
	 * @param types The list of attribute types to be retrieved together with the logical entity.
	 * If <code>null</code> or an empty array is specified no attributes are retrieved.
	 * @param page Sort order, page size and page number to return (all entities if <code>null</code>).
	 * @return A collection of entities; null if there are no results.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	@SuppressWarnings("deprecation")
	public Entity[] listBusinessEntities(SessionHandle handle, ObjectIdentifier scope, String nameFilter, AttributeType[] types, Page page) throws AuthenticationException, AuthorizationException, ServiceException {		
		// Check read access on provided scope object
		checkReadObject(handle, scope);
		// Sort order 1 means descending by name
		SortOrder sortOrder = (page != null && page.getSortOrder() == 1) ? SortOrder.NAME_DESC : SortOrder.NAME_ASC;
		// A null page returns everything: page size Integer.MAX_VALUE, page 0 and ascending name
		// order.
		int pageSize = (page != null) ? page.getPageSize() : Integer.MAX_VALUE;
		int pageNumber = (page != null) ? page.getPageNumber() : 0;
		// Return the list of business entities 
		return ((SearchInternal)services.getSearch()).filterBusinessEntities(handle, scope, types, nameFilter, sortOrder, pageSize, pageNumber);
	}

	/**
	 * Get all business entities under a scope using the ids provided. 
	 * 
	 * @param handle A session handle.
	 * @param scope A scope.
	 * @param modelIds A collection of model ids (filter).
	 * @param stateIds A collection of state ids (filter).
 	 *                    The selected entities need to have the selected states (match at least one of them)
 	 * @param types Types The list of attribute types to be retrieved together with the logical entity.
	 * If <code>null</code> or an empty array is specified no attributes are retrieved.
	 * @param page page size and number to return
	 * @return A collection of entities; null if there are no results.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	@SuppressWarnings("deprecation")
	public Entity[] listBusinessEntities(SessionHandle handle, ObjectIdentifier scope, int [] modelIds, int [] stateIds, AttributeType[] types, Page page) throws AuthenticationException, AuthorizationException, ServiceException {		
		// Check read access on provided scope object
		checkReadObject(handle, scope);
		// Sort order 1 means descending by name
		SortOrder sortOrder = (page != null && page.getSortOrder() == 1) ? SortOrder.NAME_DESC : SortOrder.NAME_ASC;
		// A null page returns everything: page size Integer.MAX_VALUE, page 0 and ascending name
		// order.
		int pageSize = (page != null) ? page.getPageSize() : Integer.MAX_VALUE;
		int pageNumber = (page != null) ? page.getPageNumber() : 0;
		// Return the list of business entities 
		return ((SearchInternal)services.getSearch()).filterBusinessEntities(handle, scope, modelIds, stateIds, types, sortOrder, pageSize, pageNumber);
	}
	
	/**
	 * Count the business entities under a scope.
	 * 
	 * @param handle A session handle.
	 * @param scope A scope.
	 * @param criteria A filter criteria.
	 * @return The number of entities.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public int countBusinessEntities(SessionHandle handle, ObjectIdentifier scope, FilterCriteria criteria) throws AuthenticationException, AuthorizationException, ServiceException {		
		// Check read model access on provided scope
		checkReadObject(handle, scope);
		return ((SearchInternal)services.getSearch()).countBusinessEntities(handle, scope, criteria);
	}	
	
	/**
	 * Count the business entities under a scope according to name filter.
	 * 
	 * @param handle A session handle.
	 * @param scope A scope.
	 * @param nameFilter Partial name to filter business entities to be retrieved
	 * @return The number of entities.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public int countBusinessEntities(SessionHandle handle, ObjectIdentifier scope, String nameFilter) throws AuthenticationException, AuthorizationException, ServiceException {
		// Check read model access on provided scope
		checkReadObject(handle, scope);		
		return ((SearchInternal)services.getSearch()).countBusinessEntities(handle, scope, nameFilter);
	}
	
	/**
	 * Get the parent business entity of an object identifier (some business entities do not have parent i.e. classifiers) 
	 * @param handle A session handle.
	 * @param identifier of the entity
	 * @return the parent business entity or null if the entity has no parent
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException  Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Entity getParentBusinessEntity(SessionHandle handle, ObjectIdentifier identifier) throws AuthenticationException, AuthorizationException, ServiceException {		
		// Check read model access on provided scope
		checkReadObject(handle, identifier);
		// Read access is checked on the entity itself before its parent is looked up.
		ListEntities stmt = new GetParentBusinessEntity(identifier);
		ds.executeStatement(stmt);
		return stmt.getResult();
	}		
	
	/**
	 * Get an attribute from a business entity.
	 * 
	 * @param handle A session handle.
	 * @param identifier An entity object identifier.
	 * @param typeId A unique type id of the attribute to be retrieved.
	 * @return The attribute data or <code>null</code> if the attribute does not exists.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Attribute getBusinessAttribute(SessionHandle handle, ObjectIdentifier identifier, int typeId) throws AuthenticationException, AuthorizationException, ServiceException {
		// Returns null unless exactly one attribute of the type is found, so several matches also
		// give null.
		List<Attribute> attrs = listBusinessAttributes(handle, identifier, new int[] {typeId}, false);
		if (attrs.size() == 1) {
			return attrs.get(0);  
		}
		return null;
	}
	
	/**
	 * Get the business attributes for a given business entity.
	 * 
	 * @param handle A session handle.
	 * @param identifier An entity object identifier.
	 * @param sorted If <code>true</code> the attributes are sorted by type, otherwise are not sorted.
	 * @return The attribute data or an empty list if the entity does not have attributes.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Collection<Attribute> listBusinessAttributes(SessionHandle handle, ObjectIdentifier identifier, boolean sorted) throws AuthenticationException, AuthorizationException, ServiceException {
		// Null type ids request every attribute of the entity.
		return listBusinessAttributes(handle, identifier, null, sorted);
	}
	
	/**
	 * List the attributes that belongs to a business entity.
	 * 
	 * @param handle A session handle.
	 * @param identifier Business entity object identifier.
	 * @param typeIds A sorted array of unique type ids of the attributes to be retrieved.
	 * If <code>null</code> all attributes are retrieved.
	 * @param sorted If <code>true</code> the attributes are sorted by type, otherwise are not sorted.
	 * @return A list of attributes that belongs to the business entity.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	private List<Attribute> listBusinessAttributes(SessionHandle handle, ObjectIdentifier identifier, int[] typeIds, boolean sorted) throws AuthenticationException, AuthorizationException, ServiceException {
		// Check read model access on provided business entity
		checkReadObject(handle, identifier);
		
		// List the business attributes for the business entity
		ListAttributes stmt = new ListBusinessAttributes(identifier, typeIds, sorted);
		ds.executeStatement(stmt);		
		return stmt.getResults();
	}	
	
	/**
	 * List the relationships of a business entity.
	 *   
	 * @param handle A session handle.
	 * @param identifier An object identifier.
	 * @param types A sorted array of unique type ids of attributes to be retrieved together with the entity.
	 * If <code>null</code> or an empty array is specified no attributes are retrieved.
	 * @return The collection of relationships objects or <code>null</code> if the object has no relationships.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Relationship[] listBusinessRelationships(SessionHandle handle, ObjectIdentifier identifier, AttributeType[] types) throws AuthenticationException, AuthorizationException, ServiceException {
		// Check read model access on provided business entity
		checkReadObject(handle, identifier);
		
		// List the business relationships for the business entity
		ListRelationships stmt = new ListBusinessRelationships(identifier);
		// The results are then built with an empty name filter and Page.ALL, so no relationship is
		// filtered out or paged away.
		ds.executeStatement(stmt);
		// Build the relationships from the statement results
		return listBusinessRelationships(handle, identifier, stmt.getResults(), types, "", Page.ALL, false);
	}
	
	/**
	 * List the business entity groups.
	 * 
	 * @param handle A session handle.
	 * @param scope A business model/category identifier under which the business groups are to be searched.
	 * @return A collection of entity types.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */	
	public EntityType[] listBusinessGroups(SessionHandle handle, ObjectIdentifier scope) throws AuthenticationException, AuthorizationException, ServiceException {
		// Check read model access on provided business entity
		checkReadObject(handle, scope);
		// List the data groups for the scope
		ListGroups stmt = new ListBusinessGroups(scope);
		ds.executeStatement(stmt);
		return stmt.getResults();
	}
	
	/**
	 * List the relationships that belong to a business group
	 * 
	 * @param handle A session handle.
	 * @param scope A business model/category identifier under which the business groups are to be searched.
	 * @param group A business group associated to the relationships.
	 * @param criteria A filter criteria.
	 * @param types The list of attribute types to be retrieved together with the relationships.
	 * @param range A range of relationships.
	 * @return The collection of relationships objects.
	 * @throws AuthenticationException Thrown if the session handle is invalid.
	 * @throws AuthorizationException Thrown if the session handle does not have permissions to execute this method.
	 * @throws ServiceException Thrown if there is a server side exception.
	 */
	public Relationship[] listBusinessGroupRelationships(SessionHandle handle, ObjectIdentifier scope, EntityType group, FilterCriteria criteria, AttributeType[] types, Page range) throws AuthenticationException, AuthorizationException, ServiceException {
		// Check read model access on provided business entity
		checkReadObject(handle, scope);
		// List the relationships for a group
		ListBusinessGroupRelationships stmt = new ListBusinessGroupRelationships(scope, group, range);
		// The range is applied to the statement and passed again to the relationship builder.
		ds.executeStatement(stmt);
		// Build the relationships from the statement results
		return listBusinessRelationships(handle, scope, stmt.getResults(), types, criteria, range);
	}

    /**
 * Repository service that runs database statements after a read-permission check. Each lookup
 * chooses between MIR statements and technical or business statements depending on
 * modelCache.isMirObject for the given identifier.
 */
     
    /**
	 * List relationship objects to entities based on a filter
	 *
	 * @param handle the session handle of the user
	 * @param identifier the model identifier
	 * @param candidates the list of potential relationships to be filtered
	 * @param types the optional list of attribute types to be returned for both the entities and the group entity
	 * @param filter the optional filter criteria to be applied
	 * @param page the page to be returned
	 * @return the filtered list of relationship objects considering the desired page
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
    private Relationship[] listBusinessRelationships(SessionHandle handle, ObjectIdentifier identifier, Collection<Relationship> candidates,
        AttributeType[] types, FilterCriteria filter, Page page)
        throws AuthenticationException,AuthorizationException,ServiceException
    {
        // In a glossary the search result order becomes the output order. Otherwise the original
        // candidate order is kept.
        boolean glossary = modelCache.isGlossary(identifier);
        
        if (glossary && filter == null)
            filter = new FilterCriteria(); // the distinction between filtered and non-filtered is the sorting and not the filter itself
                
    	// The LinkedHashMap groups relationships by target entity id and keeps the order in which
    	// each id first appears in candidates. Several relationships to the same entity stay
    	// together and are kept or dropped as one unit. The unsorted branch relies on this
    	// first-seen order.
    	LinkedHashMap<ObjectIdentifier,ArrayList<Relationship>> map  = new LinkedHashMap<ObjectIdentifier,ArrayList<Relationship>>();
    	
    	for (Relationship rel : candidates)
    	{
    	    ArrayList<Relationship> list = map.get(rel.getEntity().getId());
    	    if (list == null)
    	    {
    	        list = new ArrayList<Relationship>();
    	        map.put(rel.getEntity().getId(), list);
    	    }
    	    list.add(rel);
    	}    	    	
    	
    	ArrayList<Relationship> relationships = new ArrayList<Relationship>();
        
        // The search returns the ids of candidate entities that pass the filter. The glossary flag
        // makes its result order meaningful for the glossary branch.
        Collection<ObjectIdentifier> objects = ((SearchInternal) services.getSearch()).filterBusinessEntities(handle, identifier, map.keySet(), filter, glossary);
        
        if (glossary)
        {
	        // In glossary mode the order returned by the search drives the output order. Each
	        // returned id must be one of the keys passed in, otherwise map.get returns null and
	        // addAll throws.
	        for (ObjectIdentifier object : objects)
	            relationships.addAll(map.get(object));
        }
        else
        {
	        // Removing keys through keySet removes those entries from the map itself. The
	        // candidate order is kept and the order of the search result is ignored.
	        map.keySet().retainAll(objects);
	        for (ArrayList<Relationship> list : map.values())
	            relationships.addAll(list);
        }                
                                
        // Page offsets are treated as 1-based and inclusive, and subList's end is exclusive. For
        // example, startOffset 11 and endOffset 20 take indices 10 to 19, which is ten
        // relationships. Both bounds are clamped to the list size, so a page past the end gives an
        // empty subset and a short last page gives a partial one. The subset is a view backed by
        // relationships, so relationships must not be changed while the subset is in use.
        Collection<Relationship> subset = relationships.subList(Math.min(relationships.size(),page.startOffset()-1), Math.min(relationships.size(),page.endOffset()));
                    
        // Attributes are loaded only for the relationships on the requested page, not for every
        // match.
        if (!subset.isEmpty())
        {
	        // A TreeMap keyed by id fetches each target entity once, even when several
	        // relationships on the page point to it. ObjectIdentifier must be comparable for this
	        // map to work.
	        TreeMap<ObjectIdentifier,Entity> map2 = new TreeMap<ObjectIdentifier,Entity>();
	        
	        for (Relationship relationship : subset)
	            map2.put(relationship.getEntity().getId(), null);
	        
	        Entity[] entities = getBusinessEntities(handle, map2.keySet().toArray(new ObjectIdentifier[map2.size()]), types);
	        
	        for (Entity entity : entities)
	            map2.put(entity.getId(), entity);
	        
	        // match each entity (relationship target) with their corresponding attributes        
	        for (Relationship relationship : subset)
	        {
	            // Every id requested must come back from getBusinessEntities. A missing one leaves
	            // a null entry here, and getAttributes throws.
	            Entity entity = map2.get(relationship.getEntity().getId());
	            // This sets attributes on the entity objects held by the candidate relationships,
	            // so the caller's candidate objects are changed as well.
	            relationship.getEntity().setAttributes(entity.getAttributes());
	        }
        }

        return subset.toArray(new Relationship[subset.size()]);
    }
      
    /**
	 * List the paginated relationship objects from a group entity to other entities in a given model
	 *
	 * @param handle the session handle of the user
	 * @param identifier the model identifier
	 * @param group the business group entity where the relationship originates
	 * @param filter the optional filter text to filter the relationship entities to be returned
	 * @param types the optional list of attribute types to be returned for both the entities and the group entity
	 * @param page the page to be returned
	 * @param featured flag whether the results are sorted by relevance
	 * @return the filtered list of relationship objects considering the desired page
	 * @throws AuthenticationException the user does not have the desired rights
	 * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
	 * @throws ServiceException for unexpected errors occurred during the service execution
	 */
    public Relationship[] listBusinessGroupRelationships(SessionHandle handle, ObjectIdentifier identifier, EntityType group, String filter,
        AttributeType[] types, Page page, boolean featured)
        throws AuthenticationException,AuthorizationException,ServiceException
    {
    	checkReadObject(handle, identifier);
        
        // The statement loads the group's relationships. Filtering, sorting and attribute loading
        // happen in the String-filter overload.
        ListBusinessGroupRelationships statement = new ListBusinessGroupRelationships(identifier, group, page);
        ds.executeStatement(statement);
        
        // A String filter selects the overload that takes searchText and the featured flag, not
        // the FilterCriteria one.
        return listBusinessRelationships(handle, identifier, statement.getResults(), types, filter, page, featured);        
    }   
    
    /**
	 * List relationship objects to entities based on a filter
	 *
	 * @param handle the session handle of the user
	 * @param identifier the model identifier
	 * @param candidates the list of potential relationships to be filtered
	 * @param types the optional list of other attribute types to be returned for the relationship entities
	 * @param searchText the optional search string to filter the relationship entities to be returned
	 * @param page the page to be returned
	 * @param featured flag whether the results are sorted by relevance
	 * @return the filtered list of relationship objects considering the desired page
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
    private Relationship[] listBusinessRelationships(SessionHandle handle, ObjectIdentifier identifier, Collection<Relationship> candidates,
        AttributeType[] types, String searchText, Page page, boolean featured)
        throws AuthenticationException,AuthorizationException,ServiceException
    {
        boolean glossary = modelCache.isGlossary(identifier);
    	
        LinkedHashMap<ObjectIdentifier,ArrayList<Relationship>> map  = new LinkedHashMap<ObjectIdentifier,ArrayList<Relationship>>();
        
        for (Relationship rel : candidates)
        {
            ArrayList<Relationship> list = map.get(rel.getEntity().getId());
            if (list == null)
            {
                list = new ArrayList<Relationship>();
                map.put(rel.getEntity().getId(), list);
            }
            list.add(rel);   
        }              
        
        ArrayList<Relationship> relationships = new ArrayList<Relationship>();
        
        // A featured request sorts by relevance even in a glossary. Otherwise a glossary sorts by
        // name ascending, and any other model keeps the candidate order.
        SortOrder order = featured ? SortOrder.RELEVANCE : glossary ? SortOrder.NAME_ASC : SortOrder.NONE;
        Collection<ObjectIdentifier> objects = ((SearchInternal) services.getSearch()).filterBusinessEntities(handle, identifier, map.keySet(), searchText, order, false);

        // The search order is used only when a sort was requested. With NONE, the matches are
        // applied as a filter over the candidate order.
        if (order != SortOrder.NONE)
        {
            // Each id returned by the search must be a key of map, otherwise map.get returns null
            // and addAll throws.
            for (ObjectIdentifier object : objects)
                relationships.addAll(map.get(object));
        }
        else
        {
            map.keySet().retainAll(objects);
            for (ArrayList<Relationship> list : map.values())
                relationships.addAll(list);
        }        
                                
        // Same 1-based, inclusive paging as the FilterCriteria overload. For example, startOffset
        // 1 and endOffset 10 take the first ten relationships. Both bounds are clamped, so a page
        // beyond the matches yields an empty array rather than an exception.
        Collection<Relationship> subset = relationships.subList(Math.min(relationships.size(), page.startOffset()-1), Math.min(relationships.size(), page.endOffset()));
                    
        if (!subset.isEmpty())
        {
            // The ids are deduplicated so that each target entity's attributes are fetched once
            // per page.
            TreeMap<ObjectIdentifier,Entity> map2 = new TreeMap<ObjectIdentifier,Entity>();
            
            for (Relationship relationship : subset)
                map2.put(relationship.getEntity().getId(), null);
            
            Entity[] entities = getBusinessEntities(handle, map2.keySet().toArray(new ObjectIdentifier[map2.size()]), types);
            
            for (Entity entity : entities)
                map2.put(entity.getId(), entity);
            
            // match each entity (relationship target) with their corresponding attributes        
            for (Relationship relationship : subset)
            {
                // Every id requested above must be returned, otherwise entity is null and
                // getAttributes throws. This changes the entity objects inside the candidate
                // relationships.
                Entity entity = map2.get(relationship.getEntity().getId());
                relationship.getEntity().setAttributes(entity.getAttributes());
            }
        }

        return subset.toArray(new Relationship[subset.size()]);
    }
    
    /**
	 * Count the number of entity relationships satisfying a given filter
	 *
	 * @param handle the session handle of the user
	 * @param identifier the model identifier
	 * @param type the entity type of the group where the relationships originate
	 * @param filter the optional filter criteria to be applied
	 * @return the total number of relationships from an entity given the provided search/filter criteria
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
    public int countBusinessGroupRelationships(SessionHandle handle, ObjectIdentifier identifier, EntityType type, FilterCriteria filter)
        throws AuthenticationException,AuthorizationException,ServiceException
    {
    	checkReadObject(handle, identifier);
    	
    	// Counting needs every relationship, so Page.ALL is used instead of the caller's page.
    	ListBusinessGroupRelationships statement = new ListBusinessGroupRelationships(identifier, type, Page.ALL);
    	ds.executeStatement(statement);
    	
        // The TreeSet keeps each related entity once, so the result counts distinct matching
        // entities, not relationships. For example, three relationships to two entities count as
        // at most 2.
        TreeSet<ObjectIdentifier> relatedEntities = new TreeSet<ObjectIdentifier>();
        for (Relationship relationship : statement.getResults())
        	relatedEntities.add(relationship.getEntity().getId()); 
	    
	    // False is passed where the list path passes the glossary flag. Ordering has no effect on
	    // a count.
	    Collection<ObjectIdentifier> objects = ((SearchInternal) services.getSearch()).filterBusinessEntities(handle, identifier, relatedEntities, filter, false);
	    
    	return objects.size();
    }
    
    /**
	 * Count the number of entity relationships satisfying the provided search text
	 *
	 * @param handle the session handle of the user
	 * @param identifier the model identifier
	 * @param type the entity type of the group where the relationships originate
	 * @param search the string to filter the related entities by name
	 * @return the total number of relationships from an entity given the provided search text
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
    public int countBusinessGroupRelationships(SessionHandle handle, ObjectIdentifier identifier, EntityType type, String search)
        throws AuthenticationException,AuthorizationException,ServiceException
    {
    	checkReadObject(handle, identifier);
    	
    	ListBusinessGroupRelationships statement = new ListBusinessGroupRelationships(identifier, type, Page.ALL);
    	ds.executeStatement(statement);
    	
        // The ids are deduplicated, so the count is of distinct related entities. For example,
        // relationships A to X, A to X and A to Y give at most 2.
        TreeSet<ObjectIdentifier> relatedEntities = new TreeSet<ObjectIdentifier>();
        for (Relationship relationship : statement.getResults())
        	relatedEntities.add(relationship.getEntity().getId()); 	    
	    
	    // NONE is used because only the number of matches is needed, not their order.
	    Collection<ObjectIdentifier> objects = ((SearchInternal) services.getSearch()).filterBusinessEntities(handle, identifier, relatedEntities, search, SortOrder.NONE, false);
	    
    	return objects.size();
    }       
    
    /**
     * Get the business entity given its path in a particular model
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param path the hierarchy path where the object lies 
     * @return the entity referenced by a specific path
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity getBusinessEntityByPath(SessionHandle handle, ObjectIdentifier identifier, Entity[] path)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);
        
        Entity result = null;
        
        // A null path returns null without any query, after the read check.
        if (path != null)
        {
            HashId id = null;
            boolean root = false;

            // check whether the path contains the root entity
        	for (Entity entity : path)
        	{
        		// An entity whose type id and system type are both 0 marks the root. Finding one
        		// switches off the hash lookup and keeps system type -1 entries in the path.
        		if (entity.getEntityType().getId() == 0 && entity.getEntityType().getSystemType() == 0)
        		{
        			root = true;
        			break;
        		}
        	}
        	
            // The hash key is the serialized path, so an identical path always maps to the same
            // HashId.
            if (!root && identifier.equals(getRootModelId(handle, identifier)))
            {
            	// hash look up only works if the path starts at the root and we are using the root model
	            id = new HashId(HashId.HashType.BUSINESS_PATH, HashUtil.hash(PathUtil.serializeEntityPathToString(path, true)));
	            // id stays set even if this lookup misses. A non-null id later signals that the
	            // path was eligible for hashing, so the hash can be stored after the database
	            // lookup.
	            result = getEntityByHash(handle, identifier, id);
            }
            
            // Falls back to resolving the path in the database when the hash lookup was skipped or
            // found nothing.
            if (result == null)
            {
            	// Entities with system type -1 are dropped unless the path contains the root. A
            	// path made only of such entities leaves this list empty.
            	ArrayList<Entity> adjusted = new ArrayList<Entity>();
            	for (Entity entity : path)
                {
                	// skip the model root entity unless the path contains the root
                	if (root || entity.getEntityType().getSystemType() != -1)
                		adjusted.add(entity);
                }
                // An empty adjusted path runs no statement, and the method returns null.
                if (!adjusted.isEmpty())
                {
	                // MIR models and business models resolve paths with different statements. The
	                // root flag is passed through so the statement knows whether the path includes
	                // the root.
	                ListEntities statement = modelCache.isMirObject(identifier) ? new GetMirEntityByPath(identifier, 
	                    adjusted.toArray(new Entity[adjusted.size()]), root) : 
	                    new GetBusinessEntityByPath(identifier, adjusted.toArray(new Entity[adjusted.size()]), root);
	                ds.executeStatement(statement);
	                
	                result = statement.getResult();
	                
	                // The hash is stored only when the hash route applied, meaning a root model
	                // and no root in the path, and the database lookup found the entity.
	                if (result != null && id != null)
	                {
	                	// only compute the hash when we are not dealing with a model being edited
	                	if (!getModelInfo(handle, identifier)._isEditableModel())
	                		computeObjectHash(handle, result.getId(), HashId.HashType.BUSINESS_PATH);
	                }
                }
            }
        }
        
        return result;
    }  
    
    /**
     * Get the business entity path
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param entity the entity identifier
     * @param includeStart flag whether it should include or not the start entity provided
     * @return the path of a specific object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity[] getBusinessEntityPath(SessionHandle handle, ObjectIdentifier identifier, ObjectIdentifier entity, boolean includeStart)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        // perform a check for read of the current model and of the entity
        this.checkReadObject(handle,identifier);
        
        this.checkReadObject(handle,entity);
        
        // The path is resolved in the root model of the given model. The entity read check above
        // runs before the query, so an unreadable entity throws instead of returning a path.
        ListEntities statement = new GetBusinessEntityPath(getRootModelId(handle, identifier), entity, includeStart);
        ds.executeStatement(statement); 
        
        Collection<Entity> result = statement.getResults();
                
        return result.toArray(new Entity[result.size()]);
    }
    
    /**
     * Take an entity in the view of a model and return its all various contexts in other models
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param entity the entity object to find contexts on
     * @param includeSelf flag whether it should include or not the current entity as one of the contexts
     * @return the list of entity contexts
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public EntityContext[] listBusinessEntityContexts(SessionHandle handle, ObjectIdentifier identifier, ObjectIdentifier entity, boolean includeSelf)
        throws AuthenticationException,AuthorizationException,ServiceException
    {
    	// perform a check for read of the current model and of the entity
    	this.checkReadObject(handle,identifier);
    
    	this.checkReadObject(handle,entity);
    	// Contexts are looked up from the root model of the given model, after both the model and
    	// the entity pass the read check.
    	ListEntityContexts statement = new ListBusinessEntityContexts(getRootModelId(handle, identifier), entity, includeSelf);
    	ds.executeStatement(statement); 
    
    	return statement.getResults();    	
    }     
   
    /**
     * Get the technical entity for a given identifier
     *
     * @param handle the session handle of the user
     * @param identifier the entity identifier
     * @param types the optional list of attribute types to be returned
     * @return the technical entity corresponding to the given identifier 
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity getTechnicalEntity(SessionHandle handle, ObjectIdentifier identifier, AttributeType[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	Entity[] result = getTechnicalEntities(handle, new ObjectIdentifier[]
    		{ identifier }, types);
    	
        // Returns null unless exactly one entity comes back. A missing or unreadable-in-store
        // entity yields null instead of an exception.
        if (result.length == 1)
        	return result[0];
        
        return null;
    }
    
    /**
     * Get the technical entities for a given set of identifier
     *
	 * @param handle the session handle of the user
	 * @param identifiers the list of technical entity identifiers
	 * @param types the optional list of attribute types to be returned
	 * @return the collection of technical entities corresponding to the given identifiers 
	 * @throws AuthenticationException the user does not have the desired rights
	 * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
	 * @throws ServiceException for unexpected errors occurred during the service execution
	 */
    public Entity[] getTechnicalEntities(SessionHandle handle, ObjectIdentifier[] identifiers, AttributeType[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        // check read permission for each of the identifiers
        checkReadObjects(handle,identifiers);                    
                                
        // The first identifier decides between the MIR statement and the technical statement for
        // the whole batch. All identifiers must be of the same kind, and an empty array throws on
        // identifiers[0].
        ListEntities statement = modelCache.isMirObject(identifiers[0]) ? new GetMirEntities(identifiers, types) : new GetTechnicalEntities(identifiers, types);
        ds.executeStatement(statement);
        
        Collection<Entity> result = statement.getResults();
        
        return result.toArray(new Entity[result.size()]);
    }
    
    /**
     * List all entities of each given type for a given model 
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the optional entity types to filter the entities required
     * @param attributeTypes the optional list of attribute types to be returned
     * @return the list of entities of a technical model filtered by a set of entity types 
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity[] listTechnicalEntities(SessionHandle handle, ObjectIdentifier identifier, int[] types, AttributeType[] attributeTypes)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {    	
        checkReadObject(handle, identifier);

        // The MIR statement takes an explicit page, and Page.ALL returns every match to agree with
        // the unpaged technical statement.
        ListEntities statement = modelCache.isMirObject(identifier) ? new ListMirEntities(identifier, types, attributeTypes, Page.ALL) : new ListTechnicalEntities(identifier, types, attributeTypes);
        ds.executeStatement(statement);
        
        Collection<Entity> result = statement.getResults();
    	
    	return result.toArray(new Entity[result.size()]);
    }
    
    /**
   	 * Get the parent for a given technical entity
   	 *
	 * @param handle the session handle of the user
	 * @param entity the technical entity to be checked
	 * @return the parent entity of a given technical entity 
	 * @throws AuthenticationException the user does not have the desired rights
	 * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
	 * @throws ServiceException for unexpected errors occurred during the service execution
	 */
    public Entity getParentTechnicalEntity(SessionHandle handle, ObjectIdentifier entity)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,entity);  
        
        // MIR entities and technical entities use different parent lookups. Either statement's
        // getResult is returned as is, so it may be null.
        ListEntities statement = modelCache.isMirObject(entity) ? new GetParentMirEntity(entity, null) : new GetParentTechnicalEntity(entity);
        ds.executeStatement(statement);
    	
    	return statement.getResult();
    }   
    
    /**
     * Get the technical attribute for a specific attribute type 
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param type the attribute type to fetch the values for
     * @return the technical attributes that belong to the technical object
	 * @throws AuthenticationException the user does not have the desired rights
	 * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
	 * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Attribute getTechnicalAttribute(SessionHandle handle, ObjectIdentifier identifier, int type)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	List<Attribute> result = listTechnicalAttributes(handle, identifier, new int[]{ type });
    	
    	// Returns null unless exactly one attribute of the type exists, so both no match and
    	// several matches give null.
    	if (result.size() == 1)
    		return result.get(0);
    	
    	return null;
    }     
    
    /**
     * List all the technical attributes for the technical object 
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @return the technical attributes that belong to the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Collection<Attribute> listTechnicalAttributes(SessionHandle handle,ObjectIdentifier identifier)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	// A null types array means no attribute type filter.
    	return listTechnicalAttributes(handle, identifier, null);
    }  
    
    /**
     * List all the technical attributes for the technical object 
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the list of expected attribute types to filter the attributes to be returned
     * @return the technical attributes that belong to the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    private List<Attribute> listTechnicalAttributes(SessionHandle handle, ObjectIdentifier identifier, int[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);        

        ListAttributes statement = null;
        
        // With no types given, the MIR path asks for all MIR attribute types plus the model's
        // custom attribute ids. With explicit types, custom ids are passed as null, so only the
        // requested types are returned.
        if (modelCache.isMirObject(identifier))
            statement = new ListMirAttributes(identifier, types != null ? types : getMirAttributeTypes(identifier, false), types == null ? getMirCustomAttributeIds(identifier) : null);
        else
            statement = new ListTechnicalAttributes(identifier, types); 

        ds.executeStatement(statement);

    	return statement.getResults();
    }    

    /**
     * List all the technical relationships associated with the given technical object
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the optional list of attribute types to be retrieved for the other technical entities
     * @return the technical relationships associated with the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Relationship[] listTechnicalRelationships(SessionHandle handle,ObjectIdentifier identifier, AttributeType[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	return listTechnicalRelationships(handle, identifier, types, false);
    }
    
    /**
     * List all the technical relationships associated with the given technical object
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the optional list of attribute types to be retrieved for the other technical entities
     * @return the technical relationships associated with the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Relationship[] listAllTechnicalRelationships(SessionHandle handle, ObjectIdentifier identifier, AttributeType[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	return listTechnicalRelationships(handle, identifier, types, true);
    }
    
    /**
     * List all the technical relationships associated with the given technical object
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the optional list of attribute types to be retrieved for the other technical entities
     * @param all flag that determines whether the system entities will also be part of the results or not
     * @return the technical relationships associated with the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    private Relationship[] listTechnicalRelationships(SessionHandle handle,ObjectIdentifier identifier, AttributeType[] types, boolean all)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);    
        
        ListRelationships statement = null;
        
        // For MIR objects the relationship types come from the MIR metadata, and the all flag is
        // not used.
        if (modelCache.isMirObject(identifier))
            statement = new ListMirRelationships(identifier, getMirRelationshipTypes(identifier, false), types);
        else
            statement = new ListTechnicalRelationships(identifier, types, all);
            
        ds.executeStatement(statement);
        
        Collection<Relationship> result = statement.getResults();
    	
    	return result.toArray(new Relationship[result.size()]);
    }
    
    /**
     * List all the technical relationships given a group entity type
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param group the entity type to group all the relationships to be returned
     * @param types the optional list of attribute types to be retrieved for the other technical entities
     * @return the technical relationships associated with a technical object and a group entity
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Relationship[] listTechnicalGroupRelationships(SessionHandle handle, ObjectIdentifier identifier, int group, AttributeType[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);        
        
        ListRelationships statement = new ListTechnicalGroupRelationships(identifier, group, types);
        ds.executeStatement(statement);
        
        Collection<Relationship> result = statement.getResults();
    	
    	return result.toArray(new Relationship[result.size()]);
    }  
    
    /**
     * List all the technical related objects for a given technical entity based on the given types
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the entity types to find related technical entities for
     * @return the list of technical related objects considering all the given types
     * @throws AuthenticationException
     * @throws AuthorizationException
     * @throws ServiceException
     */
    public Entity[] listRelatedTechnicalEntities(SessionHandle handle, ObjectIdentifier identifier, int[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);        
        
        ListEntities statement = new ListRelatedTechnicalEntities(identifier, types);
        ds.executeStatement(statement);
        
        Collection<Entity> results = statement.getResults();      
                
        return results.toArray(new Entity[results.size()]);
    }
    
    /**
     * Get the technical entity given its path in a particular model
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param path the hierarchy path where the object lies 
     * @return the technical entity referenced by a specific path
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity getTechnicalEntityByPath(SessionHandle handle, ObjectIdentifier identifier, Entity[] path)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);
         
        Entity result = null;
            
    	if (path != null)
    	{
    	    HashId id = null;
    	    
    	    // Hash lookups are tried only against the root model. Unlike the business variant,
    	    // there is no root-entity check here.
    	    if (identifier.equals(getRootModelId(handle, identifier)))
    	    {
	            // id stays set on a miss so that a later database hit can store the hash for this
	            // path.
	            id = new HashId(HashId.HashType.TECHNICAL_PATH, HashUtil.hash(PathUtil.serializeEntityPathToString(path, true)));
	            result = getEntityByHash(handle, identifier, id);
    	    }
            
            if (result == null)
            {
                ArrayList<Entity> adjusted = new ArrayList<Entity>();
                // System type -1 entities are always skipped here. The statement is told the path
                // has no root by passing false.
                for (Entity entity : path)
                {
                    // skip the model root entity
                    if (entity.getEntityType().getSystemType() != -1)
                        adjusted.add(entity);
                }
                // If every path entry was skipped, no statement runs and the method returns null.
                if (!adjusted.isEmpty())
                {
                    ListEntities statement = modelCache.isMirObject(identifier) ? 
                        new GetMirEntityByPath(identifier, adjusted.toArray(new Entity[adjusted.size()]), false) : 
                        new GetTechnicalEntityByPath(identifier, adjusted.toArray(new Entity[adjusted.size()]), false);
                    ds.executeStatement(statement);
                    
                    result = statement.getResult();
                    
                    // The hash is recorded only for root-model lookups that fell through to the
                    // database and found a result.
                    if (result != null && id != null)
                    {
                    	// only compute the hash when we are not dealing with a model being edited
                    	if (!getModelInfo(handle, identifier)._isEditableModel())
                    		computeObjectHash(handle, result.getId(), HashId.HashType.TECHNICAL_PATH);
                    }
                }
            }
    	}
    	
    	return result; 
    }  
    
    /**
     * Get the technical entity path
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @return the technical path of a specific object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity[] getTechnicalEntityPath(SessionHandle handle, ObjectIdentifier identifier)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);

        // The MIR statement is asked for the path with its boolean flag set to true, and technical
        // entities use their own path statement.
        ListEntities statement = modelCache.isMirObject(identifier) ? new GetMirEntityPath(identifier, true) : new GetTechnicalEntityPath(identifier);
        ds.executeStatement(statement);        
        
        Collection<Entity> result = statement.getResults();
    	
    	return result.toArray(new Entity[result.size()]);
    }
     
    /**
     * List all the technical entities for the given types with their system attributes
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the optional list of entity types to filter the system entities to be returned
     * @param attributeTypes the optional list of attribute types to be returned
     * @return the list of entities satisfying the given system types
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Entity[] listSystemEntities(SessionHandle handle,ObjectIdentifier identifier, int[] types, AttributeType[] attributeTypes)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	checkReadObject(handle,identifier);
    	
        // the system entities are listed from the root model of the given model
        ListEntities statement = new ListSystemEntities(getRootModelId(handle, identifier), types, attributeTypes);
        ds.executeStatement(statement);
        
        Collection<Entity> result = statement.getResults();
        
        return result.toArray(new Entity[result.size()]);
    }
    
    /**
     * Get the system attribute for a specific attribute type
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param type the attribute type to be returned
     * @return the system attribute for the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Attribute getSystemAttribute(SessionHandle handle, ObjectIdentifier identifier, int type)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	List<Attribute> result = listSystemAttributes(handle, identifier, new int[]{ type });
    	
    	// Returns null unless exactly one system attribute of that type is found.
    	if (result.size() == 1)
    		return result.get(0);
    	
    	return null;
    }
    
    /**
     * List all the system attributes associated with the given technical object
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @return the system attributes associated with the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Collection<Attribute> listSystemAttributes(SessionHandle handle, ObjectIdentifier identifier)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
    	return listSystemAttributes(handle, identifier, null);
    }
    
    /**
     * List all the system attributes associated with the given technical object
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param types the optional list of attribute types to be returned
     * @return the system attributes associated with the technical object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    private List<Attribute> listSystemAttributes(SessionHandle handle, ObjectIdentifier identifier, int[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        checkReadObject(handle,identifier);

        // MIR objects read system attributes through a separate statement. Null types means no
        // type filter.
        ListAttributes statement = modelCache.isMirObject(identifier) ? new ListMirSystemAttributes(identifier, types): new ListSystemAttributes(identifier, types);
        ds.executeStatement(statement);
        
        List<Attribute> result = statement.getResults();

        return result;
    }
    
    /**
     * List all the system relationships for the given technical or business object
     *
     * @param handle the session handle of the user
     * @param identifier the model identifier
     * @param objectTypes the optional entity types to filter the system entities to be returned for this model
     * @param targetTypes the optional list of entity types to filter the system entities to be returned for the related entities
     * @param types the optional list of attribute types to be returned for all related entities
     * @return the system relationships for the technical or business object
     * @throws AuthenticationException the user does not have the desired rights
     * @throws AuthorizationException the user has not been assigned to the given handle for the requested operation
     * @throws ServiceException for unexpected errors occurred during the service execution
     */
    public Relationship[] listSystemRelationships(SessionHandle handle,ObjectIdentifier identifier, int[] objectTypes, int[] targetTypes, AttributeType[] types)
    	throws AuthenticationException,AuthorizationException,ServiceException
    {
        // check permissions for an object
        checkReadObject(handle,identifier);        

        // The same statement serves technical and business objects, so there is no MIR branch
        // here.
        ListRelationships statement = new ListSystemRelationships(identifier, objectTypes, targetTypes, types);
     
        ds.executeStatement(statement);
        
        Collection<Relationship> result = statement.getResults();
    	
    	return result.toArray(new Relationship[result.size()]);
    }

    /**
 * Every read method checks read rights on the given object before running its statement, so
 * callers get an authorization error rather than a partial result.
 */

    /**
     * Lists business-system relationships under parentId, filtered by the included and excluded
     * relationship types.
     */
    public Relationship[] listSystemBusinessRelationships(SessionHandle sessionId, ObjectIdentifier parentId, int[] types, int[] excludeTypes, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {

         checkReadObject(sessionId, parentId);

        ListRelationships dd = new ListBusinessSystemRelationships(parentId, types, excludeTypes, attributeTypes);
        ds.executeStatement(dd);
        Collection<Relationship> content = dd.getResults();
        return content.toArray(new Relationship[content.size()]);
    }

    /**
     * Lists technical-system relationships under parentId, with the same filtering as the business
     * variant.
     */
    public Relationship[] listSystemTechnicalRelationships(SessionHandle sessionId, ObjectIdentifier parentId, int[] types, int[] excludeTypes, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {

        checkReadObject(sessionId, parentId);

        ListRelationships dd = new ListTechnicalSystemRelationships(parentId, types, excludeTypes, attributeTypes);
        ds.executeStatement(dd);
        Collection<Relationship> content = dd.getResults();
        return content.toArray(new Relationship[content.size()]);
    }

    @Override
    public Entity getMirEntity(SessionHandle sessionId, ObjectIdentifier parentId, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {

        Entity[] result = getMirEntities(sessionId, new ObjectIdentifier[]{parentId}, attributeTypes);
        // Returns null unless exactly one entity came back, whether none did or more than one did.
        if (result.length == 1)
            return result[0];
        return null;
    }

    /**
     * Read rights are checked for every requested identifier before any query runs.
     */
    @Override
    public Entity[] getMirEntities(SessionHandle sessionId, ObjectIdentifier[] parentIds, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {

        checkReadObjects(sessionId, parentIds);

        GetMirEntities dd = new GetMirEntities(parentIds, attributeTypes);
        ds.executeStatement(dd);
        Collection<Entity> content = dd.getResults();
        return content.toArray(new Entity[content.size()]);
    }

    @Override
    public Entity[] listMirEntities(SessionHandle sessionId, ObjectIdentifier parentId, int[] types, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);
        // keep the entities sorted by identifier
        TreeMap<ObjectIdentifier, Entity> map = new TreeMap<>();

        ListMirEntities dd = new ListMirEntities(parentId, types, attributeTypes, new Page(Integer.MAX_VALUE, 1, 0));
        ds.executeStatement(dd);

        Collection<Entity> content = dd.getResults();
        // The map is keyed by identifier, so if two rows share an id, the later one replaces the
        // earlier one.
        for (Entity entity : content)
            map.put(entity.getId(), entity);

        // The viewability filter is skipped for an empty result. retainAll runs only when the
        // filter dropped something.
        if (!map.isEmpty()) {
            // filter viewable objects
            Collection<ObjectIdentifier> filtered = filterViewableObjects(sessionId, map.keySet());
            if (filtered.size() != map.size())
                map.keySet().retainAll(filtered);
        }

        content = map.values();
        return content.toArray(new Entity[map.size()]);
    }

    @Override
    public Entity getParentMirEntity(SessionHandle sessionId, ObjectIdentifier parentId, AttributeType... attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);

        GetParentMirEntity dd = new GetParentMirEntity(parentId, attributeTypes);
        ds.executeStatement(dd);
        return dd.getResult();
    }

    @Override
    public Attribute getMirAttribute(SessionHandle sessionId, ObjectIdentifier parentId, int attributeId)
            throws AuthenticationException, AuthorizationException, ServiceException {
        List<Attribute> result = listMirAttributes(sessionId, parentId, new int[]{attributeId});
        // Returns null unless exactly one attribute matched the given id.
        if (result.size() == 1)
            return result.get(0);

        return null;
    }

    @Override
    public Attribute getMirUdp(SessionHandle sessionId, ObjectIdentifier parentId, String name)
            throws AuthenticationException, AuthorizationException, ServiceException {

        checkReadObject(sessionId, parentId);

        // A name not found in the custom attribute cache returns null without querying. The read
        // check has still run.
        CustomAttribute ca = caCache.get(name);
        if (ca != null) {
            GetMirUdp dd = new GetMirUdp(parentId, ca.getId());
            ds.executeStatement(dd);
            return dd.getResult();
        }

        return null;
    }

    @Override
    public Collection<Attribute> listMirAttributes(SessionHandle sessionId, ObjectIdentifier parentId)
            throws AuthenticationException, AuthorizationException, ServiceException {
        return listMirAttributes(sessionId, parentId, null);
    }

    private List<Attribute> listMirAttributes(SessionHandle sessionId, ObjectIdentifier parentId, int[] types)
            throws AuthenticationException, AuthorizationException, ServiceException {

        checkReadObject(sessionId, parentId);

        // Custom attribute ids are passed only when no explicit types are given. A type filter
        // excludes custom attributes from the lookup.
        ListMirAttributes dd = new ListMirAttributes(parentId, types, types == null ? getMirCustomAttributeIds(parentId) : null);
        ds.executeStatement(dd);
        return dd.getResults();
    }

    @Override
    public Relationship[] listMirRelationships(SessionHandle sessionId, ObjectIdentifier parentId, int[] types, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);

        ListMirRelationships dd = new ListMirRelationships(parentId, types, attributeTypes);
        ds.executeStatement(dd);
        // Relationships pass through filterRelationships before being returned, unlike the system
        // relationship listings above.
        return filterRelationships(sessionId, dd.getResults());
    }

    @Override
    public Entity getMirEntityByPath(SessionHandle sessionId, ObjectIdentifier parentId, Entity[] path)
            throws ServiceException, AuthenticationException, AuthorizationException {

        checkReadObject(sessionId, parentId);

        GetMirEntityByPath dd = new GetMirEntityByPath(parentId, path, true);
        ds.executeStatement(dd);
        return dd.getResult();
    }

    @Override
    public Entity getRepositoryObjectByPath(SessionHandle sessionId, ObjectIdentifier parentId, String path)
            throws ServiceException, AuthenticationException, AuthorizationException {

        // A null parent means the lookup starts at the repository root.
        if (parentId == null)
            parentId = Repository.ROOT;

        checkReadObject(sessionId, parentId);

        ListEntities dd;
        ArrayList<Entity> elements = new ArrayList<>();

        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                // Paths under ROOT are made absolute by prepending the root name when the first
                // segment is not already that name. For example, "a/b" becomes [root, a, b]. Empty
                // segments from leading, trailing or doubled slashes are skipped, so an empty path
                // yields an empty array.
                if (elements.size() == 0 && parentId.equals(Repository.ROOT) && !name.equals(Repository.ROOT.getObjectName())) {
                    Entity root = new Entity();
                    root.setName(Repository.ROOT.getObjectName());
                    root.setEntityType(new EntityType());
                    elements.add(root);
                }
                Entity element = new Entity();
                element.setName(name);
                element.setEntityType(new EntityType());
                elements.add(element);
            }
        }
        Entity[] array = elements.toArray(new Entity[elements.size()]);

        // MIR objects are resolved with the MIR path statement and all other objects with the
        // technical one.
        if (modelCache.isMirObject(parentId))
            dd = new GetMirEntityByPath(parentId, array, true);
        else
            dd = new GetTechnicalEntityByPath(parentId, array, true);

        ds.executeStatement(dd);
        return dd.getResult();
    }

    @Override
    public Entity getParentDataPackagingEntity(SessionHandle sessionId, ObjectIdentifier parentId)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);

        GetParentDataPackagingEntity dd = new GetParentDataPackagingEntity(parentId);
        ds.executeStatement(dd);
        return dd.getResult();
    }

    @Override
    public Entity getDataPackagingEntityByPath(SessionHandle sessionId, ObjectIdentifier parentId, Entity[] path)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);

        GetDataPackagingEntityByPath dd = new GetDataPackagingEntityByPath(parentId, path);
        ds.executeStatement(dd);
        return dd.getResult();
    }

    @Override
    public Entity[] getDataPackagingEntityPath(SessionHandle sessionId, ObjectIdentifier parentId)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);

        GetDataPackagingEntityPath dd = new GetDataPackagingEntityPath(parentId);
        ds.executeStatement(dd);

        Collection<Entity> content = dd.getResults();
        return content.toArray(new Entity[content.size()]);
    }

    @Override
    public Entity[] listDataPackagingEntities(SessionHandle sessionId, ObjectIdentifier parentId, int[] types, int[] excludeTypes,AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {

        checkReadObject(sessionId, parentId);

        ListEntities dd;
        // MIR objects use the MIR packaging listing. Others use the generic one with the business
        // flag off.
        if (modelCache.isMirObject(parentId))
            dd = new ListDataPackagingMirEntities(parentId, types, excludeTypes, attributeTypes);
        else
            dd = new ListDataPackagingEntities(parentId, types, excludeTypes, attributeTypes, false);

        ds.executeStatement(dd);
        Collection<Entity> content = dd.getResults();
        return content.toArray(new Entity[content.size()]);
    }

    @Override
    public Entity[] listDataPackagingBusinessEntities(SessionHandle sessionId, ObjectIdentifier parentId, int[] types,
            int[] excludedTypes, AttributeType[] attributeTypes) throws AuthenticationException,
            AuthorizationException, ServiceException {

        checkReadObject(sessionId, parentId);
        // This is the same generic listing as listDataPackagingEntities with the business flag
        // set, and has no MIR branch.
        ListEntities dd = new ListDataPackagingEntities(parentId, types, excludedTypes, attributeTypes, true);
        ds.executeStatement(dd);
        Collection<Entity> content = dd.getResults();
        return content.toArray(new Entity[content.size()]);
    }

    @Override
    public LineageEntity[] listLineageEntities(SessionHandle sessionId, ObjectIdentifier parentId, int[] types, int[] excludeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);
        ListLineageEntities ll = new ListLineageEntities(parentId, types, excludeTypes);
        ds.executeStatement(ll);

        return ll.getResults();
    }

    @Override
    public Entity[] listDataPackagingRecursiveEntities(SessionHandle sessionId, ObjectIdentifier parentId, AttributeType[] attributeTypes)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionId, parentId);

        ListDataPackagingRecursiveEntities dd = new ListDataPackagingRecursiveEntities(parentId, attributeTypes);
        ds.executeStatement(dd);

        Collection<Entity> content = dd.getResults();
        return content.toArray(new Entity[content.size()]);
    }

    /**
     * Retrieves MIR attributes types handled by the MIR repository.
     *
     * @param parentId the identifier of the object being retrieved
     * @param business true if the business profile should be used
     * @return an array of attributes types
     */
    private int[] getMirAttributeTypes(ObjectIdentifier parentId, boolean business) {
        int[] types = null;

        // Objects in the root's model are resolved with ROOT itself rather than their own
        // identifier.
        ModelInfo modelInfo = modelCache.getModel(parentId.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : parentId);
        // Profile types apply only to models of type 305. Otherwise, and also when there is no
        // profile or it lists no types, null is returned and never an empty array.
        if (modelInfo.getType() == 305) {
            RepositoryProfile profile = RepositoryProfiles.getProfile(business ?
                    modelInfo.getBusinessProfileId() : modelInfo.getTechnicalProfileId());
            List<AttributeType> selectedAttributeTypes = profile != null?
                    profile.getAttributeTypes() : Collections.emptyList();
            if (!selectedAttributeTypes.isEmpty()) {
                types = new int[selectedAttributeTypes.size()];
                for (int i = 0; i < selectedAttributeTypes.size(); i++)
                    types[i] = selectedAttributeTypes.get(i).getId();
            }
        }

        return types;
    }

    /**
     * Returns the ids of the cached custom attributes for the object's type, or null when the
     * model is not type 305 or none exist.
     */
    private int[] getMirCustomAttributeIds(ObjectIdentifier parentId)
            throws ServiceException {
        int[] types = null;

        ModelInfo modelInfo = modelCache.getModel(parentId.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : parentId);

        if (modelInfo.getType() == 305) {
            short objectType = getObjectType(parentId);

            CustomAttribute[] customAttributes = caCache.list(objectType);
            if (customAttributes.length > 0) {
                types = new int[customAttributes.length];
                for (int i = 0; i < customAttributes.length; i++)
                    types[i] = customAttributes[i].getId();
            }
        }

        return types;
    }

    /**
     * Retrieves MIR relationship types handled by the MIR repository.
     *
     * @param parentId the identifier of the object being retrieved
     * @param business true if the business profile should be used
     * @return an array of relationship types
     */
    private int[] getMirRelationshipTypes(ObjectIdentifier parentId, boolean business) {
        int[] types = null;

        ModelInfo modelInfo = modelCache.getModel(parentId.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : parentId);
        // This follows the same rules as getMirAttributeTypes, but uses the profile's link types.
        if (modelInfo.getType() == 305) {
            RepositoryProfile profile = RepositoryProfiles.getProfile(business ?
                    modelInfo.getBusinessProfileId() : modelInfo.getTechnicalProfileId());
            List<RelationshipType> selectedRelationshipTypes = profile != null ?
                    profile.getLinkTypes() : Collections.emptyList();
            if (!selectedRelationshipTypes.isEmpty()) {
                types = new int[selectedRelationshipTypes.size()];
                for (int i = 0; i < selectedRelationshipTypes.size(); i++)
                    types[i] = selectedRelationshipTypes.get(i).getId();
            }
        }

        return types;
    }

    /**
     * Creates a child entity under parentId in one transaction, with its hash, relationships and
     * attributes, and returns the new identifier. Connection-typed entities and Candidate-status
     * objects need only read rights on the parent; everything else needs write rights.
     */
    @Override
    public ObjectIdentifier createEntity(final SessionHandle sessionId, final ObjectIdentifier parentId,
            final DbEntity entity, final DbAttribute[] attributes, final DbRelationship[] relationships)
            throws AuthenticationException, AuthorizationException, ServiceException {

        DbAttribute nativeId = null;
        // Connection entities start out needing only read rights; a status attribute below may
        // change that.
        boolean readOnly = ConfigurationConstants.CONNECTION.getTechnicalType().equals(entity.getTechnicalType());
        for (DbAttribute a : attributes) {
            // If several attributes carry system type 4, the last one becomes the native id used
            // for the object hash.
            if (a.getSystemType() != null && a.getSystemType().intValue() == 4)
                nativeId = a;

            // objects in Candidate status only require read rights on the parent
            if (a.getTechnicalType() != null && a.getTechnicalType().intValue() == GlossaryConstants.STATUS) {
                // The last status attribute wins. Any value other than Candidate turns readOnly
                // off, even for a connection-typed entity, so a write check is then required.
                readOnly = a.getValue().equals("Candidate");
            }
        }

        if (readOnly)
            checkReadObject(sessionId, parentId);
        else
            checkWriteObject(sessionId, parentId);

        final String nativeIdValue = nativeId != null ? nativeId.getValue() : null;
        Transaction trx = new Transaction<ObjectIdentifier>() {
            @Override
            protected ObjectIdentifier run(MIRConnection conn) throws SQLException, AuthenticationException,
                    AuthorizationException, ServiceException {

                // The model is registered in the cache before the child id is taken from it, so
                // this step must stay ahead of getNextObjectId.
                if (entity.getSystemType() != null && entity.getSystemType().intValue() == 9) {
                    int type = getContentType(sessionId, parentId);
                    ModelInfo modelInfo = buildModelInfo(sessionId, parentId, type);
                    modelCache.addModel(modelInfo, null, null);
                }

                ObjectIdentifier child = modelCache.getNextObjectId(parentId);
                ds.executeStatement(new CreateEntity(child, entity));

                // register the object hash
                HashId hash;
                // The hash comes from the native id when one was supplied, and otherwise from the
                // newly allocated object id. So two creations with the same native id get the same
                // hash value.
                if (nativeIdValue != null)
                    hash = new HashId(HashId.HashType.NATIVE_ID, HashUtil.hash(nativeIdValue));
                else
                    hash = new HashId(HashId.HashType.OBJECT_ID, HashUtil.hash(child.getObjectId()));

                ds.executeStatement(new CreateObjectHash(child, hash));

                // add relationships
                if (relationships != null) {
                    for (DbRelationship r : relationships) {
                        // Each relationship runs from parentId to the new child. A lineage link is
                        // added only when the relationship has a lineage type.
                        ds.executeStatement(new CreateRelationship(parentId, r, child));
                        if (r.getLineageType() != null)
                            ds.executeStatement(new CreateLineageLink(parentId, child, r.getLineageType(),
                                    0));
                    }
                }
                // Attributes are written after the entity row and relationships exist, inside the
                // same transaction.
                for (DbAttribute a : attributes)
                    ds.executeStatement(new CreateAttribute(child, a));

                // The timestamp and search updates run inside the transaction body, so they happen
                // before executeTransaction returns.
                updateLastModificationTime(getRepoObjectId(sessionId, child));
                updateSearch(child);

                return child;
            }
        };
        // The cast is needed because trx is declared with the raw Transaction type.
        return (ObjectIdentifier) ds.executeTransaction(trx);
    }

    /**
     * Creates every relationship in link from srcId to dstId in one transaction. The destination
     * always needs read rights.
     */
    @Override
    public void linkEntities(final SessionHandle sessionId, final ObjectIdentifier srcId, final DbRelationship[] link,
            final ObjectIdentifier dstId) throws AuthenticationException, AuthorizationException, ServiceException {

        // a single supplier link only requires read rights on the source entity
        if (link.length == 1 && ConfigurationConstants.SUPPLIER.getTechnicalType().equals(link[0].getTechnicalType())) {
            // An empty link array falls to the write check and then creates nothing.
            checkReadObject(sessionId, srcId);
        } else {
            checkWriteObject(sessionId, srcId);
        }
        checkReadObject(sessionId, dstId);

        Transaction trx = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection conn) throws SQLException, AuthenticationException,
                    AuthorizationException, ServiceException {
                for (DbRelationship r : link) {
                    ds.executeStatement(new CreateRelationship(srcId, r, dstId));
                    if (r.getLineageType() != null) {
                        // Lineage type 7 is stored as a lineage link in the same transaction.
                        // Other lineage types only go to the connection service's lineage cache,
                        // keyed on dstId, and are not written here.
                        if (r.getLineageType() == 7)
                            ds.executeStatement(new CreateLineageLink(srcId, dstId, r.getLineageType(), 0));
                        else
                            ConnectionInternal.class.cast(services.getConnection()).addToLineageCache(sessionId, dstId,
                                    srcId, dstId, r.getLineageType());
                    }
                }
                return null;
            }
        };
        ds.executeTransaction(trx);

        // This runs after the transaction has finished, so a failure here leaves the new links in
        // place.
        updateLastModificationTime(sessionId, srcId);
    }

    /**
     * Reverses linkEntities. Either end may be null; only the ends that are given are checked.
     */
    @Override
    public void unlinkEntities(final SessionHandle sessionId, final ObjectIdentifier srcId, final DbRelationship[] link,
            final ObjectIdentifier dstId) throws AuthenticationException, AuthorizationException, ServiceException {
        // With neither end given, the call does nothing and checks no rights.
        if (srcId == null && dstId == null)
            return;

        if (srcId != null) {
            // a single supplier link only requires read rights on the source entity
            if (link.length == 1 && ConfigurationConstants.SUPPLIER.getTechnicalType().equals(link[0].getTechnicalType())) {
                checkReadObject(sessionId, srcId);
            } else {
                checkWriteObject(sessionId, srcId);
            }
        }

        if (dstId != null)
            checkReadObject(sessionId, dstId);

        Transaction trx = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection conn) throws SQLException, AuthenticationException,
                    AuthorizationException, ServiceException {
                for (DbRelationship r : link) {
                    ds.executeStatement(new DeleteRelationship(srcId, r, dstId));
                    if (r.getLineageType() != null) {
                        // This mirrors linkEntities: type 7 deletes the stored lineage link, and
                        // other types are removed from the connection lineage cache.
                        if (r.getLineageType() == 7)
                            ds.executeStatement(new DeleteLineageLink(srcId, dstId, r.getLineageType()));
                        else
                            ConnectionInternal.class.cast(services.getConnection()).removeFromLineageCache(sessionId,
                                    dstId, srcId, dstId, r.getLineageType());
                    }
                }
                return null;
            }
        };
        ds.executeTransaction(trx);

        // The modification time goes to the source when there is one, and otherwise to the
        // destination.
        updateLastModificationTime(sessionId, srcId != null ? srcId : dstId);
    }

    /**
     * Both rights checks run before the type filter. Other types still need write access on
     * parentId and read access on defaultTarget, and then store nothing and raise no error.
     */
    @Override
    public void createContentRelationship(SessionHandle sessionId, ObjectIdentifier parentId, HashId parentHashId,
            HashId sourceHashId, int type, ObjectIdentifier defaultTarget, HashId targetHashId, String comment)
            throws AuthenticationException, AuthorizationException, ServiceException {
        checkWriteObject(sessionId, parentId);
        checkReadObject(sessionId, defaultTarget);

        // only content relationship types 5 and 6 are stored
        if (type == 5 || type == 6)
            ds.executeStatement(
                    new CreateContentRelationship(parentId, parentHashId, sourceHashId, type, defaultTarget,
                            targetHashId, comment));
    }

    /**
 * Repository manager.
 */

	/**
	 * Update a content relationship with the new comment.
	 *
	 * @param session the session ID,
	 * @param entityId the ID of the entity,
	 * @param contentHash the hash value of the content to be updated,
	 * @param contentType the type of the content,
	 * @param comment the comment.
	 * @throws AuthenticationException if an error occurs,
	 * @throws AuthorizationException if an error occurs,
	 * @throws ServiceException if an error occurs.
	 */
	@Override
	public void updateContentRelationship(final SessionHandle session, final ObjectIdentifier entityId, final HashId contentHash, final int contentType, final String comment) throws AuthenticationException, AuthorizationException, ServiceException
	{
		checkWriteObject(session, entityId);

		if (contentType == 5 || contentType == 6)
			ds.executeStatement(new UpdateContentRelationship(entityId, contentHash, contentType, comment));
	}

	/**
	 * Deletes a content relationship from database.
	 *
	 * @param session the session ID,
	 * @param entityId the ID of the entity,
	 * @param contentHash the hash value of the content to be updated,
	 * @param contentType the type of the content.
	 * @throws AuthenticationException if an error occurs.
	 * @throws AuthorizationException if an error occurs,
	 * @throws ServiceException if an error occurs while deleting the content relationship.
	 */
	@Override
	public void deleteContentRelationship(final SessionHandle session, final ObjectIdentifier entityId, final HashId contentHash, final int contentType) throws AuthenticationException, AuthorizationException, ServiceException
	{
		checkWriteObject(session, entityId);

		if (contentType == 5 || contentType == 6)
			ds.executeStatement(new DeleteContentRelationship(entityId, contentHash, contentType));
	}

	/**
	 * List content relationships of an entity.
	 *
	 * @param session the session ID,
	 * @param entityId the ID of the entity,
	 * @param contentHash the hash value of the content,
	 * @param contentType the type of the content.
	 * @throws AuthenticationException if an error occurs,
	 * @throws AuthorizationException if an error occurs,
	 * @throws ServiceException if an error occurs while listing the content relationships.
	 */
	@Override
	public Collection<ContentRelationship> listContentRelationships(final SessionHandle session, final ObjectIdentifier entityId, final HashId contentHash, final int contentType) throws AuthenticationException, AuthorizationException, ServiceException
	{
		checkReadObject(session, entityId);

		ListContentRelationships statement = new ListContentRelationships(entityId, contentHash, contentType);
		ds.executeStatement(statement);
		return statement.getResults();
	}

	/**
	 * Set object's attribute.
	 * A system attribute with a null value is removed.
	 *
	 * @param sessionId the session ID,
	 * @param entity    the object,
	 * @param attribute the attribute data.
	 * @throws AuthenticationException if an error occurs,
	 * @throws AuthorizationException  if an error occurs,
	 * @throws ServiceException        if an error occurs.
	 */
	@Override
	public void setAttribute(final SessionHandle sessionId, final Entity entity, final DbAttribute attribute) throws AuthenticationException, AuthorizationException, ServiceException
	{
		final ObjectIdentifier objId = entity.getId();
		if (attribute.getSystemType() != null && (attribute.getSystemType() == 18 || attribute.getSystemType() == 19 || attribute.getSystemType() == 25))
		{
			if (!services.getAuthorization().canManageObjectData(sessionId, objId))
				throw new AuthorizationException(REPO.ERR_CANNOT_WRITE.getMessage());    // these attributes need the manage object data permission
		}
		else
			checkWriteObject(sessionId, objId);

		if (attribute.getSystemType() != null)
		{
			if (attribute.getSystemType() == 3)
				throw new AuthorizationException(REPO.ERR_CANNOT_WRITE.getMessage());

			if (attribute.getSystemType() == 14)
			{
				CustomAttribute ca = caCache.get(attribute.getTechnicalType());
				if (ca == null || !ca.appliesTo(entity.getEntityType().getId()))
					throw new ServiceException(REPO.ERR_UDP_NOT_FOUND.getMessage());

				if (!services.getAuthorization().canEditCustomAttribute(sessionId, ca))
					throw new AuthorizationException(REPO.ERR_CANNOT_WRITE.getMessage());
			}
		}

		Transaction<Void> t = new Transaction<Void>()
		{
			@Override
			protected Void run(MIRConnection conn) throws AuthenticationException, AuthorizationException, ServiceException, ServiceException
			{
				if (attribute.getSystemType() != null)
				{
					if (attribute.getSystemType() == 18 || attribute.getSystemType() == 14 || attribute.getSystemType() == 19 || attribute.getSystemType() == 25 || attribute.getSystemType() == 22 || attribute.getSystemType() == 23)
					{
						if (attribute.isNullValue())
							ds.executeStatement(new RemoveSystemAttribute(objId, attribute.getSystemType(), attribute.getTechnicalType()));
						else
							ds.executeStatement(new SetSystemAttribute(objId, attribute.getSystemType(), attribute.getTechnicalType(), attribute.getValue()));
					}
					else if (attribute.getTechnicalType() != null)
						ds.executeStatement(new SetAttribute(objId, attribute.getTechnicalType(), attribute.getValue(), false));
					else
						ds.executeStatement(new SetAttribute(objId, attribute.getSystemType(), attribute.getValue(), true));

					if (attribute.getSystemType() == 1)
						ds.executeStatement(new SetObjectName(objId, attribute.getValue()));
				}
				else if (attribute.getTechnicalType() != null)
					ds.executeStatement(new SetAttribute(objId, attribute.getTechnicalType(), attribute.getValue(), false));

				updateLastModificationTime(getRepoObjectId(sessionId, objId));
				updateSearch(objId);

				return null;
			} // end run
		};  // end transaction

		ds.executeTransaction(t);

	} // end setAttribute

	/**
	 * Set content's attribute.
	 * An attribute with a null value is removed.
	 *
	 * @param sessionId the session ID,
	 * @param entityId the ID of the entity,
	 * @param contentHash the hash of the content,
	 * @param attribute the attribute data.
	 * @throws AuthenticationException if an error occurs,
	 * @throws AuthorizationException if an error occurs,
	 * @throws ServiceException if an error occurs.
	 */
	@Override
	public void setContentAttribute(final SessionHandle sessionId, final ObjectIdentifier entityId, final HashId contentHash, final DbAttribute attribute) throws AuthenticationException, AuthorizationException, ServiceException
	{
		checkWriteObject(sessionId, entityId);

		if (attribute.getSystemType() == null)
			throw new AuthorizationException(REPO.ERR_CANNOT_WRITE.getMessage());
		else if (attribute.getSystemType() != 18 && attribute.getSystemType() != 14 && attribute.getSystemType() != 19 && attribute.getSystemType() != 25 && attribute.getSystemType() != 22 && attribute.getSystemType() != 23)
			throw new AuthorizationException(REPO.ERR_CANNOT_WRITE.getMessage());

		Transaction<Void> t = new Transaction<Void>()
		{
			@Override
			protected Void run(MIRConnection conn) throws AuthenticationException, AuthorizationException, ServiceException, ServiceException
			{
				if (attribute.isNullValue())
					ds.executeStatement(new RemoveContentAttribute(entityId, contentHash, attribute.getSystemType(), attribute.getTechnicalType()));
				else
					ds.executeStatement(new SetContentAttribute(entityId, contentHash, attribute.getSystemType(), attribute.getTechnicalType(), attribute.getValue()));

				return null;
			} // end run
		};  // end transaction

		ds.executeTransaction(t);
	}

	/**
	 * Delete an entity.
	 *
	 * @param sessionId     the session ID,
	 * @param entityId        the ID of the object,
	 * @param stitchingTypes the stitching types.
	 * @throws AuthenticationException if an error occurs,
	 * @throws AuthorizationException  if an error occurs,
	 * @throws ServiceException        if an error occurs while deleting the object.
	 */
	@Override
	public ObjectIdentifier[] deleteEntity(final SessionHandle sessionId, final ObjectIdentifier entityId, final int[] stitchingTypes) throws AuthenticationException, AuthorizationException, ServiceException
	{
		checkWriteObject(sessionId, entityId);

		DeleteEntity statement = new DeleteEntity(sessionId.getUserId(), entityId, stitchingTypes);
		ds.executeStatement(statement);
		ObjectIdentifier[] results = statement.getResults();

		for (ObjectIdentifier id : results)
		{
			try
			{
				((SearchInternal) services.getSearch()).deleteObject(id);
			}
			catch (ServiceException e)
			{
				throw new ServiceException(e.getMessage(), e);
			}
		}
		updateLastModificationTime(sessionId, entityId);

		return results;
	}

	@Override
	public Collection<DeleteDependency> listBusinessEntityDeleteDependencies(SessionHandle sessionId, ObjectIdentifier entityId, int[] stitchingTypes) throws AuthenticationException, AuthorizationException, ServiceException
	{
		checkReadObject(sessionId, entityId);

		ListBusinessEntityDeleteDependencies statement = new ListBusinessEntityDeleteDependencies(entityId, stitchingTypes);
		ds.executeStatement(statement);

		return statement.getResults();
	}

	/**
	 * Merge an entity into the root model of a provided version of model.
	 *
	 * @param sessionId The session ID.
	 * @param entityId The entity ID to be merged,
	 * @param versionId The version ID to lookup the entity to be merged to.
	 * @throws AuthenticationException if an error occurs,
	 * @throws AuthorizationException  if an error occurs,
	 * @throws ServiceException        if an error occurs.
	 */
	@Override
	public void mergeEntity(SessionHandle sessionId, ObjectIdentifier entityId, ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
	{
		checkWriteObject(sessionId, entityId);
		ModelInfo entityModelInfo = getModelInfo(sessionId, entityId);
		if (entityModelInfo == null || entityModelInfo.getType() != 303)
			throw new ServiceException(REPO.ERR_CONTENT_TYPE.getMessage(entityModelInfo == null ? "null" : entityModelInfo.toString()));

		final ObjectIdentifier objId = entityId;
		final ObjectIdentifier modelId = getRootModelId(sessionId, versionId);

		Transaction<Void> t = new Transaction<Void>()
		{
			@Override
			protected Void run(MIRConnection conn) throws AuthenticationException, AuthorizationException, ServiceException, ServiceException
			{
				ds.executeStatement(new MergeEntity(objId, modelId));
				ds.executeStatement(new MergeAttributes(objId, modelId));
				ds.executeStatement(new MergeRelationships(objId, modelId));
				ds.executeStatement(new MergeDataPackagingLinks(objId, modelId));
				ds.executeStatement(new MergeLineageLinks(objId, modelId));
				ds.executeStatement(new AddObjectIdHash(new ObjectIdentifier(modelId.getModelId(), objId.getObjectId()),
					new HashId(HashId.HashType.OBJECT_ID, HashUtil.hash(objId.getObjectId()))));

				updateLastModificationTime(modelId);
				updateSearch(new ObjectIdentifier(modelId.getModelId(), objId.getObjectId()));
				return null;
			}
		};
		ds.executeTransaction(t);
	}

	@Override
	public ObjectIdentifier createConnection(final SessionHandle sessionId, final ObjectIdentifier modelId, final ObjectIdentifier connectedContent, final int storeType, final boolean source) throws AuthenticationException, AuthorizationException, ServiceException
	{
		try
		{
			final ContextModelInfo modelContextInfo = modelCache.getModel(modelId);
			Entity entity = getMirEntity(sessionId, connectedContent, null);

			String baseName = entity.getName();
			Set<String> usedNames = new HashSet<>();
			// Check if a connection to the same object and with the same direction already exists.
			Collection<Connection> connections = listConnections(sessionId, modelId);
			for (Connection connection : connections)
			{
				usedNames.add(connection.getName());
				if ((source && connection.isSource() || !source && !connection.isSource()) && connectedContent.equals(connection.getContentId()))
					throw new ServiceException("Connection already exists");
			}

			// Find an unused name
			int index = 1;
			String name = baseName;
			while (!usedNames.add(name))
				name = baseName + "_" + String.valueOf(index++);

			// Create a new connection object.
			DbEntity dbEntity = new DbEntity(name, new DbType(0, 4));
			DbAttribute[] attributes = new DbAttribute[] {new DbAttribute(new DbType(null, 1), 1, name),
					new DbAttribute(new DbType(null, 6), 2, String.valueOf(connectedContent.getObjectId())),
					new DbAttribute(new DbType(null, 9), 3, MIRStoreType.toString((byte) storeType)),
					new DbAttribute(new DbType(null, 10), 4, String.valueOf(source ? 0 : 1)) };

			DbRelationship[] relationships = new DbRelationship[] {new DbRelationship(new DbType(null, 1), 0, Byte.valueOf((byte) 7))};

			ObjectIdentifier connectionId = createEntity(sessionId, modelId, dbEntity, attributes, relationships);

			// Mark the content as connected.
			if (entity.getEntityType().getId() == 311)
			{
				// For this entity type the parent entity is marked as connected.
				Entity table = getParentMirEntity(sessionId, connectedContent);
				linkSystem(sessionId, modelContextInfo.getRootContentId(), table.getId(), (short) 1120);
			}
			else
			{
				linkSystem(sessionId, modelContextInfo.getRootContentId(), connectedContent, (short) 1120);
			}

			// Add the connection to all the configurations.
			Connection connection = getConnection(connectionId);
			ObjectIdentifier versionId = getVersionId(sessionId, modelContextInfo);
			Collection<ObjectIdentifier> configurationIds = listConfigurations(sessionId, versionId);
			for (ObjectIdentifier configId : configurationIds)
				((ConfigurationInternal) services.getConfiguration()).addConnection(sessionId, configId, connection);

			return connectionId;

		}
		catch (ServiceException e)
		{
			throw new ServiceException(e.getMessage(), e);
		}
	}

	@Override
	public void deleteConnection(final SessionHandle sessionId, final ObjectIdentifier connectionId, final boolean onlyUnconnected) throws AuthenticationException, AuthorizationException, ServiceException
	{
		// Find the connection and all other contents that are connected
		Collection<Connection> connections = listConnections(sessionId, connectionId);
		Set<ObjectIdentifier> otherConnected = new TreeSet<>();
		Connection thisConnection = null;
		for (Connection connection : connections)
			if (connection.getId().equals(connectionId))
				thisConnection = connection;
			else
				otherConnected.add(connection.getContentId());

		if (thisConnection == null || onlyUnconnected && thisConnection.isConnected())
			return;

		final ContextModelInfo modelContextInfo = modelCache.getModel(connectionId);
		deleteEntity(sessionId, connectionId, null);

		if (!otherConnected.contains(thisConnection.getContentId()))
		{
			// Mark the content as unconnected (if there is no more connections with the same connected content)
			unlinkInternal(sessionId, new ObjectDefinition(modelContextInfo.getRootContentId(), (short) 159),
					new ObjectDefinition(thisConnection.getContentId(), (short) 159),
					MIRMetaLink.getByAssociationType((short) 1120));
		}

		// Delete all possible stitchings of version links associated with the connection from all configurations
		ObjectIdentifier versionId = getVersionId(sessionId, modelContextInfo);
		Collection<ObjectIdentifier> stitchIds = new ArrayList<>();
		for (ObjectIdentifier otherModelId : modelCache.listVersions(thisConnection.getContentId()))
		{
			Collection<ObjectIdentifier> ids = services.getConnection().getStitchingIds(sessionId, versionId, otherModelId, null);
			stitchIds.addAll(ids);
		}
		Collection<ObjectIdentifier> configurationIds = listConfigurations(sessionId, versionId);
		for (ObjectIdentifier cId : configurationIds)
		{
			((ConfigurationInternal) services.getConfiguration()).deleteConnection(sessionId, cId, thisConnection);
			updateModelInfoRemoveStitchings(sessionId, cId, stitchIds);
		}

		deleteInternal(sessionId, false, stitchIds);
	}

	private Connection getConnection(ObjectIdentifier connectionId) throws AuthenticationException, AuthorizationException, ServiceException
	{
		GetConnection statement = new GetConnection(connectionId);
		ds.executeStatement(statement);
		return statement.getResult();
	}

	@Override
	public Collection<Connection> listConnections(final SessionHandle sessionId, final ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException
	{
		ListConnections statement = new ListConnections(getRootModelId(sessionId, modelId));
		ds.executeStatement(statement);
		return statement.getResults();
	}

	@Override
	public ObjectIdentifier getConnectionFeature(SessionHandle sessionId, ObjectIdentifier connectionId, HashId featureHash) throws AuthenticationException, AuthorizationException, ServiceException
	{
		GetConnectionFeature statement = new GetConnectionFeature(connectionId, featureHash);
		ds.executeStatement(statement);
		return statement.getResult();
	}

	@Override
	public ObjectIdentifier createConnectionClassifier(SessionHandle sessionId, ObjectIdentifier modelId, final ObjectIdentifier connectionId, String feature, final HashId classifierHash) throws AuthenticationException, AuthorizationException, ServiceException
	{
		return createConnectionObject(sessionId, modelId, connectionId, feature, 1, classifierHash);
	}

	@Override
	public ObjectIdentifier createConnectionFeature(SessionHandle sessionId, ObjectIdentifier modelId, final ObjectIdentifier connectionId, String feature, final HashId featureHash) throws AuthenticationException, AuthorizationException, ServiceException
	{
		return createConnectionObject(sessionId, modelId, connectionId, feature, 2, featureHash);
	}

	public ObjectIdentifier createConnectionObject(SessionHandle sessionId, ObjectIdentifier modelId, final ObjectIdentifier connectionId, String name, int entityType, final HashId featureHash) throws AuthenticationException, AuthorizationException, ServiceException
	{
		try
		{
			ContextModelInfo modelContextInfo = modelCache.getModel(connectionId);

			Connection connection = getConnection(connectionId);
			if (connection == null)
				throw new ServiceException(REPO.ERR_INVALID_OBJECT.getMessage(connectionId.toString()));

			// Create a new connection object.
			DbEntity dbEntity = new DbEntity(name, new DbType(0, entityType));
			DbAttribute[] attributes = new DbAttribute[] {new DbAttribute(new DbType(null, 1), 1, name),
					new DbAttribute(new DbType(null, 6), 2, featureHash.serialize())};
			DbRelationship[] relationships = new DbRelationship[] {new DbRelationship(new DbType(null, 1), 0, null)};

			ObjectIdentifier newObjectId = createEntity(sessionId, modelId, dbEntity, attributes, relationships);

			int flags = "*".equals(name) ? 256 : 0;
			DbRelationship[] newRelationships = new DbRelationship[] {new DbRelationship(new DbType(null, 0), 0, Byte.valueOf((byte) 7), flags)};
			linkEntities(sessionId, connectionId, newRelationships, newObjectId);

			// find the matching entities in all versions of the connected model
			for (ObjectIdentifier otherModelId : modelCache.listVersions(connection.getContentId()))
			{
				Entity relatedEntity = ((RepositoryInternal) services.getRepository()).getEntityByHash(sessionId, otherModelId, featureHash);
				if (relatedEntity != null)
				{
					Collection<ObjectIdentifier> otherEntityIds = new ArrayList<>();

					// For features, use the entities mapped through data packaging links.
					if (modelCache.getModel(otherModelId).getType() != 303 && entityType == 2 && relatedEntity.getEntityType().getSystemType() == 1)
					{
						Entity[] mappedEntities = services.getRepository().listDataPackagingEntities(sessionId, relatedEntity.getId(), new int[] {7}, new int[] {2}, null);
						for (Entity entity : mappedEntities)
							otherEntityIds.add(entity.getId());
					}
					else
						otherEntityIds.add(relatedEntity.getId());

					Collection<ObjectIdentifier> stitchingIds = services.getConnection().getStitchingIds(sessionId, modelContextInfo, otherModelId, null);
					for (ObjectIdentifier stitchId : stitchingIds)
						for (ObjectIdentifier otherId : otherEntityIds)
						{
							if (connection.isSource())
								((ConnectionInternal) services.getConnection()).addToLineageCache(sessionId, stitchId, otherId, newObjectId, (byte) 6);
							else
								((ConnectionInternal) services.getConnection()).addToLineageCache(sessionId, stitchId, newObjectId, otherId, (byte) 5);
						}
				}
			}

			return newObjectId;
		}
		catch (ServiceException e)
		{
			throw new ServiceException(e.getMessage(), e);
		}
	}

	/**
	 * Return the subset from the supplied set of MIR relationships that refer to viewable entities.
	 * @param sessionId The session ID.
	 * @param relationshipCollection The set of MIR relationships to filter.
	 * @return the filtered set of MIR relationships.
	 * @throws AuthenticationException if an error occurs while verifying the read permission for the objects related to the supplied relationships.
	 * @throws AuthorizationException if an error occurs while verifying the read permission for the objects related to the supplied relationships.
	 * @throws ServiceException if an error occurs while verifying the read permission for the objects related to the supplied relationships.
	 */
	private Relationship[] filterRelationships(SessionHandle sessionId, Collection<Relationship> relationshipCollection) throws AuthenticationException, AuthorizationException, ServiceException
	{
		ArrayList<Relationship> filteredRelationships = new ArrayList<Relationship>();

		if (!relationshipCollection.isEmpty())
		{
			// Collect the entities referenced from the supplied MIR relationships:
			Collection<ObjectIdentifier> references = new TreeSet<ObjectIdentifier>();
			for (Relationship relationship : relationshipCollection)
				references.add(getRepoObjectId(sessionId, relationship.getEntity().getId()));

			// Compute the set of the viewable entity IDs:
			Collection<ObjectIdentifier> allowed = new TreeSet<ObjectIdentifier>();
			Iterator<ObjectIdentifier> allowedIterator = filterViewableObjects(sessionId, references).iterator();
			while (allowedIterator.hasNext())
			{
				ObjectIdentifier reference = allowedIterator.next();
				allowed.add(reference);
			}

			// Filter the set of the supplied MIR relationships with the set of viewable object IDs.
			for (Relationship relationship : relationshipCollection)
			{
				ObjectIdentifier reference = getRepoObjectId(sessionId, relationship.getEntity().getId());
				if (allowed.contains(reference))
					filteredRelationships.add(relationship);
			}
		}

		return filteredRelationships.toArray(new Relationship[filteredRelationships.size()]);
	}

	/**
	 * Return the subset from the supplied collection of entities that is visible to the caller.
	 * @param sessionId The session ID.
	 * @param entityCollection The set of entity IDs.
	 * @return the subset of the supplied entity IDs that is visible to the caller.
	 * @throws AuthorizationException If a permission function returned this.
	 * @throws AuthenticationException If a permission function returned this.
	 */
	private Collection<ObjectIdentifier> filterViewableObjects(SessionHandle sessionId, Collection<ObjectIdentifier> entityCollection) throws AuthorizationException, AuthenticationException
	{
		TreeSet<ObjectIdentifier> filtered = new TreeSet<ObjectIdentifier>();

		if (!entityCollection.isEmpty())
		{
			if (services.getAuthorization().canViewObjects(sessionId, entityCollection.toArray(new ObjectIdentifier[entityCollection.size()])))
				filtered.addAll(entityCollection);
			else
			{
				// Test the permission for each object individually:
				Iterator<ObjectIdentifier> entityIterator = entityCollection.iterator();
				while (entityIterator.hasNext())
				{
					ObjectIdentifier entityId = entityIterator.next();
					if (services.getAuthorization().canViewObject(sessionId, entityId))
						filtered.add(entityId);
				}
			}
		}

		return filtered;
	}
}
