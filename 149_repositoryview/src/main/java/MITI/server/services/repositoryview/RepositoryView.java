package MITI.server.services.repositoryview;

import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.search.Search;

/**
 * Class that is used to specify the model structure in the artifact browser. This is the class that is
 * called each time a model needs to be browsed.
 */
public abstract class RepositoryView {

  /**
   * Kind of model traversal
   */
  public enum ProfilingType {AUTO, META_INTEGRATION, META_INTEGRATION_ORIGINAL }
  /**
   * Starts out null. getProfileName treats null the same as AUTO. This one value is shared by
   * every call on this instance, whatever session or model is passed in.
   */
  private ProfilingType type;

  /**
   * Returns the lineage API
   * @param session contains model id and authentication details
   * @param modelId
   * @return lineage interface
   */
  abstract public Lineage getLineageService(SessionHandle session, ObjectIdentifier modelId) throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * Returns the Search API
   * @param session contains model id and authentication details
   * @param modelId
   * @return search interface
   */
  abstract public Search getSearchService(SessionHandle session, ObjectIdentifier modelId) throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * Sets the profile structure to be used.
   */

  public void setProfilingType(ProfilingType type) {
    // No check is made here, so null is stored as given. Setting a new value changes the profile
    // name that later calls to getProfileName return on this instance, including calls for other
    // sessions.
    this.type = type;
  }

  // AUTO means overridable
  abstract public String getAutoProfile(SessionHandle session, ObjectIdentifier modelId)throws AuthenticationException,AuthorizationException, ServiceException;
  /**
   * The two fixed types return their names without using session or modelId. Only the AUTO path,
   * which also covers null, calls into the subclass, so only that path can throw the declared
   * exceptions.
   */
  protected String getProfileName(SessionHandle session, ObjectIdentifier modelId)throws AuthenticationException,AuthorizationException, ServiceException {
    // Compared with ==, which is exact for enum constants and also false when type is null, so the
    // check cannot throw.
    if (type==ProfilingType.META_INTEGRATION) return "Meta Integration";
    // Checked only after META_INTEGRATION. The two constants are distinct, so the order of these
    // two tests does not change the result.
    if (type==ProfilingType.META_INTEGRATION_ORIGINAL) return "Meta Integration Original";
    // Reached when type is AUTO and also when it is still null, so an instance on which
    // setProfilingType was never called, or was given null, takes its profile from getAutoProfile.
    // The subclass decides the name in that case, and it may differ per model.
    return getAutoProfile(session,modelId);
  }

  /**
   * GetEntity is the method to be used to pull an entity from the repository.
   * The model needs to map to the artifact browser structure
   * It needs to have complete knowledge about the profile structure used during uploading.
   * @param identifier
   * @return artifact browser entity
   */
  abstract public DisplayEntity getEntity(SessionHandle session, ObjectIdentifier identifier)throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * This is used for entities that can be models and can have children that are models.
   * A new artifact browser is opened when the models are identified.
   *
   * @param identifier
   * @throws AuthenticationException
   * @throws AuthorizationException
   * @throws ServiceException
   */
  abstract public DisplayEntity getParentEntity(SessionHandle session, ObjectIdentifier identifier)throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * Return the objects that are between the intended identifier and the model root. This is used
   * to create the tree and is used for hierarchical and link navigation.
   *
   * @param identifier
   * @param includeEntity indicates if the requested identifier should be included as part of the path.
   * @return generated path of entities
   */
  abstract public DisplayEntity[] getEntityPath(SessionHandle session, ObjectIdentifier identifier, boolean includeEntity)throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * List the attributes that this entity has
   * @param identifier
   */
  abstract public DisplayAttribute[] listAttributes(SessionHandle session, DisplayObjectIdentifier identifier)throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * Get the relationships that this entity has
   * @param identifier
   * @param attributeTypes
   */
  abstract public DisplayRelationship[] listRelationships(SessionHandle session, DisplayObjectIdentifier identifier, AttributeType[] attributeTypes)throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * Indicates to the browser if this identifier have any children to display in the hierarchical view.
   * @param identifier
   */
  abstract public boolean hasChildren(SessionHandle session, DisplayObjectIdentifier identifier)throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * Indicates to the browser that this entity can have models as children
   * and that the NewModel context menu option should be active.
   * @param identifier
   */
  abstract public boolean isMultiModel(SessionHandle session, ObjectIdentifier identifier)throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * Indicates to the browser if an entity is yet to be  populated with models.
   * @param identifier
   */
  abstract public int getModelCount(SessionHandle session, ObjectIdentifier identifier)throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * Returns a list of diagrams contained or accessible by an identifier.
   * The stored diagrams are returned as children of the associate diagram. The shared diagrams
   * are return as children of the type.
   *
   * @param identifier
   */
  abstract public DisplayEntity[] listDiagrams(SessionHandle session, ObjectIdentifier identifier)throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * This allows the client to determine the edit mode of the diagram
   * @param sessionHandle
   * @param diagramIdentifier
   */
  abstract public int getDiagramEditLevel(SessionHandle sessionHandle, ObjectIdentifier diagramIdentifier)throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * This is the method to be used to pull a diagram from the repository.
   * This will depend on the diagram structure being used.
   * @param identifier
   * @throws AuthenticationException
   * @throws AuthorizationException
   * @throws ServiceException
   */
  abstract public Diagram loadDiagram(SessionHandle session, ObjectIdentifier identifier, boolean setSession)throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * This is the method to be used to write a diagram to the repository.
   * This depends on the diagram structure being used.
   * This will be figure out to to do the write based on the diagram representation
   * of the model tree. If this representation is changed in anyway this has to be updated
   * @param diagram
   * @throws AuthenticationException
   * @throws AuthorizationException
   * @throws LicenseException
   * @throws ServiceException
   */
  abstract public void saveDiagram(SessionHandle session, Diagram diagram) throws AuthenticationException,AuthorizationException,LicenseException, ServiceException;

  /**
   * This is used by diagramming to add objects to a diagram.
   * The server decides and updates the selection without the client having to worry about it.
   * The server can return more or less than what is requested.
   * @param sessionHandle
   * @param diagram
   * @param objects
   * @throws AuthenticationException
   * @throws AuthorizationException
   * @throws LicenseException
   * @throws ServiceException
   */
  abstract public Diagram addToDiagram(SessionHandle sessionHandle, Diagram diagram, ObjectIdentifier[] objects) throws AuthenticationException,AuthorizationException,LicenseException, ServiceException;

  /**
   * This is a user created relationship.
   * @param session
   * @param diagram
   * @param fromKey
   * @param toKey
   * @throws AuthenticationException
   * @throws AuthorizationException
   * @throws LicenseException
   * @throws ServiceException
   */
  abstract public DiagramRelationship createRelationship(SessionHandle session,  Diagram diagram, DiagramEntity fromKey, DiagramEntity toKey) throws AuthenticationException,AuthorizationException,LicenseException, ServiceException;

  /**
   * Edit inter-view relationship
   */
  abstract public void editRelationship(SessionHandle session, DiagramRelationship relationship, String description, String note, String sourceEntity, String targetEntity, ObjectIdentifier[] fromKeys, String displayName, String leftArrow, ObjectIdentifier[] toKeys)throws AuthenticationException,AuthorizationException, LicenseException, ServiceException;

  /**
   * Delete a relationship from the diagram
   */
  abstract public void deleteRelationship(SessionHandle sessionHandle, Diagram diagram, DiagramRelationship relationship) throws AuthenticationException,AuthorizationException,LicenseException, ServiceException;

  /**
   * Takes both the plain identifier and its display form. Each subclass decides how the returned
   * tracking id string is built from them. getTrackedObject accepts a tracking id as a string
   * together with a kind byte.
   */
  abstract public String getTrackingId(SessionHandle session, ObjectIdentifier identifier, DisplayObjectIdentifier displayIdentifier)throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * Return the tracked object referred to by the given tracking id string, and the given kind byte.
   */
  abstract public TrackedObject getTrackedObject(SessionHandle session, ObjectIdentifier objectIdentifier, String trackingID, byte kind) throws AuthenticationException, AuthorizationException, ServiceException;

  /**
   * Unlike getTrackingId, the display identifier here is passed as an ObjectIdentifier rather than
   * a DisplayObjectIdentifier. The result is resolved relative to rootIdentifier.
   */
  abstract public ObjectIdentifier getInternalContentId(SessionHandle session, ObjectIdentifier rootIdentifier, ObjectIdentifier displayIdentifier) throws AuthenticationException,AuthorizationException, ServiceException;

  /**
   * Returns the path as Entity[], the same type that getDataPackagingEntityByPath takes as its
   * path argument.
   */
  abstract public Entity[] getDataPackagingEntityPath(SessionHandle sessionHandle, ObjectIdentifier entityId) throws AuthenticationException, AuthorizationException, ServiceException;

  /**
   * Takes an Entity[] path of the kind returned by getDataPackagingEntityPath and resolves it
   * against rootIdentifier, returning an ObjectIdentifier.
   */
  abstract public ObjectIdentifier getDataPackagingEntityByPath(SessionHandle sessionHandle, ObjectIdentifier rootIdentifier, Entity[] path) throws AuthenticationException, AuthorizationException, ServiceException;
}
