/*
 * Restores a backup directory under the operation's target object as a schedulable server
 * operation. The constructor keeps the services and directory, and execute builds a Restore from
 * them and calls restore with the operation's session and object id, turning a LicenseException
 * into a ServiceException. Because execute is overridden, the base class's entity walk does not
 * run here, so processEntity and printLog are never reached by it and do nothing.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.server.services.operation.impl.backup.Restore;

import java.io.File;
import java.util.HashSet;

public class RestoreOperationThread extends SchedulableServerOperationThread {

	private static final String OPER_NAME = "Restore";

	private static final String OPER_DESC = "Restore a backup under the selected object";

	public static final String OPER_DB_MAINTENANCE = "Restore";

	/**
	 * Registers the script under this class name with object-type codes 156 and 157 and the
	 * OnDemand mode; getDefinition hands it to the base class.
	 */
	private final static ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(
			RestoreOperationThread.OPER_NAME, RestoreOperationThread.OPER_DESC,
			RestoreOperationThread.class.getName(), new short[] { 156, 157 },
			new String[] { "OnDemand" });

    private Services services = null;

    private File dir;

	@Override
	protected ServerScriptDefinition getDefinition() {
		return RestoreOperationThread.SCRIPT_DEFINITION;
	}
	
	public RestoreOperationThread(Services services, ObjectIdentifier operationObjectId, File dir)
	{
		super(services,  RestoreOperationThread.OPER_NAME, operationObjectId);
		this.services = services;
        this.dir = dir;
	}
	
	private static HashSet<String> OPERATIONS_TO_SKIP_MAINTENANCE = new HashSet<String>();
	static
	{
		OPERATIONS_TO_SKIP_MAINTENANCE.add("Import model version");
		OPERATIONS_TO_SKIP_MAINTENANCE.add("Import model version from XMI file");
		OPERATIONS_TO_SKIP_MAINTENANCE.add("Generate semantic links");
	}
   
    protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException	{
        Restore restore = new Restore(services, dir);
        try {
            // Any exception other than LicenseException propagates unchanged, and true is returned
            // only when restore returns normally.
            restore.restore(getOperationSession(), getOperationObjectId()); 
        }
        catch (LicenseException e) {
            throw new ServiceException(e.getMessage(), e);
        }
        return true;
	}

	@Override
	protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {
	}

	@Override
	protected boolean processEntity(Entity entity) throws AuthenticationException, AuthorizationException,
			ServiceException {
		return false;
	}
}
