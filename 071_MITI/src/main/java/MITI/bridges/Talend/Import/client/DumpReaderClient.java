package MITI.bridges.Talend.Import.client;

import MITI.bridges.Talend.Import.entity.DatasetMetadata;
import MITI.bridges.Talend.Import.entity.Folder;
import MITI.bridges.Talend.Import.entity.PreparationDetails;

import java.nio.file.Path;
import java.util.List;

/**
 * Dump client.
 */
public class DumpReaderClient implements IDataPreparationClient {
	/**
	 * Every method here returns null, the same value DataPreparationClient returns for a failed
	 * request. The folder argument is not kept.
	 */
	public DumpReaderClient(Path dumpFolder) {
		//TODO implement dump client
	}
	
	@Override
	public Folder getFolders() {
		//TODO implement getFolders
		return null;
	}

	@Override
	public List<String> getFolderPreparationsIds(String folderId) {
		//TODO implement getFolderPreparationsIds
		return null;
	}

	@Override
	public PreparationDetails getPreparationDetails(String preparationId) {
		//TODO implement getPreparationDetails
		return null;
	}

	@Override
	public DatasetMetadata getDatasetMetadata(String datasetId) {
		//TODO implement getDatasetMetadata
		return null;
	}
}
