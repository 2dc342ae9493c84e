/*
 * Imports a model from a repository server over its REST API, and also serves the test and browse
 * calls for it. run decodes the options into the bo_ fields and logs in for an API key. It
 * downloads the model XML of the content path into a temporary file and loads that file as the
 * returned store model. Its finally block then logs out and deletes the file.
 */
package MITI.bridges.metaintegration.mirapi;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRMetaIntegrationRepository.MBC_MIRAPI;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.util.rest.RestUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;

/**
 * The import from a repository server: logs in to the server's REST API and downloads the model
 * of the content (its default or latest version) or version the repository content path names;
 * browsing lists the repository's folders and contents below the root.
 */
public class MIRMetaIntegrationRepositoryImport extends JavaBridge implements ModelImport, ModelTest, Browse
{
	private String bo_url;
	private String bo_user;
	private String bo_password;
	private String bo_contentPath;

	private void decodeOptions(BridgeOptions options) throws MIRException
	{
		bo_url = options.getValue(MBC_MIRAPI.BP_MIR_URL, true);
		bo_user = options.getValue(MBC_MIRAPI.BP_MIR_USER, true);
		bo_password = options.getValue(MBC_MIRAPI.BP_MIR_PASSWORD, false);
		bo_contentPath = options.getValue(MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH, false);
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		decodeOptions(options);
		// Only the server, the user and the password are passed; the other arguments are null or
		// false.
		return new Util().executeTest(bo_url, bo_user, bo_password, null, false, null, null);
	}

	@Override
	public MIRDirectoryStructureModel browse(String node, BridgeOptions options) throws MIRException
	{
		decodeOptions(options);
		return new Util().executeBrowse(bo_url, bo_user, bo_password, node, true);
	}

	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException
	{
		decodeOptions(options);
		// Read again with true, as the export does, while test and browse use only the value read
		// with false.
		options.getValue(MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH, true);
		File modelFile = null;
		String apiKey = null;
		try
		{
			apiKey = Util.login(bo_user, bo_password, RestUtil.appendURLPath(bo_url, "rest/v1/auth/loginPlainText"));
			// The content path goes to the server as the versionPath query value, URL-encoded as
			// UTF-8.
			HttpURLConnection connection = RestUtil.openConnection(new URL(RestUtil.appendURLPath(bo_url, "rest/v1/operations/repositoryImport/downloadModelXMI")
					+ "?versionPath=" + URLEncoder.encode(bo_contentPath, "UTF-8")));
			connection.setRequestProperty("api_key", URLEncoder.encode(apiKey, "UTF-8"));
			modelFile = File.createTempFile("mirapi", ".xml");
			RestUtil.downloadFile(RestUtil.callRestApi(connection, "text/plain", null), modelFile);
			// The model is loaded from the file before the finally block deletes it.
			return (MIRStoreModel) MIRMIXImport.load(modelFile);
		}
		catch (IOException | GeneralSecurityException e)
		{
			// IO and security failures are rethrown as MIRException with the same message and
			// cause.
			throw new MIRException(e.getMessage(), e);
		}
		finally
		{
			if (apiKey != null)
				Util.logout(apiKey, bo_url);
			if (modelFile != null)
				modelFile.delete();
		}
	}
}
