/*
 * Returns the feature lineage report of a cached lineage view as JSON, using the keys listed in
 * UIMIRObject. The facade is created with no root id and is bound only through tabViewId, so the
 * view alone determines what is reported.
 */
package MITI.web.mm.actions.old.biz;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MMLineageFacade;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetFeatureLineageReport extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
        HttpServletRequest request,
        HttpServletResponse response,
        RequestParameters parameters,
        MMServices services,
        SessionHandle handle,
        MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {

        String tabViewId = parameters.getString("tabViewId");
        MMLineageFacade mmLineageFacade = new MMLineageFacade(mmSession, null);
        // setCacheInfo runs outside the try block, so an exception it throws is not converted here
        // into a CommandFaultException or a JSON error.
        mmLineageFacade.setCacheInfo(tabViewId, false, false);

        try {   
            List<UIMIRObject> uimirobject = mmLineageFacade.getFeatureLineageReport();
            return AppHelper.createJson(uimirobject, UIMIRObject.keys);
        } catch (WebServiceException ex) {
            throw new CommandFaultException(ex);
        } catch (AuthException e) {
            return AppHelper.createJsonizedError(e);
        }
    }
}
