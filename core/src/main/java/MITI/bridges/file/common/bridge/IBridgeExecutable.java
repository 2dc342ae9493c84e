package MITI.bridges.file.common.bridge;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.sdk.MIRStoreModel;

import org.apache.hadoop.conf.Configuration;

/**
 * A file bridge that another bridge runs directly, file by file (the file system bridge does so),
 * on the Hadoop file system it is given.
 */
public interface IBridgeExecutable {

	/** Imports the file the options name; null when it holds no metadata this bridge reads. */
	MIRStoreModel run(BridgeOptions options) throws MIRException;

	void setHadoopConfiguration(Configuration hadoopConfiguration);

	void setDefaultProfileId(int profileId);
}
