/*
 * Adds a URL template string to a tile layer, read from the UrlTemplate field after the base
 * tile-layer fields are parsed.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

public class TmsLayer extends TileLayer {


    private String urlTemplate;


    @Override
    public void parse(MIRDOMElement element, DOMUtil context) {
        super.parse(element, context);

        // The value is stored exactly as returned, with no null or empty check.
        String value = context.getFieldStringValue(element, "UrlTemplate");
        urlTemplate = value;
    }


    public String getUrlTemplate() {
        return urlTemplate;
    }

    public void setUrlTemplate(String urlTemplate) {
        this.urlTemplate = urlTemplate;
    }
}
