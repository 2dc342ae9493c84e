/*
 * Turns a file-writing node into a writer transformation. The node's first input metadata becomes
 * an input data set, and a flat file descriptor from the subclass is attached when it is not null.
 * A classifier map gets that set as its source and the file path as its operation. A store
 * connection named by the same path is added to the model and typed from the connection
 * properties. Subclasses supply both the connection properties and the descriptor. A node with no
 * input metadata gets no data set, map or connection.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.List;

public abstract class GenericFileWriter extends AbstractComponentConverter {
	@Override
	protected MIRTransformation createMirTransformation(INodeType node) {
		return new MIRWriterTransformation();
	}

	protected abstract AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node);
	protected abstract MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node);
	
	@Override
	protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel mirDiModel) {

		// Subclasses must return a FileConnection here, because any other type makes this cast
		// throw.
		FileConnection fileConnectionProperties = (FileConnection) getConnectionProperties(this, node); 
		
		IMetadata sourceMetadata ;

		MIRWriterTransformation t = (MIRWriterTransformation)mirTransformation; 
		
		sourceMetadata = getMetadata(node);
		
		if (sourceMetadata != null) {
			MIRTransformationDataSet set = (MIRTransformationDataSet) convertToDataSet(mirDiModel, true,
					new MIRTransformationDataSet(), sourceMetadata, node);
			t.addInputTransformationDataSet(set);

			MIRFlatFileDescriptor ffd = collectFlatFileDescriptor(node);
			
			if(ffd!=null)
				t.addFlatFileDescriptor(ffd);
			
			MIRClassifierMap classifierMap = new MIRClassifierMap();
			classifierMap.addSourceClassifier(set);
			t.addClassifierMap(classifierMap);
			
			MIRStoreConnection mirsc = new MIRStoreConnection();
			// The file path names the map operation, the store connection and the transformation's
			// connection, so all three are linked by that one string.
			String nodeFullName = fileConnectionProperties.getPathInfo();
			
			classifierMap.setOperation(nodeFullName);
			
			mirsc.setName(nodeFullName);
			
			t.setConnectionName(nodeFullName);
			
			mirDiModel.addStoreConnectionUniqueName(mirsc);

			t.setDescription(fileConnectionProperties.getNativeType());
			mirsc.setStoreType(fileConnectionProperties.getStoreType());
			mirsc.setSystemType(fileConnectionProperties.getSystemType());
			mirsc.setNativeType(fileConnectionProperties.getNativeType());
		}
	}
	
	/**
	 * Only the first input metadata is used. An empty list yields null, which skips the whole
	 * conversion in internalConvert.
	 */
	private IMetadata getMetadata(INodeType node) {
		List<IMetadata> list = node.getInputMetadataList(); 
		if (list.size() > 0) 
			return list.get(0);
		
		return null;
	}
}
