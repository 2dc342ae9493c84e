/*
 * Turns SQL text into a flat list of tokens that carry their source offsets; the list is built
 * once, in the constructor. SqlQueryParser and the callers read tokens and comments directly, and
 * text() recovers the SQL of a token range from those offsets. The first character decides the
 * token kind, tested in this order: comments, quoted strings, prefixed strings, quoted names,
 * dollar-quoted strings, numbers, parameters, words, then symbols.
 */
package MITI.bridges.bridgelib.parsers;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits SQL text into tokens: words, quoted names ("name", [name], `name`), string literals,
 * numbers, parameters (@name, :name) and symbols. Comments are left out (and kept apart);
 * double-quoted text is a string literal rather than a name when asked.
 */
class SqlLexer
{
	enum Kind
	{
		WORD, QUOTED, STRING, NUMBER, PARAM, SYMBOL
	}

	static class Token
	{
		final Kind kind;
		/** The word, the name without its quotes, the literal as written, or the symbol. */
		final String text;
		/**
		 * Offsets into sql, with start inclusive and end exclusive, so text() can slice the
		 * original text.
		 */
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
			// Keywords match case-insensitively, but quoted names never match: "select" is QUOTED,
			// so is("SELECT") is false.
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

		@Override
		public String toString()
		{
			return text;
		}
	}

	/**
	 * Two-character symbols are tried first, so <= is one token rather than < followed by =.
	 */
	private static final String[] SYMBOLS = { "::", "<=", ">=", "<>", "!=", "||", ":=", "=>" };

	final String sql;
	final List<Token> tokens = new ArrayList<Token>();
	final List<String> comments = new ArrayList<String>();

	SqlLexer(String sql, boolean doubleQuoteStrings)
	{
		// Null SQL is lexed as empty text and gives no tokens.
		this.sql = sql == null ? "" : sql;
		tokenize(doubleQuoteStrings);
	}

	private void tokenize(boolean doubleQuoteStrings)
	{
		String s = sql;
		int n = s.length();
		int i = 0;
		while (i < n)
		{
			char c = s.charAt(i);
			if (Character.isWhitespace(c))
			{
				i++;
			}
			else if (c == '-' && i + 1 < n && s.charAt(i + 1) == '-')
			{
				// A -- comment runs up to the newline, which is then skipped as whitespace; with
				// no newline, it runs to the end of the input.
				int e = s.indexOf('\n', i);
				e = e < 0 ? n : e;
				comments.add(s.substring(i + 2, e).trim());
				i = e;
			}
			else if (c == '/' && i + 1 < n && s.charAt(i + 1) == '*')
			{
				int e = s.indexOf("*/", i + 2);
				e = e < 0 ? n : e;
				comments.add(s.substring(i + 2, e).trim());
				i = Math.min(n, e + 2);
			}
			else if (c == '\'' || (c == '"' && doubleQuoteStrings))
			{
				int e = closing(s, i, c);
				tokens.add(new Token(Kind.STRING, s.substring(i, e), i, e));
				i = e;
			}
			else if ((c == 'N' || c == 'n' || c == 'E' || c == 'e' || c == 'X' || c == 'x' || c == 'B' || c == 'b') && i + 1 < n && s.charAt(i + 1) == '\''
					&& (i == 0 || !isWordPart(s.charAt(i - 1))))
			{
				int e = closing(s, i + 1, '\'');
				tokens.add(new Token(Kind.STRING, s.substring(i, e), i, e));
				i = e;
			}
			else if (c == '"' || c == '`')
			{
				int e = closing(s, i, c);
				// The quotes are removed and each doubled quote becomes one: "a""b" gives a"b.
				// Math.max keeps the slice valid when the quote is unclosed at the end.
				String text = s.substring(i + 1, Math.max(i + 1, e - 1)).replace(String.valueOf(c) + c, String.valueOf(c));
				tokens.add(new Token(Kind.QUOTED, text, i, e));
				i = e;
			}
			else if (c == '[')
			{
				// [name] has no escape, so the first ] ends it; an unclosed [ takes the rest of
				// the text.
				int e = s.indexOf(']', i);
				e = e < 0 ? n : e + 1;
				tokens.add(new Token(Kind.QUOTED, s.substring(i + 1, Math.max(i + 1, e - 1)), i, e));
				i = e;
			}
			else if (c == '$' && i + 1 < n && (s.charAt(i + 1) == '$' || Character.isLetter(s.charAt(i + 1))) && dollarTag(s, i) != null)
			{
				// The body runs to the next copy of the same tag, as in $$...$$ or $f$...$f$. A $
				// that forms no tag falls through to the word branch, because $ is a word
				// character.
				String tag = dollarTag(s, i);
				int e = s.indexOf(tag, i + tag.length());
				e = e < 0 ? n : e + tag.length();
				tokens.add(new Token(Kind.STRING, s.substring(i, e), i, e));
				i = e;
			}
			else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1))))
			{
				int e = i;
				// Digits and dots are taken together, so 1.2.3 is one NUMBER. An exponent is taken
				// only when a digit, or a sign and then a digit, follows the e: 1e5 and 2E-3 are
				// single tokens, while 1ex stops before e.
				while (e < n && (Character.isDigit(s.charAt(e)) || s.charAt(e) == '.'))
					e++;
				if (e < n && (s.charAt(e) == 'e' || s.charAt(e) == 'E') && e + 1 < n
						&& (Character.isDigit(s.charAt(e + 1)) || ((s.charAt(e + 1) == '-' || s.charAt(e + 1) == '+') && e + 2 < n && Character.isDigit(s.charAt(e + 2)))))
				{
					e += 2;
					while (e < n && Character.isDigit(s.charAt(e)))
						e++;
				}
				tokens.add(new Token(Kind.NUMBER, s.substring(i, e), i, e));
				i = e;
			}
			else if ((c == '@' || (c == ':' && (i + 1 >= n || s.charAt(i + 1) != ':') && (i == 0 || s.charAt(i - 1) != ':'))) && i + 1 < n
					&& (isWordPart(s.charAt(i + 1)) || s.charAt(i + 1) == '@'))
			{
				int e = i + 1;
				while (e < n && (isWordPart(s.charAt(e)) || s.charAt(e) == '@'))
					e++;
				tokens.add(new Token(Kind.PARAM, s.substring(i, e), i, e));
				i = e;
			}
			else if (isWordPart(c))
			{
				int e = i;
				while (e < n && isWordPart(s.charAt(e)))
					e++;
				tokens.add(new Token(Kind.WORD, s.substring(i, e), i, e));
				i = e;
			}
			else
			{
				String symbol = String.valueOf(c);
				for (String two : SYMBOLS)
				{
					if (s.startsWith(two, i))
					{
						symbol = two;
						break;
					}
				}
				tokens.add(new Token(Kind.SYMBOL, symbol, i, i + symbol.length()));
				i += symbol.length();
			}
		}
	}

	private static boolean isWordPart(char c)
	{
		// $ and # count as word characters, so #temp and a$b are single words.
		return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
	}

	/**
	 * The end (after the closing quote) of the quoted text starting at the quote; a doubled quote
	 * is part of the text.
	 */
	private static int closing(String s, int start, char quote)
	{
		int i = start + 1;
		while (i < s.length())
		{
			if (s.charAt(i) == quote)
			{
				if (i + 1 < s.length() && s.charAt(i + 1) == quote)
				{
					i += 2;
					continue;
				}
				return i + 1;
			}
			i++;
		}
		// Unclosed text ends at the end of the input.
		return s.length();
	}

	/** The $tag$ of a dollar-quoted string starting at the position, else null. */
	private static String dollarTag(String s, int start)
	{
		// $$ gives the tag $$ and $a1$ gives $a1$; a $ with no closing $ after its letters and
		// digits gives null.
		int e = start + 1;
		while (e < s.length() && (Character.isLetterOrDigit(s.charAt(e)) || s.charAt(e) == '_'))
			e++;
		if (e < s.length() && s.charAt(e) == '$')
			return s.substring(start, e + 1);
		return null;
	}

	/** The SQL text from the start of the first token to the end of the last (exclusive index). */
	String text(int from, int to)
	{
		if (from >= to || from >= tokens.size())
			return "";
		// to is clamped to the token count. The slice includes the whitespace and comments between
		// the tokens as written.
		return sql.substring(tokens.get(from).start, tokens.get(Math.min(to, tokens.size()) - 1).end);
	}
}
