package MITI.server.services.documenter.impl.abbreviations;

import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.documenter.NamingStandardsToken;

import java.util.Locale;

/**
 * A part of a physical name, with the term it abbreviates when there is one.
 */
public class Token {
	private final String text;
	private final Term term;

	public Token(String text) {
		this(text, null);
	}

	public Token(String text, Term term) {
		this.text = text;
		this.term = term;
	}

	public String getText() {
		return text;
	}

	/** The term the text abbreviates, null when it abbreviates none. */
	public Term getTerm() {
		return term;
	}

	/**
	 * The text as a standardized name gives it: the name of its term, else the text itself;
	 * capitalized (each word with its first letter in upper case, the others in lower case) when
	 * the standards say so.
	 */
	public String getStandardizedName(NamingStandards standards) {
		String name = term != null ? term.getName() : text;
		if (standards == null || !standards.isCapitalize())
			return name;
		StringBuilder sb = new StringBuilder(name.length());
		boolean start = true;
		for (char c : name.toCharArray()) {
			if (Character.isLetter(c)) {
				sb.append(start ? Character.toUpperCase(c) : Character.toLowerCase(c));
				start = false;
			} else {
				sb.append(c);
				start = Character.isWhitespace(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Where the standardized name of the token stands in the text as whole words, ignoring case;
	 * -1 when it is not in it.
	 */
	public int getPosition(NamingStandards standards, String text) {
		String name = getStandardizedName(standards).toLowerCase(Locale.ROOT);
		if (name.isEmpty())
			return -1;
		String lower = text.toLowerCase(Locale.ROOT);
		for (int i = lower.indexOf(name); i != -1; i = lower.indexOf(name, i + 1)) {
			int end = i + name.length();
			if ((i == 0 || !Character.isLetterOrDigit(lower.charAt(i - 1))) && (end == lower.length() || !Character.isLetterOrDigit(lower.charAt(end))))
				return i;
		}
		return -1;
	}

	/** A new count of the token: its text and term, no occurrence counted yet. */
	public NamingStandardsToken getToken() {
		NamingStandardsToken token = new NamingStandardsToken();
		token.setText(text);
		token.setTerm(term);
		return token;
	}
}
