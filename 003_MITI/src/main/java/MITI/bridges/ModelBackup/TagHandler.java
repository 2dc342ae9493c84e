package MITI.bridges.ModelBackup;

/**
 * XML handler structure for SAX processing.<br>
 * Tag handlers are identified by Strings so that their methods can be
 * looked up and invoked by name.
 *
 */
public class TagHandler
{
		/**
		 * Either a method name or one of the sentinels in SAXContentHandler; compared with equals,
		 * so it must not be null.
		 */
		public String tagStartHandler; // name of java method that implements the start handler
		public String tagEndHandler;   // name of java method that implements the end handler
	
		public TagHandler(final String tsh, final String teh)
		{
			this.tagStartHandler = tsh;
			this.tagEndHandler = teh;
		}
}
