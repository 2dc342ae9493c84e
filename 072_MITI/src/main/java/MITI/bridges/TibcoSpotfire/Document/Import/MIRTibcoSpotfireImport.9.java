package MITI.bridges.TibcoSpotfire.Document.Import;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.ActionCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.ActionLink;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.ApplyBookmarkDocumentOperation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.GotoPageDocumentOperation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.GotoVisualDocumentOperation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks.UserActionDocumentOperation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Annotation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.ColumnFilter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.Filter;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Filters.FilterBase;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.ActionControl;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.ColumnNamesValueProvider;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.ColumnValuesProvider;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.FilterControl;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.FixedValuesProvider;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.HtmlTextAreaControl;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.MiniatureVisualizationControl;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.NumericalRangeValueProvider;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.PropertyControl;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.ValueProvider;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Page;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Predictives.PredictiveModelingDiagnosticPlotOperation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Scripting.ManagedScript;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Scripting.ManagedScriptDefinition;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visual;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ExpressionColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.LayerVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.MapChartDataLayer;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.MapChartLayer;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.StandardTileLayer;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.TmsLayer;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.CalculatedValueMiniatureVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.VisualContent;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.ColumnRelationNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties.ManagedDataProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.ManagedExpression;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.NameMapper;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.PreprocessorNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.QualifiedNameMapper;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.NameMappers.PropertyReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.ApplicationModel.DocumentOperation;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRReportingLib;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportRectangle;
import MITI.util.log.MIRLogger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;

public class MIRTibcoSpotfireImport extends JavaBridge implements ModelTest, ModelImport
{
  private MIRLogger logger;

  private MIRDesignPackage tablesPackage;

  private MIRReport report;

  /**
   * These maps are TreeMaps with natural ordering, so every key type (including Page, Visual,
   * MIRReportItem and ManagedScriptDefinition) must be Comparable. Otherwise put and get throw
   * ClassCastException.
   */
  private Map<String, MIRFeature> columnsByNativeId = new TreeMap<>();

  private Map<String, MIRReportAttribute> reportAttributesByNativeId = new TreeMap<>();

  private Map<ManagedScriptDefinition, MIRReportAttribute> scripts = new TreeMap<>();

  private Map<Page, MIRReportPage> pages = new TreeMap<>();

  private Map<MIRReportItem, ActionCollection> actionsMap = new TreeMap<>();

  private Map<Visual, MIRReportItem> visualsMap = new TreeMap<>();

  private void importReportPageVisualizationExpression(
    MIRReportItem reportItem,
    ExpressionColumn column,
    String name,
    byte role)
  {
    // A null column adds nothing to the report item.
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

    // An axis is attached only if it received a field, so a column with no usable expression adds
    // nothing to the visualization.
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
    List<MIRFeature> features = null;

    // The qualified mapper wins when both mappers are present. With neither, features stays null
    // and the expression attribute gets no source features.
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

      // An empty expression or the literal "<>" yields no field. The caller then also drops the
      // axis.
      if (preProcessedExpression == null || preProcessedExpression.isEmpty() || preProcessedExpression.equals("<>"))
      {
        return null;
      }

      MIRReportAttribute reportAttribute = importReportExpression(preProcessedExpression, features);

      MIRReportField reportField = new MIRReportField();
      // Without an explicit name, the field is named after its expression text.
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
    String nativeId = layer.getDocumentNodeId();
    String name = layer.getTitle();

    MIRReportRectangle reportRectangle = new MIRReportRectangle();
    reportRectangle.setName(name);
    reportRectangle.setNativeId(nativeId);
    reportRectangle.setNativeType(layer.getClass().getSimpleName());
    // The rectangle is attached for every layer kind. Only data layers receive filters and axes,
    // so tile and TMS layers stay empty rectangles.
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
        // Data filters are imported before the axes of the same layer visualization.
        importReportPageVisualizationDataFilters(visualization.getData(), reportRectangle);
        importReportPageVisualizationAxes(visualization, reportRectangle);
      }
    }
  }

  private MIRReportItem importReportControl(HtmlTextAreaControl control)
  {
    // The name defaults to the control's class name and is overridden below for property, action
    // and miniature controls. The native type always stays the class name.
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
          // A miniature's title comes from its preprocessed title expression, not from a plain
          // title string.
          name = titleExpression.getPreProcessedExpression();
        }
      }
    }

    MIRReportRectangle reportRectangle = new MIRReportRectangle();
    reportRectangle.setName(name);
    reportRectangle.setNativeId(nativeId);
    reportRectangle.setNativeType(nativeType);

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
      // The provider is linked only when the property resolved to an attribute, because the
      // attribute is the destination of the feature map.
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
          // Only scripts already present in scripts are linked, so scripts must be imported before
          // controls. An unknown script leaves the rectangle without a "Script" field.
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
        // Actions are only recorded here, not resolved. importActions resolves them later against
        // pages and visualsMap, which must already hold the target pages and visuals.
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

  private void importReportControlPropertyProvider(MIRFeature reportAttribute, ValueProvider valueProvider)
  {
    // The property attribute is the destination, and the provider's column becomes its source.
    // Other provider kinds leave the map without sources.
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
      // Unknown provider kinds are only logged, and nothing is mapped for them.
      BLIB.DBG_DEBUG.log("TODO support ValueProvider: " + valueProvider.getClass().getSimpleName());
    }
  }

  private void importActions(ActionCollection actions, MIRReportItem reportItem)
  {
    // The raw list is cast item by item, so every item must be a DocumentOperation or the cast
    // throws.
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
            // A visual target is referenced at most once and only if the visual was imported.
            // Unmapped visuals are skipped silently.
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
          // Unknown operation kinds are logged and skipped. The listed kinds above are skipped
          // without a log entry.
          BLIB.DBG_DEBUG.log(logger, "Ignored DocumentOperation: " + operation.getClass().getSimpleName());
        }
      }
    }
  }

  private MIRReportAttribute importReportExpression(String expression, List<MIRFeature> features)
  {
    MIRReportAttribute attribute = null;

    MIRReportDataSet dataSet = getReportDataSet("Expressions");

    // Expressions are deduplicated by their exact text within the shared "Expressions" data set,
    // using a linear scan. When an attribute is reused, the features passed on this call are not
    // added, so its lineage comes only from the first occurrence.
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
      // The operation holds the raw expression text, and the mapped columns and properties become
      // its sources.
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

  private MIRCondition importReportWhereClauseExpression(String whereClause, List<MIRFeature> features)
  {
    MIRFilter reportFilter = null;
    MIRCondition reportFilterCondition = null;

    // Where clauses are deduplicated by name among the report's classifiers. Only a MIRFilter
    // matches, so a classifier of another kind with the same name does not block creation.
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
      // The condition's operation is the where clause text, with the referenced features as
      // sources.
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
      // A reused filter is assumed to hold exactly the one condition created in the branch above.
      // Adding other features to these filters would make this pick an arbitrary one.
      reportFilterCondition = (MIRCondition) reportFilter.getFeatureIterator().next();
    }

    return reportFilterCondition;
  }

  private void importReportPageAnnotation(Annotation annotation, MIRReportItem reportItem)
  {
    String text = annotation.getContent();
    MIRDate modificationTime = annotation.getLastModified();

    MIRNote note = new MIRNote();
    note.setModificationTime(modificationTime);
    note.setValue(text);

    reportItem.addNote(note);

    // The note is added before its position is set, so the position equals the note count
    // including this note. The first note gets 1, the second gets 2, and so on.
    note.setPosition((short) reportItem.getNoteCount());
  }

  /**
   * This never returns null. An expression without a name mapper gives an empty list.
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

  private List<MIRFeature> getFeatures(NameMapper nameMapper)
  {
    List<MIRFeature> features = new ArrayList<MIRFeature>();

    // Columns are added before document properties, which fixes the order of source features on
    // the resulting feature maps.
    getColumns(nameMapper.getColumns(), features);
    getProperties(nameMapper.getDocumentProperties(), features);

    return features;
  }

  private List<MIRFeature> getFeatures(QualifiedNameMapper qualifiedNameMapper)
  {
    List<MIRFeature> features = new ArrayList<MIRFeature>();

    getColumns(qualifiedNameMapper.getColumns(), features);
    getProperties(qualifiedNameMapper.getDocumentProperties(), features);

    return features;
  }

  /**
   * Columns with no imported feature are skipped, so the list holds only resolved features and may
   * be shorter than the reference list.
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
   * This returns null when the reference has no column or the column was never imported into
   * columnsByNativeId.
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
   * The lookup is by document node id only. A column not yet imported returns null.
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
   * A null property gives null. A non-null property must have a non-null data property, because
   * its node id is read directly.
   */
  private MIRReportAttribute getProperty(ManagedDataProperty managedDataProperty)
  {

    if (managedDataProperty != null)
    {

      // The lookup in reportAttributesByNativeId requires document properties to be imported
      // before anything that references them.
      String nativeId = managedDataProperty.getDataProperty().getDocumentNodeId();

      MIRReportAttribute result = reportAttributesByNativeId.get(nativeId);

      return result;

    }
    else
    {

      return null;

    }

  }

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

    // The join is named after both expressions. For example, left "[Id]" and right "[CustId]" give
    // "[Id]=[CustId]".
    String joinName = leftExpression + "=" + rightExpression;

    MIRJoin join = new MIRJoin();
    join.setName(joinName);
    join.setNativeId(columnRelationNode.getDocumentNodeId());
    join.setNativeType("ColumnRelation");

    tablesPackage.addNamespaceElementUniqueName(join);

    // The left table's role is flagged left and the right table's role is not. If both sides use
    // the same table, the second call decides the flag.
    getJoinRole(join, leftDataSet).setLeft(true);

    getJoinRole(join, rightDataSet).setLeft(false);

    MIRCondition condition = new MIRCondition();
    // The condition carries no name of its own. Its meaning is held in the feature map operation
    // set below.
    condition.setName("");

    join.addFeature(condition);

    MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
    featureMap.setOperation(joinName);

    // Left features are connected before right features, each flagged with its side.
    connectJoinFeatures(join, featureMap, leftFeatures, true);
    connectJoinFeatures(join, featureMap, rightFeatures, false);
  }

}
