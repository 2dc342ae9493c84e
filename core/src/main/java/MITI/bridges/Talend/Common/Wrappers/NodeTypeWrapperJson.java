package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/**
 * A node of a component of the component framework: its settings are the JSON text of its
 * PROPERTIES parameter, reached by paths ("PROPERTIES/connection/jdbcUrl/storedValue"). Its other
 * parameters are elementParameters as for any node.
 */
public class NodeTypeWrapperJson extends AbstractNodeTypeWrapper
{
	static final String PROPERTIES = "PROPERTIES";

	private JsonParameterTypeWrapper properties;

	public NodeTypeWrapperJson(Element element, ProcessTypeWrapper process)
	{
		super(element, process);
	}

	/** True for a node element whose PROPERTIES parameter holds a JSON object. */
	static boolean isJsonNode(Element element)
	{
		for (Element parameter : MITI.util.XmlUtil.getChildElements(element, "elementParameter"))
			if (PROPERTIES.equals(parameter.getAttribute("name")))
				return parameter.getAttribute("value").trim().startsWith("{");
		return false;
	}

	private JsonParameterTypeWrapper getProperties()
	{
		if (properties == null)
		{
			Element parameter = findParameter(PROPERTIES);
			properties = JsonParameterTypeWrapper.create(parameter == null ? null : parameter.getAttribute("value"));
		}
		return properties;
	}

	private static boolean isPropertiesPath(String name)
	{
		return name.equals(PROPERTIES) || name.startsWith(PROPERTIES + "/");
	}

	@Override
	public boolean isParameterExists(String name)
	{
		if (isPropertiesPath(name))
			return getProperties().at(name.substring(PROPERTIES.length())).exists();
		return super.isParameterExists(name);
	}

	/** A path under PROPERTIES gives its JSON value (with a null value when it is not there). */
	@Override
	public INodeParameter getParameter(String name)
	{
		if (isPropertiesPath(name))
			return getProperties().at(name.substring(PROPERTIES.length()));
		return super.getParameter(name);
	}
}
