/*
 * Converts a create_new_column step into a table with one new column named create_new_column_name.
 * The column is stored in the context under the first created-column id listed in the diff. In
 * other_column_mode it is copied from selected_column, taking that column's type and a source
 * mapping. In any other mode it is a constant string column with no source feature.
 */
package MITI.bridges.Talend.Import.entity.action.column;

import MITI.bridges.Talend.Import.PreparationImport;
import MITI.bridges.Talend.Import.entity.PreparationDetails;
import MITI.bridges.Talend.Import.entity.action.ActionParameters;
import MITI.bridges.Talend.Import.entity.action.BaseAction;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRType;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreateNewColumn extends BaseAction {
	/**
	 * Holds the parameters object with the new-column fields; the conversion reads this field, not
	 * getParameters.
	 */
	@JsonProperty("parameters")
	CreateNewColumnParameters parameters;
	
	public static class CreateNewColumnParameters extends ActionParameters {
		@JsonProperty("create_new_column_name")
		public String create_new_column_name;
		
		@JsonProperty("mode_new_column")
		public String mode_new_column;
		
		@JsonProperty("selected_column")
		public String selected_column;
	}
	
	@Override
	protected void convertToDataSetInternal(MIRSqlQuery query, PreparationDetails.Diff diff, PreparationImport.Context context) {
		// mode_new_column must be non-null; any value other than other_column_mode takes the
		// constant branch.
		if(parameters.mode_new_column.equals("other_column_mode")) {
			MIRQueryTable target = generateTargetTable(query);
			
			MIRClassifierMap clsMap = target.getDestinationOfClassifierMap();
			
			MIRQueryColumn targetColumn = new MIRQueryColumn();
			targetColumn.setName(parameters.create_new_column_name);
			target.addFeature(targetColumn);
			// The diff's first created column id becomes the context key, so the diff must list at
			// least one created column.
			context.addColumn((String)diff.getCreatedColumns().get(0), targetColumn);
			
			MIRQueryColumn sourceColumn = context.getColumn(parameters.selected_column);
			targetColumn.addType(sourceColumn.getType());
			
			MIRFeatureMap feaMap = new MIRFeatureMap();
			feaMap.addSourceFeature(sourceColumn);
			feaMap.addDestinationFeature(targetColumn);
			
			// e.g. selected column city gives create_new_column("city").
			feaMap.setOperation(String.format("%s(\"%s\")", action, sourceColumn.getName()));
			
			clsMap.addFeatureMap(feaMap);
			if(!clsMap.containsSourceClassifier(sourceColumn.getClassifier())) {
				clsMap.addSourceClassifier(sourceColumn.getClassifier());
			}
		}
		else {
			MIRQueryTable target = generateTargetTable(query);
			
			MIRClassifierMap clsMap = target.getDestinationOfClassifierMap();
			
			MIRQueryColumn targetColumn = new MIRQueryColumn();
			targetColumn.setName(parameters.create_new_column_name);
			
			// Requests a string type with both numeric arguments set to zero; when importType
			// returns null, the column is left untyped.
			MIRType type = PreparationImport.importType(query.getDiModel(), "string", 0L, 0L, null);
			if(type != null) {
				targetColumn.addType(type);
			}
			target.addFeature(targetColumn);
			context.addColumn((String)diff.getCreatedColumns().get(0), targetColumn);
							
			MIRFeatureMap feaMap = new MIRFeatureMap();
			feaMap.addDestinationFeature(targetColumn);
			
			// Constant value: the operation is create_new_column("1"), and no source feature or
			// source classifier is added.
			feaMap.setOperation(String.format("%s(\"%s\")", action, "1"));
			
			clsMap.addFeatureMap(feaMap);			
}
	}
}
