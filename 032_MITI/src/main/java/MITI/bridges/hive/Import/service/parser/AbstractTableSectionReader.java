/*
 * Base for readers that each consume one section of a DESCRIBE FORMATTED result set and collect
 * its rows into their own TableSectionData. All readers share one list, so a reader can recognise
 * a first cell that opens another section and hand control to that reader. readSectionRows returns
 * the reader to continue with, or null when the rows run out. The read methods then expose the
 * collected properties by name.
 */
package MITI.bridges.hive.Import.service.parser;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Optional;

/**
 * Abstract class to define contract to retrieve parsed values from sections in Hive table definition.
 *
 */
public abstract class AbstractTableSectionReader {
    
    /**
     * Prefix that a trimmed first cell must start with for this reader to claim the row as its
     * section header.
     */
    protected final String sectionId;
    /**
     * Shared with every other registered reader and searched on each first cell, so it also
     * contains this reader itself.
     */
    protected List<AbstractTableSectionReader> readers;
    protected AbstractTableSectionReader currentSection = null;
    /**
     * Each reader owns its data; the loader reads it back through getSectionData after parsing.
     */
    private TableSectionData sectionData = new TableSectionData();
    
    public AbstractTableSectionReader(String sectionId, List<AbstractTableSectionReader> readers) {
        this.sectionId = sectionId;
        this.readers = readers;
    }
    
    public abstract AbstractTableSectionReader readSectionRows(ResultSet rs) throws SQLException;
    
    protected String textCleanup(String text) {
        return (text != null) ? text.trim() : null;
    }

    protected AbstractTableSectionReader getSectionReaderInstance(String firstColumn) {
        // r.equals(firstColumn) binds to the String overload below, so this is a prefix match on
        // sectionId, not object equality.
        Optional<AbstractTableSectionReader> reader = readers.stream().filter(r -> r.equals(firstColumn)).findAny();
        if (reader.isPresent()) {
            return reader.get();
        }
        return null;
    }

    protected boolean isIgnoredLine(String firstColumn) {
        return false;
    }

    protected boolean isEmptyCell(String text) {
        return text == null || text.isEmpty();
    }
    
    public String toString() {
        StringBuilder out = new StringBuilder();
        sectionData.items.entrySet().forEach(x -> {
            out.append(String.format("\n\t%1$20s\t-\t", x.getKey()));
            x.getValue().forEach(v -> out.append(String.format("%s|", v)));
            // Removes the last character, the separator appended after the final value.
            out.setLength(out.length() - 1);
        });
        return out.toString();
    }
    
    public TableSectionData getSectionData() {
        return sectionData;
    }

    public boolean equals(String firstColumn) {
        return firstColumn.startsWith(sectionId);
    }
    
    protected void addProperty(String property) {
        sectionData.addProperty(property);
    }
    
    protected void addPropertyValue(String value) {
        sectionData.addPropertyValue(value);
    }

    public String getPropertyValue(String propertyName) {
        return sectionData.getPropertyValue(propertyName);
    }

    public List<String> getPropertyValues(String propertyName) {
        return sectionData.getPropertyValues(propertyName);
    }

}
