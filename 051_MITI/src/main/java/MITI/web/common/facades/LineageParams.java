package MITI.web.common.facades;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.ControlType;
import MITI.server.services.lineage.TraceType;

/**
 * Input to LineageHelper.getLineageTree. Defaults are DATA_OVERVIEW, ControlType.NONE and all
 * flags false; getLineageTree may set both show flags to true on this object.
 */
public class LineageParams {
    private TraceType traceType = TraceType.DATA_OVERVIEW;
    private ObjectIdentifier rootId;
    private ObjectIdentifier startingObjectId;
    /**
     * Passed as point-to-point start nodes to the subset step. The setter stores the array
     * reference as given.
     */
    private ObjectIdentifier[] P2PObjects;
    /**
     * Passed to the subset step as nodes to summarize.
     */
    private ObjectIdentifier[] summarizeObjects;
    /**
     * Both show flags are ignored for semantic usage and forced true for operation details and
     * overview traces.
     */
    private boolean showInternalObjects = false;
    private boolean showExternalObjects = false;
    /**
     * Used only by the data lineage, data impact and semantic traces.
     */
    private ControlType controlType = ControlType.NONE;
    /**
     * The operation and feature identifiers are read only for OPERATION_DETAILS traces.
     */
    private ObjectIdentifier operationId;
    private ObjectIdentifier operationFromFeatureId;
    private ObjectIdentifier operationToFeatureId;
    /**
     * Sent to the subset step for every trace type, and to the trace call only for operation
     * details, data lineage, impact and semantic traces.
     */
    private boolean businessTrace = false;
    
    /**
	 * @return the traceType
	 */
    public TraceType getTraceType() {
        return traceType;
    }

    /**
     * @param traceType the traceType to set
     */
    public void setTraceType(TraceType traceType) {
        this.traceType = traceType;
    }

    /**
     * @return the startingObjectId
     */
    public ObjectIdentifier getStartingObjectId() {
        return startingObjectId;
    }

    /**
     * @param startingObjectId the startingObjectId to set
     */
    public void setStartingObjectId(ObjectIdentifier startingObjectId) {
        this.startingObjectId = startingObjectId;
    }

    /**
     * @return the P2PObjects
     */
    public ObjectIdentifier[] getP2PObjects() {
        return P2PObjects;
    }

    /**
     * @param P2PObjects the P2PObjects to set
     */
    public void setP2PObjects(ObjectIdentifier[] P2PObjects) {
        this.P2PObjects = P2PObjects;
    }

    /**
     * @return the controlType
     */
    public ControlType getControlType() {
        return controlType;
    }

    /**
     * @param controlType the controlType to set
     */
    public void setControlType(ControlType controlType) {
        this.controlType = controlType;
    }

    /**
     * @return the showInternalObjects
     */
    public boolean isShowInternalObjects() {
        return showInternalObjects;
    }

    /**
     * @param showInternalObjects the showInternalObjects to set
     */
    public void setShowInternalObjects(boolean showInternalObjects) {
        this.showInternalObjects = showInternalObjects;
    }

    /**
     * @return the showExternalObjects
     */
    public boolean isShowExternalObjects() {
        return showExternalObjects;
    }

    /**
     * @param showExternalObjects the showExternalObjects to set
     */
    public void setShowExternalObjects(boolean showExternalObjects) {
        this.showExternalObjects = showExternalObjects;
    }

    /**
     * @return the rootId
     */
    public ObjectIdentifier getRootId() {
        return rootId;
    }

    /**
     * @param rootId the rootId to set
     */
    public void setRootId(ObjectIdentifier rootId) {
        this.rootId = rootId;
    }

    /**
     * @return the operationId
     */
    public ObjectIdentifier getOperationId() {
        return operationId;
    }

    /**
     * @param operationId the operationId to set
     */
    public void setOperationId(ObjectIdentifier operationId) {
        this.operationId = operationId;
    }

    /**
     * @return the operationFromFeatureId
     */
    public ObjectIdentifier getOperationFromFeatureId() {
        return operationFromFeatureId;
    }

    /**
     * @param operationFromFeatureId the operationFromFeatureId to set
     */
    public void setOperationFromFeatureId(ObjectIdentifier operationFromFeatureId) {
        this.operationFromFeatureId = operationFromFeatureId;
    }

    /**
     * @return the operationToFeatureId
     */
    public ObjectIdentifier getOperationToFeatureId() {
        return operationToFeatureId;
    }

    /**
     * @param operationToFeatureId the operationToFeatureId to set
     */
    public void setOperationToFeatureId(ObjectIdentifier operationToFeatureId) {
        this.operationToFeatureId = operationToFeatureId;
    }

    public ObjectIdentifier[] getSummarizeObjects() {
        return summarizeObjects;
    }

    public void setSummarizeObjects(ObjectIdentifier[] summarizeObjects) {
        this.summarizeObjects = summarizeObjects;
    }

    /**
     * @return the businessTrace
     */
    public boolean isBusinessTrace() {
        return businessTrace;
    }

    /**
     * @param businessTrace the businessTrace to set
     */
    public void setBusinessTrace(boolean businessTrace) {
        this.businessTrace = businessTrace;
    }
}
