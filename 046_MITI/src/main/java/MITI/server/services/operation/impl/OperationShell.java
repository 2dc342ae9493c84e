/*
 * Runs lists of JavaScript lines in a Rhino context built by OperationShellContextFactory and
 * exposes operation functions to those scripts. The constructor stores the session, services, exit
 * action, parameters and script definition on the factory. runScriptLines then has the factory
 * create an OperationSessionContext, copy those values into it and execute a ScriptLinesAction
 * that installs the commands and calls the context. The static functions below read state back
 * from the calling context or the current ScriptOperationThread. exit reports the operation status
 * through the exit action before stopping the script.
 */
package MITI.server.services.operation.impl;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.rhino.ExitAction;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.rhino.commands.Commands;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationIsAlreadyRunningException;
import MITI.server.services.operation.OperationParameter;
import MITI.server.services.operation.ScriptDefinition;

import java.io.IOException;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

public class OperationShell {

	static {
		// Registered in a static block, so the six static methods below are known to Util once the
		// class loads, before any shell runs a script.
		Util.registerJavaScriptFunction(OperationShell.class, "exit", OPER.class);
		Util.registerJavaScriptFunction(OperationShell.class, "getOperationParameterValue", OPER.class);
		Util.registerJavaScriptFunction(OperationShell.class, "getOperationObjectId", OPER.class);
		Util.registerJavaScriptFunction(OperationShell.class, "predefinedScriptCall", OPER.class);
		Util.registerJavaScriptFunction(OperationShell.class, "setOperationObject", OPER.class);
		Util.registerJavaScriptFunction(OperationShell.class, "getScriptDefinition", OPER.class);
	}
	
	/**
	 * Each shell owns one factory, and its settings persist across runScriptLines calls on the
	 * same shell.
	 */
	private OperationShellContextFactory contextFactory = new OperationShellContextFactory();
	
	public OperationShell(SessionHandle session, OperationParameter[] parameters, Services services, ScriptDefinition scriptDefinition) {
		
		contextFactory.setServices(services);
		contextFactory.setSessionId(session);
		contextFactory.setExitAction(new OperationExitAction());
		contextFactory.setParameters(parameters);
		contextFactory.setScriptDefinition(scriptDefinition);
		
	}

	public void runScriptLines(List<String> jsLines, String contextName) {
		contextFactory.call(new ScriptLinesAction(jsLines, contextName));
	}
	
	private class OperationExitAction implements ExitAction {
		public void exit(SessionContext cx, int exitCode) {
			setOperationStatus(cx, exitCode);
		}
	}

	public int getUncaughtExceptionsCount() {
		return contextFactory.getUncaughtExceptionsCount();
	}
	
	/**
	 * Exit code 0 maps to status 3 and any other code to 2, stored for the context's session id.
	 * An AuthenticationException is logged rather than propagated, so exit can still terminate the
	 * script.
	 */
	private static void setOperationStatus(SessionContext cx, int exitCode) {
		try {
			int status;
			if (exitCode == 0) {
				status = 3;
			} else {
				status = 2;
			}
			cx.getAuthentication().updateOperationStatus(cx.getSessionId(), cx.getSessionId().getSessionId(), (short) status);
		} catch (AuthenticationException e) {
			OPER.ERR_SCRIPT_EXIT_ERROR.log(e, e.getMessage());
		}
	}
	
	private class ScriptLinesAction implements ContextAction {
		
		private List<String> jsLines = null;
		private String contextName = null; 
		
		public ScriptLinesAction(List<String> jsLines, String contextName) {
			this.jsLines = jsLines; 
			this.contextName = contextName;
		}
		
		public Object run(Context cx) {
			// A fresh Commands object serves both as the command set that initContext installs and
			// as the scope the lines run in.
			Commands commands = new Commands(cx);
			// The cast holds because the factory's makeContext creates OperationSessionContext
			// instances.
			OperationSessionContext sessionContext = (OperationSessionContext) cx;
			Util.initContext(sessionContext, commands);
			((OperationSessionContext) cx).call(commands, jsLines, contextName);
			return null;
		}
		
	}
	
	////////////////////////////////////////////////////////////////////////////
	// Operation JS functions
	////////////////////////////////////////////////////////////////////////////
	public static void exit(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws AuthenticationException {
		SessionContext sessionContext = (SessionContext) cx;
		int exitCode = Util.getIntParameterValue(args, 0, "exitCode", false);
		// The exit action runs before the context is marked terminated, and the thrown
		// ScriptTerminationException unwinds the rest of the script.
		ExitAction action = sessionContext.getExitAction();
		if (action != null) {
			action.exit(sessionContext, exitCode);
		}
		sessionContext.setTerminated(true);
		Context.throwAsScriptRuntimeEx(new SessionContext.ScriptTerminationException());
	}
	
	public static OperationParameter getOperationParameterValue(Context cx, Scriptable thisObj, Object[] args, Function funObj) {
		OperationSessionContext sessionContext = (OperationSessionContext) cx;
		String name = Util.getStringParameterValue(args, 0, "name", true);
		// Returns null when the context received no parameters or when no parameter has this name.
		OperationParameter parameter = sessionContext.getParameter(name);
		return parameter;
	}
	
	public static ObjectIdentifier getOperationObjectId(Context cx, Scriptable thisObj, Object[] args, Function funObj) {
		Thread thread = Thread.currentThread();
		// The object id is held by the operation thread, so this answers only when the script runs
		// on a ScriptOperationThread; elsewhere it returns null.
		if (thread instanceof ScriptOperationThread) {
			return ((ScriptOperationThread) thread).getOperationObjectId();
		} else {
			return null;
		}
	}
	
	public static void predefinedScriptCall(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws ServiceException, IOException {
		OperationSessionContext session = (OperationSessionContext) cx;
		String name = Util.getStringParameterValue(args, 0, "name", true);
		List<String> lines = OperationImpl.loadServerScriptLines(name);
		// Runs the loaded lines in the caller's scope through OperationSessionContext.call, so the
		// restore-script prepend also applies here when the given name ends with script.js.
		session.call(thisObj, lines, name);
	}
	
	public static void setOperationObject(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IOException, ServiceException, AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException {
		OperationSessionContext session = (OperationSessionContext) cx;
		ObjectIdentifier id = Util.getIdParameterValue(session, args, 0, true);
		((OperationImpl) (Object) session.getOperation()).setOperationObject(id);
	}
	
	public static ScriptDefinition getScriptDefinition(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IOException, ServiceException, AuthenticationException, AuthorizationException, OperationIsAlreadyRunningException {
		OperationSessionContext session = (OperationSessionContext) cx;
		// Header runs from ServerScriptDefinition call this to reach the definition being built
		// and fill it in.
		ScriptDefinition scriptDefinition = session.getScriptDefinition();
		return scriptDefinition;
	}

}
