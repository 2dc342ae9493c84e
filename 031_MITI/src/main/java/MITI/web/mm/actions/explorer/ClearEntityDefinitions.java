/*
 * Removes the semantic definitions found for a set of entities in a configuration. The lineage
 * service for the configuration, queried with the lookup options built here, returns a map from
 * entity ID to the semantic objects defined for it. Each object carrying a semantic mapping ID is
 * removed through the semantic mapping service. Success returns an empty string, and service
 * failures become CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.semantic.SemanticObject;
import MITI.server.services.lineage.semantic.SemanticParameters;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ClearEntityDefinitions extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle sessionHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
        ObjectIdentifier[] entityIds = parameters.getRequiredObjectIdentifierArray("entityIds");

        try {
            SemanticParameters semanticParameters = new SemanticParameters(SemanticParameters.LookupType.DIRECT,
                    SemanticParameters.LookupType.NONE, false, true, false, true);
            // The raw Map is read below with entity ID keys and collections of SemanticObject as
            // values; the loop depends on that shape.
            Map semanticDefinitions = services.getLineage(configId)
                    .getSemanticDefinitions(sessionHandle, configId, entityIds, semanticParameters);

            // Go through the entities and delete any semantic definitions in its map.
            Set<Map.Entry<ObjectIdentifier, Collection<SemanticObject>>> entrySet = semanticDefinitions.entrySet();
            for (Map.Entry<ObjectIdentifier, Collection<SemanticObject>> entry : entrySet) {
                for (SemanticObject semanticObject : entry.getValue()) {
                    // Objects without a mapping ID have nothing to remove and are skipped.
                    ObjectIdentifier semanticMapId = semanticObject.getSemanticMappingId();
                    if (semanticMapId != null) {
                        // Each removal names the map, the defining entity taken from the semantic
                        // object, and the map key as the entity the definition belongs to.
                        services.getSemanticMapping().removeSemanticMap(sessionHandle, semanticMapId,
                                semanticObject.getEntity().getId(), entry.getKey());
                    }
                }
            }
            // An empty string is returned whether or not anything was removed.
            return "";
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
