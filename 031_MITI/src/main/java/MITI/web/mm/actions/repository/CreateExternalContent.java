/*
 * Creates a harvestable content object under an optional parent, sets up how models will be
 * imported into it, and returns the new content's serialized identifier. It builds the content's
 * attributes from request flags, creates the content through the repository, then assigns stewards
 * and data profiling settings. Import parameters are saved in one of two ways: through
 * OperationFacade from the full request, or, for the business UI, from the bridge's import
 * defaults read from the MIMB driver. An illegal name is reported as an alert, and other failures
 * become command faults.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.server.services.repository.contents.ContentIcon;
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
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Creates an import external model.
 *
 */
public class CreateExternalContent extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle handle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // command parameters
        ObjectIdentifier parentId = parameters.getObjectIdentifier("parentId");
        String name = parameters.getString("name");
        String description = parameters.getString("description");
        String bridgeId = parameters.getString("bridgeId");
        ObjectIdentifier mimbId = parameters.getObjectIdentifier("serverId");
        // When absent, defVersion defaults to true and the other flags default to false.
        boolean defVersion = parameters.getBoolean("defVersion", true);
        boolean lightweight = parameters.getBoolean("lightweight", false);
        boolean propagateDocumentation = parameters.getBoolean("propagateDocumentation", false);
        boolean notification = parameters.getBoolean("notification", false);
        ObjectIdentifier[] stewards = parameters.getObjectIdentifierArray("stewardIds");
        boolean enableDataProfiling = parameters.getBoolean("enableDataProfiling", false);
        // When absent, the profiling row count defaults to 1000 and the sample row count to 10.
        int profileRowCount = parameters.getInt("profilingRowCount", 1000);
        int sampleRowCount = parameters.getInt("sampleRowCount", 10);
        boolean businessUI = parameters.getBoolean("businessUI", false);

        // work
        IntegrationServerInternal integrationServer = (IntegrationServerInternal) services.getIntegrationServer();
        try {
            // attribute ids: 464 lightweight, 521 propagate documentation, 515 notification, 65 description, 207 icon
            List<AttributeValue> attrs = new ArrayList<AttributeValue>();
            // Boolean flags are stored in their string form, "true" or "false".
            attrs.add(new AttributeValue((short) 464, String.valueOf(lightweight)));
            attrs.add(new AttributeValue((short) 521, String.valueOf(propagateDocumentation)));
            attrs.add(new AttributeValue((short) 515, String.valueOf(notification)));
            attrs.add(new AttributeValue((short) 65, description));
            // The icon attribute is added only when ContentIcon returns an icon for the bridge id.
            String bridgeIcon = ContentIcon.getBridgeIcon(bridgeId);
            if (null != bridgeIcon) {
                attrs.add(new AttributeValue((short) 207, bridgeIcon));
            }
            // 308: harvestable content type
            ObjectIdentifier contentId = services.getRepository().create(handle, (short) 308, name,
                    attrs.toArray(new AttributeValue[attrs.size()]), parentId);

            // Stewards are set only when at least one id was sent, so a null or empty array skips
            // the call.
            if (null != stewards && stewards.length > 0) {
                services.getRepository().setStewards(handle, contentId, stewards);
            }

            // Profiling settings are saved on every path, even when profiling is disabled, so the
            // row counts are stored either way.
            services.getIntegrationServer().setDataProfilingParameters(handle, contentId, enableDataProfiling, profileRowCount,
                    sampleRowCount);

            // The default path hands the whole request to OperationFacade, which receives the
            // bridge, the server and the defVersion flag.
            if(!businessUI) {
                OperationFacade operationFacade = new OperationFacade(services);
                operationFacade.saveModelImportParameters(session, contentId, parameters, bridgeId, mimbId, defVersion);
            } else {
                // Asks the MIMB driver of the chosen server for the parameter descriptions of the
                // bridge in the import direction.
                GetBridgeInformationResponse bridgeInfo = integrationServer.getMimbDriver(handle, mimbId).getBridgeInfo(bridgeId,
                    DirectionType.IMPORT);

                // create mimb transformation parameters instance
                MimbTransformationParameter parameter = new MimbTransformationParameter(bridgeId);
                for (GetBridgeInformationResponseBridgeParameter bridgeParameter : bridgeInfo.getBridgeParameter()) {
                    // Only parameters with a non-empty default are copied, so a parameter whose
                    // default is absent or "" is left out of the saved set.
                    if (bridgeParameter.getDefaultValue() != null && bridgeParameter.getDefaultValue().get_value() != null
                            && !bridgeParameter.getDefaultValue().get_value().isEmpty()) {
                        parameter.addParameter(bridgeParameter.getBridgeParameterIdentifier(),
                                bridgeParameter.getDefaultValue().get_value());
                    }
                }

                // The trailing true is passed unchanged to the save call.
                integrationServer.saveMimbTransformationParameter(handle, contentId, mimbId, parameter, true);
            }

            // The identifier is returned as a bare serialized string, not wrapped in a JSON object
            // as in CopyContent.
            return ObjectIdentifierHelper.serializeObjectIdentifier(contentId);

        } catch (IllegalNameException e) {
            // IllegalNameException is caught first so that its message reaches the user as an
            // alert rather than as a fault.
            throw new CommandAlertException(e.getMessage());
        } catch (WebServiceException | AuthException | AuthenticationException | AuthorizationException | LicenseException
                | ServiceException | RemoteException e) {
            // Remote, web service and authentication errors from the bridge lookup are all wrapped
            // the same way.
            throw new CommandFaultException(e);
        }

    }

}
