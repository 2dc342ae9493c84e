/*
 * Imports the preparations of a Talend Data Preparation server into a directory structure model.
 * run logs in, then walks the server's folder tree recursively. Each preparation found becomes a
 * design content built by PreparationImport, placed under the folder it was found in. The models
 * are then saved through the mix manager and the design tree is post-processed. The static
 * converter, options and client are set during run and read later: PreparationImport.importType
 * uses the converter, and the folder walk and preparation import use the client.
 */
package MITI.bridges.Talend.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.Talend.Import.Helper.DirectoryStructureHelper;
import MITI.bridges.Talend.Import.client.DataPreparationClient;
import MITI.bridges.Talend.Import.client.IDataPreparationClient;
import MITI.bridges.Talend.Import.entity.Folder;
import MITI.bridges.Talend.Import.entity.PreparationDetails;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Set;

public class MIRTalendDataPreparationImport extends JavaBridge implements MultiModelImport, ModelTest, Browse
{
  /**
   * Created once by initTypeConverter and kept for later runs; PreparationImport.importType reads
   * it, so it must be set before any preparation is imported.
   */
  public static MIRDataTypeConverter mirTypeConverter = null;
  /**
   * Overwritten at the start of each run.
   */
  public static ImportOptions importOptions = null;
  /**
   * Null when the login in run fails, in which case run throws before anything uses it.
   */
  public static IDataPreparationClient client = null;
  
  private static MIRDataTypeConverter initTypeConverter() throws MIRException
  {
    if (mirTypeConverter == null)
    {
      MIRDataStoreVersion version = new MIRDataStoreVersion("TALEND.DATA.PREPARATION", 6, 3, 1);
      mirTypeConverter = new MIRDataTypeConverter(version, "TALEND");
    }
    return mirTypeConverter;
  }
  
  @Override
  public MIRDirectoryStructureModel browse(String name, BridgeOptions options) throws MIRException
  {
    return null;
  }

  @Override
  public boolean test(BridgeOptions options) throws MIRException
  {
    // The connection test succeeds exactly when a login with the given URL, login and password
    // returns a client.
    return DataPreparationClient.login(
      options.getValue(MBI_TALENDDP.BP_SERVER_URL),
      options.getValue(MBI_TALENDDP.BP_LOGIN),
      options.getValue(MBI_TALENDDP.BP_PWD)) != null ? true : false;
  }

  @Override
  public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
  {
    importOptions = new ImportOptions(options);
    // The login comes before the null check below, so the directory structure and its metadata
    // origin are created even when the login fails.
    client = DataPreparationClient.login(importOptions.getUrl(), importOptions.getLogin(), importOptions.getPwd());
    MIRDirectoryStructureModel model = DirectoryStructureHelper.createDirectoryStructure("Talend Data Preparation");
    
    model.addMetadataOrigin(generateMetadataOrigin());
    
    if (client != null)
    {
      // Must come before the folder walk, because importing each preparation converts its column
      // types with this converter.
      initTypeConverter();

      Folder rootFolder = client.getFolders();
      // The root folder usually has an empty name, so it gets no folder of its own and its
      // preparations land at the top of the structure; the walk starts with the path prefix "\".
      importDirectoryStructure(rootFolder, null, "\\");

      if (DirectoryStructureHelper.getDirectoryStructure().getModificationTime().isNull())
        DirectoryStructureHelper.getDirectoryStructure().setModificationTime(MIRDate.getCurrentDate());

      // Saving sets a modification time on every content that lacks one, so the structure's time
      // is set just above first.
      saveDirectoryStructure(mixManager);
      
      // Postprocess the design tree
      DesignTreeProcessor designTreeProcessor
          = new DesignTreeProcessor(MIRLogger.getLogger(), mixManager, new ArrayList<>(), 0, DirectoryStructureHelper.getDirectoryStructure());
      designTreeProcessor.execute();
    }
    else
    {
      throw new MIRException("Failed to login");
    }
    return model;
  }
  
  private MIRDiDesignContent importPreparation(String id)
  {
    MIRDiDesignContent designContent = null;
    // Starts as the id so that a failed details lookup is still reported under something; it
    // becomes the preparation's name once details are found.
    String name = id;
    try
    {
      PreparationDetails details = client.getPreparationDetails(id);
      // A missing preparation or any exception leaves the result null, and the caller then skips
      // it, so one bad preparation does not stop the rest of the walk.
      if (details != null)
      {
        MBI_TALENDDP.STATUS_IMPORTING_PREPARATION.log(details.getName());
        name = details.getName();
        designContent = new MIRDiDesignContent();
        designContent.setName(details.getName());
        MIRDiModel diModel = new MIRDiModel();
        diModel.addMetadataOrigin(generateMetadataOrigin());
        diModel.setName(details.getName());
        diModel.setNativeId(id);
        diModel.setNativeType("preparation");
        
        designContent.addModel(diModel);
        
        PreparationImport importer = new PreparationImport();
        importer.importPreparation(client, details, diModel);
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
      MBI_TALENDDP.ERROR_PREPARATION_IMPORT_FAILED.log(name, e.toString());
    }
    return designContent;
  }
  
  private void importDirectoryStructure(Folder parentFolder, MIRFolder parentMirFolder, String pathPrefix)
  {
    MIRFolder folder = null;
    String path = "\\";
    // Only a named folder becomes a folder in the model; an unnamed one adds its preparations and
    // subfolders to its parent, or to the top of the structure.
    if (!parentFolder.getName().isEmpty())
    {
      folder = new MIRFolder();
      folder.setName(parentFolder.getName());
      folder.setNativeId(parentFolder.getId());
      // For example, prefix "\" and a folder path "Sales" give "\Sales\", which is the prefix
      // handed to its subfolders.
      path = pathPrefix + parentFolder.getPath() + "\\";
    }

    if (folder != null)
    {
      if (parentMirFolder == null)
        DirectoryStructureHelper.getDirectoryStructure().addFolderContent(folder);
      else
        parentMirFolder.addFolderContent(folder);
    }

    MBI_TALENDDP.STATUS_IMPORTING_FOLDER.log(path);
    for (String preparation : client.getFolderPreparationsIds(parentFolder.getId()))
    {
      if (preparation == null) continue;
      MIRDiDesignContent designContent = importPreparation(preparation);
      if (designContent != null)
      {
        if (folder != null)
        {
          folder.addFolderContent(designContent);
        }
        else
          DirectoryStructureHelper.getDirectoryStructure().addFolderContent(designContent);
      }
    }

    for (Folder subFolder : parentFolder.getChildren())
    {
      // The subfolders get this folder as their parent, or null when this one was unnamed, so they
      // attach one level higher.
      importDirectoryStructure(subFolder, folder, path);
    }
  }
private void saveDirectoryStructure(MIRMixManager mixManager) throws MIRException
{
  // Collects the models of the listed object kinds in the structure and saves the content of each
  // as a partial model.
  Set<MIRModel> models = (Set<MIRModel>) (Set) new ObjectCollector(new short[] { 2, 258 })
      .collect(DirectoryStructureHelper.getDirectoryStructure());
  for (MIRModel model : models)
    mixManager.savePartialModel(model.getContent());

  if (DirectoryStructureHelper.getDirectoryStructure().getModificationTime().isNull())
    DirectoryStructureHelper.getDirectoryStructure().setModificationTime(MIRDate.getCurrentDate());

  ObjectCollector collector = new ObjectCollector(new short[] { 159 });
  // The depth traversal gathers the contents of the listed kind. Each one without a time takes the
  // structure's time; its model is removed only after all the models were saved above.
  DirectoryStructureHelper.getDirectoryStructure().depthTraversal(collector);
  Set<MIRContent> contents = (Set<MIRContent>) (Set) collector.getObjects();
  for (MIRContent content : contents)
  {
    if (content.getLastModificationTime().isNull())
      content.setLastModificationTime(DirectoryStructureHelper.getDirectoryStructure().getModificationTime());
    content.removeModel();
  }
}
}
