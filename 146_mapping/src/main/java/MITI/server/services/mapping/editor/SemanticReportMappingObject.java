/*
 * Holds one link of a semantic report: its mapping state, plus an entity, a SemanticIdentifier and
 * a path of entities for the source end and again for the destination end.
 * SemanticMappingEditor.report and getSemanticLinks return arrays of these. An object can be
 * filled through the full constructor or built empty and filled through the setters.
 */
package MITI.server.services.mapping.editor;

import MITI.server.services.common.external.Entity;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;

public class SemanticReportMappingObject {
    private MappingObject.MAPPING_STATE mappingState = null;
    private MappingEntity srcEntity = null;
    private SemanticIdentifier srcObjectId = null;
    /**
     * Path arrays are stored by reference; the constructor and setters do not copy them.
     */
    private Entity[] srcObjectPath = null;
    private MappingEntity dstEntity = null;
    private SemanticIdentifier dstObjectId = null;
    private Entity[] dstObjectPath = null;

    /**
     * Leaves every field null, so callers must set the state, entities, identifiers and paths they
     * need.
     */
    public SemanticReportMappingObject() {
    }

    /**
     * Every argument is stored as given; null arguments are not checked.
     */
    public SemanticReportMappingObject(MappingObject.MAPPING_STATE mappingState, MappingEntity srcEntity, SemanticIdentifier srcObjectId, Entity[] srcObjectPath, MappingEntity dstEntity, SemanticIdentifier dstObjectId, Entity[] dstObjectPath) {
        this.mappingState = mappingState;
        this.srcEntity = srcEntity;
        this.srcObjectId = srcObjectId;
        this.srcObjectPath = srcObjectPath;
        this.dstEntity = dstEntity;
        this.dstObjectId = dstObjectId;
        this.dstObjectPath = dstObjectPath;
    }

    public MappingObject.MAPPING_STATE getMappingState() {
        return mappingState;
    }

    public void setMappingState(MappingObject.MAPPING_STATE mappingState) {
        this.mappingState = mappingState;
    }

    public MappingEntity getSrcEntity() {
        return srcEntity;
    }

    public void setSrcEntity(MappingEntity srcEntity) {
        this.srcEntity = srcEntity;
    }

    public SemanticIdentifier getSrcObjectId() {
        return srcObjectId;
    }

    public void setSrcObjectId(SemanticIdentifier srcObjectId) {
        this.srcObjectId = srcObjectId;
    }

    public Entity[] getSrcObjectPath() {
        return srcObjectPath;
    }

    public void setSrcObjectPath(Entity[] srcObjectPath) {
        this.srcObjectPath = srcObjectPath;
    }

    public MappingEntity getDstEntity() {
        return dstEntity;
    }

    public void setDstEntity(MappingEntity dstEntity) {
        this.dstEntity = dstEntity;
    }

    public SemanticIdentifier getDstObjectId() {
        return dstObjectId;
    }

    public void setDstObjectId(SemanticIdentifier dstObjectId) {
        this.dstObjectId = dstObjectId;
    }

    public Entity[] getDstObjectPath() {
        return dstObjectPath;
    }

    public void setDstObjectPath(Entity[] dstObjectPath) {
        this.dstObjectPath = dstObjectPath;
    }
}
