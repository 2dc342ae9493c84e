/*
 * Reads a schema column's settings straight from the attributes of its DOM element, with no
 * caching. DOM gives an empty string for an absent attribute, so the string getters never return
 * null. The numeric and boolean getters turn absent or bad values into defaults.
 */
package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/**
 * A column element of a schema.
 */
public class ColumnTypeWrapper implements IColumn
{
	private final Element element;

	public ColumnTypeWrapper(Element element)
	{
		this.element = element;
	}

	@Override
	public String getName()
	{
		return element.getAttribute("name");
	}

	@Override
	public String getType()
	{
		return element.getAttribute("type");
	}

	@Override
	public String getSourceType()
	{
		return element.getAttribute("sourceType");
	}

	@Override
	public int getLength()
	{
		return toInt(element.getAttribute("length"));
	}

	@Override
	public int getPrecision()
	{
		return toInt(element.getAttribute("precision"));
	}

	@Override
	public boolean isKey()
	{
		// Only "true", in any case, makes a key; an absent or other value does not.
		return Boolean.parseBoolean(element.getAttribute("key"));
	}

	/** Columns are nullable unless they say they are not. */
	@Override
	public boolean isNullable()
	{
		// The comparison is case-sensitive, so "FALSE" still counts as nullable, unlike the
		// ACTIVATE check of nodes.
		return !"false".equals(element.getAttribute("nullable"));
	}

	@Override
	public String getComment()
	{
		return element.getAttribute("comment");
	}

	@Override
	public String getDefaultValue()
	{
		return element.getAttribute("defaultValue");
	}

	@Override
	public String getPattern()
	{
		return element.getAttribute("pattern");
	}

	/** A length or precision not given (or -1) is 0. */
	private static int toInt(String value)
	{
		try
		{
			// The value is trimmed and negatives are clamped: " 12 " gives 12 and "-5" gives 0. An
			// empty value or one like "12.5" throws, which the catch turns into 0.
			return Math.max(0, Integer.parseInt(value.trim()));
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
