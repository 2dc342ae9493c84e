/*
 * Strips the given label names from every business entity in one configuration that carries them,
 * and returns one SetEntityChangeEvent per removal as JSON, each carrying the labels that entity
 * still has. Lookup, removal and re-reading run per label, then per entity.
 */
package MITI.web.mm.actions.labels;

import MITI.server.services.businessview.events.SetEntityChangeEvent;
import MITI.server.services.businessview.impl.ExplorerHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DeleteLabelsFromConfiguration extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession mmSession)
      throws CommandFaultException, RequestParameterException, CommandAlertException {
    ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
    // Unlike the single-entity label actions, the names come from a required array parameter named
    // labelNames.
    String[] labelNames = parameters.getRequiredStringArray("labelNames");
    try {
      final List<SetEntityChangeEvent> events = new ArrayList();
      for (String labelName : labelNames) {
        // The null last argument goes to listLabeledBusinessEntities as is; a label that no entity
        // in configId carries adds no events.
        for (Entity entity : services.getRepository().listLabeledBusinessEntities(handle, labelName, configId, null)) {
          services.getRepository().removeLabel(handle, labelName, entity.getId());
          // Labels are re-read after each single removal, so an entity with X and Y asked to drop
          // [X, Y] gets two events: the first carrying Y, the second carrying none.
          Collection labels = services.getRepository().getLabels(handle, entity.getId());
          // change event carrying the entity's remaining labels
          events.add(new SetEntityChangeEvent(entity.getId(), 99900000, -99, ExplorerHelper.serializeLabelArray(labels)));
        }
      }
      // The result is an empty JSON array when no entity matched any name.
      return JsonUtil.serializeToJson(events);
    }
    catch (AuthorizationException | AuthenticationException | ServiceException e) {
      throw new CommandFaultException(e);
    }
  }
}
