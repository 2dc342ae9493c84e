package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/**
 * An output table of a tMap, named after its outgoing connection.
 */
public class OutputTableWrapper extends VarTableImplWrapper
{
	public OutputTableWrapper(Element element)
	{
		super(element);
	}
}
