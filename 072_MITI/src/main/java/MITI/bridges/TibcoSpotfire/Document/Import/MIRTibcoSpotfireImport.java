/*
 * Turns a DXP analysis archive into a MIRStoreModel. run decodes the options, checks the file and
 * extracts the archive to a temporary directory. It then reads Metadata.xml, DataAccessPlan.xml,
 * EmbeddedResources.xml and the embedded scripts, parses AnalysisDocument.xml into an object tree
 * and hands it to importDocument. That walk builds packages, datasets, connections, joins and the
 * report in a fixed order, because later steps find earlier results through shared maps keyed by
 * native id or document object, such as columnsByNativeId, tablesByNativeId and the context maps.
 * Post-processing drops empty packages, merges duplicate types and records the metadata origin,
 * and a finally block removes the temporary files.
 */
package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.ActionCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Document;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Page;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Scripting.ManagedScriptDefinition;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Scripting.ScriptManager;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visual;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Access.Modeling.ManagedDataConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnProducerContext;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunction;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionDefinition;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemand;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.DataTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataAccessPlan;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.Persistence.EmbeddedResource;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRReportingLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.CheckBoxFilter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.ColumnFilter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.Filter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.FilterBase;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.FilterCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.FilteringScheme;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.FilteringSchemeCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.ListBoxFilter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.RangeFilter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.TextFilter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.PageManager;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnRelationCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnRelationNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataComparer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFilteringSelection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFilteringSelectionCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataManager;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties.DataPropertyContainer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties.ManagedDataProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataRelation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataRelationCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTableCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataType;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Formatters.DataFormatterBase;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Persistence.PersistentDataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Persistence.PersistentDataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.RemovedDataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.RemovedDataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.IZombieHolder;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.KeyedZombieHolder;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPropertyType;
import java.util.SortedSet;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.DataColumnCalculationDependencyCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.DataRelationships.DataRelationshipsCalculation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.DataRelationships.DataRelationshipsCalculationSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.BinaryLargeObject;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Calculation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnType;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFlow;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionContext;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.InformationModel.InformationLinkElement;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.ConnectorInDbDataOnDemandColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.ConnectorInDbDataOnDemandImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.AddColumnsColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.AddRowsColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.CalculationColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.ConnectorImportColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.DataAccessColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.DataTableDataSourceColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.DataTransformationColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.ExternalColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.FrozenColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.ImmutableDataTableSchema;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.RemoveColumnsColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.RemoveRowsColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.SourceColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataTableSchema;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.VirtualJoinView;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.Persistence.ObjectReference;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.GenericList;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemBoolean;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemDateTime;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemDecimal;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemDouble;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemInt32;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemInt64;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemSingle;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemString;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemTimeSpan;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.DataColumnCalculationDependency;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.KMeansCalculation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Calculations.KMeansCalculationSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Dendrogram;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.HeatMapComponents.DendrogramPruning;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.CalculatedColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.CalculationColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionInputCollectionImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionInputExpressionImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionInputImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionOutputCollectionImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.DataFunctionOutputImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.PropertyOutputImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.ReplaceDataOutputImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions.TableOutputImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.HierarchyColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.InformationModel.InformationLinkSql;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.NameMappers.ExternalProducerReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.BaseDataOnDemandImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.ConnectorImportDataOnDemandImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandFilterParameter;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandFunctionInputReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandFunctionInputReferenceExpression;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandFunctionInputReferenceProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandFunctionInputReferenceRange;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandNamedParameter;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandOutputMapping;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandParameter;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandParameterPropertyValue;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.DataOnDemandParameterValue;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand.InformationLinkDataOnDemandImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.CalculatedColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.DerivedColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.HierarchyColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.PersistedZombieCrossReference;
import MITI.bridges.TibcoSpotfire.Document.Import.NetworkAnalytics.Tools.NetworkCalculation;
import MITI.bridges.TibcoSpotfire.Document.Import.NetworkAnalytics.Tools.NetworkCalculationSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.DataTableDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.DatabaseDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.DatabaseDataSourceSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.Excel2DataSourceSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.Excel2FileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.ExcelDataSourceSettings;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.ExcelFileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.FileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.InformationLinkDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.SbdfFileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.SbdfLibraryDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.StdfFileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.TextFileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Persistence.EmbeddedDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ShapeFileDataSource;
import MITI.bridges.TibcoSpotfire.Document.Import.NetworkAnalytics.GenerateDataSource;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnSignature;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.SourceColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.TagsColumnImpl;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.AddCalculatedColumnTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ChangeDataTypeTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ChangeNameTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ColumnAddition;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ColumnAggregation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ColumnReplacement;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ExpressionTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.PivotTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.ReplaceColumnTransformation;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations.UnpivotTransformation;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRStructuralFeature;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Annotation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.AnnotationCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.DetailsOnDemandPanel;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Extension.CustomVisual;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.HtmlTextAreaControl;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.HtmlTextAreaControlCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Layout.VisualPanel;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Panel;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.PanelCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Predictives.DiagnosticVisualizationsListArea;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Predictives.PredictiveModelSummaryArea;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.VisualCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.VisualPanelCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.BarChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.BoxPlot;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.CombinationChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.CrossTablePlot;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.DetailsOnDemandTablePlot;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.HeatMap;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.HtmlTextArea;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.KpiChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.LineChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.MapChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.GraphicalTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ParallelCoordinatePlot;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.PieChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ScatterPlot;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ScatterPlot3D;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.SummaryTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.TablePlot;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.TextArea;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Treemap;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Trellis;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.VisualContent;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Visualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.VisualizationData;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.VisualizationFilteringReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.WaterfallChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.ManagedExpression;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.PreprocessorNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.QualifiedNameMapper;
import MITI.bridges.TibcoSpotfire.Document.Import.NetworkAnalytics.Network;
import MITI.bridges.TibcoSpotfire.Document.Import.NetworkAnalytics.NetworkGraphModel;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.KeyValuePair;
import MITI.sdk.MIRAllClasses;
import MITI.sdk.MIRReportBlock;
import MITI.sdk.MIRReportRectangle;
import MITI.sdk.MIRReportText;
import java.util.Collections;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Axis;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.KpiContent;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.KpiVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.LineConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.FeatureLayerVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.LayerVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.MapChartLayer;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.MapChartLayerCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.MarkerLayerVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.BulletGraphMiniatureVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.CalculatedValueMiniatureVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.GraphicalTableColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.GraphicalTableColumnCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.IconMiniatureVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.MiniatureVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.SparklineMiniatureVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ParallelCoordinatePlotColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ParallelCoordinatePlotColumnCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.PieMarker;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ScatterLayer;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.SummaryTableVisibleColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.SummaryTableVisibleColumnCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.SummaryTableVisibleColumnsNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.TableColumnCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.TablePlotBase;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Tables.TableBase;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.TrellisVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.NameMapper;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportField;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.ActionLink;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.ApplyBookmarkDocumentOperation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.GotoPageDocumentOperation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.GotoVisualDocumentOperation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.UserActionDocumentOperation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.ActionControl;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.ColumnNamesValueProvider;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.ColumnValuesProvider;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.FilterControl;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.FixedValuesProvider;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.MiniatureVisualizationControl;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.NumericalRangeValueProvider;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.PropertyControl;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.ValueProvider;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Predictives.PredictiveModelingDiagnosticPlotOperation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Scripting.ManagedScript;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ExpressionColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.MapChartDataLayer;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.StandardTileLayer;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.TmsLayer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.NameMappers.PropertyReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.ApplicationModel.DocumentOperation;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRNote;
import java.util.Iterator;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.NameMappers.DataTableReference;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataColumnSchema;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataTableNamedParameter;
import MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.LibraryItem;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRStoredProcedure;
/**
 * Imports a TIBCO Spotfire analysis document (DXP archive) as a model.
 */
public class MIRTibcoSpotfireImport extends JavaBridge implements ModelTest, ModelImport
{
  /**
   * Obtained in the constructor and handed to every DOM parser, SQL parser and status message that
   * takes a logger.
   */
  private MIRLogger                                                    logger                              = null;

  /**
   * The current model.
   */
  private MIRStoreModel                                                model                               = null;

  /**
   * The design package containing the file tables.
   */
  private MIRDesignPackage                                             pack                                = null;

  /**
   * Receives the document's data tables and the MIRJoin objects built from both column relations
   * and data relations.
   */
  private MIRDesignPackage                                             tablesPackage                       = null;

  /**
   * Holds the single MIRReport, whose classifiers include the Scripts, Document Properties and
   * Expressions datasets and any filters.
   */
  private MIRDesignPackage                                             reportPackage                       = null;

  /**
   * Stays null until getDataSourcesPackage first needs it, so a document without data sources or
   * transformations adds no such package.
   */
  private MIRDesignPackage                                             dataSourcesPackage                  = null;

  /**
   * Created on demand by getViewsPackage; importView looks views up in it by name.
   */
  private MIRDesignPackage                                             viewsPackage                        = null;
  
  /**
   * Gets one MIRStoredProcedure per data function of the data manager.
   */
  private MIRDesignPackage                                             functionsPackage                    = null;
  
  /**
   * Gets the custom query datasets that importDataTableSchema builds; their SQL is parsed only
   * after all table producers are imported.
   */
  private MIRDesignPackage                                             queriesPackage                      = null;

  /**
   * The report
   */
  private MIRReport                                                    report                              = null;
 
  /**
   * Cached by getLibraryConnection, so every library-backed data source ends up under one
   * connection and one namespace tree.
   */
  private MIRStoreConnection 		 	 	    	                       libraryConnection                   = null;
  
  /**
   * Input path read from the BP_FILE option; getFile validates it.
   */
  private String                                                       bo_FilePath                         = null;
  /**
   * May arrive empty; run then derives it from the file name and uses it to name the model and the
   * report.
   */
  private String                                                       bo_DocumentName                     = null;
  
  /**
   * Cleared by the -r miscellaneous option; when false, the page structure built by the import is
   * removed from the model at the end of run.
   */
  private boolean                                                      _misc_importPages                   = true;
  

  /**
   * Created in run before any parsing, since importDataType, importManagedDataProperty and
   * getLibraryConnection all call it.
   */
  private MIRDataTypeConverter                                         dataTypeConverter                   = null;
  
  /**
   * Filled in file order by parseEmbeddedResources and searched linearly by name or resource id;
   * the first match wins.
   */
  private List< EmbeddedResource >                                     embeddedResources                   = new ArrayList< EmbeddedResource >();
  /**
   * Stays null when the archive has no DataAccessPlan.xml or its root is not DataAccessPlan; every
   * connection lookup then yields null.
   */
  private DataAccessPlan                                               dataAccessPlan                      = null;
  /**
   * Built by parseAnalysisDocument together with the object factory and kept for the rest of the
   * import.
   */
  private DOMUtil                                                      domUtil                             = null;
  

  /**
   * Maps a native type name to the MIRType made for it, so each name is converted once; a null
   * DataType is cached under the empty string.
   */
  private Map< String, MIRType >                                       datatypesByName                     = new HashMap<>();
  /**
   * Filled only by importTableColumn, keyed by document node id; getFeature reads this map alone,
   * so columns of embedded persistent tables are never found through it.
   */
  private Map< String, MIRFeature >                                    columnsByNativeId                   = new TreeMap<>();
  /**
   * registerTable stores each table twice, under its document node id and under its table GUID
   * string, so lookups by either identifier succeed.
   */
  private Map< String, MIRDataSet >                                    tablesByNativeId                    = new TreeMap<>();


  /**
   * Collects calculated, calculation and hierarchy columns while tables are imported;
   * importDataManager resolves them only after every table and producer exists, since their inputs
   * may live in any table.
   */
  private List< DataColumn >                                           calculatedColumns                   = new LinkedList<>();
  /**
   * Only importDataFilteringSelection adds to it, and only while enableFilterings is true; filter
   * schemes and visual filter references resolve through it.
   */
  private Map< String, MIRFilter >                                     filtersByNativeId                   = new TreeMap<>();
  /**
   * Holds only the report attributes of public document properties; getProperty returns null for
   * any other property.
   */
  private Map< String, MIRReportAttribute >                            reportAttributesByNativeId          = new TreeMap<>();
  /**
   * Public document properties by name, consulted when an on-demand input reads a property of
   * class Document.
   */
  private Map< String, DataProperty >                                  documentPropertiesByName            = new HashMap<>();
  /**
   * Links each managed script to its report attribute, so an action control can cite the script it
   * runs.
   */
  private Map< ManagedScriptDefinition, MIRReportAttribute >           scripts                             = new TreeMap<>();
  /**
   * One dataset per DataSource object, so a source reached from several tables or producers is
   * shared.
   */
  private Map< DataSource, MIRDataSet >                                dataSources                         = new HashMap<>();
  /**
   * One dataset per DataTransformation, created by getDataTransformationDataSet on first use.
   */
  private Map< DataTransformation, MIRDataSet >                        dataTransformations                 = new HashMap<>();
  /**
   * Lists, per transformation, the columns it creates itself; these are left out when columns are
   * pushed into the previous step, where they have no counterpart.
   */
  private Map< DataTransformation, List<MIRFeature> >                  transformationCalculatedColumns     = new HashMap<>();
  /**
   * Key and Value attributes from the Properties section of Metadata.xml; a repeated key keeps the
   * last value.
   */
  private Map< String, String >                                        metadataDescriptorProperties        = new TreeMap<>();
  
  /**
   * Filled by importDataFunction during the data manager walk, before any table producer is
   * traced, so an external producer can find its function by context.
   */
  private Map< ColumnProducerContext, DataFunction >                   functionsByContext                  = new TreeMap<>();
  /**
   * Filled by importDataOnDemand, also before table producers, for the on-demand producer branch.
   */
  private Map< ColumnProducerContext, DataOnDemand >                   dataOnDemandByContext               = new TreeMap<>();
  /**
   * Caches the store connection made for each data access plan connection, so all views on one
   * connection share it.
   */
  private Map< DataConnection, MIRStoreConnection >                    connections                         = new TreeMap<>();
  /**
   * Information link connections keyed by link GUID, so several sources on one link share a
   * connection.
   */
  private Map< String, MIRStoreConnection >                            informationLinkConnections          = new TreeMap<>();
  /**
   * Custom query datasets paired with the connection whose data store decides how their SQL is
   * parsed once all producers are imported.
   */
  private Map< MIRDataSet, MIRStoreConnection >                        customQueries                       = new TreeMap<>();
  /**
   * Report items of imported visuals by document node id; the details-on-demand panel uses it to
   * reuse a visual already imported.
   */
  private Map< String, MIRReportItem >                                 reportItemsById                     = new TreeMap<>();
  /**
   * Every imported page with its report page, used to resolve go-to-page actions.
   */
  private Map< Page, MIRReportPage >                                   pages                               = new TreeMap<>();
  /**
   * Action collections found on action controls; they are resolved after all pages exist, because
   * an action can point to a page or visual imported later.
   */
  private Map< MIRReportItem, ActionCollection>                        actionsMap                          = new TreeMap<>(); 
  /**
   * Connection name to system type pairs taken from the -c miscellaneous option.
   */
  private Map< String, String >                                        connectionTypes                     = new TreeMap<>();
  /**
   * Definitions already parsed, checked with contains, so a definition shared by several functions
   * is parsed once.
   */
  private List< DataFunctionDefinition >                               parsedFunctionDefinitions           = new ArrayList< DataFunctionDefinition >();
  /**
   * Visuals that produced a report item, used to resolve go-to-visual actions.
   */
  private Map< Visual, MIRReportItem >                                 visualsMap                          = new TreeMap<>();

  /**
   * Output column names per calculation method, set up by initializeCalculationResults before the
   * document is imported.
   */
  private Map< String, String[] >                                      calculationResults                  = new HashMap<>();

  /**
   * Version of the analysis document from Metadata.xml, or empty when it is not listed; written
   * into the metadata origin.
   */
  private String														 fileVersion					  	                         = "";

  /**
   * Native type names of the column kinds; importTableColumn and isCalculated use the same strings
   * as literals.
   */
  private static final String                                          CALCULATED_COLUMN                   = "Calculated";
  private static final String                                          HIERARCHY_COLUMN                    = "Hierarchy";
  private static final String                                          TAGS_COLUMN                         = "Mask";
  private static final String                                          FROZEN_COLUMN                       = "Frozen";

  /**
   * Created and configured by run or test; importDataTransformation uses it to compute renamed
   * column names.
   */
  private SpotfireExpressionEvaluator                                  expressionEvaluator;

  /**
   * The lookup maps are set only by field initializers and run never clears them, so state from
   * one import stays in this instance.
   */
  public MIRTibcoSpotfireImport()
  {
    logger = MIRLogger.getLogger();
    model = null;
    dataTypeConverter = null;
  }
  
  /**
   * Fails with a fatal message when the path does not exist, is a directory or cannot be read,
   * checked in that order so the message names the first problem found.
   */
  private File getFile() throws MIRException
  {
    File file = new File(bo_FilePath);

    if(!file.exists())
      throw new MIRException(MBI_TISF.FATAL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(bo_FilePath,
                                                                                 "The file does not exist."));
    if(file.isDirectory())
      throw new MIRException(MBI_TISF.FATAL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(bo_FilePath, "The file is a directory."));
    if(!file.canRead())
      throw new MIRException(MBI_TISF.FATAL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(bo_FilePath, "The file is not readable."));

    return file;
  }
  
  /**
   * Reads the file path, the document name and the miscellaneous string. Exec.getArguments splits
   * the latter into key and value pairs: -r turns off page import, -c sets per-connection system
   * types, and any other key only produces a warning.
   */
  private void decodeOptions(BridgeOptions options) throws MIRException {
	   // file
	    bo_FilePath = options.getValue(MBI_TISF.BP_FILE, true);
	   
	    // document name
	    bo_DocumentName = options.getValue(MBI_TISF.BP_DOCUMENT_NAME);
	    
	    // connections
	    String misc_connectionTypes = null;
	   
	    // The double cast through a raw Set only relabels the generic type of the argument map's
	    // entries; nothing is converted.
	    Set<Map.Entry<String, String>> miscParams = (Set<Map.Entry<String, String>>) (Set) Exec.getArguments(options.getValue(MBI_TISF.BP_MISCELLANEOUS, false)).entrySet();
	    
	    // misc
	    for(Map.Entry<String, String> miscParam : miscParams) {
        String key = miscParam.getKey();
        String value = miscParam.getValue();
        
        // A flag without a value; continue skips the unsupported-parameter warning below.
        if("-r".equals(key)) {
          _misc_importPages = false;
          continue;
        }
        
        if("-c".equals(key)) {
          misc_connectionTypes = value; 
          
          // Parse connection types
          String[] keyPairs = misc_connectionTypes.split(";");
          // For example -c Sales=TypeA;Ops=TypeB stores Sales to TypeA and Ops to TypeB; a
          // repeated name keeps the last code, and a pair without an equals sign is dropped.
          for(String keyPair : keyPairs  ) {
            
            // indexOf finds the first equals sign, so in Sales=a=b the name is Sales and the code
            // is a=b.
            int index = keyPair.indexOf("=");

            if(index != -1) {
              String connName = keyPair.substring(0, index);
              String connCode = keyPair.substring(index+1);
              connectionTypes.put(connName, connCode);
            }
          }
          continue;
        }
        
        // Reached only for keys other than -r and -c; the value is appended to the warning when
        // there is one.
        BLIB.WRN_UNSUPPORTED_MISC_PARAM.log(key + (value != null ? " " + value : ""));
      }
	}
  
  /**
   * Runs the whole import and returns the model; the temporary extraction directory is cleaned up
   * even when parsing throws.
   */
  public MIRStoreModel run(BridgeOptions options) throws MIRException
  {
    decodeOptions(options);
    File file = getFile();
    
    // Default the document name to the file name without its .dxp extension.
    if(bo_DocumentName.isEmpty()){
    	// For example Report.DXP becomes Report: the suffix test ignores case while the cut keeps
    	// the file name's own spelling. A name without that suffix is used whole.
    	String bo_FileName = file.getName();
    	bo_DocumentName = bo_FileName;
    	if(bo_DocumentName.toLowerCase().endsWith(".dxp"))
    		bo_DocumentName = bo_FileName.substring(0,bo_FileName.length() - 4);
    }
    
    // Initialize the expression evaluator.
    expressionEvaluator = new SpotfireExpressionEvaluator();
    expressionEvaluator.configure();

    //
    // Initialize the model.
    //

    model = new MIRStoreModel();
    // The model and the report both carry the document name.
    model.setName(bo_DocumentName);
    model.setDesignLevel((byte) 0);
    model.setStoreType((byte) 4);

    // Five fixed packages are made up front; any that stay empty are deleted in post-processing,
    // while the data sources and views packages are created only when needed.
    pack = new MIRDesignPackage();
    pack.setName("Embedded Tables");
    pack.setUserDefined(false);
    model.addDesignPackage(pack);

    tablesPackage = new MIRDesignPackage();
    tablesPackage.setName("Tables");
    tablesPackage.setUserDefined(false);
    model.addDesignPackage(tablesPackage);
    
    functionsPackage = new MIRDesignPackage();
    functionsPackage.setName("Data Functions");
    functionsPackage.setUserDefined(false);
    model.addDesignPackage(functionsPackage);
    
    queriesPackage = new MIRDesignPackage();
    queriesPackage.setName("Custom Queries");
    queriesPackage.setUserDefined(false);
    model.addDesignPackage(queriesPackage);

    reportPackage = new MIRDesignPackage();
    reportPackage.setName("Report");
    reportPackage.setUserDefined(false);
    model.addDesignPackage(reportPackage);
    
    //
    // Create the report namespace element.
    //
    report = new MIRReport();
    // The report takes the model name, which at this point is the document name.
    report.setName(model.getName());
    reportPackage.addNamespaceElement(report);

    ///////////////////////////////////////////////////////////
    ////////////////////////// Parse //////////////////////////
    ///////////////////////////////////////////////////////////
    MBI_TISF.PARSING_FILE.log(logger);
    File analysisFile = null;
    
    DXPArchive archive = new DXPArchive();
    
    // The temporary directory name is derived from the archive file name.
    File tmpDir = MIRBridgeLib.makeTempDir(file.getName());
    
    try
    {
        // The same format name feeds the data store version and the type converter, so all type
        // names map under this one format.
        String formatName = "TIBCO_SPOTFIRE";

        MIRDataStoreVersion dataStore = new MIRDataStoreVersion(formatName, 1, 0, 0);

        dataTypeConverter = new MIRDataTypeConverter(dataStore, formatName);
        
        MIRDataTypeLib.setDataStore(model, dataStore);
    	// Extraction runs inside the try, so the finally block cleans up even when it fails.
    	archive.extract(file, tmpDir);
    	
    	// When the archive has no Metadata.xml this is only logged; the import goes on and
    	// fileVersion stays empty.
    	File metadataFile = archive.getFile("Metadata.xml");
    	if(metadataFile != null && metadataFile.exists())
    		parseMetadataDescriptor(metadataFile);
    	else
    		MBI_TISF.NOT_DXP_FORMAT.log(logger, file.getPath(), "Metadata.xml");

    	// Optional; without it dataAccessPlan stays null and connector or data access producers
    	// import no view.
    	File dataAccessPlanFile = archive.getFile("DataArchive/DataAccessPlan.xml");
    	if(dataAccessPlanFile != null && dataAccessPlanFile.exists())
    		parseDataAccessPlan(dataAccessPlanFile);
    	
    	// Parsed before the analysis document, because the scripts file and blob property values
    	// are resolved through these resources.
    	File embeddedResourcesFile = archive.getFile("EmbeddedResources.xml");
    	if(embeddedResourcesFile != null && embeddedResourcesFile.exists())
    		parseEmbeddedResources(embeddedResourcesFile);
    	
      File embeddedScriptsFile = null;
    	// The scripts file is located through its resource entry, whose archive element path names
    	// the file inside the archive.
    	EmbeddedResource embeddedScriptsResource = getEmbeddedResourceByName("EmbeddedScripts.xml");
    	if(embeddedScriptsResource != null)
    	{
    		// An empty or absent path leaves embeddedScriptsFile null, and the script definitions
    		// keep only what the analysis document holds.
    		String elementPath = embeddedScriptsResource.getArchiveElementPath();
    		if(elementPath != null && !elementPath.isEmpty())
    			embeddedScriptsFile = archive.getFile(elementPath);
    	}
      
      File embeddedScriptsTemplatesFile = null;

    	// The analysis document is required: without it the import fails with NOT_DXP_FORMAT.
    	analysisFile = archive.getFile("AnalysisDocument.xml");
    	if(analysisFile != null && analysisFile.exists())
    	{
    		Document document = parseAnalysisDocument(analysisFile);
    		// A null document, from a root tag other than Root or no Object element, ends the
    		// parse phase without an error and imports nothing.
    		if(document != null)
    		{
    			// Scripts are imported before the document, so action controls can find them in
    			// the scripts map.
    			ScriptManager scriptManager  = document.getScriptManager();
    			if(scriptManager != null)
    			{
    		    	// Embedded script bodies are merged into the definitions before
    		    	// importManagedScript reads their names and code.
    		    	if(embeddedScriptsFile != null && embeddedScriptsFile.exists())
    		    		parseEmbeddedScripts(embeddedScriptsFile, scriptManager);

    				List<ManagedScriptDefinition> managedScripts = scriptManager.getManagedScripts();
    				for(ManagedScriptDefinition managedScript : managedScripts)
    					importManagedScript(managedScript);
    			}
    			
    			// Must come before importDocument, because the calculation producer branch reads
    			// calculationResults.
    			initializeCalculationResults();
    			
    			importDocument(document);
    		}
    	}
    	else
    		throw new MIRException(MBI_TISF.NOT_DXP_FORMAT.getMessage(file.getPath(), "AnalysisDocument.xml"));
    	
    	
    	///////////////////////////////////////////////////////////
    	/////////////////////// Post-Process //////////////////////
    	///////////////////////////////////////////////////////////
    	MBI_TISF.STS_POST_PROCESSING.log(logger);
    	
    	//
    	// Delete empty packages
    	//
    	MIRBridgeLib.deleteEmptyDesignPackages(model);

    	//
    	// Merge duplicate types in the model.
    	//
    	MIRTypeLib.factorizeTypes(model);
    	
    	
    	if(!_misc_importPages)
    	{
    		// Pages are not imported: drop the report page structure.
    		MIRReportingLib.deleteReportPageStructure(model);
    	}
    	
    	//
    	// Set modification time.
    	//
    	MIRBridgeLib.setModelModificationTime(model, new File[] { file });
    	
    	// Records where the model came from: the DXP format, the version found in Metadata.xml,
    	// the input path and the profile id.
    	MIRMetadataOrigin mo = generateMetadataOrigin();
    	mo.setFormatName("DXP");
    	mo.setFormatVersion(fileVersion);
    	mo.setSource(bo_FilePath);
    	mo.setProfileId(ProfileIds.TIBCO_SPOTFIRE__DOCUMENT);
    	model.addMetadataOrigin(mo);

    }
    finally
    {
    	archive.cleanup();
    	// File.delete removes a directory only when it is empty, so this succeeds only once
    	// archive.cleanup has emptied it; a failed delete is ignored.
    	tmpDir.delete();
    }
    
    
    return model;

  }
  
  /**
   * Reads the archive descriptor. Of the Contents entries, only the one of element type
   * AnalysisDocument at path AnalysisDocument.xml sets fileVersion and logs it; every Properties
   * entry goes into metadataDescriptorProperties. Any other root tag leaves both untouched.
   */
  private void parseMetadataDescriptor(File metadataFile) throws MIRException
  {
	  MIRDOM dom = new MIRDOM(logger);
	  MIRDOMElement domElement = dom.parseFile(metadataFile);
	  
	  if(domElement.getTagName().equals("FileMetadata"))
	  {
		  MIRDOMElement contentsElement = domElement.getFirstElement("Contents");
		  if(contentsElement != null)
		  {
			  List<MIRDOMElement> entries = contentsElement.getElements("Property");
			  if(entries != null)
				  for(MIRDOMElement entry : entries)
				  {
            String archiveElementType = entry.getAttribute("ArchiveElementType");
            String version = entry.getAttribute("Version");
            String path = entry.getAttribute("ArchiveElementPath");
            
            if(archiveElementType.equals("AnalysisDocument") && path.equals("AnalysisDocument.xml")){
            	fileVersion = version;
              MBI_TISF.DETECTED_FORMAT_VERSION.log(version);
            }
          }
		  }
		  
		  MIRDOMElement propsElement = domElement.getFirstElement("Properties");
		  if(propsElement != null)
		  {
			  List<MIRDOMElement> entries = propsElement.getElements("Property");
			  if(entries != null)
				  for(MIRDOMElement entry : entries)
				  {
					  String key = entry.getAttribute("Key");
					  String value = entry.getAttribute("Value");
						
					  metadataDescriptorProperties.put(key, value);
				  }
		  }
	  }
  }
  
  /**
   * Wraps the root element in a DataAccessPlan only when the root tag matches; otherwise
   * dataAccessPlan keeps its previous value.
   */
  private void parseDataAccessPlan(File dataAccessPlanFile) throws MIRException
  {
	  MIRDOM dom = new MIRDOM(logger);
	  MIRDOMElement domElement = dom.parseFile(dataAccessPlanFile);
	  if(domElement.getTagName().equals("DataAccessPlan"))
	  {
		  dataAccessPlan = new DataAccessPlan(domElement);
	  }
  }
  
  /**
   * Resolves a managed connection through its connection GUID string in the data access plan; a
   * null connection, GUID or plan yields null.
   */
  private DataConnection getDataConnection(ManagedDataConnection managedDataConnection)
  {
	  DataConnection conn = null;
	  if(managedDataConnection != null)
	  {
		  SystemGuid connectionId = managedDataConnection.getConnectionId();
		  if(connectionId != null)
		  {
			  String nodeId = connectionId.toString();
			  conn = getDataConnection(nodeId);
		  }
	  }
	  return conn;
  }
  
  private DataConnection getDataConnection(String nodeId)
  {
	  DataConnection conn = null;
	  if(dataAccessPlan != null && nodeId != null)
		  conn = dataAccessPlan.getDataConnection(nodeId);
	  return conn;
  }

  /**
   * Each EmbeddedResource element becomes one parsed EmbeddedResource, appended in document order.
   */
  private void parseEmbeddedResources(File embeddedResourcesFile) throws MIRException
  {
	  MIRDOM dom = new MIRDOM(logger);
	  MIRDOMElement domElement = dom.parseFile(embeddedResourcesFile);
	  if(domElement.getTagName().equals("EmbeddedResources"))
	  {
		  List<MIRDOMElement> resourceElements = domElement.getElements("EmbeddedResource");
		  if(resourceElements != null)
		  {
			  for(MIRDOMElement resourceElement : resourceElements)
			  {
				  EmbeddedResource embeddedResource = new EmbeddedResource();
				  embeddedResource.parse(resourceElement, domUtil);
				  embeddedResources.add(embeddedResource);
			  }
		  }
	  }
  }
  
  /**
   * Linear search; returns the first resource with exactly this name, or null.
   */
  private EmbeddedResource getEmbeddedResourceByName(String name)
  {
	  for(EmbeddedResource embeddedResource : embeddedResources)
		  if(embeddedResource.getName().equals(name))
			  return embeddedResource;
	  return null;
  }
  
  /**
   * Same linear search by resource id, used to name blob property values.
   */
  private EmbeddedResource getEmbeddedResourceById(String id)
  {
	  for(EmbeddedResource embeddedResource : embeddedResources)
		  if(embeddedResource.getResourceId().equals(id))
			  return embeddedResource;
	  return null;
  }
  
  /**
   * Pairs each EmbeddedScript element with the script manager's definition of the same
   * ManagedScriptId; entries without a matching definition or without a ScriptDefinition child are
   * skipped.
   */
  private void parseEmbeddedScripts(File file, ScriptManager scriptManager) throws MIRException
  {
	  MIRDOM dom = new MIRDOM(logger);
	  MIRDOMElement domElement = dom.parseFile(file);
	  if(domElement.getTagName().equals("EmbeddedScripts"))
	  {
		  List<MIRDOMElement> scriptElements = domElement.getElements("EmbeddedScript");
		  if(scriptElements != null)
		  {
			  for(MIRDOMElement scriptElement : scriptElements)
			  {
				  String managedScriptId = scriptElement.getAttribute("ManagedScriptId");
				  
				  MIRDOMElement scriptDefinitionElement = scriptElement.getFirstElement("ScriptDefinition");
				  // The definition is owned by the script manager and updated in place, so
				  // importManagedScript later sees the merged values.
				  ManagedScriptDefinition scriptDefinition = scriptManager.getEmbeddedScript(managedScriptId);
				  if(scriptDefinition != null && scriptDefinitionElement != null)
				  {
					  parseEmbeddedScript(scriptDefinitionElement, scriptDefinition);
				  }
			  }
		  }
	  }
  }
  
  /**
   * Copies the script attributes onto the definition; WrapScript counts as true only for the exact
   * lowercase string true.
   */
  private void parseEmbeddedScript(MIRDOMElement element, ManagedScriptDefinition scriptDefinition)
  {
	  String name                 = element.getAttribute("Name");
	  String languageName         = element.getAttribute("LanguageName");
	  String languageVersion      = element.getAttribute("LanguageVersion");
	  String wrapScriptAttr       = element.getAttribute("WrapScript");
	  String description          = element.getFirstElementValue("Description");
	  String code = element.getFirstElementValue("ScriptCode");
	  
	  scriptDefinition.setName(name);
	  scriptDefinition.setLanguageName(languageName);
	  scriptDefinition.setLanguageVersion(languageVersion);
	  scriptDefinition.setWrapScript(wrapScriptAttr.equals("true"));
	  scriptDefinition.setDescription(description);
	  scriptDefinition.setCode(code);
  }
  
  /**
   * Adds the script as a report attribute of the Scripts dataset, with its language and version
   * joined by a space as stereotype and its code as the feature map operation.
   */
  private void importManagedScript(ManagedScriptDefinition managedScript)
  {
	  MIRReportDataSet reportDataSet = getReportDataSet("Scripts");
	  MIRReportAttribute reportAttribute = new MIRReportAttribute();
	
	  String displayName = managedScript.getName();
	  // The document node id becomes the native id, so scripts stay distinct even when their names
	  // repeat.
	  String internalName = managedScript.getDocumentNodeId();
	  String language = managedScript.getLanguageName();
	  String languageVersion = managedScript.getLanguageVersion();
	  String description = managedScript.getDescription();
	  String code = managedScript.getCode();
	  
	  
	  reportAttribute.setName(displayName);
	  reportAttribute.setNativeId(internalName);
	  reportAttribute.setNativeType("Script");
	  reportAttribute.setStereotype(language + " " + languageVersion);
	  reportAttribute.setDescription(description);
	
	  reportDataSet.addFeature(reportAttribute);
	  // Positions are one-based: the count is read after the attribute is added, so the first
	  // script gets 1.
	  reportAttribute.setPosition((short) reportDataSet.getFeatureCount());
	
	  // Each literal _x09 sequence in the stored code is turned into a tab character before the
	  // code becomes the operation.
	  MIRBridgeLib.getDestinationOfFeatureMap(reportAttribute, true).setOperation(code.replace("_x09", "\t"));
    
	  // Registered so an action control that runs this script can reference the attribute.
	  scripts.put(managedScript, reportAttribute);
  }
  
  /**
   * Parses the document tree in two passes over the root Object: traverseObjects visits all
   * objects first, then parseObject builds the object for the root, which is cast to Document.
   */
  private  Document parseAnalysisDocument(File analysisDocumentFile) throws MIRException
  {
	  MIRDOM dom = new MIRDOM(logger);
	  MIRDOMElement domElement = dom.parseFile(analysisDocumentFile);
	  ObjectFactory objectFactory = new ObjectFactory();
	  if(domElement.getTagName().equals("Root"))
	  {
		  MIRDOMElement objectElement = domElement.getFirstElement("Object");
		  if(objectElement != null){
			  domUtil = new DOMUtil(objectFactory, logger);
			  domUtil.traverseObjects(objectElement);
			  return (Document)domUtil.parseObject(objectElement);
		  }
	  }
	  return null;
  }

	
	/**
	 * Imports table.
	 * 
	 * @param table Data table to import
	 * @param mirdp Design package to import into 
	 * @throws MIRException
	 */
	private void importTable(DataTable table, MIRDesignPackage mirdp) 
	throws MIRException {
		// Get native id and name of table
		String nativeId = table.getDocumentNodeId();
		// Each table becomes a MIRDataSet named after the table and identified by its document
		// node id.
		String name = table.getName();
		
		// Create table
		MIRDataSet mirTable = new MIRDataSet();
		mirTable.setName(name);
		mirTable.setNativeId(nativeId);	
		mirTable.setNativeType("Data Table");
		
		// Add table to package and register it by native id
		mirdp.addNamespaceElementUniqueName(mirTable);
		// Registered before its columns are read, so later lookups by node id or table GUID find
		// it.
		registerTable(table, mirTable);
		
		// Import data property container
		DataPropertyContainer container = table.getDataPropertyContainer();
		// Table-level managed properties become the description or user-defined properties of the
		// dataset.
		if (container != null) {
			List<ManagedDataProperty> properties = container.getManagedDataProperties();
			for (ManagedDataProperty property : properties) {
				importManagedDataProperty(property, mirTable);
			}
		}
		
		// Import table columns
		DataColumnCollection columns = table.getColumns();
		// Columns are added in collection order, so their positions follow the document.
		for (DataColumn column : columns.getItems()) {
			importTableColumn(column, mirTable);
		}		
		// Removed columns kept as zombies are only logged at debug level; no attribute is made for
		// them.
		for (IZombieHolder holder : columns.getZombies()) {
			if (holder instanceof KeyedZombieHolder) {
				KeyedZombieHolder keyed = (KeyedZombieHolder) holder;
				RemovedDataColumn column = (RemovedDataColumn) keyed.getZombie();
				String columnNativeId = column.getName();
				BLIB.DBG_DEBUG.log(logger, "Detected removed column: " + columnNativeId);
			}
		}

	}
	/**
	 * Maps one assigned property onto a model object; nothing happens when no value is assigned.
	 * For standard properties, Expression on a feature becomes its feature map operation, Comparer
	 * and Formatter are not imported, and Description becomes the object's description. Any other
	 * property becomes a user-defined property whose type is fetched by element type and name,
	 * with the converted default value and type name.
	 */
	private void importManagedDataProperty(ManagedDataProperty property, MIRModelObject annotated) {
		Object propertyValue = property.getAssignedValue();
		DataProperty prototype = property.getDataProperty();
		Object defaultValue = prototype.getValue();
		
		// The default value goes through the same conversion, since fetchPropertyType records it
		// on the property type.
		String defaultStringValue = convertDataPropertyValueToString(defaultValue, prototype.getDatatype());
		String name = prototype.getName();
	
		DataType dataType = prototype.getDatatype();
		// Falls back to undefined when the prototype has no data type.
		String dataTypeName = "undefined";
		if (dataType != null) {
			dataTypeName = dataTypeConverter.getImportTypeName(dataType.getName());
		}
		
		// Was a value set?
		if (propertyValue != null) {
			
			// Convert property value to string
			String stringValue = convertDataPropertyValueToString(propertyValue, prototype.getDatatype());
						
			// Is it the calc column expression?
			if (prototype.isStandard()
			&&  annotated instanceof MIRFeature
			&&  name.equals("Expression")) {
				// This is how a calculated column's formula becomes the operation of its feature
				// map.
				MIRFeature feature = (MIRFeature) annotated;
				MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
				map.setOperation(stringValue);
			} 
			// Is it the comparer specification?
			else if (prototype.isStandard()
			&&  annotated instanceof MIRFeature
			&&  name.equals("Comparer")) {
				if (propertyValue instanceof DataComparer) {
					//TODO: Process DataComparer
				}
			} 
			// Is it the formatter specification?
			else if (prototype.isStandard()
			&&  annotated instanceof MIRFeature
			&&  name.equals("Formatter")) {
				if (propertyValue instanceof DataFormatterBase) {
					//TODO: Process DataFormatter
				}
			} 
			// Is it a description?
			else if (prototype.isStandard()
			     &&  name.equals("Description")) {
					// Description applies to any annotated object, feature or not.
					annotated.setDescription(stringValue);				
			}
			// Must be simple user-defined property....
			else {
				// fetchPropertyType finds or creates the property type for this element type and
				// name, so a property repeated on many tables or columns shares one type.
				MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, annotated.getElementType(), name, (byte) 0, "USER", "", dataTypeName, true, defaultStringValue);
				
				// Update native type
				if (annotated instanceof MIRDataSet) {
					// The native type tells table properties from column properties; other targets
					// keep whatever native type the property type already had.
					type.setNativeType("Table Property");
				} else if (annotated instanceof MIRDataAttribute) {
					type.setNativeType("Column Property");
				}
				
				// Set description and native id
				type.setDescription(prototype.getDescription());
				// The property type carries the prototype's node id and description.
				type.setNativeId(prototype.getDocumentNodeId());
				
				// convertDataPropertyValueToString returns null for comparers, formatters and
				// unsupported values, which are then left unset.
				if (stringValue != null)
					MIRUdpLib.setPropertyValue(type, stringValue, annotated);
			}
			
		}
		
	}
	/**
	 * Embedded persistent tables have no document node id; the dataset is named after the table id
	 * and its columns are not registered in columnsByNativeId.
	 */
	private void importEmbeddedDataTable(PersistentDataTable table, MIRDesignPackage p) {
		
		// Determine table name
		String tableId = table.getTableId();
		String name = tableId;
		
		// Create table in store model
		MIRDataSet mirTable = new MIRDataSet();
		mirTable.setName(name);
		p.addNamespaceElementUniqueName(mirTable);

		// Import table columns
		List<PersistentDataColumn> columns = table.getColumns();
		for (PersistentDataColumn column : columns) {
			importEmbeddedDataColumn(column, mirTable);
		}
		
	}
	/**
	 * Imports in dependency order: the data manager first, since filtering schemes, pages and
	 * actions look up the tables, columns, filters and properties it registered; actions come last
	 * because they point at pages and visuals.
	 */
	private void importDocument(Document document) 
	throws MIRException {
		
		// Set report-level native id
		String nativeId = document.getDocumentNodeId();
		// The document node id identifies the whole model.
		model.setNativeId(nativeId);
		
		// Import data manager
		DataManager dataManager = document.getDataManager();
		if (dataManager != null) {
			importDataManager(dataManager);
		}
		
		// Import filtering schemes collection
		FilteringSchemeCollection schemes = document.getFilteringSchemesCollection();
		if (schemes != null) {
			List<FilteringScheme> collection = schemes.getItems();
			for (FilteringScheme scheme : collection)  {
				// Schemes run after the data manager because they need the filters it created.
				importFilteringScheme(scheme);
			}
		}
		
		MBI_TISF.STS_IMPORTING_PAGES.log(logger);
		
		// Import pages
		PageManager pageManager = document.getPageManager();
		if (pageManager != null) {
			for (Page page : pageManager.getPages().getItems()) {
				// Pages are imported in page manager order.
				importReportPage(page);
			}
		}
		
		// Import actions of the imported report items
		for (MIRReportItem reportItem : actionsMap.keySet()) {
			// Deferred to here, so a go-to-page or go-to-visual action can target a page imported
			// after the control that holds it.
			importActions(actionsMap.get(reportItem), reportItem);
		}
		
	}
	/**
	 * Starts false; while false importDataFilteringSelection creates no filter, so filter schemes
	 * and visual filter references find nothing in filtersByNativeId.
	 */
	private boolean enableFilterings = false;
	private void importDataFilteringSelection(DataFilteringSelection filtering) {
		// Get native id and name from original
		String nativeId = filtering.getDocumentNodeId();
		String name = filtering.getName();
		
		// Filterings are imported only when enabled
		if (enableFilterings) {
			// Create filter in SDK
			MIRFilter filter = new MIRFilter();
			filter.setName(name);
			filter.setNativeId(nativeId);
			report.addClassifier(filter);
		
			// Register filter in nativeId map
			filtersByNativeId.put(nativeId, filter);
		}
	}
	/**
	 * Goes on only when the scheme's data selection was imported as a filter; each filter
	 * collection of the scheme then feeds that filter.
	 */
	private void importFilteringScheme(FilteringScheme scheme) {
		// Determine which filtering's importing
		MIRFilter filter = null;
		DataFilteringSelection filtering = scheme.getDataSelection();
		if (filtering != null) {
			String nativeId = filtering.getDocumentNodeId();
			filter = filtersByNativeId.get(nativeId);
		}
		
		// Import filter collections
		if (filter != null) {
			List<FilterCollection> collections = scheme.getItems();
			for (FilterCollection collection : collections) {
				importFilterCollection(collection, filter);
			}
		}

	}
	
	/**
	 * Looks a table up by document node id and falls back to its table GUID, returning null when
	 * neither was registered.
	 */
	private MIRDataSet getTable(DataTable table) {
		MIRDataSet nativeId = tablesByNativeId.get(table.getDocumentNodeId());
		MIRDataSet tableId = null;
		if (nativeId == null) {
			SystemGuid systemId = table.getTableId();
			if (systemId != null) {
				tableId = getTable(systemId);
			}
		}
		return nativeId != null ? nativeId : tableId != null ? tableId : null;
	}
	
	/**
	 * Expects a non-null GUID; callers check it first.
	 */
	private MIRDataSet getTable(SystemGuid systemId) {
		MIRDataSet table = tablesByNativeId.get(systemId.toString());
		return table;
	}
	
	private void registerTable(DataTable table, MIRDataSet mirTable) {
		String nativeId = table.getDocumentNodeId();
		tablesByNativeId.put(nativeId, mirTable);
		
		SystemGuid systemId = table.getTableId();
		if (systemId != null) {
			// A table without a GUID is registered by node id only.
			tablesByNativeId.put(systemId.toString(), mirTable);
		}
	}
	
	/**
	 * The collection's table becomes a source classifier of the filter, then each filter adds its
	 * column to the filter's shared condition. Called only with the non-null filter found by
	 * importFilteringScheme.
	 */
	private void importFilterCollection(FilterCollection collection, MIRFilter filter) {
		// Add selected table to filter sources
		DataTable table = collection.getDataTable();
		if (table != null) {
			// Get table from native id
			MIRDataSet mirTable = getTable(table);
			if (filter != null) {
				MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(filter, true);
				MIRBridgeLib.addSourceClassifier(map, mirTable);
			}
		}
		
		// Import filters in collection
		List<Filter> filters = collection.getItems();
		for (Filter tibcoFilter : filters) {
			importFilter(tibcoFilter, filter);
		}
	}
	
	/**
	 * Returns the first MIRCondition among the filter's features, creating one named after the
	 * filter when there is none, so all columns of one filter feed the same condition.
	 */
	private MIRCondition getCondition(MIRFilter filter) {
		MIRCondition condition = null;
		for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) filter.getFeatures()) {
			if (feature instanceof MIRCondition) {
				condition = (MIRCondition) feature;
				break;
			}
		}
		if (condition == null) {
			condition = new MIRCondition();
			condition.setName(filter.getName());
			filter.addFeature(condition);
		}
		return condition;
	}
	
	/**
	 * Only column filters are mapped: their column becomes a source feature of the condition, and
	 * the filter subtype is not recorded.
	 */
	private void importFilter(Filter tibcoFilter, MIRFilter mirFilter) {
		MIRCondition condition = getCondition(mirFilter);
		// Add selected column to feature map sources
		MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
		
		// Get filter base
		FilterBase filterBase = tibcoFilter.getFilterBase();
		
		if (filterBase != null) {
			if (filterBase instanceof ColumnFilter) {
				ColumnFilter columnFilter = (ColumnFilter) filterBase;
				MIRBridgeLib.addSourceFeature(map, getFeature(columnFilter.getDataColumn()));
				
				if (filterBase instanceof RangeFilter) {
					
				} else if (filterBase instanceof TextFilter) {
					
				} else if (filterBase instanceof ListBoxFilter) {
					
				} else if (filterBase instanceof CheckBoxFilter) {
					
				}
			}
		}
	}
	
	/**
	 * Embedded columns are typed through the type cache but not registered for lookup.
	 */
	private void importEmbeddedDataColumn(PersistentDataColumn column, MIRDataSet mirTable) {
		// Find column name and datatype
		String name = column.getName();
		DataType datatype = column.getDatatype();
		
		// Create data column in table
		MIRDataAttribute mirColumn = new MIRDataAttribute();
		mirColumn.setName(name);
		mirTable.addFeatureUniqueName(mirColumn);
		// Positions are one-based, read after the column is added.
		mirColumn.setPosition((short) mirTable.getFeatureCount());
		
		// Add datatype to column
		setType(mirColumn, importDatatype(datatype));	
	}

	/**
	 * Returns the cached MIRType for the data type name, making it on first use; a null data type
	 * maps under the empty name.
	 */
	private MIRType importDatatype(DataType datatype) {
		String dataTypeName = "";
		if (datatype != null) {
			dataTypeName = datatype.getName();
		}
		
		// Find data type by name, importing it on first use
		MIRType type = datatypesByName.get(dataTypeName);
		if (type == null) {
			type = importDataType(dataTypeName);
			datatypesByName.put(dataTypeName, type);
		}
		
		return type;
	}

	/**
	 * Clears any previous type before adding the new one, so a feature ends with just the given
	 * type, for example replacing the undefined base type that createColumn assigned.
	 */
	private static void setType(MIRFeature mirfeature, MIRType type) {
		mirfeature.removeType();
		mirfeature.addType(type);
	}
	
	/**
	 * Converts a native type name through the converter, logs names it does not know other than
	 * Undefined itself, and links the new derived type to the base type of its logical name. Each
	 * call adds a new type to the model, so most callers cache the result in datatypesByName;
	 * duplicates left over are merged by factorizeTypes in post-processing.
	 */
	private MIRType importDataType(String tibcoType) {
		// Get import to SDK type name
		MIRDerivedType u = dataTypeConverter.getImportType(tibcoType, 0, 0, tibcoType);
		if (u.getDataType().equals("undefined") && !tibcoType.equals("Undefined")) {
			BLIB.DBG_DEBUG.log(logger, "Unknown datatype: " + tibcoType);
		}
		
		String baseTypeName = MIRBaseTypeList.getLogicalName(u.getDataType());
		MIRBaseType baseType = getBaseType(baseTypeName);
		model.addType(u);
		u.addDerivedFromConcreteType(baseType);
		return u;
	}
	
	/**
	 * Walks the data manager in the order later steps rely on: embedded tables, data functions and
	 * on-demand sources, which register contexts; document properties, which register report
	 * attributes; then every data table with its columns before any producer, because a producer
	 * may read another table by GUID. Custom query SQL and calculated columns follow all
	 * producers, then filterings and relations.
	 */
	private void importDataManager(DataManager manager) 
	throws MIRException {
		// Import data sources
		List<PersistentDataTable> dataSources = manager.getPersistentData().getEmbeddedDataTables();
		for (PersistentDataTable dataSource : dataSources) {
			importEmbeddedDataTable(dataSource, pack);
		}
		
		// Import data functions
		DataFunctionCollection functions = manager.getDataFunctions();
		if (functions != null) {
			// Functions are imported before tables, so their contexts are registered when external
			// producers are traced.
			List<DataFunction> functionCollection = functions.getDataFunctions();
			for (DataFunction function : functionCollection) {
				importDataFunction(function, functionsPackage);
			}
		}

		// Import on-demand data abstractions
		DataOnDemandCollection demands = manager.getDataOnDemand();
		// On-demand sources are only registered here; their producers are imported with the
		// tables.
		if (demands != null) {
			List<DataOnDemand> onDemands = demands.getItems();
			for (DataOnDemand onDemand : onDemands) {
				importDataOnDemand(onDemand);
			}
		}
		
		// Import document properties
		for (DataProperty property : manager.getPropertyRegistry().getAnalysisProperties()) {
			// Properties come before tables, so expressions in columns, visuals and controls can
			// resolve them by node id.
			importDataProperty(property);
		}
		
		// Import data tables collection
		MBI_TISF.STS_IMPORTING_TABLES.log(logger);
		DataTableCollection tables = manager.getTables();
		List dataTables = tables.getDataTables();
		// First pass: every table with its columns and properties.
		for (DataTable table : (List<DataTable>) dataTables) {
			importTable(table, tablesPackage);
		}
		
		// Removed tables are only logged.
		for (IZombieHolder holder : tables.getZombies()) {
			if (holder instanceof KeyedZombieHolder) {
				KeyedZombieHolder keyed = (KeyedZombieHolder) holder;
				RemovedDataTable table = (RemovedDataTable) keyed.getZombie();
				String nativeId = table.getName();
				BLIB.DBG_DEBUG.log(logger, "Detected removed table: " + nativeId);
			}
		}
		
		// Import table columns
		for (DataTable table : (List<DataTable>) dataTables) {
			// Second pass: each table's producer chain is traced back to its data sources, views
			// or functions.
			MBI_TISF.STS_IMPORTING_TABLE.log(logger, table.getName());
			// getTable finds the dataset made in the first pass, since registerTable stored it by
			// node id.
			MIRDataSet mirTable = getTable(table);
			importTableColumnProducer(table.getProducer(), mirTable);
		}
		
		/****************************************************************************************************************
		 * Finish custom queries by adding quotes to string literals
		 ***************************************************************************************************************/
		for (MIRDataSet table : customQueries.keySet()) {
			// Obtain the ClassifierMap between the MIRDataSet object and one of the MIRStoreTable objects
			MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(table, true);
			// The query text set by importDataTableSchema is the operation of this map.
			String operation = map.getOperation();
		
			// Quote ?current_user so that the parser reads it as a string literal
			map.setOperation(operation.replace("?current_user", "'?current_user'"));
			
			// The connection cached with the query decides, through its data store, which
			// expression database type the parser uses.
			MIRStoreConnection connection = customQueries.get(table);
			
			int dbType = MIRExpressionAnalyzer.getExpressionDatabaseType(MIRDataTypeLib.getDataStore(connection)
					.getDataStoreType());
			
			SQLExpressionParser parser = new SQLExpressionParser(logger, this);
			parser.setDatabaseType(dbType);
			parser.setConnection(connection);
			
			// The parse runs on the quoted text; the untouched text is put back right after, so
			// the stored operation keeps ?current_user as written.
			parser.parse(map);
			
			// Restore the original operation
			map.setOperation(operation);
		}
		
		/****************************************************************************************************************
		 * Import calculated data columns
		 ***************************************************************************************************************/
		for (DataColumn column : calculatedColumns) {
			// Handled now that every table column and producer is registered, because a calculated
			// column may depend on columns of any table.
			importTableCalculatedColumn(column);
		}
		
		// Import data filterings
		DataFilteringSelectionCollection filterings = manager.getFilterings();
		// Selections become filters only while enableFilterings is set.
		if (filterings != null) {
			List<DataFilteringSelection> collection = filterings.getFilterings();
			for (DataFilteringSelection filtering : collection) {
				importDataFilteringSelection(filtering);
			}
		}
		
		// Import relations
		ColumnRelationCollection columnRelations = manager.getColumnRelations();
		DataRelationCollection dataRelations = manager.getDataRelations();
		// The status message is logged once, and only when there is at least one relation of
		// either kind.
		if ((columnRelations != null && !columnRelations.getColumnRelationNodes().isEmpty()) ||
			(dataRelations != null && !dataRelations.getItems().isEmpty() )) {
			MBI_TISF.STS_IMPORTING_RELATIONS.log(logger);
		}
		
		if (columnRelations != null) {
			List<ColumnRelationNode> columnRelationNodes = columnRelations.getColumnRelationNodes();
			for (ColumnRelationNode node : columnRelationNodes) {
				// Each column relation becomes a join in the Tables package.
				importColumnRelation(node);
			}
		}
		
		if (dataRelations != null) {
			List<DataRelation> items = dataRelations.getItems();
			for (DataRelation relation : items) {
				// Each data relation also becomes a join, named by its relation expression.
				importDataRelation(relation);
			}
		}
	}

    
    /**
     * Convert the specified data property value to string.
     * @param dataPropertyValue The data property value.
     * @param dataColumnType The data column type.
     */
    private String convertDataPropertyValueToString(Object dataPropertyValue, DataType dataColumnType)
    {
        // Converts a property value by its runtime class: null gives an empty string, strings pass
        // through, a blob gives the name of its embedded resource, and numeric, boolean, date and
        // span wrappers give their value as text, dates formatted for the column type. Lists and
        // generic lists join their converted items with semicolons, dropping items that convert to
        // null. Comparers, formatters and unknown classes give null. For example a list of the
        // integer 3, a comparer and the string a gives 3;a.
        if (dataPropertyValue == null)
            return "";
        else if (dataPropertyValue instanceof String)
            return (String) dataPropertyValue;
        else if (dataPropertyValue instanceof BinaryLargeObject)
        {
            // A blob is named after its embedded resource; when no resource has that id the text
            // names the reference instead.
            BinaryLargeObject blob = (BinaryLargeObject) dataPropertyValue;
            ObjectReference objectReference = blob.getEmbeddedBlob();
            EmbeddedResource embeddedResource = getEmbeddedResourceById(objectReference.getReferenceId().toString());
            if (embeddedResource != null)
                return embeddedResource.getName();
            else
                return "Embedded resource not found: " + objectReference.getId().toString();
        }
        else if (dataPropertyValue instanceof DataColumnType)
            return ((DataColumnType) dataPropertyValue).toString();
        else if (dataPropertyValue instanceof DataComparer )
        {
            return null;
        }
        else if (dataPropertyValue instanceof DataFormatterBase)
        {
            return null;
        }
        else if (dataPropertyValue instanceof SystemBoolean)
            return String.valueOf(((SystemBoolean) dataPropertyValue).getValue());
        else if (dataPropertyValue instanceof SystemDecimal)
            return ((SystemDecimal) dataPropertyValue).toString();
        else if (dataPropertyValue instanceof SystemDateTime)
            return ((SystemDateTime) dataPropertyValue).toString(dataColumnType);
        else if (dataPropertyValue instanceof SystemDouble)
            return String.valueOf(((SystemDouble) dataPropertyValue).getValue());
        else if (dataPropertyValue instanceof SystemInt32)
            return String.valueOf(((SystemInt32) dataPropertyValue).getValue());
        else if (dataPropertyValue instanceof SystemInt64)
            return String.valueOf(((SystemInt64) dataPropertyValue).getValue());
        else if (dataPropertyValue instanceof SystemSingle)
            return String.valueOf(((SystemSingle) dataPropertyValue).getValue());
        else if (dataPropertyValue instanceof SystemString)
            return ((SystemString) dataPropertyValue).getValue();
        else if (dataPropertyValue instanceof SystemTimeSpan)
            return ((SystemTimeSpan) dataPropertyValue).toString();
        else if (dataPropertyValue instanceof GenericList)
            return convertDataPropertyValueToString(((GenericList) dataPropertyValue).getItems(), dataColumnType);
        else if (dataPropertyValue instanceof List)
        {
            List<?> list = (List<?>) dataPropertyValue;
            List<String> udpValueList = new ArrayList<String>();
            // Items are converted recursively, so a nested list is flattened into the same
            // semicolon-separated text.
            for (Object item : list)
            {
                String udpValue = convertDataPropertyValueToString(item, dataColumnType);
                if (udpValue != null)
                    udpValueList.add(udpValue);
            }
            return String.join(";", udpValueList);
        }
        // Unsupported value classes are logged at debug level and give null, which callers treat
        // as no value.
        BLIB.DBG_DEBUG.log("UDP value not supported: " + dataPropertyValue.getClass().getCanonicalName());
        return null;
    }
    
    /**
     * Create a connection.
     * @param connectionName The connection name.
     * @param storeType The store type.
     */
    private MIRStoreConnection createConnection(String connectionName, byte storeType)
    {
        // Finds a store connection with this store type and name, creating and adding one when
        // none exists, so data sources with the same name share a connection.
        MIRStoreConnection storeConnection = null;
        SortedSet<MIRStoreConnection> StoreConnections = (SortedSet<MIRStoreConnection>) (SortedSet) model.getStoreConnections();
        for (MIRStoreConnection item : StoreConnections)
        {
            // Both the store type and the exact name must match.
            if ((item.getStoreType() == storeType) && item.getName().equals(connectionName))
            {
                storeConnection = item;
                break;
            }
        }
        if (storeConnection == null)
        {
            storeConnection = new MIRStoreConnection();
            storeConnection.setName(connectionName);
            storeConnection.setStoreType(storeType);
            model.addStoreConnection(storeConnection);
        }
        return storeConnection;
    }

    /**
     * Create an information link connection.
     * @param informationLinkElement The information link element.
     */
    private MIRStoreConnection createInformationLinkConnection(InformationLinkElement informationLinkElement)
    {
        // One connection per information link GUID, named and described after the link, with the
        // link path as connection string.
        MIRStoreConnection storeConnection = null;
        String guid = informationLinkElement.getGuid();
        storeConnection = informationLinkConnections.get(guid);
        if (storeConnection == null)
        {
            storeConnection = new MIRStoreConnection();
            storeConnection.setName(informationLinkElement.getName());
            storeConnection.setDescription(informationLinkElement.getDescription());
            storeConnection.setNativeId(guid);
            storeConnection.setNativeType("InformationLink");
            storeConnection.setStoreType((byte) 0);
            storeConnection.setConnection(informationLinkElement.getPath());
            model.addStoreConnection(storeConnection);
            informationLinkConnections.put(guid, storeConnection);
        }
        return storeConnection;
    }

    /**
     * Create a connection namespace.
     * @param parentNamespaceElement The parent connection namespace.
     * @param namespaceName The namespace name.
     */
    private MIRConnectionNamespace createConnectionNamespace(MIRConnectionNamespace parentNamespaceElement, String namespaceName)
    {
        // Finds a child namespace of this name among the parent's elements or creates it, so
        // repeated paths reuse the same namespace.
        MIRConnectionNamespace namespaceElement = null;
        SortedSet<MIRNamespaceElement> namespaceElements = (SortedSet<MIRNamespaceElement>) (SortedSet) parentNamespaceElement.getNamespaceElements();
        for (MIRNamespaceElement childNamespaceElement: namespaceElements)
        {
            // 321 is the connection namespace element type
            if ((childNamespaceElement.getElementType() == 321) && childNamespaceElement.getName().equals(namespaceName))
            {
                namespaceElement = (MIRConnectionNamespace) childNamespaceElement;
                break;
            }
        }
        if (namespaceElement == null)
        {
            namespaceElement = new MIRConnectionNamespace();
            namespaceElement.setName(namespaceName);
            parentNamespaceElement.addNamespaceElement(namespaceElement);
        }
        return namespaceElement;
    }
    
    /**
     * Create a connection namespace.
     * @param storeConnection The store connection.
     * @param namespaceName The namespace name.
     */
    private MIRConnectionNamespace createConnectionNamespace(MIRStoreConnection storeConnection, String namespaceName)
    {
        // The same find-or-create, at the top level of a store connection.
        MIRConnectionNamespace namespaceElement = null;
        SortedSet<MIRNamespaceElement> namespaceElements = (SortedSet<MIRNamespaceElement>) (SortedSet) storeConnection.getConnectionNamespaces();
        for (MIRNamespaceElement childNamespaceElement: namespaceElements)
        {
            // 321 is the connection namespace element type
            if ((childNamespaceElement.getElementType() == 321) && childNamespaceElement.getName().equals(namespaceName))
            {
                namespaceElement = (MIRConnectionNamespace) childNamespaceElement;
                break;
            }
        }
        if (namespaceElement == null)
        {
            namespaceElement = new MIRConnectionNamespace();
            namespaceElement.setName(namespaceName);
            storeConnection.addConnectionNamespace(namespaceElement);
        }
        return namespaceElement;
    }
    
    /**
     * Get the library's models store connection.
     */
    private MIRStoreConnection getLibraryConnection()
    {
        // Creates the Library connection once, with the converter's target data store; its store
        // type of 2 makes createTable build flat text files under it.
        if (libraryConnection == null)
        {
            libraryConnection = createConnection("Library", (byte) 2);
            MIRDataTypeLib.setDataStore(libraryConnection, dataTypeConverter.getTargetDataStore());
        }
        return libraryConnection;
    }

    /**
     * Check if the specified string is null or empty.
     * @param value A string value.
     */
    private boolean isEmpty(String value)
    {
        return (value == null) || value.isEmpty();
    }

    /**
     * Import a column producer.
     * @param tableColumnProducer A table column producer.
     * @param destinationDataset The destination dataset.
     */
    private MIRDataSet importTableColumnProducer(DataColumnProducer tableColumnProducer, MIRDataSet destinationDataset) throws MIRException
    {
        // Traces a table's producer back to its sources and maps columns along the way. Source
        // producers yield a data source dataset and a chain of transformation datasets, connector
        // and data access producers yield a view, and external producers use data functions or
        // on-demand sources found by context. Wrappers such as remove, freeze and add producers
        // recurse with the same destination. The return value is the upstream dataset for source
        // and view branches and null otherwise.
        if (tableColumnProducer != null)
        {
            // Trace the import of the producer
            String producerName = tableColumnProducer.getClass().getSimpleName();
            // Debug trace of the producer's class name.
            BLIB.DBG_DEBUG.log(logger, "Importing " + producerName);
        }

        // Import the column producer
        if ((tableColumnProducer instanceof DataTableDataSourceColumnProducer) || (tableColumnProducer instanceof SourceColumnProducer))
        {
            // Import the data flow
            DataFlow dataFlow = ((SourceColumnProducer) tableColumnProducer).getDataFlow();
            // A source producer without a data flow imports nothing and returns null.
            if (dataFlow != null)
            {
                String documentTitle = dataFlow.getDocumentTitle();
                // A flow without a title takes the destination table's name, which then also names
                // the data source dataset.
                if (isEmpty(documentTitle))
                    documentTitle = destinationDataset.getName();
                // Import the data source
                DataSource dataSource = dataFlow.getDataSource();
                MIRDataSet dataSourceDataset = getDataSourceDataSet(dataSource, documentTitle);
                // Columns flow backwards: from the destination table into the last transformation,
                // through each earlier one, and finally into the data source dataset.
                MIRDataSet lastDataset = destinationDataset;
                List<MIRFeature> lastAddedColumns = null;
                List<DataTransformation> transformations = dataFlow.getTransformations(); 
                // With transformations T0, T1, T2 the loop starts at T2: the table's columns are
                // copied into T2's dataset, T2 is imported with T1's dataset as its source, and
                // T2's own new columns are noted. T1 then receives T2's columns minus those, and
                // so on, until T0's columns minus T0's own reach the data source dataset.
                if (!transformations.isEmpty())
                {
                    // Import the data transformations
                    for (int i = transformations.size() - 1; i >= 0; i--)
                    {
                        DataTransformation transformation = transformations.get(i);
                        // The dataset for step i may already exist, made when step i+1 fetched it
                        // as its previous dataset; getDataTransformationDataSet returns the same
                        // object.
                        MIRDataSet transformationDataset = getDataTransformationDataSet(transformation);
                        // lastAddedColumns holds the columns the later step created itself, so
                        // they are not pushed into an earlier step where they do not exist.
                        propagateColumns(lastDataset, transformationDataset, lastAddedColumns);
                        MIRDataSet previousDataset;
                        // The previous step's dataset is fetched here so step i can be mapped from
                        // it before that step is itself processed.
                        if (i > 0)
                            previousDataset = getDataTransformationDataSet(transformations.get(i - 1));
                        else
                            previousDataset = dataSourceDataset;
                        lastDataset = importDataTransformation(transformation, previousDataset);
                        lastAddedColumns = getCalculatedColumnNames(transformation);
                    }
                    propagateColumns(lastDataset, dataSourceDataset, lastAddedColumns);
                    // The data source is imported only after its dataset has columns, because
                    // importDataSource propagates those columns on to the file or table behind it.
                    importDataSource(dataSource, documentTitle);
                }
                else
                {
                    propagateColumns(lastDataset, dataSourceDataset, null);
                    importDataSource(dataSource, documentTitle);
                }
                return dataSourceDataset;
            }
        }
        else if (tableColumnProducer instanceof DataTransformationColumnProducer)
        {
            DataTransformationColumnProducer dataTransformationColumnProducer = (DataTransformationColumnProducer) tableColumnProducer;
            // Import the original data
            DataColumnProducer originalData = dataTransformationColumnProducer.getOriginalData();
            // The producer from getOriginalData is imported with no destination; only source and
            // view producers return a dataset for the transformations to chain onto.
            MIRDataSet originalDataset = importTableColumnProducer(originalData, null);
            MIRDataSet lastDataset = destinationDataset;
            List<MIRFeature> lastAddedColumns = null;
            List<DataTransformation> transformations = dataTransformationColumnProducer.getTransformations(); 
            if (!transformations.isEmpty())
            {
                // Import the data transformations
                for (int i = transformations.size() - 1; i >= 0; i--)
                {
                    DataTransformation transformation = transformations.get(i);
                    MIRDataSet transformationDataset = getDataTransformationDataSet(transformation);
                    propagateColumns(lastDataset, transformationDataset, lastAddedColumns);
                    MIRDataSet previousDataset;
                    if (i > 0)
                        previousDataset = getDataTransformationDataSet(transformations.get(i - 1));
                    else
                        previousDataset = originalDataset;
                    lastDataset = importDataTransformation(transformation, previousDataset);
                    lastAddedColumns = getCalculatedColumnNames(transformation);
                }
                propagateColumns(lastDataset, originalDataset, lastAddedColumns);
            }
            else
                propagateColumns(lastDataset, originalDataset, null);
        }
        else if (tableColumnProducer instanceof AddColumnsColumnProducer)
        {
            // Both the added and the existing producer feed the same destination; name matching in
            // the inner branches decides which columns each one supplies.
            AddColumnsColumnProducer addColumnsColumnProducer = (AddColumnsColumnProducer) tableColumnProducer;
            DataColumnProducer addedData = addColumnsColumnProducer.getAddedData();
            DataColumnProducer originalData = addColumnsColumnProducer.getOriginalData();
            if (addColumnsColumnProducer.getSettings() != null)
            {
            }
            importTableColumnProducer(addedData, destinationDataset);
            importTableColumnProducer(originalData, destinationDataset);
        }
        else if (tableColumnProducer instanceof RemoveRowsColumnProducer)
        {
            // Don't map the rows to remove
            RemoveRowsColumnProducer removeRowsColumnProducer = (RemoveRowsColumnProducer) tableColumnProducer;
            // Removing rows does not change columns, so the inner producer is imported into the
            // same destination.
            importTableColumnProducer(removeRowsColumnProducer.getOriginalData(), destinationDataset);
        }
        else if (tableColumnProducer instanceof ExternalColumnProducer)
        {
            ExternalColumnProducer externalColumnProducer = (ExternalColumnProducer) tableColumnProducer;
            DocumentNode needsRefreshComputer = externalColumnProducer.getNeedsRefreshComputer();
            // The context links the producer to a function or on-demand source registered during
            // the data manager walk.
            ColumnProducerContext context = externalColumnProducer.getContext();
            if (externalColumnProducer instanceof DataOnDemandColumnProducer)
            {
			    // On-demand sources are looked up only for data function contexts; any other
			    // context is logged as an unknown table source.
			    DataOnDemand dataOnDemand = null;
                if (context instanceof DataFunctionContext)
                {
                    // Get the data on demand by context
                    dataOnDemand = dataOnDemandByContext.get(context);
                }
                if (dataOnDemand != null)
                {
                    // Import the data on demand
                    importDataOnDemandProducerImpl(dataOnDemand.getImplementation(), destinationDataset);
                }
                else
                    MBI_TISF.UNKNOWN_TABLE_SOURCE.log(logger, destinationDataset.getName());
            }
            else
            {
                if (context instanceof DataFunctionContext)
                {
                    // Get the function by context
                    DataFunction dataFunction = functionsByContext.get(context);
                    // When the producer names its implementation, that implementation and its
                    // function win over the context lookup; otherwise the looked-up function
                    // supplies its implementation.
                    DataFunctionImpl dataFunctionImpl = (DataFunctionImpl) needsRefreshComputer;
                    if (dataFunctionImpl != null)
                        dataFunction = dataFunctionImpl.getFunction();
                    else if (dataFunction != null)
                        dataFunctionImpl = dataFunction.getFunctionImpl();
                    if (dataFunction != null)
                    {
                        // Import the function producer
                        importDataFunctionProducer(dataFunction, dataFunctionImpl, destinationDataset);
                    }
                    else
                        MBI_TISF.UNKNOWN_TABLE_SOURCE.log(logger, destinationDataset.getName());
                }
                else
                    MBI_TISF.UNKNOWN_TABLE_SOURCE.log(logger, destinationDataset.getName());
            }
        }
        else if (tableColumnProducer instanceof RemoveColumnsColumnProducer)
        {
            // Don't map the columns to remove
            RemoveColumnsColumnProducer removeColumnsColumnProducer = (RemoveColumnsColumnProducer) tableColumnProducer;
            // Removed columns are simply absent from the destination, so only the remaining ones
            // get mapped.
            importTableColumnProducer(removeColumnsColumnProducer.getProducer(), destinationDataset);
        }
        else if (tableColumnProducer instanceof FrozenColumnProducer)
        {
            FrozenColumnProducer frozenColumnProducer = (FrozenColumnProducer) tableColumnProducer;
            // A frozen producer is imported through its base producer.
            importTableColumnProducer(frozenColumnProducer.getBaseProducer(), destinationDataset);
        }
        else if (tableColumnProducer instanceof AddRowsColumnProducer)
        {
            AddRowsColumnProducer addRowsColumnProducer = (AddRowsColumnProducer) tableColumnProducer;
            DataColumnProducer addedData = addRowsColumnProducer.getAddedData();
            DataColumnProducer originalData = addRowsColumnProducer.getOriginalData();
            importTableColumnProducer(addedData, destinationDataset);
            importTableColumnProducer(originalData, destinationDataset);
        }
        else if (tableColumnProducer instanceof ConnectorImportColumnProducer)
        {
            // The connection, schema XML and view GUID together identify the database view behind
            // the table; the view is imported only when both connection and view resolve.
            ConnectorImportColumnProducer connectorImportColumnProducer = (ConnectorImportColumnProducer) tableColumnProducer;
            ManagedDataConnection dataSource = connectorImportColumnProducer.getDataConnection();
            ImmutableDataTableSchema immutableDataTableSchema = connectorImportColumnProducer.getTableSchema();
            SystemGuid systemGuid = connectorImportColumnProducer.getVirtualJoinViewId();
            DataConnection dataConnection = getDataConnection(dataSource);
            DataTableSchema dataSchema = parseImmutableDataTableSchema(immutableDataTableSchema);
            // Get the data view
            VirtualJoinView dataView = getView(systemGuid, dataConnection);
            if ((dataConnection != null) && (dataView != null))
            {
                // Import the data view
                MIRDataSet dataset = importView(dataView, dataConnection, dataSchema);
                // Destination columns are mapped by exact physical name to view columns;
                // calculated ones are skipped by connectColumns.
                connectColumns(destinationDataset, dataset, null);
                return dataset;
            }
        }
        else if (tableColumnProducer instanceof DataAccessColumnProducer)
        {
            // Same pattern as the connector import branch, with the connection taken from the data
            // connection reference.
            DataAccessColumnProducer dataAccessColumnProducer = (DataAccessColumnProducer) tableColumnProducer;
            ManagedDataConnection dataSource = dataAccessColumnProducer.getDataConnectionReference();
            ImmutableDataTableSchema immutableDataTableSchema = dataAccessColumnProducer.getTableSchema();
            SystemGuid systemGuid = dataAccessColumnProducer.getVirtualJoinViewId();
            DataConnection dataConnection = getDataConnection(dataSource);
            DataTableSchema dataSchema = parseImmutableDataTableSchema(immutableDataTableSchema);
            // Get the data view
            VirtualJoinView dataView = getView(systemGuid, dataConnection);
            if ((dataConnection != null) && (dataView != null))
            {
                // Import the data view
                MIRDataSet dataset = importView(dataView, dataConnection, dataSchema);
                connectColumns(destinationDataset, dataset, null);
                return dataset;
            }
        }
        else if (tableColumnProducer instanceof ConnectorInDbDataOnDemandColumnProducer)
        {
            // Like the connector import branch, plus the on-demand input parameters, which become
            // prompt columns on the view.
            ConnectorInDbDataOnDemandColumnProducer connectorInDbDataOnDemandColumnProducer = (ConnectorInDbDataOnDemandColumnProducer) tableColumnProducer;
            ManagedDataConnection dataSource = connectorInDbDataOnDemandColumnProducer.getDataConnection();
            ImmutableDataTableSchema immutableDataTableSchema = connectorInDbDataOnDemandColumnProducer.getTableSchema();
            SystemGuid systemGuid = connectorInDbDataOnDemandColumnProducer.getVirtualJoinViewId();
            ConnectorInDbDataOnDemandImpl connectorInDbDataOnDemand = connectorInDbDataOnDemandColumnProducer.getDataOnDemand();
            DataConnection dataConnection = getDataConnection(dataSource);
            DataTableSchema dataSchema = parseImmutableDataTableSchema(immutableDataTableSchema);
            // Get the data view
            VirtualJoinView dataView = getView(systemGuid, dataConnection);
            if ((dataConnection != null) && (dataView != null))
            {
                // Import the data view
                MIRDataSet dataset = importView(dataView, dataConnection, dataSchema);
                connectColumns(destinationDataset, dataset, null);
                if (connectorInDbDataOnDemand != null)
                {
                    // Import the data on demand input parameters
                    importDataOnDemandInputParameters(connectorInDbDataOnDemand, dataset, dataView);
                }
                return dataset;
            }
        }
        else if (tableColumnProducer instanceof CalculationColumnProducer)
        {
            // For a data relationships calculation, the comparison method becomes the
            // destination's classifier operation, X and Y take their dependency columns as
            // sources, and each output listed for the method takes both sets. For example Anova
            // gives p-value, FStat and five more outputs, each found by exact physical name in the
            // destination.
            CalculationColumnProducer calculationColumnProducer = (CalculationColumnProducer) tableColumnProducer;
            Calculation calculationExecution = calculationColumnProducer.getCalculationExecution();
            if (calculationExecution instanceof DataRelationshipsCalculation)
            {
                DataRelationshipsCalculationSettings calculationSettings = ((DataRelationshipsCalculation) calculationExecution).getCalculationSettings();
                if (calculationSettings != null)
                {
                    String calculationMethod = calculationSettings.getComparisonMethod();
                    // Add the calculation metadata to the destination classifier
                    MIRBridgeLib.getDestinationOfClassifierMap(destinationDataset, true).setOperation(calculationMethod);
                    DataColumnCalculationDependencyCollection xColumns = calculationSettings.getColumnDependencies("XColumns");
                    DataColumnCalculationDependencyCollection yColumns = calculationSettings.getColumnDependencies("YColumns");
                    // getFeatureByName returns null when the table has no such column, and
                    // importDataRelationshipsCalculationColumn then does nothing for it.
                    MIRFeature xFeature = getFeatureByName(destinationDataset, "X", true);
                    MIRFeature yFeature = getFeatureByName(destinationDataset, "Y", true);
                    importDataRelationshipsCalculationColumn(xColumns, xFeature);
                    importDataRelationshipsCalculationColumn(yColumns, yFeature);
                    String[] calculationColumns = calculationResults.get(calculationMethod);
                    if (calculationColumns != null)
                    {
                        for (String calculationColumn : calculationColumns)
                        {
                            MIRFeature outputFeature = getFeatureByName(destinationDataset, calculationColumn, true);
                            importDataRelationshipsCalculationColumn(xColumns, outputFeature);
                            importDataRelationshipsCalculationColumn(yColumns, outputFeature);
                        }
                    }
                    else
                        BLIB.DBG_DEBUG.log(logger, "Calculation method not supported: " + calculationMethod);
                }
            }
        }
        else
            MBI_TISF.UNKNOWN_TABLE_SOURCE.log(logger, destinationDataset.getName());
        return null;
    }

    /**
 * MIRTibcoSpotfireImport imports Tibco Spotfire model for the given model.
 * 
 */
    private void initializeCalculationResults()
    {
        // Only these two methods have known output columns; others are logged when their
        // calculation is imported.
        calculationResults.put("Anova", new String[] { "p-value", "FStat", "S2Btwn", "S2Wthn", "dfBtwn", "dfWthn", "N" });
        calculationResults.put("LinearRegression", new String[] { "Df", "FStat", "R", "RSq", "N", "p-value" });
    }

    /**
     * Adds every live dependency column as a source of the destination feature; dependencies on
     * removed columns are only logged. Null collections or destinations are ignored.
     */
    private void importDataRelationshipsCalculationColumn(DataColumnCalculationDependencyCollection depColl, MIRFeature destinationFeature)
    {
        if ( (depColl != null) && (destinationFeature != null) )
        {
            MIRFeatureMap dependentFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(destinationFeature, true);
            for (DataColumnCalculationDependency dep : depColl.getDependencies())
            {
                SystemObject source = dep.getDependency();
                if (source instanceof DataColumn)
                {
                    MIRFeature sourceFeature = getFeature((DataColumn)source);
                    MIRBridgeLib.addSourceFeature(dependentFeatureMap, sourceFeature);
                } 
                else if (source instanceof PersistedZombieCrossReference)
                {
                    KeyedZombieHolder holder = ((PersistedZombieCrossReference)source).getZombieHolder();
                    if (holder != null)
                    {
                        // Get the Removed column for this holder which still has columnName 
                        RemovedDataColumn removed = (RemovedDataColumn)holder.getZombie();
                        if (removed != null)
                        {
                            BLIB.DBG_DEBUG.log(logger, "Detected dependency on removed column: " + removed.getName());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Finishes a calculated, calculation or hierarchy column once all producers exist. Calculated
     * and hierarchy producers give their expression as the operation; calculation columns get an
     * empty one. Sources then depend on the producer: derived producers give the columns and
     * properties of their name mapper, external producers give the dendrogram's table columns or
     * the data function inputs, and calculation producers give the network id column or the
     * k-means input columns.
     */
    private void importTableCalculatedColumn(DataColumn datacolumn)
    {
        // The column was registered by importTableColumn, so this lookup finds its attribute.
        MIRFeature sourceFeature = getFeature(datacolumn);
        DataColumnImpl impl = datacolumn.getSource();
        DataColumnProducer dataColumnProducer = null;
        String operationExpression = "";
        if (impl instanceof CalculatedColumnImpl)
        {
            dataColumnProducer = ((CalculatedColumnImpl)impl).getColumnProducer();
            if (dataColumnProducer instanceof CalculatedColumnProducer)
            {
                // The expression text of a calculated column becomes its operation below.
                operationExpression = ((CalculatedColumnProducer)dataColumnProducer).getExpressionTexts().getExpression();
            }
        }
        else if (impl instanceof CalculationColumnImpl)
        {
            dataColumnProducer = ((CalculationColumnImpl)impl).getProducer();
        }
        else if (impl instanceof HierarchyColumnImpl)
        {
            dataColumnProducer = ((HierarchyColumnImpl)impl).getColumnProducer();
            if (dataColumnProducer instanceof HierarchyColumnProducer)
            {
                operationExpression =((HierarchyColumnProducer)dataColumnProducer).getExpressionTexts().getExpression();
            }
        }

        MIRFeatureMap dependentFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(sourceFeature, true);
        // Set before sources are added; calculation columns keep the empty operation.
        dependentFeatureMap.setOperation(operationExpression);

        if (dataColumnProducer instanceof DerivedColumnProducer)
        {
            DerivedColumnProducer calculated_column = (DerivedColumnProducer)dataColumnProducer;
            // getFeatures returns the mapped columns first and then the mapped document
            // properties.
            List<MIRFeature> dependentTargetFeatures = getFeatures(calculated_column.getMapper());
            for (MIRFeature tf : dependentTargetFeatures)
            {
                // map each calculated column to its target
                MIRBridgeLib.addSourceFeature(dependentFeatureMap, tf);
            }
        }
        else if (dataColumnProducer instanceof ExternalColumnProducer)
        {
            ExternalColumnProducer ext_calc_col = (ExternalColumnProducer)dataColumnProducer;
            DocumentNode needsRefreshComputer = ext_calc_col.getNeedsRefreshComputer();
            if (needsRefreshComputer != null)
            {
                // Dendrogram pruning depends on every column of the dendrogram's table.
                if (needsRefreshComputer instanceof DendrogramPruning)
                {
                    DendrogramPruning dp = (DendrogramPruning)needsRefreshComputer;
                    Dendrogram dendrogram = dp.getDendrogram();
                    if (dendrogram != null)
                    {
                        DataTable table_reference = dendrogram.getDataTableReference();
                        if (table_reference != null)
                        {
                            DataColumnCollection columns = table_reference.getColumns();
                            if (columns != null)
                            {
                                for (DataColumn dc : columns.getItems())
                                {
                                    MIRFeature sf = getFeature(dc);
                                    MIRBridgeLib.addSourceFeature(dependentFeatureMap, sf);
                                }
                            }
                        }
                    }
                }
                else if (needsRefreshComputer instanceof DataFunctionImpl)
                {
                    DataFunctionImpl dfi = (DataFunctionImpl)needsRefreshComputer;
                    DataFunctionInputCollectionImpl inputs = dfi.getInputs();
                    // Maps each of the input expressions to the target of the data function
                    connectDestinationFeatureToAllFunctionInputs(inputs, sourceFeature);
                }
                else
                {
                    BLIB.DBG_DEBUG.log("TODO: support CalculatedColumnProducer: " + needsRefreshComputer.getClass().getSimpleName());
                }
            }
        }
        else if (dataColumnProducer instanceof CalculationColumnProducer)
        {
            CalculationColumnProducer cc = (CalculationColumnProducer)dataColumnProducer;
            Calculation c = cc.getCalculationExecution();
            if (c instanceof NetworkCalculation)
            {
                NetworkCalculation net = (NetworkCalculation)c;
                NetworkCalculationSettings settings = net.getCalculationSettings();
                if (settings != null)
                {
                    // A network calculation depends on its id column only.
                    DataColumn idcol = settings.getIdColumn();
                    if (idcol != null)
                    {
                        MIRFeature idfeat = getFeature(idcol);
                        MIRBridgeLib.addSourceFeature(dependentFeatureMap, idfeat);
                    }
                }
            }
            else if (c instanceof KMeansCalculation) {
                KMeansCalculation kmc = (KMeansCalculation)c;
                KMeansCalculationSettings jc = kmc.getCalculationSettings();
                if (jc != null) {
                    // k-means input columns are handled like relationship dependencies: live
                    // columns become sources, removed ones are logged.
                    DataColumnCalculationDependencyCollection ic = jc.getColumnDependencies("InputColumns");
                    if (ic != null) {
                        importDataRelationshipsCalculationColumn(ic, sourceFeature);
                    }

                }
            }
            else
            {
                BLIB.DBG_DEBUG.log("TODO: support CalculationColumnProducer: " + c.getClass().getSimpleName());
            }
        }
    }

    /**
     * importDataOnDemandInputReference convert the document input parameters to attributes, and maps
     * as needed the source expression used to compute the parameters.
     * 
     * @param inputReference the input reference used to identify the input parameters.
     * @param producerTable the producer for the data on demand producer
     * @param dataAccessPlanView the view that contains the prompt for the data access plan.
     * @param dfd the function definition.
     */
    private void importDataOnDemandInputReference(DataOnDemandFunctionInputReference inputReference, MIRDataSet producerTable, VirtualJoinView dataAccessPlanView, DataFunctionDefinition dfd)
    {
        // Turns one on-demand input into model objects. A filter parameter fed by an expression
        // becomes a column named after the prompt signature in the producer table, controlled by
        // the expression's features. A range input also creates that column and lets both bound
        // expressions control it. Named parameters and property inputs only look their targets up,
        // and other reference kinds are logged.
        MIRFeature inputAttribute = null;
        List<MIRFeature> sourceFeatures;
        // Find the source of the input reference
        if (inputReference instanceof DataOnDemandFunctionInputReferenceExpression)
        {
            // Even though the expression may be a range, it is the only case where the output
            // are expression fields and not parameters. Thus, they should be treated exactly like
            // the normal expression.
            DataOnDemandParameter parameter = ((DataOnDemandFunctionInputReferenceExpression)inputReference).getParameter();
            // The expression's columns and properties are the controllers of the prompt column.
            sourceFeatures = getFeatures(((DataOnDemandFunctionInputReferenceExpression)inputReference).getExpression());

            DataOnDemandParameterValue parameterValue = null;

            if (parameter instanceof DataOnDemandFilterParameter)
            {
                // this is a column prompt
                DataOnDemandFilterParameter columnPrompt = (DataOnDemandFilterParameter)parameter;
                String promptName = (columnPrompt.getSignature()).getName();
                // createColumn reuses a column of the same physical name, so several inputs on one
                // prompt share it.
                inputAttribute = createColumn(producerTable, promptName, null);
                addControlFeatures(inputAttribute, sourceFeatures);
            }
            else if (parameter instanceof DataOnDemandNamedParameter)
            {
                // this is a data access plan prompt
                DataOnDemandNamedParameter dap = (DataOnDemandNamedParameter)parameter;
                String daPromptName = dap.getParameterName();

                // look up the prompt in the data access plan view
                if ((dataAccessPlanView != null ? dataAccessPlanView.getPromptDefinition(daPromptName) : null) != null)
                {
                }
            }
        }
        else if (inputReference instanceof DataOnDemandFunctionInputReferenceRange)
        {
            DataOnDemandParameter parameter = ((DataOnDemandFunctionInputReferenceRange)inputReference).getParameter();

            // Only a filter parameter creates the column; for other parameters inputAttribute
            // stays null and addControlFeatures ignores both bounds.
            if (parameter instanceof DataOnDemandFilterParameter)
            {
                DataOnDemandFilterParameter columnPrompt = (DataOnDemandFilterParameter)parameter;
                String promptName = (columnPrompt.getSignature()).getName();
                inputAttribute = createColumn(producerTable, promptName, null);
            }

            // Input is a range. Try to put both bounds in the attribute
            DataOnDemandFunctionInputReference lb = ((DataOnDemandFunctionInputReferenceRange)inputReference).getLowerBound();
            DataOnDemandFunctionInputReference ub = ((DataOnDemandFunctionInputReferenceRange)inputReference).getUpperBound();

            if (lb instanceof DataOnDemandFunctionInputReferenceExpression)
            {
                sourceFeatures = getFeatures(((DataOnDemandFunctionInputReferenceExpression)lb).getExpression());
                addControlFeatures(inputAttribute, sourceFeatures);
            }
            if (ub instanceof DataOnDemandFunctionInputReferenceExpression)
            {
                sourceFeatures = getFeatures(((DataOnDemandFunctionInputReferenceExpression)ub).getExpression());
                addControlFeatures(inputAttribute, sourceFeatures);
            }
        }

        else if (inputReference instanceof DataOnDemandFunctionInputReferenceProperty)
        {
            DataOnDemandParameter parameter = ((DataOnDemandFunctionInputReferenceProperty)inputReference).getParameter();
            if (parameter instanceof DataOnDemandNamedParameter)
            {
                // this is a data access plan prompt
                DataOnDemandNamedParameter dap = (DataOnDemandNamedParameter)parameter;
                String daPromptName = dap.getParameterName();

                // Find the parameter
                if ((dataAccessPlanView != null ? dataAccessPlanView.getPromptDefinition(daPromptName) : null) != null)
                {
                }
            }

            DataOnDemandParameterValue value = ((DataOnDemandFunctionInputReferenceProperty)inputReference).getValue();
            if (value instanceof DataOnDemandParameterPropertyValue)
            {
                DataOnDemandParameterPropertyValue propertyValue = (DataOnDemandParameterPropertyValue)value;
                String propertyClass = propertyValue.getPropertyClass();
                String propertyName = propertyValue.getPropertyName();

                if (propertyClass.equals("Document"))
                {
                    DataProperty property = documentPropertiesByName.get(propertyName);
                    if (property != null)
                    {
                    }
                }
            }

        }
        else
        {
            // Other kinds of input references are only logged
            if (inputReference != null)
            {
                // Null references are skipped without a message.
                BLIB.DBG_DEBUG.log(inputReference.getClass().getSimpleName() + " is not supported yet");
            }
        }
    }
    
    /**
     * Records each controlling feature as a control feature of the controlled feature's map, not
     * as a source; a null controlled feature adds nothing.
     */
    private void addControlFeatures(MIRFeature controlledFeature, List<MIRFeature> controllingFeatures) {
        if (controlledFeature != null) {
            MIRFeatureMap dependentFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(controlledFeature, true);
            for (MIRFeature f : controllingFeatures)
            {
                MIRBridgeLib.addControlFeature(dependentFeatureMap, f);
            }
        }
    }

    private DataFunctionDefinition getFunctionDefinition(DataFunctionImpl dataFunction) throws MIRException
    {
        // Parses each definition at most once per import. It is listed before parseData runs, so a
        // definition whose parse throws is not tried again, and the MIRException goes to the
        // caller.
        DataFunctionDefinition functionDefinition = dataFunction.getFunctionDefinition();
        if (functionDefinition != null && !parsedFunctionDefinitions.contains(functionDefinition))
        {
            // Parse the function definition. If it runs into problems, just throw an exception
            parsedFunctionDefinitions.add(functionDefinition);
            functionDefinition.parseData(logger);
        }
        return functionDefinition;
    }
    
    /**
     * Marks the produced dataset as computed by the function, with the function name as classifier
     * operation, and gives every existing attribute all features read by the function inputs as
     * sources. The attributes already exist, because tables and their columns are created before
     * producers are traced.
     */
    private void importDataFunctionProducer(DataFunction function, DataFunctionImpl dataFunction, MIRDataSet producedDataSet)
    {
        if (dataFunction != null)
        {
            MIRClassifierMap m = MIRBridgeLib.getDestinationOfClassifierMap(producedDataSet, true);
            m.setOperation(function.getName());
            DataFunctionInputCollectionImpl inputs = dataFunction.getInputs();
            // Maps each of the input expression to all columns of the output table.
            SortedSet<MIRFeature> producerAttributes = (SortedSet<MIRFeature>) (SortedSet) producedDataSet.getFeatures();
            for (MIRFeature producerAttribute : producerAttributes)
            {
                connectDestinationFeatureToAllFunctionInputs(inputs, producerAttribute);
            }

            // Outputs are examined, but the only effect is a debug message for unknown output
            // kinds.
            DataFunctionOutputCollectionImpl ouputs = dataFunction.getOutputs();
            if (ouputs != null)
            {
                // Find the tables modified by the data function
                Map<String, ?> _ouputs = ouputs.getOutputs();
                for (Map.Entry<String, ?> output : _ouputs.entrySet())
                {
                    DataFunctionOutputImpl o = (DataFunctionOutputImpl)output.getValue();
                    if (o instanceof ReplaceDataOutputImpl)
                    {
                        // Replace-data outputs are skipped
                        continue;
                    }
                    else if (o instanceof PropertyOutputImpl)
                    {
                        // The output is a data function property, skipped as well
                        continue;
                    }
                    else if (o instanceof TableOutputImpl)
                    {
                        TableOutputImpl table = (TableOutputImpl)o;
                        ExternalProducerReference eref = (ExternalProducerReference)table.getReference();

                        if (eref != null)
                        {
                        }
                    }
                    else
                    {
                        BLIB.DBG_DEBUG.log("TODO: support DataFunctionOutputImpl: " + o.getClass().getSimpleName());
                    }
                }
            }
        }
    }

    /**
     * For each expression input, every feature of its name mapper becomes a source of the given
     * attribute; other input kinds are logged. The destination map is made even when there are no
     * inputs.
     */
    private void connectDestinationFeatureToAllFunctionInputs(
            DataFunctionInputCollectionImpl inputs, MIRFeature producerAttribute)
    {
        MIRFeatureMap dependentFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(producerAttribute, true);
        if (inputs != null)
        {
            Map<String, ?> _inputs = inputs.getInputs();
            for (Map.Entry<String, ?> input : _inputs.entrySet())
            {
                // So for example for each of the input expression, find the list of attributes on which it depends.
                DataFunctionInputImpl i = (DataFunctionInputImpl)input.getValue();
                if (i instanceof DataFunctionInputExpressionImpl)
                {
                    DataFunctionInputExpressionImpl expressionInput = (DataFunctionInputExpressionImpl)i;
                    List<MIRFeature> sourceFeatures = getFeatures(expressionInput.getExpression());

                    // Of the sources and destination
                    for (MIRFeature sf : sourceFeatures)
                    {
                        MIRBridgeLib.addSourceFeature(dependentFeatureMap, sf);
                    }
                }
                else
                {
                    BLIB.DBG_DEBUG.log("TODO: support DataFunctionInputImpl: " + i.getClass().getSimpleName());
                }
            }
        }
    }

    /**
     * importDataOnDemandProducerImpl builds a view of the data on demand producer, filling in
     * the parametric information and the connections in the producer.
     * 
     * @param dataFunctionImpl the class of the producer.
     * @param producerTable the producer table to fill in the data on demand connections
     * @throws MIRException 
     */
    private void importDataOnDemandProducerImpl(BaseDataOnDemandImpl dataFunctionImpl, MIRDataSet producerTable) throws MIRException
    {
        // Resolves on-demand producers by implementation kind. A connector import implementation
        // names its connection and view by id in the function definition; the view is imported,
        // mapped to the producer table and given prompt columns. An information link
        // implementation parses the link's SQL into the producer table and then adds prompt
        // columns without a view.
        DataFunctionDefinition fd = getFunctionDefinition(dataFunctionImpl);

        if (dataFunctionImpl instanceof ConnectorImportDataOnDemandImpl)
        {
            String mdcGUIDString = fd.getManagedDataConnectionId();
            String vjvGUIDString = fd.getVirtualJoinViewId();

            DataConnection dci = getDataConnection(mdcGUIDString);
            VirtualJoinView vjv = getView(vjvGUIDString, dci);

            MIRDataSet usedTable = null;
            // Both the connection and the view must resolve before anything is mapped.
            if ((dci != null) && (vjv != null))
            {
                // The schema is the connection's table for the view's base table name.
                usedTable = importView(vjv, dci, dci.getTable(vjv.getBaseTableName()));
                connectColumns(producerTable, usedTable, null);
                importDataOnDemandInputParameters(dataFunctionImpl, usedTable, vjv);
            }

            DataFunctionInputCollectionImpl inputs = dataFunctionImpl.getInputs();
            if (inputs != null)
            {
                Map<String, ?> _inputs = inputs.getInputs();
                for (String inputKey : _inputs.keySet())
                {
                    DataFunctionInputImpl i = (DataFunctionInputImpl)_inputs.get(inputKey);
                    if (i instanceof DataFunctionInputExpressionImpl)
                    {
                        DataFunctionInputExpressionImpl inputExpressionImpl = (DataFunctionInputExpressionImpl)i;
                        if (inputExpressionImpl.getExpression() != null)
                        {
                        }
                    }

                }
            }

            DataFunctionOutputCollectionImpl outputs = dataFunctionImpl.getOutputs();
            if (outputs != null)
            {
                Map<String, ?> _inputs = outputs.getOutputs();
                for (String outKey : _inputs.keySet())
                {
                    DataFunctionOutputImpl o = (DataFunctionOutputImpl)_inputs.get(outKey);
                    if (o instanceof DataOnDemandOutputMapping)
                    {
                    }
                }

            }
        }
        else if (dataFunctionImpl instanceof InformationLinkDataOnDemandImpl)
        {
            InformationLinkDataOnDemandImpl ildimpl = (InformationLinkDataOnDemandImpl)dataFunctionImpl;
            InformationLinkElement lnkSql = ildimpl.getInformationLink();
            if (lnkSql != null)
            {
                importInformationLink(lnkSql, producerTable);
            }

            importDataOnDemandInputParameters(dataFunctionImpl, producerTable, (VirtualJoinView)null);
        }
    }

    private void importDataOnDemandInputParameters(BaseDataOnDemandImpl dataFunctionImpl,
            MIRDataSet producerTable, VirtualJoinView publishedView) throws MIRException {
        // Every input reference is handled in order against the same producer table and view.
        DataFunctionDefinition fd = getFunctionDefinition(dataFunctionImpl);
        // Src is the mapping of the DataOnDemand function inputs, to the corresponding producer inputs
        for (DataOnDemandFunctionInputReference parameter : dataFunctionImpl.getInputReferences())
        {
            DataOnDemandFunctionInputReference inputReference = parameter;
            importDataOnDemandInputReference(inputReference, producerTable, publishedView, fd);
        }
    }

    private void importInformationLink(InformationLinkElement lnk,
            MIRDataSet producerTable) throws MIRException {

        // Reuses the connection of the same link GUID and applies any -c system type before the
        // SQL is parsed.
        MIRStoreConnection conx = createInformationLinkConnection(lnk);

        checkGenericOdbcConnectionType(conx);

        MIRClassifierMap cmap = MIRBridgeLib.getDestinationOfClassifierMap(producerTable, true);
        // Each SQL entry is parsed into the same classifier map, so the map's operation ends as
        // the last query: with two entries both are parsed, but only the second remains as text.
        for (InformationLinkSql sqlexp : lnk.getSql())
        {
            // The generated query is preferred; the modified query is used only when the generated
            // one is null or empty.
            String query = sqlexp.getGeneratedQuery();
            if( (query==null) || (query.isEmpty()) )
                query = sqlexp.getModifiedQuery();

            cmap.setOperation(query);
            SQLExpressionParser sqlparser = new SQLExpressionParser(logger, this);
            setConnectionType(sqlparser, conx);
            sqlparser.setConnection(conx);
            sqlparser.parse(cmap);
        }
    }

	
	
	
	/**
	 * Takes the expression database type from the connection's data store, so the parser reads the
	 * SQL for that database.
	 */
	private void setConnectionType(SQLExpressionParser parser, MIRStoreConnection connection)
	{
		int DATABASE_TYPE = MIRExpressionAnalyzer.getExpressionDatabaseType(MIRDataTypeLib.getDataStore(connection).getDataStoreType());
		parser.setDatabaseType(DATABASE_TYPE);
	}
	
	
	
	/**
	 * Null when there is no connection; otherwise the connection's view for this GUID, which may
	 * also be null.
	 */
	private VirtualJoinView getView(SystemGuid viewId, DataConnection dataConnection)
	{
		VirtualJoinView view = null;
		
		if (dataConnection != null)
		{
			view = dataConnection.getVirtualJoinView(viewId);
		}

		return view;
	}

	private VirtualJoinView getView(String viewId, DataConnection dataConnection)
	{
		VirtualJoinView view = null;
		
		if (dataConnection != null)
		{
			view = dataConnection.getVirtualJoinView(viewId);
		}

		return view;
	}

	/**
	 * Finds or creates a view dataset in the Views package, then adds the schema's columns mapped
	 * to the connection's table.
	 */
	private MIRDataSet importView(VirtualJoinView view, DataConnection dataConnection, DataTableSchema dataTableSchema) throws MIRException
	{
		BLIB.DBG_DEBUG.log(logger, "uses VirtualJoinView: " + view.getId());
		BLIB.DBG_DEBUG.log(logger, "uses base table: " + view.getBaseTableName());

		// Create connection reference
		MIRStoreConnection connection = importDataConnection(dataConnection);

		
		// Create view
		MIRDesignPackage designPackage = getViewsPackage();
		// Lookup is by view name, so views with one name, even on different connections, share a
		// dataset.
		MIRNamespaceElement namespaceElement = designPackage.getNamespaceElement(view.getName());
		MIRDataSet dataView = null;

		if (namespaceElement != null && namespaceElement instanceof MIRDataSet)
		{
			dataView = (MIRDataSet) namespaceElement;
		}
		else
		{
			// Create a new view
			dataView = new MIRDataSet();
			dataView.setName(view.getName());
			dataView.setNativeId(view.getId());
			dataView.setNativeType("View");
			
			designPackage.addNamespaceElementUniqueName(dataView, '_');
		}
		
		// Each call maps the schema columns again; createColumn reuses columns by name, so a view
		// imported twice does not get duplicate columns.
		importDataTableSchema(dataTableSchema, connection, dataView);

		
		return dataView;
	}
	
	/**
	 * Copies each non-calculated column of dataView into table under the same physical name and
	 * type, unless it is in excludeFeatureList, and maps it as the source of the view column. For
	 * example a view with Amount and a Calculated column Margin gives the table only Amount,
	 * because Margin is computed inside the view. A null dataView does nothing.
	 */
	private void propagateColumns(MIRDataSet dataView, MIRClassifier table, List<MIRFeature> excludeFeatureList)
	{
		if (dataView != null)
		{
			// Create source columns by iterating over data view columns
			for (MIRFeature column : (SortedSet<MIRFeature>) (SortedSet) dataView.getFeatures())
			{
				String columnName = MIRBridgeLib.getPhysicalName(column);
				
				if (!isCalculated(column))
				{
					// Skip calculated columns
					if (excludeFeatureList == null || !excludeFeatureList.contains(column))
					{
						// Create a new source column
						MIRFeature sourceColumn = createColumn(table, columnName, column.getType());
						
						// Get view feature map
						MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(column, true);
						// The view column is fed by the new or reused source column.
						MIRBridgeLib.addSourceFeature(featureMap, sourceColumn);
					}
				}
			}
		}
	}
	
	/**
	 * Unlike propagateColumns, creates nothing in table: it maps the whole view to the table and
	 * each non-calculated view column to a table column of the same physical name, logging columns
	 * without a match.
	 */
	private void connectColumns(MIRDataSet dataView, MIRClassifier table, List<MIRFeature> excludeFeatureList)
	{
		if (dataView == null)
		{
			return;
		}

		// Connect the data view to the table, then its columns to the table columns
		MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(dataView, true);
		MIRBridgeLib.addSourceClassifier(classifierMap, table);

		for (MIRFeature column : (SortedSet<MIRFeature>) (SortedSet) dataView.getFeatures())
		{
			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(column, true);
			String columnName = MIRBridgeLib.getPhysicalName(column);
			
			if (!isCalculated(column))
			{
				// Skip calculated columns
				if (excludeFeatureList == null || !excludeFeatureList.contains(column))
				{
					// Matched case-sensitively by physical name.
					MIRFeature sourceColumn = getFeatureByName(table, columnName, true);
					
					if (sourceColumn != null)
					{
						// Map view column to source column
						MIRBridgeLib.addSourceFeature(featureMap, sourceColumn);
					}
					else
					{
						BLIB.DBG_DEBUG.log(logger, "Could not find source for column '" + dataView.getName() + "'.'" + columnName + "'");
					}
				}
			}
			
		}
	}

	/**
	 * Created on first use, so the package only exists when there are data sources or
	 * transformations.
	 */
	private MIRDesignPackage getDataSourcesPackage()
	{
		if (dataSourcesPackage == null)
		{
			dataSourcesPackage = new MIRDesignPackage();
			dataSourcesPackage.setName("DataSources");
			model.addDesignPackage(dataSourcesPackage);
		}

		return dataSourcesPackage;
	}

	private MIRDesignPackage getViewsPackage()
	{
		if (viewsPackage == null)
		{
			viewsPackage = new MIRDesignPackage();
			viewsPackage.setName("Views");
			model.addDesignPackage(viewsPackage);
		}

		return viewsPackage;
	}


	/**
	 * Fills in what lies behind a data source dataset, by source class, and returns that dataset.
	 * Database sources get a connection and their SQL parsed, library sources a flat file under
	 * the Library connection, file sources a file table or a workbook namespace with a worksheet
	 * table, data table sources the referenced table, and information links their SQL. Embedded
	 * and generated data add nothing.
	 */
	private MIRDataSet importDataSource(DataSource dataSource, String dataSourceName) throws MIRException
	{
		MIRDataSet dataSourceElement = getDataSourceDataSet(dataSource, dataSourceName);

		// Get classifier map of the data source
		MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(dataSourceElement, true);
		
		
		if (dataSource instanceof DatabaseDataSource)
		{
			// Create expression parser
			SQLExpressionParser sqlParser = new SQLExpressionParser(logger, this);
			
			DatabaseDataSourceSettings dataSourceSettings = ((DatabaseDataSource) dataSource).getSettings();
			
			if (dataSourceSettings != null)
			{
				// The connection is found or created by the data source's name, so sources sharing
				// a name share it.
				MIRStoreConnection connection = createConnection(dataSourceName, (byte) 0);
				
				MIRStoreConnection connectionProperties = connection;
	
				String providerName = dataSourceSettings.getProvider();
				String connectionString = dataSourceSettings.getConnectionString();
				String sql = dataSourceSettings.getSqlStatement();
				
				// A known provider sets the connection's data store; an unknown one is reported
				// and the system type falls back to ODBC.
				ProviderType providerType = ProviderType.getProviderType(providerName);

				if (providerType != null)
				{
					MIRDataTypeLib.setDataStore(connectionProperties, providerType);
				}
				else
				{
					ProviderType.complainUnknownType(providerName);
					connectionProperties.setSystemType("ODBC");
				}

				
				// Runs after the fallback, so a connection whose type ended as ODBC can take its
				// type from the -c option.
				checkGenericOdbcConnectionType(connectionProperties);
				connectionProperties.setConnection(connectionString);
			
				// The SQL statement becomes the operation the parser reads, resolving its tables
				// against this connection.
				classifierMap.setOperation(sql);
				
				// Set connection type
				setConnectionType(sqlParser, connectionProperties);
				
				// Parse SQL statement
				sqlParser.setConnection(connection);
				sqlParser.parse(classifierMap);
			}
		}
		else if (dataSource instanceof SbdfLibraryDataSource)
		{
			String name = ((SbdfLibraryDataSource) dataSource).getName();
			String path = ((SbdfLibraryDataSource) dataSource).getPath();
			SystemGuid libraryId = ((SbdfLibraryDataSource) dataSource).getLibraryId();
			
			
			MIRStoreConnection connection = getLibraryConnection();
			// Library paths are rebuilt as namespaces under the Library connection.
			MIRConnectionNamespace namespace = MIRBridgeLib.createFakeRootNamespace(connection);
			
			// For path /Shared/Sales/Q1 and item name Q1 the segments are empty, Shared, Sales and
			// Q1; the empty one and the trailing item name are skipped, giving namespaces Shared
			// then Sales, and the file table Q1 goes into Sales.
			String[] segments = path.split("/");
			
			for(int i = 0; i < segments.length; ++i)
			{
				String segment = segments[i];
			
				if (isEmpty(segment) || (i == segments.length-1 && segment.equals(name)))
				{
					// Ignore empty namespaces and the trailing item name
					continue;
				}
				
				MIRConnectionNamespace parentNamespace;
				
				// With no current namespace, the segment is created directly on the connection.
				if (namespace == null)
				{
					parentNamespace = createConnectionNamespace(connection, segment);
				}
				else
				{
					parentNamespace = createConnectionNamespace(namespace, segment);
				}
				
				namespace = parentNamespace;
			}
			
			// Create a data file
			MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
			MIRClassifier dataFile = createTable(connection, namespace, name, tableProperties);
			dataFile.setNativeType("SBDF File");
			// Sources without a library id get an empty native id.
			dataFile.setNativeId(libraryId != null ? libraryId.toString() : "");
			
			MIRBridgeLib.addSourceClassifier(classifierMap, dataFile);
			
			// Propagate columns to the source data
			propagateColumns(dataSourceElement, dataFile, null);
		}
		else if (dataSource instanceof FileDataSource)
		{
			String filePath = ((FileDataSource) dataSource).getFilePath();

			
			// Connection namespace - used for the namespace tree
			// File name - used for the table name
			StringBuilder fileName = new StringBuilder();
			MIRConnectionNamespace namespace = MIRBridgeLib.getConnectionNamespace(model, filePath, fileName);
			
			// Connection - used for the connection string
			MIRStoreConnection connection = MIRBridgeLib.getStoreConnection(namespace);
			
			MIRClassifier dataFile = null;
			MIRConnectionNamespace sheetNamespace = null;

			// A text source without settings gets no file table.
			if (dataSource instanceof TextFileDataSource)
			{
				// Text file data source
				if (((TextFileDataSource) dataSource).getSettings() != null)
				{
					// Create a data file
					MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
					dataFile = createTable(connection, namespace, fileName.toString(), tableProperties);
					dataFile.setNativeType("Text File");
				}
			}
			else if (dataSource instanceof ShapeFileDataSource)
			{
				// Create a data file
				MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
				// Shape, SBDF and STDF files get a file table directly in the path's namespace.
				dataFile = createTable(connection, namespace, fileName.toString(), tableProperties);
				dataFile.setNativeType("Shape File");
			}
			else if (dataSource instanceof SbdfFileDataSource)
			{
				// Create a data file
				MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
				dataFile = createTable(connection, namespace, fileName.toString(), tableProperties);
				dataFile.setNativeType("SBDF File");
			}
			else if (dataSource instanceof StdfFileDataSource)
			{
				// Create a data file
				MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
				dataFile = createTable(connection, namespace, fileName.toString(), tableProperties);
				dataFile.setNativeType("STDF File");
			}
			else if (dataSource instanceof Excel2FileDataSource)
			{
				// Excel 2.0 file data source
				Excel2DataSourceSettings dataSourceSettings = ((Excel2FileDataSource) dataSource).getSettings();
				
				if (dataSourceSettings != null)
				{
					// Create an Excel workbook
					sheetNamespace = createConnectionNamespace(namespace, fileName.toString());
					sheetNamespace.setNativeType("Excel Workbook");
					
					// Create a worksheet
					MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
					// The table is named after the worksheet; the workbook namespace is found by
					// name, so several sheets of one file share it.
					dataFile = createTable(connection, sheetNamespace, dataSourceSettings.getWorksheetName(), tableProperties);
					dataFile.setNativeType("Excel Worksheet");
				}
			}
			else if (dataSource instanceof ExcelFileDataSource)
			{
				// Excel file data source
				ExcelDataSourceSettings dataSourceSettings = ((ExcelFileDataSource) dataSource).getSettings();
				
				if (dataSourceSettings != null)
				{
					// Create an Excel workbook
					sheetNamespace = createConnectionNamespace(namespace, fileName.toString());
					sheetNamespace.setNativeType("Excel Workbook");

					// Create a worksheet
					MIRDelimitedFileDescriptor tableProperties = new MIRDelimitedFileDescriptor();
					dataFile = createTable(connection, sheetNamespace, dataSourceSettings.getWorksheetName(), tableProperties);
					dataFile.setNativeType("Excel Worksheet");
				}
			}

			// Connect classifer map to data file
			MIRBridgeLib.addSourceClassifier(classifierMap, dataFile);
			
			// Propagate columns to the source data
			propagateColumns(dataSourceElement, dataFile, null);
		}
		else if (dataSource instanceof DataTableDataSource)
		{
			// The referenced table is found by GUID, which works because every table was
			// registered before producers were traced.
			SystemGuid dataTableId = ((DataTableDataSource) dataSource).getDataTableId();

			if (dataTableId != null)
			{
				// Get table MIR element
				MIRDataSet table = getTable(dataTableId);
				
				if (table != null)
				{
					MIRBridgeLib.addSourceClassifier(classifierMap, table);
					// Propagate columns to the source data
					propagateColumns(dataSourceElement, table, null);
				}
				else
				{
					// Unknown table in data source
					MBI_TISF.UNKNOWN_TABLE.log(logger, dataSource.getDocumentTitle());
				}
			}
		}
		else if (dataSource instanceof EmbeddedDataSource)
		{
			// Nothing is imported for embedded data
		}
		else if (dataSource instanceof GenerateDataSource)
		{
			// Nothing is imported for generated data
		}
		else if (dataSource instanceof InformationLinkDataSource)
		{
			// Information link SQL is parsed into this dataset, and the source type is still
			// reported as not supported.
			InformationLinkDataSource informationLinkDatasource = (InformationLinkDataSource) dataSource;
			
			// Get information link element
			InformationLinkElement informationLinkElement = informationLinkDatasource.getInformationLink();
			
			if (informationLinkElement != null)
			{
				importInformationLink(informationLinkElement, dataSourceElement);
			}
			
			
			// Get prompt parameters
			if (informationLinkDatasource.getPromptParameters() != null)
			{
			}
			
			MBI_TISF.WRN_DATASOURCE_TYPE_NOT_SUPPORTED.log(logger, "InformationLink");
		}
		
		return dataSourceElement;
	}

	
	
	

	/**
	 * Applies the -c system type to a connection whose system type is empty or ODBC; other types
	 * are left alone. Example: connection Sales of type ODBC with -c Sales=TypeA becomes TypeA;
	 * without a match the type is reported as unknown and stays as it is.
	 */
	private void checkGenericOdbcConnectionType(MIRStoreConnection connection)
	{
		if (!connection.getSystemType().isEmpty() && !connection.getSystemType().equals("ODBC"))
		{
			// Nothing to do
			return;
		}
		
		String systemType = connectionTypes.get(connection.getName());

		if (systemType == null || systemType.isEmpty())
		{
			// Connection type stays unknown
			MBI_TISF.UNKNOWN_CONNECTION_TYPE.log(connection.getName(), "ODBC");
		}
		else
		{
			// Use the configured connection type
			connection.setSystemType(systemType);
		}
	}

	/**
	 * One dataset per transformation, named by its type's display name with the class name as
	 * native type, made in the data sources package on first use.
	 */
	private MIRDataSet getDataTransformationDataSet(DataTransformation dataTransformation)
	{
		MIRDataSet dataSource = dataTransformations.get(dataTransformation);
		
		if (dataSource == null)
		{
			// Create a data source
			dataSource = new MIRDataSet();
			dataSource.setName(dataTransformation.getTypeIdentifier().getDisplayName());
			dataSource.setNativeType(dataTransformation.getClass().getSimpleName());

			getDataSourcesPackage().addNamespaceElementUniqueName(dataSource, '_');
			dataTransformations.put(dataTransformation, dataSource);
		}
		
		return dataSource;
	}

	/**
	 * The name is used only when the dataset is first created; later calls for the same source
	 * return it unchanged.
	 */
	private MIRDataSet getDataSourceDataSet(DataSource dataTableDataSource, String name)
	{
		MIRDataSet dataSource = dataSources.get(dataTableDataSource);
		
		if (dataSource == null)
		{
			// Create a data source
			dataSource = new MIRDataSet();
			dataSource.setName(name);
			dataSource.setNativeType("DataSource");
			
			getDataSourcesPackage().addNamespaceElementUniqueName(dataSource, '_');
			dataSources.put(dataTableDataSource, dataSource);
		}

		return dataSource;
	}

	
	/**
	 * Builds the columns of one transformation step and maps them from source, the previous step's
	 * dataset. Columns the step makes itself go into the transformation's stored calculated-column
	 * list, which the caller uses to keep them out of earlier steps.
	 */
	private MIRDataSet importDataTransformation(DataTransformation dataTransformation, MIRDataSet source){
		MIRDataSet dataSet = getDataTransformationDataSet(dataTransformation);
		
		MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(dataSet, true), source);
		
		// This is the stored list, not a copy, so additions here are seen by
		// importTableColumnProducer.
		List<MIRFeature> calculatedColumns = getCalculatedColumnNames(dataTransformation);
		
		// Rename: each selected column is created in source, and its new name is computed from the
		// name expression.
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

						// The source column is created in the previous step's dataset when it is
						// not already there.
						MIRFeature sourceColumn = createColumn(source, columnName, null);
						
						
						Object expressionResult;
						// Example: column Sales with name expression Concatenate([%C],'_old') is
						// evaluated as Concatenate('Sales','_old'); if that yields Sales_old, a
						// column Sales_old is created and mapped from Sales. An expression without
						// the macro is used as the name directly.
						if (expression.contains("[%C]"))
						{
							String replacementExpression = replaceExpressionMacro(expression, columnName);
							expressionResult = expressionEvaluator.evaluateExpression(replacementExpression);
						}
						else{
							expressionResult = expression;
						}
						
						
						// A non-string or empty result creates no renamed column.
						if (expressionResult instanceof String
								&& !((String)expressionResult).isEmpty())
						{
							
							BLIB.DBG_DEBUG.log("Evaluated expression: " + (String)expressionResult);
							
							MIRFeature destinationColumn = createColumn(dataSet, (String)expressionResult, null);
							
							
							MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(destinationColumn, true);
							MIRBridgeLib.addSourceFeature(featureMap, sourceColumn);
							featureMap.setOperation((String)expressionResult);

							// The renamed column counts as created by this step, so it is not
							// pushed upstream under its new name.
							calculatedColumns.add(destinationColumn);
						}
					}
				}
			}
		}
		else if (dataTransformation instanceof ChangeDataTypeTransformation)
		{
			// Type change: the source column gets the signature's type, and the same-named
			// destination column gets the conversion expression, with the macro replaced, as its
			// operation.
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
						// The destination keeps the undefined type unless it already existed with
						// another.
						MIRFeature sourceColumn = createColumn(source, columnName, type);
						
						MIRFeature destinationColumn = createColumn(dataSet, columnName, null);
						MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(destinationColumn, true);
						MIRBridgeLib.addSourceFeature(featureMap, sourceColumn);
						featureMap.setOperation(replaceExpressionMacro(expression, columnName));
					}
				}
			}
		}
		else if (dataTransformation instanceof UnpivotTransformation)
		{
			// Unpivot: the category and result columns are new in this step; identity columns pass
			// through, and every value column feeds both the category and the result.
			UnpivotTransformation unpivotTransformation = (UnpivotTransformation) dataTransformation;
			DataType categoryType = unpivotTransformation.getCategoryType();
			MIRType type = importDatatype(categoryType);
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
				
				// The copy is typed like its source.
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
			// Pivot: a naming expression without %C or %V gives one result column; otherwise every
			// non-identity column already in this dataset is treated as an aggregated result.
			PivotTransformation pivotTransformation = (PivotTransformation) dataTransformation;
			
			MIRFeature result = null;
			MIRFeatureMap resultFeatureMap = null;
			
			String resultNamingExpression = pivotTransformation.getResultNamingExpression();
			// Example: naming expression Total makes a single column Total, fed by every value
			// column and controlled by every category column.
			if (!resultNamingExpression.contains("%C") && !resultNamingExpression.contains("%V")){
				result = createColumn(dataSet, resultNamingExpression, null);
				resultFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(result, true);
				
				calculatedColumns.add(result);
			}
			
			// Identity columns are tracked so the aggregation loops can skip them.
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
					// The columns present at this point are the ones propagated from the following
					// step plus the identity columns just added.
					SortedSet<MIRFeature> features = (SortedSet<MIRFeature>) (SortedSet) dataSet.getFeatures();
					for (MIRFeature feature : features){
						if (!identityColumns.containsKey(feature)){
							calculatedColumns.add(feature);
							
							MIRFeatureMap destinationColumnFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
							// The operation is the aggregation applied to the value column, for
							// example Sum(Amount); with several aggregations each pass overwrites
							// it, so the last one remains.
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
					// Category columns control the result rather than feed its values.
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
			// Added columns get their expression as operation; afterwards every column the step
			// created is parsed in the context of this dataset, and parse failures are only
			// logged.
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
			
			// The parser resolves names against this step's dataset.
			SpotfireExpressionParser parser = new SpotfireExpressionParser(logger, this);
			parser.setContext(dataSet);
			
			// Iterates the whole stored list, so columns recorded for this transformation by an
			// earlier call are parsed again.
			for (MIRFeature deletedColumn : calculatedColumns){
				MIRFeatureMap deletedColumnFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(deletedColumn, true);
				try {
					parser.parse(deletedColumnFeatureMap);
				} catch (MIRException e) {
					BLIB.DBG_DEBUG.log(logger, e, e.toString());
				}
			}
		}
		else if (dataTransformation instanceof ReplaceColumnTransformation)
		{
			// Replace: each selected source column maps into the destination named by the name
			// expression, with the macro replaced by that source column's name; selections sharing
			// one name expression feed one column.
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
	 * Returns the features themselves, not names: the stored list for this transformation, created
	 * empty on first request.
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
	 * Creates the attribute for one table column. The native type records the column kind: Frozen
	 * for frozen source columns, Mask for tag columns, Calculated for calculated and calculation
	 * columns, Hierarchy for hierarchy columns and empty otherwise. Calculated, calculation and
	 * hierarchy columns are queued in calculatedColumns, and every column is registered by node
	 * id.
	 */
	private void importTableColumn(DataColumn dataColumn, MIRDataSet dataSet) {
		String dataColumnName = dataColumn.getName();
		String dataColumnDocId = dataColumn.getDocumentNodeId();
		String dataColumnExternalName = dataColumn.getExternalName();
		// The physical name defaults to the display name, so lookups by physical name work for
		// every column.
		if (dataColumnExternalName == null || dataColumnExternalName.isEmpty()){
			dataColumnExternalName = dataColumnName;
		}
		DataType dataColumnDataType = dataColumn.getDatatype();
		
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
		// One-based position, read after the add.
		dataAttribute.setPosition((short) dataSet.getFeatureCount());
		
		// Registration makes the column reachable from expressions, visuals, filters and relations
		// through getFeature.
		columnsByNativeId.put(dataColumnDocId, dataAttribute);
		
		if (isCalculatedColumn){
			calculatedColumns.add(dataColumn);
		}
		
		// Column properties are read from the column's source implementation.
		DataPropertyContainer dataPropertyContainer = source.getDataPropertyContainer();
		if (dataPropertyContainer != null){
			List<ManagedDataProperty> dataProperties = dataPropertyContainer.getManagedDataProperties();
			for (ManagedDataProperty dataProperty : dataProperties){
				importManagedDataProperty(dataProperty, dataAttribute);
			}
		}
		
		// Resolved through the type cache, so columns of one native type share a MIRType.
		MIRType type = importDatatype(dataColumnDataType);
		setType(dataAttribute, type);
	}
	
	/**
	 * Tests the native types set by importTableColumn: Calculated, Hierarchy and Mask count as
	 * computed, so such columns are neither propagated to nor matched in sources; Frozen and
	 * untyped columns are.
	 */
	protected boolean isCalculated(MIRFeature feature){
		boolean calculated = feature.getNativeType().equals("Calculated");
		boolean hierarchy = feature.getNativeType().equals("Hierarchy");
		boolean mask = feature.getNativeType().equals("Mask");
		return calculated || hierarchy || mask;
	}
	
	/**
	 * Replaces every [%C] with the column name in single quotes; for example Integer([%C]) with
	 * column Qty gives Integer('Qty').
	 */
	private String replaceExpressionMacro(String expression, String columnName){
		String replacedName = "'" + columnName + "'";
		String newExpression = expression.replace("[%C]", replacedName);
		return newExpression;
	}

	/**
	 * Finds the connection package of this name or adds a new one.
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
	 * Returns an existing classifier of that name in the package. Otherwise the connection's store
	 * type decides what is made: store type 0 gives a persistent class, store type 2 a flat text
	 * file with the given or a new delimited descriptor, and any other type is logged and gives
	 * null.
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
			// A null descriptor is replaced by a new delimited descriptor.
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
	 * Returns the first feature whose physical name matches, exactly or ignoring case; null when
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
	 * Finds a feature by exact physical name or creates one suited to the classifier: an optional
	 * attribute for classes and flat files, or an optional data attribute for datasets, marked
	 * Data Attribute inside a stored procedure's result dataset. Other classifier kinds get null.
	 * A new column without a type gets the undefined base type and a one-based position.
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
				MIRBaseType baseType = getBaseType("undefined");
				setType(column, baseType);
			}
			
			classifier.addFeature(column);
			column.setPosition((short) classifier.getFeatureCount());
		}
		
		return column;
	}
	
	/**
	 * Fetches the base type of this name from the model or creates and adds it, so each base type
	 * exists once.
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
	 * A property is public unless it has an attribute string without IsVisible; a null attribute
	 * string counts as public. Public properties become report attributes in the Document
	 * Properties dataset with their value as operation, registered by node id and name. Properties
	 * named Description or Keywords also set the description or stereotype of model and report,
	 * public or not.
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
		// A substring test: any attribute text containing IsVisible keeps the property public.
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
			// The converted property value becomes the operation.
			featureMap.setOperation(stringValue);
			
			MIRType type = importDatatype(dataType);
			setType(reportAttribute, type);
			
			reportAttributesByNativeId.put(nativeId, reportAttribute);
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
	 * Searches the report's classifiers for a report dataset of this name, creating it when there
	 * is none, so each named dataset exists once.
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


    /**
     * Adds the page to the report, then its visuals sorted by VisualPositionComparator over the
     * panels' relative bounds, then its visible details panels. Only visuals that import to a
     * report item become children and enter visualsMap.
     */
    private void importReportPage(Page page) {
        String documentNodeId = page.getDocumentNodeId();
        MIRReportPage mirPage = new MIRReportPage();
        mirPage.setNativeId(documentNodeId);
        MIRReportingLib.addReportItem(report, mirPage);
        // Registered before its visuals so actions can target the page.
        pages.put(page, mirPage);

        PreprocessorNode titleExpressionNode = page.getTitleExpression();
        if (titleExpressionNode != null) {
            // The raw title expression names the page, while visuals use the preprocessed text.
            mirPage.setName(titleExpressionNode.getExpression());
        }
        MBI_TISF.STS_IMPORTING_PAGE.log(logger, mirPage.getName());

        VisualPanelCollection visualPanels = page.getVisualPanels();
        Map visualBounds = new TreeMap();
        if (visualPanels != null) {
            List<VisualPanel> visualPanelList = visualPanels.getItems();
            for (VisualPanel panel : visualPanelList) {
                visualBounds.put(panel.getVisual(), panel.getRelativeBounds());
            }
        }
        VisualPositionComparator comparator = new VisualPositionComparator(visualBounds);

        VisualCollection visuals = page.getVisuals();
        if (visuals != null) {
            List<Visual> pageVisualList = visuals.getItems();
            // Sorts the list returned by getItems in place.
            Collections.sort(pageVisualList, comparator);
            for (Visual visual : pageVisualList) {
                MIRReportItem pageVisual = importReportPageVisual(visual);
                if (pageVisual != null) {
                    MIRReportingLib.addChildReportItem(mirPage, pageVisual);
                    visualsMap.put(visual, pageVisual);
                }
            }
        }

        // Panels come after visuals, so the details panel can reuse a visual already in
        // reportItemsById.
        PanelCollection panels = page.getPanels();
        if (panels != null) {
            for (Panel panel : panels.getPanels()) {
                MIRReportItem panelLayout = importReportPagePanel(panel);
                if (panelLayout != null) {
                    MIRReportingLib.addChildReportItem(mirPage, panelLayout);
                }
            }
        }

    }

    /**
     * Only a visible details-on-demand panel is imported, as a rectangle referencing its active
     * plot. A plot not yet imported is imported now and added at report level rather than under a
     * page.
     */
    private MIRReportItem importReportPagePanel(Panel panel) {
        MIRReportItem panelReport = null;

        if (panel.isVisible() && panel instanceof DetailsOnDemandPanel) {
            MIRReportRectangle pageLayoutDetailsOnDemand = new MIRReportRectangle();
            panelReport = pageLayoutDetailsOnDemand;
            pageLayoutDetailsOnDemand.setName("Details-On-Demand");
            pageLayoutDetailsOnDemand.setNativeId(panel.getDocumentNodeId());
            pageLayoutDetailsOnDemand.setNativeType("Panel");
            Visual activePlot = ((DetailsOnDemandPanel) panel).getActivePlot();
            if (activePlot != null) {
                MIRReportItem referencedVisual = null;
                String referencedVisualId = activePlot.getDocumentNodeId();
                referencedVisual = reportItemsById.get(referencedVisualId);
                if (referencedVisual == null) {
                    referencedVisual = this.importReportPageVisual(activePlot);
                    MIRReportingLib.addReportItem(report, referencedVisual);
                }
                MIRReportingLib.addReferencedReportItem(pageLayoutDetailsOnDemand, referencedVisual);
            }
        }

        return panelReport;
    }

    /**
     * Visual class to the type code passed to MIRAllClasses.createMIRObject. Lookups use the exact
     * runtime class, so a class not listed here is reported as unsupported.
     */
    private static Map<Class<? extends VisualContent>, Short> visualizationTypes = new HashMap<Class<? extends VisualContent>, Short>();
    /**
     * Native type names shown for each supported visual class; the two maps list the same classes.
     */
    private static Map<Class<? extends VisualContent>, String> visualizationsDisplayName;
    private static final String UNKNOWN_DATATYPE = "Undefined";

    static {
        // Classes sharing a code get the same kind of report item from createMIRObject.
        visualizationTypes.put(BarChart.class, (short) 121);
        visualizationTypes.put(BoxPlot.class, (short) 121);
        visualizationTypes.put(CombinationChart.class, (short) 121);
        visualizationTypes.put(CrossTablePlot.class, (short) 126);
        visualizationTypes.put(DetailsOnDemandTablePlot.class, (short) 132);
        visualizationTypes.put(DiagnosticVisualizationsListArea.class, (short) 133);
        visualizationTypes.put(GraphicalTable.class, (short) 121);
        visualizationTypes.put(HeatMap.class, (short) 121);
        visualizationTypes.put(HtmlTextArea.class, (short) 133);
        visualizationTypes.put(KpiChart.class, (short) 121);
        visualizationTypes.put(LineChart.class, (short) 121);
        visualizationTypes.put(MapChart.class, (short) 121);
        visualizationTypes.put(NetworkGraphModel.class, (short) 121);
        visualizationTypes.put(ParallelCoordinatePlot.class, (short) 121);
        visualizationTypes.put(PieChart.class, (short) 121);
        visualizationTypes.put(PredictiveModelSummaryArea.class, (short) 133);
        visualizationTypes.put(ScatterPlot.class, (short) 121);
        visualizationTypes.put(ScatterPlot3D.class, (short) 121);
        visualizationTypes.put(SummaryTable.class, (short) 132);
        visualizationTypes.put(TablePlot.class, (short) 132);
        visualizationTypes.put(TextArea.class, (short) 133);
        visualizationTypes.put(Treemap.class, (short) 121);
        visualizationTypes.put(WaterfallChart.class, (short) 121);

        visualizationsDisplayName = new HashMap<Class<? extends VisualContent>, String>();
        // Four classes share the native type Text Area.
        visualizationsDisplayName.put(BarChart.class, "Bar Chart");
        visualizationsDisplayName.put(BoxPlot.class, "Box Plot");
        visualizationsDisplayName.put(CombinationChart.class, "Combination Chart");
        visualizationsDisplayName.put(CrossTablePlot.class, "Cross Table");
        visualizationsDisplayName.put(DetailsOnDemandTablePlot.class, "Details-on-Demand");
        visualizationsDisplayName.put(DiagnosticVisualizationsListArea.class, "Text Area");
        visualizationsDisplayName.put(GraphicalTable.class, "Graphical Table");
        visualizationsDisplayName.put(HeatMap.class, "Heat Map");
        visualizationsDisplayName.put(HtmlTextArea.class, "Text Area");
        visualizationsDisplayName.put(KpiChart.class, "KPI Chart");
        visualizationsDisplayName.put(LineChart.class, "Line Chart");
        visualizationsDisplayName.put(MapChart.class, "Map Chart");
        visualizationsDisplayName.put(NetworkGraphModel.class, "Network Graph");
        visualizationsDisplayName.put(ParallelCoordinatePlot.class, "Parallel Coordinate Plot");
        visualizationsDisplayName.put(PieChart.class, "Pie Chart");
        visualizationsDisplayName.put(PredictiveModelSummaryArea.class, "Text Area");
        visualizationsDisplayName.put(ScatterPlot.class, "Scatter Plot");
        visualizationsDisplayName.put(ScatterPlot3D.class, "3D Scatter Plot");
        visualizationsDisplayName.put(SummaryTable.class, "Summary Table");
        visualizationsDisplayName.put(TablePlot.class, "Table");
        visualizationsDisplayName.put(TextArea.class, "Text Area");
        visualizationsDisplayName.put(Treemap.class, "Treemap");
        visualizationsDisplayName.put(WaterfallChart.class, "Waterfall Chart");
    }

    /**
     * Builds the report item for one visual, or returns null after a warning when the visual has
     * no content or an unlisted class. The item is named after the preprocessed title and
     * registered by node id; text areas get their text and controls, visualizations their filters
     * and axes, and network graphs three column fields. Annotations become notes.
     */
    private MIRReportItem importReportPageVisual(Visual visual) {
        MIRReportItem pageVisual = null;
        String name = "";
        String documentNodeId = visual.getDocumentNodeId();
        final PreprocessorNode titleExpressionNode = visual.getTitleExpression();
        if (titleExpressionNode != null) {
            name = titleExpressionNode.getPreProcessedExpression();
        }
        VisualContent internalContent = visual.getInternalContent();
        if (internalContent == null) {
            MBI_TISF.WRN_VISUAL_NOT_SUPPORTED.log(name, documentNodeId);
        } else {
            // Every class with a type code also has a display name here, so an item never gets a
            // null native type.
            String nativeType = visualizationsDisplayName.get(internalContent.getClass());
            if (internalContent.getTypeId() != null) {
            }

            Short code = visualizationTypes.get(internalContent.getClass());
            if (code == null) {
                // The full type name is logged for an unsupported class.
                MBI_TISF.WRN_VISUAL_NOT_SUPPORTED.log(name, internalContent.getType().getFullTypeName());
            } else {
                // The type code decides the kind of report item; the text and visualization
                // branches cast that item to MIRReportText or MIRReportBlock.
                pageVisual = (MIRReportItem) MIRAllClasses.createMIRObject(code);
                pageVisual.setName(name);
                pageVisual.setNativeId(documentNodeId);
                pageVisual.setNativeType(nativeType);
                // Registered by node id so a details panel can reuse it.
                reportItemsById.put(documentNodeId, pageVisual);

                if (internalContent instanceof HtmlTextArea) {
                    HtmlTextArea htmlVisual = (HtmlTextArea) internalContent;
                    MIRReportText textVisual = (MIRReportText) pageVisual;
                    String htmlContent = htmlVisual.getHtmlContent();
                    // HTML formatting is stripped from the trimmed content for the text value.
                    textVisual.setValue(HtmlParser.removeHtmlFormatting(htmlContent.trim()));

                    // Controls are matched by the ids found in the HTML; an id without a control
                    // is logged and skipped.
                    List<String> parseSpotfireControls = HtmlParser.parseSpotfireControls(htmlContent);
                    HtmlTextAreaControlCollection controlsNode = htmlVisual.getControls();
                    if (controlsNode != null) {
                        for (String controlName : parseSpotfireControls) {
                            HtmlTextAreaControl control = controlsNode.getControlById(controlName);
                            if (control != null) {
                                MIRReportItem mirReportControl = importReportControl(control);
                                MIRReportingLib.addChildReportItem(textVisual, mirReportControl);
                            } else {
                                BLIB.DBG_DEBUG.log(logger, "Could not find control " + controlName);
                            }
                        }
                    }
                } else if (internalContent instanceof TextArea) {
                    TextArea rtfVisual = (TextArea) internalContent;
                    MIRReportText textVisual = (MIRReportText) pageVisual;
                    String rtfContent = rtfVisual.getRtfContent();
                    textVisual.setValue(rtfContent.trim());
                } else if (internalContent instanceof Visualization) {
                    Visualization visualizationVisual = (Visualization) internalContent;
                    String visualDescription = "";
                    PreprocessorNode descriptionExpressionNode = visualizationVisual.getDescriptionExpression();
                    if (descriptionExpressionNode != null) {
                        visualDescription = descriptionExpressionNode.getPreProcessedExpression();
                    }
                    // An untitled visualization takes its description as name, but only when the
                    // description is shown.
                    if ((name == null || name.isEmpty()) && visualDescription != null && !visualDescription.isEmpty() && visualizationVisual.isShowDescription()) {
                        name = visualDescription;
                    }
                    pageVisual.setName(name);
                    pageVisual.setDescription(visualDescription);

                    importReportPageVisualization(visualizationVisual, (MIRReportBlock) pageVisual);
                } else if (internalContent instanceof CustomVisual) {
                    if (internalContent instanceof NetworkGraphModel) {
                        NetworkGraphModel networkGraphModel = (NetworkGraphModel) internalContent;
                        Network theGraph = networkGraphModel.getTheGraph();
                        if (theGraph != null) {
                            // The node, from and to id columns each become a named field when they
                            // resolve.
                            importReportField(theGraph.getNodeIDColumn(), "NodeID", pageVisual);
                            importReportField(theGraph.getFromIDColumn(), "FromID", pageVisual);
                            importReportField(theGraph.getToIDColumn(), "ToID", pageVisual);
                        }
                    }
                }
            }
        }

        if (pageVisual != null) {
            // Annotations are attached only to visuals that produced an item.
            AnnotationCollection annotations = visual.getAnnotations();
            if (annotations != null) {
                List<KeyValuePair<String, Annotation>> annotationList = annotations.getItems();
                for (KeyValuePair<String, Annotation> kv : annotationList) {
                    importReportPageAnnotation(kv.getValue(), pageVisual);
                }
            }
        }

        return pageVisual;
    }

    /**
     * Data filters first, then the axes.
     */
    private void importReportPageVisualization(Visualization visualizationVisual, MIRReportBlock pageVisual) {
        VisualizationData data = visualizationVisual.getData();
        if (data != null) {
            if (data.getDataTable() != null) {
            }
            importReportPageVisualizationDataFilters(data, pageVisual);
        }

        importReportPageVisualizationAxes(visualizationVisual, pageVisual);
    }

    /**
     * Adds a where clause condition, unless the expression is empty or the placeholder <>, and the
     * conditions of referenced filters that were imported.
     */
    private void importReportPageVisualizationDataFilters(VisualizationData data, MIRReportItem pageVisual) {
        // data tables, filters and where clause
        String whereClauseExpression = null;
        ManagedExpression whereClauseExpressionNode = data.getWhereClauseExpression();
        if (whereClauseExpressionNode != null) {
            whereClauseExpression = whereClauseExpressionNode.getPreProcessedExpression();
        }
        List<MIRFeature> mirWhereClausefeatures = null;
        QualifiedNameMapper whereClauseNameMapperNode = data.getWhereClauseNameMapper();
        if (whereClauseNameMapperNode != null) {
            mirWhereClausefeatures = getFeatures(whereClauseNameMapperNode);
        }
        // The clause text names a shared filter in the report, so identical clauses reuse one
        // condition.
        if (whereClauseExpression != null && !whereClauseExpression.isEmpty() && !whereClauseExpression.equals("<>")) {
            MIRCondition whereClause = importReportWhereClauseExpression(whereClauseExpression, mirWhereClausefeatures);
            pageVisual.addCondition(whereClause);
        }
        // References to filters that were never imported are skipped.
        List<VisualizationFilteringReference> filterReferences = data.getFilterings().getItems();
        for (VisualizationFilteringReference filterReference : filterReferences) {
            String referenceId = filterReference.getReference().getDocumentNodeId();
            MIRFilter referencedFilterItem = filtersByNativeId.get(referenceId);
            if (referencedFilterItem != null) {
                MIRCondition visualCustomFilterCondition = getCondition(referencedFilterItem);
                pageVisual.addCondition(visualCustomFilterCondition);
            }
        }
    }

    /**
     * RowsColumns mode adds row, column and page axes; Panels mode adds a panels axis; other modes
     * add none.
     */
    private void importReportPageVisualizationTrellis(Trellis trellis, MIRReportItem pageVisual) {
        String trellisMode = trellis.getTrellisMode();
        if (trellisMode.equals("RowsColumns")) {
            importReportPageVisualizationAxis(pageVisual, trellis.getRows(), "Trellis Rows", (byte) 2);
            importReportPageVisualizationAxis(pageVisual, trellis.getColumns(), "Trellis Columns", (byte) 1);
            importReportPageVisualizationAxis(pageVisual, trellis.getPages(), "Trellis Pages", (byte) 0);
        } else if (trellisMode.equals("Panels")) {
            importReportPageVisualizationAxis(pageVisual, trellis.getPanels(), "Trellis Panels", (byte) 0);
        }
    }
	/**************************************************************************
	| Imports the axes of a visualization as report axes under the given item.
	| Trellis visualizations, tables and KPI charts are handled separately.
	**************************************************************************/
	private void importReportPageVisualizationAxes(Visualization visualization, MIRReportItem item)
	{
		// Trellis visualizations get their trellis axes first, then the axes of their kind; table
		// bases and KPI charts are handled in their own branches.
		if (visualization instanceof TrellisVisualization)
		{
			importReportPageVisualizationTrellis(((TrellisVisualization) visualization).getTrellis(), item);
			if (visualization instanceof BarChart)
			{
				BarChart chart = (BarChart) visualization;
				// Bar charts map their category axis, value axis and colors; the kinds below
				// follow the same pattern with their own axes.
				importReportPageVisualizationAxis(item, chart.getX(), "Category Axis", (byte) 1);
				importReportPageVisualizationAxis(item, chart.getY(), "Value axis", (byte) 2);
				importReportPageVisualizationAxis(item, chart.getColor(), "Colors", (byte) 0);
			}
			else if (visualization instanceof BoxPlot)
			{
				BoxPlot plot = (BoxPlot) visualization;
				importReportPageVisualizationAxis(item, plot.getX(), "X-axis", (byte) 1);
				importReportPageVisualizationAxis(item, plot.getY(), "Y-axis", (byte) 2);
				importReportPageVisualizationAxis(item, plot.getColor(), "Colors", (byte) 0);
			}
			else if (visualization instanceof CombinationChart)
			{
				CombinationChart chart = (CombinationChart) visualization;
				importReportPageVisualizationAxis(item, chart.getX(), "X-axis", (byte) 1);
				importReportPageVisualizationAxis(item, chart.getY(), "Y-axis", (byte) 2);
				importReportPageVisualizationAxis(item, chart.getColor(), "Colors", (byte) 0);
			}
			else if (visualization instanceof HeatMap)
			{
				HeatMap map = (HeatMap) visualization;
				// Heat maps add cell values, then X and Y.
				importReportPageVisualizationAxis(item, map.getMeasures(), "Cell Values", (byte) 3);
				importReportPageVisualizationAxis(item, map.getX(), "X-axis", (byte) 1);
				importReportPageVisualizationAxis(item, map.getY(), "Y-axis", (byte) 2);
			}
			else if (visualization instanceof LineChart)
			{
				LineChart chart = (LineChart) visualization;
				importReportPageVisualizationAxis(item, chart.getX(), "X-axis", (byte) 1);
				importReportPageVisualizationAxis(item, chart.getY(), "Y-axis", (byte) 2);
				importReportPageVisualizationAxis(item, chart.getLine(), "Line by", (byte) 0);
				importReportPageVisualizationAxis(item, chart.getColor(), "Colors", (byte) 0);
			}
			else if (visualization instanceof MapChart)
			{
				// Each map layer becomes a rectangle holding its own filters and axes.
				MapChartLayerCollection layers = ((MapChart) visualization).getLayers();
				if (layers != null)
				{
					for (MapChartLayer layer : layers.getItems())
					{
						importReportPageVisualMapChartLayer(layer, item);
					}
				}
			}
			else if (visualization instanceof ParallelCoordinatePlot)
			{
				ParallelCoordinatePlot plot = (ParallelCoordinatePlot) visualization;
				ParallelCoordinatePlotColumnCollection columns = plot.getColumns();
				if (columns != null)
				{
					// All plot columns are grouped under a single "Columns" axis
					MIRReportAxis axis = new MIRReportAxis();
					axis.setName("Columns");
					axis.setNativeId(columns.getDocumentNodeId());
					axis.setRole((byte) 1);
					for (ParallelCoordinatePlotColumn column : columns.getItems())
					{
						PreprocessorNode expressionTexts = column.getExpressionTexts();
						NameMapper nameMapper = column.getNameMapper();
						MIRReportField field = importReportPageVisualizationField(null, expressionTexts,
								column.getQualifiedNameMapper(), nameMapper);
						if (field != null)
						{
							MIRReportingLib.addChildReportItem(axis, field);
						}
					}
					// The Columns axis is attached only when at least one column resolved to a
					// field.
					if (axis.getChildReportItemCount() > 0)
					{
						MIRReportingLib.addChildReportItem(item, axis);
					}
				}
				importReportPageVisualizationAxis(item, plot.getColor(), "Colors", (byte) 0);
				importReportPageVisualizationAxis(item, plot.getLine(), "Line By", (byte) 0);
			}
			else if (visualization instanceof PieChart)
			{
				// Pie charts and scatter plots share the scatter layer handling.
				importReportPageVisualizationScatterLayer(((PieChart) visualization).getScatterLayer(), item);
			}
			else if (visualization instanceof ScatterPlot)
			{
				importReportPageVisualizationScatterLayer(((ScatterPlot) visualization).getScatterLayer(), item);
			}
			else if (visualization instanceof ScatterPlot3D)
			{
				ScatterPlot3D plot3D = (ScatterPlot3D) visualization;
				importReportPageVisualizationAxis(item, plot3D.getX(), "X-axis", (byte) 1);
				importReportPageVisualizationAxis(item, plot3D.getY(), "Y-axis", (byte) 2);
				importReportPageVisualizationAxis(item, plot3D.getZ(), "Z-axis", (byte) 0);
				importReportPageVisualizationAxis(item, plot3D.getColor(), "Colors", (byte) 0);
				importReportPageVisualizationAxis(item, plot3D.getSize(), "Size", (byte) 3);
				importReportPageVisualizationAxis(item, plot3D.getShape(), "Shape", (byte) 0);
				// Labels come from an expression column rather than an axis.
				importReportPageVisualizationExpression(item, plot3D.getLabelColumn(), "Labels", (byte) 0);
				importReportPageVisualizationAxis(item, plot3D.getMarker(), "Marker By", (byte) 0);
			}
			else if (visualization instanceof Treemap)
			{
				Treemap treemap = (Treemap) visualization;
				importReportPageVisualizationAxis(item, treemap.getColor(), "Colors", (byte) 0);
				importReportPageVisualizationAxis(item, treemap.getSize(), "Size", (byte) 3);
				importReportPageVisualizationAxis(item, treemap.getHierarchy(), "Hierarchy", (byte) 0);
			}
			else if (visualization instanceof WaterfallChart)
			{
				WaterfallChart chart = (WaterfallChart) visualization;
				importReportPageVisualizationAxis(item, chart.getX(), "X-axis", (byte) 1);
				importReportPageVisualizationAxis(item, chart.getY(), "Y-axis", (byte) 2);
				importReportPageVisualizationAxis(item, chart.getColor(), "Colors", (byte) 0);
			}
			else if (visualization instanceof LayerVisualization)
			{
				if (visualization instanceof FeatureLayerVisualization)
				{
					FeatureLayerVisualization featureLayer = (FeatureLayerVisualization) visualization;
					importReportPageVisualizationAxis(item, featureLayer.getGeometryByAxis(), "Geocoding", (byte) 0);
					importReportPageVisualizationAxis(item, featureLayer.getColorAxis(), "Colors", (byte) 0);
					importReportPageVisualizationExpression(item, featureLayer.getLabelColumn(), "Labels", (byte) 0);
					importReportPageVisualizationExpression(item, featureLayer.getGeocodingCountColumn(),
							"GeocodingCount", (byte) 0);
				}
				else if (visualization instanceof MarkerLayerVisualization)
				{
					MarkerLayerVisualization markerLayer = (MarkerLayerVisualization) visualization;
					importReportPageVisualizationScatterLayer(markerLayer.getScatterLayer(), item);
					String positioningMethod = markerLayer.getPositioningMethod();
					// Longitude and latitude columns only apply to coordinate based positioning
					if (!positioningMethod.equals("Identifier") && positioningMethod.equals("LongitudeLatitude"))
					{
						importReportPageVisualizationExpression(item, markerLayer.getGeocodingXColumn(), "Longitude",
								(byte) 1);
						importReportPageVisualizationExpression(item, markerLayer.getGeocodingYColumn(), "Latitude",
								(byte) 2);
					}
					importReportPageVisualizationExpression(item, markerLayer.getGeocodingCountColumn(),
							"GeocodingCount", (byte) 0);
				}
				else
				{
					BLIB.DBG_DEBUG.log("Unsupported MapChartLayerVisualization: " + visualization.getClass());
				}
			}
		}
		else if (visualization instanceof TableBase)
		{
			if (visualization instanceof TablePlotBase)
			{
				// Table plot columns become fields directly under the item, with no axis.
				TableColumnCollection tableColumns = ((TablePlotBase) visualization).getTableColumns();
				if (tableColumns != null)
				{
					for (DataColumn column : tableColumns.getItems())
					{
						importReportField(column, null, item);
					}
				}
			}
			else if (visualization instanceof CrossTablePlot)
			{
				CrossTablePlot plot = (CrossTablePlot) visualization;
				importReportPageVisualizationAxis(item, plot.getColumnAxis(), "Horizontal Axis", (byte) 1);
				importReportPageVisualizationAxis(item, plot.getRowAxis(), "Vertical Axis", (byte) 2);
				importReportPageVisualizationAxis(item, plot.getMeasureAxis(), "Cell Values", (byte) 3);
			}
			else if (visualization instanceof GraphicalTable)
			{
				GraphicalTable table = (GraphicalTable) visualization;
				GraphicalTableColumnCollection columns = table.getColumns();
				if (columns != null)
				{
					for (GraphicalTableColumn column : columns.getItems())
					{
						MIRReportingLib.addChildReportItem(item, importGraphicalTableColumn(column));
					}
				}
				// The graphical table's row axis is added after its columns.
				importReportPageVisualizationAxis(item, table.getRowAxis(), "Row Axis", (byte) 2);
			}
			else if (visualization instanceof SummaryTable)
			{
				SummaryTable table = (SummaryTable) visualization;
				importReportPageVisualizationAxis(item, table.getCategoryAxis(), "Category Axis", (byte) 1);
				SummaryTableVisibleColumnsNode columnsNode = table.getColumnsNode();
				if (columnsNode != null)
				{
					MIRReportAxis axis = new MIRReportAxis();
					axis.setName("Columns");
					axis.setNativeId(columnsNode.getDocumentNodeId());
					axis.setRole((byte) 1);
					SummaryTableVisibleColumnCollection allColumns = columnsNode.getAllColumns();
					if (allColumns != null)
					{
						for (SummaryTableVisibleColumn column : allColumns.getItems())
						{
							// Each visible column becomes a field named after its data column
							// name, placed under the Columns axis.
							String dataColumnName = column.getDataColumnName();
							importReportField(column.getDataColumnReference(), dataColumnName, axis);
						}
					}
					if (axis.getChildReportItemCount() > 0)
					{
						MIRReportingLib.addChildReportItem(item, axis);
					}
				}
			}
		}
		else if (visualization instanceof KpiChart)
		{
			// Each KPI becomes a rectangle child of the chart.
			for (KpiContent content : ((KpiChart) visualization).getKpiCollection().getItems())
			{
				MIRReportingLib.addChildReportItem(item, importReportPageKpiContent(content));
			}
		}
	}

	/**************************************************************************
	| Adds a report field for the data column to the given item, when the
	| column maps to a known feature. The given name overrides the column name.
	**************************************************************************/
	private MIRReportField importReportField(DataColumn column, String name, MIRReportItem item)
	{
		Object result = null;
		if (column != null)
		{
			// Only columns registered by importTableColumn resolve; others add nothing.
			MIRFeature feature = getFeature(column);
			if (feature != null)
			{
				MIRReportField field = new MIRReportField();
				field.setName(name != null ? name : column.getName());
				field.addFeature(feature);
				MIRReportingLib.addChildReportItem(item, field);
			}
		}
		// The field is attached above, so the method returns null in every case and callers ignore
		// the value.
		return null;
	}

	/**************************************************************************
	| Imports a graphical table column and the axes of its miniature
	| visualization as a report rectangle.
	**************************************************************************/
	private MIRReportItem importGraphicalTableColumn(GraphicalTableColumn column)
	{
		// The rectangle is named after the column title; its native type is the miniature's type
		// display name, the row axis is added for every miniature, and then the axes of its kind.
		String documentNodeId = column.getDocumentNodeId();
		String title = column.getTitle();
		String description = "";
		MIRReportItem item = new MIRReportRectangle();
		item.setName(title);
		item.setNativeId(documentNodeId);
		MiniatureVisualization miniatureVisualization = column.getMiniatureVisualization();
		if (miniatureVisualization != null)
		{
			item.setNativeType(miniatureVisualization.getTypeId().getDisplayName());
			importReportPageVisualizationAxis(item, miniatureVisualization.getRowAxis(), "Row Axis", (byte) 2);
			if (miniatureVisualization instanceof IconMiniatureVisualization)
			{
				importReportPageVisualizationAxis(item,
						((IconMiniatureVisualization) miniatureVisualization).getIconAxis(), "Icon Axis", (byte) 0);
			}
			else if (miniatureVisualization instanceof CalculatedValueMiniatureVisualization)
			{
				importReportPageVisualizationAxis(item,
						((CalculatedValueMiniatureVisualization) miniatureVisualization).getValueAxis(), "Value Axis",
						(byte) 3);
			}
			else if (miniatureVisualization instanceof SparklineMiniatureVisualization)
			{
				SparklineMiniatureVisualization visualization = (SparklineMiniatureVisualization) miniatureVisualization;
				importReportPageVisualizationAxis(item, visualization.getxAxis(), "X Axis", (byte) 1);
				importReportPageVisualizationAxis(item, visualization.getyAxis(), "Y Axis", (byte) 2);
			}
			else if (miniatureVisualization instanceof BulletGraphMiniatureVisualization)
			{
				BulletGraphMiniatureVisualization visualization = (BulletGraphMiniatureVisualization) miniatureVisualization;
				importReportPageVisualizationAxis(item, visualization.getValueAxis(), "Value Axis", (byte) 3);
				importReportPageVisualizationExpression(item, visualization.getComparativeValueExpressionColumn(),
						"Comparative Values", (byte) 3);
			}
		}
		return item;
	}

	/**************************************************************************
	| Imports a KPI tile and the axes of its visualization as a report
	| rectangle.
	**************************************************************************/
	private MIRReportItem importReportPageKpiContent(KpiContent content)
	{
		String documentNodeId = content.getDocumentNodeId();
		String name = "";
		String description = "";
		PreprocessorNode titleExpression = content.getTitleExpression();
		if (titleExpression != null)
		{
			name = titleExpression.getPreProcessedExpression();
		}
		MIRReportItem item = new MIRReportRectangle();
		item.setName(name);
		item.setNativeId(documentNodeId);
		KpiVisualization miniatureVisualization = content.getMiniatureVisualization();
		if (miniatureVisualization != null)
		{
			item.setNativeType(miniatureVisualization.getTypeId().getDisplayName());
			PreprocessorNode descriptionExpression = miniatureVisualization.getDescriptionExpression();
			if (descriptionExpression != null)
			{
				// The description comes from the expression node's toString, not its preprocessed
				// text.
				item.setDescription(descriptionExpression.toString());
			}
			importReportPageVisualizationAxis(item, miniatureVisualization.getxAxis(), "X-axis", (byte) 1);
			importReportPageVisualizationAxis(item, miniatureVisualization.getyAxis(), "Y-axis", (byte) 2);
			importReportPageVisualizationAxis(item, miniatureVisualization.getColorAxis(), "Colors", (byte) 0);
			importReportPageVisualizationAxis(item, miniatureVisualization.getComparativeAxis(), "Comparative",
					(byte) 3);
			importReportPageVisualizationAxis(item, miniatureVisualization.getTileAxis(), "Tile", (byte) 0);
		}
		return item;
	}

	/**************************************************************************
	| Imports the axes of a scatter layer, as used by scatter plots, pie
	| charts and marker layers.
	**************************************************************************/
	private void importReportPageVisualizationScatterLayer(ScatterLayer layer, MIRReportItem item)
	{
		// A null layer adds nothing.
		if (layer == null)
		{
			return;
		}
		importReportPageVisualizationAxis(item, layer.getX(), "X-axis", (byte) 1);
		importReportPageVisualizationAxis(item, layer.getY(), "Y-axis", (byte) 2);
		importReportPageVisualizationAxis(item, layer.getColor(), "Colors", (byte) 0);
		importReportPageVisualizationAxis(item, layer.getSize(), "Marker Size", (byte) 3);
		importReportPageVisualizationAxis(item, layer.getShape(), "Shape", (byte) 0);
		importReportPageVisualizationAxis(item, layer.getMarkerRotation(), "Rotation", (byte) 0);
		importReportPageVisualizationExpression(item, layer.getLabelColumn(), "Labels", (byte) 0);
		LineConnection lineConnection = layer.getLineConnection();
		if (lineConnection != null)
		{
			importReportPageVisualizationAxis(item, lineConnection.getLine(), "Line Connection", (byte) 0);
			importReportPageVisualizationAxis(item, lineConnection.getOrder(), "Line Connection Order", (byte) 0);
		}
		importReportPageVisualizationAxis(item, layer.getMarker(), "Marker By", (byte) 0);
		PieMarker pieMarker = layer.getPieMarker();
		if (pieMarker != null)
		{
			importReportPageVisualizationAxis(item, pieMarker.getColor(), "Marker Color", (byte) 0);
			importReportPageVisualizationAxis(item, pieMarker.getSectorSize(), "Sector Size", (byte) 3);
		}
		importReportPageVisualizationAxis(item, layer.getDrawingOrder(), "Drawing Order", (byte) 0);
	}

	/**************************************************************************
	| Adds a report axis with the given name and role to the item, only when
	| the axis expression resolves to a report field.
	**************************************************************************/
	private void importReportPageVisualizationAxis(MIRReportItem item, Axis axis, String axisName, byte role)
	{
		if (axis == null)
		{
			return;
		}
		// The axis is attached only when its expression yields a field, so axes without an
		// expression leave no trace.
		String documentNodeId = axis.getDocumentNodeId();
		MIRReportAxis reportAxis = new MIRReportAxis();
		reportAxis.setName(axisName);
		reportAxis.setNativeId(documentNodeId);
		reportAxis.setRole(role);
		PreprocessorNode expressionTexts = axis.getExpressionTexts();
		NameMapper nameMapper = axis.getNameMapper();
		MIRReportField field = importReportPageVisualizationField(null, expressionTexts, axis.getQualifiedNameMapper(),
				nameMapper);
		if (field != null)
		{
			MIRReportingLib.addChildReportItem(reportAxis, field);
		}
		if (reportAxis.getChildReportItemCount() > 0)
		{
			MIRReportingLib.addChildReportItem(item, reportAxis);
		}
	}

  private void importReportPageVisualizationExpression(
    MIRReportItem reportItem,
    ExpressionColumn column,
    String name,
    byte role)
  {
    // Same as an axis, for an expression column.
    if (column == null) return;

    String nativeId = column.getDocumentNodeId();

    MIRReportAxis reportAxis = new MIRReportAxis();
    reportAxis.setName(name);
    reportAxis.setNativeId(nativeId);
    reportAxis.setRole(role);

    PreprocessorNode expressionTexts = column.getExpressionTexts();
    NameMapper nameMapper = column.getNameMapper();
    QualifiedNameMapper qualifiedNameMapper = column.getQualifiedNameMapper();
    MIRReportField reportField = importReportPageVisualizationField(null, expressionTexts, qualifiedNameMapper, nameMapper);
    if (reportField != null)
    {
      MIRReportingLib.addChildReportItem(reportAxis, reportField);
    }

    if (reportAxis.getChildReportItemCount() > 0)
    {
      MIRReportingLib.addChildReportItem(reportItem, reportAxis);
    }
  }

  private MIRReportField importReportPageVisualizationField(
    String name,
    PreprocessorNode expressionTexts,
    QualifiedNameMapper qualifiedNameMapper,
    NameMapper nameMapper)
  {
    // A qualified name mapper is preferred over a plain one; either supplies the features the
    // expression reads.
    List<MIRFeature> features = null;

    if (qualifiedNameMapper != null)
    {
      features = getFeatures(qualifiedNameMapper);
    }
    else if (nameMapper != null)
    {
      features = getFeatures(nameMapper);
    }

    if (expressionTexts != null)
    {
      String preProcessedExpression = expressionTexts.getPreProcessedExpression();

      // Empty and <> expressions give no field.
      if (preProcessedExpression == null || preProcessedExpression.isEmpty() || preProcessedExpression.equals("<>"))
      {
        return null;
      }

      // Example: expression Sum([Sales]) gives a field named Sum([Sales]) backed by the shared
      // attribute of that name in the Expressions dataset.
      MIRReportAttribute reportAttribute = importReportExpression(preProcessedExpression, features);

      MIRReportField reportField = new MIRReportField();
      reportField.setName(name != null ? name : preProcessedExpression);
      reportField.addFeature(reportAttribute);
      return reportField;
    }
    else
    {
      return null;
    }
  }

  private void importReportPageVisualMapChartLayer(MapChartLayer layer, MIRReportItem parentReportItem)
  {
    // Each layer becomes a rectangle named after its title, with its class name as native type;
    // only data layers add filters and axes.
    String nativeId = layer.getDocumentNodeId();
    String name = layer.getTitle();

    MIRReportRectangle reportRectangle = new MIRReportRectangle();
    reportRectangle.setName(name);
    reportRectangle.setNativeId(nativeId);
    reportRectangle.setNativeType(layer.getClass().getSimpleName());
    MIRReportingLib.addChildReportItem(parentReportItem, reportRectangle);

    if (layer instanceof StandardTileLayer)
    {

    }
    else if (layer instanceof TmsLayer)
    {

    }
    else if (layer instanceof MapChartDataLayer)
    {
      MapChartDataLayer mapChartDataLayer = (MapChartDataLayer) layer;
      LayerVisualization visualization = mapChartDataLayer.getVisualization();
      if (visualization != null)
      {
        importReportPageVisualizationDataFilters(visualization.getData(), reportRectangle);
        importReportPageVisualizationAxes(visualization, reportRectangle);
      }
    }
  }

  private MIRReportItem importReportControl(HtmlTextAreaControl control)
  {
    // The default name and native type are the control's class name; property controls are renamed
    // after their render type, action controls after their label and miniature controls after
    // their visual's title.
    String name = control.getClass().getSimpleName();

    // default to report rectangle
    String nativeType = control.getClass().getSimpleName();
    String nativeId = control.getDocumentNodeId();

    if (control instanceof PropertyControl)
    {
      name = ((PropertyControl) control).getRenderType();
    }
    else if (control instanceof MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.ActionControl)
    {
      name = ((MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.ActionControl) control).getLabel();
    }
    else if (control instanceof MiniatureVisualizationControl)
    {
      Visual visual = ((MiniatureVisualizationControl) control).getVisual();
      if (visual != null)
      {
        PreprocessorNode titleExpression = visual.getTitleExpression();
        if (titleExpression != null)
        {
          name = titleExpression.getPreProcessedExpression();
        }
      }
    }

    MIRReportRectangle reportRectangle = new MIRReportRectangle();
    reportRectangle.setName(name);
    reportRectangle.setNativeId(nativeId);
    reportRectangle.setNativeType(nativeType);

    // Filter controls cite the filtered column, property controls the property's report attribute
    // and value source, action controls their script and their action targets, and miniature
    // controls the row and value axes of a calculated value miniature.
    if (control instanceof FilterControl)
    {
      Filter filter = ((FilterControl) control).getFilter();
      if (filter != null)
      {
      	FilterBase filterBase = filter.getFilterBase();
        if (filterBase != null)
        {
          if (filterBase instanceof ColumnFilter)
          {
            DataColumn dataColumn = ((ColumnFilter) filterBase).getDataColumn();
            importReportField(dataColumn, null, reportRectangle);
          }
        }
      }
    }
    else if (control instanceof PropertyControl)
    {
      MIRReportAttribute reportAttribute = null;

      ManagedDataProperty dataProperty = ((PropertyControl) control).getDataProperty();
      if (dataProperty != null)
      {
        // Resolves only public document properties.
        reportAttribute = getProperty(dataProperty);
        if (reportAttribute != null)
        {
          MIRReportField reportField = new MIRReportField();
          reportField.setName("Property");
          reportField.addFeature(reportAttribute);
          MIRReportingLib.addChildReportItem(reportRectangle, reportField);
        }
      }

      ValueProvider valueProvider = ((PropertyControl) control).getValueProvider();
      // The value provider is mapped only when the property resolved.
      if (valueProvider != null && reportAttribute != null)
      {
        importReportControlPropertyProvider(reportAttribute, valueProvider);
      }
    }
    else if (control instanceof ActionControl)
    {
      ManagedScript scriptApplication = ((ActionControl) control).getScriptApplication();
      if (scriptApplication != null)
      {
        ManagedScriptDefinition script = scriptApplication.getScriptReference();
        if (script != null)
        {
          // Only scripts imported by importManagedScript resolve.
          MIRReportAttribute reportScript = scripts.get(script);
          if (reportScript != null)
          {
            MIRReportField reportField = new MIRReportField();
            reportField.setName("Script");
            reportField.addFeature(reportScript);
            MIRReportingLib.addChildReportItem(reportRectangle, reportField);
          }
        }
      }

      ActionLink actionLinkReference = ((ActionControl) control).getActionLinkReference();
      if (actionLinkReference != null)
      {
        ActionCollection actions = actionLinkReference.getActions();
        // Actions are only stored here and resolved by importActions after every page is imported.
        actionsMap.put(reportRectangle, actions);
      }
    }
    else if (control instanceof MiniatureVisualizationControl)
    {
      Visual visual = ((MiniatureVisualizationControl) control).getVisual();
      if (visual != null)
      {
        VisualContent internalContent = visual.getInternalContent();
        if (internalContent instanceof CalculatedValueMiniatureVisualization)
        {
          CalculatedValueMiniatureVisualization calculatedValueMiniatureVisualization = (CalculatedValueMiniatureVisualization) internalContent;
          importReportPageVisualizationAxis(reportRectangle, calculatedValueMiniatureVisualization.getRowAxis(), "Row Axis", (byte) 2);
          importReportPageVisualizationAxis(reportRectangle, calculatedValueMiniatureVisualization.getValueAxis(), "Value Axis", (byte) 3);
        }
      }
    }

    return reportRectangle;
  }

  /**
   * Only a column values provider maps something: its column becomes a source of the property
   * attribute. Other known providers add nothing, and unknown ones are logged.
   */
  private void importReportControlPropertyProvider(MIRFeature reportAttribute, ValueProvider valueProvider)
  {
    MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(reportAttribute, true);

    if (valueProvider instanceof ColumnValuesProvider)
    {
      DataColumn dataColumnReference = ((ColumnValuesProvider) valueProvider).getDataColumnReference();
      if (dataColumnReference != null)
      {
        MIRFeature sourceFeature = getFeature(dataColumnReference);
        MIRBridgeLib.addSourceFeature(featureMap, sourceFeature);
      }
    }
    else if (valueProvider instanceof ColumnNamesValueProvider)
    {
      if (((ColumnNamesValueProvider) valueProvider).getColumnDataTableReference() != null)
      {

      }
    }
    else if (valueProvider instanceof NumericalRangeValueProvider)
    {

    }
    else if (valueProvider instanceof FixedValuesProvider)
    {

    }
    else
    {
      BLIB.DBG_DEBUG.log("TODO support ValueProvider: " + valueProvider.getClass().getSimpleName());
    }
  }

  /**
   * Turns stored actions into references from the control's report item: go-to-page actions
   * reference the page, go-to-visual actions the visual; other known operations are skipped and
   * unknown ones logged.
   */
  private void importActions(ActionCollection actions, MIRReportItem reportItem)
  {
    List items = actions.getItems();
    if (items != null)
    {
      Iterator iterator = items.iterator();
      while (iterator.hasNext())
      {
        DocumentOperation operation = (DocumentOperation) iterator.next();
        if (operation instanceof GotoPageDocumentOperation)
        {
          Page page = ((GotoPageDocumentOperation) operation).getPage();
          if (page != null)
          {
            MIRReportPage reportPage = pages.get(page);
            MIRReportingLib.addReferencedReportItem(reportItem, reportPage);
          }
        }
        else if (operation instanceof GotoVisualDocumentOperation)
        {
          Visual visual = ((GotoVisualDocumentOperation) operation).getVisual();
          if (visual != null)
          {
            MIRReportItem relatedReportItem = visualsMap.get(visual);
            // Visual references are added once, checked with containsReferencedReportItem; page
            // references are added without that check.
            if (relatedReportItem != null && !reportItem.containsReferencedReportItem(relatedReportItem))
            {
              reportItem.addReferencedReportItem(relatedReportItem);
            }
          }
        }
        else if (operation instanceof ApplyBookmarkDocumentOperation || operation instanceof MITI.bridges.TibcoSpotfire.Document.Import.Application.AnalyticItems.ApplyBookmarkDocumentOperation)
        {

        }
        else if (operation instanceof UserActionDocumentOperation)
        {

        }
        else if (operation instanceof PredictiveModelingDiagnosticPlotOperation)
        {

        }
        else
        {
          BLIB.DBG_DEBUG.log(logger, "Ignored DocumentOperation: " + operation.getClass().getSimpleName());
        }
      }
    }
  }

  /**
   * Returns the Expressions attribute whose name equals the expression text, or makes one with the
   * text as operation and the given features as sources. A reused attribute keeps its first
   * sources; features passed later are ignored.
   */
  private MIRReportAttribute importReportExpression(String expression, List<MIRFeature> features)
  {
    MIRReportAttribute attribute = null;

    MIRReportDataSet dataSet = getReportDataSet("Expressions");

    // Compared by name, which is the expression text.
    Iterator<MIRFeature> iterator = ((SortedSet<MIRFeature>) (SortedSet) dataSet.getFeatures()).iterator();
    while (iterator.hasNext())
    {
      MIRFeature feature = iterator.next();
      if (feature.getName().equals(expression))
      {
        if (feature instanceof MIRReportAttribute)
        {
          attribute = (MIRReportAttribute) feature;
          break;
        }
      }
    }

    if (attribute == null)
    {
      attribute = new MIRReportAttribute();
      attribute.setName(expression);

      dataSet.addFeature(attribute);

      MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(attribute, true);
      featureMap.setOperation(expression);

      if (features != null)
      {
        Iterator<MIRFeature> featuresIterator = features.iterator();
        while (featuresIterator.hasNext())
        {
          MIRFeature feature = featuresIterator.next();
          MIRBridgeLib.addSourceFeature(featureMap, feature);
        }
      }
    }

    return attribute;
  }

  /**
   * Finds the report filter named after the clause and returns its first feature, or creates the
   * filter with one condition that carries the clause as operation and the given features as
   * sources. Example: two visuals with clause [Year]>2000 share one filter and one condition.
   */
  private MIRCondition importReportWhereClauseExpression(String whereClause, List<MIRFeature> features)
  {
    MIRFilter reportFilter = null;
    MIRCondition reportFilterCondition = null;

    Iterator<MIRClassifier> iterator = ((SortedSet<MIRClassifier>) (SortedSet) report.getClassifiers()).iterator();
    while (iterator.hasNext())
    {
      MIRClassifier classifier = iterator.next();
      if (classifier instanceof MIRFilter && classifier.getName().equals(whereClause))
      {
        reportFilter = (MIRFilter) classifier;
        break;
      }
    }

    if (reportFilter == null)
    {
      reportFilter = new MIRFilter();
      reportFilter.setName(whereClause);
      reportFilter.setNativeType("WhereClauseExpression");

      report.addClassifier(reportFilter);

      reportFilterCondition = new MIRCondition();
      reportFilterCondition.setName(whereClause);
      reportFilterCondition.setNativeType("WhereClauseExpression");

      reportFilter.addFeature(reportFilterCondition);

      MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(reportFilterCondition, true);
      featureMap.setOperation(whereClause);

      if (features != null)
      {
        Iterator<MIRFeature> featuresIterator = features.iterator();
        while (featuresIterator.hasNext())
        {
          MIRFeature feature = featuresIterator.next();
          MIRBridgeLib.addSourceFeature(featureMap, feature);
        }
      }
    }
    else
    {
      // The reused filter's first feature is taken as its condition.
      reportFilterCondition = (MIRCondition) reportFilter.getFeatureIterator().next();
    }

    return reportFilterCondition;
  }

  /**
   * Each annotation becomes a note with its content and last modification time; positions are
   * one-based in the order added.
   */
  private void importReportPageAnnotation(Annotation annotation, MIRReportItem reportItem)
  {
    String text = annotation.getContent();
    MIRDate modificationTime = annotation.getLastModified();

    MIRNote note = new MIRNote();
    note.setModificationTime(modificationTime);
    note.setValue(text);

    reportItem.addNote(note);

    note.setPosition((short) reportItem.getNoteCount());
  }

  /**
   * Empty list when the expression or its name mapper is null.
   */
  private List<MIRFeature> getFeatures(ManagedExpression managedExpression)
  {
    List<MIRFeature> features = new ArrayList<MIRFeature>();

    if (managedExpression != null)
    {
      NameMapper nameMapper = managedExpression.getNameMapper();
      if (nameMapper != null)
      {
        features = getFeatures(nameMapper);
      }
    }

    return features;
  }

  /**
   * Columns come first, then document properties; unresolved ones are left out.
   */
  private List<MIRFeature> getFeatures(NameMapper nameMapper)
  {
    List<MIRFeature> features = new ArrayList<MIRFeature>();

    getColumns(nameMapper.getColumns(), features);
    getProperties(nameMapper.getDocumentProperties(), features);

    return features;
  }

  /**
   * Same, for a qualified name mapper.
   */
  private List<MIRFeature> getFeatures(QualifiedNameMapper qualifiedNameMapper)
  {
    List<MIRFeature> features = new ArrayList<MIRFeature>();

    getColumns(qualifiedNameMapper.getColumns(), features);
    getProperties(qualifiedNameMapper.getDocumentProperties(), features);

    return features;
  }

  /**
   * Appends the attribute of each referenced column that was registered; other columns are
   * skipped.
   */
  private void getColumns(List<DataColumnReference> dataColumnReferenceList, List<MIRFeature> features)
  {

    if (dataColumnReferenceList != null)
    {

      for (DataColumnReference dataColumnReference : dataColumnReferenceList)
      {

        MIRFeature feature = getFeature(dataColumnReference);

        if (feature != null)
        {

          features.add(feature);

        }

      }

    }

  }

  /**
   * Appends the report attribute of each referenced public property.
   */
  private void getProperties(List<PropertyReference> documentPropertyList, List<MIRFeature> features)
  {

    if (documentPropertyList != null)
    {

      for (PropertyReference propertyReference : documentPropertyList)
      {

        MIRReportAttribute reportAttribute = getProperty(propertyReference);
        if (reportAttribute != null)
        {

          features.add(reportAttribute);

        }

      }

    }

  }

  /**
   * Null when the reference has no column or the column was not imported by importTableColumn.
   */
  private MIRFeature getFeature(DataColumnReference dataColumnReference)
  {

    MIRFeature result = null;

    DataColumn dataColumn = dataColumnReference.getDataColumn();
    if (dataColumn != null)
    {

      result = getFeature(dataColumn);

    }

    return result;

  }

  /**
   * Looks the column's node id up in columnsByNativeId; embedded persistent columns are never
   * found.
   */
  private MIRFeature getFeature(DataColumn dataColumn)
  {

    String nativeId = dataColumn.getDocumentNodeId();

    MIRFeature result = columnsByNativeId.get(nativeId);

    return result;

  }

  private MIRReportAttribute getProperty(PropertyReference propertyReference)
  {

    ManagedDataProperty managedDataProperty = propertyReference.getProperty();

    return getProperty(managedDataProperty);

  }

  /**
   * Null for a null property or one that was not public when imported.
   */
  private MIRReportAttribute getProperty(ManagedDataProperty managedDataProperty)
  {

    if (managedDataProperty != null)
    {

      String nativeId = managedDataProperty.getDataProperty().getDocumentNodeId();

      MIRReportAttribute result = reportAttributesByNativeId.get(nativeId);

      return result;

    }
    else
    {

      return null;

    }

  }

  /**
   * Makes a join in the Tables package from a column relation. The join is named by both
   * expressions joined with an equals sign, for example [Orders].[Id]=[Lines].[OrderId]; the left
   * table's role is marked left and the right table's role right, and the condition uses the join
   * name as operation with the expression features as sources.
   */
  private void importColumnRelation(ColumnRelationNode columnRelationNode)
  {

    DataTable leftDataTable = columnRelationNode.getLeftTable();

    DataTable rightDataTable = columnRelationNode.getRightTable();

    MIRDataSet leftDataSet = getTable(leftDataTable);

    MIRDataSet rightDataSet = getTable(rightDataTable);

    ManagedExpression leftManagedExpression = columnRelationNode.getLeftExpression();
    String leftExpression = leftManagedExpression.getExpression();
    List<MIRFeature> leftFeatures = getFeatures(leftManagedExpression);

    ManagedExpression rightManagedExpression = columnRelationNode.getRightExpression();
    String rightExpression = rightManagedExpression.getExpression();
    List<MIRFeature> rightFeatures = getFeatures(rightManagedExpression);

    String joinName = leftExpression + "=" + rightExpression;

    MIRJoin join = new MIRJoin();
    join.setName(joinName);
    join.setNativeId(columnRelationNode.getDocumentNodeId());
    join.setNativeType("ColumnRelation");

    tablesPackage.addNamespaceElementUniqueName(join);

    // Roles are made for both tables first, so each gets a role even when its expression resolves
    // no column.
    getJoinRole(join, leftDataSet).setLeft(true);

    getJoinRole(join, rightDataSet).setLeft(false);

    // The condition has an empty name; its operation carries the relation text.
    MIRCondition condition = new MIRCondition();
    condition.setName("");

    join.addFeature(condition);

    MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
    featureMap.setOperation(joinName);

    // connectJoinFeatures sets sides again for the tables owning the features; for a table on both
    // sides the right side, processed last, remains.
    connectJoinFeatures(join, featureMap, leftFeatures, true);
    connectJoinFeatures(join, featureMap, rightFeatures, false);
  }

    
    /**
     * Imports a Spotfire DataRelation.
     */
    private void importDataRelation( DataRelation dataRelation )
    {
        // tables used: DataTableReference => DataTable
        // features used: NameMapper
        String relationExpression = dataRelation.getExpression();
        // Makes a join from a data relation, named by its expression. Each referenced table that
        // was imported gets a role, marked left or right when its name equals the left or right
        // table name, and becomes a source of the join's classifier map. A side without columns
        // only triggers a warning; the join and its condition are still made.
        NameMapper leftExpressionMapper = dataRelation.getLeftMapper();
        NameMapper rightExpressionMapper = dataRelation.getRightMapper();
        String leftTableName = dataRelation.getLeftTableName();
        String rightTableName = dataRelation.getRightTableName();

        MIRJoin mirJoin = new MIRJoin();
        mirJoin.setName(relationExpression);
        mirJoin.setNativeId(dataRelation.getDocumentNodeId());
        mirJoin.setNativeType("DataRelation");
        tablesPackage.addNamespaceElementUniqueName(mirJoin);

        MIRClassifierMap mirJoinTablesClassifierMap =
                MIRBridgeLib.getDestinationOfClassifierMap(mirJoin, true);
        for (DataTableReference dataTableReference : dataRelation.getTableMapper().getItems()) 
        {
            DataTable dataTable = dataTableReference.getDataTable();
            MIRDataSet mirJoinTable = getTable(dataTable);
            // Tables that were not imported get no role.
            if (mirJoinTable == null)
                continue;
            MIRJoinRole mirJoinRole = getJoinRole(mirJoin, mirJoinTable);
            if (dataTable.getName().equals(leftTableName))
                mirJoinRole.setLeft(true);
            else if (dataTable.getName().equals(rightTableName))
                mirJoinRole.setLeft(false);
            MIRBridgeLib.addSourceClassifier(mirJoinTablesClassifierMap, mirJoinTable);
        }
        // Each side's features come from its name mapper, columns first, then properties.
        List<MIRFeature> leftMirJoinProperties = getFeatures(leftExpressionMapper);
        List<MIRFeature> rightMirJoinProperties = getFeatures(rightExpressionMapper);

        // validate
        if ((leftMirJoinProperties.isEmpty()) || (rightMirJoinProperties.isEmpty())) 
        {
            MBI_TISF.WRN_RELATION_MISSING_COLUMN
                .log(relationExpression);
        }
        // create the join condition
        MIRCondition mirCondition = new MIRCondition();
        mirCondition.setName("");
        mirJoin.addFeature(mirCondition);
        MIRFeatureMap mirJoinOperation = MIRBridgeLib.getDestinationOfFeatureMap(mirCondition, true);
        mirJoinOperation.setOperation(relationExpression);
        connectJoinFeatures(mirJoin, mirJoinOperation, leftMirJoinProperties, true);
        connectJoinFeatures(mirJoin, mirJoinOperation, rightMirJoinProperties, false);
    }
    
    // adds the features as sources of the join condition and
    // marks the join roles of their owners as left or right
    private void connectJoinFeatures(MIRJoin mirJoin, MIRFeatureMap mirJoinOperation,
            List<MIRFeature> mirProperties, boolean isLeft) 
    {
        // Adds each feature as a source of the join condition and sets the side of its owner's
        // role; a role ends with the side of the last feature processed for it.
        for (MIRFeature mirFeature : mirProperties) 
        {
            MIRBridgeLib.addSourceFeature(mirJoinOperation, mirFeature);
            MIRClassifier mirOwner = mirFeature.getClassifier();
            MIRJoinRole mirRole = getJoinRole(mirJoin, mirOwner);
            mirRole.setLeft(isLeft);
        }
    }

    // finds or creates the join role of the classifier and returns it
    private MIRJoinRole getJoinRole(MIRJoin mirJoin, MIRClassifier mirOwner) {
        // Matches roles by classifier identity; a new role is created and added when the
        // classifier has none.
        MIRJoinRole mirRole = null;
        SortedSet<MIRJoinRole> mirRoles = (SortedSet<MIRJoinRole>) (SortedSet) mirJoin.getJoinRoles();
        for (MIRJoinRole mirSearchRole : mirRoles) 
        {
            if (mirSearchRole.getClassifier() == mirOwner) 
            {
                mirRole = mirSearchRole;
                break;
            }
        }
        if (mirRole == null) 
        {
            mirRole = new MIRJoinRole();
            mirRole.addClassifier(mirOwner);
            mirJoin.addJoinRole(mirRole);
        }
        return mirRole;
    }

    /**
     * Imports a Spotfire DataFunction.
     */
    private void importDataFunction( 
            DataFunction dataFunction, MIRDesignPackage mirPackage ) throws MIRException
    {
        // Makes a stored procedure for a data function and registers the function by its context
        // for external producers. When the definition is available, the procedure gets its
        // description, script, service type and arguments: inputs first with kind 1, then outputs
        // with kind 2, numbered one after another; two inputs and one output get positions 1, 2
        // and 3.
        MIRStoredProcedure mirFunction = new MIRStoredProcedure();
        mirFunction.setName(dataFunction.getName());
        mirFunction.setNativeId(dataFunction.getDocumentNodeId());
        mirPackage.addNamespaceElementUniqueName(mirFunction);
        
        // if the implementation is accessible register the function by its context
        DataFunctionImpl functionImpl = dataFunction.getFunctionImpl();
        if (functionImpl != null) 
        {
            ColumnProducerContext context = functionImpl.getContext();
            if (context != null) 
            {
                functionsByContext.put(context, dataFunction);
            }
            // definition is accessible from the implementation
            DataFunctionDefinition dataFunctionDefinition = getFunctionDefinition(functionImpl); // throws MIRException
            if (dataFunctionDefinition != null) 
            {
                mirFunction.setDescription(dataFunctionDefinition.getDescription());
                String script = dataFunctionDefinition.getScript();
                mirFunction.setSemantics(script);
                short position = 1;

                List<DataFunctionDefinition.Argument> inputArguments = dataFunctionDefinition.getInputArguments();
                for ( DataFunctionDefinition.Argument inputArgument : inputArguments )
                {
                    importDataFunctionArgument(
                        inputArgument, mirFunction, (byte)1, position++);
                }
                List<DataFunctionDefinition.Argument> outputResults = dataFunctionDefinition.getOutputResults();
                for ( DataFunctionDefinition.Argument outputArgument : outputResults )
                {
                    importDataFunctionArgument(
                            outputArgument, 
                            mirFunction, (byte)2, position++);
                }
                String serviceType = dataFunctionDefinition.getServiceType();
                mirFunction.setNativeType(serviceType);
            }
        }
    }

    private void importDataFunctionArgument(
            DataFunctionDefinition.Argument dataFunctionDefinitionArgument,
            MIRStoredProcedure mirFunction, 
            byte kind,
            short position )
    {
        // get defined attributes of argument
        String functionArgumentName = dataFunctionDefinitionArgument.getName();
        // The first allowed type, or Undefined when there is none, types the argument.
        String functionArgumentDisplayName = dataFunctionDefinitionArgument.getDisplayName();
        String functionArgumentDescription = dataFunctionDefinitionArgument.getDescription();
        String functionArgumentType = dataFunctionDefinitionArgument.getArgumentType();
        List<String> functionArgumentAllowedTypes = dataFunctionDefinitionArgument.getAllowedTypes();
        String functionArgumentAllowedType = "Undefined";
        if (functionArgumentAllowedTypes.size() >= 1) 
        {
            functionArgumentAllowedType = functionArgumentAllowedTypes.get(0);
        }
        
        // create MIRArgument
        MIRType mirArgumentType =  datatypesByName.get(functionArgumentAllowedType);
        // A type name not seen before is converted and cached.
        if ( mirArgumentType == null ) 
        { // type newly referenced
            mirArgumentType = importDataType(functionArgumentAllowedType);
            datatypesByName.put(functionArgumentAllowedType, mirArgumentType);
        }
        MIRArgument mirArgument = new MIRArgument();
        // The display name names the argument when present; the internal name is the physical name
        // in every case.
        if ((functionArgumentDisplayName != null) && (!functionArgumentDisplayName.isEmpty())) 
            mirArgument.setName(functionArgumentDisplayName);
        else
            mirArgument.setName(functionArgumentName);
        
        mirArgument.setPhysicalName(functionArgumentName);
        mirArgument.setDescription(functionArgumentDescription);
        mirArgument.setKind(kind);
        mirArgument.setPosition(position);
        mirArgument.addType(mirArgumentType);
        // The argument shape is kept as stereotype: Matrix as Table, Vector as Column, Scalar as
        // Value; other shapes get none.
        if (functionArgumentType.equals("Matrix")) 
        {
            mirArgument.setStereotype("Table");
        } 
        else if (functionArgumentType.equals("Vector")) 
        {
            mirArgument.setStereotype("Column");
        } 
        else if (functionArgumentType.equals("Scalar")) 
        {
            mirArgument.setStereotype("Value");
        }
        mirFunction.addArgumentUniqueName(mirArgument);
    }
    
    /**
     * Imports a Spotfire DataConnection.
     */
    private MIRStoreConnection importDataConnection( DataConnection dataConnection )
    {
        // Makes one store connection per data access plan connection. The library item comes from
        // the connection or else from its data source, and its id becomes the stereotype; a known
        // adapter type sets the data store, otherwise it is reported and the system type is ODBC.
        // The connection string comes from the data source, empty when there is none.
        String systemType = "ODBC";
        MIRStoreConnection mirStoreConnection = this.connections.get(dataConnection);
        if (null == mirStoreConnection) // not yet configured or referenced
        {
            mirStoreConnection = new MIRStoreConnection();
            String name = dataConnection.getName();
            String id = dataConnection.getId();
            String connectionString = "";
            String libraryItemId = "";
            LibraryItem libraryItem = dataConnection.getLibraryItem();
            MITI.bridges.TibcoSpotfire.Document.Import.DataAccessPlan.DataSource dataSource = 
                    dataConnection.getDataConnectionLink().getDataSource();
            String adapterTypeName = "";
            AdapterType adapterType = null;
            
            if ( dataSource != null )
            {
                if (libraryItem == null) {
                    libraryItem = dataSource.getLibraryItem();
                }
                adapterTypeName = dataSource.getAdapterType();
                adapterType = AdapterType.getAdapterType(adapterTypeName);
                connectionString = dataSource.getConnectionString();
            }
            if (libraryItem != null) libraryItemId = libraryItem.getId();

            // markup the connection with the adapterType or ODBC if we don't recognize it
            if (adapterType != null) {
                MIRDataTypeLib.setDataStore(mirStoreConnection, adapterType);
            } else {
                AdapterType.complainUnknownType(adapterTypeName);
                // use the default
                mirStoreConnection.setSystemType(systemType);
            }
            mirStoreConnection.setName(name);
            mirStoreConnection.setNativeId(id);
            mirStoreConnection.setNativeType(adapterTypeName);
            mirStoreConnection.setStereotype(libraryItemId);
            mirStoreConnection.setConnection(connectionString);
            model.addStoreConnectionUniqueName(mirStoreConnection);
            connections.put(dataConnection, mirStoreConnection);
        }
        return mirStoreConnection;
    }

    /**
     * Constructs a DataTableSchema from the XML of the ImmutableDataTableSchema,
     * or returns null if there is none or its root element is not a DataTableSchema.
     */
    private DataTableSchema parseImmutableDataTableSchema(
            ImmutableDataTableSchema immutableDataTableSchema ) throws MIRException
    {
        // Null without a schema or when the XML root is not DataTableSchema.
        DataTableSchema dataTableSchema = null;
        if (immutableDataTableSchema != null) 
        {
            String xml = immutableDataTableSchema.getXml();
            // The schema is stored as an XML string and parsed here.
            MIRDOMElement dataTableSchemaDOMElement = new MIRDOM(logger).parseString(xml);
            String rootTagName = dataTableSchemaDOMElement.getTagName();
            if (rootTagName.equals("DataTableSchema")) // we're one of these
            {
                dataTableSchema = new DataTableSchema(dataTableSchemaDOMElement);
            }
        }
        return dataTableSchema;
    }

    /**
     * Imports the tables in the DataTableSchema. They may have an associated DataTable defined if they
     * correspond to a dimension.
     */
    private Map<String, MIRClassifier> importDataTableSchema(DataTableSchema sourceDataTableSchema, 
            MIRStoreConnection connection, MIRDataSet dataTable) 
    {
        // Imports one table schema and its columns. Custom queries become datasets in the Custom
        // Queries package with the query as operation, stored procedures a result dataset, and
        // anything else a connection table. Each column then maps the data table's column from a
        // dimension table column when it names an origin dimension, or from the connection table
        // column otherwise; without a data table the column is only added to the connection table.
        MIRClassifier connectionTable = null; // assume not found until given to a real MIRClassifier
                            
        // Local to this call, so dimension tables are cached only within one schema; across calls
        // createConnectionTable finds them again by name in their schema.
        Map<String, MIRClassifier> knownTables = new HashMap<String, MIRClassifier>(); // tables from this source
        
        String tableSchemaName = sourceDataTableSchema.getName();
        String tableSchemaDisplayName = sourceDataTableSchema.getDisplayName();
        BLIB.DBG_DEBUG.log(logger, "uses DataTableSchema: " + tableSchemaName);
        Map<String, String> attributes = sourceDataTableSchema.getAttributes();
        // Group names the schema that tables and stored procedures are placed in.
        String group = attributes.get("Group");
        
        // Any IsCustomQuery value other than false, in any case, makes a custom query; a stored
        // procedure needs IsStoredProcedure equal to true.
        String isCustomQuery = attributes.get("IsCustomQuery");
        String customQuery = attributes.get("CustomQuery");
        String isStoredProcedure = attributes.get("IsStoredProcedure");
        
        String caseSensitive = attributes.get("CaseInsensitiveCollation");
        // A CaseInsensitiveCollation of false, in any case, marks connection columns with lineage
        // option 4096; any other value or none leaves them unmarked.
        boolean isCaseSensitive = "false".equalsIgnoreCase(caseSensitive);
        
        // custom query entry corresponding to this DataTableSchema?
        if ((isCustomQuery != null) && !isCustomQuery.equalsIgnoreCase("false")) 
        {
            // this is a custom query definition
            connectionTable = new MIRDataSet();
            connectionTable.setName(tableSchemaDisplayName);
            connectionTable.setPhysicalName(tableSchemaName);
            connectionTable.setNativeType("Custom Query");
            queriesPackage.addNamespaceElementUniqueName(connectionTable);
            
            // Cached so its SQL is parsed with this connection after all producers are imported.
            customQueries.put((MIRDataSet)connectionTable, connection); // cache
            
            // set the custom query script
            MIRBridgeLib.getDestinationOfClassifierMap(
                    connectionTable, true).setOperation(customQuery);
            knownTables.put(tableSchemaName, connectionTable);
        } 
        // stored proc entry corresponding to this DataTableSchema?
        else if (isStoredProcedure != null && isStoredProcedure.equalsIgnoreCase("true") )
        {
            // search known tables for schema
            connectionTable = knownTables.get(tableSchemaName);
            if (null == connectionTable) 
            {
                // not found by name
                connectionTable = createStoredProcedure(connection, tableSchemaName, tableSchemaDisplayName, group, sourceDataTableSchema.getNamedParameters());
                knownTables.put(tableSchemaName, connectionTable); // cache
            }
        }
        // - DataTableSchema created from a database table
        else 
        {
            // search known tables for schema
            connectionTable = knownTables.get(tableSchemaName);
            if (null == connectionTable) 
            {
                // not found by name
                connectionTable = createConnectionTable( connection, tableSchemaName, tableSchemaDisplayName, group );
                knownTables.put(tableSchemaName, connectionTable); // cache
            }
        }
        
         // mark up the table schema with dimension infos
        List<DataColumnSchema> dataColumnSchemas = sourceDataTableSchema.getColumns();
        // Columns are processed in schema order.
        for ( DataColumnSchema dataColumnSchema : dataColumnSchemas )
        {
            Map<String, String> dataColumnAttributes = dataColumnSchema.getAttributes();
            // A column from a joined dimension carries the dimension table name and the column's
            // name there.
            String dimensionTableName = dataColumnAttributes.get("VirtualJoinView.OriginDimension");
            String dimensionColumnName = dataColumnAttributes.get("VirtualJoinView.OriginColumn");
            if ( (null != dimensionTableName) && (!dimensionTableName.isEmpty()) )
            {
                // get it from the one we created to represent the dimension table from which
                // this column originates
                MIRClassifier mirReferencedTableFeature = null;
                // A dimension already made in this call is reused.
                MIRNamespaceElement mirNamespaceElement = knownTables.get(dimensionTableName);
                if ( mirNamespaceElement != null )
                {
                    if ( mirNamespaceElement instanceof MIRClassifier )
                        mirReferencedTableFeature = (MIRClassifier)mirNamespaceElement;
                }
                if (mirReferencedTableFeature == null) 
                {
                    // Create the Classifier; a dimension name of the form group#table
                    // gives the group of the table

                    String[] groupTableDim = dimensionTableName.split("#");
                    // Example: Sales#Customers sets group to Sales, so createConnectionTable
                    // places Customers in schema Sales; the group variable keeps that value for
                    // the following columns of this schema.
                    if (groupTableDim.length == 2)
                        group = groupTableDim[0];
                    mirReferencedTableFeature =
                            createConnectionTable(connection, dimensionTableName, "", group);
                    knownTables.put(dimensionTableName, mirReferencedTableFeature);
                }
                
                // The data table column keeps the schema column name, while the dimension column
                // uses the origin column name.
                MIRFeature mirDimensionColumn = importDataConnectionTableColumn( dataTable,
                        dataColumnSchema, "" ); // use the name defined for the column
                // construct the feature necessary to connect to the dimension table
                MIRFeature dimensionFeature = importDataConnectionTableColumn(
                        mirReferencedTableFeature, dataColumnSchema, dimensionColumnName );
                // The data table column takes the dimension column as source.
                MIRFeatureMap mirFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(mirDimensionColumn, true);
                MIRBridgeLib.addSourceFeature(mirFeatureMap, dimensionFeature);
                
            } 
            else  if (dataTable != null)
            {
                // set up feature tracking from the table columns (ones defined for table)
                // to the target (ones defined in the schema)
                MIRFeature dataTableColumn = importDataConnectionTableColumn( dataTable,
                            dataColumnSchema, "" ); // use the name defined for the column

                // connect to a column defined for the connected schema (usually a query/table)
                MIRFeature mirColumn = importDataConnectionTableColumn(
                        connectionTable, dataColumnSchema, "" );
                // The lineage option goes on the connection column, not on the data table column.
                if (isCaseSensitive)
                    mirColumn.setLineageOption(4096);
                // The data table column takes the connection column as source.
                MIRFeatureMap mirFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(dataTableColumn, true);                
                MIRBridgeLib.addSourceFeature(mirFeatureMap, mirColumn);
            }
            else
            {
                // no data table for this model yet, store the column in the class/classifier
                importDataConnectionTableColumn( 
                        connectionTable, dataColumnSchema, "" ); // use the name defined for the column
            }
        }
        return knownTables;
    }

    /**
     * Finds or makes a stored procedure for the schema name and returns its result dataset. A name
     * prefixed by the group and # goes to that group's schema without the prefix, any other name
     * to the default schema. A new procedure and its result dataset share the display and physical
     * names, and each named parameter becomes an input argument with a one-based position and a
     * type made by importDataType.
     */
    private MIRClassifier createStoredProcedure(MIRStoreConnection mirConnection, 
            String tableSchemaName, String displayName, String package_, List<DataTableNamedParameter> parms) {
        String sphnp = "";
        MIRConnectionPackage mirConnectionPackage = null;
        String name = null;
        if (  null != package_ && !package_.isEmpty() )
            if ( tableSchemaName.startsWith( package_ + '#' ))
            {
                mirConnectionPackage = createSchema(mirConnection, package_);

                name = tableSchemaName.substring(package_.length() + 1);
            }
            
        if ( mirConnectionPackage == null )
        {
            mirConnectionPackage = createSchema(mirConnection, "");
            name = tableSchemaName;
        }
        // first create the result 
        MIRClassifier sproc_rs = null;
        // An existing stored procedure of that name is reused with its result dataset, and its
        // arguments are not added again.
        MIRNamespaceElement namespaceElement = mirConnectionPackage.getNamespaceElement(name);

        // existent stored procedure
        if (namespaceElement != null && namespaceElement instanceof MIRStoredProcedure)
        {
            MIRStoredProcedure sp = (MIRStoredProcedure) namespaceElement;
            sproc_rs = (MIRClassifier) sp.getResultDataSet();
        } else {
            MIRStoredProcedure sp = new MIRStoredProcedure();
            sp.setName(displayName);
            sp.setPhysicalName(name);
            sp.setNativeType("Stored Procedure");
            sproc_rs = new MIRDataSet();
            sproc_rs.setName(displayName);
            sproc_rs.setPhysicalName(name);
            sproc_rs.setNativeType("Result DataSet");
            sp.addResultDataSet((MIRDataSet) sproc_rs);
            mirConnectionPackage.addNamespaceElementUniqueName(sp);

            // Parameters become arguments in list order.
            for (DataTableNamedParameter p : parms) {
                MIRArgument sp_arg = new MIRArgument();
                sp_arg.setName(p.getName());
                sp_arg.setKind((byte) 1);
                sp_arg.addType(importDataType(p.getValueType()));
                sp.addArgument(sp_arg);
                // Position read after the add, so one-based.
                sp_arg.setPosition((short) sp.getArgumentCount());
            }
        }
        
        return sproc_rs;
    }

    /**
     * Finds or creates the connection MIRClassifier for the given table name.
     * A name of the form package#table is placed in the schema of that package,
     * any other name in the default schema.
     * The display name, if not empty, becomes the name of the classifier.
     */
    private MIRClassifier createConnectionTable(
            MIRStoreConnection mirConnection, 
            String name, 
            String displayName, 
            String package_) 
    {
        // Example: name dbo#Orders with package dbo goes to schema dbo as Orders; name Orders with
        // package dbo stays Orders in the default schema, because the prefix is absent.
        MIRClassifier mirConnectionTable = null;
        MIRConnectionPackage mirConnectionPackage = null;

        if (null != package_ && !package_.isEmpty())
            if (name.startsWith(package_ + '#')) {
                mirConnectionPackage = createSchema(mirConnection, package_);

                name = name.substring(package_.length() + 1);
            }

        if (mirConnectionPackage == null) {
            mirConnectionPackage = createSchema(mirConnection, "");
        }

        // Only an existing MIRClass of that name is reused; any other element with the name leads
        // to a new class.
        MIRNamespaceElement namespaceElement = mirConnectionPackage.getNamespaceElement(name);

        // reuse an existing table of that name
        if (namespaceElement != null && namespaceElement instanceof MIRClass) 
        {
            mirConnectionTable = (MIRClass) namespaceElement;
        } 
        else // make one
        {
            mirConnectionTable = new MIRClass();            
            // An empty display name falls back to the unprefixed name.
            mirConnectionTable.setName((displayName.isEmpty()) ? name : displayName);
            mirConnectionTable.setPhysicalName(name);
            mirConnectionPackage.addNamespaceElementUniqueName(mirConnectionTable);
        }
        return mirConnectionTable;
    }
    
    /**
     * Appends a column defined through its DataColumnSchema to the 
     * table represented by the MIRClassifier. A non-empty name_
     * replaces the name given by the DataColumnSchema.
     */
    private MIRFeature importDataConnectionTableColumn(
            MIRClassifier mirConnectionTable,
            DataColumnSchema columnSchema, 
            String name_ ) 
    {
        // A non-empty override replaces the schema name, as when a dimension column goes by its
        // origin column name.
        String name = columnSchema.getName();
        if (!name_.isEmpty())
            name = name_;
        String columnType = columnSchema.getValueType();

       
        // The value type goes through the shared type cache, so each value type is converted once.
        MIRType type = (MIRType) datatypesByName.get(columnType);
        if (null == type) { // type newly referenced
            type = importDataType(columnType);
            datatypesByName.put(columnType, type);
        }
       
        // createColumn returns an existing column of that physical name, so repeated schema
        // columns map to one column.
        MIRFeature mirColumn = createColumn( mirConnectionTable, name, type );
        return mirColumn;
    }
    
    /**
     * Imports a Spotfire data on demand sub-graph.
     * 
     * @param dataOnDemand
     */
    private void importDataOnDemand( DataOnDemand dataOnDemand )
    {
        // Only registers the on-demand source by its implementation's context; the producer that
        // uses it is imported later by importTableColumnProducer.
        BaseDataOnDemandImpl impl = dataOnDemand.getImplementation();
        if (impl != null) 
        {
            ColumnProducerContext context = impl.getContext();
            if (context != null) 
            {
                dataOnDemandByContext.put(context, dataOnDemand);
            }
        }
    }
    
    /**
     * Checks the options and that the input file can be read, then configures the expression
     * evaluator; any failure surfaces as an exception, otherwise the result is true.
     */
    public boolean test(BridgeOptions options) throws MIRException
    {
        decodeOptions(options);
        // The returned file is discarded; only the checks matter.
        getFile(); // simply test the file can be accessed
        
        // create the Spotfire expression evaluator and initialize it
        expressionEvaluator = new SpotfireExpressionEvaluator();
        expressionEvaluator.configure();
        
        return true;
    }
  

}
