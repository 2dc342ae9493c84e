package MITI.server.mimb.search;

import MITI.MIRException;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.SearchText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A search through the objects of models held in memory, run as a depth first traversal of each
 * model. An object is found when it is of one of the entity types (element types; any type when
 * none are given) and, when there is a search text, one of its searched attributes matches it;
 * the result keeps the attributes that matched, in traversal order. The models themselves are not
 * results.
 * <p>
 * The searched attributes are given as the attribute ids of a text filter: 1 for the name, 2 for
 * the physical name, 7 for the description, -5 for every attribute, any other id for the model
 * attribute of that type; the name when none are given. A word matches whole words of a value
 * ('*' and '?' stand for any letters or digits, and a quoted phrase for words in a row), and a
 * complete match the whole value, without regard to case. Every exact word must match, one of
 * the any words must match, and no not word may match in any searched attribute. With a parent
 * name, only objects whose parent is so named are found ("*" for any parent).
 */
public class MemorySearch implements MIR_Object.MIRTraversalOperation
{
	private static final short NAME = 174;
	private static final short PHYSICAL_NAME = 206;
	private static final short DESCRIPTION = 65;

	private final SearchText searchText;
	private final Collection<Integer> attributeIds;
	private final Collection<Integer> entityTypeIds;
	private final Collection<MIRObject> models;
	private final Map<MIRObject, List<AttributeIdentifier>> results = new LinkedHashMap<MIRObject, List<AttributeIdentifier>>();

	public MemorySearch(SearchText searchText, Collection<Integer> attributeIds, Collection<Integer> entityTypeIds, Collection<MIRObject> models)
	{
		this.searchText = searchText;
		this.attributeIds = attributeIds;
		this.entityTypeIds = entityTypeIds;
		this.models = models;
	}

	public Map<MIRObject, List<AttributeIdentifier>> getResults()
	{
		return results;
	}

	@Override
	public boolean traverse(MIRObject object) throws MIRException
	{
		return true;
	}

	@Override
	public void pre_process(MIRObject object, boolean owned) throws MIRException
	{
		if (models.contains(object))
			return;
		if (entityTypeIds != null && !entityTypeIds.contains(Integer.valueOf(object.getElementType())))
			return;
		List<AttributeIdentifier> matched = new ArrayList<AttributeIdentifier>();
		if (searchText == null || searchText.isEmpty())
		{
			results.put(object, matched);
			return;
		}
		if (!isParentMatching(object))
			return;
		for (MIRMetaAttribute attribute : getSearchedAttributes(object))
		{
			String value = attribute.getString(object, false);
			if (value == null || value.isEmpty())
				continue;
			for (String word : searchText.getNotWords())
				if (!word.isEmpty() && containsWord(value, word))
					return;
			if (isMatching(value))
				matched.add(new AttributeIdentifier(attribute.getID()));
		}
		if (!matched.isEmpty())
			results.put(object, matched);
	}

	@Override
	public void post_process(MIRObject object) throws MIRException
	{
	}

	private boolean isParentMatching(MIRObject object)
	{
		String parentName = searchText.getParentName();
		if (parentName == null || parentName.isEmpty() || parentName.equals("*"))
			return true;
		MIRObject parent = object.getParent();
		return parent != null && parent.getName() != null && isCompleteMatch(parent.getName(), parentName);
	}

	private List<MIRMetaAttribute> getSearchedAttributes(MIRObject object)
	{
		List<MIRMetaAttribute> attributes = new ArrayList<MIRMetaAttribute>();
		if (attributeIds == null || attributeIds.isEmpty())
		{
			addAttribute(attributes, object, NAME);
			return attributes;
		}
		if (attributeIds.contains(-5))
			return object.getMetaClass().getAttributes();
		for (int id : attributeIds)
		{
			if (id == 1)
				addAttribute(attributes, object, NAME);
			else if (id == 2)
				addAttribute(attributes, object, PHYSICAL_NAME);
			else if (id == 7)
				addAttribute(attributes, object, DESCRIPTION);
			else if (id > 0 && id <= Short.MAX_VALUE)
				addAttribute(attributes, object, (short) id);
		}
		return attributes;
	}

	private static void addAttribute(List<MIRMetaAttribute> attributes, MIRObject object, short type)
	{
		MIRMetaAttribute attribute = object.getMetaClass().getAttributeByID(type);
		if (attribute != null && !attributes.contains(attribute))
			attributes.add(attribute);
	}

	private boolean isMatching(String value)
	{
		if (!searchText.getCompleteMatches().isEmpty())
		{
			for (String match : searchText.getCompleteMatches())
				if (!match.isEmpty() && isCompleteMatch(value, match))
					return true;
			return false;
		}
		List<String> exactWords = nonEmpty(searchText.getExactWords());
		List<String> anyWords = nonEmpty(searchText.getAnyWords());
		if (exactWords.isEmpty() && anyWords.isEmpty())
			return false;
		for (String word : exactWords)
			if (!containsWord(value, word))
				return false;
		if (anyWords.isEmpty())
			return true;
		for (String word : anyWords)
			if (containsWord(value, word))
				return true;
		return false;
	}

	private static List<String> nonEmpty(Collection<String> words)
	{
		List<String> result = new ArrayList<String>();
		for (String word : words)
			if (!word.isEmpty())
				result.add(word);
		return result;
	}

	private static boolean isCompleteMatch(String value, String match)
	{
		if (match.equals("*"))
			return true;
		return Pattern.compile(toRegex(match, ".*", ".", "\\s+"), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL)
				.matcher(value.trim()).matches();
	}

	private static boolean containsWord(String value, String word)
	{
		String regex = toRegex(word.trim(), "[\\p{L}\\p{N}]*", "[\\p{L}\\p{N}]", "[^\\p{L}\\p{N}]+");
		return Pattern.compile("(?<![\\p{L}\\p{N}])" + regex + "(?![\\p{L}\\p{N}])", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
				.matcher(value).find();
	}

	private static String toRegex(String text, String many, String one, String space)
	{
		StringBuilder regex = new StringBuilder();
		StringBuilder literal = new StringBuilder();
		for (char c : text.toCharArray())
		{
			String part = c == '*' ? many : c == '?' ? one : Character.isWhitespace(c) ? space : null;
			if (part == null)
			{
				literal.append(c);
				continue;
			}
			if (literal.length() > 0)
				regex.append(Pattern.quote(literal.toString()));
			literal.setLength(0);
			if (!(part == space && regex.toString().endsWith(space)))
				regex.append(part);
		}
		if (literal.length() > 0)
			regex.append(Pattern.quote(literal.toString()));
		return regex.toString();
	}
}
