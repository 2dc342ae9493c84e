/*
 * Reports the caller's permissions on one repository object as a JSON object with five booleans.
 * View, update and manage rights come from the authorization service for the object itself. The
 * two read-only flags come from the repository version that contains the object, which is looked
 * up first.
 */
package MITI.web.mm.actions.old.admin;

import MITI.server.services.authorization.Authorization;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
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

public class GetPermission extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle s,MMSession mmsession) throws CommandFaultException, RequestParameterException, CommandAlertException {
		boolean canView, canUpdate, canAdmin, modelReadOnly, versionReadOnly;

		ObjectIdentifier objectId = params.getRequiredObjectIdentifier("objectId");

		Repository repository = services.getRepository();
		Authorization authorization = services.getAuthorization();

		try {
			// The version id must be resolved before the two repository checks, because they take
			// the version rather than the object.
			ObjectIdentifier versionId = repository.getRepoObjectId(s, objectId);

			canView = authorization.canViewObject(s, objectId);
			canUpdate = authorization.canUpdateObject(s, objectId);
			canAdmin = authorization.canManageObject(s, objectId);
			// isEditableVersion is inverted, so an editable version yields modelReadOnly = false.
			modelReadOnly = !repository.isEditableVersion(s, versionId);
			versionReadOnly = repository.isVersionReadOnly(s, versionId);

			JSONStringer getPermissions = new JSONStringer();
			getPermissions.object();
			getPermissions.key("canView").value(canView);
			getPermissions.key("canUpdate").value(canUpdate);
			getPermissions.key("canAdmin").value(canAdmin);
			// The keys differ from the variable names: isImmutable carries modelReadOnly and
			// isArchived carries versionReadOnly.
			getPermissions.key("isImmutable").value(modelReadOnly);
			getPermissions.key("isArchived").value(versionReadOnly);
			getPermissions.endObject();
			// Yields, for example,
			// {"canView":true,"canUpdate":false,"canAdmin":false,"isImmutable":false,"isArchived":false}.
			return getPermissions.toString();
		} catch (AuthenticationException | JSONException | AuthorizationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}

}
