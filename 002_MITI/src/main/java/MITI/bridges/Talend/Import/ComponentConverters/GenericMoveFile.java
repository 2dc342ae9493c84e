/*
 * Models moving a file as two transformations: a reader on the source file path and a writer on
 * the destination file path. Each side carries one string attribute named "*" that stands for the
 * whole record. A bulk feature map ties that attribute to a matching "*" attribute in a FILE
 * connection data set, and each side's connection name, map operation and store connection all
 * take its file path. createReaderWriter then adds a model-level classifier map whose bulk feature
 * map runs from the reader's output attribute to the writer's input attribute. Subclasses only
 * supply the two FileConnections, and the static entry point lets other code build the same pair.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;
import MITI.sdk.MIRWriterTransformation;

public abstract class GenericMoveFile extends AbstractComponentConverter {
	
	@Override
	protected MIRTransformation createMirTransformation(INodeType node) {
		// No transformation is created up front. internalConvert builds its own reader and writer
		// and does not use the argument it is given.
		return null;
	}

	public abstract FileConnection getSrcConnection(INodeType node);
	public abstract FileConnection getDestConnection(INodeType node);
	
	@Override
	protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel mirDiModel) {
		createReaderWriter(getSrcConnection(node), getDestConnection(node), node, mirDiModel);
	}
	
	/**
	 * Each side's data set gets exactly one feature in createReader and createWriter, so first()
	 * below picks the "*" attribute made there.
	 */
	public static void createReaderWriter(FileConnection srcConnection, FileConnection dstConnection, INodeType node, MIRDiModel mirDiModel) {
		MIRReaderTransformation reader = createReader(node, mirDiModel, srcConnection);
		MIRWriterTransformation writer = createWriter(node, mirDiModel, dstConnection);
		
		@SuppressWarnings("unused")
		MIRTransformationDataSet outputTDS = reader.getOutputTransformationDataSet();
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		// This map is registered on the model rather than on either transformation. It links the
		// reader's output set as source to the writer's input set as destination.
		mirDiModel.addClassifierMap(classifierMap);
		MIRFeatureMap fm = new MIRFeatureMap();
		fm.setBulk(true);
		classifierMap.addFeatureMap(fm);
		fm.addSourceFeature((MIRFeature) reader.getOutputTransformationDataSet().getFeatures().first());
		fm.addDestinationFeature((MIRFeature) writer.getInputTransformationDataSet().getFeatures().first());
		classifierMap.addSourceClassifier(reader.getOutputTransformationDataSet());
		classifierMap.addDestinationClassifier(writer.getInputTransformationDataSet());
	}
	
	private static MIRType getStringType(MIRDiModel mirDiModel) {
		// Reader and writer both call this, each asking the type importer for the same "id_String"
		// type for its attributes.
		return TypeImporter.importType(MIRTalendImport.mirTypeConverter, mirDiModel, "id_String", 0L, -1L, "");
	}
	
	private static MIRReaderTransformation createReader(INodeType node, MIRDiModel mirDiModel, FileConnection srcConnection) {
		MIRType stringType = getStringType(mirDiModel);
		
		MIRReaderTransformation ti = new MIRReaderTransformation();
		// The reader is named after the node with a "_reader" suffix and a fixed delimited-input
		// native type. This keeps its name distinct from the writer's, which uses the plain label.
		ti.setName(node.getLabel() + "_reader");
		ti.setNativeType("tFileInputDelimited");
		mirDiModel.addTransformationUniqueName(ti);
		MIRDelimitedFileDescriptor fde = new MIRDelimitedFileDescriptor();
		ti.addFlatFileDescriptor(fde);
		
		MIRTransformationDataSet tds = new MIRTransformationDataSet();
		tds.setName("output");
		ti.addOutputTransformationDataSet(tds);
		
		MIRTransformationDataAttribute tda= new MIRTransformationDataAttribute();
		tda.addType(stringType);
		tda.setName("*");
		tds.addFeature(tda);
		
		// Within the reader, this map runs from the FILE connection data set, added as its source
		// below, to the output set as destination. Its operation is the source path.
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.addDestinationClassifier(tds);
		ti.addClassifierMap(classifierMap);
		
		MIRStoreConnection mirsc= new MIRStoreConnection();
		String fullName = srcConnection.getPathInfo();
		mirsc.setName(fullName);
		ti.setConnectionName(fullName);
		classifierMap.setOperation(fullName);
		mirDiModel.addStoreConnectionUniqueName(mirsc);
		mirsc.setStoreType(srcConnection.getStoreType());
		mirsc.setSystemType(srcConnection.getSystemType());
		mirsc.setNativeType(srcConnection.getNativeType());

		ti.setDescription(srcConnection.getNativeType());

		MIRConnectionDataSet connds = new MIRConnectionDataSet();
		connds.setNativeType("FILE");
		ti.addConnectionDataSet(connds);
		
		classifierMap.addSourceClassifier(connds);
		classifierMap.setOperation(fullName);
		
		
		MIRConnectionDataAttribute mirCDA = new MIRConnectionDataAttribute();
		mirCDA.addType(stringType);
		mirCDA.setName("*");
		mirCDA.setLineageOption(256);
		mirCDA.setPosition((short) 1);
		connds.addFeature(mirCDA);
		
		MIRFeatureMap fm = new MIRFeatureMap();
		fm.setBulk(true);
		classifierMap.addFeatureMap(fm);
		fm.addSourceFeature(mirCDA);
		fm.addDestinationFeature(tda);

		return ti;
	}

	/**
	 * Mirrors createReader with the direction reversed. The input data set is the map source and
	 * the FILE connection data set is the destination, so lineage runs from the transformation
	 * into the destination file.
	 */
	private static MIRWriterTransformation createWriter(INodeType node, MIRDiModel mirDiModel, FileConnection dstConnection) {
		MIRType stringType = getStringType(mirDiModel);
		
		MIRWriterTransformation ti = new MIRWriterTransformation();
		// The writer keeps the node's own label and component name, so it stands for the node
		// itself.
		ti.setName(node.getLabel());
		ti.setNativeType(node.getComponentName());
		MIRDelimitedFileDescriptor mirdff = new MIRDelimitedFileDescriptor();
		ti.addFlatFileDescriptor(mirdff);
		
		mirDiModel.addTransformationUniqueName(ti);
		
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		ti.addClassifierMap(classifierMap);
		
		MIRTransformationDataSet tds = new MIRTransformationDataSet();
		tds.setName("input");
		ti.addInputTransformationDataSet(tds);
		classifierMap.addSourceClassifier(tds);
		
		MIRTransformationDataAttribute tartda = new MIRTransformationDataAttribute();
		tartda.addType(stringType);
		tartda.setName("*");
		tds.addFeature(tartda);
		
		// The feature map gets its source now but its destination only at the end, once the
		// connection attribute exists.
		MIRFeatureMap fm = new MIRFeatureMap();
		fm.setBulk(true);
		classifierMap.addFeatureMap(fm);
		fm.addSourceFeature(tartda);
		MIRStoreConnection mirsc1 = new MIRStoreConnection();
		mirsc1.setStoreType(dstConnection.getStoreType());
		mirsc1.setSystemType(dstConnection.getSystemType());
		mirsc1.setNativeType(dstConnection.getNativeType());
		// Despite the variable name, this is the destination file path. It is used as the map
		// operation, the connection name and the store connection name.
		String tableName = dstConnection.getPathInfo();
		mirsc1.setName(tableName);
		
		classifierMap.setOperation(tableName);
		ti.setConnectionName(tableName);
		mirDiModel.addStoreConnectionUniqueName(mirsc1);
		ti.setDescription(dstConnection.getNativeType());
		
		MIRConnectionDataSet srcdsf1 = new MIRConnectionDataSet();
		srcdsf1.setNativeType("FILE");
		ti.addConnectionDataSet(srcdsf1);
		
		classifierMap.addDestinationClassifier(srcdsf1);
		
		MIRConnectionDataAttribute mirCDA = new MIRConnectionDataAttribute();
		mirCDA.addType(stringType);
		mirCDA.setName("*");
		mirCDA.setPosition((short) 1);
		mirCDA.setLineageOption(256);
		srcdsf1.addFeature(mirCDA);

		fm.addDestinationFeature(mirCDA);
		return ti;
	}
}
