package MITI.bridges.datatypelib;

import MITI.sdk.MIRStoreModel;

/**
 * Records on a model which data store (system type and version) it describes.
 */
public class MIRDataTypeLib {

	private MIRDataTypeLib() {
	}

	public static void setDataStore(MIRStoreModel model, MIRDataStoreVersion dataStore) {
		model.setSystemType(dataStore.getDataStoreType());
		model.setSystemMajorVersion(dataStore.getMajorVersion());
		model.setSystemMinorVersion(dataStore.getMinorVersion());
		model.setSystemReleaseVersion(dataStore.getReleaseVersion());
	}

	public static MIRDataStoreVersion getDataStore(MIRStoreModel model) {
		return new MIRDataStoreVersion(model.getSystemType(), model.getSystemMajorVersion(), model.getSystemMinorVersion(), model.getSystemReleaseVersion());
	}
}
