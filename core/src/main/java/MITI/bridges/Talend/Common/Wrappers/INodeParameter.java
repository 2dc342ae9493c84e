package MITI.bridges.Talend.Common.Wrappers;

import java.util.List;

/**
 * A parameter of a component (an element of a Talend item file, or a value of the JSON properties
 * of a component): its value, its attributes and the elements under it.
 */
public interface INodeParameter
{
	String getValue();

	String getAttribute(String name);

	boolean asBool();

	int asInteger();

	/** True when the value is a whole number. */
	boolean isInteger();

	INodeParameter getSubElement(String name);

	List<INodeParameter> getSubElementsByTagName(String name);
}
