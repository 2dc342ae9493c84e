package MITI.util.database;

import MITI.server.services.common.SessionHandle;

import java.sql.SQLException;

/**
 * Database work run on a thread of its own for at most a given time (see runFor). Work still
 * running then is left to end by itself, or to fail when its caller drops the connection.
 */
public abstract class StatementThread extends Thread
{
	private volatile boolean cancelled = false;
	private SQLException error = null;

	public StatementThread(SessionHandle session)
	{
		setName("StatementThread-" + session.getSessionId());
		setDaemon(true);
	}

	/**
	 * The work.
	 */
	public abstract void execute() throws SQLException;

	@Override
	public final void run()
	{
		try
		{
			execute();
		}
		catch (SQLException e)
		{
			error = e;
		}
	}

	/**
	 * @return whether the work was still running when its time was up
	 */
	public boolean isCancelled()
	{
		return cancelled;
	}

	/**
	 * Runs the work and waits for it at most the given time.
	 *
	 * @throws SQLException the work failed within its time
	 */
	public static void runFor(StatementThread thread, long milliseconds) throws SQLException
	{
		thread.start();
		try
		{
			thread.join(milliseconds);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		if (thread.isAlive())
		{
			thread.cancelled = true;
			thread.interrupt();
			return;
		}
		if (thread.error != null)
			throw thread.error;
	}
}
