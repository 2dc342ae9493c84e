/*
 * Defines the localizable texts for a file-metadata import: option literals paired with empty
 * default texts, and typed message literals that fill placeholders, prefix a global code and turn
 * into LogEvents sent to MIRLogger. Each message shape (no argument, one int, two ints, one
 * string, two strings) has its own nested MessageLiteral subclass. In each, every log overload
 * funnels into a single log(logger, cause, ...) that builds the event through generateLogEvent.
 * Every public literal is appended to ALL_LITERALS in a static initializer, which then builds one
 * instance of the collection and calls loadLocalizations on it. listAllTextLiterals and
 * getDocumentId hand that list and a fixed document id to the TextLiteralsCollection base.
 */
package MITI.messages.MIRFileMetadataCommon;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Keeps no instance state: getPrefix and listAllTextLiterals return shared statics, so every
 * instance, including the one built in the static initializer, reports the same prefix and the
 * same literal list.
 */
public class MBI_FILEMCOM extends TextLiteralsCollection
{
	// Accessors
	public static String prefix()
	{
		
		// PREFIX is a compile-time constant, so this static accessor returns it without needing an
		// instance and even while class initialization is still running.
		return PREFIX;
		
	}
	
	// Overrides
	public String getPrefix()
	{
		
		// Instance form of prefix() for the base collection; it yields the same code that the
		// message classes below hard-code into getGlobalCode.
		return PREFIX;
		
	}

	// Text parameters
	public static class TextInstance extends ParameterizedTextLiteral
	{

		/**
		 * Passes all four values straight to ParameterizedTextLiteral; every TextInstance in this
		 * class is built with an empty text and null parameters.
		 */
		public TextInstance(String id, String identifier, String text, TextLiteralParameter[] parameters)
		{

			super(id, identifier, text, parameters);

		}

		public final String toString()
		{

			// The empty array fills no placeholders, which matches the empty default texts; the
			// method is final, so subclasses cannot change how a default renders.
			return super.createParameterizedText(new String[] { });

		}

	}

	/**
	 * Each *_DEFAULT literal is declared just above the option that takes it, because static
	 * fields initialize in textual order; declaring it below would hand the option a null default.
	 */
	public static final TextInstance BP_FILE_PATH_DEFAULT = new TextInstance("BP_FILE_PATH_DEFAULT", "BP_FILE_PATH_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_FILE_PATH = new BridgeOptionLiteral("BP_FILE_PATH", "BP_FILE_PATH", "File", "File", "File", "Path to file to import", null, BP_FILE_PATH_DEFAULT);
	public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
	/**
	 * The help text only documents the -letter switches; this class stores the string and does no
	 * parsing of those switches.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Specify miscellaneous options identified with a -letter and value. \n\nFor example, -m 4G -f 100 -j -Dname=value -Xms1G \n\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n -v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n-hadoop key1=val1;key2=val2 to manualy set hadoop configuration options \n-tps 10 maximum threads pool size \n-tl 3600s processing time limit in s -seconds m - minutes or h hours;\n-fl 1000 processing files count limit;\n-delimited.top_rows_skip 1 number of rows to skip while processing csv files\n-delimited.extra_separators ~,||,|~ comma separated extra delimiters each of which will be used while processing csv files\n-fresh.partition.models - use to import latest modified files when processing partitions defined in Partitioned directories parameter -subst K: C:/test - use to associate a root path part with a drive or another path. ", null, BP_MISCELLANEOUS_DEFAULT);
	public static final TextInstance BP_PARTITION_FILTER_DEFAULT = new TextInstance("BP_PARTITION_FILTER_DEFAULT", "BP_PARTITION_FILTER_DEFAULT", "", null);
	/**
	 * A long help string with embedded \n line breaks and example paths; it is stored as one
	 * literal and registered like the shorter ones.
	 */
	public static final BridgeOptionLiteral BP_PARTITION_FILTER = new BridgeOptionLiteral("BP_PARTITION_FILTER", "BP_PARTITION_FILTER", "Partition directories", "Partition directories", "String", "Files-based partition directories' paths. \nThe bridge tries to detect partitions automatically. It can take a long time when partitions have a lot of files. \nYou can shortcut the detection process for some or all partitions by specifying them in this parameter. \nSpecify the partition directory path relative to the Root directory. \nUse . to specify the root directory as the partitioned directory.\nSeparate multiple paths with the , (or ;) character. \n\nETL tools can read and write to pattern-based partitions directories.\nFor example, ETL can read all *.csv files from a folder F. The ETL bridge representes it as the '*.csv' dataset in the 'F' folder (F/*.csv).\nYou can instruct this bridge to generate the matching dataset by specifying its name in square brackets after the folder name, like F[*.csv].\nSimilar it true for application specific partitions.\nFor example, ETL can write files under folder F to partition sub-folders named using the 'getDate@[yyyyMMdd]' function expression.\nThe result is represented as the 'getDate@[yyyyMMdd]' dataset in the 'F' folder (F/getDate@[yyyyMMdd]).\nAgan, you can instruct this bridge to generate the matching dataset by specifying something like F/[getDate@[yyyyMMdd]].\n\n You may specify additional info about partitioned directory internal structure, using [dataset name] and {partitioned column name} patterns for following cases:\nFor application partitions like:\nzone/po/us/2018/00001.csv\nuse: zone/[po]/{region}/{year}/*.csv or \nzone/[po]/{*}/{*}/*.csv \nif partition columns names are not important. They will be stitched by positions\n\nFor custom application partitions like:\nzone/table1/2018/data/00001.csv\nzone/table1/2018/log/00001.txt\nzone/table2/2018/data/00001.csv\nzone/table2/2018/log/00001.txt \nuse: zone/*/{year}/[data]/*.csv, zone/*/{year}/[log]/*.txt\n\nFor file based partitions like:\nzone/mlcs.dataset1_data_document_20190219_132315.125.csv\nzone/mlcs.dataset1_data_document_20190313_232416.225.csv\nzone/mlcs.dataset1_data_document_20190414_532317.535.csv\nzone/mlcs.dataset2_data_document_20190211_131215.125.xml\nzone/mlcs.dataset2_data_document_20190314_130316.225.xml\nzone/mlcs.dataset2_data_document_20190416_132317.535.xml\n\nuse: zone/mlcs.[dataset1]_data_document_{date}.csv,zone/mlcs.[dataset2]_data_document_{date}.xml\n\n", null, BP_PARTITION_FILTER_DEFAULT);
	public static final TextInstance BP_PARTITION_PATTERN_DEFAULT = new TextInstance("BP_PARTITION_PATTERN_DEFAULT", "BP_PARTITION_PATTERN_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_PARTITION_PATTERN = new BridgeOptionLiteral("BP_PARTITION_PATTERN", "BP_PARTITION_PATTERN", "Partition directories patterns", "Partition directories patterns", "String", "Files-based partition directories to skip.\nThis option is used to import a directory and all files inside this directory as a partition DataSet object.", null, BP_PARTITION_PATTERN_DEFAULT);
	public static final TextInstance BP_INCLUDE_FILTER_DEFAULT = new TextInstance("BP_INCLUDE_FILTER_DEFAULT", "BP_INCLUDE_FILTER_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_INCLUDE_FILTER = new BridgeOptionLiteral("BP_INCLUDE_FILTER", "BP_INCLUDE_FILTER", "Include filter", "Include filter", "String", "The include folder and file filter pattern relative to the root directory. \nThe pattern uses extended unix glob case-sensitive expression syntax.\nHere are some common examples:\n*.* - include any file at the root level\n*.csv - include only csv files at the root level\n**.csv -include only csv files at any level\n*.{csv,gz} include only csv or gz files at the root level\ndir\\*.csv - include only csv files in the 'dir' folder\ndir\\**.csv - include only csv files under 'dir' folder at any level\ndir\\**.* - include any file under 'dir' folder at any level\nf.csv - include only f.csv under root level\n**\\f.csv - include only f.csv at any level\n**dir\\** - include all files under any 'dir' folder at any level\n**dir1\\dir2\\** - include all files under any 'dir2' folder under any 'dir1' folder at any level\n", null, BP_INCLUDE_FILTER_DEFAULT);
	public static final TextInstance BP_EXCLUDE_FILTER_DEFAULT = new TextInstance("BP_EXCLUDE_FILTER_DEFAULT", "BP_EXCLUDE_FILTER_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_EXCLUDE_FILTER = new BridgeOptionLiteral("BP_EXCLUDE_FILTER", "BP_EXCLUDE_FILTER", "Exclude filter", "Exclude filter", "String", "The exclude folder and file filter pattern relative to the root directory. \nThe pattern uses the same syntax as the Include filter. See it for the syntax details and examples.\nFiles that match the exclude filter are skipped.\nWhen both include and exclude filters are empty all folders and files under the Root directory are included. \nWhen the include filter is empty and the exclude one is not folders and files under the Root directory are included except ones matching the exclude filter. \n", null, BP_EXCLUDE_FILTER_DEFAULT);
	/**
	 * Unlike the other options, this one passes null as its default literal, so no *_DEFAULT entry
	 * exists for it in ALL_LITERALS.
	 */
	public static final BridgeOptionLiteral BP_SIMPLE_MODEL_NAME = new BridgeOptionLiteral("BP_SIMPLE_MODEL_NAME", "BP_SIMPLE_MODEL_NAME", "Simple model name", "Simple model name", "Boolean", "Set true for short model names", null, null);

	// Messages
	public static class MessageInstance extends MessageLiteral
	{

		/**
		 * Used for messages whose template has no placeholders; every instance of it here is built
		 * with null parameters and null possible causes.
		 */
		public MessageInstance(String id, String identifier, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{

			super(id, identifier, text, parameters, level, possibleCauses);

		}

		public String getGlobalCode()
		{

			// Appending the char '_' to a String adds the character, not its numeric code, so if
			// the base returns X the result is MBI_FILEMCOM_X. Each message class repeats this
			// literal rather than reading PREFIX, so a change to the prefix has to be made in
			// every class.
			return "MBI_FILEMCOM" + '_' + super.getGlobalCode();

		}

		public final String toString()
		{

			// An empty array, since these templates have no {n} placeholders to fill.
			return super.createParameterizedText(new String[] { });

		}

		/**
		 * Builds the event from the rendered text, the literal's level and the prefixed global
		 * code. Unlike the parameterized variants, it calls no setParameters because there are no
		 * values to record.
		 */
		public final LogEvent generateLogEvent(Throwable cause)
		{

			String message = super.createParameterizedText(new String[] { });
			LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			// A null cause is the normal path for the overloads that take no Throwable; the event
			// then carries no stack trace.
			if (cause != null)
			{

				logEvent.setStackTrace(cause);

			}
			return logEvent;

		}

		public final void log(MIRLogger logger, Throwable cause)
		{

			// Every other log overload in this class ends here. The logger's log method is called
			// directly, so a null logger raises a NullPointerException.
			logger.log(this.generateLogEvent(cause));

		}

		public final void log()
		{

			// Uses the logger from MIRLogger.getLogger() and passes an explicit null cause; the
			// cast picks the Throwable overload over the MIRLogger one.
			this.log(MIRLogger.getLogger(), (Throwable)null);

		}
		
		public final void log(MIRLogger logger)
		{

			// Logs to the given logger without a stack trace.
			this.log(logger, (Throwable)null);

		}

		public final void log(Throwable cause)
		{

			// Logs to the default logger, attaching the cause's stack trace when it is non-null.
			this.log(MIRLogger.getLogger(), cause);

		}

		public final String getMessage()
		{

			// Bracketed code first, then the text. For MSG_STARTING_IMPORT, a base code of X gives
			// "[MBI_FILEMCOM_X] Starting import...".
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[] { });

		}

	}

	/**
	 * Variant for templates with one int placeholder; the value is turned into text with
	 * String.valueOf before it fills {0}, so a negative count keeps its minus sign.
	 */
	public static class MessageInstance_int extends MessageLiteral
	{

		public MessageInstance_int(String id, String identifier, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{

			super(id, identifier, text, parameters, level, possibleCauses);

		}

		public String getGlobalCode()
		{

			return "MBI_FILEMCOM" + '_' + super.getGlobalCode();

		}

		public final String toString(int count)
		{

			// For MSG_TOTALLY_PROCESSED_FILES, toString(42) supplies "42" as parameter {0} of
			// "Totally processed {0} files.".
			return super.createParameterizedText(new String[] { String.valueOf(count) });

		}

		public final LogEvent generateLogEvent(Throwable cause, int count)
		{

			// The same one-element array is built here and again for setParameters, so the event
			// holds both the rendered text and the raw value.
			String message = super.createParameterizedText(new String[] { String.valueOf(count) });
			LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			// Recording the parameters separately lets the event keep the value apart from the
			// text it was merged into.
			logEvent.setParameters(new String[] { String.valueOf(count) });
			if (cause != null)
			{

				logEvent.setStackTrace(cause);

			}
			return logEvent;

		}

		public final void log(MIRLogger logger, Throwable cause, int count)
		{

			// Every other log overload in this class ends here, with the count passed through
			// unchanged.
			logger.log(this.generateLogEvent(cause, count));

		}

		public final void log(int count)
		{

			// Default logger, no cause; the cast selects the Throwable overload.
			this.log(MIRLogger.getLogger(), (Throwable)null, count);

		}

		public final void log(MIRLogger logger, int count)
		{

			this.log(logger, (Throwable)null, count);

		}

		public final void log(Throwable cause, int count)
		{

			this.log(MIRLogger.getLogger(), cause, count);

		}

		public final String getMessage(int count)
		{

			// Same format as the no-argument variant, with the count rendered into the text.
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[] { String.valueOf(count) });

		}

	}

	/**
	 * Variant for two int placeholders. Array order matters: count fills {0} and count1 fills {1}.
	 */
	public static class MessageInstance_int_int extends MessageLiteral
	{

		public MessageInstance_int_int(String id, String identifier, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{

			super(id, identifier, text, parameters, level, possibleCauses);

		}

		public String getGlobalCode()
		{

			return "MBI_FILEMCOM" + '_' + super.getGlobalCode();

		}

		public final String toString(int count, int count1)
		{

			// For MSG_PROCESSED_FILES, toString(5, 20) supplies "5" for {0} and "20" for {1},
			// giving "Processed 5 files of 20.". Swapping the arguments swaps the numbers in the
			// text.
			return super.createParameterizedText(new String[] { String.valueOf(count), String.valueOf(count1) });

		}

		public final LogEvent generateLogEvent(Throwable cause, int count, int count1)
		{

			String message = super.createParameterizedText(new String[] { String.valueOf(count), String.valueOf(count1) });
			LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			// Parameters are recorded in the same order as they were rendered, so consumers of the
			// event see count first.
			logEvent.setParameters(new String[] { String.valueOf(count), String.valueOf(count1) });
			if (cause != null)
			{

				logEvent.setStackTrace(cause);

			}
			return logEvent;

		}

		public final void log(MIRLogger logger, Throwable cause, int count, int count1)
		{

			// Every other log overload in this class ends here.
			logger.log(this.generateLogEvent(cause, count, count1));

		}

		public final void log(int count, int count1)
		{

			// Default logger and no stack trace.
			this.log(MIRLogger.getLogger(), (Throwable)null, count, count1);

		}

		public final void log(MIRLogger logger, int count, int count1)
		{

			this.log(logger, (Throwable)null, count, count1);

		}

		public final void log(Throwable cause, int count, int count1)
		{

			this.log(MIRLogger.getLogger(), cause, count, count1);

		}

		public final String getMessage(int count, int count1)
		{

			// Bracketed global code followed by the two-count text.
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[] { String.valueOf(count), String.valueOf(count1) });

		}

	}

	/**
	 * Variant for two string placeholders; text fills {0} and text1 fills {1}. The strings go into
	 * the array unchanged, and nothing here replaces a null argument.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{

		public MessageInstance_String_String(String id, String identifier, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{

			super(id, identifier, text, parameters, level, possibleCauses);

		}

		public String getGlobalCode()
		{

			return "MBI_FILEMCOM" + '_' + super.getGlobalCode();

		}

		public final String toString(String text, String text1)
		{

			// For WRONG_FILE_FORMAT, the file name goes first and the recognizer description
			// second.
			return super.createParameterizedText(new String[] { text, text1 });

		}

		public final LogEvent generateLogEvent(Throwable cause, String text, String text1)
		{

			// Rendering and setParameters both use the arguments in the same order.
			String message = super.createParameterizedText(new String[] { text, text1 });
			LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] { text, text1 });
			if (cause != null)
			{

				logEvent.setStackTrace(cause);

			}
			return logEvent;

		}

		public final void log(MIRLogger logger, Throwable cause, String text, String text1)
		{

			// Every other log overload in this class ends here.
			logger.log(this.generateLogEvent(cause, text, text1));

		}

		public final void log(String text, String text1)
		{

			// Default logger, no cause.
			this.log(MIRLogger.getLogger(), (Throwable)null, text, text1);

		}

		public final void log(MIRLogger logger, String text, String text1)
		{

			this.log(logger, (Throwable)null, text, text1);

		}

		public final void log(Throwable cause, String text, String text1)
		{

			this.log(MIRLogger.getLogger(), cause, text, text1);

		}

		public final String getMessage(String text, String text1)
		{

			// Bracketed global code followed by the rendered two-string text.
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[] { text, text1 });

		}

	}

	/**
	 * Variant for a single string placeholder, used by most of the ERR_ messages and the
	 * directory-listing messages.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{

		public MessageInstance_String(String id, String identifier, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{

			super(id, identifier, text, parameters, level, possibleCauses);

		}

		public String getGlobalCode()
		{

			return "MBI_FILEMCOM" + '_' + super.getGlobalCode();

		}

		public final String toString(String text)
		{

			// For ERR_FILE_NOT_FOUND, toString(name) places name inside the quotes of "File '{0}'
			// was not found".
			return super.createParameterizedText(new String[] { text });

		}

		public final LogEvent generateLogEvent(Throwable cause, String text)
		{

			String message = super.createParameterizedText(new String[] { text });
			LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			// Records the single raw string alongside the rendered message.
			logEvent.setParameters(new String[] { text });
			if (cause != null)
			{

				logEvent.setStackTrace(cause);

			}
			return logEvent;

		}

		public final void log(MIRLogger logger, Throwable cause, String text)
		{

			// Every other log overload in this class ends here.
			logger.log(this.generateLogEvent(cause, text));

		}

		public final void log(String text)
		{

			// Default logger, no cause.
			this.log(MIRLogger.getLogger(), (Throwable)null, text);

		}

		public final void log(MIRLogger logger, String text)
		{

			this.log(logger, (Throwable)null, text);

		}

		public final void log(Throwable cause, String text)
		{

			this.log(MIRLogger.getLogger(), cause, text);

		}

		public final String getMessage(String text)
		{

			// Bracketed global code followed by the rendered one-string text.
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[] { text });

		}

	}

	/**
	 * Each message passes its id, an identifier equal to the field name, the template, one
	 * TextLiteralParameter per placeholder, a level and null possible causes. The nested class
	 * chosen must match the number and type of placeholders, because its toString, log and
	 * getMessage supply exactly that many values.
	 */
	public static final MessageInstance_String ERR_FILE_NOT_FOUND = new MessageInstance_String("1", "ERR_FILE_NOT_FOUND", "File '{0}' was not found", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String ERR_FILE_IS_DIRECTORY = new MessageInstance_String("2", "ERR_FILE_IS_DIRECTORY", "The '{0}' identified as directory, but expected a file name", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String ERR_INVALID_FORMAT = new MessageInstance_String("3", "ERR_INVALID_FORMAT", "Invalid '{0}' file format", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Carries level FATAL, while the other file-related ERR_ literals use ERROR.
	 */
	public static final MessageInstance_String ERR_EXCEPTION = new MessageInstance_String("5", "ERR_EXCEPTION", "Import failed: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);
	public static final MessageInstance_String ERR_PROFILER_FAILED = new MessageInstance_String("6", "ERR_PROFILER_FAILED", "Data profiling failed for file '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * No placeholders, so it uses MessageInstance and passes null for the parameter array.
	 */
	public static final MessageInstance MSG_TEST_EXECUTED = new MessageInstance("7", "MSG_TEST_EXECUTED", "Testing the connection", null, "STATUS", null);
	public static final MessageInstance MSG_CONNECTION_TEST_FAILED = new MessageInstance("8", "MSG_CONNECTION_TEST_FAILED", "Could not open the connection.", null, "FATAL", null);
	public static final MessageInstance MSG_CONNECTION_TEST_SUCCESSED = new MessageInstance("9", "MSG_CONNECTION_TEST_SUCCESSED", "Connection test has been passed.", null, "FATAL", null);
	public static final MessageInstance_String ERR_INVALID_PARAMETER_FORMAT = new MessageInstance_String("10", "ERR_INVALID_PARAMETER_FORMAT", "Invalid '{0}' parameter value", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance MSG_STARTING_IMPORT = new MessageInstance("11", "MSG_STARTING_IMPORT", "Starting import...", null, "STATUS", null);
	public static final MessageInstance_String MSG_LISTING_FILES = new MessageInstance_String("12", "MSG_LISTING_FILES", "Listing files in {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Two int placeholders: {0} receives the file count and {1} the directory count.
	 */
	public static final MessageInstance_int_int MSG_LISTED_DIRS = new MessageInstance_int_int("13", "MSG_LISTED_DIRS", "Listed {0} files in {1} directories.", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "int", "") }, "STATUS", null);
	/**
	 * One int placeholder, so it uses MessageInstance_int.
	 */
	public static final MessageInstance_int MSG_TOTALLY_LISTED_DIRS = new MessageInstance_int("14", "MSG_TOTALLY_LISTED_DIRS", "Totally listed {0} directories.", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance MSG_STARTED_PARTITION_DETECTION_ANALYSIS = new MessageInstance("15", "MSG_STARTED_PARTITION_DETECTION_ANALYSIS", "Started partition detection analysis...", null, "STATUS", null);
	public static final MessageInstance_String MSG_FOUND_PARTITONED_DIRECTORY = new MessageInstance_String("16", "MSG_FOUND_PARTITONED_DIRECTORY", "Found partitioned directory {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance MSG_STARTED_FILES_PROCESSING = new MessageInstance("17", "MSG_STARTED_FILES_PROCESSING", "Processing files...", null, "STATUS", null);
	/**
	 * Progress message. The two counts are rendered in argument order: processed first, then
	 * total.
	 */
	public static final MessageInstance_int_int MSG_PROCESSED_FILES = new MessageInstance_int_int("18", "MSG_PROCESSED_FILES", "Processed {0} files of {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_TOTALLY_PROCESSED_FILES = new MessageInstance_int("19", "MSG_TOTALLY_PROCESSED_FILES", "Totally processed {0} files.", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance MSG_PROVIDING_SAMPLING = new MessageInstance("20", "MSG_PROVIDING_SAMPLING", "Providing sampling...", null, "STATUS", null);
	/**
	 * Shares the single-string shape of ERR_FILE_NOT_FOUND, but is a separate literal with its own
	 * id and therefore its own global code.
	 */
	public static final MessageInstance_String PART_DIR_NOT_FOUND = new MessageInstance_String("21", "PART_DIR_NOT_FOUND", "Directory '{0}' was not found", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance MSG_LOADING_DRIVERS = new MessageInstance("22", "MSG_LOADING_DRIVERS", "Loading drivers...", null, "STATUS", null);
	/**
	 * Level WARNING, so logging it does not use an error level.
	 */
	public static final MessageInstance MSG_ILLEGAL_MISC_FORMAT = new MessageInstance("23", "MSG_ILLEGAL_MISC_FORMAT", "Wrong number format of some miscellaneous options...", null, "WARNING", null);
	public static final MessageInstance MSG_PROCESS_INTERRUPTED = new MessageInstance("24", "MSG_PROCESS_INTERRUPTED", "Import interrupted due to processing limit configuration", null, "STATUS", null);
	/**
	 * Has no placeholder for the timeout detail, unlike ERR_EXCEPTION, which takes the failure
	 * text as {0}.
	 */
	public static final MessageInstance CNN_TIMEOUT_EXCEPTION = new MessageInstance("25", "CNN_TIMEOUT_EXCEPTION", "Import failed: Connection timeout", null, "FATAL", null);
	/**
	 * Two string placeholders: {0} receives the file and {1} the recognizer description, matching
	 * MessageInstance_String_String.
	 */
	public static final MessageInstance_String_String WRONG_FILE_FORMAT = new MessageInstance_String_String("26", "WRONG_FILE_FORMAT", "Detected non-consistent file {0} format by {1} format recognizer(s)", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance MSG_LOADING_HADOPDLL = new MessageInstance("27", "MSG_LOADING_HADOPDLL", "Loading hadoop.dll", null, "STATUS", null);
	// Overrides
	protected String getDocumentId()
	{

		// Fixed identifier given to the base collection; it does not depend on PREFIX.
		return "MIRFileMetadataCommonImport";

	}

	protected ArrayList<TextLiteral> listAllTextLiterals()
	{

		// Returns the shared static list itself, not a copy, so a caller that modifies it changes
		// the registry for every instance.
		return ALL_LITERALS;

	}
	
	// Data members
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * A compile-time constant, so prefix() and getPrefix() return it however far static
	 * initialization has progressed.
	 */
	private static final String PREFIX = "MBI_FILEMCOM";

	// Initialization
	static
	{

		// This block must stay below the ALL_LITERALS declaration: static initializers run in
		// textual order, and the list would otherwise still be null here. Entries follow
		// declaration order, with each default just before its option.
		ALL_LITERALS.add(BP_FILE_PATH_DEFAULT);
		ALL_LITERALS.add(BP_FILE_PATH);
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(BP_PARTITION_FILTER_DEFAULT);
		ALL_LITERALS.add(BP_PARTITION_FILTER);
		ALL_LITERALS.add(BP_PARTITION_PATTERN_DEFAULT);
		ALL_LITERALS.add(BP_PARTITION_PATTERN);
		ALL_LITERALS.add(BP_INCLUDE_FILTER_DEFAULT);
		ALL_LITERALS.add(BP_INCLUDE_FILTER);
		ALL_LITERALS.add(BP_EXCLUDE_FILTER_DEFAULT);
		ALL_LITERALS.add(BP_EXCLUDE_FILTER);
		// This option has no default literal, so there is no preceding *_DEFAULT entry to add.
		ALL_LITERALS.add(BP_SIMPLE_MODEL_NAME);
		// The message literals start here, in the same order as their ids.
		ALL_LITERALS.add(ERR_FILE_NOT_FOUND);
		ALL_LITERALS.add(ERR_FILE_IS_DIRECTORY);
		ALL_LITERALS.add(ERR_INVALID_FORMAT);
		ALL_LITERALS.add(ERR_EXCEPTION);
		ALL_LITERALS.add(ERR_PROFILER_FAILED);
		ALL_LITERALS.add(MSG_TEST_EXECUTED);
		ALL_LITERALS.add(MSG_CONNECTION_TEST_FAILED);
		ALL_LITERALS.add(MSG_CONNECTION_TEST_SUCCESSED);
		ALL_LITERALS.add(ERR_INVALID_PARAMETER_FORMAT);
		ALL_LITERALS.add(MSG_STARTING_IMPORT);
		ALL_LITERALS.add(MSG_LISTING_FILES);
		ALL_LITERALS.add(MSG_LISTED_DIRS);
		ALL_LITERALS.add(MSG_TOTALLY_LISTED_DIRS);
		ALL_LITERALS.add(MSG_STARTED_PARTITION_DETECTION_ANALYSIS);
		ALL_LITERALS.add(MSG_FOUND_PARTITONED_DIRECTORY);
		ALL_LITERALS.add(MSG_STARTED_FILES_PROCESSING);
		ALL_LITERALS.add(MSG_PROCESSED_FILES);
		ALL_LITERALS.add(MSG_TOTALLY_PROCESSED_FILES);
		ALL_LITERALS.add(MSG_PROVIDING_SAMPLING);
		ALL_LITERALS.add(PART_DIR_NOT_FOUND);
		ALL_LITERALS.add(MSG_LOADING_DRIVERS);
		ALL_LITERALS.add(MSG_ILLEGAL_MISC_FORMAT);
		ALL_LITERALS.add(MSG_PROCESS_INTERRUPTED);
		ALL_LITERALS.add(CNN_TIMEOUT_EXCEPTION);
		ALL_LITERALS.add(WRONG_FILE_FORMAT);
		// Last of the 39 registrations. A newly declared literal field must also be added here, or
		// listAllTextLiterals will not return it.
		ALL_LITERALS.add(MSG_LOADING_HADOPDLL);
		// Built only after the list is complete, so anything loadLocalizations reads through
		// listAllTextLiterals or getDocumentId already sees every registered literal. The instance
		// is not stored in any field.
		MBI_FILEMCOM textLiteralsCollection = new MBI_FILEMCOM();
		textLiteralsCollection.loadLocalizations();

	}

}
