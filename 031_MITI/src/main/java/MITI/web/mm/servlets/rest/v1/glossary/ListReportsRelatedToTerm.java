/*
 * Answers a GET request with a JSON array of the reports linked to one glossary term within a
 * configuration version. The handler works in stages. It authenticates the api_key header,
 * URL-decodes the path term id into an object identifier and resolves the configuration path to a
 * version. It then asks the lineage service for the related reports. Every stage that fails
 * returns an error response built by the base class, so no exception leaves the method.
 */
package MITI.web.mm.servlets.rest.v1.glossary;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.EntitySerializer;

import java.io.IOException;
import java.util.Collection;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

@Path("/entities/reports")
public class ListReportsRelatedToTerm extends MMRestServletBase {
    @GET
    @Consumes("text/plain")
    @Produces("application/json")
    @Path("/{termId}")
    public Response listRelatedReports(@DefaultValue("") @HeaderParam("api_key") String key, @PathParam("termId") String termId,
                                       @DefaultValue("/Published") @QueryParam("configurationContentPath") String configurationContentPath) {
        SessionHandle handle = null;
        // Authentication comes first, so a bad key is reported before any parameter is decoded or
        // looked up.
        try {
            handle = userAuthentication(key);
        } catch (Exception exc) {
            return buildErrorResponse(exc);
        }

        String id = null;
        try {
            // Only an IOException from decoding is caught here; the decoded text is then turned
            // into an identifier without a separate validity check.
            id = urlDecode(termId);
        } catch (IOException exc) {
            return buildErrorResponse(exc);
        }

        ObjectIdentifier termOid = ObjectIdentifierHelper.getObjectIdentifier(id);

        try {
            // The query default here is "/Published" with a leading slash; the value may name
            // either a configuration content or a version, and both forms are resolved by the same
            // lookup.
            String path = urlDecode(configurationContentPath);
            ObjectIdentifier mir = findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), handle, path);
            // A null result covers both an unknown path and a content that has no version, which
            // is why the message names both causes.
            if (mir == null) {
                String errorMessage = "Either " + path + " is not a valid configuration content or version path, " +
                                      "or the configuration content does not have a version.";
                return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, errorMessage, "");
            }

            Collection<Entity> reports = getServices().getLineage().getRelatedReports(handle, mir, termOid, true);
            // A null collection from the lineage service is turned into an empty JSON array, so a
            // successful call always returns an array and never an empty body.
            if (reports != null) {
                return buildNormalResponse(EntitySerializer.buildJsonArray(getServices(), handle, reports, true));
            }
            return buildNormalResponse(EntitySerializer.buildJsonArray(getServices(), handle, new Entity[0], true));
        } catch (Exception exc) {
            return buildErrorResponse(exc);
        }
    }
}
