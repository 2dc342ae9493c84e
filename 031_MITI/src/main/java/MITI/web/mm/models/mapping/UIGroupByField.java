/*
 * Wraps one expression that a query groups by; the no-arg constructor leaves it null for a later
 * setExpression call.
 */
package MITI.web.mm.models.mapping;

public class UIGroupByField
{
	private UIExpression expression;

	public UIGroupByField()
	{	
	}
	
	public UIGroupByField(UIExpression expression)
	{
		this.expression = expression;
	}

	public UIExpression getExpression()
	{
		return expression;
	}

	public void setExpression(UIExpression expression)
	{
		this.expression = expression;
	}
}
