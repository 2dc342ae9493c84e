/*
 * Runs a remote import job through a MIMBDriver built for the IMPORT direction and keeps its
 * results in a MIMBSession. executeImportOperation runs the chosen import bridge and writes the
 * model into a temporary XML file, or into a temporary directory for multi-model bridges.
 * executeSubset exports the selected objects of that XML into a second temporary file, and
 * doneExecutingImport post-processes the option lists both leave in the session and deletes
 * uploaded files. The session is the shared state: it supplies cached bridge parameters, the user
 * identity, process ids per server URL and objects by id, and it receives the temporary files and
 * option lists. executeSubset reads the file that an import run stored, so an import must come
 * first.
 */
package MITI.web.mimb;

import MITI.messages.MIMB.MIMBWEB;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.MIRClass;
import MITI.sf.client.axis.gen.MIRCubeType;
import MITI.sf.client.axis.gen.MIRDesignPackageType;
import MITI.sf.client.axis.gen.MIRDiagramType;
import MITI.sf.client.axis.gen.MIRDimensionType;
import MITI.sf.client.axis.gen.MIRObjectType;
import MITI.sf.client.axis.gen.MIRSQLViewEntityType;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.RunMimbExtendedRequest;
import MITI.sf.client.axis.gen.RunMimbExtendedRequestSubset;
import MITI.sf.client.axis.gen.RunMimbExtendedRequestSubsetMIRDesignPackage;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.axis.gen.StartMimbExtendedRequest;
import MITI.sf.client.axis.gen.StartMimbRequest;
import MITI.sf.client.axis.gen.StartMimbResponse;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.util.text.MessageLiteral;
import MITI.web.common.RemoteMIMBHelper;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.common.models.BridgeFileParameterInfo;
import MITI.web.common.models.BridgeParameterInfo;
import MITI.web.mimb.exceptions.CommandFaultException;
import MITI.web.mimb.exceptions.FacadeFaultException;
import MITI.web.mimb.exceptions.PostProcessFaultException;
import MITI.web.mimb.exceptions.PreProcessFaultException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.rmi.AccessException;
import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.rmi.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MIMBServiceImportFacade extends MIMBServiceFacade {
	public MIMBServiceImportFacade (String currentMimbPath) throws FacadeFaultException, MimbException {
		// direction is set before init runs, so it already holds IMPORT when the driver is
		// created.
		direction = "IMPORT";
		init(currentMimbPath);
	}
	
	/**
	 * Stores the path and connects the driver. Host, connection, access, other remote and URL
	 * failures become FacadeFaultException with no cause attached, while the two service fault
	 * types become MimbException.
	 */
	private void init(String currentMimbPath) throws FacadeFaultException, MimbException {
		this.currentMimbPath = currentMimbPath;
		
		try {
			this.mimbDriver = new MIMBDriver(DirectionType.IMPORT, this.currentMimbPath);
		}
		catch (UnknownHostException e) {
			throw new FacadeFaultException();
		}
		catch (ConnectException e) {
			throw new FacadeFaultException();		
		}
		catch (AccessException e) {
			throw new FacadeFaultException();
		}
		catch (MimbErrorResponse e) {
			throw new MimbException(e);
		}
		catch (MimbAgentFault e) {
			throw new MimbException(e);
		}
		catch (RemoteException e) {
			throw new FacadeFaultException();
		}
		catch (MalformedURLException e) {
			throw new FacadeFaultException();
		}
	}
	
	/**
	 * Runs the import bridge and exports its result into a temporary XML file
	 * (or a temporary directory for multi-model bridges).
	 * @param preProcess if true, the file options are pre-processed and kept in the session
	 * @param skipImportOptions if true, the import bridge options are not pre-processed
	 */
	public void executeImportOperation(final String importBridgeName, Map<String, String[]> importBridgeOptions, boolean preProcess, boolean skipImportOptions, String valLevel, MIMBSession session, boolean isAdmin) throws CommandFaultException, PreProcessFaultException, IOException, MimbException {

		/* Create a separate directory to put the exported XML into */
		File tmpDir;
		try {
			// createTempFile reserves a unique name in the helper's temp folder. The file is then
			// deleted and recreated as a directory under that name, and a failed mkdir is reported
			// as IOException.
			tmpDir = File.createTempFile("tmp","_", new File(Helper.getTempDirPath()));
			tmpDir.delete();
			if (!tmpDir.mkdir()) throw new IOException();
		}
		catch (IOException e2) {
			throw new IOException();
		}
		
		/* Export into new buffer */
		ArrayList<BridgeParameterInfo> exportBridgeOptions = new ArrayList<>();
		// For multi-model bridges xmiFile stays the directory itself, so the session's temporary
		// file is then a directory rather than an XML file.
		File xmiFile = tmpDir;
		if (!session.getImportBridge().mult) {
			try {
				xmiFile = File.createTempFile("mimb", ".xml", tmpDir);
			}
			catch (java.io.IOException e) {
				ServerLogUtil.logCriticalError(e);
				throw new CommandFaultException("Unable to create the temporary XML file to import to");
			}
			
			BridgeFileParameterInfo xmiBrParamInfo = new BridgeFileParameterInfo("File", "File", xmiFile.getAbsolutePath(), true, false);
			exportBridgeOptions.add(xmiBrParamInfo);
		}
		else {
			// The directory option is paired with the MultiModel export bridge chosen below, and
			// the single-file option with the plain XML bridge.
			BridgeFileParameterInfo xmiBrParamInfo = new BridgeFileParameterInfo("Directory", "Directory", tmpDir.getAbsolutePath(), true, false, "directory");
			exportBridgeOptions.add(xmiBrParamInfo);			
		}
		
		// These definitions come from the session cache filled by cacheBridgeParameters; a null
		// here stops the run before any remote call is made.
		GetBridgeInformationResponseBridgeParameter[] brParams = session.getMimbCache().getImportBridgeParameters();
		if (brParams == null) throw new NullPointerException("Parameters missing for bridge: " + importBridgeName);
		
		ArrayList<BridgeParameterInfo> bftype = prepareImportOptions(brParams, importBridgeOptions);
				
		// skipImportOptions skips only the import options; the export option is always
		// pre-processed when preProcess is true. Pre-processing IO errors are logged and wrapped
		// as PreProcessFaultException.
		if (preProcess) {
			try {
				if (!skipImportOptions) {
					RemoteMIMBHelper.preProcessFileOptions(mimbDriver, bftype);
				}
	
				RemoteMIMBHelper.preProcessFileOptions(mimbDriver, exportBridgeOptions);
			}
			catch (MimbErrorResponse e) {
				throw new MimbException(e);
			}
			catch (MimbAgentFault e) {
				throw new MimbException(e);
			}
			catch (IOException e) {
				ServerLogUtil.logCriticalError(e);
				throw new PreProcessFaultException(e);
			}
		}
		
		RunMimbType parameter = new RunMimbType();
		parameter.setUserIdentity(session.getUserIdentity());
		
		BridgeRunConfigurationType bfimport = new BridgeRunConfigurationType();
		BridgeRunConfigurationType bfexport = new BridgeRunConfigurationType();
		
		// The import side gets a null label and false, while the export side gets the
		// intermediate-step label and true.
		initBridgeConfig(bfimport, importBridgeName, null, false, bftype);
		parameter.set_import(bfimport);
		if (!session.getImportBridge().mult) {
			initBridgeConfig(bfexport, "MetaIntegrationXml", "MIMB Intermediate Step", true, exportBridgeOptions);
		}
		else {
			initBridgeConfig(bfexport, "MetaIntegrationMultiModelXml", "MIMB Intermediate Step", true, exportBridgeOptions);
		}
		parameter.setExport(bfexport);
		
		/* Set the validation level */
		parameter.setValidationLevel(ValidationLevelType.fromString(valLevel.toUpperCase()));
		// Only admins get DEBUG logging; otherwise no log level is set on the request.
		if (isAdmin) parameter.setLogLevel(MessageLiteral.DEBUG);
		
		/* Start the import job in MIMB */
		StartMimbResponse startMiResponse = null;
		try {
			// On the first run against this URL the session has no process id, so null is sent;
			// the id returned is recorded below.
			startMiResponse = mimbDriver.getMimb().startMimb(new StartMimbRequest(parameter, session.getProcessId(mimbDriver.getMimbUrl())),getMimbToken());
		}
		catch (UnknownHostException e) {
			throw new CommandFaultException(MIMBWEB.ERR_UNKNOW_HOST.getMessage(mimbDriver.getMimbUrl()));
		}
		catch (ConnectException e) {
			throw new CommandFaultException(MIMBWEB.ERR_CONNECTION_FAILURE.getMessage(mimbDriver.getMimbUrl()));
		}
		catch (java.rmi.AccessException e) {
			throw new CommandFaultException(MIMBWEB.ERR_ACCESS_FAILURE.getMessage(mimbDriver.getMimbUrl()));		
		}
		catch (MimbErrorResponse e) {
			throw new MimbException(e);
		}
		catch (MimbAgentFault e) {
			throw new MimbException(e);
		}
		catch (RemoteException e){
			throw new CommandFaultException(e);
		}
		
		// Option lists are kept only when they were pre-processed, so doneExecutingImport
		// post-processes exactly those lists. The import list is null when it was skipped.
		if (preProcess) {
			session.setImportBridgeOptions(!skipImportOptions ? bftype : null);
			session.setExportXmiOptions(exportBridgeOptions);
		}
		else {
			session.setImportBridgeOptions(null);
			session.setExportXmiOptions(null);
		}
		session.setTmpXmiFile(xmiFile);
		// Clearing the subset file means a subset from an earlier import cannot be taken for one
		// of this import.
		session.setSubsetXmiFile(null);
		
		/* Keep the process id given by MIMB for later runs on this server */
		if(session.getProcessId(mimbDriver.getMimbUrl()) == null) {
			session.setProcessId(mimbDriver.getMimbUrl(), startMiResponse.getMimbProcessId());
		}
	}

	@Override
	protected void cacheBridgeParameters(MIMBSession session, GetBridgeInformationResponseBridgeParameter[] pm) {
		// Fills the import slot of the cache that executeImportOperation reads its parameter
		// definitions from.
		session.getMimbCache().storeImportBridgeParameters(pm);
	}
	
	/**
	 * Post-process temporary files
	 */
	public void doneExecutingImport(MIMBSession session) throws CommandFaultException, PostProcessFaultException {
		// Each list is post-processed and then cleared in finally, even on failure, so a second
		// call does not repeat the work. An import failure throws before the export list and
		// uploaded files are handled.
		if (session.getImportBridgeOptions() != null) {
			try {
				RemoteMIMBHelper.postProcessFileOptions(mimbDriver, session.getImportBridgeOptions(), null, false);
			}
			catch (MimbErrorResponse e) {
				ServerLogUtil.logCriticalError(e);
				throw new PostProcessFaultException(e);
			}
			catch (MimbAgentFault e) {
				ServerLogUtil.logCriticalError(e);
				throw new PostProcessFaultException(e);
			}
			catch (IOException e) {
				ServerLogUtil.logCriticalError(e);
				throw new PostProcessFaultException(e);
			}
			finally {
				session.setImportBridgeOptions(null);
			}
		}
		
		if (session.getExportXmiOptions() != null) {
			try {
				// Same call as for the import options except that the last flag is true.
				RemoteMIMBHelper.postProcessFileOptions(mimbDriver, session.getExportXmiOptions(), null, true);
			}
			catch (MimbErrorResponse e) {
				ServerLogUtil.logCriticalError(e);
				throw new PostProcessFaultException(e);
			}
			catch (MimbAgentFault e) {
				ServerLogUtil.logCriticalError(e);
				throw new PostProcessFaultException(e);
			}
			catch (IOException e) {
				ServerLogUtil.logCriticalError(e);
				throw new PostProcessFaultException(e);
			}
			finally {
				session.setExportXmiOptions(null);
			}
		}


		if (session.getUploadedFilesDir() != null) {
			try {
				// Runs whenever an upload directory is set, whether or not either option list was
				// present.
				session.delFile(session.getUploadedFilesDir());
			}
			catch (IOException e) {
				ServerLogUtil.logCriticalError(e);
				throw new PostProcessFaultException(e);
			}
		}
	}
	
	/**
	 * Exports the selected objects of the imported XML file into a new
	 * temporary XML file.
	 */
	public void executeSubset(String [] objectIds, boolean preProcess, boolean disregardOptions, MIMBSession session) throws CommandFaultException, PreProcessFaultException, MimbException {
				
		// Reads the file stored by executeImportOperation. The subset is always taken from the
		// full import and never from an earlier subset.
		String currentXmiFilePath = session.getTmpXmiFile().getAbsolutePath();
		if (currentXmiFilePath == null) {
			throw new CommandFaultException("Cannot find the imported XML file."); 
		}
		
		/* Export into new buffer */
		File subsetBuffer = null;
		try {
			// Unlike the import output, the subset buffer is created in the JVM's default temp
			// directory.
			subsetBuffer = File.createTempFile("mimb", ".xml");
		}
		catch (IOException e2) {
			throw new CommandFaultException("Unable to create the temporary XML file to import to");
		}
		
		ArrayList<BridgeParameterInfo> xmiImportOptions = new ArrayList<>();
		// The import side reads the imported XML and the export side writes the subset buffer; the
		// two use opposite flag pairs.
		xmiImportOptions.add(new BridgeFileParameterInfo("File", "File", currentXmiFilePath, false, true));
		ArrayList<BridgeParameterInfo> xmiExportOptions = new ArrayList<>();
		xmiExportOptions.add(new BridgeFileParameterInfo("File", "File", subsetBuffer.getAbsolutePath(), true, false));
				
		if (preProcess) {
			try {
				
				// disregardOptions skips pre-processing of only the import-side option, as
				// skipImportOptions does in executeImportOperation.
				if (!disregardOptions) {
					RemoteMIMBHelper.preProcessFileOptions(mimbDriver, xmiImportOptions);
				}

				RemoteMIMBHelper.preProcessFileOptions(mimbDriver, xmiExportOptions);
			}
			catch (MimbErrorResponse e) {
				ServerLogUtil.logCriticalError(e);
				throw new PreProcessFaultException(e);
			}
			catch (MimbAgentFault e) {
				ServerLogUtil.logCriticalError(e);
				throw new PreProcessFaultException(e);
			}
			catch (IOException e) {
				ServerLogUtil.logCriticalError(e);
				throw new PreProcessFaultException(e);
			}
		}
				
		RunMimbExtendedRequest parameter = new RunMimbExtendedRequest();
		parameter.setUserIdentity(session.getUserIdentity());
		
		BridgeRunConfigurationType bfimport = new BridgeRunConfigurationType();
		BridgeRunConfigurationType bfexport = new BridgeRunConfigurationType();
		
		// Both ends use the same XML bridge, so the run only filters objects and does not convert
		// formats.
		initBridgeConfig(bfimport, "MetaIntegrationXml", "MIMB Intermediate Step", true, xmiImportOptions);
		parameter.set_import(bfimport);

		initBridgeConfig(bfexport, "MetaIntegrationXml", "MIMB Intermediate Step", true, xmiExportOptions);
		parameter.setExport(bfexport);
		
		/* Set the validation level */
		parameter.setValidationLevel(ValidationLevelType.ADVANCED);
					
		parameter.setSubset(getSubsetRequest(objectIds, session));
		
		/* Start the subset job in MIMB */
		StartMimbResponse startMiResponse = null;
		try {
			final StartMimbExtendedRequest request = new StartMimbExtendedRequest(parameter, session.getProcessId(mimbDriver.getMimbUrl()));
			startMiResponse = mimbDriver.getMimb().startMimbExtended(request, getMimbToken());
		}
		catch (UnknownHostException e) {
			throw new CommandFaultException(MIMBWEB.ERR_UNKNOW_HOST.getMessage(mimbDriver.getMimbUrl()));
		}
		catch (ConnectException e) {
			throw new CommandFaultException(MIMBWEB.ERR_CONNECTION_FAILURE.getMessage(mimbDriver.getMimbUrl()));
		}
		catch (java.rmi.AccessException e) {
			throw new CommandFaultException(MIMBWEB.ERR_ACCESS_FAILURE.getMessage(mimbDriver.getMimbUrl()));		
		}
		catch (MimbErrorResponse e) {
			throw new MimbException(e);
		}
		catch (MimbAgentFault e) {
			throw new MimbException(e);
		}
		catch (RemoteException e){
			throw new CommandFaultException(e);
		}
		
		// These calls replace whatever option lists the import run left in the session. Once
		// replaced, doneExecutingImport no longer sees the import run's lists.
		if (preProcess) {
			session.setImportBridgeOptions(disregardOptions ? null : xmiImportOptions);
			session.setExportXmiOptions(xmiExportOptions);
		}
		else {
			session.setImportBridgeOptions(null);
			session.setExportXmiOptions(null);
		}
		// Only the subset file changes; the temporary import file is left in place for later
		// subsets.
		session.setSubsetXmiFile(subsetBuffer);
		
		/* Keep the process id given by MIMB for later runs on this server */
		if(session.getProcessId(mimbDriver.getMimbUrl()) == null) {
			session.setProcessId(mimbDriver.getMimbUrl(), startMiResponse.getMimbProcessId());
		}
	}

	/**
	 * One tmp map is shared by every id, so a parent reached from several selected objects is
	 * built once and collects all of them. For example, two classes in one package give one
	 * package entry whose MIRClass array has length 2.
	 */
	private RunMimbExtendedRequestSubset getSubsetRequest(String [] objectIds, MIMBSession session) throws CommandFaultException {
		RunMimbExtendedRequestSubset subsetRequest = new RunMimbExtendedRequestSubset();
		
		/* subsetRequestInformation collects the top-level design packages,
		tmp maps each MIRObject already handled to the structure built for it */
		ArrayList<RunMimbExtendedRequestSubsetMIRDesignPackage> subsetRequestInformation = new ArrayList<>(1);
		HashMap<MIRObject, MIRObjectType> tmp = new HashMap<>();
		for (String objectId : objectIds) {
			MIRObject curObject = session.getObjectById(objectId);
			buildObjectTree(curObject, tmp, subsetRequestInformation);
		}
		subsetRequest.setMIRDesignPackage(subsetRequestInformation.toArray(new RunMimbExtendedRequestSubsetMIRDesignPackage[subsetRequestInformation.size()]));
		
		return subsetRequest;
	}
	
	/**
	 * Maps an element type to an empty generated structure carrying only the object's name. Type 9
	 * gets a design package with six empty child arrays, ready for buildNewArray to append to. Any
	 * type not listed returns null.
	 */
	private MIRObjectType buildObject(MIRObject obj) {
		MIRObjectType retVal = null;
		switch (obj.getElementType()) {
			/* Design package: starts with empty lists of children */
			case 9:
				retVal = new RunMimbExtendedRequestSubsetMIRDesignPackage(
						new MIRDesignPackageType[] {},
						new MIRClass[] {},
						new MIRSQLViewEntityType[] {},
						new MIRDimensionType[] {},
						new MIRCubeType[] {},
						new MIRDiagramType[] {}
					);
				break;
			case 11:
				retVal = new MIRDiagramType();
				break;
			case 85:
				retVal = new MIRCubeType();
				break;
			case 13:
				retVal = new MIRClass();
				break;
			case 25:
				retVal = new MIRSQLViewEntityType();
				break;
			case 87:
				retVal = new MIRDimensionType();
				break;
		}
		if (retVal != null) retVal.setName(obj.getName());
		return retVal;
	}
	
	/**
	 * Appends by copying into a new array one slot longer. For an old length of 2, the new length
	 * is 3 and elem is placed at index 2. The new array is built with elType so that the caller's
	 * cast, for example to MIRClass[], succeeds; an Object[] would fail that cast.
	 */
	private Object buildNewArray(final Class elType, Object oldArray, MIRObjectType elem) {
		final int oldSize = Array.getLength(oldArray);
		Object newArray = Array.newInstance(elType, oldSize+1);
		for (int i=0; i<oldSize; i++)
			Array.set(newArray, i, Array.get(oldArray, i));
		Array.set(newArray, oldSize, elem);
		return newArray;
	}
	
	/**
	 * Memoized on tmp: an object met again returns its existing structure and is not attached a
	 * second time, so duplicate ids add nothing. The object is cached before its parent is
	 * visited.
	 */
	private MIRObjectType buildObjectTree(MIRObject obj, HashMap<MIRObject, MIRObjectType> tmp, ArrayList<RunMimbExtendedRequestSubsetMIRDesignPackage> subsetRequestInformation) {
		MIRObjectType curMimbObject = tmp.get(obj);
		if (curMimbObject != null) return curMimbObject;
		curMimbObject = buildObject(obj);
		tmp.put(obj, curMimbObject);
		MIRObject parent = obj.getParent();
		// An object with no parent is cached but returns null and is not placed in the subset.
		if (parent == null) return null;
		// A parent of a type that is an instance of 218 makes this object a top-level entry. The
		// cast assumes the object is type 9, the only type buildObject turns into a design
		// package.
		if (MIR_Object.isInstanceOf(parent.getElementType(), (short) 218)) {
			subsetRequestInformation.add((RunMimbExtendedRequestSubsetMIRDesignPackage)curMimbObject);
			return curMimbObject;
		}
		
		// Objects under any parent other than type 9 stay cached but are not attached anywhere.
		if (parent.getElementType() != 9) {
			/* Only objects inside a design package can be added to the subset */
			return null;
		}
		// The parent's package structure is built or fetched first, recursing upward until a
		// top-level package is reached. For a class C in package P whose parent is type 218, P is
		// added to the list and C is appended to P's class array.
		RunMimbExtendedRequestSubsetMIRDesignPackage newMimbParent = (RunMimbExtendedRequestSubsetMIRDesignPackage)buildObjectTree(parent, tmp, subsetRequestInformation);
		
		// The object is appended to the child array that matches its own type. Types not listed
		// here are left out of the subset even though they are cached.
		switch (obj.getElementType()) {
		 	case 13:
		 		newMimbParent.setMIRClass((MIRClass[])buildNewArray(MIRClass.class, newMimbParent.getMIRClass(), curMimbObject));
		 		break;
		 	case 85:
		 		newMimbParent.setMIRCube((MIRCubeType[])buildNewArray(MIRCubeType.class, newMimbParent.getMIRCube(), curMimbObject));
		 		break;
		 	case 87:
		 		newMimbParent.setMIRDimension((MIRDimensionType[])buildNewArray(MIRDimensionType.class, newMimbParent.getMIRDimension(), curMimbObject));
		 		break;
		 	case 25:
		 		newMimbParent.setMIRSQLViewEntity((MIRSQLViewEntityType[])buildNewArray(MIRSQLViewEntityType.class, newMimbParent.getMIRSQLViewEntity(), curMimbObject));
		 		break;
		 	case 11:
				newMimbParent.setMIRDiagram((MIRDiagramType[])buildNewArray(MIRDiagramType.class, newMimbParent.getMIRDiagram(), curMimbObject));
		 		break;
		 	case 9:
		 		newMimbParent.setMIRDesignPackage((MIRDesignPackageType[])buildNewArray(MIRDesignPackageType.class, newMimbParent.getMIRDesignPackage(), curMimbObject));
		 		break;
		}
		
		return curMimbObject;
	}
}
