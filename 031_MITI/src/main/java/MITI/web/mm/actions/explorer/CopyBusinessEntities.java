/*
 * Copies tables into a physical data model and returns the new entities as JSON. The parent's
 * model type is checked first. For a type 106 parent, each requested entity is loaded, and those
 * whose entity type has system type 1 are copied with copyTable and then reloaded as business
 * entities for the response. Other parents or entity types produce no copies, so the response
 * lists only what was actually created.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CopyBusinessEntities extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle sessionHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier parentEntityId = parameters.getRequiredObjectIdentifier("parentEntityId");
        ObjectIdentifier[] copiedEntityIds = parameters.getRequiredObjectIdentifierArray("copiedEntityIds");

        PhysicalDataModel physicalDataModel = services.getPhysicalDataModel();
        Repository repository = services.getRepository();

        try {
            List<Entity> copiedEntities = new ArrayList<Entity>();
            // Only the parent's model type is checked; the models of the copied entities are not
            // examined.
            ModelInfo modelInfo = repository.getModelInfo(sessionHandle, parentEntityId);
            // Only physical data models (type 106) support copying.
            if (modelInfo.getType() == 106) {
                // Handle copying Tables and Views.
                for (int i = 0; i < copiedEntityIds.length; i++) {
                    ObjectIdentifier copiedEntityId = copiedEntityIds[i];
                    // Loaded only to read its entity type for the check below.
                    Entity copiedEntity = repository.getBusinessEntity(sessionHandle, copiedEntityId,
                            null);

                    // Handle copying table objects.
                    if (copiedEntity.getEntityType().getSystemType() == 1) {
                        // copyTable returns the new entity's ID, which is read back so the
                        // response carries the full entity; three requested IDs of which two are
                        // tables yield two entries.
                        Entity newEntity = repository.getBusinessEntity(sessionHandle, physicalDataModel.copyTable(sessionHandle, parentEntityId, copiedEntityId), null);
                        copiedEntities.add(newEntity);
                    }
                }
            }

            // Entries follow the order of copiedEntityIds, leaving out those that were not copied.
            return JsonUtil.serializeToJson(copiedEntities);
        } catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e) {
            throw new CommandFaultException(e);
        }
    }
}
