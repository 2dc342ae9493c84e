package MITI.server.rhino;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

import MITI.messages.MIRServerScript.SCRPT;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Helpers of the server scripts: the functions Java classes give the scripts, the reading of
 * script files and of the arguments a function gets.
 * <p>
 * A function is a public static method of the form
 * {@code f(Context cx, Scriptable thisObj, Object[] args, Function funObj)}, registered by its
 * class and name; initContext defines every registered function in the scope of a script.
 */
public final class Util
{
	private static final class Registration
	{
		final Class<?> owner;
		final String name;
		final Class<?> messages;

		Registration(Class<?> owner, String name, Class<?> messages)
		{
			this.owner = owner;
			this.name = name;
			this.messages = messages;
		}
	}

	/** How many instructions a script runs between two checks of a stop request. */
	private static final int INSTRUCTION_CHECK = 10000;

	private static final List<Registration> FUNCTIONS = new ArrayList<Registration>();

	private Util()
	{
	}

	/**
	 * Makes the static method name of owner a function of the scripts; messages is the message
	 * collection its errors come from. A method that is missing, or not of the function form, is
	 * refused.
	 */
	public static synchronized void registerJavaScriptFunction(Class<?> owner, String name, Class<?> messages)
	{
		if (findFunction(owner, name) == null)
			throw new IllegalArgumentException(SCRPT.ERR_UNKNOWN_FUNCTION.getMessage(name, owner.getName()));
		for (Registration r : FUNCTIONS)
			if (r.owner == owner && r.name.equals(name))
				return;
		FUNCTIONS.add(new Registration(owner, name, messages));
	}

	/**
	 * Prepares the context to run scripts in the scope: defines the registered functions there
	 * and has the context check for a stop request while it runs.
	 */
	public static void initContext(SessionContext cx, ScriptableObject scope)
	{
		cx.setInstructionObserverThreshold(INSTRUCTION_CHECK);
		List<Registration> functions;
		synchronized (Util.class)
		{
			functions = new ArrayList<Registration>(FUNCTIONS);
		}
		for (Registration r : functions)
		{
			FunctionObject f = new FunctionObject(r.name, findFunction(r.owner, r.name), scope);
			scope.defineProperty(r.name, f, ScriptableObject.DONTENUM);
		}
	}

	private static Method findFunction(Class<?> owner, String name)
	{
		for (Method m : owner.getMethods())
		{
			Class<?>[] p = m.getParameterTypes();
			if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) && p.length == 4 && p[0] == Context.class
					&& p[1] == org.mozilla.javascript.Scriptable.class && p[2] == Object[].class && p[3] == org.mozilla.javascript.Function.class)
				return m;
		}
		return null;
	}

	/** The lines of a script (UTF-8); the stream is closed. */
	public static List<String> loadScriptLines(InputStream in) throws IOException
	{
		List<String> lines = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = reader.readLine()) != null)
				lines.add(line);
		}
		if (!lines.isEmpty() && lines.get(0).startsWith("\uFEFF"))
			lines.set(0, lines.get(0).substring(1));
		return lines;
	}

	private static Object argument(Object[] args, int index, String name, boolean mandatory)
	{
		Object value = args != null && index < args.length ? args[index] : null;
		if (value instanceof Wrapper)
			value = ((Wrapper) value).unwrap();
		if (value == Undefined.instance)
			value = null;
		if (value == null && mandatory)
			throw Context.reportRuntimeError(SCRPT.ERR_MISSING_PARAMETER.getMessage(name));
		return value;
	}

	/** The argument as a whole number; 0 when an optional argument is not given. */
	public static int getIntParameterValue(Object[] args, int index, String name, boolean mandatory)
	{
		Object value = argument(args, index, name, mandatory);
		if (value == null)
			return 0;
		double d = Context.toNumber(value);
		if (Double.isNaN(d) || d != Math.rint(d))
			throw Context.reportRuntimeError(SCRPT.ERR_INVALID_PARAMETER.getMessage(name, Context.toString(value)));
		return (int) d;
	}

	/** The argument as text; null when an optional argument is not given. */
	public static String getStringParameterValue(Object[] args, int index, String name, boolean mandatory)
	{
		Object value = argument(args, index, name, mandatory);
		return value == null ? null : Context.toString(value);
	}

	/**
	 * The argument as an object identifier: an identifier, or its text ("model:object"); null when
	 * an optional argument is not given.
	 */
	public static ObjectIdentifier getIdParameterValue(SessionContext cx, Object[] args, int index, boolean mandatory)
	{
		Object value = argument(args, index, "id", mandatory);
		if (value == null || value instanceof ObjectIdentifier)
			return (ObjectIdentifier) value;
		ObjectIdentifier id = ObjectIdentifier.deserialize(Context.toString(value));
		if (id == null)
			throw Context.reportRuntimeError(SCRPT.ERR_INVALID_PARAMETER.getMessage("id", Context.toString(value)));
		return id;
	}
}
