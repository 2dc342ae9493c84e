/*
 * Imports an ODI work repository through the ODI SDK, with one store content for each ODI model.
 * run connects, builds the folder tree and fetches every data store once. For each model it keeps
 * the data stores whose model is that model, adds the built store model to the content and
 * refreshes the cache with it. The ODI instance is closed in finally. connect is shared with test,
 * which only logs in and closes.
 */
package MITI.bridges.oracle.odi.common;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.oracle.odi.Import.cache.CacheManager;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.messages.MIROracleDataIntegrator.MBI_ODI;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.util.Collection;

import oracle.odi.core.OdiInstance;
import oracle.odi.core.config.MasterRepositoryDbInfo;
import oracle.odi.core.config.OdiInstanceConfig;
import oracle.odi.core.config.PoolProperties;
import oracle.odi.core.config.WorkRepositoryDbInfo;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.model.OdiColumn;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiModel;

/**
 * Imports an ODI work repository through the ODI SDK into a directory structure: the folder
 * "Models" holds a store content for each ODI model, whose store model has a package (the
 * model's code) with a class for each data store and an attribute for each of its columns. The
 * import classes of each SDK version extend it.
 */
public abstract class AbstractDirectoryProcessor implements MultiModelImport, ModelTest {

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		// Connected before the try, so a failed connection leaves nothing to close here; connect
		// closes the instance itself when the login fails.
		OdiInstance odi = connect(options);
		try {
			MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
			directory.setName(options.getValue(MBI_ODI.BP_WORK_REPOSITORY));
			MIRFolder models = new MIRFolder();
			models.setName("Models");
			directory.addFolderContent(models);

			// The cache environment is set from mixManager before the CacheManager is created.
			CacheManager.setMIRCacheEnv(mixManager, null);
			CacheManager cacheManager = new CacheManager("Model", false);
			IOdiEntityManager entities = odi.getTransactionalEntityManager();
			// All data stores come from one findAll and are filtered per model in buildModel. With
			// M models and D data stores, the loop makes M times D checks; for example, 3 models
			// and 100 stores give 300 checks.
			Collection<Object> dataStores = entities.getFinder(OdiDataStore.class).findAll();
			for (Object found : entities.getFinder(OdiModel.class).findAll()) {
				OdiModel odiModel = (OdiModel) found;
				BridgeUtils.statusMsg("Importing the model '" + odiModel.getName() + "'");
				MIRStoreContent content = new MIRStoreContent();
				content.setName(odiModel.getName());
				content.setNativeId(odiModel.getCode());
				models.addFolderContentUniqueName(content);
				content.addModel(buildModel(odiModel, dataStores));
				// The cache is refreshed only after the content holds its model.
				cacheManager.refreshCache(content);
			}
			return directory;
		} finally {
			odi.close();
		}
	}

	/** Logs in to the repositories with the options; a refused login fails the test. */
	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		// true only means the login went through; any failure comes out of connect as an
		// exception.
		connect(options).close();
		return true;
	}

	/**
	 * Frees the imported model once it is saved: it leaves its content, unless the resource is
	 * kept.
	 */
	public static void unloadModel(MIRModel model, boolean keepResource) {
		if (!keepResource && model != null && model.getContent() != null)
			model.getContent().removeModel();
	}

	private static OdiInstance connect(BridgeOptions options) throws MIRException {
		// The master repository is reached over JDBC with the given URL, driver, user and
		// password, and the work repository by its name; each gets a new PoolProperties.
		MasterRepositoryDbInfo master = new MasterRepositoryDbInfo(options.getValue(MBI_ODI.BP_URL_JDBC, true), options.getValue(MBI_ODI.BP_DRIVER_CLASS, true),
				options.getValue(MBI_ODI.BP_USER_MASTER, true), options.getValue(MBI_ODI.BP_PASSWORD_MASTER).toCharArray(), new PoolProperties());
		WorkRepositoryDbInfo work = new WorkRepositoryDbInfo(options.getValue(MBI_ODI.BP_WORK_REPOSITORY, true), new PoolProperties());
		OdiInstance odi = OdiInstance.createInstance(new OdiInstanceConfig(master, work));
		try {
			// Any RuntimeException during authentication closes the instance first and is then
			// rethrown as MIRException, so no open instance is left behind.
			odi.getSecurityManager().setCurrentThreadAuthentication(odi.getSecurityManager().createAuthentication(
					options.getValue(MBI_ODI.BP_SUPERVISOR_NAME, true), options.getValue(MBI_ODI.BP_SUPERVISOR_PASSWORD).toCharArray()));
		} catch (RuntimeException e) {
			odi.close();
			throw new MIRException(e.getMessage(), e);
		}
		return odi;
	}

	private static MIRStoreModel buildModel(OdiModel odiModel, Collection<Object> dataStores) {
		MIRStoreModel model = new MIRStoreModel();
		model.setName(odiModel.getName());
		model.setSystemType(odiModel.getTechnology());
		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName(odiModel.getCode());
		model.addDesignPackage(designPackage);
		for (Object found : dataStores) {
			OdiDataStore dataStore = (OdiDataStore) found;
			if (dataStore.getModel() != odiModel)
				continue;
			MIRClass table = new MIRClass();
			table.setName(dataStore.getName());
			designPackage.addNamespaceElementUniqueName(table);
			// Positions count from 1: position starts at 0 and is raised before each use, so
			// columns A, B and C get 1, 2 and 3 in the order getColumns returns them.
			short position = 0;
			for (OdiColumn odiColumn : dataStore.getColumns()) {
				MIRAttribute column = new MIRAttribute();
				column.setName(odiColumn.getName());
				column.setPosition(++position);
				table.addFeatureUniqueName(column);
			}
		}
		return model;
	}
}
