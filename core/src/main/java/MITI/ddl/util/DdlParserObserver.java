package MITI.ddl.util;

import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;

import java.util.List;

/**
 * Adds what the DDL parser reads to a schema of a model: the procedures and functions of a package
 * body become the operations of the package's class (with their arguments, return type, text, and
 * their parameters and result data sets).
 */
public class DdlParserObserver
{
	private final MIRStoreModel model;
	private final MIRDataPackage schema;
	private MIRClass packageClass = null;
	private MIRDataTypeConverter converter = null;

	/**
	 * The observer of the schema of the model (of the model's own database when the catalog is
	 * empty).
	 */
	public DdlParserObserver(MIRStoreModel model, String schemaName, String catalogName)
	{
		this.model = model;
		this.schema = model.getDataPackage(schemaName);
	}

	/** The package whose body is read: the class of the name in the schema. */
	public void packageBody(String name)
	{
		MIRNamespaceElement element = schema == null ? null : schema.getNamespaceElement(name);
		if (element == null && schema != null)
		{
			for (MIRNamespaceElement e : schema.getNamespaceElements())
			{
				if (e.getName().equalsIgnoreCase(name))
					element = e;
			}
		}
		packageClass = element instanceof MIRClass ? (MIRClass) element : null;
	}

	/**
	 * A procedure or function of the package: its arguments are name, mode (IN, OUT, IN OUT) and
	 * type; a function has a return type. An overloaded name is told apart by a number.
	 */
	public void subprogram(String kind, String name, List<String[]> arguments, String returnType, String text)
	{
		if (packageClass == null)
			return;
		MIRStoredProcedure procedure = new MIRStoredProcedure();
		String unique = name;
		for (int i = 2; packageClass.getOperation(unique) != null; i++)
		{
			unique = name + "_" + i;
		}
		procedure.setName(unique);
		procedure.setNativeType(kind);
		procedure.setSemantics(text);
		MIRDataSet parameters = new MIRDataSet();
		parameters.setNativeType("parameters");
		parameters.setName(unique + "_params");
		procedure.addParametersDataSet(parameters);
		MIRDataSet result = new MIRDataSet();
		result.setName(unique);
		result.setNativeType("result");
		procedure.addResultDataSet(result);
		short position = 0;
		for (String[] a : arguments)
		{
			if (a[0].isEmpty())
				continue;
			MIRArgument argument = new MIRArgument();
			argument.setName(a[0]);
			argument.setKind(a[1].equals("IN OUT") ? (byte) 3 : a[1].equals("OUT") ? (byte) 2 : (byte) 1);
			argument.setPosition(++position);
			if (!a[2].isEmpty())
				argument.addType(type(a[2]));
			procedure.addArgumentUniqueName(argument);
		}
		if (returnType != null && !returnType.isEmpty())
			procedure.addReturnType(type(returnType));
		packageClass.addOperation(procedure);
	}

	/** A derived type of the model for the type as the DDL writes it, e.g. VARCHAR2(20). */
	private MIRDerivedType type(String text)
	{
		if (converter == null)
			converter = new MIRDataTypeConverter(new MIRDataStoreVersion("ORACLE", 0, 0, 0), "MIRGENERIC");
		MIRDataTypeLib.MIRParsedType parsed = MIRDataTypeLib.MIRParsedType.parseSqlType(text);
		MIRDerivedType type = converter.getImportType(parsed.getTypeName(), parsed.getIntLength(), parsed.getIntScale(), text);
		type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(type.getDataType())));
		model.addType(type);
		return type;
	}
}
