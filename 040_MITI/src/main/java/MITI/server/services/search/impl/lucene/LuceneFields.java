/*
 * Holds the names of the Lucene document fields and builds per-attribute field names as a prefix
 * plus an attribute id or UDP name. It can also parse the id back out and classify a field name by
 * its prefix. getStringValue trims values to the index's term byte limit, and
 * getLuceneFilterFieldNames maps attribute types to the fields used to filter by them. Searchable
 * and filter variants of an attribute field differ only by prefix, such as "att_" versus "attf_".
 */
package MITI.server.services.search.impl.lucene;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.util.file.FileUtil;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

public class LuceneFields
{
	public static final String ID = "Id";
	public static final String MODEL_ID = "ModelId"; 
	public static final String OBJECT_ID = "ObjectId"; //object ID in model		
	public static final String ENTITY_TYPE = "EntityType";
	public static final String BUSINESS_TYPE = "BusinessType";

	public static final String SYSTEM_TYPE = "SystemType";
	public static final String NAME_O = "NameOrder";
	public static final String NAME_S = "NameString";
	public static final String NAME_T = "NameText";

	public static final String BUSINESS_NAME_O = "BusinessNameOrder";
	public static final String BUSINESS_NAME_S = "BusinessNameString";
	public static final String BUSINESS_NAME_T = "BusinessNameText";
	public static final String PHYSICAL_NAME_S = "PhysicalNameString";
	public static final String PHYSICAL_NAME_T = "PhysicalNameText";

	public static final String DESCRIPTION_T = "DescriptionText";
	public static final String BUSINESS_DESCRIPTION_T = "BusinessDescriptionText";
	public static final String COMMENTS_T = "CommentsText";
	public static final String LABELS = "Labels";
	public static final String SEMANTIC_TYPES = "SemanticTypes";
	public static final String STEWARDS = "Stewards";
	public static final String PARENT_ID = "ParentId";
	public static final String ALL_FIELD_NAMES = "AllFieldNames";
	public static final String TIMESTAMP = "Timestamp";
	public static final String BOOST = "Boost";
	public static final String DATA_TYPE = "DataType";
	public static final String TERM_ID = "TermId";

	// kinds of attributes an object can be flagged as having
	public enum Has
	{
		STEWARD, LABEL, SEMANTIC_TYPE, ENDORSEMENT,
		CERTIFICATION, WARNING, COMMENT, CUSTOM_ATTRIBUTE, TERM
	}

	/**
	 * ATTRIBUTE_FILTER_FIELD_PREFIX is declared further down but is a constant string, so it is
	 * already set here; these fields hold "attf_" plus the abbreviation attribute ids.
	 */
	public static final String ABBREVIATION_FIELD_NAME = getAttributeFilterFieldName(GlossaryConstants.TERM__ABBREVIATION);
	public static final String ALT_ABBREVIATION_FIELD_NAME = getAttributeFilterFieldName(GlossaryConstants.TERM__ALT_ABBREVIATION);

	public static final String HAS = "Has";
	public static final String ENDORSEMENT_USERIDS = "EndorsementUserIds";
	public static final String CERTIFICATION_USERIDS = "CertificationUserIds";
	public static final String WARNING_USERIDS = "WarningUserIds";
	public static final String COMMENT_USERIDS = "CommentUserIds";

	// holds attribute value which is searched for
	public static final String ATTRIBUTE_FIELD_PREFIX = "att_";
	public static final String CUSTOM_ATTRIBUTE_FIELD_PREFIX = "cust_";
	public static final String UDP_FIELD_PREFIX = "udp_";

	// holds attribute value which is used for filtering
	public static final String ATTRIBUTE_FILTER_FIELD_PREFIX = "attf_";
	public static final String CUSTOM_ATTRIBUTE_FILTER_FIELD_PREFIX = "custf_";
	public static final String UDP_FILTER_FIELD_PREFIX = "udpf_";

	public static final String ATTR_START = "mmattrstart"; // marks start and end of an attribute value in a text field
	public static final String ATTR_END = "mmattrend";

	/**
	 * For example, attrId 42 gives "att_42".
	 */
	public static String getAttributeFieldName(int attrId)
	{
		return ATTRIBUTE_FIELD_PREFIX + attrId;
	}

	/**
	 * Reverses getAttributeFieldName, so "att_42" gives 42. A filter name fails: "attf_42" leaves
	 * "_42", and parseInt throws NumberFormatException.
	 */
	public static int getAttributeFieldId(String fieldName)
	{
		return Integer.parseInt(fieldName.substring(ATTRIBUTE_FIELD_PREFIX.length()));
	}

	public static String getCustomAttributeFieldName(int attrDefId)
	{
		return CUSTOM_ATTRIBUTE_FIELD_PREFIX + attrDefId;
	}

	public static String getUdpFieldName(String name)
	{
		return UDP_FIELD_PREFIX + name;
	}

	public static String getAttributeFilterFieldName(int attrId)
	{
		return ATTRIBUTE_FILTER_FIELD_PREFIX + attrId;
	}

	/**
	 * "attf_42" has its five-character prefix stripped, leaving "42", which parses to 42.
	 */
	public static int getAttributeFilterFieldId(String fieldName)
	{
		return Integer.parseInt(fieldName.substring(ATTRIBUTE_FILTER_FIELD_PREFIX.length()));
	}

	public static String getCustomAttributeFilterFieldName(int attrDefId)
	{
		return CUSTOM_ATTRIBUTE_FILTER_FIELD_PREFIX + attrDefId;
	}

	public static String getUdpFilterFieldName(String name)
	{
		return UDP_FILTER_FIELD_PREFIX + name;
	}

	/**
	 * Encodes the value as UTF-8. Only when that takes more than MAX_TERM_LENGTH bytes does it
	 * decode just the first 32766 bytes back to a string. Shorter values are returned unchanged.
	 */
	public static String getStringValue(String value)
	{
		CharsetDecoder decoder = FileUtil.UTF8.newDecoder();
		byte[] bytes = value.getBytes(FileUtil.UTF8);
		//if the value is longer than 32766 bytes, cut it off
		if (bytes.length > MAX_TERM_LENGTH)
		{
			ByteBuffer bb = ByteBuffer.wrap(bytes, 0, MAX_TERM_LENGTH);
			// Each decoded char takes at least one byte, so 32766 chars always hold the decoded
			// prefix.
			CharBuffer bc = CharBuffer.allocate(MAX_TERM_LENGTH);
			// The cut at byte 32766 can split a multi-byte character; ignoring malformed input
			// drops that partial tail instead of failing.
			decoder.onMalformedInput(CodingErrorAction.IGNORE);
			decoder.decode(bb, bc, true);
			decoder.flush(bc);
			// position() is the number of chars the decoder wrote, so only the decoded prefix is
			// copied.
			value = new String(bc.array(), 0, bc.position());
		}

		return value;
	}

	protected static final int MAX_TERM_LENGTH = 32766;

	/**
	 * Get the text field value, adding the attribute markers if needed.
	 * @param value the field value.
	 * @param forSearchField if true then the value is wrapped in ATTR_START and ATTR_END markers
	 * @return the text field value.
	 */
	public static String getTextValue(String value, boolean forSearchField)
	{
		// For example, "abc" becomes "mmattrstart abc mmattrend". The spaces keep the markers
		// apart from the value's first and last words.
		if (forSearchField)
			value = ATTR_START + " " + value + " " + ATTR_END;
		return value;
	}

	public static boolean isSearchableAttributeField(String fieldName)
	{
		// The prefixes do not overlap, so a filter name such as "attf_3" is not counted as
		// searchable.
		if (fieldName.startsWith(ATTRIBUTE_FIELD_PREFIX) ||
			fieldName.startsWith(UDP_FIELD_PREFIX) ||
			fieldName.startsWith(CUSTOM_ATTRIBUTE_FIELD_PREFIX))
			return true;
		return false;
	}

	public static boolean isFilterableAttributeField(String fieldName)
	{
		if (fieldName.startsWith(ATTRIBUTE_FILTER_FIELD_PREFIX) ||
			fieldName.startsWith(UDP_FILTER_FIELD_PREFIX) ||
			fieldName.startsWith(CUSTOM_ATTRIBUTE_FILTER_FIELD_PREFIX))
			return true;
		return false;
	}

	public static boolean isAttributeField(String fieldName)
	{
		return isSearchableAttributeField(fieldName) || isFilterableAttributeField(fieldName);
	}

	public static boolean isAbbreviation(String fieldName)
	{
		// Only exact matches with the two glossary abbreviation filter fields count.
		return fieldName.equals(ABBREVIATION_FIELD_NAME) || fieldName.equals(ALT_ABBREVIATION_FIELD_NAME);
	}

	/**
	 * 
	 * @param attrTypes the attribute types
	 * @return set of fields required to filter tokens by an attribute NOT including NAME_T or DESC_T
	 */
	public static Collection<String> getLuceneFilterFieldNames(Collection<AttributeType> attrTypes)
	{
		// The TreeSet drops duplicates and sorts the names. For example, two business-name types
		// add BUSINESS_NAME_S only once.
		Set<String> fieldNames = new TreeSet<String>();

		for (AttributeType attrType : attrTypes)
		{
			switch (attrType.getSystemType())
			{
				case 14: // custom attribute
					fieldNames.add(getCustomAttributeFilterFieldName(attrType.getId()));
					break;

				case 3: // UDP
					// UDP filter fields are keyed by the type's display name rather than its id.
					fieldNames.add(getUdpFilterFieldName(attrType.getDisplayName()));
					break;

				case 22: // business name
					fieldNames.add(BUSINESS_NAME_S);
					break;

				case 23: // business description
					fieldNames.add(BUSINESS_DESCRIPTION_T);
					break;

				case 11: // data type
					fieldNames.add(DATA_TYPE);
					break;

				case -1003: // object timestamp
					fieldNames.add(TIMESTAMP);
					break;

				case 20: // term
					fieldNames.add(TERM_ID);
					break;

				// Any other system type falls back to "attf_" plus the type's id.
				default:
					fieldNames.add(getAttributeFilterFieldName(attrType.getId()));
			}
		}

		return fieldNames;
	}
}
