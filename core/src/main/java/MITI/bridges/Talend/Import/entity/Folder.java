package MITI.bridges.Talend.Import.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A folder of the folder tree of Talend Data Preparation (folders/tree): its id, name and path
 * (given in its folder part) and its sub folders. The root folder has an empty name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Folder
{
	@JsonProperty("id")
	String id = "";

	@JsonProperty("name")
	String name = "";

	@JsonProperty("path")
	String path = "";

	@JsonProperty("children")
	List<Folder> children = new ArrayList<Folder>();

	@JsonProperty("folder")
	void setFolder(Map<String, Object> folder)
	{
		if (folder == null)
			return;
		id = text(folder.get("id"));
		name = text(folder.get("name"));
		path = text(folder.get("path"));
	}

	private static String text(Object value)
	{
		return value == null ? "" : String.valueOf(value);
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getPath()
	{
		return path;
	}

	public List<Folder> getChildren()
	{
		return children;
	}
}
