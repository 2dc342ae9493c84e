/*
 * Converts a copy step into a table holding a duplicate of the column at column_id. The duplicate
 * is named with a _copy suffix, typed like the source and mapped from it.
 */
package MITI.bridges.Talend.Import.entity.action.column;

import MITI.bridges.Talend.Import.PreparationImport;
import MITI.bridges.Talend.Import.entity.PreparationDetails;
import MITI.bridges.Talend.Import.entity.action.BaseAction;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;

public class CopyColumnMetadata extends BaseAction {
	@Override
	protected void convertToDataSetInternal(MIRSqlQuery query, PreparationDetails.Diff diff, PreparationImport.Context context) {
		MIRQueryTable target = generateTargetTable(query);
		
		MIRClassifierMap clsMap = target.getDestinationOfClassifierMap();
		String column_id = getParameters().column_id;
		String column_name = getParameters().column_name;
		
		
		MIRQueryColumn targetColumn = new MIRQueryColumn();
		// e.g. column price gives price_copy; addNewColumn adds it without replacing the entry for
		// column_id.
		targetColumn.setName(column_name + "_copy");
		target.addFeature(targetColumn);
		context.addNewColumn(targetColumn);
		
		MIRQueryColumn sourceColumn = context.getColumn(column_id);
		targetColumn.addType(sourceColumn.getType());
				
		MIRFeatureMap feaMap = new MIRFeatureMap();
		feaMap.addSourceFeature(sourceColumn);
		feaMap.addDestinationFeature(targetColumn);
		
		// action holds the JSON value copy, so the operation reads copy("price").
		feaMap.setOperation(String.format("%s(\"%s\")", action, column_name));
		
		clsMap.addFeatureMap(feaMap);
		// The check keeps the source table from being listed twice.
		if(!clsMap.containsSourceClassifier(sourceColumn.getClassifier())) {
			clsMap.addSourceClassifier(sourceColumn.getClassifier());
		}
	}
}
