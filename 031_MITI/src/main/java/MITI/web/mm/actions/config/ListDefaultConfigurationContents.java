/*
 * Lists, as sorted JSON, the configurations a user should see by default, based on the default
 * configuration of each of the user's groups. If the user has no group, or any group lacks a
 * default, every entity of the listed type under the repository root is returned; otherwise only
 * the groups' defaults are fetched. Each result is wrapped in a UIContent and can be given its
 * path and default version. It is dropped when publishedOnly is set and it has no default version.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.authorization.Authorization;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Retrieves the default configurations of the user's groups.
 */
public class ListDefaultConfigurationContents extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(
		HttpServletRequest request,
		HttpServletResponse response,
		RequestParameters params,
		MMServices services,
		SessionHandle sessionHandle,
		MMSession session
		) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		final Repository repository = services.getRepository();
		final AuthenticationInternal authentication = (AuthenticationInternal) (Object) services.getAuthentication();
		final Authorization authorization = services.getAuthorization();
		
		// All four flags default to true when absent, so a bare request returns paths,
		// descriptions and default versions for published entries only.
		final boolean includePath = params.getBoolean( "includePath", true );
		final boolean includeDescription = params.getBoolean( "includeDescription", true );
		final boolean includeDefaultVersion = params.getBoolean( "includeDefaultVersion", true );
		final boolean publishedOnly = params.getBoolean( "publishedOnly", true );
		
		try {
			// get description (memo) in the list operation to avoid further
			// service calls to retrieve them. 
			final AttributeType memoAttr = new AttributeType( 65 );
			
			// get default configuration(s)
			final UserGroup[] userGroups = authorization.listUserGroupsByUser(
				sessionHandle, authentication.getUserId( sessionHandle ) );
			
			// collect the default configurations in a sorted set
			Set<ObjectIdentifier> defaultConfigurations = new TreeSet<>();
			// Counts the groups with no default. A single such group is enough to switch to
			// listing every entity, and the defaults of the other groups then no longer narrow the
			// result.
			int userGroupsWithoutDefaultConfiguration = 0;
			
			// check for default configuration
			for( UserGroup group : userGroups ) {
				final ObjectIdentifier defaultConfiguration	= group.getDefaultConfiguration();
				if(defaultConfiguration != null) {
					// The TreeSet drops a default configuration shared by several groups, so it is
					// fetched only once.
					defaultConfigurations.add( defaultConfiguration);
				} else {
					++userGroupsWithoutDefaultConfiguration;
				}
			}
			// Example: if groups A and B both default to configuration X, the set is {X} and only
			// X is fetched. If a third group C has no default, the full listing is used instead.
			Entity[] dbModels;
			
			// no user groups at all, or at least one user group without default configuration
			if(userGroups.length == 0 || userGroupsWithoutDefaultConfiguration > 0) {
				// list all entities of this type below the repository root
				dbModels = repository.listMirEntities(
					sessionHandle, Repository.ROOT, new int[]{ 168 },
					(includeDescription ?
					new AttributeType[]{memoAttr} : null) );
			} else {
				// get only required default configuration(s)
				dbModels = repository.getMirEntities( sessionHandle, 
					defaultConfigurations.toArray( new ObjectIdentifier[defaultConfigurations.size()] ),
					(includeDescription ? new AttributeType[]{memoAttr} : null) );
			}			
			
			// Put all into wrapper class
			List<UIContent> uiModels = new ArrayList<>();
			UIContent uiContent;
			for(Entity dbModel : dbModels ) {
				uiContent = new UIContent( dbModel );
				uiContent.setDescription( dbModel.getStringValue( memoAttr ) );
				// read hierarchy path
				if( includePath ) {
					uiContent.setPath( RepositoryHelper.getRepositoryObjectPath( sessionHandle, dbModel.getId() ) );
				}
				
				// check for default version
				if( includeDefaultVersion || publishedOnly ) {
					// The default version is looked up when either flag is set, because the
					// publishedOnly filter below needs it even when includeDefaultVersion is
					// false.
					uiContent.setDefaultVersionId( services.getRepository().getDefaultVersion(
						sessionHandle, dbModel.getId() ) );
				}
				
				// With publishedOnly, entities lacking a default version are skipped after their
				// path has already been read.
				if( publishedOnly && uiContent.getDefaultVersionId() == null ) {
					continue;
				}
				
				uiModels.add( uiContent );
			}
			
			// Sorting uses UIContent's own ordering and runs after filtering, so only the kept
			// entries are ordered.
			Collections.sort( uiModels );
			
			final String json = JsonUtil.serializeToJson( uiModels );
			return( json );
		} catch(AuthorizationException | AuthenticationException | ServiceException e) {
			throw new CommandFaultException( e );
		}
	}
}
