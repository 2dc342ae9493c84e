/*
 * Exports a model to a repository server over its REST API, and also serves the test and browse
 * calls for it. Every entry point first runs decodeOptions, because the bo_ fields it fills are
 * what run, connect and post read. run logs in for an API key and writes the model to a temporary
 * XML file. It posts that file, then each attachment, to one new version path, and publishes the
 * version to a configuration when asked. Its finally block then logs out and deletes the file,
 * whatever happened before.
 */
package MITI.bridges.metaintegration.mirapi;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRMetaIntegrationRepository.MBC_MIRAPI;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.rest.RestUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The export to a repository server: logs in to the server's REST API and loads the model as a
 * new version (named after the time of the export) of the content the repository content path
 * names, attaches the attachment file (each file of a directory) to it, and publishes it to the
 * configuration when asked. Browsing lists the repository's folders and contents, or its
 * configurations, below the root.
 */
public class MIRMetaIntegrationRepositoryExport extends JavaBridge implements ModelExport, ModelTest, Browse
{
	private String bo_url;
	private String bo_user;
	private String bo_password;
	private String bo_contentPath;
	private String bo_configurationPath;
	private boolean bo_addToConfiguration;
	private String bo_originalFile;

	private void decodeOptions(BridgeOptions options) throws MIRException
	{
		bo_url = options.getValue(MBC_MIRAPI.BP_MIR_URL, true);
		bo_user = options.getValue(MBC_MIRAPI.BP_MIR_USER, true);
		bo_password = options.getValue(MBC_MIRAPI.BP_MIR_PASSWORD, false);
		// The content path is read with false here, so test and browse go ahead without it; run
		// reads it once more with true.
		bo_contentPath = options.getValue(MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH, false);
		bo_configurationPath = options.getValue(MBC_MIRAPI.BP_REPOSITORY_CONFIGURATION_PATH, false);
		bo_addToConfiguration = options.getBooleanValue(MBC_MIRAPI.BP_ADD_TO_CONFIGURATION);
		bo_originalFile = options.getValue(MBC_MIRAPI.BP_ORIGINAL_FILE, false);
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		decodeOptions(options);
		return new Util().executeTest(bo_url, bo_user, bo_password, null, bo_addToConfiguration, bo_configurationPath, bo_originalFile);
	}

	@Override
	public MIRDirectoryStructureModel browse(String node, BridgeOptions options) throws MIRException
	{
		decodeOptions(options);
		return new Util().executeBrowse(bo_url, bo_user, bo_password, node, false);
	}

	@Override
	public void run(MIRStoreModel model, BridgeOptions options, MIRMixManager mixManager) throws MIRException
	{
		decodeOptions(options);
		// The result is discarded because the value already sits in bo_contentPath; the call is
		// repeated with true only for what getValue does with that flag.
		options.getValue(MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH, true);
		List<File> attachments = new ArrayList<File>();
		// A directory contributes only its plain files, without walking its subdirectories. A path
		// that does not exist stops the run before any call to the server.
		if (!bo_originalFile.isEmpty())
		{
			File original = new File(bo_originalFile);
			if (!original.exists())
				throw new MIRException(MBC_MIRAPI.ERR_CANT_FIND_ATTACHMENT_FILE.getMessage(original.getAbsolutePath()));
			File[] files = original.isDirectory() ? original.listFiles(File::isFile) : new File[] { original };
			for (File file : files)
				attachments.add(file);
		}

		// The version path is the content path plus one segment of local time in the form
		// yyyy-MM-dd HH.mm.ss, with dots in the time, so exports made in different seconds get
		// different versions.
		String versionPath = RestUtil.appendURLPath(bo_contentPath, new SimpleDateFormat("yyyy-MM-dd HH.mm.ss").format(new Date()));
		// Both stay null until their step succeeds, and the finally block acts on each only when
		// it is set, so a failed login is not followed by a logout.
		String apiKey = null;
		File modelFile = null;
		try
		{
			apiKey = Util.login(bo_user, bo_password, RestUtil.appendURLPath(bo_url, "rest/v1/auth/loginPlainText"));
			modelFile = File.createTempFile("mirapi", ".xml");
			new MIRMIXExport().run(modelFile, model);
			// The model goes first under the name file, which post takes as no attachment name;
			// the attachments follow, each under its own file name.
			post(apiKey, "rest/v1/operations/repositoryExport/loadModel", versionPath, "file", modelFile);
			for (File attachment : attachments)
				post(apiKey, "rest/v1/operations/repositoryExport/attachFile", versionPath, attachment.getName(), attachment);
			if (bo_addToConfiguration)
			{
				// Both query values are URL-encoded as UTF-8, since the version path holds the
				// space of its timestamp. The response is never read; its stream is only closed.
				HttpURLConnection connection = connect(apiKey, "rest/v1/operations/repositoryExport/publishToConfiguration?modelVersionPath="
						+ URLEncoder.encode(versionPath, "UTF-8") + "&configurationContentPath=" + URLEncoder.encode(bo_configurationPath, "UTF-8"));
				try (InputStream in = RestUtil.callRestApi(connection, "text/plain", null))
				{
				}
			}
		}
		catch (IOException | GeneralSecurityException e)
		{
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

	private HttpURLConnection connect(String apiKey, String path) throws IOException, GeneralSecurityException
	{
		HttpURLConnection connection = RestUtil.openConnection(new URL(RestUtil.appendURLPath(bo_url, path)));
		// Every request carries the API key in the api_key header, URL-encoded as UTF-8.
		connection.setRequestProperty("api_key", URLEncoder.encode(apiKey, "UTF-8"));
		return connection;
	}

	/** Posts the file to the version as a multipart form, with the attachment name when it is not the model file. */
	private void post(String apiKey, String path, String versionPath, String attachmentName, File file) throws IOException, GeneralSecurityException
	{
		List<RestUtil.Parameter> parameters = new ArrayList<RestUtil.Parameter>();
		parameters.add(new RestUtil.Parameter("versionPath", versionPath));
		if (!"file".equals(attachmentName))
			parameters.add(new RestUtil.Parameter("attachmentName", attachmentName));
		parameters.add(new RestUtil.FileParameter("file", file, "UTF-8", null));
		try (InputStream in = RestUtil.callRestApi(connect(apiKey, path), RestUtil.MULTIPART_FORM_DATA, parameters))
		{
		}
	}
}
