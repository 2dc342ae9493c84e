/*
 * Turns the data integration runtime models found under a directory model into IGC flow elements.
 * doExport collects the runtime contents, loads each one through the mix cache and passes it to
 * exportModel. processModel adds everything under the element stored in store_assets under
 * "FLOWUNIT". It first walks summary maps to link source tables through a stage to a destination
 * table, then walks classifiers to link transformations, readers, writers and SQL queries.
 * store_assets is shared by every call: it holds the flow unit, the mapped assets and the keys
 * that stop duplicate transformation links.
 */
package MITI.bridges.ibm.openIgc.Export;

import MITI.MIRException;
import MITI.messages.MIRIbmOpenIGC.MBC_IBMOPNIGC;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.SortedSet;
import java.util.TreeMap;

import org.w3c.dom.Element;

//------------------------------------------------------------------------------
/**
 * Data integration model specific exporter
 * <p>
 * Exports the DI "runtime" models as IGC store assets and data flows.
 * This exporter searches for:
 * <ul>
 * <li>features - summary map flows</li>
 * <li>classifiers - classifier+table+parent store flows</li>
 * <li>classifiers - classifier+ files+ parent store+transformations flows</li>
 * </ul>
 */
public class IgcDataIntegrationExporter extends IgcExporter {
    /**
     * Constructor.
     */
    public IgcDataIntegrationExporter(String path, String content, String type, String version) {
        super(path, content, type, version);
    }

    //==========================================================================
    /**
     * This method searches for:
     * <ul>
     * <li>features - summary map flows</li>
     * <li>classifiers - classifier+table+parent store flows</li>
     * <li>classifiers - classifier+ files+ parent store+transformations flows</li>
     * </ul>
     */
    @Override
    protected void processModel(
        MIRMixCache rCache,
        MIRModel model,
        MIRIbmOpenIgcExport.eSrcTool eSrcTool,
        TreeMap<String, Object> store_assets,
        HashMap<String, MIRIbmOpenIgcExport.ConnectionMapEntry> container)
        throws MIRException
    {
        //this method exports assets connected by features:
        //connection <=> table <=> feature <=> transformation <=> table <=> connection
        Element resExtElm = (Element) store_assets.get("flowUnit".toUpperCase());
        //
        for (MIRSummaryMap sumMap : this.<MIRSummaryMap>depthCollectSorted(model, (short) 262)) {
            //we verify the destination feature; with lineage option 256 its parent is used instead
            MIRObject _destinationF = sumMap.getDestinationFeature();
            if (((MIRFeature) _destinationF).hasLineageOption(256)) {
                _destinationF = _destinationF.getParent();
            }

            // A summary map whose destination has no parent store connection is skipped entirely,
            // so none of its sources are exported either.
            MIRObject _destConnection = getParentStoreConnection(_destinationF);
            if (_destConnection != null) {
                // The stage is the DI asset built for this summary map; both flows made below pass
                // through its ID.
                Element stage = mapToDiAsset(eSrcTool, store_assets, _destinationF, rCache, sumMap);
                // The connection entry is looked up in the container by the connection's name.
                Element destTable = mapToStoreAsset(store_assets, _destinationF, container.get(_destConnection.getName()));
                // Each exported summary map gets its own sub-flow group, named by the map's
                // description.
                Element sub = makeSubFlows(resExtElm, sumMap.getDescription());

                // space separated IDs of all the source store assets
                String _sourceIds = "";
                // Source, control and data-control features are merged and handled the same way,
                // so each one can become a store asset that feeds the stage.
                ArrayList<MIRObject> _sources = new ArrayList<>();
                _sources.addAll(sumMap.getSourceFeatures());
                _sources.addAll(sumMap.getControlFeatures());
                _sources.addAll(sumMap.getDataControlFeatures());
                for (MIRObject _src : _sources) {
                    if (((MIRFeature) _src).hasLineageOption(256)) {
                        _src = _src.getParent();
                    }
                    MIRObject _srcConnection = getParentStoreConnection(_src);
                    if (_srcConnection != null) {
                        Element srcTable = mapToStoreAsset(store_assets, _src, container.get(_srcConnection.getName()));
                        // IDs are joined with single spaces and no leading space, so sources with
                        // IDs A and B give "A B".
                        _sourceIds = _sourceIds + (_sourceIds.isEmpty() ? "" : " ") + srcTable.getAttribute("ID");
                    }
                }

                // The source-to-stage flow is made only when at least one source resolved to a
                // store asset. The stage-to-destination flow below is always made for a connected
                // destination.
                if (!_sourceIds.isEmpty()) {
                    makeFlow(sub, sumMap.getOperation(), _sourceIds, stage.getAttribute("ID"));
                }
                makeFlow(sub, getSumUniqName(_destinationF), stage.getAttribute("ID"), destTable.getAttribute("ID"));
            }
        }

        //Exporting transformation connection to the transformation
        for (MIRClassifier _classifier : this.<MIRClassifier>depthCollectSorted(model, (short) 75)) {
            //The parent of an classifier can be a transformation
            MIRTransformation _transForm =
                (MIRTransformation) ((_classifier.getParent().isInstanceOf((short) 79))
                    ? _classifier.getParent() : null);

            // Only the single map for which this classifier is the destination is used here. The
            // SQL branch below iterates over all such maps.
            MIRClassifierMap _destMap = _classifier.getDestinationOfClassifierMap();
            // Connect the transformations linked by a classifier map
            if (_destMap != null) {
                ArrayList<MIRClassifier> _srcance = new ArrayList<MIRClassifier>();
                _srcance.addAll(_destMap.getSourceClassifiers());
                _srcance.addAll(_destMap.getControlClassifiers());
                for (MIRClassifier _src: _srcance) {
                    MIRTransformation _transFormSrc =
                            (MIRTransformation) ((_src.getParent().isInstanceOf((short) 79))
                                    ? _src.getParent() : null);

                    // A link is made only when both classifiers sit directly under transformations
                    // and those transformations differ, so a transformation is never linked to
                    // itself.
                    if (_transForm != null && _transFormSrc != null && _transForm != _transFormSrc) {
                        // The key is the source path, " ->", then the destination path, for
                        // example "P/T1 ->P/T2". It is directional, so T2 to T1 gets its own key.
                        String _id = _transFormSrc.getPath() + " ->" + _transForm.getPath();
                        // Several classifier pairs between the same two transformations yield one
                        // flow, because the first flow is stored under the key and later pairs
                        // find it.
                        if (store_assets.get(_id) == null) {
                            Element stage2 = mapToDiAsset(eSrcTool, store_assets, _transFormSrc, rCache, null);
                            Element stage1 = mapToDiAsset(eSrcTool, store_assets, _transForm, rCache, null);

                            Element sub = makeSubFlows(resExtElm, _destMap.getDescription());
                            // The "Pin_" prefix makes the flow point at the stages' pins rather
                            // than the stage assets themselves.
                            Element pflow =
                                    makeFlow(sub, _destMap.getDescription(), "Pin_" + stage2.getAttribute("ID"),
                                            "Pin_" + stage1.getAttribute("ID"));
                            store_assets.put(_id, pflow);
                        }
                    }

                }
            }

            // This requires a classifier of the tested type, a transformation parent and a store
            // connection. The connection is looked up again on the next line for its name.
            if (_classifier.isInstanceOf((short) 254) && _transForm != null  && getParentStoreConnection(_classifier) != null ) {
                Element table = mapToStoreAsset(store_assets, _classifier, container.get(getParentStoreConnection(_classifier).getName()));
                // Reader-type transformations get a flow from the table into the stage pin. The
                // writer branch below reverses it, from the pin to the table.
                if (_transForm.isInstanceOf((short) 251) || _transForm.isInstanceOf((short) 241)) {

                    // A new reader sub-flow is made for every matching classifier, named after the
                    // transformation, so several tables read by one transformation each get a
                    // group.
                    Element sub_query_reader = makeSubFlows(resExtElm, "Reader: " + _transForm.getName());
                    Element stage2 = mapToDiAsset(eSrcTool, store_assets, _transForm, rCache, null);
                    makeFlow(sub_query_reader, "Reader: " + _transForm.getName() + "." +
                            _classifier.getName(), table.getAttribute("ID"),
                            "Pin_" + stage2.getAttribute("ID"));

                }
                else if (_transForm.isInstanceOf((short) 260)) {

                    // Same pattern as the reader, with the flow ending at the table.
                    Element sub_query_writer = makeSubFlows(resExtElm, "Writer: " + _transForm.getName());
                    Element stage2 = mapToDiAsset(eSrcTool, store_assets, _transForm, rCache, null);
                    makeFlow(sub_query_writer, "Writer: " + _transForm.getName() + "." +
                            _classifier.getName(), "Pin_" + stage2.getAttribute("ID"), table.getAttribute("ID"));


                }
            }

            // Exporting of SQL query style Data Integration data flow:
            // tables mapped into the SQL classifier flow into the query transformation
            if (_classifier.isInstanceOf((short) 243) && _transForm != null && _transForm.isInstanceOf((short) 318)) {
                // One sub-flow and one query asset are made per SQL classifier, before any mapped
                // tables are checked. A classifier with no qualifying tables still gets an empty
                // group.
                Element sub_query = makeSubFlows(resExtElm, "SQL Query: " + _transForm.getName());
                Element query_fe = mapToDiAsset(eSrcTool, store_assets, _transForm, rCache, null);


                // The raw SortedSet cast only adapts the returned collection's type so the maps
                // can be iterated in sorted order.
                for (MIRClassifierMap map : (SortedSet<MIRClassifierMap>) (SortedSet) _classifier.getDestinationOfClassifierMaps()) {
                    ArrayList<MIRClassifier> _smap_map_mid = new ArrayList<>();
                    _smap_map_mid.addAll(map.getSourceClassifiers());
                    _smap_map_mid.addAll(map.getControlClassifiers());

                    // Source and control classifiers are merged. Only those of the tested type
                    // with a parent store connection produce a flow; all others are ignored.
                    for (MIRClassifier _smap_mapped: _smap_map_mid){
                        //Discover our Connection
                        if (_smap_mapped.isInstanceOf((short) 254) ) {
                            if ( getParentStoreConnection(_smap_mapped) != null ){

                                Element table = mapToStoreAsset(store_assets, _smap_mapped,
                                        container.get(getParentStoreConnection(_smap_mapped).getName()));

                                // Every table feeds the same query pin, and all these flows share
                                // one name built from the transformation and classifier names.
                                makeFlow(sub_query,
                                        "SQL Query: " + _transForm.getName() + "." +  _classifier.getName() , table.getAttribute("ID"),"Pin_" +
                                        query_fe.getAttribute("ID"));
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Runs once per directory model and fails when it holds no DI runtime content. Each model is
     * exported in the order depthCollectSorted returns them.
     */
    @Override
    protected void doExport(
        MIRDirectoryStructureModel maindModel,
        MIRMixCache rCahe,
        IgcHttpClientJava pClient,
        HashMap<String, MIRIbmOpenIgcExport.ConnectionMapEntry> pContainer,
        MIRIbmOpenIgcExport.eSrcTool tool,
        String pFile,
        boolean split)
        throws Exception {
        // Find all the DI runtime models in this package (recursive)
        ArrayList<MIRDiRuntimeContent> models = depthCollectSorted(maindModel, (short) 283);

        // The counter is pre-incremented, so progress is 1-based: three models log 1/3, 2/3 and
        // 3/3.
        int idx = 0;
        if (models.size() > 0) {
            for (MIRDiRuntimeContent model : models) {
                MBC_IBMOPNIGC.PROGRESS_PROCESSING.log(String.valueOf(++idx), String.valueOf(models.size()), model.getPath(false));
                // The cache returns a generic model, which is cast to MIRDiModel before export.
                MIRDiModel dimodel = (MIRDiModel) rCahe.loadModel(model);

                exportModel(maindModel, rCahe, pClient, pContainer,  dimodel, tool, pFile, split);
            }
        } else {
            // Finding no runtime models is treated as an error rather than an empty export.
            throw new MIRException(MBC_IBMOPNIGC.SUMMARY_MODEL_NOT_FOUND.getMessage());
        }
    }
}
