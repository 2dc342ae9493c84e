package MITI.bridges.Talend.Import.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The metadata of a data set of Talend Data Preparation (datasets/{id}/metadata): its name (in
 * its metadata part) and its columns.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DatasetMetadata
{
	@JsonProperty("name")
	String name;

	@JsonProperty("columns")
	List<Column> columns = new ArrayList<Column>();

	@JsonProperty("metadata")
	void setMetadata(Map<String, Object> metadata)
	{
		if (metadata != null && metadata.get("name") != null)
			name = String.valueOf(metadata.get("name"));
	}

	public String getName()
	{
		return name;
	}

	public List<Column> getColumns()
	{
		return columns;
	}

	/** The column with the id, null when there is none. */
	public Column getColumn(String id)
	{
		for (Column column : columns)
			if (column.getId() != null && column.getId().equals(id))
				return column;
		return null;
	}
}
