package MITI.bridges.bridgelib.parsers;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.parsers.SqlLexer.Token;
import MITI.bridges.bridgelib.parsers.SqlLineage.OutColumn;
import MITI.bridges.bridgelib.parsers.SqlQueryParser.Query;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the lineage of SQL views from their statements: the view reads the tables and views of
 * its FROM clauses (its classifier map), and each column of the view is computed from the columns
 * its expression reads (its feature map, with the expression). A statement is the query itself or
 * a CREATE VIEW statement; a view's column names given in CREATE VIEW name its columns.
 * <p>
 * What the parser does for each view is asked through the parameters: whether double-quoted text
 * is a string, whether the tables the model lacks are created (in schemas of native type
 * "Candidate" when the schema is missing too), whether the view's columns are created from the
 * query when it has none, whether lineage built already is built again, and whether the comments
 * of the statement become the view's description when it has none.
 */
public class SQLViewParser
{
	public interface SQLViewParserParams
	{
		boolean supportDoubleQuoteStrings(MIRSQLViewEntity viewEntity);

		boolean createSrc(MIRSQLViewEntity viewEntity);

		boolean createDst(MIRSQLViewEntity viewEntity);

		boolean rebuildAssociations(MIRSQLViewEntity viewEntity);

		boolean captureComments(MIRSQLViewEntity viewEntity);
	}

	private final MIRLogger logger;
	private final MIRStoreModel model;
	private final SQLViewParserParams params;
	private final Set<MIRSQLViewEntity> pending;
	private final Set<MIRSQLViewEntity> started = new HashSet<MIRSQLViewEntity>();

	private SQLViewParser(MIRLogger logger, MIRStoreModel model, Collection<MIRSQLViewEntity> views, SQLViewParserParams params)
	{
		this.logger = logger;
		this.model = model;
		this.params = params;
		this.pending = new LinkedHashSet<MIRSQLViewEntity>(views);
	}

	/**
	 * Builds the lineage of every view of the model. The SQL read is that of the common databases
	 * (sqlDialect 0), with no parse options (0).
	 */
	public static void processSqlViewAssociations(MIRLogger logger, MIRStoreModel model, int sqlDialect, int parseOptions, SQLViewParserParams params)
			throws MIRException
	{
		processSqlViewAssociations(logger, model, new ObjectCollector<MIRSQLViewEntity>(new short[] { 25 }).collect(model), sqlDialect, parseOptions, params);
	}

	/**
	 * Builds the lineage of the views; a view of the list that another reads is done first.
	 */
	public static void processSqlViewAssociations(MIRLogger logger, MIRStoreModel model, Collection<MIRSQLViewEntity> views, int sqlDialect, int parseOptions,
			SQLViewParserParams params) throws MIRException
	{
		BLIB.STS_PARSING_VIEWS.log(logger);
		SQLViewParser parser = new SQLViewParser(logger, model, views, params);
		for (MIRSQLViewEntity view : new ArrayList<MIRSQLViewEntity>(views))
		{
			parser.process(view);
		}
	}

	private void process(MIRSQLViewEntity view)
	{
		if (!pending.remove(view) || !started.add(view))
			return;
		String statement = view.getViewStatement();
		if (statement == null || statement.trim().isEmpty())
		{
			BLIB.WRN_VIEW_WITHOUT_ASSOCIATION_OR_SQL.log(logger, view.getName());
			return;
		}
		MIRClassifierMap existing = view.getDestinationOfClassifierMap();
		if (existing != null)
		{
			if (!params.rebuildAssociations(view))
			{
				BLIB.WRN_VIEW_WITH_ASSOCIATION_AND_SQL.log(logger, view.getName());
				return;
			}
			existing.delete();
		}
		try
		{
			SqlLexer lexer = new SqlLexer(statement, params.supportDoubleQuoteStrings(view));
			if (params.captureComments(view) && !lexer.comments.isEmpty() && (view.getDescription() == null || view.getDescription().isEmpty()))
			{
				view.setDescription(String.join("\n", lexer.comments));
			}
			SqlQueryParser parser = new SqlQueryParser(lexer);
			List<String> columnNames = readViewHeader(parser);
			Query query = parser.parseQuery();
			if (columnNames != null && !columnNames.isEmpty())
				query.columnNames = columnNames;
			SqlLineage lineage = new SqlLineage(logger, model, view, params.createSrc(view), classifier -> {
				// a view read is given its lineage (and its columns) first
				if (classifier instanceof MIRSQLViewEntity && pending.contains(classifier))
					process((MIRSQLViewEntity) classifier);
			});
			List<OutColumn> columns = lineage.resolve(query);
			lineage.mapClassifier(view);
			mapColumns(view, columns);
		}
		catch (RuntimeException e)
		{
			BLIB.ERR_CANNOT_PARSE_EXPRESSION.log(logger, e, view.getName() + ": " + e);
		}
	}

	/**
	 * Moves the parser past CREATE [OR REPLACE] VIEW name [(columns)] [WITH ...] AS, and gives
	 * the column names; null when the statement is the query alone.
	 */
	static List<String> readViewHeader(SqlQueryParser parser)
	{
		Token first = parser.peek(0);
		if (first == null || !(first.is("CREATE") || first.is("ALTER") || first.is("REPLACE")))
			return null;
		while (!parser.atEnd() && !parser.isWord(0, "VIEW"))
			parser.pos++;
		parser.pos++;
		while (!parser.atEnd() && (parser.peek(0).isName() || parser.isSymbol(0, ".")) && !parser.isWord(0, "AS"))
		{
			if (parser.isWord(0, "IF") || parser.isWord(0, "NOT") || parser.isWord(0, "EXISTS"))
			{
				parser.pos++;
				continue;
			}
			parser.pos++;
		}
		List<String> columns = null;
		if (parser.isSymbol(0, "("))
			columns = parser.readNameList();
		while (!parser.atEnd() && !parser.isWord(0, "AS"))
		{
			if (parser.isSymbol(0, "("))
				parser.pos = parser.matching(parser.pos) + 1;
			else
				parser.pos++;
		}
		parser.pos++;
		return columns;
	}

	/**
	 * Maps the columns of the view from those of its query: by name, else by position; a view
	 * without columns is given those of the query when asked.
	 */
	private void mapColumns(MIRSQLViewEntity view, List<OutColumn> columns)
	{
		boolean create = view.getFeatureCount() == 0 && params.createDst(view);
		for (int i = 0; i < columns.size(); i++)
		{
			OutColumn column = columns.get(i);
			MIRFeature feature = null;
			if (create)
			{
				String name = column.name;
				if (name == null || name.isEmpty())
				{
					BLIB.DBG_ATTRIBUTE_NO_NAME_VIEW.log(logger, view.getName(), view.getViewStatement());
					name = "column" + (i + 1);
				}
				feature = new MIRSQLViewAttribute();
				feature.setName(name);
				feature.setPosition((short) (i + 1));
				if (!view.addFeature(feature))
				{
					view.addFeatureUniqueName(feature);
					BLIB.WRN_RENAMED_VIEW_ATTRIBUTE.log(logger, name, i + 1, view.getName());
				}
				if (column.simple && column.features.size() == 1)
				{
					MIRFeature source = column.features.iterator().next();
					if (source.getType() != null)
						feature.addType(source.getType());
				}
			}
			else if (view.getFeatureCount() > 0)
			{
				if (column.name != null)
					feature = SqlLineage.findFeature(view, column.name);
				if (feature == null)
					feature = MIRBridgeLib.getFeatureByPosition(view, (short) (i + 1));
				if (feature == null)
				{
					BLIB.WRN_CANNOT_FIND_VIEWFEATURE_BY_POSITION.log(logger, String.valueOf(i + 1), view.getName());
					continue;
				}
			}
			if (feature != null)
				SqlLineage.map(feature, column.features, column.expression);
		}
	}
}
