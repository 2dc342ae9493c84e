/*
 * Imports metadata from an OpenStack Swift store into a directory structure model. A call to run
 * goes through init first, which reads the user, password, container and miscellaneous options
 * into a new options object and a Hadoop Configuration, and makes a temporary download folder. It
 * then builds a cache id from the host and path, creates the cache and the directory builder, and
 * loads metadata through a FileSystemProcessor and an OpenStackSwiftObjectIterator that share that
 * Configuration. Finally it merges partitions and returns the built directory, while the test path
 * reuses init before probing a connection.
 */
package MITI.bridges.OpenStackSwift.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.filesystem.DirectoryStructureBuilder;
import MITI.bridges.filesystem.mimb.cache.CacheManager;
import MITI.bridges.filesystem.processor.FileSystemProcessor;
import MITI.bridges.filesystem.swift.OpenStackSwiftObjectIterator;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROpenStackSwift.MBI_SWIFTFS;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class ImportBridge extends MITI.bridges.filesystem.ImportBridge {

    /**
     * Null until createOptions runs, so init must come before any use of it, as it does in run and
     * test.
     */
    protected OpenStackSwiftImportOptions options;

    public ImportBridge() {
        options = null;
    }

    @Override
    public MIRDirectoryStructureModel run(BridgeOptions opts, MIRMixManager mgr) throws MIRException {

        BLIB.DBG_DEBUG.log("Started OpenStack Swift multi-model bridge");

        // init comes first because it sets options and config, which the cache id and loadMetadata
        // below both read.
        init(opts);

        manager = mgr;

        String objCacheId;

        // Backslashes, colons and slashes become dots, then each non-overlapping pair of dots
        // becomes one: host build01 with root C:\data/x gives build01.C:\data/x, then
        // build01.C..data.x, then build01.C.data.x.
        try {
            // Cache id is built from the local host name and the root folder path
            objCacheId = String.format("%s.%s", InetAddress.getLocalHost().getHostName(),
                    options.getRootFolderPath())
                    .replaceAll("[\\\\:/]", ".")
                    .replaceAll("\\.\\.", ".");
        } catch (UnknownHostException ex) {
            // Only a failed host name lookup is converted here; its message is kept, but the
            // original exception is not chained.
            throw new MIRException(ex.getMessage());
        }

        cache = new MIMBCache("OpenStackSwift", objCacheId, 7, 0);
        // The builder receives the manager assigned above, so manager must be set before this
        // line.
        directoryBuilder = new DirectoryStructureBuilder(manager, generateMetadataOrigin(), "swift-fs",
                getOptions());

        loadMetadata();

        // Merge directory partitions files
        mergePartitions();

        return directoryBuilder.getDirectory();
    }

    protected void loadMetadata() {

        // This sets a key on the config built in createOptions, so loadMetadata relies on init
        // having run.
        config.set("dfs.client.use.datanode.hostname", "true");

        FileSystemProcessor dataProcessor = new FileSystemProcessor("swift", this.options.getMisc(), this.logger, this);

        OpenStackSwiftObjectIterator iter = new OpenStackSwiftObjectIterator(dataProcessor, this.options, config);
        // The container name is the user option read in createOptions, and the iterator shares the
        // same options and config.
        iter.iterate(this.options.getContainer());
    }

    @Override
    protected void init(BridgeOptions opts) throws MIRException {
        logger = MIRLogger.getLogger();

        createOptions(opts);
        File downloadFolder = MIRBridgeLib.makeTempDir("swift-download");
        downloadFolder.mkdirs();
        // setDownloadFolder needs the options object that createOptions has just created; before
        // that call options is still null.
        options.setDownloadFolder(downloadFolder);
    }

    protected void createOptions(BridgeOptions opts) throws MIRException {

        String user = opts.getValue(MBI_SWIFTFS.BP_USER, false);
        String password = opts.getValue(MBI_SWIFTFS.BP_PASSWORD, false);
        String container = opts.getValue(MBI_SWIFTFS.BP_CONTAINER, false);
        String misc = opts.getValue(MBI_FILEMCOM.BP_MISCELLANEOUS, false);

        this.options = createOptionsInstance();
        options.setContainer(container);
        options.setMiscellaneous(misc);

        // Each call builds a new Configuration, so repeated init calls start from fresh settings.
        config = new Configuration();
        config.set("fs.swift.impl", "org.apache.hadoop.fs.swift.snative.SwiftNativeFileSystem");

        config.set("fs.defaultFS", "swift://sample-storage-container.example");
        config.set("fs.swift.service.miti.username", user);
        config.set("fs.swift.service.miti.password", password);
    }

    public Configuration getHadoopConfiguration() {
        return config;
    }

    protected OpenStackSwiftImportOptions createOptionsInstance() {
        return new OpenStackSwiftImportOptions();
    }

    public boolean testConnection() {
        // Returns true when the status lookup succeeds, whether or not the path is a file; an
        // IOException is logged and yields false, while other exceptions propagate.
        try {
            Configuration config = new Configuration();
            FileSystem fs = FileSystem.get(config);

            FileStatus status = fs.getFileStatus(new Path("swift://sample-storage-container.example/users.avro"));

            if (status.isFile()) {
                BLIB.DBG_DEBUG.log("found remote file");
            } else {
                BLIB.DBG_DEBUG.log("found remote container");
            }

            return true;
        } catch (IOException ex) {
            BLIB.DBG_DEBUG.log(ex, "IO Exception");
        }
        return false;
    }

    @Override
    public boolean test(BridgeOptions opts) throws MIRException {
        MBI_SWIFTFS.MSG_TEST_EXECUTED.log();

        init(opts);

        if (testConnection()) {
            MBI_SWIFTFS.MSG_CONNECTION_TEST_SUCCESSED.log();
            return true;
        }

        MBI_SWIFTFS.MSG_CONNECTION_TEST_FAILED.log();
        return false;
    }

    @Override
    public MIRDirectoryStructureModel browse(String roots, BridgeOptions opts) throws MIRException {
        return null;
    }

    @Override
    public CacheManager getCacheManager(MimbCacheObject obj) {
        // Each call wraps the manager and cache assigned in run in a new CacheManager.
        return new CacheManager(manager, cache, obj);
    }
}
