/*
 * Describes one join in a query mapping: its JoinType, the left and right source tables, and the
 * column pairs it matches on. The three-argument constructor sets the type and both tables. Column
 * pairs are added afterwards through the list from getColumnPairs.
 */
package MITI.web.mm.models.mapping;

import MITI.server.services.mapping.query.JoinType;

import java.util.ArrayList;
import java.util.List;

public class UIJoin
{
	private UISourceTable leftTable;
	private UISourceTable rightTable;
	private JoinType joinType;
	/**
	 * Starts empty, and the getter returns this live list.
	 */
	private List<UIJoinColumnPair> columnPairs = new ArrayList<UIJoinColumnPair>();
	
	public UIJoin()
	{	
	}
	
	public UIJoin(JoinType joinType, UISourceTable leftTable, UISourceTable rightTable)
	{
		this.joinType = joinType;
		this.leftTable = leftTable;
		this.rightTable = rightTable;
	}

	public JoinType getJoinType()
	{
		return joinType;
	}

	public void setJoinType(JoinType joinType)
	{
		this.joinType = joinType;
	}

	public UISourceTable getLeftTable()
	{
		return leftTable;
	}

	public void setLeftTable(UISourceTable leftTable)
	{
		this.leftTable = leftTable;
	}

	public UISourceTable getRightTable()
	{
		return rightTable;
	}

	public void setRightTable(UISourceTable rightTable)
	{
		this.rightTable = rightTable;
	}
	
	public List<UIJoinColumnPair> getColumnPairs()
	{
		return columnPairs;
	}
}
