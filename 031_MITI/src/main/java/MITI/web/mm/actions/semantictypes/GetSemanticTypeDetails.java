/*
 * Looks up one semantic type by name and answers with its detailed view as JSON, including the
 * linked term when that term can be resolved. The term is resolved against an optional
 * configuration id, and an unknown name yields a null reply instead of an error.
 */
package MITI.web.mm.actions.semantictypes;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIBaseEntity;
import MITI.web.mm.models.entity.UISemanticType;
import MITI.web.mm.models.entity.UISemanticTypeDetails;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetSemanticTypeDetails extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle handle, MMSession mmSession)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        String stName = parameters.getRequiredString("name");
        // May be absent; it is only used to resolve the term below.
        ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
        
        try {

            SemanticType st = services.getRepository().getSemanticType(handle, stName);

            // A missing type is not an error: null is returned and no JSON is produced.
            if (st == null) return null;

            // The details model is held through its base type UISemanticType, whose setTerm is
            // used below.
            UISemanticType uist = new UISemanticTypeDetails(st);

            if (st.getTermId() != null) {
                
                Entity termEntity = RepositoryHelper.resolveContentIdentifierAsEntity(handle, configId, st.getTermId());

                // If the term id no longer resolves to an entity, the reply is still sent, only
                // without a term.
                if (termEntity != null) {
                    
                    uist.setTerm(new UIBaseEntity(termEntity));
                }
            }

            return JsonUtil.serializeToJson(uist);
            
        } catch (ServiceException | AuthenticationException | AuthorizationException e) {

            throw new CommandFaultException(e);
        }
    }
}
