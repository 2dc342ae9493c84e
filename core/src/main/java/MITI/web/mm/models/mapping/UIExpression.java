package MITI.web.mm.models.mapping;

import java.util.ArrayList;
import java.util.List;

/**
 * An expression of a query mapping: its text and the columns it uses.
 */
public class UIExpression
{
	private String text;
	private List<UIQualifiedEntity> columns = new ArrayList<UIQualifiedEntity>();

	public UIExpression()
	{
	}

	public UIExpression(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public List<UIQualifiedEntity> getColumns()
	{
		return columns;
	}

	public void setColumns(List<UIQualifiedEntity> columns)
	{
		this.columns = columns;
	}
}
