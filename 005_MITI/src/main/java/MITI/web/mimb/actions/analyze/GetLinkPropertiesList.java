/*
 * Returns the attributes of a lineage link as a JSON list built with UIAttribute keys. It reads
 * the two edge ids and the link's objectId from the request. It then asks a LineageFacade built
 * over the session's lineage service for that link's attributes.
 */
package MITI.web.mimb.actions.analyze;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.LineageFacade;
import MITI.web.common.models.UIAttribute;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.text.ParseException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetLinkPropertiesList extends AbstractJsonAction {
	
	@Override
	public String  runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MIMBApplication application, MIMBSession session) 
	throws CommandFaultException, RequestParameterException {

		List list = null;
		String edgeFromId = params.getRequiredString("edgeFromId");
		String edgeToId = params.getRequiredString("edgeToId");
		
		// If the edgeFromId and edgeToId are empty, then lets find the attributes that are associated with a link
		
		try {
			// The session's lineage object is cast to LineageInternal. A different type throws
			// ClassCastException, which none of the catches below handle.
			LineageFacade viewFacade = new LineageFacade(null, (LineageInternal)session.getLineage(null));
			ObjectIdentifier linkId = (ObjectIdentifier) params.getObjectIdentifier("objectId");
			
			// Link attributes are fetched only when an edge id is null. Otherwise list stays null
			// and that null is passed to createJson.
			if (edgeFromId == null || edgeToId == null) {
				list = viewFacade.getLinkAttributes(new ObjectIdentifier[]{linkId});
			}
		} catch (ParseException e) {
			throw new CommandFaultException(e);
		} catch (ListObjectException e) {
			throw new CommandFaultException(e);
		} catch (WebServiceException e) {
			throw new CommandFaultException(e);
		} catch (AuthException e) {
			throw new CommandFaultException(e);
		}
		String returnString = AppHelper.createJson(list, UIAttribute.keys);
		return returnString;

	}

}
