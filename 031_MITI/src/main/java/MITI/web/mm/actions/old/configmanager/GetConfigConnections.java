/*
 * Describes every connection of a configuration for one model version as a JSON list of
 * UIConnection records. It first fetches the connections, collects their ids and asks for all
 * their stitching statuses in one call. It then walks the connections in the same order and fills
 * each record with its flags, connected store and default schema, sorted schema and store choices,
 * and stitching and store-connection ids. Each connection triggers further configuration and
 * repository calls for names and stores. Authentication, authorization and service failures are
 * returned as a JSON error rather than thrown.
 */
package MITI.web.mm.actions.old.configmanager;

import MITI.sdk.MIRElementType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.configuration.ConnectionPackage;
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
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetConfigConnections extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
	HttpServletRequest req, 
	HttpServletResponse resp,
	RequestParameters req_params,
	MMServices services, 
	SessionHandle session_handle, 
	MMSession session)
    throws CommandFaultException, RequestParameterException, CommandAlertException {
	ObjectIdentifier configId = req_params.getObjectIdentifier("configId");
	ObjectIdentifier versionId = req_params.getObjectIdentifier("modelVersionId");
	
	
	try{
	    ArrayList<UIConnection> connectionsList = new ArrayList<UIConnection>();
	    ConfigConnection[] configConnections = services.getConfiguration().getConnections(session_handle, configId, versionId, true);
	    // The ids array is filled in the order of configConnections, and that order matters
	    // because the status array returned for it is read back by position in the second loop.
	    ObjectIdentifier[] ids = new ObjectIdentifier[configConnections.length];
	    
	    //collect the connection ids
	    int cntr = 0;
	    for (ConfigConnection configConn : configConnections){
		ids[cntr++] = configConn.getConnectionId();
	    }
	    
	    // Get the stitching status for all connections
	    byte[] stitchingStatuses = services.getConfiguration().getStitchingStatus(session_handle, configId, ids);
	    
	    // The counter is reset so that stitchingStatuses[cntr] lines up with the connection at the
	    // same index. This relies on the service returning one status per id, in request order.
	    cntr = 0;
	    for (ConfigConnection configConn : configConnections){
		    UIConnection tmp = null;
		    // The connection id is serialized to a string for the JSON record, and the two element
		    // types are passed as numeric codes to MIRElementType.toString.
		    tmp = new UIConnection(ObjectIdentifierHelper.serializeObjectIdentifier(configConn.getConnectionId()), 
					   configConn.getName(), 
					   MIRElementType.toString((short) 213), 
					   MIRElementType.toString((short) 215));
		    
		    byte status = stitchingStatuses[cntr++];
			
			tmp.ignored = configConn.isIgnored();
			tmp.isAbstract = false;
			tmp.isDocumentable = configConn.isClassification();
			tmp.isEditable = configConn.isEditable();
			tmp.isSemantic = configConn.isSemantic();
			
			// The connected store's ids, name and stitching status are filled only for connections
			// that are not ignored and are connected. Other records keep the UIConnection defaults
			// for these fields, including connectionState.
			if (!configConn.isIgnored()) {
				if (configConn.isConnected()) {
					tmp.connectedStoreId = ObjectIdentifierHelper.serializeObjectIdentifier(configConn.getSupplierVersionId());
					tmp.connectedStoreConfigContentId = ObjectIdentifierHelper.serializeObjectIdentifier(configConn.getSupplierConfigContentId());	
					
					tmp.connectedStoreName = services.getRepository().getMirEntity(session_handle, configConn.getSupplierExternalContentId(), null).getName();
					tmp.connectionState = status;
				}
				
			}
			
			
			ConnectionPackage connPackage = null;
			// The default-schema lookup runs for every connected connection, including ignored
			// ones. For example, a package with an empty name is shown as "_No Name_". When no
			// package is found but the connection has a default schema and its stitching rule's
			// ignored schemas contain an empty string, the name is shown as "[Ignore]".
			if (configConn.isConnected()) {
				connPackage = configConn.getConnectedDefaultSchema(services.getConfiguration().getStoreInfo(session_handle, configId, configConn.getSupplierExternalContentId()));
				if (connPackage != null) {
					tmp.connectedSchemaId = ObjectIdentifierHelper.serializeObjectIdentifier(connPackage.getId());
					tmp.connectedSchemaName = connPackage.getName().length() > 0 ? connPackage.getName() : "_No Name_";
				} else {
					StitchingRule stitchingRule = configConn.getStitchingRule();
					if (configConn.hasDefaultSchema() && stitchingRule != null && stitchingRule.getIgnoredSchemas().contains("")) {
						//scheme is ignored
						tmp.connectedSchemaName = "[Ignore]";
					}
				}
			}
			
			tmp.editableSchema = configConn.hasDefaultSchema();
			tmp.connectionUsage = configConn.getConnectionUsage();
			
			// The package map's values are cast through a raw Collection so that they can be
			// iterated as ConnectionPackage. Each package becomes a selectable schema choice.
			Iterator<ConnectionPackage> it = ((Collection<ConnectionPackage>) (Collection) configConn.getConnectionPackages().values()).iterator();
			while(it.hasNext()){
			    ConnectionPackage cpack = it.next();
			    tmp.schemas.add(new UIPossibility(ObjectIdentifierHelper.serializeObjectIdentifier(cpack.getId()), cpack.getName(), Helper.getMitiType(215)));
			}
			// Schema choices and, below, candidate stores are both sorted by display name with a
			// Collator for the default locale, so the order follows locale rules rather than raw
			// character codes.
			Collections.sort(tmp.schemas, new Comparator<UIPossibility>() {

				@Override
				public int compare(UIPossibility o1, UIPossibility o2) {
				    return Collator.getInstance().compare(o1.possibleName, o2.possibleName);
				}
			});
			
			
			// Each store that can back this connection becomes a candidate. It is labeled with the
			// repository name of its external content and identified by its serialized version id.
			ConfigContent[] content = services.getConfiguration().getStores(session_handle, configId, configConn.getConnectionId());
			for(ConfigContent currentContent : content){
			    tmp.possibilities.add(new UIPossibility(ObjectIdentifierHelper.serializeObjectIdentifier(currentContent.getVersionId()), services.getRepository().getMirEntity(session_handle, currentContent.getExternalContentId(), null).getName(), Helper.getMitiType(31)));
			}
			
			Collections.sort(tmp.possibilities, new Comparator<UIPossibility>() {

				@Override
				public int compare(UIPossibility o1, UIPossibility o2) {
				    return Collator.getInstance().compare(o1.possibleName, o2.possibleName);
				}
			});
			
			tmp.stitchingId = ObjectIdentifierHelper.serializeObjectIdentifier(configConn.getStitchingId());
			tmp.storeConnectionId = ObjectIdentifierHelper.serializeObjectIdentifier(services.getConfiguration().getStoreConnectionId(session_handle, configId, configConn.getConnectionId()));
			
			connectionsList.add(tmp);
		}
	    
	    String json = AppHelper.createJson(connectionsList, UIConnection.keys);
	    return json;
	    
	}catch(AuthenticationException | AuthorizationException | ServiceException exc){
		return AppHelper.createJsonizedError(exc);
	}
    }
}
