package MITI.bridges.file.orc;

import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;

/**
 * The ORC file import: the columns of the file's schema, structures nested.
 */
public class ImportBridge extends ImportBridgeCommon {

	@Override
	protected FileProcessorAbstract getFileProcessor() {
		return new FileProcessorOrc(hadoopConfiguration);
	}
}
