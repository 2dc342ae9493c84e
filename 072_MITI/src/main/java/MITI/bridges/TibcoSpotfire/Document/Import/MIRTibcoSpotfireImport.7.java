package MITI.bridges.TibcoSpotfire.Document.Import;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Annotation;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.AnnotationCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.DetailsOnDemandPanel;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Extension.CustomVisual;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.HtmlTextAreaControl;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls.HtmlTextAreaControlCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Layout.VisualPanel;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Page;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Panel;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.PanelCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Predictives.DiagnosticVisualizationsListArea;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Predictives.PredictiveModelSummaryArea;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visual;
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
import MITI.bridges.bridgelib.MIRReportingLib;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.sdk.MIRAllClasses;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportBlock;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportRectangle;
import MITI.sdk.MIRReportText;
import MITI.util.log.MIRLogger;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Imports a Spotfire document into a MIR report: pages, their visuals and panels, along with
 * filters, annotations and conditions.
 */
public class MIRTibcoSpotfireImport extends JavaBridge implements ModelTest, ModelImport {
    private MIRLogger logger;
    private MIRReport report;
    /**
     * Maps native filter ids to imported filters so that visual filterings can be resolved to
     * conditions.
     */
    private Map<String, MIRFilter> filtersByNativeId = new TreeMap<String, MIRFilter>();
    /**
     * Maps document node ids to imported visual items so that panels can reuse them instead of
     * importing them again.
     */
    private Map<String, MIRReportItem> reportItemsById = new TreeMap<String, MIRReportItem>();
    private Map<Page, MIRReportPage> pages = new TreeMap<Page, MIRReportPage>();
    private Map<Visual, MIRReportItem> visualsMap = new TreeMap<Visual, MIRReportItem>();

    /**
     * Creates the report page, adds it to the report, and then adds its visuals in on-screen
     * order, followed by its visible panels.
     */
    private void importReportPage(Page page) {
        String documentNodeId = page.getDocumentNodeId();
        MIRReportPage mirPage = new MIRReportPage();
        mirPage.setNativeId(documentNodeId);
        MIRReportingLib.addReportItem(report, mirPage);
        pages.put(page, mirPage);

        PreprocessorNode titleExpressionNode = page.getTitleExpression();
        if (titleExpressionNode != null) {
            mirPage.setName(titleExpressionNode.getExpression());
        }
        MBI_TISF.STS_IMPORTING_PAGE.log(logger, mirPage.getName());

        VisualPanelCollection visualPanels = page.getVisualPanels();
        // Maps each visual to its relative bounds. Visuals that have no visual panel get no entry.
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
            // Children are added in the order this comparator gives, based on the bounds gathered
            // above.
            Collections.sort(pageVisualList, comparator);
            for (Visual visual : pageVisualList) {
                MIRReportItem pageVisual = importReportPageVisual(visual);
                // Unsupported visuals return null. They are left off the page and out of
                // visualsMap.
                if (pageVisual != null) {
                    MIRReportingLib.addChildReportItem(mirPage, pageVisual);
                    visualsMap.put(visual, pageVisual);
                }
            }
        }

        // Panels are imported after visuals on purpose: a Details-on-Demand panel looks up its
        // active plot in reportItemsById, so importing panels first would import that plot a
        // second time as a separate report-level item.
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
     * Only a visible DetailsOnDemandPanel produces an item; every other panel returns null.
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
                // An active plot already imported on a page is only referenced. Otherwise it is
                // imported here and added at report level, not as a child of any page.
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
     * Both maps are keyed by the exact runtime class, as looked up with getClass(), so a subclass
     * of a listed type is not matched and is reported as unsupported. Keep the two maps in step: a
     * class missing from the display-name map gets a null native type.
     */
    private static Map<Class<? extends VisualContent>, Short> visualizationTypes = new HashMap<Class<? extends VisualContent>, Short>();
    private static Map<Class<? extends VisualContent>, String> visualizationsDisplayName;
    private static final String UNKNOWN_DATATYPE = "Undefined";

    static {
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
     * Builds the report item for one visual, or returns null when its content is missing or its
     * class has no type code. The name defaults to "" and otherwise comes from the preprocessed
     * title.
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
            // With no content, only a warning is logged, and annotations are skipped because
            // nothing was created.
            MBI_TISF.WRN_VISUAL_NOT_SUPPORTED.log(name, documentNodeId);
        } else {
            String nativeType = visualizationsDisplayName.get(internalContent.getClass());
            if (internalContent.getTypeId() != null) {
            }

            Short code = visualizationTypes.get(internalContent.getClass());
            if (code == null) {
                MBI_TISF.WRN_VISUAL_NOT_SUPPORTED.log(name, internalContent.getType().getFullTypeName());
            } else {
                // The code mapped for HtmlTextArea and TextArea must create an MIRReportText, and
                // the code for Visualization types an MIRReportBlock, or the casts below throw
                // ClassCastException.
                pageVisual = (MIRReportItem) MIRAllClasses.createMIRObject(code);
                pageVisual.setName(name);
                pageVisual.setNativeId(documentNodeId);
                pageVisual.setNativeType(nativeType);
                // Registered before any child, control or annotation is added, so later lookups by
                // the panel code find this item; a second visual with the same node id replaces
                // the earlier entry.
                reportItemsById.put(documentNodeId, pageVisual);

                // Branches are tested in this order, so content matching more than one type takes
                // the first branch.
                if (internalContent instanceof HtmlTextArea) {
                    HtmlTextArea htmlVisual = (HtmlTextArea) internalContent;
                    MIRReportText textVisual = (MIRReportText) pageVisual;
                    String htmlContent = htmlVisual.getHtmlContent();
                    textVisual.setValue(HtmlParser.removeHtmlFormatting(htmlContent.trim()));

                    // Control ids are parsed from the raw HTML, not from the stripped value set
                    // above. Ids with no matching control are logged at debug level and skipped,
                    // and no controls are imported when the control collection is null.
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
                    // RTF is stored trimmed but otherwise unconverted.
                    textVisual.setValue(rtfContent.trim());
                } else if (internalContent instanceof Visualization) {
                    Visualization visualizationVisual = (Visualization) internalContent;
                    String visualDescription = "";
                    PreprocessorNode descriptionExpressionNode = visualizationVisual.getDescriptionExpression();
                    if (descriptionExpressionNode != null) {
                        visualDescription = descriptionExpressionNode.getPreProcessedExpression();
                    }
                    // The description becomes the name only when there is no title, the
                    // description is non-empty, and the visual shows it. The name is set again
                    // because it may have changed here; the description is always set, as "" when
                    // absent.
                    if ((name == null || name.isEmpty()) && visualDescription != null && !visualDescription.isEmpty() && visualizationVisual.isShowDescription()) {
                        name = visualDescription;
                    }
                    pageVisual.setName(name);
                    pageVisual.setDescription(visualDescription);

                    importReportPageVisualization(visualizationVisual, (MIRReportBlock) pageVisual);
                } else if (internalContent instanceof CustomVisual) {
                    // Only network graphs add fields, using the node, from and to id columns of
                    // the graph; a graph that is null adds none.
                    if (internalContent instanceof NetworkGraphModel) {
                        NetworkGraphModel networkGraphModel = (NetworkGraphModel) internalContent;
                        Network theGraph = networkGraphModel.getTheGraph();
                        if (theGraph != null) {
                            importReportField(theGraph.getNodeIDColumn(), "NodeID", pageVisual);
                            importReportField(theGraph.getFromIDColumn(), "FromID", pageVisual);
                            importReportField(theGraph.getToIDColumn(), "ToID", pageVisual);
                        }
                    }
                }
            }
        }

        // Annotations are attached only to items that were created.
        if (pageVisual != null) {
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
     * Axes are imported even when the visualization has no data.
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
        // An expression that is null, empty or exactly "<>" adds no condition. The feature list
        // passed on is null when there is no name mapper.
        if (whereClauseExpression != null && !whereClauseExpression.isEmpty() && !whereClauseExpression.equals("<>")) {
            MIRCondition whereClause = importReportWhereClauseExpression(whereClauseExpression, mirWhereClausefeatures);
            pageVisual.addCondition(whereClause);
        }
        List<VisualizationFilteringReference> filterReferences = data.getFilterings().getItems();
        for (VisualizationFilteringReference filterReference : filterReferences) {
            String referenceId = filterReference.getReference().getDocumentNodeId();
            // Filters not already in filtersByNativeId are skipped without a warning, so that map
            // must be filled before any page is imported or visual filter conditions are lost.
            MIRFilter referencedFilterItem = filtersByNativeId.get(referenceId);
            if (referencedFilterItem != null) {
                MIRCondition visualCustomFilterCondition = getCondition(referencedFilterItem);
                pageVisual.addCondition(visualCustomFilterCondition);
            }
        }
    }

    /**
     * Only the "RowsColumns" and "Panels" modes add axes, compared case-sensitively; any other
     * mode adds nothing. Rows, columns and pages are passed as 2, 1 and 0, and panels as 0.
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

}
