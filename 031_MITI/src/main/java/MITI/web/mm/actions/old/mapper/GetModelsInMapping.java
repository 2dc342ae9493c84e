/*
 * Lists the model versions used by a mapping, split into source and target entries, and returns
 * them with the mapping's description as JSON. For each version with an id, the repository facade
 * finds its parent model, reads its display types and builds a UIContentVersionObject that also
 * carries the connection name and id. Source glossary content also gets its workflow flag. The
 * description is attribute 65 of the mapping, escaped by escapeJsonString before it is written.
 */
package MITI.web.mm.actions.old.mapper;

import MITI.sdk.MIRAttributeType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIDisplayObject;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;
import MITI.web.mm.models.UIContentVersionObject;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetModelsInMapping extends AbstractJsonAuthenticatedAction {
	
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse res,
			RequestParameters params, MMServices services, SessionHandle sHandle,
			MMSession mmSession) throws CommandFaultException, RequestParameterException,
			CommandAlertException {
		
		ObjectIdentifier mappingId = params.getObjectIdentifier("mappingId");
		ArrayList<UIContentVersionObject> sources = new ArrayList<UIContentVersionObject>();
		ArrayList<UIContentVersionObject> targets = new ArrayList<UIContentVersionObject>();
		
		try {
			MappingDesignModelVersion[] mmv = services.getSemanticMapping().getModelVersions(sHandle, mappingId, null);
			RepositoryFacade repositoryFacade = new RepositoryFacade(services);
			
			for(MappingDesignModelVersion m : mmv) {
				// Versions without an id, or without a parent model, are skipped.
				if(m.getModelVersionId() != null) {
					Entity model = repositoryFacade.getParent(m.getModelVersionId());
					
					if(model != null) {
						UIDisplayObject p = repositoryFacade.getObject(ObjectIdentifierHelper.serializeObjectIdentifier(model.getId()));
						repositoryFacade.getLatest(model.getId());
						UIContentVersionObject pm = new UIContentVersionObject(ObjectIdentifierHelper.serializeObjectIdentifier(m.getModelVersionId()),
								"",
								Helper.getMitiType(31),
								ObjectIdentifierHelper.serializeObjectIdentifier(model.getId()), model.getName(), p.cType,p.nativeType);
						pm.connection = m.getConnectionEntity().getName();
						pm.connectionId =ObjectIdentifierHelper.serializeObjectIdentifier(m.getConnectionEntity().getId());
						if(m.isSource()){
							// Only source entries whose cType is "Glossary Content" read the
							// workflow flag, from the glossary settings for pm.cId.
							if(pm.cType.equals("Glossary Content")){
								pm.workflowEnabled=services.getGlossary().getWorkflowSettings(services.getSessionId(), ObjectIdentifierHelper.getObjectIdentifier(pm.cId))
										.isWorkflowEnabled();
							}
								
							sources.add(pm);
						}
							
						else
							targets.add(pm);
					}
				}
			}
		} 
		catch (WebServiceException | ListObjectException | AuthenticationException | AuthorizationException | ServiceException | AuthException e) {
			throw new CommandFaultException(e);
		}
		
		// Runs after the model lists are built, so a failure above stops the request before the
		// description is read.
		RepositoryFacade repositoryFacade = new RepositoryFacade(services);
		String delMapDescription;
		
		try {
			delMapDescription =
				repositoryFacade.getAttribute(ObjectIdentifierHelper.serializeObjectIdentifier(mappingId), MIRAttributeType.toString((short) 65));
		}
		catch (WebServiceException e) {
			throw new CommandFaultException(e);
		}
		catch (AuthException e) {
			return AppHelper.createJsonizedError(e);
		}
		
		StringBuilder buffer = new StringBuilder();
		buffer.append("{");
		buffer.append("\"sourceModels\":");
		buffer.append(AppHelper.createJson(sources, UIContentVersionObject.keys));
		buffer.append(",");
		buffer.append("\"targetModels\":");
		buffer.append(AppHelper.createJson(targets, UIContentVersionObject.keys));
		
		// The description key is left out entirely when the attribute is null.
		if (delMapDescription != null) {
			buffer.append(",");
			buffer.append("\"description\":\"").append(escapeJsonString(delMapDescription)).append("\"");
		}
		
		buffer.append("}");
		
		return buffer.toString();
	}
	
	private static String escapeJsonString(String value) {
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '"': sb.append("\\\""); break;
				case '\\': sb.append("\\\\"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				case '\b': sb.append("\\b"); break;
				case '\f': sb.append("\\f"); break;
				default:
					// Escaping the angle brackets and ampersand keeps the text from being read as
					// markup if the JSON lands in an HTML page.
					if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029) {
						sb.append(String.format("\\u%04x", (int) c));
					} else {
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}
}
