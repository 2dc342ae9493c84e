/*
 * Defines the text and message literals for importing IBM Cognos DataModule XML files: a bridge
 * description, a file option with its default, and status, fatal and warning messages. Static
 * fields build each literal in order, and the static block at the end adds them to ALL_LITERALS
 * and then calls loadLocalizations on a fresh instance. listAllTextLiterals hands that shared list
 * to the base collection. The two message classes turn their text and parameter values into plain
 * text, prefixed codes, and LogEvent objects sent to an MIRLogger.
 */
package MITI.messages.MIRCognosDataModule;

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
 * Import IBM Cognos DataModule summary
 */
public class MBI_CDM extends TextLiteralsCollection
{
    private static final String PREFIX = "MBI_CDM";

    /**
     * Shared by the whole class and filled only by the static block, so it must be initialized
     * before that block runs.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    
    public static String prefix() { return PREFIX ; }
    
    @Override public String getPrefix() { return PREFIX ; }
    
    @Override protected String getDocumentId() { return "MIRCognosDataModuleImport"; }

    /**
     * Text literal instance class 
     */    
    public static class TextInstance extends ParameterizedTextLiteral
    {
         public TextInstance(String id, String code, String text, TextLiteralParameter[] parms)
         {
             super(id, code, text, parms);
         }

         @Override
         public final String toString()
         {
             // Passes an empty value array because each TextInstance here is built with null
             // parameters.
             return createParameterizedText(new String[0]);
         }
    }

    public final static TextInstance BRIDGE_SPEC_COGNOSDATAMODULE_IMPORT_DESCRIPTION = new TextInstance("CognosDataModuleImportDescription", "BRIDGE_SPEC_COGNOSDATAMODULE_IMPORT_DESCRIPTION", "The bridge imports IBM Cognos DataModule models in XML format." + "\n", null);
	  
	/**
	 * Serves as the default literal handed to BP_FILE, so it must be declared before BP_FILE.
	 */
	public final static TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
	public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "The bridge uses the native XML file from IBM Cognos", null, BP_FILE_DEFAULT);
    
	/**
     * Message literal instance class 
     */
    public static class MessageInstance extends MessageLiteral
    {
    	public MessageInstance(String id, String code, String text, TextLiteralParameter[] parms, String severity, PossibleCause[] causes)
        {
            super(id, code, text, parms, severity, causes);
        }
    	
    	/**
    	 * Every global code from this class starts with the collection prefix followed by an
    	 * underscore, in front of the code from the base class.
    	 */
    	@Override public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
    	
    	@Override
    	final public String toString()
    	{
            return createParameterizedText(new String[0]);
    	}
    	
        final public LogEvent generateLogEvent(Throwable exception)
        {
            String msg = createParameterizedText(new String[0]);
            // The event carries the built text, the literal's level and the prefixed code.
            LogEvent log = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // A stack trace is attached only when an exception is given; the log overloads without
            // one pass null, so their events carry no trace.
            if(exception != null)
            {
            	log.setStackTrace(exception);
            }
            return log;
        }

        final public void log(MIRLogger logger, Throwable exception)
        {
        	logger.log(this.generateLogEvent(exception));
        }

        final public void log()
        {
        	// Falls back to the logger from MIRLogger.getLogger() and to no exception.
        	log(MIRLogger.getLogger(), null);
        }
        
        final public void log(MIRLogger logger)
        {
        	log(logger, null);
        }

        final public void log(Throwable exception)
        {
        	log(MIRLogger.getLogger(), exception);
        }

        final public String getMessage()
        {
        	// Puts the prefixed code in square brackets, then a space, then the text.
        	return "[" +  this.getGlobalCode() + "] " + createParameterizedText(new String[0]);
        }
    }

       
    public final static MessageInstance PARSING_XML_FILE = new MessageInstance("2", "PARSING_XML_FILE", "Parsing the xml file...", null, "STATUS", null);
    
    /**
     * Holds one String parameter with id "0", which matches the single value p0 passed by the
     * MessageInstance_String methods.
     */
    public final static MessageInstance_String WRONG_FILE_FORMAT = new MessageInstance_String("1", "WRONG_FILE_FORMAT", "The file '{0}' does not contain any DataModule model, please check the file format is correct.", new TextLiteralParameter[] {
    		new TextLiteralParameter("0", "String", "")}, "FATAL", null);
    
    public final static MessageInstance COG_I_POST_PROCESSING = new MessageInstance("3", "COG_I_POST_PROCESSING", "Post processing the imported model...", null, "STATUS", null);
       
	/**
     * Message literal with one String parameter
     */
    public static class MessageInstance_String extends MessageLiteral
    {
    	public MessageInstance_String(String id, String code, String text, TextLiteralParameter[] parms, String severity, PossibleCause[] causes)
        {
            super(id, code, text, parms, severity, causes);
        }
    	
    	@Override public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
    	
    	final public String toString(String p0)
        {
            // The one-element array supplies p0 as the value for the single declared parameter.
            return createParameterizedText(new String[] { p0});
        }
    	
        final public LogEvent generateLogEvent(Throwable exception, String p0)
        {
            String msg = createParameterizedText(new String[] { p0});
            LogEvent log = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // Unlike MessageInstance, this event also records the raw parameter value, separate
            // from the built message text.
            log.setParameters(new String[] { p0});
            if(exception != null)
            {
            	log.setStackTrace(exception);
            }
            return log;
        }

        final public void log(MIRLogger logger, Throwable exception, String p0)
        {
        	logger.log(this.generateLogEvent(exception, p0));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() and no exception, logging only the given
         * value.
         */
        final public void log(String p0)
        {
            log(MIRLogger.getLogger(), null, p0);
        }
        
        final public void log(MIRLogger logger, String p0)
        {
            log(logger, null, p0);
        }

        final public void log(Throwable exception, String p0)
        {
        	log(MIRLogger.getLogger(), exception, p0);
        }

        final public String getMessage(String p0)
        {
        	return "[" +  this.getGlobalCode() + "] " + createParameterizedText(new String[] { p0});
        }
    }
    
    public final static MessageInstance_String UNKNOWN_DATATYPE = new MessageInstance_String("4", "UNKNOWN_DATATYPE", "Unknown datatype '{0}'", new TextLiteralParameter[] {
    		new TextLiteralParameter("0", "String","")}, "WARNING", null);
    
    /**
     * The list of all text literals of this collection
     */
	static 
    {
        // This block runs after every static field above it has been built. If it were moved
        // before those fields, it would add null entries to the list.
        ALL_LITERALS.add(BRIDGE_SPEC_COGNOSDATAMODULE_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_FILE_DEFAULT);
        ALL_LITERALS.add(BP_FILE);
        ALL_LITERALS.add(WRONG_FILE_FORMAT);
        ALL_LITERALS.add(PARSING_XML_FILE);
        ALL_LITERALS.add(COG_I_POST_PROCESSING);
        ALL_LITERALS.add(UNKNOWN_DATATYPE);

        // load collection
        new MBI_CDM().loadLocalizations();
    }

    @Override
    protected java.util.ArrayList<TextLiteral> listAllTextLiterals() {
        // Returns the shared static list itself rather than a copy, so any change made through the
        // returned list affects the whole class.
        return ALL_LITERALS;
    }

}
