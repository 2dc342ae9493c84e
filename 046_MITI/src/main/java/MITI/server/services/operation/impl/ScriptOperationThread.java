/*
 * Operation thread that runs a server script definition. It keeps a private copy of the script
 * lines and, when executed, builds an OperationShell for its session, parameters and services and
 * runs that copy under the operation name.
 */
package MITI.server.services.operation.impl;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationParameter;

import java.util.ArrayList;
import java.util.List;

class ScriptOperationThread extends ServerOperationThread {
	
	private List<String> scriptLines;
	private ServerScriptDefinition scriptDefinition = null;
	private OperationParameter[] parameters;
	private String type;

	public ScriptOperationThread(OperationImpl mgr, String name, String type, ObjectIdentifier identifier, ServerScriptDefinition scriptDefinition, OperationParameter[] parameters) throws ServiceException {
		super(mgr, name, identifier);
		
		this.type = type;
		this.scriptDefinition = scriptDefinition;
		this.parameters = parameters;

		// A separate modifiable list, so lines prepended while the script runs never touch the
		// definition's own array.
		this.scriptLines = new ArrayList<String>();
		for (String line: scriptDefinition.getLines()) {
			this.scriptLines.add(line);
		}
	}

	@Override
	public String getOperationType() {
		return this.type;
	}

	protected boolean execute() throws AuthenticationException, ServiceException {
		OperationImpl operationMgr = (OperationImpl) getOperation();
		Services services = operationMgr.getServices();
		
		OperationShell shell = new OperationShell(getOperationSession(), parameters, services, scriptDefinition);
		// The operation name becomes the context name, which OperationSessionContext.call checks
		// for the script.js suffix.
		shell.runScriptLines(scriptLines, getOperationName());
		
		// Success means the shell recorded no uncaught script exceptions.
		return shell.getUncaughtExceptionsCount() == 0;

	}
	
}
