/*
 * Rhino session context for one operation run that adds abort checks from the running operation
 * thread, a parameter lookup by name and the script definition. OperationShellContextFactory fills
 * in the parameters and the definition when it creates the context. call then runs the script
 * lines, first prepending a backup-version call for the restore script when the lines lack one.
 */
package MITI.server.services.operation.impl;

import MITI.server.rhino.SessionContext;
import MITI.server.services.operation.OperationParameter;
import MITI.server.services.operation.ScriptDefinition;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.mozilla.javascript.Scriptable;

public class OperationSessionContext extends SessionContext {
	
	private HashMap<String, OperationParameter> parameters = null;
	private ScriptDefinition scriptDefinition = null;
	
	@Override
	public boolean isAbortRequested() {
		if (super.isAbortRequested()) {
			return true;
		}
		// Off a ScriptOperationThread, such as a metadata header run on the caller's own thread,
		// only the inherited flag counts.
		Thread thread = Thread.currentThread();
		if (thread instanceof ScriptOperationThread) {
			return ((ScriptOperationThread) thread).isAbortRequested();
		} else {
			return false;
		}
	}
	
	public void setParameters(OperationParameter[] params) {
		if (params == null) {
			return;
		}
		// A null array leaves the map null, so getParameter returns null; null entries are
		// skipped, and a repeated name keeps the last one.
		parameters = new HashMap<String, OperationParameter>();
		for (OperationParameter parameter: params) {
			if (parameter != null) {
				parameters.put(parameter.getName(), parameter);
			}
		}
	}
	public OperationParameter getParameter(String name) {
		if (parameters == null) {
			return null;
		}
		return parameters.get(name);
	}
	
	public ScriptDefinition getScriptDefinition() {
		return scriptDefinition;
	}
	public void setScriptDefinition(ScriptDefinition scriptDefinition) {
		this.scriptDefinition = scriptDefinition;
	}
	
	@Override
	public void call(Scriptable scope, List<String> lines, String contextName) {
		if ("Restore repository objects".equals(scriptDefinition.getName())
				&& contextName.endsWith("script.js")) {
			// Prepend a backup version only when the first 21 lines exist and none of them sets it
			int i = 0;
			Iterator<String> iterator = lines.iterator();
			do {
				if (!iterator.hasNext() || iterator.next().contains("setBackupVersion")) {
					super.call(scope, lines, contextName);
					return;
				}
			} while (++i <= 20);
			String newLine = "setBackupVersion(\"7.2.1\");";
			// Inserts at index 0 of the caller's list, so the list must be modifiable;
			// ScriptOperationThread passes its own copy.
			lines.add(0, newLine);
		}
		super.call(scope, lines, contextName);
	}

}
