/*
 * Models one preparation step read from JSON and turns it into a lineage table. The action
 * property picks the Jackson subclass, and unknown action names deserialize as this class, which
 * handles generic single-column steps. Each conversion builds a new query table named after the
 * action. It maps source columns to the new column through a feature map with an operation text,
 * and updates the import context's column entries.
 */
package MITI.bridges.Talend.Import.entity.action;

import MITI.bridges.Talend.Import.PreparationImport;
import MITI.bridges.Talend.Import.entity.PreparationDetails;
import MITI.bridges.Talend.Import.entity.action.column.Concat;
import MITI.bridges.Talend.Import.entity.action.column.CopyColumnMetadata;
import MITI.bridges.Talend.Import.entity.action.column.CreateNewColumn;
import MITI.bridges.Talend.Import.entity.action.column.Rename;
import MITI.bridges.Talend.Import.entity.action.datablending.Lookup;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Base action processor.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonTypeInfo( 
		use = JsonTypeInfo.Id.NAME,
		include = JsonTypeInfo.As.PROPERTY,
		property = "action",
		defaultImpl = BaseAction.class,
		visible = true)
@JsonSubTypes({ 
		// Action names mapped to subclasses; any other value, such as delete_column, falls back to
		// defaultImpl BaseAction, and visible=true also stores the name in action.
		@JsonSubTypes.Type(value = Rename.class, name = "rename_column"),
		@JsonSubTypes.Type(value = Concat.class, name = "concat"),
		@JsonSubTypes.Type(value = Lookup.class, name = "lookup"),
		@JsonSubTypes.Type(value = CopyColumnMetadata.class, name = "copy"),
		@JsonSubTypes.Type(value = CreateNewColumn.class, name = "create_new_column"),
		})
public class BaseAction {
	@JsonProperty("action")
	public String action;
	
	@JsonProperty("parameters")
	public ActionParameters parameters;
	
	public String getName() {
		return action;
	}
	
	public ActionParameters getParameters() {
		return parameters;
	}
	
	/**
	 * Converts the action to a data set.
	 * @param query The current query.
	 * @param diff The column difference.
	 * @param context The import context.
	 */
	public final void convertToDataSet(MIRSqlQuery query, PreparationDetails.Diff diff, PreparationImport.Context context) {
		// Declared final so the logging always happens; subclasses change behavior by overriding
		// convertToDataSetInternal.
		MBI_TALENDDP.INFO_IMPORTING_ACTION.log(action);
		convertToDataSetInternal(query, diff, context);
	}
	
	// Creates one output table per action, named and typed after the action, and adds to the query
	// a new classifier map with that table as its destination. Callers fetch that map back through
	// getDestinationOfClassifierMap.
	protected MIRQueryTable generateTargetTable(MIRSqlQuery query) {
		MIRQueryTable target = new MIRQueryTable();
		target.setName(action);
		target.setNativeType(action);
		
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.addDestinationClassifier(target);
		query.addClassifierMap(classifierMap);
		query.addOutputTransformationDataSetUniqueName(target);
		return target;
	}
	
	/**
	 * Converts the action to a data set.
	 * @param query The current query.
	 * @param diff The column difference.
	 * @param context The import context.
	 */
	protected void convertToDataSetInternal(MIRSqlQuery query, PreparationDetails.Diff diff, PreparationImport.Context context) {
		MIRQueryTable target = generateTargetTable(query);
		MIRClassifierMap clsMap = target.getDestinationOfClassifierMap();
		String column_id = getParameters().column_id;
		String column_name = getParameters().column_name;
		
		MIRQueryColumn targetColumn = new MIRQueryColumn();
		targetColumn.setName(column_name);
		target.addFeature(targetColumn);
		
		MIRQueryColumn sourceColumn = context.getColumn(column_id);
		targetColumn.addType(sourceColumn.getType());
				
		MIRFeatureMap feaMap = new MIRFeatureMap();
		feaMap.addSourceFeature(sourceColumn);
		feaMap.addDestinationFeature(targetColumn);
		// The operation text is the action plus the quoted column name, e.g. action uppercase on
		// column city gives uppercase("city").
		feaMap.setOperation(String.format("%s(\"%s\")", action, column_name));
		
		clsMap.addFeatureMap(feaMap);
		// The check keeps a table from being added twice as a source classifier.
		if(!clsMap.containsSourceClassifier(sourceColumn.getClassifier())) {
			clsMap.addSourceClassifier(sourceColumn.getClassifier());
		}
		
		// delete_column drops the id from the context; any other action stores the new column
		// under the same id. The source was looked up above, so it is the entry held before this
		// step.
		if(action.equals("delete_column")) {
			context.removeColumn(column_id);
		}
		else {
			context.addColumn(column_id, targetColumn);
		}
	}
}
