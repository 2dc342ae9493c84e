package MITI.bridges.Talend.Common.Wrappers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.MissingNode;

/**
 * A value of the JSON properties of a component (the PROPERTIES parameter of the components of
 * the component framework). Values under it are reached by paths of their names ("/connection/
 * jdbcUrl/storedValue"). A value that is not there has a null value.
 */
public class JsonParameterTypeWrapper implements INodeParameter
{
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final JsonNode node;

	public JsonParameterTypeWrapper(JsonNode node)
	{
		this.node = node == null ? MissingNode.getInstance() : node;
	}

	/** The wrapper of a JSON text; one holding nothing when the text is none. */
	public static JsonParameterTypeWrapper create(String json)
	{
		JsonNode node = null;
		if (json != null && !json.trim().isEmpty())
		{
			try
			{
				node = MAPPER.readTree(json);
			}
			catch (IOException e)
			{
				node = null;
			}
		}
		return new JsonParameterTypeWrapper(node);
	}

	public boolean exists()
	{
		return !node.isMissingNode() && !node.isNull();
	}

	/** The text of a single value, the JSON text of an object or a list, null when there is none. */
	@Override
	public String getValue()
	{
		if (!exists())
			return null;
		if (node.isValueNode())
			return node.asText();
		return node.toString();
	}

	/** The value of a member of an object, empty when it has none. */
	@Override
	public String getAttribute(String name)
	{
		JsonNode member = node.get(name);
		return member == null || member.isNull() ? "" : member.isValueNode() ? member.asText() : member.toString();
	}

	@Override
	public boolean asBool()
	{
		if (node.isBoolean())
			return node.booleanValue();
		String value = getValue();
		return value != null && Boolean.parseBoolean(value.trim());
	}

	@Override
	public int asInteger()
	{
		if (node.isNumber())
			return node.intValue();
		String value = getValue();
		try
		{
			return value == null ? 0 : Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	@Override
	public boolean isInteger()
	{
		String value = getValue();
		return node.isIntegralNumber() || (value != null && value.trim().matches("[-+]?\\d+"));
	}

	/** The value at the path under this one, null when there is none. */
	@Override
	public INodeParameter getSubElement(String path)
	{
		JsonParameterTypeWrapper result = at(path);
		return result.exists() ? result : null;
	}

	/** The values of the list at the path under this one (the value itself when it is no list). */
	@Override
	public List<INodeParameter> getSubElementsByTagName(String path)
	{
		List<INodeParameter> result = new ArrayList<INodeParameter>();
		JsonParameterTypeWrapper value = at(path);
		if (value.node.isArray())
		{
			for (Iterator<JsonNode> i = value.node.elements(); i.hasNext();)
				result.add(new JsonParameterTypeWrapper(i.next()));
		}
		else if (value.exists())
			result.add(value);
		return result;
	}

	/** The value at the path under this one; one holding nothing when there is none. */
	JsonParameterTypeWrapper at(String path)
	{
		if (path == null || path.isEmpty() || path.equals("/"))
			return this;
		return new JsonParameterTypeWrapper(node.at(path.startsWith("/") ? path : "/" + path));
	}
}
