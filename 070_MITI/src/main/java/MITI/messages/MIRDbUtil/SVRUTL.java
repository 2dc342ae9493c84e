package MITI.messages.MIRDbUtil;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

 /**
  * Catalog of the SVRUTL messages. Each constant carries a local code, a name, a text with {n}
  * placeholders and a level. The nested class it uses fixes how many arguments the message takes
  * and their types, so a wrong argument count fails at compile time.
  */
 public class SVRUTL extends TextLiteralsCollection
{
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * getGlobalCode prepends this to every code. prefix() and getPrefix() return the same text as
	 * separate literals, so a change here must be made in all three places.
	 */
	private static final String PREFIX = "SVRUTL";//$NON-NLS-1$

	public static String prefix()
 	{
		return "SVRUTL";
	}

	@Override
	public String getPrefix()
  	{
		return "SVRUTL";
 	}

	@Override
	protected String getDocumentId()
	{
		return "MIRServerUtil";
 	}

	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(final String code, final String i_stName, final String s, final TextLiteralParameter[] paramTypes, final String level, final PossibleCause[] causes )
		{
			super( code, i_stName, s, paramTypes, level, causes );
		}

		@Override
		public String getGlobalCode()
		{
			// Prepends PREFIX and an underscore to the code MessageLiteral reports. Every nested
			// class repeats this override so that all constants here share the prefix.
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(final String param0)
		{
			return createParameterizedText(new String[] { param0 });
		}

		
		/**
		 * @param e the original Throwable, or null if no Throwable exists
		 */
		public final LogEvent generateLogEvent(final Throwable e, final String param0)
		{
			// The argument fills {0} in the text and is also attached to the event unformatted
			// through setParameters. The stack trace is added only when e is non-null.
			final String sMessage = createParameterizedText( new String[] { param0 } );
			final LogEvent event = new LogEvent( sMessage, getLevel(), getGlobalCode(), null );
			event.setParameters(new String[] { param0 });
			if( e != null )
			{
				event.setStackTrace( e );
			}
			return event;
 		}

		/**
		 * @param logger the logger
		 * @param e the original Throwable, or null if no Throwable exists
		 */
		public final void log(final MIRLogger logger, final Throwable e, final String param0)
 		{
			logger.log( generateLogEvent( e, param0 ) );
 		}

		/**
		 * logs in the default logger
		 */
		public final void log(final String param0)
 		{
			// Uses the default logger and no Throwable. Every log overload ends in log(MIRLogger,
			// Throwable, ...).
			log( MIRLogger.getLogger(), null, param0 );
		}
		
		/**
		 * @param logger the logger
		 */
		public final void log(final MIRLogger logger, final String param0)
 		{
			log( logger, null, param0 );
 		}
		
		/**
		 * logs in the default logger
		 * @param e the original Throwable, or null if no Throwable exists
		 */
		public final void log(final Throwable e, final String param0)
 		{
			log( MIRLogger.getLogger(), e, param0 );
 		}
 

		public final String getMessage(final String param0)
		{
			// Same text as toString, preceded by the global code in brackets, in the form
			// "[<global code>] Got a sql exception: timeout".
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { param0 });
		}

 			 
	} 

	public static final MessageInstance_String ERR_SQL_EXCEPTION = new MessageInstance_String(
        "1"
	,"ERR_SQL_EXCEPTION"
	,"Got a sql exception: {0}"
	,new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String" , "" )
		}
	,"ERROR"
	,null

	);

	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(final String code, final String i_stName, final String s, final TextLiteralParameter[] paramTypes, final String level, final PossibleCause[] causes )
		{
			super( code, i_stName, s, paramTypes, level, causes );
		}

		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		@Override
		public final String toString()
		{
			// No arguments are passed, so the text of a constant using this class should hold no
			// placeholders.
			return createParameterizedText(new String[0]);
		}

		
		/**
		 * @param e the original Throwable, or null if no Throwable exists
		 */
		public final LogEvent generateLogEvent(final Throwable e)
		{
			final String sMessage = createParameterizedText(new String[0]);
			// Unlike the parameterized variants, this event gets no setParameters call, since
			// there is nothing to attach.
			final LogEvent event = new LogEvent( sMessage, getLevel(), getGlobalCode(), null );
			if( e != null )
			{
				event.setStackTrace( e );
			}
			return event;
 		}

		/**
		 * @param logger the logger
		 * @param e the original Throwable, or null if no Throwable exists
		 */
		public final void log(final MIRLogger logger, final Throwable e)
 		{
			logger.log( generateLogEvent( e ) );
 		}

		/**
		 * logs in the default logger
		 */
		public final void log()
 		{
			log( MIRLogger.getLogger(), null );
		}
		
		/**
		 * @param logger the logger
		 */
		public final void log(final MIRLogger logger)
 		{
			log( logger, null );
 		}
		
		/**
		 * logs in the default logger
		 * @param e the original Throwable, or null if no Throwable exists
		 */
		public final void log(final Throwable e)
 		{
			log( MIRLogger.getLogger(), e );
 		}
 

		public final String getMessage()
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
		}

 	} 

	public static final MessageInstance ERR_NAME_ALREADY_EXISTS = new MessageInstance(
        "4"
	,"ERR_NAME_ALREADY_EXISTS"
	,"There already exists an object by that name"
	,null
	,"ERROR"
	,null

	);
	public static final MessageInstance ERR_NAME_IS_EMPTY = new MessageInstance(
        "5"
	,"ERR_NAME_IS_EMPTY"
	,"Name is empty"
	,null
	,"ERROR"
	,null

	);
	public static final MessageInstance ERR_NAME_CONTAINS_SLASH = new MessageInstance(
        "6"
	,"ERR_NAME_CONTAINS_SLASH"
	,"Name contains a /"
	,null
	,"ERROR"
	,null

	);

	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(final String code, final String i_stName, final String s, final TextLiteralParameter[] paramTypes, final String level, final PossibleCause[] causes )
		{
			super( code, i_stName, s, paramTypes, level, causes );
		}

		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(final String param0, final String param1)
		{
			// Arguments fill {0} and {1} in the order given.
			return createParameterizedText(new String[] { param0, param1 });
		}

		
		/**
		 * @param e the original Throwable, or null if no Throwable exists
		 */
		public final LogEvent generateLogEvent(final Throwable e, final String param0, final String param1)
		{
			final String sMessage = createParameterizedText( new String[] { param0, param1 } );
			final LogEvent event = new LogEvent( sMessage, getLevel(), getGlobalCode(), null );
			event.setParameters(new String[] { param0, param1 });
			if( e != null )
			{
				event.setStackTrace( e );
			}
			return event;
 		}

		/**
		 * @param logger the logger
		 * @param e the original Throwable, or null if no Throwable exists
		 */
		public final void log(final MIRLogger logger, final Throwable e, final String param0, final String param1)
 		{
			logger.log( generateLogEvent( e, param0, param1 ) );
 		}

		/**
		 * logs in the default logger
		 */
		public final void log(final String param0, final String param1)
 		{
			log( MIRLogger.getLogger(), null, param0, param1 );
		}
		
		/**
		 * @param logger the logger
		 */
		public final void log(final MIRLogger logger, final String param0, final String param1)
 		{
			log( logger, null, param0, param1 );
 		}
		
		/**
		 * logs in the default logger
		 * @param e the original Throwable, or null if no Throwable exists
		 */
		public final void log(final Throwable e, final String param0, final String param1)
 		{
			log( MIRLogger.getLogger(), e, param0, param1 );
 		}
 

		public final String getMessage(final String param0, final String param1)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { param0, param1 });
		}

 			 
	} 

	public static final MessageInstance_String_String ERR_FAILED_TO_START_EVENT = new MessageInstance_String_String(
        "7"
	,"ERR_FAILED_TO_START_EVENT"
	,"Failed to start execution for '{0}'. Reason: {1}"
	,new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String" , "" ),    
        new TextLiteralParameter("1", "String" , "" )
		}
	,"ERROR"
	,null

	);

	public static class MessageInstance_String_int extends MessageLiteral
	{
		public MessageInstance_String_int(final String code, final String i_stName, final String s, final TextLiteralParameter[] paramTypes, final String level, final PossibleCause[] causes )
		{
			super( code, i_stName, s, paramTypes, level, causes );
		}

		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(final String param0, final int param1)
		{
			return createParameterizedText(new String[] { param0, String.valueOf( param1 ) });
		}

		
		/**
		 * @param e the original Throwable, or null if no Throwable exists
		 */
		public final LogEvent generateLogEvent(final Throwable e, final String param0, final int param1)
		{
			// The int becomes text through String.valueOf before it fills {1}. For
			// MSG_STARTED_EVENT with ("load", 42) the text reads "Started 'load'. Operation
			// ID=42".
			final String sMessage = createParameterizedText( new String[] { param0, String.valueOf( param1 ) } );
			final LogEvent event = new LogEvent( sMessage, getLevel(), getGlobalCode(), null );
			event.setParameters(new String[] { param0, String.valueOf( param1 ) });
			if( e != null )
			{
				event.setStackTrace( e );
			}
			return event;
 		}

		/**
		 * @param logger the logger
		 * @param e the original Throwable, or null if no Throwable exists
		 */
		public final void log(final MIRLogger logger, final Throwable e, final String param0, final int param1)
 		{
			logger.log( generateLogEvent( e, param0, param1 ) );
 		}

		/**
		 * logs in the default logger
		 */
		public final void log(final String param0, final int param1)
 		{
			log( MIRLogger.getLogger(), null, param0, param1 );
		}
		
		/**
		 * @param logger the logger
		 */
		public final void log(final MIRLogger logger, final String param0, final int param1)
 		{
			log( logger, null, param0, param1 );
 		}
		
		/**
		 * logs in the default logger
		 * @param e the original Throwable, or null if no Throwable exists
		 */
		public final void log(final Throwable e, final String param0, final int param1)
 		{
			log( MIRLogger.getLogger(), e, param0, param1 );
 		}
 

		public final String getMessage(final String param0, final int param1)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { param0, String.valueOf( param1 ) });
		}

 			 
	} 

	/**
	 * The declared parameter types must match the chosen class. Here {1} is an int, so the
	 * constant uses MessageInstance_String_int.
	 */
	public static final MessageInstance_String_int MSG_STARTED_EVENT = new MessageInstance_String_int(
        "8"
	,"MSG_STARTED_EVENT"
	,"Started '{0}'. Operation ID={1}"
	,new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String" , "" ),    
        new TextLiteralParameter("1", "int" , "" )
		}
	,"INFO"
	,null

	);
	public static final MessageInstance_String ERR_GENERAL_EVENT_PROCESSING = new MessageInstance_String(
        "9"
	,"ERR_GENERAL_EVENT_PROCESSING"
	,"General event processing error: {0}"
	,new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String" , "" )
		}
	,"ERROR"
	,null

	);

/*
	CHECKSTYLE:OFF
*/
	static
	{
		// Static initializers run in textual order, so every constant declared above already
		// exists here. A constant declared below this block would be added as null. Each new
		// constant must be added here, or listAllTextLiterals will not return it.
		ALL_LITERALS.add( ERR_SQL_EXCEPTION );
		ALL_LITERALS.add( ERR_NAME_ALREADY_EXISTS );
		ALL_LITERALS.add( ERR_NAME_IS_EMPTY );
		ALL_LITERALS.add( ERR_NAME_CONTAINS_SLASH );
		ALL_LITERALS.add( ERR_FAILED_TO_START_EVENT );
		ALL_LITERALS.add( MSG_STARTED_EVENT );
		ALL_LITERALS.add( ERR_GENERAL_EVENT_PROCESSING );
		// This runs only after the list is complete, so loading localizations sees every literal
		// of this class.
		new SVRUTL().loadLocalizations();
	}

	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		// Returns the shared list itself, so a caller that modifies it changes it for the whole
		// class.
		return ALL_LITERALS;
	}

/*
	CHECKSTYLE:ON
*/

}
