package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.CalculatedColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.CalculationColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnSignature;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties.DataPropertyContainer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties.ManagedDataProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataType;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.HierarchyColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.SourceColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.TagsColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.AddCalculatedColumnTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ChangeDataTypeTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ChangeNameTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ColumnAddition;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ColumnAggregation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ColumnReplacement;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.DataTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ExpressionTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.PivotTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ReplaceColumnTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.UnpivotTransformation;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * Imports a Spotfire document into a MIR store model with one root report. Columns and document
 * properties are indexed by document node id so later steps can find what was already created.
 * Calculated columns are kept per data transformation.
 */
public class MIRTibcoSpotfireImport extends JavaBridge implements ModelTest, ModelImport {
	//logging
	private MIRLogger logger;
	
	//the model being imported
	private MIRStoreModel model;
	
	//the root report of the model
	private MIRReport report;
	
	//maps from node ids to columns
	private Map<String, MIRFeature> columnsByNativeId = new TreeMap<String, MIRFeature>();
	//list of the data columns that represent calculated column definitions
	private List<DataColumn> calculatedColumns = new LinkedList<DataColumn>();
	
	//the collection of report attributes representing document properties
	private Map<String, MIRReportAttribute> reportAttributesByNativeId = new TreeMap<String, MIRReportAttribute>();
	//the collection of document properties indexed by name
	private Map<String, DataProperty> documentPropertiesByName = new HashMap<String, DataProperty>();
	
	//calculated columns created for each data transformation
	private Map<DataTransformation, List<MIRFeature>> transformationCalculatedColumns = new HashMap<DataTransformation, List<MIRFeature>>();
	
	//evaluator for spotfire expressions
	private SpotfireExpressionEvaluator expressionEvaluator;
	
	/**
	 * Builds the data set for one transformation and links it to the source data set. It then adds
	 * destination columns and feature maps for the transformation's kind. Any other kind returns
	 * the data set with only the classifier link.
	 */
	private MIRDataSet importDataTransformation(DataTransformation dataTransformation, MIRDataSet source){
		MIRDataSet dataSet = getDataTransformationDataSet(dataTransformation);
		
		MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(dataSet, true), source);
		
		// This local list hides the calculatedColumns field. It is the per-transformation list, so
		// columns added here persist across calls for the same transformation.
		List<MIRFeature> calculatedColumns = getCalculatedColumnNames(dataTransformation);
		
		if (dataTransformation instanceof ChangeNameTransformation){
			ChangeNameTransformation changeNameTransformation = (ChangeNameTransformation) dataTransformation;
			ExpressionTransformation expressionTransformation = changeNameTransformation.getExpressionTransformation();
			
			if (expressionTransformation != null){
				List<ColumnReplacement> columnReplacements = expressionTransformation.getColumnReplacements();
				for (ColumnReplacement columnReplacement : columnReplacements){
					String expression = columnReplacement.getNameExpression();
					List<DataColumnSignature> columnSignatures = columnReplacement.getSelection().getSignatures();
					for (DataColumnSignature columnSignature : columnSignatures){
						String columnName = columnSignature.getName();

						// createColumn returns an existing column with the exact same physical
						// name, so a name selected more than once maps to one source column.
						MIRFeature sourceColumn = createColumn(source, columnName, null);
						
						
						Object expressionResult;
						// The name expression is evaluated only when it contains the column macro.
						// Otherwise it is taken as the literal new name.
						if (expression.contains("[%C]"))
						{
							String replacementExpression = replaceExpressionMacro(expression, columnName);
							expressionResult = expressionEvaluator.evaluateExpression(replacementExpression);
						}
						else{
							expressionResult = expression;
						}
						
						
						// Only a non-empty string result creates a renamed column. A null, empty
						// or non-string result adds nothing for this column.
						if (expressionResult instanceof String
								&& !((String)expressionResult).isEmpty())
						{
							
							BLIB.DBG_DEBUG.log("Evaluated expression: " + (String)expressionResult);
							
							MIRFeature destinationColumn = createColumn(dataSet, (String)expressionResult, null);
							
							
							MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(destinationColumn, true);
							MIRBridgeLib.addSourceFeature(featureMap, sourceColumn);
							featureMap.setOperation((String)expressionResult);

							calculatedColumns.add(destinationColumn);
						}
					}
				}
			}
		}
		else if (dataTransformation instanceof ChangeDataTypeTransformation)
		{
			ChangeDataTypeTransformation dataTypeTransformation = (ChangeDataTypeTransformation) dataTransformation;
			ExpressionTransformation expressionTransformation = dataTypeTransformation.getExpressionTransformation();
			if (expressionTransformation != null){
				List<ColumnReplacement> columnReplacements = expressionTransformation.getColumnReplacements();
				for (ColumnReplacement columnReplacement : columnReplacements){
					String expression = columnReplacement.getExpression();
					List<DataColumnSignature> columnSignatures = columnReplacement.getSelection().getSignatures();
					for (DataColumnSignature columnSignature : columnSignatures){
						String columnName = columnSignature.getName();
						DataType dataType = columnSignature.getDatatype();
						MIRType type = importDatatype(dataType);
						MIRFeature sourceColumn = createColumn(source, columnName, type);
						
						MIRFeature destinationColumn = createColumn(dataSet, columnName, null);
						MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(destinationColumn, true);
						MIRBridgeLib.addSourceFeature(featureMap, sourceColumn);
						// The operation keeps the conversion expression, with the macro bound to
						// this column.
						featureMap.setOperation(replaceExpressionMacro(expression, columnName));
					}
				}
			}
		}
		else if (dataTransformation instanceof UnpivotTransformation)
		{
			UnpivotTransformation unpivotTransformation = (UnpivotTransformation) dataTransformation;
			DataType categoryType = unpivotTransformation.getCategoryType();
			MIRType type = importDatatype(categoryType);
			// Unpivot adds two new columns, category and result. Each gets every value column as a
			// source, and identity columns are copied one to one.
			MIRFeature category = createColumn(dataSet, unpivotTransformation.getCategoryName(), type);
			MIRFeatureMap categoryFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(category, true);
			
			DataType resultType = unpivotTransformation.getResultType();
			type = importDatatype(resultType);
			MIRFeature result = createColumn(dataSet, unpivotTransformation.getResultName(), type);
			MIRFeatureMap resultFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(result, true);
			
			calculatedColumns.add(category);
			calculatedColumns.add(result);
			
			List<DataColumnSignature> identityColumns = unpivotTransformation.getIdentityColumns();
			for (DataColumnSignature identityColumn : identityColumns){
				DataType dataType = identityColumn.getDatatype();
				type = importDatatype(dataType);
				
				MIRFeature sourceColumn = createColumn(source, identityColumn.getName(), type);
				
				MIRFeature columnCopy = createColumn(dataSet, identityColumn.getName(), importDatatype(dataType));
				MIRFeatureMap identityFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(columnCopy, true);
				MIRBridgeLib.addSourceFeature(identityFeatureMap, sourceColumn);
			}
			
			List<DataColumnSignature> valueColumns = unpivotTransformation.getValueColumns();
			for (DataColumnSignature valueColumn : valueColumns){
				DataType dataType = valueColumn.getDatatype();
				type = importDatatype(dataType);
				
				MIRFeature sourceColumn = createColumn(source, valueColumn.getName(), type);
				
				MIRBridgeLib.addSourceFeature(categoryFeatureMap, sourceColumn);
				MIRBridgeLib.addSourceFeature(resultFeatureMap, sourceColumn);
			}
		}
		else if (dataTransformation instanceof PivotTransformation)
		{
			PivotTransformation pivotTransformation = (PivotTransformation) dataTransformation;
			
			MIRFeature result = null;
			MIRFeatureMap resultFeatureMap = null;
			
			String resultNamingExpression = pivotTransformation.getResultNamingExpression();
			// A naming expression without %C or %V yields one fixed-name result column. It takes
			// all value columns as sources and all category columns as controls.
			if (!resultNamingExpression.contains("%C") && !resultNamingExpression.contains("%V")){
				result = createColumn(dataSet, resultNamingExpression, null);
				resultFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(result, true);
				
				calculatedColumns.add(result);
			}
			
			Map<MIRFeature, String> identityColumns = new HashMap<MIRFeature, String>();
			List<DataColumnSignature> columns = pivotTransformation.getIdentityColumns();
			for (DataColumnSignature column : columns){
				MIRType type = importDatatype(column.getDatatype());
				MIRFeature sourceColumn = createColumn(source, column.getName(), type);
				
				MIRFeature destinationColumn = createColumn(dataSet, column.getName(), importDatatype(column.getDatatype()));
				identityColumns.put(destinationColumn, column.getName());
				
				MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(destinationColumn, true);
				MIRBridgeLib.addSourceFeature(featureMap, sourceColumn);
			}
			
			List<ColumnAggregation> columnAggregations = pivotTransformation.getValueColumns();
			for (ColumnAggregation columnAggregation : columnAggregations){
				MIRType type = importDatatype(columnAggregation.getColumn().getDatatype());
				MIRFeature sourceColumn = createColumn(source, columnAggregation.getColumn().getName(), type);
				
				if (result != null){
					MIRBridgeLib.addSourceFeature(resultFeatureMap, sourceColumn);
				}
				else{
					// Without a fixed result column, every feature already in the data set that is
					// not an identity column is treated as a pivoted result. setOperation runs
					// once per aggregation, so the last one remains. With Sum(A) then Avg(B), the
					// operation ends as "Avg(B)" while both A and B are sources.
					SortedSet<MIRFeature> features = (SortedSet<MIRFeature>) (SortedSet) dataSet.getFeatures();
					for (MIRFeature feature : features){
						if (!identityColumns.containsKey(feature)){
							calculatedColumns.add(feature);
							
							MIRFeatureMap destinationColumnFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
							destinationColumnFeatureMap.setOperation(columnAggregation.getAggregation() + "(" + columnAggregation.getColumn().getName() + ")");
							
							MIRBridgeLib.addSourceFeature(destinationColumnFeatureMap, sourceColumn);
						}
					}
				}
			}
			
			List<DataColumnSignature> categoryColumns = pivotTransformation.getCategoryColumns();
			for (DataColumnSignature column : categoryColumns){
				MIRType type = importDatatype(column.getDatatype());
				MIRFeature sourceColumn = createColumn(source, column.getName(), type);
				
				if (result != null){
					MIRFeatureMap destinationColumnFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(result, true);
					// Category columns only decide which result a row lands in, so they are added
					// as control features rather than source features.
					MIRBridgeLib.addControlFeature(destinationColumnFeatureMap, sourceColumn);
				}
				else{
					SortedSet<MIRFeature> features = (SortedSet<MIRFeature>) (SortedSet) dataSet.getFeatures();
					for (MIRFeature feature : features){
						if (!identityColumns.containsKey(feature)){							
							MIRFeatureMap destinationColumnFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
							
							MIRBridgeLib.addControlFeature(destinationColumnFeatureMap, sourceColumn);
						}
					}
				}
			}
		}
		else if (dataTransformation instanceof AddCalculatedColumnTransformation)
		{
			AddCalculatedColumnTransformation calculatedColumnTransformation = (AddCalculatedColumnTransformation) dataTransformation;
			ExpressionTransformation expressionTransformation = calculatedColumnTransformation.getExpressionTransformation();
			
			if (expressionTransformation != null)
			{
				List<ColumnAddition> columnAdditions = expressionTransformation.getColumnAdditions();
				for (ColumnAddition columnAddition : columnAdditions){
					String nameExpression = columnAddition.getNameExpression();
					String expression = columnAddition.getExpression();
					MIRFeature feature = createColumn(dataSet, nameExpression, null);
					
					MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
					featureMap.setOperation(expression);
					
					calculatedColumns.add(feature);
				}
			}
			
			// Parses every feature map in the per-transformation list, including columns added by
			// earlier calls for this transformation.
			SpotfireExpressionParser parser = new SpotfireExpressionParser(logger, this);
			parser.setContext(dataSet);
			
			for (MIRFeature deletedColumn : calculatedColumns){
				MIRFeatureMap deletedColumnFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(deletedColumn, true);
				try {
					parser.parse(deletedColumnFeatureMap);
				} catch (MIRException e) {
					// A failed parse is only logged at debug level, so one bad expression does not
					// stop the remaining columns.
					BLIB.DBG_DEBUG.log(logger, e, e.toString());
				}
			}
		}
		else if (dataTransformation instanceof ReplaceColumnTransformation)
		{
			ReplaceColumnTransformation replaceColumnTransformation = (ReplaceColumnTransformation) dataTransformation;
			ExpressionTransformation expressionTransformation = replaceColumnTransformation.getExpressionTransformation();
			if (expressionTransformation != null)
			{
				List<ColumnReplacement> columnReplacements = expressionTransformation.getColumnReplacements();
				
				//copy all the source columns in the dataSet based on the selections in the column replacements
				for (ColumnReplacement columnReplacement : columnReplacements){
					String nameExpression = columnReplacement.getNameExpression();
					String expression = columnReplacement.getExpression();
					List<DataColumnSignature> columnSignatures = columnReplacement.getSelection().getSignatures();
					for (DataColumnSignature signature : columnSignatures){
						String name = signature.getName();
						DataType dataType = signature.getDatatype();
						MIRType type = importDatatype(dataType);
						MIRFeature sourceColumn = createColumn(source, name, type);
						
						// Every selected column maps into the single column named by the name
						// expression. createColumn reuses it, so its sources accumulate and its
						// operation is the last one set.
						MIRFeature destinationColumn = createColumn(dataSet, nameExpression, null);
						MIRFeatureMap destinationColumnFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(destinationColumn, true);
						MIRBridgeLib.addSourceFeature(destinationColumnFeatureMap, sourceColumn);
						destinationColumnFeatureMap.setOperation(replaceExpressionMacro(expression, name));
					}
				}	
			}
		}
		
		return dataSet;
	}
	
	/**
	 * Creates the list for a transformation on first use and returns the same list afterwards.
	 * Lookup depends on DataTransformation equality as a HashMap key.
	 */
	private List<MIRFeature> getCalculatedColumnNames(DataTransformation dataTransformation){
		List<MIRFeature> list = transformationCalculatedColumns.get(dataTransformation);
		if (list == null){
			list = new ArrayList<MIRFeature>();
			transformationCalculatedColumns.put(dataTransformation, list);
		}
		return list;
	}
	
	/**
	 * Adds one table column to the data set and records it by document node id. Its source must
	 * not be null, because its property container is read unconditionally.
	 */
	private void importTableColumn(DataColumn dataColumn, MIRDataSet dataSet) {
		String dataColumnName = dataColumn.getName();
		String dataColumnDocId = dataColumn.getDocumentNodeId();
		String dataColumnExternalName = dataColumn.getExternalName();
		// A null or empty external name falls back to the column name for the physical name.
		if (dataColumnExternalName == null || dataColumnExternalName.isEmpty()){
			dataColumnExternalName = dataColumnName;
		}
		DataType dataColumnDataType = dataColumn.getDatatype();
		
		// Native type stays empty unless the source is a frozen source column, tags, a calculation
		// or a hierarchy.
		String columnType = "";
		boolean isCalculatedColumn = false;
		DataColumnImpl source = dataColumn.getSource();
		if (source instanceof SourceColumnImpl){
			SourceColumnImpl sourceColumn = (SourceColumnImpl) source;
			String sourceType = sourceColumn.getColumnType();
			if (sourceType != null && sourceType.equals("Frozen")){
				columnType = "Frozen";
			}
		}
		else if (source instanceof TagsColumnImpl){
			// Tag columns are marked Mask but are not queued as calculated columns.
			columnType = "Mask";
		}
		else if (source instanceof CalculatedColumnImpl){
			columnType = "Calculated";
			isCalculatedColumn = true;
		}
		else if (source instanceof CalculationColumnImpl){
			columnType = "Calculated";
			isCalculatedColumn = true;
		}
		else if (source instanceof HierarchyColumnImpl){
			columnType = "Hierarchy";
			isCalculatedColumn = true;
		}
		
		MIRDataAttribute dataAttribute = new MIRDataAttribute();
		dataAttribute.setName(dataColumnName);
		dataAttribute.setPhysicalName(dataColumnExternalName);
		dataAttribute.setNativeId(dataColumnDocId);
		dataAttribute.setNativeType(columnType);
		
		dataSet.addFeatureUniqueName(dataAttribute);
		// Position equals the feature count after adding, so the first column gets 1. The short
		// cast wraps for counts above 32767.
		dataAttribute.setPosition((short) dataSet.getFeatureCount());
		
		// A later column with the same document node id replaces the earlier entry.
		columnsByNativeId.put(dataColumnDocId, dataAttribute);
		
		if (isCalculatedColumn){
			calculatedColumns.add(dataColumn);
		}
		
		DataPropertyContainer dataPropertyContainer = source.getDataPropertyContainer();
		if (dataPropertyContainer != null){
			List<ManagedDataProperty> dataProperties = dataPropertyContainer.getManagedDataProperties();
			for (ManagedDataProperty dataProperty : dataProperties){
				importManagedDataProperty(dataProperty, dataAttribute);
			}
		}
		
		MIRType type = importDatatype(dataColumnDataType);
		setType(dataAttribute, type);
	}
	
	/**
	 * Mask, Hierarchy and Calculated all count as calculated here. The feature's native type must
	 * not be null.
	 */
	protected boolean isCalculated(MIRFeature feature){
		boolean calculated = feature.getNativeType().equals("Calculated");
		boolean hierarchy = feature.getNativeType().equals("Hierarchy");
		boolean mask = feature.getNativeType().equals("Mask");
		return calculated || hierarchy || mask;
	}
	
	/**
	 * Replaces every [%C] with the quoted column name: "[%C] * 2" with column Price gives "'Price'
	 * * 2".
	 */
	private String replaceExpressionMacro(String expression, String columnName){
		String replacedName = "'" + columnName + "'";
		String newExpression = expression.replace("[%C]", replacedName);
		return newExpression;
	}

	/**
	 * Reuses an existing connection package with this name, so a schema is created at most once
	 * per connection.
	 */
	protected MIRConnectionPackage createSchema(MIRStoreConnection connection, String schema){
		MIRConnectionPackage conPkg = connection.getConnectionPackage(schema);
		if (conPkg == null)
		{
			conPkg = new MIRConnectionPackage();
			conPkg.setName(schema);
			connection.addConnectionPackage(conPkg);
		}
		
		return conPkg;
	}
	
	/**
	 * Returns an existing classifier of that name in the package. For store type 0 it creates a
	 * class and for store type 2 a flat text file. Any other store type returns null.
	 */
	protected MIRClassifier createTable(MIRStoreConnection connection, MIRDataPackage dataPackage, String tableName, MIRFlatFileDescriptor fileDescriptor){
		MIRClassifier classifier = null;
		
		MIRNamespaceElement namespaceElement = dataPackage.getNamespaceElement(tableName);
		if (namespaceElement != null && namespaceElement instanceof MIRClassifier){
			classifier = (MIRClassifier) namespaceElement;
			return classifier;
		}
		
		if (connection.getStoreType() == 0){
			MIRClass clazz = new MIRClass();
			clazz.setCppPersistent(true);
			clazz.setCppClassType((byte) 0);
			classifier = clazz;
		}
		else if (connection.getStoreType() == 2){
			MIRFlatTextFile flatTextFile = new MIRFlatTextFile();
			// A flat text file always gets a descriptor, a delimited one when none is passed.
			if (fileDescriptor == null){
				fileDescriptor = new MIRDelimitedFileDescriptor();
			}
			flatTextFile.addFlatFileDescriptor(fileDescriptor);
			classifier = flatTextFile;
		}
		else{
			//unsupported store type
			BLIB.DBG_DEBUG.log(logger, "StoreConnection type not supported: " + connection.getStoreType());
			return classifier;
		}
		
		classifier.setName(tableName);
		dataPackage.addNamespaceElementUniqueName(classifier);
		
		return classifier;
	}
	
	/**
	 * Returns the first feature, in the set's order, whose physical name matches, or null when
	 * none does.
	 */
	protected MIRFeature getFeatureByName(MIRClassifier classifier, String columnName, boolean caseSensitive){
		MIRFeature existingFeature = null;
		
		SortedSet<MIRFeature> features = (SortedSet<MIRFeature>) (SortedSet) classifier.getFeatures();
		for (MIRFeature feature : features){
			String featurePhysicalName = MIRBridgeLib.getPhysicalName(feature);
			if ((caseSensitive && featurePhysicalName.equals(columnName))
					||(!caseSensitive && featurePhysicalName.equalsIgnoreCase(columnName))){
				existingFeature = feature;
				break;
			}
		}
		
		return existingFeature;
	}
	
	/**
	 * Finds a column by exact physical name or creates it, so repeated calls with one name return
	 * one column. Classifiers other than class, flat text file or data set get null.
	 */
	protected MIRFeature createColumn(MIRClassifier classifier, String columnName, MIRType type){
		MIRFeature column = getFeatureByName(classifier, columnName, true);
		
		if (column == null)
		{
			if (classifier instanceof MIRClass || classifier instanceof MIRFlatTextFile){
				column = new MIRAttribute();
				((MIRStructuralFeature)column).setOptional(true);
			}
			else if (classifier instanceof MIRDataSet){
				column = new MIRDataAttribute();
				// The data set's native type must not be null here.
				if (classifier.getNativeType().equals("Result DataSet")){
					column.setNativeType("Data Attribute");
				}
				((MIRStructuralFeature)column).setOptional(true);
			}
			else{
				return column;
			}
			
			column.setName(columnName);
			if (type != null){
				setType(column, type);
			}
			else{
				// Columns created without a type share the "undefined" base type.
				MIRBaseType baseType = getBaseType("undefined");
				setType(column, baseType);
			}
			
			classifier.addFeature(column);
			column.setPosition((short) classifier.getFeatureCount());
		}
		
		return column;
	}
	
	/**
	 * Looks up a base type by name in the model and creates and registers it when absent, so later
	 * calls reuse one instance.
	 */
	private MIRBaseType getBaseType(String typeName){
		MIRType type = MIRTypeLib.getType(model, typeName, (short) 4);
		if (type == null){
			type = MIRTypeLib.createBaseType(typeName);
			model.addType(type);
		}
		return (MIRBaseType) type;
	}
	
	/**
	 * Adds a visible document property as an attribute of the "Document Properties" report data
	 * set. Description and Keywords also set the model and report, whether or not the property is
	 * visible.
	 */
	private void importDataProperty(DataProperty dataProperty){
		String nativeId = dataProperty.getDocumentNodeId();
		String name = dataProperty.getName();
		String description = dataProperty.getDescription();
		Object value = dataProperty.getValue();
		String stringValue = convertDataPropertyValueToString(value, dataProperty.getDatatype());
		DataType dataType = dataProperty.getDatatype();
		
		boolean isPublic = true;
		
		String attributes = dataProperty.getAttributes();
		// A property is hidden only when it has attributes without IsVisible; null attributes
		// count as visible.
		if (attributes != null && !attributes.contains("IsVisible")){
			isPublic = false;
		}
		
		if (isPublic){
			MIRReportDataSet documentPropertyDataset = getReportDataSet("Document Properties");
			
			MIRReportAttribute reportAttribute = new MIRReportAttribute();
			reportAttribute.setName(name);
			reportAttribute.setDescription(description);
			reportAttribute.setNativeId(nativeId);
			reportAttribute.setNativeType("Document Property");
			
			documentPropertyDataset.addFeature(reportAttribute);
			reportAttribute.setPosition((short) documentPropertyDataset.getFeatureCount());
			
			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(reportAttribute, true);
			// The operation holds the property's value as text.
			featureMap.setOperation(stringValue);
			
			MIRType type = importDatatype(dataType);
			setType(reportAttribute, type);
			
			reportAttributesByNativeId.put(nativeId, reportAttribute);
			// Only visible properties are indexed, and a later property with the same name
			// replaces the earlier one.
			documentPropertiesByName.put(name, dataProperty);
		}
		
		if (name.equals("Description")){
			model.setDescription(stringValue);
			report.setDescription(stringValue);
		}
		else if (name.equals("Keywords")){
			model.setStereotype(stringValue);
			report.setStereotype(stringValue);
		}
	}
	
	/**
	 * Returns the report's data set with this exact name, creating it once, so all callers with
	 * the same name share one data set.
	 */
	private MIRReportDataSet getReportDataSet(String reportDataSetName){
		MIRReportDataSet reportDataSet = null;
		
		SortedSet<MIRClassifier> classifiers = (SortedSet<MIRClassifier>) (SortedSet) report.getClassifiers();
		for (MIRClassifier classifier : classifiers){
			if (classifier instanceof MIRReportDataSet){
				if (classifier.getName().equals(reportDataSetName)){
					reportDataSet = (MIRReportDataSet) classifier;
					break;
				}
			}
		}
		
		if (reportDataSet == null){
			reportDataSet = new MIRReportDataSet();
			reportDataSet.setName(reportDataSetName);
			
			report.addClassifier(reportDataSet);
		}
		
		return reportDataSet;
	}
}
