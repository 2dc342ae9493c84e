/*
 * Looks up the ranked semantic definitions for startingId under rootId and returns them as JSON,
 * using UIRankedDefinition.keys. Unlike the view-based lineage actions, it sets no cache info. The
 * same facade call, given configId and objectId, also feeds the definition CSV in the download
 * action.
 */
package MITI.web.mm.actions.old.biz;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.LineageUIException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MMLineageFacade;
import MITI.web.mm.models.UIRankedDefinition;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns the ranked semantic definitions of an object as JSON, OLD UI.
 */
public class GetRankedDefinition extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
        HttpServletRequest request, 
        HttpServletResponse response, 
        RequestParameters parameters, 
        MMServices services, 
        SessionHandle handle, 
        MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier startingId = parameters.getObjectIdentifier("startingId");
        ObjectIdentifier rootId = parameters.getObjectIdentifier("rootId");
        // isBizUI and checkGlossary default to false, are boxed to Boolean here, and are passed
        // directly to getRankedDefinition.
        Boolean isBizUI = parameters.getBoolean("isBizUI", false);
        Boolean checkGlossary = parameters.getBoolean("checkGlossary", false);

        MMLineageFacade mmLineageFacade = new MMLineageFacade(mmSession, rootId);
        try {
            // rootId is used both to build the facade and as the first argument of the lookup; the
            // result list is serialized as is, in the order the facade returns.
            List<UIRankedDefinition> uigetRankedDefinition = mmLineageFacade.getRankedDefinition(rootId, startingId, isBizUI, checkGlossary);
            return AppHelper.createJson(uigetRankedDefinition, UIRankedDefinition.keys);
        } catch (WebServiceException | LineageUIException ex) {
            throw new CommandFaultException(ex);
        } catch (AuthException e) {
            return AppHelper.createJsonizedError(e);
        }
    }
}
