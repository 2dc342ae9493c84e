/*
 * Returns, as JSON, the property list of one business entity within a configuration. The entity is
 * loaded with only its last-modified date attribute, and that date is rewritten as epoch
 * milliseconds. The repository's version state plus the caller's update permission then decide
 * whether the business view marks properties updateable. An optional readOnly flag finally
 * switches every property to non-editable before serialization.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.Property;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MMDebug;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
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

/**
 * This class implements a JSON API to get the property values associated with the passed in entity.
 */
public class ListEntityProperties extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle,
			MMSession session) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		// Extract input parameter(s) and get hold on the services
		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");
		boolean readOnly = params.getBoolean("readOnly", false);
		Repository repository = services.getRepository();

		// Invoke services
		try {
			// Passing only LAST_MODIFIED_DATE limits the attributes requested with the entity. A
			// null result means there is no entity and leads to an empty property list.
			Entity entity = repository.getBusinessEntity(sessionHandle, entityId, new AttributeType[]{AttributeSystemType.LAST_MODIFIED_DATE});

			// Fix last modified date
			if (entity != null) {
				Attribute lastModified = entity.getAttribute(AttributeSystemType.LAST_MODIFIED_DATE);
				// Skip if value is not set
				if (lastModified != null) {
					// Override the value with the date in milliseconds
					String javascriptDate = String.valueOf(lastModified.toDate().getTime());
					// The attribute value becomes a millisecond count string; for example, one day
					// after the epoch becomes 86400000. The serializer emits this in place of the
					// original date text.
					lastModified.setValue(javascriptDate);
				}
			}

			// Get entity properties
			List<Property> entityProperties;
			if (entity != null) {
				ObjectIdentifier versionId = repository.getVersionId(sessionHandle, entityId);
				boolean isVersionReadOnly = repository.isVersionReadOnly(sessionHandle, versionId);
				// Properties are updateable only when the caller may update the entity's version
				// and that version is not read-only.
				boolean isUpdateable = services.getAuthorization().canUpdateObject(sessionHandle, versionId) && !isVersionReadOnly;
				String stableId = RepositoryHelper.getStableId(sessionHandle, entityId);

				// The stable id, editability, read-only flag and current debug setting are handed
				// to the business view, which builds the property list.
				entityProperties = services.getBusinessView()
						.getEntityProperties(sessionHandle, configId, entity, stableId, isUpdateable,
								isVersionReadOnly, false, true, MMDebug.isDebug());
			}
			else {
				entityProperties = new ArrayList<Property>();
			}
			// Check if read only
			if (readOnly) {
				// The readOnly request flag can only remove editability, never grant it. With the
				// flag unset, the business view's editable settings pass through unchanged.
				for (Property prop : entityProperties) {
					prop.setEditable(false);
				}
			}
			// Format the properties
			return JsonUtil.serializeToJson(entityProperties);
		}
		catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
