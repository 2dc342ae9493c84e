package MITI.web.mimb.actions.diagram;

import MITI.sdk.MIRDesignLevelType;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.facades.DiagramDetails;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Action handler to get the list of diagrams.
 * This action expects an object Id, or a designLevel parameter as input.
 * If the designLevel parameter is provided it returns the diagram design level of the session.
 * Otherwise it returns the diagrams that are attached to the input object, followed by the design level.
 * 
 * The request parameters for this method are as follows:
 * <ul>
 * <li>objId: The object Id of the parent object of the diagrams</li>
 * <li>designLevel: when present, only the session's diagram design level is returned.</li>
 * </ul>
 */
public class GetDiagrams extends AbstractJsonAction
{
    /**
     * The designLevel parameter takes precedence over objId. If neither is present, the method
     * returns null instead of a JSON string.
     */
    @Override
    public String runJsonCommand(
        final HttpServletRequest req,
        final HttpServletResponse resp,
        final RequestParameters reqParams,
        final MIMBApplication app,
        final MIMBSession sesn)
        throws CommandFaultException, RequestParameterException
    {
        // Only the presence of designLevel matters here; its value is never read.
        final String designLevel  = reqParams.getString("designLevel");

        // CHECK OBJECT ID
        final String objId = reqParams.getString("objId");

        // When both parameters are sent, objId is ignored.
        if (designLevel != null)
        {
            final JSONStringer json = new JSONStringer();

            try
            {
                json.object();

                // This writes the value exactly as the session returns it. The objId branch
                // converts it with MIRDesignLevelType.toString first.
                json.key("designLevel").value(sesn.getDiagramDesignLevel());
                
                json.endObject();
            }
            catch (final JSONException ex)
            {
                // The JSON builder's checked exception reaches the caller wrapped as a command
                // fault.
                throw new CommandFaultException(ex);
            }
            return json.toString();
        }
        else if  (objId != null)
        {
            // Find all the information for the parent object of the diagrams
            final RepositoryViewFacade facade = new RepositoryViewFacade(null,
                                                                         sesn.getRepositoryView("browse"), 
                                                                         sesn.getSearch(null),
                                                                         sesn.getLineage(null));
            // The returned array always ends with the design-level object. Two diagrams give
            // [d1,d2,{"designLevel":...}]. A null or empty diagram list gives just
            // [{"designLevel":...}], because the comma checks only fire once the buffer holds more
            // than the opening "[".
            try
            {
                // GET LIST OF DIAGRAM FOR THE GIVEN OBJ ID
                final List<DiagramDetails> diagrams = facade.listDiagrams(objId);
    
                // LIST OF DIAGRAM TO RETURN TO THE UI
                final StringBuilder ret = new StringBuilder(1024);
    
                // MAKE SURE TO ADD A "[" TO MAKE IT AN ARRAY
                ret.append("[");
    
                // CONVERT THE LIST OF DIAGRAMS INTO JSON LIST TO RETURN
                for(int i=0; diagrams != null && i < diagrams.size(); i++)
                {
                    // MAKE SURE TO ADD COMMA BETWEEN THE ENTRIES
                    if(ret.length() > 1) ret.append(',');
    
                    // CREATE JSON
                    final JSONObject log = new JSONObject();
    
                    // GET THE DIAGRAM DETAILS
                    final DiagramDetails diagramDetails = diagrams.get(i);
    
                    // STRING TOGETHER THE JSON
                    log.put("name"     , diagramDetails.getDiagramName())
                       .put("diagramId", diagramDetails.getDiagramId())
                       .put("isDefault", diagramDetails.isDefault());
    
                    // ADD THE GENERATED JSON
                    ret.append(log.toString());
                }
                // MAKE SURE TO ADD COMMA BETWEEN THE ENTRIES
                if(ret.length() > 1) ret.append(',');
    
                // CREATE JSON
                final JSONObject design = new JSONObject();
    
                // GENERATE THE JSONSTRING FOR DESIGN LEVEL, DESIGN LEVEL TYPE IS PART OF THE SESSION.
                design.put("designLevel", MIRDesignLevelType.toString(sesn.getDiagramDesignLevel()));
    
                // ADD THE DESIGN LEVEL TO THE DIAGRAMS
                ret.append(design.toString());
    
                // The array is built by hand, so this closing bracket must stay after the
                // design-level entry.
                ret.append("]");
    
                return ret.toString();
            }
            catch (ListObjectException | AuthException | JSONException ex)
            {
                // Listing, authorization and JSON failures all reach the caller as one command
                // fault type.
                throw new CommandFaultException(ex);
            }
        }
        // Reached only when neither designLevel nor objId was sent.
        return null;
    }
}
