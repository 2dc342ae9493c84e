package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.IColumn;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.ProjectStructure.ProjectItem;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.Processor.DataSetOriginInfo;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRType;
import MITI.sdk.MIRWriterTransformation;

import java.util.List;

/**
 * The base of the converters of components. {@link #Convert} keeps the job item, component,
 * context and project of the conversion in the converter (a converter converts one component at a
 * time), makes the component's transformation (createMirTransformation), names it after the
 * component and adds it to the model, then has the subclass fill it (internalConvert).
 */
public abstract class AbstractComponentConverter implements IComponentConverter
{
	/** What the transformation of a component does with a data store. */
	public enum eTransformationType
	{
		Generic, Reader, Writer
	}

	protected ProjectItem parentJobItem;
	protected INodeType _node;
	protected ContextProcessor contextProcessor;
	protected ProjectStructure projectStructure;

	/** The transformation of the component, null when it makes none of its own. */
	protected abstract MIRTransformation createMirTransformation(INodeType node);

	protected abstract void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model);

	@Override
	public MIRTransformation Convert(ProjectItem parentJobItem, JobComponent component, MIRDiModel model, ContextProcessor contextProcessor,
			ProjectStructure projectStructure)
	{
		this.parentJobItem = parentJobItem;
		this._node = component.getNode();
		this.contextProcessor = contextProcessor;
		this.projectStructure = projectStructure;

		MBI_TALEND.DBG_IMPORTING_COMPONENT.log(component.getNativeType(), component.getLabel());
		MIRTransformation transformation = createMirTransformation(_node);
		if (transformation != null)
		{
			transformation.setName(component.getLabel());
			transformation.setNativeId(component.getNativeId());
			transformation.setNativeType(component.getNativeType());
			model.addTransformationUniqueName(transformation);
		}
		internalConvert(transformation, _node, model);
		return transformation;
	}

	public INodeType getNode()
	{
		return _node;
	}

	public ProjectStructure getProjectStructure()
	{
		return projectStructure;
	}

	public ContextProcessor getContextProcessor()
	{
		return contextProcessor;
	}

	/**
	 * Reader for a component whose transformation reads a data store, Writer for one that writes
	 * one, Generic for the others.
	 */
	public eTransformationType getTransformationType(INodeType node)
	{
		MIRTransformation transformation = createMirTransformation(node);
		if (transformation instanceof MIRWriterTransformation)
			return eTransformationType.Writer;
		if (transformation instanceof MIRReaderTransformation)
			return eTransformationType.Reader;
		return eTransformationType.Generic;
	}

	protected MIRClassifier convertToDataSet(MIRDiModel model, boolean isOnStore, MIRClassifier dataSet, IMetadata metadata, INodeType node)
	{
		return convertToDataSetStatic(model, isOnStore, dataSet, metadata, node);
	}

	/**
	 * Fills the data set with the columns of the schema: named after the schema (after the
	 * connection carrying it, for a schema of another component flowing into this one), with the
	 * origin of the schema as its comment. The columns take their data store types when the data
	 * set is on a store (isOnStore), their Talend types otherwise. Null when there is no schema.
	 */
	public static MIRClassifier convertToDataSetStatic(MIRDiModel model, boolean isOnStore, MIRClassifier dataSet, IMetadata metadata, INodeType node)
	{
		if (metadata == null || dataSet == null)
			return null;
		String name = metadata.getName();
		INodeType owner = metadata.getOwnerNode();
		if (owner != null && node != null && !owner.getId().equals(node.getId()) && node.getProcess() != null)
		{
			for (ConnectionTypeWrapper connection : node.getProcess().getConnections(null, owner.getId(), node.getId()))
				if (connection.getMetaname().equals(metadata.getName()) && !connection.getLabel().isEmpty())
				{
					name = connection.getLabel();
					break;
				}
		}
		dataSet.setName(name);
		if (node != null)
			dataSet.setComment(getDataSetId(node, metadata));
		return convertToDataSetStatic(model, isOnStore, metadata.getColumns(), dataSet);
	}

	/** Adds the columns to the classifier, at positions from 1. */
	public static MIRClassifier convertToDataSetStatic(MIRDiModel model, boolean isOnStore, List<IColumn> columns, MIRClassifier classifier)
	{
		if (classifier != null)
		{
			int position = 1;
			for (IColumn column : columns)
				mapColumn(column, classifier, model, isOnStore, position++);
		}
		return classifier;
	}

	/**
	 * Adds a feature for the column to the classifier, of the kind the classifier holds, with its
	 * type, position and comment.
	 */
	public static MIRFeature mapColumn(IColumn column, MIRClassifier classifier, MIRDiModel model, boolean isOnStore, int position)
	{
		MIRFeature feature;
		if (classifier.isInstanceOf((short) 243))
			feature = new MIRQueryColumn();
		else if (classifier.isInstanceOf((short) 37))
			feature = new MIRTransformationDataAttribute();
		else if (classifier.isInstanceOf((short) 254))
			feature = new MIRConnectionDataAttribute();
		else if (classifier.isInstanceOf((short) 106))
			feature = new MIRDataAttribute();
		else
			feature = new MIRAttribute();
		feature.setName(column.getName());
		feature.setPosition((short) position);
		if (!column.getComment().isEmpty())
			feature.setComment(column.getComment());

		String typeName = isOnStore && !column.getSourceType().isEmpty() ? column.getSourceType() : column.getType();
		MIRType type = TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, typeName, column.getLength(), column.getPrecision(), column.getPattern());
		if (type != null)
			feature.addType(type);
		classifier.addFeatureUniqueName(feature);
		return feature;
	}

	/** The origin of a data set of the component built from the schema (see DataSetOriginInfo). */
	public static String getDataSetId(INodeType node, IMetadata metadata)
	{
		INodeType owner = metadata.getOwnerNode();
		return new DataSetOriginInfo(node.getId(), owner == null ? "" : owner.getId(), metadata.getConnector(), metadata.getName()).toString();
	}
}
