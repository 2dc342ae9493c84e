/*
 * Answers an authenticated JSON request with the bridges that one integration server offers for a
 * given direction, optionally narrowed to those flagged for PDM use. The server identifier,
 * direction and optional pdmOnly flag come from the request. The bridges from the integration
 * server service become id and display-name pairs, are sorted by name with a locale-aware collator
 * and are serialized to JSON. Service-side failures are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.Bridge;
import MITI.server.services.integrationserver.internal.IntegrationServerInternal;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIMimbBridge;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Retrieves the MIMB bridges of a server, sorted by name.
 */
public class ListMimbBridges extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession mmSession)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        // Required parameters are read before the try block, so a missing or malformed serverId or
        // direction surfaces as RequestParameterException rather than as a command fault.
        final ObjectIdentifier serverId = parameters.getRequiredObjectIdentifier("serverId");
        final DirectionType direction = (DirectionType) parameters.getRequiredEnum("direction", DirectionType.class);
        // pdmOnly is optional and defaults to false, in which case every bridge the service
        // returns is listed.
        boolean pdmOnly = parameters.getBoolean("pdmOnly", false);
        try {
            final IntegrationServerInternal mimb = (IntegrationServerInternal) services.getIntegrationServer();

            // Collect the list.
            List<UIMimbBridge> uiMimbBridges = new ArrayList<UIMimbBridge>();
            // The service takes a boolean rather than the enum: it is true only for EXPORT, so any
            // other direction value asks for the non-export list.
            Collection<Bridge> listOfBridges = mimb.getListOfBridges(sessionHandle, serverId, direction == DirectionType.EXPORT);
            for (Bridge bridge : listOfBridges) {
                // With pdmOnly set, a bridge whose useForPdm() is false is skipped; e.g. three
                // bridges of which one is PDM-capable yield a one-element list.
                if (pdmOnly && !bridge.useForPdm())
                    continue;
                
                uiMimbBridges.add(new UIMimbBridge(bridge.getId(), bridge.getDisplayName()));
            }

            // Sort list based on name.
            Collections.sort(uiMimbBridges, new Comparator<UIMimbBridge>() {
                @Override
                public int compare(UIMimbBridge mimbBridge1, UIMimbBridge mimbBridge2) {
                    // Collator.getInstance() follows the default locale's collation rules, so the
                    // order is not raw character-code order.
                    return Collator.getInstance().compare(mimbBridge1.getName(), mimbBridge2.getName());
                }
            });

            // Serialize to JSON object.
            return JsonUtil.serializeToJson(uiMimbBridges);
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);
        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);
        } catch (LicenseException e) {
            throw new CommandFaultException(e);
        } catch (ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}
