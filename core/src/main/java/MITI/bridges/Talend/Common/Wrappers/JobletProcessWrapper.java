package MITI.bridges.Talend.Common.Wrappers;

import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The process of a joblet (the JobletProcess element of its item file): a job whose INPUT and
 * OUTPUT components (jobletNodes elements) stand for the flows of the job using the joblet.
 */
public class JobletProcessWrapper extends ProcessTypeWrapper
{
	private List<JobletNodeWrapper> jobletNodes;

	public JobletProcessWrapper(Element element)
	{
		super(element);
	}

	public List<JobletNodeWrapper> getJobletNodes()
	{
		if (jobletNodes == null)
		{
			jobletNodes = new ArrayList<JobletNodeWrapper>();
			for (Element node : XmlUtil.getChildElements(element, "jobletNodes"))
				jobletNodes.add(new JobletNodeWrapper(node, this));
		}
		return jobletNodes;
	}

	/** The component or the INPUT or OUTPUT component with the unique name. */
	@Override
	public INodeType getNode(String id)
	{
		INodeType node = super.getNode(id);
		if (node == null && id != null)
			for (JobletNodeWrapper jobletNode : getJobletNodes())
				if (id.equals(jobletNode.getId()))
					return jobletNode;
		return node;
	}
}
