/*
 * Describes one connection drawn between two config items. It holds the client and supplier ids,
 * connection and stitching identifiers, a name, a usage byte, semantic and classification flags,
 * and drawing geometry made of start and end points plus ordered bend points. The two-argument
 * constructor fills in only the endpoints, and copy overwrites this edge's fields from another
 * edge. ArchitectureDiagram finds an edge by its endpoints in either order, or by its connection
 * id.
 */
package MITI.server.services.configuration.diagram;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

public class DiagramEdge extends ModelObject 
{
    /**
     * Client and supplier are stored in order, but ArchitectureDiagram.getEdge treats the pair as
     * unordered when searching.
     */
    private ObjectIdentifier clientConfigContentId;
    private ObjectIdentifier supplierConfigContentId;
    private ObjectIdentifier stitchingId;
    private String connectionName;
    private byte connectionUsage;
    private ObjectIdentifier connectionId;
    private boolean semantic;
    private boolean classification;
    private Point startLocation;
    private Point endLocation;
    /**
     * Starts as an empty list, so getBendPoints returns null only if setBendPoints is given null.
     */
    private List<Point> bendPoints = new ArrayList<>();

    public DiagramEdge()
    {
    }
    
    /**
     * The first argument becomes the client and the second the supplier; every other field keeps
     * its default.
     */
    public DiagramEdge(ObjectIdentifier ciId1, ObjectIdentifier ciId2) {
        this.clientConfigContentId = ciId1;
        this.supplierConfigContentId = ciId2; 
    }
    
    public void copy(DiagramEdge e) {
        
        // Plain reference assignment, so afterward both edges share the same identifier and Point
        // objects.
        this.clientConfigContentId = e.getClientConfigContentId();
        this.supplierConfigContentId = e.getSupplierConfigContentId(); 
        this.stitchingId = e.getStitchingId();
        this.connectionName = e.getConnectionName();
        this.connectionUsage = e.getConnectionUsage();
        this.connectionId = e.getConnectionId();
        this.semantic = e.isSemantic();
        
        this.startLocation = e.getStartLocation();
        this.endLocation = e.getEndLocation();
        
        // A fresh list is built, so adding or removing bend points on one edge does not change the
        // other's list; the Point elements themselves are still shared.
        this.bendPoints = new ArrayList<>();
        for ( Point p : e.getBendPoints() ) {
            this.bendPoints.add(p);
        }
    
        
    }
    
    public ObjectIdentifier getClientConfigContentId() {
        return clientConfigContentId;
    }
    public void setClientConfigContentId(ObjectIdentifier clientConfigContentId) {
        this.clientConfigContentId = clientConfigContentId;
    }
    public ObjectIdentifier getSupplierConfigContentId() {
        return supplierConfigContentId;
    }
    public void setSupplierConfigContentId(ObjectIdentifier supplierConfigContentId) {
        this.supplierConfigContentId = supplierConfigContentId;
    }
    public byte getConnectionUsage() {
        return connectionUsage;
    }
    public void setConnectionUsage(byte connectionUsage) {
        this.connectionUsage = connectionUsage;
    }
    public ObjectIdentifier getConnectionId() {
        return connectionId;
    }
    public void setConnectionId(ObjectIdentifier connectionId) {
        this.connectionId = connectionId;
    }
    public boolean isSemantic() {
        return semantic;
    }
    public void setSemantic(boolean semantic) {
        this.semantic = semantic;
    }
    public boolean isClassification() {
        return classification;
    }
    public void setClassification(boolean classification) {
        this.classification = classification;
    }
    public Point getStartLocation() {
        return startLocation;
    }
    public void setStartLocation(Point startLocation) {
        this.startLocation = startLocation;
    }
    public Point getEndLocation() {
        return endLocation;
    }
    public void setEndLocation(Point endLocation) {
        this.endLocation = endLocation;
    }
    
    /**
     * Returns the live list, so callers can add bend points through it directly.
     */
    public List<Point> getBendPoints() {
        return this.bendPoints;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in this
     * edge.
     */
    public void setBendPoints(List<Point> bendPoints) {
        this.bendPoints = bendPoints;
    }

    public ObjectIdentifier getStitchingId() {
        return stitchingId;
    }

    public void setStitchingId(ObjectIdentifier stitchingId) {
        this.stitchingId = stitchingId;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }
    
}
