/*
 * Defines the localizable texts and messages of the WBCMN component as static constants. Each
 * constant is built from a code, a localization key, a default pattern and optional parameter
 * descriptors. Plain texts use TextInstance, which renders with no arguments. Messages use one of
 * three MessageLiteral subclasses, matched to zero, one or two String arguments; these render
 * text, build LogEvent objects and pass them to a MIRLogger, always under a global code that
 * starts with WBCMN and an underscore. During class initialization the constants are created in
 * declaration order, the static block then adds each one to the shared ALL_LITERALS list, and only
 * after that does it call loadLocalizations on a throwaway instance.
 */
package MITI.messages.WebCommon;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Every instance shares the same static list and constants, so creating one, as the static block
 * does, adds no new literals.
 */
public class WBCMN extends TextLiteralsCollection
{
	/* Collection of all message objects created available for localization. */
	private static final ArrayList<TextLiteral> ALL_LITERALS = 
		new ArrayList<TextLiteral>();
	
	/**
	 * Static access to the component prefix, usable without an instance; the message subclasses
	 * read PREFIX directly instead of calling this.
	 */
	public static String prefix()
	{
		// PREFIX is a compile-time constant, so reading it here is valid even though it is
		// declared further down the class.
		return PREFIX;
	}
	
	/**
	 * Instance form that delegates to the static prefix(), so both always return the same value.
	 */
	public String getPrefix()
	{
		return WBCMN.prefix();
	}
	
		
	/* Component prefix. */
	private static final String PREFIX = "WBCMN";
	
		
	///////////////////////////// CONTAINER CLASS ///////////////////////////////////////////////////////////////////////////////////
		
	/* Container for text objects */
	public static class TextInstance
		extends ParameterizedTextLiteral
	{
		/**
		 * Passes its arguments straight to ParameterizedTextLiteral; every TextInstance constant
		 * below passes null parameters, and none of their default patterns contain placeholders.
		 */
		public TextInstance(String code, 
							String localizationKey, 
							String defaultPattern, 
							TextLiteralParameter[] parameters)
		{
			super(code, localizationKey, defaultPattern,parameters);
		}
		
		/**
		 * Final, so no subclass can change how these texts are rendered; the empty argument array
		 * suits the placeholder-free patterns used here.
		 */
		public final String toString()
		{
			return createParameterizedText(new String[0]);
		}
	}

	/**
	 * Returns the live static list rather than a copy, so it holds all 29 literals only once the
	 * static block has finished, and any change a caller makes affects the shared registry.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
	
	/**
	 * Fixed identifier for this collection's localization document, independent of the WBCMN
	 * prefix.
	 */
	protected String getDocumentId()
	{
		return "WebCommon";
	}
		
	///////////////////////////// CONTAINER CLASS 2 ///////////////////////////////////////////////////////////////////////////////////
		
	/* Container for message objects with parameters */
	public static class MessageInstance_String_String
		extends MessageLiteral
	{
		/**
		 * The fifth argument receives the severity-style string each constant supplies, such as
		 * ERROR or WARNING, and the sixth the possible-cause array, which is null for every
		 * constant in this class.
		 */
		public MessageInstance_String_String(String code, 
				String localizationKey, 
				String defaultPattern, 
				TextLiteralParameter[] parameters,
				String _errorCode,
				PossibleCause[] possibleCauses) 
		{
			super(code, localizationKey, defaultPattern,parameters, _errorCode, possibleCauses);
		}
		
		public String getGlobalCode()
		{
			// Namespaces the inherited code with the component; if the superclass returned 36 for
			// ERR_REMOTE_ERROR, the result would be WBCMN_36.
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * An overload, not an override of Object.toString; the two values fill argument positions
		 * 0 and 1 in that order.
		 */
		public final String toString(String param1, String param2)
		{
			return createParameterizedText(new String[]{param1, param2});
		}
		
		/**
		 * Renders the text first and then stores the raw arguments on the event as well, so both
		 * the finished message and its inputs travel together; the event carries the prefixed
		 * global code and a null fourth argument.
		 */
		public final LogEvent generateLogEvent(Throwable th,
						String param1, String param2)
		{
			String msg= createParameterizedText(new String[]{param1, param2});
			LogEvent le= new LogEvent(msg, getLevel(), getGlobalCode(), null);
			le.setParameters(new String[]{param1,param2});
			// A stack trace is attached only when a throwable is given; overloads called without
			// one pass null and skip this step.
			if (th!=null) le.setStackTrace(th);
			return le;
		}
		
		/**
		 * Core logging path; the three shorter overloads fill in MIRLogger.getLogger() as the
		 * logger and/or null as the throwable, then end here.
		 */
		public final void log(MIRLogger logger, Throwable th,
				String param1, String param2)
		{
			logger.log(this.generateLogEvent(th, param1, param2));
		}
		
		public final void log(String param1, String param2)
		{
			// The cast makes the null explicitly fill the Throwable parameter of the four-argument
			// overload.
			this.log(MIRLogger.getLogger(), (Throwable)null, param1, param2);
		}
		public final void log(MIRLogger logger, String param1, String param2)
		{
			this.log(logger, (Throwable)null, param1, param2);
		}
		public final void log(Throwable th, String param1, String param2)
		{
			this.log(MIRLogger.getLogger(), th, param1, param2);
		}
		public final String getMessage(String param1, String param2)
		{
			// Produces the form "[global code] text"; for ERR_REMOTE_ERROR the text part is the
			// pattern "An error occurred in the remote service {0} - {1}" rendered with the two
			// arguments.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param1, param2});
		}
	}
		
	///////////////////////////// CONTAINER CLASS 2.5 ///////////////////////////////////////////////////////////////////////////////////
		
	/* Container for message objects without parameters */
	public static class MessageInstance
		extends MessageLiteral
	{
		/**
		 * Same constructor shape as the parameterized variants; constants of this type pass null
		 * parameters, matching patterns with no placeholders.
		 */
		public MessageInstance(String code, 
				String localizationKey, 
				String defaultPattern, 
				TextLiteralParameter[] parameters,
				String _errorCode,
				PossibleCause[] possibleCauses) 
		{
			super(code, localizationKey, defaultPattern,parameters, _errorCode, possibleCauses);
		}
		
		public String getGlobalCode()
		{
			// Same prefixing rule as in the other message types, so all three report codes in one
			// namespace.
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Unlike the other two message types, this one overrides Object.toString directly, because
		 * no arguments are needed.
		 */
		public final String toString()
		{
			return createParameterizedText(new String[0]);
		}
		
		/**
		 * Builds an event like the parameterized variants but never calls setParameters, as there
		 * are no arguments to record.
		 */
		public final LogEvent generateLogEvent(Throwable th)
		{
			String msg= createParameterizedText(new String[0]);
			LogEvent le= new LogEvent(msg, getLevel(), getGlobalCode(), null);
			if (th!=null) le.setStackTrace(th);
			return le;
		}
		
		public final void log(MIRLogger logger, Throwable th)
		{
			logger.log(this.generateLogEvent(th));
		}
		
		/**
		 * Shortest form, for example ERR_CACHING_ERROR.log(): default logger and no throwable.
		 */
		public final void log()
		{
			this.log(MIRLogger.getLogger(), (Throwable)null);
		}
		public final void log(MIRLogger logger)
		{
			this.log(logger, (Throwable)null);
		}
		public final void log(Throwable th)
		{
			this.log(MIRLogger.getLogger(), th);
		}
		public final String getMessage()
		{
			// The text part comes from rendering the pattern with an empty argument array, so it
			// is the fixed message text behind the bracketed code.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
		}
	}
		
	///////////////////////////// CONTAINER CLASS 3 ///////////////////////////////////////////////////////////////////////////////////
		
	/* Container for message objects with parameters */
	public static class MessageInstance_String
		extends MessageLiteral
	{
		/**
		 * One-argument variant; its methods wrap the single value in a one-element array before
		 * rendering or logging.
		 */
		public MessageInstance_String(String code, 
				String localizationKey, 
				String defaultPattern, 
				TextLiteralParameter[] parameters,
				String _errorCode,
				PossibleCause[] possibleCauses) 
		{
			super(code, localizationKey, defaultPattern,parameters, _errorCode, possibleCauses);
		}
		
		public String getGlobalCode()
		{
			// Shares the WBCMN_ prefixing rule with the other message types.
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		public final String toString(String param1)
		{
			// Overload of toString taking the value for {0}; the no-argument toString is
			// inherited.
			return createParameterizedText(new String[]{param1});
		}
		
		public final LogEvent generateLogEvent(Throwable th,
						String param1)
		{
			String msg= createParameterizedText(new String[]{param1});
			LogEvent le= new LogEvent(msg, getLevel(), getGlobalCode(), null);
			// The event gets a one-element parameter array holding the same value used to render
			// the text.
			le.setParameters(new String[]{param1});
			if (th!=null) le.setStackTrace(th);
			return le;
		}
		
		/**
		 * All three shorter log overloads of this type funnel into this method.
		 */
		public final void log(MIRLogger logger, Throwable th,
				String param1)
		{
			logger.log(this.generateLogEvent(th, param1));
		}
		
		/**
		 * Convenience form, for example MSG_LOADING_PROFILES.log(path), which goes to the default
		 * logger with no throwable.
		 */
		public final void log(String param1)
		{
			this.log(MIRLogger.getLogger(), (Throwable)null, param1);
		}
		public final void log(MIRLogger logger, String param1)
		{
			this.log(logger, (Throwable)null, param1);
		}
		public final void log(Throwable th, String param1)
		{
			this.log(MIRLogger.getLogger(), th, param1);
		}
		public final String getMessage(String param1)
		{
			// Same "[global code] text" shape as the other getMessage methods, with the one
			// argument rendered into {0}.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param1});
		}
	}
		
	///////////////////////////// INSTANCES ///////////////////////////////////////////////////////////////////////////////////
		
	/* >>>>>>>> Now all individual texts and messages of this component are statically instantiated. */
				
                    public static final TextInstance TXT_LINKTYPE_PASS_THROUGH_DATA= 
                new TextInstance(
                    "TXT_LINKTYPE_PASS_THROUGH_DATA", 
                    "TXT_LINKTYPE_PASS_THROUGH_DATA", 
                    "Pass Through Data Flow",
                    		null);

                    /**
                     * These link-type texts use their key as their code, unlike the numbered texts
                     * from TXT_FROM onward; TextInstance does not override getGlobalCode, so no
                     * WBCMN prefix is added by this class.
                     */
                    public static final TextInstance TXT_LINKTYPE_EXPRESSION_DATA= 
                new TextInstance(
                    "TXT_LINKTYPE_EXPRESSION_DATA", 
                    "TXT_LINKTYPE_EXPRESSION_DATA", 
                    "Expression Data Flow",
                    		null);

                    public static final TextInstance TXT_LINKTYPE_SEMANTIC= 
                new TextInstance(
                    "TXT_LINKTYPE_SEMANTIC", 
                    "TXT_LINKTYPE_SEMANTIC", 
                    "Semantic Flow",
                    		null);

                    public static final TextInstance TXT_LINKTYPE_ROW_CONTROL= 
                new TextInstance(
                    "TXT_LINKTYPE_ROW_CONTROL", 
                    "TXT_LINKTYPE_ROW_CONTROL", 
                    "Row Control Flow",
                    		null);

                    public static final TextInstance TXT_LINKTYPE_COLUMN_CONTROL= 
                new TextInstance(
                    "TXT_LINKTYPE_COLUMN_CONTROL", 
                    "TXT_LINKTYPE_COLUMN_CONTROL", 
                    "Column Control Flow",
                    		null);

                    public static final TextInstance TXT_LINKTYPE_ACTIVITY= 
                new TextInstance(
                    "TXT_LINKTYPE_ACTIVITY", 
                    "TXT_LINKTYPE_ACTIVITY", 
                    "Activity Flow",
                    		null);

                    public static final TextInstance TXT_LINKTYPE_CONNECTION= 
                new TextInstance(
                    "TXT_LINKTYPE_CONNECTION", 
                    "TXT_LINKTYPE_CONNECTION", 
                    "Connection",
                    		null);

                    public static final TextInstance TXT_LINKTYPE_STITCHING= 
                new TextInstance(
                    "TXT_LINKTYPE_STITCHING", 
                    "TXT_LINKTYPE_STITCHING", 
                    "Stitching",
                    		null);

                    /**
                     * Passes WARNING where most messages pass ERROR, and declares two String
                     * parameters at indices 0 and 1, matching the {0} and {1} in the pattern.
                     */
                    public static final MessageInstance_String_String ERR_PROFILE_ICON_NOT_FOUND= 
                new MessageInstance_String_String(
                    "11", 
                    "ERR_PROFILE_ICON_NOT_FOUND", 
                    "Icon image for {0} (profile '{1}') cannot be found.",
                    	new TextLiteralParameter[]
                    	{
                    			new TextLiteralParameter("0","String",""),
                    			new TextLiteralParameter("1","String","")
                    	},
                    		"WARNING", null
                            );

                    /**
                     * The parameter array ends with a trailing comma, which Java allows in array
                     * initializers, so it still holds exactly one element.
                     */
                    public static final MessageInstance_String ERR_HANDLE_REQUEST_FAILED= 
                new MessageInstance_String(
                    "19", 
                    "ERR_HANDLE_REQUEST_FAILED", 
                    "Request processing failed: {0}",
                    	new TextLiteralParameter[]
                    	{
                    			new TextLiteralParameter("0","String",""),
                    	},
                    		"ERROR", null
                            );

                    /**
                     * Messages without placeholders pass null for parameters and use
                     * MessageInstance, whose methods take no message arguments.
                     */
                    public static final MessageInstance ERR_GEN_LINEAGE_FAIL= 
                new MessageInstance(
                    "21", 
                    "ERR_GEN_LINEAGE_FAIL", 
                    "Error building the lineage graph.",
                     null,
                    		"ERROR", null
                            );

                    /**
                     * The default pattern ends with a trailing space, which is part of the text
                     * passed to the renderer.
                     */
                    public static final MessageInstance_String ERR_SEARCH_LINEAGE_FAIL= 
                new MessageInstance_String(
                    "22", 
                    "ERR_SEARCH_LINEAGE_FAIL", 
                    "The selected object - {0} - could not be found in the lineage. ",
                    	new TextLiteralParameter[]
                    	{
                    			new TextLiteralParameter("0","String",""),
                    	},
                    		"ERROR", null
                            );

                    public static final MessageInstance ERR_AUTHENTICATION_ERROR= 
                new MessageInstance(
                    "23", 
                    "ERR_AUTHENTICATION_ERROR", 
                    "Authentication Error",
                     null,
                    		"ERROR", null
                            );

                    public static final MessageInstance ERR_LISTOBJECT_ERROR= 
                new MessageInstance(
                    "24", 
                    "ERR_LISTOBJECT_ERROR", 
                    "Listing Error",
                     null,
                    		"ERROR", null
                            );

                    public static final MessageInstance ERR_SERVICE_ERROR= 
                new MessageInstance(
                    "25", 
                    "ERR_SERVICE_ERROR", 
                    "Service Error",
                     null,
                    		"ERROR", null
                            );

                    public static final MessageInstance ERR_LINEAGE_ERROR= 
                new MessageInstance(
                    "26", 
                    "ERR_LINEAGE_ERROR", 
                    "Lineage Error",
                     null,
                    		"ERROR", null
                            );

                    /**
                     * Codes are not contiguous, jumping from 26 to 34; each constant carries its
                     * own explicit code string rather than a position-based one.
                     */
                    public static final MessageInstance ERR_CACHING_ERROR= 
                new MessageInstance(
                    "34", 
                    "ERR_CACHING_ERROR", 
                    "Cache Error",
                     null,
                    		"ERROR", null
                            );

                    /**
                     * Passes STATUS where the error messages pass ERROR, though it is built and
                     * logged through the same MessageInstance_String methods.
                     */
                    public static final MessageInstance_String MSG_LOADING_PROFILES= 
                new MessageInstance_String(
                    "35", 
                    "MSG_LOADING_PROFILES", 
                    "Loading custom profile from '{0}'",
                    	new TextLiteralParameter[]
                    	{
                    			new TextLiteralParameter("0","String",""),
                    	},
                    		"STATUS", null
                            );

                    /**
                     * Two-argument message; the arguments fill {0} and {1} in the order given to
                     * toString, getMessage or log.
                     */
                    public static final MessageInstance_String_String ERR_REMOTE_ERROR= 
                new MessageInstance_String_String(
                    "36", 
                    "ERR_REMOTE_ERROR", 
                    "An error occurred in the remote service {0} - {1}",
                    	new TextLiteralParameter[]
                    	{
                    			new TextLiteralParameter("0","String",""),
                    			new TextLiteralParameter("1","String","")
                    	},
                    		"ERROR", null
                            );

                    /**
                     * Numbered plain text: the numeric string is its code and the second value its
                     * localization key.
                     */
                    public static final TextInstance TXT_FROM= 
                new TextInstance(
                    "37", 
                    "TXT_FROM", 
                    "From",
                    		null);

                    public static final TextInstance TXT_TO= 
                new TextInstance(
                    "38", 
                    "TXT_TO", 
                    "To",
                    		null);

                    public static final TextInstance MSG_ERROR= 
                new TextInstance(
                    "39", 
                    "MSG_ERROR", 
                    "Error",
                    		null);

                    public static final TextInstance MSG_DEFAULT_SCHEMA= 
                new TextInstance(
                    "40", 
                    "MSG_DEFAULT_SCHEMA", 
                    "Database Schema",
                    		null);

                    public static final TextInstance TXT_LINKTYPE_JOIN= 
                new TextInstance(
                    "41", 
                    "TXT_LINKTYPE_JOIN", 
                    "Join",
                    		null);

                    public static final TextInstance TXT_LINKTYPE_LOOKUP= 
                new TextInstance(
                    "42", 
                    "TXT_LINKTYPE_LOOKUP", 
                    "Lookup",
                    		null);

                    /**
                     * Same one-parameter layout as ERR_HANDLE_REQUEST_FAILED, with {0} taking the
                     * value passed to the String-taking methods.
                     */
                    public static final MessageInstance_String ERR_LOADING_PROFILE= 
                new MessageInstance_String(
                    "43", 
                    "ERR_LOADING_PROFILE", 
                    "Error loading profile '{0}'",
                    	new TextLiteralParameter[]
                    	{
                    			new TextLiteralParameter("0","String",""),
                    	},
                    		"ERROR", null
                            );

                    public static final TextInstance MSG_RELATIONSHIP_OPERATION= 
                new TextInstance(
                    "44", 
                    "MSG_RELATIONSHIP_OPERATION", 
                    "Relationship Join Expression",
                    		null);

                    public static final TextInstance MSG_NODES= 
                new TextInstance(
                    "45", 
                    "MSG_NODES", 
                    "Nodes",
                    		null);

                    public static final TextInstance MSG_LINKS= 
                new TextInstance(
                    "46", 
                    "MSG_LINKS", 
                    "Links",
                    		null);

			
    //////////////////// REGISTER AND LOAD LOCALIZATIONS ///////////////////////////////////////////////////////////////////

	static
	{
		// Registration follows declaration order, and each constant appears exactly once; a
		// constant not added here is left out of the list that listAllTextLiterals returns.
		ALL_LITERALS.add(TXT_LINKTYPE_PASS_THROUGH_DATA);
		ALL_LITERALS.add(TXT_LINKTYPE_EXPRESSION_DATA);
		ALL_LITERALS.add(TXT_LINKTYPE_SEMANTIC);
		ALL_LITERALS.add(TXT_LINKTYPE_ROW_CONTROL);
		ALL_LITERALS.add(TXT_LINKTYPE_COLUMN_CONTROL);
		ALL_LITERALS.add(TXT_LINKTYPE_ACTIVITY);
		ALL_LITERALS.add(TXT_LINKTYPE_CONNECTION);
		ALL_LITERALS.add(TXT_LINKTYPE_STITCHING);
		ALL_LITERALS.add(ERR_PROFILE_ICON_NOT_FOUND);
		ALL_LITERALS.add(ERR_HANDLE_REQUEST_FAILED);
		ALL_LITERALS.add(ERR_GEN_LINEAGE_FAIL);
		ALL_LITERALS.add(ERR_SEARCH_LINEAGE_FAIL);
		ALL_LITERALS.add(ERR_AUTHENTICATION_ERROR);
		ALL_LITERALS.add(ERR_LISTOBJECT_ERROR);
		ALL_LITERALS.add(ERR_SERVICE_ERROR);
		ALL_LITERALS.add(ERR_LINEAGE_ERROR);
		ALL_LITERALS.add(ERR_CACHING_ERROR);
		ALL_LITERALS.add(MSG_LOADING_PROFILES);
		ALL_LITERALS.add(ERR_REMOTE_ERROR);
		ALL_LITERALS.add(TXT_FROM);
		ALL_LITERALS.add(TXT_TO);
		ALL_LITERALS.add(MSG_ERROR);
		ALL_LITERALS.add(MSG_DEFAULT_SCHEMA);
		ALL_LITERALS.add(TXT_LINKTYPE_JOIN);
		ALL_LITERALS.add(TXT_LINKTYPE_LOOKUP);
		ALL_LITERALS.add(ERR_LOADING_PROFILE);
		ALL_LITERALS.add(MSG_RELATIONSHIP_OPERATION);
		ALL_LITERALS.add(MSG_NODES);
		ALL_LITERALS.add(MSG_LINKS);
		// Runs after the list holds all 29 literals; the throwaway instance exists only to reach
		// the inherited instance method, and listAllTextLiterals returns the same static list from
		// any instance.
		new WBCMN().loadLocalizations();
	}
}
