/*
 * Resolves the path of an object below a root and returns it as a JSON object. When an mmVersionId
 * parameter is given and the object's definition has type 31, the id is first replaced by the
 * multi-model folder content from RepositoryFacade. An MMRepositoryViewFacade rooted at rootId
 * then computes the path either by name or by id. Facade failures are not thrown; their message is
 * kept and written as a JSON error, so the response is always a JSON object holding either an
 * error, the four path fields, or nothing.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MMRepositoryViewFacade;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetObjectPath extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        String objectId = requestParameters.getString("objectId");
        String rootObjectId = requestParameters.getString("rootId");
        // Defaults: path by id, groups kept, display ids used, no ETL details.
        boolean pathByName = requestParameters.getBoolean("pathByName", false);
        boolean skipGroups = requestParameters.getBoolean("skipGroups", false);
        boolean useDisplayId = requestParameters.getBoolean("useDisplayId", true);
        boolean etlDetails = requestParameters.getBoolean("etlDetails", false);

        UIMIRObject pathNode = null;
        String errorMsg = null;
        try {
            // The working id starts as the requested id and changes only in the multi-model folder
            // case below; the original id is still passed to that lookup.
            String _objectId = objectId;
            ObjectDefinition definition = ObjectIdentifierHelper.getObjectDefinition(objectId);

            // All three conditions must hold, and a null definition leaves the id unchanged.
            if (definition != null && requestParameters.getString("mmVersionId") != null && definition.getObjectType() == 31) {
                String mmVersionId = requestParameters.getString("mmVersionId");
                RepositoryFacade repositoryFacade = new RepositoryFacade(services);
                _objectId = repositoryFacade.getMultiModelFolderContent(objectId, mmVersionId);
            }
            // The root is given to the facade as a parsed identifier and also passed as the raw
            // string to each path method.
            RepositoryViewFacade repFacade = new MMRepositoryViewFacade(services, ObjectIdentifierHelper.getObjectIdentifier(rootObjectId));

            // The by-name lookup takes no useDisplayId or etlDetails arguments, so those two
            // parameters only affect the by-id branch.
            if (pathByName) {
                pathNode = repFacade.getPathByName(ObjectIdentifierHelper.getDisplayObjectIdentifier(_objectId), rootObjectId, skipGroups);
            } else {
                pathNode = repFacade.getPathById(ObjectIdentifierHelper.getDisplayObjectIdentifier(_objectId), rootObjectId, skipGroups, useDisplayId, etlDetails);
            }
        } catch (ListObjectException ex) {
            // Each of the three failures only records its message, and pathNode stays null, so the
            // error branch below is taken.
            errorMsg = ex.getMessage();
        } catch (WebServiceException ex) {
            errorMsg = ex.getMessage();
        } catch (AuthException ex) {
            errorMsg = ex.getMessage();
        }

        JSONStringer js = new JSONStringer();
        try {
            js.object();
            // The error takes precedence, and no path fields are written with it.
            if (errorMsg != null) {
                AppHelper.appendJsonizedError(js, errorMsg);
            }
            else if (pathNode != null) {
                js.key("objPath").value(pathNode.objectPath);
                js.key("objIdPath").value(pathNode.objectIdPath);
                js.key("contentId").value(pathNode.cName);
                js.key("contentType").value(pathNode.cType);
            }
            js.endObject();
        } catch (JSONException ex) {
            // A JSON writing failure is logged, not rethrown, so the command itself does not
            // fault.
            ServerLogUtil.logCriticalError(ex);
        }

        return js.toString();
    }
}
