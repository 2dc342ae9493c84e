/*
 * Builds a DELETE on the relationship table from a relationship's type fields and optional source
 * and target objects. System and group types are always matched. The source and target filters are
 * added only when those objects are given, so a null endpoint widens the delete to every object
 * with matching types.
 */
package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.database.DbRelationship;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Deletes the relationships matching the given relationship types and ends
 */
public class DeleteRelationship extends Update {

  private ObjectIdentifier parentId = null;

  private DbRelationship relationship = null;
  
  private ObjectIdentifier childId = null;

  /**
   * Default constructor
   * 
   * @param parentId
   *          source object, or null for any
   * @param relationship
   *          relationship types to delete
   * @param childId
   *          target object, or null for any
   */
  public DeleteRelationship(ObjectIdentifier parentId,
      DbRelationship relationship, ObjectIdentifier childId) {
    this.parentId = parentId;
    this.relationship = relationship;
    this.childId = childId;
  }

  @Override
  public void buildSql() throws SQLException {
    // The relationship is dereferenced without a check, so it must not be null. Each setInt call
    // follows the order of the placeholders as they are appended.
    String sql =
        "DELETE FROM relationship WHERE system_type=? AND group_type=?";

    setInt(relationship.getSystemType());
    setInt(relationship.getGroupType());
    
    if (parentId != null) {
      sql += " AND src_model_id=? AND src_object_id=?";
      setInt(parentId.getModelId());
      setInt(parentId.getObjectId());
    }
    
    if (childId != null) {
      sql += " AND dst_model_id=? AND dst_object_id=?";
      setInt(childId.getModelId());
      setInt(childId.getObjectId());      
    }

    // A null technical or business type is matched with IS NULL, because a comparison with NULL
    // never matches in SQL; binding null through =? would delete nothing.
    sql = sql + " AND relationship_type";
    if (relationship.getTechnicalType() == null) {
      sql = sql + " IS NULL";
    } else {
      sql = sql + "=?";
      setInt(relationship.getTechnicalType());
    }

    sql = sql + " AND business_type";
    if (relationship.getBusinessType() == null) {
      sql = sql + " IS NULL";
    } else {
      sql = sql + "=?";
      setInt(relationship.getBusinessType());
    }

    setSql(sql);
  }

}
