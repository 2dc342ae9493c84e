/*
 * Maps a published glossary entity to its development counterpart and returns a JSON object
 * holding the development entity id and that entity's version id. The glossary service finds the
 * development id first, and the repository then supplies its version. Both ids are written in the
 * form produced by ObjectIdentifierHelper.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetDevelopmentGlossaryEntityId extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters requestParameters, MMServices mmServices, SessionHandle sessionHandle,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // Required; a missing publishedEntityId fails before any service call.
        ObjectIdentifier pub = requestParameters.getRequiredObjectIdentifier("publishedEntityId");
        try {

            ObjectIdentifier dev = mmServices.getGlossary()
                    .getDevObjectId(sessionHandle, pub);

            // When the glossary returns no development object, no JSON is built and the method
            // falls through to the empty-string return.
            if (dev != null) {
                // The version lookup uses the development id, not the published one.
                ObjectIdentifier devVer = mmServices.getRepository()
                        .getVersionId(sessionHandle, dev);

                JSONStringer jss = new JSONStringer();
                jss.object();
                jss.key("developmentVersionId")
                        .value(ObjectIdentifierHelper.serializeObjectIdentifier(devVer));
                jss.key("developmentEntityId")
                        .value(ObjectIdentifierHelper.serializeObjectIdentifier(dev));
                jss.endObject();

                return jss.toString();
            }
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);

        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);

        } catch (JSONException e) {
            throw new CommandFaultException(e);

        } catch (ServiceException e) {
            throw new CommandFaultException(e);
        }

        // Reached only when no development object exists: the response body is an empty string
        // rather than a JSON object, so clients must handle both.
        return "";
    }
}
