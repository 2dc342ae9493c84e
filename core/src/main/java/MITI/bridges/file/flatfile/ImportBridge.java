package MITI.bridges.file.flatfile;

import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;

/**
 * The flat file (CSV) import: the columns of a delimited file are named by its first row (after
 * the rows -delimited.top_rows_skip skips), typed from the values of the rows below it.
 */
public class ImportBridge extends ImportBridgeCommon {

	@Override
	protected FileProcessorAbstract getFileProcessor() {
		return new FileProcessorCsv(hadoopConfiguration, options);
	}
}
