package MITI.server.services.start;

import MITI.server.events.EventQueue;
import MITI.server.services.MmServices;
import MITI.server.services.Services;
import MITI.server.services.audit.impl.AuditImpl;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.authentication.impl.AuthenticationImpl;
import MITI.server.services.authorization.impl.AuthorizationImpl;
import MITI.server.services.businessview.impl.BusinessViewImpl;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.comparison.impl.ComparisonImpl;
import MITI.server.services.configuration.impl.ConfigurationImpl;
import MITI.server.services.connection.impl.ConnectionImpl;
import MITI.server.services.documenter.impl.doc.DocumenterImpl;
import MITI.server.services.documenter.impl.dsm.DataSetModelImpl;
import MITI.server.services.documenter.impl.ldm.LogicalDataModelImpl;
import MITI.server.services.documenter.impl.pdm.PhysicalDataModelImpl;
import MITI.server.services.fileaccess.impl.FileAccessImpl;
import MITI.server.services.glossary.impl.GlossaryImpl;
import MITI.server.services.integrationserver.impl.IntegrationServerImpl;
import MITI.server.services.lineage.impl.LineageImpl;
import MITI.server.services.log.impl.LogImpl;
import MITI.server.services.mapping.editor.impl.DataMappingImpl;
import MITI.server.services.mapping.editor.impl.SemanticMappingEditorImpl;
import MITI.server.services.mapping.editor.impl.StitchingEditorImpl;
import MITI.server.services.notification.impl.NotificationImpl;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.server.services.remoterequest.impl.RemoteRequestImpl;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.impl.RepositoryImpl;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.repositoryview.impl.MMRepositoryViewImpl;
import MITI.server.services.schedule.impl.ScheduleImpl;
import MITI.server.services.search.impl.SearchDbImpl;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.tools.database.DbScript;
import MITI.tools.database.TestRepository;
import MITI.util.database.MIRDataSource;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * The services of the main web application, started once for the tests as its start-up servlet
 * (MMServicesServlet.initServices and initDatabase) starts them: on a repository newly created in
 * the test database, in an installation holding the web application's configuration (its
 * profiles), with the same constructors in the same order. Only the licence service is the tests'
 * own (TestLicense): the program's refuses every licence.
 */
final class StartedServices {
	static final String LOCAL_URL = "http://localhost:19980";

	private static StartedServices started;

	final Services services;
	final SessionHandle systemSession;
	final MIRDataSource dataSource;

	static synchronized StartedServices get() throws Exception {
		if (started == null)
			started = new StartedServices();
		return started;
	}

	private StartedServices() throws Exception {
		Path home = Files.createTempDirectory("mmhome");
		copy(Paths.get("../web/mm/src/main/home/conf/MIRProfiles"), home.resolve("conf/MIRProfiles"));
		System.setProperty("mimb.home", home.toString());
		MetaIntegrationConfiguration.init();
		MIRProfiler.loadProfiles();
		RepositoryProfiles.loadProfiles();

		MIRDataSource ds = TestRepository.dataSource(null);
		DbScript script = DbScript.createDBScript(ds);
		script.delete();
		script.create();
		ds.clear();
		dataSource = TestRepository.dataSource(null);
		dataSource.createDBConnectInfo();

		services = MmServices.getServices();
		services.setLicense(new TestLicense());
		services.setAuthentication(new AuthenticationImpl(services, dataSource, 30, 300));
		services.setAuthorization(new AuthorizationImpl(services, dataSource));
		systemSession = ((AuthenticationInternal)services.getAuthentication()).createSystemSession();
		services.setAudit(new AuditImpl(services, dataSource));
		services.setLog(new LogImpl(services, dataSource));
		services.setFileAccess(new FileAccessImpl(services, MetaIntegrationConfiguration.getDataFile("files/mm")));
		services.setRepository(new RepositoryImpl(systemSession, services, dataSource));
		MMRepositoryViewImpl.init(services);
		services.setSearch(new SearchDbImpl(services, systemSession, dataSource));
		services.setLineage(new LineageImpl(services, MMRepositoryViewImpl.getInstance(), dataSource));
		services.setDataMapping(new DataMappingImpl(services, dataSource));
		services.setSemanticMapping(new SemanticMappingEditorImpl(services, dataSource));
		services.setStitchingEditor(new StitchingEditorImpl(services, dataSource));
		services.setComparison(new ComparisonImpl(services, dataSource, MetaIntegrationConfiguration.getMitiConfig()));
		services.setConnection(new ConnectionImpl(services, systemSession, dataSource));
		services.setDocumenter(new DocumenterImpl(services, dataSource));
		services.setDataSetModel(new DataSetModelImpl(services, dataSource));
		services.setLogicalDataModel(new LogicalDataModelImpl(services, dataSource));
		services.setPhysicalDataModel(new PhysicalDataModelImpl(services, dataSource));
		services.setIntegrationServer(new IntegrationServerImpl(services, systemSession));
		services.setOperation(new OperationImpl(services, dataSource));
		services.setGlossary(new GlossaryImpl(services, dataSource));
		services.setConfiguration(new ConfigurationImpl(services, dataSource));
		services.setRemoteRequest(new RemoteRequestImpl());
		services.setSchedule(new ScheduleImpl(systemSession, services));
		services.setBusinessView(new BusinessViewImpl(systemSession, services, MMRepositoryViewImpl.getInstance(),
				MetaIntegrationConfiguration.getConfigurationFile("resources/MetadataExplorer.xml")));
		services.setNotification(new NotificationImpl(services, systemSession, LOCAL_URL + "/MM",
				MetaIntegrationConfiguration.getConfigurationFile("Notification")));

		((AuthenticationImpl)services.getAuthentication()).init(systemSession);
		((GlossaryImpl)services.getGlossary()).init(systemSession);
		((SearchDbImpl)services.getSearch()).init(systemSession,
				MetaIntegrationConfiguration.getDataFile("search/lucene_" + dataSource.getId()),
				MetaIntegrationConfiguration.getDataFile("logs/search"));
		UserDefinedServerScriptList.init(MetaIntegrationConfiguration.getConfigurationFile("MIRScripts"));
		UserDefinedServerScriptList.getScriptList((short) 0, null);
		EventQueue.startEventProcessing(services);
		((ScheduleImpl)services.getSchedule()).start();
		services.getRepository().getModelInfo(systemSession, Repository.ROOT);

		// initDatabase past the licence
		services.getLicense().validateLicense(systemSession);
		((IntegrationServerImpl)services.getIntegrationServer()).init(systemSession, LOCAL_URL + "/MIMBWebServices");
		ObjectDefinition root = services.getRepository().singleList(systemSession, Repository.ROOT, new short[] { 890 }, null);
		if (root.getLinks() == null || root.getLinks().length == 0) {
			Repository repository = services.getRepository();
			ObjectIdentifier configFolderId = repository.create(systemSession, (short) 157, "Configuration", null, Repository.ROOT);
			ObjectIdentifier configId = repository.create(systemSession, (short) 168, repository.getSingleConfigurationName(), null, configFolderId);
			ObjectIdentifier configVerId = services.getConfiguration().createConfigurationVersion(systemSession,
					configId, repository.getSingleConfigurationName(),
					new AttributeValue[] {new AttributeValue((short) 341, String.valueOf(true))});
			repository.link(systemSession, configId, configVerId, (short) 811);
			services.getSchedule().scheduleScript(systemSession, "Run Database Maintenance", "",
					"Run Database Maintenance", null, "0 0 2 ? * 1,2,3,4,5,6,7");
		}
	}

	private static void copy(Path from, Path to) throws IOException {
		try (Stream<Path> files = Files.walk(from)) {
			for (Path file : (Iterable<Path>)files::iterator) {
				Path target = to.resolve(from.relativize(file).toString());
				if (Files.isDirectory(file))
					Files.createDirectories(target);
				else
					Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	static File dataFile(String name) {
		return MetaIntegrationConfiguration.getDataFile(name);
	}
}
