package MITI.server.services.businessview;

/**
 * A tab of the business area that shows a page at an address.
 */
public class CustomUrlTab {
	private String name;
	private String url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
