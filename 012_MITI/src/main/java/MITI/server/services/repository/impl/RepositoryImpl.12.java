package MITI.server.services.repository.impl;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRStoreType;
import MITI.sdk.util.HashUtil;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigurationInternal;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.ContentRelationship;
import MITI.server.services.repository.DeleteDependency;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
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
import MITI.server.services.repository.impl.database.statement.ids.AddObjectIdHash;
import MITI.server.services.repository.impl.database.statement.publishing.MergeAttributes;
import MITI.server.services.repository.impl.database.statement.publishing.MergeDataPackagingLinks;
import MITI.server.services.repository.impl.database.statement.publishing.MergeEntity;
import MITI.server.services.repository.impl.database.statement.publishing.MergeLineageLinks;
import MITI.server.services.repository.impl.database.statement.publishing.MergeRelationships;
import MITI.server.services.repository.impl.database.statement.system.GetConnection;
import MITI.server.services.repository.impl.database.statement.system.GetConnectionFeature;
import MITI.server.services.repository.impl.database.statement.system.ListConnections;
import MITI.server.services.search.internal.SearchInternal;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Repository manager.
 */
public class RepositoryImpl extends RepositoryInternal
{
	private RepositoryDataSource ds = null;
	private Services services = null;
	private ModelCache modelCache = null;
	private CustomAttributeCache caCache = null;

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
