/*
 * Saves or removes the naming standards of one repository content item. The action reads a content
 * id and an optional "namingStandards" object from the JSON request and copies that object into a
 * server-side NamingStandards value. It then fetches the content entity only to read its type id.
 * Type 350 goes to the physical data model service and type 308 goes to the documenter service;
 * any other type changes nothing. When the object is absent, the matching service deletes the
 * stored standards instead of setting them. Service and license failures are wrapped in
 * CommandFaultException, and the action returns null.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.NamingStandards;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UINamingStandards;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Update the content naming standards (physical data model naming standards, documenter naming standards)
 */
public class UpdateContentNamingStandardsSettings extends AbstractJsonAuthenticatedAction
{

    @SuppressWarnings("null")
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParams,
            MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    

    
    {
        ObjectIdentifier contentId = requestParams.getRequiredObjectIdentifier("contentId");
        // getObject deserializes the parameter into UINamingStandards. A null result, when the
        // parameter is absent, leaves namingStandards null, which later selects the delete branch
        // instead of the set branch.
        UINamingStandards settings = (UINamingStandards)requestParams.getObject("namingStandards", UINamingStandards.class);
        NamingStandards namingStandards = null;
        if (settings != null)
        {
            namingStandards = new NamingStandards();
            // The category is copied only when a category entity is supplied; otherwise
            // NamingStandards keeps its own default category.
            if (settings.getCategoryEntity() != null)
                namingStandards.setCategory(settings.getCategoryEntity().getEntityId());
            namingStandards.setCapitalize(settings.isCapitalize());
            namingStandards.setCommonPrefix(settings.isCommonPrefix());
            namingStandards.setSupervisedLearning(settings.isSupervisedLearning());
            // The prefix and suffix lists become String arrays of the same length in list order,
            // so [a, b] becomes {"a", "b"}.
            namingStandards.setPrefixes(settings.getPrefixes().toArray(new String[settings.getPrefixes().size()]));
            namingStandards.setSuffixes(settings.getSuffixes().toArray(new String[settings.getSuffixes().size()]));
        }
        try
        {
            Entity contentEntity = services.getRepository().getMirEntity(session, contentId, null);
            // The type id picks the owning service. Any id other than 350 or 308 skips both
            // branches, so no standards are stored or deleted and the caller still gets a null
            // result.
            if (contentEntity.getEntityType().getId() == 350)
            {
                if (namingStandards != null)
                    services.getPhysicalDataModel().setNamingStandards(session, contentId, namingStandards);
                else
                    services.getPhysicalDataModel().deleteNamingStandards(session, contentId);
            }
            else if (contentEntity.getEntityType().getId() == 308)
            {
                if (namingStandards != null)
                    services.getDocumenter().setNamingStandards(session, contentId, namingStandards);
                else
                    services.getDocumenter().deleteNamingStandards(session, contentId);
            }
        }
        catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e)
        {
            // All four checked service exceptions leave as one CommandFaultException so the JSON
            // action framework reports them uniformly.
            throw new CommandFaultException(e);
        }
        return null;
    }

}
