package MITI.server.services.documenter;

import MITI.sdk.diagrams.Diagram;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.JoinRelationship;

import java.util.Collection;
import java.util.Map;

/**
 * A Documenter.
 */
public abstract class Documenter {
  /**
   * Returns the objects in the provided semantic data model.
   * 
   * @param session Calling session
   * @param modelId The id of a SemanticDataModel or Folder in a SemanticDataModel.
   * @param classId The id of the metaclass to filter objects by (optional)
   * @return List of ObjectIds
   * @throws AuthenticationException if your session is not valid (that is, expired).
   * @throws AuthorizationException if you are not authorized to get this content.
   * @throws ServiceException for other errors.
   */
  public abstract Collection<ObjectIdentifier> getSemanticDataModelObjects(SessionHandle session, ObjectIdentifier modelId, 
                                                                           ObjectIdentifier classId)
    throws AuthenticationException, AuthorizationException, ServiceException;

  /**
   * Sets a semantic attribute of an object to a string value.  
   *
   * @param session Calling session
   * @param objectId The id of an object in a semantic model
   * @param attribute The attribute to set
   * @param value The value to set
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to modify content.
   * @throws LicenseException if invoked without proper license (third-party tools).
   * @throws ServiceException for other errors.
   */
  public abstract void setAttribute(SessionHandle session, ObjectIdentifier objectId, Attribute attribute,
    String value)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Sets the value of multiple attributes on an object at once.
   *
   * @param session Calling session
   * @param objectId The id of the object to set attributes on
   * @param attributes The specific attributes to set (or null)
   * @param type The type to filter the attributes by (can be null)
   * @return updated attributes
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException if you are not authorized to modify content.
   * @throws LicenseException if invoked without proper license (third-party tools).
   * @throws ServiceException for other errors.
   */
  public abstract Collection<Attribute> setAttributes(SessionHandle session, ObjectIdentifier objectId,
                                                      Attribute[] attributes, String type) 
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Associates the object with a Glossary term.  If the term is null, any
   * existing term is cleared.
   *
   * @param session Calling session
   * @param objId The object on which to set the term
   * @param termId The associated term
   * @throws AuthenticationException if your session is not valid (that is, expired).
   * @throws AuthorizationException if you are not authorized to modify content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  public abstract void setGlossaryTerm(SessionHandle session, ObjectIdentifier objId,
                                       ObjectIdentifier termId) 
    throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Returns the associated Glossary term.  If the object has no term assigned, null will be
   * returned.
   *
   * @param session Calling session
   * @param objId The object
   * @param glossary The Glossary model to locate the term in (optional)
   * @return The Glossary term, or null
   * @throws AuthenticationException if your session is not valid (that is, expired).
   * @throws AuthorizationException if you are not authorized to read content.
   * @throws ServiceException for other errors.
   */ 
  public abstract ObjectIdentifier getGlossaryTerm(SessionHandle session, ObjectIdentifier objId,
                                                   ObjectIdentifier glossary) 
    throws AuthenticationException, AuthorizationException, ServiceException;

  /**
   * Manually create a relationship between two or more table columns.
   *
   * @param session Calling session
   * @param newRel The relationship to save (id=null)
   * @return New objectId
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to modify content.
   * @throws LicenseException if invoked without proper license (third-party tools).
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  public abstract ObjectIdentifier createJoinRelationship(
          SessionHandle session, 
          JoinRelationship newRel
          ) 
      throws AuthenticationException, AuthorizationException, LicenseException,
             IllegalNameException, ServiceException;

  /**
   * Update a single manual relationship.
   *
   * @param session Calling session
   * @param relationship The relationship to update (!=null)
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to modify content.
   * @throws LicenseException if invoked without proper license (third-party tools).
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  public abstract void updateJoinRelationship(SessionHandle session, JoinRelationship relationship)
    throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException,
    ServiceException;

  /**
   * Delete a single manual relationship.
   *
   * @param session Calling session
   * @param relationshipId id to delete
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to delete content.
   * @throws LicenseException if invoked without proper license (third-party tools).
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  public abstract void deleteJoinRelationship(SessionHandle session, ObjectIdentifier relationshipId)
    throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException,
    ServiceException;

  /**
   * Get a single relationship.
   *
   * @param session Calling session
   * @param relationshipId id of relationship to get
   * @return JoinRelationship
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to view content.
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  public abstract JoinRelationship getJoinRelationship(SessionHandle session, 
                                                       ObjectIdentifier relationshipId)
    throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;

  /**
   * Gets the JoinRelationships for the provided id's.
   *
   * @param session The calling session
   * @param ids The list of id's to retrieve
   * @return List of JoinRelationships
   * @throws AuthenticationException if your session is not valid (that is, expired).
   * @throws AuthorizationException if you are not authorized to get this content.
   * @throws IllegalNameException if the name is not valid and/or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  public abstract Collection<JoinRelationship> getJoinRelationships(SessionHandle session, 
                                                                    ObjectIdentifier... ids)
    throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;

  /**
   * Gets a list of all manually created join relationships for an entity.
   *
   * @param session Calling session
   * @param entityId id of EntityType to use
   * @param parentId id of parent object to use
   * @return Collection<JoinRelationship> or null
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to view content.
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  public abstract Collection<JoinRelationship> listJoinRelationships(SessionHandle session,
                                                                     ObjectIdentifier entityId, 
                                                                     ObjectIdentifier parentId)
    throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;

  /**
   * Gets a list of all potential relationships between the entity tables and columns of all other
   * entity tables.
   *
   * @param session Calling session
   * @param entityId id of EntityType to use
   * @param parentId id of parent object to use
   * @return Collection<JoinRelationship> or null
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  public abstract Collection<JoinRelationship> listInferredJoinRelationships(SessionHandle session, 
                                                                             ObjectIdentifier entityId,
                                                                             ObjectIdentifier parentId)
    throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;
  
  /**
   * Gets a list of all foreign key relationships between entity and all other tables having columns
   * that are also foreign key on entity table.
   *
   * @param session Calling session
   * @param entityId id of EntityType to use
   * @param parentId id of parent object to use
   * @return Collection<JoinRelationship> or null
   * @throws AuthenticationException if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  public abstract Collection<JoinRelationship> listForeignKeyRelationships(SessionHandle session,
                                                                           ObjectIdentifier entityId,
                                                                           ObjectIdentifier parentId)
    throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;
  
  // DIAGRAMMING METHODS
  
  /**
   * Creates a new empty diagram in this diagram provider at the specified location.
   * 
   * @param session Calling session
   * @param parent Model folder id
   * @param name Diagram title
   * @param description Diagram description
   * @return ObjectId
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create content.
   * @throws LicenseException if invoked without proper license.
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   */
  public abstract ObjectIdentifier createDiagram(SessionHandle session, 
                                                 ObjectIdentifier parent,
                                                 String name, 
                                                 String description)
      throws AuthenticationException, AuthorizationException, LicenseException, 
             IllegalNameException, ServiceException;
  
  /**
   * Deletes a diagram from the model folder
   * 
   * @param session Calling session
   * @param diagram Diagram to delete
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create content.
   * @throws LicenseException if invoked without proper license.
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  public abstract void deleteDiagram(SessionHandle session, ObjectIdentifier diagram)
      throws AuthenticationException, AuthorizationException, LicenseException, 
             IllegalNameException, ServiceException;
  /**
   * Gets a list of all diagrams in a model folder
   *
   * @param session Calling session
   * @param parent Model folder id
   * @return Diagram entities
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create content.
   * @throws ServiceException for other errors.
   */
  public abstract Collection<Entity> listDiagrams(SessionHandle session,
                                                  ObjectIdentifier parent)
      throws AuthenticationException, AuthorizationException, ServiceException;

  /**
   * Copies a diagram on the server
   * 
   * @param session Calling session
   * @param id Diagram id to copy 
   * @param name Copy title
   * @return ObjectId
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create content.
   * @throws LicenseException if invoked without proper license.
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  public abstract ObjectIdentifier copyDiagram(SessionHandle session, ObjectIdentifier id, String name)
      throws AuthenticationException, AuthorizationException, LicenseException,
             IllegalNameException, ServiceException;

  /**
   * Locks diagram on server for exclusive editing
   * 
   * @param session Calling session
   * @param id Diagram id to lock
   * @return Lock status boolean
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  public abstract boolean lockDiagram(SessionHandle session, ObjectIdentifier id)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Unlocks a diagram on the server
   * 
   * @param session Calling session
   * @param id Diagram id to unlock
   * @return Lock status boolean
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to this content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  public abstract boolean unlockDiagram(SessionHandle session, ObjectIdentifier id)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Gets the session handle for the session this diagram is locked by.
   * 
   * @param session Calling session
   * @param id Diagram id
   * @return SessionHandle for locking session
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws ServiceException for other errors.
   */
  public abstract SessionHandle getLockingSession(SessionHandle session, ObjectIdentifier id)
      throws AuthenticationException, AuthorizationException, ServiceException;

  /**
   * Loads diagram content from server 
   * 
   * @param session Calling session
   * @param id Diagram id
   * @return Diagram object
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create content.
   * @throws ServiceException for other errors.
   */
  public abstract Diagram loadDiagram(SessionHandle session, ObjectIdentifier id)
      throws AuthenticationException, AuthorizationException, ServiceException;
  
  /**
   * Saves diagram content to server
   * 
   * @param session Calling session
   * @param diag Diagram object
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  public abstract void saveDiagram(SessionHandle session, Diagram diag)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

 /**
  * Adds a set of objects to a diagram.
  *
  * @param session Calling session
  * @param diag Diagram object
  * @param objectIds The list of MIR id's to include (optional)
  * @return Diagram object
  * @throws AuthenticationException  if your session is not valid (that is, expired).
  * @throws AuthorizationException  if you are not authorized to create content.
  * @throws ServiceException for other errors.
  */
  public abstract Diagram addToDiagram(
          SessionHandle session, 
          Diagram diag, 
          ObjectIdentifier[] objectIds
          )
      throws AuthenticationException, AuthorizationException, ServiceException;

  /**
   * Wraps MIR id and physical name in a simple class for JavaScript
   * 
   * @param session Calling session
   * @param id Array of object IDs to retrieve
   * @return Array of DocumenterEntity objects
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws ServiceException for other errors.
   */
  public abstract DocumenterEntity[] getDocumenterEntities(SessionHandle session, ObjectIdentifier[] id)
      throws AuthenticationException, AuthorizationException, ServiceException;

  // NAMING STANDARDS METHODS
 
  /**
   * Retrieves the naming standards configuration for the provided folder or model.
   * 
   * @param session Calling session
   * @param folderId The folder or model to use
   * @return The naming standards for the folder, or null
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws ServiceException for other errors.
   */
  public abstract NamingStandards getNamingStandards(SessionHandle session, ObjectIdentifier folderId)
      throws AuthenticationException, AuthorizationException, ServiceException;

  /**
   * Sets the naming standards configuration for the provided folder.
   * 
   * @param session Calling session
   * @param folderId The folder or model to use
   * @param standards The configuration values to use
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  public abstract void setNamingStandards(SessionHandle session, 
                                          ObjectIdentifier folderId, 
                                          NamingStandards standards)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Deletes (removes) the naming standards configuration for the provided folder model. 
   * 
   * @param session Calling session
   * @param folderId The folder or model to use
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to delete this naming standard.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  public abstract void deleteNamingStandards(SessionHandle session, ObjectIdentifier folderId)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Applies the naming standards configuration for the provided
   * folder or diagram.
   *
   * @param session Calling session
   * @param folderId The folder or modelentity id
   * @param optionalAll Force re-generation of physical names
   * @return List of metric score tokens
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to modify content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  public abstract NamingStandardsToken[] applyNamingStandards(SessionHandle session, 
                                                              ObjectIdentifier folderId,
                                                              boolean optionalAll)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Uses naming standards configuration to generate a standardized name for the object id provided.
   * 
   * @param session Calling session
   * @param objId The specific object whose name to generate
   * @return String The standardized physical name generated 
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  public abstract String getStandardizedName(SessionHandle session, ObjectIdentifier objId)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Lists the naming standards category tokens for the provided
   * object and naming standards configuration.
   *
   * @param session Calling session
   * @param name The object whose name to tokenize
   * @param standards The configuration values to use
   * @return List of tokens for a name
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  public abstract NamingStandardsToken[] listTokens(
          SessionHandle session,
          ObjectIdentifier name,
          NamingStandards standards) 
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;
  
  /**
   * Checks a text string by tokenizing and comparing to existing tokens and glossary terms.
   * 
   * @param session Calling session
   * @param objectId Object id to check for existing tokens
   * @param text Text to check
   * @return Learning result object
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  public abstract LearningResult learn(SessionHandle session, ObjectIdentifier objectId, String text)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Saves a list of tokens to the model 
   * 
   * @param session Calling session
   * @param objectId Object id to assign tokens to
   * @param tokens Token list
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  public abstract void teach(SessionHandle session, ObjectIdentifier objectId, LearningToken[] tokens)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  // MISCELLANEOUS METHODS 
  
  /**
   * Migrates objects from this documenter to another documenter.
   *
   * @param session The calling session
   * @param ids The objects to migrate
   * @param indices The map of objects being migrated to their new objects
   * @throws AuthenticationException if your session is not valid (that is, expired)
   * @throws AuthorizationException if you are not authorized to read/write
   * @throws ServiceException for other errors
   */
  public abstract void migrate(SessionHandle session, Collection<ObjectIdentifier> ids,
                               Map<ObjectIdentifier,ObjectIdentifier> indices)
    throws AuthenticationException, AuthorizationException, ServiceException;
}
