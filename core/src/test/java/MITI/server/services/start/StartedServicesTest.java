package MITI.server.services.start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.server.services.Services;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.authentication.util.PasswordEncoder;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.audit.AuditEventType;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.Page;
import MITI.server.services.documenter.pdm.Database;
import MITI.server.services.license.impl.LicenseImpl;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.MimbServer;
import MITI.server.services.notification.email.EmailServer;
import MITI.server.services.repository.Repository;
import MITI.server.services.schedule.ScheduledEvent;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The services as the main web application starts them, on a new repository.
 */
class StartedServicesTest {
	private static Services services;
	private static SessionHandle admin;

	@BeforeAll
	static void start() throws Exception {
		services = StartedServices.get().services;
		admin = login("Administrator", "Administrator");
	}

	private static SessionHandle login(String name, String password) throws AuthenticationException {
		return ((AuthenticationInternal)services.getAuthentication()).loginPlainText(name, password, null, false);
	}

	@Test
	void theStartMakesTheDefaultIntegrationServerAndSchedulesTheMaintenance() throws Exception {
		MimbServer server = services.getIntegrationServer().getDefaultServer();
		assertEquals("Default Server", server.getName());
		assertEquals(StartedServices.LOCAL_URL + "/MIMBWebServices", server.getUrl());

		ScheduledEvent[] events = services.getSchedule().listScheduledEvents(admin);
		assertEquals(1, events.length);
		assertEquals("Run Database Maintenance", events[0].getScriptName());
		assertThrows(ServiceException.class,
				() -> services.getSchedule().scheduleScript(admin, "Nightly", "", "No Such Script", null, "0 0 3 ? * *"));
	}

	@Test
	void theAdministratorLogsInWithItsPasswordOnly() throws Exception {
		assertEquals("Administrator", admin.getUserName());
		assertTrue(services.getAuthorization().isSecurityAdmin(admin));
		assertThrows(AuthenticationException.class, () -> login("Administrator", "administrator"));
		assertThrows(AuthenticationException.class, () -> login("Nobody", "Administrator"));
	}

	@Test
	void aNewUserJoinsAGroupLogsInAndManagesNoUsers() throws Exception {
		User user = services.getAuthorization().createUser(admin, "jdoe", PasswordEncoder.encodePassword("secret"), "John Doe",
				"jdoe@localhost", "", null, false, false);
		UserGroup group = services.getAuthorization().createUserGroup(admin, "Analysts", "", "", true, false);
		services.getAuthorization().addUserToGroup(admin, user.getId(), group.getId());

		User[] members = services.getAuthorization().listUsersInGroup(admin, group.getId());
		assertEquals(Arrays.asList("jdoe"), Arrays.stream(members).map(User::getName).toList());

		SessionHandle jdoe = login("jdoe", "secret");
		assertEquals(user.getId().getObjectId(), jdoe.getUserId());
		assertThrows(AuthorizationException.class,
				() -> services.getAuthorization().createUserGroup(jdoe, "Others", "", "", true, false));
	}

	@Test
	void theFirstEmailServerIsTheDefault() throws Exception {
		EmailServer server = services.getNotification().createEmailServer(admin, "mail.localhost", 25, "", "", "mm@localhost", "");
		assertEquals(server.getId(), services.getNotification().getDefaultServer().getId());
		assertEquals("mail.localhost:25", server.getUrl());
		assertThrows(ServiceException.class,
				() -> services.getNotification().createEmailServer(admin, "mail.localhost", 0, "", "", "mm@localhost", ""));
	}

	@Test
	void aGlossaryTermIsMadeInACategoryAndTheGlossaryJoinsTheConfiguration() throws Exception {
		Repository repository = services.getRepository();
		ObjectIdentifier folder = repository.create(admin, (short) 157, "Business", null, Repository.ROOT);
		ObjectIdentifier glossary = repository.create(admin, (short) 199, "Terms", null, folder);
		ObjectIdentifier version = services.getGlossary().createGlossaryVersion(admin, glossary, "Development", null);
		ObjectIdentifier root = repository.getRootModelId(admin, version);
		assertTrue(services.getAudit().listAuditEvents(admin, glossary, new Page(100, 0, 0)).stream()
				.anyMatch(e -> e.getType() == AuditEventType.NEW));

		ObjectIdentifier category = services.getGlossary().createCategory(admin, root, "Sales", "");
		ObjectIdentifier term = services.getGlossary().createTerm(admin, category, "Customer", "A buyer", null);
		assertNotNull(term);
		assertEquals("Customer", repository.getTechnicalEntity(admin, term, null).getName());
		assertThrows(ServiceException.class, () -> services.getGlossary().createTerm(admin, root, "Order", "", null));

		ObjectIdentifier configuration = theConfigurationVersion();
		services.getConfiguration().createFolderContent(admin, configuration, version, null);
		assertTrue(Arrays.stream(services.getConfiguration().listConfigContents(admin, configuration, false))
				.anyMatch(c -> version.equals(c.getVersionId())));
	}

	/** The version of the configuration the start makes in the Configuration folder. */
	private static ObjectIdentifier theConfigurationVersion() throws Exception {
		Repository repository = services.getRepository();
		Entity folder = Arrays.stream(repository.listMirEntities(admin, Repository.ROOT, new int[] { 157 }, null))
				.filter(e -> e.getName().equals("Configuration")).findFirst().get();
		Entity configuration = repository.listMirEntities(admin, folder.getId(), new int[] { 168 }, null)[0];
		return repository.getLatestVersion(admin, configuration.getId());
	}

	@Test
	void aPhysicalDataModelStartsWithItsDatabase() throws Exception {
		Repository repository = services.getRepository();
		ObjectIdentifier folder = repository.create(admin, (short) 157, "Design", null, Repository.ROOT);
		ObjectIdentifier model = services.getPhysicalDataModel().createPhysicalModelContent(admin, folder, "Sales", "",
				Database.DatabaseType.ORACLE.getBridgeId());
		ObjectIdentifier database = repository.getRootModelId(admin, repository.getLatestVersion(admin, model));
		assertEquals("Sales", repository.getTechnicalEntity(admin, database, null).getName());
		assertThrows(ServiceException.class, () -> services.getPhysicalDataModel().copyDocumentableContent(admin, folder, "Copy"));
	}

	@Test
	void aSessionsFilesStayInItsFolder() throws Exception {
		File file = services.getFileAccess().createFile(admin, "report.xml");
		assertEquals(file, services.getFileAccess().getFile(admin, file.getName()));
		assertThrows(ServiceException.class, () -> services.getFileAccess().getFile(admin, "../report.xml"));

		SessionHandle other = login("Administrator", "Administrator");
		assertThrows(ServiceException.class, () -> services.getFileAccess().deleteFile(other, file));
	}

	@Test
	void theProgramsLicenceServiceRefusesEveryLicence() throws Exception {
		StartedServices started = StartedServices.get();
		LicenseImpl license = new LicenseImpl(services, started.dataSource);
		assertThrows(LicenseException.class, () -> license.validateLicense(started.systemSession));
		assertThrows(LicenseException.class, () -> LicenseImpl.validateLicense("any licence"));
	}
}
