/*
 * Supplies the logical-data-model specifics that the Diagrammer base needs: the relationship that
 * yields a diagram's members, the attributes read when refreshing diagram objects, how a
 * repository entity's values are copied onto a diagram entity or relationship, and how entities
 * and columns are listed. Each listing builds a statement object, runs it through
 * ds.executeStatement, then reads its results, so execution must come before getResults. Both
 * relationship hooks return empty lists here.
 */
package MITI.server.services.documenter.impl.ldm;

import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramColumn;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.DiagramObject;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.server.constants.LogicalDataModelConstants;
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
import MITI.server.services.documenter.impl.database.statement.ldm.ListDiagramColumns;
import MITI.server.services.documenter.impl.database.statement.ldm.ListDiagramEntities;
import MITI.server.services.documenter.ldm.LdmConstants;
import MITI.server.services.repository.database.DbRelationship;

import java.util.Collection;
import java.util.Collections;

public class LdmDiagrammer extends Diagrammer {

	protected LdmDiagrammer(Services services, DocumenterDataSource ds) {
		super(services, ds);
	}

	/**
	 * Only LdmConstants.MEMBERS is followed to find a diagram's members, and getDiagramMembers
	 * hands out this one shared static array.
	 */
	private static final DbRelationship[] DIAGRAM_MEMBERS = new DbRelationship[] {
		 LdmConstants.MEMBERS 
		};

	@Override
	protected DbRelationship[] getDiagramMembers() {
		return DIAGRAM_MEMBERS;
	}

    private static final AttributeType DESCRIPTION = LogicalDataModelConstants.DESCRIPTION.getAttributeType();
    private static final AttributeType SRC_ROLE_NAME = LogicalDataModelConstants.SOURCE_ROLE_NAME.getAttributeType();
    private static final AttributeType SRC_ROLE_CARD = LogicalDataModelConstants.SOURCE_ROLE_CARDINALITY.getAttributeType();
    private static final AttributeType DST_ROLE_NAME = LogicalDataModelConstants.DESTINATION_ROLE_NAME.getAttributeType();
    private static final AttributeType DST_ROLE_CARD = LogicalDataModelConstants.DESTINATION_ROLE_CARDINALITY.getAttributeType();
    private static final AttributeType OPERATION = DocumenterConstants.OPERATION.getAttributeType();
	
    /**
     * refreshDiagramObject reads all six of these attribute types, so an attribute read added
     * there belongs in this array too.
     */
    private static final AttributeType[] REFRESH_ATTRIBUTES = new AttributeType[] {
    	DESCRIPTION, SRC_ROLE_NAME, SRC_ROLE_CARD, DST_ROLE_NAME, DST_ROLE_CARD, OPERATION
    };

	@Override
	protected AttributeType[] getRefreshAttribute() {
		return REFRESH_ATTRIBUTES;
	}

	/**
	 * Returns false and leaves the object untouched when matchType rejects the entity's type.
	 * Otherwise the name is always copied and true is returned. A matching Diagram gets only its
	 * name, because none of the branches below handle it.
	 */
	@Override
	protected boolean refreshDiagramObject(DiagramObject diagramObject, Entity entity) {
		if (matchType(diagramObject, entity.getEntityType())) {
			diagramObject.setName(entity.getName());
			if (diagramObject instanceof DiagramEntity) {
				((DiagramEntity) diagramObject).setDescription(entity.getStringValue(DESCRIPTION));
			} else if (diagramObject instanceof DiagramColumn) {
				// logical columns have nothing beyond the name to refresh
				;
			} else if (diagramObject instanceof DiagramRelationship) {
				// From takes the source role name and cardinality, and To takes the destination
				// ones. The OPERATION string is handed to the inherited buildColumnList along with
				// the relationship.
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
		// Relationships are matched by exact entity type id rather than system type, so only
		// LogicalDataModelConstants.RELATIONSHIP entities qualify.
		if (diagramObject instanceof DiagramRelationship) 
			return  entityType.getId() == LogicalDataModelConstants.RELATIONSHIP.getId();
		// Any other DiagramObject subtype never matches, which makes refreshDiagramObject return
		// false.
		return false;
	}

	@Override
	protected DocumenterEntity[] listDiagramEntities(ObjectIdentifier[] members) throws ServiceException {
		final ListDiagramEntities listDiagramColumns = new ListDiagramEntities(members);
		// The statement runs through ds first, and its result array is returned as is.
		ds.executeStatement(listDiagramColumns);
		return listDiagramColumns.getResults();
	}

	@Override
	protected Collection<DocumenterColumn> listDiagramColumns(ObjectIdentifier mid) throws ServiceException {
		// Columns of the single member mid come back in the order the statement yields them, and
		// their positions are not renumbered.
		final ListDiagramColumns listDiagramColumns = new ListDiagramColumns(mid);
		ds.executeStatement(listDiagramColumns);
		return listDiagramColumns.getResults();
	}

	@Override
	protected Collection<Entity> listDiagramRelationships(
			ObjectIdentifier[] members) throws ServiceException {
		// Collections.emptyList is immutable, so callers get no relationship entities and cannot
		// add to this result.
		return Collections.emptyList();
	}

	@Override
	protected Collection<DiagramRelationship> getDiagramRelationships(Collection<Entity> relationship)
			throws ServiceException {
		return Collections.emptyList();
	}

}
