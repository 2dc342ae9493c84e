/*
 * Builds the catalog of texts and log messages for the Alteryx import bridge on top of the shared
 * text-literal collection. Plain texts and bridge option literals describe the bridge and its
 * parameters, while numbered messages with zero or one string argument are turned into log events
 * and sent to a logger. Static setup depends on order: the registry list is created first, then
 * each constant in field order, and finally the static block registers every constant and loads
 * localized texts.
 */
package MITI.messages.MIRAlteryx;

public class MBI_ALTERYX
extends MITI.util.text.TextLiteralsCollection
{
	/**
	 * Registry that listAllTextLiterals hands to the base collection. It is declared before every
	 * literal constant so that it already exists when the static block at the bottom fills it.
	 */
	private static final java.util.ArrayList<MITI.util.text.TextLiteral> ALL_LITERALS= new java.util.ArrayList<MITI.util.text.TextLiteral>();
	/**
	 * Holds the same value that prefix() and getPrefix() return as inline literals.
	 */
	private static final String PREFIX = "MBI_ALTERYX";

	/**
	 * Literal that takes no arguments; every instance built here passes a null parameter list.
	 */
	public static class TextInstance
	extends MITI.util.text.ParameterizedTextLiteral
	{
		public TextInstance(String name,String code,String defaultText,MITI.util.text.TextLiteralParameter[] parameters)
		{
			super(name,code,defaultText,parameters);
		}
		@Override
		public final String toString()
		{
			return createParameterizedText(new String[]{});
		}
	}

	/**
	 * Numbered message that takes no arguments.
	 */
	public static class MessageInstance
	extends MITI.util.text.MessageLiteral
	{
		public MessageInstance(String number,String name,String defaultText,MITI.util.text.TextLiteralParameter[] parameters,String level, MITI.util.text.PossibleCause[] possibleCauses)
		{
			super(number,name,defaultText,parameters,level,possibleCauses);
		}
		@Override
		public String getGlobalCode()
		{
			// Puts MBI_ALTERYX_ in front of whatever code the base class yields, so a base code X
			// becomes MBI_ALTERYX_X in events and in getMessage.
			return "MBI_ALTERYX_" + super.getGlobalCode();
		}
		@Override
		public final String toString()
		{
			return createParameterizedText(new String[]{});
		}
		public final MITI.server.services.common.LogEvent generateLogEvent(Throwable exception)
		{
			// The event carries the rendered text, the level given at construction and the
			// prefixed code; its fourth constructor argument is left null.
			String message=createParameterizedText(new String[]{});
			MITI.server.services.common.LogEvent event=new MITI.server.services.common.LogEvent(message,getLevel(),getGlobalCode(),null);
			// A stack trace is attached only when an exception is given; the overloads without one
			// pass null and skip this step.
			if (exception!=null)
				event.setStackTrace(exception);
			return event;
		}
		/**
		 * Every log overload ends up here. The overloads without a logger use
		 * MIRLogger.getLogger(), and the overloads without an exception pass null.
		 */
		public final void log(MITI.util.log.MIRLogger logger, Throwable exception)
		{
			logger.log(generateLogEvent(exception));
		}
		public final void log()
		{
			log(MITI.util.log.MIRLogger.getLogger(), null);
		}
		public final void log(MITI.util.log.MIRLogger logger)
		{
			log(logger, null);
		}
		public final void log(Throwable exception)
		{
			log(MITI.util.log.MIRLogger.getLogger(), exception);
		}
		/**
		 * Formats the message as "[code] text", for example "[MBI_ALTERYX_X] Testing the
		 * connection" for a base code X.
		 */
		public final String getMessage()
		{
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[]{});
		}
	}

	/**
	 * Message that takes one string argument, which fills the {0} placeholder declared by its
	 * parameter list, as TEST_EXCEPTION does.
	 */
	public static class MessageInstance_String
	extends MITI.util.text.MessageLiteral
	{
		public MessageInstance_String(String number,String name,String defaultText,MITI.util.text.TextLiteralParameter[] parameters,String level, MITI.util.text.PossibleCause[] possibleCauses)
		{
			super(number,name,defaultText,parameters,level,possibleCauses);
		}
		@Override
		public String getGlobalCode()
		{
			return "MBI_ALTERYX_" + super.getGlobalCode();
		}
		/**
		 * This is an overload. Plain toString() is not overridden in this class, so it comes from
		 * the base class.
		 */
		public final String toString(String Par1)
		{
			return createParameterizedText(new String[]{Par1});
		}
		public final MITI.server.services.common.LogEvent generateLogEvent(Throwable exception, String Par1)
		{
			String message=createParameterizedText(new String[]{Par1});
			MITI.server.services.common.LogEvent event=new MITI.server.services.common.LogEvent(message,getLevel(),getGlobalCode(),null);
			// Unlike the no-argument variant, the raw argument is also stored on the event,
			// separate from the rendered text.
			event.setParameters(new String[]{Par1});
			if (exception!=null)
				event.setStackTrace(exception);
			return event;
		}
		public final void log(MITI.util.log.MIRLogger logger, Throwable exception, String Par1)
		{
			logger.log(generateLogEvent(exception, Par1));
		}
		public final void log(String Par1)
		{
			log(MITI.util.log.MIRLogger.getLogger(), null, Par1);
		}
		public final void log(MITI.util.log.MIRLogger logger, String Par1)
		{
			log(logger, null, Par1);
		}
		public final void log(Throwable exception, String Par1)
		{
			log(MITI.util.log.MIRLogger.getLogger(), exception, Par1);
		}
		public final String getMessage(String Par1)
		{
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[]{Par1});
		}
	}

	/**
	 * Static form of getPrefix, for callers that have no instance.
	 */
	public static String prefix()
	{
		return "MBI_ALTERYX";
	}
	public String getPrefix()
	{
		return "MBI_ALTERYX";
	}
	@Override
	protected String getDocumentId()
	{
		// Document identifier reported to the base collection.
		return "MIRAlteryxImport";
	}
	@Override
	protected java.util.ArrayList<MITI.util.text.TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}

	/**
	 * The name and the code differ here, while the option defaults below use one string for both.
	 */
	public static final TextInstance BRIDGE_SPEC_ALTERYX_IMPORT_DESCRIPTION=new TextInstance("AlteryxImportDescription", "BRIDGE_SPEC_ALTERYX_IMPORT_DESCRIPTION"," IMPORTING FROM directory with alteryx files.\n"
 			+"\n"
			+"This bridge establishes a connection with a choosed bucket in order to extract the physical metadata.  " 
			+" It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge.  "
			+" Please refer to the individual parameter's tool tips for more detailed examples. \n"
			+"\n"
			+"IMPORTANT! The bridge uses aws-java-sdk-s3.\n"
			+"The easiest way to get it -  is to download ZIP archive from  http://sdk-for-java.amazonwebservices.com/latest/aws-java-sdk.zip\n"
			+"and extract all JAR files from 'third-party/lib/' folder and aws-java-sdk-*.jar from 'lib'  folder to '${MODEL_BRIDGE_HOME}\\java\\S3'\n "
			+"Also, You can use apache maven to download only necessary JARs \n"
			+"\n"
			+"Maven dependency include example:\n"
			+"...\n"
			+"<dependency>\n"
			+" <groupId>com.amazonaws</groupId>\n"
			+" <artifactId>aws-java-sdk-s3</artifactId>\n"
			+" <version>1.11.23</version>\n"
			+"</dependency>\n..."
			+"  \nPlease visit http://docs.aws.amazon.com/java-sdk/latest/developer-guide/setup-install.html for detailed info. "
			, null); 
	
	/* ALTERYX IMPORT PARAMETERS */
	public static final TextInstance BP_DIRECTORY_DEFAULT=new TextInstance("BP_DIRECTORY_DEFAULT","BP_DIRECTORY_DEFAULT","",null);
  /**
   * The default is the empty-text literal declared just above it. It must stay above this line, or
   * static initialization order would pass null here.
   */
  public static final MITI.util.text.BridgeOptionLiteral BP_DIRECTORY=
 		new MITI.util.text.BridgeOptionLiteral("BP_DIRECTORY", "BP_DIRECTORY", "Root directory","Root directory", "Directory","Enter the directory containing metadata files", null,BP_DIRECTORY_DEFAULT);

	public static final TextInstance BP_MISCELLANEOUS_DEFAULT=new TextInstance("BP_MISCELLANEOUS_DEFAULT","BP_MISCELLANEOUS_DEFAULT","",null);
 /**
  * Same pattern as BP_DIRECTORY. Its default literal is declared first, and the help text lists
  * the accepted flags.
  */
 public static final MITI.util.text.BridgeOptionLiteral BP_MISCELLANEOUS=
 		new MITI.util.text.BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous","Miscellaneous", "String","Specify miscellaneous options identified with a -letter and value. \n"
			+"\n"
			+"For example, -m 4G -f 100 -j -Dname=value -Xms1G \n"
			+"\n"
			+"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
			+" -s import system objects that are skipped by default (e.g. -s) \n"
			+"-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n"
			+"-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n"
			+"-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n", null,BP_MISCELLANEOUS_DEFAULT);

	
	// ALTERYX TEST CONNECTION
	public static final MessageInstance MSG_TEST_EXECUTED=new MessageInstance("2","MSG_TEST_EXECUTED","Testing the connection",null,"STATUS",null);	
	/**
	 * Messages are numbered 2 to 5 in this catalog. getGlobalCode adds the prefix to the code that
	 * the base class builds from them.
	 */
	public static final MessageInstance MSG_CONNECTION_TEST_FAILED=new MessageInstance("3","MSG_CONNECTION_TEST_FAILED","Could not open the connection.",null,"FATAL",null);
	public static final MessageInstance MSG_CONNECTION_TEST_SUCCESSED=new MessageInstance("4","MSG_CONNECTION_TEST_SUCCESSED","Connection test has been passed.",null,"FATAL",null);
  
	/**
	 * One String parameter named 0 pairs with the {0} placeholder in the default text.
	 */
	public static final MessageInstance_String TEST_EXCEPTION=new MessageInstance_String("5","TEST_EXCEPTION","Test failed: {0}"
    		,new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", "")}
		,"FATAL", null);

	// Register every literal, then load the localized texts
	static
	{
		// The registration order here is the order in which the list returns the literals. Every
		// constant must already be initialized, which holds because this block comes after all
		// field declarations.
		ALL_LITERALS.add(BRIDGE_SPEC_ALTERYX_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DIRECTORY_DEFAULT);
		ALL_LITERALS.add(BP_DIRECTORY);
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(MSG_TEST_EXECUTED);
		ALL_LITERALS.add(MSG_CONNECTION_TEST_FAILED);
		ALL_LITERALS.add(MSG_CONNECTION_TEST_SUCCESSED);
		ALL_LITERALS.add(TEST_EXCEPTION);
		// Localizations load only once the list is complete. The new instance exists only to make
		// this call.
		new MBI_ALTERYX().loadLocalizations();
	}

}
