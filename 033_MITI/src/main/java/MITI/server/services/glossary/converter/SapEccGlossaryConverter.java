/*
 * Turns an SAP ECC model into glossary objects in two stages. First a depth traversal with
 * ObjectCollector sorts three kinds of object into three collections: design packages, derived
 * types whose native type is "DataElement", and derived types whose native type is "Domain".
 * convert then creates glossary entries from them: packages become categories, data elements and
 * domains become terms, and each domain's non-empty type values become terms in their own
 * category, linked back to the domain. The shared object2GlossaryMap carries identifiers between
 * steps. So packages are converted before the terms that look up their namespace, and domain
 * generalisation links are added last, after every create call has run.
 */
package MITI.server.services.glossary.converter;

import MITI.MIRException;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.MIR_Object;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.glossary.impl.database.GlossaryDataSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SapEccGlossaryConverter extends GlossaryConverter {
	/**
	 * Kept as a list so packages are converted in the order pre_process met them, while the two
	 * sets below absorb a derived type reported more than once.
	 */
	private ArrayList<MIRDesignPackage> designPackages = new ArrayList<>();
	private HashSet<MIRDerivedType> dataElements = new HashSet<>();
	private HashSet<MIRDerivedType> domains = new HashSet<>();

	public SapEccGlossaryConverter(Services services, GlossaryDataSource ds, Map<MIRElement, ObjectIdentifier> map, ObjectIdentifier[] rootIdentifiers) {
		super(services, ds, map, rootIdentifiers);
	}

	@Override
	public void convert(SessionHandle session, MIRModel model, ObjectIdentifier rootObject) throws MIRException, AuthenticationException, AuthorizationException, ServiceException {
		// collect objects first then convert
		model.depthTraversal(new ObjectCollector());

		for (MIRDesignPackage mirdp : designPackages)
			convertDesignPackage(session, mirdp, rootObject);

		for (MIRDerivedType type : domains)
			convertDomain(session, type);

		for (MIRDerivedType type : dataElements)
			convertDataElement(session, type);

		// link each domain to the user-defined type it derives from
		for (MIRDerivedType type : domains) {
			// Null for any domain without a glossary entry, such as one that convertDomain
			// returned from early because it has no type values; such domains are passed over.
			ObjectIdentifier domainIdentifier = object2GlossaryMap.get(type);
			if (domainIdentifier == null) continue;

			MIRConcreteType derivedFromConcreteType = type.getDerivedFromConcreteType();
			// The cast to MIRDerivedType is made only after isInstanceOf((short) 5) succeeds, and
			// a link is made only when that type is user-defined and has an identifier of its own
			// in object2GlossaryMap.
			if (derivedFromConcreteType.isInstanceOf((short) 5) && (((MIRDerivedType) derivedFromConcreteType).getUserDefined())) {
				ObjectIdentifier generalIdentifier = object2GlossaryMap.get(derivedFromConcreteType);
				if (generalIdentifier != null) {
					// The domain is the source and the type it derives from is the target of the
					// TERM__MORE_GENERAL__TERM_ID link.
					link(session, domainIdentifier, generalIdentifier,  GlossaryConstants.TERM__MORE_GENERAL__TERM_ID);
				}
			}
		}
	}

	// descends only into element types 2 and 9, collecting packages, data elements and domains
	private class ObjectCollector implements MIR_Object.MIRTraversalOperation {
		@Override
		public boolean traverse(MIRObject o) {
			if (o.getElementType() == 2 || o.getElementType() == 9) return true;
			return false;
		}

		@Override
		public void pre_process(MIRObject o, boolean isFirstTime) {
			// isFirstTime is not consulted, so repeat visits are absorbed only by the two sets.
			if (o instanceof MIRDesignPackage) {
				designPackages.add((MIRDesignPackage) o);
			} else if (o instanceof MIRDerivedType) {
				// Derived types whose native type is neither of these two strings are not
				// collected.
				if (((MIRDerivedType) o).getNativeType().equals("DataElement")) {
					dataElements.add((MIRDerivedType) o);
				} else if (((MIRDerivedType) o).getNativeType().equals("Domain")) {
					domains.add((MIRDerivedType) o);
				}
			}
		}

		@Override
		public void post_process(MIRObject o) {

		}
	}

	/**
	 * A package whose parent passes isInstanceOf((short) 218) goes under the root identifier. One
	 * whose namespace is another design package goes under its parent's identifier, which is null
	 * if the parent has no entry. Any other package is created with a null parent.
	 */
	private void convertDesignPackage(SessionHandle session, MIRDesignPackage mirdp, ObjectIdentifier rootIdentifier) throws IllegalNameException, AuthenticationException, AuthorizationException, ServiceException {
		ObjectIdentifier parentIdentifier = null;
		if (mirdp.getParent().isInstanceOf((short) 218)) {
			parentIdentifier = rootIdentifier;
		} else if (mirdp.getNamespace() instanceof MIRDesignPackage) {
			parentIdentifier = object2GlossaryMap.get(mirdp.getParent());
		}
		create(session, mirdp, parentIdentifier, null, GlossaryConstants.CATEGORY, null, false);
	}

	/**
	 * Creates a term named by the physical name, with the physical name as abbreviation,
	 * TERM__TYPE "1" and the comment as documentation. It goes under the identifier mapped to its
	 * namespace, or null if there is none. Then every importer that is a design package with an
	 * identifier gets a category-reference link to the new term; other importers are ignored.
	 */
	private void convertDataElement(SessionHandle session, MIRDerivedType type) throws AuthenticationException, AuthorizationException, ServiceException {
		MIRNamespace namespace = type.getNamespace();
		ObjectIdentifier identifier = object2GlossaryMap.get(namespace);

		List attributes = new ArrayList<>();
		attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__ABBREVIATION, type.getPhysicalName()));
		attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__TYPE, String.valueOf(1)));
		attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.DOCUMENTATION, type.getComment()));
		GlossaryObjectIdentifier term = create(session, type, identifier, type.getPhysicalName(), GlossaryConstants.TERM, attributes, false);

		@SuppressWarnings("unchecked")
		Iterator<MIRElement> importedByPackageIterator = type.getImportedByPackageIterator();
		while (importedByPackageIterator.hasNext()) {
			MIRElement o = importedByPackageIterator.next();
			if (o instanceof MIRDesignPackage) {
				MIRDesignPackage mirdp = (MIRDesignPackage) o;
				ObjectIdentifier packageIdentifier = object2GlossaryMap.get(mirdp);
				if (packageIdentifier != null) link(session, packageIdentifier, term.id, GlossaryConstants.CATEGORY__REFERENCE__TERM_ID);
			}
		}
	}

	private void convertDomain(SessionHandle session, MIRDerivedType type) throws IllegalNameException, AuthenticationException, AuthorizationException, ServiceException {
		// A domain with no type values produces nothing, neither a term nor a values category.
		if (type.getTypeValueCount() == 0) return;

		MIRNamespace namespace = type.getNamespace();
		ObjectIdentifier identifier = object2GlossaryMap.get(namespace);

		// Domain term with a dataType
		List attributes = new ArrayList<>();
		attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__DATA_TYPE, convertDataType(type)));
		attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__TYPE, "Domain"));
		// Unlike a data element, the term is created with a null name, and its TERM__TYPE
		// attribute is the text "Domain".
		GlossaryObjectIdentifier term = create(session, type, identifier, null, GlossaryConstants.TERM, attributes, false);

		// Type values, grouped under a category
		@SuppressWarnings("unchecked")
		Iterator<MIRTypeValue> typeValueIterator = type.getTypeValueIterator();
		if (typeValueIterator == null || !typeValueIterator.hasNext()) return;

		// One category per domain, placed under the same parent as the term and named after it: a
		// term named "CURRENCY" gives "CURRENCY Values". It is created only once at least one type
		// value exists.
		GlossaryObjectIdentifier category = create(session, null, identifier, term.name + " Values", GlossaryConstants.CATEGORY, null, true);
		while (typeValueIterator.hasNext()) {
			MIRTypeValue mirTypeValue = typeValueIterator.next();
			// Values of length zero are skipped, so the category can end up holding no terms.
			if (mirTypeValue.getValue().length() == 0) continue;
			GlossaryObjectIdentifier tv = create(session, mirTypeValue, category.id, null, GlossaryConstants.TERM, null, false);
			// Each value term sits in the category but is tied to the domain term by a contains
			// link from domain to value.
			link(session, term.id, tv.id, GlossaryConstants.TERM__CONTAINS__TERM_ID);
		}
	}
}
