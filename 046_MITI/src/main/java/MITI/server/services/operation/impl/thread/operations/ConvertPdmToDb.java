/*
 * Converts a physical data model into a database model and then converts the mappings that depend
 * on it. For each entity whose type id is 350, processEntity asks the physical data model service
 * for a converted copy named with a " (Converted)" suffix and keeps the returned id map. It then
 * finds the new model by name among the children of the source's parent. It walks the source's
 * dependencies and reconverts each semantic mapping (212) or data mapping (352) against the new
 * model with that id map. A failure on one mapping is logged and skipped. A license failure is
 * rethrown as a ServiceException.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.server.services.repository.Dependency;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Map;

public class ConvertPdmToDb extends SchedulableServerOperationThread  {
    private static final String OPER_NAME = "Convert to database";
    private static final String OPER_DESC = "Convert physical data model to database model";


    /**
     * Registers the operation for the Schedule, OnDemand, Menu and AdminMenu triggers, with 350 as
     * its single numeric id.
     */
    private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(
            OPER_NAME,
            OPER_DESC,
            ConvertPdmToDb.class.getName(),
            new short[]{350},
            new String[] { "Schedule", "OnDemand", "Menu", "AdminMenu" });  

    @Override
    protected ServerScriptDefinition getDefinition()
    {
        return SCRIPT_DEFINITION;
    }

    private Services services = null;



    /**
     * Only services is stored; the name and id go to the base class.
     */
    public ConvertPdmToDb(Services services, ObjectIdentifier id, OperationParameters params) {
        super(services, OPER_NAME, id);
        this.services = services;
    }

    @Override
    protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {
    }

    @Override
    protected boolean processEntity(Entity entity)
            throws AuthenticationException, AuthorizationException, ServiceException {
        boolean success = true;
        try {
            // physical data model
            if (entity.getEntityType().getId() == 350) {
                // The same suffix names both the converted model and each converted mapping, so a
                // model "Sales" becomes "Sales (Converted)".
                String suffix = " (Converted)";
                // The id map returned here is passed unchanged to every mapping conversion below,
                // so all mappings share one view of how source ids translate.
                Map idMap = services.getPhysicalDataModel().convert(getOperationSession(), entity.getId(), entity.getName() + suffix);
                ObjectIdentifier dbModelObjectId = null;
                String dbModelName = entity.getName() + suffix;
                // The converted model is expected to sit beside the source, so its parent's
                // children are searched by name rather than taking an id from the convert call.
                Entity pkgEntity = services.getRepository().getParentMirEntity(getOperationSession(), entity.getId(), new AttributeType[0]);
                // find the converted model next to the source model
                for (Relationship pkgContent : services.getRepository().listMirRelationships(getOperationSession(), pkgEntity.getId(), null, null)) {
                    // The first child with the exact converted name wins. If none matches,
                    // dbModelObjectId stays null and is passed as null to the mapping conversions.
                    if (dbModelName.equals(pkgContent.getEntity().getName())) {
                        dbModelObjectId = pkgContent.getEntity().getId();
                        break;
                    }
                }
                // The raw collection is cast through Collection so it can be iterated as
                // Dependency objects.
                for (Dependency depend : (Collection<Dependency>) (Collection) services.getRepository().listDependencies(getOperationSession(), new ObjectIdentifier[]{entity.getId()})) {
                    // semantic mapping
                    if (depend.getDstContent().getEntityType().getId() == 212) {
                        OPER.STS_CONVERTING_SEMANTIC_MAPPING.log(depend.getDstContent().getName());
                        ObjectIdentifier dstObjectId = null;
                        // A dependency that names a destination version converts that version.
                        // Otherwise the repository supplies the content's default or latest
                        // version.
                        if (depend.getDstVersion() != null) {
                            dstObjectId = depend.getDstVersion().getId();
                        } else {
                            dstObjectId = services.getRepository().getDefaultOrLatestVersion(this.getOperationSession(), depend.getDstContent().getId());
                        }
                        // Caught per mapping, so one failing conversion does not stop the
                        // remaining dependencies. The message is logged as an error and the full
                        // stack trace at debug level.
                        try {
                            services.getSemanticMapping().convert(getOperationSession(), dstObjectId, depend.getDstContent().getName() + suffix, entity.getId(), dbModelObjectId, idMap);
                        } catch (Exception err) {
                            OPER.ERR_FAILED_TO_CONVERT_MAPPING.log(err.getMessage());
                            StringWriter sw = new StringWriter();
                            PrintWriter pw = new PrintWriter(sw);
                            err.printStackTrace(pw);
                            OPER.DBG_FAILED_TO_CONVERT_MAPPING.log(err.getMessage(), sw.toString());
                        }
                    }
                    // data mapping
                    if (depend.getDstContent().getEntityType().getId() == 352) {
                        OPER.STS_CONVERTING_DATA_MAPPING.log(depend.getDstContent().getName());
                        ObjectIdentifier dstObjectId = null;
                        if (depend.getDstVersion() != null) {
                            dstObjectId = depend.getDstVersion().getId();
                        } else {
                            dstObjectId = services.getRepository().getDefaultOrLatestVersion(this.getOperationSession(), depend.getDstContent().getId());
                        }
                        try {
                            services.getDataMapping().convert(getOperationSession(), dstObjectId, depend.getDstContent().getName() + suffix, entity.getId(), dbModelObjectId, idMap);
                        } catch (Exception err) {
                            OPER.ERR_FAILED_TO_CONVERT_MAPPING.log(err.getMessage());
                            StringWriter sw = new StringWriter();
                            PrintWriter pw = new PrintWriter(sw);
                            err.printStackTrace(pw);
                            OPER.DBG_FAILED_TO_CONVERT_MAPPING.log(err.getMessage(), sw.toString());
                        }
                    }
                }
            }
        } catch (LicenseException e) {
            // Wrapped so the license failure fits the method's declared ServiceException and stops
            // processing of this entity.
            throw new ServiceException(e.getMessage(), e);
        }

        return success;
    }

}
