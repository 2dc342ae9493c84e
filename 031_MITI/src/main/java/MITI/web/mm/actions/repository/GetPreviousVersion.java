/*
 * Finds the version that sits next to a given version in its parent entity's content version list
 * and returns it as JSON, or null when there is none. It first resolves the version's parent
 * entity, then lists that entity's content versions. It walks the list from the last entry toward
 * the first, remembering the most recently seen eligible version until the requested one is
 * reached. Published and development versions are not eligible unless the parent is entity type
 * 168.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.businessview.VersionType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIVersion;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Gets the most recent previous version that immediately precedes assuming access rights. <br>
 * Multiple versions are considered as one entry based on the type of entity to which the versions belong.
 * 
 * 
 */
public class GetPreviousVersion extends AbstractJsonAuthenticatedAction {

	public GetPreviousVersion() {
	}

	@Override
	public String runJsonCommand(HttpServletRequest httpRequest, HttpServletResponse httpResponse, RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {

		ObjectIdentifier versionId = parameters.getRequiredObjectIdentifier("versionId");

		try {
			// first, get the parent entity information for this version so we can determine its version list
			Entity entity = services.getRepository().getParentMirEntity(sessionHandle, versionId, new AttributeType[0]);

			boolean deduplicateVersions = true;
			// configurations (entity type 168) keep every version
			if (entity.getEntityType().getId() == 168 )
				deduplicateVersions = false;
			
			int targetEntityType = entity.getEntityType().getId();
			UIVersion previousVersion = null;
			List<UIVersion> versions = MMRepositoryHelper.listContentVersions(sessionHandle, entity.getId());
			// Because the loop runs backward, previousVersion holds, at the moment of the match,
			// the eligible version with the smallest index above the requested one. Example: list
			// [A, B, C, D], request B, C published, D neither: D is stored, C is skipped, and B
			// returns D.
			for (int ii = versions.size() - 1; ii >= 0; ii--) {
				UIVersion version = versions.get(ii);

				// If the requested version is the last entry, nothing has been stored yet and null
				// is serialized.
				if (version.getVersionId().equals(versionId)) {
					return JsonUtil.serializeToJson(previousVersion);
				}

				if (!deduplicateVersions ||  (version.getVersionType() != VersionType.PUBLISHED && version.getVersionType() != VersionType.DEVELOPMENT)) {
					previousVersion = version;
				}
			}

			// Reached only when the requested version id is not in the parent's version list.
			return JsonUtil.serializeToJson(null);

		} catch (AuthenticationException e) {
			throw new CommandFaultException(e);
		} catch (AuthorizationException e) {
			throw new CommandFaultException(e);
		} catch (ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
