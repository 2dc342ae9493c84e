package MITI.messages.MIRMetaIntegrationXml;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Localizable texts and the bridge options of the bridges of the repository's own model file (MIR
 * XMI): the import and export of a model to a file, or of a multi-model to a directory.
 */
public class MBC_MIRXML extends TextLiteralsCollection
{
	/**
	 * The list managing all the text literals.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

	/**
	 * The prefix to be used for all text literals defined here.
	 */
	private static final String PREFIX = "MBC_MIRXML";

	public MBC_MIRXML()
	{
		super();
	}

	/**
	 * Get the prefix to be used for all encoded text literals from this object.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	@Override public String getPrefix()
	{
		return prefix();
	}

	@Override protected String getDocumentId()
	{
		return "MIRMetaIntegrationXml";
	}

	/**
	 * A simple text instance
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String className, String bundleKey, String defaultText, TextLiteralParameter[] literalParameters)
		{
			super(className, bundleKey, defaultText, literalParameters);
		}
	}

	public final static TextInstance BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_DESCRIPTION = new TextInstance("MetaIntegrationXmlImportDescription", "BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_DESCRIPTION", "This bridge imports a model from a MIR XMI file.", null);

	public final static TextInstance BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT_DESCRIPTION = new TextInstance("MetaIntegrationXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT_DESCRIPTION", "This bridge exports a model to a MIR XMI file.", null);

	public final static TextInstance BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT_DESCRIPTION = new TextInstance("MetaIntegrationMultiModelXmlImportDescription", "BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT_DESCRIPTION", "This bridge imports a multi-model from a directory of MIR XMI files.", null);

	public final static TextInstance BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT_DESCRIPTION = new TextInstance("MetaIntegrationMultiModelXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT_DESCRIPTION", "This bridge exports a multi-model to a directory of MIR XMI files.", null);

	public final static TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);

	/**
	 * The BP_FILE bridge option: the model file read or written.
	 */
	public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "The MIR XMI file of the model.", null, BP_FILE_DEFAULT);

	public final static TextInstance BP_DIRECTORY_DEFAULT = new TextInstance("BP_DIRECTORY_DEFAULT", "BP_DIRECTORY_DEFAULT", "", null);

	/**
	 * The BP_DIRECTORY bridge option: the directory a multi-model is written to.
	 */
	public final static BridgeOptionLiteral BP_DIRECTORY = new BridgeOptionLiteral("BP_DIRECTORY", "BP_DIRECTORY", "Directory", "Directory", "Directory", "The directory of the MIR XMI files of the multi-model.", null, BP_DIRECTORY_DEFAULT);

	static
	{
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		ALL_LITERALS.add(BP_DIRECTORY_DEFAULT);
		ALL_LITERALS.add(BP_DIRECTORY);
		new MBC_MIRXML().loadLocalizations();
	}

	@Override protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}
