/*
 * Combines the store models of the used schemas into one model. run loads each matching store
 * content, keeps the first as the unified model and merges every later one into it. It then
 * deletes the merged contents, resolves cross-schema dependencies, and names and saves the result.
 * mergeModels moves one model's property values, feature types and data packages onto the unified
 * model, then clears its maps and store connections. Each merged model is deleted right after its
 * merge, and the unified model is deleted after saving.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElementMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * Class designed to merge models from one cluster into a single model.
 */
public class ModelMergeProcessor {

    private MIRDirectoryStructureModel directoryStructure;
    private MIRMixManager mixManager;


    public ModelMergeProcessor(MIRMixManager mixManager, MIRDirectoryStructureModel directoryStructureModel){
        this.directoryStructure = directoryStructureModel;
        this.mixManager = mixManager;
    }

    /**
     * Method that merges several models into one.
     */
    public void run(Set<String> usedSchemas, ExternalDependenciesPostprocessor dependenciesPostprocessor){

        // queue all the models in the cluster.
        MIRStoreModel unifiedModel = null;
        StringBuilder clusterName = new StringBuilder();

        // Folder contents to delete
        Set<MIRFolderContent> contentsToDelete = new HashSet<>();

        // Only store contents whose schema name, formatted through DependenciesAnalyzer, is in
        // usedSchemas take part.
        for (MIRFolderContent content : (SortedSet<MIRFolderContent>) (SortedSet) directoryStructure.getFolderContents()){
            String processedSchem = DependenciesAnalyzer.formatSchemaName(new Schema(null, content.getName()));
            if (!(content instanceof MIRStoreContent) || !usedSchemas.contains(processedSchem))
                continue;

            MIRStoreContent storeContent = (MIRStoreContent)content;
            try {
                MIRModel model = mixManager.loadModel(storeContent);
                // Contents whose model is not a store model are skipped and are not deleted.
                if (!(model instanceof MIRStoreModel))
                    continue;
                MIRStoreModel storeModel = (MIRStoreModel)model;
                BLIB.DBG_DEBUG.log(String.format("Loaded model '%s'", content.getName()));

                //Model loaded
                if (unifiedModel == null) {
                    // Cluster model is empty
                    unifiedModel = storeModel;
                    BLIB.DBG_DEBUG.log(String.format("\tuse it as a cluster model '%s'", clusterName));
                } else {
                    // Each model merged in after the first adds its name and an underscore to the
                    // cluster name. The merged model is then deleted and its content queued for
                    // removal.
                    clusterName.append(content.getName() + "_");
                    mergeModels(unifiedModel, storeModel);
                    //Releasing resources
                    storeModel.delete();
                    model = null;
                    contentsToDelete.add(content);
                    BLIB.DBG_DEBUG.log(String.format("\tunloaded model for content '%s'", content.getName()));
                }

            } catch (MIRException e) {
                // A failing load or merge only prints the stack trace, and the loop moves on; a
                // content whose merge failed is not queued for deletion.
                e.printStackTrace();
            }
        }
        // Drop the trailing separator
        if (clusterName.length() > 0)
            clusterName.setLength(clusterName.length()-1);
        //Remove processed folder contents
        for(MIRFolderContent folderContent : contentsToDelete){
            // Queued contents are deleted only after the loop, outside the iteration over the
            // folder contents.
            folderContent.delete();
        }

        if (unifiedModel != null) {
            //Merge completed

            MIRContent content = unifiedModel.getContent();

            // Dependencies are resolved before naming and saving, so the saved model includes
            // their result. An exception skips the save and the delete of the unified model.
            try {
                // Resolve cross-schema dependencies
                dependenciesPostprocessor.run(unifiedModel);
                // Name the merged model
                unifiedModel.setName(clusterName.toString());
                // The model name, for example B_C after B_C_ has been trimmed, is copied to the
                // content so the saved content carries the same name.
                content.setName(unifiedModel.getName());
                // Save merged model
                mixManager.saveModel(content);

                //Releasing resources
                unifiedModel.delete();
                unifiedModel = null;

                BLIB.DBG_DEBUG.log(String.format("Saved Cluster model '%s'", content.getPath(false)));
            } catch (MIRException e) {
                e.printStackTrace();
            }
        } else {
            // can't build cluster
            BLIB.DBG_DEBUG.log("Can't build cluster");
        }

    }

    /**
     * Changes storeModel as well as unifiedModel, and run deletes storeModel once this returns.
     */
    private void mergeModels(MIRStoreModel unifiedModel, MIRStoreModel storeModel) throws MIRException {

        BLIB.DBG_DEBUG.log(String.format("Merging model '%s' to '%s'", storeModel.getName(),unifiedModel.getName()));


        // Re-attach all property values of the merged model
        // to property types fetched from the unified model
        for (MIRPropertyValue propValue : (Set<MIRPropertyValue>) (Set) new ObjectCollector(new short[] {71}).collect(storeModel)) {
            // Each property value is detached from its old property type and attached to one
            // fetched from the unified model. The lookup uses the element type and the old type's
            // name, design level, usage, group and data type.
            MIRPropertyType pt = propValue.getPropertyType();
            propValue.removePropertyType();

            MIRPropertyType unifiedModelPt = MIRUdpLib.fetchPropertyType(
                    unifiedModel, propValue.getElement().getElementType(),
                    pt.getName(), pt.getDesignLevel(),
                    pt.getUsage(), pt.getGroup(), pt.getDataType(), true);

            propValue.addPropertyType(unifiedModelPt);
        }

        //Replaces the type of each feature with a derived type based on
        //the unified model's base type, and adds it to the unified model.
        Set<MIRFeature> fl = (Set<MIRFeature>) (Set) new ObjectCollector(new short[] {77}).collect(storeModel);
        // Each typed feature gets a new derived type that copies its old type and derives from the
        // unified model's base type for the same logical data type. Features with no type are left
        // unchanged.
        for (MIRFeature f : fl) {
            MIRType t = f.getType();

            if (t!=null) {
                f.removeType();
                MIRDerivedType dt = new MIRDerivedType();
                dt.setFrom(t);
                dt.addDerivedFromConcreteType(MIRTypeLib.getBaseType(unifiedModel,MIRBaseTypeList.getLogicalName(t.getDataType())));
                f.addType(dt);
                unifiedModel.addType(dt);
            }
        }

        // Transfer data objects and reset the owner to the primary model
        SortedSet<MIRDataPackage> objects = (SortedSet<MIRDataPackage>) (SortedSet) storeModel.getDataPackages();
        // Each package is removed from storeModel before it is added to unifiedModel. This happens
        // before the map deletion, so that collection runs over the unified model once it already
        // holds the moved packages.
        for (MIRDataPackage mirdp : objects) {
            storeModel.removeDataPackage(mirdp);
            unifiedModel.addDataPackage(mirdp);
        }

        // Delete all ClassifierMaps
        for (MIRClassifierMap classifierMap : (Set<MIRClassifierMap>) (Set) new ObjectCollector(new short[] {76}).collect(unifiedModel))
            classifierMap.delete();
        // Delete all element maps
        for (MIRElementMap map : (Set<MIRElementMap>) (Set) new ObjectCollector(new short[] {197}).collect(unifiedModel))
            map.delete();

        // Delete the store connections of the unified model
        MIRStoreConnection[] mirscArray = (MIRStoreConnection[]) unifiedModel.getStoreConnections()
                .toArray(new MIRStoreConnection[unifiedModel.getStoreConnections().size()]);
        // The connections are copied into an array first, so deleting them does not alter the
        // collection being iterated.
        for (MIRStoreConnection mirsc : mirscArray)
            mirsc.delete();
    }
}
