/*
 * Lists the semantic types the repository returns, turns each into a UI model, attaches its term
 * when the term resolves against the optional configuration id, and answers with the list as JSON,
 * sorted by name. Types whose term cannot be resolved are still listed, just without a term.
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

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListSemanticTypes extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle handle, MMSession mmSession)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
        
        try {

            // One UI model is added per repository entry, so the reply has exactly as many items
            // as the repository collection.
            List<UISemanticType> resolvedSTs = new ArrayList<>();

            Collection<SemanticType> serverSemTypeList = services.getRepository().listSemanticTypes(handle);
            
            for (SemanticType serverST : serverSemTypeList) {
                
                UISemanticType newUIST = new UISemanticType(serverST);
                
                // Types without a term skip the lookup entirely.
                if (serverST.getTermId() != null) {
                    
                    Entity termEntity = RepositoryHelper.resolveContentIdentifierAsEntity(handle, configId, serverST.getTermId());
    
                    // An unresolved term leaves the model's term unset rather than dropping the
                    // type from the list.
                    if (termEntity != null) {
                        
                        newUIST.setTerm(new UIBaseEntity(termEntity));
                    }
                }
                
                resolvedSTs.add(newUIST);
            }
            
            // Sorting happens after all terms are resolved; the order in which the repository
            // returned the types is not kept.
            Collections.sort(resolvedSTs, new Comparator<UISemanticType>() {
                @Override
                public int compare(UISemanticType a, UISemanticType b) {
                    // Collator compares by the default locale's rules rather than by raw character
                    // codes, so "apple" comes before "Banana" here, whereas String.compareTo would
                    // put "Banana" first because 'B' is 66 and 'a' is 97.
                    return Collator.getInstance().compare(a.getName(), b.getName());
                }
            });

            return JsonUtil.serializeToJson(resolvedSTs);

        } catch (ServiceException | AuthenticationException | AuthorizationException e) {

            throw new CommandFaultException(e);
        }
    }
}
