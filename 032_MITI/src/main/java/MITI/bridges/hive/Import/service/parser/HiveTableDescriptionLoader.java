/*
 * Turns the rows of one table's DESCRIBE FORMATTED result into model objects. The constructor
 * registers one reader per known section header, and loadResultSet walks the rows once, with each
 * reader filling its own data and handing over to the reader whose header appears next. The
 * getters then read that collected data: table properties become a classifier with UDPs, column
 * and partition sections become features, key sections become key columns and associations, bucket
 * and partition columns become index members, and the view section becomes SQL text. loadResultSet
 * must run before any getter, since the getters only read what the readers stored.
 */
package MITI.bridges.hive.Import.service.parser;

import MITI.bridges.hive.Import.objects.Association;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.KeyColumn;
import MITI.bridges.hive.Import.objects.SqlText;
import MITI.ddl.util.HiveTableCustomPropertyFormatter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class to process DESCRIBE FORMATTED result set. 
 * 
 * The result set is split into sections, each of which has it's own corresponding section reader. The reader 
 * parse a particular section and returns it's content for different processing. 
 * 
 */
public class HiveTableDescriptionLoader {
    
    public static final String DEAFULT_MODEL_NAME = "Hive Metastore";
    /**
     * UDP name under which the formatter's text is stored for all properties that have no
     * dedicated handler.
     */
    protected static final String TBLPROPERTIES_UDP = "TBLPROPERTIES";

    /**
     * Ordered list of section readers; the first entry is where parsing starts, and the list is
     * shared with every reader so they can find each other by header.
     */
    private List<AbstractTableSectionReader> readers;
    private String sql;
    private String schemaName;
    private String table;

    /**
     * Handles kept so the getters can read each section's data directly, without searching the
     * list.
     */
    private AbstractTableSectionReader detailedTableInformation = null;
    private AbstractTableSectionReader tableParameters = null;
    private AbstractTableSectionReader storageInformation = null;
    private AbstractTableSectionReader primaryKey = null;
    private AbstractTableSectionReader foreignKeys = null;
    private AbstractTableSectionReader viewSection = null;
    private AbstractTableSectionReader columnsDefinitions = null;
    private AbstractTableSectionReader partitionInformation = null;
    private AbstractTableSectionReader storageDescParams = null;

    public HiveTableDescriptionLoader(String sql, String schemaName, String table) {
        this.sql = sql;
        this.schemaName = schemaName;
        this.table = table;
        
        readers = new ArrayList<>();

        // Registered first because loadResultSet starts with readers.get(0), so the column section
        // must lead the list.
        columnsDefinitions = registerSection(new GenericTableSectionReader("# col_name            \tdata_type           \tcomment",
                readers));
        partitionInformation = registerSection(new PartitionSectionReader("# Partition Information", readers));
        detailedTableInformation = registerSection(new GenericTableSectionReader("# Detailed Table Information", readers));
        tableParameters = registerSection(new ParametersSectionReader("Table Parameters:", readers));
        storageInformation = registerSection(new GenericTableSectionReader("# Storage Information", readers));
        storageDescParams = registerSection(new ParametersSectionReader("Storage Desc Params:", readers));
        // Kept only in the list: its header still ends the section before it, so the rows that
        // follow are not added to the storage description parameters.
        registerSection(new GenericTableSectionReader("# Constraints", readers));
        primaryKey = registerSection(new PrimaryKeySectionReader("# Primary Key", readers));
        foreignKeys = registerSection(new ForeignKeysSectionReader("# Foreign Keys", readers));
        viewSection = registerSection(new ViewSectionReader("# View Information", readers));
    }
    
    // adds new section reader to management list
    private AbstractTableSectionReader registerSection(AbstractTableSectionReader section) {
        readers.add(section);
        return section;
    }

    public void loadResultSet(ResultSet rs) throws SQLException {
        AbstractTableSectionReader sectionReader = null;
        // The first row is consumed before any reader runs, so it is never stored; an empty result
        // set leaves sectionReader null and nothing is read.
        if (rs.next()) {
            sectionReader = readers.get(0);
        }
        // Each call reads up to the next section header or the end of rows and returns the reader
        // to continue with; null ends the walk.
        while (sectionReader != null) {
            sectionReader = sectionReader.readSectionRows(rs);
        }
    }
    
    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();
        output.append("\n" + sql);
        readers.forEach(x -> {
            output.append(String.format("\n%s", x.sectionId));
            output.append(x);
        });
        return output.toString();
    }

    /**
     * A base class to provide structure for more specialized lines adaptation from sections into table
     * classifier form.
     *
     */
    private abstract class PropertyUDPBuilder {
        /**
         * Target of every property handled by this builder; builders are created on each
         * getClassifier call, so each one binds the classifier being built.
         */
        protected final Classifier classifier;
        /**
         * Name the property is written under, which can differ from the map key it is looked up
         * by, e.g. key "Table Type:" but name "Table Type".
         */
        protected final String propertyId;
        
        public PropertyUDPBuilder(String propertyId, Classifier classifier) {
            this.propertyId = propertyId;
            this.classifier = classifier;
        }
        
        /**
         * values is never empty here, because addClassifierUDPs calls builders only for properties
         * with at least one value.
         */
        public abstract void addPropertyUDP(List<String> values);
    }
    
    private class DatePropertyUDPBuilder extends PropertyUDPBuilder {
        public DatePropertyUDPBuilder(String propertyId, Classifier classifier) {
            super(propertyId, classifier);
        }
        
        public void addPropertyUDP(List<String> values) {
            initDateProperty(classifier, values);
        }
        
        private void initDateProperty(Classifier classifier, List<String> values) {
            String value = values.get(0);
            try {
                if (value != null) {
                    // The value is taken as seconds and scaled to milliseconds for MIRDate, e.g.
                    // "1500" becomes 1500000.
                    long lastDdlTime = Long.parseLong(value) * 1000;
                    classifier.addUDP(propertyId, new MIRDate(lastDdlTime).toString());
                }
            } catch (NumberFormatException e) {
                // A non-numeric value is still kept, stored as raw text under the same name.
                classifier.addUDP(propertyId, value);
                BLIB.DBG_DEBUG.log("The '"+value+"' could not be converted to MIRDate");                         
            }
        }
    }

    private class CommentPropertyUDPBuilder extends PropertyUDPBuilder {
        public CommentPropertyUDPBuilder(String propertyId, Classifier classifier) {
            super(propertyId, classifier);
        }

        public void addPropertyUDP(List<String> values) {
            // Sets the classifier comment instead of adding a UDP, using the first value only.
            classifier.setComment(values.get(0));
        }
    }

    private class SerializationFormatPropertyUDPBuilder extends PropertyUDPBuilder {
        public SerializationFormatPropertyUDPBuilder(String propertyId, Classifier classifier) {
            super(propertyId, classifier);
        }

        public void addPropertyUDP(List<String> values) {
            // Writes under a fixed UDP name, so propertyId, null as registered, is not used.
            classifier.addUDP("serialization_format", values.get(0));
        }
    }

    private class TableTypePropertyUDPBuilder extends PropertyUDPBuilder {
        public TableTypePropertyUDPBuilder(String propertyId, Classifier classifier) {
            super(propertyId, classifier);
        }

        public void addPropertyUDP(List<String> values) {
            String value = values.get(0);
            // Only a builder whose name starts with "Table Type" passes this check; any other name
            // adds nothing.
            if (propertyId.startsWith("Table Type")) {
                // Maps the type text to a ClassifierType; any text other than the three known
                // constants becomes UNKNOWN and is logged.
                if (value.equals(EXTERNAL_TABLE)) {
                    classifier.setType(Classifier.ClassifierType.EXTERNAL_TABLE);
                } else if (value.equals(MANAGED_TABLE)) {
                    classifier.setType(Classifier.ClassifierType.TABLE);
                } else if (value.equals(VIRTUAL_VIEW)) {
                    classifier.setType(Classifier.ClassifierType.VIEW);
                } else {
                    BLIB.DBG_DEBUG.log("Found unsupported table type '"+value+"'");
                    classifier.setType(Classifier.ClassifierType.UNKNOWN);
                }
                // The raw type text is also stored as a UDP, whichever type was chosen.
                classifier.addUDP(propertyId, value);
            }
        }
    }

    private void addClassifierUDPs(AbstractTableSectionReader section, Hashtable<String, PropertyUDPBuilder> propertyBuilders,
                                   HiveTableCustomPropertyFormatter propertyFormatter, Classifier classifier) {
        // Properties are visited in the order they were read, since TableSectionData keeps them in
        // a LinkedHashMap.
        for (Map.Entry<String, List<String>> property: section.getSectionData().getAllProperties()) {
            String propertyId = property.getKey();
            List<String> values = property.getValue();
            // Properties with no values, such as rows holding only a first cell, are skipped
            // entirely.
            if (values != null && !values.isEmpty()) {
                String value = values.get(0);
                // Lookup is by exact key, including the trailing colon the parser keeps, e.g.
                // "Table Type:". A dedicated builder takes precedence over the predefined set and
                // the formatter.
                PropertyUDPBuilder builder = propertyBuilders.get(propertyId);
                if (builder != null) {
                    builder.addPropertyUDP(values);
                } else if (predefined.contains(propertyId)) {
                    // Predefined names get a UDP holding only their first value.
                    classifier.addUDP(propertyId, value);
                } else {
                    // Every other property is collected by the formatter and later stored together
                    // under TBLPROPERTIES_UDP.
                    propertyFormatter.addPropertyValue(propertyId, value);
                }
            }
        }
    }
    
    private static final String EXTERNAL_TABLE = "EXTERNAL_TABLE";
    private static final String MANAGED_TABLE = "MANAGED_TABLE";
    private static final String VIRTUAL_VIEW = "VIRTUAL_VIEW";

    /**
     * Names are matched against the raw first cell, so the trailing colon is part of each name.
     */
    private static Set<String> predefined = new HashSet<String>();
    static {
        // common properties uses ":" delimeter
        predefined.add("Database:");
        predefined.add("Location:");
        predefined.add("CreateTime:");
        predefined.add("Owner:");
        predefined.add("SerDe Library:");
        predefined.add("InputFormat:");
        predefined.add("OutputFormat:");
        predefined.add("Retention:");
        predefined.add("LastAccessTime:");
        predefined.add("Num Buckets:");
        predefined.add("Compressed:");
        predefined.add("Bucket Columns:");
        predefined.add("Sort Columns:");
        predefined.add("Protect Mode:");
    }
    
    /**
     * Default sizes are keyed by the exact type text, so parameterised or complex types such as
     * "decimal(10,2)" or "array<int>" are not keys and end up with size -1.
     */
    private static Map<String, Integer> defaultLength = new HashMap<String, Integer>() {{
        put("tinyint", 3);
        put("smallint", 5);
        put("int", 10);
        put("bigint", 19);
        put("boolean", 1);
        put("float", 7);
        put("double", 15);
        put("string", -1);
        put("binary", -1);
        put("timestamp", 30);
        put("decimal", 11);
    }};

    public Classifier getClassifier() {
        // The classifier is marked partitioned exactly when the partition section collected at
        // least one property row.
        Classifier classifier = new Classifier(schemaName, table);
        
        // set partitioned property
        classifier.setPartitioned(!partitionInformation.getSectionData().getAllProperties().isEmpty());
        
        // Keys are parsed property names; a name with no entry returns null and falls through to
        // the predefined set or the formatter.
        Hashtable<String, PropertyUDPBuilder> propertyBuilders = new Hashtable<>();
        propertyBuilders.put("last_modified_time", new DatePropertyUDPBuilder("last_modified_time", classifier));
        propertyBuilders.put("transient_lastDdlTime", new DatePropertyUDPBuilder("transient_lastDdlTime", classifier));
        propertyBuilders.put("comment:", new CommentPropertyUDPBuilder("comment", classifier));
        propertyBuilders.put("Table Type:", new TableTypePropertyUDPBuilder("Table Type", classifier));
        propertyBuilders.put("serialization.format", new SerializationFormatPropertyUDPBuilder(null, classifier));

        
        HiveTableCustomPropertyFormatter propertyFormatter = new HiveTableCustomPropertyFormatter();
        
        // These four sections feed one classifier and one formatter, in this order; the column,
        // partition, key and view sections are not used here.
        addClassifierUDPs(detailedTableInformation, propertyBuilders, propertyFormatter, classifier);
        addClassifierUDPs(tableParameters, propertyBuilders, propertyFormatter, classifier);
        addClassifierUDPs(storageInformation, propertyBuilders, propertyFormatter, classifier);
        addClassifierUDPs(storageDescParams, propertyBuilders, propertyFormatter, classifier);

        String allProperties = propertyFormatter.getAllPropertyValuesFormatted();
        // The TBLPROPERTIES_UDP entry is added only when the formatter produced non-empty text.
        if (allProperties != null && !allProperties.isEmpty()) {
            classifier.addUDP(TBLPROPERTIES_UDP, propertyFormatter.getAllPropertyValuesFormatted());
        }
        return classifier;
    }

    public List<KeyColumn> getPrimaryKeyColumns() {
        List<KeyColumn> result = new ArrayList<>();
        
        // Only the values on the "Column Names:" row are read; if there is no such row, the result
        // is null and the list stays empty.
        List<String> values = primaryKey.getPropertyValues("Column Names:");
        if (values != null) {
            // The first three values are passed as the leading KeyColumn arguments shared by every
            // column, and each value from index 3 on yields one primary key column; e.g. five
            // values give two columns, while three or fewer give none.
            for (int i = 3; i < values.size(); i++) {
                KeyColumn source = new KeyColumn(null, values.get(0), values.get(1), values.get(2), values.get(i));
                source.setUnique(true);
                source.setPrimary(true);
                result.add(source);
            }
        }
        return result;
    }

    public List<Association> getForeignKeysColumns() {
        List<Association> result = new ArrayList<>();
        // Each property row of the foreign key section is read on its own.
        for (Map.Entry<String, List<String>> property: foreignKeys.getSectionData().getAllProperties()) {
            List<String> values = property.getValue();
            if (values != null && !values.isEmpty()) {
                String[] columns = values.toArray(new String[values.size()]);
                // Only rows with exactly eight values produce an association; all others are
                // skipped.
                if (columns.length == 8) {
                    // Fill columns data from remote columns to foreign columns
                    KeyColumn source = new KeyColumn(null, columns[3], columns[4], 
                                                           null, columns[5]);
                    source.setUnique(true);
                    source.setPrimary(true);
                    // The target is built from values 0, 1, 2 and 6, while the source above uses
                    // 3, 4 and 5 with null in its fourth slot.
                    KeyColumn target = new KeyColumn(null, columns[0], columns[1], columns[2], columns[6]);
                    result.add(new Association(source, target));
                }
            }
        }
        return result;
    }

    public SqlText getViewText() {
        StringBuilder builder = new StringBuilder();
        // Each stored value is appended with a leading space, so a single view text yields a space
        // followed by that text.
        viewSection.getPropertyValues(ViewSectionReader.ViewTextPropertyName).forEach(x -> builder.append(" " + x));
        SqlText sqlText = new SqlText(null, schemaName, table);
        sqlText.setObjectType(SqlText.ObjectType.VIEW);
        sqlText.setSqlText(builder.toString());
        return sqlText;
    }

    // typeText is:
    // - 'array<' type '>'
    // - 'map<' keyType ',' valueType '>'
    // - 'struct<' colName ':' colType (',' colName ':' colType)* '>'
    private String getTypeName(String typeText) {
        // extract type name from type text
        String[] typeNames = new String[] {"array", "map", "struct"};
        // Prefix check only: "array<int>" and "map<string,int>" give "array" and "map", while a
        // primitive such as "int" is returned unchanged.
        for (String name: typeNames) {
            if (typeText.startsWith(name)) {
                return name;
            }
        }
        return typeText;
    }

    private Feature createFeature(Map.Entry<String, List<String>> column, List<Feature> columns) {
        List<String> value = column.getValue();
        
        Feature feature = new Feature(schemaName, table, column.getKey());
        // The first value is the type text; the optional second value becomes the comment.
        String typeDisplayName = value.get(0);
        feature.setTypeDisplayName(typeDisplayName);
        feature.setTypeName(getTypeName(typeDisplayName));
        
        // Size comes from the exact type text, so "int" gives 10 and "varchar(20)" gives -1.
        Integer length = defaultLength.get(typeDisplayName);
        if (length == null || length == Integer.MAX_VALUE) {
            length = -1;
        }
        feature.setSize(length);
        if (value.size() > 1) {
            feature.setComment(value.get(1));
        }
        columns.add(feature);
        // Position is set after adding, so it is 1-based in list order and the first column gets
        // 1.
        feature.setPosition(columns.size());

        return feature;
    }
    
    public List<Feature> getColumns() {
        List<Feature> columns = new ArrayList<>();
        for (Map.Entry<String, List<String>> column: columnsDefinitions.getSectionData().getAllProperties()) {
            // One feature per property row, in the order the rows were read.
            createFeature(column, columns);
        }
        return columns;
    }

    public List<Feature> getPartitionedColumns() {
        List<Feature> columns = new ArrayList<>();
        // Same conversion as getColumns, applied to the partition section's rows.
        for (Map.Entry<String, List<String>> column: partitionInformation.getSectionData().getAllProperties()) {
            createFeature(column, columns);
        }
        return columns;
    }

    private IndexMember createIndex(String clusteredText, String column, short position, boolean clustered) {
        // clusteredText is passed as the index name, so all bucket members share one name and all
        // partition members share another.
        IndexMember index = new IndexMember(schemaName, table, clusteredText, column);
        index.setPosition(position);
        // Every member is marked unique and descending, whichever section it came from.
        index.setUnique(true);
        index.setClustered(clustered);
        index.setAscending(false);
        return index;
    }

    public List<IndexMember> getIndexes() {
        List<IndexMember> indexes = new ArrayList<>();
        // One counter spans both loops, so partition members follow bucket members; e.g. two
        // bucket columns and one partition column get positions 0, 1 and 2.
        short position = 0;
        // Each non-empty cell after "Bucket Columns:" on that row is one value; with no such row
        // this is null and no clustered members are made.
        List<String> columns = storageInformation.getPropertyValues("Bucket Columns:");
        if (columns != null) {
            for (String column: columns) {
                // index with name "CLUSTERED" is for aggregation (column presented in "Bucket Columns" property, default property from storage section) 
                indexes.add(createIndex("CLUSTERED", column, position++, true));
            }
        }
        // index with name "PARTITION" is for partitioning (column is represented in "# Partition Information" section.
        for (String column: partitionInformation.getSectionData().getPropertyNames()) {
            // Partition members come from the partition section's property names, one per row, not
            // from its values.
            indexes.add(createIndex("PARTITION", column, position++, false));
        }
        return indexes;
    }

}
