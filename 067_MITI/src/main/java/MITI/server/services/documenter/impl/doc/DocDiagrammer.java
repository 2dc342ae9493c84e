/*
 * Supplies the documenter-specific parts of the base Diagrammer: which attributes to refresh, how
 * a stored entity updates a diagram object, and how entities, columns and relationships are
 * fetched through statements run on the data source. Refreshing only touches objects whose diagram
 * kind matches the entity's system type. Relationships are split by system type so that each kind
 * is loaded by its own statement.
 */
package MITI.server.services.documenter.impl.doc;

import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramColumn;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.DiagramObject;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.server.services.Services;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DocumenterColumn;
import MITI.server.services.documenter.DocumenterEntity;
import MITI.server.services.documenter.impl.Diagrammer;
import MITI.server.services.documenter.impl.database.DocumenterDataSource;
import MITI.server.services.documenter.impl.database.statement.doc.GetFKRelationships;
import MITI.server.services.documenter.impl.database.statement.doc.GetJoinRelationships;
import MITI.server.services.documenter.impl.database.statement.doc.ListDiagramColumns;
import MITI.server.services.documenter.impl.database.statement.doc.ListDiagramEntities;
import MITI.server.services.documenter.impl.database.statement.doc.ListDiagramRelationships;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

public class DocDiagrammer extends Diagrammer 
{
	protected DocDiagrammer(Services servicesObj, DocumenterDataSource ds) 
	{
		super(servicesObj, ds);
	}

	private static final DbRelationship[] DIAGRAM_MEMBERS = 
	{
		new DbRelationship(
				new DbType(null, Integer.valueOf(0)),
				0, 
				null)
	};
	/**
	 * Returns the shared static array itself, not a copy.
	 */
	@Override
	protected DbRelationship[] getDiagramMembers() 
	{
		return DIAGRAM_MEMBERS;
	}
	
	
	/**
	 * Holds exactly the attributes that refreshDiagramObject reads; keep the two in step.
	 */
	private static final AttributeType[] REFRESH_ATTRIBUTES = 
	{
		AttributeSystemType.DESCRIPTION,
		AttributeSystemType.PHYSICAL_NAME,
		AttributeSystemType.TYPE_NAME,
		AttributeSystemType.TYPE_DATATYPE,
		AttributeSystemType.POSITION,
		AttributeSystemType.OPERATION
	};

	@Override
	protected AttributeType[] getRefreshAttribute() 
	{
		return REFRESH_ATTRIBUTES;
	}

	@Override
	protected boolean refreshDiagramObject(DiagramObject diagramObject, Entity entity) 
	{
		// Returns false and changes nothing when the kinds do not match. Otherwise the name is set
		// first and then any kind-specific fields, so a Diagram gets only its name.
		boolean refreshed = false;
		
		if(matchType(diagramObject, entity.getEntityType()))
		{
			diagramObject.setName( entity.getName() );
			
			if(diagramObject instanceof DiagramEntity) 
			{
				((DiagramEntity)diagramObject).setDescription( 
						entity.getStringValue(AttributeSystemType.DESCRIPTION) );
			} 
			else if(diagramObject instanceof DiagramColumn)
			{
				((DiagramColumn)diagramObject).setPhysicalName( 
						entity.getStringValue(AttributeSystemType.PHYSICAL_NAME) );

				((DiagramColumn)diagramObject).setTypeName( 
						entity.getStringValue(AttributeSystemType.TYPE_NAME) );

				((DiagramColumn)diagramObject).setTypeDatatype( 
						entity.getStringValue(AttributeSystemType.TYPE_DATATYPE) );

				((DiagramColumn)diagramObject).setPosition( 
						entity.getIntValue(AttributeSystemType.POSITION) );
			}
			else if(diagramObject instanceof DiagramRelationship)
			{
				// The relationship's column list is rebuilt from the OPERATION attribute text by
				// buildColumnList.
				DiagramRelationship rel = (DiagramRelationship)diagramObject;
				rel.setDescription( entity.getStringValue(AttributeSystemType.DESCRIPTION) );

				buildColumnList(rel, entity.getStringValue(
						AttributeSystemType.OPERATION));
			}
			refreshed = true;
		}

		return refreshed;
	}

	/**
	 * Diagrams match system type 3, entities 1, columns 2, and relationships 11 or 15; any other
	 * object kind never matches.
	 */
	private boolean matchType(DiagramObject diagramObject, EntityType entityType) 
	{
		boolean matches = false;

		if(diagramObject instanceof Diagram)
		{
			matches = (entityType.getSystemType() == 3);
		}
		else if(diagramObject instanceof DiagramEntity)
		{
			matches = (entityType.getSystemType() == 1);
		}
		else if(diagramObject instanceof DiagramColumn)
		{
			matches = (entityType.getSystemType() == 2);
		}
		else if(diagramObject instanceof DiagramRelationship)
		{
			matches = (entityType.getSystemType() == 11 ||
				entityType.getSystemType() == 15);
		}
		
		return matches;
	}

	/**
	 * Each listing method builds one statement, runs it through ds and returns that statement's
	 * results.
	 */
	@Override
	protected DocumenterEntity[] listDiagramEntities(ObjectIdentifier[] entityIds)
			throws ServiceException 
	{
		ListDiagramEntities stmt = new ListDiagramEntities(entityIds);
		ds.executeStatement(stmt);
		return stmt.getResults();
	}

	@Override
	protected Collection<DocumenterColumn> listDiagramColumns(
			ObjectIdentifier entityId) throws ServiceException 
	{
		// Columns are keyed by name, so they come back in name order, and a later column with a
		// repeated name replaces the earlier one.
		TreeMap<String, DocumenterColumn> sortedCols = 
			new TreeMap<String, DocumenterColumn>();
		
		ListDiagramColumns stmt = new ListDiagramColumns(entityId);
		ds.executeStatement(stmt);
		
		for(DocumenterColumn col : stmt.getResults())
		{
			sortedCols.put(col.getName(), col);
		}
		
		// Positions are renumbered from 1 in that name order, replacing the stored ones: columns
		// b, a, c become a=1, b=2, c=3.
		int pos = 1;
		for(DocumenterColumn col : sortedCols.values())
		{
			col.setPosition(pos++);
		}
		
		// The returned collection is the TreeMap's values view.
		return sortedCols.values();
	}

	@Override
	protected Collection<Entity> listDiagramRelationships( ObjectIdentifier[] relIds) throws ServiceException 
	{
		ListDiagramRelationships relStmt = new ListDiagramRelationships(relIds);
		ds.executeStatement(relStmt);
		return relStmt.getResults();
	}

	@Override
	protected Collection<DiagramRelationship> getDiagramRelationships( Collection<Entity> rels) 
		throws ServiceException 
	{
		ArrayList<DiagramRelationship> relationships = 
			new ArrayList<DiagramRelationship>();
		// Relationship ids are split by system type, 11 into fkRels and 15 into jRels; entities of
		// any other type are dropped.
		ArrayList<ObjectIdentifier> fkRels = new ArrayList<ObjectIdentifier>();
		ArrayList<ObjectIdentifier> jRels = new ArrayList<ObjectIdentifier>();
		
		for(Entity rel : rels)
		{
			if(rel.getEntityType().getSystemType() == 11)
			{
				fkRels.add(rel.getId());
			}
			else if(rel.getEntityType().getSystemType() == 15)
			{
				jRels.add(rel.getId());
			}
		}

		// Each statement runs only for a non-empty group, and foreign-key relationships are listed
		// before join relationships in the result.
		if(fkRels.isEmpty() == false)
		{
			GetFKRelationships stmt = new GetFKRelationships(
					fkRels.toArray(new ObjectIdentifier[fkRels.size()]));
			ds.executeStatement(stmt);
			relationships.addAll(stmt.getResults());
		}

		if(jRels.isEmpty() == false)
		{
			GetJoinRelationships stmt = new GetJoinRelationships(
					jRels.toArray(new ObjectIdentifier[jRels.size()]));
			ds.executeStatement(stmt);
			relationships.addAll(stmt.getResults());
		}
		
		return relationships;
	}
}
