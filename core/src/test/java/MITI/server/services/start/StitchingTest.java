package MITI.server.services.start;

import static org.junit.jupiter.api.Assertions.assertEquals;

import MITI.server.services.Services;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.impl.ConnectionImpl;
import MITI.server.services.documenter.pdm.Database;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.repository.Repository;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A stitching: the connection (293) in its client version (975), linked to its supplier version
 * (974), with its status (402) as the services read it back.
 */
class StitchingTest {
	private static Services services;
	private static SessionHandle admin;
	private static Repository repository;
	private static ObjectIdentifier folder;

	@BeforeAll
	static void start() throws Exception {
		services = StartedServices.get().services;
		admin = ((AuthenticationInternal)services.getAuthentication()).loginPlainText("Administrator", "Administrator", null, false);
		repository = services.getRepository();
		folder = repository.create(admin, (short) 157, "Stitched", null, Repository.ROOT);
	}

	@Test
	void aStitchingJoinsItsClientAndSupplierVersions() throws Exception {
		PhysicalDataModel pdm = services.getPhysicalDataModel();
		String oracle = Database.DatabaseType.ORACLE.getBridgeId();
		ObjectIdentifier client = repository.getLatestVersion(admin, pdm.createPhysicalModelContent(admin, folder, "Client", "", oracle));
		ObjectIdentifier supplier = repository.getLatestVersion(admin, pdm.createPhysicalModelContent(admin, folder, "Supplier", "", oracle));
		ObjectIdentifier stitching = ((ConnectionImpl)services.getConnection()).createEmptyStitching(admin, client, "Link", null,
				(byte) 1, (short) 15, client, supplier);
		assertEquals(Arrays.asList(stitching), new ArrayList<>(services.getConnection().getStitchingIds(admin, client, supplier, "Link")));
		assertEquals(supplier, repository.getUnaryLink(admin, stitching, (short) 974, null));
	}
}
