package MITI.providers.mimb;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.BridgeLibrary;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIMBWebServices.MBSP;
import MITI.messages.MIMBWebServices.SFCM;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.providers.dataquality.DataQualityServiceProvider;
import MITI.providers.log.LogServiceProvider;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMIXExport;
import MITI.server.services.common.LogEvent;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.sf.common.Uddi;
import MITI.util.XmlUtil;
import MITI.util.log.LogContext;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.xml.SoapUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The MIMB service provider: lists the bridges of the bridge installation (the miti.mimb.dir
 * parameter) with their specifications and parameters, and runs bridge requests through the
 * bridge runner. A run, test or browse request is run at once and answered with its log (and the
 * model it imported or browsed); a start request runs it in a thread of the MIMB thread pool as a
 * process, whose log is kept by the log service provider and whose status and new log lines are
 * asked for by its process id. An extended run exports a subset of the model its import gives.
 */
public class MimbServiceProvider extends ServiceProvider
{
   // Requests
   public static final String GET_BRIDGE_LIST_REQUEST = "GetBridgeListRequest";
   public static final String GET_BRIDGE_SPECS_REQUEST = "GetBridgeSpecsRequest";
   public static final String GET_BRIDGE_INFORMATION_REQUEST = "GetBridgeInformationRequest";
   public static final String GET_METAMODEL_MAPPING_REQUEST = "GetMetamodelMappingRequest";
   public static final String SAVE_BRIDGE_PARAMETERS_REQUEST = "SaveBridgeParametersRequest";
   public static final String RUN_MIMB_REQUEST = "RunMimbRequest";
   public static final String RUN_MIMB_EXTENDED_REQUEST = "RunMimbExtendedRequest";
   public static final String TEST_REQUEST = "TestRequest";
   public static final String BROWSE_REQUEST = "BrowseRequest";
   public static final String CREATE_PROCESS_REQUEST = "CreateProcessRequest";
   public static final String START_MIMB_REQUEST = "StartMimbRequest";
   public static final String START_TEST_REQUEST = "StartTestRequest";
   public static final String START_BROWSE_REQUEST = "StartBrowseRequest";
   public static final String START_MIMB_EXTENDED_REQUEST = "StartMimbExtendedRequest";
   public static final String GET_MIMB_EXECUTION_STATUS_REQUEST = "GetMimbExecutionStatusRequest";
   public static final String STOP_MIMB_EXECUTION_REQUEST = "StopMimbExecutionRequest";
   public static final String EXPORT_SEMANTIC_TYPES_REQUEST = DataQualityServiceProvider.EXPORT_SEMANTIC_TYPES_REQUEST;
   // Responses
   public static final String GET_BRIDGE_LIST_RESPONSE = "GetBridgeListResponse";
   public static final String GET_BRIDGE_SPECS_RESPONSE = "GetBridgeSpecsResponse";
   public static final String GET_BRIDGE_INFORMATION_RESPONSE = "GetBridgeInformationResponse";
   public static final String GET_METAMODEL_MAPPING_RESPONSE = "GetMetamodelMappingResponse";
   public static final String SAVE_BRIDGE_PARAMETERS_RESPONSE = "SaveBridgeParametersResponse";
   public static final String RUN_MIMB_RESPONSE = "RunMimbResponse";
   public static final String START_MIMB_RESPONSE = "StartMimbResponse";
   public static final String GET_MIMB_EXECUTION_STATUS_RESPONSE = "GetMimbExecutionStatusResponse";
   public static final String STOP_MIMB_EXECUTION_RESPONSE = "StopMimbExecutionResponse";
   public static final String MIMB_ERROR_RESPONSE = "MimbErrorResponse";

   // Attributes
   public static final String ATTR_BRIDGE_IDENTIFIER = "BridgeIdentifier";
   public static final String ATTR_DIRECTION = "Direction";
   public static final String ATTR_LOG_LEVEL = "LogLevel";
   public static final String ATTR_FILE = "File";
   public static final String ATTR_MIMB_PROCESS_ID = "MimbProcessId";
   public static final String ATTR_STATUS = "Status";
   public static final String ATTR_ERROR_CODE = "errorCode";
   // Elements
   public static final String ELM_BRIDGE = "Bridge";
   public static final String ELM_MODEL_BRIDGE = "ModelBridge";
   public static final String ELM_BRIDGE_PARAMETER = "BridgeParameter";
   public static final String ELM_MODEL = "Model";

   // Directions
   public static final String DIRECTION_IMPORT = "IMPORT";
   public static final String DIRECTION_EXPORT = "EXPORT";
   // Status of a process
   public static final String STATUS_RUNNING = "RUNNING";
   public static final String STATUS_SUCCESSFUL = "SUCCESSFUL";
   public static final String STATUS_FAILED = "FAILED";
   public static final String STATUS_STOPPED = "STOPPED";

   /** The types of the bridge parameters; an option of another type editor is a STRING. */
   private static final List<String> PARAMETER_TYPES = Arrays.asList("STRING", "ENUMERATED", "BOOLEAN", "NUMERIC", "PASSWORD", "FILE", "DIRECTORY",
         "DATE", "REPOSITORY_MODEL", "REPOSITORY_SUBSET");

   /** Time a start request waits for a free thread, in ms. */
   private static final long WAIT_TIMEOUT = 60000;
   /** Log lines sent with one execution status. */
   private static final int MAX_LOG_LINES = 1000;
   /** The element types a subset names its objects in, by their elements' names. */
   private static final Map<Short, String> SUBSET_TYPES = Map.of((short) 9, "MIRDesignPackage", (short) 13, "MIRClass", (short) 25, "MIRSQLViewEntity",
         (short) 87, "MIRDimension", (short) 85, "MIRCube", (short) 11, "MIRDiagram");

   private MimbThreadPool pool = null;
   private File mimbHome = null;

   @Override
   public String getName()
   {
      return this.getClass().getSimpleName();
   }

   /**
    * The bridge installation is the miti.mimb.dir parameter, else the working directory. The
    * pool runs at most mimb.thread.pool.size processes at once (5 by default) and keeps at most
    * mimb.monitoring.pool.size of them (100 by default).
    */
   @Override
   protected void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException
   {
      String dir = environment.getParameter("miti.mimb.dir");
      if (dir == null || dir.isEmpty())
      {
         MBSP.MIMB_PATH_ISNT_DEFINED.log();
         dir = new File(".").getAbsolutePath();
      }
      else
      {
         MBSP.MIMB_PATH.log(dir);
      }
      // the installation of this server, as the status pages tell it
      ServiceProviderEnvironment.setGlobalValue("miti.mimb.dir", dir);
      mimbHome = new File(dir);

      int maxRunning = 5;
      int maxMonitored = 100;
      try
      {
         String value = environment.getParameter("mimb.thread.pool.size");
         if (value != null && !value.isEmpty())
            maxRunning = Integer.parseInt(value.trim());
         value = environment.getParameter("mimb.monitoring.pool.size");
         if (value != null && !value.isEmpty())
            maxMonitored = Integer.parseInt(value.trim());
      }
      catch (NumberFormatException e)
      {
         MBSP.WRONG_POOL_PARAMS.log(e.getMessage());
      }
      MBSP.THREAD_POOL_SIZE.log(maxRunning);
      MBSP.MONITORING_POOL_SIZE.log(maxMonitored);
      pool = new MimbThreadPool(environment, maxMonitored, maxRunning, WAIT_TIMEOUT);
   }

   @Override
   public void deinit()
   {
      if (pool != null)
         pool.terminateAll();
   }

   @Override
   public void executeServiceCall(Element request, HttpServletRequest req, Document response, String userContext) throws ServiceFaultException
   {
      if (pool == null)
         throw new ServiceFaultException(SFCM.SERVICE_ISNT_INITIALIZED.getMessage());

      String method = request.getLocalName();
      if (GET_BRIDGE_LIST_REQUEST.equals(method))
         getBridgeList(request, response);
      else if (GET_BRIDGE_SPECS_REQUEST.equals(method))
         getBridgeSpecs(request, response);
      else if (GET_BRIDGE_INFORMATION_REQUEST.equals(method))
         getBridgeInformation(request, response);
      else if (GET_METAMODEL_MAPPING_REQUEST.equals(method))
         getMetamodelMapping(request, response);
      else if (SAVE_BRIDGE_PARAMETERS_REQUEST.equals(method))
         appendResponse(response, SAVE_BRIDGE_PARAMETERS_RESPONSE);
      else if (RUN_MIMB_REQUEST.equals(method) || TEST_REQUEST.equals(method) || BROWSE_REQUEST.equals(method))
         runMimb(request, response, userContext);
      else if (RUN_MIMB_EXTENDED_REQUEST.equals(method))
         runMimb(subsetRun(request, userContext), response, userContext);
      else if (CREATE_PROCESS_REQUEST.equals(method))
         createProcess(response, userContext);
      else if (START_MIMB_REQUEST.equals(method) || START_TEST_REQUEST.equals(method) || START_BROWSE_REQUEST.equals(method)
            || START_MIMB_EXTENDED_REQUEST.equals(method))
         startMimb(request, response, userContext);
      else if (GET_MIMB_EXECUTION_STATUS_REQUEST.equals(method))
         getMimbExecutionStatus(request, response);
      else if (STOP_MIMB_EXECUTION_REQUEST.equals(method))
         stopMimbExecution(request, response);
      else if (EXPORT_SEMANTIC_TYPES_REQUEST.equals(method))
         exportSemanticTypes(request, req, response, userContext);
      else
         throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(method));
   }

   // ------------------------------------------------------------------ bridges

   /*
    * The enabled bridges of the installation in the direction asked.
    */
   private void getBridgeList(Element request, Document output) throws ServiceFaultException
   {
      boolean isExport = DIRECTION_EXPORT.equalsIgnoreCase(request.getAttribute(ATTR_DIRECTION));
      Element rsp = appendResponse(output, GET_BRIDGE_LIST_RESPONSE);
      for (BridgeLibrary bridge : loadBridges().getBridges(isExport))
      {
         if (!bridge.isEnabled())
            continue;
         Element b = XmlUtil.appendNewElement(rsp, SoapUtil.NS_MIMB, ELM_BRIDGE);
         b.setAttribute(ATTR_BRIDGE_IDENTIFIER, bridge.getBridgeId());
         XmlUtil.appendNewElement(b, SoapUtil.NS_MIMB, "DisplayName").setAttribute("BridgeDisplayName", bridge.getDisplayName());
         BridgeSpecificationLiteral spec = MIRModelBridges.getBridgeSpecificationLiteral(bridge.getBridgeId(), isExport);
         XmlUtil.appendNewElement(b, SoapUtil.NS_MIMB, "Specification").setAttribute("IsMultiModel",
               String.valueOf(spec != null && spec.isBridge_IsRepositoryMultiModel()));
      }
   }

   /*
    * The specifications of the bridges of the installation, import bridges first; of those of
    * the id and direction asked, when the request names them.
    */
   private void getBridgeSpecs(Element request, Document output) throws ServiceFaultException
   {
      MIRModelBridges bridges = loadBridges();
      String bridgeId = request.getAttribute(ATTR_BRIDGE_IDENTIFIER);
      String direction = request.getAttribute(ATTR_DIRECTION);
      Element rsp = appendResponse(output, GET_BRIDGE_SPECS_RESPONSE);
      for (boolean isExport : new boolean[] { false, true })
      {
         if (!direction.isEmpty() && DIRECTION_EXPORT.equalsIgnoreCase(direction) != isExport)
            continue;
         for (BridgeLibrary bridge : bridges.getBridges(isExport))
         {
            if (!bridgeId.isEmpty() && !bridgeId.equals(bridge.getBridgeId()))
               continue;
            BridgeSpecificationLiteral spec = MIRModelBridges.getBridgeSpecificationLiteral(bridge.getBridgeId(), isExport);
            Element mb = XmlUtil.appendNewElement(rsp, SoapUtil.NS_MIMB, ELM_MODEL_BRIDGE);
            Element b = XmlUtil.appendNewElement(mb, SoapUtil.NS_MIMB, ELM_BRIDGE);
            b.setAttribute("Id", bridge.getBridgeId());
            b.setAttribute("DisplayName", bridge.getDisplayName());
            b.setAttribute(ATTR_DIRECTION, isExport ? DIRECTION_EXPORT : DIRECTION_IMPORT);
            b.setAttribute("IsEnabled", String.valueOf(bridge.isEnabled()));
            Element vendor = XmlUtil.appendNewElement(mb, SoapUtil.NS_MIMB, "Vendor");
            Element tool = XmlUtil.appendNewElement(mb, SoapUtil.NS_MIMB, "Tool");
            Element methodology = XmlUtil.appendNewElement(mb, SoapUtil.NS_MIMB, "Methodology");
            if (spec != null)
            {
               b.setAttribute("IsWindowsOnly", String.valueOf(spec.isBridge_IsWindowsOnly()));
               b.setAttribute("IsRepositoryMultiModel", String.valueOf(spec.isBridge_IsRepositoryMultiModel()));
               setAttribute(vendor, "Name", spec.getVendor_Name());
               setAttribute(tool, "Name", spec.getTool_Name());
               setAttribute(tool, "Versions", spec.getTool_Versions());
               setAttribute(tool, "Web", spec.getTool_Web());
               setAttribute(methodology, "Summary", spec.getMethodology_Summary());
            }
         }
      }
   }

   private void getBridgeInformation(Element request, Document output) throws ServiceFaultException
   {
      appendBridgeInformation(mimbHome, request.getAttribute(ATTR_BRIDGE_IDENTIFIER),
            DIRECTION_EXPORT.equalsIgnoreCase(request.getAttribute(ATTR_DIRECTION)), output);
   }

   /*
    * The mapping of the metamodels of an import and an export bridge of the installation to the
    * repository's: the bridges of this program read and write the repository's metamodel, and
    * declare no mapping of a tool's metamodel, so it lists no element.
    */
   private void getMetamodelMapping(Element request, Document output) throws ServiceFaultException
   {
      MIRModelBridges bridges = loadBridges();
      String[] ids = { request.getAttribute("ImportBridgeIdentifier"), request.getAttribute("ExportBridgeIdentifier") };
      for (int i = 0; i < ids.length; i++)
      {
         BridgeLibrary library = bridges.loadBridgeLibrary(ids[i], i == 1);
         if (library == null || !library.isEnabled())
            throw new ServiceFaultException(MBCM.BRIDGE_NOT_AVAILABLE.getMessage(ids[i]));
      }
      appendResponse(output, GET_METAMODEL_MAPPING_RESPONSE);
   }

   /**
    * Appends the GetBridgeInformationResponse of a bridge of the installation in the home: the
    * description and parameters of a Java bridge of this program (any other bridge is not
    * available).
    */
   public static void appendBridgeInformation(File mimbHome, String bridgeId, boolean isExport, Document output) throws ServiceFaultException
   {
      BridgeLibrary library = loadBridges(mimbHome).loadBridgeLibrary(bridgeId, isExport);
      try
      {
         BridgeInterface bridge = library == null || !library.isEnabled() ? null : MimbExecutable.getBridgeInterface(bridgeId, isExport);
         if (bridge == null)
            throw new ServiceFaultException(MBCM.BRIDGE_NOT_AVAILABLE.getMessage(bridgeId));

         Element rsp = appendResponse(output, GET_BRIDGE_INFORMATION_RESPONSE);
         rsp.setAttribute(ATTR_BRIDGE_IDENTIFIER, bridgeId);
         BridgeSpecification spec = bridge.getSpecification(bridgeId);
         if (spec != null && spec.getDescription() != null)
            XmlUtil.appendNewElement(rsp, SoapUtil.NS_MIMB, "Description").setTextContent(spec.getDescription());
         for (Parameter parameter : bridge.getParameters())
         {
            BridgeOptionLiteral option = parameter.getOption();
            String type = option.getTypeEditor() == null ? "" : option.getTypeEditor().toUpperCase();
            if (!PARAMETER_TYPES.contains(type))
               type = "STRING";
            Element p = XmlUtil.appendNewElement(rsp, SoapUtil.NS_MIMB, ELM_BRIDGE_PARAMETER);
            p.setAttribute("BridgeParameterIdentifier", parameter.getName());
            p.setAttribute("DisplayName", option.getDisplayName());
            p.setAttribute("Type", type);
            p.setAttribute("Mandatory", String.valueOf(parameter.isRequired()));
            p.setAttribute("Transferable", String.valueOf("FILE".equals(type) || "DIRECTORY".equals(type)));
            p.setAttribute("OpenMode", parameter.getOpenMode().name());
            if (option.getShortDescription() != null)
               XmlUtil.appendNewElement(p, SoapUtil.NS_MIMB, "Description").setTextContent(option.getShortDescription().trim());
            TextLiteral defaultValue = option.getDefaultValue();
            XmlUtil.appendNewElement(p, SoapUtil.NS_MIMB, "DefaultValue").setTextContent(defaultValue == null ? "" : defaultValue.getText());
            if (option.getListOfValues() != null)
            {
               for (TextLiteral item : option.getListOfValues().getItems())
               {
                  Element v = XmlUtil.appendNewElement(p, SoapUtil.NS_MIMB, "PossibleValue");
                  v.setAttribute("Identifier", item.getId());
                  v.setTextContent(item.getText());
               }
            }
            if (parameter.getHelpValues() != null && ("FILE".equals(type) || "DIRECTORY".equals(type)))
            {
               for (String extension : parameter.getHelpValues())
                  XmlUtil.appendNewElement(p, SoapUtil.NS_MIMB, "FileExtension").setTextContent(extension);
            }
         }
      }
      catch (MIRException e)
      {
         throw new ServiceFaultException(e.getMessage(), e);
      }
   }

   private MIRModelBridges loadBridges() throws ServiceFaultException
   {
      return loadBridges(mimbHome);
   }

   private static MIRModelBridges loadBridges(File mimbHome) throws ServiceFaultException
   {
      try
      {
         return MIRModelBridges.load(mimbHome);
      }
      catch (MIRException e)
      {
         throw new ServiceFaultException(e.getMessage(), e);
      }
   }

   // ------------------------------------------------------------------ runs

   /*
    * Runs the request at once with a logger of its own, and answers its log, and the model of an
    * import or a browse; a browse request naming a File also saves the model there. A failed run
    * is answered by a MimbErrorResponse with its log.
    */
   private void runMimb(Element request, Document output, String oemPartnerToken) throws ServiceFaultException
   {
      Response result = execute(request, oemPartnerToken);
      if (result instanceof ErrorResponse)
      {
         Element rsp = appendResponse(output, MIMB_ERROR_RESPONSE);
         String code = null;
         for (LogEvent event : result.getLog())
         {
            if (code == null && event.getLevel() == MessageLiteral.ERROR)
               code = event.getCode();
         }
         rsp.setAttribute(ATTR_ERROR_CODE, code != null ? code : ((ErrorResponse) result).getMessage());
         appendLog(rsp, result.getLog());
         return;
      }

      Element rsp = appendResponse(output, RUN_MIMB_RESPONSE);
      appendLog(rsp, result.getLog());
      if (result.getModel() != null)
      {
         try
         {
            File file = File.createTempFile("mimb", ".xml");
            try
            {
               new MIRMIXExport().run(file, result.getModel());
               Document model = XmlUtil.getDocumentBuilder().parse(file);
               XmlUtil.appendNewElement(rsp, SoapUtil.NS_MIMB, ELM_MODEL).appendChild(output.importNode(model.getDocumentElement(), true));
            }
            finally
            {
               file.delete();
            }
         }
         catch (Exception e)
         {
            throw new ServiceFaultException(MBSP.MIMB_ERROR_RESPONSE.getMessage(e.getMessage()), e);
         }
      }
   }

   /*
    * Runs the request at once with a logger of its own.
    */
   private Response execute(Element request, String oemPartnerToken) throws ServiceFaultException
   {
      MIRLogger previous = LogContext.getLogContext().getLogger();
      try
      {
         MIRLogger logger = MIRLogger.init(new LogEventHandler[0]);
         if (!request.getAttribute(ATTR_LOG_LEVEL).isEmpty())
            logger.setLocalLevel(Integer.parseInt(request.getAttribute(ATTR_LOG_LEVEL)));
         Request mimbRequest = Request.decodeXmlRequest(request);
         return MimbExecutable.executeRequest(mimbRequest, logger, mimbHome, oemPartnerToken);
      }
      catch (MIRException e)
      {
         throw new ServiceFaultException(MBSP.MIMB_ERROR_RESPONSE.getMessage(e.getMessage()), e);
      }
      finally
      {
         LogContext.getLogContext().setLogger(previous);
      }
   }

   /*
    * The run request of an extended run: its import is run at once, and the model it gives, cut
    * to the objects of the subset (a design package, class, view, dimension, cube or diagram
    * that the subset does not name is deleted with what it holds), is written to a model file,
    * which the run request imports and exports through the extended run's export.
    */
   private Element subsetRun(Element request, String oemPartnerToken) throws ServiceFaultException
   {
      try
      {
         Document document = XmlUtil.getDocumentBuilder().newDocument();
         Element run = XmlUtil.appendNewElement(document, SoapUtil.NS_MIMB, RUN_MIMB_REQUEST);
         run.appendChild(document.importNode(XmlUtil.getFirstElement(request, "Import"), true));
         Response result = execute(run, oemPartnerToken);
         if (result instanceof ErrorResponse)
            throw new ServiceFaultException(((ErrorResponse) result).getMessage());
         Element subset = XmlUtil.getFirstElement(request, "Subset");
         if (subset != null)
            subset(result.getModel(), subset);
         File file = File.createTempFile("mimb", ".xml");
         file.deleteOnExit();
         new MIRMIXExport().run(file, result.getModel());

         run.removeChild(run.getFirstChild());
         Element model = XmlUtil.appendNewElement(run, SoapUtil.NS_MIMB, "Import");
         model.setAttribute(ATTR_BRIDGE_IDENTIFIER, "MetaIntegrationXml");
         Element parameter = XmlUtil.appendNewElement(model, SoapUtil.NS_MIMB, ELM_BRIDGE_PARAMETER);
         parameter.setAttribute("BridgeParameterIdentifier", ATTR_FILE);
         parameter.setTextContent(file.getAbsolutePath());
         Element export = XmlUtil.getFirstElement(request, "Export");
         if (export != null)
            run.appendChild(document.importNode(export, true));
         return run;
      }
      catch (MIRException | IOException | ParserConfigurationException e)
      {
         throw new ServiceFaultException(MBSP.MIMB_ERROR_RESPONSE.getMessage(e.getMessage()), e);
      }
   }

   /*
    * Deletes the objects the object owns that the subset element does not name among its
    * children, and cuts those it names to their elements.
    */
   private static void subset(MIRObject object, Element kept)
   {
      MIRMetaClass metaClass = object.getMetaClass();
      for (byte i = 0; i < metaClass.getLinkCount(); i++)
      {
         if (metaClass.getLink(i).getType() != 3)
            continue;
         for (MIRObject child : new ArrayList<MIRObject>(metaClass.getLink(i).get(object)))
         {
            String name = SUBSET_TYPES.get(child.getElementType());
            if (name == null)
               continue;
            Element named = null;
            for (Element e : XmlUtil.getChildElements(kept, name))
               if (e.getAttribute("name").equals(child.getName()))
                  named = e;
            if (named == null)
               child.delete();
            else
               subset(child, named);
         }
      }
   }

   private static void appendLog(Element parent, List<LogEvent> events)
   {
      Element log = XmlUtil.appendNewElement(parent, SoapUtil.NS_MIMB, LogServiceProvider.ELM_LOG);
      LogServiceProvider.appendMessages(log, SoapUtil.NS_MIMB, events);
   }

   /*
    * A process that runs nothing yet, with a new log file: the runs started with its id log to
    * it.
    */
   private void createProcess(Document output, String oemPartnerToken) throws ServiceFaultException
   {
      File logFile = getLogService().createLogFile();
      String threadId;
      try
      {
         threadId = pool.createNewThread(logFile, oemPartnerToken);
      }
      catch (InterruptedException e)
      {
         throw new ServiceFaultException(MBSP.MIMB_START_TIMED_OUT.getMessage(), e);
      }
      appendResponse(output, START_MIMB_RESPONSE).setAttribute(ATTR_MIMB_PROCESS_ID, threadId);
   }

   /*
    * Starts the run, test or browse request the start request holds in a new thread: as the next
    * run of the process of the given id (logging to its log file), else as a new process. Of an
    * extended run, the run of its subset is started, once its import has run.
    */
   private void startMimb(Element request, Document output, String oemPartnerToken) throws ServiceFaultException
   {
      Element mimbRequest = null;
      for (Element child : XmlUtil.getChildElements(request))
      {
         String name = child.getLocalName();
         if (RUN_MIMB_REQUEST.equals(name) || TEST_REQUEST.equals(name) || BROWSE_REQUEST.equals(name))
         {
            mimbRequest = child;
            break;
         }
         if (RUN_MIMB_EXTENDED_REQUEST.equals(name))
         {
            mimbRequest = subsetRun(child, oemPartnerToken);
            break;
         }
      }
      if (mimbRequest == null)
         throw new ServiceFaultException(MBSP.CANT_FIND_MIMB_REQUEST_ELEMENT.getMessage());

      String processId = request.getAttribute(ATTR_MIMB_PROCESS_ID);
      if (processId.isEmpty())
         processId = null;
      MimbExecutionThread process = processId == null ? null : pool.getThread(processId);
      if (process != null && !process.isCompleted())
         throw new ServiceFaultException(MBSP.ERR_MIMB_THREAD_IS_STILL_RUNNING.getMessage());
      File logFile = process != null ? process.getLogFile() : getLogService().createLogFile();

      StringBuffer xml = new StringBuffer();
      XmlUtil.printXml(mimbRequest, xml);
      String threadId;
      try
      {
         threadId = pool.startNewThread(processId, xml.toString(), processId, logFile.getAbsolutePath(), null,
               mimbRequest.getAttribute(ATTR_BRIDGE_IDENTIFIER) + " " + mimbRequest.getLocalName(), new ArrayList<String>(), oemPartnerToken);
      }
      catch (InterruptedException e)
      {
         throw new ServiceFaultException(MBSP.MIMB_START_TIMED_OUT.getMessage(), e);
      }
      appendResponse(output, START_MIMB_RESPONSE).setAttribute(ATTR_MIMB_PROCESS_ID, threadId);
   }

   /*
    * The status of a process and the lines its log got since the last status asked.
    */
   private void getMimbExecutionStatus(Element request, Document output) throws ServiceFaultException
   {
      String processId = request.getAttribute(ATTR_MIMB_PROCESS_ID);
      MimbExecutionThread process = getThread(processId);
      int level = request.getAttribute(ATTR_LOG_LEVEL).isEmpty() ? MessageLiteral.DEBUG : Integer.parseInt(request.getAttribute(ATTR_LOG_LEVEL));
      ArrayList<LogEvent> events = new ArrayList<LogEvent>();
      boolean hasMore;
      synchronized (process)
      {
         try
         {
            hasMore = getLogService().getLogLines(process.getLogFileHandle(), 0, process.getCountLogLinesRetrieved(), MAX_LOG_LINES, level, events);
         }
         catch (IOException e)
         {
            throw new ServiceFaultException(MBSP.MIMB_ERROR_RESPONSE.getMessage(e.getMessage()), e);
         }
         if (!events.isEmpty())
            process.setCountLogLinesRetrieved((int) events.get(events.size() - 1).getSequenceNumber());
      }
      Element rsp = appendResponse(output, GET_MIMB_EXECUTION_STATUS_RESPONSE);
      rsp.setAttribute(ATTR_MIMB_PROCESS_ID, processId);
      rsp.setAttribute(ATTR_STATUS, !process.isCompleted() ? STATUS_RUNNING : process.isSuccessful() ? STATUS_SUCCESSFUL : STATUS_FAILED);
      Element log = XmlUtil.appendNewElement(rsp, SoapUtil.NS_MIMB, LogServiceProvider.ELM_LOG);
      log.setAttribute(LogServiceProvider.ATTR_HAS_MORE, String.valueOf(hasMore));
      LogServiceProvider.appendMessages(log, SoapUtil.NS_MIMB, events);
   }

   private void stopMimbExecution(Element request, Document output) throws ServiceFaultException
   {
      String processId = request.getAttribute(ATTR_MIMB_PROCESS_ID);
      MimbExecutionThread process = getThread(processId);
      try
      {
         process.stopMimbExecution();
      }
      catch (IllegalStateException e)
      {
         throw new ServiceFaultException(e.getMessage(), e);
      }
      Element rsp = appendResponse(output, STOP_MIMB_EXECUTION_RESPONSE);
      rsp.setAttribute(ATTR_MIMB_PROCESS_ID, processId);
      rsp.setAttribute(ATTR_STATUS, STATUS_STOPPED);
   }

   /*
    * The semantic types export is served by the data quality provider.
    */
   private void exportSemanticTypes(Element request, HttpServletRequest req, Document output, String userContext) throws ServiceFaultException
   {
      ServiceProvider dataQuality = Uddi.getServiceProvider(DataQualityServiceProvider.SERVICE_PROVIDER_NAME);
      if (dataQuality == null)
         throw new ServiceFaultException(SFCM.SERVICE_ISNT_INITIALIZED.getMessage());
      dataQuality.executeServiceCall(request, req, output, userContext);
   }

   // ------------------------------------------------------------------ processes

   private MimbExecutionThread getThread(String processId) throws ServiceFaultException
   {
      MimbExecutionThread thread = pool.getThread(processId);
      if (thread == null)
         throw new ServiceFaultException(MBSP.MIMB_THREADE_IS_LOST.getMessage(processId));
      return thread;
   }

   /** The handle of the log file of the process. */
   public String getLogHandle(String processId) throws ServiceFaultException
   {
      return getThread(processId).getLogFileHandle();
   }

   /** The log file of the process. */
   public File getLogFile(String processId) throws ServiceFaultException
   {
      return getThread(processId).getLogFile();
   }

   /**
    * Whether the process has ended. The process number of the caller is not needed here.
    */
   public boolean isMimbProcessCompleted(String processId, int processNumber) throws ServiceFaultException
   {
      return getThread(processId).isCompleted();
   }

   public boolean isMimbProcessSuccessful(String processId) throws ServiceFaultException
   {
      return getThread(processId).isSuccessful();
   }

   /** Prints the processes that are running, in HTML. */
   public void printHtmlStatistics(PrintWriter out)
   {
      if (pool != null)
         pool.printHtmlStatistics(out);
   }

   private LogServiceProvider getLogService() throws ServiceFaultException
   {
      LogServiceProvider logService = (LogServiceProvider) Uddi.getServiceProvider("LogServiceProvider");
      if (logService == null || !logService.isInitialized())
         throw new ServiceFaultException(SFCM.SERVICE_ISNT_INITIALIZED.getMessage());
      return logService;
   }

   private static Element appendResponse(Document output, String name)
   {
      Element rsp = XmlUtil.appendNewElement(output, SoapUtil.NS_MIMB, name);
      SoapUtil.addNamespaceAttribute(rsp, SoapUtil.NS_MIMB);
      return rsp;
   }

   private static void setAttribute(Element element, String name, String value)
   {
      if (value != null)
         element.setAttribute(name, value);
   }
}
