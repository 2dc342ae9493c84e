/*
 * Connects each service interface of a bridge agent to HTTP posts against one base URL. The
 * constructor checks the URL and installs six inner service objects. Each of their methods hands
 * its request and a new, empty response object to the shared call method. That method picks the
 * XML writer and reader by service name, posts to the base URL plus "/" plus that name, fills the
 * response and turns I/O failures into RemoteException forms. The base URL is read again on every
 * call, so a later setMimbUrl redirects all services without rebuilding them.
 */
package MITI.sf.client.axis;

import MITI.sf.client.axis.gen.AppendTemporaryFileResponse;
import MITI.sf.client.axis.gen.AppendTemporaryFileType;
import MITI.sf.client.axis.gen.BridgeListType;
import MITI.sf.client.axis.gen.BrowseType;
import MITI.sf.client.axis.gen.Configuration;
import MITI.sf.client.axis.gen.CreateLogFileRequest;
import MITI.sf.client.axis.gen.CreateLogFileResponse;
import MITI.sf.client.axis.gen.CreateProcessRequest;
import MITI.sf.client.axis.gen.DeleteLogFileRequest;
import MITI.sf.client.axis.gen.DeleteLogFileResponse;
import MITI.sf.client.axis.gen.DeleteTemporaryDirectoryRequest;
import MITI.sf.client.axis.gen.DeleteTemporaryDirectoryResponse;
import MITI.sf.client.axis.gen.DeleteTemporaryFileRequest;
import MITI.sf.client.axis.gen.DeleteTemporaryFileResponse;
import MITI.sf.client.axis.gen.ExportSemanticTypesRequest;
import MITI.sf.client.axis.gen.ExportSemanticTypesResponse;
import MITI.sf.client.axis.gen.FileAccess;
import MITI.sf.client.axis.gen.FileBrowse;
import MITI.sf.client.axis.gen.GenerateTemporaryDirectoryRequest;
import MITI.sf.client.axis.gen.GenerateTemporaryDirectoryResponse;
import MITI.sf.client.axis.gen.GenerateTemporaryFileRequest;
import MITI.sf.client.axis.gen.GenerateTemporaryFileResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationRequest;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeListResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsRequest;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponse;
import MITI.sf.client.axis.gen.GetConfigurationDirectoryRequest;
import MITI.sf.client.axis.gen.GetConfigurationDirectoryResponse;
import MITI.sf.client.axis.gen.GetDirectoryContentRequest;
import MITI.sf.client.axis.gen.GetDirectoryContentResponse;
import MITI.sf.client.axis.gen.GetLogLinesRequest;
import MITI.sf.client.axis.gen.GetMetamodelMappingRequest;
import MITI.sf.client.axis.gen.GetMetamodelMappingResponse;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusRequest;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusResponse;
import MITI.sf.client.axis.gen.GetOemLicenseTokenChallengeRequest;
import MITI.sf.client.axis.gen.GetOemLicenseTokenChallengeResponse;
import MITI.sf.client.axis.gen.GetOemLicenseTokenRequest;
import MITI.sf.client.axis.gen.GetOemLicenseTokenResponse;
import MITI.sf.client.axis.gen.GetTemporaryFileContentRequest;
import MITI.sf.client.axis.gen.GetTemporaryFileContentType;
import MITI.sf.client.axis.gen.GetUserPreferencesRequest;
import MITI.sf.client.axis.gen.GetVersionRequest;
import MITI.sf.client.axis.gen.GetVersionResponse;
import MITI.sf.client.axis.gen.License;
import MITI.sf.client.axis.gen.ListTemporaryFilesRequest;
import MITI.sf.client.axis.gen.ListTemporaryFilesResponse;
import MITI.sf.client.axis.gen.Log;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MIMB;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.OEMLicenseToken;
import MITI.sf.client.axis.gen.RunMimbExtendedRequest;
import MITI.sf.client.axis.gen.RunMimbResponse;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.axis.gen.SaveBridgeParametersRequestType;
import MITI.sf.client.axis.gen.SaveBridgeParametersResponse;
import MITI.sf.client.axis.gen.SaveUserPreferencesRequest;
import MITI.sf.client.axis.gen.SaveUserPreferencesResponse;
import MITI.sf.client.axis.gen.StartBrowseRequest;
import MITI.sf.client.axis.gen.StartMimbExtendedRequest;
import MITI.sf.client.axis.gen.StartMimbRequest;
import MITI.sf.client.axis.gen.StartMimbResponse;
import MITI.sf.client.axis.gen.StartTestRequest;
import MITI.sf.client.axis.gen.StopMimbExecutionRequest;
import MITI.sf.client.axis.gen.StopMimbExecutionResponse;
import MITI.sf.client.axis.gen.TestType;
import MITI.sf.client.axis.gen.UserPreferencesType;
import MITI.sf.client.axis.gen.VerifyOemLicenseTokenRequest;
import MITI.sf.client.axis.gen.VerifyOemLicenseTokenResponse;
import MITI.sf.client.rest.ConfigurationRest;
import MITI.sf.client.rest.FileAccessRest;
import MITI.sf.client.rest.FileBrowseRest;
import MITI.sf.client.rest.LicenseRest;
import MITI.sf.client.rest.LogRest;
import MITI.sf.client.rest.MimbRest;
import MITI.sf.client.rest.MimbRestUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import org.w3c.dom.Element;

/**
 * The client of a bridge agent reached over HTTP at its URL (such as
 * http://host:19980/MIMBWebServices): each service is at the URL followed by its name (/mimb,
 * /log, /license, /configuration, /fileaccess, /filebrowse), and each call posts its request as
 * the XmlRequest part of a multipart request, with the OEM license token given.
 */
public class MimbClient extends AbstractMimbClient {

	/**
	 * The URL built here is thrown away; its purpose is to raise MalformedURLException for a
	 * string with no known protocol before any field is set, so a bad address fails at
	 * construction rather than at the first call.
	 */
	public MimbClient(String url) throws MalformedURLException {
		new URL(url);
		// Stored in the base class, where call reads it through getMimbUrl at each request rather
		// than keeping its own copy.
		setMimbUrl(url);
		// The services are inner classes, not static ones, so each reaches call and the URL of
		// this client; they hold no state of their own.
		setMimb(new MimbService());
		setLog(new LogService());
		setLicense(new LicenseService());
		setConfiguration(new ConfigurationService());
		setFileAccess(new FileAccessService());
		setFileBrowse(new FileBrowseService());
	}

	/**
	 * Posts the request to the service and reads the answer into the response. A connection
	 * failure is thrown in its java.rmi form, a fault as MimbAgentFault and a failed bridge run as
	 * MimbErrorResponse.
	 */
	private <R> R call(String service, Object request, R response, OEMLicenseToken token) throws RemoteException {
		// One try covers writing the request, posting it and reading the answer, so a failure at
		// any of these steps goes through the same conversion below.
		try {
			String xml;
			// The service name chooses both the writer here and the reader below, and also forms
			// the URL path. Any name other than the first five falls through to the filebrowse
			// writer, so a misspelt name is not rejected and would be written as a file browse
			// request.
			if ("mimb".equals(service))
				xml = MimbRest.createXmlRequest(request);
			else if ("log".equals(service))
				xml = LogRest.createXmlRequest(request);
			else if ("license".equals(service))
				xml = LicenseRest.createXmlRequest(request);
			else if ("configuration".equals(service))
				xml = ConfigurationRest.createXmlRequest(request);
			else if ("fileaccess".equals(service))
				xml = FileAccessRest.createXmlRequest(request);
			else
				xml = FileBrowseRest.createXmlRequest(request);
			// ExportSemanticTypesRequest is the one request type that carries a file for the post;
			// every other request passes null.
			File file = request instanceof ExportSemanticTypesRequest ? ((ExportSemanticTypesRequest) request).getFile() : null;
			Element answer = MimbRestUtil.postXmlRequest(new URL(getMimbUrl() + "/" + service), xml, token, file);
			// The reader fills the response object the caller created, chosen by the same name as
			// the writer, so request and answer formats always belong to the same service.
			if ("mimb".equals(service))
				MimbRest.parseXmlResponse(answer, response);
			else if ("log".equals(service))
				LogRest.parseXmlResponse(answer, response);
			else if ("license".equals(service))
				LicenseRest.parseXmlResponse(answer, response);
			else if ("configuration".equals(service))
				ConfigurationRest.parseXmlResponse(answer, response);
			else if ("fileaccess".equals(service))
				FileAccessRest.parseXmlResponse(answer, response);
			else
				FileBrowseRest.parseXmlResponse(answer, response);
			// Returns the very object passed in, which keeps the caller's response type R without
			// a cast.
			return response;
		} catch (RemoteException e) {
			// A RemoteException raised inside passes through unchanged, whatever its subclass.
			// RemoteException extends IOException, so this clause must stay ahead of the last one
			// or it would be wrapped a second time.
			throw e;
		} catch (java.net.UnknownHostException e) {
			// UnknownHostException and ConnectException from java.net are IOExceptions too. They
			// are turned into their java.rmi forms, the same forms processRemoteException in the
			// base class produces, so callers see one set of types.
			throw new java.rmi.UnknownHostException(e.getMessage(), e);
		} catch (java.net.ConnectException e) {
			throw new java.rmi.ConnectException(e.getMessage(), e);
		} catch (IOException e) {
			// Any other I/O failure becomes a plain RemoteException with the original kept as its
			// cause.
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** The mimb service of the agent. */
	private class MimbService implements MIMB {
		/**
		 * Every method of this service posts to "mimb". Most forward the caller's token, and each
		 * supplies the empty response type its answer is read into.
		 */
		public GetBridgeListResponse getBridgeList(BridgeListType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new GetBridgeListResponse(), customHeader);
		}

		public GetBridgeSpecsResponse getBridgeSpecs(GetBridgeSpecsRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new GetBridgeSpecsResponse(), customHeader);
		}

		public GetBridgeInformationResponse getBridgeInformation(GetBridgeInformationRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new GetBridgeInformationResponse(), customHeader);
		}

		public GetMetamodelMappingResponse getMetamodelMapping(GetMetamodelMappingRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new GetMetamodelMappingResponse(), customHeader);
		}

		public SaveBridgeParametersResponse saveBridgeParameters(SaveBridgeParametersRequestType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new SaveBridgeParametersResponse(), customHeader);
		}

		/**
		 * browse and test read into RunMimbResponse, the same response type as runMimb and
		 * runMimbExtended.
		 */
		public RunMimbResponse browse(BrowseType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new RunMimbResponse(), customHeader);
		}

		public RunMimbResponse test(TestType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new RunMimbResponse(), customHeader);
		}

		public RunMimbResponse runMimb(RunMimbType arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new RunMimbResponse(), customHeader);
		}

		public RunMimbResponse runMimbExtended(RunMimbExtendedRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new RunMimbResponse(), customHeader);
		}

		/**
		 * createProcess answers with StartMimbResponse like the start methods, but declares no
		 * MimbErrorResponse.
		 */
		public StartMimbResponse createProcess(CreateProcessRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault {
			return call("mimb", arg, new StartMimbResponse(), customHeader);
		}

		public StartMimbResponse startTest(StartTestRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new StartMimbResponse(), customHeader);
		}

		public StartMimbResponse startBrowse(StartBrowseRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new StartMimbResponse(), customHeader);
		}

		public StartMimbResponse startMimb(StartMimbRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new StartMimbResponse(), customHeader);
		}

		public StartMimbResponse startMimbExtended(StartMimbExtendedRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault, MimbErrorResponse {
			return call("mimb", arg, new StartMimbResponse(), customHeader);
		}

		public GetMimbExecutionStatusResponse getMimbExecutionStatus(GetMimbExecutionStatusRequest arg, OEMLicenseToken customHeader) throws RemoteException, MimbAgentFault {
			return call("mimb", arg, new GetMimbExecutionStatusResponse(), customHeader);
		}

		/**
		 * This method takes no token parameter, so the post carries a null token.
		 */
		public StopMimbExecutionResponse stopMimbExecution(StopMimbExecutionRequest arg) throws RemoteException, MimbAgentFault {
			return call("mimb", arg, new StopMimbExecutionResponse(), null);
		}

		/**
		 * call recognises this request type and sends its file along with the XML.
		 */
		public ExportSemanticTypesResponse exportSemanticTypes(ExportSemanticTypesRequest arg) throws RemoteException, MimbAgentFault {
			return call("mimb", arg, new ExportSemanticTypesResponse(), null);
		}
	}

	/** The log service of the agent. */
	private class LogService implements Log {
		/**
		 * Log here is the generated service interface imported from gen; that import shadows the
		 * Log class of this package, which is a different type.
		 */
		public CreateLogFileResponse createLogFile(CreateLogFileRequest arg) throws RemoteException, MimbAgentFault {
			return call("log", arg, new CreateLogFileResponse(), null);
		}

		public DeleteLogFileResponse deleteLogFile(DeleteLogFileRequest arg) throws RemoteException, MimbAgentFault {
			return call("log", arg, new DeleteLogFileResponse(), null);
		}

		/**
		 * The answer is read straight into a LogType, the form that printMimbLog of the package's
		 * own Log subclasses prints.
		 */
		public LogType getLogLines(GetLogLinesRequest arg) throws RemoteException, MimbAgentFault {
			return call("log", arg, new LogType(), null);
		}
	}

	/** The license service of the agent. */
	private class LicenseService implements License {
		/**
		 * No license service method has a token parameter, so all of them post with a null token.
		 */
		public GetVersionResponse getVersion(GetVersionRequest arg) throws RemoteException, MimbAgentFault {
			return call("license", arg, new GetVersionResponse(), null);
		}

		public GetOemLicenseTokenChallengeResponse getOemLicenseTokenChallenge(GetOemLicenseTokenChallengeRequest arg) throws RemoteException, MimbAgentFault {
			return call("license", arg, new GetOemLicenseTokenChallengeResponse(), null);
		}

		public GetOemLicenseTokenResponse getOemLicenseToken(GetOemLicenseTokenRequest arg) throws RemoteException, MimbAgentFault {
			return call("license", arg, new GetOemLicenseTokenResponse(), null);
		}

		public VerifyOemLicenseTokenResponse verifyOemLicenseToken(VerifyOemLicenseTokenRequest arg) throws RemoteException, MimbAgentFault {
			return call("license", arg, new VerifyOemLicenseTokenResponse(), null);
		}
	}

	/** The configuration service of the agent. */
	private class ConfigurationService implements Configuration {
		public GetConfigurationDirectoryResponse getConfigurationDirectory(GetConfigurationDirectoryRequest params) throws RemoteException, MimbAgentFault {
			return call("configuration", params, new GetConfigurationDirectoryResponse(), null);
		}

		/**
		 * The answer is read directly into UserPreferencesType rather than a response wrapper.
		 */
		public UserPreferencesType getUserPreferences(GetUserPreferencesRequest getUserPreferencesType) throws RemoteException, MimbAgentFault {
			return call("configuration", getUserPreferencesType, new UserPreferencesType(), null);
		}

		public SaveUserPreferencesResponse saveUserPreferences(SaveUserPreferencesRequest saveUserPreferencesType) throws RemoteException, MimbAgentFault {
			return call("configuration", saveUserPreferencesType, new SaveUserPreferencesResponse(), null);
		}
	}

	/** The fileaccess service of the agent. */
	private class FileAccessService implements FileAccess {
		public GenerateTemporaryFileResponse generateTemporaryFile(GenerateTemporaryFileRequest params) throws RemoteException, MimbAgentFault {
			return call("fileaccess", params, new GenerateTemporaryFileResponse(), null);
		}

		public GenerateTemporaryDirectoryResponse generateTemporaryDirectory(GenerateTemporaryDirectoryRequest params) throws RemoteException, MimbAgentFault {
			return call("fileaccess", params, new GenerateTemporaryDirectoryResponse(), null);
		}

		public DeleteTemporaryFileResponse deleteTemporaryFile(DeleteTemporaryFileRequest params) throws RemoteException, MimbAgentFault {
			return call("fileaccess", params, new DeleteTemporaryFileResponse(), null);
		}

		public DeleteTemporaryDirectoryResponse deleteTemporaryDirectory(DeleteTemporaryDirectoryRequest params) throws RemoteException, MimbAgentFault {
			return call("fileaccess", params, new DeleteTemporaryDirectoryResponse(), null);
		}

		/**
		 * The request type is AppendTemporaryFileType, not a Request class, but it goes through
		 * the same fileaccess writer.
		 */
		public AppendTemporaryFileResponse appendTemporaryFile(AppendTemporaryFileType params) throws RemoteException, MimbAgentFault {
			return call("fileaccess", params, new AppendTemporaryFileResponse(), null);
		}

		public GetTemporaryFileContentType getTemporaryFileContent(GetTemporaryFileContentRequest params) throws RemoteException, MimbAgentFault {
			return call("fileaccess", params, new GetTemporaryFileContentType(), null);
		}

		public ListTemporaryFilesResponse listTemporaryFiles(ListTemporaryFilesRequest params) throws RemoteException, MimbAgentFault {
			return call("fileaccess", params, new ListTemporaryFilesResponse(), null);
		}
	}

	/** The filebrowse service of the agent. */
	private class FileBrowseService implements FileBrowse {
		/**
		 * "filebrowse" is also the name call falls back to for any unknown service, so this
		 * service works whether or not it is matched by name.
		 */
		public GetDirectoryContentResponse getDirectoryContent(GetDirectoryContentRequest arg) throws RemoteException, MimbAgentFault {
			return call("filebrowse", arg, new GetDirectoryContentResponse(), null);
		}
	}
}
