/*
 * Finds business entities related to one entity through the configuration's search service and
 * returns them as a JSON list of UIBusinessEntity. The search matches on business name, physical
 * name, description and business description, capped by limit. The raw hits are turned into
 * BusinessEntity objects by the business view's decorateEntities and then wrapped one by one,
 * keeping the decorated order. Service, authentication, authorization and license failures are
 * rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.BusinessEntity;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.SearchResult;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIBusinessEntity;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Web service command related Columns
 */
public class ListRelatedColumns extends AbstractJsonAuthenticatedAction {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices services, SessionHandle sessionId, MMSession mmSession)
			throws CommandFaultException, RequestParameterException, CommandAlertException {

		final ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
		final ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");
		// Defaults to 100 and is passed unchanged to getRelatedBusinessEntities as its result cap.
		final int limit = params.getInt("limit", 100);
		
		try {
			//Perform search
			final SearchResult[] searchResults = services.getSearch(configId).getRelatedBusinessEntities(sessionId, configId, entityId,
					new AttributeType[] {AttributeSystemType.BUSINESS_NAME, AttributeSystemType.PHYSICAL_NAME,
					AttributeSystemType.DESCRIPTION, AttributeSystemType.BUSINESS_DESCRIPTION}, limit);
			//Decorate entities
			final List<BusinessEntity> businessEntities = services.getBusinessView().decorateEntities(sessionId, configId, searchResults, true);
			
			// No sorting or filtering happens here; the UI list follows exactly the order and
			// content returned by decorateEntities.
			final List<UIBusinessEntity> results = new ArrayList<>();
			for (BusinessEntity e : businessEntities) {
				results.add(new UIBusinessEntity(e));
			}
			
			return JsonUtil.serializeToJson(results);
		} catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e) {
			throw new CommandFaultException(e);
		}
	}
}
