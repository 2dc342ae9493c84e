/*
 * Loads, refreshes, saves and extends model diagrams that are stored as serialized strings in the
 * documenter data source, while subclasses supply the lookups of entities, columns and
 * relationships through abstract hooks. loadDiagram reads the stored string with GetDiagram and,
 * when asked, reconciles the parsed diagram with the repository through refreshDiagram.
 * saveDiagram writes the serialized diagram and, when hashes are given, a content copy, then
 * rebuilds the repository links between the diagram and its entities and relationships inside one
 * Transaction. addObjects fills a diagram with entities, then their columns, then the
 * relationships between them, and returns only the part that touches the requested ids. Static
 * helpers convert a relationship's paired column ids to and from an "a=b AND c=d" string.
 */
package MITI.server.services.documenter.impl;

import MITI.MIRException;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramColumn;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.DiagramObject;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.sdk.diagrams.Role;
import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DocumenterColumn;
import MITI.server.services.documenter.DocumenterEntity;
import MITI.server.services.documenter.impl.database.DocumenterDataSource;
import MITI.server.services.documenter.impl.database.statement.CreateDiagram;
import MITI.server.services.documenter.impl.database.statement.GetDiagram;
import MITI.server.services.documenter.impl.database.statement.SaveContentDiagram;
import MITI.server.services.documenter.impl.database.statement.SaveDiagram;
import MITI.server.services.documenter.impl.doc.ContentDiagramWriter;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The Class Diagrammer.
 */
public abstract class Diagrammer {

	/**
	 * services reaches the repository, for linking members and reloading objects; ds runs the
	 * documenter statements and transactions.
	 */
	protected Services services = null;
	protected DocumenterDataSource ds = null;


	public Diagrammer(final Services services , final DocumenterDataSource ds) {
		this.services = services;
		this.ds = ds;
	}


	/**
	 * A null string from GetDiagram makes this return null, so callers must handle null. An empty
	 * string creates a new Diagram, typed as object modeling when refresh is true, and stores it
	 * with CreateDiagram before returning it. A non-empty string is parsed with modelId's model
	 * id, and a parse failure is rethrown as ServiceException.
	 */
	public Diagram loadDiagram(final SessionHandle handle , final ObjectIdentifier modelId , final boolean refresh)
	throws AuthenticationException , AuthorizationException , ServiceException {

		Diagram diagram = null;

		final GetDiagram statement = new GetDiagram(modelId);
		this.ds.executeStatement(statement);
		final String diagrams = statement.getDiagram();
		if (diagrams != null) {
			// The stored edit level is read here and passed to refreshDiagram, which compares it
			// with the parsed diagram's own level.
			final int editLevel = statement.getEditLevel();

			if (diagrams.isEmpty()) {
				diagram = new Diagram(modelId);
				if (refresh)
					diagram.setType(Diagram.DiagramNotationType.OBJECT_MODELING);

				this.ds.executeStatement(new CreateDiagram(modelId ,
						refresh ,
						DiagramSerialization.getString(diagram)));
			}
			else {
				try {
					diagram = DiagramSerialization.parse(modelId.getModelId() ,
							diagrams);
					if (refresh)
						refreshDiagram(handle ,
								diagram ,
								editLevel);
				}
				catch (final MIRException e) {
					throw new ServiceException(e.getMessage() ,
							e);
				}

			}
		}

		return diagram;
	}


	/**
	 * Any null from loadDiagram passes through unchanged instead of being serialized.
	 */
	public String loadDiagramString(final SessionHandle handle , final ObjectIdentifier modelId , final boolean refresh)
	throws AuthenticationException , AuthorizationException , ServiceException {

		final Diagram diagram = loadDiagram(handle ,
				modelId ,
				refresh);

		if (diagram != null) {
			return DiagramSerialization.getString(diagram);
		}
		return null;
	}


	/**
	 * Relationship kinds passed to the repository's unlink and link calls in saveDiagram to
	 * connect a diagram with its members.
	 */
	protected abstract DbRelationship [] getDiagramMembers();


	/**
	 * Save diagram.
	 * 
	 * @param sessionId the session id
	 * @param diagram the diagram
	 * @param hashIds the hash ids
	 * 
	 * @throws AuthenticationException the authentication exception
	 * @throws AuthorizationException the authorization exception
	 * @throws ServiceException the service exception
	 */
	public void saveDiagram(final SessionHandle sessionId , final Diagram diagram , final Map<ObjectIdentifier , ContentIdentifier> hashIds)
	throws AuthenticationException , AuthorizationException , ServiceException {

		// Only entity ids and relationship ids are gathered as members; columns are not linked on
		// their own.
		final ArrayList<ObjectIdentifier> objectIds = new ArrayList<>();
		for (final DiagramEntity e : diagram.getEntities()) {
			objectIds.add(e.getId());
		}

		for (final DiagramRelationship r : diagram.getRelationships()) {
			objectIds.add(r.getId());
		}

		// The data-source writes and the repository relinking are grouped in a single Transaction
		// that ds.executeTransaction runs.
		final Transaction<Void> transaction = new Transaction<Void>() {
			@Override
			protected Void run(MIRConnection conn)
			throws SQLException , AuthenticationException , AuthorizationException , LicenseException , ServiceException , MIRException {
				//save the diagram
				Diagrammer.this.ds.executeStatement(new SaveDiagram(diagram.getId() ,
						DiagramSerialization.getString(diagram)));

				//we also need to keep the diagram hash for it
				if (hashIds != null) {
					// When hashIds is non-null it must hold an entry for the diagram's own id,
					// because cId is dereferenced right away.
					final ContentIdentifier cId = hashIds.get(diagram.getId());

					Diagrammer.this.ds.executeStatement(new SaveContentDiagram(cId.getContentId() ,
							cId.getHashId() ,
							new ContentDiagramWriter(diagram ,
									hashIds).getString()));
				}

				//lets remove all the old entries
				((RepositoryInternal) Diagrammer.this.services.getRepository()).unlinkEntities(sessionId ,
						diagram.getId() ,
						getDiagramMembers() ,
						null);
				//and now lets add the new objects
				for (final ObjectIdentifier objectId : objectIds) {
					((RepositoryInternal) Diagrammer.this.services.getRepository()).linkEntities(sessionId ,
							diagram.getId() ,
							getDiagramMembers() ,
							objectId);
				}
				return null;
			}
		};
		this.ds.executeTransaction(transaction);
	}


	/**
	 * hashIds is passed as null, so only the diagram and its member links are saved, not the
	 * content diagram.
	 */
	public void saveDiagramString(final SessionHandle handle , final ObjectIdentifier modelId , final String diagrams)
	throws AuthenticationException , AuthorizationException , ServiceException {

		try {
			saveDiagram(handle ,
					DiagramSerialization.parse(modelId.getModelId() ,
							diagrams) ,
					null);
		}
		catch (final MIRException e) {
			throw new ServiceException(e.getMessage() ,
					e);
		}
	}


	/**
	 * The passed diagram is changed in place: the requested entities are added, columns are filled
	 * in, and relationships between its entities are added. The returned Diagram, with the same
	 * id, holds each requested id as an entity or, failing that, as a relationship, plus every
	 * relationship touching a result entity. For example, with ids {A} and a diagram holding A, B
	 * and A->B, the result holds A and A->B but not B.
	 */
	public Diagram addObjects(final SessionHandle handle , final Diagram diagram , final ObjectIdentifier [] ids)
	throws AuthenticationException , AuthorizationException , ServiceException {

		loadEntities(handle ,
				diagram ,
				ids);
		loadFeatures(handle ,
				diagram);
		loadRelationships(handle ,
				diagram);

		final Diagram result = new Diagram(diagram.getId());

		for (final ObjectIdentifier id : ids) {
			DiagramEntity entity = diagram.getEntity(id);
			if (entity != null) {
				result.addEntity(entity);
			}
			else {
				final DiagramRelationship rel = diagram.getRelationship(id);
				if (rel != null) {
					result.addRelationship(rel);
				}
			}
		}

		for (final DiagramRelationship rel : diagram.getRelationships()) {
			// One matching end is enough here, unlike loadRelationships, so a returned
			// relationship can point at an entity that is not in the result.
			if ((result.getEntity(rel.getFrom().getEntityId()) != null) || (result.getEntity(rel.getTo().getEntityId()) != null)) {
				result.addRelationship(rel);
			}
		}

		return result;
	}


	/**
	 * getDiagram falls back to an empty diagram for modelId, so a string that cannot be parsed or
	 * belongs to another id leads to adding objects to a fresh diagram.
	 */
	public String addObjects(final SessionHandle handle , final ObjectIdentifier modelId , final String diagrams , final ObjectIdentifier [] ids)
	throws AuthenticationException , AuthorizationException , ServiceException {

		return DiagramSerialization.getString(addObjects(handle ,
				getDiagram(modelId ,
						diagrams) ,
				ids));
	}


	/**
	 * Builds a throwaway diagram holding just this relationship and serializes it; nothing is
	 * stored.
	 */
	public String newRelationship(final ObjectIdentifier diagramId , final ObjectIdentifier id , final String name , final ObjectIdentifier fromId , final ObjectIdentifier toId) {

		final Diagram diagram = new Diagram(diagramId);

		diagram.addRelationship(buildRelationship(id ,
				name ,
				fromId ,
				toId));

		return DiagramSerialization.getString(diagram);
	}


	/**
	 * Each field is copied only when non-null, so missing types keep the new AttributeType's
	 * defaults.
	 */
	protected static final AttributeType buildType(final DbType dbType) {
		final AttributeType atType = new AttributeType();
		if (dbType.getTechnicalType() != null) {
			atType.setId(dbType.getTechnicalType());
		}
		if (dbType.getSystemType() != null) {
			atType.setSystemType(dbType.getSystemType());
		}

		return atType;
	}


	/**
	 * Attribute types requested from the repository when refreshDiagram reloads the diagram's
	 * objects.
	 */
	protected abstract AttributeType [] getRefreshAttribute();


	/**
	 * @param diagramObject
	 * @param entity
	 * @return TRUE if the object is still valid and must stay in the Diagram , FALSE if it should be removed
	 */
	protected abstract boolean refreshDiagramObject(DiagramObject diagramObject , Entity entity);


	/**
	 * Phase one puts the diagram itself, its entities, their columns and its relationships into
	 * missing, keyed by id. Each Entity that the repository returns is passed with its diagram
	 * object to refreshDiagramObject, and a true result removes it from missing. Every object left
	 * over, whether not returned or rejected, gets delete(). Phase two runs only when the edit
	 * levels differ: columns of the remaining entities are resynchronized, and the diagram takes
	 * the stored level.
	 */
	private void refreshDiagram(final SessionHandle handle , final Diagram diagram , final int diagramEditLevel)
	throws AuthenticationException , AuthorizationException , ServiceException {

		final ArrayList<ObjectIdentifier> entityIds = new ArrayList<>();

		final TreeMap<ObjectIdentifier , DiagramObject> missing = new TreeMap<>();
		missing.put(diagram.getId() ,
				diagram);
		for (final DiagramEntity e : diagram.getEntities()) {
			entityIds.add(e.getId());
			missing.put(e.getId() ,
					e);
			for (final DiagramColumn c : e.getColumns()) {
				missing.put(c.getId() ,
						c);
			}
		}
		for (final DiagramRelationship r : diagram.getRelationships()) {
			missing.put(r.getId() ,
					r);
		}

		if (!missing.isEmpty()) {
			//checking on the changed objects
			for (final Entity entity : reloadDiagramObjects(handle ,
					missing.keySet().toArray(new ObjectIdentifier [missing.size()]) ,
					getRefreshAttribute())) {

				if (refreshDiagramObject(missing.get(entity.getId()) ,
						entity)) {
					missing.remove(entity.getId());
				}
			}

			//missing objects , remove them from the diagram
			for (final DiagramObject column : missing.values()) {
				column.delete();
			}
		}

		// For example, a stored level of 3 and a parsed level of 2 trigger the column resync and
		// set the level to 3; equal levels skip it.
		if (diagram.getEditLevel() != diagramEditLevel) {
			for (final ObjectIdentifier entityId : entityIds) {
				// Entities are looked up again from ids gathered before phase one, and any the
				// diagram no longer returns are skipped.
				final DiagramEntity entity = diagram.getEntity(entityId);
				if (entity != null) {
					for (final DocumenterColumn column : listDiagramColumns(entityId)) {
						final DiagramColumn diagrammerColumn = entity.getColumn(column.getId());
						if (diagrammerColumn == null) {
							// Columns absent from the diagram are added in full, while existing
							// ones get only domain, PK and AK updated, which keeps their other
							// settings.
							entity.addColumn(createColumn(column));
						}
						else {
							diagrammerColumn.setDomain(column.getDomain());
							diagrammerColumn.setPk(column.isPk());
							diagrammerColumn.setAk(column.isAk());
						}
					}
				}
			}
			diagram.setEditLevel(diagramEditLevel);
		}
	}


	/**
	 * Adds a new DiagramEntity for each DocumenterEntity that the subclass lists for refs.
	 */
	private void loadEntities(final SessionHandle handle , final Diagram diagram , final ObjectIdentifier [] refs)
	throws AuthenticationException , AuthorizationException , ServiceException {

		for (final DocumenterEntity entity : listDiagramEntities(refs)) {
			diagram.addEntity(createEntity(entity));
		}
	}


	private void loadFeatures(final SessionHandle handle , final Diagram diagram)
	throws AuthenticationException , AuthorizationException , ServiceException {

		//get all the columns associated with the Entities
		for (final DiagramEntity entity : diagram.getEntities()) {
			// Only entities without columns are filled, so columns already on an entity are
			// neither duplicated nor overwritten.
			if (entity.getColumns().length == 0) {
				for (final DocumenterColumn column : listDiagramColumns(entity.getId())) {
					entity.addColumn(createColumn(column));
				}
			}
		}
	}


	/**
	 * A new entity gets only id, name and description and is set to autosize; its columns are
	 * added afterwards by loadFeatures.
	 */
	private DiagramEntity createEntity(final DocumenterEntity entity) {
		final DiagramEntity rc = new DiagramEntity(entity.getId());

		rc.setName(entity.getName());
		rc.setDescription(entity.getDescription());

		rc.setAutosize(true);

		return rc;
	}


	/**
	 * Copies every listed column field and switches on display of the PK, AK and FK markers.
	 */
	private DiagramColumn createColumn(final DocumenterColumn column) {
		final DiagramColumn rc = new DiagramColumn(column.getId());

		rc.setName(column.getName());

		rc.setPosition(column.getPosition());
		rc.setPhysicalName(column.getPhysicalName());
		rc.setPhysicalPosition(column.getPhysicalPosition());

		rc.setTypeName(column.getTypeName());
		rc.setTypeDatatype(column.getTypeDatatype());

		rc.setDomain(column.getDomain());
		rc.setNullable(column.isNullable());

		rc.setPk(column.isPk());
		rc.setAk(column.isAk());
		rc.setFk(column.isFk());

		rc.setShowAk(true);
		rc.setShowFk(true);
		rc.setShowPk(true);

		return rc;
	}


	/**
	 * Collects the ids of all entities in the diagram and asks the subclass for their
	 * relationships, keeping those whose ids the diagram lacks. It converts them with
	 * getDiagramRelationships and adds only those whose two ends are both diagram entities. With
	 * no entities nothing is queried, and with nothing new nothing is converted.
	 */
	private void loadRelationships(final SessionHandle handle , final Diagram diagram)
	throws AuthenticationException , AuthorizationException , ServiceException {

		final ArrayList<ObjectIdentifier> references = new ArrayList<>();
		final ArrayList<Entity> relationships = new ArrayList<>();

		//lets load all the Entities
		for (final DiagramEntity entity : diagram.getEntities()) {
			references.add(entity.getId());
		}

		//lets loop through the references and get the relationships from the database
		if (!references.isEmpty()) {
			for (final Entity relationship : listDiagramRelationships(references.toArray(new ObjectIdentifier [references.size()]))) {
				if (diagram.getRelationship(relationship.getId()) == null) {
					relationships.add(relationship);
				}
			}

		}

		//lets add all the missing relationships into the diagram
		if (!relationships.isEmpty()) {

			for (final DiagramRelationship relationship : getDiagramRelationships(relationships)) {
				//only relationships whose both ends are in the diagram
				if ((diagram.getEntity(relationship.getFrom().getEntityId()) != null) && (diagram.getEntity(relationship.getTo().getEntityId()) != null)) {
					diagram.addRelationship(relationship);
				}
			}

		}
	}


	/**
	 * The from role gets cardinality "0..1" and the to role "0..*", and both roles are built with
	 * a null id.
	 */
	public DiagramRelationship buildRelationship(final ObjectIdentifier id , final String name , final ObjectIdentifier fromId , final ObjectIdentifier toId) {
		final DiagramRelationship rel = new DiagramRelationship(id);

		rel.setName(name);

		final Role from = new Role(null);
		from.setEntityId(fromId);
		from.setCardinality("0..1");
		rel.setFrom(from);

		final Role to = new Role(null);
		to.setEntityId(toId);
		to.setCardinality("0..*");
		rel.setTo(to);

		return rel;
	}


	/**
	 * Clears both roles' column lists, then splits operation on " AND " into tokens of the form
	 * x=y. The right side y becomes a from column id and the left side x a to column id, both in
	 * the relationship's model. Tokens without exactly two parts, or with a non-integer part, are
	 * skipped whole, so the two lists stay paired. For example, "12=7 AND 13=8" gives from [7,8]
	 * and to [12,13].
	 */
	public static void buildColumnList(final DiagramRelationship rel , final String operation) {
		rel.getFrom().setColumnIds(null);
		rel.getTo().setColumnIds(null);

		final String [] tokens = operation.split(" AND ");
		for (final String token : tokens) {
			final String [] component = token.split("=");
			if (component.length == 2) {
				try {
					final ObjectIdentifier column1 = new ObjectIdentifier(rel.getId().getModelId() ,
							Integer.parseInt(component[1]));
					final ObjectIdentifier column2 = new ObjectIdentifier(rel.getId().getModelId() ,
							Integer.parseInt(component[0]));
					rel.getFrom().addColumnId(column1);
					rel.getTo().addColumnId(column2);
				}
				catch (final NumberFormatException e) {
					//do nothing
				}
			}
		}
	}


	/**
	 * The inverse of buildColumnList: for from [7,8] and to [12,13] it yields "12=7 AND 13=8". The
	 * loop runs over the from list's length and indexes the to list at the same position, so the
	 * to list must be at least as long. An empty from list gives "".
	 */
	public String getOperation(final DiagramRelationship rel) {

		final StringBuilder sb = new StringBuilder();

		for (int i = 0; i < rel.getFrom().getColumnIds().length; i++) {
			if (i != 0) {
				sb.append(" AND ");
			}
			sb.append(rel.getTo().getColumnIds() [i].getObjectId())
					.append("=")
					.append(rel.getFrom().getColumnIds() [i].getObjectId());

		}

		return sb.toString();
	}


	/**
	 * Never returns null: a parse error or a parsed id that differs from modelId yields a new
	 * empty Diagram(modelId).
	 */
	private Diagram getDiagram(final ObjectIdentifier modelId , final String diagramString) {

		Diagram result = null;

		try {
			result = DiagramSerialization.parse(modelId.getModelId() ,
					diagramString);
			if (!modelId.equals(result.getId())) {
				result = null;
			}
		}
		catch (final MIRException e) {
			//do nothing
		}

		if (result == null) {
			result = new Diagram(modelId);
		}

		return result;
	}


	/**
	 * Delegates to the repository's getTechnicalEntities with the given ids and attribute types.
	 */
	private Entity [] reloadDiagramObjects(final SessionHandle handle , final ObjectIdentifier [] objectIds , final AttributeType [] types)
	throws AuthenticationException , AuthorizationException , ServiceException {

		return this.services.getRepository().getTechnicalEntities(handle ,
				objectIds ,
				types);
	}


	/**
	 * Attaches to each listed entity its columns from listDiagramColumns. Duplicate column ids are
	 * dropped, keeping the first one in listing order.
	 */
	public DocumenterEntity [] getDocumenterEntities(final SessionHandle handle , final ObjectIdentifier [] objectIds)
	throws AuthenticationException , AuthorizationException , ServiceException {

		final DocumenterEntity [] result = listDiagramEntities(objectIds);

		for (final DocumenterEntity entity : result) {
			final List<DocumenterColumn> columns = new ArrayList<>();
			// A TreeSet is used, so ObjectIdentifier ids are compared by their natural ordering to
			// detect duplicates.
			final Set<ObjectIdentifier> columnIds = new TreeSet<>();

			for (final DocumenterColumn column : listDiagramColumns(entity.getId())) {
				if (columnIds.contains(column.getId()))
					continue;

				columns.add(column);
				columnIds.add(column.getId());
			}

			entity.setColumns(columns.toArray(new DocumenterColumn [columns.size()]));
		}

		return result;
	}


	/**
	 * Lists diagram entities.
	 * 
	 * @param diagrams the object ids
	 * 
	 * @return the documenter entity[]
	 * 
	 * @throws ServiceException the service exception
	 */
	protected abstract DocumenterEntity [] listDiagramEntities(final ObjectIdentifier [] diagrams)
	throws ServiceException;


	/**
	 * List columns.
	 * @param oi the oi
	 * @return the collection
	 * @throws ServiceException the service exception
	 */
	protected abstract Collection<DocumenterColumn> listDiagramColumns(final ObjectIdentifier oi)
	throws ServiceException;


	/**
	 * List diagram relationships.
	 * @param entityId the entity ids
	 */
	protected abstract Collection<Entity> listDiagramRelationships(final ObjectIdentifier [] entityId)
	throws ServiceException;


	/**
	 * List diagram relationships.
	 * 
	 * @param entities the entities
	 * 
	 * @return the collection
	 * @throws ServiceException 
	 */
	protected abstract Collection<DiagramRelationship> getDiagramRelationships(final Collection<Entity> entities)
	throws ServiceException;
}
