/*
 * Bridge entry for importing from an Atlas server. run reads bridge options and the miscellaneous
 * arguments, checks the server unless a restore directory is given, and builds a
 * directory-structure model with one root folder. ProcessesBuilder then fills that folder through
 * AtlasApiV2, and the design-tree post-processor runs over the result. test calls the server's
 * version endpoint. The nested classes adapt the post-processor to Atlas models and trim
 * delimiters from found parameters.
 */
package MITI.bridges.atlas;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;
import MITI.MIRException;
import MITI.bridges.atlas.api.AtlasApiV2;
import MITI.bridges.atlas.api.HttpClient;
import MITI.bridges.atlas.builders.ProcessesBuilder;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRApacheAtlas.MBI_ATLAS;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.json.simple.JSONObject;

public class MIRAtlasImport extends JavaBridge implements MultiModelImport, ModelTest, Browse {

    @Override
    public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException {
        String type = bridgeOptions.getValue(MBI_ATLAS.PRM_PROCESS_TYPE, false);
        boolean loadColumns = bridgeOptions.getBooleanValue(MBI_ATLAS.PRM_LOAD_COLUMNS);
        String miscellaneousAttr = bridgeOptions.getValue(MBI_ATLAS.PRM_MISCELLANEOUS, false);
        Map<String, String> miscProps = Exec.getMiscellaneousArguments(miscellaneousAttr);
        // Defaults are 100 and 30. Both are parsed in one try, so a missing or non-numeric
        // "-request.limit" (Integer.valueOf(null) throws) leaves the thread count at 30 even if
        // "-threads.count" is set. If the limit parses but the thread count fails, only the page
        // size changes.
        int pageSize = 100;
        int threadCount = 30;
        try {
            pageSize = Integer.valueOf(miscProps.get("-request.limit"));
            threadCount = Integer.valueOf(miscProps.get("-threads.count"));
        } catch (Throwable t) {
        }

        String backupLocation = miscProps.get("-backup.dir");
        if (backupLocation != null) {
            // Quotes are removed and the value trimmed, so a quoted path containing spaces can be
            // given.
            backupLocation = backupLocation.replace("\"", "").trim();
        }
        String restoreLocation = miscProps.get("-restore.dir");
        if (restoreLocation != null) {
            restoreLocation = restoreLocation.replace("\"", "").trim();
        }
        HttpClient client = GenericUtils.createHttpClient(bridgeOptions);
        // The connection check is skipped when restoring, so a restore can run without a reachable
        // server. Exceptions from test propagate, but its boolean result is not checked here.
        if (restoreLocation == null || restoreLocation.isEmpty()) {
            test(bridgeOptions);
        }
        MIRDirectoryStructureModel directoryStructureModel = new MIRDirectoryStructureModel();
        MIRMetadataOrigin origin = generateMetadataOrigin();
        origin.setProfileId(ProfileIds.ATLAS__REPOSITORY);
        // The model is named after the client's base URL.
        directoryStructureModel.setName(client.getBaseUrl());
        directoryStructureModel.addMetadataOrigin(origin);
        directoryStructureModel.setNativeType("FileStore");
        MIRFolder rootFolder = new MIRFolder();
        rootFolder.setName("Root");
        rootFolder.setNativeId("Root folder");
        directoryStructureModel.addFolderContent(rootFolder);
        AtlasSimpleParameterFinder finder = null;
        DesignTreeProcessor.GuiderConnectionGranularity grade = new DesignTreeProcessor.GuiderConnectionGranularity(miscellaneousAttr);
        // AtlasApiV2 receives the process type, page size and thread count read above. The builder
        // receives the root folder, the column-loading flag, the mix manager, the backup and
        // restore directories, and the granularity parsed from the miscellaneous arguments.
        ProcessesBuilder processesBuilder = new ProcessesBuilder(new AtlasApiV2(client, type, null, pageSize, threadCount), rootFolder, loadColumns, mixManager, backupLocation, restoreLocation, grade);
        try {
            processesBuilder.build();
        } catch (Exception e) {
            throw new MIRException(e);
        }
        ArrayList<MIRStoreConnection> storeConnections = processesBuilder.getProcessStoreConnections();
        BLIB.DBG_DEBUG.log("Saving models...");

        BLIB.DBG_DEBUG.log("Finished");
        BLIB.DBG_DEBUG.log("Starting postprocessor...");
        ArrayList<MIRParameterFinder> parameterFinders = new ArrayList<>();
        finder = new AtlasSimpleParameterFinder("#", "#", " ,()[]+-*/|\\\"'!`~%^&#@?<>\t\n\r=");
        parameterFinders.add(finder);
        // The store connections collected by the builder are passed in so the processor can copy
        // their system types onto store models of the same name. The parameter-finder argument is
        // passed as null.
        new AtlasDesignTreeProcessor(storeConnections, MIRLogger.getLogger(), mixManager, null, directoryStructureModel, miscellaneousAttr)
                .execute();
        return directoryStructureModel;
    }

    @Override
    public MIRDirectoryStructureModel browse(String url, BridgeOptions bridgeOptions) throws MIRException {
        return null;
    }

    @Override
    public boolean test(BridgeOptions bridgeOptions) throws MIRException {
        Logger.getRootLogger().setLevel(Level.OFF);
        String versionUrl = bridgeOptions.getValue(MBI_ATLAS.PRM_URL, true);
        versionUrl += (!versionUrl.endsWith("/") ? "/" : "") + "api/atlas/admin/version";
        BLIB.DBG_DEBUG.log("Starting test...");
        HttpClient client = GenericUtils.createHttpClient(bridgeOptions);
        JSONObject object = (JSONObject) client.get(versionUrl);
        MBI_ATLAS.ST_TOOL_VERSION.log((String) object.get("Version"));
        if (object == null || object.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * processStoreConnections may be null; processStoreModel then only runs the base processing.
     */
    protected static class AtlasDesignTreeProcessor extends DesignTreeProcessor {
        ArrayList<MIRStoreConnection> processStoreConnections = null;

        public AtlasDesignTreeProcessor(ArrayList<MIRStoreConnection> processStoreConnections, MIRLogger logger, MIRMixManager mixManager, ArrayList<MIRParameterFinder> parameterFinders, MIRDirectoryStructureModel
                tree, String miscellaneousAttr) {
            super(logger, mixManager, parameterFinders, 0, tree, miscellaneousAttr);
            this.processStoreConnections = processStoreConnections;
        }

        /**
         * Returns the same fixed code 11 for every feature map.
         */
        public int getTransformationExpressionDbType(MIRFeatureMap source) {
            return 11;
        }

        /**
         * Returns the same fixed code 11 for every classifier map.
         */
        public int getTransformationExpressionDbType(MIRClassifierMap classifierMapping) {
            return 11;
        }

        /**
         * Models whose native type is "Processes" get the Atlas DI-model profile, and all others
         * fall back to the base choice. A null native type throws NullPointerException.
         */
        @Override
        protected int getModelProfileId(MIRModel model) {
            if (model.getNativeType().equals("Processes"))
                return ProfileIds.ATLAS__DI_MODEL;
            else
                return super.getModelProfileId(model);
        }

        /**
         * After the base processing, copies the system type from each store connection whose name
         * equals the store model's name; if several match, the last one wins. The base method's
         * invalidation flag is returned unchanged.
         */
        protected boolean processStoreModel(MIRStoreModel storeModel) throws MIRException {
            boolean invalidated = super.processStoreModel(storeModel);

            if (processStoreConnections != null) {
                for (MIRStoreConnection storeConnection : processStoreConnections) {
                    if (storeConnection.getName().equals(storeModel.getName())) {
                        storeModel.setSystemType(storeConnection.getSystemType());
                        BLIB.DBG_DEBUG.log(storeModel.getName());
                    }
                }
            }
            return invalidated;
        }
    }

    protected static class AtlasSimpleParameterFinder extends MIRSimpleParameterFinder {
        public AtlasSimpleParameterFinder(String startParam, String endParam, String nameChars) {
            super(startParam, endParam, nameChars);
        }

        public String findParameter(String sourceCode, MIRParameterFinder.Positions position) {
            String el;
            el = super.findParameter(sourceCode, position);
            if (el.startsWith("#") && el.endsWith("#"))
                el = el.substring(1, el.length() - 1);
            else if (el.startsWith("@"))
                el = el.substring(1, el.length());
            return el;
        }

    }
}
