package MITI.server.services.documenter.dsm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.EditableModel;
import MITI.server.services.mapping.query.QueryMapping;

/**
 * Every operation takes the session handle first and may throw AuthenticationException,
 * AuthorizationException, LicenseException, IllegalNameException or ServiceException. The create
 * methods make the new object under the given context and return its identifier. getMapping and
 * setMapping take the data set itself as context.
 */
public interface DataSetModel extends EditableModel {
    /**
     * Create a data set model content
     * @param handle service session handle
     * @param context creation context
     * @param name object name
     * @param description object description
     * @return new object
     */
    ObjectIdentifier createDataSetModelContent(
            SessionHandle handle,
            ObjectIdentifier context,
            String name,
            String description
    ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
    
    /**
     * Create a data set
     * @param handle service session handle
     * @param context creation context
     * @param name object name
     * @param description object description
     * @param technicalName object technical name
     * @return new object
     */
    ObjectIdentifier createDataSet(
            SessionHandle handle,
            ObjectIdentifier context,
            String name,
            String description,
            String technicalName
    ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
    
    /**
     * Create a data attribute
     * @param handle service session handle
     * @param context creation context
     * @param name object name
     * @param description object description
     * @param usageType attribute usage type
     * @param technicalType attribute technical type
     * @return new object
     */
    ObjectIdentifier createDataAttribute(
            SessionHandle handle,
            ObjectIdentifier context,
            String name,
            String description,
            String usageType,
            String technicalType
    ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
    
    /**
     * Retrieve mapping for data set
     * @param handle service session handle
     * @param context data set context
     * @return query mapping
     */
    QueryMapping getMapping(
            SessionHandle handle,
            ObjectIdentifier context
    ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
    
    /**
     * Assign mapping to data set
     * @param handle service session handle
     * @param context data set context
     * @param mapping query mapping
     */
    void setMapping(
            SessionHandle handle,
            ObjectIdentifier context,
            QueryMapping mapping
    ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
}
