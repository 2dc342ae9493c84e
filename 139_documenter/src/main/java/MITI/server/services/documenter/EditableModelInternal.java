package MITI.server.services.documenter;

import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.sdk.diagrams.Role;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Diagramming-specific facade for an editable model.
 */
public abstract class EditableModelInternal extends Documenter implements EditableModel {

  /**
   * Gets whether this object is deletable.
   * 
   * @param session Calling session
   * @param objectId Object id
   * @return True, if it is deletable
   * @throws AuthenticationException if your session is not valid (that is, expired).
   * @throws AuthorizationException if you are not authorized to create content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  public abstract boolean isDeletableObject(SessionHandle session, ObjectIdentifier objectId)
    throws AuthenticationException, AuthorizationException, ServiceException, LicenseException;
  
  /**
   * Determines whether the provided entity is deletable.
   *
   * @param session The calling session
   * @param entity The entity to check
   * @return True, if it is deletable
   * @throws AuthenticationException if your session is not valid (that is, expired).
   * @throws AuthorizationException if you are not authorized to get this content.
   * @throws LicenseException if invoked without proper license.
   */
  public abstract boolean isDeletableEntity(SessionHandle session, Entity entity) 
    throws AuthenticationException, AuthorizationException, LicenseException;
  
  /**
   * Updates the diagrams associated to an object.
   * 
   * @param session Calling session
   * @param objectId Object id
   * @throws AuthenticationException if your session is not valid (that is, expired).
   * @throws AuthorizationException if you are not authorized to create content.
   * @throws ServiceException for other errors.
   */
  public abstract void updateDiagrams(SessionHandle session, ObjectIdentifier objectId)
    throws AuthenticationException, AuthorizationException, ServiceException;
        
  /**
   * Gets the level of edit for an object within diagrams.
   * 
   * @param session Calling session
   * @param objectId Object id
   * @return The edit level
   * @throws AuthenticationException if your session is not valid (that is, expired).
   * @throws AuthorizationException if you are not authorized to create content.
   * @throws ServiceException for other errors.
   */
  public abstract int getDiagramEditLevel(SessionHandle session, ObjectIdentifier objectId)
    throws AuthenticationException, AuthorizationException, ServiceException;  
  
  /**
   * Sets a relationship
   * 
   * @param session Calling session
   * @param objectId Relationship id
   * @param name Relationship name
   * @param description Relationship description
   * @param fromName Role1 name
   * @param fromCardinality Role1 cardinality
   * @param toName Role2 name
   * @param toCardinality Role2 cardinality
   * @param operation Join operation
   * @throws AuthenticationException if your session is not valid (that is, expired).
   * @throws AuthorizationException if you are not authorized to create content.
   * @throws ServiceException for other errors.
   */
  protected abstract void setRelationship(
    SessionHandle session,
    ObjectIdentifier objectId,
    String name,
    String description,
    String fromName,
    String fromCardinality,
    String toName,
    String toCardinality,
    String operation)
  throws AuthenticationException, AuthorizationException, ServiceException, LicenseException;  
  
  /**
   * Sets a relationship.  Validates the cardinality and column lists, then updates the
   * relationship and the in-memory representation.
   *
   * @param session The calling session
   * @param relationship The diagramming relationship to update
   * @param name The relationship name
   * @param description The relationship description
   * @param fromName The from role name
   * @param fromCardinality The from role cardinality
   * @param fromColumnIds The from list of join columns 
   * @param toName The to role name
   * @param toCardinality The to role cardinality
   * @param toColumnIds The to list of join columns
   * @throws AuthenticationException if your session is not valid (that is, expired).
   * @throws AuthorizationException if you are not authorized to create content.
   * @throws ServiceException for other errors.
   */
  public void editRelationship(SessionHandle session, DiagramRelationship relationship, 
                               String name, String description,
                               String fromName, String fromCardinality,
                               ObjectIdentifier[] fromColumnIds, 
                               String toName, String toCardinality, 
                               ObjectIdentifier[] toColumnIds)
  throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
    // ensure valid cardinality
    if (fromCardinality.endsWith("*") && !toCardinality.endsWith("*")) {
      // A from cardinality ending in "*" requires a to cardinality ending in "*": "1" to "0..*"
      // passes, "0..*" to "1" is rejected. A null cardinality throws NullPointerException here.
      throw new ServiceException("Invalid cardinality");
    }
    
    // ensure valid columns
    checkColumns(relationship.getFrom().getEntity(), fromColumnIds);
    // Both lists are checked before their lengths are compared, so a null list is reported as a
    // ServiceException rather than failing on length.
    checkColumns(relationship.getTo().getEntity(), toColumnIds);

    // ensure relationships match
    if (fromColumnIds.length != toColumnIds.length) {
      // getOperation pairs columns by index, so unequal lengths would misalign the pairs or
      // overrun the to list.
      throw new ServiceException("The columns lists do not match");
    }
    
    // apply changes to MIR; unchanged values are passed as null
    Role role1 = relationship.getFrom();
    Role role2 = relationship.getTo();
    // MIR is updated before the in-memory relationship, so if setRelationship throws, the
    // in-memory values stay as they were. The current name, description, role names and
    // cardinalities must be non-null, since get calls equals on them. The join operation is always
    // sent, even when unchanged.
    setRelationship(session, relationship.getId(), 
      get(relationship.getName(), name),
      get(relationship.getDescription(), description),
      get(role1.getName(), fromName),
      get(role1.getCardinality(), fromCardinality),
      get(role2.getName(), toName),
      get(role2.getCardinality(), toCardinality),
      getOperation(fromColumnIds, toColumnIds));

    // update in-memory value
    relationship.setName(name);
    relationship.setDescription(description);
    role1.setName(fromName);
    role1.setCardinality(fromCardinality);
    role1.setColumnIds(fromColumnIds);
    role2.setName(toName);
    role2.setCardinality(toCardinality);
    role2.setColumnIds(toColumnIds);
  }

  /**
   * Rejects a null entity, a null list, or any id the entity cannot resolve to a column. An empty
   * list passes, and duplicate ids are not detected.
   */
  private void checkColumns(DiagramEntity entity, ObjectIdentifier[] columnIds)
  throws ServiceException {
    if (entity == null) {
      throw new ServiceException("The entity is null");
    }
    
    if (columnIds == null) {
      throw new ServiceException("The list of columns is null");
    } 
    
    for(ObjectIdentifier id : columnIds) {
      if (entity.getColumn(id) == null) {
        throw new ServiceException("Invalid column list: column does not belong to entity");
      }
    }
  }
  
  /**
   * Builds the join text as to=from pairs joined by AND, using the object ids at each index; for
   * to ids t1, t2 and from ids f1, f2 it gives "t1=f1 AND t2=f2". Empty lists give an empty
   * string. The caller must ensure toColumnIds is at least as long as fromColumnIds.
   */
  private String getOperation(ObjectIdentifier[] fromColumnIds, ObjectIdentifier[] toColumnIds) {
    StringBuilder sb = new StringBuilder();

    for(int i = 0, ni = fromColumnIds.length; i < ni; i++) {
      if (i != 0) {
        sb.append(" AND ");
      }
      sb.append(toColumnIds[i].getObjectId()).append("=").append(fromColumnIds[i].getObjectId());
    }
    
    return sb.toString();    
  }
  
  /**
   * Returns null when the new value equals the current one, else the new value; value1 must not be
   * null.
   */
  private String get(String value1, String value2) {
    return (value1.equals(value2))? null : value2;
  }

  
}
