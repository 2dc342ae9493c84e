package MITI.bridges.ibm.openIgc.Export;

import MITI.MIRException;
import MITI.messages.MIRIbmOpenIGC.MBC_IBMOPNIGC;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Exports models to Open IGC as flow documents: the assets (data stores as IGC's hosts,
 * databases, schemas, tables and columns; the data integration objects as stages, each with its
 * pin, of a job, classes of the asset bundle) and the flows between them. The subclass finds the
 * models and the flows; each model's document is kept in the request folder, when one is given,
 * and uploaded through the client, when there is one.
 */
public abstract class IgcExporter
{
    /** The flow document's namespace. */
    private static final String FLOW_DOC = "http://www.ibm.com/iis/flow-doc";

    /** The folder the request documents are kept in, or null. */
    protected final String path;
    /** The mapping system: the top asset the jobs are in. */
    protected final String content;
    /** The asset bundle the data integration assets are classes of. */
    protected final String type;
    /** The version of the source tool, written on each job. */
    protected final String version;

    private int assetCount;

    public IgcExporter(String path, String content, String type, String version)
    {
        this.path = path;
        this.content = content;
        this.type = type;
        this.version = version;
    }

    /** Finds the models of the directory structure, and exports each with exportModel. */
    protected abstract void doExport(MIRDirectoryStructureModel maindModel, MIRMixCache rCahe, IgcHttpClientJava pClient,
        HashMap<String, MIRIbmOpenIgcExport.ConnectionMapEntry> pContainer, MIRIbmOpenIgcExport.eSrcTool tool, String pFile, boolean split)
        throws Exception;

    /** Adds the assets and flows of the model to the document's assets (store_assets). */
    protected abstract void processModel(MIRMixCache rCache, MIRModel model, MIRIbmOpenIgcExport.eSrcTool eSrcTool, TreeMap<String, Object> store_assets,
        HashMap<String, MIRIbmOpenIgcExport.ConnectionMapEntry> container) throws MIRException;

    /**
     * Makes the flow document of the model: the mapping system, the model's job and its flow unit
     * (FLOWUNIT of the assets), then what processModel adds. The document is saved as pFile in the
     * request folder (with the model's name, when split), and uploaded.
     */
    protected void exportModel(MIRDirectoryStructureModel mainModel, MIRMixCache cache, IgcHttpClientJava client,
        HashMap<String, MIRIbmOpenIgcExport.ConnectionMapEntry> container, MIRDiModel model, MIRIbmOpenIgcExport.eSrcTool tool, String pFile,
        boolean split) throws Exception
    {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = document.createElementNS(FLOW_DOC, "doc");
        document.appendChild(root);
        TreeMap<String, Object> storeAssets = new TreeMap<>();
        storeAssets.put("ASSETS", root.appendChild(document.createElementNS(FLOW_DOC, "assets")));
        Element system = asset(storeAssets, "system:", "$" + type + "-System", content, null, null);
        Element job = asset(storeAssets, "job:" + model.getPath(), "$" + type + "-Job", model.getName(), system, "$System");
        job.appendChild(attribute(document, "tool", tool.getToolName()));
        job.appendChild(attribute(document, "version", version));
        Element flowUnits = (Element) root.appendChild(document.createElementNS(FLOW_DOC, "flowUnits"));
        Element flowUnit = (Element) flowUnits.appendChild(document.createElementNS(FLOW_DOC, "flowUnit"));
        flowUnit.setAttribute("assetID", job.getAttribute("ID"));
        storeAssets.put("JOB", job);
        storeAssets.put("flowUnit".toUpperCase(), flowUnit);

        processModel(cache, model, tool, storeAssets, container);

        StringWriter xml = new StringWriter();
        javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(document), new StreamResult(xml));
        String fileName = split ? pFile + "." + model.getName() + ".xml" : pFile + ".xml";
        MBC_IBMOPNIGC.PREPARE_XML.log(model.getName(), fileName);
        if (path != null)
        {
            File file = new File(path, fileName);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), xml.toString().getBytes(StandardCharsets.UTF_8));
            MBC_IBMOPNIGC.SAVE_FILE.log(file.getPath());
        }
        if (client != null)
        {
            MBC_IBMOPNIGC.EXPORT_FLOWS.log(model.getName());
            client.postAssets(xml.toString());
        }
    }

    /** The objects of the element type in the model, in the order of their paths. */
    @SuppressWarnings("unchecked")
    protected <T extends MIRObject> ArrayList<T> depthCollectSorted(MIRModel model, short elementType)
    {
        ArrayList<T> objects = new ArrayList<>((java.util.Set<T>) new ObjectCollector<MIRObject>(new short[] { elementType }).collect(model));
        objects.sort(Comparator.comparing(MIRObject::getPath));
        return objects;
    }

    /** The store connection a feature's or classifier's data comes from, or null. */
    protected MIRStoreConnection getParentStoreConnection(MIRObject object)
    {
        MIRObject o = object instanceof MIRFeature ? ((MIRFeature) object).getClassifier() : object;
        if (o instanceof MIRClassifier && ((MIRClassifier) o).getConnectionDataPackage() != null)
        {
            return ((MIRClassifier) o).getConnectionDataPackage().getStoreConnection();
        }
        for (; o != null; o = o.getParent())
        {
            if (o instanceof MIRStoreConnection)
            {
                return (MIRStoreConnection) o;
            }
        }
        return null;
    }

    /** The name a summary's stage has: the feature's classifier's name and its own. */
    protected String getSumUniqName(MIRObject object)
    {
        return object instanceof MIRFeature ? ((MIRFeature) object).getClassifier().getName() + "." + object.getName() : object.getName();
    }

    /**
     * The stage of a data integration object (a transformation, or the feature a summary map
     * computes, with the map's operation as its expression), made once with its pin (Pin_ and its
     * id) in the job.
     */
    protected Element mapToDiAsset(MIRIbmOpenIgcExport.eSrcTool eSrcTool, TreeMap<String, Object> store_assets, MIRObject object, MIRMixCache cache,
        MIRSummaryMap summaryMap)
    {
        String key = "stage:" + object.getPath();
        Element stage = (Element) store_assets.get(key);
        if (stage == null)
        {
            stage = asset(store_assets, key, "$" + type + "-Stage", summaryMap != null ? getSumUniqName(object) : object.getName(),
                (Element) store_assets.get("JOB"), "$Job");
            if (summaryMap != null && !summaryMap.getOperation().isEmpty())
            {
                stage.appendChild(attribute(stage.getOwnerDocument(), "expression", summaryMap.getOperation()));
            }
            Element pin = asset(store_assets, "pin:" + object.getPath(), "$" + type + "-Pin", object.getName(), stage, "$Stage");
            pin.setAttribute("ID", "Pin_" + stage.getAttribute("ID"));
        }
        return stage;
    }

    /**
     * The asset of a table (a classifier) or column (a feature) in the schema, database and host
     * the connection is mapped to, made once with those it is in.
     */
    protected Element mapToStoreAsset(TreeMap<String, Object> store_assets, MIRObject object, MIRIbmOpenIgcExport.ConnectionMapEntry entry)
    {
        MIRClassifier table = object instanceof MIRFeature ? ((MIRFeature) object).getClassifier() : (MIRClassifier) object;
        String key = "store:" + entry.host;
        Element host = storeAsset(store_assets, key, "host", entry.host, null);
        Element database = storeAsset(store_assets, key += "/" + entry.database, "database", entry.database, host);
        Element schema = storeAsset(store_assets, key += "/" + entry.schema, "database_schema", entry.schema, database);
        Element tableAsset = storeAsset(store_assets, key += "/" + table.getName(), "database_table", table.getName(), schema);
        return object instanceof MIRFeature ? storeAsset(store_assets, key + "/" + object.getName(), "database_column", object.getName(), tableAsset)
            : tableAsset;
    }

    /** A group of flows of the flow unit, with its comment. */
    protected Element makeSubFlows(Element flowUnit, String comment)
    {
        Element subFlows = (Element) flowUnit.appendChild(flowUnit.getOwnerDocument().createElementNS(FLOW_DOC, "subFlows"));
        subFlows.setAttribute("comment", comment);
        return subFlows;
    }

    /** A flow of the group from the assets of the space-separated ids to those of the others. */
    protected Element makeFlow(Element subFlows, String comment, String sourceIds, String targetIds)
    {
        Element flow = (Element) subFlows.appendChild(subFlows.getOwnerDocument().createElementNS(FLOW_DOC, "flow"));
        flow.setAttribute("sourceIDs", sourceIds);
        flow.setAttribute("targetIDs", targetIds);
        flow.setAttribute("comment", comment);
        return flow;
    }

    private Element storeAsset(TreeMap<String, Object> store_assets, String key, String assetClass, String name, Element parent)
    {
        Element asset = (Element) store_assets.get(key);
        return asset != null ? asset : asset(store_assets, key, assetClass, name, parent, parent == null ? null : parent.getAttribute("class"));
    }

    /** A new asset of the class, named, in its parent by the reference, kept under the key. */
    private Element asset(TreeMap<String, Object> store_assets, String key, String assetClass, String name, Element parent, String reference)
    {
        Element assets = (Element) store_assets.get("ASSETS");
        Document document = assets.getOwnerDocument();
        Element asset = (Element) assets.appendChild(document.createElementNS(FLOW_DOC, "asset"));
        asset.setAttribute("class", assetClass);
        asset.setAttribute("repr", name);
        asset.setAttribute("ID", "a" + (++assetCount));
        asset.appendChild(attribute(document, "name", name));
        if (parent != null)
        {
            Element ref = (Element) asset.appendChild(document.createElementNS(FLOW_DOC, "reference"));
            ref.setAttribute("name", reference);
            ref.setAttribute("assetIDs", parent.getAttribute("ID"));
        }
        store_assets.put(key, asset);
        return asset;
    }

    private static Element attribute(Document document, String name, String value)
    {
        Element attribute = document.createElementNS(FLOW_DOC, "attribute");
        attribute.setAttribute("name", name);
        attribute.setAttribute("value", value);
        return attribute;
    }
}
