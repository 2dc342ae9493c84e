package MITI.sf.client.mimb;

import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.sf.client.axis.AbstractMimbClient;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.AppendTemporaryFileType;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.DeleteTemporaryDirectoryRequest;
import MITI.sf.client.axis.gen.DeleteTemporaryFileRequest;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.ExportSemanticTypesRequest;
import MITI.sf.client.axis.gen.ExportSemanticTypesResponse;
import MITI.sf.client.axis.gen.GenerateTemporaryDirectoryRequest;
import MITI.sf.client.axis.gen.GenerateTemporaryFileRequest;
import MITI.sf.client.axis.gen.GetBridgeInformationRequest;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.GetBridgeSpecsRequest;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponse;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusRequest;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusResponse;
import MITI.sf.client.axis.gen.ListTemporaryFilesRequest;
import MITI.sf.client.axis.gen.MessageLevelType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.MimbExecutionStatusType;
import MITI.sf.client.axis.gen.OEMLicenseToken;
import MITI.sf.client.axis.gen.OpenModeType;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.axis.gen.StartMimbRequest;
import MITI.sf.client.axis.gen.StartTestRequest;
import MITI.sf.client.axis.gen.StopMimbExecutionRequest;
import MITI.sf.client.axis.gen.TemporaryFileType;
import MITI.sf.client.axis.gen.TestType;
import MITI.sf.client.axis.gen.TypeType;
import MITI.sf.client.axis.gen.ValidationLevelType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Runs bridges on a bridge agent through its client. A run is started as a process of the agent
 * and followed until it ends, its log printed as it comes; an operation that asks to stop stops
 * it. Unless the agent is on this machine, the files of the run travel: a file a bridge reads is
 * copied to a temporary file of the agent first, and a file or directory a bridge writes is
 * written to a temporary one of the agent and copied back after the run. The calls carry the
 * OEM license token of the caller, asked of the agent when none is given.
 */
public class RemoteMimbDriver extends MimbDriver {

	/** Bytes a file travels in at a time. */
	private static final int CHUNK_SIZE = 1024 * 1024;
	/** Time between two status requests of a run that logged nothing new, in ms. */
	private static final long POLL_INTERVAL = 500;

	private final AbstractMimbClient client;
	private final boolean isLocal;
	private final boolean compress;
	private final String callerId;
	private OEMLicenseToken token;

	/**
	 * @param client The client of the agent.
	 * @param isLocal Whether the agent is on this machine (its files are this machine's).
	 * @param compress Whether file content travels compressed.
	 * @param callerId The application the OEM license token is asked for.
	 * @param token The OEM license token of the calls; null to ask the agent for it.
	 */
	public RemoteMimbDriver(AbstractMimbClient client, boolean isLocal, boolean compress, String callerId, OEMLicenseToken token) {
		this.client = client;
		this.isLocal = isLocal;
		this.compress = compress;
		this.callerId = callerId;
		this.token = token;
	}

	private OEMLicenseToken getToken() throws RemoteException {
		if (token == null)
			token = MimbUtil.getOemLicenseToken(client, callerId);
		return token;
	}

	/** The specifications of the bridges of the agent. */
	public GetBridgeSpecsResponse getBridgeSpecs() throws RemoteException {
		return client.getMimb().getBridgeSpecs(new GetBridgeSpecsRequest(), getToken());
	}

	/** The specification of the bridge of the id and direction (the response holds it alone). */
	public GetBridgeSpecsResponse getBridgeSpecs(String bridgeId, DirectionType direction) throws RemoteException {
		return client.getMimb().getBridgeSpecs(new GetBridgeSpecsRequest(bridgeId, direction), getToken());
	}

	@Override
	public GetBridgeInformationResponse getBridgeInfo(String bridgeId, DirectionType direction) throws RemoteException {
		return client.getMimb().getBridgeInformation(new GetBridgeInformationRequest(bridgeId, direction, null, "en", null), getToken());
	}

	/** The information of the export bridge of the intermediate step: the multi-model XML export to a directory. */
	public GetBridgeInformationResponse getIntermediateStepMmXmiExportBridgeInfo() throws IOException {
		return getBridgeInfo(MBLST.BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT.getBridge_Id(), DirectionType.EXPORT);
	}

	@Override
	public boolean test(String bridgeId, DirectionType direction, GetBridgeInformationResponse bridgeInfo, Map<String, String> options, Log log)
			throws IOException {
		Transfer transfer = new Transfer();
		try {
			TestType test = new TestType();
			test.setDirection(direction);
			test.setBridgeIdentifier(bridgeId);
			test.setBridgeParameter(configure(bridgeId, direction, bridgeInfo, options, !isLocal, transfer).getBridgeParameter());
			String processId = client.getMimb().startTest(new StartTestRequest(test, null), getToken()).getMimbProcessId();
			return waitFor(processId, log);
		} catch (MimbErrorResponse e) {
			log.printMimbLog(e.getLog());
			return false;
		} finally {
			transfer.clean();
		}
	}

	@Override
	public boolean executeImportExport(String importBridgeId, GetBridgeInformationResponse importBridgeInfo, Map<String, String> importOptions,
			String exportBridgeId, GetBridgeInformationResponse exportBridgeInfo, Map<String, String> exportOptions, ValidationLevelType validationLevel,
			Log log, int logLevel) throws IOException {
		return run(importBridgeId, importBridgeInfo, importOptions, true, exportBridgeId, exportBridgeInfo, exportOptions, true, validationLevel, log,
				logLevel);
	}

	/**
	 * The run of executeImportExport; the files of the import bridge travel only when
	 * transferImport is set, those of the export bridge only when transferExport is set (a file
	 * that is already on the agent's machine stays as it is).
	 */
	public boolean executeImportExport(String importBridgeId, GetBridgeInformationResponse importBridgeInfo, Map<String, String> importOptions,
			boolean transferImport, String exportBridgeId, GetBridgeInformationResponse exportBridgeInfo, Map<String, String> exportOptions,
			boolean transferExport, ValidationLevelType validationLevel, Log log) throws IOException {
		return run(importBridgeId, importBridgeInfo, importOptions, transferImport, exportBridgeId, exportBridgeInfo, exportOptions, transferExport,
				validationLevel, log, null);
	}

	private boolean run(String importBridgeId, GetBridgeInformationResponse importBridgeInfo, Map<String, String> importOptions, boolean transferImport,
			String exportBridgeId, GetBridgeInformationResponse exportBridgeInfo, Map<String, String> exportOptions, boolean transferExport,
			ValidationLevelType validationLevel, Log log, Integer logLevel) throws IOException {
		Transfer transfer = new Transfer();
		try {
			RunMimbType run = new RunMimbType();
			run.set_import(configure(importBridgeId, DirectionType.IMPORT, importBridgeInfo, importOptions, !isLocal && transferImport, transfer));
			if (exportBridgeId != null)
				run.setExport(configure(exportBridgeId, DirectionType.EXPORT, exportBridgeInfo, exportOptions, !isLocal && transferExport, transfer));
			run.setValidationLevel(validationLevel);
			run.setLogLevel(logLevel);
			String processId = client.getMimb().startMimb(new StartMimbRequest(run, null), getToken()).getMimbProcessId();
			if (!waitFor(processId, log))
				return false;
			transfer.download();
			return true;
		} catch (MimbErrorResponse e) {
			log.printMimbLog(e.getLog());
			return false;
		} finally {
			transfer.clean();
		}
	}

	/**
	 * Exports the semantic types of the file through the agent; true when the export logged no
	 * error.
	 */
	public boolean updateSemanticTypes(Log log, String file) throws IOException {
		ExportSemanticTypesResponse response = client.getMimb().exportSemanticTypes(new ExportSemanticTypesRequest(new File(file)));
		log.printMimbLog(response.getLog());
		for (MessageType m : response.getLog().getMessage()) {
			if (m.getType() == MessageLevelType.ERROR || m.getType() == MessageLevelType.FATAL)
				return false;
		}
		return true;
	}

	/*
	 * Follows the process until it ends, printing its log; stops it when the environment asks
	 * so. True when it succeeded.
	 */
	private boolean waitFor(String processId, Log log) throws RemoteException {
		boolean stopped = false;
		while (true) {
			if (!stopped && isAbortRequested()) {
				client.getMimb().stopMimbExecution(new StopMimbExecutionRequest(processId));
				stopped = true;
			}
			GetMimbExecutionStatusResponse status = client.getMimb().getMimbExecutionStatus(new GetMimbExecutionStatusRequest(processId), getToken());
			log.printMimbLog(status.getLog());
			if (status.getStatus() != MimbExecutionStatusType.RUNNING && !status.getLog().isHasMore())
				return status.getStatus() == MimbExecutionStatusType.SUCCESSFUL && !stopped;
			if (status.getLog().getMessage().length == 0) {
				try {
					Thread.sleep(POLL_INTERVAL);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					throw new RemoteException(e.getMessage(), e);
				}
			}
		}
	}

	/*
	 * The bridge of a run with its options; the files of its parameters travel when asked.
	 */
	private BridgeRunConfigurationType configure(String bridgeId, DirectionType direction, GetBridgeInformationResponse info, Map<String, String> options,
			boolean travel, Transfer transfer) throws IOException {
		BridgeRunConfigurationType bridge = new BridgeRunConfigurationType();
		bridge.setBridgeIdentifier(bridgeId);
		if (travel && info == null)
			info = getBridgeInfo(bridgeId, direction);
		List<BridgeParameterType> parameters = new ArrayList<BridgeParameterType>();
		for (Map.Entry<String, String> option : options.entrySet()) {
			BridgeParameterType parameter = new BridgeParameterType();
			parameter.setBridgeParameterIdentifier(option.getKey());
			parameter.set_value(option.getValue());
			GetBridgeInformationResponseBridgeParameter p = travel ? find(info, option.getKey()) : null;
			if (p != null && option.getValue() != null && !option.getValue().isEmpty()) {
				String value = transfer.travel(new File(option.getValue()), p, direction);
				if (value != null) {
					parameter.set_value(value);
					parameter.setClientSpecifiedText(option.getValue());
				}
			}
			parameters.add(parameter);
		}
		bridge.setBridgeParameter(parameters.toArray(new BridgeParameterType[parameters.size()]));
		return bridge;
	}

	private static GetBridgeInformationResponseBridgeParameter find(GetBridgeInformationResponse info, String id) {
		for (GetBridgeInformationResponseBridgeParameter p : info.getBridgeParameter()) {
			if (p.getBridgeParameterIdentifier().equals(id))
				return p;
		}
		return null;
	}

	/*
	 * The files that travel for a run: the temporary files and directories of the agent, and what
	 * is copied back after the run.
	 */
	private class Transfer {
		private final List<String> files = new ArrayList<String>();
		private final List<String> directories = new ArrayList<String>();
		private final List<Object[]> downloads = new ArrayList<Object[]>();

		/*
		 * The agent's copy of a file or directory of a parameter; null when it does not travel.
		 */
		String travel(File local, GetBridgeInformationResponseBridgeParameter p, DirectionType direction) throws IOException {
			boolean isFile = p.getType() == TypeType.FILE;
			if (!isFile && p.getType() != TypeType.DIRECTORY || !p.isTransferable())
				return null;
			OpenModeType mode = p.getOpenMode();
			boolean read = mode == OpenModeType.READ || mode == OpenModeType.READWRITE || (mode == OpenModeType.DEFAULT && direction == DirectionType.IMPORT);
			boolean write = mode == OpenModeType.WRITE || mode == OpenModeType.READWRITE || (mode == OpenModeType.DEFAULT && direction == DirectionType.EXPORT);
			if (isFile && read && local.isFile()) {
				String handle = client.getFileaccess().generateTemporaryFile(new GenerateTemporaryFileRequest(local.getName())).getFileHandle();
				files.add(handle);
				upload(local, handle);
				if (write)
					downloads.add(new Object[] { handle, local });
				return handle;
			}
			if (isFile && write) {
				String handle = client.getFileaccess().generateTemporaryFile(new GenerateTemporaryFileRequest(local.getName())).getFileHandle();
				files.add(handle);
				downloads.add(new Object[] { handle, local });
				return handle;
			}
			if (!isFile && write) {
				String handle = client.getFileaccess().generateTemporaryDirectory(new GenerateTemporaryDirectoryRequest()).getDirectoryHandle();
				directories.add(handle);
				downloads.add(new Object[] { handle, local, Boolean.TRUE });
				return handle;
			}
			return null;
		}

		private void upload(File local, String handle) throws IOException {
			byte[] buffer = new byte[CHUNK_SIZE];
			try (InputStream in = new FileInputStream(local)) {
				int n;
				while ((n = in.readNBytes(buffer, 0, buffer.length)) > 0)
					client.getFileaccess().appendTemporaryFile(new AppendTemporaryFileType(handle, Arrays.copyOf(buffer, n), compress));
			}
		}

		/* Copies the files the run wrote back. */
		void download() throws IOException {
			for (Object[] d : downloads) {
				String handle = (String) d[0];
				File local = (File) d[1];
				if (d.length > 2) {
					local.mkdirs();
					for (TemporaryFileType f : client.getFileaccess().listTemporaryFiles(new ListTemporaryFilesRequest(handle)).getFile()) {
						File target = new File(local, f.getName());
						if (f.isIsDirectory())
							target.mkdirs();
						else
							MimbUtil.downloadFile(client, target.getPath(), f.getFileHandle(), compress);
					}
				} else {
					MimbUtil.downloadFile(client, local.getPath(), handle, compress);
				}
			}
		}

		/* Deletes the temporary files and directories of the agent. */
		void clean() {
			for (String handle : files) {
				try {
					client.getFileaccess().deleteTemporaryFile(new DeleteTemporaryFileRequest(handle));
				} catch (RemoteException e) {
					// left in the agent's temporary directory
				}
			}
			for (String handle : directories) {
				try {
					client.getFileaccess().deleteTemporaryDirectory(new DeleteTemporaryDirectoryRequest(handle));
				} catch (RemoteException e) {
					// left in the agent's temporary directory
				}
			}
		}
	}
}
