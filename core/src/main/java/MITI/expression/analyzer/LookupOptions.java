package MITI.expression.analyzer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What an element of an expression is looked up by: its name (with the qualifiers it is written
 * with: schema.table, table.column ...), or, for a column of a query that has no name, its
 * position.
 */
public class LookupOptions
{
	private final List<String> nameParts;
	private final int position;
	private final boolean positionBased;
	private final short elementType;

	/** A lookup by name, the element being at the position given (from 1) in its list. */
	public LookupOptions(List<String> nameParts, int position, short elementType)
	{
		this(nameParts, position, elementType, false);
	}

	private LookupOptions(List<String> nameParts, int position, short elementType, boolean positionBased)
	{
		this.nameParts = Collections.unmodifiableList(new ArrayList<String>(nameParts));
		this.position = position;
		this.elementType = elementType;
		this.positionBased = positionBased;
	}

	/** A lookup by position (from 1), for an element with no name. */
	public static LookupOptions byPosition(int position, short elementType)
	{
		return new LookupOptions(Collections.<String> emptyList(), position, elementType, true);
	}

	public boolean isPositionBased()
	{
		return positionBased;
	}

	public int getPosition()
	{
		return position;
	}

	/** The name (the last part), empty for a lookup by position. */
	public String getName()
	{
		return nameParts.isEmpty() ? "" : nameParts.get(nameParts.size() - 1);
	}

	/** The qualifier (the part before the name), empty when there is none. */
	public String getQualifier()
	{
		return nameParts.size() < 2 ? "" : nameParts.get(nameParts.size() - 2);
	}

	public List<String> getNameParts()
	{
		return nameParts;
	}

	/** The element type looked up: 75 for a classifier (table), 77 for a feature (column). */
	public short getElementType()
	{
		return elementType;
	}
}
