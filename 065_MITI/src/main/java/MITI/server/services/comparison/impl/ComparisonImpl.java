/*
 * Compares two stored model objects or versions and merges changes between them, working through
 * the repository and file-access services. The identifier-based compareModels reads two entities
 * with their technical attributes, compares them, and can also pair up their children by name and
 * system type, keeping only the differences. completeCompare checks both versions, picks profiles
 * and a backup mode, and adjusts the compare options. It then exports each version to a backup
 * file and passes both files to the file-based compareModels, which runs the comparison in a
 * separate JVM and checks the output files it writes. merge loads a matches file and applies merge
 * actions through Merge.
 */
package MITI.server.services.comparison.impl;

import MITI.bridges.profiles.ProfileIds;
import MITI.comparison.complete.CompareModels;
import MITI.comparison.complete.CompareOptions;
import MITI.comparison.complete.CompareOptionsImpl;
import MITI.comparison.complete.Matches;
import MITI.comparison.core.ModelComparator;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ComparedObjects;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.comparison.ComparisonInternal;
import MITI.server.services.comparison.InvalidComparisonException;
import MITI.server.services.comparison.merge.MergeAction;
import MITI.server.services.fileaccess.BackgroundFile;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.backup.BackupOptions;
import MITI.util.Exec;
import MITI.util.config.MimbConfiguration;
import MITI.util.config.MitiConfig;
import MITI.util.database.MIRDataSource;
import MITI.util.file.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * Holds only the injected services and configuration; every method works on its own locals, so
 * calls share no per-call state.
 */
public class ComparisonImpl extends ComparisonInternal 
{
	private Services services;
	private MitiConfig config;
	
	public ComparisonImpl(Services services, MIRDataSource dataSource, MitiConfig config)
	{
		this.services = services;
		this.config = config;
	}

    /**
     * Builds one ComparedObjects for the two objects, with attribute differences limited to
     * technicalAttributes; when includesChildren is set, it attaches child entries for unmatched
     * children and for matched children that differ.
     */
    public ComparedObjects compareModels( SessionHandle sessionHandle, ObjectIdentifier srcObjectIdentifier, ObjectIdentifier dstObjectIdentifier, boolean includesChildren, AttributeType[] technicalAttributes )
        throws AuthenticationException, AuthorizationException, ServiceException
    {
        Entity srcObject = services.getRepository().getTechnicalEntity( sessionHandle, srcObjectIdentifier, null );
        srcObject.setAttributes( services.getRepository().listTechnicalAttributes( sessionHandle, srcObjectIdentifier ));
        Entity dstObject = services.getRepository().getTechnicalEntity( sessionHandle, dstObjectIdentifier, null );
        dstObject.setAttributes( services.getRepository().listTechnicalAttributes( sessionHandle, dstObjectIdentifier ));
        ComparedObjects result = new ComparedObjects();
        result.setSrcObject( srcObject );
        result.setDstObject( dstObject );
        ModelComparator.compareObjectAttributes( result, technicalAttributes );
        if ( includesChildren ) {
            Entity[] srcChildren = services.getRepository().listDataPackagingEntities( sessionHandle, srcObjectIdentifier, new int[] { 7 }, null, null );
            Entity[] dstChildren = services.getRepository().listDataPackagingEntities( sessionHandle, dstObjectIdentifier, new int[] { 7 }, null, null );
            // If either side has no children, no child entries are built at all: for example, 3
            // source children against 0 destination children leaves childObjects unset.
            if ( srcChildren.length > 0 && dstChildren.length > 0 ) {
                ArrayList childLists = new ArrayList< ComparedObjects >();
                // Keys are name + '/' + system type; a later destination child with the same key
                // replaces an earlier one in the map, and the TreeMap returns leftovers in key
                // order.
                TreeMap dstEntytiesMap = new TreeMap();
                for ( Entity dstChild : dstChildren ) {
                    dstEntytiesMap.put( dstChild.getName() + '/' + dstChild.getEntityType().getSystemType(), dstChild );
                }
                for ( Entity srcChild : srcChildren ) {
                    String systemType = srcChild.getName() + '/' + srcChild.getEntityType().getSystemType();
                    Entity dstChild = ( Entity )dstEntytiesMap.get( systemType );
                    // Removing each matched key means the map ends up holding only
                    // destination-only children; a second source child with an already-used key
                    // finds null and is recorded as source-only.
                    dstEntytiesMap.remove( systemType );
                    // A source-only child gets no attribute comparison and is always listed.
                    if ( dstChild == null ) {
                        ComparedObjects comparedObjects = new ComparedObjects();
                        comparedObjects.setSrcObject( srcChild );
                        comparedObjects.setOwner( result );
                        childLists.add( comparedObjects );
                    }
                    else {
                        ComparedObjects comparedObjects = new ComparedObjects();
                        comparedObjects.setSrcObject( srcChild );
                        comparedObjects.setDstObject( dstChild );
                        ModelComparator.compareObjectAttributes( comparedObjects, technicalAttributes );
                        // Matched pairs are kept only when ModelComparator found a difference;
                        // identical pairs are dropped.
                        if ( comparedObjects.hasDifference()) {
                            comparedObjects.setOwner( result );
                            childLists.add( comparedObjects );
                        }
                    }
                }
                // Whatever is still in the map had no source counterpart and is listed as
                // destination-only.
                for ( Iterator it = dstEntytiesMap.values().iterator(); it.hasNext(); ) {
                    Entity dstChild = ( Entity ) it.next();
                    ComparedObjects comparedObjects = new ComparedObjects();
                    comparedObjects.setDstObject( dstChild );
                    comparedObjects.setOwner( result );
                    childLists.add( comparedObjects );
                }
                // childObjects stays unset when no child differs.
                if ( childLists.size() > 0 ) {
                    result.setChildObjects((ComparedObjects[])childLists.toArray( new ComparedObjects[ childLists.size()]));
                }
            }
        }
        return result;
    }

	/**
	 * Runs a full comparison of two model versions; a null compareOptions is replaced by a
	 * default, and the CompareOptionsImpl wrapper is what the later steps change.
	 */
	public void completeCompare(SessionHandle handle, ObjectIdentifier srcModelVersionId, ObjectIdentifier dstModelVersionId, CompareOptions compareOptions) throws AuthenticationException, AuthorizationException, ServiceException {
		if (compareOptions == null) {
			compareOptions = new CompareOptions();
		}
		CompareOptionsImpl options = new CompareOptionsImpl(compareOptions);

		// Check source 
		ModelInfo srcModelInfo = services.getRepository().getModelInfo(handle, srcModelVersionId);
		// A null ModelInfo means the identifier does not name a model version, so the comparison
		// is refused.
		if (srcModelInfo == null) {
            throw new InvalidComparisonException("srcModelVersionId must be a version");
		}

		// Check destination
		ModelInfo dstModelInfo = services.getRepository().getModelInfo(handle, dstModelVersionId);
		if (dstModelInfo == null) {
            throw new InvalidComparisonException("dstVersionModelInfo must be a version");
		}

        // Both parent content entities must pass isSupportedContent before the lightweight flags
        // are read from their ids.
        final Entity srcParentContent = this.services.getRepository().getParentMirEntity( handle, srcModelVersionId, new AttributeType[ 0 ]);
        final Entity dstParentContent = this.services.getRepository().getParentMirEntity( handle, dstModelVersionId, new AttributeType[ 0 ]);
        if ( ! isSupportedContent( srcParentContent )) {
            throw new InvalidComparisonException("Unsupported source content type");
        }
        if ( ! isSupportedContent( dstParentContent )) {
            throw new InvalidComparisonException("Unsupported target content type");
        }
        final boolean srcIsLightWeight = this.services.getRepository().isLightweightContent( handle, srcParentContent.getId());
        final boolean dstIsLightWeight = this.services.getRepository().isLightweightContent( handle, dstParentContent.getId());
        int srcModelType = srcModelInfo.getType();
        int dstModelTyle = dstModelInfo.getType();
        // Lightweight versions are only accepted when both models are of type 106 or 107
        if ((( srcModelType != 106 ) && ( srcModelType != 107 )) || (( dstModelTyle != 106 ) && ( dstModelTyle != 107 ))) {
            // Example: source type 106 with destination type 200 makes the condition true, so a
            // lightweight side is rejected; with both types in {106, 107}, lightweight versions
            // pass.
            if ( srcIsLightWeight ) {
                throw new InvalidComparisonException("Compare does not support comparing lightweight versions");
            }
            if ( dstIsLightWeight ) {
                throw new InvalidComparisonException("Compare does not support comparing lightweight versions");
            }
        }
		BackupOptions backupMode = BackupOptions.SMALL;
	      int srcProfileId = 0;
	      int dstProfileId = 0;
	      
		    // load profile ids
		    if (options.getUseBusinessProfile()) {
		        // The profile comes from the business or the technical profile, following the
		        // option; the lightweight and type checks below may override it.
		        srcProfileId = srcModelInfo.getBusinessProfileId(); 
		        dstProfileId = dstModelInfo.getBusinessProfileId();
		    }
		    else {
		        srcProfileId = srcModelInfo.getTechnicalProfileId(); 
		        dstProfileId = dstModelInfo.getTechnicalProfileId();
		    }
		boolean srcIsPhysicalBackup = false;
        boolean dstIsPhysicalBackup = false;
        // Lightweight content is always compared under the physical data model profile and
        // exported with the PDM backup.
        if ( srcIsLightWeight ) {
            srcProfileId = ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL;
            srcIsPhysicalBackup = true;
        }
        if ( dstIsLightWeight ) {
            dstProfileId = ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL;
            dstIsPhysicalBackup = true;
        }

        // A type 107 source against a type 106 destination is also exported as a PDM backup under
        // the physical data model profile.
        if (( dstModelInfo.getType() == 106 ) && ( srcModelInfo.getType() == 107 )) {
            srcProfileId = ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL;
            srcIsPhysicalBackup = true;
        }        
		// Matching profiles use the SMALL backup. Differing profiles use a METADATA backup and
		// compare only data packaging links; for example, a lightweight source against a
		// destination with another profile takes this branch.
		if ( srcProfileId == dstProfileId ) {
			backupMode = BackupOptions.SMALL;
		}
		else {
			options.setCompareDataPackagingLinksOnly( true );
			backupMode = BackupOptions.METADATA;
		}
        // SPECIFIC TO PDM
        if (srcProfileId != dstProfileId && (srcProfileId == ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL
                                             || dstProfileId == ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL)) {
            options.setCompareUDPs(false);
        }        
        // Two type 302 models get match type 0, case-sensitive matching, and no UDP or custom
        // attribute comparison; two type 303 models get the same except that custom attributes are
        // left as set.
        if ( dstModelInfo.getType() == 302 && srcModelInfo.getType() == 302 ) {
            options.setMatchType(0);
            options.setCaseSensitive( true );
            options.setCompareUDPs( false );
            options.setCompareCustomAttributes( false );
        }
        else if ( dstModelInfo.getType() == 303 && srcModelInfo.getType() == 303 ) {
            options.setMatchType(0);
            options.setCaseSensitive( true );
            options.setCompareUDPs( false );
        }

        // The object ids are stored in the options, which are later written into the parameters
        // file for the child process.
        options.setSourceModelId( srcModelVersionId.getObjectId());
        options.setDestinationModelId( dstModelVersionId.getObjectId());
		// Generate backup files
        BackgroundFile srcMirModelFile = null;
        // Each side is exported separately, so one side can take the PDM backup while the other
        // takes the regular one.
        if ( srcIsPhysicalBackup) {
            srcMirModelFile = services.getFileAccess().launchPdmBackupFile(handle, srcModelVersionId, backupMode);
        }
        else {
            srcMirModelFile = services.getFileAccess().launchBackupFile(handle, srcModelVersionId, backupMode);
        }
        BackgroundFile dstMirModelFile = null;
        if ( dstIsPhysicalBackup) {
            dstMirModelFile = services.getFileAccess().launchPdmBackupFile(handle, dstModelVersionId, backupMode);
        }
        else {
            dstMirModelFile = services.getFileAccess().launchBackupFile(handle, dstModelVersionId, backupMode);
        }
	    // The backup files are handed to the process-based comparison, which produces the results.
	    compareModels(handle, srcMirModelFile.getFile(), dstMirModelFile.getFile(), options);
	}
	
	/**
	 * Returns true only for entity type ids 168, 199, 308 and 350; any other id returns false.
	 */
	private static boolean isSupportedContent(Entity content) {
        boolean result = false;
        switch (content.getEntityType().getId()) {
        case 168:
            result = true;
            break;
        case 199:
            result = true;
            break;
        case 308:
            result = true;
            break;
        case 350:
            result = true;
            break;
        default:
            break;
        }
        return result;
	}
    /**
     * Starts CompareModels in a separate JVM on the two files and a parameters file, logs its
     * output, and fails on a non-zero exit code or a missing or empty expected output file.
     */
    public void compareModels( SessionHandle sessionHandle, File srcModelFile, File dstModelFile, CompareOptionsImpl options )
        throws AuthenticationException, AuthorizationException, ServiceException
    {

        try {
            ArrayList cmd = new ArrayList();
            cmd.add( config.getJavaExecutable());
            boolean debug = false;
            // Debugging is enabled only when the variable equals exactly "ON".
            if ( "ON".equals( System.getenv().get( "MITI_DEBUG_MIMB_JAVA" ))) {
                debug = true;
            }

            if ( debug ) {
                cmd.add( "-Xdebug" );
                // With suspend=y the child JVM waits for a debugger to attach before it runs
                // anything.
                cmd.add( "-Xrunjdwp:transport=dt_socket,address=19988,server=y,suspend=y" );
            }
            // A missing file adds 0 to the size used for the heap limit.
            double size = 0;
            if ( srcModelFile.exists()) {
                size += srcModelFile.length();
            }
            if ( dstModelFile.exists() ) {
                size += dstModelFile.length();
            }
            // Maximum memory is 12 times the size of the 2 versions, in megabytes
            double maxMemory = Math.ceil( size * 12 / ( 1024d * 1024d )); 
            // Example: two 10 MB files give 20 MB × 12 = 240, which is raised to the 256 MB floor;
            // two 50 MB files give -Xmx1200m.
            cmd.add( "-Xmx" + Math.max(( int ) maxMemory, 256 ) + "m" ); 
            cmd.add( "-Dmimb.home=" + MimbConfiguration.getMimbHome().getPath());
            cmd.add( "-cp" );
            cmd.add( CompareModels.getClassPath( config.getHomeDirectory()));
            // Arguments after the class name go to CompareModels: -s source file, -d destination
            // file, -p parameters file.
            cmd.add( CompareModels.class.getName());

            cmd.add( "-s" );
            cmd.add( srcModelFile.getPath());
            cmd.add( "-d" );
            cmd.add( dstModelFile.getPath());
     		// The options are serialized to params.xml in the session's file area and passed with
     		// -p.
     		File paramsFile = services.getFileAccess().createFile(sessionHandle, "params.xml");
     		options.saveToXml(paramsFile, null);
     		cmd.add( "-p" );
     		cmd.add( paramsFile.getPath());
     		// The expected output paths are read before the run so they can be checked after it; a
     		// null path is skipped by the check.
     		File diffTreeFile = options.getDiffTreeFile();
     		File matchesFile = options.getMatchesFile();
     		File statisticsFile = options.getStatisticsFile();
     		File mergeActionsFile = options.getMergeActionsFile();
     		ByteArrayOutputStream out = new ByteArrayOutputStream();
     		ByteArrayOutputStream err = new ByteArrayOutputStream();
     		File logFile = services.getFileAccess().createFile(sessionHandle, "log.txt");
     		// Standard output and error are captured in memory as UTF-8, joined, and written to
     		// log.txt before the exit code is checked, so the log exists even when the run fails.
     		int retCode = Exec.exec((String[]) cmd.toArray( new String[ cmd.size()]), null, null, new PrintStream( out ), new PrintStream( err ), FileUtil.UTF8 );
     		String outStr = out.toString( FileUtil.UTF8.name());
     		String errStr = err.toString( FileUtil.UTF8.name());            
            String output = outStr + "\n" + errStr;
     		FileUtil.writeContent(logFile, output, FileUtil.UTF8);
     		// A non-zero exit code raises an error that carries the code and the full captured
     		// output.
     		if ( retCode != 0 ) {
     		    throw new ServiceException( "Complete compare failed: " + retCode + "\n" + output);
     		}

     		// Check expected output files are generated
     		checkNonEmptyFile(diffTreeFile);
     		checkNonEmptyFile(matchesFile);
     		checkNonEmptyFile(statisticsFile);
     		checkNonEmptyFile(mergeActionsFile);
     		
        }
        catch ( ServiceException | IOException e ) {
            // ServiceException and IOException are both rewrapped with the same message and the
            // original as cause.
            throw new ServiceException( e.getMessage(), e );
        } 
    }

	/**
	 * A null file is not checked; otherwise the file must exist, be a regular file and have
	 * non-zero length.
	 */
	private static void checkNonEmptyFile(File file) throws ServiceException {
		if (file != null) {
			if (!file.exists() || !file.isFile() || file.length() == 0) {
				throw new ServiceException("Complete compare did not produce a file at the expected location: " + file.getPath());
			}
		}
	}

	
	/**
	 * Applies merge actions between two model versions using the matches saved in xmlMatchesFile,
	 * and returns the loaded Matches.
	 */
	public Matches merge(SessionHandle handle, 
			ObjectIdentifier srcModelVersionId, 
			ObjectIdentifier dstModelVersionId, 
			List<MergeAction> actions, 
			File xmlMatchesFile) throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
		
		ModelInfo dstVersionModelInfo = services.getRepository().getModelInfo(handle, dstModelVersionId);
		if (dstVersionModelInfo == null) {
			throw new ServiceException("Invalid destination model for merge operation");
		}
		// The source is resolved to its root model version; if none is found, merging is allowed
		// only when the destination type is 106, and the source version itself is used as the
		// root.
		ObjectIdentifier srcRootModelVersionId = services.getRepository().getRootModelId(handle, srcModelVersionId);
		if (srcRootModelVersionId == null) {
			if (dstVersionModelInfo.getType() != 106) {
				throw new ServiceException("Invalid source model for merge operation");
			}
			srcRootModelVersionId = srcModelVersionId;
		}
		// Matches is keyed by the source root and destination model ids and loaded from the file;
		// Merge then applies the actions, and the same Matches object is returned.
		Matches matches =  new Matches(srcRootModelVersionId.getModelId(), dstVersionModelInfo.getModelId());
		matches.load(xmlMatchesFile);
		new Merge(services, matches, srcRootModelVersionId, dstVersionModelInfo).merge(handle, actions);
		return matches;
	}


}
