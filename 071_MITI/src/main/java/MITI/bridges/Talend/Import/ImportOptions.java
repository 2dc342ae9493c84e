package MITI.bridges.Talend.Import;

import MITI.MIRException;
import MITI.bridges.Talend.Import.DirectoryProcessor.TalendFolderType;
import MITI.bridges.Talend.Import.ProjectStructure.ProjectItem;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;
import MITI.util.Exec;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the connection settings and the parsed miscellaneous options for one import run.
 */
public class ImportOptions
{
	/**
	 * Static, so each new ImportOptions replaces the map seen by every instance.
	 */
	private static Map<String, String> miscelleniousMap;
	private String url;
	private String login;
	private String pwd;

	public ImportOptions(BridgeOptions options) throws MIRException
	{
		url = options.getValue(MBI_TALENDDP.BP_SERVER_URL);
		login = options.getValue(MBI_TALENDDP.BP_LOGIN);
		pwd = options.getValue(MBI_TALENDDP.BP_PWD);
		// Miscellaneous text is parsed into a name-to-value map, read by keys such as "-dsrc" and
		// "-dump".
		miscelleniousMap = Exec.getArguments((options.getValue(MBI_TALENDDP.BP_MISCELLANEOUS)));
	}
	
	public String getUrl()
	{
		return url;
	}

  public String getLogin()
	{
		return login;
	}
	
  public String getPwd()
	{
		return pwd;
	}
  
  /**
   * Returns null when "-dsrc" is absent or its directory cannot be created; the failure is logged
   * as a warning and does not stop the import.
   */
  public Path getDumpSrcFolder()
  {
    String dir = miscelleniousMap.get("-dsrc");
    Path path = null;
    if (dir != null)
    {
      path = Paths.get(dir);
      try
      {
        Files.createDirectories(path);
      }
      catch (IOException e)
      {
        MBI_TALENDDP.WARNING_FAILED_TO_DUMP.log(dir, e.toString());
        path = null;
      }
    }
    return path;
  }
  
  /**
   * Same rules as getDumpSrcFolder, for the "-dump" option.
   */
  public Path getDumpFolder()
  {
    String dir = miscelleniousMap.get("-dump");
    Path path = null;
    if (dir != null)
    {
      path = Paths.get(dir);
      try
      {
        Files.createDirectories(path);
      }
      catch (IOException e)
      {
        MBI_TALENDDP.WARNING_FAILED_TO_DUMP.log(dir, e.toString());
        path = null;
      }
    }
    return path;
  }

  /**
   * An item of the metadata of a project the user chose to import: its name and the kind of
   * metadata folder it is in.
   */
  public static class ImportItems
  {
    private final String id;
    private final TalendFolderType type;

    public ImportItems(String id, TalendFolderType type)
    {
      this.id = id;
      this.type = type;
    }

    public String getId()
    {
      return id;
    }

    public TalendFolderType getType()
    {
      return type;
    }
  }

  private File projectFolder;
  private final List<String> items = new ArrayList<String>();
  private String jobContext = "";
  private File contextFileFolder;
  private boolean incrementalImport;

  /**
   * The options of an import of a Talend project (Data Integration): the project folder given, the
   * items chosen (paths in the project separated by semicolons), the job context, the folder of
   * context files (the data folder of the project when none is given) and the incremental import.
   */
  public ImportOptions(BridgeOptions options, File projectFolder) throws MIRException
  {
    this(options);
    this.projectFolder = projectFolder;
    for (String item : options.getValue(MBI_TALEND.BP_JOBS_TO_IMPORT).split(";"))
    {
      String path = item.trim().replace('\\', '/');
      if (!path.isEmpty())
        items.add(path.startsWith("/") ? path.substring(1) : path);
    }
    jobContext = options.getValue(MBI_TALEND.BP_JOB_CONTEXT).trim();
    String contextFiles = options.getValue(MBI_TALEND.BP_CONTEXT_FILE_DIR).trim();
    contextFileFolder = contextFiles.isEmpty() ? new File(projectFolder, "data") : new File(contextFiles);
    incrementalImport = options.getBooleanValue(BLIB.BP_INCREMENTAL_IMPORT);
  }

  public File getProjectFolder()
  {
    return projectFolder;
  }

  /**
   * The names of the jobs to import: those whose path in the project is one of the items or is
   * under an item that is a folder; all the jobs of the project when no item is given, none when
   * only metadata items are.
   */
  public Set<String> getUserSelectedJobs(ProjectStructure structure)
  {
    Set<String> jobs = new LinkedHashSet<String>();
    for (TalendFolderType type : new TalendFolderType[] { TalendFolderType.JobDesign, TalendFolderType.MapReduceJob, TalendFolderType.StormJob })
      for (ProjectItem item : structure.getProjectItemsByType(type).values())
      {
        String path = DirectoryProcessor.getNativeId(item);
        boolean selected = items.isEmpty();
        for (String selection : items)
        {
          String folder = selection.endsWith("/") ? selection.substring(0, selection.length() - 1) : selection;
          if (path.equals(selection) || path.startsWith(folder + "/"))
            selected = true;
        }
        if (selected)
          jobs.add(item.getName());
      }
    return jobs;
  }

  /**
   * The metadata items (metadata/kind/.../name) to import, when no job is chosen; an item is named
   * by the last part of its path and is of the kind of its metadata folder.
   */
  public Set<ImportItems> getUserSelectedConnections()
  {
    Set<ImportItems> connections = new LinkedHashSet<ImportItems>();
    for (String selection : items)
      if (!selection.startsWith("metadata/"))
        return new LinkedHashSet<ImportItems>();
    for (String selection : items)
    {
      String[] parts = selection.split("/");
      if (parts.length >= 3 && !selection.endsWith("/"))
        connections.add(new ImportItems(parts[parts.length - 1], TalendFolderType.getFolderType(parts[1])));
    }
    return connections;
  }

  /** The context the jobs are imported in; empty for their default one. */
  public String getUserSelectedContext()
  {
    return jobContext;
  }

  public boolean isIncrementalImport()
  {
    return incrementalImport;
  }

  /** The folder of the context files giving values to context variables. */
  public File getContextFileFolder()
  {
    return contextFileFolder;
  }

  /** The delimiter of the names and values in the context files (-cfd); null for the default ones. */
  public String getContextFileDelimiter()
  {
    return miscelleniousMap.get("-cfd");
  }

  /** The command to run before the import (-pre); null when none is given. */
  public String getPreCommand()
  {
    return miscelleniousMap.get("-pre");
  }

  /** The JavaScript evaluated after the context of each job is set up (-js); empty when none is given. */
  public String getAdditionalScript()
  {
    String script = miscelleniousMap.get("-js");
    return script == null ? "" : script;
  }
}
