/*
 * Serves REST endpoints under /repository/semanticTypes that list semantic types, list the ones on
 * an object along with their tag status, and add, remove or reject a named semantic type on an
 * object. Each request first turns the api_key header into a session handle through the inherited
 * userAuthentication, then checks its parameters, then calls the repository service obtained from
 * getServices(). Results are serialized to JSON, and caught exceptions become error responses
 * through the base class helpers. The class keeps no state of its own between requests.
 */
package MITI.web.mm.servlets.rest.v1.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.SemanticTypeSerializer;
import MITI.web.mm.servlets.rest.json.Serializer.SemanticTypeWithStatusSerializer;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/repository/semanticTypes")
public class RepositorySemanticTypes extends MMRestServletBase {
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    @GET
    public Response listSemanticTypes(@HeaderParam("api_key") @DefaultValue("") String apiKey,
                                      @QueryParam("termOption") ListSemanticTypesTermEnum termOption,
                                      @QueryParam("hideDataOption") ListSemanticTypesHideDataEnum hideDataOption) {
        SessionHandle sessionHandle = null;
        try {
            // Authentication runs before any option is read, so a bad key returns the error
            // response without ever touching the repository.
            sessionHandle = userAuthentication(apiKey);
        } catch (Exception e) {
            return buildErrorResponse(e);
        }

        // A missing query parameter becomes ALL, which disables that filter.
        if (termOption == null) {
            termOption = ListSemanticTypesTermEnum.ALL;
        }
        if (hideDataOption == null) {
            hideDataOption = ListSemanticTypesHideDataEnum.ALL;
        }

        try {
            Collection<SemanticType> semanticTypeList = getServices().getRepository().listSemanticTypes(sessionHandle);
            // The list is only walked when at least one option narrows it, so the default request
            // serializes the collection untouched.
            if ((termOption != ListSemanticTypesTermEnum.ALL) || (hideDataOption != ListSemanticTypesHideDataEnum.ALL)) {
                // Entries are deleted through the iterator itself, which is how a Java collection
                // can shrink while it is being walked.
                Iterator iter = semanticTypeList.iterator();
                while (iter.hasNext()) {
                    SemanticType semanticType = (SemanticType) iter.next();
                    // A type is dropped if it fails either filter, so the two options combine as
                    // AND; for example, WITH_TERM plus HIDE_DATA keeps only types that have a
                    // non-null term id and whose isPersonal is true.
                    if (((termOption == ListSemanticTypesTermEnum.WITH_TERM) && (semanticType.getTermId() == null)) ||
                        ((termOption == ListSemanticTypesTermEnum.WITHOUT_TERM) && (semanticType.getTermId() != null)) ||
                        ((hideDataOption == ListSemanticTypesHideDataEnum.HIDE_DATA) && !semanticType.isPersonal()) ||
                        ((hideDataOption == ListSemanticTypesHideDataEnum.NOT_HIDE_DATA) && semanticType.isPersonal())
                       ) {
                        iter.remove();
                    }
                }
            }
            // The serializer also receives the services and the session, because it builds each
            // JSON element from that context.
            return buildNormalResponse(SemanticTypeSerializer.buildJsonArray(getServices(), sessionHandle, semanticTypeList));
        } catch (Exception e) {
            return buildErrorResponse(e);
        }
    }

    @Path("/{objectId}")
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    @GET
    public Response getSemanticTypes(@HeaderParam("api_key") @DefaultValue("") String apiKey,
                                     @PathParam("objectId") String strObjId) {
        Response errorResponse = null;

        SessionHandle sessionHandle = null;
        try {
            sessionHandle = userAuthentication(apiKey);
        } catch (Exception e) {
            return buildErrorResponse(e);
        }

        // A missing objectId is reported before any attempt is made to parse it.
        errorResponse = checkRequiredParameter("objectId", strObjId);
        if (errorResponse != null) {
            return errorResponse;
        }
        // A null result means the string could not be turned into an identifier, and that is
        // answered with INVALID_PARAMETER instead of a repository call.
        ObjectIdentifier objId = ObjectIdentifierHelper.getObjectIdentifier(strObjId);
        if (objId == null) {
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", "");
        }

        try {
            Map<SemanticType, TagStatus> semanticTypeMap = getServices().getRepository().getSemanticTypes(sessionHandle, objId);
            // A null map is answered with an empty JSON array, so the client gets the same shape
            // as when no types are attached.
            if (semanticTypeMap != null) {
                // The array is sized to the map, and idx fills it in the map's iteration order,
                // pairing each type with its tag status.
                SemanticTypeWithStatus[] semanticTypeArray = new SemanticTypeWithStatus[semanticTypeMap.size()];
                int idx = 0;
                for ( Map.Entry<SemanticType, TagStatus> entry : semanticTypeMap.entrySet()) {
                    semanticTypeArray[idx++] = new SemanticTypeWithStatus(entry.getKey(), entry.getValue());
                }
                return buildNormalResponse(SemanticTypeWithStatusSerializer.buildJsonArray(getServices(), sessionHandle, semanticTypeArray));
            } else {
                return buildNormalResponse(SemanticTypeWithStatusSerializer.buildJsonArray(getServices(), sessionHandle, new SemanticTypeWithStatus[0]));
            }
        } catch (Exception e) {
            return buildErrorResponse(e);
        }
    }

    @Path("/{objectId}")
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    @PUT
    public Response maintainSemanticType(@HeaderParam("api_key") @DefaultValue("") String apiKey,
                                         @QueryParam("name") @DefaultValue("") String semanticTypeName,
                                         @PathParam("objectId") String strObjId,
                                         @QueryParam("option") MaintainSemanticTypeEnum op) {
        Response errorResponse = null;
        SessionHandle sessionHandle = null;
        try {
            sessionHandle = userAuthentication(apiKey);
        } catch (Exception e) {
            return buildErrorResponse(e);
        }

        errorResponse = checkRequiredParameter("objectId", strObjId);
        if (errorResponse != null) {
            return errorResponse;
        }
        ObjectIdentifier objId = ObjectIdentifierHelper.getObjectIdentifier(strObjId);
        if (objId == null) {
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", "");
        }

        // When name is absent it defaults to the empty string, so this check receives "" rather
        // than null.
        errorResponse = checkRequiredParameter("name", semanticTypeName);
        if (errorResponse != null) {
            return errorResponse;
        }

        // Without an option the request adds the semantic type.
        if (op == null) {
            op = MaintainSemanticTypeEnum.ADD;
        }
        try {
            switch (op) {
                case ADD:
                    getServices().getRepository().addSemanticType(sessionHandle, semanticTypeName, objId);
                    break;
                case REMOVE:
                    getServices().getRepository().removeSemanticType(sessionHandle, semanticTypeName, objId);
                    break;
                case REJECT:
                    getServices().getRepository().rejectSemanticType(sessionHandle, semanticTypeName, objId);
                    break;
                default:
                    break;
            }
            // Every successful operation answers with an empty body, whichever option was chosen.
            return buildNormalResponse("");
        } catch (AuthenticationException | AuthorizationException | LicenseException | ServiceException e) {
            return buildErrorResponse(e);
        }
    }

    /**
     * Values of termOption: WITH_TERM keeps types whose term id is non-null, WITHOUT_TERM keeps
     * those whose term id is null, and ALL keeps both.
     */
    public enum ListSemanticTypesTermEnum {
        WITH_TERM,
        WITHOUT_TERM,
        ALL,
    }
    
    /**
     * Values of hideDataOption: HIDE_DATA keeps only types whose isPersonal is true, NOT_HIDE_DATA
     * keeps only those whose isPersonal is false, and ALL keeps both.
     */
    public enum ListSemanticTypesHideDataEnum {
        HIDE_DATA,
        NOT_HIDE_DATA,
        ALL,
    }

    /**
     * Values of option, each selecting one repository call in maintainSemanticType; ADD is used
     * when the option is absent.
     */
    public enum MaintainSemanticTypeEnum {
        ADD,
        REMOVE,
        REJECT,
    }
}
