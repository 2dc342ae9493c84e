/*
 * Returns a property list as JSON with UIAttribute keys. When both edge ids are given it returns
 * the default attributes of that link; otherwise it returns the attributes of one object plus an
 * added Path entry. Both branches use a RepositoryViewFacade built from the session's view, search
 * and lineage, all requested with null.
 */
package MITI.web.mimb.actions.analyze;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.UIAttribute;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.text.ParseException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetPropertiesList extends AbstractJsonAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MIMBApplication application, MIMBSession session)
    throws CommandFaultException, RequestParameterException {
        List list = null;
        DisplayObjectIdentifier objectId = (DisplayObjectIdentifier) params.getDisplayObjectIdentifier("objectId");

        // When the "from" and "to" have been specified it is assumed that
        // the properties of the link are requested.
        ObjectIdentifier fromId = (ObjectIdentifier) params.getObjectIdentifier("edgeFromId");
        // These parameter reads sit outside the try block, so whatever they throw is not wrapped
        // in CommandFaultException here.
        ObjectIdentifier toId = (ObjectIdentifier) params.getObjectIdentifier("edgeToId");

        try {
            RepositoryViewFacade viewFacade = new RepositoryViewFacade(null, session.getRepositoryView(null), session.getSearch(null), session.getLineage(null));
            // Both ids must be non-null for the link branch. With only edgeFromId given, for
            // example, the object branch runs and objectId is used instead.
            if (fromId != null && toId != null) {
                list = viewFacade.getLinkDefaultAttributes(fromId, toId);
                // The link branch returns here and never gets the Path entry.
                String returnString = AppHelper.createJson(list, UIAttribute.keys);
                return returnString;
            } else {
                // listAttributes may return null. Then no path is looked up and the null list is
                // passed to createJson.
                list = viewFacade.listAttributes(objectId);
                
                if (list != null) {
                    // The path is looked up by name with a null root, and no Path entry is added
                    // when the lookup finds nothing.
                    UIMIRObject mirObj = viewFacade.getPathByName(objectId, null, false);
                    if (mirObj != null) {
                        String pathString = mirObj.objectPath;

                        // Adding to the list assumes listAttributes returned a modifiable list. An
                        // immutable one would throw UnsupportedOperationException, which is not
                        // caught here.
                        UIAttribute pathAttr = new UIAttribute("Path");
                        pathAttr.prop_value = pathString;
                        pathAttr.prop_pos = 9999;
                        list.add(pathAttr);
                    }
                }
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
