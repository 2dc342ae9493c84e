package MITI.bridges.file.excelfile;

import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;

/**
 * The Excel file import: each sheet of the workbook is a table, whose columns its first row
 * names.
 */
public class ImportBridge extends ImportBridgeCommon {

	@Override
	protected FileProcessorAbstract getFileProcessor() {
		return new FileProcessorExcel(hadoopConfiguration);
	}
}
