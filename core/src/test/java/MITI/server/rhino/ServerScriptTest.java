/*
 * Runs small scripts in the Rhino-based server shell and counts the errors left uncaught. The
 * static block registers `note`, which records its text in the shared `seen` list, and `quit`,
 * which calls the session's exit action and then ends the script. `run` executes the given lines
 * in a fresh `Commands` scope on the factory it is given and returns that factory's
 * uncaught-exception count.
 */
package MITI.server.rhino;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

import MITI.messages.MIRServerScript.SCRPT;
import MITI.server.rhino.commands.Commands;

class ServerScriptTest {
	/**
	 * The list is static and shared by every script run, so any test that checks it must clear it
	 * first.
	 */
	static final List<String> seen = new ArrayList<>();

	public static void note(Context cx, Scriptable thisObj, Object[] args, Function funObj) {
		// The text parameter is required, so `note()` with no argument raises a script error.
		seen.add(Util.getStringParameterValue(args, 0, "text", true));
	}

	public static void quit(Context cx, Scriptable thisObj, Object[] args, Function funObj) {
		SessionContext session = (SessionContext) cx;
		// The exit code is passed to the exit action first; then the session is marked terminated,
		// and a termination exception stops the remaining lines.
		session.getExitAction().exit(session, Util.getIntParameterValue(args, 0, "exitCode", false));
		session.setTerminated(true);
		Context.throwAsScriptRuntimeEx(new SessionContext.ScriptTerminationException());
	}

	static {
		// Registering in a static initializer makes both functions available before any test in
		// this class runs a script.
		Util.registerJavaScriptFunction(ServerScriptTest.class, "note", SCRPT.class);
		Util.registerJavaScriptFunction(ServerScriptTest.class, "quit", SCRPT.class);
	}

	private static int run(ShellContextFactory factory, String... lines) {
		return (Integer) factory.call(cx -> {
			Commands scope = new Commands(cx);
			Util.initContext((SessionContext) cx, scope);
			((SessionContext) cx).call(scope, new ArrayList<>(List.of(lines)), "test.js");
			// The count belongs to the factory and is not reset between runs, so the result
			// includes errors from earlier runs on the same factory.
			return factory.getUncaughtExceptionsCount();
		});
	}

	@Test
	void anExitEndsTheScriptAndIsNotAnError() {
		seen.clear();
		// A one-element array lets the lambda store the exit code; the initial -1 makes the check
		// fail if the exit action is never called.
		int[] code = { -1 };
		ShellContextFactory factory = new ShellContextFactory();
		factory.setExitAction((cx, exitCode) -> code[0] = exitCode);

		// "b" is never noted and the count stays 0, so quitting stops the script without counting
		// as an uncaught error.
		assertEquals(0, run(factory, "note('a');", "quit(3);", "note('b');"));
		assertEquals(List.of("a"), seen);
		assertEquals(3, code[0]);
	}

	@Test
	void anUncaughtErrorIsCountedAndAMissingArgumentIsOne() {
		ShellContextFactory factory = new ShellContextFactory();
		// The counts build up on one factory: the missing argument makes 1, the undefined function
		// 2, and an error caught by the script leaves it at 2.
		assertEquals(1, run(factory, "note();"));
		assertEquals(2, run(factory, "undefinedFunction();"));
		assertEquals(2, run(factory, "try { note(); } catch (e) { }"));
	}
}
