/*
 * JdbcImportOptions extends ImportOptions with the custom SQL queries used for generic JDBC
 * import: extraction SQL, synonym SQL and stored-procedure text SQL. Each is cleaned by removing
 * matches of one shared pattern before it is stored. It also keeps a case-sensitivity byte and a
 * schemaless flag. After the base class handles the miscellaneous text, the schemaless flag is
 * read from the same text.
 */
package MITI.bridges.jdbc4.Import.options;

import MITI.MIRException;
import MITI.util.Exec;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JdbcImportOptions extends ImportOptions
{
	private static final long serialVersionUID = -8083845360195376759L;

	/**
	 * Shared by the three SQL setters. Every match is removed from the query text before the text
	 * is stored.
	 */
	private static Pattern IllegalSymbolsPattern = Pattern.compile("");
	
	private boolean isSchemaless = false;
	
	private String extractSql = null;
	private String extractSynonym = null;
	/**
	 * Stored and returned unchanged, with no check on its bits.
	 */
	private byte caseSensitiveMode = 0;	
	private String extractProceduresSql;	
	
	public JdbcImportOptions(String driverClassName, String connectionString)
	{
		super(driverClassName, connectionString);
	}

	public String getExtractSql()
	{
		return extractSql;
	}
	
	public void setExtractSql(String extractSql)
	{
		Matcher m = IllegalSymbolsPattern.matcher(extractSql);
		this.extractSql = m.replaceAll("");
	}
	
	public String getExtractSynonym()
	{
		return extractSynonym;
	}
	
	public void setExtractSynonym(String extractSynonym)
	{
		Matcher m = IllegalSymbolsPattern.matcher(extractSynonym);
		this.extractSynonym = m.replaceAll("");
	}	

	public void setCaseSensitive(byte flags)
	{
		caseSensitiveMode = flags;
	}
	
	public byte getCaseSensitive()
	{
		return caseSensitiveMode;
	}
	
	public void setExtractStoredProceduresText(String extractProceduresSql)
	{
		Matcher m = IllegalSymbolsPattern.matcher(extractProceduresSql);
		this.extractProceduresSql = m.replaceAll("");
	}
	
	public String getExtractStoredProceduresText()
	{
		return extractProceduresSql;
	}
	
	/**
	 * The base class runs first and the text is then parsed a second time. isSchemaless is reset
	 * to whether -schemaless is present, which overwrites any earlier setSchemaless call.
	 */
	@Override
	public void setMiscellaneous(String text) throws MIRException
	{
		super.setMiscellaneous(text);

		Map<String, String> map = Exec.getMiscellaneousArguments(text);			
		isSchemaless = (map.get("-schemaless") != null);
	}

	public boolean isSchemaless()
	{
		return isSchemaless;
	}

	/**
	 * Only turns the flag on. The only way to turn it off is a later setMiscellaneous without
	 * -schemaless.
	 */
	public void setSchemaless()
	{
		isSchemaless = true;
	}
}
