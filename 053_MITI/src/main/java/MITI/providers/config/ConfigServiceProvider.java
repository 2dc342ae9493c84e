/*
 * Answers three XML requests: reporting the configuration directory, and loading or saving a
 * user's preferences file named <userId>.xml in that directory. initProvider locates
 * conf.properties and records its parent directory. It applies a numeric log level from the
 * configuration unless MIR_LOG_LEVEL is set in the environment, and creates a temporary directory
 * if one is configured. executeServiceCall picks a handler by the request element's local name and
 * refuses every call until initProvider has set the directory. Handlers append their reply to the
 * caller's output document under the config namespace. Preference content is copied under the
 * preferences namespace.
 */
package MITI.providers.config;

import MITI.messages.MIMBWebServices.CNFG;
import MITI.messages.MIMBWebServices.SFCM;
import MITI.messages.MIR.MIRSDK;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.XmlUtil;
import MITI.util.config.MitiConfig;
import MITI.util.log.MIRLogger;
import MITI.util.xml.SoapUtil;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Configuration service provider.
 */
public class ConfigServiceProvider extends ServiceProvider
{
   // Request
   public static final String GET_CONFIG_DIR_REQUEST = "GetConfigurationDirectoryRequest";
   // Response
   public static final String GET_CONFIG_DIR_RESPONSE = "GetConfigurationDirectoryResponse";

   // Request
   public static final String GET_USER_PREFERENCES_REQUEST = "GetUserPreferencesRequest";
   // Response
   public static final String GET_USER_PREFERENCES_RESPONSE = "GetUserPreferencesResponse";
   // Request
   public static final String SAVE_USER_PREFERENCES_REQUEST = "SaveUserPreferencesRequest";
   // Response
   public static final String SAVE_USER_PREFERENCES_RESPONSE = "SaveUserPreferencesResponse";

   // Attrubutes
   public static final String ATTR_CONF_PATH = "confDirPath";
   /**
    * Read from the request and used directly as the preferences file name, without its .xml
    * suffix.
    */
   public static final String ATTR_USER_ID = "userId";
   // Elements
   public static final String ELM_PREFERENCES = "Preferences";

   // Configuration directory
   private File configDir = null;

   /**
    * Runs its body once: a later call returns immediately because configDir is already set, so its
    * environment, including any temporary directory, is not used.
    */
   @Override
   public void initProvider(ServiceProviderEnvironment env) throws ServiceFaultException
   {
      if (configDir != null)
      {
         return;
      }

      File configFile = MetaIntegrationConfiguration.getConfigurationFile("conf.properties");
      // Set before the existence check, so the service still works with defaults when
      // conf.properties is missing.
      configDir = configFile.getParentFile();

      String logLevel = null;

      if (!configFile.exists())
      {
         CNFG.FAILED_TO_FIND_CONFIG.log(configFile.getAbsolutePath());
         CNFG.USING_DEFAULT_CONFIG.log();
      }
      else
      {
         // Loaded from the parent of the configuration directory, not from the configuration
         // directory itself.
         MitiConfig mc = MitiConfig.loadConfig(configDir.getParentFile());
         logLevel = mc.getLogLevel();
      }

      //Set the log level
      if (System.getenv("MIR_LOG_LEVEL") == null)
      {
         if (logLevel != null && !logLevel.isEmpty())
         {
            try
            {
               // A non-numeric value such as "debug" is only logged, and the current global level
               // stays in force.
               int level = Integer.parseInt(logLevel);
               MIRLogger.setGlobalLevel(level);
               CNFG.LOG_LEVEL_IS_SET_FROM_CONFIG.log(level);
            }
            catch (NumberFormatException e)
            {
               CNFG.INCORRECT_LOG_LEVEL.log(logLevel, MIRLogger.getGlobalLevel());
            }
         }
      }

      //Create the temporary directory, if specified
      String tmpDir = env.getParameter("java.io.tmpdir");
      if (tmpDir != null && !tmpDir.isEmpty())
      {
         // Also creates missing parent directories. A failure to create them raises no error here.
         new File(tmpDir).mkdirs();
      }
   }

   public void deinit()
   {
   }

   @Override
   public void executeServiceCall(Element request, HttpServletRequest req, Document response, String userContext) throws ServiceFaultException
   {
      // Blocks every method until initProvider has run.
      if (configDir == null)
      {
         throw new ServiceFaultException(SFCM.SERVICE_ISNT_INITIALIZED.getMessage());
      }

      // The local name is used, so the namespace prefix on the request element does not affect
      // dispatch.
      String method = request.getLocalName();

      if (GET_CONFIG_DIR_REQUEST.equals(method))
      {
         getConfigDir(request, response);
      }
      else if (GET_USER_PREFERENCES_REQUEST.equals(method))
      {
         getUserPreferences(request, response);
      }
      else if (SAVE_USER_PREFERENCES_REQUEST.equals(method))
      {
         saveUserPreferences(request, response);
      }
      else
      {
         throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(method));
      }
   }

   /*
    * Return the path of the configuration directory
    */
   private void getConfigDir(Element request, Document output) throws ServiceFaultException
   {
      Element response = XmlUtil.appendNewElement(output, SoapUtil.NS_CONFIG, GET_CONFIG_DIR_RESPONSE);
      SoapUtil.addNamespaceAttribute(response, SoapUtil.NS_CONFIG);

      // Reports the path as the File was built, which may be relative.
      response.setAttribute(ATTR_CONF_PATH, configDir.getPath());
   }

   /*
    * Get user preferences
    */
   private void getUserPreferences(Element request, Document output) throws ServiceFaultException
   {
      // DOM returns an empty string for a missing attribute, so the length check below also
      // rejects an absent userId.
      String userId = request.getAttribute(ATTR_USER_ID);

      if (userId == null || userId.length() == 0)
      {
         throw new ServiceFaultException(CNFG.USER_ID_IS_EMPTY.getMessage());
      }

      Element response = XmlUtil.appendNewElement(output, SoapUtil.NS_CONFIG, GET_USER_PREFERENCES_RESPONSE);
      XmlUtil.addNamespaceAttribute(response, SoapUtil.NS_CONFIG);
      XmlUtil.addNamespaceAttribute(response, SoapUtil.NS_PREFERENCES);

      // When no file exists yet, the reply is an empty response element rather than a fault.
      File file = getUserPreferencesFile(userId);

      if (file.exists())
      {
         Document prefs = null;

         // Load preferences document
         try (FileInputStream fis = new FileInputStream(file))
         {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Reject DOCTYPE declarations to prevent external entity resolution
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = dbf.newDocumentBuilder();

            // Any parse failure, including a rejected DOCTYPE, surfaces as SAXException and is
            // reported as corrupted preferences.
            prefs = builder.parse(fis);
         }
         catch (IOException ioe)
         {
            throw new ServiceFaultException(CNFG.CANT_LOAD_USER_PREF.getMessage(ioe.getMessage()), ioe);
         }
         catch (ParserConfigurationException pce)
         {
            throw new ServiceFaultException(MIRSDK.XML_PARSER_INIT.getMessage(pce.getMessage()), pce);
         }
         catch (SAXException se)
         {
            throw new ServiceFaultException(CNFG.USER_PREF_CORRUPTED.getMessage(se.getMessage()), se);
         }

         // The loaded file's root element becomes the reply content, mirroring what
         // saveUserPreferences wrote.
         SoapUtil.copyElementToElement(prefs.getDocumentElement(), response, SoapUtil.NS_PREFERENCES);
      }
   }

   /*
    * Save user preferences
    */
   private void saveUserPreferences(Element request, Document output) throws ServiceFaultException
   {
      String userId = request.getAttribute(ATTR_USER_ID);
      if (userId == null || userId.length() == 0)
      {
         throw new ServiceFaultException(CNFG.USER_ID_IS_EMPTY.getMessage());
      }

      // Only the first Preferences element in the preferences namespace is kept. Any other content
      // of the request is ignored.
      Element userPrefElem = XmlUtil.getFirstElement(request, SoapUtil.NS_PREFERENCES, ELM_PREFERENCES);
      if (userPrefElem == null)
      {
         throw new ServiceFaultException(CNFG.NO_USER_PREF_DATA.getMessage());
      }

      StringBuffer buf = new StringBuffer();
      // The serialized element is the whole file content, and it is written as UTF-8 below.
      XmlUtil.printXml(userPrefElem, buf, "", false);

      File file = getUserPreferencesFile(userId);

      // Overwrites any existing file. The reply element is appended only after the write succeeds,
      // so a failed write yields a fault with no partial reply.
      try (FileOutputStream fos = new FileOutputStream(file))
      {
         fos.write(buf.toString().getBytes("utf-8"));
      }
      catch (IOException ioe)
      {
         throw new ServiceFaultException(CNFG.CANT_SAVE_USER_PREF.getMessage(ioe.getMessage()), ioe);
      }

      Element response = XmlUtil.appendNewElement(output, SoapUtil.NS_CONFIG, SAVE_USER_PREFERENCES_RESPONSE);
      SoapUtil.addNamespaceAttribute(response, SoapUtil.NS_CONFIG);
   }

   /*
    * Return the preferences file of the given user inside the configuration directory
    */
   private File getUserPreferencesFile(String userId) throws ServiceFaultException
   {
      // Called before the path is built, so a fault it raises stops both loading and saving before
      // any file is touched.
      validateFileHandle(configDir, userId);
      // For example, userId "u1" maps to u1.xml inside configDir.
      return new File(configDir, userId+".xml");
   }

   protected ServiceProvider getServiceProvider()
   {
      return this;
   }

   @Override
   public String getName()
   {
      // Yields "ConfigServiceProvider" for this class.
      return this.getClass().getSimpleName();
   }

}
