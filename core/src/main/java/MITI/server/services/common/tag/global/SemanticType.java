package MITI.server.services.common.tag.global;

import MITI.server.services.common.ids.ContentIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A semantic type that data is recognized as: by a regular expression, by a list of possible
 * values, or as a composite of other semantic types; optionally defined by a glossary term.
 */
public class SemanticType extends GlobalTag {
	/**
	 * How values are recognized. The text form is the constant name.
	 */
	public enum DataType {
		REGEXP("Regular Expression"), ENUM("Enumeration"), COMPOSITE("Composite");

		private final String displayName;

		DataType(String displayName) {
			this.displayName = displayName;
		}

		/** The name the data type is shown by. */
		public String getDisplayName() {
			return displayName;
		}

		/**
		 * The constant of that name, null for any other text.
		 */
		public static DataType fromString(String text) {
			for (DataType t : values()) {
				if (t.name().equals(text))
					return t;
			}
			return null;
		}
	}

	private String description;
	private boolean personal;
	private DataType dataType = DataType.REGEXP;
	private String regularExpression;
	private List<String> possibleValues = new ArrayList<String>();
	private List<String> compositeTypes = new ArrayList<String>();
	private ContentIdentifier termId;

	public SemanticType(int id) {
		super(id, -6);
	}

	/** A copy of the semantic type under the given id, with lists of its own. */
	public SemanticType(int id, SemanticType type) {
		this(id);
		setName(type.getName());
		description = type.description;
		personal = type.personal;
		dataType = type.dataType;
		regularExpression = type.regularExpression;
		possibleValues = new ArrayList<String>(type.possibleValues);
		compositeTypes = new ArrayList<String>(type.compositeTypes);
		termId = type.termId;
	}

	/**
	 * The semantic type as the XML that SemanticTypeSerializer writes.
	 */
	@Override
	public String getText() {
		return SemanticTypeSerializer.toXml(this);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Whether the semantic type is of its creator only.
	 */
	public boolean isPersonal() {
		return personal;
	}

	public void setPersonal(boolean personal) {
		this.personal = personal;
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public String getRegularExpression() {
		return regularExpression;
	}

	public void setRegularExpression(String regularExpression) {
		this.regularExpression = regularExpression;
	}

	public List<String> getPossibleValues() {
		return possibleValues;
	}

	/**
	 * Null leaves none.
	 */
	public void setPossibleValues(String[] values) {
		possibleValues = values == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(values));
	}

	public void addPossibleValue(String value) {
		possibleValues.add(value);
	}

	/**
	 * The names of the semantic types a composite one is made of.
	 */
	public List<String> getCompositeTypes() {
		return compositeTypes;
	}

	public void setCompositeTypes(List<String> types) {
		compositeTypes = types == null ? new ArrayList<String>() : new ArrayList<String>(types);
	}

	public void addCompositeType(String type) {
		compositeTypes.add(type);
	}

	/**
	 * The glossary term that defines the semantic type, null when none.
	 */
	public ContentIdentifier getTermId() {
		return termId;
	}

	public void setTermId(ContentIdentifier termId) {
		this.termId = termId;
	}
}
