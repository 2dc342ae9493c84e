package MITI.server.services.connection.impl;

import MITI.MIRException;
import MITI.messages.MIRConnectionImpl.CNNCT;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionUsageType;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStitchingImplStatus;
import MITI.sdk.MIRStoreContent;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.common.mir.StitchingRule;
import MITI.server.services.configuration.ConfigurationConstants;
import MITI.server.services.connection.DefaultMatchType;
import MITI.server.services.connection.Stitching;
import MITI.server.services.connection.impl.statement.CreateLineageLink;
import MITI.server.services.connection.impl.statement.DeleteLineageLink;
import MITI.server.services.connection.impl.statement.GetChildrenDataPackagingNodes;
import MITI.server.services.connection.impl.statement.GetEntitiesWithNativeId;
import MITI.server.services.connection.impl.statement.GetLineageLinks;
import MITI.server.services.connection.impl.statement.GetLinkedDataPackagingNodes;
import MITI.server.services.connection.impl.statement.GetMicroStrategyAndBWDataPackagingNodes;
import MITI.server.services.connection.impl.statement.GetSemanticLinks;
import MITI.server.services.connection.impl.statement.GetStitching;
import MITI.server.services.connection.impl.statement.GetStitchingLinks;
import MITI.server.services.connection.impl.statement.GetStitchings;
import MITI.server.services.connection.impl.stitching.StitcherCache;
import MITI.server.services.connection.impl.stitching.StitchingUtil;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.connection.internal.DataPackagingNode;
import MITI.server.services.connection.internal.LineageLink;
import MITI.server.services.connection.internal.SemanticLink;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.repository.Connection;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.stitching.StitchingContext;
import MITI.stitching.StitchingLink;
import MITI.stitching.base.StitchingException;
import MITI.util.Pair;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Connection service implementation.
 */
public class ConnectionImpl extends ConnectionInternal {

	/**
	 * The seven placeholders are bound by position in insertConnectionLinks.
	 */
	private static final String SQL_INSERT_LINEAGE_LINK =
		"INSERT INTO mir_lineage_link " +
		"(from_model_id, from_object_id, to_model_id, to_object_id, model_id, object_id, mapping_type)" +
		" VALUES (?,?,?,?,?,?,?)";

	/** main platform services class */
	private Services services = null;

	/** the session handle for operations that require system rights */
	private SessionHandle systemSession = null;

	/** data source for the Connection service */
	private ConnectionDataSource dataSource = null;


	/**
	 * Main constructor
	 * @param services
	 * @param systemSession
	 * @param dataSource data source for the Connection service
	 */
	public ConnectionImpl(Services services, SessionHandle systemSession, MIRDataSource dataSource) {
		this.services = services;
		this.systemSession = systemSession;
		// The data source is wrapped once here, and all statements and transactions of this
		// service go through the wrapper.
		this.dataSource = new ConnectionDataSource(dataSource);
	}


	/**
	 * Only complete stitchings (status 1 or 2) are returned, without any rules filter.
	 */
	public Collection<ObjectIdentifier> getStitchingIds(SessionHandle session, ObjectIdentifier clientVersion,
			ObjectIdentifier supplierVersion, String name) throws AuthenticationException, AuthorizationException, ServiceException {
		// initialize the result
		Collection<ObjectIdentifier> result = new ArrayList<>();
		// gather the stitchings to return
		Collection<StitchingImpl> stitchings = getStitchings(session, clientVersion, supplierVersion, name, null, true);
		for (StitchingImpl stitching : stitchings) {
			result.add(stitching.getId());
		}
		// return
		return result;
	}

	/**
	 * Each returned Stitching is a fresh copy of the fields of the stored stitching.
	 */
	public Collection<Stitching> getStitchings(SessionHandle session, ObjectIdentifier clientVersion,
			ObjectIdentifier supplierVersion, String name) throws AuthenticationException, AuthorizationException, ServiceException {
		// initialize the result
		Collection<Stitching> result = new ArrayList<>();
		// gather the stitchings to return
		Collection<StitchingImpl> stitchings = getStitchings(session, clientVersion, supplierVersion, name, null, true);
		for (StitchingImpl stitching : stitchings) {
			Stitching conn = new Stitching();
			conn.setId(stitching.getId());
			conn.setName(stitching.getName());
			conn.setClientId(stitching.getClientVersionId());
			conn.setSupplierId(stitching.getSupplierVersionId());
			conn.setMatchingRule(stitching.getMatchingRule());
			conn.setRules(stitching.getRules());
			result.add(conn);
		}
		// return
		return result;
	}

	/**
	 * Gets the stitching objects for the given arguments.
	 * 
	 * @param session
	 * @param clientVersion
	 * @param supplierVersion
	 * @param name
	 * @param serializedStitchingRules
	 * @param completeOnly
	 *            return only the stitchings with status 1 or 2
	 * @return a list containing all stitching objects that match the given arguments
	 * @throws ServiceException
	 */
	private Collection<StitchingImpl> getStitchings(SessionHandle session, ObjectIdentifier clientVersion,
			ObjectIdentifier supplierVersion, String name, String serializedStitchingRules, boolean completeOnly)
					throws AuthenticationException, AuthorizationException, ServiceException {

		try {
			// initialize the result
			Collection<StitchingImpl> result = new ArrayList<>();

			// resolve the version ids
			ObjectIdentifier clientRoot;
			if(clientVersion != null) {
				clientRoot = services.getRepository().getVersionId(session, clientVersion);
			}
			else {
				clientRoot = null;
			}
			ObjectIdentifier supplierRoot;
			if(supplierVersion != null) {
				supplierRoot = services.getRepository().getVersionId(session, supplierVersion);
			}
			else {
				supplierRoot = null;
			}

			// get the stitchings
			GetStitchings selector = new GetStitchings(clientRoot, supplierRoot);
			dataSource.executeStatement(selector);
			Collection<StitchingImpl> stitchings = selector.getResults();

			// filter the read stiching list with given filters
			for (StitchingImpl stitching : stitchings) {
				// Only status 1 or 2 count as complete.
				if (completeOnly) {
					if(stitching.getStatus() != 1 &&
							stitching.getStatus() != 2) {
						// skip not complete stitching
						continue;
					}
				}
				// A null name or null rules disable that filter; a non-null name must match
				// exactly.
				if (name != null) {
					if(!name.equals(stitching.getName())) {
						continue;
					}
				}
				if (serializedStitchingRules != null) {
					StitchingRule otherRules = StitchingRule.deserialize(serializedStitchingRules);
					StitchingRule thisRules = stitching.getRules();
					if(!compareStitchingRules(otherRules, thisRules)) {
						continue;
					}
				}

				// Stitchings that pass every filter keep the order in which the statement returned
				// them.
				result.add(stitching);
			}

			// return
			return result;
		} catch (ServiceException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	/**
	 * Compares the mapped schemas of two stitching rules.
	 * 
	 * @param first
	 *            the first stitching rule to compare
	 * @param second
	 *            the second stitching rule to compare
	 * @return true if both stitching rules have the same mapped schemas, otherwise false
	 */
	private boolean compareStitchingRules(StitchingRule first, StitchingRule second) {
		return first.getMappedSchemas().equals(second.getMappedSchemas());
	}

	/**
	 * Gets for the arguments the concrete version of the stitching context.
	 * 
	 * @param connections
	 * @param context
	 * @return the concrete version of the given stitching context
	 */
	private ObjectIdentifier getVersion(Map<MIRObject, Pair<ObjectIdentifier, Boolean>> connections, MIRObject context) {
		// Returns null when the context has no entry in the map.
		Pair<ObjectIdentifier, Boolean> pair = connections.get(context);
		if(pair != null) {
			return pair.obj1;
		}
		return null;
	}

	public void stitchMultiModel(SessionHandle session, Set<MIRConnection> connections,
			Map<MIRObject, Pair<ObjectIdentifier, Boolean>> stitchedConnections)
					throws ServiceException, AuthenticationException, AuthorizationException {

		try {
			// initialize the counter for all stitchings to create
			int count = 0;
			// Pending stitchings are grouped by supplier version and then by client version. This
			// lets every client of one supplier run against the same StitcherCache before the
			// cache is cleared. ObjectIdentifier has to be comparable for these TreeMaps.
			Map<ObjectIdentifier, Map<ObjectIdentifier, MIRConnection>> toCreate = new TreeMap<>();
			for(MIRConnection connection : connections) {
				// is this a new connection?
				MIRContent client = connection.getClientContent();
				MIRStoreContent supplier = connection.getSupplierStoreContent();
				// skip connections without a supplier store
				if(supplier == null) {
					continue;
				}
				// get the versions for all mir objects to detect already existing connections
				ObjectIdentifier clientVersion = getVersion(stitchedConnections, client);
				ObjectIdentifier supplierVersion = getVersion(stitchedConnections, supplier);
				// A connection is only stitched when both of its ends already have a version in
				// stitchedConnections; otherwise it is skipped without an entry.
				if(clientVersion != null && supplierVersion != null) {
					// check if a stitching already exists for the given objects
					GetStitchings selector = new GetStitchings(clientVersion, supplierVersion);
					dataSource.executeStatement(selector);
					Collection<StitchingImpl> stitchings = selector.getResults();
					// An existing stitching is reused and marked false in the pair, while
					// stitchings created below are marked true, so callers can tell new stitchings
					// from reused ones.
					if(!stitchings.isEmpty()) {
						// there exists already a Stitching
						stitchedConnections.put(connection, new Pair<>(stitchings.iterator().next().getId(), false));
					}
					else {
						// all conditions are correct to create a new connection
						Map<ObjectIdentifier, MIRConnection> map = toCreate.get(supplierVersion);
						if(map == null) {
							map = new TreeMap<>();
							toCreate.put(supplierVersion, map);
						}
						map.put(clientVersion, connection);
						count++;
					}
				}
			}
			// walk through all supplier
			if(count > 0) {
				int i = 0;
				StitcherCache stitcherCache = new StitcherCache();
				for(Map.Entry<ObjectIdentifier, Map<ObjectIdentifier, MIRConnection>> supplierEntry : toCreate.entrySet()) {
					ObjectIdentifier supplierVersion = supplierEntry.getKey();
					for(Map.Entry<ObjectIdentifier, MIRConnection> clientEntry : supplierEntry.getValue().entrySet()) {
						ObjectIdentifier clientVersion = clientEntry.getKey();
						MIRConnection connection = clientEntry.getValue();
						// The counter is tested before it is incremented, so a line is logged at
						// the 1st, 101st, 201st stitching and so on. With 250 stitchings the
						// logged ranges are 1-100, 101-200 and 201-250 of 250, because Math.min
						// caps the upper bound at count.
						if((i++ % 100) == 0) {
							// log message after each 100 stitchings
							CNNCT.MSG_STITCHING_IN_MM.log(i, Math.min(i + 99, count), count);
						}
						// create the stitching in the mir
						ObjectIdentifier stitchingId =
								createStitching(session, connection, clientVersion, supplierVersion, stitcherCache);
						// Stitchings whose matching failed come back as null and are left out of
						// stitchedConnections.
						if(stitchingId != null) {
							stitchedConnections.put(connection, new Pair<>(stitchingId, true));
						}
					}
					// clear the cache after all connections for one supplier is established
					stitcherCache.clearCache();
				}
			}
		} catch (MIRException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	/**
	 * Creates a stitching for the given arguments.
	 * 
	 * @param session
	 * @param connection
	 *            the MIRConnection for which a stitching must be created
	 * @param clientVersion
	 *            the client version id
	 * @param supplierVersion
	 *            the supplier version id
	 * @param stitcherCache
	 * @return the id of the new stitching or null
	 * @throws ServiceException
	 */
	private ObjectIdentifier createStitching(
			final SessionHandle session,
			final MIRConnection connection,
			final ObjectIdentifier clientVersion,
			final ObjectIdentifier supplierVersion,
			final StitcherCache stitcherCache) throws ServiceException, StitchingException {

		Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
			@Override
			protected ObjectIdentifier run(MITI.util.database.MIRConnection conn) throws SQLException, ServiceException, AuthenticationException, AuthorizationException {
				MIRContent client = connection.getClientContent();
				MIRContent supplier = connection.getSupplierStoreContent();
				StitchingContext context = new StitchingContext(supplier.getPath(), client.getPath(), connection.getName());
				try {
					// derive the stitching directions from the connection usage
					byte usages = connection.getUsage();
					// Usage 0 means the client stitches from the supplier, 1 means it stitches to
					// the supplier, and 2 means both. Any other value clears both flags, and then
					// only links whose link type is not -1 are written.
					boolean clientStitchesFromSupplier = (usages == 0 || usages == 2);
					boolean clientStitchesToSupplier = (usages == 1 || usages == 2);

					ModelInfo clientInfo = services.getRepository().getModelInfo(session, clientVersion);
					ModelInfo supplierInfo = services.getRepository().getModelInfo(session, supplierVersion);
					// Matching runs before the stitching object is created. A StitchingException
					// raised here is therefore caught below before anything has been created for
					// this connection.
					MITI.stitching.Stitching stitching =
							StitchingUtil.matchModels(services, session, clientInfo, context,
									supplierInfo, connection.getMatchingRule(), StitchingRule.deserialize(connection.getRules()), stitcherCache);
					// Clients of type 212 are overrides: their stitching is stored with status 0
					// and no links are calculated or inserted for them. Every other stitching
					// starts at status 1 and is then updated from the match result.
					boolean isOverride = client.isInstanceOf((short) 212);
					int status= isOverride?0:1;
					// create the stitching
					ObjectIdentifier stitchingId =
							createStitching(session, connection.getName(), (byte)status,
									connection.getMatchingRule(), connection.getRules(), clientVersion, supplierVersion).getId();
					// The links are inserted on the connection of this transaction, not through
					// the insertConnectionLinks overload that opens a transaction of its own.
					if(!isOverride) {
						insertConnectionLinks(conn, session, stitchingId, stitching.getLinks(), clientStitchesFromSupplier, clientStitchesToSupplier);
						status = stitching.getStatus();
						// createStitching already stored status 1, so the status attribute is only
						// rewritten when the match result differs.
						if(status != 1) {
							((RepositoryInternal) services.getRepository()).setSystem(session, stitchingId, new AttributeValue[] { //
									new AttributeValue((short) 402,
											MIRStitchingImplStatus.toString((byte) status)) });
						}
					}
					return stitchingId;
				} catch (StitchingException e) {
					// A failed match is logged and returns null, so stitchMultiModel records no
					// entry for this connection and goes on with the next one.
					CNNCT.ERR_STITCHING_DETECTED.log(
							context.getSupplierPath(),
							context.getClientPath(),
							context.getConnectionName(),
							e.getMessage());
					return null;
				} catch (ServiceException | MIRException e) {
					// MIRException is not among the exceptions run may throw, so it and
					// ServiceException both leave the transaction wrapped in an SQLException.
					throw new SQLException(e.getMessage(), e);
				}
			}
		};

		// execute transaction
		return dataSource.executeTransaction(transaction);
	}

	public ObjectIdentifier createEmptyStitching(SessionHandle session, final ObjectIdentifier mappingNode,
			final String connectionName, final String rules, final byte status, final short matchingRule,
			ObjectIdentifier clientVersion, ObjectIdentifier supplierVersion)
					throws AuthenticationException, AuthorizationException, ServiceException {

		Collection<StitchingImpl> stitchings;

		// Both versions are required, and the error names the mapping node.
		if (clientVersion == null || supplierVersion == null) {
			throw new ServiceException(
					CNNCT.ERR_INVALID_CONNECTION.getMessage(mappingNode.toString()));
		}

		try {
			// check if clientContext is a data packaging storage, which represents
			// a multi-model
			// if so, we need to find the root model of that and need to find a top level
			// object with the name of the connection
			String connectionNameForMultimodel = connectionName;
			ModelInfo clientModel = services.getRepository().getModelInfo(session, clientVersion);
			// For a multi-model client, clientVersion is replaced by the version the matching
			// entity represents. Both the lookup and any new stitching then use the empty
			// connection name instead of connectionName.
			if (clientModel != null && clientModel._isMultiModel()) {
				boolean modelFound = false;
				ObjectIdentifier rootModelId = services.getRepository().getRootModelId(session, clientVersion);
				// find all multi-model specific entities
				Entity[] entities = services.getRepository().listDataPackagingEntities(session,
						rootModelId,
						new int[] { 7 },
						new int[] { 6 },
						// additionally return the attribute so that we can differentiate between
						// entities under the same solution node
						new AttributeType[] { AttributeSystemType.CONNECTION_USAGE }
					);

				// use the first entity with the connection name
				// that has a non-empty connection usage attribute
				for (Entity candidate : entities) {
					// Entities without a connection usage value are passed over even when their
					// name matches.
					Attribute usage = candidate.getAttribute(AttributeSystemType.CONNECTION_USAGE);
					if (usage != null
							&& usage.getValue() != null
							&& !usage.getValue().isEmpty()
							&& candidate.getName().equals(connectionName)
							) {
						// retrieve the version
						clientVersion = services.getRepository().getRepresentedVersion(session, candidate.getId());
						// A candidate without a represented version ends the search with
						// modelFound still false, even if later entities share the name.
						if (clientVersion == null) {
							// raise exception if no version exists in the context
							break;
						}
						// if so, we found one that we can work with
						modelFound = true;
						break;
					}
				}

				// A multi-model client needs a named entity with a non-empty connection usage and
				// a represented version; otherwise creation is refused.
				if (!modelFound) {
					throw new ServiceException(
						CNNCT.ERR_CANNOT_FIND_CONNECTION_STORE_IN_MM.getMessage(connectionName, mappingNode.toString())
					);
				}

				// change connection name to prevent a later name check to fail
				connectionNameForMultimodel = "";
			}

			// gather the stitchings to return
			ObjectIdentifier stitchingId;
			// This lookup also includes stitchings that are not complete. A non-null rules string
			// narrows the match to stitchings with the same mapped schemas, while null rules skip
			// that check.
			stitchings = getStitchings(session, clientVersion, supplierVersion, connectionNameForMultimodel, rules, false);
			if (!stitchings.isEmpty()) {
				stitchingId = stitchings.iterator().next().getId();
			} else {
				// When no matching stitching exists, a new one is created without any links.
				stitchingId = createStitching(session, connectionNameForMultimodel, (byte)status, matchingRule, rules, clientVersion, supplierVersion).getId();
			}
			// return
			return stitchingId;
		} catch (ServiceException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	/**
	 * Creates a new stitching system object with the given arguments and links it to the
	 * supplier version.
	 * 
	 * @param session
	 * @param name
	 *            the name of the new stitching
	 * @param status
	 *            the current stitching status
	 * @param matchingRule
	 * @param rules
	 * @param clientContext
	 *            the client version context
	 * @param supplierContext
	 *            the supplier version context
	 * @return the stitching object
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private StitchingImpl createStitching(SessionHandle session,
			String name,
			byte status,
			short matchingRule,
			String rules,
			ObjectIdentifier clientContext,
			ObjectIdentifier supplierContext)
					throws AuthenticationException, AuthorizationException, ServiceException {

		// create the stitching
		ArrayList<AttributeValue> attributes = new ArrayList<>();
		// Null rules are stored as an empty string, and the status and matching rule are stored as
		// text.
		attributes.add(new AttributeValue((short) 402, MIRStitchingImplStatus.toString(status)));
		attributes.add(new AttributeValue((short) 491, String.valueOf(matchingRule)));
		attributes.add(new AttributeValue((short) 424, rules != null ? rules : ""));
		// The stitching is created in the client context first and then linked to the supplier.
		// The returned object is built from the arguments, not read back.
		ObjectIdentifier connectionId = ((RepositoryInternal) services.getRepository()).createSystem(session, //
				(short) 293, name, //
				attributes.toArray(new AttributeValue[attributes.size()]), clientContext);

		// set supplier context
		((RepositoryInternal) services.getRepository()).linkSystem(session, connectionId, supplierContext, (short) 974);

		// create the result object
		StitchingImpl stitching = new StitchingImpl();
		stitching.setId(connectionId);
		stitching.setName(name);
		stitching.setStatus(status);
		stitching.setMatchingRule(matchingRule);
		stitching.setRules(StitchingRule.deserialize(rules));
		stitching.setClientVersionId(clientContext);
		stitching.setSupplierVersionId(supplierContext);

		return stitching;
	}

	/**
	 * Invalidates the stitching lineage index for the given arguments.
	 * 
	 * @param session
	 * @param connectionId
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private void invalidateStitchingLineageCache(SessionHandle session, ObjectIdentifier connectionId)
			throws AuthenticationException, AuthorizationException, ServiceException {

		((RepositoryInternal) services.getRepository()).setSystem(session, connectionId, new AttributeValue[] { //
				new AttributeValue((short) 402,
						MIRStitchingImplStatus.toString((byte) 0)) });

		// delete all existing lineage links
		deleteLineageIndexLinks(connectionId);

		// search all sessions that references the given version objects
		SessionInfo[] infos = services.getAuthentication().listOperationSessions(
				session,
				null,
				new ObjectIdentifier[] { connectionId });
		if (infos != null) {
			// remove all sessions
			for (SessionInfo sessionInfo : infos) {
				// The caller's own session is kept; every other session that references the
				// stitching is purged with system rights.
				if (sessionInfo.getSessionId() != session.getSessionId()) {
					// purge all unused session handles
					services.getOperation().purgeOperation(systemSession, sessionInfo.getSessionId());
				}
			}
		}
	}

	/**
	 * Creates the internal stitching for a mapping node, unless one already exists, calculates
	 * its links and adds it to the model info of the mapping node.
	 * 
	 * @param session
	 *            the session handle
	 * @param mappingNode
	 *            the id of the mapping node to create stitching for
	 * @param optionalNestedMappingNode
	 *            the nested mapping node whose model info decides the stitching kind
	 * @param connection
	 *            the connection that defines the other side of a regular stitching
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public void createInternalStitching(SessionHandle session, ObjectIdentifier mappingNode, ObjectIdentifier optionalNestedMappingNode,
			Connection connection) throws AuthenticationException, AuthorizationException, ServiceException {

		ModelInfo mappingNodeModelInfo = services.getRepository().getModelInfo(session, optionalNestedMappingNode);

		ObjectIdentifier clientContentId = null;
		ObjectIdentifier supplierContentId = null;
		String name = null;

		// For type 403, the stitching is named after the serialized nested node id, and its ends
		// come from the node's connections. The source connection gives the client, any other
		// gives the supplier, and a later connection of the same kind replaces an earlier one.
		if (mappingNodeModelInfo.getType() == 403) {
			// a semantic stitching
			name = optionalNestedMappingNode.serialize();

			Collection<Connection> connections = ((RepositoryInternal) services.getRepository()).listConnections(session, mappingNodeModelInfo);

			for (Connection conn : connections) {
				if (conn.isSource()) {
					clientContentId = conn.getContentId();
				} else {
					supplierContentId = conn.getContentId();
				}
			}
		} else {
			// a regular stitching
			name = connection.getName();
			// init both context for the stitching
			clientContentId = services.getRepository().getContentId(session, optionalNestedMappingNode); // the current context
			// In the regular branch, connection must be non-null.
			supplierContentId = connection.getContentId(); // the predecessor context
		}

		// check if the client and supplier exists
		if (clientContentId == null || supplierContentId == null) {
			// this is not a connection
			return;
		}
		// init both versions for the stitching
		ObjectIdentifier inboundVersionId = services.getRepository().getVersionInContext(session, mappingNode,
				clientContentId);
		// Both content ids are resolved to versions in the context of mappingNode; if either is
		// missing, nothing is created or linked.
		ObjectIdentifier outboundVersionId = services.getRepository().getVersionInContext(session, mappingNode,
				supplierContentId);
		// check if the client and supplier version exists
		if (inboundVersionId != null && outboundVersionId != null) {

			ObjectIdentifier stitchingId = null;

			// a stitching already exists for this name, we are done
			Collection<StitchingImpl> matchingStitchings = getStitchings(session, inboundVersionId,
					outboundVersionId, name, null, false);
			// The first stitching with this name is reused, whatever its status.
			for (StitchingImpl matchingStitching : matchingStitchings) {
				stitchingId = matchingStitching.getId();
				break;
			}
			// A new internal stitching gets status 1, matching rule 15 and no rules, and then has
			// its links calculated. Whether matched or created, the stitching is then added to the
			// model info of mappingNode.
			if (stitchingId == null) {
				// create the internal stitching and calculate its links
				StitchingImpl stitching = createStitching(session, name, (byte) 1, (short) 15, null,
						inboundVersionId, outboundVersionId);
				stitchingId = stitching.getId();

				if (mappingNodeModelInfo.getType() == 403) {
					stitchSemantic(session, optionalNestedMappingNode, stitching);
				} else {
					// A source connection makes the client stitch from the supplier; any other
					// makes it stitch to the supplier.
					stitch(session, stitching, connection.isSource(), !connection.isSource());
				}
			}

			// link the created or matched stitching to the mapping node version
			((RepositoryInternal) services.getRepository())
					.updateModelInfoAddStitching(session, mappingNode, stitchingId);
		}
	}

	public void generateConnectionLineageCache(SessionHandle session, ObjectIdentifier connectionId)
			throws ServiceException, AuthenticationException, AuthorizationException {

		boolean clientStitchesFromSupplier = false;
		boolean clientStitchesToSupplier = false;
		short matchingRule = 0;

		Entity technicalEntity = services.getRepository().getTechnicalEntity(session, connectionId, new AttributeType[] {
				new AttributeType(ConfigurationConstants.STITCHING_ID_ID),
				new AttributeType(ConfigurationConstants.USAGE_ID),
				new AttributeType(ConfigurationConstants.MATCHING_RULE_ID) });
		// The stitching id attribute holds an object id in the root model, which is read below as
		// (root model, objectId).
		int objectId = technicalEntity.getIntValue(new AttributeType(ConfigurationConstants.STITCHING_ID_ID));

		String usages = technicalEntity.getStringValue(new AttributeType(ConfigurationConstants.USAGE_ID));
		// An empty or missing usage leaves both direction flags false.
		if(usages != null && usages.length() > 0) {
			byte usage = MIRConnectionUsageType.parseString(usages);
			clientStitchesFromSupplier = (usage == 0 || usage == 2);
			clientStitchesToSupplier = (usage == 1 || usage == 2);
		}

		String mr = technicalEntity.getStringValue(new AttributeType(ConfigurationConstants.MATCHING_RULE_ID));
		if(mr != null && mr.length() > 0) {
			// Short.parseShort throws NumberFormatException for a non-numeric value. An empty
			// value keeps matching rule 0, which replaces the stored rule for this recalculation.
			matchingRule = Short.parseShort(mr);
		}

		// read the stitching
		GetStitching selector = new GetStitching(new ObjectIdentifier(Repository.ROOT.getModelId(), objectId));
		dataSource.executeStatement(selector);
		StitchingImpl stitching = selector.getResult();
		if(stitching == null) {
			throw new ServiceException(CNNCT.ERR_INVALID_ARGUMENT_VALUE.getMessage(connectionId.toString()));
		}
		stitching.setMatchingRule(matchingRule);

		// Any status other than 0 first clears the old links and stale sessions. A stitching
		// already at status 0 is recalculated without clearing its links first.
		if(stitching.getStatus() != 0) {
			// invalidate the existing stitching lineage index
			invalidateStitchingLineageCache(session, stitching.getId());
		}

		// recalculate the stitching
		stitch(session, stitching, clientStitchesFromSupplier, clientStitchesToSupplier);
	}

	/**
	 * Calculates a stitching and inserts all links.
	 * 
	 * @param session
	 * @param stitching
	 *            the stitching to calculate
	 * @param clientStitchesFromSupplier
	 * @param clientStitchesToSupplier
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private void stitch(SessionHandle session, StitchingImpl stitching,
			boolean clientStitchesFromSupplier, boolean clientStitchesToSupplier)
					throws AuthenticationException, AuthorizationException, ServiceException {

		// init both context for the stitching
		ModelInfo clientModelInfo = services.getRepository().getModelInfo(session,
				stitching.getClientVersionId());
		ModelInfo supplierModelInfo = services.getRepository().getModelInfo(session,
				stitching.getSupplierVersionId());

		StitchingContext context = new StitchingContext(
				getContentName(session, supplierModelInfo),
				getContentName(session, clientModelInfo),
				stitching.getName());

		// calculate the connection
		byte status = 3;
		// The status starts at 3, and the finally block always writes it. A failed match, a
		// MIRException or a failed insert therefore leaves status 3; only a completed insert
		// stores the result status.
		try {
			MITI.stitching.Stitching result =
					StitchingUtil.matchModels(services, session,
							clientModelInfo,
							context,
							supplierModelInfo,
							stitching.getMatchingRule(),
							stitching.getRules(),
							null);
			// insert the result links
			insertConnectionLinks(session, stitching.getId(), result.getLinks(), clientStitchesFromSupplier, clientStitchesToSupplier);
			// copy the status afterwards, so that the finally block stores it
			status = result.getStatus();
		} catch (StitchingException e) {
			CNNCT.ERR_STITCHING_DETECTED.log(
					context.getSupplierPath(),
					context.getClientPath(),
					context.getConnectionName(),
					e.getMessage());
			return;
		} catch (MIRException e) {
			throw new ServiceException(e.getMessage(), e);
		} finally {
			// update the status
			((RepositoryInternal) services.getRepository()).setSystem(session, stitching.getId(), new AttributeValue[] { //
					new AttributeValue((short) 402, MIRStitchingImplStatus.toString(status)) });
		}
	}

	public void generateMappingLineageCache(SessionHandle session, ObjectIdentifier mappingId)
			throws AuthenticationException, AuthorizationException, ServiceException {

		try {
			ObjectIdentifier clientProductVersionId = services.getRepository().getVersionId(session, mappingId);
			// get the mapping content id
			ObjectIdentifier mappingContentId = services.getRepository().getRepresentedVersion(session, mappingId);
			ObjectIdentifier mappingContentContentId = services.getRepository().getContentId(session, mappingContentId);
			ArrayList<ObjectIdentifier> versions = new ArrayList<>();
			// get the 2 stitching versions
			ObjectDefinition datastore = services.getRepository().singleList(session, mappingContentContentId,
					new short[] { 1120 }, null);
			if(datastore != null && datastore.getLinks() != null) {
				for (LinkedObject definition : datastore.getLinks()) {
					ObjectIdentifier version = services.getRepository().getVersionInContext(session, clientProductVersionId,
							definition.getObject());
					if(version != null) {
						versions.add(version);
					}
				}
			}
			// Semantic stitching only runs when exactly two versions are resolved in the client
			// product version; any other count does nothing.
			if(versions.size() == 2) {
				Collection<StitchingImpl> stitchings = new ArrayList<>();
				// collect the stitchings in both directions

				for(ObjectIdentifier connectionId : getStitchingIds(session, versions.get(0), versions.get(1), mappingContentId.serialize())) {
					StitchingImpl stitching = new StitchingImpl();
					stitching.setId(connectionId);
					stitching.setName(mappingContentId.serialize());
					stitching.setClientVersionId(versions.get(0));
					stitching.setSupplierVersionId(versions.get(1));
					stitchings.add(stitching);
				}
				for(ObjectIdentifier connectionId : getStitchingIds(session, versions.get(1), versions.get(0), mappingContentId.serialize())) {
					StitchingImpl stitching = new StitchingImpl();
					stitching.setId(connectionId);
					stitching.setName(mappingContentId.serialize());
					stitching.setClientVersionId(versions.get(1));
					stitching.setSupplierVersionId(versions.get(0));
					stitchings.add(stitching);
				}

				for (StitchingImpl stitching : stitchings) {
					// find mapping context
					stitchSemantic(session, mappingContentId, stitching);
				}
			}
		} catch (ServiceException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	/**
	 * Calculate semantic mapping links for the given arguments.
	 * 
	 * @param session
	 * @param stitchingNode
	 *            the mapping node providing the semantic context
	 * @param stitching
	 *            the stitching
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private void stitchSemantic(SessionHandle session, ObjectIdentifier stitchingNode,
			StitchingImpl stitching)
					throws AuthenticationException, AuthorizationException, ServiceException {

		// Calculate all links for the internal context
		ObjectIdentifier stitchingNodeRootVersionId = services.getRepository().getRootModelId(session,
				stitchingNode);
		ObjectIdentifier clientRootVersionId = services.getRepository().getRootModelId(session,
				stitching.getClientVersionId());
		ObjectIdentifier supplierRootVersionId = services.getRepository().getRootModelId(session,
				stitching.getSupplierVersionId());

		byte status = 3;
		// delete old internal stitching index
		deleteLineageIndexLinks(stitching.getId());
		// Old links are deleted before the new ones are calculated. A failed match therefore
		// leaves the stitching with no links and status 3.
		try {
			MITI.stitching.Stitching result =
					StitchingUtil.stitchSemantic(services, session, stitchingNodeRootVersionId,
							clientRootVersionId, supplierRootVersionId);
			// Semantic links are always written in the client-to-supplier direction only.
			insertConnectionLinks(session, stitching.getId(), result.getLinks(), false, true);
			// copy the status afterwards, so that the finally block stores it
			status = result.getStatus();
		} catch (StitchingException e) {
			CNNCT.ERR_STITCHING_DETECTED.log(
					getContentName(session, clientRootVersionId),
					getContentName(session, supplierRootVersionId),
					getContentName(session, stitchingNodeRootVersionId),
					e.getMessage());
			return;
		} finally {
			// update the status
			((RepositoryInternal) services.getRepository()).setSystem(session, stitching.getId(), new AttributeValue[] { //
					new AttributeValue((short) 402, MIRStitchingImplStatus.toString(status)) });
		}
	}

	public Collection<String> getDefaultBestMatches(SessionHandle session, ObjectIdentifier clientVersion, ObjectIdentifier supplierVersion, String stitchingName,
			DefaultMatchType matchType) throws AuthenticationException, AuthorizationException, ServiceException {
		// init both context for the stitching
		ModelInfo clientInfo = services.getRepository().getModelInfo(session, clientVersion);
		ModelInfo supplierInfo = services.getRepository().getModelInfo(session, supplierVersion);

		StitchingContext context = new StitchingContext(
				getContentName(session, supplierInfo),
				getContentName(session, clientInfo),
				stitchingName);

		Collection<String> result = StitchingUtil.getDefaultBestMatches(services, session, clientInfo, context, supplierInfo, matchType);

		return result;
	}

	public Collection<LineageLink> listLineageCache(SessionHandle session, ObjectIdentifier objectId)
			throws AuthenticationException, AuthorizationException, ServiceException {

		// execute the selection query
		GetLineageLinks selector = new GetLineageLinks(getStitchingModelId(objectId));
		dataSource.executeStatement(selector);

		return selector.getResults();
	}

	public Collection<LineageLink> getStitchingLinks(SessionHandle session, ObjectIdentifier firstTerminal, ObjectIdentifier... nextTerminals)
			throws AuthenticationException, AuthorizationException, ServiceException {
		// Only the first terminal is mapped through getStitchingModelId.
		GetStitchingLinks selector = new GetStitchingLinks(getStitchingModelId(firstTerminal), nextTerminals);
		dataSource.executeStatement(selector);

		return selector.getResults();
	}

	/**
	 * After the link is written, the tree caches of every configuration touching the path, source
	 * or target are released. Those configurations are listed with the system session, not with
	 * the caller's session.
	 */
	public void addToLineageCache(SessionHandle session, ObjectIdentifier optionalPath, ObjectIdentifier source,
			ObjectIdentifier target, byte type)
					throws AuthenticationException, AuthorizationException, ServiceException {
		// execute the creation statement
		dataSource.executeStatement(new CreateLineageLink(getStitchingModelId(optionalPath), source, target, type));

		// retrieve all configuration and invalidate all versions and contents
		Collection<ObjectIdentifier> configurationIds =
				services.getRepository().listConfigurations(systemSession, optionalPath, source, target);
		// call all configurations to unlock the tree lineage cache
		for (ObjectIdentifier configurationId : configurationIds) {
			((LineageInternal) services.getLineage()).releaseCachedTrees(configurationId);
		}
	}

	/**
	 * The same cache release as for adding a link follows the delete.
	 */
	public void removeFromLineageCache(SessionHandle session, ObjectIdentifier optionalPath, ObjectIdentifier source,
			ObjectIdentifier target, byte type)
					throws AuthenticationException, AuthorizationException, ServiceException {
		// execute the deletion statement
		dataSource.executeStatement(new DeleteLineageLink(getStitchingModelId(optionalPath), source, target, type));

		// retrieve all configuration and invalidate all versions and contents
		Collection<ObjectIdentifier> configurationIds =
				services.getRepository().listConfigurations(systemSession, optionalPath, source, target);
		// call all configurations to unlock the tree lineage cache
		for (ObjectIdentifier configurationId : configurationIds) {
			((LineageInternal) services.getLineage()).releaseCachedTrees(configurationId);
		}
	}

	/**
	 * Inserts the connections links for a stitching.
	 * 
	 * @param session
	 * @param stitchingId
	 *            the stitching id to store links for
	 * @param links
	 *            a collection of links to insert
	 * @throws ServiceException
	 */
	private void insertConnectionLinks(final SessionHandle session, final ObjectIdentifier stitchingId,
			final Collection<StitchingLink> links, final boolean clientStitchesFromSupplier, final boolean clientStitchesToSupplier) throws ServiceException {

		// This overload runs in its own transaction, separate from the earlier deletion of links.
		Transaction<Void> transaction = new Transaction<Void>() {
			@Override
			protected Void run(MITI.util.database.MIRConnection conn) throws SQLException, ServiceException, AuthenticationException, AuthorizationException {
				insertConnectionLinks(conn, session, stitchingId, links, clientStitchesFromSupplier, clientStitchesToSupplier);
				return null;
			}
		};

		dataSource.executeTransaction(transaction);
	}

	/**
	 * Maps an id in the root model to the model/object pair under which its lineage index links
	 * are stored; other ids are returned unchanged.
	 * 
	 * @param context
	 *            the context to check
	 * @return the correct context for the given arguments
	 */
	private ObjectIdentifier getStitchingModelId(ObjectIdentifier context) {
		// Ids in the root model are stored by moving the object id into the model slot. For
		// example, root model and object 42 become model 42 with object 0. Ids of any other model,
		// and null, are returned unchanged.
		if(context != null && context.getModelId() == Repository.ROOT.getModelId()) {
			return new ObjectIdentifier(context.getObjectId(), 0);
		}
		return context;
	}

	/**
	 * This method inserts the given links into the database.
	 * 
	 * @param connection
	 *            the connection to the database
	 * @param session
	 *            the session object, belonging to this connection
	 * @param stitchingId
	 *            the id of the stitching to insert
	 * @param matching
	 *            a list containing all connection links
	 * @throws SQLException
	 */
	private byte insertConnectionLinks(java.sql.Connection connection, SessionHandle session,
			ObjectIdentifier stitchingId, Collection<StitchingLink> matching, boolean clientStitchesFromSupplier, boolean clientStitchesToSupplier) throws SQLException {

		ObjectIdentifier mappingID = getStitchingModelId(stitchingId);

		PreparedStatement statement_insert_connection_link = connection.prepareStatement(SQL_INSERT_LINEAGE_LINK);
		final int BATCH_LIMIT = 5000;

		try {
			int batchCount = 0;
			// run through the matching list and insert all connections
			for (StitchingLink link : matching) {

				ObjectIdentifier clientObject = link.getClientObject().getObjectId();
				ObjectIdentifier supplierObject = link.getSupplierObject().getObjectId();

				// Decide if we create the client->supplier link depending on
				// the information about who is stitching from whom
				if (clientStitchesToSupplier || (!clientStitchesFromSupplier && link.getClientToSupplierLinkType() != -1)) {// a client->supplier link type exists

					// The seven parameters follow the column order of SQL_INSERT_LINEAGE_LINK.
					// Columns 5 and 6 hold the mapped stitching id, which is the pair
					// deleteLineageIndexLinks deletes by.
					statement_insert_connection_link.setInt(1, clientObject.getModelId());
					statement_insert_connection_link.setInt(2, clientObject.getObjectId());
					statement_insert_connection_link.setInt(3, supplierObject.getModelId());
					statement_insert_connection_link.setInt(4, supplierObject.getObjectId());
					statement_insert_connection_link.setInt(5, mappingID.getModelId());
					statement_insert_connection_link.setInt(6, mappingID.getObjectId());
					statement_insert_connection_link.setInt(7, link.getClientToSupplierLinkType());

					statement_insert_connection_link.addBatch();
					batchCount++;
				}

				// Decide if we create the supplier->client link depending on
				// the information about who is stitching from whom
				if (clientStitchesFromSupplier || (!clientStitchesToSupplier && link.getSupplierToClientLinkType() != -1)) {// a supplier->client link type exists

					// This is the same row with the ends swapped, typed by the supplier-to-client
					// link type. With both flags set, every link yields two rows.
					statement_insert_connection_link.setInt(1, supplierObject.getModelId());
					statement_insert_connection_link.setInt(2, supplierObject.getObjectId());
					statement_insert_connection_link.setInt(3, clientObject.getModelId());
					statement_insert_connection_link.setInt(4, clientObject.getObjectId());
					statement_insert_connection_link.setInt(5, mappingID.getModelId());
					statement_insert_connection_link.setInt(6, mappingID.getObjectId());
					statement_insert_connection_link.setInt(7, link.getSupplierToClientLinkType());

					statement_insert_connection_link.addBatch();
					batchCount++;
				}

				// The check runs after both possible rows of a link have been added, so a batch
				// can reach 5001 rows. For example, 7000 links with both directions give 14000
				// rows, executed as 5000, 5000 and a final 4000.
				if (batchCount >= BATCH_LIMIT) {
					statement_insert_connection_link.executeBatch();
					statement_insert_connection_link.clearBatch();
					batchCount = 0;
				}
			}
			// run the batch
			statement_insert_connection_link.executeBatch();

			// The return value is always 1; failures surface as SQLException.
			return 1;

		} finally {
			statement_insert_connection_link.close();
		}
	}

	/**
	 * This method deletes all entries from mir_lineage_link with the given object identifier as model.
	 * 
	 * @param stitchingId
	 *            the object identifier to delete connection links for
	 * @throws ServiceException
	 */
	private void deleteLineageIndexLinks(ObjectIdentifier stitchingId) throws ServiceException {
		final ObjectIdentifier stitchingID = getStitchingModelId(stitchingId);

		// delete all lineage links stored for the stitching
		Transaction<Void> transaction = new Transaction<Void>() {
			@Override
			protected Void run(MITI.util.database.MIRConnection connection) throws SQLException, ServiceException, AuthenticationException, AuthorizationException {
				// This deletes by the mapped id, which is the same pair written to columns 5 and 6
				// on insert, so both sides must go through getStitchingModelId.
				PreparedStatement statement = connection.prepareStatement("DELETE FROM mir_lineage_link WHERE model_id=? AND object_id=?");
				try {
					statement.setInt(1, stitchingID.getModelId());
					statement.setInt(2, stitchingID.getObjectId());

					statement.execute();
				} finally {
					DbUtil.close(statement);
				}
				return null;
			}
		};

		// execute the transaction to delete connection links
		dataSource.executeTransaction(transaction);
	}

	/**
	 * Gets the name for a version inside a context.
	 * 
	 * @param session
	 * @param versionId
	 * @return the name for a version inside a context
	 */
	public String getContentName(SessionHandle session, ObjectIdentifier versionId) {
		// When the name lookup fails or finds nothing, the version id is used as the name. At
		// debug level the id is also appended to a found name. Only the three checked service
		// exceptions are swallowed.
		String name = "";
		try {
			// find the version
			ObjectIdentifier version = services.getRepository().getVersionId(session, versionId);

			// check type
			Entity entity = services.getRepository().getParentMirEntity(session, version, new AttributeType[0]);
			if (entity != null) {
				name = entity.getName();
			}
		} catch (AuthenticationException e) {
			// just use ids
		} catch (AuthorizationException e) {
			// just use ids
		} catch (ServiceException e) {
			// just use ids
		}
		if (name.isEmpty() || MIRLogger.getGlobalLevel() >= MessageLiteral.DEBUG) {
			name += versionId.toString();
		}
		return name;
	}

	@Override
	public DataPackagingNode[] getChildDataPackagingNodes(SessionHandle session, ObjectIdentifier objectId, int[] entityTypes, short level)
			throws ServiceException, AuthenticationException, AuthorizationException {

		GetChildrenDataPackagingNodes selectorProcess = new GetChildrenDataPackagingNodes(objectId, entityTypes, level);

		dataSource.executeStatement(selectorProcess);

		return selectorProcess.getResults();
	}

	@Override
	public DataPackagingNode[] getLinkedDataPackagingNodes(SessionHandle session, ObjectIdentifier objectId, int linkType)
			throws ServiceException, AuthenticationException, AuthorizationException {

		GetLinkedDataPackagingNodes selectorProcess = new GetLinkedDataPackagingNodes(objectId, linkType);

		dataSource.executeStatement(selectorProcess);

		return selectorProcess.getResults();
	}

	@Override
	public Entity[] getEntitiesWithNativeId(SessionHandle session, int nativeId) throws ServiceException, AuthenticationException, AuthorizationException {
		GetEntitiesWithNativeId selectorProcess = new GetEntitiesWithNativeId(nativeId);

		dataSource.executeStatement(selectorProcess);

		return selectorProcess.getResults();
	}

	@Override
	public DataPackagingNode[] getChildDataPackagingNodes(SessionHandle session, ObjectIdentifier objectId, int[] noReturnLevelTechnology, int[] endLevelTechnologies,
			boolean performSkipRecursionStep, boolean overrideEntityTypes) throws ServiceException, AuthenticationException, AuthorizationException {

		GetMicroStrategyAndBWDataPackagingNodes selectorProcess = new GetMicroStrategyAndBWDataPackagingNodes(objectId, noReturnLevelTechnology,
				endLevelTechnologies, performSkipRecursionStep, overrideEntityTypes);

		dataSource.executeStatement(selectorProcess);

		return selectorProcess.getResults();
	}

	@Override
	public SemanticLink[] getSemanticLinks(SessionHandle session, ObjectIdentifier mappingNodeObjectId)
			throws ServiceException, AuthenticationException, AuthorizationException {

		// Only the model id of the mapping node selects the links.
		GetSemanticLinks selectorProcess = new GetSemanticLinks(mappingNodeObjectId.getModelId());

		dataSource.executeStatement(selectorProcess);

		return selectorProcess.getResults();
	}
}
