/*
 * Widens the set of model elements a diagram presents, in place. A working LinkedHashSet starts as
 * a copy of the diagram's elements, so duplicates collapse and the order elements were added in is
 * kept. A first pass adds the classifier of each feature and the class at each end of each
 * relationship. Optional passes then add classifier features and package relationships. A final
 * loop writes back to the diagram only the elements it lacks.
 */
package MITI.bridges.bridgelib;

import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRNamespaceElement;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Completes what a diagram presents.
 */
public class MIRGraphicsLib {

	private MIRGraphicsLib() {
	}

	/**
	 * Makes the elements of the diagram consistent: a feature on it brings its classifier, a
	 * relationship on it the classes of its roles. With allFeatures, every feature of the
	 * classifiers on it is added; with allRelationships, every association and generalization of
	 * its package whose classes are all on it.
	 */
	public static void processPresentationElements(MIRDiagram diagram, boolean allFeatures, boolean allRelationships) {
		Set<MIRModelElement> elements = new LinkedHashSet<MIRModelElement>(diagram.getModelElements());
		// Iterates the diagram's own list rather than the set, so classes added here are not
		// expanded in turn; only direct neighbours of the original elements are pulled in.
		for (MIRModelElement element : diagram.getModelElements()) {
			if (element instanceof MIRFeature && ((MIRFeature) element).getClassifier() != null) {
				elements.add(((MIRFeature) element).getClassifier());
			} else if (element instanceof MIRAssociation) {
				for (MIRAssociationRole role : ((MIRAssociation) element).getAssociationRoles()) {
					if (role.getAssociatedClass() != null) {
						elements.add(role.getAssociatedClass());
					}
				}
			} else if (element instanceof MIRGeneralization) {
				for (MIRGeneralizationRole role : roles((MIRGeneralization) element)) {
					if (role.getAssociatedClass() != null) {
						elements.add(role.getAssociatedClass());
					}
				}
			}
		}
		if (allFeatures) {
			// Iterates a copy, because adding to the set while iterating it would throw
			// ConcurrentModificationException.
			for (MIRModelElement element : new LinkedHashSet<MIRModelElement>(elements)) {
				if (element instanceof MIRClassifier) {
					elements.addAll(((MIRClassifier) element).getFeatures());
				}
			}
		}
		if (allRelationships && diagram.getDesignPackage() != null) {
			for (MIRNamespaceElement element : diagram.getDesignPackage().getNamespaceElements()) {
				boolean presented = false;
				if (element instanceof MIRAssociation) {
					// Starts true only when the association has roles, so a role-less association
					// is never added; the &= then requires every role's class to be collected.
					presented = ((MIRAssociation) element).getAssociationRoleCount() > 0;
					for (MIRAssociationRole role : ((MIRAssociation) element).getAssociationRoles()) {
						presented &= elements.contains(role.getAssociatedClass());
					}
				} else if (element instanceof MIRGeneralization) {
					Set<MIRGeneralizationRole> roles = roles((MIRGeneralization) element);
					presented = !roles.isEmpty();
					for (MIRGeneralizationRole role : roles) {
						presented &= elements.contains(role.getAssociatedClass());
					}
				}
				if (presented) {
					elements.add(element);
				}
			}
		}
		// The containment check keeps the diagram from receiving an element twice.
		for (MIRModelElement element : elements) {
			if (!diagram.containsModelElement(element)) {
				diagram.addModelElement(element);
			}
		}
	}

	private static Set<MIRGeneralizationRole> roles(MIRGeneralization generalization) {
		// Supertype roles come first; the set drops a role listed on both sides.
		Set<MIRGeneralizationRole> roles = new LinkedHashSet<MIRGeneralizationRole>(generalization.getSupertypeGeneralizationRoles());
		roles.addAll(generalization.getSubtypeGeneralizationRoles());
		return roles;
	}
}
