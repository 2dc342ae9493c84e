/*
 * Copies a model version and returns the new version's identifier as JSON of the form {"newId":
 * ...}. It reads the entity type of the version's parent and uses it to choose the copy service:
 * documentable, configuration, glossary, data mapping or model. When the request asks for an
 * archive copy, the new version gets a date-based name and is then made read-only. If the parent
 * is not found or no new id results, null is returned instead of JSON.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.util.DateUtil;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Copies a version of a model.
 *
 */
public class CopyVersion extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {

		// command parameters
		ObjectIdentifier versionId = parameters.getRequiredObjectIdentifier("versionId");
		// Name is optional; archiveCopy defaults to false when it is absent.
		String name = parameters.getString("name");
		boolean archiveCopy = parameters.getBoolean("archiveCopy", false);

		Repository repository = services.getRepository();
		// Remains null unless a branch below stores the id returned by its copy call.
		ObjectIdentifier newVersionId = null;

		// work
		try {

			// get the parent as MIR entity to get its entity type
			Entity mirEntity = repository.getParentMirEntity(handle, versionId, new AttributeType[0]);
			// The type check uses the version's parent, not the version itself, and a missing
			// parent ends the command with null.
			if (null == mirEntity) {
				return null;
			}
            
            // An archive copy always gets a date-based name, replacing any supplied one, and a
            // missing or empty name gets the same; for example archiveCopy=false with name=""
            // leads to DateUtil.formatSimpleDate of the current time.
            if (archiveCopy || name == null || name.isEmpty()) {
                name = DateUtil.formatSimpleDate(System.currentTimeMillis(), false);
            }

			// 350: documentable, 168: configuration, 199: glossary, 352: data mapping, 212: model
			if (350 == mirEntity.getEntityType().getId()) {
				// The copy services return the new version's id, and the trailing null argument is
				// passed to them unchanged.
				newVersionId = services.getPhysicalDataModel().copyDocumentableVersion(handle, versionId, name, null);

			} else if (168 == mirEntity.getEntityType().getId()) {
				newVersionId = services.getConfiguration().copyConfigurationVersion(handle, versionId, name, null);

			} else if (199 == mirEntity.getEntityType().getId()) {
				newVersionId = services.getGlossary().copyGlossaryVersion(handle, versionId, name, null);

			} else if (352 == mirEntity.getEntityType().getId()) {
				newVersionId = services.getDataMapping().copyVersion(handle, versionId, name);

			} else if (212 == mirEntity.getEntityType().getId()) {
				((RepositoryInternal)services.getRepository()).copyVersion(handle, versionId, name, null);

			}

			// A null id here means no branch produced a new version, so no JSON is built.
			if (null == newVersionId) {
				return null;
			}

			if (archiveCopy) {
				// The read-only flag is set on the new version, newVersionId, and only after the
				// copy has returned an id.
				repository.setVersionReadOnly(handle, newVersionId, true);
			}

			// prepare json response
			JSONStringer stringer = new JSONStringer();
			// The response has the same {"newId": ...} shape as CopyContent, so the client can
			// treat both results alike.
			stringer.object();
			stringer.key("newId").value(ObjectIdentifierHelper.serializeObjectIdentifier(newVersionId));
			stringer.endObject();

			return stringer.toString();

		} catch (AuthenticationException | AuthorizationException | ServiceException | JSONException e) {
			// JSON building errors and service errors alike are wrapped as command faults.
			throw new CommandFaultException(e);
		}

	}
}
