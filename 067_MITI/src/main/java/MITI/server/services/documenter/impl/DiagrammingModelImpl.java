/*
 * Abstract base for documenter models whose diagrams are read, copied, edited and saved through
 * the protected diagrammer, which must be set before any diagram call. Reads require view
 * permission, and edits require the object's version to be editable. Editing a diagram is guarded
 * by an in-memory lock table mapping each diagram id to its owning session, synchronized on the
 * map itself. Callers are expected to lock, save and then unlock. Locks held by expired sessions
 * are dropped lazily, only when getLockingSession next looks them up.
 */
package MITI.server.services.documenter.impl;

import MITI.MIRException;
import MITI.license.info.FeatureCode;
import MITI.messages.MIRDocumenterImpl.DOC;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthenticationValidator;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.server.services.documenter.DiagrammingModel;
import MITI.server.services.documenter.DocumenterEntity;
import MITI.server.services.documenter.impl.database.statement.CreateDiagram;
import MITI.server.services.documenter.impl.database.statement.GetDiagram;
import MITI.server.services.documenter.impl.database.statement.GetDiagramEditLevel;
import MITI.server.services.documenter.impl.database.statement.ListDiagrams;
import MITI.server.services.repository.RepositoryInternal;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;

import java.sql.SQLException;
import java.util.Collection;
import java.util.TreeMap;
import java.util.TreeSet;

public abstract class DiagrammingModelImpl extends EditableModelImpl implements DiagrammingModel {
	/**
	 * Object to manipulate diagrams
	 */
	protected Diagrammer diagrammer = null;
	
	/**
	 * Map used to keep track of diagram locking. 
	 * Maps diagram objectIDs to the session lock owner
	 */
	private TreeMap<ObjectIdentifier, SessionHandle> diagramLocks = new TreeMap<ObjectIdentifier, SessionHandle>();
	
	public DiagrammingModelImpl(Services s, MIRDataSource mirDataSource)
			throws AuthenticationException, AuthorizationException,
			ServiceException {
		super(s, mirDataSource);
	}
	
	@Override
	public void revertDocumentableVersion(SessionHandle session, ObjectIdentifier version) 
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, version);
	
		// Only models whose repository type is 106 can be reverted; any other type fails with a
		// not-valid-object error carrying the model and object ids.
		if(services.getRepository().getModelInfo(session, version).getType() != 106) {
			throw new ServiceException(DOC.ERR_NOT_A_VALID_OBJECT.getMessage(version.getModelId(), version.getObjectId()));
		}

		((RepositoryInternal)services.getRepository()).revertVersion(session, version);		
	}
	
	/**
	 * Rebuilds a join operation as readable conditions of the form to=from using column names,
	 * joined by AND; for example, pairs A→B and C→D give "B=A AND D=C". A null or empty operation
	 * with no system attribute yields "".
	 */
	@Override
	public String getOperationText(SessionHandle session, ObjectIdentifier rootModel,
			String operation) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		
		StringBuilder op = new StringBuilder();
		
		//If the operation is empty, try to use system attribute if there is one
		if(operation == null || operation.isEmpty()) {
			// Falls back to system attribute 8 of the root model; a null attribute leaves the
			// operation empty.
			Attribute a = services.getRepository().getSystemAttribute(session, rootModel, 8);
			if(a != null) operation = a.getValue();
		}
		
		if(!(operation == null || operation.isEmpty())) {//We now have an operation (if there was a system attribute, we would have it)
			Collection<ColumnPair> pairs = ColumnPair.parseOperation(rootModel, rootModel, operation);
			
			//Split the returned pairs into a list of ids
			TreeSet<ObjectIdentifier> colIds = new TreeSet<ObjectIdentifier>();
			// The TreeSet removes duplicate ids, so a column used by several pairs is fetched
			// once.
			for( ColumnPair p : pairs ) {
				colIds.add( p.getFromColumnId() );
				colIds.add( p.getToColumnId() );
			}
			
			//Process operation only if there are columns to get names for. Should only happen if we get an empty operation, or an operation in the wrong format 
			if(!colIds.isEmpty()) {
				//Map columns ids to columns
				TreeMap<ObjectIdentifier, Entity> columns = new TreeMap<ObjectIdentifier, Entity>();
				// One batched repository call resolves every column, rather than one call per
				// pair.
				for(Entity e : services.getRepository().getTechnicalEntities(session, colIds.toArray(new ObjectIdentifier[colIds.size()]), null)) {
					columns.put(e.getId(), e);
				}
				
				//Build operation
				for( ColumnPair p : pairs ) {
					Entity from = columns.get(p.getFromColumnId());
					Entity to = columns.get(p.getToColumnId());
					
					// Pairs whose columns were not returned are dropped, so the result can hold
					// fewer conditions than pairs, or be "" if none resolve.
					if(from == null || to == null) continue;//Only process pairs that have valid columns
					
					// The separator goes only before the second and later conditions.
					if(op.length() > 0) op.append(" AND ");
					op.append(to.getName()).append('=').append(from.getName());
				}
			}
			
		}
		return op.toString();
	}
	
	@Override
	public ObjectIdentifier copyDiagram(final SessionHandle sessionId, final ObjectIdentifier oldDiagramId, final String name) 
			throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
		
		// Creating the new diagram and storing its content run in one transaction through ds.
		Transaction<ObjectIdentifier> t = new Transaction<ObjectIdentifier>() {
			@Override
			protected ObjectIdentifier run(MIRConnection c) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, 
					ServiceException, MIRException {
				
				Entity model = services.getRepository().getParentTechnicalEntity(sessionId, oldDiagramId);
				// The copy is created under the same parent technical entity as the original.
				ObjectIdentifier newDiagramId = createDiagram(sessionId, model.getId(), name, "");

				GetDiagram sd = new GetDiagram(oldDiagramId);
				executeStatement(sd);

				String oldDiagramAsString = sd.getDiagram();
				// The old diagram is parsed with its own model id; only the object id is replaced
				// below, so the copy keeps that model id.
				Diagram newDiagram = DiagramSerialization.parse(oldDiagramId.getModelId(), oldDiagramAsString);
				
				//Insert the new id and name
				newDiagram.getId().setObjectId(newDiagramId.getObjectId());
				newDiagram.setName(name);
				
				//Add placeholder for diagram in DB
				executeStatement(new CreateDiagram(newDiagramId, true, DiagramSerialization.getString(newDiagram)));
				
				return newDiagramId;
			}
		};
		// Returns the new diagram id produced by run.
		return ds.executeTransaction(t);
	}
	
	@Override
	public boolean lockDiagram(SessionHandle sessionId, ObjectIdentifier diagramId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Returns true only when no live session holds the lock. If a live session holds it,
		// including the caller itself, the result is false.
		boolean result = false;
		
		// getLockingSession synchronizes on the same map; Java monitors are reentrant, so this
		// nesting works. It also removes an expired lock first and throws if the caller cannot
		// view the diagram.
		synchronized (diagramLocks) {
			//Lock if not locked already
			if( getLockingSession(sessionId, diagramId) == null ) {
				diagramLocks.put(diagramId, sessionId);//put will overwrite an existing lock held by an expired session
				result = true;
			}
		}
		
		return result;
	}
	
	@Override
	public boolean unlockDiagram(SessionHandle sessionId, ObjectIdentifier diagramId) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		boolean result = false;
		
		synchronized (diagramLocks) {
			// Only the owner can unlock. An expired or missing lock makes getLockingSession return
			// null, so the result is false.
			if(sessionId.equals(getLockingSession(sessionId, diagramId))) {
				diagramLocks.remove(diagramId);
				result = true;
			}
		}
		
		return result;
	}

	@Override
	public SessionHandle getLockingSession(SessionHandle sessionId, ObjectIdentifier diagramId) throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(sessionId, diagramId);

		SessionHandle result = null;
		
		synchronized (diagramLocks) {
			result = diagramLocks.get(diagramId);
			
			//Verify if this session has expired
			if(result != null && AuthenticationValidator.isSessionExpired(result)) {
				diagramLocks.remove(diagramId);
				result = null;
			}
			
		}
		
		return result;
	}

	@Override
	public void updateDiagrams(SessionHandle session, ObjectIdentifier version) 
	throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, version);
		// Editability is computed once for the whole version and used for every diagram.
		boolean canEdit = isEditableVersion(session, version);

		ListDiagrams ld = new ListDiagrams(version);
		ds.executeStatement(ld);

		// Each diagram is round-tripped through the diagrammer directly, so no lock or license
		// check applies here. copyDocumentableVersion calls this on a new copy before marking it
		// read-only.
		for(ObjectIdentifier diagramId : ld.getResults()) {
			//Reload each diagram and save it back
			String diagramString = diagrammer.loadDiagramString(session, diagramId, canEdit);
			diagrammer.saveDiagramString(session, diagramId, diagramString);
		}
	}

	@Override
	public Diagram loadDiagram(SessionHandle session, ObjectIdentifier diagramId) 
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, diagramId);

		// The diagrammer receives whether the diagram's version is editable, rather than a
		// per-user flag.
		boolean canEdit = isEditableVersion(session, diagramId);
		return diagrammer.loadDiagram(session, diagramId, canEdit);
	}
	
	@Override
	public String loadDiagramString(SessionHandle session, ObjectIdentifier diagramId) 
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkReadObject(session, diagramId);

		boolean canEdit = isEditableVersion(session, diagramId);
		return diagrammer.loadDiagramString(session, diagramId, canEdit);
	}
	
	@Override
	public void saveDiagram(SessionHandle session, Diagram diagram)
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		// Checks run in a fixed order before anything is written: license, editable version, then
		// lock ownership.
		services.getLicense().checkLicensedFeature(session, FeatureCode.PHYSICAL_DATA_MODEL.getId());
		checkEditableVersion(session, diagram.getId());

		//Verify that the diagram is locked by someone, and make sure it is the caller
		synchronized(diagramLocks) {
			// The map is read directly rather than through getLockingSession, so an expired
			// owner's lock still blocks other sessions here with the diagram-locked error.
			SessionHandle lockOwner = diagramLocks.get(diagram.getId());
			
			if(lockOwner == null) {
				throw new ServiceException(DOC.ERR_DIAGRAM_MUST_BE_LOCKED_PRIOR_SAVING.getMessage());
			} else if(!session.equals(lockOwner)) {
				throw new ServiceException(DOC.ERR_DIAGRAM_LOCKED.getMessage());
			}
		}
		
		// The modification time is updated only after the diagrammer save returns without
		// throwing.
		diagrammer.saveDiagram(session, diagram, null);
		
		//Update modification time of the model
		((RepositoryInternal)services.getRepository()).updateLastModificationTime(session, new ObjectIdentifier[]{diagram.getId()});
	}
	
	@Override
	public void saveDiagramString(SessionHandle session, ObjectIdentifier diagramId, String diagramString) 
	throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
		services.getLicense().checkLicensedFeature(session, FeatureCode.PHYSICAL_DATA_MODEL.getId());
		// Same rules as saveDiagram: a licensed feature, an editable version and a lock held by
		// this session.
		checkEditableVersion(session, diagramId);

		//Verify that the diagram is locked by someone, and make sure it is the caller
		synchronized(diagramLocks) {
			SessionHandle lockOwner = diagramLocks.get(diagramId);
			
			if(lockOwner == null) {
				throw new ServiceException(DOC.ERR_DIAGRAM_MUST_BE_LOCKED_PRIOR_SAVING.getMessage());
			} else if(!session.equals(lockOwner)) {
				throw new ServiceException(DOC.ERR_DIAGRAM_LOCKED.getMessage());
			}
		}

		diagrammer.saveDiagramString(session, diagramId, diagramString);
		
		//Update modification time of the model
		((RepositoryInternal)services.getRepository()).updateLastModificationTime(session, new ObjectIdentifier[]{diagramId});
	}
	
	@Override
	public String addToDiagram(SessionHandle session, ObjectIdentifier diagramId, String diagramString, ObjectIdentifier[] newObjects) 
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkObject(newObjects); //this also checks that the array is not empty
		// No view-permission check is made here; only editability of the diagram's version is
		// required.
		checkEditableVersion(session, diagramId);
		return diagrammer.addObjects(session, diagramId, diagramString, newObjects);
	}
	
	@Override
	public Diagram addToDiagram(SessionHandle session, Diagram diagram, ObjectIdentifier[] newObjects) 
			throws AuthenticationException, AuthorizationException, ServiceException {
		checkObject(newObjects); //this also checks that the array is not empty
		checkEditableVersion(session, diagram.getId());
		// The diagram is serialized so it can reuse the string-based addObjects path, and the
		// result is parsed back.
		String diagramStr = diagrammer.addObjects(session, diagram.getId(), DiagramSerialization.getString(diagram), newObjects);
		if(diagramStr != null) {
			try {
				diagram = DiagramSerialization.parse(diagram.getId().getModelId(), diagramStr);
			} catch (MIRException ca) {
				// A parse failure is swallowed, so callers see null both for a null diagrammer
				// result and for unparsable output.
				diagram = null;
			}
		} else {
			diagram = null;
		}
		return diagram;
	}
	
	/**
	 * Subclasses implement relationship creation between two columns on a serialized diagram.
	 */
	public abstract String newRelationship(SessionHandle session, ObjectIdentifier diagramId, String diagramStr, ObjectIdentifier fromColId, ObjectIdentifier toColId)
			throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;
	
	@Override
	public DocumenterEntity[] getDocumenterEntities(SessionHandle session, ObjectIdentifier[] objectIds) 
			throws AuthenticationException, AuthorizationException, ServiceException {
		// No permission check is made at this level; the diagrammer receives the ids as given.
		return diagrammer.getDocumenterEntities(session, objectIds);
	}

	@Override
	public int getDiagramEditLevel(SessionHandle session, ObjectIdentifier diagramId) throws AuthenticationException, AuthorizationException, ServiceException {
		// Only non-null ids are required; no view permission is checked before the edit level is
		// read from the database.
		checkObject(diagramId);
		GetDiagramEditLevel st = new GetDiagramEditLevel(diagramId);
		ds.executeStatement(st);
		return st.getResult();
	}
}
