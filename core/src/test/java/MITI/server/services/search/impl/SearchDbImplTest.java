/*
 * Writes one model's rows straight into the entity, attribute and relationship tables of the test
 * repository. It then starts SearchDbImpl with a mocked repository and authorization, so the index
 * built at start-up covers that model. Setup polls isSearchReady until the index is built, and the
 * tests parse MQL, run it, and compare the names returned. All tests share the one index and the
 * static session, and @AfterAll removes the rows and the index directory.
 */
package MITI.server.services.search.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import MITI.server.services.Services;
import MITI.server.services.authorization.Authorization;
import MITI.server.services.authorization.User;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.contents.ContentType;
import MITI.server.services.search.MQLQuery;
import MITI.server.services.search.ValidationMessage;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.tools.database.TestRepository;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.nio.file.Files;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The search service over the index it builds at start-up from the entities and attributes of a
 * model in the repository database: MQL queries parsed and run on that index. The repository and
 * authorization services it asks are stand-ins of the test answering for that one model.
 */
class SearchDbImplTest
{
	/**
	 * Both type ids come from MIRProfileId.getId with (1, 2) and (1, 3). The inserted rows and the
	 * mocked getTechnicalEntities use the same values, so the index and the entities it returns
	 * agree.
	 */
	private static final int TABLE = MIRProfileId.getId(1, 2);
	private static final int COLUMN = MIRProfileId.getId(1, 3);

	private static MIRDataSource ds;
	private static SearchDbImpl search;
	private static File indexDir;
	private static int modelId;
	private static ObjectIdentifier context;
	private static final SessionHandle session = new SessionHandle();
	/**
	 * Maps object id to name for the mocked getTechnicalEntities; it is filled in setup before
	 * indexing starts and only read after that.
	 */
	private static final Map<Integer, String> names = new TreeMap<Integer, String>();

	@BeforeAll
	static void indexModel() throws Exception
	{
		ds = TestRepository.repository(null);
		// 40000000 plus the remainder of System.nanoTime divided by 1000000, so the id lies within
		// 999999 of 40000000 and changes from run to run.
		modelId = 40000000 + (int) (System.nanoTime() % 1000000);
		// Object 1, the row named Sales, serves as the search context and the model's root.
		context = new ObjectIdentifier(modelId, 1);
		names.put(10, "Customer");
		names.put(11, "Orders");
		names.put(12, "Customer Id");
		try (MIRConnection c = ds.getConnection(); Statement st = c.createStatement())
		{
			int m = modelId;
			// Four entities: the model Sales (object 1), the tables Customer and Orders (10 and
			// 11), and the column Customer Id (12).
			st.executeUpdate("INSERT INTO entity (model_id, object_id, system_type, entity_type, business_type, object_name) VALUES"
					+ " (" + m + ", 1, 0, " + MIRProfileId.getId(1, 1) + ", 0, 'Sales')," + " (" + m + ", 10, 1, " + TABLE + ", 0, 'Customer'),"
					+ " (" + m + ", 11, 1, " + TABLE + ", 0, 'Orders')," + " (" + m + ", 12, 2, " + COLUMN + ", 0, 'Customer Id')");
			// Each entity gets an attribute 174 holding its own name, and each table gets an
			// attribute 65 at position 1 holding a sentence. The 'customers' query finds Orders
			// through that sentence.
			st.executeUpdate("INSERT INTO attribute (model_id, object_id, system_type, attribute_type, business_type, position, val) VALUES"
					+ " (" + m + ", 1, 1, 174, 0, 0, 'Sales'), (" + m + ", 10, 1, 174, 0, 0, 'Customer'), (" + m + ", 10, 7, 65, 0, 1, 'A person who orders goods'),"
					+ " (" + m + ", 11, 1, 174, 0, 0, 'Orders'), (" + m + ", 11, 7, 65, 0, 1, 'What the customers bought'),"
					+ " (" + m + ", 12, 1, 174, 0, 0, 'Customer Id')");
			// A single relationship row with table 10 as its source and column 12 as its
			// destination.
			st.executeUpdate("INSERT INTO relationship (src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, business_type, position)"
					+ " VALUES (" + m + ", 10, " + m + ", 12, 1, 0, 1, 0)");
		}

		ModelInfo model = new ModelInfo(context);
		model.setType(ContentType.RELATIONAL_MODEL);
		model.setTechnicalProfileId(1);
		model.setBusinessProfileId(1);
		model.setSaved(true);
		// Each stubbed call answers with this one model whatever its arguments, and unstubbed
		// calls return Mockito defaults.
		RepositoryInternal repository = mock(RepositoryInternal.class);
		when(repository.listModels(any(), any(), any())).thenReturn(Collections.singletonList(model));
		when(repository.getModelInfo(any(), any())).thenReturn(model);
		when(repository.getRootModelId(any(), any())).thenReturn(context);
		when(repository.getContextInfo(any(), any(), anyBoolean())).thenReturn(new ContextInfo[] { new ContextInfo(model) });
		when(repository.listCustomAttributes(any())).thenReturn(new CustomAttribute[0]);
		// Entities are built only from the requested ids, with names taken from names and the type
		// COLUMN for object 12 and TABLE for every other id, object 1 included.
		when(repository.getTechnicalEntities(any(), any(), any())).thenAnswer(call -> {
			List<Entity> entities = new ArrayList<Entity>();
			for (ObjectIdentifier id : (ObjectIdentifier[]) call.getArgument(1))
			{
				Entity entity = new Entity();
				entity.setId(id);
				entity.setName(names.get(id.getObjectId()));
				entity.setEntityType(new EntityType(id.getObjectId() == 12 ? COLUMN : TABLE, 0));
				entities.add(entity);
			}
			return entities.toArray(new Entity[entities.size()]);
		});
		Authorization authorization = mock(Authorization.class);
		// Returns an empty user list.
		when(authorization.listUsers(any(), anyBoolean())).thenReturn(new User[0]);
		Services services = new Services();
		services.setRepository(repository);
		services.setAuthorization(authorization);

		search = new SearchDbImpl(services, session, ds);
		services.setSearch(search);
		indexDir = Files.createTempDirectory("search").toFile();
		// The loop polls every 100 ms for at most 300 tries, about 30 seconds, and goes on even if
		// the index is still not ready.
		search.init(session, indexDir, new File(indexDir, "queries.log"));
		for (int i = 0; i < 300 && !search.isSearchReady(session, context); i++)
			Thread.sleep(100);
	}

	@AfterAll
	static void close() throws Exception
	{
		// deinit runs first. Then this model's rows are removed from the three tables, the data
		// source is cleared, and the files in the index directory and the directory itself are
		// deleted.
		search.deinit();
		try (MIRConnection c = ds.getConnection(); Statement st = c.createStatement())
		{
			st.executeUpdate("DELETE FROM entity WHERE model_id=" + modelId);
			st.executeUpdate("DELETE FROM attribute WHERE model_id=" + modelId);
			st.executeUpdate("DELETE FROM relationship WHERE src_model_id=" + modelId);
		}
		ds.clear();
		for (File f : indexDir.listFiles())
			f.delete();
		indexDir.delete();
	}

	private static List<String> run(String where, String orderBy) throws Exception
	{
		// Parses with [Name] as the selected column, then runs the query with 10 and 0 and
		// collects the names in result order.
		MQLQuery query = search.parseMQLQuery(session, context, "[Name]", where, orderBy, false);
		List<String> found = new ArrayList<String>();
		for (Entity entity : search.executeMQLQuery(session, context, query, 10, 0))
			found.add(entity.getName());
		return found;
	}

	@Test
	void mqlQueryRunsOverTheIndexedModel() throws Exception
	{
		// The setup loop does not fail when it times out, so an index that never became ready
		// shows up here.
		assertTrue(search.isSearchReady(session, context));
		// every table and column of the model, by name descending
		assertEquals(List.of("Orders", "Customer Id", "Customer"), run("object_type = ANY (" + TABLE + ", " + COLUMN + ")", "[Name] DESC"));
		// the description of a table, or the name of a column
		assertEquals(List.of("Customer Id", "Orders"),
				run("(text = 'customers' WITHIN ('Description') AND object_type = " + TABLE + ") OR (text = 'id' AND object_type = " + COLUMN + ")", "name"));
		// Counting with the same where text, without parsing it first, gives 3: two tables and one
		// column, but not the model entity Sales.
		assertEquals(3, search.countTechnicalEntities(session, context, "object_type = ANY (" + TABLE + ", " + COLUMN + ")"));
	}

	@Test
	void searchByNameKeepsTheFilteredTypes() throws Exception
	{
		// 'customer' in Name matches both Customer and Customer Id, and the type filter drops the
		// column, leaving one result.
		assertEquals(List.of("Customer"), run("text = 'customer' WITHIN ('Name') AND object_type = " + TABLE, "relevance"));
	}

	@Test
	void malformedQueryIsAnError() throws Exception
	{
		// A where text missing its operator makes parseMQLQuery throw a ServiceException whose
		// message carries the parser's text.
		ServiceException e = assertThrows(ServiceException.class, () -> search.parseMQLQuery(session, context, "[Name]", "text 'customer'", "", false));
		assertTrue(e.getMessage().contains("MQL Parser raised exception"), e.getMessage());
		List<ValidationMessage> messages = new ArrayList<ValidationMessage>();
		// validateMQLQuery does not throw on bad text; it returns false and adds at least one
		// ERROR-level message to the list passed in.
		assertFalse(search.validateMQLQuery(session, context, "[Name]", "[Name] =", "", false, messages));
		assertTrue(messages.stream().anyMatch(m -> m.getLevel() == MessageLiteral.ERROR));
	}
}
