/*
 * Computes standardized names for a batch of entities and returns them as a JSON list. For each id
 * in entityIds, the entity's ModelInfo type picks the service. Type 106 asks the physical data
 * model service and tags the result as a NAME, and any other type asks the documenter and tags it
 * as a BUSINESS_NAME.
 */
package MITI.web.mm.actions.documenter;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIStandardizedName;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetStandardizedEntityNames extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession authSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		ObjectIdentifier[] entityIds = parameters.getRequiredObjectIdentifierArray("entityIds");
		// Results are appended in the order of entityIds, one element per id. Duplicate ids
		// therefore yield duplicate entries, and an empty array leaves an empty list to serialize.
		List<UIStandardizedName> standardizedNames = new ArrayList<UIStandardizedName>();
		try {
			// The model type is looked up for each entity, so ids in one request can take
			// different branches.
			for(ObjectIdentifier entityId:entityIds) {
				ModelInfo modelInfo = services.getRepository().getModelInfo(sessionHandle, entityId);
				if(modelInfo.getType() == 106) {
					String name = services.getPhysicalDataModel().getStandardizedName(sessionHandle, entityId);
					standardizedNames.add(new UIStandardizedName(entityId, name, UIStandardizedName.Target.NAME));
				}
				else {
					String businessName = services.getDocumenter().getStandardizedName(sessionHandle, entityId);
					standardizedNames.add(new UIStandardizedName(entityId, businessName, UIStandardizedName.Target.BUSINESS_NAME));
				}
			}
			return JsonUtil.serializeToJson(standardizedNames);
		} catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e) {
			// A failure on any single id aborts the whole batch, and no partial list is returned.
			throw new CommandFaultException(e);
		}
	}
}
