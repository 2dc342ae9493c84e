/*
 * Extends MappingObject with extra report data for a stitching report. It holds the schema and
 * classifier on the model side and on the mapping side, lists of the schemas and classifiers they
 * are mapped to, and the operation text for source and destination. StitchingEditor.report returns
 * a list of these. The class only stores values; whoever builds the report fills them through the
 * setters.
 */
package MITI.server.services.mapping.editor;

import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;

import java.util.ArrayList;

public class ReportMappingObject extends MappingObject {

    /**
     * These single entities are null until a setter is called; nothing in this class derives them.
     */
    private MappingEntity modelSchema = null;
    private MappingEntity mappingSchema = null;
    private MappingEntity modelClassifier = null;
    private MappingEntity mappingClssifier = null;
    /**
     * The lists start empty rather than null, so a getter returns a usable list unless a setter
     * was given null.
     */
    private ArrayList<MappingEntity> mappedModelSchemas = new ArrayList<MappingEntity>();
    private ArrayList<MappingEntity> mappedMappingSchemas = new ArrayList<MappingEntity>();
    private ArrayList<MappingEntity> mappedModelClassifiers = new ArrayList<MappingEntity>();
    private ArrayList<MappingEntity> mappedMappingClassifiers = new ArrayList<MappingEntity>();
    private String operation  = null;
    private String operationDescription  = null;
    /**
     * The destination operations and their descriptions are two separate lists; this class does
     * not pair their entries or check that their lengths match.
     */
    private ArrayList<String> destinationOperations  = new ArrayList<String>();
    private ArrayList<String> destinationOperationDescriptions  = new ArrayList<String>();
    

    /**
     * Only the source entity, destination entity and state go to MappingObject; all report fields
     * keep their defaults until set.
     */
    public ReportMappingObject(MappingEntity srcEntity, MappingEntity dstEntity, MAPPING_STATE state) {
        super(srcEntity, dstEntity, state);
    }    
    
    public void setModelSchema(MappingEntity modelSchema) {
        this.modelSchema = modelSchema;
    }

    public MappingEntity getModelSchema() {
        return modelSchema;
    }

    public void setMappingSchema(MappingEntity mappingSchema) {
        this.mappingSchema = mappingSchema;
    }

    public MappingEntity getMappingSchema() {
        return mappingSchema;
    }

    public void setModelClassifier(MappingEntity modelClassifier) {
        this.modelClassifier = modelClassifier;
    }

    public MappingEntity getModelClassifier() {
        return modelClassifier;
    }

    /**
     * Stores into mappingClssifier, which is read back through getMappingClssifier, not through a
     * getMappingClassifier method.
     */
    public void setMappingClassifier(MappingEntity mappingClssifier) {
        this.mappingClssifier = mappingClssifier;
    }

    public MappingEntity getMappingClssifier() {
        return mappingClssifier;
    }

    /**
     * List setters keep the caller's list itself, not a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setMappedModelSchemas(ArrayList<MappingEntity> mappedModelSchemas) {
        this.mappedModelSchemas = mappedModelSchemas;
    }

    /**
     * List getters return the stored list itself, so a caller that adds to it changes this
     * object's report data.
     */
    public ArrayList<MappingEntity> getMappedModelSchemas() {
        return mappedModelSchemas;
    }

    public void setMappedMappingSchemas(ArrayList<MappingEntity> mappedMappingSchemas) {
        this.mappedMappingSchemas = mappedMappingSchemas;
    }

    public ArrayList<MappingEntity> getMappedMappingSchemas() {
        return mappedMappingSchemas;
    }

    public void setMappedModelClassifiers(ArrayList<MappingEntity> mappedModelClassifiers) {
        this.mappedModelClassifiers = mappedModelClassifiers;
    }

    public ArrayList<MappingEntity> getMappedModelClassifiers() {
        return mappedModelClassifiers;
    }

    public void setMappedMappingClassifiers(ArrayList<MappingEntity> mappedMappingClassifiers) {
        this.mappedMappingClassifiers = mappedMappingClassifiers;
    }

    public ArrayList<MappingEntity> getMappedMappingClassifiers() {
        return mappedMappingClassifiers;
    }

    /**
     * The operation and its description are plain strings that stay null until set.
     */
    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperationDescription(String operationDescription) {
        this.operationDescription = operationDescription;
    }

    public String getOperationDescription() {
        return operationDescription;
    }

    public void setDestinationOperations(ArrayList<String> destinationOperations) {
        this.destinationOperations = destinationOperations;
    }

    public ArrayList<String> getDestinationOperations() {
        return destinationOperations;
    }

    public void setDestinationOperationDescriptions(ArrayList<String> destinationOperationDescriptions) {
        this.destinationOperationDescriptions = destinationOperationDescriptions;
    }

    public ArrayList<String> getDestinationOperationDescriptions() {
        return destinationOperationDescriptions;
    }    
}
