package MITI.server.services.documenter;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;

/**
 * A diagramming model.
 */
public interface DiagrammingModel {
  /**
   * Gets the text associated to an operation.
   * 
   * @param session Calling session
   * @param operationId Operation
   * @param text Operation expression text
   * @return String 
   * @throws AuthenticationException  if your session is not valid (e.g. expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  String getOperationText(SessionHandle session, ObjectIdentifier operationId,
      String text)
  throws AuthenticationException, AuthorizationException, LicenseException,
  ServiceException;

  /**
   * Locate and return detailed relationship of an operation from the model repository on server.
   * 
   * @param session Calling session
   * @param operationId Operation id string representation
   * @return RelationshipOperation
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  RelationshipOperation getRelationshipOperation(
      SessionHandle session,
      ObjectIdentifier operationId)
  throws AuthenticationException, AuthorizationException, LicenseException,
  ServiceException;

  /**
   * Set detailed relationship to an operation in server's model repository.
   * 
   * @param session Calling session
   * @param operationId Operation id string representation
   * @param columns Column pairs between fact and dim table
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  void setRelationshipOperation(
      SessionHandle session,
      ObjectIdentifier operationId,
      ColumnPair[] columns
      )
  throws AuthenticationException, AuthorizationException, LicenseException,
  ServiceException;

  /**
   * Creates a new empty diagram in this diagram provider at the specified location.
   * 
   * @param session Calling session
   * @param parentId Model folder id string representation
   * @param name Diagram title
   * @param description Diagram description
   * @return ObjectId
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create content.
   * @throws LicenseException if invoked without proper license.
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   */
  ObjectIdentifier createDiagram(
      SessionHandle session,
      ObjectIdentifier parentId,
      String name,
      String description)
  throws AuthenticationException, AuthorizationException, LicenseException,
  IllegalNameException, ServiceException;
  
  /**
   * Copies a diagram on the server
   * 
   * @param session Calling session
   * @param id Diagram id string representation
   * @param name Copy diagram title
   * @return ObjectId
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   */
  ObjectIdentifier copyDiagram(SessionHandle session, ObjectIdentifier id, String name)
  throws AuthenticationException, AuthorizationException, LicenseException,
  IllegalNameException, ServiceException;      

  /**
   * Locks diagram on server for editing
   * 
   * @param session Calling session
   * @param diagramId Diagram id string representation
   * @return Lock status boolean
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  boolean lockDiagram(SessionHandle session, ObjectIdentifier diagramId)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Releases a lock on a diagram.
   * 
   * @param session Calling session
   * @param diagramId Diagram id string representation
   * @return Lock status boolean
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to this content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  boolean unlockDiagram(SessionHandle session, ObjectIdentifier diagramId)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Returns the session handle for the session that has this diagram locked.
   * 
   * @param session Calling session
   * @param diagramId Diagram id string representation
   * @return SessionHandle for locking session
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws ServiceException for other errors.
   */
  SessionHandle getLockingSession(SessionHandle session, ObjectIdentifier diagramId)
      throws AuthenticationException, AuthorizationException, ServiceException;

  /**
   * Loads diagram content from server into a String object
   * 
   * @param session Calling session
   * @param id Diagram id
   * @return String Serialized object
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create content.
   * @throws ServiceException for other errors.
   */
  String loadDiagramString(SessionHandle session, ObjectIdentifier id)
  throws AuthenticationException, AuthorizationException, ServiceException;
  
  /**
   * Saves diagram string content to server model repository
   * 
   * @param session Calling session
   * @param diagramId Diagram id string representation
   * @param diagram String content
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create content.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  void saveDiagramString(SessionHandle session, ObjectIdentifier diagramId, String diagram)
  throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Adds a set of objects to a diagram.
   *
   * @param session Calling session
   * @param diagramId Diagram id to add to
   * @param newDiagram Serialized diagram object
   * @param objectIds The list of MIR id's of objects to add (optional)
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create content.
   * @throws ServiceException for other errors.
   */
  String addToDiagram(SessionHandle session, ObjectIdentifier diagramId, String newDiagram, ObjectIdentifier[] objectIds)
  throws AuthenticationException, AuthorizationException, ServiceException;

  /**
   * Adds a new relationship between two objects to the provided diagram.
   * 
   * @param session Calling session
   * @param diagramId Diagram id
   * @param diagram Serialized diagram object
   * @param fromId id of the first object
   * @param toId id of the second object
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create content.
   * @throws LicenseException if invoked without proper license.
   * @throws IllegalNameException if the name is not valid.
   * @throws ServiceException for other errors.
   */
  String newRelationship(
      SessionHandle session,
      ObjectIdentifier diagramId,
      String diagram,
      ObjectIdentifier fromId,
      ObjectIdentifier toId)
  throws AuthenticationException, AuthorizationException, LicenseException,
  IllegalNameException, ServiceException;
  
  /**
   * Wraps MIR id and physical name in a simple class to support java-to-javascript communication.
   * 
   * @param session Calling session
   * @param id Array of MIR object id's
   * @return DocumenterEntity[]
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws ServiceException for other errors.
   */
  DocumenterEntity[] getDocumenterEntities(SessionHandle session, ObjectIdentifier[] id)
  throws AuthenticationException, AuthorizationException, ServiceException;
}
