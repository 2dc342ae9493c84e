package MITI.bridges.Talend.Import.client;

import MITI.bridges.Talend.Import.entity.DatasetMetadata;
import MITI.bridges.Talend.Import.entity.Folder;
import MITI.bridges.Talend.Import.entity.PreparationDetails;

import java.util.List;

/**
 * Data preparation client interface.
 */
public interface IDataPreparationClient {
	/**
	 * Gets the folders.
	 * @return A tree with all folders.
	 */
	Folder getFolders();

	/**
	 * Gets the preparations in given folder.
	 * @param folderId The folder id
	 * @return List of preparations ids.
	 */
	List<String> getFolderPreparationsIds(String folderId);

	/**
	 * Gets the preparation details.
	 * @param preparationId The preparation id.
	 * @return The details.
	 */
	PreparationDetails getPreparationDetails(String preparationId);
	
	/**
	 * Gets the dataset data preparation metadata.
	 * @param datasetId The dataset id.
	 * @return The metadata.
	 */
	DatasetMetadata getDatasetMetadata(String datasetId);
}
