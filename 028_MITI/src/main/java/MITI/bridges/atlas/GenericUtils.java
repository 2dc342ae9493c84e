/*
 * Static helpers for the Atlas import: building the HTTP client from bridge options, searching and
 * merging org.json.simple arrays, writing and reading JSON backup files, a thread pool that
 * reports progress while it drains, and drawing column lineage between two query tables.
 * hardMappTables is the lineage entry point. It registers the source table on the classifier map,
 * then picks one of the map* methods depending on which tables have features, adding "*" wildcard
 * columns to a side that has none. backupResults and restoreFromBackup work as a pair: the first
 * writes a JSON array with one object per line, and the second parses such a file back into a
 * JSONArray.
 */
package MITI.bridges.atlas;

import MITI.MIRException;
import MITI.bridges.atlas.api.HttpClient;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRApacheAtlas.MBI_ATLAS;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.thread.SimpleThreadPool;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Collection;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class GenericUtils {

    /**
     * Linear scan that returns the first match or null. Every element is cast to MIRElement, so a
     * non-element throws ClassCastException, and an element with a null native id throws
     * NullPointerException.
     */
    public static MIRObject getElementByNativeId(Collection<MIRObject> collection, String nativeId) {
        for (MIRObject entity : collection) {
            if (((MIRElement) entity).getNativeId().equals(nativeId)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Reads the URL, login, password, Kerberos flag and Kerberos login-config options, then hands
     * them to HttpClient in the order login, password, URL, flag, config.
     */
    public static HttpClient createHttpClient(BridgeOptions bridgeOptions) throws MIRException {
        final String serverUrl = bridgeOptions.getValue(MBI_ATLAS.PRM_URL, true);
        final String login = bridgeOptions.getValue(MBI_ATLAS.PRM_LOGIN, false);
        final String password = bridgeOptions.getValue(MBI_ATLAS.PRM_PASSWORD, false);
        final String isKrb = bridgeOptions.getValue(MBI_ATLAS.PRM_KRB5, false);
        final String kerberosLoginConf = bridgeOptions.getValue(MBI_ATLAS.PRM_LOGIN_CONF, false);
        return new HttpClient(login, password, serverUrl, isKrb, kerberosLoginConf);
    }

    /**
     * Returns false with no side effects when the model or its content is missing. Otherwise the
     * content is keyed by the model's name and saved as a partial model before the DI model is
     * deleted, so the name is read while the model still exists.
     */
    public static boolean saveModel(MIRDiModel diModel, MIRMixManager mix) throws MIRException {
        if (diModel == null || diModel.getContent() == null) {
            return false;
        }
        diModel.getContent().setModelKey(diModel.getName());
        mix.savePartialModel(diModel.getContent());
        diModel.delete();
        return true;
    }

    /**
     * Builds a new array from the first array's items followed by the second's, skipping any item
     * already present by equals. First-seen order is kept, and a null array counts as empty.
     * Example: [a,b,a] and [b,c] give [a,b,c].
     */
    public static JSONArray MergeUnique(JSONArray array1, JSONArray array2) {
        JSONArray newArray = new JSONArray();
        if (array1 != null) {
            for (Object object : array1) {
                if (!newArray.contains(object)) {
                    newArray.add(object);
                }
            }
        }
        if (array2 != null) {
            for (Object object : array2) {
                if (!newArray.contains(object)) {
                    newArray.add(object);
                }
            }
        }

        return newArray;
    }

    /**
     * Logs each item's toString at debug level; a null item throws NullPointerException.
     */
    public static void printCollection(Collection<?> col) {
        for (Object item : col) {
            BLIB.DBG_DEBUG.log(item.toString());
        }
    }

    /**
     * Fills the passed feature in place and returns it, so callers can pass new MIRQueryColumn()
     * and cast the result. The position is cast to short, so values above 32767 wrap.
     */
    public static MIRFeature createDefaultFeature(MIRFeature feature, String featureName, int position, MIRType
            type, String description) {
        feature.setNativeType("Field");
        feature.setName(featureName);
        feature.setPosition((short) position);
        feature.addType(type);
        feature.setDescription(description);
        return feature;
    }

    /**
     * Returns the first object whose value under the key searchType, stringified with "" for a
     * missing key, equals searchName. For example, searchType "kind" with searchName "table"
     * matches {"kind":"table"}. A null array gives null.
     */
    public static JSONObject getEntityByAttr(JSONArray jsonArray, String searchName, String searchType) {
        if (jsonArray == null) {
            return null;
        }
        for (Object element : jsonArray.toArray()) {
            JSONObject entity = (JSONObject) element;
            Object type = entity.get(searchType);
            String typeName = toStringOrDefault(type);
            if (typeName.equals(searchName)) {
                return entity;
            }
        }

        return null;
    }

    /**
     * Each entity must hold a "$id$" object with an "id" member, or a NullPointerException is
     * thrown. The id is compared through toString, so a numeric id matches its string form.
     */
    public static JSONObject getEntityById(String id, JSONArray jsonArray) {
        if (jsonArray != null) {
            for (Object element : jsonArray.toArray()) {
                JSONObject entity = (JSONObject) element;
                JSONObject attrs = (JSONObject) entity.get("$id$");
                String entityId = attrs.get("id").toString();
                if (id.equals(entityId)) {
                    return entity;
                }

            }
        }
        return null;
    }

    public static JSONArray getEmptyIfNull(JSONArray jsonArray) {
        if (jsonArray == null) {
            return new JSONArray();
        }
        return jsonArray;
    }

    /**
     * Null gives the caller's default; anything else gives its toString.
     */
    public static String toStringOrDefault(Object object, String defaultValue) {
        if (object == null) {
            return defaultValue;
        }
        return object.toString();
    }

    /**
     * Same as the two-argument form, with "" as the default.
     */
    public static String toStringOrDefault(Object object) {
        if (object == null) {
            return "";
        }
        return object.toString();
    }

    /**
     * The pool is named "loading <typeName>". Its close shuts the pool down if that has not
     * happened yet and returns at once if it has already terminated. Otherwise it waits in
     * 5-second steps and logs the queue size and type name after each step that times out, so a
     * long load shows progress. An interrupt ends the wait without rethrowing, and the pool may
     * still be running afterwards.
     */
    public static SimpleThreadPool createPool(int threadCount, String typeName, ConcurrentLinkedQueue<JSONObject> jsons) {
        return new SimpleThreadPool("loading " + typeName + "", threadCount) {
            @Override
            public void close() {
                if (!isShutdown()) {
                    shutdown();
                }
                if (isTerminated()) {
                    return;
                }

                try {
                    while (!awaitTermination(5, TimeUnit.SECONDS)) {
                        MBI_ATLAS.ST_LOADED.log(jsons.size() + " " + typeName);
                    }
                } catch (InterruptedException e) {
                    // interrupted while waiting; stop waiting
                }
            }

        };
    }

    /**
     * The MIRException for a missing file is caught by the same handler below. A missing file, an
     * I/O or parse error, or a top-level value that is not an array (ClassCastException) therefore
     * each log and return null, so callers must check for null.
     */
    public static JSONArray restoreFromBackup(File file) {
        try {
            if (!file.exists()) {
                throw new MIRException("Failed to restore from backup file  " + file.getPath());
            }
            FileReader reader = new FileReader(file);
            JSONParser parser = new JSONParser();
            MBI_ATLAS.ST_RESTORING_BC.log(file.getPath());
            Object tempObj = parser.parse(reader);
            return (JSONArray) tempObj;
        } catch (Exception e) {
            MBI_ATLAS.ERR_RESTORING_TEMP_FILE.log(file.getPath());
            BLIB.DBG_DEBUG.log(e, "Failed to load data from " + file.getPath());
            return null;
        }
    }

    /**
     * Does nothing when the file has no parent directory or the collection is null. sep is empty
     * before the first object, so there is no leading comma. An empty collection writes "[\n\n]",
     * which is still a valid array. Null elements fail instanceof and are skipped. Errors are
     * logged and swallowed.
     */
    public static void backupResults(Collection<JSONObject> jsons, File temp) {
        if (temp.getParentFile() == null || jsons == null) return;
        try {
            if (!temp.getParentFile().exists()) {
                throw new MIRException("Backup directory doesn't exist");
            }

            FileWriter writer = new FileWriter(temp);
            writer.write("[\n");
            String sep = "";
            for (Object object : jsons) {
                if (object instanceof JSONObject) {
                    writer.write(sep);
                    writer.write(((JSONObject) object).toJSONString());
                    sep = ",\n";
                }
            }
            writer.write("\n]");
            writer.close();
            MBI_ATLAS.ST_STORED_BC.log(temp.getPath());
        } catch (Exception e) {
            MBI_ATLAS.ERR_WRITING_TO_BACKUP_FILE.log(temp.getPath());
            BLIB.DBG_DEBUG.log(e, "Error writting to temporary file");
        }
    }

    /**
     * Dispatch: both tables empty means "*" to "*". Only output having columns means the source
     * "*" feeds each output column. Only the source having columns means every source column feeds
     * the output "*". When both have columns, names are matched first, and every pair is mapped
     * only when no names match. The source is added to the lineage only when no source with its
     * name is registered yet.
     */
    public static void hardMappTables(MIRQueryTable notScannable, MIRQueryTable output, MIRClassifierMap processLineage) {
        if (output == null || notScannable == null || processLineage == null) {
            return;
        }
        if (processLineage.getSourceClassifier(notScannable.getName()) == null) {
            processLineage.addSourceClassifier(notScannable);
        }
        if (output.getFeatureCount() == 0 && notScannable.getFeatureCount() == 0) {
            mapStarToStar(notScannable, output, processLineage);
        } else if (output.getFeatureCount() != 0 && notScannable.getFeatureCount() == 0) {
            mapManyToStar(notScannable, output, processLineage);
        } else if (output.getFeatureCount() == 0 && notScannable.getFeatureCount() != 0) {
            mapStartToMany(notScannable, output, processLineage);
        } else {
            int count = mapNameToName(notScannable, output, processLineage);
            if (count == 0) {
                mapManyToMany(notScannable, output, processLineage);
            }
        }
    }

    /**
     * Every source × output pair gets its own map named "<source>To<target>"; for example, 2 and 3
     * columns give 6 maps. Names already present on the classifier map are skipped, so existing
     * maps are not duplicated.
     */
    private static void mapManyToMany(MIRQueryTable notScannable, MIRQueryTable output, MIRClassifierMap processLineage) {
        for (MIRFeature notScannableFeature : (SortedSet<MIRFeature>) (SortedSet) notScannable.getFeatures()) {
            for (MIRFeature outputFeature : (SortedSet<MIRFeature>) (SortedSet) output.getFeatures()) {
                String featureMapName = notScannableFeature.getName() + "To" + outputFeature.getName();
                if (processLineage.getFeatureMap(featureMapName) != null) {
                    continue;
                }
                MIRFeatureMap featureMap = new MIRFeatureMap();
                featureMap.setName(featureMapName);
                MIRBridgeLib.addSourceFeature(featureMap, notScannableFeature);
                featureMap.addDestinationFeature(outputFeature);
                processLineage.addFeatureMap(featureMap);
            }
        }
    }

    /**
     * Names are compared trimmed and upper-cased, so " id" matches "ID". Each source feature gets
     * one map; if several output columns match, all become destinations of that map and its name
     * is taken from the last one. Maps with no match are deleted, and the return value is the
     * total number of matches, which the caller uses to choose the fallback.
     */
    private static int mapNameToName(MIRQueryTable notScannable, MIRQueryTable output, MIRClassifierMap processLineage) {
        int mapped = 0;
        for (MIRFeature notScannableFeature : (SortedSet<MIRFeature>) (SortedSet) notScannable.getFeatures()) {
            MIRFeatureMap featureMap = new MIRFeatureMap();
            int count = 0;
            for (MIRFeature outputFeature : (SortedSet<MIRFeature>) (SortedSet) output.getFeatures()) {
                String sourceName = notScannableFeature.getName().trim().toUpperCase();
                String targetName = outputFeature.getName().trim().toUpperCase();
                if (sourceName.equals(targetName)) {
                    featureMap.setName(notScannableFeature.getName() + "To" + outputFeature.getName());
                    MIRBridgeLib.addSourceFeature(featureMap, notScannableFeature);
                    featureMap.addDestinationFeature(outputFeature);
                    count++;
                }
            }
            mapped += count;
            if (count > 0) {
                processLineage.addFeatureMap(featureMap);
            } else {
                featureMap.delete();
            }

        }
        return mapped;
    }

    /**
     * Adds a String-typed "*" column, with lineage option 256, to the output table. A single bulk
     * map named "ManyTo*" then takes every source feature as its sources and the wildcard as its
     * destination. The type comes from the output's root model.
     */
    public static void mapStartToMany(MIRQueryTable notScannable, MIRQueryTable output, MIRClassifierMap processLineage) {
        final String name = "*";
        MIRQueryColumn targetWildcard = (MIRQueryColumn) createDefaultFeature(new MIRQueryColumn(), name, 0,
                output.getConnectionDataPackage().getRootModel().getType("String"), "");
        targetWildcard.setLineageOption(256);
        output.addFeature(targetWildcard);
        MIRFeatureMap featureMap = new MIRFeatureMap();
        processLineage.addFeatureMap(featureMap);
        featureMap.setName("ManyTo" + targetWildcard.getName());
        featureMap.setBulk(true);
        featureMap.addDestinationFeature(targetWildcard);
        for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) notScannable.getFeatures()) {
            MIRBridgeLib.addSourceFeature(featureMap, feature);
        }
    }

    /**
     * Adds a "*" column to the source table, then creates one bulk map per output column, named
     * "*To<column>", each with the wildcard as its only source.
     */
    public static void mapManyToStar(MIRQueryTable notScannable, MIRQueryTable output, MIRClassifierMap processLineage) {
        final String name = "*";
        MIRQueryColumn sourceWildcard = (MIRQueryColumn) createDefaultFeature(new MIRQueryColumn(), name, 0,
                notScannable.getConnectionDataPackage().getRootModel().getType("String"), "");
        sourceWildcard.setLineageOption(256);
        notScannable.addFeature(sourceWildcard);
        for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) output.getFeatures()) {
            MIRFeatureMap featureMap = new MIRFeatureMap();
            processLineage.addFeatureMap(featureMap);
            featureMap.setBulk(true);
            featureMap.setName(sourceWildcard.getName() + "To" + feature.getName());
            featureMap.addDestinationFeature(feature);
            MIRBridgeLib.addSourceFeature(featureMap, sourceWildcard);
        }
    }

    /**
     * Unlike the two methods above, this reuses an existing "*" column on either table and creates
     * one only when it is absent. It then links the two with a single bulk map named "*To*".
     */
    public static void mapStarToStar(MIRQueryTable notScannable, MIRQueryTable output, MIRClassifierMap processLineage) {
        final String name = "*";
        MIRQueryColumn sourceWildcard = (MIRQueryColumn) notScannable.getFeature(name);
        if (sourceWildcard == null) {
            sourceWildcard = (MIRQueryColumn) createDefaultFeature(new MIRQueryColumn(), name, 0,
                    notScannable.getConnectionDataPackage().getRootModel().getType("String"), "");
            sourceWildcard.setLineageOption(256);
            notScannable.addFeature(sourceWildcard);
        }

        MIRQueryColumn targetWildcard = (MIRQueryColumn) output.getFeature(name);
        if (targetWildcard == null) {
            targetWildcard = (MIRQueryColumn) createDefaultFeature(new MIRQueryColumn(), name, 0,
                    output.getConnectionDataPackage().getRootModel().getType("String"), "");
            targetWildcard.setLineageOption(256);
            output.addFeature(targetWildcard);
        }
        MIRFeatureMap featureMap = new MIRFeatureMap();
        processLineage.addFeatureMap(featureMap);
        featureMap.setName(sourceWildcard.getName() + "To" + targetWildcard.getName());
        featureMap.setBulk(true);
        featureMap.addDestinationFeature(targetWildcard);
        MIRBridgeLib.addSourceFeature(featureMap, sourceWildcard);
    }

    /**
     * True for null, empty or whitespace-only input, as judged by trim.
     */
    public static boolean isNullOrEmpty(String s) {
        if (s == null || s.trim().equals(""))
            return true;
        return false;
    }

}
