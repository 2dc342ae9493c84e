package MITI.web.mm.models.entity;

/**
 * An external viewer of a content: what it is and the address that opens it.
 */
public class UIExternalViewer {
    private String description;
    private String url;

    public UIExternalViewer(String description, String url) {
        this.description = description;
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
