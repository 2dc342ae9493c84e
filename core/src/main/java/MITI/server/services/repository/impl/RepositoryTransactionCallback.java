package MITI.server.services.repository.impl;

import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.server.services.Services;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.search.internal.SearchInternal;
import MITI.util.database.TransactionCallback;

import java.util.Set;

/**
 * What a committed transaction of the services asks for afterwards: the last modification time
 * of the repository objects it changed, and the search index of the objects (or, for a model
 * info, the whole model) it changed. Both run with the session the repository service was built
 * with; failures are logged, never thrown.
 */
public class RepositoryTransactionCallback extends TransactionCallback {
	private final SessionHandle session;
	private final Services services;

	private RepositoryTransactionCallback(SessionHandle session, Services services) {
		this.session = session;
		this.services = services;
	}

	/** Makes this the callback of every transaction of the process. */
	public static void register(SessionHandle session, Services services) {
		register(new RepositoryTransactionCallback(session, services));
	}

	@Override
	protected void updateLastModificationTime(Set<ObjectIdentifier> objectIdentifiers) {
		// the repository service is not set yet while it is being built
		if (!(services.getRepository() instanceof RepositoryInternal))
			return;
		try {
			((RepositoryInternal) services.getRepository()).updateLastModificationTime(session,
					objectIdentifiers.toArray(new ObjectIdentifier[objectIdentifiers.size()]));
		} catch (Exception e) {
			REPO.ERR_SERIALIZATION_FAILED.log(e);
		}
	}

	@Override
	protected void updateSearch(Set<ObjectIdentifier> objectIdentifiers) {
		// no search service (yet): nothing is indexed
		if (!(services.getSearch() instanceof SearchInternal))
			return;
		SearchInternal search = (SearchInternal) services.getSearch();
		for (ObjectIdentifier id : objectIdentifiers) {
			try {
				if (id instanceof ModelInfo)
					search.addModel(id);
				else
					search.addObject(id);
			} catch (Exception e) {
				REPO.ERR_SERIALIZATION_FAILED.log(e);
			}
		}
	}
}
