/*
 * Builds the attribute list shown for one displayed object and returns it as JSON. Attributes are
 * listed through the repository-view facade. A steward attribute is added for objects in the root
 * model, and a path attribute is added when model ids were sent. Finally, every attribute is
 * marked non-editable if the caller cannot manage the object.
 */
package MITI.web.mm.actions.old.attributes;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.repository.Repository;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.UIAttribute;
import MITI.web.common.models.UIDisplayObject;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.GlossaryFacade;
import MITI.web.mm.facades.MMRepositoryViewFacade;
import MITI.web.mm.facades.RepositoryFacade;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetAttributes extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle s,MMSession mmsession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		String objId = params.getString("objId");
		String[] modelIds;

		// A missing id, or one starting with "newId", returns an empty JSON array before any
		// facade or service is created.
		if (objId == null || objId.startsWith("newId")) return "[]";


		DisplayObjectIdentifier displayObjId = params.getDisplayObjectIdentifier("objId");
		modelIds = params.getStringArray("modelId");


		RepositoryViewFacade helper = new MMRepositoryViewFacade(services, displayObjId);
		RepositoryFacade repFacade = new RepositoryFacade(services);
		GlossaryFacade glossaryFacade = new GlossaryFacade(services);

		try {
			List<UIAttribute> attrs = helper.listAttributes(displayObjId);
			
			// Steward if the root entity has business steward
			if (attrs != null && displayObjId.getModelId() == Repository.ROOT.getModelId()) {
				UIAttribute a = repFacade.getStewardAttribute(objId, true);
				if (a != null) {
					attrs.add(a);
				}
			}
			
			// attribute for real path
			if (attrs != null && modelIds != null) {
				String realPath = null;
				
				UIDisplayObject obj = repFacade.getObject(objId);
				// Glossary terms and categories take their path from the glossary facade. All
				// other objects take a path within the first model id sent.
				if (obj != null && ("Term".equals(obj.mitiType) || "Category".equals(obj.mitiType))) {
					realPath = glossaryFacade.getGlossaryObjectPath(objId, false);
				} else {
					String modelId = modelIds[0];
					realPath = repFacade.getObjectRealPath(objId, modelId);
				}

				// A null path is dropped, and so is any path that contains "-1" anywhere.
				if (realPath != null && !realPath.contains("-1")) {
					UIAttribute modelAttr = new UIAttribute(Helper.getPathAttrName(modelIds));
					// Single quotes are backslash-escaped, so a'b becomes a\'b.
					modelAttr.prop_value = realPath.replace("'", "\\'");
					attrs.add(modelAttr);
				}
			}

			// Without manage rights, every attribute becomes read-only, including the added
			// steward and path attributes.
			if (attrs != null && !services.getAuthorization().canManageObject(s, displayObjId)) {
				for (Iterator<UIAttribute> i = attrs.iterator(); i.hasNext();) {
					UIAttribute uiAttr = i.next();
					uiAttr.prop_editable = false;
				}
			}

			// If listAttributes returned null, every addition above was skipped and that null is
			// serialized.
			return AppHelper.createJson(attrs, UIAttribute.keys);
		} catch (Exception e) {
			// Every exception, including runtime ones, is rethrown as a command fault.
			throw new CommandFaultException(e);
		}
	}

}
