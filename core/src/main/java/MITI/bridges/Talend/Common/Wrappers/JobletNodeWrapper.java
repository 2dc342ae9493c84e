package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/**
 * An INPUT or OUTPUT component of a joblet (a jobletNodes element).
 */
public class JobletNodeWrapper extends NodeTypeWrapper
{
	public JobletNodeWrapper(Element element, JobletProcessWrapper process)
	{
		super(element, process);
	}
}
