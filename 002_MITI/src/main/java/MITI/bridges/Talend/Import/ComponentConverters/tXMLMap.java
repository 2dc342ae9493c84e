/*
 * Builds an SQL-query transformation from one XML-map node by reading its map data (input, output
 * and variable trees) and turning it into data sets, classifier maps and feature maps.
 * internalConvert fixes the order: output data sets first, then input data sets, which become
 * sources of every classifier map that exists at that point, then the variable table, then lookup
 * joins. Only after that does it walk each output and variable tree node and link it to the input
 * feature that feeds it. State kept on the instance ties the steps together: the lazily built
 * "Select" table, the connection package for MDM-derived inputs, and the trace-to-package records
 * keyed by input root feature.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ElementParameterTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.XmlMapData;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.Processor.JSONPostProcessor;
import MITI.bridges.Talend.Import.Processor.MDMTriggerProcessor;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

public class tXMLMap extends AbstractComponentConverter {
	@Override
	protected MIRTransformation createMirTransformation(INodeType node) {
		// Cleared for each new transformation so that getSelectTable builds a fresh "Select" table
		// inside this query instead of reusing one bound to an earlier query.
		_selectTable = null;
		return new MIRSqlQuery();
	}
	/**
	 * Shared by every MDM-derived input table of one conversion; it is created at most once,
	 * either from the model's MDM name or from the first trigger entity met in processOutputNode.
	 */
	MIRConnectionPackage connPackage = null;
	@Override
	protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model) {
		// The order matters: processInputDataset and processVariables attach sources to classifier
		// maps that earlier steps created, and processJoins needs the input data sets already
		// registered.
		connPackage = null;
		MIRSqlQuery mir = (MIRSqlQuery) transformation;
		processOutputDataset(node, mir, model);
		processInputDataset(node, mir, model);
		processVariables(node, mir, model);
		processJoins(node, mir, model);
		String mdmModelName = MDMTriggerProcessor.getInstance().getMDMModelName(model.getName());
		// With a known MDM model name the package is created here; otherwise processOutputNode
		// creates it lazily from the first trigger name and logs a warning.
		if(mdmModelName != null){
			connPackage = tMDMTriggerInput.createPackage(mdmModelName, model, this);
		}
		processOutputTrees(node, mir, model);
	}
	/**
	 * One TraceToPackage per root feature of a nested input tree; each collects the "_connection"
	 * data sets derived from that root's child nodes.
	 */
	Map<MIRFeature, JSONPostProcessor.TraceToPackage> ttpMap = new HashMap<>();
	private void processOutputTrees(INodeType node, MIRSqlQuery mir, MIRDiModel model) {
		XmlMapData data = getXmlMapData(node);
		// Output trees and variable tables are handled alike, since variable nodes are also
		// mapping destinations; the set drops duplicate tree objects.
		Set<XmlMapData.AbstractTrees> trees = new HashSet<>();
		trees.addAll(data.getOutputTrees());
		trees.addAll(data.getVarTables());
		for (XmlMapData.AbstractTrees tree : trees) {
			for(XmlMapData.Nodes n : tree.getNodes()) {
				traverseOutputNode(n, data, mir, model);
			}
		}
		// Registration waits until every tree is walked so each TraceToPackage already holds all
		// its inherited data sets.
		for(JSONPostProcessor.TraceToPackage ttp:ttpMap.values()){
			JSONPostProcessor.getInstance().addTracePackage(ttp);
		}
	}
	/**
	 * Depth-first, parent before children, so every node at every depth gets its own feature map.
	 */
	private void traverseOutputNode(XmlMapData.Nodes n, XmlMapData data, MIRSqlQuery mir, MIRDiModel model) {
		processOutputNode(n, data, mir, model);
		for(XmlMapData.Nodes child : n.getChildren()) {
			traverseOutputNode(child, data, mir, model);
		}
	}
	/**
	 * For each incoming connection name, the source node is resolved, its input feature is
	 * derived, and the feature is added as a source of the output feature's map; names with no
	 * matching source node are skipped.
	 */
	private void processOutputNode(XmlMapData.Nodes n, XmlMapData data, MIRSqlQuery mir, MIRDiModel model) {
		for(String incomingConnName:n.getIncomingConnections()) {
			XmlMapData.Nodes inputNode = findInputNodes(data, incomingConnName);
			if(inputNode != null) {
				XmlMapData.Nodes rootNode = inputNode.getRootNode();
				MIRFeature mappedFeature = null;
				// MDM messages map to one input table per trigger entity, which is the node
				// directly below "item". Example: for MDM_Message/…/item/Customer/address/city,
				// the table is "Customer" and the column is "address.city".
				if(rootNode.getName().equals("MDM_Message")) {
					// walk up to the node directly below "item"; its name is the trigger entity
					XmlMapData.Nodes parent = inputNode;
					XmlMapData.Nodes prevParent = null;
					// Stops at the first ancestor named "item"; with no such ancestor parent ends
					// null and no source feature is set, though the output feature map is still
					// created below.
					while(parent != null && !parent.getName().equals("item")) {
						prevParent = parent;
						parent = parent.getParentNode();
					}
					if(parent != null && prevParent != null) {
						String trigger = prevParent.getName();
						MIRTransformationDataSet inputTable = getInputTable(trigger, mir, model);
						// The package is attached only once per table, so repeated connections
						// into the same trigger table do not add it again.
						if(inputTable.getConnectionDataPackage() == null) {
							if(connPackage==null) {
								MBI_TALEND.WARNING_NO_MDM_MODEL_NAME.log(model.getName(),trigger);
								connPackage = tMDMTriggerInput.createPackage(trigger, model, this);
							}
							inputTable.addConnectionDataPackage(connPackage);
						}
						String inputColumn = inputNode.getName();
						XmlMapData.Nodes parentNode2 = inputNode;
						// Prepends each ancestor name until prevParent is reached. In the Customer
						// example: city, then "address.city", then stop at Customer.
						while ((parentNode2 = parentNode2.getParentNode())!=prevParent) {
							inputColumn = parentNode2.getName() + "." + inputColumn;
						}
						mappedFeature = getFeature(inputColumn, inputTable);
					}
				} else {
					String inputTableName = inputNode.getTreeName();
					String inputColumn = inputNode.getName();
					JSONPostProcessor.TraceToPackage ttp = null;
					// Nested child nodes map to a separate "<tree>_connection" table. The tree's
					// root feature is recorded once in ttpMap as the trace origin for these
					// tables.
					if(inputNode instanceof XmlMapData.Children) {
						XmlMapData.Nodes root = inputNode.getRootNode();
						MIRTransformationDataSet rootTable = getInputTable(root.getTreeName(), mir, model);
						MIRFeature rootFeature = getFeature(root.getName(), rootTable);
						ttp = ttpMap.get(rootFeature);
						if(ttp == null) {
							ttp = new JSONPostProcessor.TraceToPackage(getNode().getLabel(), null);
							ttp.addTraceFeatureFrom(rootFeature);
							ttpMap.put(rootFeature, ttp);
						}
						inputTableName = inputNode.getTreeName() + "_connection";
						inputColumn = inputNode.getName();
						XmlMapData.Nodes parentNode2 = inputNode.getParentNode();
						// Builds a dotted path from the chain of Children ancestors, stopping at
						// the first one that is not a Children node. Example: a child "id" under
						// child "order" in tree row1 gives table "row1_connection", column
						// "order.id".
						while (parentNode2 != null && parentNode2 instanceof XmlMapData.Children) {
							inputColumn = parentNode2.getName() + "." + inputColumn;
							parentNode2 = parentNode2.getParentNode();
						}
					}
					// An empty table or column name leaves mappedFeature null, so the output
					// feature map gets no source for this connection.
					if(!inputTableName.isEmpty() && !inputColumn.isEmpty()) {
						MIRTransformationDataSet inputTable = getInputTable(inputTableName, mir, model);
						// Features created on this path are connection data attributes rather than
						// the default query columns.
						mappedFeature = getFeature(inputColumn, inputTable, new MIRConnectionDataAttribute());
						if(inputNode instanceof XmlMapData.Children && ttp!=null) {
							ttp.addInheritedDataSet(inputTable);
						}
					}
				}
				String outputTableName = n.getTreeName();
				String outputColumn = n.getName();
				// An output child node belongs to a table named after its parent node, not after
				// its tree.
				if(n instanceof XmlMapData.Children) {
					outputTableName = n.getParentNode().getName();
				}
				MIRTransformationDataSet outputTable = getOutputTable(outputTableName, mir);
				// Tables created by getOutputTable already have a map, but data sets from
				// processOutputDataset or "Var" may reach here without one.
				MIRClassifierMap classifierMap = outputTable.getDestinationOfClassifierMap();
				if(classifierMap == null) {
					classifierMap = new MIRClassifierMap();
					classifierMap.addDestinationClassifier(outputTable);
					mir.addClassifierMap(classifierMap);
				}
				MIRFeature mappedOutputFeature = getFeature(outputColumn, outputTable);
				// One feature map per output feature; further incoming connections into the same
				// node only add more sources to it.
				MIRFeatureMap featureMap = mappedOutputFeature.getDestinationOfFeatureMap();
				if(featureMap == null) {
					featureMap = new MIRFeatureMap();
					featureMap.addDestinationFeature(mappedOutputFeature);
					classifierMap.addFeatureMap(featureMap);
				}
				if(mappedFeature!=null) {
					featureMap.addSourceFeature(mappedFeature);
				}
			}
		}
	}
	/**
	 * Returns the named feature of the table if present. Otherwise it names the given blank, marks
	 * it with lineage option 8192, adds it and returns it. The blank is discarded when a feature
	 * already exists.
	 */
	private static MIRFeature getFeature(String columnName, MIRTransformationDataSet mappedTable, MIRFeature blankFeatureForCast) {
		MIRFeature mappedFeature = mappedTable.getFeature(columnName);
		if(mappedFeature == null) {
			mappedFeature = blankFeatureForCast;
			mappedFeature.setName(columnName);
			mappedFeature.setLineageOption(8192);
			mappedTable.addFeature(mappedFeature);
		}
		return mappedFeature;
	}
	private static MIRFeature getFeature(String columnName, MIRTransformationDataSet mappedTable) {
		return getFeature(columnName, mappedTable, new MIRQueryColumn());
	}
	/**
	 * "Var" resolves to the variable data set when there is one; otherwise the name is looked up
	 * among output sets. A table created here gets a classifier map sourced from all current input
	 * sets and the variable set.
	 */
	private static MIRTransformationDataSet getOutputTable(String outputTableName, MIRSqlQuery mir) {
		MIRTransformationDataSet outputTable = null;
		if(outputTableName.equals("Var")) {
			outputTable = mir.getVariableTransformationDataSet();
		} 
		if(outputTable==null){
			outputTable = mir.getOutputTransformationDataSet(outputTableName);
			if(outputTable==null) {
				outputTable = new MIRQueryTable();
				outputTable.setName(outputTableName);
				mir.addOutputTransformationDataSet(outputTable);
				MIRClassifierMap classifierMap = new MIRClassifierMap();
				mir.addClassifierMap(classifierMap);
				classifierMap.addDestinationClassifier(outputTable);		
				for(MIRTransformationDataSet inputTable : (SortedSet<MIRTransformationDataSet>) (SortedSet) mir.getInputTransformationDataSets()) {
					classifierMap.addSourceClassifier(inputTable);
				}
				MIRTransformationDataSet varInputTable = mir.getVariableTransformationDataSet();
				if(varInputTable != null) {
					classifierMap.addSourceClassifier(varInputTable);
				}
			}
		}
		return outputTable;
	}
	/**
	 * Same "Var" rule as getOutputTable. A newly created input table becomes a source of every
	 * classifier map existing at that moment.
	 */
	private static MIRTransformationDataSet getInputTable(String inputTableName, MIRSqlQuery mir, MIRDiModel model) {
		MIRTransformationDataSet table = null;
		if(inputTableName.equals("Var")) {
			table = mir.getVariableTransformationDataSet();
		} 
		if(table==null){
			table = mir.getInputTransformationDataSet(inputTableName);
			if(table==null) {
				table = new MIRQueryTable();
				table.setName(inputTableName);
				mir.addInputTransformationDataSet(table);
				for(MIRClassifierMap classifierMap : (SortedSet<MIRClassifierMap>) (SortedSet) mir.getClassifierMaps()) {
					classifierMap.addSourceClassifier(table);
				}
			}
		}
		return table;
	}	
	/**
	 * Searches input trees first, each root depth-first, and returns the first node whose outgoing
	 * connections contain the name. Only when none matches does it check top-level variable nodes.
	 * Returns null if nothing matches.
	 */
	private XmlMapData.Nodes findInputNodes(XmlMapData data, String incomingConnName) {
		XmlMapData.Nodes inputNode = null;
		for(XmlMapData.InputTrees trees : data.getInputTrees()) {
			for(XmlMapData.Nodes root : trees.getNodes()) {
				inputNode = searchChildrenConnections(incomingConnName, root);
				if(inputNode != null) {
					break;
				}
			}
			if(inputNode != null) {
				break;
			}
		}
		if(inputNode==null) {
			for(XmlMapData.VarTables vars : data.getVarTables()) {
				for(XmlMapData.Nodes varNode : vars.getNodes()) {
					if(varNode.getOutgoingConnections().contains(incomingConnName)){
						inputNode = varNode;
						break;
					}
				}
				if(inputNode != null) {
					break;
				}
			}
		}		
		return inputNode;
	}
	/**
	 * Pre-order search: the node itself wins over its children, and earlier children win over
	 * later ones.
	 */
	private static XmlMapData.Nodes searchChildrenConnections(String string, XmlMapData.Nodes node) {
		boolean outgoing = node.getOutgoingConnections().contains(string);
		if(outgoing) {
			return node;
		} else {
			for(XmlMapData.Nodes child : node.getChildren()) {
				XmlMapData.Nodes foundChild = searchChildrenConnections(string, child);
				if(foundChild!=null) {
					return foundChild;
				} else {
					continue;
				}
			}
		}
		return null;
	}
	/**
	 * One query table per FLOW output metadata entry, each paired with its own classifier map
	 * named after it.
	 */
	private void processOutputDataset(INodeType node, MIRSqlQuery mir, MIRDiModel model) {
		List<IMetadata> list = node.getOutputMetadataList("FLOW");
		for (int i = 0; i < list.size(); i++) {
			MIRQueryTable dataSet = (MIRQueryTable) convertToDataSet(model, false, new MIRQueryTable(), list.get(i), node);
			mir.addOutputTransformationDataSetUniqueName(dataSet);
			MIRClassifierMap classifierMap = new MIRClassifierMap();
			if (dataSet != null) {
				classifierMap.setName(dataSet.getName());
				classifierMap.addDestinationClassifier(dataSet);
			}
			mir.addClassifierMap(classifierMap);
		}
	}
	/**
	 * Each input set is renamed to the label of the connection from its owner node to this node,
	 * so later lookups by name, such as getInputTable or the main tree in processJoins, find it
	 * under that label.
	 */
	private void processInputDataset(INodeType node, MIRSqlQuery mir, MIRDiModel model) {
		List<IMetadata> list = node.getInputMetadataList();
		for (int i = 0; i < list.size(); i++) {
			IMetadata meta = list.get(i);
			MIRQueryTable dataSet = (MIRQueryTable) convertToDataSet(model, false, new MIRQueryTable(), meta, node);
			ConnectionTypeWrapper connection = node.getProcess().getConnection(null, meta.getOwnerNode().getId(),
					node.getId(), -1);
			if (dataSet != null) {
				if (connection != null) {
					dataSet.setName(connection.getLabel());
					dataSet.setPhysicalName(connection.getLabel());
				}
				mir.addInputTransformationDataSetUniqueName(dataSet);
				// At this point the maps are those made by processOutputDataset, so each output
				// gets every input as a source.
				for(MIRClassifierMap classifierMap : (SortedSet<MIRClassifierMap>) (SortedSet) mir.getClassifierMaps()) {
					classifierMap.addSourceClassifier(dataSet);
				}
			}
		}
	}
	/**
	 * Returns the first nodeData element typed "TalendXMLMap:XmlMapData", or null if none; each
	 * caller builds its own wrapper.
	 */
	private XmlMapData getXmlMapData(INodeType node) {
		for (INodeParameter param : node.getElementsByTag("nodeData")) {
			if ("TalendXMLMap:XmlMapData".equals(param.getAttribute("xsi:type"))) {
				return new XmlMapData(((ElementParameterTypeWrapper)param));
			}
		}
		return null;
	}
	/**
	 * Each non-empty variable table becomes a data set with one typed attribute per variable node,
	 * and it is made a source of every output's classifier map.
	 */
	private void processVariables(INodeType node, MIRSqlQuery mir, MIRDiModel model) {
		XmlMapData xmlMapData = getXmlMapData(node);
		if (xmlMapData != null) {
			for (XmlMapData.VarTables vars : xmlMapData.getVarTables()) {
				if(vars.getNodes().size()>0) {
					MIRTransformationDataSet table = new MIRTransformationDataSet();
					table.setName(vars.getName());
					MIRClassifierMap classifierMap = new MIRClassifierMap();
					for (XmlMapData.Nodes n : vars.getNodes()) {
						// The type comes from the node's type name alone; length and scale are
						// passed as 0.
						MIRType type = TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, n.getType(), 0, 0, "");
						MIRTransformationDataAttribute attribute = new MIRTransformationDataAttribute();
						attribute.setName(n.getName());
						attribute.addType(type);
						table.addFeatureUniqueName(attribute);
					}
					for(MIRTransformationDataSet outputTable : (SortedSet<MIRTransformationDataSet>) (SortedSet) mir.getOutputTransformationDataSets()) {
						MIRClassifierMap outputClassifierMap = outputTable.getDestinationOfClassifierMap();
						outputClassifierMap.addSourceClassifier(table);
					}
					for(MIRTransformationDataSet inputTable : (SortedSet<MIRTransformationDataSet>) (SortedSet) mir.getInputTransformationDataSets()) {
						classifierMap.addSourceClassifier(inputTable);
					}
					if(table.getFeatureCount()>0) {
						mir.addVariableTransformationDataSet(table);		
						classifierMap.setName(table.getName());
						classifierMap.addDestinationClassifier(table);
						// Variable nodes can feed other variable nodes (findInputNodes falls back
						// to variable tables), so the table is a source of its own map as well as
						// its destination.
						classifierMap.addSourceClassifier(table);
						mir.addClassifierMap(classifierMap);
					}
				}
			}
		}
	}
	/**
	 * Each lookup tree with at least one expression node becomes a join. The first join takes the
	 * main input table as its left side, and each later join takes the previous join, forming a
	 * left-deep chain. Each join is stored as a feature of the "Select" table, with its condition
	 * as the operation.
	 */
	private void processJoins(INodeType node, MIRSqlQuery mir, MIRDiModel model) {
		XmlMapData xmlMapData = getXmlMapData(node);
		if(xmlMapData==null) {
			return;
		}
		XmlMapData.InputTrees mainInputTree = xmlMapData.getMainInputTree();
		if(mainInputTree==null) {
			return;
		}
		MIRQueryTable leftQueryTable = (MIRQueryTable) mir.getInputTransformationDataSet(mainInputTree.getName());
		if(leftQueryTable == null) {
			return;
		}
		MIRQueryJoin previousJoin = null;
		int count = 1;
		for (XmlMapData.InputTrees trees : xmlMapData.getInputTrees()) {
			if(!trees.isLookup()) {
				continue;
			}
			String joinOperation = "";
			String name = trees.getName();
			for (XmlMapData.Nodes n : trees.getNodes()) {
				String source = n.getName();
				String expression = n.getExpression();
				if (expression != null && !expression.trim().isEmpty()) {
					XmlMapData.Nodes sourceNode = getIncomingLookupNode(xmlMapData, n);
					String targetTree = sourceNode.getTreeName();
					String targetColumn = sourceNode.getFullName();
					// Example: lookup tree row2, node id, fed by node cust.id of tree row1, gives
					// row1."cust.id"==row2.id. Several such conditions are joined with " && ".
					String lookupJoin = "" + targetTree + ".\"" + targetColumn + "\"==" + name + "." + source;
					if (joinOperation.isEmpty()) {
						joinOperation = lookupJoin;
					} else {
						joinOperation = joinOperation + " && " + lookupJoin;
					}
				}
			}
			// Trees without expressions create no join and do not advance count, so join names
			// stay consecutive.
			if (!joinOperation.isEmpty()) {
				MIRQueryJoin join = new MIRQueryJoin();
				join.setName("Join " + count++);
				if (trees.isInnerJoin()) {
					join.setJoinType((byte) 0);
				} else {
					join.setJoinType((byte) 2);
				}
				MIRTransformationDataSet rightQueryTable = mir.getInputTransformationDataSet(name);
				join.addRightQueryTable((MIRQueryTable) rightQueryTable);
				if (previousJoin != null) {
					join.addLeftQueryJoin(previousJoin);
				} else {
					join.addLeftQueryTable(leftQueryTable);
				}
				previousJoin = join;
				MIRQueryTable selectTable = getSelectTable(mir);
				MIRClassifierMap classifierMap = selectTable.getDestinationOfClassifierMap();
				selectTable.addFeatureUniqueName(join);
				MIRFeatureMap featureMap = new MIRFeatureMap();
				classifierMap.addFeatureMap(featureMap);
				featureMap.addDestinationFeature(join);
				featureMap.setOperation(joinOperation);
			}
		}
	}

	/**
	 * Matches the node's lookup incoming connection against the lookup outgoing connection of any
	 * input tree node, by exact string equality. Returns null when the connection name is empty or
	 * nothing matches.
	 */
	private XmlMapData.Nodes getIncomingLookupNode(XmlMapData xmlMapData, XmlMapData.Nodes n) {
		String connection = n.getLookupIncomingConnections();
		if(!connection.isEmpty()) {
			for (XmlMapData.InputTrees trees : xmlMapData.getInputTrees()) {
				for(XmlMapData.Nodes root : trees.getNodes()) {
					XmlMapData.Nodes node = searchChildrenOutgoingLookupConnections(connection, root);
					if(node != null) {
						return node;
					}
				}
			}
		}
		return null;
	}

	private static XmlMapData.Nodes searchChildrenOutgoingLookupConnections(String string, XmlMapData.Nodes node) {
		boolean outgoing = node.getLookupOutgoingConnections().equals(string);
		if(outgoing) {
			return node;
		} else {
			for(XmlMapData.Nodes child : node.getChildren()) {
				XmlMapData.Nodes foundChild = searchChildrenOutgoingLookupConnections(string, child);
				if(foundChild!=null) {
					return foundChild;
				} else {
					continue;
				}
			}
		}
		return null;
	}
	private MIRQueryTable _selectTable;
	/**
	 * Created on first use within a transformation. Its classifier map is sourced from the input
	 * sets registered at that moment, which here are all of them because processJoins runs after
	 * processInputDataset.
	 */
	private MIRQueryTable getSelectTable(MIRSqlQuery mir) {
		if (_selectTable == null) {
			_selectTable = new MIRQueryTable();
			_selectTable.setName("Select");
			mir.addOutputTransformationDataSet(_selectTable);
			MIRClassifierMap classifierMap = new MIRClassifierMap();
			classifierMap.setName(_selectTable.getName());
			classifierMap.addDestinationClassifier(_selectTable);
			mir.addClassifierMap(classifierMap);
			for (MIRTransformationDataSet dataSet : (SortedSet<MIRTransformationDataSet>) (SortedSet) mir.getInputTransformationDataSets()) {				
				classifierMap.addSourceClassifier(dataSet);
			}
		}
		return _selectTable;
	}
}
