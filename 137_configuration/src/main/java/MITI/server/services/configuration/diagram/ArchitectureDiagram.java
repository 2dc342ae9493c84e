/*
 * Holds one diagram's content: config item nodes, edges between them, free annotations, and a
 * default box style that the constructor fills with font, colors, border and opacity. The three
 * lists start empty and their getters return the live lists, so callers add or remove entries
 * directly. Each lookup scans its list in order and returns the first match, or null when none
 * matches.
 */
package MITI.server.services.configuration.diagram;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

public class ArchitectureDiagram extends ModelObject {

    private BoxStyle defaultBoxStyle = null;
    private List<DiagramConfigItem> configItems = new ArrayList<>();
    private List<DiagramEdge> edges = new ArrayList<>();
    private List<DiagramAnnotation> annotations = new ArrayList<>();

    public ArchitectureDiagram() {
        // New diagrams use these defaults until setDefaultBoxStyle replaces the whole style
        // object.
        defaultBoxStyle = new BoxStyle();
        defaultBoxStyle.setFont(new DiagramFont("PT Sans, Arial",10));
        defaultBoxStyle.setFontColor("#383838");
        defaultBoxStyle.setBorderColor("#CCCCCC");
        defaultBoxStyle.setFillColor("#F5F5F5");
        defaultBoxStyle.setBorderSize(1);
        defaultBoxStyle.setOpacity(1.0);
        
    }
    
    public BoxStyle getDefaultBoxStyle() {
        return defaultBoxStyle;
    }

    public void setDefaultBoxStyle(BoxStyle defaultBoxStyle) {
        this.defaultBoxStyle = defaultBoxStyle;
    }

    public List<DiagramAnnotation> getAnnotations() {
        return annotations;
    }

    public List<DiagramConfigItem> getConfigItems() {
        return configItems;
    }

    public List<DiagramEdge> getEdges() {
        return edges;
    }
    
    /**
     * Matches in either direction: an edge stored from A to B is returned for (A, B) and also for
     * (B, A).
     */
    public DiagramEdge getEdge(ObjectIdentifier clientCiId, ObjectIdentifier supplierCiId) {
        for(DiagramEdge edge : edges) {
            if (edge.getClientConfigContentId().equals(clientCiId) && edge.getSupplierConfigContentId().equals(supplierCiId) ||
                edge.getClientConfigContentId().equals(supplierCiId) && edge.getSupplierConfigContentId().equals(clientCiId) ) {
                return edge;
            }
        }
        return null;
    }
    
    public DiagramEdge getEdge(ObjectIdentifier connectionId) {
        for(DiagramEdge edge : edges) {
            if (edge.getConnectionId().equals(connectionId) ) {
                return edge;
            }
        }
        return null;
    }
    
    /**
     * Matches on the node's own id, not on its contentId.
     */
    public DiagramConfigItem getContent(ObjectIdentifier id) {
        for( DiagramConfigItem ci : configItems ) {
            if ( ci.getId().equals(id) ) {
                return ci;
            }
        }
        return null;
    }
    
    /**
     * Compares the int from getObjectId() with ==, whereas the other overload compares whole
     * identifiers with equals.
     */
    public DiagramEdge getEdge(int connectionId) {
        for(DiagramEdge edge : edges) {
            if (edge.getConnectionId().getObjectId() == connectionId ) {
                return edge;
            }
        }
        return null;
    }


}
