/*
 * Declares the service operations on a semantic mapping. Every method takes a SessionHandle first,
 * and every method declares AuthenticationException, AuthorizationException and ServiceException.
 * Most methods also take the mapping's ObjectIdentifier. The operations fall into groups: adding
 * and removing links, reports built from SemanticReportMappingObject or
 * SemanticReportMappingMultimodelObject, CSV export and import, managing models and connections,
 * navigating entities, and versioning or conversion.
 */
package MITI.server.services.mapping.editor;

import MITI.MIRException;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;
import MITI.util.csv.CSVOptions;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

public interface SemanticMappingEditor {
    
    /**
     * Both ends of the link are given as ObjectIdentifier; removeSemanticMap uses the same
     * arguments to remove the link.
     */
    public void createSemanticMap(SessionHandle session, ObjectIdentifier mapping, ObjectIdentifier srcId, ObjectIdentifier dstId) 
            throws ServiceException, ServiceException, AuthenticationException, AuthorizationException;
    
    public void removeSemanticMap(SessionHandle session, ObjectIdentifier mapping, ObjectIdentifier srcId, ObjectIdentifier dstId) 
            throws ServiceException, ServiceException, AuthenticationException, AuthorizationException;

    /**
     * Here the link ends are given as SemanticIdentifier values, such as the source and
     * destination identifiers a report object carries, instead of ObjectIdentifier.
     */
    public void removeSemanticMapByHash(SessionHandle session, ObjectIdentifier mapping, SemanticIdentifier srcId, SemanticIdentifier dstId) 
            throws ServiceException, AuthorizationException, AuthenticationException;

    /**
     * report and getSemanticLinks share the same parameters and return type: per-link objects
     * holding the mapping state, the entities, the semantic identifiers and the paths of both
     * ends.
     */
    public SemanticReportMappingObject[] report(SessionHandle session, ObjectIdentifier mapping, ObjectIdentifier model) 
            throws AuthenticationException, AuthorizationException, ServiceException;
    
    public SemanticReportMappingObject[] getSemanticLinks(SessionHandle session, ObjectIdentifier mapping, ObjectIdentifier model) 
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Takes only the mapping and returns one object per entry, each with a name, a last update
     * time and counts of mappings and conflicts.
     */
    public SemanticReportMappingMultimodelObject[] multimodelReport(SessionHandle session, ObjectIdentifier mapping) 
            throws ServiceException, AuthenticationException, AuthorizationException;

    /**
     * Only the export declares IOException; importCSV takes the same file name and CSVOptions
     * without it.
     */
    public void exportCSV(SessionHandle session, ObjectIdentifier mapping, String fileName, CSVOptions options) 
            throws AuthenticationException, AuthorizationException, ServiceException, IOException;
    
    public void importCSV(SessionHandle session, ObjectIdentifier mapping, String fileName, CSVOptions options) 
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * The isSwagger flag is passed with the model being added; its effect lies in the
     * implementation.
     */
    public void addModelToMapping(SessionHandle session, ObjectIdentifier mapping, ObjectIdentifier model, boolean isSwagger) 
            throws ServiceException, AuthenticationException, AuthorizationException;

    /**
     * replaceModel and removeConnection take a source id and a connection name instead of the
     * mapping id.
     */
    public void replaceModel(SessionHandle session, ObjectIdentifier source, ObjectIdentifier newSource, String connection) 
            throws ServiceException, AuthenticationException, AuthorizationException;

    public void removeConnection(SessionHandle session, ObjectIdentifier source, String connection) 
            throws ServiceException, AuthenticationException, AuthorizationException;
    
    public MappingDesignModelVersion[] getModelVersions(SessionHandle session, ObjectIdentifier mapping, String[] modelNames) 
            throws ServiceException, AuthenticationException, AuthorizationException;

    /**
     * The force flag appears here and on list, getMaps, getParent and getObjectPath.
     */
    public ObjectIdentifier getContentId(SessionHandle session, ObjectIdentifier document, boolean force) 
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Takes an int type next to the parent id, and alone among these methods also declares
     * MIRException.
     */
    public MappingObject[] list(SessionHandle session, ObjectIdentifier mapping, ObjectIdentifier parentID, int type, boolean force) 
            throws AuthenticationException, AuthorizationException, ServiceException, ServiceException, MIRException;
    
    public MappingObject[] getMaps(SessionHandle session, ObjectIdentifier mapping, ObjectIdentifier[] ids, String classifierType, boolean force) 
            throws ServiceException, AuthenticationException, AuthorizationException, ServiceException;
    
    public MappingObject getParent(SessionHandle session, ObjectIdentifier mapping, ObjectIdentifier dataStoreId, boolean force) 
            throws AuthenticationException, AuthorizationException, ServiceException, ServiceException;

    /**
     * rowLimit is an int passed together with the document whose entity path is returned.
     */
    public MappingEntity[] getObjectPath(SessionHandle session, ObjectIdentifier mapping, ObjectIdentifier document, int rowLimit, boolean force) 
            throws AuthenticationException, AuthorizationException, ServiceException, ServiceException;

    /**
     * Returns the identifier of the created version; the attributes array supplies its attribute
     * values.
     */
    public ObjectIdentifier createVersion(SessionHandle session, ObjectIdentifier mapping, String modelName, AttributeValue[] attributes) 
            throws ServiceException, AuthenticationException, AuthorizationException;

    public Collection<ObjectIdentifier> getSemanticMappingVersions(SessionHandle session, ObjectIdentifier mapping) 
            throws ServiceException, AuthenticationException, AuthorizationException;

    /**
     * The only method that declares LicenseException; connectionHashMapping maps HashId values to
     * HashId values.
     */
    public void convert(SessionHandle session, ObjectIdentifier mapping, String newName, ObjectIdentifier dstId, ObjectIdentifier map, Map<HashId, HashId> connectionHashMapping) 
            throws AuthenticationException, AuthorizationException, ServiceException, LicenseException;
    
}
