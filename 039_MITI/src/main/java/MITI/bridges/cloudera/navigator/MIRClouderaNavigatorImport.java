/*
 * Imports metadata from a REST metadata server into a directory-structure model. run reads the
 * options and the miscellaneous arguments, then sets up an HTTP client. On a live import it does
 * this through test; when a restore directory is given it builds the client directly. The client
 * is wrapped in an API object that holds the paging, thread, backup and restore settings.
 * runBuilders pages through operations with a LoadingManager and collects process store
 * connections, which the design-tree postprocessor then applies to the finished model. On the live
 * path test must run before the version request, because test is what assigns httpClient.
 */
package MITI.bridges.cloudera.navigator;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.atlas.api.HttpClient;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.bridges.cloudera.navigator.builders.LoadingManager;
import MITI.bridges.cloudera.navigator.postprocess.ClouderaNavigatorDesignTreeProcessor;
import MITI.bridges.cloudera.navigator.postprocess.ClouderaNavigatorSimpleParameterFinder;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRApacheAtlas.MBI_ATLAS;
import MITI.messages.MIRClouderaNavigator.CLDR_NR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.json.simple.JSONArray;

public class MIRClouderaNavigatorImport extends JavaBridge
        implements MultiModelImport, ModelTest, Browse {

    ClouderaAPI api;
    MIRFolder processesFolder;
    protected ArrayList<MIRStoreConnection> processStoreConnections = new ArrayList<>();
    private MIRMixManager xmi = null;
    /**
     * Page size handed to the API at the start of every import; it is fixed at 500 here.
     */
    private int pageSize = 500;
    private int importedEntitiesCount = 0;
    private MIRDirectoryStructureModel directoryStructure;
    private HttpClient httpClient;
    /**
     * Cap on imported operations, read from -total.limit; 0 means no cap.
     */
    private int totalLimit = 0;
    private LineageDirection direction;

    public enum LineageDirection {
        UPSTREAM,
        DOWNSTREAM
    }


    @Override
    public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager xmi) throws MIRException {
        // Turns off all log4j output through the root logger for the rest of the run.
        Logger.getRootLogger().setLevel(Level.OFF);
        this.xmi = xmi;
        String entitiesQuery = options.getValue(CLDR_NR.PRM_ENTITIES_QUERY, false);
        String operationsQuery = options.getValue(CLDR_NR.PRM_OPERATIONS_QUERY, false);
        String miscellaneous = options.getValue(MBI_ATLAS.PRM_MISCELLANEOUS, false);
        // Takes the selected enum item's text, upper-cases it and maps it to LineageDirection;
        // valueOf throws IllegalArgumentException unless the text becomes UPSTREAM or DOWNSTREAM.
        direction = LineageDirection.valueOf(CLDR_NR.BP_LINEAGE_DIRECTION_ENUM.getItems()[options.getEnumValue(CLDR_NR.PRM_LINEAGE_DIRECTION)].getText().toUpperCase());
        Map miscellaneousArguments = Exec.getMiscellaneousArguments(miscellaneous);
        // The defaults stay in place when an argument is missing or not an integer. A null from
        // get makes Integer.valueOf throw NumberFormatException, and the empty catch swallows it.
        int requestLimit = 100, threadsCount = 30;
        try {
            requestLimit = Integer.valueOf((String) miscellaneousArguments.get("-request.limit"));
        } catch (Throwable e) { }

        try {
            totalLimit = Integer.valueOf((String) miscellaneousArguments.get("-total.limit"));
        } catch (Throwable e) { }

        try {
            threadsCount = Integer.valueOf((String) miscellaneousArguments.get("-threads.count"));
        } catch (Throwable e) { }
        String backupDir = (String) miscellaneousArguments.get("-backup.dir");
        if (backupDir != null) {
            // Strips quotes and outer whitespace, so a value of "\"/tmp/bk\" " becomes /tmp/bk.
            backupDir = backupDir.replace("\"", "").trim();
        }
        String restoreDir = (String) miscellaneousArguments.get("-restore.dir");
        if (restoreDir != null) {
            restoreDir = restoreDir.replace("\"", "").trim();
        }
        // An absent or empty restore directory means a live import: the connection is tested and
        // the server's version endpoint is logged. Otherwise the client is built with no test or
        // version request.
        if (restoreDir ==null || restoreDir.isEmpty()) {
            test(options);
            String plainString = httpClient.getPlainString(httpClient.getBaseUrl() + "/api/version");
            MBI_ATLAS.ST_TOOL_VERSION.log(plainString);
        } else {
            httpClient = GenericUtils.createHttpClient(options);
        }
        api = new ClouderaAPI(httpClient,requestLimit, totalLimit, threadsCount, backupDir, restoreDir, entitiesQuery, operationsQuery);
        directoryStructure = new MIRDirectoryStructureModel();
        MIRMetadataOrigin origin = generateMetadataOrigin();
        origin.setProfileId(ProfileIds.CLOUDERANAVIGATOR__REPOSITORY);
        // The model is named after the server base URL.
        directoryStructure.setName(httpClient.getBaseUrl());
        directoryStructure.addMetadataOrigin(origin);
        directoryStructure.setNativeType("FileStore");
        runBuilders(miscellaneous);
        BLIB.DBG_DEBUG.log("Starting postprocessor...");
        new ArrayList<>().add(new ClouderaNavigatorSimpleParameterFinder("#", "#", " ,()[]+-*/|\\\"'!`~%^&#@?<>\t\n\r="));
        // Uses the store connections gathered by runBuilders, so it must come after that call.
        new ClouderaNavigatorDesignTreeProcessor(processStoreConnections, MIRLogger.getLogger(), xmi, null, directoryStructure, miscellaneous).execute();
        return directoryStructure;
    }

    private void runBuilders(String miscellaneous) throws MIRException {

        // A fresh import uid and reset paging state let a repeated run start again from offset 0
        // with no operations counted.
        api.setImportUid(UUID.randomUUID().toString());
        api.setPageSize(pageSize);
        api.setCurrentOffset(0);
        api.setCompletedLoadedingOfAllOperations(false);
        importedEntitiesCount = 0;

        DesignTreeProcessor.GuiderConnectionGranularity granularity = new DesignTreeProcessor.GuiderConnectionGranularity(miscellaneous);
        LoadingManager manager = new LoadingManager(api, directoryStructure, xmi, direction, granularity);
        int pageNumber = 1;
        // Stops when the API flags all operations as loaded, when process returns false, or when
        // the count reaches a nonzero totalLimit. With totalLimit 1000 and 500 entities per page,
        // the count is 500 after page 1 and the loop goes on; after page 2 it is 1000 and the loop
        // stops. The limit is only checked between pages, so the final count can overshoot it.
        while(!api.isCompletedLoadedingOfAllOperations() && (totalLimit == 0 || importedEntitiesCount < totalLimit)) {
            api.setPageUid("p_" + pageNumber);
            // Records the API's current offset as this page's starting point.
            api.setStartOffset(api.getCurrentOffset());
            MBI_ATLAS.ST_IMPORTING.log("page \u2116" + pageNumber);
            pageNumber++;
            if (!manager.process()) break;
            importedEntitiesCount += manager.getLastLoadedEntitiesCount();
        }
        // Only the builder that is current after the loop contributes its process store
        // connections.
        if(manager.getCurrentBuilder()!=null) {
            processStoreConnections.addAll(manager.getCurrentBuilder().getProcessStoreConnections());
        }
        MBI_ATLAS.ST_IMPORTED_TOTALLY.log(importedEntitiesCount + "  operations.");

    }

    @Override
    public MIRDirectoryStructureModel browse(String testText, BridgeOptions options) throws MIRException {
        // Browsing returns no model.
        return null;
    }
    @Override
    public boolean test(BridgeOptions options) throws MIRException {
        Logger.getRootLogger().setLevel(Level.OFF);
        String url = options.getValue(MBI_ATLAS.PRM_URL, true);
        url += (url.endsWith("/") ? "" : "/");
        BLIB.DBG_DEBUG.log("Starting test...");
        // Assigns the shared client that run relies on after the test.
        httpClient = GenericUtils.createHttpClient(options);
        JSONArray response = (JSONArray) httpClient.get(url + "api/v3/audits/fields");
        // Succeeds only for a non-null, non-empty JSON array. A response of any other JSON type
        // would fail the cast above with ClassCastException.
        if (response != null && !response.isEmpty()) {
            return true;
        }
        return false;
    }

}
