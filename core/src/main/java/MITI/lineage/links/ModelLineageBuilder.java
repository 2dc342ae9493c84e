package MITI.lineage.links;

import java.util.ArrayList;
import java.util.List;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRObjectCache;
import MITI.server.services.repository.profiles.RepositoryProfiles;

/**
 * Builds the data packaging links of a model held in memory, as the repository keeps them for a
 * stored model: from each object that has an entity system type (model, schema, classifier,
 * feature, connection ...) to each such object below it, skipping the objects between them that
 * have none (type 7), and from each synonym to the object it stands for (type 21). The objects are
 * named by the identifiers the cache gives them. The lineage links of the model's maps are not
 * built: the stitching of a model in memory follows the data packaging only.
 */
public final class ModelLineageBuilder
{
	private ModelLineageBuilder()
	{
	}

	public static Links buildLinks(MIRModel model, final MIRObjectCache cache) throws MIRException
	{
		final Links links = new Links();
		final List<MIRObject> packaged = new ArrayList<MIRObject>();
		model.depthTraversal(new MIR_Object.MIRTraversalOperation()
		{
			@Override
			public boolean traverse(MIRObject object)
			{
				return true;
			}

			@Override
			public void pre_process(MIRObject object, boolean owned)
			{
				if (object != model && RepositoryProfiles.getEntitySystemType(object.getElementType()) == 0)
					return;
				packaged.add(object);
			}

			@Override
			public void post_process(MIRObject object)
			{
			}
		});
		for (MIRObject object : packaged)
		{
			if (object != model)
			{
				MIRObject parent = object.getParent();
				while (parent != null && parent != model && RepositoryProfiles.getEntitySystemType(parent.getElementType()) == 0)
					parent = parent.getParent();
				if (parent != null)
					links.add(new Link(cache.getObjectIdentifier(parent), cache.getObjectIdentifier(object), null, Link.CHILD, true));
			}
			if (object instanceof MIRSynonym)
			{
				MIRModelObject target = ((MIRSynonym) object).getModelObject();
				if (target != null)
					links.add(new Link(cache.getObjectIdentifier(object), cache.getObjectIdentifier(target), null, Link.SYNONYM, true));
			}
		}
		return links;
	}
}
