/*
 * Signs in to a Tableau server and turns what it lists into a directory structure model. run lists
 * projects, workbooks and data sources into one temporary download folder, then makes a folder for
 * each project under its parent's folder or at the top. Each workbook and data source is then
 * downloaded and passed to addModel, which reads it with the file import and files it under its
 * project. A failed download or read is logged and that object skipped, so one bad object does not
 * end the import. test only connects.
 */
package MITI.bridges.Tableau.Import.server;

import MITI.MIRException;
import MITI.bridges.Tableau.Import.file.MIRTableauImport;
import MITI.bridges.Tableau.Import.file.MIRTableauImport.TableauInputType;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseDatasource;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseProject;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseWorkbook;
import MITI.bridges.Tableau.Import.server.http.TableauServerConnectionBase;
import MITI.bridges.Tableau.Import.server.rest.TableauServerConnectionRest;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Imports the workbooks and published data sources of a Tableau server's site through its REST
 * API: the projects become folders (within their parent projects), and each workbook and data
 * source, downloaded and read by the Tableau file import, a model in its project's folder. An
 * object that cannot be downloaded or read is reported and left out.
 */
public class MIRTableauServerImport extends JavaBridge implements MultiModelImport, ModelTest
{
    /** How many times a download the server answers with error 500 or 400 is tried. */
    private static final int DOWNLOAD_ATTEMPTS = 3;

    private TableauServerConnectionBase connect(BridgeOptions options) throws MIRException
    {
        TableauServerConnectionBase connection = new TableauServerConnectionRest(options.getValue(MBI_TABLEAU.BP_SERVER, true));
        connection.login(options.getValue(MBI_TABLEAU.BP_USERNAME, true), options.getValue(MBI_TABLEAU.BP_PASSWORD), options.getValue(MBI_TABLEAU.BP_SITE));
        return connection;
    }

    @Override
    public boolean test(BridgeOptions options) throws MIRException
    {
        // The connection is not kept: the test passes when connecting and signing in throw
        // nothing.
        connect(options);
        return true;
    }

    @Override
    public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
    {
        TableauServerConnectionBase connection = connect(options);
        // All downloads land in this one temporary folder; the queries get a null response writer.
        File downloadFolder = MIRBridgeLib.makeTempDir("tableau");
        MBI_TABLEAU.STS_SERVER_READPROJECTS.log();
        Collection<TableauBrowseProject> projects = connection.queryProjects(downloadFolder, null);
        MBI_TABLEAU.DBG_SERVER_PROJECTS_READ.log(String.valueOf(projects.size()));
        MBI_TABLEAU.STS_SERVER_READWORKBOOKS.log();
        Collection<TableauBrowseWorkbook> workbooks = connection.queryWorkbooks(downloadFolder, null);
        MBI_TABLEAU.STS_SERVER_WORKBOOKS_DETECTED.log(String.valueOf(workbooks.size()));
        MBI_TABLEAU.STS_SERVER_READDATASOURCES.log();
        Collection<TableauBrowseDatasource> datasources = connection.queryDatasources(downloadFolder, null);
        MBI_TABLEAU.STS_SERVER_DATASOURCES_DETECTED.log(String.valueOf(datasources.size()));

        MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
        directory.setName(connection.getServer());
        // The type is set to 1.
        directory.setType((byte) 1);
        MIRMetadataOrigin origin = generateMetadataOrigin();
        origin.setProfileId(ProfileIds.TABLEAU__TABLEAUDIRECTORY);
        directory.addMetadataOrigin(origin);
        // Project folders keyed by project id, so parent projects and the objects' projects can be
        // looked up by the id the server gives them.
        Map<String, MIRFolder> folders = new HashMap<>();
        // Every folder is made before any is placed, so a project listed before its parent still
        // finds it: with child C listed ahead of parent P, the second pass's lookup of P succeeds
        // because P's folder already exists.
        for (TableauBrowseProject project : projects)
        {
            MIRFolder folder = new MIRFolder();
            folder.setName(project.getName());
            folder.setNativeId(project.getId());
            folder.setDescription(project.getDescription());
            folders.put(project.getId(), folder);
        }
        for (TableauBrowseProject project : projects)
        {
            // A project whose parent id is null or not among the listed projects has no folder to
            // go into and is placed at the top of the directory.
            MIRFolder parent = folders.get(project.getProjectId());
            if (parent != null)
            {
                parent.addFolderContentUniqueName(folders.get(project.getId()));
            }
            else
            {
                directory.addFolderContentUniqueName(folders.get(project.getId()));
            }
        }

        for (TableauBrowseWorkbook workbook : workbooks)
        {
            MBI_TABLEAU.STS_SERVER_DOWNLOAD_WORKBOOK.log(workbook.getName(), workbook.getId());
            try
            {
                // Up to DOWNLOAD_ATTEMPTS tries are allowed; any exception, not just server
                // errors, skips this workbook after logging, and the loop moves on.
                connection.downloadWorkbook(workbook, downloadFolder, DOWNLOAD_ATTEMPTS);
            }
            catch (Exception e)
            {
                MBI_TABLEAU.ERR_ERROR_DOWNLOADING_WORKBOOK.log(e, workbook.getName(), e.getMessage());
                continue;
            }
            addModel(directory, folders, workbook);
        }
        for (TableauBrowseDatasource datasource : datasources)
        {
            MBI_TABLEAU.STS_SERVER_DOWNLOAD_DATASOURCE.log(datasource.getName(), datasource.getId());
            try
            {
                // Data sources are downloaded as the Datasource input type; failure skips the data
                // source the same way as for workbooks.
                connection.downloadDatasource(datasource, downloadFolder, DOWNLOAD_ATTEMPTS, TableauInputType.Datasource);
            }
            catch (Exception e)
            {
                MBI_TABLEAU.ERR_ERROR_DOWNLOADING_DATASOURCE.log(e, datasource.getName(), e.getMessage());
                continue;
            }
            addModel(directory, folders, datasource);
        }
        return directory;
    }

    /** Reads the object's file into the model of a content in its project's folder. */
    private void addModel(MIRDirectoryStructureModel directory, Map<String, MIRFolder> folders, TableauBrowseObjectBase object)
    {
        MBI_TABLEAU.STS_SERVER_IMPORT_MODEL.log(object.getName());
        MIRStoreModel model;
        try
        {
            // A new file import reads each downloaded file, named after the object; a MIRException
            // only drops this object.
            model = new MIRTableauImport().importFile(new File(object.getFile()), object.getName());
        }
        catch (MIRException e)
        {
            MBI_TABLEAU.ERR_ERROR_IMPORTING_MODEL.log(e, object.getName(), e.getMessage());
            return;
        }
        MIRMetadataOrigin origin = generateMetadataOrigin();
        origin.setProfileId(ProfileIds.TABLEAU__WORKBOOK);
        model.addMetadataOrigin(origin);
        // An owner unknown to the users list is null and becomes an empty author.
        model.setAuthor(object.getOwner() == null ? "" : object.getOwner());
        MIRStoreContent content = new MIRStoreContent();
        content.setName(object.getName());
        content.setNativeId(object.getId());
        content.setDescription(object.getDescription());
        content.addModel(model);
        // The same fallback as for projects: an object whose project has no folder goes at the top
        // of the directory.
        MIRFolder folder = folders.get(object.getProjectId());
        if (folder != null)
        {
            folder.addFolderContentUniqueName(content);
        }
        else
        {
            directory.addFolderContentUniqueName(content);
        }
    }
}
