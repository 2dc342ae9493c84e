/*
 * Declares the message and text literals for the OWL import bridge as static constants, grouped in
 * nested classes by how many String arguments each message takes. Each message class builds its
 * text with createParameterizedText, wraps it in a LogEvent with its level and a code prefixed
 * "MBI_OWL_", and hands that to a MIRLogger. The static initializer adds each constant to one
 * shared list, which listAllTextLiterals returns, then creates a throwaway instance to call
 * loadLocalizations. Field initializers run before that block, so the list is complete when
 * localizations load.
 */
package MITI.messages.MIRW3cOwl;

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

public class MBI_OWL extends TextLiteralsCollection
{
    /**
     * Shared by every instance and returned directly by listAllTextLiterals; it must be declared
     * above the static block, or that block would add to a null list.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS=new ArrayList<TextLiteral>();
    private static final String PREFIX="MBI_OWL";

    /** returns the prefix used to identify this set of literals */
    public static String prefix() {return PREFIX;}
    /**
     * Instance counterpart of prefix(), returning the same constant.
     */
    public String getPrefix(){return PREFIX;}

    /**
     * Document identifier handed to the inherited collection machinery; it differs from PREFIX.
     */
    protected String getDocumentId(){return "MIRW3cOwlImport";}

    /* ----------------------------------------------------------------------------------------------------------
    TEXT LITERALS DECLARATION
    ----------------------------------------------------------------------------------------------------------*/
    public static class TextInstance extends ParameterizedTextLiteral {public TextInstance(String _name,String _text,String _key,TextLiteralParameter[] _params){super(_name,_text,_key,_params);}
        /**
         * Plain literals take no arguments, so toString renders the text with no parameters.
         */
        @Override public final String toString(){return createParameterizedText();}
    }
    /**
     * The params array is null because the description has no placeholders.
     */
    public static final TextInstance BRIDGE_SPEC_W3COWL_IMPORT_DESCRIPTION=new TextInstance("W3cOwlImportDescription","BRIDGE_SPEC_W3COWL_IMPORT_DESCRIPTION","This bridge imports an OWL 2 ontologies serialized in RDF/XML format defined by the World Wide Web Consortium (W3C).",null);

    public static final TextInstance BP_FILE_DEFAULT=new TextInstance("BP_FILE_DEFAULT","BP_FILE_DEFAULT","",null);
    /**
     * The option's default is the empty BP_FILE_DEFAULT literal declared just above, which must be
     * initialized first because fields initialize in textual order.
     */
    public static final BridgeOptionLiteral BP_FILE= new BridgeOptionLiteral("BP_FILE","BP_FILE","File","File","File","This bridge imports: \n- an OWL ontology serialized in an RDF/XML file (.owl, .rdf);\n- a XML Catalog standard file (.xml) as a way importing an ontology.\n",null,BP_FILE_DEFAULT);

    public static class MessageInstance_String_String extends MessageLiteral {public MessageInstance_String_String(String _name,String _text,String _key,TextLiteralParameter[] _params,String _level,PossibleCause[] _causes){super(_name,_text,_key,_params,_level,_causes);}
        /**
         * Every code from this class carries the "MBI_OWL_" prefix on top of whatever the
         * superclass returns.
         */
        public String getGlobalCode(){return "MBI_OWL_"+super.getGlobalCode();}
        public final String toString(String _p_0,String _p_1){return createParameterizedText(_p_0,_p_1);}
        /**
         * Builds the event in a fixed order: render the text from both arguments, create the event
         * with this literal's level and prefixed code, then record the raw arguments separately
         * from the rendered text.
         */
        public final LogEvent generateLogEvent(Throwable _t,String _p_0,String _p_1)
        {
            String msg=createParameterizedText(_p_0,_p_1);
            LogEvent anEvent=new LogEvent(msg,this.getLevel(),this.getGlobalCode(),null);
            anEvent.setParameters(_p_0,_p_1);
            // A null throwable leaves the event without a stack trace rather than failing.
            if(_t!=null){anEvent.setStackTrace(_t);}
            return anEvent;
        }
        /**
         * Every other log overload funnels into this one, so changes to logging behaviour belong
         * here.
         */
        public final void log(MIRLogger _l,Throwable _t,String _p_0,String _p_1) {_l.log(generateLogEvent(_t,_p_0,_p_1));}
        /**
         * With no logger given, the default from MIRLogger.getLogger() is used; the cast to
         * Throwable chooses the four-argument overload over the three-argument logger overload.
         */
        public final void log(String _p_0,String _p_1){log(MIRLogger.getLogger(),(Throwable)null,_p_0,_p_1);}
        public final void log(MIRLogger _l,String _p_0,String _p_1){log(_l,(Throwable)null,_p_0,_p_1);}
        public final void log(Throwable _t,String _p_0,String _p_1){log(MIRLogger.getLogger(),_t,_p_0,_p_1);}
        /**
         * Produces "[code] text", e.g. for UNABLE_TO_OPEN_INPUT_FILE the prefixed code in brackets
         * followed by the rendered message.
         */
        public final String getMessage(String _p_0,String _p_1){return "["+getGlobalCode()+"] "+createParameterizedText(_p_0,_p_1);}
    }
    /**
     * Two String parameters "0" and "1" correspond to the {0} and {1} placeholders, so callers
     * pass the file name first and the error text second.
     */
    public static final MessageInstance_String_String UNABLE_TO_OPEN_INPUT_FILE=new MessageInstance_String_String("1","UNABLE_TO_OPEN_INPUT_FILE","Unable to open '{0}'. The error is: '{1}'",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"FATAL",null);

    /**
     * Same layout as the two-argument class, but with one parameter, so each log, render and
     * getMessage call takes a single string.
     */
    public static class MessageInstance_String extends MessageLiteral {public MessageInstance_String(String _name,String _text,String _key,TextLiteralParameter[] _params,String _level,PossibleCause[] _causes){super(_name,_text,_key,_params,_level,_causes);}
        public String getGlobalCode(){return "MBI_OWL_"+super.getGlobalCode();}
        public final String toString(String _p_0){return createParameterizedText(_p_0);}
        public final LogEvent generateLogEvent(Throwable _t,String _p_0)
        {
            String msg=createParameterizedText(_p_0);
            LogEvent anEvent=new LogEvent(msg,this.getLevel(),this.getGlobalCode(),null);
            anEvent.setParameters(_p_0);
            if(_t!=null){anEvent.setStackTrace(_t);}
            return anEvent;
        }
        public final void log(MIRLogger _l,Throwable _t,String _p_0) {_l.log(generateLogEvent(_t,_p_0));}
        public final void log(String _p_0){log(MIRLogger.getLogger(),(Throwable)null,_p_0);}
        public final void log(MIRLogger _l,String _p_0){log(_l,(Throwable)null,_p_0);}
        public final void log(Throwable _t,String _p_0){log(MIRLogger.getLogger(),_t,_p_0);}
        public final String getMessage(String _p_0){return "["+getGlobalCode()+"] "+createParameterizedText(_p_0);}
    }
    /**
     * FATAL messages signal errors; the single parameter fills {0} with the file name.
     */
    public static final MessageInstance_String BAD_OWLONTOLOGY_HEADER_ERROR=new MessageInstance_String("2","BAD_OWLONTOLOGY_HEADER_ERROR","The XML document root element of the file '{0}' should be 'rdf:RDF'.",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null);
    public static final MessageInstance_String BAD_OWLONTOLOGY_CATALOG_HEADER_ERROR=new MessageInstance_String("3","BAD_OWLONTOLOGY_CATALOG_HEADER_ERROR","The XML document root element of the file '{0} should be 'catalog'.",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null);

    /**
     * For messages with no placeholders: toString overrides the inherited no-argument form, and
     * generateLogEvent sets no parameters on the event.
     */
    public static class MessageInstance extends MessageLiteral {public MessageInstance(String _name,String _text,String _key,TextLiteralParameter[] _params,String _level,PossibleCause[] _causes){super(_name,_text,_key,_params,_level,_causes);}
        public String getGlobalCode(){return "MBI_OWL_"+super.getGlobalCode();}
        @Override public final String toString(){return createParameterizedText();}
        /**
         * No setParameters call here, since these messages take no arguments.
         */
        public final LogEvent generateLogEvent(Throwable _t)
        {
            String msg=createParameterizedText();
            LogEvent anEvent=new LogEvent(msg,this.getLevel(),this.getGlobalCode(),null);
            if(_t!=null){anEvent.setStackTrace(_t);}
            return anEvent;
        }
        public final void log(MIRLogger _l,Throwable _t) {_l.log(generateLogEvent(_t));}
        public final void log(){log(MIRLogger.getLogger(),(Throwable)null);}
        public final void log(MIRLogger _l){log(_l,(Throwable)null);}
        public final void log(Throwable _t){log(MIRLogger.getLogger(),_t);}
        public final String getMessage(){return "["+getGlobalCode()+"] "+createParameterizedText();}
    }
    /**
     * STATUS level marks progress messages, which, like the other STATUS messages below, take no
     * arguments and use MessageInstance.
     */
    public static final MessageInstance PARSING_FILE=new MessageInstance("4","PARSING_FILE","Parsing the file...",null,"STATUS",null);
    /**
     * Both arguments are Strings, so callers format the file size and suggested heap size
     * themselves before passing them in.
     */
    public static final MessageInstance_String_String OUT_OF_MEMORY=new MessageInstance_String_String("5","OUT_OF_MEMORY","The Java Virtual Machine ran out of memory. For this erwin xml file of size {0} MB, consider increasing the maximum memory setting to -Xmx{1}m",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"FATAL",null);
    public static final MessageInstance_String OWL_RDF_ERROR=new MessageInstance_String("6","OWL_RDF_ERROR","An OWL/RDF parsing error occurred '{0}'. This file may not be a valid.",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null);
    public static final MessageInstance_String ERR_GENERAL_EXCEPTION=new MessageInstance_String("7","ERR_GENERAL_EXCEPTION","General error: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null);
    public static final MessageInstance CREATING_PACKAGES=new MessageInstance("8","CREATING_PACKAGES","Creating packages...",null,"STATUS",null);
    public static final MessageInstance CREATING_CLASSES=new MessageInstance("9","CREATING_CLASSES","Creating classes...",null,"STATUS",null);
    public static final MessageInstance CREATING_RELATIONSHIPS=new MessageInstance("10","CREATING_RELATIONSHIPS","Creating relationships...",null,"STATUS",null);

    static{ALL_LITERALS.add(BRIDGE_SPEC_W3COWL_IMPORT_DESCRIPTION);
        // The list order follows the declaration order of the constants; a new literal is only
        // returned by listAllTextLiterals if it is added here too.
        ALL_LITERALS.add(BP_FILE_DEFAULT);((ArrayList)ALL_LITERALS).add(BP_FILE);
        ((ArrayList)ALL_LITERALS).add(UNABLE_TO_OPEN_INPUT_FILE);
        ((ArrayList)ALL_LITERALS).add(BAD_OWLONTOLOGY_HEADER_ERROR);
        ((ArrayList)ALL_LITERALS).add(BAD_OWLONTOLOGY_CATALOG_HEADER_ERROR);
        ((ArrayList)ALL_LITERALS).add(PARSING_FILE);
        ((ArrayList)ALL_LITERALS).add(OUT_OF_MEMORY);
        ((ArrayList)ALL_LITERALS).add(OWL_RDF_ERROR);
        ((ArrayList)ALL_LITERALS).add(ERR_GENERAL_EXCEPTION);
        ((ArrayList)ALL_LITERALS).add(CREATING_PACKAGES);
        ((ArrayList)ALL_LITERALS).add(CREATING_CLASSES);
        ((ArrayList)ALL_LITERALS).add(CREATING_RELATIONSHIPS);
        // Runs last in the static block, so the instance sees the fully populated list when
        // loading localizations once at class load.
        new MBI_OWL().loadLocalizations();
    }
    /**
     * Returns the shared static list itself, not a copy, so callers that modify it change it for
     * every instance.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals(){return ALL_LITERALS;}
}
