package MITI.server.services.documenter.impl.abbreviations;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.NamingStandards;

import java.util.ArrayList;
import java.util.List;

/**
 * A glossary term of a naming standard: its id, name and abbreviations, the main one first.
 */
public class Term extends ObjectIdentifier {
	private static final long serialVersionUID = 1L;

	private final String name;
	private final List<String> abbreviations = new ArrayList<String>();

	public Term(ObjectIdentifier id, String name, String mainAbbreviation) {
		super(id);
		this.name = name;
		if (mainAbbreviation != null && !mainAbbreviation.isEmpty())
			abbreviations.add(mainAbbreviation);
	}

	public String getName() {
		return name;
	}

	public String[] getAbbreviations() {
		return abbreviations.toArray(new String[abbreviations.size()]);
	}

	/** The main abbreviation, "" when the term has none. */
	public String getMainAbbreviation() {
		return abbreviations.isEmpty() ? "" : abbreviations.get(0);
	}

	/** The other abbreviations, as a comma separated list. */
	public String getAlternateAbbreviations() {
		return NamingStandards.toString(abbreviations.size() > 1 ? abbreviations.subList(1, abbreviations.size()).toArray(new String[0]) : new String[0]);
	}

	/** Adds an abbreviation; the first one becomes the main one. */
	void addAbbreviation(String abbreviation) {
		if (abbreviation != null && !abbreviation.isEmpty() && !hasAbbreviation(abbreviation))
			abbreviations.add(abbreviation);
	}

	void removeAbbreviation(String abbreviation) {
		abbreviations.removeIf(a -> a.equalsIgnoreCase(abbreviation));
	}

	boolean hasAbbreviation(String abbreviation) {
		for (String a : abbreviations)
			if (a.equalsIgnoreCase(abbreviation))
				return true;
		return false;
	}
}
