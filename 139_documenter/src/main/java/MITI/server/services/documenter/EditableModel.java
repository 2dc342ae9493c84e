package MITI.server.services.documenter;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.DeleteDependency;

import java.util.Collection;

/**
 * A model provider that supports basic editing functions.
 */
public interface EditableModel {
  /**
   * Make a copy of an editable object as a new object, placing
   * it in the provided folder.
   * 
   * @param session Calling session
   * @param parentId Parent model folder to copy into
   * @param name Name of the new object instance
   * @return ObjectId
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create in this model.
   * @throws LicenseException if invoked without proper license.
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  ObjectIdentifier copyDocumentableContent(
          SessionHandle session, 
          ObjectIdentifier parentId, 
          String name)
      throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException,
      ServiceException;

  /**
   * Copies a particular version of the provided object and makes a new object.
   * 
   * @param session Calling session
   * @param versionId Revision object to copy from
   * @param newName Name of the new object instance
   * @param details Details for the new object instance
   * @return ObjectId
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to create in this model.
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  ObjectIdentifier copyDocumentableVersion(
          SessionHandle session, 
          ObjectIdentifier versionId, 
          String newName, 
          AttributeValue[] details)
      throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;

  /**
   * Reverts a versioned object to the state of the provided version of that object.
   * 
   * @param session Calling session
   * @param version Revision object to copy from
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to revert.
   * @throws ServiceException for other errors.
   */
  void revertDocumentableVersion(SessionHandle session, ObjectIdentifier version)
      throws AuthenticationException, AuthorizationException, ServiceException;

  /**
   * Returns true if the provided attribute is editable.
   * 
   * @param session Calling session
   * @param id Object ID to check
   * @param type Attribute to check
   * @return True if object is editable
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to write.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  boolean isEditableAttribute(SessionHandle session, ObjectIdentifier id, AttributeType type)
      throws AuthenticationException, AuthorizationException, ServiceException, LicenseException;
  
  /**
   * Set one attribute at a time on one object at a time.
   *
   * @param sessionH Calling session
   * @param objectId The object to change
   * @param attr The attribute name
   * @param re Details for the new object instance
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to set attribute on this object.
   * @throws LicenseException if invoked without proper license (third-party tools).
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  void setAttribute(SessionHandle sessionH, ObjectIdentifier objectId, Attribute attr, String re)
    throws AuthenticationException, AuthorizationException, LicenseException, 
           IllegalNameException, ServiceException;

  /**
   * Set a list of attributes on an object at once.
   *
   * @param sessionH Calling session
   * @param objectId The object to change
   * @param attrs List of special attribute types to set (can be null)
   * @param re Details for the new object instance
   * @return changed attributes
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to set attribute on this object.
   * @throws LicenseException if invoked without proper license (third-party tools).
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  Collection<Attribute> setAttributes(SessionHandle sessionH, ObjectIdentifier objectId, 
                                      Attribute[] attrs, String re)
    throws AuthenticationException, AuthorizationException, LicenseException, 
           IllegalNameException, ServiceException;

  /**
   * Moves an object from one folder to another.
   * 
   * @param session Calling session
   * @param id Object ID to move
   * @param targetId Target Folder ID to move to
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to move.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  void move(SessionHandle session, ObjectIdentifier id, ObjectIdentifier targetId)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;
  
  /**
   * Deletes an object.
   * 
   * @param session Calling session
   * @param id Object ID to delete
   * @return List of objects deleted
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to delete.
   * @throws LicenseException if invoked without proper license.
   * @throws ServiceException for other errors.
   */
  ObjectIdentifier[] delete(SessionHandle session, ObjectIdentifier id)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Retrieves a list of dependencies that the deletion of an object affects.
   * 
   * @param session Calling session
   * @param id Object ID to delete
   * @return List of delete dependencies
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to get this content.
   * @throws LicenseException if invoked without proper license (third-party tools).
   * @throws ServiceException for other errors.
   */
  Collection<DeleteDependency> listDeleteDependencies(SessionHandle session, ObjectIdentifier id)
      throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;

  /**
   * Creates a SubjectArea object under the provided model or subject area.
   * 
   * @param session Calling session
   * @param modelId Parent (subject area) or entity datamodel ObjectId
   * @param name Object title
   * @param rootComment SubjectArea attribute text comment
   * @return ObjectId
   * @throws AuthenticationException  if your session is not valid (that is, expired).
   * @throws AuthorizationException  if you are not authorized to modify content.
   * @throws LicenseException if invoked without proper license.
   * @throws IllegalNameException if the name is not valid or duplicated in that folder.
   * @throws ServiceException for other errors.
   */
  ObjectIdentifier createSubjectArea(SessionHandle session, ObjectIdentifier modelId, 
                                            String name, String rootComment)
      throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException,
             ServiceException;  

  /**
   * Enumerates all objects in Glossary models which reference the provided object.
   * 
   * @param session Calling session
   * @param objectId Object to check for matches
   * @return Entity[]   
   * @throws AuthenticationException if your session is not valid (that is, expired).
   * @throws AuthorizationException if you are not authorized to get this content.
   * @throws ServiceException for other errors.
   */
  Entity[] listGlossaryDocumentedObjects(SessionHandle session, ObjectIdentifier objectId)
      throws AuthenticationException, AuthorizationException, ServiceException;
}
