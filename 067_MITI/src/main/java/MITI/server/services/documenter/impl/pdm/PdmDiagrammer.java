/*
 * Supplies the physical-data-model specifics that the Diagrammer base needs: the member
 * relationship, the attributes read on refresh, how entity values are copied onto diagram
 * entities, columns and relationships, and database listings run as statements through ds. Columns
 * are deduplicated and ordered by name before positions are renumbered. getDiagramRelationships
 * splits relationship entities by type into model relationships and schema memberships. It runs
 * one statement per non-empty group and concatenates the results.
 */
package MITI.server.services.documenter.impl.pdm;

import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramColumn;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.DiagramObject;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.Services;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DocumenterColumn;
import MITI.server.services.documenter.DocumenterEntity;
import MITI.server.services.documenter.impl.Diagrammer;
import MITI.server.services.documenter.impl.DocumenterConstants;
import MITI.server.services.documenter.impl.database.DocumenterDataSource;
import MITI.server.services.documenter.impl.database.statement.pdm.GetDiagramMemberships;
import MITI.server.services.documenter.impl.database.statement.pdm.GetDiagramRelationships;
import MITI.server.services.documenter.impl.database.statement.pdm.ListDiagramColumns;
import MITI.server.services.documenter.impl.database.statement.pdm.ListDiagramEntities;
import MITI.server.services.documenter.impl.database.statement.pdm.ListDiagramRelationships;
import MITI.server.services.documenter.pdm.PdmConstants;
import MITI.server.services.repository.database.DbRelationship;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class PdmDiagrammer extends Diagrammer {

	protected PdmDiagrammer(Services services, DocumenterDataSource ds) {
		super(services, ds);
	}
	
	/**
	 * Only PdmConstants.DIAGRAM_MEMBERS is followed to find members, and the same static array is
	 * returned on every call.
	 */
	private static final DbRelationship[] DIAGRAM_MEMBERS = new DbRelationship[] {
		PdmConstants.DIAGRAM_MEMBERS 
		};

	@Override
	protected DbRelationship[] getDiagramMembers() {
		return DIAGRAM_MEMBERS;
	}

    private static final AttributeType DESCRIPTION = PhysicalDataModelConstants.DESCRIPTION.getAttributeType();
    private static final AttributeType PHYSICAL_NAME = PhysicalDataModelConstants.PHYSICAL_NAME.getAttributeType();
    private static final AttributeType TYPENAME = PhysicalDataModelConstants.DATA_TYPE.getAttributeType();
    private static final AttributeType DATATYPE = DocumenterConstants.TYPE_DATATYPE.getAttributeType();
    private static final AttributeType NULLABLE = PhysicalDataModelConstants.NULLABLE.getAttributeType();
    private static final AttributeType POSITION = PhysicalDataModelConstants.POSITION.getAttributeType();
    private static final AttributeType SRC_ROLE_NAME = PhysicalDataModelConstants.SOURCE_ROLE_NAME.getAttributeType();
    private static final AttributeType SRC_ROLE_CARD = PhysicalDataModelConstants.SOURCE_ROLE_CARDINALITY.getAttributeType();
    private static final AttributeType DST_ROLE_NAME = PhysicalDataModelConstants.DESTINATION_ROLE_NAME.getAttributeType();
    private static final AttributeType DST_ROLE_CARD = PhysicalDataModelConstants.DESTINATION_ROLE_CARDINALITY.getAttributeType();
    /**
     * The relationship column list comes from the COLUMN_MAP attribute, and its string is passed
     * to buildColumnList.
     */
    private static final AttributeType OPERATION = PhysicalDataModelConstants.COLUMN_MAP.getAttributeType();
	
    /**
     * refreshDiagramObject reads all eleven of these attribute types, so any new read there
     * belongs here as well.
     */
    private static final AttributeType[] REFRESH_ATTRIBUTES = new AttributeType[] {
    	DESCRIPTION,
    	PHYSICAL_NAME,
    	TYPENAME,
    	DATATYPE,
    	NULLABLE,
    	POSITION,
    	SRC_ROLE_NAME,
    	SRC_ROLE_CARD,
    	DST_ROLE_NAME,
    	DST_ROLE_CARD,
    	OPERATION
    };

	@Override
	protected AttributeType[] getRefreshAttribute() {
		return REFRESH_ATTRIBUTES;
	}

	@Override
	protected boolean refreshDiagramObject(DiagramObject diagramObject, Entity entity) {
		// When matchType fails, the object is untouched and false is returned. A matching Diagram
		// gets only its name, since no branch below handles it.
		if (matchType(diagramObject, entity.getEntityType())) {
			diagramObject.setName(entity.getName());
			// A column additionally takes its physical name, type name, datatype, nullable flag
			// and integer position from the entity.
			if (diagramObject instanceof DiagramEntity) {
				((DiagramEntity) diagramObject).setDescription(entity.getStringValue(DESCRIPTION));
			} else if (diagramObject instanceof DiagramColumn) {
				((DiagramColumn) diagramObject).setPhysicalName(entity.getStringValue(PHYSICAL_NAME));
				((DiagramColumn) diagramObject).setTypeName(entity.getStringValue(TYPENAME));
				((DiagramColumn) diagramObject).setTypeDatatype(entity.getStringValue(DATATYPE));
				((DiagramColumn) diagramObject).setNullable(entity.getBooleanValue(NULLABLE));
				((DiagramColumn) diagramObject).setPosition(entity.getIntValue(POSITION));
			} else if (diagramObject instanceof DiagramRelationship) {
				final DiagramRelationship drlshp = (DiagramRelationship) diagramObject;
				drlshp.setDescription(entity.getStringValue(DESCRIPTION));
				drlshp.getFrom().setName(entity.getStringValue(SRC_ROLE_NAME));
				drlshp.getFrom().setCardinality(entity.getStringValue(SRC_ROLE_CARD));
				drlshp.getTo().setName(entity.getStringValue(DST_ROLE_NAME));
				drlshp.getTo().setCardinality(entity.getStringValue(DST_ROLE_CARD));
				buildColumnList(drlshp, entity.getStringValue(OPERATION));
			}
			return true;
		}
		return false;
	}
	
	// system types: 1 = entity, 2 = attribute, 3 = diagram
	private boolean matchType(DiagramObject diagramObject, EntityType entityType) {
		if (diagramObject instanceof Diagram) 
			return entityType.getSystemType() == 3;
		if (diagramObject instanceof DiagramEntity) 
			return  entityType.getSystemType() == 1;
		if (diagramObject instanceof DiagramColumn) 
			return  entityType.getSystemType() == 2;
		// Both RELATIONSHIP and MEMBERSHIP entity types refresh a DiagramRelationship. This
		// matches the split made in getDiagramRelationships.
		if (diagramObject instanceof DiagramRelationship) 
			return  entityType.getId() == PhysicalDataModelConstants.RELATIONSHIP.getId() || entityType.getId() == PhysicalDataModelConstants.MEMBERSHIP.getId();
		return false;
	}

	@Override
	protected DocumenterEntity[] listDiagramEntities(ObjectIdentifier[] members) throws ServiceException {
		final ListDiagramEntities listDiagramColumns = new ListDiagramEntities(members);
		ds.executeStatement(listDiagramColumns);
		return listDiagramColumns.getResults();
	}

	@Override
	protected Collection<DocumenterColumn> listDiagramColumns(ObjectIdentifier mid) throws ServiceException {
		// A TreeMap keyed by name keeps one column per name, and a later duplicate replaces the
		// earlier one. Names iterate in ascending String order, with uppercase first, so column
		// names must be non-null. For example, results "b", "A", "b" leave A and the second b.
		final Map<String, DocumenterColumn> columnMap = new TreeMap<String, DocumenterColumn>();
		final ListDiagramColumns listDiagramColumns = new ListDiagramColumns(mid);
		ds.executeStatement(listDiagramColumns);
		for (DocumenterColumn column : listDiagramColumns.getResults())
			columnMap.put(column.getName(), column);
		// Any position the statement returned is overwritten with 1..n in name order, so the
		// example above gives A=1 and b=2.
		int i = 1;
		for (DocumenterColumn column : columnMap.values())
			column.setPosition(i++);
		// What is returned is the map's values view, already in name order.
		return columnMap.values();
	}

	@Override
	protected Collection<Entity> listDiagramRelationships(
			ObjectIdentifier[] members) throws ServiceException {
		final ListDiagramRelationships command = new ListDiagramRelationships(members);
		ds.executeStatement(command);
		return command.getResults();
	}

	@Override
	protected Collection<DiagramRelationship> getDiagramRelationships(
			Collection<Entity> relationship) throws ServiceException {
		final Collection<DiagramRelationship> relationships = new ArrayList<DiagramRelationship>();
		// MEMBERSHIP entities go to schemas. Every other type, RELATIONSHIP included, goes to
		// model.
		final Collection<ObjectIdentifier> model = new ArrayList<ObjectIdentifier>();
		final Collection<ObjectIdentifier> schemas = new ArrayList<ObjectIdentifier>();
		for (Entity r : relationship) {
			if (r.getEntityType().getId() == PhysicalDataModelConstants.MEMBERSHIP.getId()) {
				schemas.add(r.getId());
			} else {
				model.add(r.getId());
			}
		}
		// A statement runs only for a non-empty group. Empty input returns an empty ArrayList
		// without touching the database.
		if (! model.isEmpty()) {
			final GetDiagramRelationships command 
				= new GetDiagramRelationships(model.toArray(new ObjectIdentifier[model.size()]));
			ds.executeStatement(command);
			relationships.addAll(command.getResults());
		}
		if (! schemas.isEmpty()) {
			final GetDiagramMemberships memberships 
				= new GetDiagramMemberships(schemas.toArray(new ObjectIdentifier[schemas.size()]));
			ds.executeStatement(memberships);
			// Model relationships come first in the result, followed by memberships.
			relationships.addAll(memberships.getResults());
		}
		return relationships;
	}
	
}
