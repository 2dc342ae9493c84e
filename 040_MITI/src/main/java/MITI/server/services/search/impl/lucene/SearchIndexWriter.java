/*
 * Turns one entity and its property list into a single Lucene document and adds it to the shared
 * index writer. The constructor keys entities by id and groups relationships by id, so index() can
 * find the entity and its term relationships for a given id. index() writes identifier and type
 * fields, then dispatches each property on its system type to name, description, attribute, UDP or
 * custom-attribute fields. Last it adds presence flags, user-id lists and the collected field
 * names. The helpers all write into the same Document and record the filter field names they used
 * in a shared set.
 */
package MITI.server.services.search.impl.lucene;

import MITI.sdk.util.HashUtil;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.search.impl.SearchDbImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.Field.Store;
import org.apache.lucene.document.FieldType;
import org.apache.lucene.document.IntPoint;
import org.apache.lucene.document.LongPoint;
import org.apache.lucene.document.NumericDocValuesField;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.SortedNumericDocValuesField;
import org.apache.lucene.document.SortedSetDocValuesField;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexOptions;
import org.apache.lucene.util.BytesRef;
import org.jsoup.Jsoup;

public class SearchIndexWriter {
    private SearchDbImpl search;
    /**
     * Ordered by ObjectIdentifier's ordering; a later entity with the same id replaces an earlier
     * one.
     */
    private Map<ObjectIdentifier, IndexEntity> entities = new TreeMap<ObjectIdentifier, IndexEntity>();
    /**
     * Each id maps to all of its relationships in input order; filled once in the constructor.
     */
    private Map<ObjectIdentifier, Collection<IndexRelationship>> relationships = new TreeMap<ObjectIdentifier, Collection<IndexRelationship>>();
    public SearchIndexWriter(SearchDbImpl search, Collection<IndexEntity> entities, Collection<IndexRelationship> relationships) {
        super();
        this.search = search;

        // index entities and relationships by id
        for (IndexEntity entity : entities) {
            this.entities.put(entity.getId(), entity);
        }
        // Relationships that share an id go into one list; the first one seen for an id creates
        // that list.
        for (IndexRelationship relationship : relationships) {
            Collection<IndexRelationship> c = this.relationships.get(relationship.getId());
            if (c == null) {
                c = new ArrayList<IndexRelationship>();
                this.relationships.put(relationship.getId(), c);
            }
            c.add(relationship);
        }
    }


    /**
     * Builds one document from the properties in list order and adds it. An I/O failure from the
     * writer is rethrown as ServiceException; custom attribute lookups may also throw.
     */
    public void index(ObjectIdentifier id, ArrayList<IndexProperty> properties)
            throws AuthenticationException, AuthorizationException, ServiceException 
    {
        IndexEntity entity = entities.get(id);
        
        // skip unknown entities and entities without entity and business type
        if (entity == null || (entity.getEntityType() == 0 && entity.getBusinessType() == 0)) {return;}
        
        
        // Field names written for this entity; being a set, a name written by several properties
        // appears once in AllFieldNames.
        Set<String> allFieldNames = new HashSet<String>();
        // Each annotation's text is appended with a leading space, so this stays empty only when
        // no endorsement, certification, warning or comment property is seen.
        String commentsText = "";

        Document document = new Document();

        // IDENTIFIERS
        int modelId = entity.getId().getModelId();
        // An IntPoint is indexed but neither stored nor sortable, so the id is added three ways: a
        // point for exact and range queries, a stored value for reading it back, and a sorted doc
        // value (as decimal text) for sorting or grouping.
        document.add( new IntPoint("ModelId", new int[] {modelId}));
        document.add( new StoredField("ModelId", modelId ) );
        document.add( new SortedDocValuesField("ModelId", new BytesRef( String.valueOf(modelId) ) ));


        int objectId = entity.getId().getObjectId();
        document.add( new IntPoint("ObjectId", new int[] {objectId}));
        document.add( new StoredField("ObjectId", objectId ) );

        // serialized id as exact match string
        document.add( new StringField( "Id", entity.getId().serialize(), Store.NO ) );
        // The StringField above is matchable but not stored; this doc value copy is what sorting
        // or reading the id back relies on.
        document.add( new SortedDocValuesField( "Id", new BytesRef( entity.getId().serialize() )) );
        
        // entity type integer
        int entityType = entity.getEntityType();
        // Zero means no type, so the field is left out instead of indexed as 0; the early return
        // guarantees entity or business type is non-zero.
        if (entityType != 0) {
            document.add( new IntPoint("EntityType", new int[] {entityType}));
            document.add( new SortedDocValuesField("EntityType", new BytesRef( String.valueOf(entityType) ) ));
        }
        // business type integer
        int businessType = entity.getBusinessType();
        if (businessType != 0) {
            document.add( new IntPoint("BusinessType", new int[] {businessType}));
            document.add( new SortedDocValuesField("BusinessType", new BytesRef( String.valueOf(businessType) ) ));
        }
        // system type integer
        int systemType = entity.getSystemType();
        if (systemType != 0) {
            document.add( new IntPoint("SystemType", new int[] {systemType}));
        }

        // parent id same as object id
        ObjectIdentifier parentId = entity.getParentId();
        if ( parentId != null ) 
        {
            document.add( new StringField( "ParentId", parentId.serialize(), Store.NO ) );    
            document.add( new SortedDocValuesField( "ParentId", new BytesRef( parentId.serialize() )) );
        }

        // last modifed date long
        if (entity.getLastModifiedDate() != 0) {
            // A zero date writes no Timestamp, so such documents fall outside any range query on
            // it.
            document.add( new LongPoint("Timestamp", new long[] {entity.getLastModifiedDate()}));
        }

        // boost
        if (entity.getBoost() != 0) {
            // Kept as a per-document numeric doc value readable at query time; a zero boost writes
            // nothing.
            document.add( new NumericDocValuesField("Boost", entity.getBoost()) );
        }


        // iterate properties
        int labelCount = 0;
        // These counters only decide whether the matching Has flag is written below; the totals
        // themselves are not indexed.
        int stewardCount = 0;
        int semanticTypeCount = 0;
        int endorsementCount = 0;
        int certificationCount = 0;
        int warningCount = 0;
        int commentCount = 0;
        int customAttrCount = 0;
        int termCount = 0;

        // TreeSets drop repeated user ids and keep them ascending, so a user who commented twice
        // is indexed once.
        TreeSet<Integer> endorsementUserIds = new TreeSet<Integer>();
        TreeSet<Integer> certificationUserIds = new TreeSet<Integer>();
        TreeSet<Integer> warningUserIds = new TreeSet<Integer>();
        TreeSet<Integer> commentUserIds = new TreeSet<Integer>();
        
        for (int i = 0; i < properties.size(); i++) 
        {
            IndexProperty property = properties.get(i);

            switch (property.getSystemType()) {
                
                // NAMES
                case 1: 
                    // The lower-cased value feeds sorting and exact match, while the text field
                    // gets the raw value and leaves case to the analyzer. Lucene allows one
                    // SortedDocValuesField value per field in a document, so the list may hold at
                    // most one name property.
                    String name = LuceneFields.getStringValue( property.getValue() ).toLowerCase();

                    // SORT
                    document.add( new SortedDocValuesField( "NameOrder", new BytesRef( name )) );
                    
                    // EXACT MATCH NAME
                    document.add( new StringField( "NameString", name, Store.YES ) );
                    
                    // TEXT MATCH NAME
                    document.add( new TextField( "NameText", property.getValue(), Store.NO ) );

                    // ATTRIBUTE NAME fields 
                    if (property.getBusinessType() > 0) 
                    {
                        // Only properties tied to a positive business type also get attribute
                        // fields.
                        addAttributeFields( allFieldNames, document, property );    
                    }
                    
                    break;
    
                // physical name
                case 2:
                    
                    // EXACT MATCH 
                    document.add( new StringField( 
                                "PhysicalNameString", 
                                LuceneFields.getStringValue( property.getValue() ).toLowerCase(), 
                                Store.YES ) );
                    
                    // TEXT MATCH 
                    document.add( new TextField( "PhysicalNameText", property.getValue(), Store.NO ) );


                    // ATTRIBUTE fields 
                    if (property.getBusinessType() > 0) {
                        addAttributeFields(allFieldNames, document, property);    
                    }
                    
                    break;

                // UDP
                case 3:

                    // Fields are named after the property's own name; see addUdpAttributeFields.
                    addUdpAttributeFields(allFieldNames, document, property);
                    break;
    
                // description
                case 7:

                    String desc = property.getValue();
                    // TEXT MATCH DESCRIPTION
                    document.add( new TextField( "DescriptionText", desc, Store.NO ) );
                    
                    // ATTRIBUTE fields 
                    if (property.getBusinessType() > 0) 
                    {
                        addAttributeFields( allFieldNames, document, property );    
                    }
                    
                    break;
    
                // data type
                case 11:
                    
                    // The StringField is not analyzed, so a query term must also be lower-case to
                    // match.
                    document.add( new StringField( "DataType", property.getValue().toLowerCase(), Store.NO ) );    
                    allFieldNames.add( "DataType" );
                    
                    break;
    
                // custom attribute
                case 14:

                    // Here the business type carries the custom attribute id.
                    addCustomAttributeFields(allFieldNames, document, property);
                    customAttrCount += 1;
                    
                    break;

                /**
                 * Business Object Properties
                 */

                // business name
                case 22:

                    // Same sort, exact and text layout as the name case, under business-name
                    // fields, and the exact field is recorded in AllFieldNames.
                    String name2 = LuceneFields.getStringValue( property.getValue() ).toLowerCase();

                    // SORT
                    document.add( new SortedDocValuesField( "BusinessNameOrder", new BytesRef( name2 )) );
                    
                    // EXACT MATCH
                    document.add( new StringField( "BusinessNameString", name2, Store.YES ) );
                    
                    // TEXT MATCH 
                    document.add( new TextField( "BusinessNameText", property.getValue(), Store.NO ) );
    
                    allFieldNames.add( "BusinessNameString" );

                    break;

                // business description
                case 23:

                    // TEXT MATCH DESCRIPTION
                    document.add( new TextField( "BusinessDescriptionText", property.getValue(), Store.NO ) );
    
                    allFieldNames.add( "BusinessDescriptionText" );

                    break;

                // assign number counts
                // label
                case -3:

                    // For labels, stewards and semantic types the business type holds the
                    // referenced id, written as a multi-valued numeric doc value.
                    ++labelCount;
                    document.add( new SortedNumericDocValuesField( "Labels", property.getBusinessType() ) );
                    break;

                // steward
                case -1:

                	++stewardCount;
                	document.add( new SortedNumericDocValuesField( "Stewards", property.getBusinessType() ) );
                    break;

                // semantic type
                case -6:

                    ++semanticTypeCount;
                    document.add( new SortedNumericDocValuesField( "SemanticTypes", property.getBusinessType() ) );
                    break;

                // endorsement
                case -7:

                    ++endorsementCount;
                    // The property name must be a decimal user id; otherwise Integer.valueOf
                    // throws NumberFormatException and no document is added.
                    endorsementUserIds.add(Integer.valueOf(property.getName()));
                    // Text from endorsements, certifications, warnings and comments all ends up in
                    // the single CommentsText field.
                    commentsText += " " + LuceneFields.getTextValue( property.getValue(), true);
                    break;

                // certification
                case -9:

                    ++certificationCount;
                    certificationUserIds.add(Integer.valueOf(property.getName()));
                    commentsText += " " + LuceneFields.getTextValue( property.getValue(), true);
                    break;

                // warning
                case -8:

                    ++warningCount;
                    warningUserIds.add(Integer.valueOf(property.getName()));
                    commentsText += " " + LuceneFields.getTextValue( property.getValue(), true);
                    break;

                // comment
                case -4:

                    ++commentCount;
                    commentUserIds.add(Integer.valueOf(property.getName()));
                    commentsText += " " + LuceneFields.getTextValue( property.getValue(), true);
                    break;

                // build attribute fields
                default: 

                    // Any other system type is indexed only with a positive business type; the
                    // rest are dropped.
                    if (property.getBusinessType() > 0) {
                        addAttributeFields( allFieldNames, document, property );
                    }
                    break;
            }
        }

                
        // ALL FIELD NAMES native field
        for (String fieldName : allFieldNames) {
            // One doc value per distinct field name, so queries can ask which attributes an entity
            // has.
            document.add( new SortedSetDocValuesField( "AllFieldNames", new BytesRef( fieldName ) ) );
        }

        // ALL COMMENT TEXT search comments
        if (!commentsText.isEmpty()) {
            // Indexed with otherFieldType: tokenized with positions kept, not stored.
            document.add( new Field( "CommentsText", commentsText, otherFieldType ) );
        }
        
        // TERM relationship: only the first term lookup value relationship is indexed
        Collection<IndexRelationship> tluv = relationships.get(id);
        // Looked up by the entity id. The break leaves the for loop, so only the first
        // relationship of system type 5 is indexed and termCount never exceeds 1.
        if (tluv != null) {
            for (IndexRelationship relationship : tluv) {
                if (relationship.getSystemType() == 5) {
                    ++termCount;
                    // Key is the target's object id, a comma, then its hash in hex, lower-cased;
                    // object 42 gives "42," followed by the hex digits.
                    String dstId = relationship.getDstId().getContentId().getObjectId() + "," 
                            + HashUtil.toHexString(relationship.getDstId().getHashId().getHash());
                    document.add(new StringField("TermId", dstId.toLowerCase(), Store.NO));    
                            break;
                }
            }
        }

        // has number field
        if (labelCount > 0) {
            
            // Has holds enum ordinals, so reordering LuceneFields.Has changes the meaning of
            // already indexed values. Each flag is added once however many properties matched.
            document.add( new SortedNumericDocValuesField( "Has", LuceneFields.Has.LABEL.ordinal() ) );
        }
        if (stewardCount > 0) {
            
            document.add( new SortedNumericDocValuesField( "Has", LuceneFields.Has.STEWARD.ordinal() ) );
        }
        if (semanticTypeCount > 0) {
            document.add( new SortedNumericDocValuesField( "Has", LuceneFields.Has.SEMANTIC_TYPE.ordinal() ) );
        }
        if (endorsementCount > 0) {
            document.add( new SortedNumericDocValuesField( "Has", LuceneFields.Has.ENDORSEMENT.ordinal() ) );
        }
        if (certificationCount > 0) {
            document.add( new SortedNumericDocValuesField( "Has", LuceneFields.Has.CERTIFICATION.ordinal() ) );
        }
        if (warningCount > 0) {
            document.add( new SortedNumericDocValuesField( "Has", LuceneFields.Has.WARNING.ordinal() ) );
        }
        if (commentCount > 0) {
            document.add( new SortedNumericDocValuesField( "Has", LuceneFields.Has.COMMENT.ordinal() ) );
        }
        if (customAttrCount > 0) {
             document.add( new SortedNumericDocValuesField( "Has", LuceneFields.Has.CUSTOM_ATTRIBUTE.ordinal() ) );
        }
        if (termCount > 0) {
             document.add( new SortedNumericDocValuesField( "Has", LuceneFields.Has.TERM.ordinal() ) );
        }
        // One numeric doc value per distinct user, in ascending order.
        if (endorsementUserIds.size() > 0) {
            for (Integer userId : endorsementUserIds) {
                document.add( new SortedNumericDocValuesField( "EndorsementUserIds", userId.intValue() ) );
            }
        }
        if (certificationUserIds.size() > 0) {
            for (Integer userId : certificationUserIds) {
                document.add( new SortedNumericDocValuesField( "CertificationUserIds", userId.intValue() ) );
            }
        }
        if (warningUserIds.size() > 0) {
            for (Integer userId : warningUserIds) {
                document.add( new SortedNumericDocValuesField( "WarningUserIds", userId.intValue() ) );
            }
        }
        if (commentUserIds.size() > 0) {
            for (Integer userId : commentUserIds) {
                document.add( new SortedNumericDocValuesField( "CommentUserIds", userId.intValue() ) );
            }
        }
        
        
        // ADD 
        try {
            // addDocument appends; it does not replace a document already indexed for this id.
            LuceneIndex.getWriter().addDocument(document);
        }
        catch( IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }
    
    /**
     * Writes the fields for one business-type attribute and always records its filter field name.
     * Documentation is HTML: the attribute field gets the unfiltered plain text and the filter
     * field the filtered one. Abbreviations are comma lists stored as separate lower-cased doc
     * values, so "CUST, Cst " becomes "cust" and "cst". Every other type gets only a filter field.
     */
    private void addAttributeFields(Set<String> allFieldNames, Document document, IndexProperty property) {

        if (property.getBusinessType() == GlossaryConstants.DOCUMENTATION) {
            
            // HTML
            document.add(new Field( LuceneFields.getAttributeFieldName( property.getBusinessType() ), 
                    SearchIndexWriter.getHtmlNormalizedValue(property.getValue(), false), otherFieldType));

            // HTML FILTERS
            document.add(new Field(LuceneFields.getAttributeFilterFieldName(property.getBusinessType()), 
                     SearchIndexWriter.getHtmlNormalizedValue(property.getValue(), true), otherFieldType) );

        } else if (property.getBusinessType() == GlossaryConstants.TERM__ABBREVIATION
                                    || property.getBusinessType() == GlossaryConstants.TERM__ALT_ABBREVIATION) 
        {
            String values[] = property.getValue().split(",");
            if (values != null && values.length > 0) {
                for (String value : values) {
                    document.add( new SortedSetDocValuesField( LuceneFields.getAttributeFilterFieldName(property.getBusinessType()), new BytesRef( value.trim().toLowerCase() ) ) );
                }
            }
        } else {

            document.add(new Field(LuceneFields.getAttributeFilterFieldName(property.getBusinessType()), 
                    LuceneFields.getTextValue(property.getValue(), true), otherFieldType) );
        }
        
        allFieldNames.add(LuceneFields.getAttributeFilterFieldName( property.getBusinessType() ));
    }

    /**
     * Shared type for analyzed text: tokenized with positions kept so phrase queries work, norms
     * omitted so field length does not affect scores, nothing stored. The static block runs at
     * class load, before any index() call uses it.
     */
    private static final FieldType otherFieldType = new FieldType();
    static {
        otherFieldType.setStored(false);
        otherFieldType.setTokenized(true);
        otherFieldType.setOmitNorms(true);
        otherFieldType.setIndexOptions(IndexOptions.DOCS_AND_FREQS_AND_POSITIONS);
    };
    /**
     * Skips a property with an empty name, since the name forms both field names. Writes a text
     * field and a filter field from the value, with the filter flag false and true respectively.
     */
    private void addUdpAttributeFields(Set<String> allFieldNames, Document document, IndexProperty property) {
        if (!property.getName().isEmpty()) {
            // TEXTS 
            document.add(new TextField(LuceneFields.getUdpFieldName(property.getName()), LuceneFields.getTextValue(property.getValue(), false), Store.NO));

            // FILTER
            document.add(new Field(LuceneFields.getUdpFilterFieldName(property.getName()), 
                   LuceneFields.getTextValue(property.getValue(), true), otherFieldType) );

            allFieldNames.add(LuceneFields.getUdpFilterFieldName( property.getName() ));
        }
    }

    /**
     * Fetches the attribute definition for the id held in the business type and picks the field
     * layout from its data type; the lookup's exceptions pass through to index().
     */
    private void addCustomAttributeFields(Set<String> allFieldNames, Document document, IndexProperty property) 
            throws AuthenticationException, AuthorizationException, ServiceException 
    {
        int id = property.getBusinessType();
        String value = property.getValue();
        
        CustomAttribute customAttr = search.getCustomAttribute(id);
        switch (customAttr.getDataType()) {

        case INTEGER:
            try {
                // "12" becomes the point 12 in both fields; "1.5" or "" fails to parse and falls
                // back to the lower-cased string fields.
                Integer intAttrVal = Integer.valueOf(value);
                document.add( new IntPoint( LuceneFields.getCustomAttributeFieldName(id), new int[] {intAttrVal.intValue()} ));
                document.add( new IntPoint( LuceneFields.getCustomAttributeFilterFieldName(id), new int[] {intAttrVal.intValue()} ));

            } catch (NumberFormatException e) {
                // not a valid int number, index as string
                document.add(new StringField(LuceneFields.getCustomAttributeFieldName(id), 
                        LuceneFields.getStringValue(value).toLowerCase(), Store.NO));
                document.add(new StringField(LuceneFields.getCustomAttributeFilterFieldName(id), 
                        LuceneFields.getStringValue(value).toLowerCase(), Store.NO));
            }
            break;

        // Dates and enums become exact lower-cased strings, so they match only as whole values.
        case DATE:
        case DATETIME:
        case ENUM:

            document.add(new StringField(LuceneFields.getCustomAttributeFieldName(id), 
                    LuceneFields.getStringValue(value).toLowerCase(), Store.NO));
            document.add(new StringField(LuceneFields.getCustomAttributeFilterFieldName(id),  
                    LuceneFields.getStringValue(value).toLowerCase(), Store.NO));

            break;

        case MULTI_ENUM:
            // Values are split on U+2028 (line separator); "Red", U+2028, " Blue" indexes "red"
            // and "blue" as doc values, in the filter field only.
            String values[] = value.split("\u2028");
            if (values != null && values.length > 0) {
                for (String multiValue : values) {
                    document.add( new SortedSetDocValuesField( LuceneFields.getCustomAttributeFilterFieldName(id), new BytesRef( multiValue.trim().toLowerCase() ) ) );
                }
            }
            break;

        case HTML:

            document.add(new Field(LuceneFields.getCustomAttributeFieldName(id), 
                    SearchIndexWriter.getHtmlNormalizedValue(value, false), otherFieldType  ));

            document.add(new Field(LuceneFields.getCustomAttributeFilterFieldName(id), 
                    SearchIndexWriter.getHtmlNormalizedValue(value, true), otherFieldType ));

            break;
        // Any other data type gets text fields, unfiltered and filtered, as in the UDP case.
        default:

            document.add(new Field(LuceneFields.getCustomAttributeFieldName(id), 
                    LuceneFields.getTextValue(value, false), otherFieldType ));

            document.add(new Field(LuceneFields.getCustomAttributeFilterFieldName(id), 
                    LuceneFields.getTextValue(value, true), otherFieldType ));
        }
        
        // Recorded for every data type, including the integer fallback to strings.
        allFieldNames.add(LuceneFields.getCustomAttributeFilterFieldName(id));
    }
    
    
    /**
     * Strips markup by parsing with Jsoup and taking the body's text, so "<p>Hi <b>there</b></p>"
     * gives "Hi there". That text then goes through LuceneFields.getTextValue with the filter
     * flag.
     */
    public static String getHtmlNormalizedValue(String value, boolean filtered) {
        String normalizedValue = "";
        
        org.jsoup.nodes.Document doc = Jsoup.parse(value);
        if (doc != null) {
            normalizedValue = doc.body().text();
        } else {
            normalizedValue = value;
        }

        return LuceneFields.getTextValue(normalizedValue, filtered);
    }

}
