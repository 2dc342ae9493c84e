package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IColumn;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MongoDBConnection;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class tMongoDBInput extends GenericDatabaseReader {
	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter parent) {
		return new MongoDBConnection(parent);
	}

	/**
	 * Get collection name
	 * 
	 * @return Collection name
	 */
	private String getConnectionPackageName() {
		// Falls back to "unknown" when COLLECTION has no value. Otherwise its context entries are
		// resolved.
		String collName = "unknown";
		INodeParameter collParam = getNode().getParameter("COLLECTION");
		String objectName = collParam.getValue();

		if (objectName != null) {
			collName = contextProcessor.parseContextEntries(getNode(), objectName);
		}

		return collName;
	}

	/**
	 * <p>
	 * Create/retrieve a connection package.
	 * </p>
	 * 
	 * <p>
	 * First of all connection is searched for in the model.
	 * </p>
	 * 
	 * <ul>
	 * <li>If connection is not found then no connection package is returned.</li>
	 * <li>if connection is found a connection package is searched in it.</li>
	 * </ul>
	 * 
	 * <p>
	 * If connection package is found then it is returned. Otherwise new package is created.
	 * </p>
	 * 
	 * @param model MIR model
	 * @param connectionName Connection name
	 * @return Retrieved or created connection package. Can be null if connection is not found.
	 */
	private MIRConnectionPackage getConnectionPackage(MIRDiModel model, String connectionName) {
		// If the store connection is not in the model, no package is returned, and
		// createConnectionDataSet adds nothing but still returns true.
		MIRStoreConnection connection = model.getStoreConnection(connectionName);
		MIRConnectionPackage mircp = null;

		if (connection != null) { // SANITY CHECK
			String connectionPackageName = getConnectionPackageName();

			// find package
			mircp = connection.getConnectionPackage(connectionPackageName);
			if (mircp == null) {
				// not found, create a new one
				mircp = new MIRConnectionPackage();
				mircp.setName(connectionPackageName);
				connection.addConnectionPackageUniqueName(mircp);
			}
		}

		return mircp;
	}

	@Override
	protected boolean createConnectionDataSet(String connectionName, MIRDiModel mirDiModel, MIRReaderTransformation mirReaderTransformation) {
		IMetadata metadata = getNode().getOutputMetadataType(getConnectorName());
		MIRConnectionPackage connectionPackage = getConnectionPackage(mirDiModel, connectionName);
		if (connectionPackage != null) {
			// Assumes the reader already has a classifier map and uses the first in sort order.
			MIRClassifierMap classifierMap = (MIRClassifierMap) mirReaderTransformation.getClassifierMaps().first();
			Map<String, List<String>> fieldsMap = getColumnsByParent();

			// for each JSON loop query (or '' if no loop query) a map of column names is created
			for (String jsonLoopQuery : fieldsMap.keySet()) {
				String objectName = jsonLoopQuery.isEmpty() ? getConnectionPackageName() : jsonLoopQuery;

				// parse the JSON loop query
				tExtractJSONFields.JSONPath path = tExtractJSONFields.JSONPath.parseJsonLoopQuery(objectName);
				// Only the last path node names the dataset. A path with no nodes keeps the full
				// string.
				if (path.nodes.size() > 0) {
					objectName = path.nodes.get(path.nodes.size() - 1);
				}

				MIRConnectionDataSet connectionDataSet = new MIRConnectionDataSet();

				connectionDataSet.setName(objectName);
				connectionPackage.addClassifier(connectionDataSet);
				convertToDataSetStatic(mirDiModel, true, getColumns(metadata, fieldsMap.get(jsonLoopQuery)), connectionDataSet);
				mirReaderTransformation.addConnectionDataSet(connectionDataSet);

				// add to classifier map
				classifierMap.addSourceClassifier(connectionDataSet);

				// map features to output table
				MIRClassifier outputTable = classifierMap.getDestinationClassifier();

				if (outputTable != null) {
					// Source features map to output features with exactly the same name. Unmatched
					// features get no map.
					for (MIRFeature mirFeature : (SortedSet<MIRFeature>) (SortedSet) connectionDataSet.getFeatures()) {
						MIRFeature outputFeature = outputTable.getFeature(mirFeature.getName());

						if (outputFeature != null) {
							MIRFeatureMap mirFeatureMap = new MIRFeatureMap();

							mirFeatureMap.addDestinationFeature(outputFeature);
							mirFeatureMap.addSourceFeature(mirFeature);
							classifierMap.addFeatureMap(mirFeatureMap);
						}
					}
				}
				
			}
		}

		return true;
	}
	
	/**
	 * The collection dataset holds the columns without a parent. Each parent path becomes a chain
	 * of nested classes. For example, key "addr/geo" gives feature "addr" typed by class addr,
	 * which holds attribute "geo" typed by class geo, and that key's columns are added to class
	 * geo.
	 */
	protected boolean createConnectionDataSetEx(String connectionName, MIRDiModel mirDiModel, MIRReaderTransformation mirReaderTransformation) {
		String collName = getNode().getParameter("COLLECTION").getValue();

		if (collName != null) {
			collName = contextProcessor.parseContextEntries(getNode(), collName);
		} else {
			collName = "unknown";
		}

		MIRClassifierMap classifierMap = (MIRClassifierMap) mirReaderTransformation.getClassifierMaps().first();
		IMetadata metadata = getNode().getOutputMetadataType(getConnectorName());
		MIRFeature rootFeature = null;
		MIRConnectionDataSet mirConnectionDataSet = getConnectionDataSet(collName, metadata, mirDiModel);

		mirReaderTransformation.addConnectionDataSet(mirConnectionDataSet);

		// add to classifier map
		classifierMap.addSourceClassifier(mirConnectionDataSet);

		// map features to output table
		MIRClassifier outputTable = classifierMap.getDestinationClassifier();

		if (outputTable != null) {
			for (MIRFeature mirFeature : (SortedSet<MIRFeature>) (SortedSet) mirConnectionDataSet.getFeatures()) {
				MIRFeature outputFeature = outputTable.getFeature(mirFeature.getName());

				if (outputFeature != null) {
					MIRFeatureMap mirFeatureMap = new MIRFeatureMap();

					mirFeatureMap.addDestinationFeature(outputFeature);
					mirFeatureMap.addSourceFeature(mirFeature);
					classifierMap.addFeatureMap(mirFeatureMap);
				}
			}
		}

		MIRStoreConnection mircStoreConnection = mirDiModel.getStoreConnection(connectionName);

		if (mircStoreConnection != null) {
			MIRConnectionPackage mirConnectionPackage = mircStoreConnection.getConnectionPackage(collName);

			if (mirConnectionPackage == null) {
				mirConnectionPackage = new MIRConnectionPackage();
				mirConnectionPackage.setName(collName);
				mircStoreConnection.addConnectionPackageUniqueName(mirConnectionPackage);
			}
			mirConnectionPackage.addClassifier(mirConnectionDataSet);

			Map<String, List<String>> map = getColumnsByParent();

			for (Map.Entry<String, List<String>> entry : map.entrySet()) {
				// Parentless columns already sit on the collection dataset.
				if (entry.getKey().isEmpty()) {
					continue;
				}

				String[] parts = entry.getKey().split("/");
				String pname = parts[0];
				MIRFeature pfeature = mirConnectionDataSet.getFeature(pname);
				MIRClassType rt = null;

				if (pfeature == null) {
					pfeature = new MIRConnectionDataAttribute();
					pfeature.setName(pname);
					mirConnectionDataSet.addFeature(pfeature);
				}

				// create new class type and a class
				if ((pfeature.getType() != null) && pfeature.getType() instanceof MIRClassType) {
					rt = (MIRClassType) pfeature.getType();
				} else {
					rt = createClassType(mirDiModel, mirConnectionPackage, pname);
					pfeature.removeType();
					pfeature.addType(rt);
				}

				MIRClass associatedClass = rt.getAssociatedClass();
				MIRClass backupClazz = associatedClass;

				// Walks the path segments after the first, creating missing attributes and class
				// types level by level.
				for (int i = 1; i < parts.length; i++) {
					String attr = parts[i];
					MIRFeature feature = associatedClass.getFeature(attr);

					if (feature == null) {
						feature = new MIRAttribute();
						feature.setName(attr);
						associatedClass.addFeature(feature);
					}

					if ((feature.getType() != null) && feature.getType() instanceof MIRClassType) {
						MIRClassType crt = (MIRClassType) feature.getType();
						associatedClass = crt.getAssociatedClass();
					} else {
						rt = createClassType(mirDiModel, mirConnectionPackage, attr);
						feature.removeType();
						feature.addType(rt);
						associatedClass = rt.getAssociatedClass();
					}

					// After the loop, backupClazz is the deepest class on the path.
					backupClazz = associatedClass;
				}

				convertToDataSetStatic(mirDiModel, true, getColumns(metadata, entry.getValue()), associatedClass);

				if (backupClazz != null) {
					// now map those which has been added to connection package
					for (String atr : entry.getValue()) {
						if (outputTable == null) {
							break;
						}

						MIRFeature srcFeature = backupClazz.getFeature(atr);

						if (srcFeature == null) {
							continue;
						}

						MIRFeature dstFeature = outputTable.getFeature(atr);

						if (dstFeature != null) {
							// An existing feature map on the output column is reused, so a column
							// reached from several paths collects its sources without duplicates.
							MIRFeatureMap mirFeatureMap = dstFeature.getDestinationOfFeatureMap();

							if (mirFeatureMap == null) {
								mirFeatureMap = new MIRFeatureMap();
								classifierMap.addFeatureMap(mirFeatureMap);
								mirFeatureMap.addDestinationFeature(dstFeature);
							}

							// The deepest class is added once as a source classifier.
							if (!classifierMap.containsSourceClassifier(associatedClass)) {
								classifierMap.addSourceClassifier(backupClazz);
							}

							if (!mirFeatureMap.getSourceFeatures().contains(srcFeature)) {
								mirFeatureMap.addSourceFeature(srcFeature);
							}
						}
					}
				}

			}

			return true;
		} else {
			return true;
		}
	}

	/**
	 * Create a top level model element
	 * 
	 * @param mirDiModel MIR model
	 * @param mirConnectionPackage Parent connection package
	 * @param name Class name
	 * @return Created MIR type
	 */
	private MIRClassType createClassType(MIRDiModel mirDiModel, MIRConnectionPackage mirConnectionPackage, String name) {
		MIRClassType rt = new MIRClassType();

		rt.setName(name);
		mirDiModel.addType(rt);

		MIRClass mircClazz = new MIRClass();

		mircClazz.setName(name);
		mirConnectionPackage.addNamespaceElement(mircClazz);
		rt.addAssociatedClass(mircClazz);
		return rt;
	}

	/**
	 * Get column groups
	 * 
	 * @return Map of JSON loop queries each having list of column names
	 */
	private Map<String, List<String>> getColumnsByParent() {
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		List<INodeParameter> params = getNode().getParameter("MAPPING").getSubElementsByTagName("elementValue");

		// MAPPING values come in pairs: an even index holds the column name and the next index
		// holds its parent path. This assumes an even count.
		for (int i = 0; i < params.size(); i = i + 2) {
			INodeParameter colParam = params.get(i);
			INodeParameter parentParam = params.get(i + 1);
			String colName = colParam.getValue();
			String parentName = parentParam.getValue();

			// An empty parent stays the "" key. Other parents have their context entries resolved.
			if (!parentName.isEmpty()) {
				parentName = contextProcessor.parseContextEntries(getNode(), parentName);
			}

			List<String> columnNames = map.get(parentName);

			if (columnNames == null) {
				columnNames = new ArrayList<String>();
				map.put(parentName, columnNames);
			}

			columnNames.add(colName);
		}

		return map;
	}

	/**
	 * Create a connection data set holding the columns without a parent
	 * 
	 * @return Created connection data set
	 */
	private MIRConnectionDataSet getConnectionDataSet(String connectionName, IMetadata metadata, MIRDiModel mirDiModel) {
		MIRConnectionDataSet mirConnectionDataSet = new MIRConnectionDataSet();

		mirConnectionDataSet.setName(connectionName);
		convertToDataSetStatic(mirDiModel, true, getColumns(metadata, getColumnsByParent().get("")), mirConnectionDataSet);
		return mirConnectionDataSet;
	}

	/**
	 * Filter columns by name
	 * 
	 * @param metadata Collection of all columns
	 * @param names Names of columns to keep
	 * @return List of filtered columns
	 */
	private List<IColumn> getColumns(IMetadata metadata, List<String> names) {
		// Keeps metadata order. A name listed twice adds the column twice, and names missing from
		// the metadata are dropped.
		List<IColumn> res = new ArrayList<IColumn>();

		for (IColumn col : metadata.getColumns()) {
			for (String name : names) {
				if (col.getName().equals(name)) {
					res.add(col);
				}
			}
		}

		return res;
	}

	/**
	 * Add columns to a DB Table/MIRClass
	 * 
	 * @param mirDiModel Model to add elements to
	 * @param isOnStore True if classifier is added on a storage
	 * @param columns A list of talend columns
	 * @param mirClassifier Classifier to update
	 * @return Returns the updated classifier
	 */
	public static MIRClassifier convertToDataSetStatic(MIRDiModel mirDiModel, boolean isOnStore, List<IColumn> columns, MIRClassifier mirClassifier) {
		if (mirClassifier != null) {
			// Column positions are 1-based.
			int index = 1;

			// we import all the columns of the schema
			for (IColumn column : columns) {
				mapColumn(column, mirClassifier, mirDiModel, isOnStore, index);
				index++;
			}
		}

		return mirClassifier;
	}
}
