/*
 * Builds one JSON list of workflow to-do items across several glossaries. For each glossary id,
 * the glossary service returns a workflow report limited to the current user under the repository
 * root, optionally restricted to a recent time window. Each report record becomes a UIWorkflowTodo
 * carrying the term, its status and state, its context entities with stable ids, the last
 * modifying user and the ids of the available workflow actions. Items from all glossaries are
 * merged, sorted by term status and serialized; service exceptions are rethrown as
 * CommandFaultException.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.authorization.Authorization;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.businessview.BusinessView;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.glossary.WorkflowReportRecord;
import MITI.server.services.glossary.workflow.WorkflowAction;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIEntity;
import MITI.web.mm.models.entity.UIGrantee;
import MITI.web.mm.models.entity.UIStableEntity;
import MITI.web.mm.models.entity.UIWorkflowTodo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListWorkflowTodos extends AbstractJsonAuthenticatedAction {

	/**
	 * Tasks needed for each term
	 * 
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parms,
			MMServices mmServices, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException {

		try {

			// Read with the optional getter rather than getRequiredObjectIdentifier; it is used
			// only to look up each term's context entities.
			ObjectIdentifier configId = parms.getObjectIdentifier("configId");
			ObjectIdentifier glossaryModelIds[] = parms
					.getObjectIdentifierArray("glossaryModelIds");
			// The window is given in seconds and defaults to 0, which means no time limit. For
			// example, timeLapse 3600 gives a cutoff of now minus 3,600,000 ms.
			long timeLapse = parms.getLong("timeLapse", 0L);
			
			Glossary glossary = mmServices.getGlossary();
			BusinessView businessView = mmServices.getBusinessView();
			Authorization authorization = mmServices.getAuthorization();

			WorkflowReportRecord[] records;
			List<UIWorkflowTodo> results = new ArrayList<UIWorkflowTodo>();

			// Generate a single report over all glossaries
			for (ObjectIdentifier g : glossaryModelIds) {
				// The third argument is a one-element array pairing the repository root model id
				// with the current user's id. The fourth argument is the cutoff time in
				// milliseconds, or null when timeLapse is 0.
				records = glossary.getWorkflowReport(
						handle, g,
						new ObjectIdentifier[] { new ObjectIdentifier(
								Repository.ROOT.getModelId(), handle
										.getUserId()) },
						timeLapse != 0L ? Long.valueOf(System.currentTimeMillis() - timeLapse
								* 1000L) : null);

				for (WorkflowReportRecord wfr : records) {

					UIWorkflowTodo uiWFTodo = new UIWorkflowTodo();
					uiWFTodo.setTerm(new UIEntity(wfr.getTerm()));
					uiWFTodo.setTermStatus(wfr.getStatus());
					uiWFTodo.setTermState(wfr.getState());

					// Get Entity context for the term
					List<Entity> contextEntities = businessView
							.getContextEntities(handle, configId,
									wfr.getTerm().getId(), false, true);
	
					// All context entity ids are resolved in a single repository call. The loop
					// below then reads each entity's content identifier from this map to derive
					// its stable id.
					Map<ObjectIdentifier, ContentIdentifier> contentIdentifierMap = mmServices
							.getRepository().getObjectsHash(handle,
									RepositoryHelper.getEntityIds(contextEntities));
	
					UIStableEntity[] uiContextEntities = new UIStableEntity[contextEntities
							.size()];
					// The index-based loop keeps each UI entity at the same position as its source
					// entity, so the context path order is preserved.
					for (int i = 0; i < contextEntities.size(); i++) {
						uiContextEntities[i] = new UIStableEntity(
								contextEntities.get(i));
						uiContextEntities[i].setStableId(RepositoryHelper
								.getStableId(contentIdentifierMap
										.get(contextEntities.get(i).getId())));
					}
					uiWFTodo.setContextEntities(uiContextEntities);

					uiWFTodo.setLastModifiedTime(wfr.getAuditEventTime());
					// When no grantee is found for the audit user id, the last-modified user is
					// left unset instead of failing the whole list.
					Grantee uiAuditUser = authorization.getGrantee(handle,
							wfr.getAuditUserId());
					if (uiAuditUser != null) {
						uiWFTodo.setLastModifiedUser(new UIGrantee(uiAuditUser));
					}
					
					WorkflowAction[] actions = wfr.getActions();
					// Action ids are copied in the order the record returns its actions.
					String aIds []= new String[actions.length]; 
					
					for (int i = 0; i < actions.length; i++) {
						aIds[i] = actions[i].getId();
					}
					
					uiWFTodo.setWorkflowActions(aIds);

					results.add(uiWFTodo);
				}
			}
			// Collections.sort is stable, so items with equal status keep their original order: by
			// glossary in request order, then by report order. Collator.getInstance() uses the
			// default locale and is fetched on each comparison.
			Collections.sort(results, new Comparator<UIWorkflowTodo>() {
				@Override
				public int compare(UIWorkflowTodo o1, UIWorkflowTodo o2) {
					return Collator.getInstance().compare(o1.getTermStatus(), o2.getTermStatus());
				}
			});
			return JsonUtil.serializeToJson(results);
		} catch (AuthorizationException | AuthenticationException
				| ServiceException | LicenseException e) {
			throw new CommandFaultException(e);
		}
	}
}
