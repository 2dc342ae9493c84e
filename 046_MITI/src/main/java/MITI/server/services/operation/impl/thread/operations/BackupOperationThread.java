/*
 * Runs a backup as a schedulable server operation. The constructor stores the target directory and
 * four content flags, and execute builds a Backup from them and runs it once against the
 * operation's session and object id. The base class's per-entity and log hooks are left empty, so
 * the single backup call does all the work.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.server.services.operation.impl.backup.Backup;

import java.io.File;
import java.util.HashSet;

public class BackupOperationThread extends SchedulableServerOperationThread  {
    private static final String OPER_NAME = "Backup";
    private static final String OPER_DESC = "Make a backup of the selected object and all its children and dependencies";
    public static final String OPER_DB_MAINTENANCE = OPER_NAME;

    /**
     * Built once per class and returned by getDefinition. It pairs the operation name and
     * description with this class name, the numeric id list and the single OnDemand trigger.
     */
    private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(
            OPER_DB_MAINTENANCE,
            OPER_DESC,
            BackupOperationThread.class.getName(),
            new short[]{156,
            157, 
            168,  
            352,
            353,
            308,
            199,
            350,
            212,
            31,
            169},
            new String[] { "OnDemand" });  

    @Override
    protected ServerScriptDefinition getDefinition()
    {
        return SCRIPT_DEFINITION;
    }



    /**
     * Kept only for execute, which passes them unchanged to the Backup constructor. The four flags
     * keep their order there: system, models, logs, personal.
     */
    private Services services;
    private File dir;
    private boolean system;   
    private boolean models; 
    private boolean logs; 
    private boolean personal;

    /**
     * The same Services instance goes to the base class and is also kept here for execute.
     */
    public BackupOperationThread(Services services, ObjectIdentifier id, File dir, boolean system, boolean models, boolean logs, boolean personal) {
        super(services, OPER_DB_MAINTENANCE, id);
        this.services = services;
        this.dir = dir;
        this.system = system;
        this.models = models;
        this.logs = logs;
        this.personal = personal;
    }

    private static HashSet<String> OPERATIONS_TO_SKIP_MAINTENANCE = new HashSet<String>();
    static {
        OPERATIONS_TO_SKIP_MAINTENANCE.add("Import model version");
        OPERATIONS_TO_SKIP_MAINTENANCE.add("Import model version from XMI file");
        OPERATIONS_TO_SKIP_MAINTENANCE.add("Generate semantic links");
    }

    /**
     * Returns true whenever backup returns normally. Authentication, authorization and service
     * exceptions thrown by it propagate to the caller.
     */
    @Override
    protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException {

        Backup backup = new Backup(services, dir, system, models, logs, personal);
        backup.backup(getOperationSession(), getOperationObjectId());
        return true;
    }


    @Override
    protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {
    }

    /**
     * Returns false for every entity, because the backup is driven entirely by execute.
     */
    @Override
    protected boolean processEntity(Entity entity)
            throws AuthenticationException, AuthorizationException, ServiceException {
        return false;
    }

}
