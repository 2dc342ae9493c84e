package MITI.bridges.Talend.Import.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A column of a data set of Talend Data Preparation: its id ("0000" ...), name and type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Column
{
	@JsonProperty("id")
	String id;

	@JsonProperty("name")
	String name;

	@JsonProperty("type")
	String type;

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getType()
	{
		return type;
	}
}
