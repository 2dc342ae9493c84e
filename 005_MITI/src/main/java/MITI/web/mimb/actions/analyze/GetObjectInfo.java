/*
 * Resolves each id in the objId parameter to a display object through the session's repository
 * view and returns the objects as a JSON list with UIDisplayObject keys. If no object has been
 * found by the time an id is checked, the whole answer becomes the empty list "[]". For example,
 * ids x then y with x unknown give [] at once, without looking up y.
 */
package MITI.web.mimb.actions.analyze;

import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.UIDisplayObject;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetObjectInfo extends AbstractJsonAction {

	@Override
	public String  runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MIMBApplication application, MIMBSession session) 
	throws CommandFaultException, RequestParameterException {
		String []ids = params.getStringArray("objId");
		String fallbackToMitiProfile = params.getString("fallbackToMitiProfile");

		ArrayList list = new ArrayList();
		UIDisplayObject  obj = null;

		try {
			for( String id: ids){
				// A new facade is built for each id, using the session's view, search and lineage
				// all requested with null.
				RepositoryViewFacade viewFacade = new RepositoryViewFacade(null, session.getRepositoryView(null), session.getSearch(null), session.getLineage(null));				
				UIDisplayObject actObject = viewFacade.getObject(id);
				if(actObject!=null){
					obj = actObject;
				}
				if(obj==null){
					if (fallbackToMitiProfile != null) { // retry the lookup when a fallback is requested
						obj = viewFacade.getObject(id);
					}
				}
				if(obj != null){
					list.add(obj);
				}else{
					return "[]";
				}
			}
		} catch (ListObjectException e) {
			throw new CommandFaultException(e);
		} catch (WebServiceException e) {
			throw new CommandFaultException(e);
		} catch (AuthException e) {
			throw new CommandFaultException(e);
		}
		String returnString = AppHelper.createJson(list, UIDisplayObject.keys);
		return returnString;
	}
}
