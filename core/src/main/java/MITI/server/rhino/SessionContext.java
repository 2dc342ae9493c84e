package MITI.server.rhino;

import java.io.File;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.WrappedException;

import MITI.messages.MIRServerScript.SCRPT;
import MITI.server.services.Services;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.operation.Operation;

/**
 * The context a server script runs in: the services and the session it uses, what its exit does,
 * and whether it ended or is asked to stop. The factory that makes it (ShellContextFactory) gives
 * it these when it is created. A script asked to stop ends at the next check of its instruction
 * count.
 */
public class SessionContext extends Context
{
	/** Thrown through the script to end it (exit, or a stop that was asked for). */
	public static class ScriptTerminationException extends RuntimeException
	{
		private static final long serialVersionUID = 1L;

		public ScriptTerminationException()
		{
			super("The script was terminated");
		}
	}

	private Services services;
	private SessionHandle sessionId;
	private ExitAction exitAction;
	private ShellContextFactory shellFactory;
	private File scriptFile;
	private volatile boolean terminated;
	private volatile boolean abortRequested;

	public SessionContext()
	{
		super(ContextFactory.getGlobal());
	}

	void init(ShellContextFactory factory)
	{
		this.shellFactory = factory;
		this.services = factory.getServices();
		this.sessionId = factory.getSessionId();
		this.exitAction = factory.getExitAction();
	}

	public Services getServices()
	{
		return services;
	}

	public SessionHandle getSessionId()
	{
		return sessionId;
	}

	public Authentication getAuthentication()
	{
		return services.getAuthentication();
	}

	public Operation getOperation()
	{
		return services.getOperation();
	}

	public ExitAction getExitAction()
	{
		return exitAction;
	}

	/** The file of the script that runs; null for lines that come from elsewhere. */
	public File getScriptFile()
	{
		return scriptFile;
	}

	public void setScriptFile(File scriptFile)
	{
		this.scriptFile = scriptFile;
	}

	public boolean isTerminated()
	{
		return terminated;
	}

	public void setTerminated(boolean terminated)
	{
		this.terminated = terminated;
	}

	/** Asks the script to stop. */
	public void requestAbort()
	{
		abortRequested = true;
	}

	/** Whether the script was asked to stop, or its thread interrupted. */
	public boolean isAbortRequested()
	{
		return abortRequested || Thread.currentThread().isInterrupted();
	}

	@Override
	protected void observeInstructionCount(int instructionCount)
	{
		if (isAbortRequested())
		{
			terminated = true;
			throw new ScriptTerminationException();
		}
	}

	/**
	 * Runs the lines, joined as one source named contextName, in the scope. An exit or a stop ends
	 * the lines quietly; any other error is logged and counted by the factory as uncaught. A
	 * script that has ended runs nothing more.
	 */
	public void call(Scriptable scope, List<String> lines, String contextName)
	{
		if (terminated)
			return;
		StringBuilder source = new StringBuilder();
		for (String line : lines)
			source.append(line == null ? "" : line).append('\n');
		try
		{
			evaluateString(scope, source.toString(), contextName, 1, null);
		}
		catch (RhinoException | ScriptTerminationException e)
		{
			if (isTermination(e))
			{
				if (!terminated || abortRequested)
					SCRPT.MSG_SCRIPT_ABORTED.log(contextName);
				terminated = true;
				return;
			}
			if (shellFactory != null)
				shellFactory.uncaughtException();
			SCRPT.ERR_SCRIPT_FAILED.log(e, contextName, message(e));
		}
	}

	private static boolean isTermination(Throwable e)
	{
		if (e instanceof ScriptTerminationException)
			return true;
		return e instanceof WrappedException && ((WrappedException) e).getWrappedException() instanceof ScriptTerminationException;
	}

	private static String message(Throwable e)
	{
		if (!(e instanceof RhinoException))
			return e.toString();
		RhinoException r = (RhinoException) e;
		String text = r.details();
		if (e instanceof WrappedException)
		{
			Throwable cause = ((WrappedException) e).getWrappedException();
			text = cause.getMessage() != null ? cause.getMessage() : cause.toString();
		}
		return r.lineNumber() > 0 ? text + " (line " + r.lineNumber() + ")" : text;
	}
}
