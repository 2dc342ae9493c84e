/*
 * Starts a naming-standards operation for a model version through OperationFacade, either applying
 * the standards or generating them, and replies with the operation's process id as pId. In apply
 * mode with a category, the standards are first saved on the object named by objId, so the
 * operation is started only after they are stored. Every checked failure is wrapped as a
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.NamingStandards;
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
import MITI.web.mm.exceptions.OperationAlreadyRunningException;
import MITI.web.mm.facades.OperationFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Execute the naming standards.
 * 
 */
public class StartNamingStandard extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request,
            HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle sess, MMSession msess)
            throws CommandFaultException, RequestParameterException,
            CommandAlertException {

        String versionId = params.getString("versionId");
        // isApply defaults to true, so a request without it applies standards; passing false
        // switches to generation.
        boolean isApply = params.getBoolean("isApply",true); // apply naming standards or generate
        String prefix = params.getString("prefix");
        String suffix = params.getString("suffix");
        String catId = params.getString("category");
        // These three flags default to true and are used only on the apply path when a category is
        // given; the generate path takes just the version, category, prefix and suffix.
        boolean capitalize = params.getBoolean("capitalize", true);
        boolean commonPrefix = params.getBoolean("commonPrefix", true);
        boolean supervisedLearning = params.getBoolean("supervisedLearning", true);
        int pid = 0;

        try {
            OperationFacade ofs = new OperationFacade(services);
            if( isApply ) {
                // Without a category nothing is saved, and the apply operation is started straight
                // away.
                if( catId!=null ) {
                    ObjectIdentifier vid = params.getObjectIdentifier("objId");
                    NamingStandards ns = new NamingStandards();
                    // Here the category string is converted into an identifier, while the generate
                    // branch passes the raw string on.
                    ns.setCategory(ObjectIdentifierHelper.getObjectIdentifier(catId));
                    ns.setPrefixes(NamingStandards.toList(prefix));
                    ns.setSuffixes(NamingStandards.toList(suffix));
                    ns.setCapitalize(capitalize);
                    ns.setCommonPrefix(commonPrefix);
                    ns.setSupervisedLearning(supervisedLearning);
                    services.getPhysicalDataModel().setNamingStandards(sess, vid, ns);
                }
                // Boolean.parseBoolean turns a missing override into false; only the text true, in
                // any letter case, gives true.
                pid = ofs.startApplyNamingStandard(versionId, Boolean.parseBoolean(params.getString("override")));
            }
            else pid = ofs.startGenerateNamingStandard(versionId, catId, prefix, suffix);

            JSONStringer jstr = new JSONStringer();
            try {
                jstr.object();
                jstr.key("pId").value(pid);
                jstr.endObject();
            } catch (JSONException e) {
                // JSON errors are caught in their own inner block but still become faults, like
                // every error caught below.
                throw new CommandFaultException(e);
            }

            return jstr.toString();
        } catch (WebServiceException e) {
            throw new CommandFaultException(e);
        } catch (AuthException e) {
            throw new CommandFaultException(e);
        } catch (OperationAlreadyRunningException e) {
            throw new CommandFaultException(e);
        } catch (ServiceException e) {
            throw new CommandFaultException(e);
        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);
        } catch (LicenseException e) {
            throw new CommandFaultException(e);
        }
    }
}
