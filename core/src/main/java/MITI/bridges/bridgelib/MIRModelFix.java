package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes from a model what a bridge left half made, so that the model holds only complete
 * objects: maps without a destination, foreign keys without the key they refer to, relationships
 * without both ends.
 */
public class MIRModelFix {
	private final MIRLogger logger;

	public MIRModelFix(MIRLogger logger) {
		this.logger = logger;
	}

	/**
	 * Deletes the invalid objects of the model, with a warning for each: a feature map without a
	 * destination feature; a classifier map without a destination classifier; a map of role names
	 * without both attributes; a foreign key without a candidate key; an association role without
	 * a class; an association without two roles; a generalization without a supertype or a
	 * subtype; an index member without an attribute.
	 */
	public void deleteInvalidObjects(MIRModel model) throws MIRException {
		List<MIRObject> invalid = new ArrayList<MIRObject>();
		for (MIRObject o : new ObjectCollector<MIRObject>(new short[] { 53, 76, 80, 22, 18, 52 }).collect(model)) {
			if (isInvalid(o)) {
				invalid.add(o);
			}
		}
		delete(invalid);
		invalid.clear();
		for (MIRObject o : new ObjectCollector<MIRObject>(new short[] { 17, 81 }).collect(model)) {
			if (o instanceof MIRAssociation ? ((MIRAssociation) o).getAssociationRoleCount() < 2
					: ((MIRGeneralization) o).getSupertypeGeneralizationRoleCount() == 0 || ((MIRGeneralization) o).getSubtypeGeneralizationRoleCount() == 0) {
				invalid.add(o);
			}
		}
		delete(invalid);
	}

	private static boolean isInvalid(MIRObject o) {
		if (o instanceof MIRFeatureMap) {
			return ((MIRFeatureMap) o).getDestinationFeature() == null;
		}
		if (o instanceof MIRClassifierMap) {
			return ((MIRClassifierMap) o).getDestinationClassifier() == null && ((MIRClassifierMap) o).getTransformation() == null;
		}
		if (o instanceof MIRAssociationRoleNameMap) {
			return ((MIRAssociationRoleNameMap) o).getSourceAttribute() == null || ((MIRAssociationRoleNameMap) o).getDestinationAttribute() == null;
		}
		if (o instanceof MIRForeignKey) {
			return ((MIRForeignKey) o).getCandidateKey() == null;
		}
		if (o instanceof MIRAssociationRole) {
			return ((MIRAssociationRole) o).getAssociatedClass() == null;
		}
		return o instanceof MIRIndexMember && ((MIRIndexMember) o).getAttribute() == null;
	}

	private void delete(List<MIRObject> objects) {
		for (MIRObject o : objects) {
			BLIB.WRN_REMOVING_INVALID_OBJECT.log(logger, o.getMetaClass().getName() + " '" + o.getPath() + "'");
			o.delete();
		}
	}
}
