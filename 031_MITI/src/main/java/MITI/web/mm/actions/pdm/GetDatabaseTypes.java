/*
 * Lists the database types known to the physical data model service and wraps each one as a UI
 * type. It then sorts them by display name and returns the list as JSON.
 */
package MITI.web.mm.actions.pdm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.documenter.pdm.Database;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIDatabaseType;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetDatabaseTypes extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request,
            HttpServletResponse response, RequestParameters requestParams,
            MMServices services, SessionHandle sessionHandle,
            MMSession session) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    {
        // The list starts empty, so when the service reports no databases an empty list is
        // serialized rather than null.
        List<UIDatabaseType> uiDbList = new ArrayList<UIDatabaseType>();
        try {
			Collection<Database> databaseTypes = services.getPhysicalDataModel().getDatabases(sessionHandle);
	        for (Database type : databaseTypes) {
	        	uiDbList.add(new UIDatabaseType(type));
	        }
	        
	        // Sorting uses a Collator for the default locale, fetched again for each comparison,
	        // so names compare by language rules rather than by character codes. For example,
	        // "db2" sorts before "Oracle", whereas String.compareTo would put "Oracle" first
	        // because 'O' (79) precedes 'd' (100).
	        Collections.sort(uiDbList, new Comparator<UIDatabaseType>() {
	            @Override
	            public int compare(UIDatabaseType one, UIDatabaseType two) {
	                return Collator.getInstance().compare(one.getDisplayName(), two.getDisplayName());
	            }
	        });

			
	        return JsonUtil.serializeToJson(uiDbList);

		} catch (AuthorizationException | AuthenticationException | ServiceException 
				| LicenseException e) {
			// Any listed service failure while fetching the databases becomes a command fault.
			throw new CommandFaultException(e);
		}
    }

}
