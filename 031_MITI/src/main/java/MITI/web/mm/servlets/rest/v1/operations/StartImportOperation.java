package MITI.web.mm.servlets.rest.v1.operations;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;

import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * This method allows you to execute the import operation of model onto the repository.
 */
@Path("/operations/startImport")
public class StartImportOperation extends MMRestServletBase {
  /**
   * This method allows you to execute the import operation of model onto the repository.
   * @param apiKey
   * @param contentId The content of the model to import
   * @param setDefault Not used.
   * @param versionName Version name. "" (default) if unspecified
   * @param versionDescription Version description. "" (default) if unspecified.
   * @param compareVersions true (default) if the imported is compared against the previous versions.
   * @return The id of the started import job
   */
  @Path("/{contentId}")
  @POST
  @Consumes({MediaType.TEXT_PLAIN})
  @Produces({MediaType.APPLICATION_JSON})
  public Response startModelImport(
    @DefaultValue("") @HeaderParam("api_key") String apiKey,
    @PathParam("contentId") String contentId,
    @DefaultValue("true") @QueryParam("setDefault") boolean setDefault,
    @DefaultValue("") @QueryParam("versionName") String versionName,
    @DefaultValue("") @QueryParam("versionDescription") String versionDescription,
    @DefaultValue("true") @QueryParam("compareVersions") boolean compareVersions) {
    SessionHandle handle = null; // Handle object of controller server
    try {
      handle = userAuthentication(apiKey);
    }
    catch (Exception ex) {
      return buildErrorResponse(ex);
    }

    // check if all the required parameters are specified
    Response checkResult = checkRequiredParameter("contentId", contentId);
    if (checkResult != null) {
      return checkResult;
    }

    try {
      contentId = urlDecode(contentId);
    }
    catch (IOException ex) {
      return buildErrorResponse(ex);
    }

    // get the content object identifier
    ObjectIdentifier contentProviderId = ObjectIdentifierHelper.getObjectIdentifier(contentId);
    if (contentProviderId == null) {
      // error
      return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "contentId is invalid", "");
    }

    if (versionName.isEmpty()) {
      versionName = LogEvent.formatLogEventTime(System.currentTimeMillis());
    }

    // version name and version description attributes
    AttributeValue[] extAttrValues = new AttributeValue[] {
      new AttributeValue((short) 174, versionName),
      new AttributeValue((short) 65, versionDescription)
    };

    try {
      int jobId = getServices().getOperation().startModelImport(handle, contentProviderId, extAttrValues, compareVersions, false, null);

      return buildNormalResponse(Integer.toString(jobId));
    }
    catch (ServiceException | AuthenticationException | AuthorizationException ex) {
      return buildErrorResponse(ex);
    }

  }
}
