/*
 * Runs a lineage report for configId through the facade, bound to the cached view tabViewId. It
 * gathers the trace type, starting object and business-trace flag into LineageParams, and passes
 * isEnd and isPublic as separate flags.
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
import MITI.web.common.facades.LineageHelper;
import MITI.web.common.facades.LineageParams;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MMLineageFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Get Trace Job Report setting OLD UI.
 */
public class GetLineageReport extends AbstractJsonAuthenticatedAction {

    /**
     * The report call's result is not returned. Success gives an empty string, an AuthException
     * gives a JSON error string, and LineageUIException or WebServiceException becomes a
     * CommandFaultException.
     */
    @Override
    public String runJsonCommand(
        HttpServletRequest request, 
        HttpServletResponse response, 
        RequestParameters parameters, 
        MMServices services, 
        SessionHandle handle, 
        MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
        String tabViewId = parameters.getString("tabViewId");
        
        MMLineageFacade mmLineageFacade = new MMLineageFacade(mmSession, configId);
        try {
            LineageParams params = new LineageParams();
            // configId serves as both the facade's id and the root of the trace.
            params.setRootId(configId);
            // LineageHelper.getTraceType converts the traceType text into the value that
            // LineageParams expects.
            params.setTraceType(LineageHelper.getTraceType(parameters.getString("traceType")));
            params.setStartingObjectId(parameters.getObjectIdentifier("startingId"));
            // isBizUI defaults to false, so a non-business trace runs when it is not sent.
            params.setBusinessTrace(parameters.getBoolean("isBizUI", false));
        
            // The cache info is set before getLineageReport is called, so the report works from
            // this tab's view.
            mmLineageFacade.setCacheInfo(tabViewId, false, false);
            mmLineageFacade.getLineageReport(params, parameters.getBoolean("isEnd", false), parameters.getBoolean("isPublic", false));

            return "";
        } catch (LineageUIException |WebServiceException ex) {
            throw new CommandFaultException(ex);
        } catch (AuthException e) {
            return AppHelper.createJsonizedError(e);
        }

    }
}
