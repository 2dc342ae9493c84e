package MITI.server.rhino;

import java.util.concurrent.atomic.AtomicInteger;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;

import MITI.server.services.Services;
import MITI.server.services.common.SessionHandle;

/**
 * Makes the contexts the server scripts run in (SessionContext) and gives each the services,
 * the session and the exit action set here; counts the errors the scripts did not catch.
 */
public class ShellContextFactory extends ContextFactory
{
	private Services services;
	private SessionHandle sessionId;
	private ExitAction exitAction;
	private final AtomicInteger uncaughtExceptions = new AtomicInteger();

	public ShellContextFactory()
	{
	}

	@Override
	protected Context makeContext()
	{
		return new SessionContext();
	}

	@Override
	protected void onContextCreated(Context cx)
	{
		super.onContextCreated(cx);
		if (cx instanceof SessionContext)
			((SessionContext) cx).init(this);
	}

	public Services getServices()
	{
		return services;
	}

	public void setServices(Services services)
	{
		this.services = services;
	}

	public SessionHandle getSessionId()
	{
		return sessionId;
	}

	public void setSessionId(SessionHandle sessionId)
	{
		this.sessionId = sessionId;
	}

	public ExitAction getExitAction()
	{
		return exitAction;
	}

	public void setExitAction(ExitAction exitAction)
	{
		this.exitAction = exitAction;
	}

	/** The number of errors the scripts run through this factory did not catch. */
	public int getUncaughtExceptionsCount()
	{
		return uncaughtExceptions.get();
	}

	void uncaughtException()
	{
		uncaughtExceptions.incrementAndGet();
	}
}
