/*
 * Base for Atlas REST clients. It holds the shared HttpClient, the page size per request and the
 * Atlas process type names to fetch, and declares the loading and accessor operations a concrete
 * client implements. The constructor turns the comma-separated process filter into Atlas type
 * names through the Processes enum and rejects unknown names with MIRException.
 */
package MITI.bridges.atlas.api;

import MITI.MIRException;
import MITI.bridges.atlas.builders.BuilderBase;
import MITI.messages.MIRApacheAtlas.MBI_ATLAS;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public abstract class AbstractAtlasApi {

    protected HttpClient httpClient;
    protected ArrayList<String> processTypes = new ArrayList<>();
    protected ArrayList<String> assetsTypes = new ArrayList<>();
    /**
     * Page size for each request; AtlasApiV2 uses it both as the search limit and as the offset
     * step between pages.
     */
    protected int requestLimit;

    public AbstractAtlasApi(HttpClient client, String processesFilter, String assetsFilter, int requestLimit) throws MIRException {
        this.requestLimit = requestLimit;
        httpClient = client;
        extractProcessTypes(processesFilter);
    }


    public abstract void loadProcessesAndRelatedEntities(int loadedProcessesCount, int processLimit) throws MIRException, InterruptedException;
    public abstract void loadDatasetsEntities(JSONArray resultsArray, String poolNamePostfix) throws MIRException, InterruptedException;

    public abstract ConcurrentLinkedQueue<JSONObject> getDatasetsArray();
    public abstract JSONObject getDatasetsReferencedEntitiesMap();
    public abstract JSONArray getProcessesArray();
    public abstract AtomicInteger getProcessesRequestOffset();

    /**
     * Maps filter names, matched against the constant names such as HIVE, to Atlas type names
     * taken from BuilderBase.AtlasTypes.
     */
    protected enum Processes {
        HIVE(BuilderBase.AtlasTypes.hive_process.toString()),
        SQOOP(BuilderBase.AtlasTypes.sqoop_process.toString()),
        STORM(BuilderBase.AtlasTypes.storm_bolt.toString()),
        FALCON(BuilderBase.AtlasTypes.falcon_process.toString());

        private final String param;

        Processes(String p) {
            param = p;
        }

        public String getParamName() {
            return param;
        }

        /**
         * Compares against constant names, so input must already be uppercase; an unknown name
         * yields false instead of the exception valueOf would throw.
         */
        public static boolean isValid(String processName) {
            for (Processes p : Processes.values())
                if (p.toString().equals(processName))
                    return true;

            return false;
        }
    }

    public void extractProcessTypes(String processesStr) throws MIRException {

        // A null or empty filter leaves processTypes empty, which AtlasApiV2 treats as a request
        // to search the generic Process type.
        if(processesStr == null || processesStr.equals(""))
            return;
        String[] processes = processesStr.split(",");

        for (String process : processes) {
            // Example: " hive, Sqoop" splits into " hive" and " Sqoop", which become HIVE and
            // SQOOP and then the hive_process and sqoop_process type names; a blank entry such as
            // the middle of "hive,,sqoop" fails validation and throws.
            String processUpper = process.toUpperCase().trim();
            if (!Processes.isValid(processUpper))
                throw new MIRException(MBI_ATLAS.ERR_INCORRECT_PARAM.getMessage("Process"));

            processTypes.add(Processes.valueOf(processUpper).getParamName());
        }
    }

    public ArrayList<String> getAssetTypes() {
        return assetsTypes;
    }

    /**
     * Case-sensitive match against the stored Atlas type names, not against the enum constant
     * names.
     */
    public Boolean isProcessTypeRequested(String type) {
        return processTypes.contains(type);
    }
}
