/*
 * Converts a MongoDB output node into connection data sets attached to a writer transformation.
 * createConnectionDataSet reads the collection name and the node's schema, then asks
 * getConnectionDataSets for one data set per parent path found in the ROOT and LOOP tables. If
 * that yields nothing, it builds a single data set for the whole schema instead. Each data set
 * then gets a classifier map from the transformation's first source classifier, feature maps
 * matched by name, and a place in a connection package named after the collection.
 * getColumnsByParent and collectionColumnsFromProperty parse the tables, and getColumns picks the
 * schema columns that the tables name.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IColumn;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MongoDBConnection;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRWriterTransformation;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

public class tMongoDBOutput extends GenericDatabaseWriter {

    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter cc) {
        return new MongoDBConnection(cc);
    }

    @Override
    protected boolean createConnectionDataSet(String connectionName, MIRDiModel model, MIRWriterTransformation transformation) {

        // A null COLLECTION value gives the name "unknown"; otherwise contextProcessor resolves
        // any context entries in the value.
        String collectionValue = getNode().getParameter("COLLECTION").getValue();
        String collectionName = collectionValue == null ? "unknown" : contextProcessor.parseContextEntries(getNode(), collectionValue);

        // Falls back to the FLOW output schema when the node has no input schema; if both are
        // null, no data set is built, the loop below does nothing and the method still returns
        // true.
        IMetadata inputMetadata = getNode().getInputMetadata();
        if(inputMetadata == null)
            inputMetadata = getNode().getOutputMetadataType("FLOW");

        Set<MIRConnectionDataSet> connectionDataSets = new HashSet<>();
        if(inputMetadata != null) {
            // An empty result means no tree element is linked to a column, so a single data set
            // for the whole schema, named after the collection, is used instead.
            connectionDataSets = getConnectionDataSets(inputMetadata, collectionName, model);
            if(connectionDataSets.size() == 0) {
                MIRConnectionDataSet connectionDataSet = (MIRConnectionDataSet) convertToDataSet(model, true, new MIRConnectionDataSet(), inputMetadata, getNode());
                connectionDataSet.setName(collectionName);
                connectionDataSets.add(connectionDataSet);
            }
        }

        // The transformation must already hold a classifier map; its first map and that map's
        // first source classifier serve as the source for every data set.
        MIRClassifierMap classifierMap = (MIRClassifierMap) transformation.getClassifierMaps().first();
        MIRClassifier inputClassifier = (MIRClassifier) classifierMap.getSourceClassifiers().first();
        // The HashSet gives no fixed iteration order, so which data set fills the existing map
        // rather than a new one is not fixed either.
        for(MIRConnectionDataSet connectionDataSet : connectionDataSets) {
            transformation.addConnectionDataSet(connectionDataSet);

            if(classifierMap.getDestinationClassifier() != null) {
                // There is already a default classifier map for the input -> output.
                // Create a new classifier map, from the same input to a new output
                classifierMap = new MIRClassifierMap();
                classifierMap.addSourceClassifier(inputClassifier);
                transformation.addClassifierMap(classifierMap);
            }
            classifierMap.addDestinationClassifier(connectionDataSet);

            // Set feature mappings
            if (inputClassifier != null && connectionDataSet != null) {
                // Matching is by exact name only; a destination feature with no same-named input
                // feature gets no feature map.
                for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) connectionDataSet.getFeatures()) {
                    MIRFeature f2 = inputClassifier.getFeature(feature.getName());
                    if (f2 != null) {
                        // we add a feature map for each of the destination features
                        // mapping the first matching source feature
                        MIRFeatureMap featureMap = new MIRFeatureMap();
                        featureMap.addDestinationFeature(feature);
                        featureMap.addSourceFeature(f2);
                        classifierMap.addFeatureMap(featureMap);
                    }
                }
            }

            // Create connection package for the dataset
            MIRStoreConnection storeConnection = model.getStoreConnection(connectionName);
            // Without a store connection of this name, the data set is still added to the
            // transformation but to no package.
            if(storeConnection != null) {
                // The package is looked up by collection name first, so several data sets of one
                // collection share one package.
                MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage(collectionName);
                if(connectionPackage == null) {
                    connectionPackage = new MIRConnectionPackage();
                    connectionPackage.setName(collectionName);
                    storeConnection.addConnectionPackageUniqueName(connectionPackage);
                }
                connectionPackage.addClassifier(connectionDataSet);
            }
        }
        // Returns true in every case, including when no data set was made.
        return true;
    }

    /**
     * retrieves a map containing all information about columns per xpath
     */
    private Map<String, List<Map.Entry<String, String>>> getColumnsByParent() {
        // iterate the element list to find the one marked as main
        List<INodeParameter> elements = getNode().getParameter("ROOT").getSubElementsByTagName("elementValue");
        // Stays empty when no ROOT element is typed main; the prefix stripping in
        // collectionColumnsFromProperty then removes only one leading character.
        String mainRootName = "";
        // ROOT entries come in groups of five: offset 0 holds the element path and offset 3 its
        // node type; the first entry of type main wins.
        for (int i = 0; i < elements.size(); i += 5) {
            INodeParameter elementValue = elements.get(i);
            INodeParameter nodeAttribute = elements.get(i + 3);
            String name = elementValue.getValue();
            String type = nodeAttribute.getValue();
            if (type.equals("main")) {
                mainRootName = name;
                break;
            }
        }

        // LOOP results are merged over ROOT results; for a parent path present in both, putAll
        // keeps only the LOOP list.
        Map<String, List<Map.Entry<String, String>>> columnsByParent = collectionColumnsFromProperty("ROOT", mainRootName);
        columnsByParent.putAll(collectionColumnsFromProperty("LOOP", mainRootName));
        return columnsByParent;
    }

    /**
     * Detect the column info from the property tree
     * @param property : name of the property to parse
     * @param pathPrefix : this prefix needs removal from the value extracted from the xml. top node
     * @return a map of parent path to list of map.entry<column.name, item.name> where item.name is the
     *   last part of the xpath
     */
    private Map<String, List<Map.Entry<String, String>>> collectionColumnsFromProperty(String property, String pathPrefix) {

        Map<String, List<Map.Entry<String, String>>> columnsByParent = new HashMap<>();
        List<INodeParameter> elements = getNode().getParameter(property).getSubElementsByTagName("elementValue");
        // Entries come in groups of five: offset 0 holds the element path and offset 1 the linked
        // schema column name.
        for (int i = 0; i < elements.size(); i += 5) {
            INodeParameter item = elements.get(i);
            INodeParameter column = elements.get(i + 1);
            String value = item.getValue();
            String name = column.getValue();
            // only elements linked to a column are collected
            if (!name.isEmpty()) {
                // Example: with prefix "/root" and value "/root/items/name", relativePath is
                // "items/name", the parent key p is "items" and the label is "name". Each value is
                // expected to start with the prefix plus one character and to keep a slash after
                // that.
                String relativePath= value.substring(pathPrefix.length()+1);
                String p = relativePath.substring(0, relativePath.lastIndexOf("/"));
                String label = value.substring(value.lastIndexOf("/")+1);
                List<Map.Entry<String, String>> mappings = columnsByParent.get(p);
                if(mappings == null) {
                    mappings = new ArrayList<>();
                    columnsByParent.put(p, mappings);
                }
                // Each entry pairs the schema column name with the last path segment, and entries
                // are grouped under their parent path.
                mappings.add(new AbstractMap.SimpleEntry<>(name, label));
            }
        }
        return columnsByParent;
    }

    /**
     * Builds one data set per parent path, each holding only the schema columns mapped under that
     * path.
     */
    private Set<MIRConnectionDataSet> getConnectionDataSets(IMetadata inputMetadata, String defaultName, MIRDiModel model) {
        Set<MIRConnectionDataSet> tables = new HashSet<>();
        Map<String, List<Map.Entry<String, String>>> columns = getColumnsByParent();
        for(Map.Entry<String, List<Map.Entry<String, String>>> nameColumns : columns.entrySet()) {
            String name = nameColumns.getKey();
            // An empty parent path takes the collection name instead.
            name = name.isEmpty() ? defaultName : name;
            MIRConnectionDataSet dataset = (MIRConnectionDataSet) convertToDataSetStatic(model, true, getColumns(inputMetadata, nameColumns.getValue()),
                    new MIRConnectionDataSet());
            dataset.setName(name);
            tables.add(dataset);
        }
        return tables;
    }

    /**
     * Keeps the schema's column order; a column is added once per mapping entry that names it, so
     * a name listed twice under one parent appears twice.
     */
    private List<IColumn> getColumns(IMetadata metadata, List<Map.Entry<String, String>> mappings) {
        List<IColumn> v = new ArrayList<>();
        for (IColumn col : metadata.getColumns()) {
            for(Map.Entry<String, String> nameLabel : mappings) {
                if (col.getName().equals(nameLabel.getKey())) {
                    v.add(col);
                }
            }
        }
        return v;
    }
}
