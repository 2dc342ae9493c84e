package MITI.bridges.TibcoSpotfire.Document.Import;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Axis;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.BarChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.BoxPlot;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.CombinationChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.CrossTablePlot;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.HeatMap;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.KpiChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.KpiContent;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.KpiVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.LineChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.LineConnection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.FeatureLayerVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.LayerVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.MapChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.MapChartLayer;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.MapChartLayerCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps.MarkerLayerVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.BulletGraphMiniatureVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.CalculatedValueMiniatureVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.GraphicalTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.GraphicalTableColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.GraphicalTableColumnCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.IconMiniatureVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.MiniatureVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Miniatures.SparklineMiniatureVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ParallelCoordinatePlot;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ParallelCoordinatePlotColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ParallelCoordinatePlotColumnCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.PieChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.PieMarker;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ScatterLayer;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ScatterPlot;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.ScatterPlot3D;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.SummaryTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.SummaryTableVisibleColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.SummaryTableVisibleColumnCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.SummaryTableVisibleColumnsNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.TableColumnCollection;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.TablePlotBase;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Tables.TableBase;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Treemap;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.TrellisVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Visualization;
import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.WaterfallChart;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.NameMapper;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.PreprocessorNode;
import MITI.bridges.bridgelib.MIRReportingLib;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportRectangle;

public class MIRTibcoSpotfireImport extends JavaBridge implements ModelTest, ModelImport
{
	/**************************************************************************
	| Imports the axes of a visualization as report axes under the given item.
	| Trellis visualizations, tables and KPI charts are handled separately.
	**************************************************************************/
	private void importReportPageVisualizationAxes(Visualization visualization, MIRReportItem item)
	{
		// Branch order matters. A trellis visualization never reaches the table or KPI branches,
		// and a table never reaches the KPI branch. Within each branch the first matching
		// instanceof wins, so a subtype has to be tested before any type it extends.
		if (visualization instanceof TrellisVisualization)
		{
			// The trellis is imported before the type-specific axes, so its items are added to the
			// item first.
			importReportPageVisualizationTrellis(((TrellisVisualization) visualization).getTrellis(), item);
			if (visualization instanceof BarChart)
			{
				BarChart chart = (BarChart) visualization;
				// Each call skips an axis that is null or whose expression resolves to no field,
				// so unset chart axes leave no trace on item.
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
				MapChartLayerCollection layers = ((MapChart) visualization).getLayers();
				// A map chart with no layers collection adds no axes.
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
					// The native id comes from the column collection node, not from any single
					// plot column.
					axis.setNativeId(columns.getDocumentNodeId());
					axis.setRole((byte) 1);
					for (ParallelCoordinatePlotColumn column : columns.getItems())
					{
						PreprocessorNode expressionTexts = column.getExpressionTexts();
						NameMapper nameMapper = column.getNameMapper();
						// A null name lets the resolved expression supply the field name.
						MIRReportField field = importReportPageVisualizationField(null, expressionTexts,
								column.getQualifiedNameMapper(), nameMapper);
						if (field != null)
						{
							MIRReportingLib.addChildReportItem(axis, field);
						}
					}
					// As for single axes, the grouped axis is attached only if at least one column
					// resolved to a field.
					if (axis.getChildReportItemCount() > 0)
					{
						MIRReportingLib.addChildReportItem(item, axis);
					}
				}
				// Color and line-by axes are imported even when the plot has no columns
				// collection.
				importReportPageVisualizationAxis(item, plot.getColor(), "Colors", (byte) 0);
				importReportPageVisualizationAxis(item, plot.getLine(), "Line By", (byte) 0);
			}
			else if (visualization instanceof PieChart)
			{
				// Pie charts and scatter plots share the scatter layer import. A missing layer
				// adds nothing.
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
				// Labels are a column expression rather than an Axis, so they go through the
				// expression import and not the axis import.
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
				// Map layers are handled here as trellis visualizations. Layer types other than
				// feature and marker layers are only logged at debug level and add no axes.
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
					// The geocoding count is imported whatever the positioning method.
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
			// This is tested first, so any TablePlotBase takes this branch and never reaches the
			// cross table, graphical table or summary table branches below.
			if (visualization instanceof TablePlotBase)
			{
				TableColumnCollection tableColumns = ((TablePlotBase) visualization).getTableColumns();
				if (tableColumns != null)
				{
					for (DataColumn column : tableColumns.getItems())
					{
						// Table columns become fields directly under item, with no wrapping axis.
						// A null name keeps the column's own name, and columns without a feature
						// are skipped.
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
						// Every graphical table column yields a rectangle, even one without a
						// miniature visualization.
						MIRReportingLib.addChildReportItem(item, importGraphicalTableColumn(column));
					}
				}
				// The row axis is added after all the column rectangles.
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
							String dataColumnName = column.getDataColumnName();
							// The summary column's own data column name overrides the column's
							// name, and the field is added under the shared axis rather than
							// directly under item.
							importReportField(column.getDataColumnReference(), dataColumnName, axis);
						}
					}
					// The Columns axis is attached only when at least one visible column maps to a
					// known feature.
					if (axis.getChildReportItemCount() > 0)
					{
						MIRReportingLib.addChildReportItem(item, axis);
					}
				}
			}
		}
		else if (visualization instanceof KpiChart)
		{
			// Each KPI tile becomes its own rectangle under item.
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
			// A column that maps to no feature adds nothing to item.
			MIRFeature feature = getFeature(column);
			if (feature != null)
			{
				MIRReportField field = new MIRReportField();
				// A non-null name always wins over the column name, even when it is empty.
				field.setName(name != null ? name : column.getName());
				field.addFeature(feature);
				MIRReportingLib.addChildReportItem(item, field);
			}
		}
		// Callers depend only on the field being added to item. The value returned is always null.
		return null;
	}

	/**************************************************************************
	| Imports a graphical table column and the axes of its miniature
	| visualization as a report rectangle.
	**************************************************************************/
	private MIRReportItem importGraphicalTableColumn(GraphicalTableColumn column)
	{
		String documentNodeId = column.getDocumentNodeId();
		String title = column.getTitle();
		String description = "";
		MIRReportItem item = new MIRReportRectangle();
		item.setName(title);
		item.setNativeId(documentNodeId);
		MiniatureVisualization miniatureVisualization = column.getMiniatureVisualization();
		if (miniatureVisualization != null)
		{
			// A column without a miniature visualization keeps its name and native id but gets no
			// native type and no axes.
			item.setNativeType(miniatureVisualization.getTypeId().getDisplayName());
			// Every miniature type gets the row axis first; the type-specific axes follow.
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
		// With no title expression the rectangle is named with an empty string.
		String name = "";
		String description = "";
		PreprocessorNode titleExpression = content.getTitleExpression();
		if (titleExpression != null)
		{
			// The title uses the preprocessed expression text, while the description below uses
			// the node's toString form.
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
				// The description is set only when the KPI visualization has a description
				// expression.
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
		// A null layer adds nothing, which lets callers pass a layer getter's result without
		// checking it.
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
		// Line connection axes are imported only when the layer has a line connection.
		if (lineConnection != null)
		{
			importReportPageVisualizationAxis(item, lineConnection.getLine(), "Line Connection", (byte) 0);
			importReportPageVisualizationAxis(item, lineConnection.getOrder(), "Line Connection Order", (byte) 0);
		}
		importReportPageVisualizationAxis(item, layer.getMarker(), "Marker By", (byte) 0);
		PieMarker pieMarker = layer.getPieMarker();
		// Pie marker color and sector size apply only when the layer has a pie marker.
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
		// A null axis adds nothing, so callers can pass optional axes directly.
		if (axis == null)
		{
			return;
		}
		String documentNodeId = axis.getDocumentNodeId();
		MIRReportAxis reportAxis = new MIRReportAxis();
		reportAxis.setName(axisName);
		reportAxis.setNativeId(documentNodeId);
		reportAxis.setRole(role);
		PreprocessorNode expressionTexts = axis.getExpressionTexts();
		NameMapper nameMapper = axis.getNameMapper();
		// A null name lets the resolved expression supply the field name.
		MIRReportField field = importReportPageVisualizationField(null, expressionTexts, axis.getQualifiedNameMapper(),
				nameMapper);
		if (field != null)
		{
			MIRReportingLib.addChildReportItem(reportAxis, field);
		}
		// An axis whose expression resolves to no field is dropped, so the item never receives an
		// empty axis. This check comes after the field is added, which is why the order cannot be
		// swapped.
		if (reportAxis.getChildReportItemCount() > 0)
		{
			MIRReportingLib.addChildReportItem(item, reportAxis);
		}
	}
}
