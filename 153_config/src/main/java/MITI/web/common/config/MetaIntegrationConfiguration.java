/*
 * Holds process-wide configuration in static fields that one of the two init methods fills once
 * and the getters read afterwards. The servlet variant reads a session timeout from the context,
 * finds the install directory through a JNDI entry, then loads the data directory through
 * MitiConfig and an optional MM.properties file. The no-argument variant takes the install
 * directory from the "mimb.home" system property and falls back to the working directory. The file
 * getters resolve a name under conf, java, the data directory or the development profiles
 * directory, and return null when that base is unset or FileUtil.isSubPath rejects the name.
 */
package MITI.web.common.config;

import MITI.messages.WebConfiguration.WCFG;
import MITI.util.config.MitiConfig;
import MITI.util.file.FileUtil;
import MITI.util.file.PropertyFile;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletContext;

public class MetaIntegrationConfiguration
{
	public static final String PROPERTY_HOME_DIR = "m.home.dir";

	/** Mimb Installation directory */
	private static File mitiHomeDir = null;
	/** Property file */
	private static PropertyFile mmProperties = null;

	/** Data directory */
	private static File mitiDataDir = null;
	/** Profile directory for development environment */
	private static File devProfilesDir = null;
	
	/**
	 * Only init(ServletContext) can override this default, and only when the context has a
	 * session.timeout parameter.
	 */
	private static int sessionTimeout = 60;

	public static int getSessionTimeout()
	{
		return sessionTimeout;
	}

	/**
	 * Read configuration.
	 * Use servlet context as a source of configuration parameters.
	 */
	public synchronized static void init(ServletContext context)
	{
		// Was it already loaded?
		if (mitiHomeDir != null)
			return;

		if (context != null)
		{
			String tmp = context.getInitParameter("session.timeout");
			if (tmp != null)
			{
				// A non-numeric value throws NumberFormatException out of init before the home
				// directory is set.
				sessionTimeout = Integer.parseInt(tmp);
			}
		}
		
    	// If the entry is missing or empty, or the lookup fails, the field stays null, so a later
    	// init call starts over.
    	mitiHomeDir = getEnvFile(PROPERTY_HOME_DIR);
    	if (mitiHomeDir == null)
    	{
    		WCFG.ERR_CANT_LOAD_CONFIG.log("", "Installation directory not specified");
    		return;
    	}

		File configDir = new File(mitiHomeDir, "conf");
		WCFG.MSG_CONFIG_DIR.log(configDir.getPath());

		// find data directory
		MitiConfig mitiConfig = MitiConfig.loadConfig(mitiHomeDir);
		mitiDataDir = mitiConfig.getDataDirectory();
		
		// load MM properties
		File pf = new File(configDir, "resources/MM.properties");
		if (pf.exists())
			mmProperties = new PropertyFile(pf);
		
    	WCFG.MSG_LOADED_CONFIG.log(configDir.getPath());

		// For a home such as X/Build/_Debug, profiles resolve to X/MIMB/sdk/Profiles; the last
		// folder name is matched ignoring case, but "Build" must match exactly.
		if (mitiHomeDir.getName().equalsIgnoreCase("_Install") || mitiHomeDir.getName().equalsIgnoreCase("_Debug"))
		{
			File parent = mitiHomeDir.getParentFile();
			if (parent != null && parent.getName().equals("Build"))
			{
				parent = parent.getParentFile();
				if (parent != null)
				{
					devProfilesDir = new File(parent, "MIMB/sdk/Profiles");
				}
			}
		}
	}

	// -----------------------------------------------------------------
	//
	//	Utility functions
	//
	// -----------------------------------------------------------------

    private static File getEnvFile(String envName)
    {
    	File dir = null;
    	String path = null;
    	try
    	{
            // Look up the JNDI environment entry
            InitialContext ctx = new InitialContext();
            path = (String)ctx.lookup("java:comp/env/" + envName);

            if (path != null && ! path.isEmpty())
            {
            	dir = new File(path);
            	try
            	{
            		// If canonicalization fails, the path is kept as it was given.
            		dir = dir.getCanonicalFile();
            	}
            	catch (IOException e) {}
            }
    	}
        catch (NamingException x)
        {
        	WCFG.ERR_CANNOT_GET_ENV_RESOURCE.log(x, x.getMessage());
		}
        return dir;
    }
    
	/**
	 * This variant always sets mitiHomeDir, so any later init(context) call returns at once. The
	 * data directory stays null when conf is absent.
	 */
	public synchronized static void init()
	{
		// Was it already loaded?
		if (mitiHomeDir != null)
			return;

		mitiHomeDir = new File(System.getProperty("mimb.home", "."));
		File configDir = new File(mitiHomeDir, "conf");
		if (configDir.exists())
		{
			WCFG.MSG_CONFIG_DIR.log(configDir.getAbsolutePath());
	    	mitiDataDir = MitiConfig.loadConfig(mitiHomeDir).getDataDirectory();
		}
	}

    public static String getProperty(String key)
    {
    	// This returns null when MM.properties did not exist or init has not run.
    	return mmProperties == null ? null : mmProperties.getProperties().get(key);
    }

    public static Map<String, String> getProperties()
    {
    	// In that case this returns a new empty map, so changes made to it are not kept.
    	return mmProperties == null ? new HashMap<String, String>() : mmProperties.getProperties();
    }

	public static MitiConfig getMitiConfig()
	{
		// The configuration is loaded again on every call and is not cached.
		if (mitiHomeDir != null)
			return MitiConfig.loadConfig(mitiHomeDir);
		return null;
	}

	public static File getConfigurationFile(String fileName)
	{
		if (mitiHomeDir != null)
		{
			File configDir = new File(mitiHomeDir, "conf");
			// The name is joined to the base only when isSubPath accepts it, which the other file
			// getters also require.
			if (FileUtil.isSubPath(configDir, fileName))
				return new File(configDir, fileName);
		}
		return null;
	}

	public static File getJavaFile(String fileName)
	{
		if (mitiHomeDir != null)
		{
			File javaDir = new File(mitiHomeDir, "java");
			if (FileUtil.isSubPath(javaDir, fileName))
				return new File(javaDir, fileName);
		}
		return null;
	}

	public static File getDataFile(String fileName)
	{
		if (mitiDataDir != null)
		{
			if (FileUtil.isSubPath(mitiDataDir, fileName))
				return new File(mitiDataDir, fileName);
		}
		return null;
	}

	public static File getProfilesDevFile(String fileName)
	{
		if (devProfilesDir != null)
		{
			if (FileUtil.isSubPath(devProfilesDir, fileName))
				return new File(devProfilesDir, fileName);
		}
		return null;
	}
}
