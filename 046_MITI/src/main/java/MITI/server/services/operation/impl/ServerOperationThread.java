/*
 * Base for server-side operation threads: it takes authentication and log from the manager's
 * services for the parent OperationThread and sends critical errors to the server log.
 */
package MITI.server.services.operation.impl;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.internal.OperationThread;
import MITI.sf.client.mimb.InterruptibleEnvironment;
import MITI.web.common.log.ServerLogUtil;

public abstract class ServerOperationThread extends OperationThread implements InterruptibleEnvironment {

	public ServerOperationThread(OperationImpl mgr, String name, ObjectIdentifier identifier) {
		super(mgr, mgr.getServices().getAuthentication(), mgr.getServices().getLog(), name, identifier);
	}
	
	protected void logCriticalError(Throwable th) {
		ServerLogUtil.logCriticalError(th);
	}

}
