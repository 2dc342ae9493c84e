package MITI.bridges.ModelBackup;

import MITI.messages.MIRMetaIntegrationDataDocumenter.MBI_DADO;
import MITI.sdk.MIRDate;
import MITI.util.log.MIRLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handles SAX parsing events of a model backup document.
 * 
 *
 */

public class SAXContentHandler extends DefaultHandler {
	
	/**
	 * The start and end sentinels share one string value, and handler names are compared to them
	 * with equals, so no handler method may be named THV_NOP, THV_SKIP, THV_POP or
	 * THV_POP_CONTEXT.
	 */
	public static final String TSH_NOP  = "THV_NOP";
	public static final String TEH_NOP  = "THV_NOP";
	public static final String TSH_SKIP = "THV_SKIP";
	public static final String TEH_SKIP = "THV_SKIP";
	public static final String TEH_POP = "THV_POP";
	public static final String TEH_POP_CONTEXT = "THV_POP_CONTEXT";
	
	private enum Context {
		CONTEXT_NONE,
		CONTEXT_SKIP
	}
	
	private MIRLogger    	    log   	     =  null; //logger
	private Locator       	    locator 	 =  null; //document locator
	/**
	 * Keyed by the raw qualified tag name; tags missing here are reported and not dispatched.
	 */
	public  HashMap<String, TagHandler>     handlers = new HashMap<String, TagHandler>(); //tag handlers
	private Stack<Context>	    contextStack = new Stack<Context>(); //context stack
	private Stack<Object>	    objectStack  = new Stack<Object>();  //parse stack
	private Set<String>		    unknownTags  = new HashSet<String>(); //unknown tags
	/**
	 * Greater than zero while a skipped subtree is open; counts nested elements with the skipUntil
	 * name.
	 */
	public  int 		        skipCount;     //count for skipping scheme
	public  String		        skipUntil;     //skipping upto this tag
	/**
	 * Text of the current element; reset at each dispatched start tag.
	 */
	public  StringBuilder       value;

	/**
	 * Stays null until an M element is seen; most handlers then ignore their data.
	 */
	private Model model = null;
	
    /**
     * System type codes compared as strings against the raw st attribute, so a value with leading
     * zeros or spaces does not match.
     */
    private static final String ATTRIBUTE_TYPE_NAME = "1";
    private static final String ATTRIBUTE_TYPE_EXTERNAL_ID = "6";
    private static final String ATTRIBUTE_TYPE_DESCRIPTION = "7";
    private static final String ATTRIBUTE_TYPE_OPERATION = "8";
    private static final String ATTRIBUTE_TYPE_CUSTOM_ATTRIBUTE = "14";
    private static final String ATTRIBUTE_TYPE_BUSINESS_NAME = "22";
    private static final String ATTRIBUTE_TYPE_BUSINESS_DESCRIPTION = "23";
    private static final String ATTRIBUTE_TYPE_TYPE_DATATYPE = "24";
    
	/**
	 * Constructor.
	 *
	 * @param log is the parametrized logger.
	 */
	public SAXContentHandler (final MIRLogger log)
	{
		this.log = log;
		init();
	}
	
	public Model getModel() {
		return this.model;
	}
	
	/**
	 * Initialize the various tag handlers.<br>
	 */
	private void init()
	{
		// create top-level handlers
		this.handlers.put("Backup",new TagHandler(TSH_NOP,  TEH_NOP));  // backup document top-level

		// Each start handler name must match a public method taking (String, Attributes), since
		// startElement finds it with getMethod. A mismatch fails only during parsing, as a
		// SAXException.
		this.handlers.put("M" ,new TagHandler("sCL_model",TEH_NOP)); // model information
		this.handlers.put("CA",new TagHandler("sCL_customAttribute",TEH_NOP)); // custom attribute
		
		this.handlers.put("E" ,new TagHandler("sCL_entity",TEH_NOP)); // entity
		this.handlers.put("A" ,new TagHandler("sCL_attribute",TEH_NOP)); // attribute
		this.handlers.put("R" ,new TagHandler("sCL_relationship",TEH_NOP )); // relationship
		this.handlers.put("DPL",new TagHandler("sCL_dataPackagingLink",TEH_NOP)); // data packaging link
		this.handlers.put("D" ,new TagHandler("sCL_diagram",TEH_NOP)); // diagram
		this.handlers.put("LL", new TagHandler("sCL_lineageLink",TEH_NOP)); // lineage link
		this.handlers.put("T" ,new TagHandler("sCL_tag",TEH_NOP)); // tag
	}

	/**
	 * This also clears the tag handlers and init is private, so afterwards every tag is treated as
	 * unknown.
	 */
	public void clearInternalCollection()
	{
		this.handlers.clear();
		this.contextStack.clear();
		this.objectStack.clear();
	}
	
	/**
	 * Set the document locator xml.<br>
	 */
	public void setDocumentLocator(final Locator locator)
	{
		this.locator = locator;
	}

	/**
	 * Get the position in the xml.<br>
	 *
	 * @return the document position.
	 */
	public String getPosition()
	{
		String position = "";
		if (null != this.locator)
		{
			// For example "12:5"; empty if the parser supplied no locator.
			position = this.locator.getLineNumber() + ":" + this.locator.getColumnNumber();
		}
		return position;
	}

	/**
	 * Print one warning for unknown tags.<br>
	 *
	 * @param tag is the unknown tag.
	 *
	 * @param pos is the file position.
	 */
	private void complainUnknownTag(final String tag, final String pos)
	{
		// One warning per distinct tag name, not per occurrence.
		if (!this.unknownTags.contains(tag)) 
		{
			MBI_DADO.UNKNOWN_TAG.log(this.log, pos, tag );
			this.unknownTags.add(tag);
		}
	}
	
	/**
	 * Process the start of a XML element.<br>
	 *
	 * @param uri of the element
	 *
	 * @param localName of the element
	 *
	 * @param tag is the element name.
	 *
	 * @param attrs are the element attributes.
	 */
	public void startElement(final String uri, final String localName, final String tag, final Attributes attrs) throws SAXException
	{
		if ( this.skipCount>0 )
		{
			// Only elements with the skipped name are counted, so in X > X > /X > /X the count
			// goes 1, 2, 1, 0 and skipping ends at the outer close.
			if ( this.skipUntil.equals(tag) )
			{
				this.skipCount++;
			}
			return;
		}
		// Reset before handler lookup, so text is collected only since the latest start tag.
		this.value = new StringBuilder("");
		// look up tag handler
		TagHandler th = this.handlers.get(tag);
		if (null == th)
		{
			complainUnknownTag(tag, getPosition());
			// Unlike TSH_SKIP, child elements of an unknown tag are still dispatched; only a
			// context entry is pushed, and endElement pops it.
			pushContext(Context.CONTEXT_SKIP);
			return;
		}
		if (th.tagStartHandler.equals(TSH_SKIP))
		{
			skipCount	 = 1;
			skipUntil	 = tag;
			return;
		}
		
		if (th.tagStartHandler.equals(TSH_NOP))  return;
		try
		{
			// look up start method
			Method method = SAXContentHandler.class.getMethod(th.tagStartHandler, String.class, Attributes.class);
			
			// dispatch the start method
			if (null != method)
			{
				// Exceptions thrown inside a handler arrive wrapped in InvocationTargetException
				// and are rethrown as SAXException, which stops the parse.
				method.invoke(this, tag, attrs );
			}
		}
		catch (NoSuchMethodException e)   { throw new SAXException(e); }
		catch (IllegalArgumentException e){ throw new SAXException(e); }
		catch (IllegalAccessException e)  { throw new SAXException(e); }
		catch (InvocationTargetException e){ throw new SAXException(e); }
	}
	
	/**
	 * Process the XML content.<br>
	 *
	 * @param data is the content data (as for String types).
	 *
	 * @param start is the start offset in the data.
	 *
	 * @param length is the length.
	 */
	public void characters(final char[] data, final int start, final int length)
	{
		// Text inside a skipped subtree is discarded.
		if (this.skipCount>0) return;
		this.value.append(data, start, length);
	}

	/**
	 * Process the end of element.<br>
	 *
	 * @param uri is the element xmlns uri space.
	 *
	 * @param localName is the element handler local name.
	 *
	 * @param tag is the element handler tag.
	 */
	public void endElement(final String uri, final String localName, final String tag) throws SAXException
	{
		if (this.skipCount>0)
		{
			if (this.skipUntil.equals(tag) )
			{
				this.skipCount--;
			}
			return;
		}
		// look up tag handler
		TagHandler th = this.handlers.get(tag);
		if (null == th)
		{
			// Balances the context pushed for the unknown start tag.
			popContext();
			return;
		}
		if (th.tagEndHandler.equals(TEH_NOP) ) return;
		if (th.tagEndHandler.equals(TEH_POP) )
		{
			popObject();
			return;
		}
		if (th.tagEndHandler.equals(TEH_POP_CONTEXT) )
		{
			popContext();
			return;
		}
		try
		{
			// look up end method
			Method method = SAXContentHandler.class.getMethod(th.tagEndHandler,String.class);
			
			// dispatch the end method
			if (method!=null ) method.invoke(this,tag);
		}
		catch (NoSuchMethodException e)    { throw new SAXException(e); }
		catch (IllegalArgumentException e) { throw new SAXException(e); }
		catch (IllegalAccessException e)   { throw new SAXException(e); }
		catch (InvocationTargetException e){ throw new SAXException(e); }
	}

	/**
	 * Push the context.<br>
	 *
	 * @param context is the enum.
	 */
	private void pushContext(final Context context) 
	{
		this.contextStack.push(context);
	}
	
	/**
	 * Pop the context.<br>
	 */
	private void popContext() 
	{
		this.contextStack.pop();
	}

	/**
	 * Pop the context and the current object.<br>
	 */
	private void popObject() 
	{
		// The object is popped first, then the context; both stacks must hold an entry.
		this.objectStack.pop();
		popContext();
	}

	/**
	 * Parse an integer string.<br>
	 *
	 * @param string is the integer
	 *
	 * @return the integer.
	 */
	private static int parseInt(final String string)
	{
		int integer = 0;
		// Null or empty yields 0. Non-numeric text throws NumberFormatException, which reaches the
		// parser as a SAXException.
		if ((null != string) && (!string.isEmpty()))
		{
			integer = Integer.parseInt(string);
		}
		return integer;
	}

	/**
	 * Get an attribute value safely.
	 *
	 * @param attribute is the attribute container.
	 *
	 * @param name is the attribute name.
	 *
	 * @return the value, or empty string if there is nothing.
	 */
	private static String getAttribute(final Attributes attribute, final String name)
	{
		String value = attribute.getValue(name);
		// Missing attributes become "", which parseInt turns into 0.
		if (null == value) value = "";
		return value;
	}

	public void sCL_model(String tag, Attributes attrs) {
		// A later M element replaces the model and discards everything collected before it.
		model = new Model();
		model.modelType = parseInt(getAttribute(attrs, "mt"));
		model.technicalProfile = parseInt(getAttribute(attrs, "tp"));
		model.businessProfile = parseInt(getAttribute(attrs, "bp"));
		model.maxObjectId = parseInt(getAttribute(attrs, "o"));
		// Must follow the maxObjectId assignment, because addEntity bounds ids by it.
		model.initialize();
	}
	
	public void sCL_customAttribute(String tag, Attributes attrs) {
		CustomAttribute customAttribute = new CustomAttribute();
		customAttribute.id = parseInt(getAttribute(attrs, "o"));
		customAttribute.name = getAttribute(attrs, "n");
		model.addCustomAttribute(customAttribute);
	}
	
	public void sCL_entity(final String tag,final Attributes attrs)
    {
    	String entityType = getAttribute(attrs, "et");
    	// Entities without an et attribute are not stored.
    	if (entityType.isEmpty()) {
    		return;
    	}
    	int id = parseInt(getAttribute(attrs, "o"));
    	if (id < 0) {
    		return;
    	}
    	Entity entity = new Entity();
    	entity.id = id;
    	entity.systemType = parseInt(getAttribute(attrs, "st"));
    	entity.entityType = parseInt(entityType);
    	String name = getAttribute(attrs, "n");
    	entity.name = name;
    	
		// Entities seen before any M element are dropped.
		if (model != null) {
			model.addEntity(entity);
		}
    }

	public void sCL_attribute(final String tag,final Attributes attrs)
    {
		// Elements carrying an at attribute are kept whatever their st code.
		String attributeType = getAttribute(attrs, "at");
		String systemType = getAttribute(attrs, "st");
		// keep only the known system attributes and those with an attribute type
		if (	systemType.equals(ATTRIBUTE_TYPE_NAME) ||
				systemType.equals(ATTRIBUTE_TYPE_DESCRIPTION) ||
				systemType.equals(ATTRIBUTE_TYPE_OPERATION) ||
				systemType.equals(ATTRIBUTE_TYPE_CUSTOM_ATTRIBUTE) ||
				systemType.equals(ATTRIBUTE_TYPE_BUSINESS_NAME) ||
				systemType.equals(ATTRIBUTE_TYPE_BUSINESS_DESCRIPTION) ||
				systemType.equals(ATTRIBUTE_TYPE_TYPE_DATATYPE) ||
				systemType.equals(ATTRIBUTE_TYPE_EXTERNAL_ID) ||
				!attributeType.isEmpty()) {
			Attribute attribute = new Attribute();
			// The o attribute names the owning entity; the attribute is attached only if that
			// entity was already stored, so document order matters.
			attribute.id = parseInt(getAttribute(attrs, "o"));
			attribute.systemType = parseInt(systemType);
			attribute.attributeType = parseInt(attributeType);
			attribute.position = parseInt(getAttribute(attrs, "p"));
			attribute.value  = getAttribute(attrs, "v");
			
			// strip zero-width spaces
			attribute.value = attribute.value.replace("\u200B", "");
			if (model != null) {
				Entity entity = model.getEntity(attribute.id);
				if (entity != null) {
					entity.addAttribute(attribute);
				}
			}
		}
    }

	public void sCL_relationship(final String tag,final Attributes attrs)
    {
		String relationshipType = getAttribute(attrs, "rt");
		Relationship relationship = new Relationship();
		relationship.src = parseInt(getAttribute(attrs, "s"));
		relationship.dst = parseInt(getAttribute(attrs, "d"));
		relationship.systemType = parseInt(getAttribute(attrs, "st"));
		relationship.groupType = parseInt(getAttribute(attrs, "gt"));
		relationship.relationshipType = parseInt(relationshipType);
		relationship.position = parseInt(getAttribute(attrs, "p"));
		if (model != null) {
			// Attached to the source entity; a relationship whose src id is unknown is dropped.
			Entity entity = model.getEntity(relationship.src);
			if (entity != null) {
				entity.addRelationship(relationship);
			}
		}
    }

	public void sCL_diagram(final String tag,final Attributes attrs)
    {
		Diagram diagram = new Diagram();
		diagram.id = parseInt(getAttribute(attrs, "o"));
		diagram.flags = parseInt(getAttribute(attrs, "f"));
		diagram.value = getAttribute(attrs, "v");
		if (model != null) {
			model.addDiagram(diagram);
		}
    }

	public void sCL_dataPackagingLink(final String tag,final Attributes attrs)
    {
		DataPackagingLink dataPackagingLink = new DataPackagingLink();
		dataPackagingLink.src = parseInt(getAttribute(attrs, "s"));
		dataPackagingLink.dst = parseInt(getAttribute(attrs, "d"));
		dataPackagingLink.linkType = parseInt(getAttribute(attrs, "lt"));
		dataPackagingLink.flags = parseInt(getAttribute(attrs, "f"));
		if (model != null) {
			// Attached to the src entity only.
			Entity entity = model.getEntity(dataPackagingLink.src);
			if (entity != null) {
				entity.addDataPackagingLink(dataPackagingLink);
			}
		}
    }

	public void sCL_lineageLink(final String tag,final Attributes attrs)
    {
		LineageLink lineageLink = new LineageLink();
		lineageLink.setSrc( parseInt(getAttribute(attrs, "s")));
		lineageLink.setDst( parseInt(getAttribute(attrs, "d")));
		lineageLink.setLinkType(parseInt(getAttribute(attrs, "lt")));
		lineageLink.setObject(parseInt(getAttribute(attrs, "o")));
		if (model != null) {
			// Attached to the entity named by o, not to the src or dst entity.
			Entity entity = model.getEntity(lineageLink.getObject());
			if (entity != null) {
				entity.addLineageLink(lineageLink);
			}
		}
    }

	public void sCL_tag(final String tag,final Attributes attrs)
    {
		Tag entityTag = new Tag();
		int entityId = parseInt(getAttribute(attrs, "o"));
		entityTag.type = parseInt(getAttribute(attrs, "tt"));
		entityTag.id = parseInt(getAttribute(attrs, "t"));
		entityTag.status = parseInt(getAttribute(attrs, "ts"));
		// Times are the parse time; the document supplies none.
		entityTag.creationTime = MIRDate.getCurrentDate();
		entityTag.modificationTime = MIRDate.getCurrentDate();
		// User name and text are not read from the element and stay empty.
		entityTag.userName = "";
		entityTag.text = "";
		
		if (model != null) {
			Entity entity = model.getEntity(entityId);
			if (entity != null) {
				entity.addTag(entityTag);
			}
		}
    }
}
