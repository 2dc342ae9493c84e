package MITI.server.services.search.mql.parsetree;

import java.util.ArrayList;
import java.util.List;

/**
 * The select part of an MQL query: its text and the fields it selects, in their order.
 */
public class SelectList implements Expression
{
	private final String text;
	private final List<Field> fields = new ArrayList<Field>();

	public SelectList(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void addField(Field field)
	{
		fields.add(field);
	}

	public List<Field> getFields()
	{
		return fields;
	}
}
