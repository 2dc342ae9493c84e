/*
 * Creates a physical data model content entry under an optional parent, configures it through
 * repository and integration-server calls, and returns the new identifier as serialized text. The
 * creation call must come first, because every later step targets the identifier it returns.
 * Bridge parameters come either from the bridge's own defaults (business UI) or from the request.
 * Stewards and configuration membership are then applied only when the request asks for them. A
 * name rejection becomes a user alert, while every other listed service failure becomes a command
 * fault.
 */
package MITI.web.mm.actions.pdm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.OperationFacade;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreatePhysicalDataModelContent extends AbstractJsonAuthenticatedAction {

    public CreatePhysicalDataModelContent()
    {
    }

    @Override
    public String runJsonCommand(
            HttpServletRequest request,
            HttpServletResponse response,
            RequestParameters requestParams,
            MMServices services,
            SessionHandle sessionHandle,
            MMSession session) throws
        CommandFaultException,
        RequestParameterException,
        CommandAlertException
    {
    	// Only name is required. The other identifiers, strings and the steward array may come
    	// back absent, and each boolean flag falls back to false when missing.
    	ObjectIdentifier parentEntityId		= requestParams.getObjectIdentifier("parentId");
    	String name 						= requestParams.getRequiredString("name");
    	String description 					= requestParams.getString("description");
    	String bridgeId 					= requestParams.getString("bridgeId");
    	ObjectIdentifier serverId		    = requestParams.getObjectIdentifier("serverId");
    	boolean changeNotification			= requestParams.getBoolean("notification",false);
    	boolean archiveEnabled				= requestParams.getBoolean("autoArchive",false);
    	ObjectIdentifier[] stewards	        = requestParams.getObjectIdentifierArray("stewardIds");
    	boolean businessUI			        = requestParams.getBoolean("businessUI",false);
    	ObjectIdentifier addToConfigId		= requestParams.getObjectIdentifier("addToConfigId");
    	
    	PhysicalDataModel pdm				= services.getPhysicalDataModel();
    	// The business-UI branch reaches the bridge driver and parameter storage through this
    	// internally typed reference to the integration server.
    	IntegrationServerInternal server    = (IntegrationServerInternal) services.getIntegrationServer();
    	
    	try
    	{
    		// bridgeId is stored with the new content here and reused below, both to look up
    		// bridge defaults and to save import parameters.
    		ObjectIdentifier id = pdm.createPhysicalModelContent(sessionHandle, parentEntityId, name, description, bridgeId);
    		
    		//change notification and automated archive flags
        	services.getRepository().set(sessionHandle, id, new AttributeValue[]{new AttributeValue((short) 515, String.valueOf(changeNotification))});
        	// Each flag is written in its own single-attribute set call. The boolean is stored as
        	// the text "true" or "false" produced by String.valueOf.
        	services.getRepository().set(sessionHandle, id, new AttributeValue[]{new AttributeValue((short) 516, String.valueOf(archiveEnabled))});
	    	
	    	//set bridge parameters
        	if (businessUI)
        	{
        	    // Asks the bridge driver on the chosen server for the bridge's import-direction
        	    // description, whose parameter list supplies the defaults copied below.
        	    GetBridgeInformationResponse bridgeInfo = server.getMimbDriver(sessionHandle, serverId).getBridgeInfo(bridgeId, DirectionType.IMPORT);
        	    MimbTransformationParameter bridgeParams = new MimbTransformationParameter(bridgeId);

                for (GetBridgeInformationResponseBridgeParameter param : bridgeInfo.getBridgeParameter())
                {
                    // Only defaults that are present and non-empty are copied. For example, a
                    // parameter whose default value is "" is skipped, so the saved set holds just
                    // the parameters that carry a real default.
                    if (param.getDefaultValue() != null &&
                        param.getDefaultValue().get_value() != null &&
                        !param.getDefaultValue().get_value().isEmpty())
                    {
                        bridgeParams.addParameter(param.getBridgeParameterIdentifier(), param.getDefaultValue().get_value());
                    }
                }
                
                //set the default parameter values
                server.saveMimbTransformationParameter(sessionHandle, id, serverId, bridgeParams, true);
            }
			else
			{
				// not using the business UI: set up the server and import parameters from the request
				new OperationFacade(services).saveModelImportParameters(session, id, requestParams, bridgeId, serverId, false);
			}

            // Stewards are assigned only when at least one identifier was supplied; a missing or
            // empty stewardIds leaves stewardship untouched.
            if ((stewards != null) &&
                (stewards.length > 0))
            {
                services.getRepository().setStewards(
                        services.getSessionId(),
                        id,
                        stewards);
            }
	    	
	    	//add to configuration if requested
        	if (addToConfigId != null)
        	{
        		// The configuration receives a version of the new content rather than the content
        		// identifier itself, resolved as its default version or else its latest.
        		ObjectIdentifier defaultOrLatestVersion = services.getRepository().getDefaultOrLatestVersion(sessionHandle, id);
        		services.getConfiguration().createFolderContent(sessionHandle, addToConfigId, defaultOrLatestVersion, null);
        	}
	    	
	    	// On success the response body is only the serialized identifier of the created
	    	// content.
	    	return ObjectIdentifierHelper.serializeObjectIdentifier(id);
    	}
    	catch (IllegalNameException e)
    	{
    		// An IllegalNameException is turned into an alert that carries the service message
    		// back to the user, instead of a fault.
    		throw new CommandAlertException(e.getMessage());
    	}
        catch (
                AuthenticationException |
                AuthorizationException |
                LicenseException |
				AuthException |
                WebServiceException |
                ServiceException |
                RemoteException e)
        {
            // Every other listed failure, including the RemoteException the server calls may
            // raise, is wrapped as a fault. Steps completed before the failure are not reversed by
            // this method.
            throw new CommandFaultException(e);
        }
    }
}
