package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.profiler.DbProfiles;
import MITI.util.database.ColumnDef;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * A query of the relationships from an entity: each row holds the related entity (model id,
 * object id, entity type, system type, name), then the group, type, system type and position of
 * the relationship, then the columns of the attributes asked for. A relationship of a group
 * (group type other than 0) leads to the group of the entity rather than to the related entity.
 */
public abstract class ListRelationships extends QueryWithAttributes<Relationship> {

  protected ObjectIdentifier entityId;

  public ListRelationships(ObjectIdentifier entityId, AttributeType[] attributeTypes) {
    super(attributeTypes);
    this.entityId = entityId;
  }

  public Collection<Relationship> getResults() {
    return results;
  }

  @Override
  protected RowDef getBaseRowDefinition() {
    return new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT);
  }

  @Override
  protected Relationship processRow(Row row) throws SQLException {
    Entity entity;
    int group = row.getInt(5);
    if (group != 0) {
      entity = DbProfiles.buildGroup(entityId.getModelId(), entityId.getObjectId(), group, row.getInt(6));
    } else {
      entity = DbProfiles.buildEntity(row.getInt(0), row.getInt(1), row.getString(4), row.getInt(2), row.getInt(3));
      buildAttributes(entity, row);
    }
    Relationship relationship = DbProfiles.buildRelationship(row.getInt(6), row.getInt(7), row.getInt(8));
    relationship.setEntity(entity);
    return relationship;
  }
}
