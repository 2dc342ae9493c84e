package MITI.server.services.businessview;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of a business area menu: its text, type, the sub category or address it opens (with the target of the address) and its child entries.
 */
public class MenuItem {
	private String text;
	private String type;
	private String subCategoryName;
	private String url;
	private String urlTarget;
	private List<MenuItem> children = new ArrayList<MenuItem>();

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSubCategoryName() {
		return subCategoryName;
	}

	public void setSubCategoryName(String subCategoryName) {
		this.subCategoryName = subCategoryName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrlTarget() {
		return urlTarget;
	}

	public void setUrlTarget(String urlTarget) {
		this.urlTarget = urlTarget;
	}

	public List<MenuItem> getChildren() {
		return children;
	}

	/** The child entries, to add to. */
	public List<MenuItem> _getChildren() {
		return children;
	}
}
