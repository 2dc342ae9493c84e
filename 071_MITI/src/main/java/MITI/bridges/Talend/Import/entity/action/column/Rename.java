/*
 * Converts a rename_column step into a table whose single column carries new_column_name and the
 * source column's type. A feature map links it to the old column. The renamed column is registered
 * in the context under column_id.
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

import com.fasterxml.jackson.annotation.JsonProperty;

public class Rename extends BaseAction {
	/**
	 * Bound from the parameters JSON; getParameters returns it, so column_id and column_name come
	 * from the same object as new_column_name.
	 */
	@JsonProperty("parameters")
	RenameParameters renameParameters;
	
	public static class RenameParameters extends ActionParameters {
		@JsonProperty("new_column_name")
		public String new_column_name;
	}
		
	@Override
	public ActionParameters getParameters() {
		return renameParameters;
	}
	
	@Override
	protected void convertToDataSetInternal(MIRSqlQuery query, PreparationDetails.Diff diff, PreparationImport.Context context) {
		MIRQueryTable target = generateTargetTable(query);
		MIRClassifierMap clsMap = target.getDestinationOfClassifierMap();
				
		String column_id = getParameters().column_id;
		String column_name = getParameters().column_name;
		
		MIRQueryColumn targetColumn = new MIRQueryColumn();
		targetColumn.setName(renameParameters.new_column_name);
		target.addFeature(targetColumn);
		
		// Looked up before addColumn, so the source is the entry present before the rename.
		MIRQueryColumn sourceColumn = context.getColumn(column_id);
		targetColumn.addType(sourceColumn.getType());
		
		context.addColumn(column_id, targetColumn);
		
		MIRFeatureMap feaMap = new MIRFeatureMap();
		feaMap.addSourceFeature(sourceColumn);
		feaMap.addDestinationFeature(targetColumn);
		// e.g. column cust renamed to customer gives rename_column("cust"), mapping cust to
		// customer.
		feaMap.setOperation(String.format("%s(\"%s\")", action, column_name));
		
		clsMap.addFeatureMap(feaMap);
		if(!clsMap.containsSourceClassifier(sourceColumn.getClassifier())) {
			clsMap.addSourceClassifier(sourceColumn.getClassifier());
		}
	}
}
