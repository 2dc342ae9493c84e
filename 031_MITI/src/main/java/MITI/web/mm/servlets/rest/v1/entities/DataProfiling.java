package MITI.web.mm.servlets.rest.v1.entities;

import MITI.dataquality.ProfiledColumn;
import MITI.dataquality.ProfiledTable;
import MITI.license.info.FeatureCode;
import MITI.server.services.Services;
import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.DataProfilingParameters;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbType;
import MITI.util.Encryption;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Provides REST API to get, set and refresh data profiling info on a business entity or an MIR entity.
 */
@javax.ws.rs.Path("/entities/DataProfiling")
public class DataProfiling extends MMRestServletBase {

    /**
     * Gets the data profiling info of a business entity or an MIR entity.
     * Endpoint: GET /entities/DataProfiling/{objectid}
     *
     * @param apiKey The API key associated with a Metadata Manager user.
     * @param objectId The ID of the entity.
     * @return A plain text containing the data profiling info of the business entity or MIR entity, if success, and a REST
     * Error object with Status Code and Error Message otherwise.
     */
    @javax.ws.rs.GET
    @javax.ws.rs.Path("/{objectId}")
    @javax.ws.rs.Consumes("text/plain")
    @javax.ws.rs.Produces({"text/plain", "application/json"})
    public Response getProfilingInfo(@DefaultValue("") @HeaderParam("api_key") String apiKey,
            @PathParam("objectId") String objectId) {
        SessionHandle sessionHandle = null;
        try {
            // Authentication runs first, so an invalid key is reported before any parameter error.
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception ex) {
            return buildErrorResponse(ex);
        }

        // Validate required parameter
        Response response = checkRequiredParameter("objectId", objectId);
        if (response != null) {
            return response;
        }

        // Validate parameter
        ObjectIdentifier oid = ObjectIdentifierHelper.getObjectIdentifier(objectId);
        // A null identifier means objectId could not be turned into an ObjectIdentifier; this is a
        // client error.
        if (oid == null) {
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", "");
        }

        // Validate the license and permission
        response = validateLicenseAndPermission(sessionHandle, oid, false);
        if (response != null) {
            return response;
        }

        // Get the data
        try {
            String result = null;
            // Only the DATA_PROFILING attribute is requested, since nothing else is read from the
            // entity.
            Entity entity = getServices().getRepository().getBusinessEntity(sessionHandle, oid,
                    new AttributeType[]{AttributeSystemType.DATA_PROFILING});
            result = entity.getStringValue(AttributeSystemType.DATA_PROFILING);

            // An absent or empty stored profile is a successful empty response, not an error.
            if ((result == null) || result.isEmpty()) {
                return Response.status(200).entity("").build();
            }

            // Decrypt if it was encrypted
            if (!result.startsWith("<")) {
                // Stored profiles are XML and start with '<'; any other stored text is treated as
                // encrypted and decrypted before it is returned.
                result = Encryption.decrypt(result);
            }

            return Response.status(200).entity(result).build();
        } catch (Exception ex) {
            return buildErrorResponse(ex);
        }
    }

    /**
     * Sets the data profiling info of a business entity or an MIR entity.
     * Endpoint: PUT /entities/DataProfiling/{objectid}?dataProfilingInfo={dataProfilingInfo}
     *
     * @param apiKey The API key associated with a Metadata Manager user.
     * @param objectId  The id of the business entity.
     * @param dataProfilingInfo The data profiling info to set on the object.
     * @return a REST object with Status Code and message, indicating success .
     */
    @javax.ws.rs.PUT
    @javax.ws.rs.Path("/{objectId}")
    @javax.ws.rs.Consumes("text/plain")
    @javax.ws.rs.Produces("application/json")
    public Response setProfilingInfo(@DefaultValue("") @HeaderParam("api_key") String apiKey,
            @PathParam("objectId") String objectId,
            @QueryParam("dataProfilingInfo") String dataProfilingInfo) {

        SessionHandle sessionHandle = null;
        try {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception ex) {
            return buildErrorResponse(ex);
        }

        // Validate required parameter
        Response response = checkRequiredParameter("objectId", objectId);
        if (response != null) {
            return response;
        }

        // Validate parameter
        ObjectIdentifier oid = ObjectIdentifierHelper.getObjectIdentifier(objectId);
        if (oid == null) {
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", "");
        }
        // Checked only after objectId parses, so a bad id is reported before a missing profile.
        response = checkRequiredParameter("dataProfilingInfo", dataProfilingInfo);
        if (response != null) {
            return response;
        }

        // Decode the data profiling info
        try {
            // urlDecode runs before parsing. A decoding failure ends the request before the
            // license check.
            dataProfilingInfo = urlDecode(dataProfilingInfo);
        } catch (IOException ex) {
            return buildErrorResponse(ex);
        }

        // Validate the license and permission
        response = validateLicenseAndPermission(sessionHandle, oid, true);
        if (response != null) {
            return response;
        }

        // Set the data profiling info
        try {
            // A non-null response from the helper is a parse or server error; null means the
            // attribute was written.
            response = setDataProfilingInfo(sessionHandle, oid, dataProfilingInfo);
            if (response != null) {
                return response;
            }

            return buildNormalResponse("Successfully set data profiling info on object with id '" + oid.toString() + "'.");
        } catch (Exception ex) {
            return buildErrorResponse(ex);
        }
    }

    /**
     * Starts the operation of refreshing data profiling of a business entity or an MIR entity.
     * Endpoint: POST /entities/DataProfiling/{objectid}?profileRowCount={profileRowCount}&sampleRowCount={sampleRowCount}
     *
     * @param apiKey The API key associated with a Metadata Manager user.
     * @param objectId  The id of the business entity.
     * @param profileRowCount The value for profileRowCount configuration parameter
     * @param sampleRowCount The value for sampleRowCount configuration parameter 
     * @return a REST object with Status Code and the id of the started operation.
     */
    @javax.ws.rs.POST
    @javax.ws.rs.Path("/{objectId}")
    @javax.ws.rs.Consumes("text/plain")
    @javax.ws.rs.Produces("application/json")
    public Response startRefreshingProfileData(@DefaultValue("") @HeaderParam("api_key") String apiKey,
            @PathParam("objectId") String objectId,
            @DefaultValue("1000") @QueryParam("profileRowCount") int profileRowCount,
            @DefaultValue("10") @QueryParam("sampleRowCount") int sampleRowCount) {

        SessionHandle sessionHandle = null;
        try {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception ex) {
            return buildErrorResponse(ex);
        }

        // Validate required parameter
        Response response = checkRequiredParameter("objectId", objectId);
        if (response != null) {
            return response;
        }

        // Validate parameter
        ObjectIdentifier oid = ObjectIdentifierHelper.getObjectIdentifier(objectId);
        if (oid == null) {
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", "");
        }

        // Validate the license and permission
        response = validateLicenseAndPermission(sessionHandle, oid, true);
        if (response != null) {
            return response;
        }

        // Refresh the data profiling info
        try {
            // Profiling is started on the version that holds the object; a null version ends the
            // request as INVALID_PARAMETER.
            ObjectIdentifier version = getServices().getRepository().getVersionId(sessionHandle, oid);
            if (version == null) {
                return buildErrorResponse(ErrorCode.INVALID_PARAMETER,
                        "Failed to find the version for object with id '" + oid.toString() + "'.", "");
            }
            // Row counts are passed unchanged from the query: 1000 and 10 when omitted.
            DataProfilingParameters parameter = new DataProfilingParameters(true, profileRowCount, sampleRowCount);
            List<ObjectIdentifier> roots = new ArrayList<ObjectIdentifier>();
            // When the object is itself the version, roots stays empty and only the version is
            // passed; otherwise the object is the single root within that version.
            if (!oid.equals(version)) {
                roots.add(oid);
            }

            int operationId = getServices().getOperation().startLoadDataProfiling(sessionHandle, version, roots, parameter);
            // Returns as soon as the operation starts; the body carries only the operation id as
            // text.
            return buildNormalResponse(Integer.toString(operationId));
        } catch (ServiceException | AuthenticationException | AuthorizationException ex) {
            return buildErrorResponse(ex);
        }
    }

    /**
     * Shared gate for all three endpoints. It returns null to proceed, otherwise the error
     * response to send. Service failures are mapped to SERVER_ERROR with the exception message.
     */
    private Response validateLicenseAndPermission(SessionHandle sessionHandle, ObjectIdentifier oid, boolean write) {
        Services services = getServices();
 
        try {
            // Check license
            if (!services.getLicense().isLicensedFeature(sessionHandle, FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId())) {
                return buildErrorResponse(ErrorCode.LICENSE_ERROR,
                        "The license does not support the data sampling and data profiling feature", "");
            }

            // Get the entity
            boolean isTypedFile = false;
            // The business entity is tried first; the MIR lookup runs only when no business entity
            // exists.
            Entity entity = services.getRepository().getBusinessEntity(sessionHandle, oid,
                    new AttributeType[]{AttributeSystemType.DATA_PROFILING});
            if (entity == null) {
                entity = services.getRepository().getMirEntity(sessionHandle, oid, null);
                if (entity == null) {
                    return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND,
                            "Object with id '" + oid.toString() + "' is not found.", "");
                }

                // Without a business entity only entity type 31 is supported
                if (entity.getEntityType().getId() != 31) {
                    return buildErrorResponse(ErrorCode.OPERATION_NOT_SUPPORTED,
                            "Data profiling are not supported on the object with id '" + oid.toString() + "'.", "");
                }
                // Marks the MIR-only case so the file-system check below does not reject it.
                isTypedFile = true;
            }

            // Check entity type as some of them does not support this feature
            int systemType = entity.getEntityType().getSystemType();
            // Rejected only when all three hold: system type other than 1 or 2, a file-system file
            // type, and not the MIR-only case accepted above.
            if ((systemType != 2) && (systemType != 1)
                    && ProfileHelper.isFileSystemFile(entity.getEntityType().getId()) && !isTypedFile) {
                return buildErrorResponse(ErrorCode.OPERATION_NOT_SUPPORTED,
                        "Data profiling are not supported on the object with id '" + oid.toString() + "'.", "");
            }
        } catch (AuthorizationException | AuthenticationException | ServiceException ex) {
            return buildErrorResponse(ErrorCode.SERVER_ERROR, ex.getMessage(), "");
        }

        return null;
    }

    private Response setDataProfilingInfo(SessionHandle sessionHandle, ObjectIdentifier oid, String dataProfilingInfo) {
        try {
            // Fetched without attribute types, since only the entity and its system type are
            // needed.
            Entity entity = getServices().getRepository().getBusinessEntity(sessionHandle, oid, null);
            int systemType = entity.getEntityType().getSystemType();
            String stream = null;

            // System type 2 holds column profiles, all others table profiles
            if (systemType == 2) {
                // Per the existing comment, column profiles are parsed here; a null result is
                // treated as a parse failure and answered with INVALID_PARAMETER.
                ProfiledColumn profiledColumn = ProfiledColumn.deserialize(dataProfilingInfo);
                if (profiledColumn != null) {
                    // The re-serialized form, not the raw request text, is what gets stored, so
                    // the stored value is always produced by the profile classes.
                    stream = profiledColumn.serialize();
                }
                else
                    return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Failed to parse dataProfilingInfo. Please refer to the Data profiling info xsd format.", "");
            }
            else {
                ProfiledTable profiledTable = ProfiledTable.deserialize(dataProfilingInfo);
                if (profiledTable != null) {
                    stream= profiledTable.serialize();
                }
                else
                    return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Failed to parse dataProfilingInfo. Please refer to the Data profiling info xsd format.", "");
            }

            if (stream != null) {
                // The write goes through RepositoryInternal. Casting via Object lets this compile
                // even when the declared repository type is unrelated; a mismatch fails at runtime
                // with ClassCastException.
                RepositoryInternal repositoryInternal = (RepositoryInternal) (Object) getServices().getRepository();
                DbAttribute attribute = new DbAttribute(new DbType(0, 18), 1, stream);
                repositoryInternal.setAttribute(sessionHandle, entity, attribute);
            }
        } catch (AuthenticationException | AuthorizationException | ServiceException | ParserConfigurationException | SAXException | IOException ex) {
            // XML parser and I/O failures from deserialize are reported the same way as service
            // failures.
            return buildErrorResponse(ErrorCode.SERVER_ERROR, ex.getMessage(), "");
        }

        return null;
    }
}
