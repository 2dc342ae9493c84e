package MITI.EtlBridgeLib.parsing;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the text of an expression or a query into tokens: words, quoted names ("name", `name`,
 * [name]), string literals, numbers and symbols; comments are dropped. Double-quoted text is a
 * string literal rather than a name when asked (Hive).
 */
class EtlLexer
{
	enum Kind
	{
		WORD, QUOTED, STRING, NUMBER, SYMBOL
	}

	static class Token
	{
		final Kind kind;
		final String text;
		final int start;
		final int end;

		Token(Kind kind, String text, int start, int end)
		{
			this.kind = kind;
			this.text = text;
			this.start = start;
			this.end = end;
		}

		boolean is(String word)
		{
			return kind == Kind.WORD && text.equalsIgnoreCase(word);
		}

		boolean isSymbol(String symbol)
		{
			return kind == Kind.SYMBOL && text.equals(symbol);
		}

		boolean isName()
		{
			return kind == Kind.WORD || kind == Kind.QUOTED;
		}
	}

	final String text;
	final List<Token> tokens = new ArrayList<Token>();

	EtlLexer(String text, boolean doubleQuoteStrings)
	{
		this.text = text == null ? "" : text;
		String s = this.text;
		int n = s.length();
		int i = 0;
		while (i < n)
		{
			char c = s.charAt(i);
			if (Character.isWhitespace(c))
				i++;
			else if (c == '-' && i + 1 < n && s.charAt(i + 1) == '-')
			{
				while (i < n && s.charAt(i) != '\n')
					i++;
			}
			else if (c == '/' && i + 1 < n && s.charAt(i + 1) == '*')
			{
				int e = s.indexOf("*/", i + 2);
				i = e < 0 ? n : e + 2;
			}
			else if (c == '\'' || (c == '"' && doubleQuoteStrings))
			{
				int e = closing(s, i, c);
				tokens.add(new Token(Kind.STRING, s.substring(i, e), i, e));
				i = e;
			}
			else if (c == '"' || c == '`' || c == '[')
			{
				char close = c == '[' ? ']' : c;
				int e = closing(s, i, close);
				String name = s.substring(i + 1, Math.max(i + 1, e - 1));
				tokens.add(new Token(Kind.QUOTED, name.replace(String.valueOf(close) + close, String.valueOf(close)), i, e));
				i = e;
			}
			else if (Character.isDigit(c))
			{
				int e = i;
				while (e < n && (Character.isLetterOrDigit(s.charAt(e)) || s.charAt(e) == '.'))
					e++;
				tokens.add(new Token(Kind.NUMBER, s.substring(i, e), i, e));
				i = e;
			}
			else if (Character.isLetter(c) || c == '_' || c == '$' || c == '@' || c == '#')
			{
				int e = i + 1;
				while (e < n && (Character.isLetterOrDigit(s.charAt(e)) || s.charAt(e) == '_' || s.charAt(e) == '$' || s.charAt(e) == '#'))
					e++;
				tokens.add(new Token(Kind.WORD, s.substring(i, e), i, e));
				i = e;
			}
			else
			{
				int e = i + 1;
				if (i + 1 < n && "<>!|:=".indexOf(c) >= 0 && "=>|:".indexOf(s.charAt(i + 1)) >= 0)
					e = i + 2;
				tokens.add(new Token(Kind.SYMBOL, s.substring(i, e), i, e));
				i = e;
			}
		}
	}

	/** The end (after the closing quote) of the quoted text at the position; a doubled quote is part of it. */
	private static int closing(String s, int start, char close)
	{
		int i = start + 1;
		while (i < s.length())
		{
			if (s.charAt(i) == close)
			{
				if (close != ']' && i + 1 < s.length() && s.charAt(i + 1) == close)
				{
					i += 2;
					continue;
				}
				return i + 1;
			}
			i++;
		}
		return s.length();
	}

	/**
	 * The dotted name starting at the token (a.b.c), as its parts; the index of the token after it
	 * is in next[0].
	 */
	List<String> readName(int index, int[] next)
	{
		List<String> parts = new ArrayList<String>();
		int i = index;
		while (i < tokens.size() && tokens.get(i).isName())
		{
			parts.add(tokens.get(i).text);
			if (i + 2 < tokens.size() && tokens.get(i + 1).isSymbol(".") && (tokens.get(i + 2).isName() || tokens.get(i + 2).isSymbol("*")))
			{
				if (tokens.get(i + 2).isSymbol("*"))
				{
					parts.add("*");
					i += 3;
					break;
				}
				i += 2;
			}
			else
			{
				i++;
				break;
			}
		}
		next[0] = i;
		return parts;
	}
}
