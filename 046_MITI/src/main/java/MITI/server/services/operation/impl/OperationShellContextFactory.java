/*
 * Context factory that makes each Rhino context an OperationSessionContext and seeds it with the
 * parameters and script definition set on the factory beforehand.
 */
package MITI.server.services.operation.impl;

import MITI.server.rhino.ShellContextFactory;
import MITI.server.services.operation.OperationParameter;
import MITI.server.services.operation.ScriptDefinition;

import org.mozilla.javascript.Context;

public class OperationShellContextFactory extends ShellContextFactory {

	private OperationParameter[] parameters = null;
	private ScriptDefinition scriptDefinition = null;

	public OperationShellContextFactory() {
		super();
	}
	
	protected Context makeContext() {
		// OperationShell and OperationSessionContext cast their contexts to this type, which holds
		// for contexts made by this factory.
		OperationSessionContext cx = new OperationSessionContext();
		return cx;
	}
	
	@Override
	protected void onContextCreated(Context cx) {
		super.onContextCreated(cx);
		OperationSessionContext sessionContext = (OperationSessionContext) cx;
		sessionContext.setParameters(parameters);
		sessionContext.setScriptDefinition(scriptDefinition);
		// The script definition must be set before any context is created, since its file is read
		// here; a null definition throws NullPointerException.
		sessionContext.setScriptFile(scriptDefinition.getFile());
	}

	public OperationParameter[] getParameters() {
		return parameters;
	}
	public void setParameters(OperationParameter[] parameters) {
		this.parameters = parameters;
	}

	public ScriptDefinition getScriptDefinition() {
		return scriptDefinition;
	}
	public void setScriptDefinition(ScriptDefinition scriptDefinition) {
		this.scriptDefinition = scriptDefinition;
	}
	
}
