/*
 * Turns one lookup (data blending) step of a preparation into lineage model objects.
 * convertToDataSetInternal fetches the lookup dataset's metadata through the shared client, builds
 * a query table mirroring all of its columns, and registers that table as an input of the query.
 * If the step's join column resolves in the context, a JOIN feature is added to the target table,
 * with a feature map equating that column to the lookup column named lookupJoinOnName. Each
 * selected lookup column then becomes a new target column, recorded in the context and fed from
 * the lookup column of the same name.
 */
package MITI.bridges.Talend.Import.entity.action.datablending;

import MITI.bridges.Talend.Import.MIRTalendDataPreparationImport;
import MITI.bridges.Talend.Import.PreparationImport;
import MITI.bridges.Talend.Import.entity.Column;
import MITI.bridges.Talend.Import.entity.DatasetMetadata;
import MITI.bridges.Talend.Import.entity.PreparationDetails;
import MITI.bridges.Talend.Import.entity.action.ActionParameters;
import MITI.bridges.Talend.Import.entity.action.BaseAction;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Lookup extends BaseAction {

    /**
     * Filled by Jackson from the step's "parameters" object; convertToDataSetInternal reads every
     * lookup setting from it.
     */
    @JsonProperty("parameters") LookupParameters params;
    static public final String LOOKUP = "Lookup";

    public static class LookupParameters extends ActionParameters {
        @JsonProperty("filter") String        filter;
        @JsonProperty("lookup_ds_id") String       lookupDatasetId;
        @JsonProperty("lookup_join_on") String  lookupJoinOnId;
        @JsonProperty("lookup_join_on_name") String  lookupJoinOnName;
        @JsonProperty("lookup_ds_name") String  lookupDataSetName;
        /**
         * Starts empty, so when the JSON omits lookup_selected_cols the column-mapping loop simply
         * does nothing.
         */
        @JsonProperty("lookup_selected_cols") List<LookupColumn> lookupColumns = new ArrayList<>();


        @JsonIgnoreProperties(ignoreUnknown=true)
        public static class LookupColumn {
            /**
             * Matched against lookup dataset column ids through getColumn; name is deserialized
             * but not read in this class.
             */
            @JsonProperty("id") String  id;
            @JsonProperty("name") String  name;
        }
    }

    @Override
    public ActionParameters getParameters() { return params;}


    @Override
    protected void convertToDataSetInternal(MIRSqlQuery query, PreparationDetails.Diff diff, PreparationImport.Context context) {

        // Created first because both the join and the selected columns are attached to its
        // destination classifier map.
        MIRQueryTable targetTable = generateTargetTable(query);

        // The lookup table's name and its full column list below both come from this metadata.
        DatasetMetadata lookupTableMetadata = MIRTalendDataPreparationImport.client.getDatasetMetadata(params.lookupDatasetId);
        MIRClassifierMap targetClassifierMap = targetTable.getDestinationOfClassifierMap();

        MIRDiModel diModel = query.getDiModel();
        MIRQueryTable lookupTable = new MIRQueryTable();
        // The lookup table is placed in the package named "" of the "Talend" store connection, not
        // inside the query.
        diModel.getStoreConnection("Talend").getConnectionPackage("").addClassifier(lookupTable);
        lookupTable.setName(lookupTableMetadata.getName());
        lookupTable.setNativeType(LOOKUP);

        query.addInputTransformationDataSet(lookupTable);

        // Positions count from 0 in metadata order, e.g. three columns get positions 0, 1 and 2.
        short index = 0;
        for(Column col : lookupTableMetadata.getColumns()){
            MIRQueryColumn column = new MIRQueryColumn();
            column.setName(col.getName());
            column.setPosition(index++);
            MIRType metaColumnType = PreparationImport.importType(query.getDiModel(), col.getType(), 0L, 0L, null);
            // importType returns null for a type it cannot map; the column is still added, just
            // without a type.
            if (metaColumnType != null){
                column.addType(metaColumnType);
            }
            lookupTable.addFeature(column);
        }

        // connect JOIN_COLUMN feature with lookup table to generate JOIN operation
        MIRFeature join_with = context.getColumn(params.column_id);
        // When the join column is not found, no join is built, but the lookup table is still added
        // as a source and the selected columns are still mapped.
        if (join_with != null){
            MIRQueryJoin queryJoin = new MIRQueryJoin();
            queryJoin.setName("JOIN");
            MIRFeatureMap joinMap = new MIRFeatureMap();
            joinMap.addDestinationFeature(queryJoin);
            targetTable.getDestinationOfClassifierMap().addFeatureMap(joinMap);

            // The join column's classifier is cast to MIRQueryTable and becomes the left side of
            // the join.
            MIRQueryTable leftQueryTable = (MIRQueryTable)join_with.getClassifier();
            // Quoted condition, e.g. left table orders, column cust_id, lookup table customers and
            // join-on name id give "orders"."cust_id" = "customers"."id".
            joinMap.setOperation(String.format("\"%s\".\"%s\" = \"%s\".\"%s\"", leftQueryTable.getName(), join_with.getName(), lookupTable.getName(), params.lookupJoinOnName));
            joinMap.addSourceFeature(join_with);
            // Guarded so a classifier that is already a source is not added a second time.
            if (!targetClassifierMap.containsSourceClassifier(join_with.getClassifier()))
                targetClassifierMap.addSourceClassifier(join_with.getClassifier());

            // add the lookup table's join feature as a source of the join map
            for(MIRFeature feature: (SortedSet<MIRFeature>)(SortedSet)lookupTable.getFeatures()){
                // Matching is by name only, so if no lookup column is named lookupJoinOnName the
                // map keeps just the left source; the raw SortedSet cast lets getFeatures be
                // iterated as MIRFeature.
                if (feature.getName().equals(params.lookupJoinOnName))
                    joinMap.addSourceFeature(feature);
            }

            queryJoin.addLeftQueryTable(leftQueryTable);
            queryJoin.addRightQueryTable(lookupTable);
            queryJoin.setJoinType((byte) 0);

            targetTable.addFeature(queryJoin);
        }

        // Added with no containment check, unlike the join column's classifier above.
        targetTable.getDestinationOfClassifierMap().addSourceClassifier(lookupTable);

        for(int i = 0; i < params.lookupColumns.size(); ++i) {
            // Selected columns are found by id; an id missing from the metadata is skipped and
            // yields neither a column nor a map.
            Column metaColumn = lookupTableMetadata.getColumn(params.lookupColumns.get(i).id);
            if (metaColumn != null){
                MIRQueryColumn column = new MIRQueryColumn();
                column.setName(metaColumn.getName());
                MIRType metaColumnType = PreparationImport.importType(query.getDiModel(), metaColumn.getType(), 0L, 0L, null);
                if (metaColumnType != null){
                    column.addType(metaColumnType);
                }
                targetTable.addFeature(column);
                // Records the new column in the shared context, the same context that supplied the
                // join column through getColumn.
                context.addNewColumn(column);

                MIRFeatureMap map = new MIRFeatureMap();
                // The source is the lookup column built earlier from the same metadata name, so
                // the names match.
                for(MIRFeature feature: (SortedSet<MIRFeature>)(SortedSet)lookupTable.getFeatures()){
                    if (feature.getName().equals(metaColumn.getName()))
                        map.addSourceFeature(feature);
                }

                map.addDestinationFeature(column);
                targetTable.getDestinationOfClassifierMap().addFeatureMap(map);
            }
        }
    }
}
