package MITI.bridges.file.parquet;

import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;

/**
 * The Parquet file import: the columns of the file's schema, groups nested.
 */
public class ImportBridge extends ImportBridgeCommon {

	@Override
	protected FileProcessorAbstract getFileProcessor() {
		return new FileProcessorParquet(hadoopConfiguration, options);
	}
}
