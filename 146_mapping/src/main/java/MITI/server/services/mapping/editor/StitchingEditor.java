/*
 * Declares the stitching editor operations, each taking a SessionHandle first and declaring
 * AuthenticationException, AuthorizationException and ServiceException. It covers model versions,
 * connections, maps, navigation between entities, and a report built from ReportMappingObject.
 * Three methods are marked deprecated.
 */
package MITI.server.services.mapping.editor;

import MITI.MIRException;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;

import java.util.ArrayList;

public interface StitchingEditor {
    /**
     * Takes a single document instead of a mapping and model names, unlike
     * SemanticMappingEditor.getModelVersions.
     */
    @Deprecated
    public MappingDesignModelVersion[] getModelVersions(SessionHandle session, ObjectIdentifier document) 
            throws ServiceException, AuthenticationException, AuthorizationException;

    @Deprecated
    public MappingEntity[] getMappingConnections(SessionHandle session) 
            throws ServiceException, AuthenticationException, AuthorizationException;

    /**
     * Has no mapping argument, unlike the getMaps in SemanticMappingEditor.
     */
    @Deprecated
    public MappingObject[] getMaps(SessionHandle session, ObjectIdentifier[] ids, String classifierType, boolean force) 
            throws ServiceException, AuthenticationException, AuthorizationException, ServiceException;
    
    /**
     * Returns a MappingEntity and takes no mapping or force flag, whereas
     * SemanticMappingEditor.getParent returns a MappingObject.
     */
    public MappingEntity getParentEntity(SessionHandle session, ObjectIdentifier dataStoreId) 
            throws AuthenticationException, AuthorizationException, ServiceException, ServiceException;
    
    public MappingEntity[] getObjectPath(SessionHandle session, ObjectIdentifier document) 
            throws AuthenticationException, AuthorizationException, ServiceException, ServiceException;

    /**
     * Lists the children of parentID within a connection instead of within a mapping.
     */
    public MappingObject[] list(SessionHandle session, ObjectIdentifier connection, ObjectIdentifier parentID, boolean force) 
            throws AuthenticationException, AuthorizationException, ServiceException, ServiceException, MIRException;
    
    /**
     * Returns an ArrayList of ReportMappingObject for the mapping rather than an array of semantic
     * report objects.
     */
    public ArrayList<ReportMappingObject> report(SessionHandle session, ObjectIdentifier mapping) 
            throws AuthenticationException, AuthorizationException, ServiceException;
}
