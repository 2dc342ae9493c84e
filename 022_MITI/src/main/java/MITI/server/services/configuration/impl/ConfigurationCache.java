/*
 * Keeps an in-memory view of one configuration version: its contents as ConfigItem objects and the
 * links between them as ConfigurationConnection objects, both mirrored against repository entities
 * and against database statements run through the data source. Callers construct the cache and
 * then call loadCache, which loads contents before connections because connection setup looks up
 * client and supplier items in the items map. Changes such as adding or deleting contents, setting
 * stores and replacing versions write repository entities and model-info entries, mostly inside
 * Transaction objects run by the data source, and then update the two maps so later lookups see
 * the change. Stitchings between connections and supplier contents are found or created by
 * stitchToConnections, stitchConnections, setStoreInfoInternal and stitchInternalConnection.
 * Version replacement first records connection state in ConnectionInfo snapshots and rebuilds it
 * once the items have moved to their new versions.
 */
package MITI.server.services.configuration.impl;

import MITI.MIRException;
import MITI.messages.MIRConfigurationImpl.MIRCNFG;
import MITI.sdk.MIRConnectionUsageType;
import MITI.sdk.MIRStoreType;
import MITI.sdk.MIR_Object;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;
import MITI.server.services.configuration.AnotherVersionExistsException;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.configuration.ConfigObject;
import MITI.server.services.configuration.ConfigurationConstants;
import MITI.server.services.configuration.ConnectedConfigContent;
import MITI.server.services.configuration.ConnectionPackage;
import MITI.server.services.configuration.ConnectionType;
import MITI.server.services.configuration.EmptyVersionException;
import MITI.server.services.configuration.IncompatibleStitchingException;
import MITI.server.services.configuration.InvalidConfigContent;
import MITI.server.services.configuration.LightWeightContentException;
import MITI.server.services.configuration.MultiModelAndModelConflictException;
import MITI.server.services.configuration.SearchNotReadyException;
import MITI.server.services.configuration.ValidationLevel;
import MITI.server.services.configuration.VersionAlreadyExistsException;
import MITI.server.services.configuration.diagram.ArchitectureDiagram;
import MITI.server.services.configuration.diagram.DiagramConfigItem;
import MITI.server.services.configuration.diagram.DiagramEdge;
import MITI.server.services.configuration.impl.database.statement.GetClientConfigStitchings;
import MITI.server.services.configuration.impl.database.statement.GetClientMmStitchings;
import MITI.server.services.configuration.impl.database.statement.GetStitchings;
import MITI.server.services.configuration.impl.database.statement.GetSupplierConfigStitchings;
import MITI.server.services.configuration.impl.database.statement.GetSupplierMmStitchings;
import MITI.server.services.configuration.impl.database.statement.ListConfigurationConnections;
import MITI.server.services.configuration.impl.database.statement.ListConfigurationContents;
import MITI.server.services.configuration.impl.database.statement.ListConnectionModels;
import MITI.server.services.configuration.impl.diagram.serialization.DiagramDeserializer;
import MITI.server.services.connection.DefaultMatchType;
import MITI.server.services.connection.Stitching;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.contents.ContentType;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.Tuple;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigurationCache {

	/**
	 * Source of the repository, search, lineage, connection and semantic mapping services used
	 * throughout the class.
	 */
	private Services services = null;
	/**
	 * Set to true by loadCache only after both contents and connections have loaded; it is read
	 * through the synchronized isInitialized.
	 */
	private boolean init = false;
	/**
	 * Executes the listing and stitching statements and the transactions built in this class.
	 */
	private ConfigurationDataSource ds = null;
	/**
	 * Its object id is compared with the model id of item keys so that loops visit only one kind
	 * of entry in the items map.
	 */
	private ObjectIdentifier configVersionId = null;

	/**
	 * Each ConfigItem is stored three times, under its configuration content id, its version id
	 * and its external content id, so any of these ids finds it; loops that should see each item
	 * once filter entries by key model id.
	 */
	final ConcurrentHashMap<ObjectIdentifier, ConfigItem> items = new ConcurrentHashMap<ObjectIdentifier, ConfigItem>();
	/**
	 * Connections keyed by connection id. Lookups by client item or by name scan all values, and
	 * because this is a concurrent map, removeConnectionsOfItem can remove entries while it
	 * iterates.
	 */
	final ConcurrentHashMap<ObjectIdentifier, ConfigurationConnection> connections = new ConcurrentHashMap<ObjectIdentifier, ConfigurationConnection>();
	/**
	 * Single worker thread for autoUpdate, so at most one update task runs at a time.
	 */
	private SimpleThreadPool update = new SimpleThreadPool("AutoUpdate", 1);

	/**
	 * Creates the cache for a configuration version. The contents are not
	 * loaded here.
	 * 
	 * @param sessionId
	 * @param configVersionId
	 * @param services
	 * @param ds
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException if the version is not a configuration version
	 */
	public ConfigurationCache(SessionHandle sessionId, ObjectIdentifier configVersionId, Services services,
			ConfigurationDataSource ds) throws AuthenticationException, AuthorizationException, ServiceException {
		this.services = services;
		this.ds = ds;
		ModelInfo modelInfo = services.getRepository().getModelInfo(sessionId, configVersionId);
		// Only a version whose model info reports type 302 is accepted; a missing model info is
		// rejected in the same way.
		if (modelInfo != null && modelInfo.getType() == 302) {
			this.configVersionId = configVersionId;
		} else {
			throw new ServiceException("Not a configuration version.");
		}
	}

	/**
	 * Loads the In-Memory Cache.
	 * 
	 * @param sessionId
	 * @throws ServiceException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	protected void loadCache(SessionHandle sessionId) throws ServiceException, AuthenticationException,
			AuthorizationException {
		// Contents must be loaded first, because loadConnections looks up client and supplier
		// items in items and fails when a supplier is missing.
		loadContents(sessionId);
		loadConnections(sessionId);
		// The flag is set only after both loads have succeeded; an exception in either one leaves
		// it false.
		init = true;
	}

	/**
	 * Returns whether the cache has been loaded.
	 */
	public synchronized boolean isInitialized() {
		return init;
	}

	/**
	 * Loads the content objects of a configuration. Content objects keep
	 * reference to the actual version and we need a stored references without
	 * relying on the content's current version.
	 * 
	 * @throws ServiceException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	public void loadContents(SessionHandle sessionId) throws ServiceException, AuthenticationException,
			AuthorizationException {
		// Lists the stored content records of this configuration version; each result carries its
		// configuration content, version and external content ids.
		ListConfigurationContents contents = new ListConfigurationContents(services.getRepository(), configVersionId);
		ds.executeStatement(contents);
		for (ConfigItem item : contents.getResults()) {
			// All three ids are required because addContent registers the item under each of them.
			// A single incomplete record aborts the whole load, possibly after earlier items have
			// already been added.
			if (item != null && item.getVersionId() != null && item.getConfigContentId() != null
					&& item.getExternalContentId() != null) {
				// The content type is resolved from the repository before registration, because
				// the compatibility checks and connection setup later branch on it.
				item.setContentType(sessionId);
				addContent(item);
			} else {
				throw new ServiceException("Content " + configVersionId.toString() + " is invalid.");
			}
		}
	}

	/**
	 * Schedules an update of all version links to their default versions
	 * if the configuration is not read-only and its auto update setting is
	 * enabled.
	 * 
	 * @param sessionId
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public void autoUpdate(final SessionHandle sessionId) throws AuthenticationException, AuthorizationException,
			ServiceException {
		// A task is submitted only when none is waiting. A running task does not block a new
		// submit, so at most one task waits behind a running one.
		if (update.getQueue().isEmpty()) {
			update.submit(new SimpleTask() {
				protected Boolean internalCall() throws Exception {
					// The task does nothing when the configuration is read-only or when its MIR
					// attribute 341 is false.
					if (!services.getRepository().isVersionReadOnly(sessionId, configVersionId)
							&& services.getRepository().getMirAttribute(sessionId, configVersionId, 341).toBoolean()) {
						boolean versionsChanged = updateVersions(sessionId);
						if (versionsChanged) {
							// Stitchings are rebuilt only when updateVersions actually replaced at
							// least one version.
							updateStitchings(sessionId);
						}
						// The worker sleeps 300000 ms (five minutes) after an update while holding
						// the single thread, so a task submitted in the meantime waits at least
						// that long.
						Thread.sleep(300000);
					}
					return true;
				}
			});
		}
	}

	/**
	 * Adds the content to the in-memory cache.
	 * @param item
	 */
	private void addContent(ConfigItem item) {
		// The same item object is stored under three ids; removeContent must remove the same three
		// keys so that no stale key keeps the item reachable.
		items.put(item.getConfigContentId(), item);
		items.put(item.getVersionId(), item);
		items.put(item.getExternalContentId(), item);
	}

	/**
	 * Removes all keys that map to the content from the in-memory cache.
	 * @param item
	 */
	private void removeContent(ConfigItem item) {
		// Connections of the item are not touched here; callers remove them separately with
		// removeConnectionsOfItem.
		items.remove(item.getConfigContentId());
		items.remove(item.getVersionId());
		items.remove(item.getExternalContentId());
	}
	
	/**
	 * Loads all connections of this configuration. Stitching information is 
	 * not loaded until a stitching object is actually requested.
	 * 
	 * @throws ServiceException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	private void loadConnections(final SessionHandle sessionId) throws ServiceException, AuthenticationException,
			AuthorizationException {
		// The local variable shadows the connections field; the statement lists the stored
		// connection records of this configuration version.
		ListConfigurationConnections connections = new ListConfigurationConnections(services.getRepository(),
				configVersionId);
		ds.executeStatement(connections);
		List<ConfigurationConnection> list = connections.getResults();
		// Collects the root model ids of multi-model clients; the TreeSet drops duplicates when
		// several connections share one client.
		Set<ObjectIdentifier> mm = new TreeSet<ObjectIdentifier>();
		for (ConfigurationConnection connection : list) {
			// The connection id and the client content id are required for the map key and for the
			// client lookup; the supplier may be null for an unconnected connection.
			if (connection != null && connection.getConnectionId() != null
					&& connection.getClientConfigContentId() != null) {
				addConnection(connection);
				ConfigItem client = items.get(connection.getClientConfigContentId());
				if (client != null && ContentType.isMultiModel(client.getContentType())) {
					try {
						// The root model id of the multi-model version is what the
						// ListConnectionModels query below expects.
						mm.add(services.getRepository().getRootModelId(sessionId, client.getVersionId()));
					} catch (ServiceException e) {
						// ignore: if multi-model does not represent a model,
						// this indicates only that the configuration is not
						// valid
					}
				}
			} else {
				throw new ServiceException("Connection " + configVersionId.toString() + " is invalid.");
			}
		}

		// One query covers all collected multi-model roots. Each result names a connection and
		// supplies its multi-object id and its connection model id.
		if (mm.size() > 0) {
			ListConnectionModels statement = new ListConnectionModels(mm.toArray(new ObjectIdentifier[mm
					.size()]));
			ds.executeStatement(statement);
			for (MMConnectionInfo info : statement.getResults()) {
				// The multi-model item is looked up by a root-model id built from the result's
				// multi-model id, and the connection is matched to it by name.
				ConfigItem mci = items.get(new ObjectIdentifier(Repository.ROOT.getModelId(), info
						.getMultiModelId()));
				if (mci != null) {
					ConfigurationConnection cc = getConnectionOfItem(mci, info.getName());
					if (cc != null) {
						cc.setModelConnectionId(info.getMultiObjectId());
						// The connection model id is formed from the returned id with second
						// component 1, as in createConnections and updateConfigurationConnections.
						cc.setConnectionModelId(new ObjectIdentifier(info.getConnectionModelId(), 1));
					}
				}
			}
		}
		
		// This third pass runs after all items and connections are known, because the connection
		// type depends on both the client and the supplier item and the store info is copied from
		// the supplier item.
		for (ConfigurationConnection connection : list) {
			connection.setConnectionType(sessionId, items.get(connection.getClientConfigContentId()),
					connection.getSupplierConfigContentId() != null ? items.get(connection.getSupplierConfigContentId()) : null);
			if (connection.getSupplierConfigContentId() != null) {
				ConfigItem item = items.get(connection.getSupplierConfigContentId());
				if (item != null) {
					connection.setStoreInfo(item);
				} else {
					// A stored supplier link to a content that is not in the cache makes the whole
					// load fail.
					throw new ServiceException("Connection's supplier model does not exist in this configuration.");
				}
			}
		}
	}

	/**
	 * Adds the connection to the in-memory cache.
	 * 
	 * @param connection
	 */
	private void addConnection(ConfigurationConnection connection) {
		connections.put(connection.getConnectionId(), connection);
	}

	/**
	 * Removes the connection from the in-memory cache.
	 * 
	 * @param connection
	 */
	void removeConnection(ConfigurationConnection connection) {
		connections.remove(connection.getConnectionId());
	}

	/**
	 * Returns all connections where the specified item is a client.
	 * 
	 * @param item
	 * @return
	 */
	Collection<ConfigurationConnection> getConnectionsOfItem(ConfigItem item) {
		// Linear scan over all connections, so callers that loop over every item pay items times
		// connections.
		Collection<ConfigurationConnection> list = new ArrayList<ConfigurationConnection>();
		for (ConfigurationConnection c : connections.values()) {
			if (c.getClientConfigContentId().equals(item.getConfigContentId())) {
				list.add(c);
			}
		}
		return list;
	}

	/**
	 * Finds the connection by name.
	 * @param item
	 * @param name
	 * @return
	 */
	ConfigurationConnection getConnectionOfItem(ConfigItem item, String name) {
		// Matching is by exact, case-sensitive name; if two connections of one client share a
		// name, whichever the map iteration reaches first is returned.
		for (ConfigurationConnection c : connections.values()) {
			if (c.getClientConfigContentId().equals(item.getConfigContentId()) && c.getName().equals(name)) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Removes all connections where this item is the client.
	 * 
	 * @param item
	 */
	void removeConnectionsOfItem(ConfigItem item) {
		// Removing inside the loop is allowed because ConcurrentHashMap iterators do not throw on
		// concurrent modification.
		for (ConfigurationConnection c : connections.values()) {
			if (c.getClientConfigContentId().equals(item.getConfigContentId())) {
				removeConnection(c);
			}
		}
	}

	/**
	 * Renames an object that is not a content of the configuration when a
	 * single name attribute is given.
	 * 
	 * @param sessionId
	 * @param id
	 * @param values
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public void set(SessionHandle sessionId, ObjectIdentifier id, AttributeValue[] values)
			throws AuthenticationException, AuthorizationException, ServiceException {

		// Handles only the rename of an object that is not a cached item, given as exactly one
		// attribute value of type 174; every other call, including a rename of a content, does
		// nothing.
		if (id != null && items.get(id) == null && values != null && values.length == 1 && values[0].getType() == 174) {
			// The read-only check applies only when a rename is actually carried out.
			checkArchivedVersion(sessionId);
			String name = values[0].getValue();
			// check for same folder names
			Entity technicalParent = services.getRepository().getParentTechnicalEntity(sessionId, id);
			// Siblings under the same technical parent are checked: only a folder sibling
			// (FOLDER_ID) with the same name, compared ignoring case, blocks the rename, and the
			// object itself is excluded.
			if (technicalParent != null) {
				Relationship[] rels = services.getRepository().listTechnicalRelationships(sessionId,
						technicalParent.getId(), null);
				if (rels != null) {
					for (Relationship r : rels) {
						Entity e = r.getEntity();
						if (!e.getId().equals(id) && e.getEntityType().getId() == ConfigurationConstants.FOLDER_ID)
							if (e.getName().equalsIgnoreCase(name))
								throw new IllegalNameException("There already exists an object by that name");
					}
				}
			}
			// A bare Entity carrying only the id is enough to address the object; the new name is
			// written as its NAME attribute.
			Entity objectToChange = new Entity();
			objectToChange.setId(id);
			((RepositoryInternal) services.getRepository()).setAttribute(sessionId, objectToChange, new DbAttribute(
					ConfigurationConstants.NAME, 0, name));
		}
	}

	/**
	 * Marking as ignored moves the connection to IGNORED. Unmarking only turns IGNORED back into
	 * EXTERNAL, so an INTERNAL or EXTERNAL connection stays as it is. An unknown id raises
	 * ServiceException.
	 */
	public void setIgnoreConnection(final SessionHandle sessionId, ObjectIdentifier id, final boolean ignored)
			throws ServiceException, AuthenticationException, AuthorizationException {

		final ConfigurationConnection connection = connections.get(id);
		if (connection == null)
			throw new ServiceException("Invalid parameters. Connection model does not exist in this configuration.");

		if (ignored) {
			setInternalConnectionType(sessionId, id, ConnectionInternalType.IGNORED);
		} else {
			if (connection.getConnectionInternalType() == ConnectionInternalType.IGNORED) {
				// an ignored connection becomes external again
				setInternalConnectionType(sessionId, id, ConnectionInternalType.EXTERNAL);
			}
		}
	}

	/**
	 * The new type is stored both in memory and as the ordinal string of the CONNECTION_TYPE
	 * attribute, so the declaration order of ConnectionInternalType determines what stored values
	 * mean.
	 */
	public void setInternalConnectionType(final SessionHandle sessionId, final ObjectIdentifier connectionId,
			final ConnectionInternalType newConnectionType) throws ServiceException, AuthenticationException,
			AuthorizationException {

		ConfigurationConnection connection = connections.get(connectionId);
		if (connection == null)
			throw new ServiceException("Invalid parameters. Connection model does not exist in this configuration.");

		final ConnectionInternalType currentConnectionType = connection.getConnectionInternalType();

		// Setting the type a connection already has returns early, so no attribute is written and
		// no store link is removed.
		if (newConnectionType == currentConnectionType)
			return; // no change needs to happen

		connection.setConnectionInternalType(newConnectionType);
		connection.set(sessionId, ConfigurationConstants.CONNECTION_TYPE, String.valueOf(newConnectionType.ordinal()));

		// ignored connections lose their store link
		if (newConnectionType == ConnectionInternalType.IGNORED) {
			try {
				// An SQLException from removing the link is wrapped, so callers only see
				// ServiceException.
				deleteConnectionStoreLink(sessionId, connection);
			} catch (SQLException e) {
				throw new ServiceException(e.getMessage(), e);
			}
		}
	}

	/**
	 * Creates a folder entity under parentId with NAME and DESCRIPTION attributes and an
	 * aggregation link to the parent. Creation is refused when a child whose system type is not 6
	 * has exactly the same name; this comparison is case-sensitive, unlike the one in set.
	 */
	public ObjectIdentifier createFolder(SessionHandle sessionId, String name, ObjectIdentifier parentId,
			AttributeValue[] values) throws AuthenticationException, AuthorizationException, ServiceException {
		checkArchivedVersion(sessionId);
		Relationship[] rels = services.getRepository().listTechnicalRelationships(sessionId, parentId, null);
		if (rels != null) {
			for (Relationship r : rels) {
				Entity e = r.getEntity();
				if (e.getEntityType().getSystemType() != 6 && e.getName().equals(name)) {
					throw new IllegalNameException("There already exists an object by that name");
				}
			}
		}

		DbEntity configurationFolder = new DbEntity(name, ConfigurationConstants.FOLDER);
		// The description is empty by default; the first value of attribute type 65 replaces it.
		String description = "";
		if (values != null) {
			for (AttributeValue val : values) {
				if (val.getType() == 65) {
					description = val.getValue();
					break;
				}
			}
		}

		DbAttribute[] configurationFolderAttrs = { new DbAttribute(ConfigurationConstants.NAME, 0, name),
				new DbAttribute(ConfigurationConstants.DESCRIPTION, 1, description) };

		DbRelationship[] configurationRelationshipAgg = { new DbRelationship(
				ConfigurationConstants.AGGREGATION, 0, null), };
		return ((RepositoryInternal) services.getRepository()).createEntity(sessionId, parentId, configurationFolder,
				configurationFolderAttrs, configurationRelationshipAgg);
	}

	/**
	 * Throws when the configuration version is read-only. If the check itself fails on
	 * authentication or authorization, that is also turned into a ServiceException, so the change
	 * is refused whenever read-only status cannot be determined.
	 */
	private void checkArchivedVersion(SessionHandle sessionId) throws ServiceException {
		try {
			if (services.getRepository().isVersionReadOnly(sessionId, configVersionId)) {
				throw new ServiceException("Version is archived and thus cannot be changed.");
			}
		} catch (AuthenticationException | AuthorizationException e) {
			throw new ServiceException("Cannot check the read-only setting of the configuration.");
		}
	}

	/**
	 * Raises a specific exception for the first rule that fails, checked in this order: the
	 * content has entity type 168, the same version is already cached, another version of the same
	 * content is cached, a parent multi-model or child model conflicts, and finally the search
	 * index is not ready.
	 */
	private void checkCreateFolderContent(SessionHandle sessionId, ObjectIdentifier clientVersionId,
			ObjectIdentifier clientContentId, ObjectIdentifier mmVersionId, ObjectIdentifier mmContentId)
			throws ServiceException, AuthenticationException, AuthorizationException {

		Entity clientContent = services.getRepository().getMirEntity(sessionId, clientContentId, null);

		if (clientContent.getEntityType().getId() == 168) {
			throw new ServiceException("Cannot add a configuration");
		} else if (items.get(clientVersionId) != null) {
			throw new VersionAlreadyExistsException("Version exists already." + clientVersionId.toString());
		} else if (items.get(clientContent.getId()) != null) {
			throw new AnotherVersionExistsException("Another version of the content exists already."
					+ clientContent.getName());
		} else if (mmVersionId != null) {
			// For a model taken from a multi-model, the conflict is the multi-model version itself
			// being cached. For a plain content, the else branch looks for any cached item whose
			// multi-model belongs to this content.
			if (items.get(mmVersionId) != null)
				throw new MultiModelAndModelConflictException(
						"A version of the parent multi-model content exists already [" + clientContent.getName()
								+ "]. You cannot mix and match multi models and its children in the same configuaration.");
		} else {
			if (getItemByMMContent(sessionId, clientContent.getId()) != null) {
				throw new MultiModelAndModelConflictException(
						"A version of the child model ["
								+ clientContent.getName()
								+ "] exists already. You cannot mix and match multi models and its children in the same configuaration.");
			}
		}

		// model types other than 401, 402 and 403 need a finished search index
		ModelInfo modelInfo = services.getRepository().getModelInfo(sessionId, clientVersionId);
		// A missing model info skips the search check, and model types 401, 402 and 403 never wait
		// for the index.
		if (modelInfo != null && modelInfo.getType() != 401 && modelInfo.getType() != 402 && modelInfo.getType() != 403) {
			if (!services.getSearch().isSearchReady(sessionId, clientVersionId))
				throw new SearchNotReadyException("Building search index of model [" + clientContent.getName()
						+ "] is not finished. Please wait until it completes.");
		}
	}

	/**
	 * Adds a repository version as a new content of this configuration and returns its item. With
	 * addMappings, semantic mapping versions that use a new store-model or type-303 item are also
	 * added when all of their models are present.
	 */
	public ConfigContent createFolderContent(final SessionHandle sessionId, ObjectIdentifier clientVersionId,
			ObjectIdentifier parentFolderId, boolean addMappings) throws ServiceException, AuthenticationException, AuthorizationException {
		checkArchivedVersion(sessionId);
		
		// A null folder means the configuration's root model, so the content is placed at the top
		// level.
		if (parentFolderId == null) {
			parentFolderId = services.getRepository().getRootModelId(sessionId, configVersionId);
		}

		final ObjectIdentifier parentId = parentFolderId;
		// An id outside the root model points into a multi-model. In that case versionId becomes
		// the version it represents, mmVersionId the multi-model version holding it, and
		// mmContentId the content of that multi-model.
		final boolean isVersionOfMM = clientVersionId.getModelId() != Repository.ROOT.getModelId();
		final ObjectIdentifier versionId = isVersionOfMM ? services.getRepository().getRepresentedVersion(
				sessionId, clientVersionId) : clientVersionId;

		final ObjectIdentifier mmVersionId = isVersionOfMM ? services.getRepository().getVersionId(sessionId,
				clientVersionId) : null;
		final ObjectIdentifier mmContentId = mmVersionId != null ? services.getRepository().getContentId(sessionId,
				mmVersionId) : null;

		// The client content is the parent of the version, loaded with attribute 207, which
		// createContent later stores as the native type.
		final Entity clientContent = services.getRepository().getParentMirEntity(sessionId, versionId,
				new AttributeType[] { new AttributeType(207) });

		// The checks run once here without a lock so that the call fails early, and again inside
		// createFolderContentInternal under the cache lock.
		try {
			// this just checks errors
			checkCreateFolderContent(sessionId, versionId, clientContent.getId(), mmVersionId, mmContentId);
		} catch (final VersionAlreadyExistsException e) {
			// for contents of type 212, the existing item is returned
			if (clientContent.getEntityType().getId() == 212) {
				// Adding a content of entity type 212 that is already present counts as success
				// and returns the cached item; any other duplicate rethrows the exception.
				final ConfigItem item = items.get(versionId);
				if (item != null) return item;
			} 
			throw e;
		}

		// The repository writes made by createFolderContentInternal run inside a Transaction
		// executed by the data source.
		Transaction<ConfigItem> transaction = new Transaction<ConfigItem>() {

			@Override
			protected ConfigItem run(MIRConnection conn) throws SQLException, AuthenticationException,
					AuthorizationException, ServiceException {
				// in a transaction, this will create the items in the cache
				return createFolderContentInternal(sessionId, clientContent, parentId, versionId,
						mmVersionId, mmContentId);

			}

		};

		// The transaction returns the new item, and a null result is passed on as null.
		ConfigItem ci = (ConfigItem) ds.executeTransaction(transaction);
		if (ci != null) {
			// Mappings are added only after the transaction has returned, in separate
			// createFolderContent calls.
			if (addMappings && (ContentType.isStoreModel(ci.getContentType()) || ci.getContentType() == 303)) {
				addSemanticMappings(sessionId, parentId, ci);
			}
			return ci;
		}
		return null;
	}

	/**
	 * Adds the semantic mapping versions that use the version of the given
	 * item if all of their model versions are already part of the
	 * configuration.
	 * @param sessionId
	 * @param parentId
	 * @param ci
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws MultiModelAndModelConflictException
	 * @throws AnotherVersionExistsException
	 * @throws ServiceException
	 */
	private void addSemanticMappings(SessionHandle sessionId, ObjectIdentifier parentId, ConfigItem ci) 
			throws AuthenticationException, AuthorizationException, MultiModelAndModelConflictException, AnotherVersionExistsException, ServiceException {
		// The raw casts adapt the untyped collection returned by the semantic mapping service.
		for (ObjectIdentifier mappingModelVersionId : (Collection<ObjectIdentifier>) (Collection) services
				.getSemanticMapping().getSemanticMappingVersions(sessionId, ci.getVersionId())) {
			Entity mm = services.getRepository().getParentMirEntity(sessionId, mappingModelVersionId, new AttributeType[0]);
			// Only parents of entity type 212 that are not yet cached are considered; the lookup
			// uses a new identifier built from the version id.
			if (mm.getEntityType().getId() == 212 && items.get(new ObjectIdentifier(mappingModelVersionId)) == null) {
				MappingDesignModelVersion[] mdm = services.getSemanticMapping().getModelVersions(
						sessionId, mappingModelVersionId, null);
				boolean modelsLoaded = true;
				// The mapping is added only if every model version it uses is already an item; a
				// single missing model skips it.
				for (MappingDesignModelVersion m : mdm) {
					if (items.get(m.getModelVersionId()) == null) {
						modelsLoaded = false;
						break;
					}
				}
				// add the mapping, it will create the stitchings
				if (modelsLoaded) {
					try {
						// addMappings is false, so the nested call does not look for further
						// mappings.
						createFolderContent(sessionId, mappingModelVersionId, parentId, false);
							
					} catch (AnotherVersionExistsException e) {
						// ignore
					}
				}
			}
		}

	}

	/**
	 * Runs after a new item and its connections have been created. First, open connections of
	 * other items are pointed at the new item; then the new item's own connections are pointed at
	 * existing items. An incompatible stitching in either step is ignored, so the item is still
	 * added.
	 */
	private void linkModels(SessionHandle sessionId, ConfigItem item) throws AuthenticationException, AuthorizationException, AnotherVersionExistsException, ServiceException {
		try {
			stitchToConnections(sessionId, item);
		} catch (IncompatibleStitchingException e) {
			// ignore
		}
		
		// The second step is skipped for an item without connections of its own.
		if (!getConnectionsOfItem(item).isEmpty()) {
			try {
				// stitch the connections of the new item to the items
				// already in the configuration
				stitchConnections(sessionId, item);
			} catch (IncompatibleStitchingException e) {
				// ignore
			}
		}

	}

	/**
	 * Finds unconnected connections of other items that accept the new item as supplier and
	 * connects them, reusing stitchings already stored in the database where the versions match.
	 */
	private void stitchToConnections(final SessionHandle sessionId, final ConfigItem item) throws AuthenticationException,
			AuthorizationException, ServiceException {
		Set<ObjectIdentifier> versionIds = new TreeSet<ObjectIdentifier>();
		Set<ObjectIdentifier> contentIds = new TreeSet<ObjectIdentifier>();
		List<ConfigurationConnection> internals = new ArrayList<ConfigurationConnection>();
		
		// collect the unconnected connections of other items that are
		// compatible with the new item
		for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
			// Only entries whose key model id equals the configuration version's object id are
			// processed.
			if (e.getKey().getModelId() == configVersionId.getObjectId()) {
				ConfigItem clientItem = e.getValue();
				for (ConfigurationConnection c : getConnectionsOfItem(clientItem)) {
					// For each client item, every compatible internal connection is collected,
					// while the first compatible external connection decides how that item is
					// recorded and ends the scan of that item.
					if (isCompatible(sessionId, c, item) && !c.isConnected()) {
						if (c.getConnectionInternalType() == ConnectionInternalType.INTERNAL) {
							internals.add(c);
						} else if (item.getMMVersionId() != null && item.getMMVersionId().equals(clientItem.getMMVersionId())) {
							versionIds.add(clientItem.getVersionId());
							break; // done with this item
						} else {
							contentIds.add(clientItem.getExternalContentId());
							break; // done with this item
						}
					}
				}
			}
		}

		if (!internals.isEmpty()) {
			for (ConfigurationConnection c : internals) {
				if (isCompatible(sessionId, c, item) && !c.isConnected()) {
					ConfigItem clientItem = items.get(c.getClientConfigContentId());
					// An internal connection is stitched through one of the repository's own model
					// connections, chosen by client content type: by name for 409, 109 and 403, by
					// store id for store models, and per context for multi-models.
					if (clientItem.getContentType() == 409
							|| clientItem.getContentType() == 109
							|| clientItem.getContentType() == 403) {
						// get the stitching id with the same connection/usage
						// name
						for (Connection connection : (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository())
								.listConnections(sessionId, services.getRepository().getRootModelId(sessionId,
										clientItem.getVersionId()))) {
							if (connection.getName().equals(c.getName())) {
								stitchInternalConnection(sessionId, connection, clientItem.getVersionId(), c);
								break;
							}
						}
					} else if (ContentType.isStoreModel(clientItem.getContentType())) {
						for (Connection connection : (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository())
								.listConnections(sessionId, clientItem.getVersionId())) {
							// Only connections with a store content id are candidates; the store
							// must be of entity type 199 and must equal the new item's external
							// content id.
							if (connection.getContentId() != null) {
								// For direct connections, we need to ensure 
								// that the connection belongs to the root model
								Entity cTechEnt = services.getRepository().getMirEntity(sessionId, connection.getContentId(), null);
								if (cTechEnt != null && cTechEnt.getEntityType().getId() == 199) {
									ObjectIdentifier store = connection.getContentId();
									if (store != null && store.equals(item.getExternalContentId())) {
										stitchInternalConnection(sessionId, connection, clientItem.getVersionId(), c);
										c.setConnectionType(sessionId, clientItem, item);
										break;
									}
								}
							}
						}
					} else if (ContentType.isMultiModel(clientItem.getContentType())) {
						ObjectIdentifier rootModelId = services.getRepository().getRootModelId(sessionId,
								clientItem.getVersionId());
						Repository r = services.getRepository();
						// Each context of the multi-model root lists its own connections.
						for (ContextInfo cx : services.getRepository().getContextInfo(sessionId, rootModelId, true)) {
							Collection<Connection> conns = (Collection<Connection>) (Collection) ((RepositoryInternal) r)
									.listConnections(sessionId, cx);
							if (conns.size() > 0) {
								// only the first matching connection of each context is stitched
								for (Connection connection : conns) {
									ObjectIdentifier store = connection.getContentId();
									if (store != null && store.equals(item.getExternalContentId())) {
										stitchInternalConnection(sessionId, connection, item.getVersionId(), c);
										c.setConnectionType(sessionId, clientItem, item);
										break;
									}
								}
							}
						}
					}
				}
			}
		}

		List<Stitching> stitchings = new ArrayList<Stitching>();
		
		// first try to connect by models that are part of a multi model
		if (!versionIds.isEmpty()) {
			// Stored stitchings are read for the collected version ids together with the new
			// item's version.
			stitchings.addAll(getClientMmStitchings(versionIds.toArray(new ObjectIdentifier[versionIds.size()]),
					item.getVersionId()));
		}

		if (!contentIds.isEmpty()) {
			// A new item of type 303 needs no stitching lookup. Every type-303 connection of the
			// collected contents gets it as store, with hasWarnings 1, and is un-ignored; then the
			// method ends.
			if (item.getContentType() == 303) {
				// the new item is simply assigned to all connections of
				// content type 303

				for (ObjectIdentifier contentId : contentIds) {
					// contentIds holds external content ids, which are also item keys, so
					// items.get finds the client item.
					Collection<ConfigurationConnection> connectionsOfItem = getConnectionsOfItem(items
							.get(contentId));
					for (ConfigurationConnection connection : connectionsOfItem) {
						if (connection.getContentType() == 303) {
							setStoreInfoInternal(sessionId, connection, item.getVersionId(), null, null, null, (byte) 1);
							setIgnoreConnection(sessionId, connection.getConnectionId(), false);
						}
						
					}
				}
				return;
			}
			stitchings.addAll(getClientConfigStitchings(contentIds.toArray(new ObjectIdentifier[contentIds
					.size()]), item.getExternalContentId()));
		}

		for (Stitching s : stitchings) {
			// Each result is matched back to a client item and then to that item's connection by
			// stitching name; connections that are already connected are left alone.
			ConfigItem client = items.get(s.getClientId());
			if (client != null) {
				ConfigurationConnection connection = getConnectionOfItem(client, s.getName());
				if (connection != null && !connection.isConnected()) {
					ObjectIdentifier stitchingId = null;
					// The stored stitching id is reused only when its client and supplier are
					// exactly the two current versions. Otherwise a null id makes
					// setStoreInfoInternal create a new empty stitching that carries the returned
					// rules.
					if (s.getClientId().equals(client.getVersionId())
							&& s.getSupplierId().equals(item.getVersionId())) {
						stitchingId = s.getId();
					}
					setStoreInfoInternal(sessionId, connection, item.getVersionId(), null, stitchingId, s.getRules(),
							(byte) 0);
					setIgnoreConnection(sessionId, connection.getConnectionId(), false);

				}
			}
		}
	}

	/**
	 * Stitches the unconnected connections of the given item to compatible
	 * items of the configuration.
	 * 
	 * @param sessionId
	 * @param item
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private void stitchConnections(final SessionHandle sessionId, final ConfigItem item)
			throws AuthenticationException, AuthorizationException, ServiceException {

		Set<ObjectIdentifier> versionIds = new TreeSet<ObjectIdentifier>();
		Set<ObjectIdentifier> contentIds = new TreeSet<ObjectIdentifier>();
		List<ConfigurationConnection> internals = new ArrayList<ConfigurationConnection>();

		for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
			if (e.getKey().getModelId() == configVersionId.getObjectId()) {
				ConfigItem clientItem = e.getValue();
				// Here the new item's own connections are tested against each other item as a
				// supplier; the first compatible, unconnected one classifies that item and ends
				// its scan.
				for (ConfigurationConnection c : getConnectionsOfItem(item)) {
					if (isCompatible(sessionId, c, clientItem) && !c.isConnected()) {
						if (c.getConnectionInternalType() == ConnectionInternalType.INTERNAL) {
							internals.add(c);
							break; // done with this item
						} else if (item.getMMVersionId() != null && item.getMMVersionId().equals(clientItem.getMMVersionId())) {
							versionIds.add(clientItem.getVersionId());
							break; // done with this item
						} else {
							contentIds.add(clientItem.getExternalContentId());
							break; // done with this item
						}
					}
				}
			}
		}

		if (!internals.isEmpty()) {
			for (ConfigurationConnection c : internals) {
				// Each internal connection is matched by name to a model connection of its
				// client's root model and stitched.
				ConfigItem clientItem = items.get(c.getClientConfigContentId());
				for (Connection connection : (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository()).listConnections(
						sessionId, services.getRepository().getRootModelId(sessionId, clientItem.getVersionId()))) {
					if (connection.getName().equals(c.getName())) {
						stitchInternalConnection(sessionId, connection, clientItem.getVersionId(), c);
						break;
					}
				}
			}
		}

		List<Stitching> stitchings = new ArrayList<Stitching>();
		
		// first try to connect by models that are part of a multi model
		if (!versionIds.isEmpty()) {
			// Stored stitchings with the new item as client and the collected items as suppliers:
			// by version for items from the same multi-model, otherwise by external content.
			stitchings.addAll(getSupplierMmStitchings(item.getVersionId(), versionIds.toArray(new ObjectIdentifier[versionIds
					.size()])));
		}

		if (!contentIds.isEmpty()) {
			stitchings.addAll(getSupplierConfigStitchings(item.getExternalContentId(), contentIds
					.toArray(new ObjectIdentifier[contentIds.size()])));
		}

		for (Stitching s : stitchings) {
			// The supplier item is resolved from the stitching's supplier id, and the stitching id
			// is kept only when both ids equal the current versions.
			ConfigItem supplier = items.get(s.getSupplierId());
			ConfigurationConnection connection = getConnectionOfItem(item, s.getName());
			if (supplier != null && connection != null && !connection.isConnected()) {
				ObjectIdentifier stitchingId = null;
				if (s.getClientId().equals(item.getVersionId())
						&& s.getSupplierId().equals(supplier.getVersionId())) {
					stitchingId = s.getId();
				}
				setStoreInfoInternal(sessionId, connection, supplier.getVersionId(), null, stitchingId, s
						.getRules(), (byte) 0);
				setIgnoreConnection(sessionId, connection.getConnectionId(), false);
			}
		}
	}

	/**
	 * Each of the four helpers runs one statement and returns its stitching results; they differ
	 * only in which side is passed as an array.
	 */
	private List<Stitching> getClientConfigStitchings(ObjectIdentifier[] supplierIds,
			ObjectIdentifier clientId) throws AuthenticationException, AuthorizationException, ServiceException {
		GetStitchings statement = new GetClientConfigStitchings(supplierIds, clientId);
		ds.executeStatement(statement);
		return statement.getResults();
	}

	private List<Stitching> getClientMmStitchings(ObjectIdentifier[] supplierMms, ObjectIdentifier clientId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		GetStitchings statement = new GetClientMmStitchings(supplierMms, clientId);
		ds.executeStatement(statement);
		return statement.getResults();
	}

	private List<Stitching> getSupplierConfigStitchings(ObjectIdentifier clientId, ObjectIdentifier[] supplierIds)
			throws AuthenticationException, AuthorizationException, ServiceException {
		GetStitchings statement = new GetSupplierConfigStitchings(clientId, supplierIds);
		ds.executeStatement(statement);
		return statement.getResults();
	}

	private List<Stitching> getSupplierMmStitchings(ObjectIdentifier clientMm,
			ObjectIdentifier[] supplierVersionId) throws AuthenticationException, AuthorizationException,
			ServiceException {
		GetStitchings statement = new GetSupplierMmStitchings(clientMm, supplierVersionId);
		ds.executeStatement(statement);
		return statement.getResults();
	}

	protected ConfigItem createFolderContentInternal(SessionHandle sessionId, Entity clientContent,
			ObjectIdentifier parentFolderId, ObjectIdentifier clientVersionId, ObjectIdentifier mmVersionId,
			ObjectIdentifier mmContentId) throws AuthenticationException, AuthorizationException, ServiceException {
		ConfigItem item = null;
		// The check, entity creation, cache insert and model-info update run under the cache lock,
		// so two concurrent adds of the same content cannot both pass checkCreateFolderContent.
		synchronized (this) {
			checkCreateFolderContent(sessionId, clientVersionId, clientContent.getId(), mmVersionId, mmContentId);
			// this will create the folder and add the items to the in-memory
			// cache
			item = createContent(sessionId, clientContent, clientVersionId, parentFolderId, mmVersionId);
			((RepositoryInternal) services.getRepository()).updateModelInfoAddModel(sessionId, item.getConfigContentId(),
					clientVersionId);
		}
		// Connection creation and stitching run outside the lock. A ServiceException there removes
		// the item's connections and the item from the cache before it is rethrown, so no
		// half-built item stays cached.
		try {
			createConnections(sessionId, item);
			linkModels(sessionId, item);
		} catch (ServiceException e) {
			removeConnectionsOfItem(item);
			removeContent(item);
			throw new ServiceException(e.getMessage(), e);
		}
		return item;
	}

	private ConfigItem createContent(SessionHandle sessionId, Entity clientContent, ObjectIdentifier clientVersionId,
			ObjectIdentifier parentFolderId, ObjectIdentifier mmVersionId) throws AuthenticationException,
			AuthorizationException, ServiceException {

		// A version without a content model cannot be added: lightweight content gets its own
		// exception, and anything else gets EmptyVersionException.
		if (services.getRepository().getContentModelId(sessionId, clientVersionId) == null) {
			if (services.getRepository().isLightweightContent(sessionId, clientContent.getId())) {
				throw new LightWeightContentException("Lightweight content cannot be used in a configuration");
			}
			throw new EmptyVersionException("Version with no model inside");
		}

		// The content entity is named after the client content and carries that name and the
		// client's attribute-65 value as DESCRIPTION.
		DbEntity configurationContent = new DbEntity(clientContent.getName(), ConfigurationConstants.CONTENT);

		List<DbAttribute> list = new ArrayList<DbAttribute>();
		list.add(new DbAttribute(ConfigurationConstants.NAME, 0, clientContent.getName()));
		list.add(new DbAttribute(ConfigurationConstants.DESCRIPTION, 2, clientContent
				.getStringValue(new AttributeType(65))));
		DbAttribute[] configurationContentAttrs = list.toArray(new DbAttribute[list.size()]);

		DbRelationship[] configurationContentRels = { new DbRelationship(ConfigurationConstants.AGGREGATION,
				0, null), };
		ObjectIdentifier configContentId = ((RepositoryInternal) services.getRepository()).createEntity(sessionId,
				parentFolderId, configurationContent, configurationContentAttrs, configurationContentRels);

		// A content taken from a multi-model is linked to that multi-model through MULTI_MODEL,
		// using the multi-model's object id with second component 1.
		if (mmVersionId != null) {
			((RepositoryInternal) services.getRepository()).linkEntities(sessionId, configContentId,
					new DbRelationship[] { ConfigurationConstants.MULTI_MODEL }, new ObjectIdentifier(mmVersionId
							.getObjectId(), 1));
		}

		// The item is built from new ObjectIdentifier instances of the three ids, and it is
		// registered only after its object type, native type, content type and multi-model version
		// have been set.
		ConfigItem item = new ConfigItem(services.getRepository(), new ObjectIdentifier(configContentId),
				new ObjectIdentifier(clientVersionId), new ObjectIdentifier(clientContent.getId()));
		item.setObjectType(clientContent.getEntityType().getId());
		item.setNativeType(clientContent.getStringValue(new AttributeType(207)));
		item.setContentType(sessionId);
		item.setMMVersionId(mmVersionId);
		addContent(item);
		return item;
	}

	/**
	 * Returns 0 for a null or empty store type; otherwise returns the content type mapped from the
	 * parsed MIRStoreType.
	 */
	private int getContentTypeFromStoreType(String storeType) {
		int contentType = 0;
		if (storeType != null && !storeType.isEmpty()) {
			return ContentType.fromStoreType(MIRStoreType.parseString(storeType));
		}
		return contentType;
	}

	/**
	 * Creates the configuration connections of a new item from its repository model, with one
	 * branch per content type. Type 303 gets none, and an unhandled type raises ServiceException.
	 */
	private void createConnections(SessionHandle sessionId, ConfigItem item) throws ServiceException,
			AuthenticationException, AuthorizationException, ServiceException {
		boolean isPhysical = false;
		boolean hasRelational = false;
		boolean hasSemanticPhysical = false;
		boolean hasSemanticLogical = false;

		if (item.getContentType() == 303) {
			return;
		} else if (ContentType.isStoreModel(item.getContentType()))  {
			// Only content type 101 counts as physical, which widens the packaging query below.
			isPhysical = item.getContentType() == 101;
			
			for (Connection c : (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository()).listConnections(sessionId,
					services.getRepository().getRootModelId(sessionId, item.getVersionId()))) {
				// A repository connection whose store content has entity type 199 is a direct
				// connection, and addConnection turns it into an internal configuration
				// connection.
				if (c.getContentId() != null) {
					// For direct connections, we need to ensure that the connection
					// belongs to the root model
					Entity cTechEnt = services.getRepository().getMirEntity(sessionId, c.getContentId(), null);
					if (cTechEnt != null && cTechEnt.getEntityType().getId() == 199) {
						addConnection(sessionId, c);
					}
				}
			}
			
			// Packaging entities of the root model are listed with system type 4 only, or with 4,
			// 5 and 10 for a physical model, so the two semantic flags can only become true for
			// physical models.
			Entity[] entsOfRoot = services.getRepository().listDataPackagingEntities(sessionId,
					services.getRepository().getRootModelId(sessionId, item.getVersionId()),
					new int[] { 7 },
					isPhysical ? 
							new int[] { 4, 5, 10 } 
						    :
						    new int[] { 4 } , 
					new AttributeType[] { AttributeSystemType.PHYSICAL_NAME, AttributeSystemType.STORE_TYPE,
							AttributeSystemType.EXTERNAL_ID });

			for (Entity e : entsOfRoot) {
				if(e.getEntityType().getSystemType() == 4) {
					int contentType = getContentTypeFromStoreType(e.getStringValue(AttributeSystemType.STORE_TYPE));	
						
					// An entity whose external id resolves to an entity of type 199 was already
					// handled above as a direct connection, so it is skipped to avoid creating a
					// duplicate.
					int externalId = e.getIntValue(AttributeSystemType.EXTERNAL_ID);
					if (externalId != 0) {
						// skip direct connections as those have already been added
						Entity externalEnt = services.getRepository().getMirEntity(sessionId, new ObjectIdentifier(Repository.ROOT.getModelId(), externalId), null);
						if (externalEnt != null && externalEnt.getEntityType().getId() == 199)
							continue;
					}
					
					// Each remaining system-type-4 entity becomes an external editable data
					// connection, named by its physical name, or by its name when that is empty.
					createConnection(sessionId, getPhysicalNameOrName(e), contentType,//
							item.getConfigContentId(), e.getId().getObjectId(), ConnectionInternalType.EXTERNAL, (byte) 0, (short) 0,
							ConnectionType.EDITABLE_DATA);
					
					if (contentType == 102) 
						hasRelational = true;
					
				} else if (e.getEntityType().getSystemType() == 5) {
					hasSemanticPhysical = true;
					
				} else if (e.getEntityType().getSystemType() == 10) {
					hasSemanticLogical = true;
				}
			}

			// ignored semantic connections for physical models
			if (isPhysical) {
				// Physical models get ignored semantic connections, both with matching rule 12: a
				// logical one only when no connection of content type 102 was created, and a
				// physical one when system-type-5 entities exist.
				if (hasSemanticLogical && !hasRelational) {
					createConnection(sessionId, "Logical Semantic Connection", 102, item.getConfigContentId(), 0,
							ConnectionInternalType.IGNORED, (byte) 0, (short) 12, ConnectionType.EDITABLE_SEMANTIC);
				}
				if (hasSemanticPhysical) {
					createConnection(sessionId, "Physical Semantic Connection", 101, item.getConfigContentId(), 0,
							ConnectionInternalType.IGNORED, (byte) 1, (short) 12, ConnectionType.EDITABLE_SEMANTIC);
				}

			} else if (item.getContentType() == 106) {
				// Store models of content type 106 add all root model connections, not only direct
				// ones.
				for (Connection c : (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository()).listConnections(sessionId,
						services.getRepository().getRootModelId(sessionId, item.getVersionId()))) {
					addConnection(sessionId, c);
				}
			}

		} else if (item.getContentType() == 409
				|| item.getContentType() == 109
				|| item.getContentType() == 403) {
			for (Connection c : (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository()).listConnections(sessionId,
					services.getRepository().getRootModelId(sessionId, item.getVersionId()))) {
				addConnection(sessionId, c);
			}

		} else if (ContentType.isMultiModel(item.getContentType())) {
			ObjectIdentifier rootModelId = services.getRepository().getRootModelId(sessionId, item.getVersionId());
			for (ContextInfo cx : services.getRepository().getContextInfo(sessionId, rootModelId, true)) {
				for (Connection c : (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository()).listConnections(sessionId, cx)) {
					if (c.getContentId() != null) {
						// For direct connections, we need to ensure that the connection
						// belongs to the root model
						Entity cTechEnt = services.getRepository().getMirEntity(sessionId, c.getContentId(), null);
						if (cTechEnt != null && cTechEnt.getEntityType().getId() == 199) {
							addConnection(sessionId, c);
						}
					}
				}
			}
			
			// Multi-model connections come from the stored connection models of this root; each
			// becomes an external data connection whose content type is the type of its connection
			// model.
			ListConnectionModels statement = new ListConnectionModels(new ObjectIdentifier[]{rootModelId});
			ds.executeStatement(statement);
			
			for (MMConnectionInfo info : statement.getResults()) {
				ObjectIdentifier cmi = new ObjectIdentifier(info.getConnectionModelId(), 1);
				ModelInfo modelInfo = services.getRepository().getModelInfo(sessionId, cmi);
				
				byte usage = 0;
				if (info.getConnectionUsage() != null && !info.getConnectionUsage().isEmpty()) {
					// The usage is parsed from text and narrowed to a byte, so "1" becomes 1; a
					// null or empty value means usage 0.
					usage = (byte)Integer.parseInt(info.getConnectionUsage());
				}
				
				ConfigurationConnection cc = createConnection(sessionId, //
						info.getName(), //
						modelInfo.getType(),//
						item.getConfigContentId(), //
						info.getMultiObjectId(), //
						ConnectionInternalType.EXTERNAL, //
						usage, //
						(short) 0, //
						ConnectionType.EDITABLE_DATA);
				
				cc.setConnectionModelId(cmi);
			}
		} else {
			throw new ServiceException("Unknown content type");
		}
	}

	/**
	 * Persists a connection entity under the content with eight attributes and mirrors it in
	 * memory. A zero model connection id or content type is written as an empty string, and the
	 * stitching id and rule start empty until a store is set.
	 */
	private ConfigurationConnection createConnection(SessionHandle sessionId, String name, int contentType,
			ObjectIdentifier configContentId, int modelConnectionId, ConnectionInternalType type, byte modelUsage, short matchingRule, ConnectionType connectionType)
			throws AuthenticationException, AuthorizationException, ServiceException {

		DbEntity connection = new DbEntity(name, ConfigurationConstants.CONNECTION);

		DbAttribute[] configurationConnectionAttrs = {
				new DbAttribute(ConfigurationConstants.NAME, 0, name),
				new DbAttribute(ConfigurationConstants.CONNECTION_TYPE, 1,
						String.valueOf(type.ordinal())),
				new DbAttribute(ConfigurationConstants.STITCHING_ID, 2, ""),
				new DbAttribute(ConfigurationConstants.MODEL_CONNECTION_ID, 3,
						modelConnectionId != 0 ? Integer.toString(modelConnectionId) : ""),
				new DbAttribute(ConfigurationConstants.USAGE, 4, 
						MIRConnectionUsageType.toString(modelUsage)),
				new DbAttribute(ConfigurationConstants.MATCHING_RULE, 5,
						String.valueOf(matchingRule)),
				new DbAttribute(ConfigurationConstants.RULE, 6, ""),
				new DbAttribute(ConfigurationConstants.CONTENT_TYPE, 7,
					contentType != 0 ? Integer.toString(contentType) : ""),
				};

		DbRelationship[] configurationContentRels = { new DbRelationship(ConfigurationConstants.AGGREGATION,
				0, null), };
		ObjectIdentifier connectionId = ((RepositoryInternal) services.getRepository()).createEntity(sessionId,
				configContentId, connection, configurationConnectionAttrs, configurationContentRels);
		ConfigurationConnection item = new ConfigurationConnection(services.getRepository(), connectionId, name,
				configContentId);
		item.setContentType(contentType);
		item.setConnectionInternalType(type);
		item.setConnectionType(connectionType);
		item.setModelConnectionId(modelConnectionId);
		item.setMatchingRule(matchingRule);
		item.setConnectionUsage(modelUsage);
		// The connection is cached only after its entity exists, so its cache key is the
		// repository id.
		addConnection(item);
		return item;
	}

	/**
	 * Returns every item when connectionId is null, otherwise only the items compatible as its
	 * supplier; schemas are loaded for each returned item.
	 */
	public ConfigContent[] getStores(SessionHandle sessionId, ObjectIdentifier connectionId)
			throws ServiceException, AuthenticationException, AuthorizationException {

		ArrayList<ConfigContent> list = new ArrayList<ConfigContent>();
		for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
			if (e.getKey().getModelId() == configVersionId.getObjectId()) {
				ConfigItem item = e.getValue();
				// getConfigurationConnection also accepts a stitching id. If it finds nothing,
				// isCompatible returns false and no item is returned.
				if (connectionId == null || isCompatible(sessionId, getConfigurationConnection(connectionId), item)) {
					item.setSchemas(sessionId);
					list.add(item);
				}
			}
		}
		return list.toArray(new ConfigContent[list.size()]);
	}

	/**
	 * A null or unknown content id gives an empty array; with initPkgs, the packages of each
	 * connection are loaded first.
	 */
	public ConfigConnection[] getConnections(SessionHandle sessionId, ObjectIdentifier contentId, boolean initPkgs)
			throws ServiceException, AuthenticationException, AuthorizationException {

		ArrayList<ConfigConnection> list = new ArrayList<ConfigConnection>();
		if (contentId != null) {
			ConfigItem item = items.get(contentId);
			if (item != null) {
				// One cache map is shared by all connections of the item while their packages
				// load.
				HashMap cache = new HashMap();
				for (ConfigurationConnection cc : getConnectionsOfItem(item)) {
					if (initPkgs)
						cc.loadConnectionPackages(sessionId, item, cache);
					list.add(cc);
				}
			}
		}
		return list.toArray(new ConfigConnection[list.size()]);
	}

	/**
	 * Checks whether the given item can be used as the supplier of the
	 * connection, based on the content types of both.
	 * 
	 * @param sessionId
	 * @param c
	 * @param item
	 * @return
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private boolean isCompatible(SessionHandle sessionId, ConfigurationConnection c, ConfigItem item)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// A null item or connection, or a client missing from the cache, gives false.
		if (item != null && c != null) {
			int ct = item.getContentType();
			int cc = c.getContentType();
			ConfigItem client = items.get(c.getClientConfigContentId());
			// An item cannot supply its own connections unless its content type is 203.
			if (client != null && (!client.equals(item) || ct == 203)) {
				// A client whose object type is an instance of 212 accepts any supplier.
				if (MIR_Object.isInstanceOf((short)client.getObjectType(), (short)212)) {
					return true;
				} else if (ContentType.isStoreModel(ct)
						|| ct == 303) {
					// For store-model or 303 suppliers, a connection of content type 102 accepts
					// any of them. Otherwise suppliers of 106, 107 and 109 count as 101, and so do
					// connections of 106 and 107. Example: a supplier of type 107 and a connection
					// of type 106 both compare as 101 and match.
					if (cc == 102)
						return true;
					if (ct == 107 || ct == 106 || ct == 109)
						ct = 101;
					if (cc == 107 || cc == 106)
						cc = 101;
					return cc == ct;
				} else if (ContentType.isMultiModel(ct)) {
					// For multi-model suppliers, 204 also accepts connections of type 105 and 203
					// also accepts 107; otherwise the two types must be equal.
					if (ct == 204 && cc == 105)
						return true;
					if (ct == 203 && cc == 107)
						return true;
					return cc == ct;
				}
			}
		}
		return false;
	}

	public ConfigItem getItemByMMContent(SessionHandle sessionId, ObjectIdentifier mmContentId) throws AuthenticationException,
			AuthorizationException, ServiceException {
		// Walks items.values(), which holds each item under three keys, and asks the repository
		// for the content of each multi-model version; the first item whose multi-model belongs to
		// mmContentId is returned, or null.
		for (ConfigItem item : items.values()) {
			ObjectIdentifier mmVersionId = item.getMMVersionId();
			if (mmVersionId != null) {
				if (services.getRepository().getContentId(sessionId, mmVersionId).equals(mmContentId)) {
					return item;
				}
			}
		}
		return null;
	}

	private String getPhysicalNameOrName(Entity entity) {
		// An empty physical name falls back to the entity's name.
		String txt = entity.getStringValue(AttributeSystemType.PHYSICAL_NAME);
		if (txt.isEmpty()) {
			txt = entity.getName();
		}
		return txt;
	}

	/**
	 * Sets the store of the connection. For editable data connections
	 * without a default schema, a single best matching schema is set as the
	 * default in the background.
	 * 
	 * @param sessionId
	 * @param connectionId
	 * @param modelId
	 * @param rule
	 * @throws ServiceException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	public ConfigConnection setStoreInfo(final SessionHandle sessionId,
			ObjectIdentifier connectionId, ObjectIdentifier modelId, StitchingRule rule)
			throws ServiceException, AuthenticationException, AuthorizationException {
		// Changes to an archived configuration are refused before anything else.
		checkArchivedVersion(sessionId);
		final ConfigurationConnection connection = getConfigurationConnection(connectionId);
		if (connection == null)
			throw new ServiceException("Invalid parameters. Connection model does not exist in this configuration.");

		// A connection that is not editable is returned unchanged, without an error.
		if (!connection.isEditable())
			return connection;

		ConfigItem item = items.get(connection.getClientConfigContentId());
		if (item == null) {
			throw new ServiceException("Invalid parameters. Client model does not exist in this configuration.");
		}
		
		// No default schema and no stitching id are passed, so setStoreInfoInternal builds the
		// rule if needed and creates a new empty stitching for external connections.
		setStoreInfoInternal(sessionId, connection, modelId, null, null, rule, (byte) 0);
		
		if (connection.getConnectionType() == ConnectionType.EDITABLE_DATA && 
				connection.hasDefaultSchema(services, sessionId, item)) {
			StitchingRule newRule = connection.getStitchingRule();
			// Example: the search returns exactly one candidate, it becomes the default schema,
			// and setStoreInfo runs again; that call sees a default schema and starts no further
			// task. Zero or several candidates leave the rule unchanged.
			if (newRule != null && newRule.getDefaultSchema() == null) {
				// run the best match search in a separate thread
				SimpleThreadPool pool = new SimpleThreadPool("connection", 1);
				pool.submit(new SimpleTask() {
							protected Boolean internalCall() {
								try {
									Collection<String> candidates = getDefaultBestMatches(sessionId, connectionId, modelId);
									if (candidates.size() == 1) {
										String defaultSchema = candidates.iterator().next();
										newRule.setDefaultSchema(defaultSchema);
										setStoreInfo(sessionId, connectionId, modelId, newRule);
										return true;
									}
								} catch (AuthenticationException | AuthorizationException | ServiceException e) {
									// ignore
								}
								return false;
							}
						});
				pool.shutdown();
			}
		}
		return connection;
	}

	/**
	 * Deletes the specified connection and removes its stitchings from the
	 * model info of the configuration.
	 * 
	 * @param sessionId
	 * @param configConnection
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public void deleteConnection(final SessionHandle sessionId, final ConfigurationConnection configConnection)
			throws AuthenticationException, AuthorizationException, ServiceException {
		Transaction<Void> transaction = new Transaction<Void>() {

			@Override
			protected Void run(MIRConnection connection) throws SQLException, AuthenticationException,
					AuthorizationException, ServiceException {
				// An internal connection with a supplier goes through removeInternalStitching,
				// while an external one removes every stitching between the client version and the
				// supplier version from the configuration's model info.
				if (configConnection.getConnectionInternalType() == ConnectionInternalType.INTERNAL
						&& configConnection.getSupplierConfigContentId() != null) {
					removeInternalStitching(sessionId, configConnection);

				} else if (configConnection.getConnectionInternalType() == ConnectionInternalType.EXTERNAL
						&& configConnection.getSupplierConfigContentId() != null) {
					ConfigItem item = items.get(configConnection.getClientConfigContentId());
					for (ObjectIdentifier supStitchingId : (Collection<ObjectIdentifier>) (Collection) services.getConnection().getStitchingIds(
							sessionId, item.getVersionId(), configConnection.getSupplierVersionId(), null)) {
						((RepositoryInternal) services.getRepository()).updateModelInfoRemoveStitching(sessionId,
								configVersionId, supStitchingId);
					}
				}
				((RepositoryInternal) services.getRepository()).deleteEntity(sessionId, configConnection
						.getConnectionId(), null);
				removeConnection(configConnection);
				return null;
			}

		};

		// A null connection is ignored.
		if (configConnection != null) {
			ds.executeTransaction(transaction);
		}
	}

	/**
	 * Moves each content to the default version of its content, or, for multi-model members, to
	 * its version within the default multi-model version, and returns true if any version was
	 * replaced.
	 */
	public boolean updateVersions(SessionHandle sessionId) throws AuthenticationException,
			AuthorizationException, ServiceException {
		checkArchivedVersion(sessionId);
		// An empty configuration has nothing to update.
		if (items.isEmpty())
			return false;
		// mmContentToMm maps each multi-model version id to its content id, and
		// suppContentToDefaultVer maps content ids to their default versions; each multi-model is
		// resolved once, however many items come from it.
		TreeMap<ObjectIdentifier, ObjectIdentifier> mmContentToMm = new TreeMap<ObjectIdentifier, ObjectIdentifier>();
		TreeMap<ObjectIdentifier, ObjectIdentifier> suppContentToDefaultVer = new TreeMap<ObjectIdentifier, ObjectIdentifier>();
		for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
			if (e.getKey().getModelId() == configVersionId.getObjectId()) {
				ConfigItem item = e.getValue();
				if (item.getMMVersionId() != null) {
					if (mmContentToMm.get(item.getMMVersionId()) == null) {
						ObjectIdentifier mmContentId = services.getRepository().getContentId(sessionId,
								item.getMMVersionId());
						mmContentToMm.put(item.getMMVersionId(), mmContentId);
						suppContentToDefaultVer.put(mmContentId, services.getRepository().getDefaultVersion(
								sessionId, mmContentId));
					}
				} else {
					suppContentToDefaultVer.put(item.getExternalContentId(),
							services.getRepository().getDefaultVersion(sessionId, item.getExternalContentId()));
				}
			}
		}
		ArrayList<ObjectIdentifier> updates = new ArrayList<ObjectIdentifier>();
		for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
			if (e.getKey().getModelId() == configVersionId.getObjectId()) {
				ObjectIdentifier newVersionId = null;
				ConfigItem item = e.getValue();
				if (item.getMMVersionId() != null) {
					ObjectIdentifier mmContentId = mmContentToMm.get(item.getMMVersionId());
					ObjectIdentifier mmVersionId = suppContentToDefaultVer.get(mmContentId);
					
					// Within a multi-model, the new version is the item's content inside the
					// default multi-model version; if that is missing, the latest multi-model
					// version that holds the item's version is tried instead.
					if (mmVersionId != null) {
						newVersionId = services.getRepository().getVersionInContext(sessionId, mmVersionId, item.getExternalContentId());
						if (newVersionId == null) {
							// fall back to the latest multi-model version of the item
							mmVersionId = services.getRepository().getLatestMultiModelVersion(sessionId, item.getVersionId());
							newVersionId = services.getRepository().getVersionInContext(sessionId, mmVersionId, item.getExternalContentId());
						}
						
					}
				} else {
					newVersionId = suppContentToDefaultVer.get(item.getExternalContentId());
				}
				// Versions that did not change are skipped.
				if (newVersionId != null && !newVersionId.equals(item.getVersionId())) {
					// Editable versions of content types 303 and 106 are kept.
					if ((item.getContentType() == 303 || item.getContentType() == 106) 
							&& services.getRepository().isEditableVersion(sessionId, item.getVersionId())) {
						// editable versions of these content types are not replaced
						continue;
					}
					// A version whose search index is not ready is left for a later update.
					if (services.getSearch().isSearchReady(sessionId, newVersionId)) {
						updates.add(newVersionId);
					}
				}
			}
		}
		replaceVersions(sessionId, updates);
		return updates.size() > 0;
	}

	public boolean updateStitchings(SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException {
		// Only connections whose stitching needs a rebuild at this validation level are passed to
		// the lineage index build.
		ObjectIdentifier[] ids = listUnBuiltIds(sessionId, ValidationLevel.REUSE_SEMANTIC_MAPPING_AND_STITCHING);
		if (ids.length > 0) {
			((LineageInternal) services.getLineage()).buildLineageIndex(sessionId, ids);
			return true;
		}
		return false;
	}
	
	/**
	 * Snapshot of one connection taken before a version replacement, so that its name, internal
	 * type, store version and stitching rule can be applied again after the cache has changed.
	 * rule is set only together with oldStoreVersionId.
	 */
	class ConnectionInfo {
		public ConnectionInfo(ConfigurationConnection c, SessionHandle sessionId) throws AuthenticationException, AuthorizationException, ServiceException {
			connectionName = c.getName();
			connectionType = c.getConnectionInternalType();
			if (c.getSupplierConfigContentId() != null) {
				ConfigItem store = items.get(c.getSupplierConfigContentId());
				if (store != null) {
					oldStoreVersionId = store.getVersionId();
					rule = c.getStitchingRule(sessionId);
				}
			}
		}

		protected String defaultSchemaName;
		protected String connectionName = null;
		/**
		 * EXTERNAL is only the default; the constructor copies the connection's actual type.
		 */
		protected ConnectionInternalType connectionType = ConnectionInternalType.EXTERNAL;
		protected ObjectIdentifier oldStoreVersionId = null;
		/**
		 * Filled in by replaceVersions or replaceWithPhysicalDataModel once all replaced versions
		 * are known.
		 */
		protected ObjectIdentifier newStoreVersionId = null;
		protected StitchingRule rule;
	}

	/**
	 * Replaces item versions with the given ones, restitching the connections of the replaced
	 * items and of the items that use them as suppliers. Returns whether any version remained
	 * after the ids were mapped.
	 */
	public boolean replaceVersions(SessionHandle sessionId, Collection<ObjectIdentifier> newVersionIds) throws AuthenticationException, AuthorizationException, ServiceException {
		checkArchivedVersion(sessionId);
		
		ArrayList<ObjectIdentifier> versionIds = new ArrayList<ObjectIdentifier>();
		
		// versions of multi-models outside the root model are mapped to
		// the versions they represent
		for (ObjectIdentifier c : newVersionIds) {
			// An id outside the root model is mapped to the version it represents, and ids that
			// map to null are dropped.
			ObjectIdentifier versionId = c.getModelId() != Repository.ROOT.getModelId() ? 
					services.getRepository().getRepresentedVersion(sessionId, c) : c;
			if (versionId != null) {
				versionIds.add(versionId);
			}
		}
		// connections of the affected contents by client version id
		HashMap<ObjectIdentifier, List<ConnectionInfo>> connectionsInfo = new HashMap<ObjectIdentifier, List<ConnectionInfo>>();
		// old version id to new version id
		HashMap<ObjectIdentifier, ObjectIdentifier> versions = new HashMap<ObjectIdentifier, ObjectIdentifier>();
		// new version id to old version id
		HashMap<ObjectIdentifier, ObjectIdentifier> versionsMapping = new HashMap<ObjectIdentifier, ObjectIdentifier>();

		if (versionIds.size() > 0) {
			for (ObjectIdentifier versionId : versionIds) {
				ObjectIdentifier contentId = services.getRepository().getContentId(sessionId, versionId);
				
				// Versions without a content are skipped; a content that is not in the
				// configuration aborts the whole call before anything is changed.
				if (contentId == null) {
					continue;
				}
				
				ConfigItem con = this.items.get(contentId);

				if (con == null)
					throw new ServiceException("Item with a different version is not part of this configuration.");

				// register the new version then
				versions.put(con.getVersionId(), versionId);
				// versions maps old to new version ids and versionsMapping maps new to old.
				// Example: an item at version A replaced by B gives versions A→B and
				// versionsMapping B→A.
				versionsMapping.put(versionId, con.getVersionId());

				Collection<ConfigurationConnection> conns = getConnectionsOfItem(con);
				if (!conns.isEmpty()) {
					List<ConnectionInfo> list = new ArrayList<ConnectionInfo>();
					// The item's own connections are recorded under the new version id, which
					// becomes the item's key once the transaction re-registers it.
					connectionsInfo.put(versionId, list);
					for (ConfigurationConnection cc : conns) {
						list.add(new ConnectionInfo(cc, sessionId));
					}
				}
			}

			// second, any client connection to contents with new versions that are not part of the change must be updated
			for (ObjectIdentifier newVersionId : versionIds) {
				// The replaced item is found through its old version id, which is still its key at
				// this point.
				ConfigItem supplier = this.items.get(versionsMapping.get(newVersionId));
				ObjectIdentifier supplierCid = supplier.getConfigContentId();
	
				for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
					if (e.getKey().getModelId() == configVersionId.getObjectId()) {
						ConfigItem item = e.getValue();
						// Items that are being replaced are skipped, since their own connections
						// were already recorded.
						if (versions.get(item.getVersionId()) != null)
							continue;
						
						for (ConfigurationConnection c : getConnectionsOfItem(item)) {
							if (supplierCid.equals(c.getSupplierConfigContentId())) {
								List<ConnectionInfo> list = connectionsInfo.get(item.getVersionId());
								if (list == null) {
									list = new ArrayList<ConnectionInfo>();
									connectionsInfo.put(item.getVersionId(), list);
								}
								// Connections of unchanged items whose supplier is a replaced item
								// are recorded under the client's current version id.
								list.add(new ConnectionInfo(c, sessionId));
							}
						}
					}
				}
			}
			
			for (List<ConnectionInfo> conns : connectionsInfo.values()) {
				for (ConnectionInfo cc : conns) {
					// The new store version is the replacement of the old store version, or the
					// store's current version when the store itself is not being replaced.
					if (cc.oldStoreVersionId != null) {
						cc.newStoreVersionId = versions.get(cc.oldStoreVersionId);
						if (cc.newStoreVersionId == null) {
							ConfigItem item = this.items.get(cc.oldStoreVersionId);
							cc.newStoreVersionId = item.getVersionId();
						}
					}
				}
			}
		}
		
		// The transaction also runs when no versions remain; it then only relinks multi-model
		// versions.
		Transaction<Void> transaction = replaceVersionsInternal(sessionId, versionIds, connectionsInfo, versions, versionsMapping);
		ds.executeTransaction(transaction);
		
		return !versionIds.isEmpty();
	}

	private Transaction<Void> replaceVersionsInternal(final SessionHandle sessionId, final ArrayList<ObjectIdentifier> versionIds, final HashMap<ObjectIdentifier, List<ConnectionInfo>> connectionsInfo, final HashMap<ObjectIdentifier, ObjectIdentifier> versions, final HashMap<ObjectIdentifier, ObjectIdentifier> versionsMapping) {
		Transaction<Void> transaction = new Transaction<Void>() {

			// Applies the recorded connection state again after the items have moved to their new
			// versions; run passes the old-to-new map as versionsMapping here.
			private void restitchConnections(SessionHandle sessionId, 
					HashMap<ObjectIdentifier, List<ConnectionInfo>> connectionsInfo, 
					HashMap<ObjectIdentifier, ObjectIdentifier> versionsMapping) throws ServiceException,
					AuthenticationException, AuthorizationException {
				for (ObjectIdentifier itemId : connectionsInfo.keySet()) {
					// A replaced item is found under its new version key; any other key is looked
					// up through the given map.
					ConfigItem item = items.get(itemId);
					if (item == null) {
						item = items.get(versionsMapping.get(itemId));
					}

					for (ConnectionInfo cx : connectionsInfo.get(itemId)) {
						ConfigurationConnection c = getConnectionOfItem(item, cx.connectionName);
						if (c == null)
							continue;
						// An internal connection is restitched only when its supplier version was
						// one of the replaced old versions; the supplier id is first moved to the
						// new version.
						if (c.getConnectionInternalType() == ConnectionInternalType.INTERNAL) {
							// only recreate the connection if a connection to an external store was previously available
							if (c.getSupplierVersionId() != null && versionsMapping.containsKey(c.getSupplierVersionId())) {
								c.setSupplierVersionId(versionsMapping.get(c.getSupplierVersionId()));
								addInternalStitching(sessionId, c);
							}

						} else {
							// External connections get back the internal type they had before the
							// replacement.
							setInternalConnectionType(sessionId, c.getConnectionId(), cx.connectionType);
							
							if (cx.newStoreVersionId != null) {
								ConfigItem newStore = items.get(cx.newStoreVersionId);
								
								// The fresh rule keeps recorded ignored schemas whose client
								// packages still exist, and recorded mapped schemas whose client
								// package and target schema both still exist. Example: a mapping
								// S1→T1 is kept only if package S1 exists on the client and schema
								// T1 exists in the new store.
								StitchingRule r = new StitchingRule();
								
								// copy the ignored packages if they exist still
								for (String ignored : (Collection<String>) (Collection) cx.rule.getIgnoredSchemas()) {
									if (c.getPackageByName(sessionId, item, ignored) != null) {
										// ignored schemas don't need to exist in newStore
										r.addIgnoredSchema(ignored);
									}
								}
								
								for (Entry<String, String> mapped : (Set<Entry<String, String>>) (Set) cx.rule.getMappedSchemas().entrySet()) {
									
									String clientKey = mapped.getKey();
									String supplierValue = mapped.getValue();
									if (c.getPackageByName(sessionId, item, clientKey) != null) {
										if (newStore.getSchemaByName(sessionId, supplierValue) != null) {
											// mapped schemas must exist in newStore
											r.addMappedSchema(clientKey, supplierValue);
										} 
									}
								}
								

								try {
									setStoreInfoInternal(sessionId, c, cx.newStoreVersionId, null, null, r, (byte) 0);
								} catch (IncompatibleStitchingException e1) {
									// If the new store is not compatible, the store link is
									// removed instead.
									setStoreInfoInternal(sessionId, c, null, null, null, null, (byte) 0);
								}
							}
						}
						
					}
				}
			}

			// Brings the item's configuration connections in line with the model of its new
			// version; the work depends on its content type.
			private void updateConfigurationConnections(final SessionHandle sessionId, final ConfigItem item) throws AuthenticationException, AuthorizationException, ServiceException {
				
				// determine type of client model and need to connections
				int type = item.getContentType();
				if (type == 303) {
					return;
				} else if (ContentType.isStoreModel(type)) {
					// add connections from client content to the
					// stores assigned. we don't check if the connection is
					// valid

					if (type != 303) {

						ObjectIdentifier rootId = services.getRepository().getRootModelId(sessionId,
								item.getVersionId());

						for (Connection c : (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository())
								.listConnections(sessionId, rootId)) {
							if (c.getContentId() != null) {
								// For direct connections, we need to ensure that the connection
								// belongs to the root model
								Entity cTechEnt = services.getRepository().getMirEntity(sessionId, c.getContentId(), null);
								if (cTechEnt != null && cTechEnt.getEntityType().getId() == 199) {
									addConnection(sessionId, c);
								}
							}
						}

						// Only packaging entities of system type 4 are listed here, with their
						// physical name and store type.
						int[] RT_TECHNICAL_CONNECTION_TO_STORE = { 4 };

						Entity[] store = services.getRepository()
								.listDataPackagingEntities(sessionId, rootId, new int[] { 7 },
										RT_TECHNICAL_CONNECTION_TO_STORE, new AttributeType[] { AttributeSystemType.PHYSICAL_NAME,
												AttributeSystemType.STORE_TYPE });

						// first update any existing connection with a connection model id
						for (Entity e : store) {
							if(e.getEntityType().getSystemType() == 4) {
								// An existing connection is matched by entity name; its model
								// connection id is updated if it changed, and its cached packages
								// and best matches are reset.
								ConfigurationConnection configConnection = getConnectionOfItem(item, e.getName());
								if (configConnection != null) {
									if (configConnection.getModelConnectionId() != e.getId().getObjectId()) {
										configConnection.set(sessionId, ConfigurationConstants.MODEL_CONNECTION_ID,
												String.valueOf(e.getId().getObjectId()));
										configConnection.setModelConnectionId(e.getId().getObjectId());											
									}
									configConnection.resetConnectionPackages();
									configConnection.resetBestMatches();
								} else {
									// Entities that have no connection yet become new external
									// editable data connections.
									int type2 = getContentTypeFromStoreType(e.getStringValue(AttributeSystemType.STORE_TYPE));
									createConnection(sessionId, getPhysicalNameOrName(e), type2,//
											item.getConfigContentId(), e.getId().getObjectId(), ConnectionInternalType.EXTERNAL, (byte) 0, (short) 0,
											ConnectionType.EDITABLE_DATA);
								}
							}
						}
						
						// now go through all connections of the item and remove
						// ALL connections that are no longer used by the model.
						for (ConfigurationConnection cc : getConnectionsOfItem(item)) {
							// A connection is kept if any entity has its name; the three semantic
							// connection names are never deleted here.
							boolean delete = true;
							for (Entity e : store) {
								if (cc.getName().equals(e.getName())) {
									delete = false;
									break;
								}
							}
							if (delete && !cc.getName().equals("Physical Semantic Connection") && !cc.getName().equals("Logical Semantic Connection") && !cc.getName().equals("Glossary Semantic Connection")) {
								// deleteConnection builds its own Transaction and also removes the
								// connection's stitchings from model info.
								deleteConnection(sessionId, cc);
							}
						}
					}

				} else if (ContentType.isMappingModel(type)) {
					// link all the connections again
					for (ConfigurationConnection cc : getConnectionsOfItem(item)) {
						// Connections of a mapping model are added again from the root model
						// connections with the same names.
						for (Connection c : (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository()).listConnections(sessionId,
								services.getRepository().getRootModelId(sessionId, item.getVersionId()))) {
							if (c.getName().equals(cc.getName())) {
								addConnection(sessionId, c);
								break;
							}
						}
					}
				} else if (ContentType.isMultiModel(type)) {
					ObjectIdentifier rootId = services.getRepository().getRootModelId(sessionId,
							item.getVersionId());
					for (ContextInfo cx : services.getRepository().getContextInfo(sessionId, rootId, true)) {
						for (Connection c : (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository())
								.listConnections(sessionId, cx)) {
							if (c.getContentId() != null) {
								// For direct connections, we need to ensure that the connection
								// belongs to the root model
								Entity cTechEnt = services.getRepository().getMirEntity(sessionId, c.getContentId(), null);
								if (cTechEnt != null && cTechEnt.getEntityType().getId() == 199) {
									addConnection(sessionId, c);
								}
							}
						}
					}
					
					ListConnectionModels statement = new ListConnectionModels(new ObjectIdentifier[]{rootId});
					ds.executeStatement(statement);
					
					final List<MMConnectionInfo> res = statement.getResults();
					for (MMConnectionInfo info : res) {
						ObjectIdentifier cmi = new ObjectIdentifier(info.getConnectionModelId(), 1);
						ModelInfo modelInfo = services.getRepository().getModelInfo(sessionId, cmi);
						
						byte usage = 0;
						if (info.getConnectionUsage() != null && !info.getConnectionUsage().isEmpty()) {
							usage = (byte)Integer.parseInt(info.getConnectionUsage());
						}
						
						ConfigurationConnection connection = getConnectionOfItem(item, info.getName());
						// A connection is created again when none has this name or when its usage
						// changed. Otherwise its model connection id and connection model id are
						// updated in place, and its packages are reset when the connection model
						// changes.
						if (connection == null || connection.getConnectionUsage() != usage) {
							ConfigurationConnection cc = createConnection(sessionId, //
									info.getName(), //
									modelInfo.getType(),//
									item.getConfigContentId(), //
									info.getMultiObjectId(), //
									ConnectionInternalType.EXTERNAL, //
									usage, //
									(short) 0, //
									ConnectionType.EDITABLE_DATA);
							cc.setConnectionModelId(cmi);
						} else {
							if (connection.getModelConnectionId() != info.getMultiObjectId()) {
								connection.set(sessionId, ConfigurationConstants.MODEL_CONNECTION_ID,
										String.valueOf(info.getMultiObjectId()));
								connection.setModelConnectionId(info.getMultiObjectId());											
							}
							if (connection.getConnectionModelId() == null || !connection.getConnectionModelId().equals(cmi)) {
								connection.resetConnectionPackages();
								connection.setConnectionModelId(cmi);
							}
						}
					}

					// remove external connections that no longer exist in the
					// model version with the same name and usage
					for (ConfigurationConnection cc : getConnectionsOfItem(item)) {
						// Internal connections are kept; any other connection with no result of
						// the same name and usage is deleted.
						if (cc.getConnectionInternalType() != ConnectionInternalType.INTERNAL) {
							boolean isMissing = true;
							for (MMConnectionInfo info : res) {

								byte usage = 0;
								if (info.getConnectionUsage() != null && !info.getConnectionUsage().isEmpty()) {
									usage = (byte)Integer.parseInt(info.getConnectionUsage());
								}
								boolean isConnectionStillPresent = cc.getName().equals(info.getName()) &&
										cc.getConnectionUsage() == usage;
								if (isConnectionStillPresent) {
									isMissing = false;
									break;
								}
							}
							if (isMissing) {
								deleteConnection(sessionId, cc);																
							}
						}
					}
				}
			}


			// Removes the stitching ids of recorded internal connections from model info before
			// any version changes, using the items as they are before the replacement.
			private void removeInternalStitchingIdsFromModelCache()
					throws AuthenticationException, AuthorizationException, ServiceException {
				for (ObjectIdentifier id : connectionsInfo.keySet()) {
					ConfigItem item = items.get(id);
					// New version keys are not in items yet at this point, so the item is found
					// through its old version from versionsMapping.
					if (item == null) {
						item = items.get(versionsMapping.get(id));
					}

					for (ConnectionInfo cx : connectionsInfo.get(id)) {
						ConfigurationConnection c = getConnectionOfItem(item, cx.connectionName);
						if (c == null)
							continue;
						if (c.getConnectionInternalType() == ConnectionInternalType.INTERNAL && c.getSupplierConfigContentId() != null) {
							removeInternalStitching(sessionId, c);
						}
					}
				}
			}
			
			// Moves the item to its new version: swaps the root models in the content's model
			// info, re-keys the item by version id, relinks its multi-model, resets its schemas,
			// and refreshes the external content id, object type and native type from the new
			// content.
			private void updateConfigurationContent(SessionHandle sessionId, ObjectIdentifier clientModelId, Entity newVersion,
					ConfigItem item) 
					throws AuthenticationException, AuthorizationException, ServiceException {
				// replace the old model version by the new one in the
				// model info of the content
				((RepositoryInternal) services.getRepository()).updateModelInfoRemoveModel(sessionId,
						item.getConfigContentId(),
						services.getRepository().getRootModelId(sessionId, clientModelId));
				((RepositoryInternal) services.getRepository()).updateModelInfoAddModel(sessionId,
						item.getConfigContentId(),
						services.getRepository().getRootModelId(sessionId, newVersion.getId()));

				// the item is re-registered under its new version id
				items.remove(item.getVersionId());
				// Only the version key is replaced; the configuration content key and the external
				// content key stay as they were registered.
				item.setVersionId(newVersion.getId());
				items.put(item.getVersionId(), item);
				
				if (item.getMMVersionId() != null) {
					
					ObjectIdentifier newMmVersionId = services.getRepository().getLatestMultiModelVersion(
							sessionId, item.getVersionId());
					if (newMmVersionId != null) { 
						if (!item.getMMVersionId().equals(newMmVersionId)) {

							((RepositoryInternal) services.getRepository()).unlinkEntities(sessionId,
									item.getConfigContentId(),
									new DbRelationship[] { ConfigurationConstants.MULTI_MODEL },
									new ObjectIdentifier(item.getMMVersionId().getObjectId(), 1));	
							((RepositoryInternal) services.getRepository()).linkEntities(sessionId,
									item.getConfigContentId(), 
									new DbRelationship[] { ConfigurationConstants.MULTI_MODEL },
									new ObjectIdentifier(newMmVersionId.getObjectId(), 1));
							item.setMMVersionId(newMmVersionId);
						}
					}
					
				}
				
				item.resetSchemas();
				
				// update the content attributes of the item
				Entity newContent = services.getRepository().getParentMirEntity(sessionId, newVersion.getId(),
						new AttributeType[] { new AttributeType(207), new AttributeType(65) } );
				
				ObjectIdentifier newContentId = new ObjectIdentifier(newContent.getId());
				if(!item.getExternalContentId().equals(newContentId)) {
					item.setExternalContentId(newContentId);
				}
				if(item.getObjectType() != newContent.getEntityType().getId()) {
					item.setObjectType(newContent.getEntityType().getId());
				}
				
				String newNativeType = newContent.getStringValue(new AttributeType(207));
				if(!item.getNativeType().equals(newNativeType)) {
					item.setNativeType(newNativeType);
				}
			}
			
			// The order matters: internal stitchings are removed while items still have their old
			// versions, then each item is moved and its connections are rebuilt, and only then is
			// the recorded state applied again.
			@Override
			protected Void run(MIRConnection conn) throws SQLException, AuthenticationException,
					AuthorizationException, ServiceException, MIRException {

				if (versionIds.size() > 0) {
					if (connectionsInfo.size() > 0) {
						removeInternalStitchingIdsFromModelCache();
					}

					// New versions are loaded in one call with attribute 225; each result's id is
					// mapped back to its old version to find the item.
					Entity[] bulkSync = services.getRepository().getMirEntities(sessionId,
							versionIds.toArray(new ObjectIdentifier[versionIds.size()]),
							new AttributeType[] { new AttributeType(225) });


					for (Entity newVersion : bulkSync) {
						ConfigItem item = items.get(versionsMapping.get(newVersion.getId()));
						updateConfigurationContent(sessionId, versionsMapping.get(newVersion.getId()), newVersion, item);
						updateConfigurationConnections(sessionId, item);
					}

					// Passing versions (old to new) lets internal suppliers move from their old
					// versions to their new ones.
					restitchConnections(sessionId, connectionsInfo, versions);
				}

				// link all contents to the latest version of their multi model
				for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
					// Every multi-model item, replaced or not, is relinked to the latest
					// multi-model version that holds its version, when that differs from the
					// current link.
					if (e.getKey().getModelId() == configVersionId.getObjectId()) {
						ConfigItem item = e.getValue();
						if (item.getMMVersionId() != null) {
							ObjectIdentifier newMmVersionId = services.getRepository().getLatestMultiModelVersion(
									sessionId, item.getVersionId());
							if (newMmVersionId != null) { 
								if (!item.getMMVersionId().equals(newMmVersionId)) {

									((RepositoryInternal) services.getRepository()).unlinkEntities(sessionId,
											item.getConfigContentId(),
											new DbRelationship[] { ConfigurationConstants.MULTI_MODEL },
											new ObjectIdentifier(item.getMMVersionId().getObjectId(), 1));	
									((RepositoryInternal) services.getRepository()).linkEntities(sessionId,
											item.getConfigContentId(), 
											new DbRelationship[] { ConfigurationConstants.MULTI_MODEL },
											new ObjectIdentifier(newMmVersionId.getObjectId(), 1));
									item.setMMVersionId(newMmVersionId);
								}
							}
						}
					}
				}
				return null;
			}

			// Recreates the internal stitching of a connection whose client and supplier are both
			// cached, choosing model connections the same way stitchToConnections does.
			private void addInternalStitching(SessionHandle sessionId,
					ConfigurationConnection connection) 
					throws AuthenticationException, AuthorizationException,
							ServiceException {

				ConfigItem client = items.get(connection.getClientConfigContentId());
				ConfigItem supplier = items.get(connection.getSupplierConfigContentId());

				if (client.getContentType() == 409
						|| client.getContentType() == 109
						|| client.getContentType() == 403) {
					// stitch the first model connection with the same name
					for (Connection c : (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository()).listConnections(
							sessionId, services.getRepository().getRootModelId(sessionId, client.getVersionId()))) {
						if (c.getName().equals(connection.getName())) {
							stitchInternalConnection(sessionId, c, client.getVersionId(), connection);
								break;
						}
					}
					 
				} else if (ContentType.isStoreModel(client.getContentType())) {
					for (Connection c : (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository()).listConnections(
							sessionId, client.getVersionId())) {
						if (c.getContentId() != null) {
							// For direct connections, we need to ensure that the connection
							// belongs to the root model
							Entity cTechEnt = services.getRepository().getMirEntity(sessionId, c.getContentId(), null);
							if (cTechEnt != null && cTechEnt.getEntityType().getId() == 199) {
								ObjectIdentifier store = c.getContentId();
								if (store != null && store.equals(supplier.getExternalContentId())) {
									stitchInternalConnection(sessionId, c, client.getVersionId(), connection);
									// update the connection type.
									// in a 2 phase creation, the client item and the supplier are part of the cache
									connection.setConnectionType(sessionId, client, supplier);
									break;
								}
							}
						}
					}

				} else if (ContentType.isMultiModel(client.getContentType())) {
					ObjectIdentifier rootId = services.getRepository().getRootModelId(sessionId, client.getVersionId());
					for (ContextInfo cx : services.getRepository().getContextInfo(sessionId, rootId, true)) {
						Collection<Connection> conns = (Collection<Connection>) (Collection) ((RepositoryInternal) services.getRepository()).listConnections(
								sessionId, cx);
						if (conns.size() > 0) {
							// only the first matching connection of each context is stitched
							for (Connection c : conns) {
								ObjectIdentifier store = c.getContentId();
								if (store != null && store.equals(supplier.getExternalContentId())) {
									stitchInternalConnection(sessionId, c, supplier.getVersionId(), connection);
									// update the connection type.
									// in a 2 phase creation, the client item and the supplier are part of the cache
									connection.setConnectionType(sessionId, client, supplier);
									break;
								}
							}
						}
					}
				}
			}

		};
		return transaction;
	}

	/**
	 * Deletes the contents and folders from the database and disconnects all
	 * connections. Raises an exception if any step fails.
	 * 
	 * @throws ServiceException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	public void delete(final SessionHandle sessionId, ObjectIdentifier[] contentIds) throws AuthenticationException,
			AuthorizationException, ServiceException {

		// Ids without a cached item are treated as folders. Contents whose object type is an
		// instance of 212 are put at the front, so they are deleted before the other contents.
		final List<ConfigItem> configItemsToDelete = new LinkedList<ConfigItem>();
		final List<ObjectIdentifier> foldersToDelete = new LinkedList<ObjectIdentifier>();
		for (ObjectIdentifier contentId : contentIds) {
			ConfigItem content = items.get(contentId);
			if (content == null) {
				foldersToDelete.add(contentId);
			} else if (MIR_Object.isInstanceOf((short)content.getObjectType(), (short)212)) {
				configItemsToDelete.add(0, content);
			} else {
				configItemsToDelete.add(content);
			}
		}

		Transaction<Void> transaction = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection conn) throws SQLException, AuthenticationException,
					AuthorizationException, LicenseException, ServiceException, MIRException {

				for (ConfigItem item : configItemsToDelete) {
					deleteFolderContent(sessionId, item, false);
				}

				// After the folders are deleted, loadCache runs again over the existing maps.
				if (foldersToDelete.size() > 0) {
					for (ObjectIdentifier folderId : foldersToDelete) {
						((RepositoryInternal) services.getRepository()).deleteEntity(sessionId, folderId, null);
					}
					// the deleted folders may have contained cached items,
					// so the cache is reloaded
					loadCache(sessionId);
				}
				return null;
			}
		};

		ds.executeTransaction(transaction);

	}

	/**
	 * Deletes a content of the configuration and the store links of all
	 * connections that use it as supplier.
	 * 
	 * @param sessionId
	 * @param item
	 * @param excludeConnectionModels
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private void deleteFolderContent(final SessionHandle sessionId, final ConfigItem item, boolean excludeConnectionModels)
			throws AuthenticationException, AuthorizationException, ServiceException, SQLException {

		// This inner transaction removes the model from model info, drops the store links of the
		// item's own connections, deletes the content entity and removes its connections from the
		// cache.
		Transaction<Void> transaction = new Transaction<Void>() {

			@Override
			protected Void run(MIRConnection conn) throws SQLException, AuthenticationException,
					AuthorizationException, ServiceException, MIRException {
				((RepositoryInternal) services.getRepository()).updateModelInfoRemoveModel(sessionId,
						item.getConfigContentId(), item.getVersionId());

				for (ConfigurationConnection connection : connections.values()) {
					if (connection.getClientConfigContentId().equals(item.getConfigContentId())) {
						// delete stitching to items that are part of the configuration
						deleteConnectionStoreLink(sessionId, connection);
					}
				}
				((RepositoryInternal) services.getRepository()).deleteEntity(sessionId, item.getConfigContentId(),
						null);
				removeConnectionsOfItem(item);
				
				return null;
			}

		};

		// Only an item that is still cached is deleted, so a recursive call for an item that was
		// already deleted does nothing.
		if (items.get(item.getConfigContentId()) != null) {

			try {

				// remove the store links of all connections that use the item
				// as supplier
				List<ConfigItem> toDelete = new ArrayList<ConfigItem>();
				// Store links of other items' connections that point at this item are removed, and
				// clients whose object type is an instance of 212 are collected for deletion
				// together with it.
				for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
					if (e.getKey().getModelId() == configVersionId.getObjectId()) {
						if (!e.getKey().equals(item.getConfigContentId())) {
							ConfigItem clientItem = e.getValue();
							for (ConfigurationConnection c : getConnectionsOfItem(clientItem)) {
								if (c.getSupplierConfigContentId() != null
										&& item.getConfigContentId().equals(c.getSupplierConfigContentId())) {
									deleteConnectionStoreLink(sessionId, c);
									if (MIR_Object.isInstanceOf((short)clientItem.getObjectType(), (short)212)) {
										toDelete.add(clientItem);
									}
									
								}
							}
						}
					}
				}
				
				// Unless excluded, those clients are deleted recursively before this item's own
				// transaction runs.
				if (!excludeConnectionModels) {
					for (ConfigItem i : toDelete) {
						deleteFolderContent(sessionId, i, excludeConnectionModels);
					}
				}
				
				ds.executeTransaction(transaction);

				// The cache keys are removed only after the transaction has succeeded.
				items.remove(item.getConfigContentId());
				items.remove(item.getVersionId());
				items.remove(item.getExternalContentId());

			} catch (Exception e) {
				// Any failure registers the item again under its three keys, and the exception is
				// not rethrown.
				addContent(item);
			}
		}
	}

	/**
	 * Moves one object to another folder.
	 * 
	 * @param sessionId
	 * @param id
	 * @param targetFolderId
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public void move(SessionHandle sessionId, ObjectIdentifier id, ObjectIdentifier targetFolderId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkArchivedVersion(sessionId);
		Entity parent = services.getRepository().getParentTechnicalEntity(sessionId, id);

		// The same aggregation relationship is removed from the current parent and created towards
		// the target folder.
		DbRelationship[] i = { new DbRelationship(ConfigurationConstants.AGGREGATION, 0, null) };
		((RepositoryInternal) services.getRepository()).unlinkEntities(sessionId, parent.getId(), i, id);

		((RepositoryInternal) services.getRepository()).linkEntities(sessionId, targetFolderId, i, id);

	}

	/**
	 * Collects an error message for each connected, non-ignored connection whose stitching status
	 * is 3; a lookup failure skips only that connection.
	 */
	public List<String> getErrors(SessionHandle sessionId, ConfigItem item) {
		List<String> list = new ArrayList<String>();

		for (ConfigurationConnection connection : getConnectionsOfItem(item)) {
			try {
				// ignored connections don't need any checking
				if (connection.isConnected() && !connection.isIgnored()) {
					if (connection.isConnected()) {
						// if stitching to a package fails
						if (connection.getStitchingStatus(sessionId) == 3) {
							ConfigItem supplier = getConfigItem(connection.getSupplierConfigContentId());
							list.add(MIRCNFG.ERR_STITCHING_FAILED.toString(connection.getName(),
									(supplier != null ? supplier.getName(sessionId) : "")));
						}
					}
				}
			} catch (AuthenticationException | AuthorizationException | ServiceException e) {
				// ignore
			}
		}
		return list;
	}

	/**
	 * Status 2 yields a stitching-warnings message and status 0 a not-built message; an
	 * unconnected connection that is not internal is reported as not connected.
	 */
	public ArrayList<String> getWarnings(SessionHandle sessionId, ConfigItem item) {
		ArrayList<String> list = new ArrayList<String>();
		for (ConfigurationConnection connection : getConnectionsOfItem(item)) {
			try {
				if (connection.isIgnored()) {
					// ignored connections don't need any checking
				} else if (connection.isConnected()) {
					byte status = connection.getStitchingStatus(sessionId);
					ConfigItem supplier = getConfigItem(connection.getSupplierConfigContentId());
					if (status == 2) {
						list.add(MIRCNFG.WARN_STITCHING_WARNINGS.toString(connection.getName(),
								(supplier != null ? supplier.getName(sessionId) : "")));
					} else if (status == 0) {
						list.add(MIRCNFG.WARN_NOT_BUILT.toString(connection.getName(),
								(supplier != null ? supplier.getName(sessionId) : "")));
					}
				} else {
					// external connections without a store
					if (connection.getConnectionInternalType() != ConnectionInternalType.INTERNAL) {
						list.add(MIRCNFG.WARN_NOT_CONNECTED.toString(connection.getName()));
					}
				}
			} catch (AuthenticationException | AuthorizationException | ServiceException e) {
				// ignore
			}
		}

		return list;
	}

	/**
	 * Builds one entry per item that has at least one error or warning; an empty list becomes a
	 * null array in that entry.
	 */
	public InvalidConfigContent[] getInvalidConfigObjects(SessionHandle sessionId) throws ServiceException,
			AuthenticationException, AuthorizationException {

		ArrayList<InvalidConfigContent> list = new ArrayList<InvalidConfigContent>();
		for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
			if (e.getKey().getModelId() == configVersionId.getObjectId()) {
				ConfigItem item = e.getValue();
				List<String> e2 = getErrors(sessionId, item);
				List<String> w2 = getWarnings(sessionId, item);

				String[] e3 = null, w3 = null;
				if (e2 != null && e2.size() > 0) {
					e3 = (String[]) e2.toArray(new String[e2.size()]);
				}

				if (w2 != null && w2.size() > 0) {
					w3 = (String[]) w2.toArray(new String[w2.size()]);
				}

				if (e3 != null || w3 != null) {
					ObjectIdentifier i1 = item.getVersionId();
					ObjectIdentifier i2 = item.getExternalContentId();

					InvalidConfigContent object = new InvalidConfigContent(item.getConfigContentId(), item
							.getName(sessionId), i1, i2, e3, w3);
					list.add(object);
				}
			}
		}

		InvalidConfigContent[] a = list.toArray(new InvalidConfigContent[list.size()]);
		return a;
	}

	/**
	 * Returns minimal entities carrying only the version id and entity type (31, 0); a failure for
	 * one item skips only that item.
	 */
	public Entity[] listVersionsForBrowser(SessionHandle sessionId) {
		Set<Entity> set = new HashSet<Entity>();
		for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
			if (e.getKey().getModelId() == configVersionId.getObjectId()) {
				ConfigItem item = e.getValue();
				try {
					set.add(buildVersion(sessionId, item));
				} catch (AuthenticationException | AuthorizationException | ServiceException e2) {
					// ignore
				}
			}
		}
		return  set.toArray(new Entity[set.size()]);
	}

	/**
	 * Sets the store of the connection and handles the stitching rules.
	 * A null store removes the store link.
	 * 
	 * @param sessionId
	 * @param connection
	 * @param store
	 * @param defaultSchemaId
	 * @param stitchingId
	 * @param ruleParam
	 * @param hasWarnings
	 * @throws ServiceException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	private ConfigurationConnection setStoreInfoInternal(final SessionHandle sessionId,
			final ConfigurationConnection connection, final ObjectIdentifier store, final ObjectIdentifier defaultSchemaId,
			final ObjectIdentifier stitchingId, final StitchingRule ruleParam, final byte hasWarnings) 
					throws IncompatibleStitchingException, ServiceException, AuthenticationException, AuthorizationException {

		// All store changes run in one transaction: the old store is unlinked, the new supplier is
		// linked, the rule is stored, and for non-internal connections a stitching is attached and
		// registered in model info.
		Transaction<ConfigurationConnection> transaction = new Transaction<ConfigurationConnection>() {

			@Override
			protected ConfigurationConnection run(MIRConnection conn) throws SQLException,
					AuthenticationException, AuthorizationException, ServiceException, MIRException {

				if (store == null) {
					deleteConnectionStoreLink(sessionId, connection);
					return connection; // set store to null

				} else {
					// store may be any of the target's three ids, because items is keyed by all of
					// them.
					ConfigItem targetModel = items.get(store);
					ConfigItem clientModel = items.get(connection.getClientConfigContentId());
					if (targetModel != null) {
						if (isCompatible(sessionId, connection, targetModel)) {
							
							StitchingRule rule = ruleParam;
							// Without a rule, each client package whose name is also a schema name
							// in the target is mapped to that schema. Example: client packages A
							// and B with only schema A in the target give the single mapping A→A.
							if (rule == null) {
								rule = new StitchingRule();
								Map<String, ConnectionPackage> pkgs = connection.getConnectionPackages(sessionId, clientModel, null);
								for (String n : pkgs.keySet()) {
									ConnectionPackage cp = targetModel.getSchemaByName(sessionId, n); 
									if (cp != null) {
										rule.addMappedSchema(n, cp.getName());
									} 
								}
							}

							ConnectionPackage defaultSchema = null;
							// A given default schema id must belong to one of the target's loaded
							// schemas, and it goes into the rule only if the connection supports a
							// default schema for its client.
							if (defaultSchemaId != null) {
								Map<String, ConnectionPackage> candidates = targetModel.getSchemas();
								if (candidates != null) {
									for (ConnectionPackage cp : candidates.values()) {
										if (cp.getId().equals(defaultSchemaId)) {
											defaultSchema = cp;
											break;
										}
									}
								}
								
								if (defaultSchema == null) {
									throw new ServiceException("Schema does not exist in the store.");
								}
								
								// the default schema is stored in the rule
								if (connection.hasDefaultSchema(services, sessionId, clientModel))
									rule.setDefaultSchema(defaultSchema.getName());
							}

							// The previous store link and stitching are removed before the new
							// supplier is linked, so a connection ends with a single SUPPLIER
							// link.
							deleteConnectionStoreLink(sessionId, connection);

							((RepositoryInternal) services.getRepository()).linkEntities(sessionId,
									connection.getConnectionId(), new DbRelationship[] { ConfigurationConstants.SUPPLIER },
									targetModel.getConfigContentId());

							// The rule is stored in serialized form as the RULE attribute and also
							// kept on the connection.
							String rulestr = rule.serialize();
							connection.set(sessionId, ConfigurationConstants.RULE, rulestr);
							connection.setStitchingRule(rule);

							if (connection.getConnectionInternalType() != ConnectionInternalType.INTERNAL) {
								ObjectIdentifier newStitchingId = stitchingId;
								// A given stitching id is reused; otherwise an empty stitching is
								// created with the rule, the hasWarnings flag, the matching rule
								// and both versions.
								if(newStitchingId == null) {
									newStitchingId = ((ConnectionInternal) services.getConnection()).createEmptyStitching(sessionId, connection.getConnectionId(),
										connection.getName(), rulestr, hasWarnings, connection.getMatchingRule(), clientModel.getVersionId(), targetModel.getVersionId());
								}
								connection.set(sessionId, ConfigurationConstants.STITCHING_ID, String.valueOf(newStitchingId.getObjectId()));
								connection.setStitchingId(newStitchingId);
								((RepositoryInternal) services.getRepository()).updateModelInfoAddStitching(sessionId,
										configVersionId, newStitchingId);
							}
							
							// Setting a store un-ignores the connection if it was ignored.
							setIgnoreConnection(sessionId, connection.getConnectionId(), false);

							// update the connection type.
							// in a 2 phase creation, the client item and the supplier are part of the cache
							connection.setStoreInfo(targetModel);
							connection.setConnectionType(sessionId, clientModel, targetModel);

							return connection;

						} else {
							throw new IncompatibleStitchingException("Connection and stores are not compatible.");
						}
					} else {
						throw new ServiceException("Invalid parameters. Store model does not exist in the configuration.");
					}
				}

			}
		};

		return (ConfigurationConnection)ds.executeTransaction(transaction);
	}

	ConfigContent getConfigStore(SessionHandle sessionId, ObjectIdentifier storeModelId) throws ServiceException, AuthenticationException, AuthorizationException {
		// Returns the cached item for any of its ids, with its schemas loaded, or null.
		ConfigItem i = items.get(storeModelId);
		if(i != null) {
			// load schemas if not already loaded
			i.setSchemas(sessionId);
			return i;
		} else {
			return null;
		}
	}

	private void deleteConnectionStoreLink(SessionHandle sessionId, ConfigurationConnection connection) 
			throws AuthenticationException, AuthorizationException, ServiceException, SQLException {
		
		// delete stitching information and update the model info
		ObjectIdentifier stitchingId = connection.getStitchingId();
		// An external stitching id is cleared and removed from model info. Without one, an
		// internal connection with a supplier has its internal stitchings removed instead.
		if (stitchingId != null) {
			connection.set(sessionId, ConfigurationConstants.STITCHING_ID, "");
			((RepositoryInternal) services.getRepository()).updateModelInfoRemoveStitching(sessionId, configVersionId, stitchingId);
			connection.setStitchingId(null);
			
		} else if (connection.getConnectionInternalType() == ConnectionInternalType.INTERNAL) {
			if (connection.getSupplierConfigContentId() != null) {
				removeInternalStitching(sessionId, connection);
			}
		}
		connection.set(sessionId, ConfigurationConstants.RULE, "");
		connection.setStitchingRule(null);

		// On a connection without a stitching and without a supplier, only the empty rule is
		// written.
		if (connection.getSupplierConfigContentId() != null) {
			
			((RepositoryInternal) services.getRepository()).unlinkEntities(sessionId,
					connection.getConnectionId(), new DbRelationship[] { ConfigurationConstants.SUPPLIER },
					connection.getSupplierConfigContentId());
			connection.setStoreInfo(null);
		}
		
	}
	
	/**
	 * Removes the stitching ids between client and supplier versions from the configuration's
	 * model info; which versions are paired depends on the client's content type. Nothing happens
	 * unless both items are cached.
	 */
	private void removeInternalStitching(SessionHandle sessionId, ConfigurationConnection connection)
			throws AuthenticationException, AuthorizationException, ServiceException {
		
		ConfigItem client = items.get(connection.getClientConfigContentId());
		ConfigItem supplier = connection.getSupplierConfigContentId() != null ? items.get(connection.getSupplierConfigContentId()) : null;
		
		if (client == null || supplier == null) 
			return;
			

		// For a client of type 403, the pair is the supplier version of its usage-0 connection and
		// that of its usage-1 connection, filtered by the client's serialized version id; both
		// versions must be set.
		if (client.getContentType() == 403) {
			// the supplier versions of the connections with usage 0 and 1
			ObjectIdentifier sourceVer = null, targetVer = null;
			for (ConfigurationConnection cc : getConnectionsOfItem(client)) {
				if (cc.getConnectionUsage() == 0) {
					sourceVer = cc.getSupplierVersionId();
				} else 	if (cc.getConnectionUsage() == 1) {
					targetVer = cc.getSupplierVersionId();
				}
			}
			if (sourceVer != null && targetVer != null) {
				for (ObjectIdentifier supStitchingId : (Collection<ObjectIdentifier>) (Collection) services.getConnection()
						.getStitchingIds(sessionId, sourceVer, targetVer, client.getVersionId().serialize())) {
					((RepositoryInternal) services.getRepository()).updateModelInfoRemoveStitching(sessionId,
							configVersionId, supStitchingId);					
				}
			}
		} else if (client.getContentType() == 409) {
			// For a client of type 409, each context version of the supplier is paired with the
			// client version.
			for (ContextInfo cx : services.getRepository().getContextInfo(sessionId, supplier.getVersionId(), true)) {
				ObjectIdentifier version = services.getRepository().getVersionId(sessionId, cx);
				for (ObjectIdentifier supStitchingId : (Collection<ObjectIdentifier>) (Collection) services.getConnection()
						.getStitchingIds(sessionId, client.getVersionId(), version, null)) {
					((RepositoryInternal) services.getRepository()).updateModelInfoRemoveStitching(sessionId,
							configVersionId, supStitchingId);
				}
			}
		} else {
			// For any other client, each context version of the client is paired with the supplier
			// version.
			for (ContextInfo cx : services.getRepository().getContextInfo(sessionId, client.getVersionId(), true)) {
				ObjectIdentifier version = services.getRepository().getVersionId(sessionId, cx);
				for (ObjectIdentifier supStitchingId : (Collection<ObjectIdentifier>) (Collection) services.getConnection()
						.getStitchingIds(sessionId, version, supplier.getVersionId(), null)) {
					((RepositoryInternal) services.getRepository()).updateModelInfoRemoveStitching(sessionId,
							configVersionId, supStitchingId);
				}
			}
		} 
	}

	/**
	 * An id in the root model is treated as a stitching id and found by scanning all connections;
	 * any other id is a connection id and is looked up directly. Null gives null.
	 */
	ConfigurationConnection getConfigurationConnection(ObjectIdentifier id) {
		if (id != null) {
			if (id.getModelId() != Repository.ROOT.getModelId()) {
				return connections.get(id);
			} else {
				for (ConfigurationConnection cc : connections.values()) {
					if (id.equals(cc.getStitchingId())) {
						return cc;
					}
				}
			}
		}
		return null;
	}

	public void addDependents(SessionHandle sessionId, ObjectIdentifier contentId) throws ServiceException,
			AuthenticationException, AuthorizationException {
		checkArchivedVersion(sessionId);
		ConfigItem item = items.get(contentId);
		if (item == null) {
			throw new ServiceException("Object is not part of the configuration.");
		}
		// Only mapping model contents add dependents; any other content returns without a change.
		if (!ContentType.isMappingModel(item.getContentType())) {
			return;
		}
		// add the default or latest versions of the linked objects that are
		// not yet part of the configuration
		ObjectDefinition obj = services.getRepository().singleList(sessionId, item.getExternalContentId(),
				new short[] { 1120 }, null);

		// Linked objects that are already cached are skipped; the others are added at the root
		// folder with their default or latest version, without semantic mappings.
		if (obj != null && obj.getLinks() != null) {
			for (LinkedObject o : obj.getLinks()) {
				if (items.get(o.getObject()) == null) {

					ObjectIdentifier versionId = services.getRepository().getDefaultOrLatestVersion(sessionId,
							o.getObject());
					if (versionId != null) {
						createFolderContent(sessionId, versionId, null, false);
					}
				}
			}
		}
	}

	/**
	 * Returns ids to rebuild: the configuration content ids of 403 items under complete
	 * validation, and the connection ids of connected connections that have a stitching. The
	 * result is sorted and free of duplicates.
	 */
	ObjectIdentifier[] listUnBuiltIds(SessionHandle sessionId, ValidationLevel versionOnly)
			throws AuthenticationException, AuthorizationException, ServiceException {
		TreeSet<ObjectIdentifier> set = new TreeSet<ObjectIdentifier>();
		for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
			if (e.getKey().getModelId() == configVersionId.getObjectId()) {
				ConfigItem item = e.getValue();

				if (item.getContentType() == 403 && versionOnly == ValidationLevel.COMPLETE_VALIDATION) {
					set.add(item.getConfigContentId());
				} else {
					for (ConfigurationConnection c : getConnectionsOfItem(item)) {
						if (c.isConnected() && c.getStitchingId() != null) {
							boolean add = false;
							Date d = c.getStitchingLastModificationTime(sessionId);
							ConfigItem supplier = items.get(c.getSupplierConfigContentId());

							// Complete validation and semantic-mapping-only reuse take every such
							// connection. At other levels a connection is taken only when its
							// stitching has no modification time, is older than the client or the
							// supplier, or has status 0.
							if (versionOnly == ValidationLevel.COMPLETE_VALIDATION || versionOnly == ValidationLevel.REUSE_SEMANTIC_MAPPING_BUT_NOT_STITCHING) {
								add = true;
							} else if (d == null || d.before(item.getLastModificationTime(sessionId)) || d.before(supplier.getLastModificationTime(sessionId))
									|| c.getStitchingStatus(sessionId) == 0) {
								add = true;
							}
							if (add) {
								set.add(c.getConnectionId());
							}
						}
					}
				}
			}
		}
		
		return set.toArray(new ObjectIdentifier[set.size()]);
	}

	public ConfigContent[] listConfigContents(SessionHandle sessionId, boolean initSchemas) throws AuthenticationException,
			AuthorizationException, ServiceException {
		// Items are returned as a set; with initSchemas, each item's schemas are loaded first.
		Set<ConfigContent> set = new HashSet<ConfigContent>();
		for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
			if (e.getKey().getModelId() == configVersionId.getObjectId()) {
				ConfigItem item = e.getValue();
				if (initSchemas) {
					item.setSchemas(sessionId);
				}
				set.add(item);
			}
		}
		return set.toArray(new ConfigContent[set.size()]);
	}

	/**
	 * Mirrors a repository connection either as a new internal configuration connection or by
	 * stitching an existing one. The item is found by the connection's version, and the supplier
	 * by the connection's store content id.
	 */
	void addConnection(SessionHandle sessionId, Connection c) throws ServiceException, AuthenticationException, AuthorizationException {
		int connVer = c.getId().getObjectId();
		ObjectIdentifier cv = services.getRepository().getVersionId(sessionId, c.getId());
		ConfigItem configItem = items.get(cv);
		ConfigItem supplier = items.get(c.getContentId());
		
		// the version is not an item itself, use the item of the parent's parent
		if (configItem == null) {
			// When the version is not itself an item, the item of the version's grandparent entity
			// is used and model connection id 0 is matched instead.
			Entity cr = services.getRepository().getParentMirEntity(sessionId, cv,
					new AttributeType[] {});
			Entity cx = services.getRepository().getParentMirEntity(sessionId,
					cr.getId(), new AttributeType[] {});
			
			if (cx != null) {
				connVer = 0; // no pre-defined connection. we will pick one that can be created
				configItem = items.get(cx.getId());
			}
		}
		if (configItem != null) {
			// find the first connection with the same model connection id that doesn't point to another supplier
			ConfigurationConnection configConnection = null;
			
			// The first connection with the same model connection id whose supplier is unset or
			// matches the store is reused.
			for (ConfigurationConnection cc : getConnectionsOfItem(configItem)) {
				if (cc.getModelConnectionId() == connVer && 
						(supplier == null || cc.getSupplierExternalContentId() == null 
						|| supplier.getExternalContentId().equals(cc.getSupplierExternalContentId()))) {
					configConnection = cc;
					break;
				}
			}
			
			if (configConnection == null) {
				// A new internal connection takes its content type from the store type and its
				// kind from the client's type: 403 gives semantic mapping, 409 or 109 gives data
				// mapping, and anything else gives classification.
				int ct = ContentType.fromStoreType((byte)c.getStoreType());

				int ictt = configItem.getContentType();
				ConnectionType connType = ConnectionType.CLASSIFICATION;
				if (ictt == 403) {
					connType = ConnectionType.SEMANTIC_MAPPING;
				} else if (ictt == 409 || ictt == 109) {
					connType = ConnectionType.DATA_MAPPING;
				}
				configConnection = createConnection(sessionId, c.getName(), ct, //
						configItem.getConfigContentId(), connVer, ConnectionInternalType.INTERNAL, (byte)c.getUsage(), 
						(short) 0, connType);
				
				stitchInternalConnection(sessionId, c, cv, configConnection);
			} else {
				((ConnectionInternal) services.getConnection()).createInternalStitching(sessionId,
						configVersionId, cv, c);
			}
		}
	}

	/**
	 * Links the configuration connection to the item of the connection's store, or of the store's
	 * parent entity, and then creates the internal stitching for version cv in every case.
	 */
	private void stitchInternalConnection(SessionHandle sessionId, Connection c, ObjectIdentifier cv, ConfigurationConnection configConnection) throws AuthenticationException, AuthorizationException, ServiceException {

		// look for the item of the connection's store, or of its parent
		ConfigItem ci = items.get(c.getContentId());
		
		if (ci == null) {
			Entity cx  = services.getRepository().getParentMirEntity(sessionId, c.getContentId(), new AttributeType[] {});
			if (cx != null) {
				ci = items.get(cx.getId());
			}
		}
				
		// Unlinking before linking keeps a single SUPPLIER link when the same supplier is linked
		// again.
		if (ci != null) {
			((RepositoryInternal) services.getRepository()).unlinkEntities(sessionId, configConnection.getConnectionId(), new DbRelationship[] { ConfigurationConstants.SUPPLIER }, ci.getConfigContentId());
			((RepositoryInternal) services.getRepository()).linkEntities(sessionId, configConnection.getConnectionId(), new DbRelationship[] { ConfigurationConstants.SUPPLIER }, ci.getConfigContentId());
			configConnection.setStoreInfo(ci);
		}
		
		((ConnectionInternal) services.getConnection()).createInternalStitching(sessionId, configVersionId, cv, c);
	}

	/**
	 * Deletes the first configuration connection of the version's item whose model connection id
	 * equals the repository connection's object id.
	 */
	void deleteConnection(SessionHandle sessionId, Connection c) throws ServiceException, AuthenticationException, AuthorizationException {
		ObjectIdentifier cv = services.getRepository().getVersionId(sessionId, c.getId());
		ConfigItem item = items.get(cv);
		if (item != null) {
			for (ConfigurationConnection cc : getConnectionsOfItem(item)) {
				if (c.getId().getObjectId() == cc.getModelConnectionId()) {
					deleteConnection(sessionId, cc);
					break;
				}
			}
		}
	}

	ConfigItem getConfigItem(ObjectIdentifier id) {
		return items.get(id);
	}

	protected ConfigObject[] listConfigContents() throws ServiceException, AuthenticationException,
			AuthorizationException {
		ArrayList<ConfigObject> list = new ArrayList<ConfigObject>();
		for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
			if (e.getKey().getModelId() == configVersionId.getObjectId())
				list.add(e.getValue());
		}
		return list.toArray(new ConfigObject[list.size()]);
	}

	protected ConfigContent getConfigContent(SessionHandle sessionId, ObjectIdentifier contentId)
			throws ServiceException, AuthenticationException, AuthorizationException {

		return items.get(contentId);
	}
	
	private Entity buildVersion(SessionHandle sessionId, ConfigItem i) throws AuthenticationException, AuthorizationException, ServiceException {
		Entity ent = new Entity();
		ent.setId(i.getVersionId());
		ent.setEntityType(RepositoryProfiles.getEntityType(31,0));
		return ent;
	}

	public ConfigConnection getConfigConnection(SessionHandle sessionId,
			ObjectIdentifier connectionId) throws AuthenticationException, AuthorizationException, ServiceException {
		return getConfigurationConnection(connectionId);
	}
	
	/**
	 * Best matches are cached on the connection per supplier version, and the lock on the
	 * connection makes concurrent callers compute them once. An empty list is returned when the
	 * connection is not editable data with a default schema, or when either item is missing.
	 */
	public Collection<String> getDefaultBestMatches(SessionHandle sessionId,
			ObjectIdentifier connectionId, ObjectIdentifier supplierId) throws AuthenticationException, AuthorizationException, ServiceException {
		Collection<String> results = null;
		ConfigurationConnection c = getConfigurationConnection(connectionId);
		if (c.getConnectionType() == ConnectionType.EDITABLE_DATA && c.hasDefaultSchema(services, sessionId, items.get(c.getClientConfigContentId()))) {
			synchronized (c) {
				ConfigItem client = items.get(c.getClientConfigContentId());
				ConfigItem supplier = items.get(supplierId);
				if (client != null && supplier != null) {
					results = c.getBestMatches(supplier.getVersionId());
					if (results == null) {
						results = ((ConnectionInternal) services.getConnection()).getDefaultBestMatches(sessionId, client
								.getVersionId(), supplier.getVersionId(), c.getName(), DefaultMatchType.BEST);
						c.setBestMatches(supplier.getVersionId(), results);
					}
				}
			}
		}
		return results != null ? results : Collections.<String>emptyList();
	}

	public Map<String, ConnectionPackage> getConnectionPackages(SessionHandle sessionId,
			ObjectIdentifier connectionId)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// An unknown connection id gives null rather than an empty map.
		ConfigurationConnection cc = connections.get(connectionId);
		if (cc != null) {
			return cc.getConnectionPackages(sessionId, items.get(cc.getClientConfigContentId()), null);
		} else {
			return null;
		}
	}

	/**
	 * Deserializes the stored diagram XML and reconciles it with the cache: items and edges that
	 * no longer exist are dropped, missing ones are added, and their attributes are refreshed from
	 * the current items and connections.
	 */
	public ArchitectureDiagram loadDiagram(SessionHandle sessionId, String diagramXml) throws AuthenticationException,
			AuthorizationException, ServiceException {

		ArchitectureDiagram diagram = DiagramDeserializer.deserializeDiagram(configVersionId.getObjectId(),
				diagramXml);

		Iterator<DiagramConfigItem> diagramConfigItemIt = diagram.getConfigItems().iterator();
		Iterator<DiagramEdge> diagramEdgeIt = diagram.getEdges().iterator();

		// Diagram items are keyed by configuration content object id, and edges by tuples of
		// client and supplier object ids.
		Map<Integer, DiagramConfigItem> itemsToApply = new TreeMap<Integer, DiagramConfigItem>();
		Map<Tuple, DiagramEdge> edgesToApply = new TreeMap<Tuple, DiagramEdge>();

		while (diagramConfigItemIt.hasNext()) {
			DiagramConfigItem diagramConfigItem = (DiagramConfigItem) diagramConfigItemIt.next();

			ConfigItem configItem = items.get(diagramConfigItem.getId());
			if (configItem == null) {
				// Removing through the iterator removes the item from the diagram's own list.
				diagramConfigItemIt.remove(); // no longer part of the configuration
			} else {
				itemsToApply.put(diagramConfigItem.getId().getObjectId(), diagramConfigItem);
			}
		}

		for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
			if (e.getKey().getModelId() == configVersionId.getObjectId()) {

				ConfigItem configItem = e.getValue();
				Integer contentId = configItem.getConfigContentId().getObjectId();

				DiagramConfigItem diagramConfigItem = itemsToApply.get(contentId);
				if (diagramConfigItem == null) {
					diagramConfigItem = new DiagramConfigItem();
					diagramConfigItem.setId(configItem.getConfigContentId());
					diagram.getConfigItems().add(diagramConfigItem);

					itemsToApply.put(contentId, diagramConfigItem);
				}

				// Names, types, versions and connection state are refreshed on every load, so the
				// values stored in the XML are overwritten.
				diagramConfigItem.setContentName(configItem.getName(sessionId));
				diagramConfigItem.setContentNativeType(configItem.getNativeType());
				diagramConfigItem.setContentType(configItem.getObjectType());
				diagramConfigItem.setContentDisplayType(RepositoryProfiles.getEntityType(configItem.getObjectType(), 0).getDisplayName());
				diagramConfigItem.setVersionId(configItem.getVersionId());
				diagramConfigItem.setVersionName(services.getRepository()
						.getMirEntity(sessionId, configVersionId, null).getName());

				ModelInfo modelInfo = services.getRepository().getModelInfo(sessionId,
						configItem.getVersionId());
				// Model types 303 and 403 are semantic; an item with a semantic connection is also
				// marked semantic unless its content type is 106.
				diagramConfigItem.setSemantic(modelInfo.getType() == 303 || modelInfo.getType() == 403);
				diagramConfigItem.setModelType(modelInfo.getType());

				Collection<ConfigurationConnection> relevantConnections = getConnectionsOfItem(configItem);
				boolean hasSemanticConnection = false;
				if (relevantConnections != null && relevantConnections.size() > 0) {
					diagramConfigItem.setConnectionCount(relevantConnections.size());
					diagramConfigItem.setConnectionState(getWorstConnectionState(sessionId, configVersionId,
							relevantConnections));
					for (ConfigurationConnection c : relevantConnections) {
						if (c.isSemantic()) {
							hasSemanticConnection = true;
						}
					}
				}
				if (hasSemanticConnection && configItem.getContentType() != 106) {
					diagramConfigItem.setSemantic(true);
				}
				diagramConfigItem.setVersionId(configItem.getVersionId());
				diagramConfigItem.setModelId(services.getRepository().getRootModelId(sessionId,
						configItem.getVersionId()));
				diagramConfigItem.setContentId(configItem.getExternalContentId());
			}
		}

		while (diagramEdgeIt.hasNext()) {
			DiagramEdge diagramEdge = (DiagramEdge) diagramEdgeIt.next();

			
			ConfigurationConnection relatedConnection = null;
			for (ConfigurationConnection conn : this.connections.values()) {
				// A stored edge is kept if some non-ignored connection with a supplier joins its
				// two contents in either direction.
				if (conn.getClientConfigContentId().equals(diagramEdge.getClientConfigContentId())
					&& !conn.isIgnored()
					&& conn.getSupplierConfigContentId() != null
					&& conn.getSupplierConfigContentId().equals(diagramEdge.getSupplierConfigContentId())
					
					|| conn.getClientConfigContentId().equals(diagramEdge.getSupplierConfigContentId())
					&& !conn.isIgnored()
					&& conn.getSupplierConfigContentId() != null
					&& conn.getSupplierConfigContentId().equals(diagramEdge.getClientConfigContentId()))
				{
					relatedConnection = conn;
					break;
				}
			}

			if (relatedConnection == null) {
				diagramEdgeIt.remove(); // this connection no longer exists
			} else {
				// If the reversed pair is already recorded, the two directions merge into one edge
				// with usage 2. When this edge's direction matches the connection, its data is
				// copied onto the earlier edge and this edge is removed from the diagram. Example:
				// stored edges X→Y and Y→X collapse into one.
				DiagramEdge existingDiagramEdge = edgesToApply
						.get(new Tuple(diagramEdge.getSupplierConfigContentId().getObjectId(), diagramEdge
								.getClientConfigContentId().getObjectId()));

				if (existingDiagramEdge != null) {
					boolean isLatestConnection = relatedConnection.getSupplierConfigContentId().equals(
							diagramEdge.getSupplierConfigContentId());
					if (isLatestConnection) {
						existingDiagramEdge.copy(diagramEdge);

						edgesToApply.remove(new Tuple(diagramEdge.getSupplierConfigContentId().getObjectId(),
								diagramEdge.getClientConfigContentId().getObjectId()));
						diagramEdgeIt.remove();
					}
					existingDiagramEdge.setConnectionUsage((byte) 2);
				}
				edgesToApply.put(new Tuple(diagramEdge.getClientConfigContentId().getObjectId(), diagramEdge
						.getSupplierConfigContentId().getObjectId()), diagramEdge);

			}
		}

		// Every non-ignored connection with a supplier gets an edge in one direction or the other,
		// created if needed; the edge's properties are overwritten by each such connection, so the
		// last one visited wins.
		for (Entry<ObjectIdentifier, ConfigurationConnection> e : connections.entrySet()) {
			if(e.getValue().isIgnored() || e.getValue().getSupplierConfigContentId() == null) {
				// skip ignored connections and connections without a supplier
				continue;
			}
			
			Tuple t1 = new Tuple(e.getValue().getClientConfigContentId().getObjectId(), e.getValue()
					.getSupplierConfigContentId().getObjectId());

			Tuple t2 = new Tuple(e.getValue().getSupplierConfigContentId().getObjectId(), e.getValue()
					.getClientConfigContentId().getObjectId());
			
			DiagramEdge edge = edgesToApply.get(t1);
			if(edge == null) {
				edge = edgesToApply.get(t2);
			}
			if(edge == null) {
				edge = new DiagramEdge(e.getValue().getClientConfigContentId(), e.getValue()
						.getSupplierConfigContentId());
				diagram.getEdges().add(edge);
				edgesToApply.put(t1, edge);
			}
			
			edge.setConnectionUsage(e.getValue().getConnectionUsage());
			edge.setConnectionId(e.getValue().getConnectionId());
			edge.setSemantic(e.getValue().isSemantic());
			edge.setClassification(e.getValue().isClassification());
			edge.setStitchingId(e.getValue().getStitchingId());
			edge.setConnectionName(e.getValue().getName());
		}

		// edges whose connections in either direction have differing usages get usage 2
		for (DiagramEdge e : edgesToApply.values()) {
			if(e.getConnectionUsage() == 2) {
				continue; // in this case, we already know the type
			}
			// Example: connections X→Y with usage 0 and Y→X with usage 1 give the edge usage 2.
			for (ConfigurationConnection c : connections.values()) {
				if (!c.isIgnored() && c.getSupplierConfigContentId() != null) {
					if (c.getClientConfigContentId().equals(e.getClientConfigContentId())
							&& c.getSupplierConfigContentId().equals(e.getSupplierConfigContentId())
							|| c.getClientConfigContentId().equals(e.getSupplierConfigContentId())
							&& c.getSupplierConfigContentId().equals(e.getClientConfigContentId())) {
						if (!(c.getConnectionUsage() == e.getConnectionUsage())) {
							e.setConnectionUsage((byte) 2);
							break;
						}
					}
				}
			}

		}

		return diagram;
	}

	/**
	 * Returns 3 at the first failed stitching; otherwise 2 if any stitching has warnings, 0 if any
	 * is not built, and 1 otherwise. Ignored connections are skipped. Example: statuses 0 then 2
	 * give 2, and 2 then 0 also give 2.
	 */
	private int getWorstConnectionState(SessionHandle sessionId, ObjectIdentifier configVersionId,
			Collection<ConfigurationConnection> relevantConnections) throws AuthenticationException, AuthorizationException, ServiceException {
		int worstState = 1;
		for (ConfigurationConnection c : relevantConnections) {
			if (c.isIgnored()) {
				continue;
			}
			byte stitchingStatus = c.getStitchingStatus(sessionId);
			if (stitchingStatus == 3) {
				return 3;
			} else if (stitchingStatus == 2) {
				worstState = 2;
			}
			if (stitchingStatus == 0) {
				// a not built stitching does not override a warning
				if (worstState != 2 && worstState != -1) {
					worstState = 0;
				}
			}
		}
		return worstState;
	}

	/**
	 * Copies the contents and folders of another configuration into this
	 * configuration and copies the store links of their connections.
	 * 
	 * @param sessionId
	 * @param config
	 * @return the warnings for contents that could not be copied
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public List<String> copyContents(SessionHandle sessionId, final ConfigurationCache config)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// The version ids of added contents are collected so their connection settings can be
		// copied once all contents exist.
		List<ObjectIdentifier> added = new ArrayList<ObjectIdentifier>();
		List<String> warnings = new ArrayList<String>();
		copyFolderContents(sessionId, config, 
				services.getRepository().getRootModelId(sessionId, config.configVersionId),
				services.getRepository().getRootModelId(sessionId, configVersionId), added, warnings);
		if (added.size() > 0) {
			stitchConnections(sessionId, config, added);
		}
		return warnings;
	}

	private void stitchConnections(SessionHandle sessionId, ConfigurationCache oldConfig, List<ObjectIdentifier> added)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// Copy the connection settings of the newly added contents one by
		// one. Compatibility is checked when creating the stitchings.
		for (ObjectIdentifier contentId : added) {
			// Items are found in both caches by the version ids collected while copying.
			ConfigItem oldContentItem = oldConfig.items.get(contentId);
			ConfigItem newContentItem = items.get(contentId);

			for (ConfigurationConnection oldConnection : oldConfig.getConnectionsOfItem(oldContentItem)) {

				// The new connection is matched by name and given the old connection's internal
				// type.
				ConfigurationConnection newConnection = this.getConnectionOfItem(newContentItem, oldConnection.getName());
				// the same internal connection type
				this.setInternalConnectionType(sessionId, newConnection.getConnectionId(), oldConnection.getConnectionInternalType());
				
				
				if (oldConnection.getSupplierConfigContentId() != null) {
					ConfigItem oldSupplier = oldConfig.items.get(oldConnection.getSupplierConfigContentId());
					// The supplier is matched by external content id; a supplier missing from this
					// configuration, or an internal connection, is not copied.
					ConfigItem newSupplier = items.get(oldSupplier.getExternalContentId());

					if (newSupplier == null) {
						continue;
					} else if(newConnection.getConnectionInternalType() == ConnectionInternalType.INTERNAL) {
						continue;
					}					
					
					newConnection.setStoreInfo(newSupplier);
					
					// copy stitching rule
					StitchingRule oldRule = oldConnection.getStitchingRule(sessionId);
					// The rule is filtered with the same checks as in restitchConnections, against
					// the new client and the new supplier.
					StitchingRule rule = new StitchingRule();
					
					// copy the ignored packages if they exist still
					for (String ignored : (Collection<String>) (Collection) oldRule.getIgnoredSchemas()) {
						if (newConnection.getPackageByName(sessionId, newContentItem, ignored) != null) {
							// ignored schemas don't need to exist in newStore
							rule.addIgnoredSchema(ignored);
						}
					}
					
					for (Entry<String, String> mapped : (Set<Entry<String, String>>) (Set) oldRule.getMappedSchemas().entrySet()) {
						
						String clientKey = mapped.getKey();
						String supplierValue = mapped.getValue();
						if (newConnection.getPackageByName(sessionId, newContentItem, clientKey) != null) {
							if (newSupplier.getSchemaByName(sessionId, supplierValue) != null) {
								// mapped schemas must exist in newStore
								rule.addMappedSchema(clientKey, supplierValue);
							} 
						}
					}
					
					// The store is set through setStoreInfoInternal with the filtered rule, so
					// compatibility is checked and a stitching is created there.
					setStoreInfoInternal(sessionId, newConnection, newSupplier.getVersionId(), null, null, rule, (byte) 0);

				}
			}
		}
	}

	/**
	 * Checks whether all suppliers of the item's connections in the old
	 * configuration exist in this configuration or can be added to it.
	 * 
	 * @param sessionId
	 * @param oldConfig
	 * @param item
	 * @param warnings
	 * @return
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private boolean checkCopySemanticMapping(SessionHandle sessionId, ConfigurationCache oldConfig, ConfigItem item, List<String> warnings) throws AuthenticationException, AuthorizationException, ServiceException {
		// Returns false at the first connection that has no supplier or whose supplier is missing
		// from the old configuration, without adding a warning; a supplier that could not be added
		// records a warning.
		for (ConfigurationConnection c : oldConfig.getConnectionsOfItem(item)) {
			if (c.getSupplierConfigContentId() != null) {
				ConfigItem oldSupplier = oldConfig.items.get(c.getSupplierConfigContentId());
				if (oldSupplier != null) {
					if (items.get(oldSupplier.getExternalContentId()) == null) {
						// try to find if we can create the item

						ObjectIdentifier mmContentId;

						if (oldSupplier.getMMVersionId() != null) {
							mmContentId = services.getRepository().getContentId(sessionId, oldSupplier.getMMVersionId());
						} else {
							mmContentId = null;
						}
						try {
							checkCreateFolderContent(sessionId, 
									oldSupplier.getVersionId(), oldSupplier.getExternalContentId(), 
									oldSupplier.getMMVersionId(),
									mmContentId);
					
						} catch (ServiceException e) {
							warnings.add(MIRCNFG.WARN_SEMANTIC_MAPPING_NOT_COPIED.toString(item.getName(sessionId), oldSupplier.getName(sessionId), e.getMessage()));
							return false;
						}
						
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	private void copyFolderContents(SessionHandle sessionId, final ConfigurationCache oldConfig, ObjectIdentifier oldFolderId,
			ObjectIdentifier newFolderId, List<ObjectIdentifier> added, List<String> warnings) 
					throws AuthenticationException, AuthorizationException, ServiceException {
		
		// Walks the old configuration's folder tree: entities of system type 6 are contents, and
		// everything else is a folder copied by name into the new tree.
		Relationship[] rels = services.getRepository().listTechnicalRelationships(sessionId, oldFolderId, null);

		if (rels != null) {
			for (Relationship r : rels) {
				Entity e = r.getEntity();
				if (e.getEntityType().getSystemType() == 6) {
					ConfigItem clientModel = oldConfig.items.get(e.getId());
					ObjectIdentifier clientContentId = clientModel.getMMVersionId() != null ? services.getRepository()
							.getContentId(sessionId, clientModel.getMMVersionId()) : null;

					// A content that fails the creation checks, or whose creation fails, adds a
					// warning and is skipped without stopping the copy.
					try {
						checkCreateFolderContent(sessionId, 
								clientModel.getVersionId(), clientModel.getExternalContentId(), 
								clientModel.getMMVersionId(),
								clientContentId);
				
					} catch (ServiceException exc) {
						warnings.add(MIRCNFG.WARN_CONTENT_NOT_COPIED.toString(clientModel.getName(sessionId), exc.getMessage()));
						continue;
					}
					
					// Contents of object type 212 are copied only when all their suppliers are
					// present or can be added.
					if (clientModel.getObjectType() == 212) {
						if (!checkCopySemanticMapping(sessionId, oldConfig, clientModel, warnings)) continue;
					}

					try {
						if (clientModel.getMMVersionId() != null) {
							// A multi-model member is added through the id returned by
							// getInternalContentId rather than through its version id.
							ObjectIdentifier contentId = services.getRepository().getInternalContentId(sessionId,
									clientModel.getVersionId(), clientModel.getMMVersionId());
							createFolderContent(sessionId, contentId, newFolderId, false);
						} else {
							createFolderContent(sessionId, clientModel.getVersionId(), newFolderId, false);
						}

					} catch (ServiceException exc) {
						warnings.add(MIRCNFG.WARN_CONTENT_NOT_COPIED.toString(clientModel.getName(sessionId), exc.getMessage()));
						continue;
					}
					added.add(clientModel.getVersionId());
				} else {
					Relationship[] targetFolderRels = services.getRepository().listTechnicalRelationships(
							sessionId, newFolderId, null);

					// An existing folder with the same name in the target is reused; otherwise a
					// new folder is created.
					ObjectIdentifier targetFolderId = null;
					if (targetFolderRels != null) {
						for (Relationship r2 : targetFolderRels) {
							Entity e2 = r2.getEntity();
							if (e2.getEntityType().getSystemType() != 6) {
								if (e2.getName().equals(e.getName())) {
									targetFolderId = e2.getId();
									break;
								}
							}
						}
					}
					if (targetFolderId == null) {
						targetFolderId = createFolder(sessionId, e.getName(), newFolderId, null);
					}
					copyFolderContents(sessionId, oldConfig, e.getId(), targetFolderId, added, warnings);
				}
			}
		}
	}

	/**
	 * Replaces a cached model with a physical data model version that is not yet part of the
	 * configuration, reusing the version replacement transaction with a single old-to-new pair.
	 */
	public boolean replaceWithPhysicalDataModel(SessionHandle sessionId,
			ObjectIdentifier clientVersionId, ObjectIdentifier physicalModelVersionId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkArchivedVersion(sessionId);
		
		ConfigItem item = this.items.get(clientVersionId);
		if(item == null) {
			throw new ServiceException("Model is not part of this configuration.");
		}
		// Neither the physical version nor any other version of its content may be cached already.
		if(this.items.get(physicalModelVersionId) != null) {
			throw new ServiceException("Physical data model version is already part of this configuration.");
		}
		ObjectIdentifier physicalContentId = services.getRepository().getContentId(sessionId, physicalModelVersionId);
		if(physicalContentId != null && this.items.get(physicalContentId) != null) {
			throw new ServiceException("Physical data model with a different version is already part of this configuration.");
		}
		
		ArrayList<ObjectIdentifier> versionsToReplace = new ArrayList<ObjectIdentifier>();
		versionsToReplace.add(physicalModelVersionId);
		
		HashMap<ObjectIdentifier, List<ConnectionInfo>> connectionsInfo = new HashMap<ObjectIdentifier, List<ConnectionInfo>>();
		HashMap<ObjectIdentifier, ObjectIdentifier> versions = new HashMap<ObjectIdentifier, ObjectIdentifier>();
		HashMap<ObjectIdentifier, ObjectIdentifier> versionsMapping = new HashMap<ObjectIdentifier, ObjectIdentifier>();
		
		versions.put(item.getVersionId(), physicalModelVersionId);
		versionsMapping.put(physicalModelVersionId, item.getVersionId());
		
		ObjectIdentifier clientContentId = item.getVersionId();
		ObjectIdentifier configContentId = item.getConfigContentId();
		
		List<ConnectionInfo> list = new ArrayList<ConnectionInfo>();
		Collection<ConfigurationConnection> conns = getConnectionsOfItem(item);
		if (!connections.isEmpty()) {
			for (ConfigurationConnection cc : conns) {
				list.add(new ConnectionInfo(cc, sessionId));
			}
			connectionsInfo.put(clientContentId, list);
		}
		
		// find all contents that use the item as supplier
		for (Entry<ObjectIdentifier, ConfigItem> e : items.entrySet()) {
			// Other items that use the replaced model as supplier are recorded, so their
			// connections move to the new version.
			if (e.getKey().getModelId() == configVersionId.getObjectId()) {
				ConfigItem clientItem = e.getValue();
				if(clientItem.getVersionId().equals(physicalModelVersionId)) {
					continue;
				}
				
				for (ConfigurationConnection c : getConnectionsOfItem(clientItem)) {
					if (configContentId.equals(c.getSupplierConfigContentId())) {
						list = connectionsInfo.get(clientItem.getVersionId());
						if (list == null) {
							list = new ArrayList<ConnectionInfo>();
							connectionsInfo.put(clientItem.getVersionId(), list);
						}
						list.add(new ConnectionInfo(c, sessionId));
					}
				}
			}
		}
		
		// Store versions are resolved the same way as in replaceVersions.
		for (List<ConnectionInfo> c : connectionsInfo.values()) {
			for (ConnectionInfo cc : c) {
				if (cc.oldStoreVersionId != null) {
					cc.newStoreVersionId = versions.get(cc.oldStoreVersionId);
					if (cc.newStoreVersionId == null) {
						item = this.items.get(cc.oldStoreVersionId);
						cc.newStoreVersionId = item.getVersionId();
					}
				}
			}
		}
		
		
		Transaction<Void> transaction = replaceVersionsInternal(sessionId, versionsToReplace, connectionsInfo, versions, versionsMapping);
		ds.executeTransaction(transaction);
		
		return true;
	}

	/**
	 * Returns one status per id, in order: 1 for internal connections, 0 for ignored or unstitched
	 * ones, and otherwise attribute 402 of the stitching entity, or 0 if that entity is gone.
	 */
	public byte[] getStitchingStatus(SessionHandle sessionId, ObjectIdentifier[] connectionIds) throws ServiceException, AuthenticationException, AuthorizationException {
		byte[] list = new byte[connectionIds.length];
		int i = 0;
		for (ObjectIdentifier connectionId : connectionIds) {
			ConfigurationConnection connection = connections.get(connectionId);
			if (connection.getConnectionInternalType() == ConnectionInternalType.INTERNAL) {
				list[i++] = 1;
			} else {
				if (!connection.isIgnored() && connection.getStitchingId() != null) {
					AttributeType t = new AttributeType(402);
					Entity e = services.getRepository().getMirEntity(sessionId, connection.getStitchingId(), new AttributeType[] { t });
					if(e != null) {
						list[i++] = (byte) e.getIntValue(t);	
					} else {
						list[i++] = 0;
					}
				} else {
					list[i++] = 0;
				}
			}
		}
		return list;
	}

	/**
	 * Collects the contents on both sides of the item's connections, one entry per version; a
	 * content seen with two different usages gets usage 2. Example: a supplier S used with usage 0
	 * and with usage 1 ends with usage 2.
	 */
	public ConnectedConfigContent[] listConnectedConfigContents(SessionHandle sessionId, ObjectIdentifier contentId) {
		
		Map<ObjectIdentifier, ConnectedConfigContent> list = new HashMap<ObjectIdentifier, ConnectedConfigContent>();
		
		
		ConfigItem item = items.get(contentId);
		if (item != null) {
			// add all models connected to item
			for (ConfigurationConnection connection : getConnectionsOfItem(item)) {
				// Connections that point back at the item itself are skipped.
				if (connection.getSupplierConfigContentId() != null && !connection.getSupplierConfigContentId().equals(item.getConfigContentId())) {

					ConfigItem suppConfigItem = items.get(connection.getSupplierConfigContentId());
					if(suppConfigItem != null) {
						ConnectedConfigContent sc = list.get(suppConfigItem.getVersionId());
						if(sc == null) {
							sc = new ConnectedConfigContent(suppConfigItem, connection.getConnectionUsage());
							list.put(suppConfigItem.getVersionId(), sc);
						} else if(sc.getConnectionUsage() != 2 && sc.getConnectionUsage() != connection.getConnectionUsage()) {
							sc.setConnectionUsage((byte) 2);
							list.put(suppConfigItem.getVersionId(), sc);
						}
					}
				}
			}
			
			// all models that connect to the item
			for (final Entry<ObjectIdentifier, ConfigItem> clientEntry : items.entrySet()) {
				if (clientEntry.getKey().getModelId() == configVersionId.getObjectId()) {
					ConfigItem clientConfigItem = clientEntry.getValue();
					if(!clientConfigItem.getConfigContentId().equals(item.getConfigContentId())) {
						for (ConfigurationConnection cc : getConnectionsOfItem(clientConfigItem)) {
							if (item.getConfigContentId().equals(cc.getSupplierConfigContentId())) {
								ConnectedConfigContent sc = list.get(clientConfigItem.getVersionId());
								if(sc == null) {
									sc = new ConnectedConfigContent(clientConfigItem, cc.getConnectionUsage());
									list.put(clientConfigItem.getVersionId(), sc);
								} else if(sc.getConnectionUsage() != 2 && sc.getConnectionUsage() != cc.getConnectionUsage()) {
									sc.setConnectionUsage((byte) 2);
									list.put(clientConfigItem.getVersionId(), sc);
								}
							}
						}
					}
				}
			}
		}

		return (ConnectedConfigContent[]) list.values().toArray(new ConnectedConfigContent[list.size()]);
	}

	/**
	 * Returns the connections of all items whose supplier is the given content; an unknown content
	 * gives an empty list.
	 */
	public Collection<ConfigConnection> listSupplierOfConfigConnections(SessionHandle sid, ObjectIdentifier contentId) {
		final ArrayList<ConfigConnection> res = new ArrayList<>();
		final ConfigItem szConfigItem = this.items.get(contentId);
		if(szConfigItem != null) {
			for (final Entry<ObjectIdentifier, ConfigItem> clientEntry : this.items.entrySet()) {
				if (clientEntry.getKey().getModelId() == configVersionId.getObjectId()) {
					for (ConfigurationConnection cc : getConnectionsOfItem(clientEntry.getValue())) {
						if (szConfigItem.getConfigContentId().equals(cc.getSupplierConfigContentId())) {
							res.add(cc);
						}
					}
				}
			}
		}
		return res;
	}
}
