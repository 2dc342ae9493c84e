package MITI.server.rhino;

/**
 * What a script's exit does besides ending the script, for example setting the status of the
 * operation that runs it.
 */
public interface ExitAction
{
	void exit(SessionContext cx, int exitCode);
}
