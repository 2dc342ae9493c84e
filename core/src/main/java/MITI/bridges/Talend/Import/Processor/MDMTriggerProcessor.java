package MITI.bridges.Talend.Import.Processor;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.DirectoryProcessor.TalendFolderType;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.ProjectStructure.ProjectItem;

import java.util.HashMap;
import java.util.Map;

/**
 * The MDM data models of the trigger jobs of a project: the jobs started by an MDM trigger (with
 * a tMDMTriggerInput or tMDMTriggerOutput) and the data model (DATAMODEL) their MDM components
 * work on.
 */
public class MDMTriggerProcessor
{
	private static MDMTriggerProcessor instance = new MDMTriggerProcessor();

	private final Map<String, String> modelNames = new HashMap<String, String>();

	private MDMTriggerProcessor()
	{
	}

	public static MDMTriggerProcessor getInstance()
	{
		return instance;
	}

	/** Reads the trigger jobs of the project, in place of those of an earlier one. */
	public static void create(ProjectStructure structure)
	{
		MDMTriggerProcessor processor = new MDMTriggerProcessor();
		for (TalendFolderType type : new TalendFolderType[] { TalendFolderType.JobDesign, TalendFolderType.MapReduceJob, TalendFolderType.StormJob })
			for (ProjectItem item : structure.getProjectItemsByType(type).values())
			{
				ProcessTypeWrapper process = item.getProcess();
				if (process == null)
					continue;
				boolean trigger = false;
				String dataModel = null;
				for (INodeType node : process.getNodes())
				{
					String component = node.getComponentName();
					if (component.equals("tMDMTriggerInput") || component.equals("tMDMTriggerOutput"))
						trigger = true;
					if (dataModel == null && component.startsWith("tMDM") && node.isParameterExists("DATAMODEL"))
					{
						String value = node.getParameter("DATAMODEL").getValue().trim();
						if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
							value = value.substring(1, value.length() - 1);
						if (!value.isEmpty())
							dataModel = value;
					}
				}
				item.close();
				if (trigger && dataModel != null)
					processor.modelNames.put(item.getName(), dataModel);
			}
		instance = processor;
	}

	/** The data model of the trigger job, null when it is none or names none. */
	public String getMDMModelName(String jobName)
	{
		return modelNames.get(jobName);
	}
}
