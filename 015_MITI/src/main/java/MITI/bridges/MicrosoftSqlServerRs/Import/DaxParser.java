/*
 * Resolves the names referenced in DAX expressions to model elements. It works as an expression
 * analyzer. For each referenced node, getSrcElements splits the name into a dimension part and a
 * member part. It then finds or creates the dimension in the connection package, finds or creates
 * the measure or attribute inside it, and adds the result to srcElements. getDstFeature and
 * isClassifierDefined look up features on destination classifiers and add them when needed. With a
 * null connection, no dimensions, members or query fields are created.
 */
package MITI.bridges.MicrosoftSqlServerRs.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRMicrosoftSqlServerRs.MBC_SSRSRDL;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRNamespaceElement;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * DaxParser.
 */
public class DaxParser extends MIRExpressionAnalyzer {
	/** List of keys and associated values */
	Map<String, String> keys;
	/**
	 * Package where dimensions are looked up and added. When it is null, getDstFeature returns
	 * null for unmatched names and source lookups create nothing.
	 */
	private MIRDesignPackage daxConnection;
	/**
	 * Classifier used for a member reference that has no dimension part.
	 */
	private MIRClassifier modelClassifier;

	/**
	 * DaxParser.
	 *
	 * @param log            <code>MIRLogger</code> log
	 * @param conn           <code>MIRDesignPackage</code> conn
	 * @param modelClassifier           <code>MIRClassifier</code> modelClassifier
	 */
	public DaxParser(MIRLogger log, MIRDesignPackage conn, MIRClassifier modelClassifier) {
		super(log, 22, 9);
		this.daxConnection = conn;
		this.modelClassifier = modelClassifier;
	}

	public void getSrcElements(MIRElementNode src, Collection<MIRClassifier> collection, Collection<MIRElement> srcElements) {
		getDataViewSrcElements(src, collection, srcElements);
	}

	/**
	 * @param dst
	 * @param options
	 * @return MIRFeature
	 */
	public MIRFeature getDstFeature(MIRClassifier dst, LookupOptions options) {
		// A position-based lookup expects a feature at that exact position; otherwise
		// findAny().get() throws NoSuchElementException.
		if (options.isPositionBased()) {
			return dst.getFeatures().stream().filter(f->f.getPosition() == options.getPosition()).findAny().get();
		}else {
			for (MIRFeature currentFeature : dst.getFeatures()) {
				if (MIRBridgeLib.getPhysicalName(currentFeature).equalsIgnoreCase(options.getName())) {
					return currentFeature;
				}
			}
			// A name that matched no feature becomes a new QueryField attribute on dst, but only
			// when a connection exists.
			if (daxConnection != null) {
				MIRDataAttribute attrib = new MIRDataAttribute();
				attrib.setName(options.getName());
				attrib.setNativeType("QueryField");
				dst.addFeature(attrib);
				return attrib;
			}
		}
		return null;
	}

	/**
	 * @param dst
	 * @return boolean
	 */
	public boolean isClassifierDefined(MIRClassifier dst) {

		if (dst == null)
			return false;
		// A classifier with no features counts as undefined.
		if (dst.getFeatureCount() == 0) {
			return false;
		} else {
			for (MIRFeature found : dst.getFeatures()) {
				if (found.hasLineageOption(256)) {
					return true;
				}
			}

			// No feature carries lineage option 256 yet, so a "*" marker is added. A second call
			// finds this marker and returns true without adding a duplicate.
			MIRFeature feat = new MIRAttribute();
			feat.setName("*");
			feat.setLineageOption(256);
			dst.addFeature(feat);
			return true;
		}

	}

	public boolean isStarCandidate(MIRFeature f, boolean xform) {
		// True for features that are not of type 84 and are not the destination of a feature map;
		// xform is ignored.
		return (!f.isInstanceOf((short) 84)) && !(f.getDestinationOfFeatureMap()!=null);
	}

	private void getDataViewSrcElements(MIRElementNode src, Collection<MIRClassifier> collection, Collection<MIRElement> srcElements) {
		List<MIRElementNamePart> parts = src.getElementNamePartByPosition();
		if (parts.size() == 0)
			return;
		// The last name part is the member and the one before it is the dimension. For example,
		// parts [Sales, Amount] give schema "Sales" and name "Amount", while [Amount] alone gives
		// schema "".
		String name = parts.get(parts.size() - 1).getName();
		String schema = "";
		if (parts.size() > 1) {
			schema = parts.get(parts.size() - 2).getName();
		}
		MIRClassifier table = null;
		MIRFeature col = null;

		if (src.getDestinationElementType() == 75) {
			if (daxConnection != null) {
				// For a type-75 reference with a single name part, that part is used as the
				// dimension name.
				if (schema.isEmpty()) {
					schema = name;
				}
				MIRNamespaceElement sch = daxConnection.getNamespaceElement(schema);
				if (sch == null) {
					sch = new MIRDimension();
					sch.setNativeType("Dimension");
					sch.setName(schema);
					daxConnection.addNamespaceElement(sch);
				}
				table = (MIRClassifier) sch;
			}
			if (table != null) {
				srcElements.add(table);
			}
		}

		if (src.getDestinationElementType() == 77) {
			if (daxConnection != null) {
				// The existing classifiers are tried first, matching on exact, case-sensitive
				// name.
				if (!schema.isEmpty()) {
					for (MIRClassifier t : collection) {
						// On matche le nom de la dimension
						if (t.getName().equals(schema)) {
							table = t;
							break;
						}
					}
				}

				// A reference with no dimension falls back to the model classifier. A named
				// dimension that is not found is created in the connection.
				if (table == null) {
					if (schema.isEmpty()) {
						table = modelClassifier;
					} else {
						// On fetch la source et la table:
						MIRNamespaceElement sch = daxConnection.getNamespaceElement(schema);
						if (sch == null) {
							// On ajoute la source
							sch = new MIRDimension();
							sch.setNativeType("Dimension");
							sch.setName(schema);
							cm.addSourceClassifier((MIRClassifier) sch);
							daxConnection.addNamespaceElement(sch);

						}
						table = (MIRClassifier) sch;

					}
				}

				if (table != null) {
					// On recoit enfin les colonnes sources
					col = table.getFeature(name);
					// A member that is missing is created in the table: a Measure when the table
					// is of type 85, otherwise a DimensionAttribute.
					if (col == null) {
						if (table.isInstanceOf((short) 85)) {
							col = new MIRMeasure();
							col.setNativeType("Measure");
						} else {
							col = new MIRDimensionAttribute();
							col.setNativeType("DimensionAttribute");
						}
						col.setName(name);
						table.addFeature(col);
					}
				}
			}
			if (col != null) {
				srcElements.add(col);
			} else {
				MBC_SSRSRDL.DEBUG_MSG.log(String.format("Can't find a column for feature '%s' in expression: \r\n %s", name, (fm == null) ? cm.getOperation() : fm.getOperation()));
			}
		}
	}

}
