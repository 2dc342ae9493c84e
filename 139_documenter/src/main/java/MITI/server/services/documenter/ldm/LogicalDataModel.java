package MITI.server.services.documenter.ldm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DiagrammingModel;
import MITI.server.services.documenter.EditableModel;

/**
 * Every operation takes the session handle first and may throw AuthenticationException,
 * AuthorizationException, LicenseException or ServiceException. Only the create methods that take
 * a new name also declare IllegalNameException; createLogicalModelVersion takes a name but does
 * not declare it, and its overrides array carries attribute values for the new version. The create
 * methods make the new object under the given context and return its identifier. For setDomain and
 * getDomain the context is the attribute, and getDomain returns an Entity rather than an
 * identifier. For addKeyAttribute and removeKeyAttribute the context is the key, and the attribute
 * is passed by identifier.
 */
public interface LogicalDataModel extends EditableModel, DiagrammingModel {
    /**
     * Create a logical model content
     * @param handle service session handle
     * @param context creation context
     * @param name object name
     * @return new object
     */
    ObjectIdentifier createLogicalModelContent(
            SessionHandle handle,
            ObjectIdentifier context,
            String name
    ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
    
    /**
     * Create a logical model version
     * @param handle service session handle
     * @param context creation context
     * @param name object name
     * @param overrides attribute values
     * @return new object
     */
    ObjectIdentifier createLogicalModelVersion(
            SessionHandle handle,
            ObjectIdentifier context,
            String name,
            AttributeValue[] overrides
    ) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;
    
    /**
     * Create an entity
     * @param handle service session handle
     * @param context creation context
     * @param name object name
     * @param description object description
     * @return new object
     */
    ObjectIdentifier createEntity(
            SessionHandle handle,
            ObjectIdentifier context,
            String name,
            String description
    ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
    
    /**
     * Create an attribute
     * @param handle service session handle
     * @param context creation context
     * @param name object name
     * @param description object description
     * @param dataType attribute data type
     * @return new object
     */
    ObjectIdentifier createAttribute(
            SessionHandle handle,
            ObjectIdentifier context,
            String name,
            String description,
            String dataType
    ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
    
    /**
     * Associate a domain with an attribute
     * @param handle service session handle
     * @param context attribute identifier
     * @param domain domain identifier
     */
    void setDomain(
            SessionHandle handle,
            ObjectIdentifier context,
            ObjectIdentifier domain
    ) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;
    
    /**
     * Retrieve domain by which an attribute is associated
     * @param handle service session handle
     * @param context attribute identifier
     * @return domain
     */
    Entity getDomain(
            SessionHandle handle,
            ObjectIdentifier context
    ) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;
    
    /**
     * Create a candidate key
     * @param handle service session handle
     * @param context creation context
     * @param name object name
     * @param description object description
     * @return new object
     */
    ObjectIdentifier createCandidateKey(
            SessionHandle handle,
            ObjectIdentifier context,
            String name,
            String description
    ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
    
    /**
     * Add a key attribute
     * @param handle service session handle
     * @param context key context
     * @param attribute attribute identifier
     */
    void addKeyAttribute(
            SessionHandle handle,
            ObjectIdentifier context,
            ObjectIdentifier attribute
    ) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;
    
    /**
     * Remove a key attribute
     * @param handle service session handle
     * @param context key context
     * @param attribute attribute identifier
     */
    void removeKeyAttribute(
            SessionHandle handle, 
            ObjectIdentifier context,
            ObjectIdentifier attribute
    ) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;
    
    /**
     * Create a domain
     * @param handle service session handle
     * @param context creation context
     * @param name object name
     * @param description object description
     * @return new object
     */
    ObjectIdentifier createDomain(
            SessionHandle handle,
            ObjectIdentifier context,
            String name,
            String description
    ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
}
