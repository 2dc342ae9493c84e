/*
 * Lists the stores attached to a configuration as JSON connection records, each with its schemas.
 * It fetches the configuration's ConfigContent entries from the configuration service, then makes
 * one repository lookup per entry to get its display name, and builds a UIConnection whose schemas
 * and possibilities lists each receive one UIPossibility per schema package. The finished list is
 * sorted by name with a locale-aware Collator before serialization with UIConnection.keys.
 * Authentication, authorization and service failures from either service are wrapped in a
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.configmanager;

import MITI.sdk.MIRElementType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.configuration.ConnectionPackage;
import MITI.server.services.repository.contents.ContentType;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UIConnection;
import MITI.web.mm.models.UIPossibility;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Get the stores added to a configuration
 *
 */
public class GetConfigStores extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest req, HttpServletResponse res, RequestParameters params,
            final MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, 
            RequestParameterException, CommandAlertException
    {   
        ObjectIdentifier oid = params.getObjectIdentifier("configId");

        try
        {
            // The third argument is passed as null, and every entry in the returned array becomes
            // exactly one UIConnection.
            ConfigContent[] content = services.getConfiguration().getStores(sh, oid, null);
            ArrayList<UIConnection> list = new ArrayList<UIConnection>();
            
            for(ConfigContent i: content)
            {
                // The MITI type depends on whether the store has a version
                int type = i.getVersionId() == null ? -1 : 31;
                // The serialized version id goes first, and the name comes from a repository
                // lookup of the external content id, so each store costs one extra service round
                // trip.
                UIConnection uicc = new UIConnection(
                    ObjectIdentifierHelper.serializeObjectIdentifier(i.getVersionId()),
                    services.getRepository().getMirEntity(sh, i.getExternalContentId(), null).getName(),
                    Helper.getMitiType(type),
                    MIRElementType.toString((short) 72));
                
                uicc.contentType = ContentType.getContentTypeName(i.getContentType());
                
                //Add each schema both as a schema and as a possibility
                if(i.getSchemas() != null)
                {
                    // The map values are cast through a raw Collection to view them as
                    // ConnectionPackage; the cast is unchecked, so a value of another type fails
                    // only when the loop assigns it.
                    for(ConnectionPackage j: (Collection<ConnectionPackage>) (Collection) i.getSchemas().values())
                    {
                        // A package whose name is empty is labelled "_No Name_" so the UI never
                        // shows a blank entry; getName() must not return null, since its length is
                        // read directly.
                        String schemaName = j.getName().length() > 0 ? j.getName() : "_No Name_";
                        
                        uicc.schemas.add(new UIPossibility(
                            ObjectIdentifierHelper.serializeObjectIdentifier(j.getId()), 
                            schemaName, Helper.getMitiType(141)));
                        
                        // A second, separate but equal UIPossibility is built for the
                        // possibilities list, so both lists hold matching entries in the map's
                        // iteration order.
                        uicc.possibilities.add(new UIPossibility(
                            ObjectIdentifierHelper.serializeObjectIdentifier(j.getId()), 
                            schemaName, Helper.getMitiType(141)));
                    }
                }
                list.add(uicc);
            }
            
            //Sort by name
            Collections.sort(list, new Comparator<UIConnection>() {
                @Override
                public int compare(UIConnection o1, UIConnection o2) {
                    // Collator.getInstance() uses the default locale and is fetched anew for each
                    // comparison, so names are ordered by that locale's rules rather than by raw
                    // char codes as String.compareTo would order them.
                    return Collator.getInstance().compare(o1.objectName, o2.objectName);
                }
            });
            
            return AppHelper.createJson(list, UIConnection.keys);
        }
        catch (AuthenticationException | AuthorizationException | ServiceException e)
        {
            // Because the sort and serialization sit inside the try, a failed lookup for any
            // single store aborts the whole listing.
            throw new CommandFaultException(e);
        }
    }
}
