package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.Property;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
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

/**
 * This class implements a JSON API to get the set of properties associated with a metamodel source content model.
 */
public class ListModelContentProperties extends AbstractJsonAuthenticatedAction {

	/**
	 * Returns the model attributes of a configuration's content as properties. Only non-empty,
	 * non-"system." attributes of system type 14 are included.
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle,
			MMSession session) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		// Extract input parameter(s) and get hold on the services
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		ObjectIdentifier modelId = params.getRequiredObjectIdentifier("modelId");

		// Invoke services
		try {
			// Iterate over the model attributes and collect the matching ones as properties
			List<Property> properties = new ArrayList<Property>();
			// A model that is not found in the configuration yields an empty JSON list rather than
			// an error.
			ConfigContent configEntity = services.getConfiguration().getEntityByModelId(sessionHandle, configId, modelId);
			if (configEntity != null) {
				Collection<Attribute> collection = (Collection<Attribute>) (Collection) services.getRepository().listMirAttributes(
						sessionHandle, configEntity.getExternalContentId());
				for (Attribute attribute : collection) {
					// Only extract attributes with system type 14
					if (attribute.getType().getSystemType() != 14) {
						continue;
					}
					// Skip an empty value
					if ((attribute.getValue() == null) || attribute.getValue().isEmpty()) {
						continue;
					}
					// Skip attributes whose name starts with "system."
					if (attribute.getType().getDisplayName().startsWith("system.")) {
						continue;
					}
					// Each property copies the display name, type ID, system type and value, and
					// the output follows the collection's iteration order.
					Property prop = new Property();
					prop.setName(attribute.getType().getDisplayName());
					prop.setAttributeType(attribute.getType().getId());
					prop.setSystemType(attribute.getType().getSystemType());
					prop.setValue(attribute.getValue());
					properties.add(prop);
				}
			}

			return JsonUtil.serializeToJson(properties);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
