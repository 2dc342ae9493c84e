/*
 * Imports the selected jobs of a project structure into design-integration models and the selected
 * metadata connections into connection models. processModels sets the shared _projectStructure and
 * must run before processConnection, which reads that field rather than its parameter. For each
 * job, importJob places a design content in a folder tree that mirrors the project folders. It
 * then either reloads a cached model or builds one in importItem: each component node becomes a
 * transformation, call step or connection dataset, data connections become classifier maps and
 * control connections become step references. tRunJob and joblet nodes import their target job
 * recursively and link the two contents with an embedding.
 */
package MITI.bridges.Talend.Import.Processor;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.JobNoteWrapper;
import MITI.bridges.Talend.Common.Wrappers.JobletNodeWrapper;
import MITI.bridges.Talend.Common.Wrappers.JobletProcessWrapper;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Exceptions.NullStartNodes;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.ConverterFactory;
import MITI.bridges.Talend.Import.ComponentConverters.IComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.tJoblet;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.ImportOptions;
import MITI.bridges.Talend.Import.ImportOptions.ImportItems;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.ModelProperty;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.bridges.Talend.Import.Processor.elt.ELTImportEx;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.ProjectStructure.ProjectFolder;
import MITI.bridges.Talend.Import.ProjectStructure.ProjectItem;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRShape;
import MITI.sdk.MIRStepElement;
import MITI.sdk.MIRStepReference;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Stack;

public class ETLProcessor2 {
	/**
	 * Component names that importItem turns into MIREmbeddedCallStep activity steps rather than
	 * converting through a component converter; a node whose name is in this set never produces
	 * data datasets.
	 */
	private static final Set<String> activityComponent = new HashSet<String>();

	static {
		activityComponent.add("tLibraryLoad");
		activityComponent.add("tChronometerStart");
		activityComponent.add("tChronometerStop");
		activityComponent.add("tAccessClose");
		activityComponent.add("tAccessConnection");
		activityComponent.add("tAS400Close");
		activityComponent.add("tAS400Connection");
		activityComponent.add("tCassandraClose");
		activityComponent.add("tParallelize");
		activityComponent.add("tCassandraConnection");
		activityComponent.add("tForeach");
		activityComponent.add("tFileList");
		activityComponent.add("tDB2Close");
		activityComponent.add("tDB2Connection");
		activityComponent.add("tCollector");
		activityComponent.add("tRecollector");
		activityComponent.add("tFlowToIterate");
		activityComponent.add("tDepartitioner");
		activityComponent.add("tHiveClose");
		activityComponent.add("tHBaseConnection");
		activityComponent.add("tHDFSConnection");
		activityComponent.add("tHiveConnection");
		activityComponent.add("tGreenplumClose");
		activityComponent.add("tGreenplumConnection");
		activityComponent.add("tHBaseClose");
		activityComponent.add("tInformixClose");
		activityComponent.add("tInformixConnection");
		activityComponent.add("tInterbaseClose");
		activityComponent.add("tInterbaseConnection");
		activityComponent.add("tIterateToFlow");
		activityComponent.add("tInfiniteLoop");
		activityComponent.add("tJDBCClose");
		activityComponent.add("tJDBCConnection");
		activityComponent.add("tLoop");
		activityComponent.add("tMSSqlClose");
		activityComponent.add("tMSSqlConnection");
		activityComponent.add("tMysqlClose");
		activityComponent.add("tMysqlConnection");
		activityComponent.add("tNetezzaClose");
		activityComponent.add("tNetezzaConnection");
		activityComponent.add("tOracleClose");
		activityComponent.add("tOracleConnection");
		activityComponent.add("tPostgresqlClose");
		activityComponent.add("tPostgresqlConnection");
		activityComponent.add("tPostjob");
		activityComponent.add("tPrejob");
		activityComponent.add("tPartitioner");
		activityComponent.add("tTeradataClose");
		activityComponent.add("tSleep");
		activityComponent.add("tWaitForFile");
		activityComponent.add("tWaitForSocket");
		activityComponent.add("tWaitForSQLData");
		activityComponent.add("tVectorWiseConnection");
		activityComponent.add("tTeradataConnection");
		activityComponent.add("tSybaseClose");
		activityComponent.add("tSybaseConnection");
		activityComponent.add("tSalesforceConnection");
		activityComponent.add("tHDFSConfiguration");
		activityComponent.add("tHiveConfiguration");
		activityComponent.add("tHBaseConfiguration");
		activityComponent.add("tSAPConnection");
		activityComponent.add("tSAPHanaConnection");

	}

	/**
	 * Any exception from MDMTriggerProcessor.create is printed and swallowed, so construction
	 * always goes on to copy the selected jobs, connections and context name out of the options.
	 */
	public ETLProcessor2(ImportOptions options, ProjectStructure structure) {
		try {
			MDMTriggerProcessor.create(structure);
		}catch(Exception e) {
			e.printStackTrace();
		}
		// processModels iterates these ids, and importJob also tests item names against this set
		// to decide which contents are marked executable.
		_jobsToRun = options.getUserSelectedJobs(structure);
		_connectionToRun = options.getUserSelectedConnections();
		selectedContextName = options.getUserSelectedContext();
	}

	protected HashMap<String, MIRDiDesignContent> taskContentList = new HashMap<>();
	protected Map<String, String> smvCalling = new HashMap<>();
	protected Map<String, String> _tmpCallingSchema = new HashMap<>();

	protected String selectedContextName;

	protected Set<String> _jobsToRun;
	protected Set<ImportOptions.ImportItems> _connectionToRun;
	protected Map<String, ModelProperty> _ignoredJobs = new HashMap<>();

	/**
	 * Null until processModels stores its argument here; importJob, processConnection, importItem
	 * and importTRunJob all read this field, so none of them works before processModels has run.
	 */
	private ProjectStructure _projectStructure = null;

	/**
	 * Connector names treated as control flow rather than data; collectComponents skips them (and
	 * REJECT) when deciding whether a writer needs an extra reader copy.
	 */
	public static final List<String> ACTIVITY_CONNECTIONS = Arrays.asList("SUBJOB_OK", "SUBJOB_ERROR", "RUN_IF",
			"COMPONENT_ERROR", "COMPONENT_OK", "ITERATE", "PARALLELIZE", "STARTS", "SYNCHRONIZE");

	/**
	 * Each selected job is imported on its own: a failure is logged and the loop continues with
	 * the next id, so one broken job never stops the others. The resulting content, null when the
	 * job or its process is missing, is passed to ContextProcessor.buildParametersModel with the
	 * chosen context.
	 */
	public void processModels(ProjectStructure structure) {
		_projectStructure = structure;
		
		// Routines are imported once, before any job, so they exist when the job components are
		// converted.
		RoutinesImport.getInstance().importRoutines(structure);
		for (String jobId : _jobsToRun) {
			try {
				ContextProcessor.buildParametersModel(importJob(jobId), _projectStructure, selectedContextName);
			} catch (NullStartNodes ex) {
				MBI_TALEND.WARN_EMPTY_JOB.log(jobId);
			} catch (Exception ex) {
				// The job path stays empty when the id has no item, so the error is then logged
				// with an empty path.
				ProjectItem jobItem = _projectStructure.getJobItem(jobId);
				String jobPath = "";
				if (jobItem != null)
					jobPath = jobItem.getRelativePath();

				StringWriter stringWriter = new StringWriter();
				ex.printStackTrace(new PrintWriter(stringWriter));
				BLIB.DBG_DEBUG.log("Job '" + jobPath + "' failed with excetion " + ex + "(stackTrace " + stringWriter + ")");
				MBI_TALEND.ERR_FAILED_TO_IMPORT.log(jobPath, ex.toString() + stringWriter);
			}
		}
	}

	/**
	 * Uses the _projectStructure field set by processModels, not the structure argument. An item
	 * is processed only when it exists and its folder's parent group type is Metadata; every other
	 * selected connection produces a not-found warning.
	 */
	public void processConnection(ProjectStructure structure) {
		ConnectionProcessor connectionProcessor = new ConnectionProcessor();
		for (ImportItems item : _connectionToRun) {
			ProjectItem metadataItem = _projectStructure.getMetadataItem(item.getId(), item.getType());
			if (metadataItem != null && metadataItem.getFolder().getFolderType()
					.getParentGroupType() == DirectoryProcessor.TalendFolderType.Metadata) {
				connectionProcessor.processCWModel(metadataItem);
			} else {
				MBI_TALEND.WARN_METADATA_NOT_FOUND.log(item.getId() + "(" + item.getType() + ")");
			}
		}
	}

	/**
	 * Returns null, after logging, when the id has no item or the item has no process. If the
	 * target folder already holds a MIRDiDesignContent under talendId, that content is returned at
	 * once without importing again. Otherwise the content is created, registered in the folder,
	 * filled from the cache or from a full import, and a freshly built model is saved to the
	 * cache. tRunJob and joblet nodes call back into this method, so the import is recursive.
	 */
	private MIRDiDesignContent importJob(String talendId) throws MIRException, IOException {
		ProjectItem item = _projectStructure.getJobItem(talendId);
		if (item == null) {
			MBI_TALEND.WARN_JOB_NOT_FOUND.log(talendId);
			return null;
		}

		ProcessTypeWrapper processTypeLevel = item.getProcess();
		if (processTypeLevel == null) {
			MBI_TALEND.ERROR_CAN_NOT_GET_PROCESS_TYPE.log(talendId);
			return null;
		}

		MIRFolder targetMIRFolder = getTargetMIRFolder(item);

		MIRDiDesignContent content = null;

		// The lookup is by talendId in the folder built from the project path, and a hit skips all
		// of the work below.
		MIRFolderContent folderContent = targetMIRFolder.getFolderContent(talendId);
		if (folderContent != null && folderContent instanceof MIRDiDesignContent) {
			return (MIRDiDesignContent) folderContent;
		}

		MBI_TALEND.STATUS_IMPORTING_JOB.log(item.getRelativePath());
		content = DirectoryProcessor.createDiContent(item);
		// The content is registered before its model is built, so nested importJob calls made
		// while this job is being converted can find it through the lookup above.
		targetMIRFolder.addFolderContentUniqueName(content);

		boolean loaded = false;
		MIRDiModel model = null;

		// A cached model comes back without going through importItem, so the tRunJob and joblet
		// embeddings that importItem would create are rebuilt here by scanning the nodes and
		// importing each referenced job.
		if (MIRTalendImport._options.isIncrementalImport()) {
			model = loadFromCache(content);

			// try to import dependencies in case the model is in cache
			if (model != null) {
				for (INodeType node : processTypeLevel.getNodes()) {
					String componentName = node.getComponentName();
					if (componentName.equals("tRunJob")) {
						if(node.isParameterExists("PROCESS:PROCESS_TYPE_PROCESS")) {
							// Unlike importTRunJob, this path passes the raw
							// PROCESS:PROCESS_TYPE_PROCESS value straight to importJob without
							// resolving it through getProjectItemById.
							String targetJob = node.getParameter("PROCESS:PROCESS_TYPE_PROCESS").getValue();

							// Built with getEmbeddingName, the same helper importTRunJob uses, so
							// a cached import and a fresh import give the embedding the same name.
							String embeddingName = getEmbeddingName(new JobComponent(node));

							MIRDiDesignContent embedContent = importJob(targetJob);

							if (embedContent != null) {
								// embedding tRunJob content
								MIRDiEmbedding embedding = new MIRDiEmbedding();
								embedding.setName(embeddingName);
								embedding.addSupplierDiDesignContent(embedContent);
								embedding.addClientDiDesignContent(content);
							}
						}
					} else if (ConverterFactory.isJoblet(node)) {
						createJobletEmbedding(new JobComponent(node), model);
					}
				}
			}
		}
		
		// The model is still null when incremental import is off or the cache has no written file;
		// loaded then records that the model was built fresh and has to be written to the cache
		// below.
		if (model == null) {
			model = importItem(item, content);

			loaded = true;
		}

		// Only jobs named in the user selection become executable and are referenced from the
		// run-job activity folder; jobs reached only through tRunJob or a joblet are imported but
		// not marked.
		if (_jobsToRun.contains(item.getName())) {
			content.setExecutable(true);
			DirectoryProcessor.getRunJobActivityFolder().addReferencedFolderContent(content);
		}

		// Has to run while the model is still attached to the content, because the removeModel
		// call below detaches it.
		createRootStores(model);

		if (loaded) {

			// The model is written as a partial model file and detached from the content. That
			// file is then copied into the cache file, keyed by native id and last modification
			// time, and marked written so that loadFromCache finds it on a later incremental run.
			// A failed copy throws IOException, which processModels logs for this job.
			MIRTalendImport._mixManager.savePartialModel(content);
			content.removeModel();

			MIMBCacheResourceFile xmiFile = MIRTalendImport._cache.getXmiFile(content.getNativeId(),
					content.getLastModificationTime());
			File cacheFile = xmiFile.getFile();
			File mixFile = MIRTalendImport._mixManager.getFile(content);

			if (!MIRBridgeLib.copyFile(mixFile, cacheFile))
				throw new IOException(
						BLIB.DBG_ERROR_COPYING_FILE.getMessage(mixFile.getAbsolutePath(), cacheFile.getAbsolutePath()));
			xmiFile.setWritten();
		}

		return content;
	}
	

	/**
	 * Rebuilds the project folder path of the job as MIRFolder objects under the directory
	 * structure, reusing folders that already exist, and returns the deepest one. The walk stops
	 * below the topmost project folder, so that level is not recreated. Example: for root R > A >
	 * B > C, with the job in C, the stack holds C, B, A; A is popped first and placed under the
	 * directory root, then B under A and C under B, and C is returned. The loop requires the job's
	 * folder to have a parent.
	 */
	public static MIRFolder getTargetMIRFolder(ProjectItem jobItem) {
		ProjectFolder folder = jobItem.getFolder();

		Stack<ProjectFolder> folders = new Stack<>();
		folders.push(folder);
		while (true) {
			// The loop breaks when the current folder's grandparent is null, which keeps the
			// topmost folder (the one without a parent) off the stack.
			if (folder.getParentFolder().getParentFolder() == null)
				break;
			folder = folder.getParentFolder();
			if (folder != null) {
				folders.push(folder);
			} else {
				break;
			}
		}

		MIRFolder rootFolder = null;
		while (folders.size() > 0) {
			ProjectFolder pFolder = folders.pop();
			MIRFolder cFolder = new MIRFolder();
			cFolder.setName(pFolder.getDisplayName());
			cFolder.setNativeType(pFolder.getNativeFolderName());
			rootFolder = ETLProcessor2.getMirFolder(rootFolder, cFolder);
		}
		return rootFolder;
	}

	/**
	 * Looks the name up under the parent, or under the directory structure when there is no
	 * parent. The existing entry is reused only when its element type code is 157; otherwise the
	 * new folder is added with a unique name and returned, so repeated calls with the same path
	 * resolve to the same folder.
	 */
	private static MIRFolder getMirFolder(MIRFolder parentFolder, MIRFolder newFolder) {
		MIRFolder dstFolder = null;
		MIRFolderContent folderContent = null;
		if (parentFolder == null) {
			folderContent = DirectoryProcessor.getDirectoryStructure().getFolderContent(newFolder.getName());
		} else {
			folderContent = parentFolder.getFolderContent(newFolder.getName());
		}
		if (folderContent != null && folderContent.getElementType() == 157) {
			dstFolder = (MIRFolder) folderContent;
		}
		if (dstFolder == null) {
			MBI_TALEND.DBG.log("Creating folder '" + newFolder.getName() + "'");
			dstFolder = newFolder;
			if (parentFolder == null)
				DirectoryProcessor.getDirectoryStructure().addFolderContentUniqueName(newFolder);
			else
				parentFolder.addFolderContentUniqueName(newFolder);
		}

		return dstFolder;
	}

	/**
	 * Lists the nodes to convert. Nodes whose component name contains ELT are skipped because
	 * ELTImportEx handles them. A node the converter factory classes as a Writer gets one extra
	 * JobComponent for each data output connection that is active, flagged
	 * ForceReaderTransformation, labelled with _reader and given the native id nodeId:reader;
	 * mapConnection looks sources up under that suffix first. Each qualifying connection adds its
	 * own copy.
	 */
	private List<JobComponent> collectComponents(ProcessTypeWrapper wrapper) {
		List<JobComponent> components = new ArrayList<>();
		for (INodeType node : wrapper.getNodes()) {
			if (node.getComponentName().contains("ELT"))
				continue;
			components.add(new JobComponent(node));
			if (ConverterFactory.getInstance().getTransformationType(node,
					wrapper.getJobType()) == AbstractComponentConverter.eTransformationType.Writer) {

				List<ConnectionTypeWrapper> connections = wrapper.getConnections(null, node.getId(), null);
				for (ConnectionTypeWrapper connection : connections) {
					if (ACTIVITY_CONNECTIONS.contains(connection.getConnectorName())
							|| connection.getConnectorName().equals("REJECT"))
						continue;
					// A connection without an ACTIVATE parameter counts as active; when the
					// parameter is present, it must be true.
					if ((connection.isParameterExists("ACTIVATE") && connection.getParameterAsBool("ACTIVATE"))
							|| !connection.isParameterExists("ACTIVATE")) {
						JobComponent jcomp = new JobComponent(node);
						jcomp.ForceReaderTransformation = true;
						jcomp.setLabel(node.getLabel() + "_reader");
						jcomp.setNativeId(node.getId() + ":reader");
						components.add(jcomp);
					}
				}
			}
		}

		// Add embedded components for Joblets
		if (wrapper instanceof JobletProcessWrapper) {
			List<JobletNodeWrapper> components2 = ((JobletProcessWrapper) wrapper).getJobletNodes();
			for (JobletNodeWrapper node : components2) {
				components.add(new JobComponent(node));
			}
		}

		return components;
	}

	/**
	 * Returns null unless the cache entry for this native id and modification time is marked
	 * written; in that case the cache file is first copied to the partial-model location and the
	 * model is loaded from there. A null result makes importJob run a full import, and a failed
	 * copy throws IOException.
	 */
	private MIRDiModel loadFromCache(MIRDiDesignContent content) throws MIRException, IOException {

		MIRDiModel model = null;

		MIMBCacheResourceFile xmiFile = MIRTalendImport._cache.getXmiFile(content.getNativeId(),
				content.getLastModificationTime());
		File cacheFile = xmiFile.getFile();

		if (xmiFile.isWritten()) {

			File mixFile = MIRTalendImport._mixManager.getFile(content);
			if (!MIRBridgeLib.copyFile(cacheFile, mixFile))
				throw new IOException(
						BLIB.DBG_ERROR_COPYING_FILE.getMessage(mixFile.getAbsolutePath(), cacheFile.getAbsolutePath()));

			model = (MIRDiModel) MIRTalendImport._mixManager.loadModel(content);

		}
		return model;
	}

	/**
	 * Builds the model in a fixed order. Parameters come first: context definitions, then jobName,
	 * jobVersion and projectName. Overrides are loaded and the script class is initialised before
	 * any component is converted, because the ContextProcessor is handed to ELTImportEx and to
	 * each converter. Then come notes, ELT components and the remaining components, then the
	 * buffer, hash and cache joins, then data connections, control connections and connections
	 * rerouted around disabled targets, and finally post-processing. The item is closed at the
	 * end.
	 */
	private MIRDiModel importItem(ProjectItem item, MIRDiDesignContent content) throws MIRException, IOException {
		MIRDiModel model = DirectoryProcessor.createDiModel(item);
		content.addModel(model);

		ProcessTypeWrapper processTypeLevel = item.getProcess();

		ContextProcessor contextProcessor = new ContextProcessor(item, selectedContextName);

		for (MIRParameterDefinition definition : contextProcessor.getParameterDefinitions(false)) {
			model.addParameterDefinition(definition);
		}

		for (MIRParameterDefinition definition : getJobPredefinedParameters(item)) {
			model.addParameterDefinition(definition);
		}

		contextProcessor.loadFileOverrideParameters();
		contextProcessor.initJavaScriptClass();
		List<JobNoteWrapper> jobNotes = processTypeLevel.getNotes();
		for (JobNoteWrapper jobNote : jobNotes) {
			MIRNote note = new MIRNote();
			note.setValue(jobNote.getText());
			MIRShape shape = new MIRShape();
			shape.setHeight(jobNote.getHeight());
			shape.setWidth(jobNote.getWidth());
			shape.setX(jobNote.getPosX());
			shape.setY(jobNote.getPosY());

			model.addNote(note);
		}

		// Remember output data and activity connections
		Set<ConnectionTypeWrapper> dataConnections = new HashSet<>();
		Set<ConnectionTypeWrapper> activityConnections = new HashSet<>();

		ELTImportEx eltImportEx = new ELTImportEx(model, _projectStructure, contextProcessor);
		// The ELT import comes before the other components, and the control connections it returns
		// are mapped with the rest, through eltImportEx.getSqlQuery, when an endpoint is not a
		// transformation or a call step.
		activityConnections.addAll(eltImportEx.importELT(processTypeLevel));

		List<JobComponent> components = collectComponents(processTypeLevel);
		for (JobComponent jcomp : components) {
			INodeType node = jcomp.getNode();
			// A component that fails to convert is logged and skipped; the loop goes on, and its
			// output connections are still collected below.
			try {
				if (node instanceof JobletNodeWrapper) {
					// The joblet's INPUT and OUTPUT nodes become model-level input and output
					// connection datasets instead of transformations, keyed by the node id.
					if (node.getComponentName().compareToIgnoreCase("INPUT") == 0) {
						// InputConnectionDataSet
						IMetadata metadata = node.getOutputMetadataType("FLOW");
						MIRConnectionDataSet ds = (MIRConnectionDataSet) AbstractComponentConverter.convertToDataSetStatic(model,
								false, new MIRConnectionDataSet(), metadata, node);
						model.addInputConnectionDataSetUniqueName(ds);
						ds.setNativeId(node.getId());
						ds.setNativeType("INPUT");
					} else if (node.getComponentName().compareToIgnoreCase("OUTPUT") == 0) {
						// OutputConnectionDataSet
						IMetadata metadata = node.getOutputMetadataType("FLOW");
						MIRConnectionDataSet ds = (MIRConnectionDataSet) AbstractComponentConverter.convertToDataSetStatic(model,
								false, new MIRConnectionDataSet(), metadata, node);
						ds.setNativeId(node.getId());
						ds.setNativeType("OUTPUT");

						// Reconstruct DataSetId comment from Input metadata
						IMetadata inMeta = node.getInputMetadata();
						if (inMeta != null) {
							String dataSetId = AbstractComponentConverter.getDataSetId(node, inMeta);
							ds.setComment(dataSetId);
						}

						model.addOutputConnectionDataSetUniqueName(ds);
					}
				} else if (activityComponent.contains(jcomp.getNode().getComponentName())) {
					MIREmbeddedCallStep step = new MIREmbeddedCallStep();
					step.setName(jcomp.getNode().getLabel());
					step.setNativeId(jcomp.getNode().getId());
					step.setNativeType(jcomp.getNode().getComponentName());

					model.addActivityStepUniqueName(step);
				} else {
					// A tRunJob becomes a call step and an embedding of the called job; any other
					// node goes through a converter, and joblet nodes are also linked to their
					// joblet's content.
					if (jcomp.getNode().getComponentName().equals("tRunJob")) {
						importTRunJob(jcomp, model, processTypeLevel);
					} else {
						// Convert component to Transformation / ConnectionDataSet
						convertNode(item, jcomp, model, contextProcessor);

						if (ConverterFactory.isJoblet(jcomp.getNode())) {
							createJobletEmbedding(jcomp, model);
						}
					}
				}
			} catch (Exception ex) {
				StringWriter stringWriter = new StringWriter();
				ex.printStackTrace(new PrintWriter(stringWriter));
				BLIB.DBG_DEBUG
						.log(String.format("Failed to import compomemt (%s) . %s", node.getId(), stringWriter));
				MBI_TALEND.ERR_FAILED_TO_IMPORT.log(node.getLabel(),
						String.format("Failed to import \"%s\" (%s)", node.getLabel(), node.getId()));
			}

			// Remember output connections
			dataConnections.addAll(node.getOutputDataConnections());
			activityConnections.addAll(node.getOutputActivityConnections());

		}

		// These three joins link components that share data by name or parameter, with no drawn
		// connection between them; each builds its mapping through connectBuffer.
		connectBuffers(model, processTypeLevel);
		connectHashes(model, processTypeLevel);
		connectCaches(model, processTypeLevel);

		Set<ConnectionTypeWrapper> connections = new HashSet<>();
		Set<ConnectionTypeWrapper> skippedConnections = new HashSet<>();
		Set<ConnectionTypeWrapper> ignoredConnections = new HashSet<>();

		// Disabled connections are dropped. A connection with a disabled source is set aside and
		// never mapped. One with a disabled target is rerouted below, and the rest are mapped
		// directly.
		for (ConnectionTypeWrapper connection : dataConnections) {
			if (!connection.isEnabled())
				continue;
			if (!connection.getSourceNode().isEnabled())
				skippedConnections.add(connection);
			else if (!connection.getTargetNode().isEnabled())
				ignoredConnections.add(connection);
			else
				connections.add(connection);
		}

		for (ConnectionTypeWrapper connection : connections)
			mapConnection(model, connection);

		for (ConnectionTypeWrapper connection : activityConnections)
			mapActivityConnection(model, connection, eltImportEx);

		// Connect connections with a disabled target to the next enabled node
		for (ConnectionTypeWrapper connection : ignoredConnections) {
			INodeType destination = connection.getTargetNode();
			while (!destination.isEnabled()) {
				ConnectionTypeWrapper selectedConnection = null;
				for (ConnectionTypeWrapper outputConnection : destination.getOutputDataConnections()) {
					destination = outputConnection.getTargetNode();
					selectedConnection = outputConnection;
					if (destination.isEnabled()) {
						break;
					}
				}
				if (destination.isEnabled()) {
					mapConnection(model, connection, selectedConnection);
					break;

				}
			}
		}

		// Post-processing runs after all mappings: JSON packages, then MDM output, then the source
		// and destination store lists, which read the classifier maps made above, and finally
		// removal of empty connection datasets.
		JSONPostProcessor.getInstance().processPackages(model);
		MDMPostProcessor.processMDMOutput(model);

		setSourceTargetConnections(model);
		MDMPostProcessor.removeEmptyConnectionDataSets(model);

		item.close();

		return model;
	}

	/**
	 * The joblet's native type is used as the job id to import; when that import yields content,
	 * it is embedded into this model's content under the name tJoblet.getComponentName gives for
	 * the node.
	 */
	private void createJobletEmbedding(JobComponent jcomp, MIRDiModel model) throws MIRException, IOException {
		String targetJob = jcomp.getNativeType();

		MIRDiDesignContent embedContent = importJob(targetJob);

		if (embedContent != null) {
			// embedding joblet content
			MIRDiEmbedding embedding = new MIRDiEmbedding();
			embedding.setName(tJoblet.getComponentName(jcomp.getNode()));
			embedding.addSupplierDiDesignContent(embedContent);
			embedding.addClientDiDesignContent((MIRDiDesignContent) model.getContent());
		}
	}

	/**
	 * For each store connection of the model whose name has no store content in the directory
	 * structure yet, creates a store content with a store model copying name, system type, store
	 * type and native type. The metadata origin is recorded in that model, which is then saved as
	 * a partial model and detached. A name that already has content is skipped, so the first job
	 * that uses a connection name decides its store model.
	 */
	private void createRootStores(MIRDiModel model) throws MIRException {
		MIRDirectoryStructureModel directoryStructure = DirectoryProcessor.getDirectoryStructure();
		for (MIRStoreConnection storeConnection : (SortedSet<MIRStoreConnection>) (SortedSet) model.getStoreConnections()) {
			if (directoryStructure.getConnectionStoreContent(storeConnection.getName()) == null) {
				MIRStoreContent content = new MIRStoreContent();
				content.setName(storeConnection.getName());
				content.setNativeType(storeConnection.getNativeType());
				MIRStoreModel storeModel = new MIRStoreModel();
				storeModel.setName(storeConnection.getName());
				storeModel.setSystemType(storeConnection.getSystemType());
				storeModel.setStoreType(storeConnection.getStoreType());
				storeModel.setNativeType(storeConnection.getNativeType());
				content.addModel(storeModel);
				// store Metadata origin models in the created store model.
				MIRTalendImport.createMetadataOrigin(storeModel);

				directoryStructure.addConnectionStoreContent(content);

				MIRTalendImport._mixManager.savePartialModel(content);
				content.removeModel();
			}
		}
	}

	/**
	 * Sorts the store connections behind the model's connection datasets into destination and
	 * source lists. It collects the objects under type code 254 and handles each one's package: a
	 * MIRConnectionPackage gives its store connection directly, a MIRConnectionNamespace goes
	 * through MIRBridgeLib.getStoreConnection. Datasets without a package or a store connection
	 * are skipped. A dataset that is the destination of a classifier map marks its store as a
	 * destination, even if it is also a source. Otherwise, being the source of at least one map
	 * marks it as a source. Neither list gets duplicates.
	 */
	public static void setSourceTargetConnections(MIRDiModel model) {
		// collect all connection referenced in dataset which are source/destination for
		// classmap
		ObjectCollector collector = new ObjectCollector(new short[] { 254 });
		Set<MIRConnectionDataSet> datasets = (Set<MIRConnectionDataSet>) (Set) collector.collect(model);

		for (MIRConnectionDataSet dataset : datasets) {
			MIRConnectionDataPackage dataPackage = dataset.getConnectionDataPackage();
			if (dataPackage == null)
				continue;
			MIRStoreConnection storeConnection = null;
			if (dataPackage instanceof MIRConnectionPackage)
				storeConnection = ((MIRConnectionPackage) dataPackage).getStoreConnection();
			if (dataPackage instanceof MIRConnectionNamespace) {
				storeConnection = MIRBridgeLib.getStoreConnection(dataPackage);
			}
			if (storeConnection == null)
				continue;

			if (dataset.getDestinationOfClassifierMap() != null) {
				if (!model.getDestinationStoreConnections().contains(storeConnection))
					model.addDestinationStoreConnection(storeConnection);
			} else if (dataset.getSourceOfClassifierMapCount() > 0) {
				if (!model.getSourceStoreConnections().contains(storeConnection))
					model.addSourceStoreConnection(storeConnection);
			}
		}
	}

	/**
	 * Example: label LoadCustomers and native id tRunJob_1 give LoadCustomers(tRunJob_1).
	 */
	public static String getEmbeddingName(JobComponent component) {
		return String.format("%s(%s)", component.getLabel(),
				component.getNativeId());
	}

	/*
	 * Import TRunJOb component
	 */
	private MIRDiDesignContent importTRunJob(JobComponent jobComponent, MIRDiModel model,
			ProcessTypeWrapper processTypeLevel)
			throws MIRException, IOException {
		// The call step is created and added before the process parameter is checked, so a tRunJob
		// without a target still appears as an activity step. The parameter value is resolved
		// through getProjectItemById and the item's name is what gets imported. The method returns
		// null when the parameter, the item or its process is missing, and otherwise whatever
		// importJob returned.
		MIRDiDesignContent content = (MIRDiDesignContent) model.getContent();

		String embeddingName = getEmbeddingName(jobComponent);

		MIREmbeddedCallStep mirCall = new MIREmbeddedCallStep();
		mirCall.setName(embeddingName);
		model.addActivityStepUniqueName(mirCall);
		mirCall.setNativeId(jobComponent.getNode().getId());
		mirCall.setNativeType(jobComponent.getNode().getComponentName());

		if (!jobComponent.getNode().isParameterExists("PROCESS:PROCESS_TYPE_PROCESS")) {
			return null;
		}

		String targetJob = jobComponent.getNode().getParameter("PROCESS:PROCESS_TYPE_PROCESS").getValue();

		ProjectItem targetItem = _projectStructure.getProjectItemById(targetJob);
		if (targetItem != null) {
			targetJob = targetItem.getName();
			ProcessTypeWrapper processType = targetItem.getProcess();
			if (processType != null) {
				MIRDiDesignContent embedContent = importJob(targetJob);

				if (embedContent != null) {
					// embedding tRunJob content
					MIRDiEmbedding embedding = new MIRDiEmbedding();
					embedding.setName(mirCall.getName());
					embedding.addSupplierDiDesignContent(embedContent);
					embedding.addClientDiDesignContent(content);
				}
				return embedContent;
			}
		}

		return null;
	}

	/**
	 * Returns three definitions, jobName, jobVersion and projectName, each value wrapped in double
	 * quotes as a string literal. Example: version 0.1f becomes "0.1" through Float.toString.
	 * Being a HashSet, the result has no defined iteration order.
	 */
	public static Set<MIRParameterDefinition> getJobPredefinedParameters(ProjectItem item) {
		Set<MIRParameterDefinition> parameters = new HashSet<>();

		{
			String parameterValue = item.getName();
			MIRParameterDefinition definition = new MIRParameterDefinition();
			definition.setName("jobName");
			definition.setValue("\"" + parameterValue + "\"");
			parameters.add(definition);
		}
		{
			String parameterValue = Float.toString(item.getVersion());
			MIRParameterDefinition definition = new MIRParameterDefinition();
			definition.setName("jobVersion");
			definition.setValue("\"" + parameterValue + "\"");
			parameters.add(definition);
		}
		{
			// Placeholder value, the actual project name is not used
			String parameterValue = "projectName";
			MIRParameterDefinition definition = new MIRParameterDefinition();
			definition.setName("projectName");
			definition.setValue("\"" + parameterValue + "\"");
			parameters.add(definition);
		}

		return parameters;
	}

	/**
	 * Candidates are the output datasets, the error dataset if present and, for a call
	 * transformation, its output connection datasets. A single candidate is returned as is.
	 * Otherwise candidates are kept whose comment origin names nodeId as owner and outputConnector
	 * as connector; one survivor is returned, and with several the one whose metadata name matches
	 * wins, the last in iteration order if more than one matches. No match, or no candidate at
	 * all, gives null.
	 */
	private MIRClassifier findOutputClassifier(MIRTransformation transformation, String nodeId,
			String outputConnector, String metadataName) {
		MIRClassifier classifier = null;

		Set<MIRClassifier> outputCases = new HashSet<>();
		outputCases.addAll(transformation.getOutputTransformationDataSets());

		MIRTransformationDataSet dataset = transformation.getErrorTransformationDataSet();
		if (dataset != null)
			outputCases.add(dataset);

		if (transformation instanceof MIRCallTransformation)
			outputCases.addAll(((MIRCallTransformation) transformation).getOutputConnectionDataSets());

		if (outputCases.size() == 1) {
			classifier = outputCases.iterator().next();
		} else {
			Set<MIRClassifier> subcases = new HashSet<>();
			for (MIRClassifier case1 : outputCases) {
				DataSetOriginInfo info = DataSetOriginInfo.fromString(case1.getComment());
				if (info.getOwnerId().equals(nodeId) && info.getMetadataConnector().equals(outputConnector))
					subcases.add(case1);
			}

			if (subcases.size() == 1) {
				classifier = subcases.iterator().next();
			} else {
				for (MIRClassifier subcase : subcases) {
					DataSetOriginInfo info = DataSetOriginInfo.fromString(subcase.getComment());
					if (info.getMetadataName().equals(metadataName))
						classifier = subcase;
				}
			}
		}
		return classifier;
	}

	/**
	 * Both ends are looked up by native id: first under type code 79 as a transformation, then
	 * under 313 as a call step, then as an ELT SQL query. When both are found, a step reference
	 * links them in order; when either is missing, the connection is left unmapped without a
	 * warning.
	 */
	private void mapActivityConnection(MIRDiModel model, ConnectionTypeWrapper connection, ELTImportEx eltImportEx) {
		String source = connection.getSource();
		String target = connection.getTarget();

		MIRStepElement sourceElement = (MIRTransformation) TalendHelper.searchMirObject(model, (short) 79,
				3, source);
		if (sourceElement == null) {
			sourceElement = (MIREmbeddedCallStep) TalendHelper.searchMirObject(model, (short) 313, 3,
					source);
		}
		if (sourceElement == null) {
			sourceElement = eltImportEx.getSqlQuery(source);
		}

		MIRStepElement destinationElement = (MIRTransformation) TalendHelper.searchMirObject(model, (short) 79,
				3, target);
		if (destinationElement == null) {
			destinationElement = (MIREmbeddedCallStep) TalendHelper.searchMirObject(model, (short) 313, 3,
					target);
		}
		if (destinationElement == null) {
			destinationElement = eltImportEx.getSqlQuery(target);
		}

		if (sourceElement != null && destinationElement != null) {
			MIRStepReference reference = new MIRStepReference();
			reference.addPredecessorStepElement(sourceElement);
			reference.addSuccessorStepElement(destinationElement);
		}

	}

	/**
	 * Connecting nodes sometimes requires also connecting feature which are
	 * referenced in expressions. For this a node is being identified which has a
	 * predecessor to the source node as 'source' and then connect all features used
	 * from that classifier
	 * 
	 */
	private void mapConnection(MIRDiModel model, ConnectionTypeWrapper connection) {
		mapConnection(model, connection, connection);
	}

	/**
	 * connection supplies the source side (source id, connector, metadata name, id and label);
	 * effectiveConnection supplies the target side, and the two are the same object except when
	 * rerouting around disabled nodes. When both ends resolve to datasets that have features, the
	 * datasets are mapped feature by feature. Otherwise, when both ends resolve to step elements,
	 * a step reference links them, and in any other case the missing end is logged as a warning.
	 */
	private void mapConnection(MIRDiModel model, ConnectionTypeWrapper connection,
			ConnectionTypeWrapper effectiveConnection) {
		String source = connection.getSource();
		String effectiveSource = effectiveConnection.getSource();
		String target = effectiveConnection.getTarget();

		String connectionMetaname = connection.getMetaname();
		String effectiveMetaname = effectiveConnection.getMetaname();

		String connectionConnectorName = connection.getConnectorName();
		String effectiveConnectorName = effectiveConnection.getConnectorName();

		String connectionId = connection.getId();
		String connectionName = connection.getLabel();

		MIRClassifier sourceClassifier = null;
		MIRClassifier destinationClassifier = null;
		MIRStepElement sourceElement = null;
		MIRStepElement destinationElement;

		// Find source by looking for ":reader" suffix
		sourceElement = (MIRTransformation) TalendHelper.searchMirObject(model, (short) 79,
				3, source + ":reader");
		if (sourceElement != null) {
			sourceClassifier = findOutputClassifier((MIRTransformation) sourceElement, source, connectionConnectorName,
					connectionMetaname);
		}
		// Find source from normal object
		if (sourceClassifier == null) {
			sourceElement = (MIRTransformation) TalendHelper.searchMirObject(model, (short) 79,
					3, source);
			if (sourceElement != null) {
				sourceClassifier = findOutputClassifier((MIRTransformation) sourceElement, source,
						connectionConnectorName, connectionMetaname);
			} else {
				sourceElement = (MIREmbeddedCallStep) TalendHelper.searchMirObject(model, (short) 313,
						3, source);
				sourceClassifier = (MIRClassifier) TalendHelper.searchMirObject(model, (short) 75,
						3, source);
			}
		}

		destinationElement = (MIRTransformation) TalendHelper.searchMirObject(model, (short) 79,
				3, target);
		if (destinationElement != null) {
			Set<? extends MIRClassifier> connectTargetDataSets = ((MIRTransformation) destinationElement)
					.getInputTransformationDataSets();
			// For a call transformation, its input connection datasets replace the input
			// transformation datasets as candidates.
			if (destinationElement instanceof MIRCallTransformation)
				connectTargetDataSets = ((MIRCallTransformation) destinationElement).getInputConnectionDataSets();

			// With no candidate at all, the size test fails and the filtered set below is empty,
			// so the classifier stays null and the connection falls back to a step reference.
			if (connectTargetDataSets.size() == 1) {
				destinationClassifier = connectTargetDataSets.iterator().next();
			} else {

				// There are more than one inputCases so find by component origin info
				Set<MIRClassifier> subcases = new HashSet<>();

				for (MIRClassifier case1 : connectTargetDataSets) {
					DataSetOriginInfo info = DataSetOriginInfo.fromString(case1.getComment());
					if (info.getMetadataOwnerId().equals(effectiveSource)
							&& info.getMetadataConnector().equals(effectiveConnectorName))
						subcases.add(case1);
				}

				if (subcases.size() == 1) {
					destinationClassifier = subcases.iterator().next();
				} else {
					for (MIRClassifier subcase : subcases) {
						DataSetOriginInfo info = DataSetOriginInfo.fromString(subcase.getComment());
						if (info.getMetadataName().equals(effectiveMetaname))
							destinationClassifier = subcase;
					}
				}

			}
		} else {
			destinationElement = (MIREmbeddedCallStep) TalendHelper.searchMirObject(model,
					(short) 313, 3, target);
			destinationClassifier = (MIRClassifier) TalendHelper.searchMirObject(model, (short) 75,
					3, target);
		}

		// Both classifiers need at least one feature for a dataset mapping; if either has none,
		// the ends are linked only as steps.
		if (sourceClassifier != null && destinationClassifier != null && sourceClassifier.getFeatureCount() > 0
				&& destinationClassifier.getFeatureCount() > 0) {
			connectDatasets(sourceClassifier, destinationClassifier, model, connectionName);
		} else if (sourceElement != null && destinationElement != null) {
			// connect activity
			MIRStepReference reference = new MIRStepReference();
			reference.addPredecessorStepElement(sourceElement);
			reference.addSuccessorStepElement(destinationElement);
		} else {
			if (sourceClassifier == null && sourceElement == null) {
				MBI_TALEND.WARN_CONNECTION_POINT_NOT_FOUND.log(source, connectionId + " " + connectionName + " source is null");
			}
			if (destinationClassifier == null && destinationElement == null) {
				MBI_TALEND.WARN_CONNECTION_POINT_NOT_FOUND.log(target, connectionId + " " + connectionName + " target is null");
			}
		}
	}

	/**
	 * Reuses the destination's existing classifier map, so several sources that feed one dataset
	 * share a single map; each source is added once, and the map name is overwritten by the latest
	 * connection's label. Source features are first matched to destination features of the same
	 * name, searched one level deep under code 77. Then each destination feature whose map carries
	 * an operation but no source gets, as source, the source feature found with that operation
	 * text, when there is one.
	 */
	private void connectDatasets(MIRClassifier sourceClassifier, MIRClassifier destinationClassifier, MIRDiModel model,
			String connectionName) {
		if (sourceClassifier != null && destinationClassifier != null) {
			MIRClassifierMap classifierMap = destinationClassifier.getDestinationOfClassifierMap();
			if (classifierMap == null) {
				classifierMap = new MIRClassifierMap();
				classifierMap.addDestinationClassifier(destinationClassifier);
				model.addClassifierMap(classifierMap);
			}
			if (!classifierMap.getSourceClassifiers().contains(sourceClassifier))
				classifierMap.addSourceClassifier(sourceClassifier);

			classifierMap.setName(connectionName);

			// basic mapping of all features based on the source
			Iterator<MIRFeature> sourceFeatures = sourceClassifier.getFeatureIterator();
			while (sourceFeatures.hasNext()) {
				MIRFeature feature = sourceFeatures.next();
				MIRFeature destinationFeature = (MIRFeature) TalendHelper.searchMirObject(destinationClassifier,
						(short) 77, 1, feature.getName());
				if (destinationFeature != null) {
					MIRFeatureMap featureMap = new MIRFeatureMap();
					featureMap.addSourceFeature(feature);
					featureMap.addDestinationFeature(destinationFeature);
					classifierMap.addFeatureMap(featureMap);
				}
			}

			// in FeatureMap is based on Operation... so create all dependencies based on
			// source features used in the operation
			for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) destinationClassifier.getFeatures()) {
				MIRFeatureMap map = feature.getDestinationOfFeatureMap();
				if (map != null && !map.getOperation().isEmpty() && map.getSourceFeatureCount() == 0) {
					MIRFeature sourceFeature = sourceClassifier.getFeature(map.getOperation());
					if (sourceFeature != null)
						map.addSourceFeature(sourceFeature);
				}
			}
		}
	}

	/**
	 * Normal nodes use the converter the factory picks for the node and the job type. A reader
	 * copy uses the reader converter instead and has its native type replaced before conversion,
	 * so the converter sees the reader type.
	 */
	private MIRTransformation convertNode(ProjectItem item, JobComponent jcomp, MIRDiModel model,
			ContextProcessor contextProcessor) {
		INodeType node = jcomp.getNode();
		IComponentConverter converter = null;
		if (!jcomp.ForceReaderTransformation) {
			converter = ConverterFactory.getInstance().getConverter(node, item.getProcess().getJobType());
		} else {
			converter = ConverterFactory.getReaderConverter(node.getComponentName());
			jcomp.setNativeType(ConverterFactory.getReaderNativeType(node.getComponentName()));
		}

		MIRTransformation transformation = converter.Convert(item, jcomp, model, contextProcessor,
				_projectStructure);

		return transformation;
	}

	/**
	 * Groups tHashOutput and tHashInput nodes under a common creator. From a tHashOutput, the
	 * LINK_WITH chain is followed through each node's LIST parameter until a node is not linked or
	 * its LIST target does not exist. A tHashInput starts from the node named in its LIST
	 * parameter and follows the same chain. Example: H1, then H2 with LINK_WITH true and LIST H1,
	 * then an input with LIST H2 all resolve to H1 and are joined as H1 Buffer. Only creators that
	 * have inputs are passed to connectBuffer.
	 */
	private void connectHashes(MIRDiModel diModel, ProcessTypeWrapper processTypeLevel) {
		List<INodeType> nodes = processTypeLevel.getNodes();
		Map<INodeType, Set<INodeType>> hashOutputsByCreator = new HashMap<>();
		for (INodeType node : nodes)
			if (node.getComponentName().equals("tHashOutput")) {
				INodeType creator = node;
				while (creator.getParameter("LINK_WITH").asBool()) {
					INodeType tHashOutputCreator = processTypeLevel
							.getNode(creator.getParameter("LIST").getValue());
					if (tHashOutputCreator == null)
						break;
					creator = tHashOutputCreator;
				}

				Set<INodeType> hashOutputs = hashOutputsByCreator.get(creator);
				if (hashOutputs == null) {
					hashOutputs = new HashSet<>();
					hashOutputsByCreator.put(creator, hashOutputs);
				}
				hashOutputs.add(node);
			}

		Map<INodeType, Set<INodeType>> hashInputsByCreator = new HashMap<>();
		for (INodeType node : nodes)
			if (node.getComponentName().equals("tHashInput") && node.isParameterExists("LIST")) {
				INodeType creator = processTypeLevel.getNode(node.getParameter("LIST").getValue());
				while (creator.getParameter("LINK_WITH").asBool()) {
					INodeType tHashOutputCreator = processTypeLevel
							.getNode(creator.getParameter("LIST").getValue());
					if (tHashOutputCreator == null)
						break;
					creator = tHashOutputCreator;
				}
				Set<INodeType> hashInputs = hashInputsByCreator.get(creator);
				if (hashInputs == null) {
					hashInputs = new HashSet<>();
					hashInputsByCreator.put(creator, hashInputs);
				}
				hashInputs.add(node);
			}

		for (INodeType creator : hashInputsByCreator.keySet()) {
			Set<INodeType> hashInputs = hashInputsByCreator.get(creator);
			Set<INodeType> hashOutputs = hashOutputsByCreator.get(creator);
			this.connectBuffer(diModel, hashOutputs, hashInputs, creator.getId() + " Buffer");
		}
	}

	/**
	 * tCacheIn components reference their cache output component through the
	 * OUTPUT_CACHE parameter. Connect each cache output with its tCacheIn
	 * components through a buffer transformation.
	 */
	private void connectCaches(MIRDiModel diModel, ProcessTypeWrapper processTypeLevel) {
		List<INodeType> nodes = processTypeLevel.getNodes();

		Map<INodeType, Set<INodeType>> cacheInptusByCacheOutput = new HashMap<>();
		for (INodeType node : nodes) {
			if (node.getComponentName().equals("tCacheIn")) {
				if (node.isParameterExists("OUTPUT_CACHE")) {
					INodeType cacheOutputNode = processTypeLevel.getNode(node.getParameter("OUTPUT_CACHE").getValue());
					Set<INodeType> inputNodes = cacheInptusByCacheOutput.get(cacheOutputNode);
					if (inputNodes == null) {
						inputNodes = new HashSet<INodeType>();
						cacheInptusByCacheOutput.put(cacheOutputNode, inputNodes);
					}
					inputNodes.add(node);
				}
			}
		}
		// Each entry pairs one cache output with all of the tCacheIn nodes that name it.
		for (Map.Entry<INodeType, Set<INodeType>> entry : cacheInptusByCacheOutput.entrySet()) {
			Set<INodeType> inputNodes = entry.getValue();
			this.connectBuffer(diModel, new HashSet<INodeType>(Arrays.asList(entry.getKey())), inputNodes,
					entry.getKey().getId() + " Buffer");
		}

		return;
	}

	/**
	 * Every tBufferOutput of the job feeds every tBufferInput through one shared join named
	 * Buffer; with none of either kind, connectBuffer does nothing.
	 */
	private void connectBuffers(MIRDiModel diModel, ProcessTypeWrapper processTypeLevel) {
		List<INodeType> nodes = processTypeLevel.getNodes();

		Set<INodeType> bufferOutputs = new HashSet<>();
		Set<INodeType> bufferInputs = new HashSet<>();

		for (INodeType node : nodes) {
			if (node.getComponentName().equals("tBufferOutput"))
				bufferOutputs.add(node);
			if (node.getComponentName().equals("tBufferInput"))
				bufferInputs.add(node);
		}

		this.connectBuffer(diModel, bufferOutputs, bufferInputs, "Buffer");
	}

	/**
	 * Connect a list of tBufferOutput with a list of tBufferInput transformations
	 */
	private void connectBuffer(MIRDiModel diModel, Set<INodeType> bufferOutputs, Set<INodeType> bufferInputs,
			String bufferName) {
		if (bufferInputs.size() <= 0 || bufferOutputs.size() <= 0) {
			return;
		}

		MIRTransformationDataSet outputTransformationDataset = null;

		if (bufferOutputs.size() > 1) {
			MIRGenericTransformation bufferTransformation = new MIRGenericTransformation();
			bufferTransformation.setName(bufferName);
			diModel.addTransformation(bufferTransformation);

			MIRTransformationDataSet bufferTransformationInput = new MIRTransformationDataSet();
			bufferTransformationInput.setName("Input");
			bufferTransformation.addInputTransformationDataSet(bufferTransformationInput);

			MIRClassifierMap bufferInputMap = new MIRClassifierMap();
			diModel.addClassifierMap(bufferInputMap);

			bufferInputMap.addDestinationClassifier(bufferTransformationInput);

			outputTransformationDataset = new MIRTransformationDataSet();
			outputTransformationDataset.setName("Output");
			bufferTransformation.addOutputTransformationDataSet(outputTransformationDataset);

			MIRClassifierMap bufferOutputMap = new MIRClassifierMap();
			bufferOutputMap.addSourceClassifier(bufferTransformationInput);
			bufferOutputMap.addDestinationClassifier(outputTransformationDataset);
			bufferTransformation.addClassifierMap(bufferOutputMap);

			for (INodeType node : bufferOutputs) {
				MIRGenericTransformation nodeTransformation = (MIRGenericTransformation) TalendHelper.searchMirObject(diModel,
						(short) 79, 3, node.getId());
				if (nodeTransformation == null)
					continue;

				MIRTransformationDataSet ds = (MIRTransformationDataSet) nodeTransformation
						.getOutputTransformationDataSets().first();

				bufferInputMap.addSourceClassifier(ds);

				// Create the transformation dataset features
				for (int i = 0; i < ds.getFeatureCount(); i++) {
					final MIRFeature feature = (MIRFeature) ds.getFeatureByPosition().get(i);

					// Find the corresponding feature in bufferTransformationInput and
					// outputTransformationDataset
					MIRFeature inputFeature = null;
					MIRFeature outputFeature = null;
					MIRFeatureMap map = null;
					if (i < bufferTransformationInput.getFeatureCount()) {
						inputFeature = (MIRFeature) bufferTransformationInput.getFeatureByPosition().get(i);
						map = inputFeature.getDestinationOfFeatureMap();
					}

					if (inputFeature == null) {
						inputFeature = new MIRTransformationDataAttribute((MIRTransformationDataAttribute) feature);
						inputFeature.addType(feature.getType());
						inputFeature.setName("col" + inputFeature.getPosition());
						bufferTransformationInput.addFeature(inputFeature);

						map = new MIRFeatureMap();
						map.addDestinationFeature(inputFeature);
						bufferInputMap.addFeatureMap(map);

						outputFeature = new MIRTransformationDataAttribute((MIRTransformationDataAttribute) feature);
						outputFeature.addType(feature.getType());
						outputFeature.setName(inputFeature.getName());
						outputTransformationDataset.addFeature(outputFeature);

						bufferOutputMap.addFeatureMap(TalendHelper.createFeatureMap(inputFeature, outputFeature));
					}

					map.addSourceFeature(feature);
				}
			}
		} else {
			MIRGenericTransformation nodeTransformation = (MIRGenericTransformation) TalendHelper.searchMirObject(diModel,
					(short) 79, 3, bufferOutputs.iterator().next().getId());
			if (nodeTransformation != null)
				outputTransformationDataset = (MIRTransformationDataSet) nodeTransformation.getOutputTransformationDataSets()
						.first();
		}

		if (outputTransformationDataset != null) {
			MIRTransformationDataSet inputTransformationDataset = null;

			for (INodeType node : bufferInputs) {
				MIRGenericTransformation nodeTransformation = (MIRGenericTransformation) TalendHelper.searchMirObject(diModel,
						(short) 79, 3, node.getId());
				if (nodeTransformation == null)
					continue;

				inputTransformationDataset = null;

				// An input node without an input dataset gets one built by
				// createInputBufferInputClassifier, so the buffer has a destination to map into.
				if (nodeTransformation.getInputTransformationDataSetCount() > 0) {
					inputTransformationDataset = (MIRTransformationDataSet) nodeTransformation
							.getInputTransformationDataSets().first();
				} else {
					inputTransformationDataset = createInputBufferInputClassifier(nodeTransformation);
				}

				MIRClassifierMap classifierMap = new MIRClassifierMap();
				classifierMap.addSourceClassifier(outputTransformationDataset);
				classifierMap.addDestinationClassifier(inputTransformationDataset);
				diModel.addClassifierMap(classifierMap);

				for (int i = 0; i < outputTransformationDataset.getFeatureCount()
						&& i < inputTransformationDataset.getFeatureCount(); i++) {
					classifierMap.addFeatureMap(TalendHelper.createFeatureMap(
							(MIRFeature) outputTransformationDataset.getFeatureByPosition().get(i),
							(MIRFeature) inputTransformationDataset.getFeatureByPosition().get(i)));
				}
			}
		}
	}

	/**
	 * Gives a transformation that has only an output dataset a bufferInput input dataset with one
	 * copied feature per output feature, each mapped to its output feature inside the
	 * transformation, so buffer data reaches that node's output. The output dataset used is the
	 * first one.
	 */
	private MIRTransformationDataSet createInputBufferInputClassifier(MIRGenericTransformation nodeTransformation) {
		MIRTransformationDataSet outputTdataset = (MIRTransformationDataSet) nodeTransformation
				.getOutputTransformationDataSets().first();
		MIRTransformationDataSet inputTdataset = new MIRTransformationDataSet();
		inputTdataset.setName("bufferInput");
		nodeTransformation.addInputTransformationDataSet(inputTdataset);

		MIRClassifierMap inputMap = TalendHelper.connectDataset(inputTdataset, outputTdataset, null);
		nodeTransformation.addClassifierMap(inputMap);

		for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) outputTdataset.getFeatures()) {
			MIRFeature inputFeature = new MIRTransformationDataAttribute((MIRTransformationDataAttribute) feature);
			inputFeature.addType(feature.getType());
			inputTdataset.addFeature(inputFeature);

			MIRFeatureMap map = TalendHelper.createFeatureMap(inputFeature, feature);
			inputMap.addFeatureMap(map);
		}
		return inputTdataset;
	}

	// Collect all tRunJob components that reference a job
	public static List<JobComponent> getRunJobComponents(ProcessTypeWrapper processTypeLevel) {
		List<JobComponent> result = new ArrayList<>();

		List<INodeType> nodes = processTypeLevel.getNodes();
		for (INodeType node : nodes) {
			if (node.getComponentName().equals("tRunJob")) {
				if (node.isParameterExists("PROCESS:PROCESS_TYPE_PROCESS"))
					result.add(new JobComponent(node));
			}
		}
		return result;
	}
	

	

}
