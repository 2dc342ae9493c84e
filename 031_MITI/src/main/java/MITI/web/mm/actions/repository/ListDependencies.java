/*
 * Turns repository dependencies among the given objects into UI dependency objects and returns
 * them as JSON. The forDelete flag picks between the repository's delete-dependency listing and
 * its general listing. Both return Dependency records, and createDependencyContent converts their
 * source and destination content and version entities into UIDependencyContent. That helper also
 * picks a display label for each content from its type id and otherwise falls back to the entity
 * type's display name.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Dependency;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIDependency;
import MITI.web.mm.models.entity.UIDependencyContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lists the dependencies of the given objects, optionally those relevant for deletion.
 * The command returns UI JSON object structures so that they can be used in the UI directly
 */
public class ListDependencies extends AbstractJsonAuthenticatedAction {

    /**
     * Attribute type read as each content's native type. It is static and final, so every call
     * shares the one instance.
     */
    private static final AttributeType contentNativeType = new AttributeType(207);

    @Override
    public String runJsonCommand(
            HttpServletRequest request,
            HttpServletResponse response,
            RequestParameters params,
            MMServices services,
            SessionHandle sid,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // objectIds is required, and forDelete defaults to false.
        ObjectIdentifier[] objectIds = params.getRequiredObjectIdentifierArray("objectIds");
        boolean forDelete = params.getBoolean("forDelete", false);

        Repository repository = services.getRepository();

        try {
            Collection<Dependency> dependencies = null;
            // Both listings feed the same conversion loop; only the source of the records differs.
            if (forDelete) {
                dependencies = repository.listDeleteDependencies(sid, objectIds);
            } else {
                dependencies = repository.listDependencies(sid, objectIds);
            }
            List<UIDependency> uiDeps = new ArrayList<UIDependency>();
            for (Dependency dep : dependencies) {
                UIDependency uiDep = new UIDependency();
                uiDep.setSourceContent(createDependencyContent(dep.getSrcContent(), dep.getSrcVersion()));
                uiDep.setTargetContent(createDependencyContent(dep.getDstContent(), dep.getDstVersion()));
                // A missing type becomes an empty string rather than null in the JSON.
                uiDep.setReferenceType(dep.getType() != null ? dep.getType().toString() : "");
                uiDep.setReverse(dep.isReverse());
                // Direction and the prevents-delete flag are copied from the repository record for
                // both listings.
                uiDep.setPreventsDelete(dep.preventsDelete());
                uiDeps.add(uiDep);
            }
            return JsonUtil.serializeToJson(uiDeps);

        } catch (ServiceException | AuthenticationException | AuthorizationException e) {
            throw new CommandFaultException(e);
        }
    }

    /**
     * Despite the parameter names, this is used for both the source side and the target side of a
     * dependency. The content entity is dereferenced at once, so it is expected to be non-null.
     * The version may be null, and then the version id and name stay unset.
     */
    private UIDependencyContent createDependencyContent(Entity srcContent, Entity srcVersion) {
        UIDependencyContent uiContent = new UIDependencyContent();
        uiContent.setContentId(srcContent.getId());
        uiContent.setContentName(srcContent.getName());
        int contentType = srcContent.getEntityType().getId();
        uiContent.setContentType(contentType);
        // The native type is stored before the type check so that type 308 can reuse it as its
        // display label.
        uiContent.setContentNativeType(srcContent.getStringValue(contentNativeType));
        // Each listed type id gets a fixed label, id 308 shows its native type, and any other id
        // falls back to the entity type's display name; for example, type 199 yields "Glossary".
        if (contentType == 308) {
            uiContent.setContentDisplayType(uiContent.getContentNativeType());
        } else if (contentType == 168) {
            uiContent.setContentDisplayType("Configuration");
        } else if (contentType == 199) {
            uiContent.setContentDisplayType("Glossary");
        } else if (contentType == 350) {
            uiContent.setContentDisplayType("Physical Data Model");
        } else if (contentType == 311) {
            uiContent.setContentDisplayType("External Content Component");
        } else if (contentType == 310) {
        	uiContent.setContentDisplayType("Data Mapping Specifications");
        } else if (contentType == 338) {
        	uiContent.setContentDisplayType("Data Mapping Design");
        } else if (contentType == 212) {
        	uiContent.setContentDisplayType("Semantic Mapping");
        } else {
            uiContent.setContentDisplayType(srcContent.getEntityType().getDisplayName());
        }
        
        if (srcVersion != null) {
            uiContent.setVersionId(srcVersion.getId());
            uiContent.setVersionName(srcVersion.getName());
        }
        return uiContent;
    }

}
