/*
 * Pairs a left-side column with a right-side column of a join, both held as UIBaseEntity
 * references; the no-arg constructor leaves both null until the setters fill them.
 */
package MITI.web.mm.models.mapping;

import MITI.web.mm.models.entity.UIBaseEntity;

public class UIJoinColumnPair
{
	private UIBaseEntity leftColumn;
	private UIBaseEntity rightColumn;

	public UIJoinColumnPair()
	{	
	}
	
	public UIJoinColumnPair(UIBaseEntity leftColumn, UIBaseEntity rightColumn)
	{
		this.leftColumn = leftColumn;
		this.rightColumn = rightColumn;
	}

	public UIBaseEntity getLeftColumn()
	{
		return leftColumn;
	}

	public void setLeftColumn(UIBaseEntity leftColumn)
	{
		this.leftColumn = leftColumn;
	}

	public UIBaseEntity getRightColumn()
	{
		return rightColumn;
	}

	public void setRightColumn(UIBaseEntity rightColumn)
	{
		this.rightColumn = rightColumn;
	}
}
