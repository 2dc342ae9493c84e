package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.ProjectStructure.ProjectItem;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRTransformation;

/**
 * Converts a component of a job into the transformation (and data sets, connections ...) of the
 * job's model.
 */
public interface IComponentConverter
{
	/**
	 * Converts the component of the job item into the model; gives the transformation made, null
	 * when the component makes none of its own.
	 */
	MIRTransformation Convert(ProjectItem parentJobItem, JobComponent component, MIRDiModel model, ContextProcessor contextProcessor,
			ProjectStructure projectStructure);
}
