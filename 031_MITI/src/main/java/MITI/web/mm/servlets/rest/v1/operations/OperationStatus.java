/*
 * Exposes three REST endpoints that read or control server-side operations through the operation
 * service. Each method authenticates the api_key header with userAuthentication. If that throws,
 * the method returns an error response at once. Otherwise it calls the operation service with the
 * session handle and wraps either the result or a caught exception with buildNormalResponse or
 * buildErrorResponse. No state is kept between calls; each request carries its own session.
 */
package MITI.web.mm.servlets.rest.v1.operations;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.operation.OperationInfo;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.OperationInfoSerializer;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/operations")
public class OperationStatus extends MMRestServletBase {
   @Path("/getOperationStatus/{operationId}")
   @GET
   @Consumes({ MediaType.TEXT_PLAIN })
   @Produces(MediaType.APPLICATION_JSON)
   public Response getOperationStatus(
      @DefaultValue("") @HeaderParam("api_key") String session,
      @PathParam("operationId") int operationId) {

      Response response = null;

      SessionHandle sessionHandle;

      try {
         // A missing header arrives as the empty default and goes to authentication unchanged; any
         // exception there ends the request before the service is called.
         sessionHandle = userAuthentication(session);
      } catch (Exception e) {
         return buildErrorResponse(e);
      }

      try {
         // The service returns a short code that is turned into a text label below; any value
         // other than 1, 2 or 3 (for example 0 or -1) yields "Unknown" rather than an error.
         short status = getServices().getOperation().getOperationStatus(sessionHandle, operationId);

         String operationStatus;

         // Status codes: 1 running, 3 succeeded, 2 failed.
         if (status == 1)
            operationStatus = "Running";
         else if (status == 3)
            operationStatus = "Succeeded";
         else if (status == 2)
            operationStatus = "Failed";
         else
            operationStatus = "Unknown";

         // The label string itself is the response body.
         response = buildNormalResponse(operationStatus);
      } catch (AuthenticationException e) {
         response = buildErrorResponse(e);
      }

      return response;
   }

   @Path("/listRunningOperations")
   @GET
   @Consumes({ MediaType.TEXT_PLAIN })
   @Produces(MediaType.APPLICATION_JSON)
   public Response listRunningOperations(
      @DefaultValue("") @HeaderParam("api_key") String session) {

      Response response = null;

      SessionHandle sessionHandle;

      try {
         sessionHandle = userAuthentication(session);
      } catch (Exception e) {
         return buildErrorResponse(e);
      }

      try {
         // The list comes back as an array of OperationInfo, which OperationInfoSerializer turns
         // into a JSON array.
         OperationInfo[] operations = getServices().getOperation().listRunningOperations(sessionHandle);

         // A null array from the service is replaced by an empty one, so the client always gets a
         // JSON array, possibly with no elements, instead of an error.
         if (operations != null)
            response = buildNormalResponse(OperationInfoSerializer.buildJsonArray(operations));
         else
            response = buildNormalResponse(OperationInfoSerializer.buildJsonArray(new OperationInfo[0]));
      } catch (ServiceException | AuthenticationException | AuthorizationException e) {
         response = buildErrorResponse(e);
      }

      return response;
   }

   @Path("/abortOperation/{operationId}")
   @PUT
   @Consumes({ MediaType.TEXT_PLAIN })
   @Produces(MediaType.APPLICATION_JSON)
   public Response abortOperation(
      @DefaultValue("") @HeaderParam("api_key") String session,
      @PathParam("operationId") int operationId) {

      Response response = null;

      SessionHandle sessionHandle;

      try {
         sessionHandle = userAuthentication(session);
      } catch (Exception e) {
         return buildErrorResponse(e);
      }

      try {
         // Nothing is returned by the abort call, so success is signalled by an empty-string body;
         // a service, authentication or authorization exception becomes an error response instead.
         getServices().getOperation().abortOperation(sessionHandle, operationId);

         response = buildNormalResponse("");
      } catch (ServiceException | AuthenticationException | AuthorizationException e) {
         response = buildErrorResponse(e);
      }

      return response;
   }
}
