/*
 * Converts a JSON file input component into a reader transformation whose source is a single FILE
 * connection data set. It derives the file connection from the URL or file name parameters and the
 * decimal separator from the advanced settings. createConnectionDataSets works from the inherited
 * _node, model and contextProcessor. It reads the mapping table selected by READ_BY and turns each
 * row's path, made absolute against the loop query, into a string attribute shared by name through
 * getFeature. It links that attribute to the output column with a feature map, so columns that
 * point at the same path reuse one attribute and one position.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.List;

public class tFileInputJSON extends GenericFileReader {
    protected MIRDelimitedFileDescriptor collectDelimitedFileDescriptor(INodeType node) {
        MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();

        // The decimal separator is copied only when ADVANCED_SEPARATOR is true; otherwise the
        // descriptor keeps its defaults.
        if (node.getParameter("ADVANCED_SEPARATOR").asBool()) {
            descriptor.setDecimalSeparator(node.getParameter("DECIMAL_SEPARATOR").getValue());
        }

        return descriptor;
    }

    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
        // With USEURL set, the connection is built from the URLPATH parameter instead of the
        // property the one-argument FileConnection constructor uses.
        if (node.getParameter("USEURL").asBool()) {
            return new FileConnection(converter, "URLPATH");
        } else {
            return new FileConnection(converter);
        }
    }

    /**
     * Pairs each READ_BY value with the name of the parameter that holds its mapping table;
     * createConnectionDataSets compares readBy against the node and then reads the matching
     * mapping parameter.
     */
    public enum ReadByMapping {
        XPATH("XPATH",  "MAPPINGXPATH"),
        JSONPATH("JSONPATH", "MAPPING_JSONPATH"),
        JSONPATH_WITHOUTPUT_LOOP("JSONPATH_WITHOUTPUT_LOOP", "MAPPING");

        private String readBy;
        private String mapping;

        ReadByMapping(String readBy, String mapping) {
            this.readBy = readBy;
            this.mapping = mapping;
        }
    }

    @Override
    protected MIRConnectionDataSet createConnectionDataSets(MIRReaderTransformation transformation) {
        INodeType node = this._node;
        MIRTransformationDataSet transformationDataSet = transformation.getOutputTransformationDataSet();
        MIRClassifierMap classifierMap = transformationDataSet.getDestinationOfClassifierMap();

        MIRConnectionDataSet connectionDataSet = new MIRConnectionDataSet();
        connectionDataSet.setNativeType("FILE");

        // The data set is registered on the transformation and as the classifier map's source
        // before any attribute is added, so every attribute created below belongs to a source that
        // is already linked.
        transformation.addConnectionDataSet(connectionDataSet);
        classifierMap.addSourceClassifier(connectionDataSet);

        // Shared by all rows of the chosen branch and starts at 1, because a position of 0 marks
        // an attribute that has not been numbered yet.
        short position = 1;
        String readBy = node.getParameter("READ_BY").getValue();
        if (ReadByMapping.JSONPATH.readBy.equals(readBy)) {
            // The elementValue entries form a flat list with two entries per row: column name,
            // then path. For example, [colA, "$.a", colB, "$.b"] is read at i = 0 and i = 2.
            List<INodeParameter> pairs = node.getParameter(ReadByMapping.JSONPATH.mapping).getSubElementsByTagName("elementValue");

            String loopQuery = node.getParameter("JSON_LOOP_QUERY").getValue();
            loopQuery = contextProcessor.removeQuotes(node,loopQuery);
            // The loop query is parsed once, and every row path is resolved against it by
            // buildAbsolutePath.
            tExtractJSONFields.JSONPath loopPath = tExtractJSONFields.JSONPath.parseJsonLoopQuery(loopQuery);

            for (int i = 0; i < pairs.size(); i += 2) {
                INodeParameter columnName = pairs.get(i);
                INodeParameter xpath = pairs.get(i + 1);
                MIRFeature destinationFeature = transformationDataSet.getFeature(columnName.getValue());
                //remove quotes around paths
                String pathQuery = contextProcessor.removeQuotes(node,xpath.getValue());
                tExtractJSONFields.JSONPath elementPath = tExtractJSONFields.JSONPath.parseJsonLoopQuery(pathQuery).buildAbsolutePath(loopPath);

                // The encoded absolute path is the attribute name, so two rows with the same
                // resolved path get the same attribute.
                MIRFeature sourceFeature = getFeature(elementPath.encodePathToString(),connectionDataSet,model);

                // Only a newly created attribute is numbered. For rows A "$.x", B "$.y", C "$.x",
                // x gets 1 and y gets 2, and C reuses x without using a number.
                if (sourceFeature.getPosition() == 0) {
                    sourceFeature.setPosition(position++);
                }

                // An existing feature map for the column is reused, so several source paths can
                // accumulate on one destination column; a map is created and registered only the
                // first time.
                MIRFeatureMap featureMap = destinationFeature.getDestinationOfFeatureMap();
                if (featureMap == null) {
                    featureMap = new MIRFeatureMap();
                    classifierMap.addFeatureMap(featureMap);
                    featureMap.addDestinationFeature(destinationFeature);
                }
                featureMap.addSourceFeature(sourceFeature);
            }
        } else if (ReadByMapping.XPATH.readBy.equals(readBy)) {
            // In XPath mode each row has three entries: column name, path, and a flag read at i +
            // 2.
            List<INodeParameter> pairs = node.getParameter(ReadByMapping.XPATH.mapping).getSubElementsByTagName("elementValue");

            String loopQuery = node.getParameter("LOOP_QUERY").getValue();
            loopQuery = contextProcessor.removeQuotes(node,loopQuery);
            tExtractXMLField.XMLPath loopPath = tExtractXMLField.XMLPath.parseXpathLoopQuery(loopQuery);

            for (int i = 0; i < pairs.size(); i += 3) {
                INodeParameter columnName = pairs.get(i);
                INodeParameter xpath = pairs.get(i + 1);
                INodeParameter getNodeValue = pairs.get(i + 2);
                MIRFeature destinationFeature = transformationDataSet.getFeature(columnName.getValue());
                //remove quotes around paths
                String pathQuery = contextProcessor.removeQuotes(node,xpath.getValue());
                // When the row's third entry is true, the path is prefixed with "^/" before
                // parsing. For example, "name" becomes "^/name".
                if (getNodeValue.asBool()) {
                    pathQuery = "^/" + pathQuery;
                }
                tExtractXMLField.XMLPath elementPath = tExtractXMLField.XMLPath.parseXpathLoopQuery(pathQuery).buildAbsolutePath(loopPath);
                MIRFeature sourceFeature = getFeature(elementPath.encodePathToString(),connectionDataSet,model);

                if (sourceFeature.getPosition() == 0) {
                    sourceFeature.setPosition(position++);
                }

                MIRFeatureMap featureMap = destinationFeature.getDestinationOfFeatureMap();
                if (featureMap == null) {
                    featureMap = new MIRFeatureMap();
                    classifierMap.addFeatureMap(featureMap);
                    featureMap.addDestinationFeature(destinationFeature);
                }
                featureMap.addSourceFeature(sourceFeature);
            }
        } else if (ReadByMapping.JSONPATH_WITHOUTPUT_LOOP.readBy.equals(readBy)) {
            // This READ_BY value stops the conversion with an exception. A READ_BY value matching
            // none of the three branches returns the data set with no attributes.
            throw new UnsupportedOperationException("readBy JSONPATH_WITHOUTPUT_LOOP");
        }
        return connectionDataSet;
    }

    @Override
    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        return collectDelimitedFileDescriptor(node);
    }

    //todo: does it still make sense to have a special MIRFeature type??
    private static MIRFeature getFeature(String name, MIRConnectionDataSet connectionDataSet, MIRDiModel model) {
        // Looks the attribute up by its path name and creates it, typed as a string, only on a
        // miss. The cast relies on every feature of this data set having been created here as a
        // MIRConnectionDataAttribute.
        MIRConnectionDataAttribute attribute = (MIRConnectionDataAttribute)connectionDataSet.getFeature(name);
        if (null ==  attribute) {
            attribute = new MIRConnectionDataAttribute();
            attribute.setName(name);
            attribute.setLineageOption(8192);
            //todo: assuming string for now
            attribute.addType(TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, "id_String", 0, 0, null));
            connectionDataSet.addFeature(attribute);
        }
        return attribute;
    }
}
