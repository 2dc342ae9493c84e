/*
 * Searches within one repository object for the query text and returns the matches as JSON of the
 * form {"results":[...]}. The action parameter picks the session's repository view and search. It
 * also switches the facade into lineage or diagram mode when it equals one of those words.
 */
package MITI.web.mimb.actions.analyze;

import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.UISearchResult;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FindInObject extends AbstractJsonAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MIMBApplication application, MIMBSession session)
    throws CommandFaultException, RequestParameterException {
        DisplayObjectIdentifier objId = params.getDisplayObjectIdentifier("objId");
        String action = params.getString("action"); // view type, e.g. lineage or diagram
        String query = params.getString("query"); // search query string

        System.out.println("query = " + query);

        List searchResult = null;
        try {
            RepositoryViewFacade viewFacade = new RepositoryViewFacade(null, session.getRepositoryView(action), session.getSearch(action), session.getLineage(null));
            // Each flag is true only on an exact, case-sensitive match, so any other action, or a
            // null one, gives false for both.
            searchResult = viewFacade.findInObject(objId, query, "lineage".equals(action), "diagram".equals(action));
        } catch (Exception e) {
            throw new CommandFaultException(e);
        }

        StringBuffer tree = new StringBuffer();
        tree.append("{");
        tree.append("\"results\":");
        // The keys declared by UISearchResult decide which fields of each result appear in the
        // JSON array.
        tree.append(AppHelper.createJson(searchResult, UISearchResult.keys));
        tree.append("}");
        return tree.toString();
    }


}
