package MITI.ddl.parser;

import MITI.ddl.util.DdlParserObserver;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the DDL of a database and tells the observer what it declares. For Oracle it reads a
 * package body (CREATE [OR REPLACE] PACKAGE BODY name IS|AS ... END): the procedures and
 * functions the package declares at its top level, each with its arguments (name, mode, type),
 * its return type and its text.
 */
public class DdlParser
{
	public enum DatabaseType
	{
		ORACLE
	}

	private String text;
	private final List<int[]> tokens = new ArrayList<int[]>();

	public void parse(DatabaseType databaseType, Reader reader, DdlParserObserver observer) throws IOException
	{
		StringBuilder buffer = new StringBuilder();
		char[] chars = new char[8192];
		int n;
		while ((n = reader.read(chars)) > 0)
		{
			buffer.append(chars, 0, n);
		}
		text = buffer.toString();
		tokenize();
		if (databaseType == DatabaseType.ORACLE)
		{
			parseOraclePackageBody(observer);
		}
	}

	// tokens: start and end of each word, quoted name or symbol; strings and comments left out

	private void tokenize()
	{
		int i = 0;
		int n = text.length();
		while (i < n)
		{
			char c = text.charAt(i);
			if (Character.isWhitespace(c))
				i++;
			else if (text.startsWith("--", i))
			{
				int e = text.indexOf('\n', i);
				i = e < 0 ? n : e;
			}
			else if (text.startsWith("/*", i))
			{
				int e = text.indexOf("*/", i + 2);
				i = e < 0 ? n : e + 2;
			}
			else if (c == '\'' || c == '"')
			{
				int e = i + 1;
				while (e < n && !(text.charAt(e) == c && (e + 1 >= n || text.charAt(e + 1) != c)))
					e += text.charAt(e) == c ? 2 : 1;
				e = Math.min(n, e + 1);
				if (c == '"')
					tokens.add(new int[] { i, e });
				i = e;
			}
			else if (Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#')
			{
				int e = i;
				while (e < n && (Character.isLetterOrDigit(text.charAt(e)) || text.charAt(e) == '_' || text.charAt(e) == '$' || text.charAt(e) == '#'))
					e++;
				tokens.add(new int[] { i, e });
				i = e;
			}
			else
			{
				tokens.add(new int[] { i, i + 1 });
				i++;
			}
		}
	}

	private String token(int index)
	{
		if (index >= tokens.size())
			return "";
		int[] t = tokens.get(index);
		return text.substring(t[0], t[1]);
	}

	private boolean is(int index, String word)
	{
		return token(index).equalsIgnoreCase(word);
	}

	private static String name(String token)
	{
		return token.startsWith("\"") ? token.substring(1, token.length() - 1) : token.toUpperCase();
	}

	private void parseOraclePackageBody(DdlParserObserver observer)
	{
		int i = 0;
		while (i < tokens.size() && !(is(i, "PACKAGE") && is(i + 1, "BODY")))
			i++;
		if (i >= tokens.size())
			return;
		i += 2;
		String packageName = name(token(i));
		while (is(i + 1, "."))
		{
			i += 2;
			packageName = name(token(i));
		}
		observer.packageBody(packageName);
		while (i < tokens.size() && !is(i, "IS") && !is(i, "AS"))
			i++;
		i++;
		while (i < tokens.size())
		{
			if (is(i, "PROCEDURE") || is(i, "FUNCTION"))
			{
				i = parseSubprogram(i, observer);
			}
			else if (is(i, "BEGIN") || is(i, "END"))
			{
				// the package's initialization, or its end
				return;
			}
			else
			{
				i++;
			}
		}
	}

	/**
	 * Reads the procedure or function at the index (a declaration alone ends with ;), tells the
	 * observer of it (when there is one) and gives the index after it.
	 */
	private int parseSubprogram(int start, DdlParserObserver observer)
	{
		String kind = token(start).toUpperCase();
		int i = start + 1;
		String name = name(token(i));
		i++;
		List<String[]> arguments = new ArrayList<String[]>();
		if (is(i, "("))
		{
			int depth = 0;
			int argumentStart = i + 1;
			for (; i < tokens.size(); i++)
			{
				if (is(i, "("))
					depth++;
				else if (is(i, ")"))
				{
					depth--;
					if (depth == 0)
					{
						arguments.add(argument(argumentStart, i));
						i++;
						break;
					}
				}
				else if (is(i, ",") && depth == 1)
				{
					arguments.add(argument(argumentStart, i));
					argumentStart = i + 1;
				}
			}
		}
		String returnType = null;
		if (is(i, "RETURN"))
		{
			int typeStart = i + 1;
			i++;
			while (i < tokens.size() && !is(i, "IS") && !is(i, "AS") && !is(i, ";") && !is(i, "PIPELINED") && !is(i, "DETERMINISTIC")
					&& !is(i, "RESULT_CACHE") && !is(i, "PARALLEL_ENABLE"))
				i++;
			returnType = text.substring(tokens.get(typeStart)[0], tokens.get(i - 1)[1]);
		}
		while (i < tokens.size() && !is(i, "IS") && !is(i, "AS") && !is(i, ";"))
			i++;
		if (is(i, ";"))
		{
			// a declaration: its body comes later
			return i + 1;
		}
		// the body: declarations, then BEGIN ... END [name];
		int depth = 0;
		boolean begun = false;
		for (i++; i < tokens.size(); i++)
		{
			if (is(i, "BEGIN"))
			{
				depth++;
				begun = true;
			}
			else if (is(i, "CASE") && !is(i - 1, "END"))
			{
				depth++;
			}
			else if (is(i, "END") && !(is(i + 1, "IF") || is(i + 1, "LOOP") || is(i + 1, "WHILE")))
			{
				depth--;
				if (begun && depth == 0)
				{
					while (i < tokens.size() && !is(i, ";"))
						i++;
					break;
				}
			}
			else if ((is(i, "PROCEDURE") || is(i, "FUNCTION")) && !begun)
			{
				// a subprogram of the subprogram
				i = parseSubprogram(i, null) - 1;
			}
		}
		int end = Math.min(i, tokens.size() - 1);
		String body = text.substring(tokens.get(start)[0], tokens.get(end)[1]);
		if (observer != null)
			observer.subprogram(kind, name, arguments, returnType, body);
		return end + 1;
	}

	/** The name, mode (IN, OUT, IN OUT) and type of the argument of the tokens. */
	private String[] argument(int from, int to)
	{
		if (from >= to)
			return new String[] { "", "IN", "" };
		String name = name(token(from));
		int i = from + 1;
		String mode = "IN";
		if (is(i, "IN") && is(i + 1, "OUT"))
		{
			mode = "IN OUT";
			i += 2;
		}
		else if (is(i, "IN") || is(i, "OUT"))
		{
			mode = token(i).toUpperCase();
			i++;
		}
		if (is(i, "NOCOPY"))
			i++;
		int typeEnd = i;
		while (typeEnd < to && !is(typeEnd, "DEFAULT") && !is(typeEnd, ":"))
			typeEnd++;
		String type = i < typeEnd ? text.substring(tokens.get(i)[0], tokens.get(typeEnd - 1)[1]) : "";
		return new String[] { name, mode, type };
	}
}
