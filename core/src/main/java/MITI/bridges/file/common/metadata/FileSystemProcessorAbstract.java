package MITI.bridges.file.common.metadata;

import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.sdk.MIRStoreModel;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;

/**
 * Reads the files a file system bridge meets into models, one file at a time.
 */
public abstract class FileSystemProcessorAbstract {

	/**
	 * Reads the model of the file (from the bridge cache when it holds it) and hands it to the
	 * bridge; false when the file gives no model.
	 */
	public abstract boolean loadBridgeModel(Configuration conf, MetadataReader metadataReader, MimbCacheObject cacheObject, short objectType);

	/** A file model with nothing in it, named after the file of the resource. */
	public static MIRStoreModel createEmptyModel(String resourceId) {
		MIRStoreModel model = new MIRStoreModel();
		model.setName(new Path(resourceId).getName());
		model.setStoreType((byte) 2);
		MIRDataTypeLib.setDataStore(model, new MIRDataStoreVersion("FILE", 1, 0, 0));
		return model;
	}

	/**
	 * Records on the model of a file what the file system tells of it: its modification time, and
	 * its path and size as properties.
	 */
	public static void addCommonUdps(MIRStoreModel model, MimbCacheObject cacheObject) {
		if (cacheObject.getModificationTime() != null && !cacheObject.getModificationTime().isNull()) {
			model.setModificationTime(cacheObject.getModificationTime());
		}
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, model.getElementType(), "File Path", (byte) 0, "FILE", "", "SQL_VARCHAR", true),
				cacheObject.getResourceId(), model);
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, model.getElementType(), "File Size", (byte) 0, "FILE", "", "SQL_BIGINT", true),
				Long.toString(cacheObject.getSize()), model);
	}
}
