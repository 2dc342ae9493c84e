/*
 * Converts a concat step into a table with one new column. The column is built from the column at
 * column_id plus either a selected second column or a prefix and suffux. It is added to the
 * context as an extra column, so the original id keeps its entry. The feature map records one or
 * two source columns, with a quoted expression as its operation.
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

public class Concat extends BaseAction {
	/**
	 * Bound from the same parameters JSON object, with the concat fields; getParameters returns
	 * it, so the inherited column_id and column_name come from here too.
	 */
	@JsonProperty("parameters")
	ConcatParameters concatParameters;
	
	public static class ConcatParameters extends ActionParameters {
		@JsonProperty("concat_separator")
		public String separator;
		
		@JsonProperty("prefix")
		public String prefix;
		
		@JsonProperty("suffix")
		public String suffux;

		@JsonProperty("mode")
		public String mode;

		@JsonProperty("selected_column")
		public String selected_column;
	}
	
	@Override
	public ConcatParameters getParameters() {
		return concatParameters;
	}
		
	@Override
	protected void convertToDataSetInternal(MIRSqlQuery query, PreparationDetails.Diff diff, PreparationImport.Context context) {
		MIRQueryTable target = generateTargetTable(query);
		
		MIRClassifierMap clsMap = target.getDestinationOfClassifierMap();
		
		String column_id = getParameters().column_id;
		String column_name = getParameters().column_name;
		
		String newColumnName;
		// Name example: in other_column_mode, column first with selected column last gives
		// first_last; otherwise prefix a, column x and suffux b give axb. A null prefix or suffux
		// appears as the text null.
		if(getParameters().mode.equals("other_column_mode") ) {
			MIRQueryColumn selectedColumn = context.getColumn(getParameters().selected_column);
			newColumnName = column_name + "_" + selectedColumn.getName();
		}
		else {
			newColumnName = concatParameters.prefix + column_name + concatParameters.suffux;
		}
		
		MIRQueryColumn targetColumn = new MIRQueryColumn();
		targetColumn.setName(newColumnName);
		target.addFeature(targetColumn);
		context.addNewColumn(targetColumn);
		
		MIRQueryColumn sourceColumn = context.getColumn(column_id);
		targetColumn.addType(sourceColumn.getType());
		
		MIRFeatureMap feaMap = new MIRFeatureMap();
		feaMap.addSourceFeature(sourceColumn);
		feaMap.addDestinationFeature(targetColumn);

		clsMap.addFeatureMap(feaMap);
		if(!clsMap.containsSourceClassifier(sourceColumn.getClassifier())) {
			clsMap.addSourceClassifier(sourceColumn.getClassifier());
		}
		
		// Default operation, e.g. 'a' + "x" + 'b'.
		String operation = String.format("'%s' + \"%s\" + '%s'", concatParameters.prefix, column_name, concatParameters.suffux);
		
		if(getParameters().mode.equals("other_column_mode") ) {
			MIRQueryColumn selectedColumn = context.getColumn(getParameters().selected_column);
			// Only a found selected column adds its table as a source, becomes a second source
			// feature and extends the operation, e.g. '' + "first" + ' '+ "last" + '' with a space
			// separator.
			if(selectedColumn != null) {
				if(!clsMap.containsSourceClassifier(selectedColumn.getClassifier())) {
					clsMap.addSourceClassifier(selectedColumn.getClassifier());
				}
				operation = String.format("'%s' + \"%s\" + '%s'+ \"%s\" + '%s'", 
						concatParameters.prefix, 
						column_name, 
						concatParameters.separator, 
						selectedColumn.getName(),
						concatParameters.suffux);
				
				feaMap.addSourceFeature(selectedColumn);
			}
		}
		
		feaMap.setOperation(operation);
	}
}
