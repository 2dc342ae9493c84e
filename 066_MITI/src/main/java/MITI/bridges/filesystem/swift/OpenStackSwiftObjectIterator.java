/*
 * Walks a Swift container for the import bridge on top of the generic FilesIterator, which
 * receives the shared processor, options and Hadoop configuration; iterate logs the container name
 * it is given.
 */
package MITI.bridges.filesystem.swift;

import MITI.bridges.OpenStackSwift.Import.OpenStackSwiftImportOptions;
import MITI.bridges.file.common.metadata.FileSystemProcessorAbstract;
import MITI.bridges.filesystem.walker.FilesIterator;
import MITI.messages.MIRModelBridge.BLIB;

import org.apache.hadoop.conf.Configuration;

public class OpenStackSwiftObjectIterator extends FilesIterator {

    public OpenStackSwiftObjectIterator(FileSystemProcessorAbstract dataProcessor, OpenStackSwiftImportOptions options, Configuration config ) {
        super(dataProcessor, options, config);
    }

    public void iterate(String containerUri) {
        
        BLIB.DBG_DEBUG.log("Listing containers: " + containerUri);
    }
}
