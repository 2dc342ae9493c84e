/*
 * Returns the data profile of one column as JSON, or null when none can be given. The license
 * service is checked first; without the data sampling and profiling feature the method returns
 * null before the repository is touched. Otherwise the column is fetched as a business entity with
 * the data profiling attribute requested. That attribute's string value is handed to
 * RepositoryHelper.getColumnDataProfile, whose result is serialized.
 */
package MITI.web.mm.actions.explorer;

import MITI.license.info.FeatureCode;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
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

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Get the column data profile in JSON format.
 */
public class GetColumnDataProfile extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mmservice, SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier columnId = params.getRequiredObjectIdentifier ("columnId");
        try
        {
        	// If data sampling and data profiling is unlicensed, return null
        	if (!mmservice.getLicense().isLicensedFeature (sessionHandle, FeatureCode.DATA_SAMPLING_AND_DATA_PROFILING.getId ()))
        		return null;
        	// Only the DATA_PROFILING attribute is requested, since it is the only value read from
        	// the entity below.
        	Entity column = mmservice.getRepository ().getBusinessEntity (sessionHandle, columnId, new AttributeType[] { AttributeSystemType.DATA_PROFILING });
        	// An id that resolves to no entity also yields null, so callers cannot tell an unknown
        	// column from a missing license by the result alone.
        	if(column==null) return null;
        	return JsonUtil.serializeToJson (RepositoryHelper.getColumnDataProfile (sessionHandle, column.getStringValue (AttributeSystemType.DATA_PROFILING)));
        }
        catch (ServiceException | AuthenticationException | AuthorizationException | ParserConfigurationException | SAXException | IOException e)
        {
            // Service, authentication and authorization failures, together with XML parser, SAX
            // and I/O exceptions, all become CommandFaultException.
            throw new CommandFaultException(e);
        }
  	}
}
