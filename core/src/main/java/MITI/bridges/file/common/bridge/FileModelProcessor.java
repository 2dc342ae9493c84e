package MITI.bridges.file.common.bridge;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.dataquality.DataQualityException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.util.List;

/**
 * Builds the model of files read by a file bridge: for each folder a file directory and a design
 * package of its name (the first folder's is the model's standard design package); for each file a class, imported by its directory; for each column an
 * attribute at its position, typed with the MIR type of its field type. A nested column becomes
 * an attribute named by its path (parent.child), after its parent.
 */
public class FileModelProcessor {
	private final MIRDataTypeConverter converter;
	private final List<FolderData> folders;
	private final String systemType;
	private final String modelName;
	private final boolean dataProfiling;

	public FileModelProcessor(boolean dataProfiling, MIRDataTypeConverter converter, List<FolderData> folders, String systemType, String modelName) {
		this.dataProfiling = dataProfiling;
		this.converter = converter;
		this.folders = folders;
		this.systemType = systemType;
		this.modelName = modelName;
	}

	public MIRStoreModel importMetadata(MIRMetadataOrigin metadataOrigin) throws MIRException {
		MIRStoreModel model = new MIRStoreModel();
		model.setName(modelName);
		model.setStoreType((byte) 2);
		MIRDataTypeLib.setDataStore(model, new MIRDataStoreVersion(systemType, 1, 0, 0));
		for (FolderData folder : folders) {
			MIRFileDirectory directory = new MIRFileDirectory();
			directory.setName(folder.getName());
			model.addDataPackage(directory);
			// the first folder's classes go to the model's standard design package, which readers of
			// file models take as the one of the file
			MIRDesignPackage designPackage = folder == folders.get(0) ? model.getDesignPackages().first() : new MIRDesignPackage();
			designPackage.setName(folder.getName());
			designPackage.setUserDefined(false);
			if (folder != folders.get(0)) {
				model.addDesignPackage(designPackage);
			}
			for (FileData file : folder.getItems()) {
				MIRClass mirClass = new MIRClass();
				mirClass.setName(file.getName());
				mirClass.setCppClassType((byte) 0);
				mirClass.setCppPersistent(true);
				if (file.getNativeType() != null) {
					mirClass.setNativeType(file.getNativeType());
				}
				designPackage.addNamespaceElement(mirClass);
				directory.addImportedNamespaceElement(mirClass);
				short[] position = { 1 };
				for (ColumnData column : file.getItems()) {
					addAttribute(model, mirClass, column, "", position);
				}
				if (dataProfiling && file.getDataProfiler() != null) {
					// the rows the profiler was given hold the columns in the order of the class
					file.getDataProfiler().setClassifier(mirClass);
					try {
						file.getDataProfiler().close();
					} catch (DataQualityException e) {
						BLIB.DBG_DEBUG.log(e, e.getMessage());
					}
				}
			}
		}
		MIRTypeLib.factorizeTypes(model);
		model.addMetadataOrigin(metadataOrigin);
		return model;
	}

	private void addAttribute(MIRStoreModel model, MIRClass mirClass, ColumnData column, String prefix, short[] position) {
		String name = prefix + column.getName();
		MIRAttribute attribute = new MIRAttribute();
		attribute.setName(name);
		attribute.setPhysicalName(name);
		attribute.setPosition(position[0]++);
		attribute.setNativeType("Field");
		String fieldType = column.getType() == null ? "" : column.getType().getFieldType().name();
		MIRDerivedType type = converter.getImportType(fieldType, 0, 0, fieldType);
		model.addType(type);
		MIRBaseType base = MIRTypeLib.getBaseType(model, type.getDataType());
		type.addDerivedFromConcreteType(base);
		attribute.addType(type);
		mirClass.addFeature(attribute);
		for (ColumnData nested : column.getNestedColumns()) {
			addAttribute(model, mirClass, nested, name + ".", position);
		}
	}

	/**
	 * The type of a column whose type the files do not state (a partition column): the model's
	 * derived type of that name, made once.
	 */
	public static MIRDerivedType getUndefinedDataType(MIRStoreModel model) {
		MIRType type = model.getType(MIRDataTypeConverter.UNDEFINED);
		if (type instanceof MIRDerivedType) {
			return (MIRDerivedType) type;
		}
		MIRDerivedType undefined = new MIRDerivedType();
		undefined.setName(MIRDataTypeConverter.UNDEFINED);
		undefined.setDataType(MIRDataTypeConverter.UNDEFINED);
		model.addType(undefined);
		return undefined;
	}
}
