/*
 * Represents one file as a named container of ColumnData that belongs to a FolderData and also
 * carries a data profiler and a native type string. Columns go in through addColumn, which renames
 * them first, and are found by exact name.
 */
package MITI.bridges.file.common.metadata.objects;

import MITI.bridges.file.common.bridge.FileSystemDataProfiler;

import java.util.ArrayList;
import java.util.List;

public class FileData extends AbstractObjectData<ColumnData> {
    FolderData                  folder                  = null;
    FileSystemDataProfiler      dataProfiler            = null;

    private List<ColumnData>    columns                 = new ArrayList<ColumnData>();
    private String              nativeType;

    public FileData(FolderData folder, String name) {
        super(name);
        this.folder = folder;
    }

    public void addColumn(ColumnData column) {
        // The name is rewritten before the add, so a stored column may not keep the name it was
        // built with. getColumnByName must be given the stored name.
        column.setName(testUniqueName(column.getName(), 0));
        columns.add(column);
    }

    public FolderData getFolder() {
        return folder;
    }

    public void setFolder(FolderData folder) {
        this.folder = folder;
    }

    public void setDataProfiler(FileSystemDataProfiler dataProfiler) {
        this.dataProfiler = dataProfiler;
    }

    public FileSystemDataProfiler getDataProfiler() {
        return dataProfiler;
    }

    @Override
    public List<ColumnData> getItems() {
        // Returns the backing list itself, so changes made by a caller alter this file's columns.
        return this.columns;
    }

    public ColumnData getColumnByName(String columnName) {
        // Linear scan in insertion order. It returns the first column whose name equals columnName
        // exactly (case-sensitive), or null when nothing matches or the list is empty.
        for(ColumnData columnData : columns) {
            if (columnData.getName().equals(columnName)) {
                return columnData;
            }
        }

        return null;
    }

    public String getNativeType() {
        return nativeType;
    }

    public void setNativeType(String nativeType) {
        this.nativeType = nativeType;
    }
}
