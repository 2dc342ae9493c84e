package MITI.server.services.repository.impl;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;

import MITI.server.services.Services;
import MITI.server.services.audit.Audit;
import MITI.server.services.authorization.AuthorizationInternal;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.documenter.Documenter;
import MITI.server.services.license.License;
import MITI.server.services.schedule.internal.ScheduleInternal;
import MITI.server.services.search.internal.SearchInternal;
import MITI.tools.database.DbScript;
import MITI.tools.database.TestRepository;
import MITI.util.database.MIRDataSource;

import org.mockito.Answers;

/**
 * A new repository in the test database and the repository service on it, made as the start-up
 * code makes it (RepositoryImpl of the system session, the services and the data source). The
 * services it calls that are not the repository's (authorization, which grants everything, audit,
 * search, documenter, schedule, connection, license) are the tests' own and do nothing else.
 */
public final class RepositoryServices {

	public final MIRDataSource dataSource;
	public final Services services = new Services();
	public final SessionHandle session = new SessionHandle();
	public final RepositoryImpl repository;

	public RepositoryServices() throws Exception {
		MIRDataSource ds = TestRepository.dataSource(null);
		DbScript script = DbScript.createDBScript(ds);
		script.delete();
		script.create();
		ds.clear();
		dataSource = TestRepository.dataSource(null);

		services.setAuthorization(mock(AuthorizationInternal.class, invocation -> invocation.getMethod().getReturnType() == boolean.class
				? Boolean.TRUE : Answers.RETURNS_DEFAULTS.answer(invocation)));
		services.setAudit(mock(Audit.class));
		services.setSearch(mock(SearchInternal.class));
		services.setDocumenter(mock(Documenter.class));
		services.setSchedule(mock(ScheduleInternal.class));
		services.setConnection(mock(ConnectionInternal.class));
		services.setLicense(mock(License.class, withSettings().defaultAnswer(Answers.RETURNS_DEFAULTS)));

		session.setSessionId(1);
		session.setUserId(-4);
		session.setUserName("Administrator");
		repository = new RepositoryImpl(session, services, dataSource);
		services.setRepository(repository);
	}
}
