/*
 * Checks a harvestable content's stored import bridge settings by running the bridge's test on the
 * content's configured import server, then returns the outcome as JSON. It reads the content
 * entity with attribute 382 only, and checks that the entity exists, that its type is 351 or
 * derives from it, and that it has an import server link. It then loads the saved bridge
 * parameters, fetches bridge information from the remote driver and passes both to driver.test. A
 * Log callback gathers the messages the test emits, and they are returned joined under "message"
 * next to "success".
 */
package MITI.web.mm.actions.repository;

import MITI.sdk.MIR_Object;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * <ul><li>Get the bridge id and parameters set on the content, returns an error if
 * the bridge id is not set</li>
 * <li>Get the import server configured for the content</li>
 * <li>Test the import bridge parameters on that server and return the result
 * together with the bridge log messages.</li>
 * </ul>
 */
public class TestContentImportParameters extends AbstractJsonAuthenticatedAction {
    
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle,
            MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
        
        // Get the information from request
        ObjectIdentifier contentId = (ObjectIdentifier) parameters.getRequiredObjectIdentifier("contentId");
        
        // Do the work
        IntegrationServerInternal iServer = (IntegrationServerInternal) services.getIntegrationServer();
        
        try {
            // Only this attribute is requested from the repository, so the returned entity carries
            // just the value later read back as the bridge id.
            AttributeType transformBridgeId = new AttributeType(382);
            Entity contentInfo = services.getRepository().getMirEntity(handle, contentId, new AttributeType[] { transformBridgeId });
            // A null entity means the id resolved to no object; this is reported as an alert
            // rather than a fault.
            if (contentInfo == null) {
                throw new CommandAlertException("contentId does not exist");
            }
            // MIR_Object.isInstanceOf must accept the entity type id against 351, so other content
            // kinds are rejected before any server lookup.
            if (!MIR_Object.isInstanceOf((short) contentInfo.getEntityType().getId(), (short) 351)) {
                throw new CommandAlertException("contentId is not a Harvestable content");
            }
            
            // import server
            ObjectDefinition iServerObjDef = services.getRepository().getUnaryLink(handle, contentId, (short) 899, null);
            // The server is found by following link 899 from the content; without it there is no
            // server to run the driver on.
            if (iServerObjDef == null) {
                throw new CommandAlertException("content import server is not configured");
            }
            
            String bridgeId = contentInfo.getStringValue(transformBridgeId);
            // This check comes after the server link check, so a content lacking both reports the
            // missing server first.
            if (bridgeId == null) {
                throw new CommandAlertException("content bridge is not defined");
            }
            // The parameter set saved for this content by content id supplies the values that go
            // to the test through getParameters().
            MimbTransformationParameter parameterSet = iServer.getMimbTransformationParameter(handle, contentId);
            
            // call mimb service
            RemoteMimbDriver driver = iServer.getMimbDriver(handle, iServerObjDef);
            // Bridge information is fetched for the import direction and handed back to test
            // below, which uses the same bridge id and direction.
            GetBridgeInformationResponse bridgeInfo = driver.getBridgeInfo(bridgeId, DirectionType.IMPORT);
            
            // Collect the log messages
            final List<MessageType> messageTypes = new ArrayList<MessageType>();
            final StringBuilder sb = new StringBuilder();
            // Each message the driver logs is appended to messageTypes and to sb, with a CRLF
            // after each one. For example, two messages "A" and "B" give "A\r\nB\r\n" as the
            // reply's message.
            Log log = new Log() {
                
                @Override
                public void printMimbLog(LogType mimbLog) {
                    MessageType[] v = mimbLog.getMessage();
                    for (MessageType next : v) {
                        messageTypes.add(next);
                        sb.append(next.get_value());
                        sb.append("\r\n");
                    }
                }
            };
            // sb is read only after test returns, so the reply holds every message logged during
            // the run.
            boolean success = driver.test(bridgeId, DirectionType.IMPORT, bridgeInfo, parameterSet.getParameters(), log);
            
            // Compose the information
            JSONStringer json = new JSONStringer();
            json.object();
            
            json.key("success").value(success);
            json.key("message").value(sb.toString());
            
            json.endObject();
            return json.toString();
        } catch (AuthorizationException | AuthenticationException | ServiceException | IOException | JSONException e) {
            throw new CommandFaultException(e);
        }
    }
}
