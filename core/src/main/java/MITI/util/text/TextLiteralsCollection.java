package MITI.util.text;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A collection of text literals under a prefix. A collection registers itself when it loads its
 * localizations (its static block does that once all its literals are listed); it can then be
 * found by its prefix. The localized texts are read from the resource bundle named by the
 * document id, when there is one for the default locale; each is keyed by the literal's key.
 */
public abstract class TextLiteralsCollection {
	private static final Map<String, TextLiteralsCollection> COLLECTIONS = new ConcurrentHashMap<String, TextLiteralsCollection>();

	public abstract String getPrefix();

	protected abstract String getDocumentId();

	protected abstract ArrayList<TextLiteral> listAllTextLiterals();

	public static TextLiteralsCollection getByPrefix(String prefix) {
		return prefix == null ? null : COLLECTIONS.get(prefix);
	}

	public ArrayList<TextLiteral> getAllLiterals() {
		return new ArrayList<TextLiteral>(listAllTextLiterals());
	}

	/** The literal whose id is given, or null. */
	public TextLiteral getLiteral(String id) {
		for (TextLiteral literal : listAllTextLiterals()) {
			if (literal != null && literal.getId() != null && literal.getId().equals(id)) {
				return literal;
			}
		}
		return null;
	}

	public void loadLocalizations() {
		COLLECTIONS.put(getPrefix(), this);
		ResourceBundle bundle;
		try {
			bundle = ResourceBundle.getBundle(getDocumentId(), Locale.getDefault(), getClass().getClassLoader());
		} catch (MissingResourceException e) {
			return;
		}
		for (TextLiteral literal : listAllTextLiterals()) {
			if (literal != null && literal.getCode() != null && bundle.containsKey(literal.getCode())) {
				literal.setLocalizedText(bundle.getString(literal.getCode()));
			}
		}
	}
}
