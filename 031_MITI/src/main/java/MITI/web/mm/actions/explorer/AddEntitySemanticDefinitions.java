/*
 * Links an entity to definition entities through semantic mapping models found in a configuration.
 * The code scans every configuration content and keeps type 403 models whose false-flag content ID
 * equals the target entity's root content. It keys each kept model by the root model of its
 * true-flag context content, resolved within the configuration. Each candidate's root model is
 * then looked up in that table, and a hit creates a semantic map through the matching mapping
 * model.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AddEntitySemanticDefinitions extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle sessionHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        // Required parameters; a missing or malformed one raises RequestParameterException before
        // any service call, so nothing is changed.
        ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
        ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");
        ObjectIdentifier[] definitionEntityIds = parameters.getRequiredObjectIdentifierArray("definitionEntityIds");

        Repository repository = services.getRepository();

        try {
            // Mapping models are matched against the entity's root content, not against entityId
            // itself.
            ObjectIdentifier entityContentId = services.getRepository().getRootContentId(sessionHandle, entityId);

            // Build a table relating all of the model elements that have
            // a semantic mapping in the configuration to known semantic domains.
            Map<ObjectIdentifier, ObjectIdentifier> semanticDomainIdToElementMap = new TreeMap<ObjectIdentifier, ObjectIdentifier>();
            ConfigContent[] configContents = services.getConfiguration().listConfigContents(sessionHandle, configId,
                    false);
            for (ConfigContent configContent : configContents) {
                ModelInfo modelInfo = repository.getModelInfo(sessionHandle, configContent.getVersionId());
                // 403: semantic mapping model
                if (modelInfo.getType() == 403) {
                    ObjectIdentifier objectVersionId = configContent.getVersionId();
                    // The false-flag lookup is the one compared with the entity here;
                    // AddEntitySemanticUsages uses the true-flag lookup for this test instead.
                    ObjectIdentifier idMappedContentId = services.getSemanticMapping().getContentId(sessionHandle,
                            objectVersionId, false);

                    // If its mapped ID matches the entity we're adding
                    // definitions for, put into the table.
                    if (idMappedContentId != null && idMappedContentId.equals(entityContentId)) {
                        ObjectIdentifier contextContentId = services.getSemanticMapping().getContentId(sessionHandle,
                                objectVersionId, true);
                        // Any step of this chain can yield null, and a null at any step leaves
                        // modelId null, so the mapping model is skipped rather than failing.
                        ObjectIdentifier contextVersionId = contextContentId != null
                                ? repository.getVersionInContext(sessionHandle, configId, contextContentId)
                                : null;
                        ObjectIdentifier modelId = contextVersionId != null
                                ? repository.getRootModelId(sessionHandle, contextVersionId)
                                : null;
                        if (modelId != null) {
                            // Keyed by model ID, so if two mapping models resolve to the same
                            // context model, the later one in configContents replaces the earlier.
                            semanticDomainIdToElementMap.put(modelId, objectVersionId);
                        }
                    }
                }
            }

            // Go through the passed entities and find the ones that have
            // semantic domains in the model and add them to the configuration.
            for (ObjectIdentifier definitionEntityId : definitionEntityIds) {
                // A candidate matches only through its root model ID: if the table holds M1 to V1
                // and the candidate's root model is M1, a map is created through V1, while a root
                // model with no entry is skipped silently.
                ObjectIdentifier domainEntityId = services.getRepository().getRootModelId(sessionHandle,
                        definitionEntityId);
                ObjectIdentifier domainElementId = semanticDomainIdToElementMap.get(domainEntityId);
                if (domainElementId != null) {
                    // The candidate is passed as the domain entity and the request's entity as the
                    // entity, the opposite of AddEntitySemanticUsages.
                    services.getSemanticMapping().createSemanticMap(sessionHandle, // session
                            domainElementId, // imported element
                            definitionEntityId, // domain entity
                            entityId); // entity
                }
            }

            return "";
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            // Only service failures are wrapped; a RequestParameterException from the parameter
            // reads above is thrown outside this try and propagates unchanged.
            throw new CommandFaultException(e);
        }
    }
}
