/*
 * Builds one table per usable sheet of a workbook and puts each in the folder that
 * preProcessFolder created. init must run first, because it sets targetFile and, through
 * preProcessFolder, lastFolder. processFile then opens the file through getFSDataInputStream and
 * lets WorkbookFactory parse it. It walks every sheet's header row, turning each named cell into a
 * column whose type comes from the cell below it.
 */
package MITI.bridges.file.excelfile;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.bridges.file.excelfile.format.FileFormatRecognizerExcel;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.io.InputStream;

import org.apache.hadoop.conf.Configuration;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Reads an Excel workbook (xls or xlsx): the file's folder holds a table for each sheet with a
 * header row (the sheet's first row, naming its columns); a column is typed by its cell in the
 * second row (NUMERIC as DOUBLE, a date as DATE, BOOLEAN), else STRING.
 */
public class FileProcessorExcel extends FileProcessorAbstract {

	/**
	 * The folder preProcessFolder made during init; processFile adds every table it reads to it.
	 */
	private FolderData lastFolder;

	public FileProcessorExcel(Configuration hadoopConfiguration) {
		this.hadoopConfiguration = hadoopConfiguration;
	}

	@Override
	public FileFormatRecognizer getFileFormatRecognizer() {
		return new FileFormatRecognizerExcel();
	}

	@Override
	public void preProcessFolder(String folderPath) {
		lastFolder = new FolderData(folderPath);
		addFolderData(lastFolder);
	}

	@Override
	public boolean processFile() {
		DataFormatter formatter = new DataFormatter();
		// try-with-resources skips null resources, so when the stream cannot be opened the
		// workbook stays null and nothing is closed.
		try (InputStream in = getFSDataInputStream(); Workbook workbook = in == null ? null : WorkbookFactory.create(in)) {
			if (workbook == null) {
				return false;
			}
			for (Sheet sheet : workbook) {
				Row header = sheet.getRow(sheet.getFirstRowNum());
				if (header == null) {
					continue;
				}
				// A workbook with one sheet names its table after the file, otherwise after each
				// sheet. For example, book.xlsx with sheets Q1 and Q2 gives tables Q1 and Q2.
				FileData file = new FileData(lastFolder, workbook.getNumberOfSheets() == 1 ? targetFile.getName() : sheet.getSheetName());
				file.setNativeType("Xlsx");
				// When the sheet has only its header row, this is null and every column is typed
				// STRING.
				Row values = sheet.getRow(sheet.getFirstRowNum() + 1);
				// Counts only named header cells, so blanks leave no gap: header cells id,
				// (blank), name give id 1 and name 2.
				short position = 1;
				for (Cell cell : header) {
					String name = formatter.formatCellValue(cell).trim();
					if (name.isEmpty()) {
						continue;
					}
					ColumnData column = new ColumnData(name);
					column.setPosition(position++);
					// The type cell is taken by the header cell's column index, not by the
					// column's position.
					column.setType(new ColumnDataType(getFieldType(values == null ? null : values.getCell(cell.getColumnIndex()))));
					addColumnData(file, column);
				}
				addFileData(lastFolder, file);
			}
			return true;
		} catch (IOException | RuntimeException e) {
			BLIB.DBG_DEBUG.log(e, "Failed to read the Excel file " + targetFile);
			return false;
		}
	}

	private static FieldType getFieldType(Cell cell) {
		if (cell == null) {
			return FieldType.STRING;
		}
		// A formula cell is typed by its cached result, so a formula that last gave a number is
		// typed as a number.
		CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
		if (type == CellType.NUMERIC) {
			return DateUtil.isCellDateFormatted(cell) ? FieldType.DATE : FieldType.DOUBLE;
		}
		return type == CellType.BOOLEAN ? FieldType.BOOLEAN : FieldType.STRING;
	}
}
