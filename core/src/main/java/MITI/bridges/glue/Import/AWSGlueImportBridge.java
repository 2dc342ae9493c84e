package MITI.bridges.glue.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRAmazonGlue.MBI_AWSGLUE;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;
import java.util.List;

import software.amazon.awssdk.core.exception.SdkException;

/**
 * The import bridge of AWS Glue ETL: the jobs of the list (all with "*"), each read from its
 * Python script (or, with -useGraph, from the graph of the script) into a data integration
 * model. The service is reached with the region and keys given.
 */
public class AWSGlueImportBridge extends JavaBridge implements MultiModelImport {

	/**
	 * Adds the origin of this bridge's models to the model.
	 */
	static void addMetadataOrigin(MIRDiModel model) {
		model.addMetadataOrigin(generateMetadataOrigin(AWSGlueImportBridge.class));
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		boolean useGraph = options.getValue(MBI_AWSGLUE.BP_MISCELLANEOUS).matches("(?s).*(^|\\s)-useGraph(\\s|$).*");
		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		directory.setName("AWS Glue");
		directory.addMetadataOrigin(generateMetadataOrigin(AWSGlueImportBridge.class));
		try (MIRAwsGlueClient client = new MIRAwsGlueClient(options.getValue(MBI_AWSGLUE.BP_REGION, true).trim(),
				options.getValue(MBI_AWSGLUE.BP_ACCESS_KEY, true).trim(), options.getValue(MBI_AWSGLUE.BP_SECRET_KEY, true).trim())) {
			List<String> jobs = new ArrayList<>();
			for (String job : options.getValue(MBI_AWSGLUE.BP_JOBS_LIST).split("[;,\\n]")) {
				if (job.trim().equals("*")) {
					jobs.addAll(client.getJobNames());
				} else if (!job.trim().isEmpty()) {
					jobs.add(job.trim());
				}
			}
			AWSGlueImport importer = new AWSGlueImport();
			for (String job : jobs) {
				if (useGraph) {
					importer.importJobUsingGraph(directory, job, client);
				} else {
					importer.importJobUsingScript(directory, job, client);
				}
			}
		} catch (SdkException e) {
			throw new MIRException(MBI_AWSGLUE.FATAL_ERROR_IMPORT.getMessage() + " " + e.getMessage(), e);
		}
		return directory;
	}
}
