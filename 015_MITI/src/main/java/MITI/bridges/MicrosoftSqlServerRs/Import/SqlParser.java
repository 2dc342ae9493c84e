package MITI.bridges.MicrosoftSqlServerRs.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.messages.MIRMicrosoftSqlServerRs.MBC_SSRSRDL;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * SqlParser.
 */
public class SqlParser extends MIRExpressionAnalyzer {
	/**
	 * Contains the list of keys, that can be used to connect the current headers (named headers) with some fields of
	 * a schema (i.e., columns of a table)
	 **/
	Map<String, String> keys;
	/**
	 * the connection
	 **/
	private MIRStoreConnection storeConnection;

	/** modelClassifier */
	private MIRClassifier modelClassifier;
	/* temporary pool for expressions gc */
	private TreeSet<MIRExpression> tempExpressions = new TreeSet<>();

	/**
	 * storeConn is not stored: storeConnection and modelClassifier stay null, so code paths that
	 * read modelClassifier need the three-argument constructor.
	 */
	public SqlParser(MIRLogger log, MIRStoreModel storeConn) {
		super(log, 22, 9);
	}

	/**
	 * SqlParser.
	 *
	 * @param log <code>MIRLogger</code> log
	 */
	public SqlParser(MIRLogger log) {
		super(log, 22, 9);
	}

	/**
	 * SqlParser.
	 *
	 * @param log            <code>MIRLogger</code> log
	 * @param conn           <code>MIRStoreConnection</code> conn
	 * @param modelClassifier <code>MIRClassifier</code> modelClassifier
	 */
	public SqlParser(MIRLogger log, MIRStoreConnection conn, MIRClassifier modelClassifier) {
		super(log, 0, 2);
		this.storeConnection = conn;
		this.modelClassifier = modelClassifier;
	}

	public void getSrcElements(MIRElementNode src, Collection<MIRClassifier> collection, Collection<MIRElement> srcElements) {
		getDataViewSrcElements(src, collection, srcElements);
	}

	@Override
	public boolean parse(MIRClassifierMap cm) throws MIRException {
		boolean parsed = super.parse(cm);
		// Release of temporary expressions
		MIRExpression[] list = tempExpressions.toArray(new MIRExpression[tempExpressions.size()]);
		for (MIRExpression e : list) {
			e.delete();
		}
		return parsed;
	}

	/**
	 * @param dst
	 * @param options
	 * @return MIRFeature
	 */
	public MIRFeature getDstFeature(MIRClassifier dst, LookupOptions options) {

		MIRFeature result = null;
		// First step: match by name or position
		if (options.isPositionBased() || !dst.isInstanceOf((short) 106)) {
			result = MIRBridgeLib.getFeatureByPosition(dst, (short) options.getPosition());
		} else {
			for (MIRFeature currentFeature : dst.getFeatures()) {
				if (MIRBridgeLib.getPhysicalName(currentFeature).equalsIgnoreCase(options.getName())) {
					result = currentFeature;
					break;
				}
			}
		}
		if (result == null) {
			// Not found so far: search by position
			result = MIRBridgeLib.getFeatureByPosition(dst, (short) options.getPosition());
			if (result == null) {
				// Not found by position: explore the model's folders to search for a klone
				for (MIRNamespaceElement elem : ((MIRDesignPackage) ((MIRDataSet) (Object) modelClassifier.getClassifierMap().getParent()).getParent()).getNamespaceElements()) {
					if (elem.isInstanceOf((short) 9)) {
						for (MIRNamespaceElement klone : ((MIRDesignPackage) elem).getNamespaceElements()) { // search the folder for a klone with the same name as the destination
							if (klone.getName().equals(dst.getName()) && (klone.isInstanceOf((short) 75))) {
								MIRFeature klcol = MIRBridgeLib.getFeatureByPosition((MIRClassifier) klone, (short) options.getPosition()); // We try to find the column at our actual position in the klone
								if (klcol != null) {
									result = dst.isInstanceOf((short) 106) ? new MIRDataAttribute() : new MIRAttribute(); // the result column will be contained by the destination set
									result.setName(klcol.getName());
									result.setPosition(klcol.getPosition());
									dst.addFeature(result);
									break;
								}
							}
						}
						if (result != null) {
							break;
						}
					}

				}
			}

		}

		// A feature is created from the lookup name and position only for destinations not of type
		// 106. For type 106, a miss returns null.
		if (result == null && !dst.isInstanceOf((short) 106)) {
			// Still not found: create the feature
			result = (dst.isInstanceOf((short) 106)) ? new MIRDataAttribute() : new MIRAttribute();
			result.setName(options.getName());
			// The position is narrowed to short here.
			result.setPosition((short) options.getPosition());
			dst.addFeature(result);
		}
		return result;
	}

	public boolean isMultiStatement() {
		return true;
	}

	public boolean isMultiStatementQuery() {
		return true;
	}

	/**
	 * @param src
	 * @param collection
	 * @param targetType
	 */
	public MIRClassifierMap getOutput(MIRElementNode src, Collection<MIRClassifier> collection, byte targetType) {

		MIRElement table = MIRDecorUtil.getReference(src, (short) 75);
		MIRClass destTableOrView = null;

		if (targetType == 2) {
			List<MIRElementNamePart> parts = src.getElementNamePartByPosition();
			if (parts.size() == 0) {
				return null;
			}
			String name = parts.get(parts.size() - 1).getName();
			String schema = parts.size() > 1 ? parts.get(parts.size() - 2).getName() : "";

			if (!(table instanceof MIRClass)) {
				// On fetch la source:
				MIRConnectionPackage sch = storeConnection.getConnectionPackage(schema);
				if (sch == null) {
					// On ajoute la source
					sch = new MIRConnectionPackage();
					sch.setNativeType("Schema");
					sch.setName(schema);
					storeConnection.addConnectionPackage(sch);
				}

				MIRDesignPackage pack = ((MIRDesignPackage) ((MIRDataSet) (Object) modelClassifier.getClassifierMap().getParent()).getParent());

				MIRClassifier dbTableCP = null;
				if (dbTableCP == null) {
					// on ajoute le package de la table
					MIRDesignPackage table_pack = new MIRDesignPackage();
					table_pack.setName(name);
					pack.addNamespaceElementUniqueName(table_pack);
					// On ajoute le Classifier
					dbTableCP = new MIRClass();
					dbTableCP.setNativeType("Table");
					dbTableCP.setName(name);
					table_pack.addNamespaceElement(dbTableCP);
				}
				destTableOrView = (MIRClass) dbTableCP;

				if (destTableOrView != null) {
					// On a terminé le calcul : on renvoie les classifiers
					MIRClassifierMap cm = new MIRClassifierMap();
					dbTableCP.addClassifierMap(cm);
					cm.addDestinationClassifier((MIRClassifier) destTableOrView);
					return (cm);
				}
			}
		}
		return null;
	}

	public MIRFeature getDstCondition(MIRClassifier dst) {
		MIRCondition cond = null;
		// Element type 13 gets no condition and null. Other classifiers get a new hidden "SQL
		// CONDITION" feature on every call.
		if (dst.getElementType() != 13) {
			cond = new MIRCondition();
			cond.setName("SQL CONDITION");
			cond.setHide(true); // Condition is returned but hidden
			dst.addFeature(cond);
		}
		return cond;
	}

	/**
	 * @param dst
	 * @return boolean
	 */
	public boolean isClassifierDefined(MIRClassifier dst) {
		if (dst == null)
			return false;
		if (dst.getFeatureCount() == 0) {
			return false;
		} else {
			for (MIRFeature found : dst.getFeatures()) {
				if (found.hasLineageOption(256)) {
					return true;
				}
			}
			// The star feature's type follows dst: a data attribute for type 106, a plain
			// attribute otherwise.
			MIRFeature feat = (dst.isInstanceOf((short) 106)) ? new MIRDataAttribute() : new MIRAttribute();
			feat.setName("*");
			feat.setLineageOption(256);
			dst.addFeature(feat);
			return true;
		}

	}

	public boolean isStarCandidate(MIRFeature f, boolean xform) {
		return (!f.isInstanceOf((short) 84)) && !(f.getDestinationOfFeatureMap()!=null);
	}

	/**
	 * Name parts split as in getOutput: the last part is the name and the one before it, or "", is
	 * the schema.
	 */
	private void getDataViewSrcElements(MIRElementNode src, Collection<MIRClassifier> collection, Collection<MIRElement> srcElements) {
		List<MIRElementNamePart> parts = src.getElementNamePartByPosition();
		if (parts.size() == 0)
			return;
		String name = parts.get(parts.size() - 1).getName();
		String schema = parts.size() > 1 ? parts.get(parts.size() - 2).getName() : "";
		MIRClassifier table = null;
		MIRFeature col = null;

		// While a feature map is analysed, its destination's classifier is the default table for
		// unqualified columns.
		if (fm != null) {
			table = fm.getDestinationFeature().getClassifier();

			// a kpi resolves to the element of its namespace that has the namespace's name
			if (table.getNativeType().equals("kpi")) {
				MIRDesignPackage dp = (MIRDesignPackage) (Object) table.getNamespace();
				table = (MIRClassifier) dp.getNamespaceElement(dp.getName());
			}
		}

		if (src.getDestinationElementType() == 75) {
			if (storeConnection != null) {
				// Find-or-create keeps one schema package per name.
				MIRConnectionPackage sch = storeConnection.getConnectionPackage(schema);
				if (sch == null) {
					// On ajoute la source
					sch = new MIRConnectionPackage();
					sch.setNativeType("Schema");
					sch.setName(schema);
					storeConnection.addConnectionPackage(sch);
				}
				table = (MIRClassifier) sch.getNamespaceElement(name);
				if (table == null) {
					MIRDesignPackage pack = ((MIRDesignPackage) ((MIRDataSet) (Object) modelClassifier.getClassifierMap().getParent()).getParent());
					for (MIRNamespaceElement elem : pack.getNamespaceElements()) {
						// If no matching table has columns, the last match found is kept.
						if (elem.isInstanceOf((short) 9)) { // if several folders hold a table with this name, prefer the one that has columns
							MIRNamespaceElement f = ((MIRDesignPackage) elem).getNamespaceElement(name);
							if (f != null && f.isInstanceOf((short) 75)) {
								table = (MIRClassifier) f;
								if (table.getFeatureCount() > 0)
									break;
							}
						}
					}
				}
				// A table is created in the schema package only when neither the package nor any
				// folder holds one with that name.
				if (table == null) {
					table = new MIRClass();
					table.setNativeType("Table");
					table.setName(name);
					sch.addNamespaceElement(table);
				}
			}
			if (table != null) {
				srcElements.add(table);
			}
		}

		if (src.getDestinationElementType() == 77) {
			// Names starting with "@" are looked up only in the "Parameters" data set. If not
			// found there, they fall through to the collection search.
			if (name.startsWith("@")) {
				// Parameters: Fetch the last definition:
				MIRDataSet prm = (MIRDataSet) ((MIRDesignPackage) ((MIRDataSet) (Object) modelClassifier.getClassifierMap().getParent()).getParent()).getNamespaceElement("Parameters");
				if (prm != null) {
					col = prm.getFeature(name);
				}
			} else if (schema.isEmpty() && table != null) {
				col = table.getFeature(name);
				// A column missing from the table is looked for in the first source classifier of
				// the map that defines the table.
				if (col == null && table.getDestinationOfClassifierMap() != null) {
					MIRClassifier lastDefInCmap = (MIRClassifier) table.getDestinationOfClassifierMap().getSourceClassifiers()
							.first();
					if (lastDefInCmap != null) {
						col = lastDefInCmap.getFeature(name);
					}
				}
			}

			if (col == null) {
				// The first classifier, in the collection's iteration order, that has the column
				// wins.
				for (MIRClassifier t : collection) {
					col = t.getFeature(name);
					if (col != null)
						break;
				}
			}

			if (col == null) {
				for (MIRClassifier t : collection) {
					if (t.getName().startsWith("#")) {
						continue;
					}

					// On recoit enfin les colonnes sources
					col = t.getFeature(name);
					// A column is created only on type 13, and only when it is the sole candidate,
					// its name matches the schema, or the reference is unqualified. With several
					// candidates, the new column gets lineage option 1.
					if (col == null && t.isInstanceOf((short) 13) && (collection.size() == 1 || t.getName().equals(schema) || schema.isEmpty())) {
						col = (t.isInstanceOf((short) 106)) ? new MIRDataAttribute() : new MIRAttribute();
						col.setName(name);
						col.setPosition(src.getPosition());
						if (collection.size() > 1) {
							col.setLineageOption(1);
						}
						t.addFeature(col);
					}
				}
			}
			if (col != null) {
				srcElements.add(col);
			} else {
				// An unresolved column is only logged, and srcElements is left unchanged.
				MBC_SSRSRDL.DEBUG_MSG.log(String.format("Can't find a column for feature '%s' in expression: \r\n %s", name, (fm == null) ? cm.getOperation() : fm.getOperation()));
			}
		}
	}
}
