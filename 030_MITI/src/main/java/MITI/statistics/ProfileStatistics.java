/*
 * Counts a model's objects by profile entity name. compute loads and fetches the profile named by
 * the model's metadata origin, builds a profiler over the mix cache, then walks the model
 * depth-first. For each object, the inner traversal resolves its definition and, when the profiler
 * finds a profiled object, adds one to that entity's counter.
 */
package MITI.statistics;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.sdk.profiles.impl.memory.MemoryDataProvider;
import MITI.server.services.common.mir.ObjectDefinition;

/**
 * Counts the objects of a model per profile entity name.
 */
public class ProfileStatistics extends SimpleStatistics  {

    private MIRModel model;
    private MIRProfiler profiler;
    private MIRProfile profile;
    private MIRMixCache mixCache;

    public ProfileStatistics(MIRModel model, MIRMixCache mixCache) {
        this.model = model;
        this.mixCache = mixCache;
    }

    /**
     * Reads the outer profile and profiler fields, so it only works after compute has set them.
     */
    private class ModelTraversal implements MIR_Object.MIRTraversalOperation{


        @Override
        public boolean traverse(MIRObject object) throws MIRException {
            return true;
        }

        @Override
        public void pre_process(MIRObject object, boolean atomic) throws MIRException {

        }

        @Override
        public void post_process(MIRObject object) throws MIRException {

            ObjectDefinition def = mixCache.getObjectDefinition(object);

            ProfiledObject profiledObject = profiler.getObject(def, profile.getName());

            if(profiledObject!=null){
                String entityName = profiledObject.getEntityName();
                // Objects with no profiled counterpart are skipped, so the sum of counters can be
                // lower than the number of objects visited.
                increaseCounter(entityName, 1);
            }

        }
    }

    /**
     * Counters are not reset here, so calling compute twice adds the counts again.
     */
    public void compute() throws MIRException {

        MIRProfiler.loadProfile(model.getMetadataOrigin().getProfileId());

        profile  = MIRProfiler.getProfile(model.getMetadataOrigin().getProfileId());

        MemoryDataProvider provider = new MemoryDataProvider(mixCache);
        profiler  = new MIRProfiler(provider);

        ModelTraversal modelTraversal = new ModelTraversal();

        model.depthTraversal(modelTraversal);

    }
}
