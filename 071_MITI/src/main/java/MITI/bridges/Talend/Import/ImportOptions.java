package MITI.bridges.Talend.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;
import MITI.util.Exec;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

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
}
