package MITI.stitching.generic;

import MITI.messages.MIRStitchingUtil.STCHU;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.stitching.Stitcher;
import MITI.stitching.StitchingObject;
import MITI.stitching.base.StitchingOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An abstract implementation of the stitching engine.
 *
 * <p>
 * It traverses the children of a source and a target object pairwise,
 * matching them to each other.
 * </p>
 */
public abstract class GenericStitcher<
		T extends StitchingObject<T> & GenericStitchingObject,
		E extends java.lang.Exception>
		extends Stitcher<T, E>
{
	/////////////////////////////////////////////////
	// CONSTRUCTORS
	/////////////////////////////////////////////////

	public GenericStitcher(StitchingOptions options)
	{
		super(options);
	}

	/////////////////////////////////////////////////
	// METHODS
	/////////////////////////////////////////////////

	/** Returns the object the given synonym resolves to. */
	public abstract T getResolvedSynonym(T supplier) throws
			AuthenticationException, AuthorizationException, E;

	@Override
	protected void stitchChildren(T source, T target) throws AuthenticationException,
			AuthorizationException, E
	{
		// The source and target are matched before the feature check, so a feature is matched
		// itself but its children are never traversed.
		match(source, target);

		var schemaMatching = (getMatchingRule() == 3 ||
				getMatchingRule() == 4);

		if (source.isFeature()) {
			return;
		}

		// Flatten the source children when the target is partitioned but not a namespace
		Collection<T> sourceObjects = new ArrayList<>(
				(target.isPartitioned() && !target.isNamespace()) ?
						flattenChildren(source) : getChildren(source));
		// Copied into a new list so the removals below never change the collection returned by
		// getChildren.
		if (sourceObjects.size() == 0) {
			return;
		}

		List<T> targetObjects = new ArrayList<>(getChildren(target));

		if (schemaMatching) {
			// Set the default objects aside; with hierarchies present, keep only hierarchies and unreferenced features
			boolean hasHierarchy = false;
			Collection<T> potentialHierarchy = new ArrayList<>();
			T defaultSource = null;

			// If several source children are default objects, only the last one is set aside; the
			// others stay in the list.
			for (var your : sourceObjects) {
				if (your.isDefault()) {
					defaultSource = your;
				}
				else {
					if (your.isHierarchy() || your.isFeature() && !your.isReferenced()) {
						potentialHierarchy.add(your);
					}
				}
				if (your.isHierarchy()) {
					hasHierarchy = true;
				}
			}

			if (defaultSource != null) {
				sourceObjects.remove(defaultSource);
			}
			if (hasHierarchy) {
				// With a hierarchy present, any other object, such as a referenced feature, is
				// dropped without a missing-object warning.
				sourceObjects = potentialHierarchy;
			}

			T defaultTarget = null;
			for (T your : targetObjects) {
				if (your.isDefault()) {
					defaultTarget = your;
				}
			}

			if (defaultTarget != null) {
				targetObjects.remove(defaultTarget);
			}
			// The default pair is stitched before any other child.
			if (defaultSource != null) {
				if (defaultTarget != null) {
					stitchChildren(defaultSource, defaultTarget);
					if (defaultSource.isFeature()) {
						matchReferences(defaultSource, defaultTarget);
					}
				}
				else {
					printWarning(STCHU.WRN_MISSING_CONNECTION_OBJECT
							.getMessage(getPath(defaultSource)));
				}
			}
		}

		for (var yours : sourceObjects) {
			boolean matched = false;

			// Objects of type 0 are skipped without a warning.
			if (yours.getType() == 0) {
				continue;
			}

			if (yours.isSchema()) {
				if (getStitchingRule().getIgnoredSchemas().contains(yours.getName())) {
					STCHU.DBG_SKIPPING_IGNORED_SCHEMA.log(yours.getName());
					continue;
				}

				T others = null;
				for (var those : targetObjects) {
					if (those.isSchema() && isMatch(yours, those)) {
						others = those;
						break;
					}
				}

				// An unnamed schema matches the target schema only if there is exactly one
				if (others == null && yours.getName().isEmpty()) {
					for (var their : targetObjects) {
						if (their.isSchema()) {
							if (others == null) {
								others = their;
							}
							// Second schema found
							else {
								others = null;
								break;
							}
						}
					}
				}

				if (others != null) {
					stitchChildren(yours, others);
					matched = true;
				}
			}
			else {
				// Keyed by the original target and holding its resolved object; insertion order
				// keeps target order, so a non-star source stitches the first candidate.
				Map<T, T> alternatives = new LinkedHashMap<>();
				for (var their : targetObjects) {
					var others = resolveSupplier(yours, their);
					// resolveSupplier returns null for a star source facing a synonym, so synonyms
					// never match star sources.
					if (others != null && yours.getType() == others.getType() && (
							yours.isStar() ||
									// Partitioned targets match any namespace or classifier
									their.isPartitioned() && (yours.isNamespace()
											|| yours.isClassifier()) ||
									isMatch(yours, their)
					)) {
						alternatives.put(their, others);
					}
				}

				if (alternatives.size() > 1) {
					// Prefer the single candidate of the same length
					Map<T, T> evidence = new LinkedHashMap<>();
					if (getMatchingRule() == 2 && !yours.isByName()) {

						for (var it : alternatives.entrySet()) {
							if (it.getKey().getLength() == yours.getLength()) {
								evidence.put(it.getKey(), it.getValue());
							}
						}
					}
					// Zero or several same-length candidates leave all alternatives in place and
					// give a warning.
					if (evidence.size() == 1) {
						alternatives = evidence;
					}
					else {
						if (!yours.isStar()) {
							printWarning(STCHU.WRN_MULTIPLE_MATCH_CONNECTION_OBJECT
									.getMessage(getPath(yours)));
						}
					}
				}

				for (var entry : alternatives.entrySet()) {
					stitchChildren(yours, entry.getValue());

					// Also match the original target when it was resolved to another object
					if (!entry.getValue().getObjectId().equals(entry.getKey().getObjectId())) {
						match(yours, entry.getKey());
					}

					// Match the references of matched features
					if (schemaMatching && yours.isFeature()) {
						matchReferences(yours, entry.getValue());
					}

					matched = true;
					// A star source is stitched to every alternative; any other source only to the
					// first.
					if (!yours.isStar()) {
						break;
					}
				}
			}

			// Ambiguous, condition and temporary objects never cause a missing-object warning.
			if (!matched && !yours.isAmbiguous() && !yours.isCondition() && !yours.isTemporary()) {
				printWarning(STCHU.WRN_MISSING_CONNECTION_OBJECT.getMessage(getPath(yours)));
			}
		}
	}

	/** Resolves a synonym target; a star source gets no resolved synonym. */
	protected T resolveSupplier(T source, T target) throws AuthenticationException,
			AuthorizationException, E
	{
		if (target.isSynonym()) {
			return source.isStar() ? null : getResolvedSynonym(target);
		}

		return target;
	}

	/** Matches the references of both objects when each has exactly one. */
	protected void matchReferences(T source, T target) throws AuthenticationException,
			AuthorizationException, E
	{
		Collection<T> sourceReferences = getReferences(source);
		Collection<T> targetReferences = getReferences(target);
		// References are left unmatched when either side has none or more than one.
		if ((sourceReferences.size() == 1 && targetReferences.size() == 1)) {
			match(sourceReferences.iterator().next(), targetReferences.iterator().next());
		}
	}

	/** Flatten objects in subpackages for the partitioned target stitching, collecting classifiers. */
	protected Collection<T> flattenChildren(T parent) throws AuthenticationException,
			AuthorizationException, E
	{
		ArrayList<T> children = new ArrayList<>();

		// Non-classifiers are replaced by their flattened children, so a package holding class A
		// and a subpackage with class B yields [A, B]; an empty subpackage contributes nothing.
		for (var your : getChildren(parent)) {
			if (your.isClassifier()) {
				children.add(your);
			}
			else {
				children.addAll(flattenChildren(your));
			}
		}

		return children;
	}
}
