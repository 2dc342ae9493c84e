/*
 * Answers an authenticated JSON request for the distinct values of one attribute and how often
 * each occurs. It reads the configuration id, an optional where clause and the attribute name from
 * the request. It then asks that configuration's search service for value counts and turns each
 * pair into a DataProfileValue. The list is sorted so the largest counts come first and is
 * returned as a JSON array.
 */
package MITI.web.mm.actions.navigator;

import MITI.server.services.businessview.DataProfileValue;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.Search;
import MITI.server.services.search.ValueCountPair;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*****************************************************************************
 * Returns a list of the most common profile values for a given attribute.
 *****************************************************************************/
public class ProfileAttribute extends AbstractJsonAuthenticatedAction
{
	/*************************************************************************
	 * Runs the command to retrieve profile data and return as a JSON array
	 *************************************************************************/
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
		MMServices webServices, SessionHandle sessionId, MMSession session)
		throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		try
		{
			ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
			String where = parameters.getString("where");
			String attr = parameters.getRequiredString("attributeName");
			// When profilingCount is absent, 100000 is used; it is passed to the search as the
			// sample size.
			int profileSampleSize = parameters.getInt("profilingCount", 100000);

			Search repository = webServices.getSearch(configId);

			// Prefixing the attribute with "DISTINCT " asks the search for one entry per value
			// with its count. Any order from "Relevance" is replaced by the count sort below.
			List<ValueCountPair> results = repository.getAttributeDistinctValueCounts(sessionId, configId, "DISTINCT " + attr, where, "Relevance", profileSampleSize, -1, true);
			List<DataProfileValue> profiledValues = new ArrayList<DataProfileValue>();

			for (ValueCountPair p : results)
				profiledValues.add(new DataProfileValue(p.value, p.count));

			// Most frequent values first
			Collections.sort(profiledValues, new Comparator<DataProfileValue>()
			{
				@Override
				public int compare(DataProfileValue o1, DataProfileValue o2)
				{
					// Putting o2 first gives descending order, so counts 3, 9, 5 come out as 9, 5,
					// 3. Long.compare avoids the overflow that casting a long difference to int
					// could cause.
					return Long.compare(o2.getCount(), o1.getCount());
				}
			});

			return JsonUtil.serializeToJson(profiledValues);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException e)
		{
			// Service, authentication and authorization failures are all reported to the caller as
			// a command fault.
			throw new CommandFaultException(e);
		}
	}
}
