/*
 * Builds the JSON for the root of the repository browse tree. The root definition comes from the
 * session's MIMB cache. Its identifier is serialized to a string that drives both the profile
 * choice and the display-object lookup in a RepositoryViewFacade built over the cached view. The
 * reply is an object with "rootNode", "iconName" and "modelProfile". A missing root or display
 * object gives a JSON error, and every checked exception becomes a CommandFaultException.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.MIRException;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.Profiles;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.UIDisplayObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Returns the root node of the repository browse tree together with its icon
 * name and model profile.
 *
 */
public class GetRepoRootData extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response,
			RequestParameters params,
			MMServices services,
			SessionHandle handle,
			MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

        // May be absent; Profiles.getRightProfile settles the profile actually used.
        final String requestedProfile = params.getString("profile");

        try {
        	ObjectDefinition rootId = session.getMimbCache().getRoot();

			// A null root ends the request with a JSON error before any view work is done.
			if ( rootId == null ) {
				return AppHelper.createJsonizedError( "Could not load Repository Browse file." );
			}

            // Get the RepositoryViewFacade
        	final RepositoryView repoView = session.getMimbCache().getRepositoryView();
        	// The search and lineage services come from the view itself with null arguments,
        	// whereas GetRepoData picks them per node through MMServices.
        	final RepositoryViewFacade repoViewFac = new RepositoryViewFacade( handle, repoView,
        	                                                                   repoView.getSearchService( null, null ),
        	                                                                   repoView.getLineageService( null, null ) );

            // This one string serves both the profile choice and the lookup, so both refer to the
            // same root.
            final String rootObjString = ObjectIdentifierHelper.serializeObjectIdentifier(rootId);

            // Get the right profile for this root object identifier
            final String modelProfile = Profiles.getRightProfile(requestedProfile, repoViewFac, rootObjString, false);
            // The resolved profile does not affect this lookup; it only shows up in the error
            // message and in the reply.
            final UIDisplayObject obj = repoViewFac.getDisplayObject(rootObjString);

			// The error text includes the resolved profile.
			if ( obj == null ) {
				return AppHelper.createJsonizedError( "Could not load Repository Browse file with profile '" + modelProfile + "'" );
			}

            // Build the JSON object with the root node, icon name and profile
            JSONStringer stringer = new JSONStringer();
            stringer.object();
            // createJson returns text, and JSONStringer writes a String value as a quoted string,
            // so "rootNode" holds escaped JSON that the client must parse a second time.
            stringer.key("rootNode").value(AppHelper.createJson(obj, UIDisplayObject.keys));
			// The icon name is also copied to the top level, next to the serialized node.
			stringer.key("iconName").value( obj.iconName );
            stringer.key("modelProfile").value( modelProfile );
            stringer.endObject();
            return stringer.toString();

		} catch (final JSONException e) {
			throw new CommandFaultException(e);

		} catch (final WebServiceException e) {
			throw new CommandFaultException(e);

		} catch (final AuthException e) {
			throw new CommandFaultException(e);

        } catch ( ListObjectException e) {
            throw new CommandFaultException(e);
			
		} catch ( AuthenticationException e ) {
			throw new CommandFaultException( e );

		} catch ( AuthorizationException e ) {
			throw new CommandFaultException( e );

		} catch ( ServiceException e ) {
			throw new CommandFaultException( e );

		} catch ( MIRException e ) {
			throw new CommandFaultException( e );
		}
	}
}
