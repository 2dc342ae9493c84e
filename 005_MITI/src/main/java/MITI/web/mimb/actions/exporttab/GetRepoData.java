/*
 * Looks up the display objects for one repository node and returns them to the UI as JSON. The
 * node comes from the "node" request parameter. A RepositoryViewFacade is built over the session's
 * repository view, search and lineage, and it supplies the objects. They are then serialized with
 * the UIDisplayObject keys.
 */
package MITI.web.mimb.actions.exporttab;

import MITI.server.services.repositoryview.DisplayObjectIdentifier;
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

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Action handler to get Repository Data List.
 * The request parameters for this method are as follows:
 * <ul>
 * <li>node: the actual node information to get the repository data for. 
 */
public class GetRepoData extends AbstractJsonAction 
{
    @Override
    public String runJsonCommand(
            final HttpServletRequest httpReq, 
            final HttpServletResponse httpResp,
            final RequestParameters reqParams,
            final MIMBApplication app,
            final MIMBSession sesn)
    throws CommandFaultException, RequestParameterException
    {
    	// GET DISPLAY OBJECT ID FROM REQUEST PARAMETERS. 
        final DisplayObjectIdentifier displayObjIdentifier  = reqParams.getDisplayObjectIdentifier("node");
        
        // All three session lookups use the "repository" key, so the facade reads the repository
        // view rather than a browse view; the first constructor argument is left null.
        final RepositoryViewFacade facade = new RepositoryViewFacade(null, 
                                                                     sesn.getRepositoryView("repository"), 
                                                                     sesn.getSearch("repository"),
                                                                     sesn.getLineage("repository"));
        // The node is read before this try, so anything its parsing throws is not wrapped in
        // CommandFaultException.
        try
        {
            final List<UIDisplayObject> uiDisplayObjects= facade.getDisplayObjects(displayObjIdentifier, true, false, true);
        	
        	// UIDisplayObject.keys picks which properties of each object become fields of the
        	// JSON.
        	return AppHelper.createJson(uiDisplayObjects, UIDisplayObject.keys);
        }
        catch (AuthException excep)
        {
            // Each of the three catch blocks wraps its cause in CommandFaultException, so the
            // caller deals with a single fault type.
            throw new CommandFaultException(excep);
        }
        catch (ListObjectException excep)
        {
            throw new CommandFaultException(excep);
        }
		catch (WebServiceException excep)
		{
		    throw new CommandFaultException(excep);
		}
    }
}
