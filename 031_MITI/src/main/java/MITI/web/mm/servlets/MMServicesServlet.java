/*
 * Starts and shuts down a registry of server services backed by a repository database, and refuses
 * HTTP requests until that startup has reached INITIALIZED. The servlet's init reads the log level
 * and configuration, asks a shared DBInitializer to classify the database version, and builds the
 * services on the spot only when no upgrade is required. Otherwise the status is left at DB_EMPTY,
 * MINOR_UPGRADE_NEEDED or FAILED, and static wizard entry points (createDatabase, upgradeDatabase,
 * startDatabase, saveLicense) finish the job. The first three run scripts and start services on a
 * background thread, while startup logging is buffered and later replayed into the database log
 * handler. All state lives in static fields, so the services, session, data source and status are
 * shared by every caller.
 */
package MITI.web.mm.servlets;

import MITI.MIRException;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MM.MIRWEB;
import MITI.server.events.EventQueue;
import MITI.server.services.MmServices;
import MITI.server.services.Services;
import MITI.server.services.audit.Audit;
import MITI.server.services.audit.impl.AuditImpl;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.authentication.impl.AuthenticationImpl;
import MITI.server.services.authentication.impl.database.AuthenticationDataSource;
import MITI.server.services.authentication.impl.internal.NativeLogin;
import MITI.server.services.authentication.util.PasswordEncoder;
import MITI.server.services.authorization.Authorization;
import MITI.server.services.authorization.impl.AuthorizationImpl;
import MITI.server.services.businessview.BusinessView;
import MITI.server.services.businessview.impl.BusinessViewImpl;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.comparison.Comparison;
import MITI.server.services.comparison.impl.ComparisonImpl;
import MITI.server.services.configuration.Configuration;
import MITI.server.services.configuration.impl.ConfigurationImpl;
import MITI.server.services.connection.Connection;
import MITI.server.services.connection.impl.ConnectionImpl;
import MITI.server.services.documenter.Documenter;
import MITI.server.services.documenter.dsm.DataSetModel;
import MITI.server.services.documenter.impl.doc.DocumenterImpl;
import MITI.server.services.documenter.impl.dsm.DataSetModelImpl;
import MITI.server.services.documenter.impl.ldm.LogicalDataModelImpl;
import MITI.server.services.documenter.impl.pdm.PhysicalDataModelImpl;
import MITI.server.services.documenter.ldm.LogicalDataModel;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.fileaccess.FileAccess;
import MITI.server.services.fileaccess.impl.FileAccessImpl;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.glossary.impl.GlossaryImpl;
import MITI.server.services.integrationserver.IntegrationServer;
import MITI.server.services.integrationserver.impl.IntegrationServerImpl;
import MITI.server.services.license.License;
import MITI.server.services.license.impl.LicenseImpl;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.lineage.impl.LineageImpl;
import MITI.server.services.log.Log;
import MITI.server.services.log.LogException;
import MITI.server.services.log.impl.LogImpl;
import MITI.server.services.mapping.data.DataMapping;
import MITI.server.services.mapping.editor.SemanticMappingEditor;
import MITI.server.services.mapping.editor.StitchingEditor;
import MITI.server.services.mapping.editor.impl.DataMappingImpl;
import MITI.server.services.mapping.editor.impl.SemanticMappingEditorImpl;
import MITI.server.services.mapping.editor.impl.StitchingEditorImpl;
import MITI.server.services.notification.Notification;
import MITI.server.services.notification.impl.NotificationImpl;
import MITI.server.services.operation.Operation;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.server.services.remoterequest.RemoteRequest;
import MITI.server.services.remoterequest.impl.RemoteRequestImpl;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.impl.RepositoryImpl;
import MITI.server.services.repository.profiles.ProfilesWatcher;
import MITI.server.services.repositoryview.impl.MMRepositoryViewImpl;
import MITI.server.services.schedule.Schedule;
import MITI.server.services.schedule.impl.ScheduleImpl;
import MITI.server.services.search.Search;
import MITI.server.services.search.impl.SearchDbImpl;
import MITI.tools.database.DBVersion;
import MITI.util.database.MIRDataSource;
import MITI.util.file.FileUtil;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.web.common.AppHelper;
import MITI.web.common.config.MetaIntegrationConfiguration;
import MITI.web.common.log.ServerLogUtil;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;

/**
 * Initialize MM Services
 */
public class MMServicesServlet extends HttpServlet {

    /**
     * Database Initialization Status
     */
    public enum DBInitStatus {
        /**
         * Database Not Connected
         */
        DB_NOT_CONNECTED,
        /**
         * Database Empty
         */
        DB_EMPTY,
        /**
         * Initializing
         */
        INITIALIZING,
        /**
         * Initialized
         */
        INITIALIZED,
        /**
         * Failed
         */
        FAILED,
        /**
         * Major Upgrade Needed
         */
        MAJOR_UPGRADE_NEEDED,
        /**
         * License Needed
         */
        LICENSE_NEEDED,
	/**
	 * Minor Upgrade Needed
	 */
	MINOR_UPGRADE_NEEDED
    }

    /**
     * Database Info
     */
    public static class DatabaseInfo {
        /**
         * Database url
         */
        public String url = null;
        /**
         * Database user
         */
        public String user = null;
        /**
         * Database password
         */
        public String password = null;
        /**
         * Database type
         */
        public MIRDataSource.DatabaseType databaseType;
}

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until initServices reaches MmServices.getServices, so getServices returns null
     * while the database is empty, awaiting an upgrade, or failed before that point.
     */
    private static Services services = null;
    /**
     * Created through the authentication service in initServices and passed to many service
     * constructors and repository calls below; destroy logs it out.
     */
    private static SessionHandle systemSession = null;

	/**
	 * Holds the initialization status that every request checks; it is created in init, and many
	 * of the static methods below dereference it, so they assume init has already run.
	 */
	private static DBInitializer dbInitializer;

	/**
	 * Collects log events while a background create, upgrade or start runs; each Runnable creates
	 * it lazily and clears it once initServices returns normally.
	 */
	private static InitLogEventHandler initLogHandler;
	/**
	 * Built by initServices and shared by the services it constructs; saveLicense validates the
	 * administrator against it, and destroy releases it.
	 */
	private static MIRDataSource servicesDataSource;

	private static String containerInfo = null;

	/**
	 * Holds either a formatted version-mismatch message or the full stack trace of the failure
	 * that set FAILED; it is only ever assigned here, never cleared.
	 */
	private static String dbInitError = null;

	/**
	 * Default ctrl
	 */
	public MMServicesServlet() {
		super();

	}

    /**
     * Gate for all HTTP methods: HttpServlet dispatching happens only once the status is
     * INITIALIZED.
     */
    @Override
    public void service(ServletRequest req, ServletResponse res) throws ServletException, IOException
    {
	try {
	    // Any other status, including INITIALIZING during a background create or upgrade, turns
	    // the request into a ServletException, so handlers never run against partly built
	    // services.
	    if (dbInitializer.getStatus() != DBInitStatus.INITIALIZED) {
		throw new ServletException(MIRWEB.ERR_DB_INITIALIZATION_FAILED.getMessage());
	    }

	    // call HttpServlet
	    super.service(req, res);
	} catch (Error e) {
	    // Only Errors are caught; they are logged as critical and rethrown unchanged, so the
	    // container still sees the original failure.
	    ServerLogUtil.logCriticalError(e);

	    throw e;
	}
    }

	@Override
	public void init(ServletConfig config) throws ServletException {
		// Must come first, because getServletContext reads the config that super.init stores.
		super.init(config);

		// The container's server info is captured once here for getContainerInfo.
		containerInfo = getServletContext().getServerInfo();
		// Reads the level before any service logs; a NamingException here aborts servlet startup.
		setGlobalLogLevel();
		// Jersey's java.util.logging output is turned off below DEBUG and limited to INFO
		// otherwise.
		if (MIRLogger.getGlobalLevel() < MessageLiteral.DEBUG) {
			Logger.getLogger("org.glassfish.jersey").setLevel(Level.OFF);
		} else {
			Logger.getLogger("org.glassfish.jersey").setLevel(Level.INFO);
		}

		// Initialize Configuration service
		MetaIntegrationConfiguration.init(getServletContext());
		// Configuration is initialized before initServices, which resolves its data and
		// configuration files through MetaIntegrationConfiguration.
		ProfilesWatcher.start();

		// getDatabaseStatus calls init on this instance and sets its status, so it must exist
		// before the version check below.
		dbInitializer = new DBInitializer();

		// start database if status is NONE_REQUIRED
		// else user should create/upgrade db using wizard
		if (getDatabaseStatus() == DBVersion.UpgradeType.NONE_REQUIRED) {
			// Only an up-to-date database starts synchronously; the null license makes
			// initDatabase validate the stored license instead of saving one. For any other
			// upgrade type init returns with the status from getDatabaseStatus, and services stays
			// null until a wizard call.
			initServices(null, null);
		}
	}

	/**
	 * Re-initializes the shared initializer, maps its upgrade classification onto DBInitStatus and
	 * logs each case; NONE_REQUIRED leaves the status as it is so initServices can proceed.
	 */
	private static DBVersion.UpgradeType getDatabaseStatus() throws ServletException {
		dbInitializer.init();

		DBVersion.UpgradeType dbStatus = dbInitializer.getUpgradeStatus();

		switch (dbStatus) {
			case NONE_REQUIRED:
				MIRWEB.MSG_DATABASE_INITIALIZED.log();
				break;
			// An empty database becomes DB_EMPTY, the state createDatabase waits for.
			case NONE_EXISTS:
				MIRWEB.MSG_DATABASE_EMPTY.log();
				dbInitializer.setStatus(DBInitStatus.DB_EMPTY);
				break;
			// A product older than its database is a hard failure; dbInitError names both
			// versions, e.g. product 10.1 against database 11.0.
			case PRODUCT_OLDER:
				MIRWEB.MSG_DB_PROD_OLDR_DB.log(dbInitializer.getProductVersion().toString(),
										dbInitializer.getDatabaseVersion().toString());
				dbInitializer.setStatus(DBInitStatus.FAILED);
				dbInitError = String.format("Database upgrade failed. Product version %s is older than the database version %s",
								dbInitializer.getProductVersion().toString(), dbInitializer.getDatabaseVersion().toString());
				break;
			// DBCODE, SCRIPT and PRODUCT all become MINOR_UPGRADE_NEEDED; upgradeDatabase later
			// passes the default license only for PRODUCT.
			case DBCODE:
			case SCRIPT:
			case PRODUCT:
				MIRWEB.MSG_DATABASE_UPGRADE_NEEDED.log(dbInitializer.getProductVersion().toString(),
										dbInitializer.getDatabaseVersion().toString());
				dbInitializer.setStatus(DBInitStatus.MINOR_UPGRADE_NEEDED);
				break;
			case NOT_SUPPORTED:
				MIRWEB.ERR_DB_VERSION_NOT_SUPPORTED.log(dbInitializer.getDatabaseVersion().toString());
				dbInitError = String.format("Database version %s is not supported. Please upgrade to the latest version.",
								dbInitializer.getDatabaseVersion().toString());
				dbInitializer.setStatus(DBInitStatus.FAILED);
				break;
			// Any other upgrade type leaves the status unchanged, and since it is not
			// NONE_REQUIRED, no services are started.
			default:
				break;
		}

		// The raw upgrade type is returned because init and startDatabase decide on it, not on
		// DBInitStatus.
		return dbStatus;
	}

	/**
	 * Registers each service in a fixed order, then runs their startup steps and initDatabase. It
	 * returns the database log handler on success, and null when the status was already FAILED or
	 * a license is needed. Other failures record dbInitError, set FAILED and throw
	 * ServletException.
	 */
	private static LogEventHandler initServices(String webServicesUrl, String license) throws ServletException {
		// An already FAILED status returns null without touching services; the background callers
		// treat null as nothing to flush.
		if (getDBInitStatus() == DBInitStatus.FAILED)
			return null;

		MIRWEB.MSG_INIT_SERVICES_START.log();
		try {
			// A new data source is taken from the initializer, and its connect info is created
			// before any service receives it.
			servicesDataSource = dbInitializer.getNewDataSource();
			servicesDataSource.createDBConnectInfo();

			services = MmServices.getServices();

			// Each service is logged by its interface's simple name just before construction, so
			// the last name logged points to the constructor that failed.
			MIRWEB.MSG_INIT_SERVICE.log(License.class.getSimpleName());
			services.setLicense(new LicenseImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(Authentication.class.getSimpleName());
			// The timeouts come from the Tomcat context or JNDI through getSessionTimeout and
			// getScriptTimeout, which fall back to 60 and 2880 when unparsable.
			services.setAuthentication(new AuthenticationImpl(services, servicesDataSource, getSessionTimeout(), getScriptTimeout()));

			MIRWEB.MSG_INIT_SERVICE.log(Authorization.class.getSimpleName());
			services.setAuthorization(new AuthorizationImpl(services, servicesDataSource));

			// The system session needs the authentication service registered just above, so every
			// constructor that takes systemSession must stay below this line.
			systemSession = ((AuthenticationInternal)services.getAuthentication()).createSystemSession();

			MIRWEB.MSG_INIT_SERVICE.log(Audit.class.getSimpleName());
			services.setAudit(new AuditImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(Log.class.getSimpleName());
			services.setLog(new LogImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(FileAccess.class.getSimpleName());
			// File access is rooted at the "files/mm" data directory from the configuration.
			services.setFileAccess(new FileAccessImpl(services, MetaIntegrationConfiguration.getDataFile("files/mm")));

			MIRWEB.MSG_INIT_SERVICE.log(Repository.class.getSimpleName());
			services.setRepository(new RepositoryImpl(systemSession, services, servicesDataSource));

			// The repository view singleton is initialized here because Lineage and BusinessView
			// below take MMRepositoryViewImpl.getInstance().
			MMRepositoryViewImpl.init(services);
			MIRWEB.MSG_INIT_SERVICE.log(Search.class.getSimpleName());
			services.setSearch(new SearchDbImpl(services, systemSession, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(Lineage.class.getSimpleName());
			services.setLineage(new LineageImpl(services, MMRepositoryViewImpl.getInstance(), servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(DataMapping.class.getSimpleName());
			services.setDataMapping(new DataMappingImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(SemanticMappingEditor.class.getSimpleName());
			services.setSemanticMapping(new SemanticMappingEditorImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(StitchingEditor.class.getSimpleName());
			services.setStitchingEditor(new StitchingEditorImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(Comparison.class.getSimpleName());
			services.setComparison(new ComparisonImpl(services, servicesDataSource, MetaIntegrationConfiguration.getMitiConfig()));

			MIRWEB.MSG_INIT_SERVICE.log(Connection.class.getSimpleName());
			services.setConnection(new ConnectionImpl(services, systemSession, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(Documenter.class.getSimpleName());
			services.setDocumenter(new DocumenterImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(DataSetModel.class.getSimpleName());
			services.setDataSetModel(new DataSetModelImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(LogicalDataModel.class.getSimpleName());
			services.setLogicalDataModel(new LogicalDataModelImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(PhysicalDataModel.class.getSimpleName());
			services.setPhysicalDataModel(new PhysicalDataModelImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(IntegrationServer.class.getSimpleName());
			// The integration server gets only the session here; initDatabase initializes it later
			// with its web-services URL.
			services.setIntegrationServer(new IntegrationServerImpl(services, systemSession));

			MIRWEB.MSG_INIT_SERVICE.log(Operation.class.getSimpleName());
			services.setOperation(new OperationImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(Glossary.class.getSimpleName());
			services.setGlossary(new GlossaryImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(Configuration.class.getSimpleName());
			services.setConfiguration(new ConfigurationImpl(services, servicesDataSource));

			MIRWEB.MSG_INIT_SERVICE.log(RemoteRequest.class.getSimpleName());
			services.setRemoteRequest(new RemoteRequestImpl());

			MIRWEB.MSG_INIT_SERVICE.log(Schedule.class.getSimpleName());
			services.setSchedule(new ScheduleImpl(systemSession, services));

			MIRWEB.MSG_INIT_SERVICE.log(BusinessView.class.getSimpleName());
			services.setBusinessView(new BusinessViewImpl(systemSession, services, MMRepositoryViewImpl.getInstance(),
					MetaIntegrationConfiguration.getConfigurationFile("resources/MetadataExplorer.xml")));

			MIRWEB.MSG_INIT_SERVICE.log(Notification.class.getSimpleName());
			// Notifications are built with the default URL plus "/MM" and the "Notification"
			// configuration file.
			services.setNotification(new NotificationImpl(services,
					systemSession, TomcatContext.getDefaultUrl() + "/MM", MetaIntegrationConfiguration
					.getConfigurationFile("Notification")));

		} catch (MIRException e) {
			// A MIRException and any other Throwable use different messages, but both set FAILED
			// and rethrow, leaving services holding whichever setters had already run.
			dbInitError = AppHelper.getExceptionStackTrace(e);
			MIRWEB.ERR_INIT_SERVICE_ERROR.log(e.getMessage());
			dbInitializer.setStatus(DBInitStatus.FAILED);
			throw new ServletException(MIRWEB.ERR_INIT_SERVICE_ERROR.getMessage(e.getMessage()), e);
		} catch (Throwable e) {
			dbInitError = AppHelper.getExceptionStackTrace(e);
			MIRWEB.ERR_INIT_SERVICE_GENERAL_ERROR.log(e.getMessage());
			dbInitializer.setStatus(DBInitStatus.FAILED);
			throw new ServletException(MIRWEB.ERR_INIT_SERVICE_GENERAL_ERROR.getMessage(e.getMessage()), e);
		}

		// The second phase needs every service registered: authentication, glossary and search are
		// initialized with the system session before events and the scheduler start.
		try {
			((AuthenticationImpl)services.getAuthentication()).init(systemSession);

			((GlossaryImpl)services.getGlossary()).init(systemSession);

			((SearchDbImpl)services.getSearch()).init(
					systemSession,
					MetaIntegrationConfiguration.getDataFile("search/lucene_"
							+ servicesDataSource.getId()),
							MetaIntegrationConfiguration.getDataFile("logs/search"));

			// Scripts are loaded from the "MIRScripts" configuration before event processing and
			// the scheduler start.
			UserDefinedServerScriptList.init(MetaIntegrationConfiguration.getConfigurationFile("MIRScripts"));
			UserDefinedServerScriptList.getScriptList((short) 0, null);

			// Event processing starts only after all services are registered, because it receives
			// the whole registry.
			EventQueue.startEventProcessing(services);

			((ScheduleImpl)services.getSchedule()).start();

			// Start up
			services.getRepository().getModelInfo(systemSession, Repository.ROOT);

			// initDatabase finishes license handling, seeding and pending upgrades, and its log
			// handler becomes this method's result.
			return initDatabase(webServicesUrl, license);
		} catch (LicenseException licException) {
			// A LicenseException from any step in this block, including license checks in
			// initDatabase, is not treated as failure. The status becomes LICENSE_NEEDED, no
			// dbInitError is set, and null is returned with the services still running, so
			// saveLicense can later resume from initDatabase.
			dbInitializer.setStatus(DBInitStatus.LICENSE_NEEDED);
		} catch (Throwable e) {
			dbInitError = AppHelper.getExceptionStackTrace(e);
			MIRWEB.ERR_INIT_SERVICE_GENERAL_ERROR.log(e.getMessage());
			dbInitializer.setStatus(DBInitStatus.FAILED);
			throw new ServletException(MIRWEB.ERR_INIT_SERVICE_GENERAL_ERROR.getMessage(e.getMessage()), e);
		}

		return null;
	}

	/**
	 * Runs at the end of initServices and again from saveLicense, so it requires services and
	 * systemSession to be set. The license step comes first, so a missing or invalid license
	 * throws before any seeding or status change.
	 */
	private static LogEventHandler initDatabase(String webServicesUrl, String license) throws AuthorizationException, AuthenticationException, LicenseException, IllegalNameException, ServiceException {

		// save the given license
		if (license != null) {
			// save license
			services.getLicense().saveLicense(systemSession, license);
		} else {
			// or try to validate it
			services.getLicense().validateLicense(systemSession);
		}

		((IntegrationServerImpl)services.getIntegrationServer()).init(systemSession, TomcatContext.getDefaultUrl() + "/MIMBWebServices");

		// create "Configuration" folder, configuration and its first version if the root has no such links
		ObjectDefinition root = services.getRepository().singleList(
				systemSession, Repository.ROOT,
				new short[] { 890 }, null);
		// Seeding runs only when the root has no links of the queried kind, so a restart on a
		// populated database skips it. On a fresh database it creates the folder, configuration
		// and first version, links them, and schedules the daily maintenance script.
		if (root.getLinks() == null || root.getLinks().length == 0) {
			ObjectIdentifier configFolderId = services.getRepository().create(
					systemSession, (short) 157, "Configuration", null, Repository.ROOT);

			ObjectIdentifier configId = services.getRepository().create(systemSession,
					(short) 168, services.getRepository().getSingleConfigurationName(), null, configFolderId);

			ObjectIdentifier configVerId = services.getConfiguration().createConfigurationVersion(systemSession,
					configId, services.getRepository().getSingleConfigurationName(),
					new AttributeValue[] {new AttributeValue((short) 341, String.valueOf(true))});

			services.getRepository().link(systemSession, configId, configVerId, (short) 811);

			String description = MIRWEB.MSG_DB_MAINTENANCE_SCRIPT_DESCRIPTION.getText();
			services.getSchedule().scheduleScript(systemSession,
					"Run Database Maintenance", description,
					"Run Database Maintenance", null,
					"0 0 2 ? * 1,2,3,4,5,6,7");
		}

		// The operation runs on every startup while the marker file exists; the file is deleted
		// only when runUpgradeOperation reports success, so a failed upgrade is retried next time.
		if (MetaIntegrationConfiguration.getDataFile("mapping.upgrade").exists()) {
			if (runUpgradeOperation("Upgrade a Logical or Physical mapping to the Data Mapping"))
				MetaIntegrationConfiguration.getDataFile("mapping.upgrade").delete();
		}

		if (MetaIntegrationConfiguration.getDataFile("pdm.upgrade").exists()) {
			if (runUpgradeOperation("Upgrade physical data model"))
				MetaIntegrationConfiguration.getDataFile("pdm.upgrade").delete();
		}

		// INITIALIZED is set only after every prior step succeeded; from here service() accepts
		// requests.
		dbInitializer.setStatus(DBInitStatus.INITIALIZED);
		MIRWEB.MSG_INIT_SERVICES_DONE.log();

		// The database-backed handler is attached both to the logger and as a global handler, and
		// is returned so background callers can replay events buffered before it existed.
		LogEventHandler handler = ((LogImpl)services.getLog()).getDbLogEventHandler();
		MIRLogger.getLogger().addHandler(handler);
		MIRLogger.addGlobalHandler(handler);

		return handler;
	}

	/**
	 * Starts the named user-defined script on the root and polls it once a second, forwarding its
	 * log events, until it finishes. The result is true only for final status 3. For example, if
	 * status 3 arrives with five unread events, those are logged, the next poll returns none, and
	 * the loop returns true.
	 */
	private static boolean runUpgradeOperation(String operationName) throws AuthorizationException, AuthenticationException, LicenseException, IllegalNameException, ServiceException {
		int taskControl = services.getOperation().startUserDefinedScript(systemSession, Repository.ROOT, null, operationName, null);
		boolean result = true;

		// monitor task till completion, logging all its messages
		long lastSeqNum = 0L;
		for (;;) {
			short scrStatus = services.getOperation().getOperationStatus(systemSession, taskControl);
			LogEvent events[] = null;
			try {
				// Reads up to 1000 DEBUG-or-higher events after lastSeqNum; a LogException leaves
				// events null, which counts as an empty poll.
				events = services.getLog().getNextEvents(systemSession, taskControl, MessageLiteral.DEBUG, lastSeqNum, 1000);
			} catch (LogException e) {
			}

			if (events != null && events.length > 0) {
				for (LogEvent event : events) {
					// Events are stamped with the system session before being forwarded to the
					// logger.
					event.setSessionId(systemSession);
					MIRLogger.getLogger().log(event);
				}

				// Moving the cursor to the last event's sequence number makes the next poll return
				// only newer events.
				lastSeqNum = events[events.length-1].getSequenceNumber();
			}

			// status 1 and 0 mean the task is still active, 3 means it completed
			if (scrStatus != 1 &&
					scrStatus != 0 &&
					(events == null || events.length == 0)) {

				// The loop exits only on a poll that returns no events after the task has left its
				// active states, so every remaining event is drained before the result is decided.
				result = scrStatus == 3;
				break;
			}

			try {
				// Interruption is ignored, and polling continues until the task finishes.
				Thread.sleep(1000);
			} catch (InterruptedException e) {}
		}

		return result;
	}

	private static String getRequestUrl(ServletRequest request) {
		return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + "/";
	}

	/**
	 * Initialize environment
	 *
	 * @param context the servlet context
	 * @param req     the request
	 * @return database status
	 */
	public static DBInitStatus initEnvironment(ServletContext context, ServletRequest req) {
		// Both arguments are ignored; only the current status is returned.
		return dbInitializer.getStatus();
	}

	@Override
	public void destroy() {
		// Clean up the services
		if (services != null) {
			// Each service is checked for null because initServices may have stopped partway. File
			// access, scheduler, event queue, log, remote request, search and authentication are
			// shut down in that order.
			if (services.getFileAccess() != null)
				((FileAccessImpl)services.getFileAccess()).deinit();
			if (services.getSchedule() != null)
				((ScheduleImpl)services.getSchedule()).deinit();
			EventQueue.deinit();
			if (services.getLog() != null)
				((LogImpl)services.getLog()).deinit();
			if (services.getRemoteRequest() != null)
				((RemoteRequestImpl)services.getRemoteRequest()).deinit();
			if (services.getSearch() != null)
				((SearchDbImpl)services.getSearch()).deinit();
			if (services.getAuthentication() != null) {
				try {
					// A failed logout is ignored so that authentication is still shut down below.
					services.getAuthentication().logout(systemSession);
				} catch (AuthenticationException ex) {
					// nothing todo
				}
				((AuthenticationImpl)services.getAuthentication()).deinit();
			}

			MIRSetup.deinit();
		}

		// The data source and the profiles watcher are released even when services were never
		// built.
		if (servicesDataSource != null) {
			servicesDataSource.deinit();
		}

		ProfilesWatcher.stop();

		super.destroy();
	}

	/**
	 * Return the MM services
	 *
	 * @return the services
	 */
	public static Services getServices() {
		return services;
	}

	/**
	 * Return the system session
	 *
	 * @return session
	 */
	public static SessionHandle getSystemSession() {
		return systemSession;
	}

	/**
	 * Return the InitLogEventHandler
	 *
	 * @return the handler
	 */
	public static InitLogEventHandler getInitLogEventHandler() {
		return initLogHandler;
	}

	/**
	 * Return the database initialization status
	 *
	 * @return status
	 */
	public static DBInitStatus getDBInitStatus() {
		return dbInitializer.getStatus();
	}

	/**
	 * Upgrade the database
	 *
	 * @param request the request
	 * @param userName the user name
	 * @param userPassword the user password
	 * @throws MIRException        on error
	 * @throws AuthenticationException on invalid user authentication
	 * @throws AuthorizationException on invalid permission
	 */
	public static void upgradeDatabase(ServletRequest request, String userName, String userPassword)
			throws MIRException, AuthenticationException, AuthorizationException {

		// Returns silently when the initializer does not consider the database upgradable, so a
		// repeated call cannot start a second upgrade.
		if (!dbInitializer.isValidToUpgrade())
			return;

		try {
			// check for admin user
			if (!"Administrator".equals(userName))
				throw new MIRException(MIRWEB.ERR_ONLY_ADMIN_CAN_UPGRADE.getMessage());

			if (dbInitializer.checkUserExists("Administrator")) {
				if (dbInitializer.getDatabaseVersion().getMajor() > 12 || dbInitializer.getDatabaseVersion().getMinor() > 1) {
					// validate admin user
					String encodedPassword = PasswordEncoder.encodePassword(userPassword);
					NativeLogin.validateUser(Authentication.ADMIN_USER, userName, encodedPassword, new AuthenticationDataSource(dbInitializer.getDataSource()));
				}
			}

			// valid admin user - run upgrade
			dbInitializer.setStatus(DBInitStatus.INITIALIZING);

			// local copies, so they can be accessed from Runnable
			final String reqUrl = getRequestUrl(request);
			// get license from product upgrade
			final String license = (dbInitializer.getUpgradeStatus() == DBVersion.UpgradeType.PRODUCT) ?
					getDefaultLicense() : null;

			// Upgrade scripts and service startup run on a new thread so the request returns at
			// once with status INITIALIZING. Logging goes to the buffer meanwhile, and the
			// buffered events are replayed into the database handler once initServices returns
			// one.
			Runnable r = new Runnable() {
				public void run() {
					if (initLogHandler == null) {
						initLogHandler = new InitLogEventHandler();
					}

					// Logging is pointed at the buffer because the database log handler does not
					// exist until initDatabase finishes.
					MIRLogger.init(new LogEventHandler[] { initLogHandler });

					// run upgrade scripts
					dbInitializer.runUpdate();

					// start services
					try {
						// A ServletException is swallowed because initServices has already set
						// FAILED and dbInitError; on that path initLogHandler keeps its buffered
						// events.
						LogEventHandler handler = initServices(reqUrl, license);

						if (handler != null) {
							// go over logged messages and flush them to the handler
							Iterator it = initLogHandler.getLogEventsIterator();
							for (; it.hasNext(); )
								handler.log((LogEvent)it.next());
						}

						// Cleared even when the handler was null (license needed), so the next
						// background run starts a new buffer.
						initLogHandler = null;
					} catch (ServletException ex) {
						// nothing todo
					}
				}
			};

			(new Thread(r)).start();
		} catch (SQLException ex) {
			// A SQLException from the administrator checks sets FAILED and is rethrown as a
			// MIRException.
			dbInitError = AppHelper.getExceptionStackTrace(ex);
			MIRWEB.ERR_INIT_SERVICE_GENERAL_ERROR.log(ex.getMessage());
			dbInitializer.setStatus(DBInitStatus.FAILED);
			throw new MIRException(MIRWEB.ERR_INIT_SERVICE_GENERAL_ERROR.getMessage(ex.getMessage()), ex);
		}
	}

	/**
	 * Create a database
	 *
	 * @param request the request
	 * @param licenseStr license value
	 * @throws ServletException on error
	 */
	public static void createDatabase(ServletRequest request, String licenseStr)
					throws ServletException {

		// Only an empty database may be created; otherwise the call does nothing.
		if (!dbInitializer.isDBEmpty())
				return;

		// A null argument falls back to the contents of MM.lic, and the license is validated
		// before the status changes, so a bad license throws and leaves the status untouched.
		final String license = (licenseStr != null) ? licenseStr : getDefaultLicense();

		try {
			LicenseImpl.validateLicense(license);
		} catch (LicenseException e) {
			throw new ServletException(MIRWEB.ERR_INIT_SERVICE_ERROR.getMessage(e.getMessage()), e);
		}

		// INITIALIZING is set on the caller's thread before the worker starts, so service() and
		// the wizard see it immediately.
		dbInitializer.setStatus(DBInitStatus.INITIALIZING);

    // local copy, so it can be accessed from Runnable
    final String reqUrl = getRequestUrl(request);

		// Same flow as the upgrade worker, but it runs the creation scripts, and the non-null
		// license makes initDatabase save it instead of validating a stored one.
		Runnable r = new Runnable() {
			public void run() {
				if (initLogHandler == null) {
					initLogHandler = new InitLogEventHandler();
				}

				MIRLogger.init(new LogEventHandler[] { initLogHandler });

				// database creation - run scripts
				dbInitializer.runCreate();

				// start services
				try {
					LogEventHandler handler = initServices(reqUrl, license);

					if (handler != null) {
						// go over logged messages and flush them to the handler
						Iterator it = initLogHandler.getLogEventsIterator();
						for (; it.hasNext(); )
							handler.log((LogEvent)it.next());
					}

					initLogHandler = null;
				} catch (ServletException ex) {
					// nothing todo
				}
			}
		};

		(new Thread(r)).start();
	}

	/**
	 * Return the host info
	 *
	 * @param licenseStr license value
	 * @return the host file
	 * @throws MIRException on error
	 */
	public static String getHostInfo(String licenseStr) throws MIRException {
		String info = "";

		try {
			// The host file is derived from the license text and the initializer's connect info; a
			// LicenseException becomes a MIRException carrying the same message.
			info = LicenseImpl.getHostFile(licenseStr, dbInitializer.getDataSource().getConnectInfo());
			return info;
		} catch (LicenseException e) {
			throw new MIRException(e.getMessage());
		}
	}

	/**
	 * @return true if default license found
	 * @throws MIRException
	 */
	public static boolean hasDefaultLicense() throws MIRException {
		try {
			// True only when the default license text passes validation; a LicenseException yields
			// false.
			LicenseImpl.validateLicense(getDefaultLicense());
			return true;
		} catch (LicenseException ex) {
			// not valid default license
		}

		return false;
	}

  /**
   * @return default license
   */
	public static String getDefaultLicense() {
		String license = null;
		// The whole file is read as UTF-8; the result is null when the configuration lookup
		// returns no file.
		File licFile = MetaIntegrationConfiguration.getConfigurationFile("MM.lic");
		if (licFile != null) {
			license = FileUtil.readContent(licFile, FileUtil.UTF8);
		}

		return license;
	}

	/**
	 * Check admin credentials and save the license
	 *
	 * @param request      the request
	 * @param userName     the user name
	 * @param userPassword the user password
	 * @param licenseStr   license value
	 * @throws ServiceException   on error
	 * @throws MIRException on error
	 */
	public static void saveLicense(ServletRequest request, String userName, String userPassword, String licenseStr)
					throws ServiceException, MIRException {

		// Acts only after initServices stopped with LICENSE_NEEDED; in any other state the call
		// does nothing.
		if (dbInitializer.getStatus() != DBInitStatus.LICENSE_NEEDED)
				return;

		try {
			// check for admin user
			if (!"Administrator".equals(userName))
				throw new MIRException(MIRWEB.ERR_ONLY_ADMIN_CAN_UPGRADE.getMessage());

			// validate admin user
			String encodedPassword = PasswordEncoder.encodePassword(userPassword);
			// The password is encoded and checked against servicesDataSource, which initServices
			// set before the license failure.
			NativeLogin.validateUser(Authentication.ADMIN_USER, userName, encodedPassword, new AuthenticationDataSource(servicesDataSource));

			// Running initDatabase again saves the license and completes seeding, upgrades and the
			// INITIALIZED status; license, authorization and authentication errors are rethrown as
			// MIRException.
			initDatabase(getRequestUrl(request), licenseStr);
		} catch (LicenseException e) {
			throw new MIRException(e.getMessage());
		} catch (AuthorizationException e) {
			throw new MIRException(e.getMessage());
		} catch (AuthenticationException e) {
			throw new MIRException(e.getMessage());
		}
	}

	/*
	 * Set global log level from the naming context
	 */
	static void setGlobalLogLevel() throws ServletException {
		try {
			InitialContext ctx = new InitialContext();
			// A missing entry makes lookup throw NamingException, which aborts startup; a
			// non-numeric value is ignored and the current global level is kept.
			String levelStr = (String)ctx.lookup("java:comp/env/miti.log.level");
			if (levelStr != null) {
				MIRLogger.setGlobalLevel(Integer.parseInt(levelStr));
			}
		} catch (NamingException ex) {
			MIRWEB.ERR_CANNOT_CONNECT_TO_REPOSITORY_DB.log(ex.getMessage());
			throw new ServletException(MIRWEB.ERR_CANNOT_CONNECT_TO_REPOSITORY_DB.getMessage(ex.getMessage()), ex);
		} catch (NumberFormatException ex) {
			// bad value - ignore
		}
	}

	/**
	 * Return true if Tomcat
	 *
	 * @return true if Tomcat
	 * @throws ServletException on error
	 */
	public static boolean isTomcat() throws ServletException {
		// Tomcat is recognised by the initializer exposing a Catalina context; the setters and
		// testDatabase below require it.
		return dbInitializer.getCatalinaContext() != null;
    }

	/**
	 * Return the container info
	 *
	 * @return container info
	 */
	public static String getContainerInfo() {
		return containerInfo;
    }

	/**
	 * Return the DB initialization error
	 *
	 * @return DB initialization error
	 */
	public static String getDbInitError() {
		return dbInitError;
	}

	/**
	 * Set the database information
	 *
	 * @param dbInfo the database information
	 * @throws ServletException on error
	 */
	public static void setDatabaseInfo(DatabaseInfo dbInfo) throws ServletException {

		if (dbInitializer.getCatalinaContext() == null)
				throw new ServletException(MIRWEB.ERR_TOMCAT_CONTEXT_EMPTY.getMessage());

		// Only URL, user and password are forwarded; the databaseType field is not used here.
		dbInitializer.setDatabaseProperties(dbInfo.url, dbInfo.user, dbInfo.password);
	}

	/**
	 * Return the database information
	 *
	 * @return the database information
     * @throws ServletException on error
	 */
	public static DatabaseInfo getDatabaseInfo() throws ServletException {

		try {
			TomcatContext tomcatCtx = dbInitializer.getCatalinaContext();
			if (tomcatCtx == null)
					throw new ServletException(MIRWEB.ERR_TOMCAT_CONTEXT_EMPTY.getMessage());

			DatabaseInfo info = new DatabaseInfo();

			String url = tomcatCtx.getUrl();
			// Fields are filled only for a URL starting with "jdbc:", and the password is never
			// returned; otherwise every field of the result stays null.
			if (url != null && url.startsWith("jdbc:")) {
				info.url = url;
				info.user = tomcatCtx.getUser();
				info.databaseType = MIRDataSource.getType(info.url);
			}

			return info;
		} catch (SQLException ex) {
			throw new ServletException(ex.getMessage(), ex);
		}
	}

	/**
	 * Set the session timeout
	 *
	 * @param timeout timeout
	 * @throws ServletException
	 */
	public static void setSessionTimeout(int timeout) throws ServletException {

		if (dbInitializer.getCatalinaContext() == null)
				throw new ServletException(MIRWEB.ERR_TOMCAT_CONTEXT_EMPTY.getMessage());

		try {
			// Transformer errors from writing the timeout are rewrapped as ServletException.
			dbInitializer.getCatalinaContext().setUserTimeout(timeout);
		} catch (TransformerFactoryConfigurationError e) {
			throw new ServletException(e.getMessage(), e);
		} catch (TransformerException e) {
			throw new ServletException(e.getMessage(), e);
		}
	}

	/**
	 * Return the session timeout
	 *
	 * @return timeout
	 * @throws ServletException
	 */
	public static int getSessionTimeout() throws ServletException {
		String value = "";

		// Outside Tomcat the value comes from JNDI, where a NamingException becomes a
		// ServletException; inside Tomcat it comes from the Catalina context.
		if (!isTomcat()) {
			InitialContext context = null;
			Object objValue = null;
			try {
				context = new InitialContext();
				objValue = context.lookup("java:comp/env/miti.session.timeout");
				if (objValue != null)
					value = objValue.toString();
			} catch (NamingException e) {
				throw new ServletException(e.getMessage(), e);
			}
		} else // Tomcat
			value = dbInitializer.getCatalinaContext().getUserTimeout();

		try {
			// An empty or non-numeric value falls back to 60; for example, a JNDI entry that is
			// absent leaves value "" and yields 60.
			return Integer.parseInt(value.toString());
		} catch (NumberFormatException e) {
			// return default timeout
			return 60;
		}
	}

	/**
	 * Set the script timeout
	 *
	 * @param timeout timeout
	 * @throws ServletException
	 */
	public static void setScriptTimeout(int timeout) throws ServletException {

		if (dbInitializer.getCatalinaContext() == null)
				throw new ServletException(MIRWEB.ERR_TOMCAT_CONTEXT_EMPTY.getMessage());

		try {
			dbInitializer.getCatalinaContext().setScriptTimeout(timeout);
		} catch (TransformerFactoryConfigurationError e) {
			throw new ServletException(e.getMessage(), e);
		} catch (TransformerException e) {
			throw new ServletException(e.getMessage(), e);
		}
	}

	/**
	 * Return the script timeout
	 *
	 * @return timeout
	 * @throws ServletException
	 */
	public static int getScriptTimeout() throws ServletException {
		String value = "";

		if (!isTomcat()) {
			InitialContext context = null;
			Object objValue = null;
			try {
				context = new InitialContext();
				objValue = context.lookup("java:comp/env/miti.script.timeout");
				if (objValue != null)
					value = objValue.toString();
			} catch (NamingException e) {
				throw new ServletException(e.getMessage(), e);
			}
		} else // Tomcat
			value = dbInitializer.getCatalinaContext().getScriptTimeout();

		try {
			// The fallback here is 48*60, that is 2880, used whenever the value is empty or
			// non-numeric.
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			// return default timeout
			return 48*60;
		}
	}

	/**
	 * Return Rest API CORS header
	 * @return - Rest API CORS header
	 * @throws ServletException
	 */
	public static String getRestApiCORSHeader() throws ServletException {
		// Outside Tomcat no CORS header is configured, and null is returned.
		if (!isTomcat()) {
			return null;
		}

		return dbInitializer.getCatalinaContext().getRestApiCORSHeader();
	}

	/**
	 * Validate Admin credentials
	 *
	 * @param userName name
	 * @param userPassword password
	 * @return error or null
	 */
	public static String validateAdminCredentials(String userName, String userPassword) {
		// Messages for a wrong name or an empty password are gathered first, but the text is
		// returned only when validateUser throws. Otherwise null is returned, e.g. "Username in
		// not valid Admin username. " followed by the exception message and ". ".
		StringBuilder sb = new StringBuilder();

		if (!"Administrator".equals(userName)) {
			sb.append("Username in not valid Admin username. ");
		}

		if (userPassword == null || userPassword.isEmpty()) {
			sb.append("Password is empty. ");
		}

		boolean entityException = false;

		try {
			// validate admin user
			String encodedPassword = PasswordEncoder.encodePassword(userPassword);
			NativeLogin.validateUser(Authentication.ADMIN_USER, userName, encodedPassword,
							new AuthenticationDataSource(dbInitializer.getDataSource()));
		} catch (AuthenticationException | AuthorizationException ex) {
			sb.append(ex.getMessage() + ". ");
			entityException = true;
		}

		if (entityException) {
			return sb.toString();
		}

		return null;
	}

	/**
	 * Test the database connection
	 *
	 * @param dbInfo the database information
	 * @return status of the database
	 * @throws ServletException on error
	 */
	public static DBInitStatus testDatabase(DatabaseInfo dbInfo) throws ServletException {

		if (dbInitializer.getCatalinaContext() == null)
				throw new ServletException(MIRWEB.ERR_TOMCAT_CONTEXT_EMPTY.getMessage());

		// A separate initializer is used, so testing connection settings leaves the shared status
		// and data source untouched.
		DBInitializer dbi = new DBInitializer();
		return dbi.test(dbInfo.url, dbInfo.user, dbInfo.password);
	}

	/**
	 * Start up the database
	 *
	 * @throws ServletException on error
	 */
	public static synchronized void startDatabase() throws ServletException {
	    // if database is already started, then do exit
	    if (dbInitializer.getStatus() == DBInitStatus.INITIALIZED)
		return;

	    // The method is synchronized, and the INITIALIZED check above makes a repeated call a
	    // no-op. Here the version check is re-run on the shared initializer, which may change the
	    // status.
	    if (dbInitializer.getCatalinaContext() == null)
		throw new ServletException(MIRWEB.ERR_TOMCAT_CONTEXT_EMPTY.getMessage());

	    // start database if status is NONE_REQUIRED
	    // else user should create/upgrade db using wizard
	    if (getDatabaseStatus() == DBVersion.UpgradeType.NONE_REQUIRED) {

		// The lock covers only the check and the thread launch; service startup runs on the new
		// thread with no license, so initDatabase validates the stored one.
		Runnable r = new Runnable() {
		    public void run() {
			if (initLogHandler == null) {
			    initLogHandler = new InitLogEventHandler();
			}

			MIRLogger.init(new LogEventHandler[] { initLogHandler });

			// start services
			try {
			    LogEventHandler handler = initServices(null, null);

			    if (handler != null) {
				// go over logged messages and flush them to the handler
				Iterator it = initLogHandler.getLogEventsIterator();
				for (; it.hasNext(); )
				    handler.log((LogEvent)it.next());
			    }

			    initLogHandler = null;
			} catch (ServletException ex) {
			    // nothing todo
			}
		    }
		};

		(new Thread(r)).start();
	    }
	}
}
