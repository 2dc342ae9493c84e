/*
 * Customizes the shared design-tree pass for Navigator output. Store models take the system type
 * of a connection in processStoreConnections with the same name. Models of native type
 * "Operations" get the Navigator DI model profile. Both transformation-expression type queries
 * return the fixed value 11.
 */
package MITI.bridges.cloudera.navigator.postprocess;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;

public class ClouderaNavigatorDesignTreeProcessor extends DesignTreeProcessor {

	/**
	 * When null, processStoreModel leaves system types as the base class set them.
	 */
	ArrayList<MIRStoreConnection> processStoreConnections = null;
	
	public ClouderaNavigatorDesignTreeProcessor(ArrayList<MIRStoreConnection> processStoreConnections, MIRLogger aLogger, 
			MIRMixManager mixManager, ArrayList<MIRParameterFinder> someParameterFinders, MIRDirectoryStructureModel aFolder,
			String niceTablesProfileId) {
		super(aLogger, mixManager, someParameterFinders, 0, aFolder , niceTablesProfileId);
		this.processStoreConnections = processStoreConnections;
	}

	public int getTransformationExpressionDbType(MIRFeatureMap anInputOrOutputDataSet) {
		return 11;
	}

	public int getTransformationExpressionDbType(MIRClassifierMap aMapping) {
		return 11;
	}

	@Override
	protected int getModelProfileId(MIRModel aModel) { 
		if (aModel.getNativeType().equals("Operations")) 
			return ProfileIds.CLOUDERANAVIGATOR__DI_MODEL;
		else
			return super.getModelProfileId(aModel);
	}
	@Override
	protected boolean processStoreModel(MIRStoreModel aStoreModel) throws MIRException { 
		// The base processing runs first, and its result is returned unchanged; this override only
		// adjusts the system type.
		boolean optionalStoreModel= super.processStoreModel (aStoreModel); 
		if ( processStoreConnections!=null) {
			
			for (MIRStoreConnection connection: processStoreConnections ) {
				// Names are compared exactly, and if several connections match, the last one in
				// the list decides the system type.
				if ( connection.getName().equals(aStoreModel.getName()) ){
					aStoreModel.setSystemType(connection.getSystemType());
					BLIB.DBG_DEBUG.log(aStoreModel.getName()); 
				}
			}

		}
		return optionalStoreModel;
	}
}
