package MITI.server.services.documenter.impl.abbreviations;

import MITI.server.constants.GlossaryConstants;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.repository.RepositoryInternal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The abbreviations of a naming standard: the terms of its glossary category with their main and
 * alternate abbreviations. Splits physical names into tokens and finds the term each token
 * abbreviates.
 */
public class Abbreviations {
	public static final AttributeType ABBREVIATION = GlossaryConstants.ABBREVIATION.getAttributeType();
	public static final AttributeType ALT_ABBREVIATION = GlossaryConstants.ALTERNATIVE_ABBREVIATION.getAttributeType();

	private final ObjectIdentifier category;
	private final List<Term> terms = new ArrayList<Term>();

	private Abbreviations(ObjectIdentifier category) {
		this.category = category;
	}

	/**
	 * The terms of the category (none for no category), as the glossary holds them now.
	 */
	public static Abbreviations load(SessionHandle session, Services services, ObjectIdentifier category) throws AuthenticationException, AuthorizationException, ServiceException {
		Abbreviations abbreviations = new Abbreviations(category);
		if (category == null)
			return abbreviations;
		AttributeType name = GlossaryConstants.NAME.getAttributeType();
		Relationship[] children = services.getRepository().listTechnicalGroupRelationships(session, category,
				MITI.server.services.glossary.GlossaryConstants.TERMS, new AttributeType[] { name, ABBREVIATION, ALT_ABBREVIATION });
		if (children != null) {
			for (Relationship r : children) {
				Entity e = r.getEntity();
				if (e == null)
					continue;
				Term term = new Term(e.getId(), e.getName(), e.getStringValue(ABBREVIATION).trim());
				for (String alternate : NamingStandards.toList(e.getStringValue(ALT_ABBREVIATION)))
					term.addAbbreviation(alternate);
				abbreviations.terms.add(term);
			}
		}
		return abbreviations;
	}

	/**
	 * The words of a name: its parts between separators (anything but letters and digits), a part
	 * split again where a lower case letter is followed by an upper case one and between letters
	 * and digits. "CustOrder_ID2" gives "Cust", "Order", "ID", "2".
	 */
	public static List<String> split(String name) {
		List<String> parts = new ArrayList<String>();
		StringBuilder part = new StringBuilder();
		char previous = 0;
		for (char c : name.toCharArray()) {
			if (!Character.isLetterOrDigit(c)) {
				flush(parts, part);
			} else {
				if (part.length() > 0 && (Character.isLowerCase(previous) && Character.isUpperCase(c)
						|| Character.isLetter(previous) != Character.isLetter(c)))
					flush(parts, part);
				part.append(c);
			}
			previous = c;
		}
		flush(parts, part);
		if (parts.isEmpty())
			parts.add("");
		return parts;
	}

	private static void flush(List<String> parts, StringBuilder part) {
		if (part.length() > 0) {
			parts.add(part.toString());
			part.setLength(0);
		}
	}

	/**
	 * The tokens of a name: its words, a word that is the abbreviation of a term with that term.
	 * Where several words together (as written, with their separators, or run together) make an
	 * abbreviation, they are one token.
	 */
	public ArrayList<Token> tokenize(String name) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		if (name == null)
			return tokens;
		List<String> words = split(name);
		if (words.size() == 1 && words.get(0).isEmpty())
			return tokens;
		int i = 0;
		while (i < words.size()) {
			Token longest = null;
			int used = 1;
			for (int j = words.size(); j > i + 1 && longest == null; j--) {
				String joined = String.join("", words.subList(i, j));
				Term term = getTermByAbbreviation(joined);
				if (term == null)
					term = getTermByAbbreviation(String.join("_", words.subList(i, j)));
				if (term != null) {
					longest = new Token(joined, term);
					used = j - i;
				}
			}
			if (longest == null)
				longest = new Token(words.get(i), getTermByAbbreviation(words.get(i)));
			tokens.add(longest);
			i += used;
		}
		return tokens;
	}

	/** The term of the name, ignoring case and outer blanks; null when there is none. */
	public Term getTermByName(String name) {
		if (name == null)
			return null;
		String n = name.trim().toLowerCase(Locale.ROOT);
		for (Term t : terms)
			if (t.getName() != null && t.getName().trim().toLowerCase(Locale.ROOT).equals(n))
				return t;
		return null;
	}

	/** The term with the abbreviation, ignoring case; null when there is none. */
	public Term getTermByAbbreviation(String abbreviation) {
		if (abbreviation == null || abbreviation.isEmpty())
			return null;
		for (Term t : terms)
			if (t.hasAbbreviation(abbreviation))
				return t;
		return null;
	}

	public void addTerm(Term term) {
		terms.add(term);
	}

	public void removeTerm(Term term) {
		terms.remove(term);
	}

	public void addAbbreviation(Term term, String abbreviation) {
		term.addAbbreviation(abbreviation);
	}

	public void removeAbbreviation(Term term, String abbreviation) {
		term.removeAbbreviation(abbreviation);
	}

	/**
	 * Marks the category as modified now, so that whoever reads its abbreviations sees them
	 * changed.
	 */
	public void updateTimestamp(SessionHandle session, Services services) throws AuthenticationException, AuthorizationException, ServiceException {
		if (category != null)
			((RepositoryInternal) services.getRepository()).updateLastModificationTime(session, category);
	}
}
