/*
 * Holds the localizable texts of the COBOL copybook import bridge as static literal constants: its
 * description, its bridge options with their defaults and enumerations, and its log messages. Two
 * nested message types add the MBI_CBCB prefix to each global code and turn a literal into a
 * LogEvent. The one-parameter variant wraps its argument into a parameter array. Static
 * initializers run in textual order, so the literals are built first, then the ALL_LITERALS list,
 * then the static block that registers every literal and calls loadLocalizations on a new
 * instance.
 */
package MITI.messages.MIRCobolCopybook;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBI_CBCB extends TextLiteralsCollection{

	/**
	 * Returns the same text as the private PREFIX constant behind prefix(); keep the two in step
	 * so that getPrefix matches the prefix inside every global code.
	 */
	@Override
	
	public String getPrefix() {
		
		return "MBI_CBCB";
	}

	@Override
	protected String getDocumentId() {
		
		return "MIRCobolCopybookImport";
	}

	/**
	 * Plain text literal with no message behaviour; toString resolves the text through
	 * createParameterizedText with no arguments, which fits each instance below, since all of them
	 * pass a null parameter array.
	 */
	public static class TextInstance extends ParameterizedTextLiteral{
		public TextInstance(String key, String relatedShortName,
				String defaultText, TextLiteralParameter[] definedParameters) {
			super(key, relatedShortName, defaultText, definedParameters);
		}
		
		@Override
		public final String toString()
		{
			return super.createParameterizedText();
		}
	}
	
	/**
	 * Its text describes the two import modes that BP_IMPORT_MODEL_AS chooses between, so edits to
	 * either should keep the mode names consistent.
	 */
	public static final TextInstance       BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT_DESCRIPTION                  = new TextInstance       ("CobolCopybookImportDescription", "BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT_DESCRIPTION", " The COBOL bridge imports copybook by two ways.\n\nThe 'Physical hierarchical model' way represents a Copybook as a Hierarchical file.\n\nThe 'Logical data model' way creates both a very different logical and physical models that are based upon the one COBOL itself uses in FD and WS sections.\n-  The logical model reflects the hierarchical 'layer' that COBOL imposes on what is effectively a flat structure.\n-  The physical model reflects the truly flat, byte-position defined, record structure.\n\nThus,\n\n- the logical model has an entity for each 'group level' (e.g., an 05  name that contains one or more 10 level names) and subtype relationships to reflect the hierarchy. In this way, OCCURS are not expanded into multiple attributes.\n\n- the physical model has all the physical elements required to define a flat record, which is ONE table with all the elements (including multiple columns for OCCURS elements when the proper bridge parameter is set).\n\n\nThe bridge does not currently support the COPY verb, and reports a parsing error at the line and position at which the COPY statement begins. To import Copybooks with the Copy Statement, create an expanded Copybook file with the included sections already in place (replacing the COPY verb). Most COBOL compilers have the option to output only the preprocessed Copybooks with the COPY and REPLACE statements expanded.\n\nFREQUENTLY ASKED QUESTIONS:\n\nQ:  Why is the default start column '6' (six) and the default end column '72' (seventy-two)?\nA:  The bridge parser counts columns starting at 0 (zero), rather than 1 (one). Thus, the defaults leave the standard first six columns for line numbers, next column for comment indicators, and last 8 columns (out of 80) for additional line comment information.\n", null);
	/**
	 * Default value literal for BP_FILE, passed as that option's last constructor argument, and
	 * registered in ALL_LITERALS like the options.
	 */
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "Bridge reads metadata from the COBOL copybook file or COBOL File Description (CFD).\n", null, MBI_CBCB.BP_FILE_DEFAULT);
	/**
	 * Boolean options take MBCM.BOOLEAN_ENUM as their value set and its false value as default;
	 * BP_EXPAND_MULTIPLY_OCCURING_RECORDS and BP_IMPORT_FILLERS follow the same pattern.
	 */
	public static final BridgeOptionLiteral BP_RUN_COBOL_COPYBOOK_PARSER_IN_VERBOSE_MODE = 				    new BridgeOptionLiteral("BP_RUN_COBOL_COPYBOOK_PARSER_IN_VERBOSE_MODE", "BP_RUN_COBOL_COPYBOOK_PARSER_IN_VERBOSE_MODE", "Run COBOL copybook parser in verbose mode","Run COBOL copybook parser in verbose mode", "Boolean", "Run COBOL copybook parser in verbose mode if there are parsing problems arrise.  This setting will help to identify causes of the warnings and errors reported by the bridge.\n", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	public static final BridgeOptionLiteral  BP_EXPAND_MULTIPLY_OCCURING_RECORDS = 		        			   new BridgeOptionLiteral("BP_EXPAND_MULTIPLY_OCCURING_RECORDS", "BP_EXPAND_MULTIPLY_OCCURING_RECORDS", "Expand multiply occuring records",     "Expand multiply occuring records", "Boolean", "Expand multiply occuring records into multiple attributes.\n\nFor example record:\n   30 OCCURS-TEST PIC X OCCURS 3 TIMES.\n\nwill be represented as list of attributes with names like:\n   OCCURS-TEST(1)\n   OCCURS-TEST(2)\n   OCCURS-TEST(3)\n\nOccurence within occurence:\n   30 OCCURS-GROUP OCCURS 3 TIMES.\n      40 OCCURS-TEST PIC X OCCURS 2 TIMES.\n\nis represented as:\n   OCCURS-TEST(1,1)\n   OCCURS-TEST(1,2)\n   OCCURS-TEST(2,1)\n   OCCURS-TEST(2,2)\n   OCCURS-TEST(3,1)\n   OCCURS-TEST(3,2)\n", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	/**
	 * The encoding choices and the UTF-8 default come from the shared BLIB encoding enumeration,
	 * not from this class.
	 */
	public static final BridgeOptionLiteral  BP_ENCODING = new BridgeOptionLiteral        ("BP_ENCODING", "BP_ENCODING", "Encoding", "Encoding", "Enumerated", "Specify the encoding of the text in the COBOL file.", BLIB.BP_ENCODING_ENUM, BLIB.BP_ENCODING_ENUM_UTF_8);
	public static final TextLiteral BP_IMPORT_MODEL_AS_ENUM_PHYSICAL_HIERARCHICAL_MODEL = new TextLiteral("Physical hierarchical model", "BP_IMPORT_MODEL_AS_ENUM_PHYSICAL_HIERARCHICAL_MODEL", "Physical hierarchical model");
	/**
	 * The int constants 0 and 1 match the positions of the two model literals in the array given
	 * to BP_IMPORT_MODEL_AS_ENUM, physical first and logical second.
	 */
	public static final int    _BP_IMPORT_MODEL_AS_ENUM_PHYSICAL_HIERARCHICAL_MODEL = 0;
	public static final TextLiteral BP_IMPORT_MODEL_AS_ENUM_LOGICAL_DATA_MODEL=            new TextLiteral(             "Logical data model", "BP_IMPORT_MODEL_AS_ENUM_LOGICAL_DATA_MODEL", "Logical data model");
	public static final int    _BP_IMPORT_MODEL_AS_ENUM_LOGICAL_DATA_MODEL =1;
	/**
	 * Lists the allowed values of BP_IMPORT_MODEL_AS; the array order fixes the positions that the
	 * int constants above mirror.
	 */
	public static final BridgeOptionEnumerationLiteral  BP_IMPORT_MODEL_AS_ENUM = 		   new BridgeOptionEnumerationLiteral("BP_IMPORT_MODEL_AS_ENUM","BP_IMPORT_MODEL_AS_ENUM","", new TextLiteral[] {MBI_CBCB.BP_IMPORT_MODEL_AS_ENUM_PHYSICAL_HIERARCHICAL_MODEL, MBI_CBCB.BP_IMPORT_MODEL_AS_ENUM_LOGICAL_DATA_MODEL});
	/**
	 * Defaults to the physical hierarchical literal, the same default that its help text names.
	 */
	public static final BridgeOptionLiteral              BP_IMPORT_MODEL_AS = new BridgeOptionLiteral("BP_IMPORT_MODEL_AS"  ,"BP_IMPORT_MODEL_AS", "Import model as", "Import model as", "Enumerated", "Specifies how to import the model.\n\n'Physical hierarchical model' - represent a Copybook as a Hierarchical file. This is the default.\n\n'Logical data model' - represent a Copybook as a data modeling.\n", MBI_CBCB.BP_IMPORT_MODEL_AS_ENUM, MBI_CBCB.BP_IMPORT_MODEL_AS_ENUM_PHYSICAL_HIERARCHICAL_MODEL);
	public static final BridgeOptionLiteral                      BP_IMPORT_FILLERS =				  	   new BridgeOptionLiteral("BP_IMPORT_FILLERS", "BP_IMPORT_FILLERS", "Import fillers", "Import fillers", "Boolean", "Specifies whether filler field names should be imported.\n\n'True' - Filler field names are imported.\n\n'False' - Filler field names are ignored. This is the default value.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	public static final TextInstance BP_MISCELLANEOUS_DEFAULT =			  		new TextInstance (  "BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
    /**
     * Free-form String option with a null value set; this class only stores the help text for the
     * -m, -s and -e flags and parses none of them.
     */
    public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral        ("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Specify miscellaneous options identified with a -letter and value. \n\nFor example, -m 4G -s 6 -e 72 \n\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n-s start column index in the COBOL copybook file for the parser.\n-e end column index in the COBOL copybook file for the parser.\n", null,MBI_CBCB.BP_MISCELLANEOUS_DEFAULT);
	/**
	 * Message literal without parameters; every log overload funnels into log(MIRLogger,
	 * Throwable), which builds the event through generateLogEvent.
	 */
	public static class MessageInstance extends MessageLiteral {
		
		public MessageInstance(
				String shortName,
				String relatedShortName,
				String defaultText,
				TextLiteralParameter[] definedParameters,
				String logLevel,
				PossibleCause[] possibleCauses)
		{
			super(shortName, relatedShortName, defaultText,definedParameters,logLevel,possibleCauses);		
		}
		
		/**
		 * Prefixes the inherited code with prefix() and an underscore; for example, an inherited
		 * code of 2 gives MBI_CBCB_2.
		 */
		@Override
		public String getGlobalCode()
		{
			return MBI_CBCB.prefix()+"_"+super.getGlobalCode();
		}
		
		@Override
		public final String toString()
		{
			return super.createParameterizedText();
		}
		
		/**
		 * Builds the event from the resolved text, this literal's level and the prefixed global
		 * code, with null as the last argument; the stack trace is attached only when e is not
		 * null.
		 */
		public final LogEvent generateLogEvent(Throwable e)
		{
			String text=super.createParameterizedText();
			LogEvent ev=new LogEvent(text,this.getLevel(),getGlobalCode(),null);
			if(e!=null)ev.setStackTrace(e);
			return ev;
		}
		
		public final void log(MIRLogger logger,Throwable e)
		{
			LogEvent ev=generateLogEvent(e);
			logger.log(ev);			
		}

		/**
		 * Uses the logger from MIRLogger.getLogger() and no exception.
		 */
		public final void log()
		{
			MIRLogger lgr=MIRLogger.getLogger();
			log(lgr,null);
		}
		
		public final void log(Throwable e)
		{
			MIRLogger lgr=MIRLogger.getLogger();
			log(lgr,e);			
		}
		
		public final void log(MIRLogger logger)
		{
			log(logger,null);
		}
		
		/**
		 * Puts the bracketed global code before the resolved text; if the inherited code is 5, the
		 * result starts with [MBI_CBCB_5] followed by a space and the text.
		 */
		public final String getMessage()
		{
			return "["+getGlobalCode()+"] "+super.createParameterizedText();
		}
	}
		
	/**
	 * Its null parameter array fits MessageInstance, whose methods take no text arguments.
	 */
	public static final MessageInstance MSG_PROCESSING_MODEL					= new MessageInstance       ("2", "MSG_PROCESSING_MODEL", "Processing the model...", null, "STATUS", null);

	/**
	 * Same as MessageInstance, but for texts with one {0} placeholder; each method wraps its
	 * single argument into a one-element String array before resolving the text.
	 */
	public static class MessageInstance_String extends MessageLiteral {
		
		public MessageInstance_String(
				String shortName,
				String relatedShortName,
				String defaultText,
				TextLiteralParameter[] definedParameters,
				String logLevel,
				PossibleCause[] possibleCauses)
		{
			super(shortName, relatedShortName, defaultText,definedParameters,logLevel,possibleCauses);		
		}		
		
		@Override
		public String getGlobalCode()
		{
			return MBI_CBCB.prefix()+"_"+super.getGlobalCode();
		}
		
		/**
		 * For MSG_PROCESSING_MODEL_COMPLETED with parameter0 "Orders", createParameterizedText
		 * receives {"Orders"} for the {0} slot of "Completed processing model '{0}'.".
		 */
		public final String toString(String parameter0)
		{
			String[] pars=new String[1];
			pars[0]=parameter0;
			return super.createParameterizedText(pars);
		}
		
		/**
		 * Unlike the variant without parameters, this one also stores the argument array on the
		 * event through setParameters, so the raw value travels with the formatted text.
		 */
		public final LogEvent generateLogEvent(Throwable e,String parameter0)
		{
			String[] pars=new String[1];
			pars[0]=parameter0;
			String text=super.createParameterizedText(pars);
			LogEvent ev=new LogEvent(text, this.getLevel(), getGlobalCode(), null);
			ev.setParameters(pars);
			if(e!=null)ev.setStackTrace(e);
			return ev;
		}
			
		/**
		 * All other log overloads end here; those without a logger use MIRLogger.getLogger(), and
		 * those without an exception pass null.
		 */
		public final void log(MIRLogger logger,Throwable e,String parameter0)
		{
			LogEvent ev=generateLogEvent(e,parameter0);
			logger.log(ev);			
		}

		public final void log(String parameter0)
		{
			MIRLogger lgr=MIRLogger.getLogger();
			log(lgr,null,parameter0);
		}
		
		public final void log(MIRLogger logger,String parameter0)
		{
			log(logger,null,parameter0);
		}
		

		public final void log(Throwable e,String parameter0)
		{
			MIRLogger lgr=MIRLogger.getLogger();
			this.log(lgr,e,parameter0);
		}
		
		/**
		 * Reuses toString(parameter0), so the bracketed code comes before the already resolved
		 * text.
		 */
		public final String getMessage(String parameter0)
		{
			return "["+getGlobalCode()+"] "+toString(parameter0);
		}
	}
	
	/**
	 * Each message constant pairs its type with its placeholder count: a text with one {0} uses
	 * MessageInstance_String and a one-entry TextLiteralParameter array, and a text with none uses
	 * MessageInstance and null.
	 */
	public static final MessageInstance_String MSG_PROCESSING_MODEL_COMPLETED     = new MessageInstance_String("3", "MSG_PROCESSING_MODEL_COMPLETED",        "Completed processing model '{0}'.", new TextLiteralParameter[] { 	new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance   EX_CORRUPTED_PARSER_OUTPUT              = new MessageInstance         ("5", "EX_CORRUPTED_PARSER_OUTPUT",             "COBOL copybook parser output is corrupted. Model processing cannot continue.", null, "FATAL", null);
	public static final MessageInstance_String WRN_DUPLICATE_ATTRIBUTE_NAME		   = new MessageInstance_String("6", "WRN_DUPLICATE_ATTRIBUTE_NAME",          "Duplicate attribute name '{0}'"                                                              , new TextLiteralParameter[] { 	new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	/**
	 * The whole text is the single argument, so each call logs exactly the given line at ERROR
	 * level.
	 */
	public static final MessageInstance_String MSG_LOG_LINE						   = new MessageInstance_String("7", "MSG_LOG_LINE",        					"{0}"                                                              , new TextLiteralParameter[] { 	new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance   MSG_COBOL_PARSER_LOG 				   = new MessageInstance         ("8", "MSG_COBOL_PARSER_LOG",        			"COBOL copybook parser log:" , null, "ERROR", null);
	public static final MessageInstance   ERR_FAILED_TO_PARSE_COPYBOOK		       = new MessageInstance  		  ("10", "ERR_FAILED_TO_PARSE_COPYBOOK", 		"Failed to parse COBOL copybook file." , null, "ERROR", null);	
	public static final MessageInstance_String EX_CANNOT_DECODE_PARSER_MESSAGE		   = new MessageInstance_String("14", "EX_CANNOT_DECODE_PARSER_MESSAGE",          "Could not decode parser output messages in selected encoding '{0}'."   , new TextLiteralParameter[] { 	new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String WRN_DUPLICATE_TABLE_NAME		   = new MessageInstance_String("15", "WRN_DUPLICATE_TABLE_NAME",          "Duplicate table name '{0}'"                             , new TextLiteralParameter[] { 	new TextLiteralParameter("0", "String", "") }, "WARNING", null);
		
	/**
	 * Returns the shared static list itself, so every instance sees the same registered literals.
	 */
	@Override	
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
	
/**
 * Declared after the literal constants and before the static block; static initializers run in
 * textual order, so moving the block above this line would call add on a null list.
 */
private static final ArrayList<TextLiteral>        ALL_LITERALS =                                           new ArrayList<TextLiteral>();
/**
 * Compile-time constant returned by prefix(), which both message types use to build global codes.
 */
private static final String                            PREFIX = "MBI_CBCB";
public static String prefix()
	{
		return MBI_CBCB.PREFIX;
	}
static{
	
		// Registers each literal constant declared above, 22 in all; a new constant needs its own
		// add here or it will be missing from listAllTextLiterals.
		ALL_LITERALS.add(MBI_CBCB.BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(MBI_CBCB.BP_FILE_DEFAULT);
		ALL_LITERALS.add(MBI_CBCB.BP_FILE);
		ALL_LITERALS.add(MBI_CBCB.BP_RUN_COBOL_COPYBOOK_PARSER_IN_VERBOSE_MODE);
		ALL_LITERALS.add(MBI_CBCB.BP_EXPAND_MULTIPLY_OCCURING_RECORDS);
		ALL_LITERALS.add(MBI_CBCB.BP_ENCODING);
		ALL_LITERALS.add(MBI_CBCB.BP_IMPORT_MODEL_AS_ENUM_PHYSICAL_HIERARCHICAL_MODEL);
		ALL_LITERALS.add(MBI_CBCB.BP_IMPORT_MODEL_AS_ENUM_LOGICAL_DATA_MODEL);
		ALL_LITERALS.add(MBI_CBCB. BP_IMPORT_MODEL_AS_ENUM);
		ALL_LITERALS.add(MBI_CBCB.BP_IMPORT_MODEL_AS);
		ALL_LITERALS.add(MBI_CBCB.BP_IMPORT_FILLERS);
		ALL_LITERALS.add(MBI_CBCB.BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(MBI_CBCB.BP_MISCELLANEOUS);
		ALL_LITERALS.add(MBI_CBCB.MSG_PROCESSING_MODEL);
		ALL_LITERALS.add(MBI_CBCB.MSG_PROCESSING_MODEL_COMPLETED);
		ALL_LITERALS.add(MBI_CBCB.EX_CORRUPTED_PARSER_OUTPUT);
		ALL_LITERALS.add(MBI_CBCB.WRN_DUPLICATE_ATTRIBUTE_NAME);
		ALL_LITERALS.add(MBI_CBCB.MSG_LOG_LINE);
		ALL_LITERALS.add(MBI_CBCB.MSG_COBOL_PARSER_LOG);
		ALL_LITERALS.add(MBI_CBCB.ERR_FAILED_TO_PARSE_COPYBOOK);
		ALL_LITERALS.add(MBI_CBCB.EX_CANNOT_DECODE_PARSER_MESSAGE);
		ALL_LITERALS.add(MBI_CBCB.WRN_DUPLICATE_TABLE_NAME);
        // Runs only after the list is complete, so every literal is already registered when
        // loadLocalizations runs on this unstored instance.
        MBI_CBCB instance=new MBI_CBCB();
        instance.loadLocalizations();
	}
}
