/*
 * Reports which model versions a semantic mapping version connects. It lists the mapping's model
 * versions and picks the source and destination by their flags. It resolves each to a version
 * description through MMRepositoryHelper.getVersion before serializing a UIMappingInfo.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.repository.MMRepositoryHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIMappingInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns semantic mapping information
 */
public class GetSemanticMappingInfo extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
		RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession sessionInfo)
		throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// Arguments
		ObjectIdentifier semanticMappingVersionId = requestParameters.getRequiredObjectIdentifier("semanticMappingVersionId");

		try
		{
			UIMappingInfo result = new UIMappingInfo();

			// Sources and destinations
			MappingDesignModelVersion[] versions = services.getSemanticMapping().getModelVersions(session, semanticMappingVersionId, null);

			// Each setter overwrites, so with several source versions the last one listed wins.
			// Because of the else, a version flagged both ways counts only as a source, and a
			// version with neither flag is ignored. With no matching versions, the result is
			// serialized with both fields unset.
			for (MappingDesignModelVersion version : versions)
			{
				if (version.isSource())
					result.setSourceVersion(MMRepositoryHelper.getVersion(session, version.getModelVersionId()));
				else if (version.isDestination())
					result.setDestinationVersion(MMRepositoryHelper.getVersion(session, version.getModelVersionId()));
			}

			return JsonUtil.serializeToJson(result);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException e)
		{
			throw new CommandFaultException(e);
		}
	}
}
