/*
 * Standardizes the names of a model's data entities and attributes. Each name first loses a common
 * sibling prefix and any configured prefix or suffix. It is then split into tokens using an
 * abbreviation glossary loaded for the standards' category, and rebuilt from each token's
 * standardized form. apply writes changed names back through the documenter, getName only computes
 * one name, and listTokens only gathers token statistics; all three load objects through the
 * loadObjects overloads and rank tokens with sort. learn aligns the tokens of a physical name with
 * the current logical name to propose term and abbreviation pairs, and teach stores chosen pairs
 * in the glossary and the abbreviation cache.
 */
package MITI.server.services.documenter.impl;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.Documenter;
import MITI.server.services.documenter.LearningResult;
import MITI.server.services.documenter.LearningToken;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.documenter.NamingStandardsToken;
import MITI.server.services.documenter.impl.abbreviations.Abbreviations;
import MITI.server.services.documenter.impl.abbreviations.Term;
import MITI.server.services.documenter.impl.abbreviations.Token;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class NamingStandardization {

	// System types: 1 = data entity, 2 = data attribute
	private static final int[] OBJECT_TYPES = new int[]{1, 2};
	private Services services;
	private Documenter documenter;
	/**
	 * Attribute types used to read the current name and the physical name of each entity; every
	 * load requests both.
	 */
	private AttributeType NAME;
	private AttributeType ORIGINAL_NAME;

	public NamingStandardization(Services services, Documenter documenter, AttributeType NAME, AttributeType ORIGINAL_NAME) {
		this.services = services;
		this.documenter = documenter;
		this.NAME = NAME;
		this.ORIGINAL_NAME = ORIGINAL_NAME;
	}

	/**
	 * Returns the token statistics of every data entity and attribute in the root model containing
	 * id. Names are rebuilt in place by process before the write-back loop reads them. If no
	 * object survives loading, the empty map gives an empty array.
	 */
	public NamingStandardsToken[] apply(SessionHandle session, ObjectIdentifier id, NamingStandards standards, boolean skipGlossaryTerms, boolean useOriginalName)
			throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		HashMap<String, NamingStandardsToken> tokens = new HashMap<String, NamingStandardsToken>();

		TreeMap<Entity, String> objects = loadObjects(session, id, standards, skipGlossaryTerms, useOriginalName);
		if (!objects.isEmpty()) {
			tokens = process(session, objects, standards);
			for (Map.Entry<Entity, String> entry : objects.entrySet()) {
				Entity entity = entry.getKey();
				String name = entry.getValue();
				// Only names that actually changed are written, so objects already conforming
				// cause no update.
				if (!entity.getStringValue(NAME).equals(name)) {
					documenter.setAttribute(session, entity.getId(), new Attribute(NAME, name), "");
				}
			}
		}
		return sort(tokens.values());
	}

	/**
	 * Computes the standardized name of a single object without saving it. Returns "" when the
	 * object is skipped because it already has a glossary term.
	 */
	public String getName(SessionHandle session, ObjectIdentifier id, NamingStandards standards, boolean skipGlossaryTerm)
			throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		String name = "";
		TreeMap<Entity, String> objects = loadObject(session, id, standards, skipGlossaryTerm);
		if (!objects.isEmpty()) {
			process(session, objects, standards);
			// The parent container loaded for prefix detection was removed by loadObject, so the
			// only remaining entry is the requested object.
			name = objects.firstEntry().getValue();
		}
		return name;
	}

	/**
	 * Replaces each map value with its standardized name, joining token forms with single spaces,
	 * and accumulates per-token statistics keyed by raw token text. A token occurring twice in one
	 * name is counted twice and registers the entity twice.
	 */
	private HashMap<String, NamingStandardsToken> process(SessionHandle session, TreeMap<Entity, String> objects, NamingStandards standards)
			throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		HashMap<String, NamingStandardsToken> tokens = new HashMap<String, NamingStandardsToken>();
		Abbreviations abbreviations = Abbreviations.load(session, services, standards.getCategory());

		for (Map.Entry<Entity, String> entry : objects.entrySet()) {
			Entity entity = entry.getKey();
			StringBuffer sb = new StringBuffer();

			ArrayList<Token> toks = abbreviations.tokenize(entry.getValue());
			for (Token token : toks) {
				if (sb.length() > 0) {
					sb.append(" ");
				}
				sb.append(token.getStandardizedName(standards));
				NamingStandardsToken tok = tokens.get(token.getText());
				if (tok == null) {
					// The first Token seen for a text supplies the shared accumulator; later
					// occurrences only update it.
					tok = token.getToken();
					tokens.put(token.getText(), tok);
				}
				tok.setCount(tok.getCount() + 1);
				tok.addObject(entity.getId());
			}
			entry.setValue(sb.toString());
		}
		return tokens;
	}

	/**
	 * Like apply but read-only, and each token also collects samples. standards may be null, in
	 * which case no prefix or suffix is stripped.
	 */
	public NamingStandardsToken[] listTokens(SessionHandle session, ObjectIdentifier id, NamingStandards standards, boolean skipGlossaryTerms)
			throws AuthenticationException, AuthorizationException, ServiceException {
		Abbreviations abbreviations = Abbreviations.load(session, services, (standards == null ? null : standards.getCategory()));

		HashMap<String, NamingStandardsToken> tokens = new HashMap<String, NamingStandardsToken>();
		TreeMap<Entity, String> entities = loadObjects(session, id, standards, skipGlossaryTerms, true); // Uso siempre el nombre original

		if (!entities.isEmpty()) {
			for (Map.Entry<Entity, String> entry : entities.entrySet()) {
				Entity entity = entry.getKey();
				// The sample is the unstripped physical name, while tokenization uses the stripped
				// value from loadObjects.
				String originalName = getOriginalName(entity, true);
				ArrayList<Token> toks = abbreviations.tokenize(entry.getValue());
				for (Token token : toks) {
					NamingStandardsToken tok = tokens.get(token.getText());
					if (tok == null) {
						tok = token.getToken();
						tokens.put(token.getText(), tok);
					}
					tok.setCount(tok.getCount() + 1);
					tok.addObject(entity.getId());
					tok.addSample(originalName);
				}
			}
		}
		return sort(tokens.values());
	}
	
	/**
	 * A slice of the logical name together with the physical-name tokens believed to spell it.
	 */
	private class NamePart {
		public String text = "";
		public ArrayList<Token> tokens = new ArrayList<Token>();
	}

	/**
	 * Explains how the entity's physical name maps onto its logical name. The stripped physical
	 * name is tokenized, each token is located in the logical name to cut it into parts, the parts
	 * are paired with tokens, and every pair gets a status.
	 */
	public LearningResult learn(SessionHandle session, Entity entity, NamingStandards standards)
			throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		Abbreviations abbreviations = Abbreviations.load(session, services, standards.getCategory());
		LearningResult result = new LearningResult();
		
		result.setObject(entity.getId());
		result.setName(entity.getStringValue(NAME));
		result.setPhysicalName(entity.getStringValue(ORIGINAL_NAME));
		result.setTokenName(getTokenName(entity, standards, true, getCommonPrefix(session, standards, entity)));
		
		ArrayList<Token> listedTokens = abbreviations.tokenize(result.getTokenName());
		String text = result.getName();
		ArrayList<NamePart> parts = new ArrayList<NamePart>();
		NamePart part = new NamePart();
		parts.add(part);
		// A token whose standardized form is not found (-1) waits in the current part. A found
		// token closes that part at the match, or, when nothing is pending, absorbs the leading
		// text. For example, logical name "Customer Name" with tokens whose forms are "Customer"
		// and "Name" gives parts "Customer" and "Name", then a trailing empty part.
		for (Token listedToken : listedTokens) {
			int i = listedToken.getPosition(standards, text);
			if (i == -1) {
				part.tokens.add(listedToken);
			} else {
				int len = listedToken.getStandardizedName(standards).length();
				if (!part.tokens.isEmpty()) {
					part.text = text.substring(0, i).trim();
					text = text.substring(i).trim();
					part = new NamePart();
					parts.add(part);
				} else {
					len += i;
				}
				part.text = text.substring(0, len).trim();
				part.tokens.add(listedToken);
				text = text.substring(len).trim();
				part = new NamePart();
				parts.add(part);
			}
		}
		// Leftover logical text goes to the last part that owns tokens, because a part without
		// tokens cannot be paired.
		if (!text.isEmpty()) {
			if (part.tokens.isEmpty()) {
				parts.remove(part);
				part = parts.get(parts.size()-1);
			}
			if (part.text == null || part.text.isEmpty()) {
				part.text = text;
			} else {
				part.text = part.text + " " + text;
			}
		}
		
		for (NamePart part1 : parts) {
			// A part with one token is paired with its whole text; a part without tokens yields
			// nothing below, since its loop runs zero times.
			if (part1.tokens.size() == 1) {
				Token token = part1.tokens.get(0);
				LearningToken t = new LearningToken();
				t.setText(part1.text);
				t.setTextTerm(abbreviations.getTermByName(part1.text));
				t.setToken(token.getText());
				t.setTokenTerm(token.getTerm());
				t.setTokenTermName((token.getTerm() != null ? token.getTerm().getName() : null));
				result.addToken(t);
			} else {
				ArrayList<Token> nameToks = abbreviations.tokenize(part1.text);
				
				// Positive when the text has more words than the part has tokens, negative when
				// fewer. For example, "Customer Account Number" against two tokens gives 1: the
				// first token gets "Customer", and the last gets "Account Number".
				int size = nameToks.size()-part1.tokens.size();
				
				// Padding with empty tokens keeps the positional pairing in range when the text
				// has fewer words.
				while (nameToks.size() < part1.tokens.size()) {
					nameToks.add(new Token(""));
				}
				
				for (int i = 0; i < part1.tokens.size(); i++) {
					Token token = part1.tokens.get(i);
					String s = nameToks.get(i).getText();
					if (i == part1.tokens.size()-1) {
						for (int j = i+1; j < nameToks.size(); j++) {
							s = s + " " + nameToks.get(j).getText();
						}
					}
					LearningToken t = new LearningToken();
					if (size < 0) {
						t.setStatus(4);
					} else if (size > 0) {
						t.setStatus(5);
					}
					t.setText(s);
					t.setTextTerm(abbreviations.getTermByName(s));
					t.setToken(token.getText());
					t.setTokenTerm(token.getTerm());
					result.addToken(t);
				}
			}
		}
		
		// Pairs flagged 4 or 5 above keep that status. Others get 3 when a side is empty, the text
		// is all digits, or both sides already map to the same term. They get 1 when the token's
		// term differs from the text's term, 2 when only the text has a term, and 0 when neither
		// side has one.
		for (LearningToken token : result.getTokens()) {
			if (token.getStatus() != 4 && token.getStatus() != 5) {
				if (token.getText().isEmpty() || token.getToken().isEmpty() || token.getText().matches("^\\d+$")) {
					token.setStatus(3);
				} else {
					if (token.getTokenTerm() != null) {
						if (token.getTokenTerm().equals(token.getTextTerm())) {
							token.setStatus(3);
						} else {
							token.setStatus(1);
						}
					} else if (token.getTextTerm() == null) {
						token.setStatus(0);
					} else {
						token.setStatus(2);
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Stores the chosen pairs, skipping those with status 3 or an empty side. When sinReconocer is
	 * true, only statuses 0 and 2 are taken. The abbreviation is detached from any term owning it
	 * before being attached to the text's term, so it ends up under one term only.
	 */
	public void teach(SessionHandle session, NamingStandards standards, LearningToken[] tokens, boolean sinReconocer)
			throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		Abbreviations abbreviations = Abbreviations.load(session, services, standards.getCategory());
		for (LearningToken token : tokens) {
			if (!token.getText().isEmpty() && !token.getToken().isEmpty() && token.getStatus() != 3
					&& (!sinReconocer || token.getStatus() == 0 || token.getStatus() == 2)) {
				Term term = abbreviations.getTermByName(token.getText());
				Term tokTerm = abbreviations.getTermByAbbreviation(token.getToken());
				if (tokTerm != null) {
					// Deleting a term whose only abbreviation this is avoids leaving it with none.
					// If it was the text's own term, clearing term makes the code below recreate
					// it with this abbreviation as main.
					if (tokTerm.getAbbreviations().length == 1) {
						abbreviations.removeTerm(tokTerm);
						services.getGlossary().delete(session, tokTerm);
						if (tokTerm.equals(term)) {
							term = null;
						}
					} else {
						abbreviations.removeAbbreviation(tokTerm, token.getToken());
						services.getGlossary().setAttribute(session, tokTerm, new Attribute(Abbreviations.ABBREVIATION, tokTerm.getMainAbbreviation()));
						services.getGlossary().setAttribute(session, tokTerm, new Attribute(Abbreviations.ALT_ABBREVIATION, tokTerm.getAlternateAbbreviations()));
					}
				}
				// A new term takes the token as its main abbreviation; an existing term receives
				// it as an alternate.
				if (term == null) {
					ObjectIdentifier glossary = services.getGlossary().createTerm(session, standards.getCategory(), token.getText(), "", "");
					services.getGlossary().setAttribute(session, glossary, new Attribute(Abbreviations.ABBREVIATION, token.getToken()));
					abbreviations.addTerm(new Term(glossary, token.getText(), token.getToken()));
				} else {
					abbreviations.addAbbreviation(term, token.getToken());
					services.getGlossary().setAttribute(session, term, new Attribute(Abbreviations.ALT_ABBREVIATION, term.getAlternateAbbreviations()));
				}
			}
		}
		// Runs once after all pairs, whether or not any pair was stored.
		abbreviations.updateTimestamp(session, services);
	}
	
	/**
	 * Resolves the root model of id and lists every entity of the two system types in it. Bulk
	 * operations therefore cover the whole model whatever object id names.
	 */
	private TreeMap<Entity, String> loadObjects(SessionHandle session, ObjectIdentifier id, NamingStandards standards, boolean skipDefined, boolean getOriginalName)
			throws AuthenticationException, AuthorizationException, ServiceException {
		ObjectIdentifier root = services.getRepository().getRootModelId(session, id);
		return loadObjects(session, services.getRepository().listSystemEntities(session, root, OBJECT_TYPES, new AttributeType[]{NAME, ORIGINAL_NAME}),
				standards, skipDefined, getOriginalName);
	}
	
	/**
	 * For an attribute whose standards strip common prefixes, the parent is loaded too, because
	 * prefixes are only computed for system type 1 entities. The parent is removed from the result
	 * afterwards.
	 */
	private TreeMap<Entity, String> loadObject(SessionHandle session, ObjectIdentifier id, NamingStandards standards, boolean skipDefined)
			throws AuthenticationException, AuthorizationException, ServiceException {
		ArrayList<Entity> individuals = new ArrayList<Entity>();
		Entity entity = services.getRepository().getTechnicalEntity(session, id, new AttributeType[]{NAME, ORIGINAL_NAME});
		individuals.add(entity);
		// Si es atributo, tengo que obtener el nombre del contenedor para quitar los prefijos comunes
		Entity container = null;
		if (entity.getEntityType().getSystemType() == 2 && standards != null && standards.isCommonPrefix()) {
			container = services.getRepository().getParentTechnicalEntity(session, id);
			individuals.add(container);
		}
		
		TreeMap<Entity, String> objects = loadObjects(session, individuals.toArray(new Entity[individuals.size()]), standards, skipDefined, true);
		if (container != null) {
			objects.remove(container);
		}
		return objects;
	}
	
	/**
	 * Keys are ordered by the TreeMap's natural ordering of Entity. Objects are dropped when
	 * skipDefined is set and they already have a glossary term, or when getTokenName returns null.
	 */
	private TreeMap<Entity, String> loadObjects(SessionHandle session, Entity[] entities, NamingStandards standards, boolean skipDefined, boolean getOriginalName)
			throws AuthenticationException, AuthorizationException, ServiceException {
		TreeMap<Entity, String> objects = new TreeMap<Entity, String>();
		TreeSet<ObjectIdentifier> completeEntities = new TreeSet<ObjectIdentifier>();
		
		if (entities.length > 0) {
			for (Entity entity : entities) {
				if (entity.getEntityType().getSystemType() == 1) {
					completeEntities.add(entity.getId());
				}
			}
			TreeMap<ObjectIdentifier, String> prefixes = null;
			if (standards != null && standards.isCommonPrefix()) {
				prefixes = getCommonPrefixes(session, standards, completeEntities.toArray(new ObjectIdentifier[completeEntities.size()]));
			}
		
			for (Entity entity : entities) {
				if (!(skipDefined && documenter.getGlossaryTerm(session, null, entity.getId()) != null)) {
					String s = getTokenName(entity, standards, getOriginalName, prefixes);
					if (s != null) {
						objects.put(entity, s);
					}
				}
			}
		}
		return objects;
	}
	
	/**
	 * Returns the sibling prefixes of an attribute's parent, or null for entities or when
	 * common-prefix stripping is off, which makes getTokenName skip that step.
	 */
	private TreeMap<ObjectIdentifier, String> getCommonPrefix(SessionHandle session, NamingStandards standards, Entity entity)
			throws AuthenticationException, AuthorizationException, ServiceException {
		if (standards.isCommonPrefix() && entity.getEntityType().getSystemType() == 2) {
			Entity parent = services.getRepository().getParentTechnicalEntity(session, entity.getId());
			return getCommonPrefixes(session, standards, new ObjectIdentifier[]{parent.getId()});
		}
		return null;
	}
	
	/**
	 * For each container, the first piece split from the first child's physical name is the
	 * candidate prefix. It applies to every child only if all children start with it; one mismatch
	 * cancels it. A container without children adds nothing, and a lone child always matches.
	 */
	private TreeMap<ObjectIdentifier, String> getCommonPrefixes(SessionHandle session, NamingStandards standards, ObjectIdentifier[] entities)
			throws AuthenticationException, AuthorizationException, ServiceException {
		TreeMap<ObjectIdentifier, String> prefixes = null;
		if (standards != null && standards.isCommonPrefix()) {
			prefixes = new TreeMap<ObjectIdentifier, String>();
			for (ObjectIdentifier id : entities) {
				Entity[] individuals = services.getRepository().listDataPackagingEntities(session, id, new int[]{7},
						new int[]{2}, new AttributeType[]{NAME, ORIGINAL_NAME});
				String similar = null;
				for (Entity individual : individuals) {
					String name = getOriginalName(individual, true);
					if (similar == null) {
						similar = Abbreviations.split(name).get(0);
					}
					if (!name.startsWith(similar)) {
						similar = null;
						break;
					}
				}
				if (similar != null) {
					for (Entity individual : individuals) {
						prefixes.put(individual.getId(), similar);
					}
				}
			}
		}
		return prefixes;
	}
	
	/**
	 * Stripping order is common prefix, then the first configured prefix that matches, then the
	 * first matching suffix. For example, "TBL_CUST_DT" with prefix "TBL_" and suffix "_DT"
	 * becomes "CUST". Returns the name unchanged when standards is null.
	 */
	private String getTokenName(Entity entity, NamingStandards standards, boolean getOriginalName, TreeMap<ObjectIdentifier, String> prefixes) {
		String name = getOriginalName(entity, getOriginalName);
		if (name != null && standards != null) {
			if (standards.isCommonPrefix() && entity.getEntityType().getSystemType() == 2 && prefixes != null) {
				String prefix = prefixes.get(entity.getId());
				if (prefix != null) {
					name = name.substring(prefix.length());
				}
			}
			
			for (String prefix : standards.getPrefixes()) {
				if (name.startsWith(prefix)) {
					name = name.substring(prefix.length());
					break;
				}
			}
			
			for (String suffix : standards.getSuffixes()) {
				if (name.endsWith(suffix)) {
					name = name.substring(0, name.length()-suffix.length());
					break;
				}
			}
		}
		return name;
	}
	
	/**
	 * Returns NAME when the physical name is empty or equal to it. Otherwise it returns the
	 * physical name if requested, or null, which excludes objects already renamed from their
	 * physical name.
	 */
	private String getOriginalName(Entity e, boolean getOriginalName) {
		String name = e.getStringValue(NAME);
		String originalName = e.getStringValue(ORIGINAL_NAME);
		if (!originalName.isEmpty() && !name.equals(originalName)) {
			if (getOriginalName) {
				name = originalName;
			} else {
				name = null;
			}
		}
		return name;
	}

	/**
	 * Orders tokens by descending count, breaking ties by case-insensitive text.
	 */
	private NamingStandardsToken[] sort(Collection<NamingStandardsToken> tokens) {
		TreeSet<NamingStandardsToken> tree = new TreeSet<NamingStandardsToken>(new Comparator<NamingStandardsToken>() {
			@Override
			public int compare(NamingStandardsToken t1, NamingStandardsToken t2) {
				int i = t2.getCount() - t1.getCount();
				if (i == 0) {
					i = t1.getText().compareToIgnoreCase(t2.getText());
				}
				return i;
			}
		});
		tree.addAll(tokens);
		return tree.toArray(new NamingStandardsToken[tree.size()]);
	}

}
