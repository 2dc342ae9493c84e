package MITI.bridges.Talend.Import.entity;

import MITI.bridges.Talend.Import.entity.action.BaseAction;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The details of a preparation of Talend Data Preparation (preparations/{id}/details): its name,
 * author, dates, the data set it prepares, its actions (steps) and, step by step, the columns each
 * made (diff).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PreparationDetails
{
	/** What a step changed in the columns: the ids of the columns it made. */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Diff
	{
		@JsonProperty("createdColumns")
		List<String> createdColumns = new ArrayList<String>();

		public List<String> getCreatedColumns()
		{
			return createdColumns;
		}
	}

	@JsonProperty("id")
	String id;

	@JsonProperty("name")
	String name;

	@JsonProperty("author")
	String author;

	@JsonProperty("dataSetId")
	String dataSetId;

	@JsonProperty("creationDate")
	long creationDate;

	@JsonProperty("lastModificationDate")
	long lastModificationDate;

	@JsonProperty("actions")
	List<BaseAction> actions = new ArrayList<BaseAction>();

	@JsonProperty("diff")
	List<Diff> diff = new ArrayList<Diff>();

	public String getName()
	{
		return name;
	}

	public String getAuthorId()
	{
		return author;
	}

	public String getDataSetId()
	{
		return dataSetId;
	}

	public long getCreationDate()
	{
		return creationDate;
	}

	public long getLastModificationDate()
	{
		return lastModificationDate;
	}

	public List<BaseAction> getActions()
	{
		return actions;
	}

	public List<Diff> getDiff()
	{
		return diff;
	}

	/**
	 * The number after the column ids the preparation uses (those its steps read and those they
	 * make), from which new column ids are given.
	 */
	public int getNextId()
	{
		int max = -1;
		for (Diff d : diff)
			for (String column : d.getCreatedColumns())
				max = Math.max(max, number(column));
		for (BaseAction action : actions)
			if (action.getParameters() != null)
				max = Math.max(max, number(action.getParameters().column_id));
		return max + 1;
	}

	private static int number(String id)
	{
		try
		{
			return id == null ? -1 : Integer.parseInt(id.trim());
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}
}
