/*
 * Builds the JSON list of stitching items for one model or object under a stitching, read from the
 * side chosen by the source flag. The request's objectId is first swapped for its content model
 * when it points at the repository root. Each mapping object returned by the stitching editor then
 * becomes a UIStitchingItems carrying its name, type, parent, object path, mapped connections,
 * mapping state and a child flag. Every service failure is wrapped in a CommandFaultException, so
 * the caller gets either the whole list or an error.
 */
package MITI.web.mm.actions.config;

import MITI.MIRException;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;
import MITI.server.services.repository.Repository;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UIStitchingItems;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetStitchingItems extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand( final HttpServletRequest request, final HttpServletResponse response, final RequestParameters params,
                                     final MMServices services, final SessionHandle handle, final MMSession session )
        throws CommandFaultException, RequestParameterException, CommandAlertException
	{
        ObjectIdentifier stitchingId = params.getObjectIdentifier( "stitchingId" );
        ObjectIdentifier modelId = params.getObjectIdentifier( "objectId" );
        // Absent means false. The same flag goes to both list calls below, so the child check
        // reads the same side as the main list.
        boolean source = params.getBoolean( "source", false );
		List<UIStitchingItems> items = new ArrayList<>();
		
        try {
            // Only identifiers whose model id matches the repository root are resolved to a
            // content model; any other identifier is used as given.
            if( Repository.ROOT.getModelId() == modelId.getModelId() ) {
                modelId = services.getRepository().getContentModelId( handle, modelId );
            }
			
            MappingObject[] list = services.getStitchingEditor().list( handle, modelId, stitchingId, source );
            for( MappingObject mappingObject : list ) {
                MappingEntity mappingEntity = mappingObject.getModelObject();
                UIStitchingItems uiStitchItem = new UIStitchingItems();
                uiStitchItem.setContentId( mappingEntity.getId());
                uiStitchItem.setContentName( AppHelper.processName( mappingEntity.getPhysicalNameOrName(), mappingEntity.getEntityType()));
                uiStitchItem.setContentType( mappingEntity.getEntityType().getId());
                uiStitchItem.setContentSystemType( mappingEntity.getEntityType().getSystemType());

                // When the editor returns null, the item's parent is left unset.
                MappingEntity parentEntity = services.getStitchingEditor().getParentEntity( handle, mappingEntity.getId());
                if( parentEntity != null ) {
                    uiStitchItem.setContentParent( parentEntity );
                }

                MappingEntity[] objectPath = services.getStitchingEditor().getObjectPath( handle, mappingEntity.getId());
                for( MappingEntity pathItem : objectPath ) {
                    // Only path entries with an empty name are renamed, through processName with
                    // their type; entries that already have a name keep it. These are the same
                    // array objects later passed to setContentPath, so the renaming shows in the
                    // item.
                    if( pathItem.getName().length() == 0 ) {
                        pathItem.setName( AppHelper.processName( pathItem.getName(), pathItem.getEntityType()));
                    }
                }
                uiStitchItem.setContentPath( objectPath );

				List<MappingEntity> modelObjects = mappingObject.getMappedModelObjects();
                List<UIStitchingItems> connection = new ArrayList<>();
                for( MappingEntity mappledEntity : modelObjects ) {
                    // The technical entity is fetched only for its name; the id and type still
                    // come from the mapped entity.
                    Entity retrievedEntity = services.getRepository().getTechnicalEntity( handle, mappledEntity.getId(), null ); 
					UIStitchingItems uiConnection = new UIStitchingItems();
                    uiConnection.setContentId( mappledEntity.getId());
                    uiConnection.setContentName( retrievedEntity.getName());
                    uiConnection.setContentType( mappledEntity.getEntityType().getId());

                    MappingEntity[] connectionPathList = services.getStitchingEditor().getObjectPath( handle, mappledEntity.getId());
                    // A path needs at least two entries to have a parent at index length - 2. With
                    // a shorter path the connection is dropped from the list, not added without a
                    // parent. For a path [A, B, C], entry B becomes the parent.
                    if( connectionPathList.length < 2 ) {
                        continue;
                    }

                    // if the connection is its own parent, use the root model as parent
                    MappingEntity nextParent = connectionPathList[connectionPathList.length -2];
                    if( !ObjectIdentifier.equals( nextParent.getId(), mappledEntity.getId())) {
                        uiConnection.setContentParent( nextParent );
                    } else if( ObjectIdentifier.equals( nextParent.getId(), mappledEntity.getId())) {
                        // The placeholder parent is built from the connection's root model id,
                        // with a null second argument and 0. It takes the place of the connection
                        // itself.
                        uiConnection.setContentParent( MappingEntity.create( services.getRepository().getRootModelId( handle, mappledEntity.getId()), null,0));
                    }

                    connection.add(uiConnection);
                }
                uiStitchItem.setConnection(connection);

                uiStitchItem.setMappingState( mappingObject.getMappingState());

				// Children are detected by running the same list call with this entity as the
				// model. Any non-empty result sets the flag, so each item costs one extra listing.
				if(services.getStitchingEditor().list( handle, mappingEntity.getId(), stitchingId, source).length>0){
					uiStitchItem.setChildNodes(true);
				}
				
                items.add( uiStitchItem );
            }
        } catch( AuthenticationException | AuthorizationException | ServiceException | MIRException e ) {
            throw new CommandFaultException( e );
        }

        // Items keep the order the editor returned them in; an empty editor result serializes an
        // empty list.
        return JsonUtil.serializeToJson( items );
    }
}
