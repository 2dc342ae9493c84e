/*
 * Inserts a relationship row from the parent entity to the child, with the system, group,
 * technical and business types taken from the DbRelationship. The database itself sets the new
 * row's position to one past the highest position the parent already has as a source.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.database.DbRelationship;
import MITI.util.database.Update;

import java.sql.SQLException;
import java.sql.Types;

/**
 * Inserts a relationship between two entities, after the last relationship of its source.
 */
public class CreateRelationship extends Update {

  private ObjectIdentifier parentId;
  private DbRelationship relationship;
  private ObjectIdentifier childId;

  public CreateRelationship(ObjectIdentifier parentId, DbRelationship relationship, ObjectIdentifier childId) {
    this.parentId = parentId;
    this.relationship = relationship;
    this.childId = childId;
  }

  private void setInteger(Integer value) throws SQLException {
    if (value != null)
      setInt(value);
    else
      setNullValue(Types.INTEGER);
  }

  @Override
  public void buildSql() throws SQLException {
    // The subquery gives -1 when the source has no relationships yet, so the first one gets
    // position 0; with positions 0, 1 and 2 already present, the new one gets 3.
    setSql("INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)"
        + " SELECT ?, ?, ?, ?, ?, ?, ?, ?, COALESCE((SELECT MAX(r.position) FROM relationship r WHERE r.src_model_id=? AND r.src_object_id=?), -1)+1" + getFromDual());
    setInt(parentId.getModelId());
    setInt(parentId.getObjectId());
    setInt(childId.getModelId());
    setInt(childId.getObjectId());
    setInteger(relationship.getSystemType());
    setInt(relationship.getGroupType());
    setInteger(relationship.getTechnicalType());
    setInteger(relationship.getBusinessType());
    // The parent ids are bound a second time for the two placeholders of the position subquery,
    // which come after the eight inserted values.
    setInt(parentId.getModelId());
    setInt(parentId.getObjectId());
  }
}
