/*
 * Sends an updated semantic type, identified by its numeric id, to the repository and answers with
 * null on success. It reads the same fields as creation plus the required id, converts the
 * optional term id to a content identifier, and reports a refused name as an alert and other
 * service failures as faults.
 */
package MITI.web.mm.actions.semantictypes;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

public class UpdateSemanticType extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle handle, MMSession mmSession)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        
        // Unlike creation, the id comes from the request and is required, since it selects which
        // stored type is changed.
        int id = parameters.getRequiredInt("id");
        String name = parameters.getRequiredString("name");
        String desc = parameters.getString("description");
        SemanticType.DataType dataType = parameters.getRequiredEnum("dataType", SemanticType.DataType.class);
        List<String> compositeTypes = parameters.getStringList("compositeTypes");
        String regex = parameters.getString("regularExpression");
        boolean isPersonal = parameters.getRequiredBoolean("personal");
        ObjectIdentifier termId = parameters.getObjectIdentifier("termId");

        try {

            // Inside the try because a malformed JSON array throws JSONException, which is mapped
            // to a fault below.
            String[] possibleValues = parameters.getJSONStringArray("possibleValues");

            // Built fresh from request values rather than loaded first, so the repository receives
            // only what this request carries.
            SemanticType st = new SemanticType(id);
            st.setName(name);
            st.setDescription(desc);
            st.setDataType(dataType);
            st.setPossibleValues(possibleValues);
            st.setCompositeTypes(compositeTypes);
            st.setRegularExpression(regex);
            st.setPersonal(isPersonal);
            // Converted on every request; a null termId is handed to the helper unchanged.
            st.setTermId(RepositoryHelper.getContentIdentifier(handle, termId));
            
            services.getRepository().updateSemanticType(handle, st);
            // Null is the success reply; nothing from the updated type is sent back.
            return null;

        } catch (IllegalNameException ine) {

            // The message goes to the user as an alert, so a refused name can be corrected and
            // sent again.
            throw new CommandAlertException(ine.getMessage());

        } catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException | JSONException e) {

            throw new CommandFaultException(e);
        }
    }
}
