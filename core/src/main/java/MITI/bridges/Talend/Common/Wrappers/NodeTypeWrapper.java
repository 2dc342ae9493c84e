package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/**
 * A node of a job whose settings are its elementParameters.
 */
public class NodeTypeWrapper extends AbstractNodeTypeWrapper
{
	public NodeTypeWrapper(Element element, ProcessTypeWrapper process)
	{
		super(element, process);
	}
}
