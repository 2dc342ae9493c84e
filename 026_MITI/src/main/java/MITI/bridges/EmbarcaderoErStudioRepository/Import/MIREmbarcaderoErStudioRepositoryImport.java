package MITI.bridges.EmbarcaderoErStudioRepository.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelChecksum;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.mimb.MIRSetup;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIREmbarcaderoErStudio.MBI_EERS;
import MITI.messages.MIREmbarcaderoErStudioRepository.MBI_EERR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.DirectoryChecksum;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.server.services.common.LogEvent;
import MITI.util.file.FileUtil;
import MITI.util.log.BufferedLogger;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class contains the methods for the EmbarcaderoErStudioRepository bridge.
 * 
 * The implemented bridge interfaces are:
 * 
 * <ul>
 *  <li> {@link MultiModelImport} with the implementation of the <code>run()</code> method</li>
 *  <li> {@link ModelTest} with the implementation of the <code>test()</code> method</li>
 *  <li> {@link Browse} with the implementation of the <code>browse()</code> method</li>
 * </ul>
 * <p>
 * It also uses the interface {@link ModelChecksum} with the implementation of the
 * {@link ModelChecksum#compute(MIRModel)} method
 */
public class MIREmbarcaderoErStudioRepositoryImport extends JavaBridge implements MultiModelImport, ModelTest, Browse, ModelChecksum
{
	/** User name option */
	private String	bo_loginUser;
	/** User password option */
	private String	bo_loginPassword;
	/** Subset of the repository to import*/
	private String	bo_repositorySelection;
	/** Import user defined properties*/
	private String bo_importUdps;
	/** Import schemas*/
	private String bo_importSchemas;
	/** Import mappings*/
	private String bo_importMappings;
	
	/** The version of ER/Studio */
	private String version = "";
	/** The repository server */
	private String repositoryServer = "";
	/** The download directory path */
	private String activeDirectoryPath = "";
	/** The download directory */
	private File downloadDirectory;

	/** Holds the parameters file for the script (username, password)**/
	private File parameterFile;

	/** Where the bridge messages are written */
	private MIRLogger log = MIRLogger.getLogger();

	/** The xmiManager used to store intermediary XMI file */
	private MIRMixManager xmiManager;

	/** The utility class used to run the scripts */
	private ScriptUtils utils;

	/** The repository structure corresponding to repository structure */
	private MIRDirectoryStructureModel repositoryStructure;

	/** Association between names of .dm1 files and corresponding DM1Diagram*/
	private Map<String, DM1Diagram> dm1Diagrams = new HashMap<String, DM1Diagram>();

	/** Mapping from the original folder contents to their clones */
	private Map<MIRFolderContent, MIRFolderContent> folderContentMap = new TreeMap<MIRFolderContent, MIRFolderContent>();
	
	/** How Many Worker Threads to use for the MIMB calls **/
	private int bo_worker_threads = 0;

	//All the native types
	private static final String NATIVE_TYPE_REPOSITORY = "Repository";
	/**
	 * Besides being native types, the project and diagram names are the XML element names read
	 * from the browse script output.
	 */
	private static final String NATIVE_TYPE_PROJECT = "Project";
	private static final String NATIVE_TYPE_DIAGRAM = "Diagram";

	/** 
	 * General decode of the options.
	 * 
	 * @param options Encode options 
	 * 
	 * @throws MIRException The <code>MIRException</code>
	 */
	private void decodeOptions(BridgeOptions options) throws MIRException 
	{
		bo_loginUser            = options.getValue(MBI_EERR.BP_USER_NAME, true);
		bo_loginPassword        = options.getValue(MBI_EERR.BP_PASSWORD);
		bo_repositorySelection  = options.getValue(MBI_EERR.BP_REPOSITORY_SUBSET);
		bo_importUdps           = options.getValue(MBI_EERS.BP_IMPORT_UDPS);
		bo_importSchemas        = options.getValue(MBI_EERS.BP_IMPORT_OWNER_SCHEMAS);
		bo_importMappings       = options.getValue(MBI_EERS.BP_IMPORT_MAPPINGS);
		// The raw option value is turned into the thread count for the MIMB pool used in run().
		bo_worker_threads       = MIRThreadPoolManager.computeWorkerThreadsCount(options.getValue(BLIB.BP_WORKER_THREADS, false), false);

	}


	/** Connect method.
	 * 
	 * @throws MIRException The <code>MIRException</code>
	 */
	private MIRDOMElement connect() throws MIRException 
	{
		File outputFile = null;
		MIRDOMElement rootElement = null;
		// Both utils and parameterFile are set in connect(), so connect() must run before
		// downloadDiagram().
		utils = new ScriptUtils(MIRSetup.getDefault());
		
		// STARTING THE ER STUDIO
		MBI_EERR.STARTING_ERSTUDIO.log(log); 
		try {
			outputFile = MIRBridgeLib.makeTempFile("ERStudioRepositoryOutput", ".xml");

			// The parameter file outlives connect() because every download task passes it to the
			// download script. cleanup() deletes it, so each caller runs connect() inside a try
			// with cleanup() in finally.
			parameterFile = MIRBridgeLib.makeTempFile("ERStudioRepositoryParameters", ".xml");
			generateParameterFile(parameterFile);
			
			// Script messages are buffered and copied to the real log only on the failure paths
			// below, so a successful browse does not repeat them.
			BufferedLogger bufLog = new BufferedLogger();
			if (!utils.callBrowseScript(parameterFile, outputFile, bufLog))
			{
				// copy log events to actual log
				propagateBufferedMessages(bufLog);
				throw new MIRException(MBI_EERR.CANNOT_START_ERSTUDIO.getMessage("", "the script failed"));
			}
			if (!outputFile.exists())
			{
				// copy log events to actual log
				propagateBufferedMessages(bufLog);
				throw new MIRException(MBI_EERR.CANNOT_START_ERSTUDIO.getMessage("", "the script output file doesn't exist"));
			}
			// An empty output file is rejected before parsing, with the buffered script messages
			// logged.
			if (outputFile.length() == 0)
			{
				// copy log events to actual log
				propagateBufferedMessages(bufLog);
				throw new MIRException(MBI_EERR.CANNOT_START_ERSTUDIO.getMessage("", "the script output file is empty"));
			}
			rootElement = new MIRDOM(log).parseFile(outputFile);
			
			// STARTED ERSTUDIO successfully
			if (rootElement.getTagName().equals("ERStudio"))
			{
				MIRDOMElement vElem = rootElement.getFirstElement("Version");
				if (vElem != null)
					version = vElem.getAttribute("value");
				MBI_EERR.STARTED_ERSTUDIO.log(log, version); 
					
				// CONNECT TO REPOSITORY SERVER
				MIRDOMElement rs = rootElement.getFirstElement("RepositoryServer");
				if (rs != null)
					repositoryServer = rs.getAttribute("value");
				// The server falls back to "localhost" when the output gives none. This name also
				// becomes the repository structure name and the metadata source.
				if (repositoryServer == null || repositoryServer.isEmpty())
				{
					MBI_EERR.COULD_NOT_RETRIEVE_REPOSITORY_SERVER.log(log);
					repositoryServer = "localhost";
				}
				MBI_EERR.CONNECTING_TO_REPOSITORY.log(log, repositoryServer); 
		
				// LOGIN TO REPOSITORY
				MBI_EERR.LOGIN_SUCCESSFUL.log(log, bo_loginUser);
				
				MIRDOMElement adir = rootElement.getFirstElement("ActiveDirectory");
				if (adir != null)
				{
					activeDirectoryPath = adir.getAttribute("value");
				}
				// Downloaded .dm1 files are expected in this directory. connect() fails if it does
				// not exist or is not a directory.
				downloadDirectory = new File(activeDirectoryPath);
				if (!downloadDirectory.exists() || !downloadDirectory.isDirectory())
				{
					// copy log events to actual log
					propagateBufferedMessages(bufLog);
					throw new MIRException(MBI_EERR.DOWNLOAD_DIRECTORY_NOT_FOUND.getMessage(activeDirectoryPath));
				}
			}
		} finally {
			// The browse output is only needed until it is parsed. It is deleted here even when
			// connect() throws.
			if (outputFile != null && outputFile.exists())
				outputFile.delete();
		}
		return rootElement;
	}

	/** Helper method used to propage buffered messages */
	private void propagateBufferedMessages(BufferedLogger bufLog)
	{
		for (LogEvent event : bufLog.getEvents())
			log.log(event);
		// Clearing prevents the same events from being copied twice if the buffer is propagated
		// again.
		bufLog.clear();
	}

	/**
	 * Simulate the browse of the resource.
	 * @param rootElement XML containing a representation of the Repository 
	 * @param doAssignContents True is the contents are also updated
     */
	private void browseRepositoryStructure(MIRDOMElement rootElement, boolean doAssignContents)
	{
		repositoryStructure = new MIRDirectoryStructureModel();
		repositoryStructure.setName(repositoryServer);
		repositoryStructure.setNativeType(NATIVE_TYPE_REPOSITORY);
		repositoryStructure.setImportDate(MIRDate.getCurrentDate());
		repositoryStructure.setType((byte) 2);
		
		// Diagrams which are not in a Project (i.e. top-level resources in the Repository)
		List<MIRDOMElement> diagramNames = rootElement.getElements(NATIVE_TYPE_DIAGRAM);
		if (diagramNames != null)
			for (MIRDOMElement element : diagramNames)
				browseDiagram(element, doAssignContents);

		// Look into ER/Studio Projects
		List<MIRDOMElement> projectNames = rootElement.getElements(NATIVE_TYPE_PROJECT);
		// Projects are read after all top-level diagrams because browseProject moves diagrams that
		// were already added at the top level into the project folder by name; a project diagram
		// not listed at the top level is never added.
		if (projectNames != null)
			for (MIRDOMElement project : projectNames)
				browseProject(project);

		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setFormatName("API");
		origin.setSource(repositoryServer);
		origin.setToolVersion(version);
		origin.setEncoding(BLIB.BP_ENCODING_ENUM_UTF_8.getId());
		repositoryStructure.addMetadataOrigin(origin);
	}
	
	/**
	 * Helper method used to browse Project 
	 */
	private void browseProject(MIRDOMElement projectElement)
	{
		String path = projectElement.getAttribute("value");
		String description = projectElement.getAttribute("description");
		
		/* Create a folder containing DM1 Files */
		MIRFolder folder = new MIRFolder();
		folder.setName(path);
		folder.setDescription(description);
		folder.setNativeType(NATIVE_TYPE_PROJECT);
		repositoryStructure.addFolderContentUniqueName(folder);		
		
		List<MIRDOMElement> diagramNames = projectElement.getElements(NATIVE_TYPE_DIAGRAM);
		if (diagramNames != null)
		{
			for (MIRDOMElement element : diagramNames)
			{
				String name = element.getAttribute("value");
				// Only the top level of the repository structure is searched, so a diagram is
				// moved into at most one project.
				MIRFolderContent fContent = repositoryStructure.getFolderContent(name);
				if (fContent != null)
				{
					repositoryStructure.removeFolderContent(fContent);
					folder.addFolderContentUniqueName(fContent);
				}
			}
		}
	}
		
	/**
	 * Helper method used to browse Diagrams
	 * 
	 * @param diagramElement Diagram to browse
	 * @param doAssignContents True is the contents are also updated
	 */
	private void browseDiagram(MIRDOMElement diagramElement, boolean doAssignContents)
	{
		String name = diagramElement.getAttribute("value");
		
		MIRFolderContent content = null;
		// For a full import each diagram becomes a folder that later receives the imported
		// contents. For browsing it is a store content leaf whose model key is the current date
		// text, so the key differs between browses.
		if (doAssignContents)
			content = new MIRFolder();
		else
		{
			MIRStoreContent sContent = new MIRStoreContent();
			sContent.setModelKey(MIRDate.getCurrentDate().toString());
			content= sContent;
		}
		content.setName(name);
		content.setNativeId(name);
		content.setNativeType(NATIVE_TYPE_DIAGRAM);
		content.setLastModificationTime(MIRDate.getCurrentDate());
		
		repositoryStructure.addFolderContentUniqueName(content);
		
		// The map is keyed by diagram name, so a later diagram with the same name replaces the
		// earlier one in the map.
		DM1Diagram dm1Diagram = new DM1Diagram(name, content);
		dm1Diagrams.put(name, dm1Diagram);
	}

	/** Associate parameters to the parameter file. 
     * @throws MIRException Errors when creating the DOM
	 */
	private void generateParameterFile(File parameterFile) throws MIRException
	{
		// Writes a Parameters element with loginUser and loginPassword attributes as indented
		// UTF-8 XML. The browse and download scripts read this file.
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder;
		try
		{
			documentBuilder = documentBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) { throw new MIRException(MIRSDK.XML_PARSER_INIT.getMessage(e.getMessage()), e); }

		Document document = documentBuilder.newDocument();

		Element rootElement = document.createElement("Parameters");
		document.appendChild(rootElement);

		//set the parameters
		rootElement.setAttribute("loginUser", bo_loginUser);
		rootElement.setAttribute("loginPassword", bo_loginPassword);
	
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer;
		try
		{
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

			DOMSource source = new DOMSource(document);
			StringWriter stringWriter = new StringWriter();
			StreamResult result = new StreamResult(stringWriter);
			try {
				transformer.transform(source, result);
				MIRBridgeLib.writeXmlFile(stringWriter.toString(), parameterFile);
			} catch (TransformerException | IOException e) { throw new MIRException(e);}
		} catch (TransformerConfigurationException e) { throw new MIRException(e);}
	}

	private void cleanup()
	{
		if (parameterFile != null && parameterFile.exists())
			parameterFile.delete();
	}

	/**
	 * This <code>test</code> method handles the test of connection
	 * to the Repository.
	 *
	 * @param options Encode options
	 *
	 * @return the success or failure of the test: <code>true</code> or <code>false</code>
	 *
	 * @throws MIRException The <code>MIRException</code>
	 *
	 */
	public boolean test(BridgeOptions options) throws MIRException
	{
		// decode the options
		decodeOptions(options);
		try
		{
			// Failures surface as MIRException; when connect() returns, the test always reports
			// true.
			connect();
		}
		finally
		{
			cleanup();
		}
		return true;
	}

	/**
	 * The <code>run</code> method of the bridge: import the Repository structure model
	 *
	 * @param options Encode options
	 * @param manager XMI manager to store the contents
	 *
	 * @return the model loaded
	 *
	 * @throws MIRException The <code>MIRException</code>
	 */
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager manager) throws MIRException
	{
		// Kept so the merge can copy each imported model file into the output manager.
		this.xmiManager = manager;
		
		// decode the global options used for the import
		decodeOptions(options);
		
		try
		{
			/** Browse the repository and get the structure */
			browseRepositoryStructure(connect(), true);
			
			// set the native metamodel ID to Repository API
			repositoryStructure.getMetadataOrigin().setProfileId(ProfileIds.EMBARCADERO_ER_STUDIO__REPOSITORY);
			
			// list of all DM1 files to import (either in argument or all projects and all not-in-project DM1 files)
			List<DM1Diagram> allDM1Files = new ArrayList<DM1Diagram>();
	
			// use the selected DM1 files if any
			if (!bo_repositorySelection.isEmpty())
			{
				// Names are split on ";", trimmed and de-duplicated, and empty entries are
				// skipped. For example, "Sales.dm1; HR.dm1;;Sales.dm1" selects Sales.dm1 and
				// HR.dm1. Unknown names are logged and skipped. bo_repositorySelection must not be
				// null.
				String[] selectedNames = bo_repositorySelection.split(";");
				if (selectedNames != null)
				{
					for (String name : selectedNames)
					{
						name = name.trim();
						if (!name.isEmpty())
						{
							DM1Diagram dm1File = dm1Diagrams.get(name);
							if (dm1File == null)
								MBI_EERR.COULD_NOT_RETRIEVE_MODEL.log(log, name, "");
							else if (!allDM1Files.contains(dm1File))
								allDM1Files.add(dm1File);
						}
					}
				}
			}
			else
				// all the DM1 files
				allDM1Files.addAll(dm1Diagrams.values());

			// download all DM1 files
			List<DM1Diagram> downloadedDM1Files = new ArrayList<DM1Diagram>();
			// Downloads run one at a time on this thread. A diagram that cannot be downloaded is
			// cleaned up and gets no MIMB task.
			for (DM1Diagram dm1 : allDM1Files)
			{
				if (downloadDiagram(dm1))
					downloadedDM1Files.add(dm1);
				else
					// cleanup, the .dm1 file can't be retrieved
					dm1.cleanup(true);
			}


			// Import and process the blackboxes
			Collection<DM1DiagramMIMBTask> tasks = new ArrayList<DM1DiagramMIMBTask>();
			for (DM1Diagram dm1 : downloadedDM1Files)
			{
				// Each diagram gets its own temporary XMI directory, so parallel MIMB runs do not
				// share output.
				File xmiDir = MIRBridgeLib.makeTempDir(dm1.getName());
				tasks.add(new DM1DiagramMIMBTask(dm1, xmiDir, bo_importUdps, bo_importSchemas, bo_importMappings));
			}
			// The pool is created only when at least one diagram was downloaded.
			if (!tasks.isEmpty())
				new MIRThreadPoolManager("mimb", bo_worker_threads, log).invokeTasks(tasks);
				
			// A failed task contributes nothing to the output, but its XMI directory is still
			// deleted.
			for (DM1DiagramMIMBTask task : tasks)
			{
				boolean success = task.isSuccessful();
				File xmiDir = task.getXmiDir();
				DM1Diagram dm1 = task.getDm1Diagram();
				if (success)
				{
					// create an xmiManager around this directory to load all the meta-models 
					MIRMixManager xmiBlackboxManager = new MIRMixManager(xmiDir);
			
					// load the meta-models from the input directory
					MIRDirectoryStructureModel dm1Model = xmiBlackboxManager.loadDirectoryStructure();
					
					// Merge the content and connections created from this blackbox into the output MIR model
					mergeDM1DiagramContent(dm1, xmiBlackboxManager, dm1Model);
				}
				// cleanup 
				FileUtil.delete(xmiDir);
			}

			
			// strip unused folders from the original browse if no contents were assigned
			MIRBridgeLib.stripUnusedFolders(repositoryStructure);	
		}
		finally
		{
			cleanup();
		}

		return repositoryStructure;
	}

	private boolean downloadDiagram(DM1Diagram dm1)
	{
		DM1DiagramDownloadTask task = new DM1DiagramDownloadTask(parameterFile, dm1, downloadDirectory, utils );
		boolean success = task.call();

		// The file is set only on success; DM1DiagramMIMBTask.prepareParameters reads it, and only
		// downloaded diagrams get a task.
		if (success)
			dm1.setFile(task.getFile());
		
		return success;
	}
	
	/**
	 * Merge a set of contents into the final repositoryStructure. It is called to expand the browse into a full import + the set of connections
	 * 
	 * @param dm1Diagram blackbox whose content will be merged into the repository
	 * @param xmiSubManager manager containing all the data
	 * @param subRoot root of the sub-model (from which the merge will be made)
	 * @throws MIRException The MIRException
	 */
	private void mergeDM1DiagramContent(DM1Diagram dm1Diagram, MIRMixManager xmiSubManager, MIRDirectoryStructureModel subRoot) throws MIRException
	{
		// Mapping for all the connections in the final model
		List<MIRConnection> allConnections = new ArrayList<MIRConnection>();
		
		// Sets dm1Diagram's correct metadata 
		MIRFolder dm1FolderContent = (MIRFolder) dm1Diagram.getFolderContent();
		// The cast holds only because run() browses with doAssignContents true, which makes every
		// diagram a MIRFolder; browse() creates MIRStoreContent instead and never reaches this
		// merge.
		dm1FolderContent.setDescription(subRoot.getDescription());
		dm1FolderContent.setAuthor(subRoot.getAuthor());
		dm1FolderContent.setModifier(subRoot.getModifier());
		dm1FolderContent.setCreationTime(subRoot.getCreationTime());
		dm1FolderContent.setLastModificationTime(subRoot.getModificationTime());

		// For all the FolderContents from the subRoot, merge them into the dm1Folder (subtree of the final model)
		for (MIRFolderContent fContent : subRoot.getFolderContents())
			mergeDM1DiagramContent(dm1Diagram, xmiSubManager, fContent, dm1FolderContent, allConnections);
		
		// assign the connections 
		for (MIRConnection connection : allConnections)
		{
			/* Make a clone of the connection and assign it to the folder contents always in the same direction !!!! 
			 * (the *client* always gets a clientOfConnection, the *supplier* gets the supplierOfConnection ) */
			MIRConnection newConnection = new MIRConnection(connection);
			
			// Connections are assigned only after the whole subtree has been cloned, because both
			// ends must already have clones in folderContentMap. That map lives on the instance,
			// so it also holds the clones of diagrams merged earlier in the same run.
			MIRContent client = (MIRContent) connection.getClientContent();
			MIRContent newClient = (MIRContent)folderContentMap.get(client);
			newClient.addClientOfConnection(newConnection);

			MIRStoreContent supplier = (MIRStoreContent) connection.getSupplierStoreContent();
			MIRStoreContent newSupplier = (MIRStoreContent) folderContentMap.get(supplier);
			newSupplier.addSupplierOfConnection(newConnection);
		}
	}

	/**
	 * Merge recursively a given Folder Content into the final repositoryStructure. It is called to expand the browse (i.e. real blackbox trees)
	 * 
	 * @param dm1Diagram blackbox whose content will be merged into the repository
	 * @param xmiSubManager manager containing all the data
	 * @param fContent folder content to merge, can be a:  MIRFolder or a MIRContent (MIRStoreContent or MIRDiDesignContent).
	 * @param folder root of the containing model into which this content will be added
	 * @param allConnections collector for all the corresponding connections
	 * 
	 * @throws MIRException The MIRException
	 */
	private void mergeDM1DiagramContent(DM1Diagram dm1Diagram, MIRMixManager xmiSubManager, MIRFolderContent fContent, MIRFolder folder, List<MIRConnection> allConnections) throws MIRException
	{
		// 157: folder
		if (fContent.isInstanceOf((short) 157))
		{
			MIRFolder oneFolder = (MIRFolder) fContent;
			// The original is kept as the map key so connections read from the sub-model can be
			// redirected to the clones.
			MIRFolder oneFolderCloned = new MIRFolder(oneFolder);
			folder.addFolderContentUniqueName(oneFolderCloned);
			
			// add to the map for the clones
			folderContentMap.put(oneFolder, oneFolderCloned);
			
			// for all its children
			for (MIRFolderContent element : oneFolder.getFolderContents())
				mergeDM1DiagramContent(dm1Diagram, xmiSubManager, element, oneFolderCloned, allConnections);
		}
		// 159: content
		else if (fContent.isInstanceOf((short) 159))
		{
			MIRContent content1 = (MIRContent) fContent;
			// 295: store content
			if (content1.isInstanceOf((short) 295))
			{
				MIRStoreContent storeContent1 = (MIRStoreContent) content1;
				
				// Clones the model content and stores it into the output folder (!!! and not ParentModel whose Folder is the Repository folder)
				MIRStoreContent newStoreContent = new MIRStoreContent(storeContent1);
				// The clone goes into the diagram's output folder, not into the parent model of
				// the sub-model.
				folder.addFolderContentUniqueName(newStoreContent);
				
				// update map
				folderContentMap.put(storeContent1, newStoreContent);
				
				// Copy the model file into the output manager
				File destFile = xmiManager.getFile(newStoreContent);
				// The model file must be copied out of the per-diagram XMI directory now, because
				// run() deletes that directory right after the merge.
				File sourceFile = xmiSubManager.getFile(storeContent1);

				FileUtil.copy(sourceFile, destFile);
			}
			// 278: design content
			else if (content1.isInstanceOf((short) 278))
			{
				// VERY similar to storedContent
				MIRDiDesignContent designContent1 = (MIRDiDesignContent) content1;

				MIRDiDesignContent newDesignContent = new MIRDiDesignContent(designContent1);
				folder.addFolderContentUniqueName(newDesignContent);
				
				// update map
				folderContentMap.put(designContent1, newDesignContent);
				
				// Copy the model file into the output manager
				File destFile = xmiManager.getFile(newDesignContent);
				File sourceFile = xmiSubManager.getFile(designContent1);
				FileUtil.copy(sourceFile, destFile);
			}
			
			// connections: collect those which have this current object as a client
			for (MIRConnection connection : content1.getClientOfConnections())
			{
				// Only connections where this content is the client are collected. Each connection
				// is therefore gathered once, even though it is also reachable from its supplier.
				allConnections.add(connection);
			}
		}		
	}

	/**
	 * The browse method.
	 *
	 * @param parameterId pParameter ID
	 * @param options pEncode options
	 *
	 * @return a model containing the repository structure
	 *
	 * @throws MIRException The <code>MIRException</code>
	 */
	public MIRDirectoryStructureModel browse(String parameterId, BridgeOptions options) throws MIRException
	{
		// decode the global options
		decodeOptions(options);
		
		try
		{
			// Call Browse 
			if (parameterId.equals(MBI_EERR.BP_REPOSITORY_SUBSET.getParameterId()))
			{
				// Only the repository subset parameter triggers a browse. For any other id, the
				// field is returned as it is.
				browseRepositoryStructure(connect(), false);
				
				// set the native metamodel ID to Repository API
				repositoryStructure.getMetadataOrigin().setProfileId(ProfileIds.EMBARCADERO_ER_STUDIO__REPOSITORY_BROWSING);
			}

		}
		finally
		{
			cleanup();
		}

		return repositoryStructure;
	}


	/**
	 * Compute the checksum once a model has been loaded
	 *
	 * @param model the model loaded
	 * @return the checksum for the model
	 *
	 * @throws MIRException
	 * 
	 */
	public MixChecksum compute(MIRModel model) throws MIRException
	{
		// compute the checksum on each files in the MIX
		MixChecksum checksum = null;

		// The cast to Object allows the instanceof test. Models of any other type get a null
		// checksum.
		if ((Object) model instanceof MIRDirectoryStructureModel)
			checksum = DirectoryChecksum.compute((MIRDirectoryStructureModel) (Object) model);

		return checksum;
	}

}
