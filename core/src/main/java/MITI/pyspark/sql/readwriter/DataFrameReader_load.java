package MITI.pyspark.sql.readwriter;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * DataFrameReader.load, csv, json, parquet, orc, text and table: a reader of the files of the
 * path (or paths), or of the table of the Spark catalog. The columns of a CSV file read with a
 * header are those of its first line when the file is at hand; otherwise the reader's data set
 * has the one column "*" that stands for all.
 */
public class DataFrameReader_load extends TransformationHandlerBase {

	private final String format;

	public DataFrameReader_load(String format) {
		this.format = format;
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		if ("table".equals(this.format)) {
			String table = SparkUtil.getStringArgument(arguments, "tableName");
			return Transformations.loadTable("Spark", "HIVE", table, table, (MIRDiModel) model);
		}
		List<String> paths = new ArrayList<>();
		for (String name : new String[] { "path", "paths" }) {
			ExecutionAtom path = SparkUtil.getArgument(arguments, name);
			if (path instanceof Sequence) {
				((Sequence) path).getValues().forEach(p -> paths.add(p.getValue()));
			} else if (path != null) {
				paths.add(path.getValue());
			}
		}
		paths.removeIf(p -> p == null);
		if (paths.isEmpty()) {
			return Collections.emptyList();
		}
		String format = "load".equals(this.format) ? option(arguments, obj, "format") : this.format;
		List<String> columns = "csv".equals(format) && "true".equalsIgnoreCase(option(arguments, obj, "header"))
				? header(paths.get(0), option(arguments, obj, "sep")) : null;
		return Transformations.loadFile(format, paths, new File(paths.get(0)).getName(), columns, (MIRDiModel) model);
	}

	/**
	 * The option given to the call, else to the reader (DataFrameReader.option).
	 */
	static String option(List<? extends ExecutionAtom> arguments, ExecutionAtom reader, String name) {
		String value = SparkUtil.getStringArgument(arguments, name);
		if (value == null && reader.getMember(name) != null) {
			value = reader.getMember(name).getValue();
		}
		return value;
	}

	/**
	 * The names of the first line of the file, split at the separator (a comma by default); null
	 * when the file can't be read.
	 */
	private static List<String> header(String path, String separator) {
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			String line = reader.readLine();
			if (line == null) {
				return null;
			}
			List<String> names = new ArrayList<>();
			for (String name : Arrays.asList(line.split(java.util.regex.Pattern.quote(separator != null ? separator : ","), -1))) {
				names.add(name.trim().replaceAll("^\"|\"$", ""));
			}
			return names;
		} catch (IOException e) {
			return null;
		}
	}
}
