/*
 * Holds one ORDER BY entry: the expression to sort on plus its OrderType. The no-arg constructor
 * leaves both null for the setters to fill.
 */
package MITI.web.mm.models.mapping;

import MITI.server.services.mapping.query.OrderType;

public class UIOrderByField
{
	private UIExpression expression;
	private OrderType orderType;

	public UIOrderByField()
	{	
	}
	
	public UIOrderByField(UIExpression expression, OrderType orderType)
	{
		this.expression = expression;
		this.orderType = orderType;
	}

	public UIExpression getExpression()
	{
		return expression;
	}

	public void setExpression(UIExpression expression)
	{
		this.expression = expression;
	}

	public OrderType getOrderType()
	{
		return orderType;
	}

	public void setOrderType(OrderType orderType)
	{
		this.orderType = orderType;
	}
}
