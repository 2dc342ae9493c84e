/*
 * Downloads one library item over HTTP. download opens a connection to the item's URL and sends
 * the session's Cookie, X-XSRF-TOKEN and Authorization values. It then writes the body into the
 * cache resource's file and marks that file written. The error message names the URL.
 */
package MITI.bridges.TibcoSpotfire.Server.Import;

import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.DownloadTask;
import MITI.messages.MIRTibcoSpotfire.MBI_TSFS;
import MITI.util.rest.RestUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a library item from the Spotfire Server into its native cache file, with the
 * session's cookies, XSRF token and authorization; the file then counts as written.
 */
class FileDownloadTask extends DownloadTask {
	private final MIMBCacheResourceFile resource;
	private final URL url;
	private final String cookies;
	private final String xsrf;
	private final String authorization;

	FileDownloadTask(MIMBCacheResourceFile resource, URL url, String cookies, String xsrf, String authorization) {
		super(null);
		this.resource = resource;
		this.url = url;
		this.cookies = cookies;
		this.xsrf = xsrf;
		this.authorization = authorization;
	}

	@Override
	public boolean download() throws Exception {
		HttpURLConnection connection = RestUtil.openConnection(url);
		try {
			connection.setRequestProperty("Cookie", cookies);
			connection.setRequestProperty("X-XSRF-TOKEN", xsrf);
			connection.setRequestProperty("Authorization", authorization);
			// Any status other than 200, other 2xx codes included, fails the task with the code
			// and message, for example "401 Unauthorized", before the file is touched.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException(connection.getResponseCode() + " " + connection.getResponseMessage());
			}
			// The cache folder may not exist yet. The file is marked written only after the whole
			// body has been saved.
			resource.getFile().getParentFile().mkdirs();
			RestUtil.downloadFile(connection.getInputStream(), resource.getFile());
			resource.setWritten();
			return true;
		} finally {
			connection.disconnect();
		}
	}

	@Override
	public void displayErrorMessage() {
		MBI_TSFS.ERR_ERROR_DOWNLOADING_FILE.log(logger, exception, url.toString());
	}
}
