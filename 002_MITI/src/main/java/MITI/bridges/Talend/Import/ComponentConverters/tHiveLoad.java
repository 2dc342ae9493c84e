/*
 * Converts a Hive load node into a connected transformation bound to the Hive store connection
 * from tHiveConnection. It looks up the target table, by its lowercased name, in the connection
 * package for the configured schema. When the table is found, it adds a connection data set to
 * both the transformation and that package, copies the table's features into it, and makes the
 * table the map's destination. When the load action is INSERT, it records an "insert into" text
 * built from the node's query as the classifier map's operation. The classifier map is added to
 * the transformation whether or not the table was found.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tHiveConnection;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;

import java.util.SortedSet;

public class tHiveLoad extends AbstractComponentConverter
{
    @Override
    protected MIRTransformation createMirTransformation(INodeType p_node)
    {
        return new MIRGenericConnectedTransformation();
    }


    /**
     * Builds the copy of one table feature put into the new connection data set: it clones the
     * feature, then sets the physical name and position again on the clone, and adds the type only
     * when the source has one.
     */
    public static MIRFeature clone(MIRFeature mirAttribute)
	{
		MIRFeature ret = (MIRFeature)mirAttribute.clone();
		ret.setPhysicalName(mirAttribute.getPhysicalName());
		if (mirAttribute.getType() != null)
			ret.addType(mirAttribute.getType());
		ret.setPosition(mirAttribute.getPosition());
		return ret;
	}
    
    @Override
    protected void internalConvert(MIRTransformation p_mirTransformation, INodeType p_node, MIRDiModel p_dmiModel)
    {
        MIRConnectedTransformation transformation = (MIRConnectedTransformation)p_mirTransformation;
        
        AbstractConnectionProperties connectionProperties = new tHiveConnection(this);        
        MIRStoreConnection storeConnection = connectionProperties.getStoreConnection(p_dmiModel);
        // The transformation records the store connection only by name.
        transformation.setConnectionName(storeConnection.getName());
                
        // Context entries are resolved before lowercasing, so the lookup below and the operation
        // text both use the lowercased table name.
        String tableName = this.contextProcessor.parseContextEntries(p_node, p_node.getParameter("TABLE").getValue()).toLowerCase();
        
        MIRClassifierMap classifierMap = new MIRClassifierMap();
        
        // When the schema's package or the table is missing, the classifier map stays without a
        // destination and no data set is created.
        MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage(connectionProperties.getSchema());
        if (connectionPackage != null)
        {
            MIRClassifier classifier = connectionPackage.getClassifier(tableName);
            if (classifier != null)
            {
                MIRConnectionDataSet connectionDataSet = new MIRConnectionDataSet();
                connectionDataSet.setName(classifier.getName());
                connectionDataSet.setNativeId(classifier.getNativeId());
                // The destination is the table's own classifier, while the new data set is
                // attached both to the transformation and to the same package.
                classifierMap.addDestinationClassifier(classifier);
                transformation.addConnectionDataSet(connectionDataSet);
                connectionPackage.addClassifier(connectionDataSet);
                for (MIRFeature feature : (SortedSet<MIRFeature>)(SortedSet)classifier.getFeatures())
                {
                    // Features whose element type equals 84 are not copied into the data set.
                    if (feature.getElementType() == 84)
                       continue;
                    connectionDataSet.addFeature(clone(feature));
                }
            }
        }
        
        String sLoadAction = p_node.getParameter("LOAD_ACTION").getValue();
        // Any other load action, or none, leaves the operation unset.
        if (sLoadAction != null && sLoadAction.equals("INSERT") )
        {
        	String query = p_node.getParameter("QUERY").getValue().trim();
        	// The query passes through replaceRN, then context-entry resolution, then
        	// replaceRNPlaceHolder, in that order.
        	String sQuery = TalendHelper.replaceRNPlaceHolder(this.contextProcessor.parseContextEntries(p_node, TalendHelper.replaceRN(query)));
        	// Example: table "sales" and query "SELECT * FROM Stage" give "insert into sales
        	// select * from stage", because the whole text, query included, is lowercased.
        	classifierMap.setOperation(("INSERT INTO " + tableName + " " + sQuery ).toLowerCase());
        }
        
        transformation.addClassifierMap(classifierMap);
    }
}
