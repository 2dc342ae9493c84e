/*
 * Links a target entity, as the domain entity, to entities that use it, through semantic mapping
 * models in a configuration. It scans the configuration contents for type 403 models whose
 * true-flag content ID equals the target entity's root content, and tabulates each by its
 * false-flag content ID. Each candidate usage entity is then matched by its own root content ID,
 * and a hit creates a semantic map through the stored mapping model. Service failures become
 * CommandFaultException, and success returns an empty string.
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

public class AddEntitySemanticUsages extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle sessionHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
        ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");
        ObjectIdentifier[] usageEntityIds = parameters.getRequiredObjectIdentifierArray("usageEntityIds");

        Repository repository = services.getRepository();

        try {
            // Compared with the true-flag content ID of each mapping model below.
            ObjectIdentifier entityContentId = services.getRepository().getRootContentId(sessionHandle, entityId);

            // Build a table relating all of the model elements that have
            // a semantic mapping in the configuration to known semantic usages.
            Map<ObjectIdentifier, ObjectIdentifier> contentIdToElementMap = new TreeMap<ObjectIdentifier, ObjectIdentifier>();
            ConfigContent[] configContents = services.getConfiguration().listConfigContents(sessionHandle, configId,
                    false);
            for (ConfigContent configContent : configContents) {
                ModelInfo modelInfo = repository.getModelInfo(sessionHandle, configContent.getVersionId());
                // 403: semantic mapping model
                if (modelInfo.getType() == 403) {
                    ObjectIdentifier objectVersionId = configContent.getVersionId();
                    // Unlike AddEntitySemanticDefinitions, the true-flag lookup is the one tested
                    // against the entity, and the false-flag one becomes the table key.
                    ObjectIdentifier idMappedContentId = services.getSemanticMapping().getContentId(sessionHandle,
                            objectVersionId, true);

                    // If its mapped ID matches the entity we're adding
                    // usages for, put into the table.
                    if (idMappedContentId != null && idMappedContentId.equals(entityContentId)) {
                        ObjectIdentifier contentId = services.getSemanticMapping().getContentId(sessionHandle,
                                objectVersionId, false);
                        // A null content ID could never match a candidate, so such models are left
                        // out of the table.
                        if (contentId != null) {
                            // Keyed by content ID; when two mapping models share the same content,
                            // only the later one remains.
                            contentIdToElementMap.put(contentId, objectVersionId);
                        }
                    }
                }
            }

            // Go through the passed entities and find the ones that are
            // being used somewhere in the model and add them to the configuration.
            for (ObjectIdentifier usageEntityId : usageEntityIds) {
                // Matching is by root content: a candidate whose root content is C1 finds mapping
                // model V1 when the table holds C1 to V1, and candidates with no entry are skipped
                // without error.
                ObjectIdentifier usageContentId = services.getRepository().getRootContentId(sessionHandle,
                        usageEntityId);
                ObjectIdentifier domainElementId = contentIdToElementMap.get(usageContentId);
                if (domainElementId != null) {
                    // The request's entity is the domain entity and the candidate is the entity,
                    // reversing the roles used in AddEntitySemanticDefinitions.
                    services.getSemanticMapping().createSemanticMap(sessionHandle, // session
                            domainElementId, // imported element
                            entityId, // domain entity
                            usageEntityId); // entity
                }
            }

            return "";
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
