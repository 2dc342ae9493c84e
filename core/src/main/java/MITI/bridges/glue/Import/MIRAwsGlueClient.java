package MITI.bridges.glue.Import;

import MITI.bridges.glue.Import.graph.adapter.JobGraph;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.core.ResponseBytes;
import software.amazon.awssdk.http.urlconnection.UrlConnectionHttpClient;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.glue.GlueClient;
import software.amazon.awssdk.services.glue.GlueClientBuilder;
import software.amazon.awssdk.services.glue.model.GetDataflowGraphResponse;
import software.amazon.awssdk.services.glue.model.GetJobsResponse;
import software.amazon.awssdk.services.glue.model.Job;
import software.amazon.awssdk.services.glue.model.Table;
import software.amazon.awssdk.services.s3.S3Client;
import software.amazon.awssdk.services.s3.S3ClientBuilder;
import software.amazon.awssdk.services.s3.model.GetObjectResponse;

/**
 * The AWS Glue service as the import reads it: the jobs, the Python script of a job (in S3), the
 * graph of a job's script, and the tables of the Data Catalog. The system property
 * mm.aws.glue.endpoint, when set, is the address of the Glue and S3 services to use in place of
 * AWS's own (S3 then addressed by path).
 */
public class MIRAwsGlueClient implements AutoCloseable {

	/**
	 * Setting of the address of the services
	 */
	public static final String ENDPOINT_PROPERTY = "mm.aws.glue.endpoint";

	private final GlueClient glue;
	private final S3Client s3;

	public MIRAwsGlueClient(String region, String accessKey, String secretKey) {
		StaticCredentialsProvider credentials = StaticCredentialsProvider.create(AwsBasicCredentials.create(accessKey, secretKey));
		String endpoint = System.getProperty(ENDPOINT_PROPERTY);
		GlueClientBuilder glueBuilder = GlueClient.builder().region(Region.of(region)).credentialsProvider(credentials)
				.httpClientBuilder(UrlConnectionHttpClient.builder());
		S3ClientBuilder s3Builder = S3Client.builder().region(Region.of(region)).credentialsProvider(credentials)
				.httpClientBuilder(UrlConnectionHttpClient.builder());
		if (endpoint != null && !endpoint.isEmpty()) {
			glueBuilder.endpointOverride(URI.create(endpoint));
			s3Builder.endpointOverride(URI.create(endpoint)).forcePathStyle(true);
		}
		this.glue = glueBuilder.build();
		this.s3 = s3Builder.build();
	}

	/**
	 * The names of all the jobs.
	 */
	public List<String> getJobNames() {
		List<String> names = new ArrayList<>();
		String token = null;
		do {
			String next = token;
			GetJobsResponse response = this.glue.getJobs(r -> r.nextToken(next));
			for (Job job : response.jobs()) {
				names.add(job.name());
			}
			token = response.nextToken();
		} while (token != null && !token.isEmpty());
		return names;
	}

	/**
	 * The Python script of the job, read from its S3 location (s3://bucket/key).
	 */
	public String getJobScript(String job) {
		String location = this.glue.getJob(r -> r.jobName(job)).job().command().scriptLocation();
		URI uri = URI.create(location);
		String key = uri.getPath().startsWith("/") ? uri.getPath().substring(1) : uri.getPath();
		ResponseBytes<GetObjectResponse> script = this.s3.getObjectAsBytes(r -> r.bucket(uri.getHost()).key(key));
		return script.asUtf8String();
	}

	/**
	 * The graph (nodes and edges) of the job's script.
	 */
	public JobGraph getGraph(String job) {
		String script = getJobScript(job);
		GetDataflowGraphResponse graph = this.glue.getDataflowGraph(r -> r.pythonScript(script));
		return new JobGraph(graph.dagNodes(), graph.dagEdges());
	}

	/**
	 * The table of the Data Catalog.
	 */
	public Table getTable(String database, String table) {
		return this.glue.getTable(r -> r.databaseName(database).name(table)).table();
	}

	@Override
	public void close() {
		this.glue.close();
		this.s3.close();
	}
}
