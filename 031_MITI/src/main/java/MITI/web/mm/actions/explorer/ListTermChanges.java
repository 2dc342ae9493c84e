/*
 * Collects changes to glossary terms across one or more glossary models and returns them as JSON
 * UITermChange records. For each model, the glossary service supplies a stewardship report
 * requested with an identifier built from the session user's id. Every audit event in every record
 * becomes one change entry carrying the term's name, id and repository path, the acting user and
 * the event. Attribute-setting events also get a data type, taken from the profile for built-in
 * attributes or from the custom attribute definition. An optional time lapse sets a cutoff time
 * for the report.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.audit.AuditEvent;
import MITI.server.services.audit.AuditEventType;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.glossary.StewardshipReportRecord;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIAuditEvent;
import MITI.web.mm.models.entity.UIGrantee;
import MITI.web.mm.models.entity.UITermChange;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Command to retrieve the changes made to glossary terms
 */
public class ListTermChanges extends AbstractJsonAuthenticatedAction {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices services, SessionHandle sessionId, MMSession mmSession)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		try {
			//Get request parameters
			final ObjectIdentifier[] glossaryModelIds = params.getRequiredObjectIdentifierArray("glossaryModelIds");
			// Seconds back from now; the default 0 means no cutoff is computed.
			final Long timeLapse = params.getLong("timeLapse", 0L);
			// The value is converted to milliseconds and subtracted from the current time:
			// timeLapse 3600 gives since = now - 3,600,000 ms, one hour back, while 0 leaves since
			// null.
			final Long since = timeLapse != 0 ? System.currentTimeMillis() - (timeLapse * 1000) : null;
			//Get glossary service
			final Glossary glossary = services.getGlossary();
			
			// One entry per audit event, so a term with three events in the report yields three
			// entries sharing the same name, id and path.
			final List<UITermChange> results = new ArrayList<>();
			//For each glossary model identifier
			for (ObjectIdentifier glossaryModelId : glossaryModelIds) {
				//Retrieve Stewardship report
				final StewardshipReportRecord[] stewardshipReportRecords = glossary.getStewardshipReport(sessionId, glossaryModelId, new ObjectIdentifier[] {new ObjectIdentifier(Repository.ROOT.getModelId(), sessionId.getUserId())}, since);
				
				//For each stewardshipReportRecord
				for (StewardshipReportRecord stewardshipReportRecord : stewardshipReportRecords) {
					//For each audit event
					for (AuditEvent auditEvent : (List<AuditEvent>) (List) stewardshipReportRecord.getEvents()) {
						//Create Term change object and initialize it with glossary entry and auditevent
						final UITermChange uiTermChange = new UITermChange();
						uiTermChange.setTermName(stewardshipReportRecord.getEntityName());
						uiTermChange.setEntityId(stewardshipReportRecord.getEntityId());
						// The path is looked up once per event, so it is repeated for every event
						// of the same record.
						uiTermChange.setPath(RepositoryHelper.getRepositoryObjectPath(sessionId, stewardshipReportRecord.getEntityId()));
						
						//Get grantee
						final Grantee grantee = services.getAuthorization().getGrantee(sessionId, auditEvent.getUser().getId());
						// The grantee is resolved from each event's user id, and when none is
						// found the change carries a null user.
						uiTermChange.setUser(grantee != null ? new UIGrantee(grantee) : null);
						
						final UIAuditEvent uiAuditEvent = new UIAuditEvent(auditEvent);
						//If it is a property set/update event
						if (auditEvent.getType() == AuditEventType.SET_ATTRIBUTE) {
							// For SET_ATTRIBUTE the event's subtype is handed to ProfileHelper to
							// get the data type; event types other than the two handled here get
							// no data type.
							uiAuditEvent.setDataType(ProfileHelper.getPropertyDataType(auditEvent.getSubType(), 0));
						} else if (auditEvent.getType() == AuditEventType.SET_CUSTOM_ATTRIBUTE) {
							// For SET_CUSTOM_ATTRIBUTE the subtype is used to fetch the custom
							// attribute, and when none is returned the data type stays unset.
							final CustomAttribute customAttribute = services.getRepository().getCustomAttribute(sessionId, auditEvent.getSubType());
							if (customAttribute != null) {
								uiAuditEvent.setDataType(ProfileHelper.getPropertyDataType(customAttribute));
							}
						}
						uiTermChange.setEvent(uiAuditEvent);
						//Add the term change object to the result list
						results.add(uiTermChange);
					}
				}
			}
			
			//Return as json
			return JsonUtil.serializeToJson(results);
		} catch (AuthorizationException | AuthenticationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
