/*
 * Lists labels as UILabel objects in one of three scopes chosen from the request: those used in a
 * configuration with per-label object counts, those on one entity, or every label. The collected
 * list is sorted by name with a locale-aware Collator and returned as JSON.
 */
package MITI.web.mm.actions.labels;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.Label;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UILabel;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListLabels extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession mmSession)
      throws CommandFaultException, RequestParameterException, CommandAlertException {
    // Both identifiers are optional; when both are given, configId wins and entityId is ignored,
    // and when neither is given all labels are listed.
    ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
    ObjectIdentifier entityId = parameters.getObjectIdentifier("entityId");
    try {
      List<UILabel> labels = new ArrayList();
      if (configId != null) {
        // listBusinessLabels returns a map keyed by Label whose values are cast to Integer as the
        // object count; only this scope sets a count.
        for (Map.Entry entry : (Set<Map.Entry>) (Set) services.getRepository().listBusinessLabels(handle, configId).entrySet()) {
          UILabel uiLabel = new UILabel((Label) entry.getKey());
          uiLabel.setObjectCount((Integer) entry.getValue());
          labels.add(uiLabel);
        }
      }
      else if (entityId != null) {
        for (Label label : (Collection<Label>) (Collection) services.getRepository().getLabels(handle, entityId)) {
          labels.add(new UILabel(label));
        }
      }
      else {
        for (Label label : (Collection<Label>) (Collection) services.getRepository().listLabels(handle)) {
          labels.add(new UILabel(label));
        }
      }
      // Collator orders by locale rules rather than by char value, so under an English locale
      // "apple" sorts before "Banana", whereas String.compareTo would put "Banana" first.
      Collections.sort(labels, new Comparator<UILabel>()
      {
        @Override
        public int compare(UILabel l1, UILabel l2) {
          // A Collator is fetched on every comparison, so the ordering follows the JVM default
          // locale at the time of the call.
          return Collator.getInstance().compare(l1.getName(), l2.getName());
        }
      });
      return JsonUtil.serializeToJson(labels);
    }
    catch (AuthorizationException | AuthenticationException | ServiceException e) {
      throw new CommandFaultException(e);
    }
  }
}
