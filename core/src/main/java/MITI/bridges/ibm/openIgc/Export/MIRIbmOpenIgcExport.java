package MITI.bridges.ibm.openIgc.Export;

import MITI.BiBridgeLib.MIRBiSummarizer;
import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRIbmOpenIGC.MBC_IBMOPNIGC;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.util.ObjectCollector;
import MITI.util.Exec;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Exports the data integration runtime models of a multi-model to Open IGC (the REST API at the
 * URL, as the user): the connections of the models are mapped to the hosts, databases and schemas
 * the Connections parameter names (else those of the host, database and schema parameters), and
 * each model's stores, stages and flows (its column-level flows summed up from its feature maps,
 * as summary maps) are uploaded as a flow document, once the server has the
 * asset bundle registered. With Connections "?", the connections found are only listed in the
 * form the parameter takes. Miscellaneous: -igcod keeps the documents in the folder, -igcnr
 * sends nothing to the server.
 */
public class MIRIbmOpenIgcExport extends JavaBridge implements MultiModelExport, ModelTest
{
    /** The asset bundle the data integration assets are classes of. */
    static final String BUNDLE = "MIMB";

    private static final short DI_RUNTIME_CONTENT = 283;
    private static final short STORE_CONNECTION = 216;
    private static final Pattern MAPPING = Pattern.compile("\\s*\"([^\"]*)\"\\s*:?=\\s*\"([^\"]*)\"\\s*\\.\\s*\"([^\"]*)\"\\s*\\.\\s*\"([^\"]*)\"\\s*(,|$)");

    /** The tool a data integration model comes from, told by the bridge that imported it. */
    public enum eSrcTool
    {
        TALEND("TalendImport", "Talend Data Integration"),
        ATLAS("ApacheAtlasImport", "Apache Atlas"),
        DATA_MAPPING("MetaIntegrationDataMappingImport", "Data Mapping"),
        UNKNOWN(null, "Unknown");

        private final String bridgeId;
        private final String toolName;

        eSrcTool(String bridgeId, String toolName)
        {
            this.bridgeId = bridgeId;
            this.toolName = toolName;
        }

        public String getToolName()
        {
            return toolName;
        }

        /** The tool of the bridge's models; UNKNOWN, with a warning, for another bridge. */
        static eSrcTool detect(String bridgeName)
        {
            for (eSrcTool tool : values())
            {
                if (tool.bridgeId != null && tool.bridgeId.equals(bridgeName))
                {
                    MBC_IBMOPNIGC.DETECT_SRC_TOOL.log(tool.toolName);
                    return tool;
                }
            }
            MBC_IBMOPNIGC.CAN_NOT_DETECT_SRC_TOOL.log(String.valueOf(bridgeName));
            return UNKNOWN;
        }
    }

    /** Where the data of a store connection is in IGC: its host, database and schema. */
    public static class ConnectionMapEntry
    {
        final String host;
        final String database;
        final String schema;

        ConnectionMapEntry(String host, String database, String schema)
        {
            this.host = host;
            this.database = database;
            this.schema = schema;
        }

        @Override
        public String toString()
        {
            return "\"" + host + "\".\"" + database + "\".\"" + schema + "\"";
        }
    }

    private IgcHttpClientJava connect(BridgeOptions options) throws MIRException
    {
        IgcHttpClientJava client = new IgcHttpClientJava(options.getValue(MBC_IBMOPNIGC.IGC_URL, true), options.getValue(MBC_IBMOPNIGC.IGC_LOGIN),
            options.getValue(MBC_IBMOPNIGC.IGC_PASSWORD));
        if (!client.getBundles().contains(BUNDLE))
        {
            throw new MIRException(MBC_IBMOPNIGC.ASSET_REG_NOT_FOUND.getMessage(BUNDLE));
        }
        MBC_IBMOPNIGC.ASSET_REG_FOUND.log(BUNDLE);
        return client;
    }

    @Override
    public boolean test(BridgeOptions options) throws MIRException
    {
        connect(options);
        return true;
    }

    @Override
    public void run(MIRDirectoryStructureModel model, BridgeOptions options, MIRMixCache cache) throws MIRException
    {
        Map<String, String> miscellaneous = Exec.getMiscellaneousArguments(options.getValue(MBC_IBMOPNIGC.IGC_MISCELLANEOUS));
        MBC_IBMOPNIGC.PROCESS_SUMMARY.log(model.getName());
        TreeSet<String> connections = new TreeSet<>();
        for (MIRDiRuntimeContent content : new ObjectCollector<MIRDiRuntimeContent>(new short[] { DI_RUNTIME_CONTENT }).collect(model))
        {
            MIRModel diModel = cache.loadModel(content);
            MIRBiSummarizer.summarize(diModel);
            for (MIRStoreConnection connection : new ObjectCollector<MIRStoreConnection>(new short[] { STORE_CONNECTION }).collect(diModel))
            {
                connections.add(connection.getName());
            }
        }
        HashMap<String, ConnectionMapEntry> container = mapConnections(connections, options);
        if (container == null)
        {
            return;
        }
        IgcHttpClientJava client = miscellaneous.containsKey("-igcnr") ? null : connect(options);
        String name = options.getValue(MBC_IBMOPNIGC.IGC_DIRECTORY_STRUCTURE_NAME).trim();
        if (name.isEmpty())
        {
            name = model.getName();
        }
        eSrcTool tool = eSrcTool.detect(model.getMetadataOrigin() == null ? null : model.getMetadataOrigin().getBridgeName());
        IgcExporter exporter = new IgcDataIntegrationExporter(miscellaneous.get("-igcod"), name, BUNDLE,
            MBLST.BRIDGE_SPEC_IBMOPENIGC_EXPORT.getTool_Versions());
        try
        {
            exporter.doExport(model, cache, client, container, tool, name, true);
        }
        catch (MIRException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new MIRException(e.getMessage(), e);
        }
    }

    /**
     * The host, database and schema of each connection: as the Connections parameter maps it, else
     * those of the host, database and schema parameters. A mapping of another form, or of a
     * connection the models have not, is refused; with "?" the connections are listed and null is
     * given.
     */
    private HashMap<String, ConnectionMapEntry> mapConnections(TreeSet<String> connections, BridgeOptions options) throws MIRException
    {
        ConnectionMapEntry defaults = new ConnectionMapEntry(options.getValue(MBC_IBMOPNIGC.IGC_HOST_SYSTEM_NAME),
            options.getValue(MBC_IBMOPNIGC.IGC_DATABASE_NAME), options.getValue(MBC_IBMOPNIGC.IGC_SCHEMA_NAME));
        String specification = options.getValue(MBC_IBMOPNIGC.IGC_CONNECTIONS).trim();
        MBC_IBMOPNIGC.FOUND_CONNECTIONS.log(String.valueOf(connections.size()));
        if ("?".equals(specification))
        {
            MBC_IBMOPNIGC.CONNECTION_MAPPING_HELP.log(String.valueOf(connections.size()));
            StringBuilder text = new StringBuilder();
            for (String connection : connections)
            {
                text.append(text.length() == 0 ? "" : ",").append('"').append(connection).append("\"=").append(defaults);
            }
            MBC_IBMOPNIGC.CONNECTION_MAPPING_ENTRY.log(text.toString());
            return null;
        }
        Map<String, ConnectionMapEntry> mapped = new LinkedHashMap<>();
        Matcher matcher = MAPPING.matcher(specification);
        int end = 0;
        while (end < specification.length())
        {
            if (!matcher.find(end) || matcher.start() != end)
            {
                throw new MIRException(MBC_IBMOPNIGC.WRONG_CONNECTION_MAP_SPEC.getMessage(specification));
            }
            mapped.put(matcher.group(1), new ConnectionMapEntry(matcher.group(2), matcher.group(3), matcher.group(4)));
            end = matcher.end();
        }
        MBC_IBMOPNIGC.FOUND_CONNECTION_MAPPINGS.log(String.valueOf(mapped.size()));
        for (Map.Entry<String, ConnectionMapEntry> mapping : mapped.entrySet())
        {
            MBC_IBMOPNIGC.CONNECTION_MAPPING_FOR.log(mapping.getValue().toString(), mapping.getKey());
            if (!connections.contains(mapping.getKey()))
            {
                throw new MIRException(MBC_IBMOPNIGC.CONNECTION_MAPPING_WRONG.getMessage(mapping.getKey()));
            }
        }
        HashMap<String, ConnectionMapEntry> container = new HashMap<>();
        for (String connection : connections)
        {
            ConnectionMapEntry entry = mapped.get(connection);
            if (entry != null)
            {
                MBC_IBMOPNIGC.STORE_CONNECTION_MAPPED_TO.log(connection, entry.toString());
            }
            else
            {
                MBC_IBMOPNIGC.STORE_CONNECTION__NOT_MAPPED.log(connection);
                entry = defaults;
            }
            container.put(connection, entry);
        }
        return container;
    }
}
