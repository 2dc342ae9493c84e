package MITI.bridges.bridgelib;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;

/**
 * Helpers for relational models: the column pairs of foreign keys, and external tables read
 * from files.
 */
public class MIRRelationalLib {

	private MIRRelationalLib() {
	}

	/**
	 * Pairs the column of the foreign key with the column of the key it refers to, in a role name
	 * map of the foreign key. With reuse set, the map the foreign key already has for the column
	 * is kept (and returned) instead.
	 */
	public static MIRAssociationRoleNameMap createARNM(MIRAttribute parentAttribute, MIRAttribute childAttribute, MIRForeignKey foreignKey, boolean reuse) {
		if (reuse) {
			for (MIRAssociationRoleNameMap map : foreignKey.getAssociationRoleNameMaps()) {
				if (map.getDestinationAttribute() == childAttribute) {
					return map;
				}
			}
		}
		MIRAssociationRoleNameMap map = new MIRAssociationRoleNameMap();
		foreignKey.addAssociationRoleNameMap(map);
		map.addSourceAttribute(parentAttribute);
		map.addDestinationAttribute(childAttribute);
		return map;
	}

	/**
	 * The column of the referenced key that the foreign key pairs with its column: the one of its
	 * role name map, else (columns of the same name need no map) the key's column of that name;
	 * else null.
	 */
	public static MIRAttribute getParentAttribute(MIRAttribute childAttribute, MIRForeignKey foreignKey) {
		for (MIRAssociationRoleNameMap map : foreignKey.getAssociationRoleNameMaps()) {
			if (map.getDestinationAttribute() == childAttribute) {
				return map.getSourceAttribute();
			}
		}
		if (foreignKey.getCandidateKey() != null) {
			for (MIRAttribute attribute : foreignKey.getCandidateKey().getAttributes()) {
				if (attribute.getName().equals(childAttribute.getName())) {
					return attribute;
				}
			}
		}
		return null;
	}

	/**
	 * Gives the file an external table reads from the columns of the table (those it does not
	 * have yet, by name, at the table's positions and types), and maps each column of the table
	 * from the file's column of its name.
	 */
	public static void propagateExternalTableColumnsToFile(MIRClass table, MIRFlatTextFile file) {
		MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(table, true);
		MIRBridgeLib.addSourceClassifier(classifierMap, file);
		for (MIRFeature column : table.getFeatureByPosition()) {
			MIRFeature fileColumn = file.getFeature(column.getName());
			if (fileColumn == null) {
				fileColumn = new MIRAttribute();
				fileColumn.setName(column.getName());
				fileColumn.setPhysicalName(column.getPhysicalName());
				fileColumn.setPosition(column.getPosition());
				if (column.getType() != null) {
					fileColumn.addType(column.getType());
				}
				file.addFeature(fileColumn);
			}
			MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(column, true), fileColumn);
		}
	}
}
