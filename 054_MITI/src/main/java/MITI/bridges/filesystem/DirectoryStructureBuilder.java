/*
 * Builds an in-memory directory tree of folders and store contents from file paths, then merges
 * partitioned folders into single dataset contents. Callers first register each file through
 * buildStoreModelContent, which applies the optional -subst root substitution, cuts the path down
 * to the part below the directory name, creates any missing folders and records folders given a
 * partition depth; then they call mergePartitionedModels. The merge loads the model of the first
 * file in each registered folder and checks that every other file's model has the same classifier
 * structure. It then deletes the duplicates and saves the first file as a dataset that takes the
 * folder's place, adding partition column features to its class. Customer-defined partition
 * patterns from ImportOptions take priority over this structural merge, and buildFakeRootFolder
 * can wrap all top-level contents in one folder.
 */
package MITI.bridges.filesystem;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.file.common.bridge.FileModelProcessor;
import MITI.bridges.file.common.partitions.filter.PartitionsFilter;
import MITI.bridges.file.common.utils.PartitionedFileNamesGenerator;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.apache.hadoop.fs.Path;

/**
 * Builds a directory structure model
 */
public class DirectoryStructureBuilder {

    /**
     * Native type given to each folder registered as partitioned; buildStoreModelContent also sets
     * that folder's native id to its path.
     */
    public static final String PartitionFolder = "Partition Folder";
    /**
     * MIR manager, which together with directory structure model forms a MIX.
     */
    private MIRMixManager manager = null;
    /**
     * Directory structure model.
     */
    private MIRDirectoryStructureModel directory = null;
    /**
     * Folders which should be partitioned, mapped to their partitioning depth.
     */
    private HashMap<MIRFolder, Short> partitionedFolders = new HashMap<MIRFolder, Short>();

    /**
     * Native ids of the registered partitioned folders whose merge failed during the latest
     * mergePartitionedModels call; cleared at its start and exposed by getUnmergedFolders.
     */
    private ArrayList<String> unmergerdFolders = new ArrayList<String>();

    /**
     * Set by mergePartitionedModels(boolean); when true, a failed merge also deletes the
     * partitioned folder and its first content instead of only discarding the loaded model.
     */
    private boolean isSamplingEnabled = false;

    /**
     * Supplies the -subst option, path normalization, glob matching and customer-defined partition
     * patterns; assigned before calculateSubstitutes reads it.
     */
    private ImportOptions options;

    /**
     * True when the partitioned folder is the root of the directory structure.
     */
    private boolean isRootPartitioned = false;


    /**
     * Map of content whose name have be restored after merging partitioned folders.
     */
    private HashMap<MIRFolderContent, String> partitionedContentsToRename = new HashMap<MIRFolderContent, String>();

    /**
     * Folders renamed after partition columns by putPartitionedContentInTree; removeFolders keeps
     * these while detaching every other subfolder.
     */
    private ArrayList<MIRFolder> customApplicationPartitionFolders = new ArrayList<MIRFolder>();

    /**
     *
     * @param manager - MIR manager
     * @param o - origin of the directory structure model
     * @param rootFolderName - name of the directory structure model
     */
    public DirectoryStructureBuilder(MIRMixManager manager, MIRMetadataOrigin o, String rootFolderName, ImportOptions options) {
        // A null or empty name is rejected up front, since getTruncatedPath and the default
        // substitution seek string are both built from it.
        if (rootFolderName == null || rootFolderName.isEmpty())
            throw new IllegalStateException();

        this.options = options;

        this.manager = manager;
        directory = new MIRDirectoryStructureModel();
        directory.setName(rootFolderName);
        directory.setType((byte) 3);
        directory.setSystemType("Local File System"); // NON LOCALIZABLE
        // The import, creation and modification times all come from the current date;
        // buildStoreModelContent later copies the creation and modification times onto every
        // content it creates.
        directory.setImportDate(MIRDate.getCurrentDate());
        directory.setCreationTime(MIRDate.getCurrentDate());
        directory.setModificationTime(MIRDate.getCurrentDate());
        directory.addMetadataOrigin(o);
        o.setProfileId(ProfileIds.FILE_SYSTEM__DIRECTORY);

        // Runs last because it reads both the options and the directory name set above.
        calculateSubstitutes();
    }



    public ArrayList<String> getUnmergedFolders(){
        return unmergerdFolders;
    }

    /**
     * Returns the builder's own map, so callers see and can change the registered folders until
     * mergePartitionedModels clears it.
     */
    public HashMap<MIRFolder, Short> getPartitionedFolders(){
        return partitionedFolders;
    }

    public MIRDirectoryStructureModel getDirectory(){
        return directory;
    }

    /**
     * Root substitution state; all three stay null unless the -subst option is present, and
     * substituteRoot and mergePartitionedModels then leave paths unchanged.
     */
    private String substReplacement;
    private String substSeekFor;
    private String substRootName;

    private void calculateSubstitutes(){
        // The option value holds a replacement prefix, optionally followed by a space and the
        // prefix to seek for; without the second part the directory name is sought.
        String subst = (String) options.getMiscOptionsMap().get("-subst");
        if (subst == null)
            return;

        substReplacement = new Path(subst.split(" ")[0]).toString();
        substSeekFor = new Path(directory.getName()).toString();
        if (subst.contains(" ")) {
            substSeekFor = new Path(subst.split(" ")[1]).toString();
        }

        // Derives the root name that substituteRoot later gives the directory: the text before the
        // first slash, a lone slash for absolute replacements, and a slash appended after a
        // trailing colon. For example, a replacement of out/x gives root name out, and /mnt/new
        // gives /.
        int replacementRootDir = substReplacement.indexOf("/");
        substRootName = substReplacement;
        if (replacementRootDir != -1 && replacementRootDir != 0) {
            substRootName = substRootName.substring(0, replacementRootDir);
        }

        if (replacementRootDir == 0) {
            substRootName = "/";
        }

        if (substRootName.endsWith(":")) {
            substRootName += "/";
        }

        if (substReplacement.endsWith(":")) {
            substReplacement += "/";
        }

        // Both prefixes get a trailing slash, so the seek string ends on a complete directory name
        // and the replacement keeps the separator before the rest of the path; /data/old becomes
        // /data/old/.
        if ( !substReplacement.endsWith("/")) {
            substReplacement += "/";
        }

        if ( !substSeekFor.endsWith("/")) {
            substSeekFor += "/";
        }
    }

    /**
     * Replaces the first occurrence of the seek prefix with the replacement and collapses the
     * first triple slash to two. For example, with -subst "/mnt/new /data/old", /data/old/a/b.csv
     * becomes /mnt/new/a/b.csv. replaceFirst treats the seek prefix as a regular expression and
     * gives $ and backslash special meaning in the replacement.
     */
    private String substituteRoot(String filePath){
        if(substSeekFor == null || substReplacement == null) {
            return filePath;
        }

        filePath = filePath.replaceFirst(substSeekFor, substReplacement).replaceFirst("///", "//");

        // Each substituted call renames the directory to the root name, which getTruncatedPath
        // then cuts at; with root name / the example path truncates to mnt/new/a/b.csv.
        directory.setName(substRootName);

        return filePath;
    }


    /**
     * Creates MIRStoreContent object, which represents model file and
     * tries to attach a MIRStoreModel object to the content.
     *
     * @param path      - absolute path to the model file, including file name.
     * @param m         - MIRStoreModel object
     * @param partitionedFolderDepth - depth of partitioned folder
     * @return - returns MIRContent
     */
    public synchronized MIRContent buildStoreModelContent(String path, MIRStoreModel m, short partitionedFolderDepth) {
        MIRContent content = null;
        try {
            // Calls the overload below, re-entering the same instance lock, so building the tree
            // and attaching the model happen under one hold of the lock.
            content = buildStoreModelContent(path, m.getNativeType(), partitionedFolderDepth);

            attachModelToDirectory(content, m, manager);
        } catch (MIRException e) {
            // A failed attach is only logged; the content stays in the tree and is returned
            // without its model.
            BLIB.DBG_DEBUG.log(e, "Failed to attach model to directory.");
        }

        return content;
    }

    private String getTruncatedPath(String path){
        // Removes "file:" and everything up to and including the first occurrence of the
        // directory name, then drops one leading slash. For example, with name "root",
        // "file:/root/a/b.csv" becomes "a/b.csv". If the name is not found, the path stays whole.
        String[] splitParts = path.replaceFirst("^file:", "")
                .replaceFirst(directory.getName(), "@D@")
                .split("@D@");
        String truncatedPath = splitParts[splitParts.length - 1];

        // Only one leading slash is dropped, so the result is relative to the directory.
        if (truncatedPath.startsWith("/")){
            truncatedPath = truncatedPath.substring(1);
        }

        return truncatedPath;
    }

    /**
     * Creates MIRStoreContent object, which represents model file.
     *
     * @param path      - absolute path to the model file, including file name.
     * @param nativeType - store model native type
     * @param partitionedFolderDepth - depth of partitioned folder
     * @return - returns MIRContent
     */
    public synchronized MIRContent buildStoreModelContent(String path, String nativeType, short partitionedFolderDepth) {
        // Substitution must come before truncation because it can rename the directory, and
        // truncation cuts at that name.
        path = substituteRoot(path);
        path = getTruncatedPath(path);

        MIRContent content;
        MIRFolder folder = null;
        MIRFolder partitionedFolder = null;

        // The last component is the file name; the others name its folders, which buildFoldersPath
        // creates as needed. For a/b/c/f.csv the file goes into folder c.
        String[] splitPath = path.split("/");
        String fileName = splitPath[splitPath.length - 1];

        folder = buildFoldersPath(splitPath);

        if (partitionedFolderDepth != 0) {
            // The prefix keeps splitPath.length - depth + 1 components and buildFoldersPath
            // ignores its last one, so the partitioned folder lies depth - 1 levels above the
            // file's folder. For a/b/c/f.csv, depth 1 gives c, depth 2 gives b and depth 3 gives
            // a.
            partitionedFolder = buildFoldersPath(Arrays.copyOf(splitPath, splitPath.length - partitionedFolderDepth + 1));
            if (partitionedFolder != null) {
                partitionedFolder.setNativeType(PartitionFolder);
                partitionedFolder.setNativeId(partitionedFolder.getPath(false));
                // Registering the same folder again overwrites its depth with the latest value.
                partitionedFolders.put(partitionedFolder, partitionedFolderDepth);
            }else{
                // A null result means the prefix names no top-level folder, which marks the
                // directory root itself as partitioned.
                isRootPartitioned = true;
            }
        }

        // creates content and assigns name and creation/modification dates to it
        content = createContent(fileName, directory.getCreationTime(),
                directory.getModificationTime(), nativeType);

        // A file with no folder component is placed directly under the directory.
        if (folder == null) {
            directory.addFolderContent(content);
        } else {
            folder.addFolderContentUniqueName(content);
        }
        // The native id is set only after the content has a parent, because its path is taken from
        // its place in the tree.
        content.setNativeId(content.getPath(false));

        return content;
    }


    /**
     * Store contents created here take the directory's dates, not times of the file itself.
     */
    private MIRContent createContent(String name, MIRDate creationDate, MIRDate modificationDate, String nativeType) {
        MIRStoreContent content = new MIRStoreContent();

        content.setName(name);
        content.setCreationTime(creationDate);
        content.setLastModificationTime(modificationDate);
        content.setNativeType(nativeType);

        return content;
    }



    /**
     * Walks every component except the last, reusing an existing top-level folder and existing
     * child folders by name and creating those that are missing. Returns the deepest folder, or
     * null when only one component is given and no top-level folder has that name. For [a, b,
     * f.csv] with no folders yet, it creates a, then b under it, and returns b.
     */
    private MIRFolder buildFoldersPath(String[] components) {
        MIRFolder parentFolder = (MIRFolder) directory.getFolderContent(
                getFolderDispalyName(components[0],0));

        for (int i = 0; i < components.length - 1; i++) {

            String name = getFolderDispalyName(components[i], i);

            MIRFolder childFolder;

            if (parentFolder == null) {
                // if top level folder
                childFolder = createFolder(name, i);

                directory.addFolderContent(childFolder);
            } else {
                // The top-level folder was already found by the lookup above, so the first
                // component needs no further work.
                if ( i == 0 ) {
                    continue;
                }
                //if next level folder
                childFolder = (MIRFolder) parentFolder.getFolderContent(name);

                if (childFolder == null) {
                    childFolder = createFolder(name, i);
                    parentFolder.addFolderContent(childFolder);
                }
            }

            parentFolder = childFolder;
        }

        return parentFolder;
    }

    /**
     * Protected creation hook that receives the folder level; this version ignores the level and
     * sets only the name.
     */
    protected MIRFolder createFolder(String name, int level){
        MIRFolder folder = new MIRFolder();
        folder.setName(name);

        return folder;
    }

    /**
     * Returns the folder name unchanged; subclasses may override it.
     */
    protected String getFolderDispalyName(String name, int level){
        return name;
    }

    /**
     * Attaches an instance of MIRStoreModel to MIRContent.
     *
     * @param content   - instance of MIRContent.
     * @param m         - instance of MIRStoreModel.
     * @param manager   - MIR manager.
     * @throws MIRException on error.
     */
    private void attachModelToDirectory(MIRContent content, MIRStoreModel m, MIRMixManager manager) throws MIRException {


        content.addModel(m);
    }

    /**
     * Deletes each content in the set, used for the duplicate files whose models matched the main
     * model.
     */
    private void removeUnusedContents(Set<MIRFolderContent> cts){
        for (MIRFolderContent content : cts) {
            content.delete();
        }
    }


    /**
     * A null entry stands for the partitioned directory root. Returns false when the folder is
     * empty or when its files' models differ; returns true when customer-defined patterns produced
     * datasets or when all files matched and the first one was saved as the dataset.
     */
    private boolean processPartitionedFolder(Map.Entry<MIRFolder,Short> e) throws MIRException{
        MIRFolder folder = null;

        MIRFolderContent firstContentToLoad;
        SortedSet<MIRFolderContent> folderContents;

        if (e != null) {
            folder = e.getKey();

            BLIB.DBG_DEBUG.log(String.format("Processing partitioned folder[%s] '%s'", e.getValue(), folder.getPath(false)));

            if ( folder.getFolderContentCount() == 0 ){
                return false;
            }

            // The first store content found depth-first in sorted order supplies the main model
            // that the others are compared with.
            firstContentToLoad = getFirstContentMatchesPattern(folder.getFolderContents(), null);
            folderContents = folder.getFolderContents();
        } else {
            firstContentToLoad = getFirstContentMatchesPattern(this.directory.getFolderContents(), null);
            folderContents = this.directory.getFolderContents();
        }

        // Customer-defined patterns take priority: once any of them produced a dataset, the
        // leftover subfolders are detached and the structural comparison is skipped.
        if (processCustomerDefinedPartitions(folder) > 0 ) {
            removeFolders(folder);

            return true;
        }

        MIRStoreModel mainModel  = (MIRStoreModel) this.manager.loadModel((MIRContent) firstContentToLoad);
        HashSet<MIRFolderContent> modelsToCompare = new HashSet<MIRFolderContent>();



        // On a mismatch the loaded main model is always deleted, and in sampling mode the folder
        // and its first content are deleted as well.
        if (!processFolderContentsRecursively(folderContents, mainModel, modelsToCompare)) {
            if (isSamplingEnabled){
                if (folder != null){
                    folder.delete();
                }
                firstContentToLoad.delete();
            }
            mainModel.delete();
            return false;
        }else{
            // Only when every file matched are the duplicate contents deleted, leaving the first
            // content as the single dataset.
            removeUnusedContents(modelsToCompare);
        }

        saveMainPartitionedModel(mainModel, firstContentToLoad, folder, null);

        return true;
    }

    /**
     * Looks up the patterns related to the folder's normalized path, or to the directory name for
     * the root, and saves the first store content matching each pattern as a dataset. Returns how
     * many patterns found a file; patterns with no match are skipped and not counted.
     */
    private int processCustomerDefinedPartitions(MIRFolder f) throws MIRException {

        int processedDefinedPartitions = 0;

        String folderCanonicalPath;

        if (f != null) {
            folderCanonicalPath = f.getPath(false);
        }else{
            folderCanonicalPath = this.directory.getName();
        }

        ArrayList<String> customDefinedPartitions =
                options.getRelatedCustomerDefinedPartitionedPattern(
                        options.getNormalizedPath(folderCanonicalPath));

        if (customDefinedPartitions != null) {
            for (String partitionPatern : customDefinedPartitions) {
                MIRFolderContent firstContentToLoad = getFirstContentMatchesPattern(
                        f.getFolderContents(), options.createFilesMatcherFromCustomerDefinedPattern(partitionPatern));

                if ( firstContentToLoad == null ) {
                    continue;
                }

                saveMainPartitionedModel(
                        (MIRStoreModel) this.manager.loadModel((MIRContent) firstContentToLoad),
                        firstContentToLoad,
                        f,
                        partitionPatern);

                ++processedDefinedPartitions;

            }
        }

        return processedDefinedPartitions;
    }

    private void removeFolders(MIRFolder folder) {
        ArrayList<MIRFolderContent> removed = new ArrayList<MIRFolderContent>();
        // Folders are collected first and detached in a second loop rather than while the contents
        // are being iterated.
        SortedSet<MIRFolderContent> folderContents = (SortedSet<MIRFolderContent>) (SortedSet) folder.getFolderContents();
        for ( MIRFolderContent fC : folderContents ) {
            // 157: folder
            if (fC.getElementType() == 157 && !customApplicationPartitionFolders.contains(fC) ) {
                removed.add(fC);
            }
        }

        for ( MIRFolderContent fC : removed ) {
            fC.removeFolder();
        }
    }



    /**
     * Iterates through all files and folders, recursively, inside provided folder and tries to compare all of the model files
     * to the main model. Modifies the <param>modelsToRemove<\param> param with a list of redundant models
     * @param contents - contents of the partitioned folder
     * @param m - main model
     * @param modelsToRemove - models that wont be put into directory structure
     * @return - true if models are equal, otherwise false
     * @throws MIRException on error.
     */
    private boolean processFolderContentsRecursively(SortedSet<MIRFolderContent> contents, MIRStoreModel m, Set<MIRFolderContent> modelsToRemove) throws MIRException {
        // Walks depth-first and stops at the first mismatch, including one found inside a
        // subfolder. The main model's own content is skipped, and an empty tree counts as a match.
        boolean result = true;

        for (MIRFolderContent content : contents) {
            // 157: folder
            if (content.getElementType() == 157) {
                result = processFolderContentsRecursively(((MIRFolder) content).getFolderContents(), m, modelsToRemove);
                if (!result) return false;
            }

            // 295: store content
            if (content.getElementType() == 295 && !content.equals(m.getContent())) {
                MIRStoreModel mergeModel = (MIRStoreModel) this.manager.loadModel((MIRContent) content);
                // compareClassifiersRecursive only checks that the first model's features exist in
                // the second, so comparing in both directions makes the name check symmetric.
                result = compareModels(m, mergeModel);

                if (result) {
                    result = compareModels(mergeModel, m);
                }

                // Each compared model is deleted right after its comparison, so only the main
                // model stays loaded.
                mergeModel.delete();

                if (!result) {
                    BLIB.DBG_DEBUG.log("Found unequal model " + content.getName());
                    return false;
                } else {
                    // Matching contents are collected for removal; on a later mismatch the caller
                    // does not use the set.
                    modelsToRemove.add(content);
                }
            }
        }
        return result;
    }



    /**
     * Searches folder contents recursively until a file matching the pattern is found.
     * @param contents - contents to search from
     * @return - first content matching the pattern, or null
     * @throws MIRException on error.
     */
    private MIRFolderContent getFirstContentMatchesPattern(SortedSet<MIRFolderContent> contents, PathMatcher matcher) throws MIRException {
        // A store content is returned when its normalized path passes options.matchesGlob with the
        // given matcher; a folder is searched in full before its later siblings. Returns null when
        // nothing in the tree matches.
        for (MIRFolderContent c : contents) {

            Path testPath = options.getNormalizedPath(c.getPath(false));

            if (c.getElementType() == 295 &&
                    options.matchesGlob( testPath.toString(), matcher)) {
                return c;
            }

            if (c.getElementType() == 157) {
                SortedSet<MIRFolderContent> folderContents = ((MIRFolder) c).getFolderContents();
                MIRFolderContent firstContent = getFirstContentMatchesPattern(folderContents, matcher);

                if (firstContent == null) {
                    continue;
                }

                return firstContent;
            }
        }

        return null;
    }



    /**
     * The steps run in a fixed order: package names and partition features are set while the
     * partitioned folder is still in the tree and still registered, the content is moved next, and
     * only then is its native id recomputed from its new path and the model saved and dropped from
     * memory.
     */
    private void  saveMainPartitionedModel(MIRStoreModel m, MIRFolderContent firstContent, MIRFolder folder, String customDefinedPatern) throws MIRException {

        PartitionsFilter pf = null;
        if (customDefinedPatern != null) {
            // A pattern builds a filter from the first file's path, which supplies the dataset
            // name, the column names and the kind of partition layout.
            pf = new PartitionsFilter(firstContent.getPath(false), customDefinedPatern);

            BLIB.DBG_DEBUG.log(firstContent.getPath(false) + " :: " + folder.getName() + " :: " +pf.getDatasetPath());
        }


        setPartitionedNamespaceElementName(folder, m);
        createPartitionedFeatures(folder, m, pf);

        // Marks the dataset content with the boolean Partition property set to true.
        MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(directory, (short) 295,
                                                                        "Partition",
                                                                        (byte) 0, "FILE", "", "SQL_BOOLEAN", true),
                "true", firstContent);
        // The native type gains a " DataSet" suffix after its existing value.
        firstContent.setNativeType(firstContent.getNativeType() + " DataSet");

        setPartitionedDataSetName(folder, firstContent, pf);

        putPartitionedContentInTree(folder, firstContent, pf);
        firstContent.setNativeId(firstContent.getPath(false));
        m.setName(firstContent.getName());

        this.manager.saveModel((MIRContent) firstContent);


        // The model was saved through its content, so the in-memory copy is deleted afterwards.
        m.delete();
    }

    /**
     * Detaches the content, deletes the partitioned folder and puts the content where the folder
     * was, in the folder's parent or at the root. For a/b/f.csv with b partitioned, the content,
     * already renamed b, becomes a child of a.
     */
    private void putPartitionedContentInTree(MIRFolder oldFolder, MIRFolderContent newParentFolder) throws MIRException{
        newParentFolder.removeFolder();
        // The parent must be read before the folder is deleted.
        MIRFolder uppestFolder = oldFolder.getFolder();

        oldFolder.delete();

        if (uppestFolder != null) {
            newParentFolder.addFolder(uppestFolder);
        } else {
            // if partitioned folder is in root directory
            directory.addFolderContent(newParentFolder);
        }
    }

    private void putPartitionedContentInTree(MIRFolder oldFolder, MIRFolderContent newParentFolder, PartitionsFilter pf ) throws MIRException {

        // When the root is partitioned the content stays where it is.
        if (isRootPartitioned) {
            return;
        }

        if (pf == null) {
            putPartitionedContentInTree(oldFolder, newParentFolder);
            return;
        }
        //column based partitions are merged folder structure
        else if (pf.isCustomApplicationPartitionPattern()) {
            // Column-based layout: the content moves up to its grandparent folder, then that
            // folder and its ancestors are renamed after the columns, last column first, one level
            // per column.
            List<String> columns = pf.getColumnsNames();

            Collections.reverse(columns);

            // The content's own folder is detached from its parent, and the content is attached to
            // that parent in its place.
            MIRFolder rootPartitionnedFolder = newParentFolder.getFolder().getFolder();
            newParentFolder.getFolder().removeFolder();
            newParentFolder.removeFolder();

            newParentFolder.addFolder(rootPartitionnedFolder);
            MIRFolderContent child;

            for ( String column : columns) {
                // When the level above already holds a folder named after the column, the current
                // folder's contents are moved into it and renaming stops.
                if ((child = rootPartitionnedFolder.getFolder().getFolderContent(column)) != null && child instanceof  MIRFolder) {
                    moveContents(rootPartitionnedFolder, (MIRFolder) child);
                    break;
                }

                rootPartitionnedFolder.setName(column);
                MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(directory, (short) 157,
                        "Partition Column Directory",
                        (byte) 0, "FILE", "", "SQL_BOOLEAN", true), "true", rootPartitionnedFolder);

                // Recorded so removeFolders keeps the renamed folder.
                customApplicationPartitionFolders.add(rootPartitionnedFolder);

                rootPartitionnedFolder = rootPartitionnedFolder.getFolder();
            }
        }else if (pf.isEtlFilesOnlyPartitionPattern()
                ||pf.isFilesBasedPartitionPattern()){
            // File-based layouts put the content inside the partitioned folder itself; if that
            // folder already holds a content of the same name, the name is remembered so
            // renameDuplicatePartitionedContents can restore it once the name is free.
            newParentFolder.removeFolder();
            if (oldFolder.getFolderContent(newParentFolder.getName()) != null){
                partitionedContentsToRename.put(newParentFolder, newParentFolder.getName());
            }
            oldFolder.addFolderContentUniqueName(newParentFolder);

        } else {
            // Remove partitioning folder
            putPartitionedContentInTree(oldFolder, newParentFolder);
        }
    }



    /**
     * Copies the contents into a list first, then detaches each and adds it to child under a
     * unique name.
     */
    private void moveContents(MIRFolder parentFolder, MIRFolder child){

        ArrayList<MIRFolderContent> contents = new ArrayList<MIRFolderContent>();

        for ( MIRFolderContent c : (SortedSet<MIRFolderContent>) (SortedSet) parentFolder.getFolderContents()) {
            contents.add(c);
        }

        for ( MIRFolderContent c : contents) {
            c.removeFolder();

            child.addFolderContentUniqueName(c);
        }
    }

    /**
     * Name priority: the filter's dataset name, with * standing for the folder name; otherwise the
     * folder name, or Partitioned root when there is no folder.
     */
    private void setPartitionedDataSetName(MIRFolder folder, MIRFolderContent firstContent, PartitionsFilter pf) throws MIRException {
        String name = null;

        if (pf != null) {

            name = pf.getDatasetName();
            if ("*".equals(name)){
                name = folder.getName();
            }

            if (name != null) {
                firstContent.setName(name);
                BLIB.DBG_DEBUG.log(String.format("Renamed partitioned dataset to '%s'", name));
                return;
            }
        }

        firstContent.setName(folder != null ?  folder.getName() : "Partitioned root");
    }

    private void setPartitionedNamespaceElementName(MIRFolder folder, MIRStoreModel m) {
        // gives the imported element a partitioned file name
        MIRDataPackage dataPackage = (MIRDataPackage) m.getDataPackages().first();

        if (dataPackage == null) {
            BLIB.DBG_DEBUG.log("Main partitioned model is corrupted. No Data Package is present.");
        } else {
            // The imported element's name is generated from the data package's current name, so it
            // must be set before the package is renamed to the folder path or, for a partitioned
            // root, the directory name.
            MIRNamespaceElement importedElement = (MIRNamespaceElement) dataPackage.getImportedNamespaceElements().first();
            if (importedElement != null) {
                importedElement.setName(PartitionedFileNamesGenerator.generatePartitionedFileName(
                        dataPackage.getName()));
            }
            dataPackage.setName(isRootPartitioned? directory.getName() : folder.getPath(false));
        }
    }

    /**
     * Without a folder (the partitioned root) no features are added. With a filter, one feature
     * per column name is added at indices 0, 1 and so on; otherwise a folder registered with depth
     * d gets features for indices d - 2 down to 0, so depth 1 adds none and depth 3 adds indices 1
     * and 0.
     */
    private void createPartitionedFeatures(MIRFolder folder, MIRStoreModel m, PartitionsFilter pf) throws MIRException {
        if (folder == null) {
            return;
        }

        if ( pf != null) {
            int index = 0;
            for ( String columnName : (List<String>) (List) pf.getColumnsNames()){

                createPartitionedFeature(m, index++, columnName);
            }

        } else  if (partitionedFolders.get(folder) == null) {
            return;
        } else {

            for (int i = partitionedFolders.get(folder).shortValue() - 2; i >= 0; i--) {
                // A failure for one index is logged and the remaining indices are still tried.
                try {
                    createPartitionedFeature(m, i, null);
                } catch (Exception e) {
                    BLIB.DBG_DEBUG.log("Can't create partitioned feature for " + folder.getPath(false));
                }
            }
        }
    }

    /**
     * Merges all partitioned folders into their parent folders
     * @return - returns true if all folders were merged, otherwise returns false.
     * @throws MIRException on error.
     */
    public boolean mergePartitionedModels(boolean inSamplingMode) throws MIRException {
        // The sampling flag stays set for later calls to the no-argument overload.
        isSamplingEnabled = inSamplingMode;

        return mergePartitionedModels();
    }


    /**
     * Merges all partitioned folders into their parent folders
     * @return - returns true if all folders were merged, otherwise returns false.
     * @throws MIRException on error.
     */
    public boolean mergePartitionedModels() throws MIRException {

        BLIB.DBG_DEBUG.log("================================================================================================");
        BLIB.DBG_DEBUG.log(String.format("Merging partitioned folders ..."));

        // With substitution active, the options root path gets the same prefix replacement as the
        // file paths, and the partitions filter is reset after it.
        if(substSeekFor != null && substReplacement != null) {
            options.setFolderRootPath(options.getRootFolderPath().replaceFirst(substSeekFor, substReplacement));
            options.resetPartitoinsFilter();
        }


        unmergerdFolders.clear();
        // HashMap iteration has no defined order, so registered folders are merged in an arbitrary
        // order; each failure adds the folder's native id to the unmerged list.
        for (Map.Entry<MIRFolder, Short> e : partitionedFolders.entrySet()) {
            if (!processPartitionedFolder(e)) {
                unmergerdFolders.add(e.getKey().getNativeId());
            }else{
                MBI_FILEMCOM.MSG_FOUND_PARTITONED_DIRECTORY.log(e.getKey().getNativeId());
            }
        }

        // The partitioned root is processed after all folders, and its result is not recorded in
        // the unmerged list.
        if (isRootPartitioned) {
            processPartitionedFolder(null);
        }

        // Clearing happens after the loop so createPartitionedFeatures can still read folder
        // depths during processing; a later call finds no registered folders.
        partitionedFolders.clear();

        renameDuplicatePartitionedContents();

        // True only when no registered folder failed.
        return (unmergerdFolders.size() == 0);
    }

    /**
     * Restores each remembered name when no content in the same folder holds it now; otherwise the
     * unique name stays.
     */
    private void renameDuplicatePartitionedContents() {
        for ( Map.Entry<MIRFolderContent, String> e : partitionedContentsToRename.entrySet()) {
            if (e.getKey().getFolder().getFolderContent(e.getValue()) == null) {
                e.getKey().setName(e.getValue());
            }
        }


    }

    /**
     * Adds one PARTITION attribute to the first class of the first design package and then stops;
     * a duplicate feature name discards the new attribute. The name is the given one unless it is
     * null or *, else the part before = in the i-th path component from the end of the package
     * name, else partitioned_column_i. For a package named t/year=2020/month=05, index 1 gives
     * year and index 0 gives month.
     */
    private void createPartitionedFeature(MIRStoreModel m, int i, String name){
        MIRDesignPackage designPackage = (MIRDesignPackage) m.getDesignPackages().first();
        if (designPackage != null) {
            String[] splitName = designPackage.getName().split("/");
            String pattern = "";
            try {
                // An index beyond the name's components leaves the pattern empty, which leads to
                // the generic column name.
                pattern = splitName[splitName.length - i - 1];
            } catch (Exception ignored) {
            }

            for (MIRNamespaceElement el : (SortedSet<MIRNamespaceElement>) (SortedSet) designPackage.getNamespaceElements()) {
                // 13: class
                if (el.getElementType() != 13) continue;

                MIRClass clazz = (MIRClass) el;
                MIRFeature f = new MIRAttribute();
                f.addType(FileModelProcessor.getUndefinedDataType(m));
                f.setNativeType("PARTITION");//NON LOCALIZABLE
                // Positions are one-based and follow the class's existing features.
                f.setPosition((short) (clazz.getFeatureCount() + 1));
                f.setLineageOption(8192);
                if (name != null && !name.equals("*")){
                    f.setName(name);
                }else if (pattern.contains("=")) {
                    f.setName(pattern.split("=")[0]);
                } else {
                    f.setName("partitioned_column_" + i);
                }

                if (clazz.getFeature(f.getName()) == null) {
                    clazz.addFeature(f);
                } else {
                    f.delete();
                }
                return;
            }
        }
    }

    /**
     * Compares two models to each other in root classifiers.
     * Traverses through models declaration tree in order to compare features
     * and its types.
     *
     * @param firstModel  - instance of MIRStoreModel
     * @param secondModel - instance of MIRStoreModel
     * @return - true if first model is equal to second mode in structure terms, otherwise returns false
     */
    private boolean compareModels(MIRStoreModel firstModel, MIRStoreModel secondModel) {
        // Each model's root classifier is the first class in its first design package.
        MIRClassifier firstClass = loadRootClassifier((MIRDesignPackage) firstModel.getDesignPackages().first());
        MIRClassifier secondClass = loadRootClassifier((MIRDesignPackage) secondModel.getDesignPackages().first());

        // A missing root class, or one without features, counts as unequal, so such files are
        // never merged.
        if (firstClass == null || secondClass == null) {
            return false;
        }

        if (firstClass.getFeatureCount() == 0 || secondClass.getFeatureCount() == 0) {
            return false;
        }
        return compareClassifiersRecursive(firstClass, secondClass);
    }

    /**
     * Traverses through model`s declaration tree(root classifier's children and all of the sub classifiers)
     * and compares features to it types, if exists, to determine if to models are equal
     *
     * @param firstClassifier  - Root classifier of first model
     * @param secondClassifier - Root Classifier of second model
     * @return - returns true if firstClassifier and secondClassifier have same features(by names),
     *                         and their nested classifies and their features have same properties
     */
    private boolean compareClassifiersRecursive(MIRClassifier firstClassifier, MIRClassifier secondClassifier) {
        // Only feature names, and whether each feature has a nested class, are compared; nested
        // classes on both sides are compared the same way recursively.
        boolean result = true;

        for (MIRFeature firstFeature : (SortedSet<MIRFeature>) (SortedSet) firstClassifier.getFeatures()) {
            MIRFeature secondFeature = secondClassifier.getFeature(firstFeature.getName());

            if (secondFeature == null) {
                return false;
            }

            MIRClassifier firstFeatureClass = getNestedClass(firstFeature);
            MIRClassifier secondFeatureClass = getNestedClass(secondFeature);

            if (firstFeatureClass != null && secondFeatureClass != null) {
                result = compareClassifiersRecursive(firstFeatureClass, secondFeatureClass);
            }

            // A nested class on one side only makes the models unequal.
            if ((firstFeatureClass != null && secondFeatureClass == null) ||
                    (firstFeatureClass == null && secondFeatureClass != null)) {
                return false;
            }

        }
        return result;
    }

    /**
     * Returns instance of MIRClassifier, if feature is class type or derived class type
     * @param f - instance of MIRFeature
     * @return returns MIRClassifier if f is class type or derived class type, otherwise returns null
     */
    private MIRClassifier getNestedClass(MIRFeature f) {
        // For example, a feature typed as an array of a class type yields that class; any other
        // type yields null.
        if (f.getType() == null) {
            return null;
        } else {

            // 66: class type, 5: derived type
            if (f.getType().getElementType() == 66) {
                return ((MIRClassType) f.getType()).getAssociatedClass();
            } else if ((f.getType().getElementType() == 5) &&
                    (((MIRDerivedType) f.getType()).getArrayOfType() != null) &&
                    ((MIRDerivedType) f.getType()).getArrayOfType().getElementType() == 66) {
                return ((MIRClassType) ((MIRDerivedType) f.getType()).getArrayOfType()).getAssociatedClass();
            }
        }
        return null;
    }


    /**
     * Loads root classifier of model
     * @param dp - instance of MIRDesignPackage
     * @return returns MIRClassifier, if root classifier is found on designPackage, otherwise returns null.
     */
    MIRClassifier loadRootClassifier(MIRDesignPackage dp) {
        if (dp == null) return null;

        // Returns the first element of element type 13 in the package's sorted order, or null if
        // there is none.
        for (MIRNamespaceElement el : (SortedSet<MIRNamespaceElement>) (SortedSet) dp.getNamespaceElements()) {
            if (el.getElementType() == 13)
                return (MIRClassifier) el;
        }
        return null;
    }

    final String FAKE_ROOT_FOLDER_NAME = "Fake Root";
    /**
     * Moves every top-level content other than a folder named Fake Root into that folder, creating
     * the folder when absent, then clears the directory's contents and adds the folder back if it
     * is not already there.
     */
    public MIRFolder buildFakeRootFolder() {
        MIRFolder f = (MIRFolder) directory.getFolderContent(FAKE_ROOT_FOLDER_NAME);
        if (f == null) {
            f = new MIRFolder();
            f.setName(FAKE_ROOT_FOLDER_NAME);
            f.setNativeType(FAKE_ROOT_FOLDER_NAME);
        }

        Iterator<MIRFolderContent> itr = directory.getFolderContentIterator();
        while (itr.hasNext()) {
            MIRFolderContent fc = itr.next();
            if (fc.getName().equals(FAKE_ROOT_FOLDER_NAME)) {
                continue;
            }

            fc.removeFolder();
            f.addFolderContent(fc);
        }

        directory.removeFolderContents();

        if (directory.getFolderContent(FAKE_ROOT_FOLDER_NAME) == null) {
            directory.addFolderContent(f);
        }

        return f;
    }

}
