/*
 * Updates one connection of a configuration. It always stores the ignore flag first, and when the
 * connection is not ignored it builds a StitchingRule from the submitted mappings and stores it
 * with the optional content id. Service, authentication and authorization failures become a
 * command fault.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIConfigConnectionMapping;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateConfigurationConnection extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, RequestParameters requestParameters, MMServices mmServices, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier configId = requestParameters.getRequiredObjectIdentifier("configId");
        ObjectIdentifier connectionId = requestParameters.getRequiredObjectIdentifier("connectionId");
        // Optional, so it may be null when passed to setStoreInfo.
        ObjectIdentifier contentId = requestParameters.getObjectIdentifier("contentId");
        List<UIConfigConnectionMapping> mappingList = requestParameters.getObjectList("mappings", UIConfigConnectionMapping.class);
        boolean ignore = requestParameters.getRequiredBoolean("ignore");
        try {
            // Written before any rule, so setting ignore to true leaves the stored rule untouched
            // and only flips the flag.
            mmServices.getConfiguration().setIgnoreConnection(sessionHandle, configId, connectionId, ignore);
            if (!ignore) {
                StitchingRule rule = new StitchingRule();
                for (UIConfigConnectionMapping uiConfigConnectionMapping : mappingList) {
                    // A store package name equal to the literal marker marks the connection schema
                    // as ignored; any other value maps the schema to that store package.
                    if ("@@ignore@@".equals(uiConfigConnectionMapping.getStorePackageName()))
                        rule.addIgnoredSchema(uiConfigConnectionMapping.getConnectionPackageName());
                    else
                        rule.addMappedSchema(uiConfigConnectionMapping.getConnectionPackageName(), uiConfigConnectionMapping.getStorePackageName());
                }
                mmServices.getConfiguration().setStoreInfo(sessionHandle, configId, connectionId, contentId, rule);
            }
            // Both outcomes return no JSON body.
            return null;
        } catch (AuthenticationException | AuthorizationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
