package MITI.server.rhino.commands;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ImporterTopLevel;

/**
 * The scope a server script runs in: the standard objects of the language, importPackage and
 * importClass to reach the server's classes, and the functions registered with
 * MITI.server.rhino.Util (Util.initContext defines them here).
 */
public class Commands extends ImporterTopLevel
{
	private static final long serialVersionUID = 1L;

	public Commands(Context cx)
	{
		super(cx);
	}
}
