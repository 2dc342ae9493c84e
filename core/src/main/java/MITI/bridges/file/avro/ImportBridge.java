package MITI.bridges.file.avro;

import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;

/**
 * The Avro file import: the fields of the file's schema, records nested.
 */
public class ImportBridge extends ImportBridgeCommon {

	@Override
	protected FileProcessorAbstract getFileProcessor() {
		return new FileProcessorAvro(hadoopConfiguration, options);
	}
}
