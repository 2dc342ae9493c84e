/*
 * Converts a Talend tMap node into an MIR SQL query. Output and input schemas become query tables,
 * and variable tables become variable data sets; mapper expressions, filters and lookup joins
 * become feature maps, filters and joins. internalConvert runs its steps in a fixed order because
 * each step wires into classifier maps built by earlier ones: inputs become sources of the output
 * maps, each variable map takes the inputs as sources, and the lazily built Select table takes
 * whatever inputs exist when it is created. The query under construction and the Select table live
 * in fields that createMirTransformation clears, and every mapper step rereads the node's mapper
 * data through getMapperData.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ElementParameterTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.InputTableWrapper;
import MITI.bridges.Talend.Common.Wrappers.MapperDataWrapper;
import MITI.bridges.Talend.Common.Wrappers.MapperTableEntryWrapper;
import MITI.bridges.Talend.Common.Wrappers.OutputTableWrapper;
import MITI.bridges.Talend.Common.Wrappers.VarTableImplWrapper;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

public class tMap extends AbstractComponentConverter {
	/**
	 * Created lazily by getSelectTable, either when an input filter must be shared by two or more
	 * outputs or when any join is built; it stays null otherwise.
	 */
	private MIRQueryTable _selectTable;
	/**
	 * Query being built for the current node. internalConvert sets it, and getSelectTable reads
	 * it, so getSelectTable must not run before internalConvert has stored it.
	 */
	private MIRSqlQuery _transformation;

	/**
	 * @return Return tMap 'Select' transformation table
	 */
	private MIRQueryTable getSelectTable() {
		// Created once per conversion, so later calls return the same table and all input filters
		// and joins land on one Select table.
		if (_selectTable == null) {
			// create select table on first use
			_selectTable = new MIRQueryTable();
			_selectTable.setName("Select");
			_transformation.addOutputTransformationDataSet(_selectTable);

			// classifier map for select table
			MIRClassifierMap selClassifierMap = new MIRClassifierMap();
			selClassifierMap.setName(_selectTable.getName());
			selClassifierMap.addDestinationClassifier(_selectTable);
			_transformation.addClassifierMap(selClassifierMap);

			// Every input data set present at creation becomes a source of the Select map, so this
			// must run after processInputDataset; inputs added later would not be sources.
			Iterator<MIRTransformationDataSet> inputTableIt = _transformation.getInputTransformationDataSetIterator();

			while (inputTableIt.hasNext()) {
				MIRTransformationDataSet inputDataSet = inputTableIt.next();

				selClassifierMap.addSourceClassifier(inputDataSet);
			}
		}

		return _selectTable;
	}

	@Override
	protected MIRTransformation createMirTransformation(INodeType node) {
		// Clearing both fields means a Select table left over from an earlier conversion by this
		// instance is never reused.
		_selectTable = null;
		_transformation = null;

		return new MIRSqlQuery();
	}

	/**
	 * Main conversion method
	 */
	@Override
	protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel model) {
		MIRSqlQuery mirSqlQuery = (MIRSqlQuery) mirTransformation;

		// Must be stored before any step that can reach getSelectTable.
		_transformation = mirSqlQuery;

		// Outputs come first because processInputDataset adds each input as a source to every
		// classifier map existing at that point. Variables then take the inputs as sources, and
		// filters, joins and the final wiring look up tables by name.
		processOutputDataset(node, mirSqlQuery, model);
		processInputDataset(node, mirSqlQuery, model);
		processVariables(node, mirSqlQuery, model);
		processExpressions(node, mirSqlQuery, model);
		processJoins(node, mirSqlQuery, model);
		connectEverything(node, mirSqlQuery);
	}

	/* ################################# Properties of output ports ######################################## */

	/**
	 * Create model elements for the output tables
	 * 
	 * @param mirTransformation MIR query to update
	 * @param node Wrapper over tMap node
	 * @param model MIR model
	 */
	private void processOutputDataset(INodeType node, MIRSqlQuery mirTransformation, MIRDiModel model) {
		// Only outputs on the FLOW connector are converted. Each gets its own classifier map named
		// after it, which later steps reach through getDestinationOfClassifierMap.
		List<IMetadata> outMetadatas = node.getOutputMetadataList("FLOW");

		for (int i = 0; i < outMetadatas.size(); i++) {
			MIRQueryTable mirDataSet = (MIRQueryTable) convertToDataSet(model, false, new MIRQueryTable(), outMetadatas.get(i), node);

			mirTransformation.addOutputTransformationDataSetUniqueName(mirDataSet);

			// set classifier map
			MIRClassifierMap classifierMap = new MIRClassifierMap();

			if (mirDataSet != null) {
				classifierMap.setName(mirDataSet.getName());

				classifierMap.addDestinationClassifier(mirDataSet);
			}
			mirTransformation.addClassifierMap(classifierMap);
		}
	}

	/* ################################# Properties of input ports ######################################## */
	/**
	 * Create model element for the input table
	 * 
	 * @param mirTransformation MIR query to update
	 * @param node Wrapper over tMap node
	 * @param model MIR model
	 */
	private void processInputDataset(INodeType node, MIRSqlQuery mirTransformation, MIRDiModel model) {
		List<IMetadata> inMetadatas = node.getInputMetadataList();

		for (int i = 0; i < inMetadatas.size(); i++) {
			IMetadata inMetadata = inMetadatas.get(i);
			MIRQueryTable mirDataSet = (MIRQueryTable) convertToDataSet(model, false, new MIRQueryTable(), inMetadata, node);

			// The incoming connection's label renames the data set so it matches the mapper's
			// input-table names, which processJoins later looks up by name; without a connection
			// the converted name is kept.
			ConnectionTypeWrapper connection = node.getProcess().getConnection(null, inMetadata.getOwnerNode().getId(), node.getId(), -1);
			if (mirDataSet != null) {
				if (connection != null) {
					mirDataSet.setName(connection.getLabel());
					mirDataSet.setPhysicalName(connection.getLabel());
				}
				mirTransformation.addInputTransformationDataSetUniqueName(mirDataSet);

				// add input table to classifier maps
				for (MIRClassifierMap mirClassifierMap : (SortedSet<MIRClassifierMap>) (SortedSet) mirTransformation.getClassifierMaps()) {
					mirClassifierMap.addSourceClassifier(mirDataSet);
				}

			}
		}
	}

	private void processVariables(INodeType node, MIRSqlQuery mirTransformation, MIRDiModel mirModel) {
		MapperDataWrapper mapperTableWrapper = getMapperData(node);
		if (mapperTableWrapper != null) {
			List<VarTableImplWrapper> varTables = mapperTableWrapper.getVarTables();

			for (VarTableImplWrapper varTable : varTables) {
				List<MapperTableEntryWrapper> varColumns = varTable.getColumn();

				// Variable tables with no columns are skipped, so no empty data set or map is
				// created for them.
				if (varColumns.size() > 0) {
					MIRTransformationDataSet mirVarDataset = new MIRTransformationDataSet();

					mirVarDataset.setName(varTable.getName());
					mirTransformation.addVariableTransformationDataSet(mirVarDataset);

					MIRClassifierMap classifierMap = new MIRClassifierMap();

					classifierMap.setName(mirVarDataset.getName());
					classifierMap.addDestinationClassifier(mirVarDataset);
					classifierMap.addSourceClassifier(mirVarDataset);
					mirTransformation.addClassifierMap(classifierMap);

					// add variable table as source classifiers to all output tables
					Iterator<MIRTransformationDataSet> mirTransformationDataSetIt = mirTransformation.getOutputTransformationDataSetIterator();

					while (mirTransformationDataSetIt.hasNext()) {
						MIRTransformationDataSet mirDataSet = mirTransformationDataSetIt.next();
						mirDataSet.getDestinationOfClassifierMap().addSourceClassifier(mirVarDataset);
					}

					// add classifiers to the variable map
					Iterator<MIRTransformationDataSet> inputTableIt = mirTransformation.getInputTransformationDataSetIterator();

					while (inputTableIt.hasNext()) {
						classifierMap.addSourceClassifier(inputTableIt.next());
					}

					// Each variable column becomes a typed attribute plus a feature map whose
					// operation is the raw mapper expression; no source features are linked here.
					for (MapperTableEntryWrapper varColumn : varColumns) {
						MIRType mirType = TypeImporter.importType(MIRTalendImport.mirTypeConverter, mirModel, varColumn.getType(), 0, 0, "");
						MIRTransformationDataAttribute mirVarAttribute = new MIRTransformationDataAttribute();

						mirVarAttribute.setName(varColumn.getName());
						mirVarAttribute.addType(mirType);
						mirVarDataset.addFeatureUniqueName(mirVarAttribute);

						// create feature map for the attribute
						MIRFeatureMap attributeMap = new MIRFeatureMap();

						attributeMap.setName(varColumn.getName());
						attributeMap.setOperation(varColumn.getExpression());
						attributeMap.addDestinationFeature(mirVarAttribute);
						classifierMap.addFeatureMap(attributeMap);
					}
				}
			}
		}
	}

	private void processExpressions(INodeType node, MIRSqlQuery mirTransformation, MIRDiModel model) {
		MapperDataWrapper mapperTableWrapper = getMapperData(node);

		if (mapperTableWrapper != null) {
			Set<InputTableWrapper> inTables = mapperTableWrapper.getInputTables();
			MIRQueryTable selectTable = null;

			// process all input tables
			for (InputTableWrapper inTable : inTables) {
				String expressionFilter = inTable.getExpressionFilter();

				if ((expressionFilter != null) && !expressionFilter.isEmpty()) {
					// An input filter goes on a single output-side table: the shared Select table
					// when there are two or more outputs, otherwise the first output. Example: one
					// output out1 and input row1 with filter row1.x>0 give a filter named "row1
					// Filter" on out1. The choice is made once, at the first non-empty filter, and
					// reused for the rest.
					if (selectTable == null) {
						if (mirTransformation.getOutputTransformationDataSetCount() >= 2) {
							selectTable = getSelectTable();
						} else {
							selectTable = (MIRQueryTable) mirTransformation.getOutputTransformationDataSets().first();
						}
					}
					createFilter(selectTable, expressionFilter, inTable.getName() + " Filter");
				}
			}

			// process all output tables
			List<OutputTableWrapper> outTables = mapperTableWrapper.getOutputTables();

			for (OutputTableWrapper outTable : outTables) {
				String expressionFilter = outTable.getExpressionFilter();

				// Each output filter goes on the output data set with the same name. createFilter
				// ignores null or empty expressions and logs when no data set has that name.
				createFilter((MIRQueryTable) mirTransformation.getOutputTransformationDataSet(outTable.getName()), expressionFilter, outTable.getName() + " Filter");
			}
		}
	}

	/**
	 * Search for main input table
	 * 
	 * @param node Wrapper over tMap node
	 * @return Input table or null if no such table found
	 */
	private InputTableWrapper getMainInputTable(INodeType node) {
		MapperDataWrapper mapperTableWrapper = getMapperData(node);

		if (mapperTableWrapper != null) {
			Set<InputTableWrapper> inTables = mapperTableWrapper.getInputTables();
			List<ConnectionTypeWrapper> connections = node.getProcess().getConnections(null, null, node.getId());

			// Returns the first mapper input table, in the set's iteration order, whose name
			// matches an incoming connection label case-insensitively and whose connection has
			// line style 0.
			for (InputTableWrapper inTable : inTables) {
				String tableName = inTable.getName();

				for (ConnectionTypeWrapper connection : connections) {
					if (connection.getLabel().equalsIgnoreCase(tableName)) {
						int lineStyle = connection.getLineStyle();

						if (lineStyle == 0) {
							return inTable;
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Builds a left-deep chain of joins. The first lookup joins the main input, and each later one
	 * joins the previous join, as in ((main join A) join B). Each join becomes a feature of the
	 * Select table, and a feature map on the Select map holds its condition.
	 */
	private void processJoins(INodeType node, MIRSqlQuery mirTransformation, MIRDiModel model) {
		InputTableWrapper mainTable = getMainInputTable(node);

		if (mainTable == null) {
			return;
		}

		MIRQueryTable mirMainInputTable = (MIRQueryTable) mirTransformation.getInputTransformationDataSet(mainTable.getName());

		if (mirMainInputTable == null) {
			return;
		}

		MapperDataWrapper mapperTableWrapper = getMapperData(node);

		if (mapperTableWrapper != null) {
			List<ConnectionTypeWrapper> connections = node.getProcess().getConnections(null, null, node.getId());
			Set<InputTableWrapper> inTables = mapperTableWrapper.getInputTables();
			MIRQueryJoin mirQueryJoin = null;
			int joinNo = 1;

			// process all input tables
			for (InputTableWrapper tableWrapper : inTables) {
				String tableName = tableWrapper.getName();
				boolean processIt = false;

				for (ConnectionTypeWrapper connection : connections) {
					if (connection.getLabel().equalsIgnoreCase(tableName)) {
						int lineStyle = connection.getLineStyle();

						// Only inputs whose connection has line style 8 are joined; if several
						// connections match the name, the last one decides.
						processIt = lineStyle == 8;
					}
				}

				if (processIt) {
					List<MapperTableEntryWrapper> entries = tableWrapper.getColumn();
					String joinSource = "";

					for (MapperTableEntryWrapper entry : entries) {
						String name = entry.getName();
						String expression = entry.getExpression();

						// Blank expressions add nothing. Example: lookup table lkp with column id,
						// expression "row1.id;", and column code, expression "row1.code", gives
						// "row1.id==lkp.id && row1.code==lkp.code".
						if ((expression != null) && !expression.trim().isEmpty()) {
							String source = expression.trim();

							// After trimming, one trailing semicolon is removed.
							if (source.endsWith(";")) {
								source = source.substring(0, source.length() - 1);
							}

							String source2 = source + "==" + tableName + "." + name;

							if (joinSource.isEmpty()) {
								joinSource = source2;
							} else {
								joinSource += " && " + source2;
							}
						}
					}

					// Tables with no usable expression create no join and don't advance joinNo, so
					// names stay consecutive: Join 1, Join 2.
					if (!joinSource.isEmpty()) {
						MIRQueryJoin newQueryJoin = new MIRQueryJoin();

						newQueryJoin.setName("Join " + joinNo++);
						if ((tableWrapper.isInnerJoin())) {
							newQueryJoin.setJoinType((byte) 0);
						} else {
							newQueryJoin.setJoinType((byte) 2);
						}
						// The right side is the MIR input data set named after the mapper table,
						// matching the name given from the connection label in
						// processInputDataset.
						newQueryJoin.addRightQueryTable((MIRQueryTable) mirTransformation.getInputTransformationDataSet(tableName));
						if (mirQueryJoin == null) {
							newQueryJoin.addLeftQueryTable(mirMainInputTable);
						} else {
							newQueryJoin.addLeftQueryJoin(mirQueryJoin);
						}
						mirQueryJoin = newQueryJoin;

						// add query join to the select table
						MIRQueryTable selectTable = getSelectTable();
						MIRClassifierMap selectMap = selectTable.getDestinationOfClassifierMap();

						selectTable.addFeatureUniqueName(newQueryJoin);

						// set up feature map for the join
						MIRFeatureMap featureMap = new MIRFeatureMap();

						selectMap.addFeatureMap(featureMap);
						featureMap.addDestinationFeature(newQueryJoin);
						featureMap.setOperation(joinSource);
					}
				}
			}
		}
	}

	/**
	 * Create a filter
	 * 
	 * @param mirTable Owner table
	 * @param expression Filter expression
	 * @param name Filter name
	 */
	private void createFilter(MIRQueryTable mirTable, String expression, String name) {
		if ((expression == null) || expression.isEmpty()) {
			return;
		}

		if (mirTable != null) {
			// create filter for the table
			MIRQueryFilter mirFilter = new MIRQueryFilter();

			mirFilter.setName(name);

			// feature map for filter
			MIRFeatureMap mirFeatureMap = new MIRFeatureMap();

			mirFeatureMap.addDestinationFeature(mirFilter);
			mirFeatureMap.setOperation(expression);
			// The filter is added to the table even when the table has no classifier map; in that
			// case only its feature map is dropped and a debug line is logged.
			mirTable.addFeature(mirFilter);

			MIRClassifierMap mirClassifierMap = mirTable.getDestinationOfClassifierMap();

			if (mirClassifierMap != null) {
				mirClassifierMap.addFeatureMap(mirFeatureMap);
			} else {
				MBI_TALEND.DBG.log("createOutputFilter: Classifier map for output table '" + mirTable.getName() + "' is not set");
			}
		} else {
			MBI_TALEND.DBG.log("createOutputFilter: Classifier map for output table is not set");
		}
	}

	/**
	 * Find mapper data
	 * 
	 * @param node Wrapper over tMap node
	 * @return Mapper data or null if not found
	 */
	public MapperDataWrapper getMapperData(INodeType node) {
		// Scans the nodeData elements for the first one whose xsi:type contains MapperData; each
		// call builds a new wrapper.
		List<INodeParameter> params = node.getElementsByTag("nodeData");

		for (INodeParameter param : params) {
			String xsiTypeValue = param.getAttribute("xsi:type");

			if ((xsiTypeValue != null) && xsiTypeValue.contains("MapperData")) {
				return new MapperDataWrapper((ElementParameterTypeWrapper) param);
			}
		}

		return null;
	}

	/**
	 * Connect model elements
	 * 
	 * @param node Wrapper over tMap node
	 * @param mirTransformation MIR query to update
	 */
	private void connectEverything(INodeType node, MIRSqlQuery mirTransformation) {
		MapperDataWrapper mapperTableWrapper = getMapperData(node);

		if (mapperTableWrapper != null) {
			List<OutputTableWrapper> outTables = mapperTableWrapper.getOutputTables();

			for (OutputTableWrapper outTable : outTables) {
				String name = outTable.getName();
				// Output tables with no matching MIR data set, and columns with no matching
				// attribute, are skipped without logging.
				MIRTransformationDataSet mirOutTable = mirTransformation.getOutputTransformationDataSet(name);

				if (mirOutTable != null) {
					List<MapperTableEntryWrapper> entries = outTable.getColumn();

					for (MapperTableEntryWrapper entry : entries) {
						MIRTransformationDataAttribute mirAttribute = (MIRTransformationDataAttribute) mirOutTable.getFeature(entry.getName());

						if (mirAttribute != null) {
							MIRFeatureMap mirFeatureMap = new MIRFeatureMap();

							mirFeatureMap.setName(mirAttribute.getName());
							mirFeatureMap.setOperation(entry.getExpression());
							mirFeatureMap.addDestinationFeature(mirAttribute);
							// Each column's mapper expression becomes a feature map in the
							// output's own classifier map, whose sources were set by the input and
							// variable steps; no source features are attached.
							mirOutTable.getDestinationOfClassifierMap().addFeatureMap(mirFeatureMap);
						}
					}
				}
			}
		}
	}
}
