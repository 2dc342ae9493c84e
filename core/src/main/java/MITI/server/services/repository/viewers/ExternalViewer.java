package MITI.server.services.repository.viewers;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;

/**
 * A web application that shows the objects of contents imported by a given bridge: its address
 * and the bridge it serves.
 */
public class ExternalViewer {
	private String url;
	private String description;
	private String bridgeId;
	private String bridgeDisplayName;

	public ExternalViewer(String url, String description, String bridgeId, String bridgeDisplayName) {
		this.url = url;
		this.description = description;
		this.bridgeId = bridgeId;
		this.bridgeDisplayName = bridgeDisplayName;
	}

	public String getUrl() {
		return url;
	}

	public String getDescription() {
		return description;
	}

	public String getBridgeId() {
		return bridgeId;
	}

	public String getBridgeDisplayName() {
		return bridgeDisplayName;
	}

	/**
	 * The address that shows an object of the given entity type kept at the given source url:
	 * the viewer's address with the type and the encoded source url added as query parameters.
	 */
	public String getUrl(int entityType, String sourceUrl) throws URISyntaxException, UnsupportedEncodingException {
		// checks the viewer's address
		new URI(url);
		String query = "type=" + entityType + "&url=" + URLEncoder.encode(sourceUrl, "UTF-8");
		int hash = url.indexOf('#');
		String address = hash < 0 ? url : url.substring(0, hash);
		String fragment = hash < 0 ? "" : url.substring(hash);
		return address + (address.indexOf('?') < 0 ? "?" : "&") + query + fragment;
	}
}
