/*
 * Turns an ANTLR Python parse tree into analyzer nodes, with one visit method per grammar rule,
 * each returning the node for its rule. Bodies come from visitFile_input and visitSuite as sibling
 * chains. Rules that yield null, such as flow statements, bare annotations and nameless
 * parameters, are dropped by chain, and operator skips null operands. Definitions and compound
 * statements become a NodeStatement holding NodeCompound clauses: the header goes into the
 * condition, parameters and options, and the body into the children. Calls become NodeOperation
 * spans over source offsets, and other expressions become NodeOperator trees built through
 * operator and literal.
 */
package MITI.code.parser.python;

import MITI.code.astree.Node;
import MITI.code.astree.NodeCompound;
import MITI.code.astree.NodeConstants;
import MITI.code.astree.NodeLiteral;
import MITI.code.astree.NodeLiteralPart;
import MITI.code.astree.NodeLiteralType;
import MITI.code.astree.NodeOperation;
import MITI.code.astree.NodeOperator;
import MITI.code.astree.NodeStatement;
import MITI.code.astree.NodeStatementTypes;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Builds the analyzer tree of a Python file: the statements of a body are a chain of siblings.
 * A name, a number or a string is a NodeLiteral of one part (adjacent strings give one part
 * each); a member access is the operator "." over the object and the member's name, a call a
 * NodeOperation over the called expression with its arguments (a keyword argument is the
 * operator "=" over its name and value), a subscript the operator "[]", a tuple, list, set and
 * dict the operators "(", "[", "{" and "{:" over their items (a dict item is the operator ":").
 */
public class Python3VisitorImpl extends Python3BaseVisitor<Node> {

	/**
	 * Links the nodes as siblings and returns the first one (null for none).
	 */
	public static Node chain(List<Node> nodes) {
		// Nulls are skipped and each later node goes to the first node's addSibling, so a
		// statement that yields nothing leaves no gap, and an all-null list gives null.
		Node first = null;
		for (Node node : nodes) {
			if (node == null) {
				continue;
			}
			if (first == null) {
				first = node;
			} else {
				first.addSibling(node);
			}
		}
		return first;
	}

	public static NodeLiteral literal(NodeLiteralType type, String text, ParserRuleContext context) {
		NodeLiteral literal = new NodeLiteral(context);
		literal.addChild(new NodeLiteralPart(type, text, context));
		return literal;
	}

	public static NodeOperator operator(String operator, ParserRuleContext context, Node... operands) {
		// Null operands are left out, so the node can end up with fewer children than were passed.
		NodeOperator node = new NodeOperator(operator, context);
		for (Node operand : operands) {
			if (operand != null) {
				node.addChild(operand);
			}
		}
		return node;
	}

	/**
	 * The text of a string token without its prefix and quotes; outside raw strings the escaped
	 * quotes and backslashes are read.
	 */
	static String unquote(String text) {
		// The prefix is every character before the first quote, so rb'x' and R"x" are raw. Triple
		// quotes are stripped three at each end, others one. Outside raw strings only \n, \t, \',
		// \" and \\ are read, and other escapes stay as written.
		int start = 0;
		while (start < text.length() && text.charAt(start) != '\'' && text.charAt(start) != '"') {
			start++;
		}
		boolean raw = text.substring(0, start).toLowerCase().contains("r");
		String body = text.substring(start);
		int quotes = body.startsWith("\"\"\"") || body.startsWith("'''") ? 3 : 1;
		body = body.substring(quotes, body.length() - quotes);
		if (!raw) {
			body = body.replace("\\n", "\n").replace("\\t", "\t").replace("\\'", "'").replace("\\\"", "\"").replace("\\\\", "\\");
		}
		return body;
	}

	@Override
	public Node visitFile_input(Python3Parser.File_inputContext ctx) {
		List<Node> statements = new ArrayList<>();
		for (Python3Parser.StmtContext stmt : ctx.stmt()) {
			statements.add(visit(stmt));
		}
		return chain(statements);
	}

	@Override
	public Node visitSimple_stmt(Python3Parser.Simple_stmtContext ctx) {
		List<Node> statements = new ArrayList<>();
		for (Python3Parser.Small_stmtContext stmt : ctx.small_stmt()) {
			statements.add(visit(stmt));
		}
		return chain(statements);
	}

	@Override
	public Node visitSuite(Python3Parser.SuiteContext ctx) {
		if (ctx.simple_stmt() != null) {
			return visit(ctx.simple_stmt());
		}
		List<Node> statements = new ArrayList<>();
		for (Python3Parser.StmtContext stmt : ctx.stmt()) {
			statements.add(visit(stmt));
		}
		return chain(statements);
	}

	@Override
	public Node visitExpr_stmt(Python3Parser.Expr_stmtContext ctx) {
		List<Python3Parser.TestlistContext> lists = ctx.testlist();
		// The last testlist is the value, or the whole expression when there is no assignment.
		Node value = visit(lists.get(lists.size() - 1));
		// With an annotation that holds a testlist, the value is "=" over the first testlist and
		// that testlist; an annotation without one yields no node.
		if (ctx.annotation() != null && ctx.annotation().testlist() != null) {
			value = operator("=", ctx, visit(lists.get(0)), visit(ctx.annotation().testlist()));
		} else if (ctx.annotation() != null) {
			return null;
		}
		// Assignments nest to the right: for a = b = c the value starts as c, becomes b = c, then
		// a = (b = c). Each operator takes its assign_op text, so x += 1 gives "+=" over x and 1.
		for (int i = lists.size() - 2; i >= 0; i--) {
			value = operator(ctx.assign_op(i).getText(), ctx, visit(lists.get(i)), value);
		}
		NodeStatement statement = new NodeStatement(NodeStatementTypes.EXPRESSION, ctx);
		statement.addChild(value);
		return statement;
	}

	@Override
	public Node visitFlow_stmt(Python3Parser.Flow_stmtContext ctx) {
		// Flow statements give no node, so chain leaves them out of the body.
		return null;
	}

	@Override
	public Node visitReturn_stmt(Python3Parser.Return_stmtContext ctx) {
		NodeStatement statement = new NodeStatement(NodeStatementTypes.RETURN, ctx);
		if (ctx.testlist() != null) {
			statement.addChild(visit(ctx.testlist()));
		}
		return statement;
	}

	@Override
	public Node visitImport_stmt(Python3Parser.Import_stmtContext ctx) {
		NodeStatement statement = new NodeStatement(NodeStatementTypes.IMPORT, ctx);
		NodeCompound module;
		if (ctx.from_module() != null) {
			module = new NodeCompound(ctx.from_module().getText(), ctx);
			// A from-import with no listed names gets the single parameter "*". Each listed name
			// is a parameter, or an AS operator over the name and its alias.
			if (ctx.import_as_name().isEmpty()) {
				module.addParameter(literal(NodeLiteralType.IDENTIFIER, "*", ctx));
			}
			for (Python3Parser.Import_as_nameContext name : ctx.import_as_name()) {
				Node item = literal(NodeLiteralType.IDENTIFIER, name.NAME(0).getText(), name);
				if (name.NAME().size() > 1) {
					item = operator(NodeConstants.AS, name, item, literal(NodeLiteralType.IDENTIFIER, name.NAME(1).getText(), name));
				}
				module.addParameter(item);
			}
		} else {
			// A plain import has an empty compound name and one parameter per dotted name, so
			// import a.b as c gives AS over a.b and c.
			module = new NodeCompound("", ctx);
			for (Python3Parser.Dotted_as_nameContext name : ctx.dotted_as_name()) {
				Node item = literal(NodeLiteralType.IDENTIFIER, name.dotted_name().getText(), name);
				if (name.NAME() != null) {
					item = operator(NodeConstants.AS, name, item, literal(NodeLiteralType.IDENTIFIER, name.NAME().getText(), name));
				}
				module.addParameter(item);
			}
		}
		statement.addChild(module);
		return statement;
	}

	private NodeCompound clause(String name, ParserRuleContext ctx, Node condition, Python3Parser.SuiteContext suite) {
		// The suite becomes the clause's child, and the header expression becomes its condition,
		// null when the caller passes none.
		NodeCompound clause = new NodeCompound(name, ctx);
		clause.setCondition(condition);
		clause.addChild(visit(suite));
		return clause;
	}

	@Override
	public Node visitIf_stmt(Python3Parser.If_stmtContext ctx) {
		NodeStatement statement = new NodeStatement(NodeStatementTypes.COMPOUND, ctx);
		// test(i) pairs with suite(i), and an extra suite is the else: if, elif, else has two
		// tests and three suites and gives three clauses.
		for (int i = 0; i < ctx.test().size(); i++) {
			statement.addChild(clause(i == 0 ? "if" : "elif", ctx, visit(ctx.test(i)), ctx.suite(i)));
		}
		if (ctx.suite().size() > ctx.test().size()) {
			statement.addChild(clause("else", ctx, null, ctx.suite(ctx.suite().size() - 1)));
		}
		return statement;
	}

	@Override
	public Node visitWhile_stmt(Python3Parser.While_stmtContext ctx) {
		NodeStatement statement = new NodeStatement(NodeStatementTypes.COMPOUND, ctx);
		statement.addChild(clause("while", ctx, visit(ctx.test()), ctx.suite(0)));
		if (ctx.suite().size() > 1) {
			statement.addChild(clause("else", ctx, null, ctx.suite(1)));
		}
		return statement;
	}

	@Override
	public Node visitFor_stmt(Python3Parser.For_stmtContext ctx) {
		NodeStatement statement = new NodeStatement(NodeStatementTypes.COMPOUND, ctx);
		// The for clause's condition is "in" over the targets and the iterable.
		statement.addChild(clause("for", ctx, operator("in", ctx, visit(ctx.exprlist()), visit(ctx.testlist())), ctx.suite(0)));
		if (ctx.suite().size() > 1) {
			statement.addChild(clause("else", ctx, null, ctx.suite(1)));
		}
		return statement;
	}

	@Override
	public Node visitTry_stmt(Python3Parser.Try_stmtContext ctx) {
		NodeStatement statement = new NodeStatement(NodeStatementTypes.COMPOUND, ctx);
		// suite counts the suites used so far, so clauses take them in source order.
		int suite = 0;
		statement.addChild(clause("try", ctx, null, ctx.suite(suite++)));
		for (Python3Parser.Except_clauseContext except : ctx.except_clause()) {
			// A bare except has a null condition, and except E as e becomes AS over E and e.
			Node condition = except.test() == null ? null : visit(except.test());
			if (condition != null && except.NAME() != null) {
				condition = operator(NodeConstants.AS, except, condition, literal(NodeLiteralType.IDENTIFIER, except.NAME().getText(), except));
			}
			statement.addChild(clause("except", except, condition, ctx.suite(suite++)));
		}
		// else and finally are found in order among the statement's keyword tokens, after all
		// except clauses, and each takes the next suite: try, except, finally uses suites 0, 1 and
		// 2.
		for (ParseTree child : ctx.children) {
			if (child instanceof TerminalNode && ("else".equals(child.getText()) || "finally".equals(child.getText()))) {
				statement.addChild(clause(child.getText(), ctx, null, ctx.suite(suite++)));
			}
		}
		return statement;
	}

	@Override
	public Node visitWith_stmt(Python3Parser.With_stmtContext ctx) {
		NodeStatement statement = new NodeStatement(NodeStatementTypes.COMPOUND, ctx);
		NodeCompound with = new NodeCompound("with", ctx);
		for (Python3Parser.With_itemContext item : ctx.with_item()) {
			Node value = visit(item.test());
			// with open(f) as h gives the parameter AS over the call and h, and an item without as
			// is just its value.
			with.addParameter(item.expr() == null ? value : operator(NodeConstants.AS, item, value, visit(item.expr())));
		}
		with.addChild(visit(ctx.suite()));
		statement.addChild(with);
		return statement;
	}

	@Override
	public Node visitFuncdef(Python3Parser.FuncdefContext ctx) {
		NodeStatement statement = new NodeStatement(NodeStatementTypes.FUNCTION_DEF, ctx);
		NodeCompound function = new NodeCompound(ctx.NAME().getText(), ctx);
		for (Python3Parser.ParameterContext parameter : ctx.parameter()) {
			function.addParameter(visit(parameter));
		}
		if (ctx.test() != null) {
			// A return annotation becomes an option "->" over the annotation expression, kept
			// apart from the parameters and the body child.
			function.addOption(operator("->", ctx.test(), visit(ctx.test())));
		}
		function.addChild(visit(ctx.suite()));
		statement.addChild(function);
		return statement;
	}

	@Override
	public Node visitParameter(Python3Parser.ParameterContext ctx) {
		// A parameter with no name yields null.
		if (ctx.NAME() == null) {
			return null;
		}
		Node name = literal(NodeLiteralType.IDENTIFIER, ctx.NAME().getText(), ctx);
		// A leading token other than the name, such as * or **, makes a unary operator over the
		// name: *args gives "*" over args.
		if (ctx.getChild(0) instanceof TerminalNode && !(ctx.getChild(0) == ctx.NAME())) {
			return operator(ctx.getChild(0).getText(), ctx, name);
		}
		// A default, seen as "=" just before the last child, gives "=" over the name and the last
		// test, so x: int = 1 keeps 1, not int.
		if (ctx.getChildCount() > 1 && "=".equals(ctx.getChild(ctx.getChildCount() - 2).getText())) {
			return operator("=", ctx, name, visit(ctx.test(ctx.test().size() - 1)));
		}
		return name;
	}

	@Override
	public Node visitClassdef(Python3Parser.ClassdefContext ctx) {
		NodeStatement statement = new NodeStatement(NodeStatementTypes.CLASS_DEF, ctx);
		NodeCompound cls = new NodeCompound(ctx.NAME().getText(), ctx);
		if (ctx.arglist() != null) {
			// The base-class argument list is kept as an option.
			cls.addOption(visit(ctx.arglist()));
		}
		cls.addChild(visit(ctx.suite()));
		statement.addChild(cls);
		return statement;
	}

	@Override
	public Node visitDecorated(Python3Parser.DecoratedContext ctx) {
		Node definition = visit(ctx.funcdef() != null ? ctx.funcdef() : ctx.classdef());
		// Decorators are added after the definition is built, as "@" options on the NodeCompound
		// that visitFuncdef or visitClassdef put first.
		NodeCompound compound = (NodeCompound) definition.getChild(0);
		for (Python3Parser.TestContext decorator : ctx.test()) {
			compound.addOption(operator("@", decorator, visit(decorator)));
		}
		return definition;
	}

	@Override
	public Node visitTestlist(Python3Parser.TestlistContext ctx) {
		// A lone test with no comma stays itself, while a trailing comma, as in return a, makes a
		// one-item tuple.
		if (ctx.test().size() == 1 && ctx.getChildCount() == 1) {
			return visit(ctx.test(0));
		}
		NodeOperator tuple = new NodeOperator("(", ctx);
		for (Python3Parser.TestContext test : ctx.test()) {
			tuple.addChild(visit(test));
		}
		return tuple;
	}

	@Override
	public Node visitExprlist(Python3Parser.ExprlistContext ctx) {
		// Same rule as visitTestlist, applied to for-loop targets.
		if (ctx.expr().size() == 1 && ctx.getChildCount() == 1) {
			return visit(ctx.expr(0));
		}
		NodeOperator tuple = new NodeOperator("(", ctx);
		for (Python3Parser.ExprContext expr : ctx.expr()) {
			tuple.addChild(visit(expr));
		}
		return tuple;
	}

	@Override
	public Node visitTest(Python3Parser.TestContext ctx) {
		if (ctx.expr() != null) {
			return visit(ctx.expr());
		}
		// A test without an expr is a lambda.
		return lambda(ctx, ctx.parameter(), ctx.test());
	}

	private Node lambda(ParserRuleContext ctx, List<Python3Parser.ParameterContext> parameters, ParserRuleContext body) {
		NodeCompound lambda = new NodeCompound("lambda", ctx);
		for (Python3Parser.ParameterContext parameter : parameters) {
			lambda.addParameter(visit(parameter));
		}
		// The lambda's body is wrapped in a RETURN statement, so it reads like a one-line function
		// body.
		NodeStatement result = new NodeStatement(NodeStatementTypes.RETURN, body);
		result.addChild(visit(body));
		lambda.addChild(result);
		return lambda;
	}

	@Override
	public Node visitLambdaExpr(Python3Parser.LambdaExprContext ctx) {
		return lambda(ctx, ctx.parameter(), ctx.expr());
	}

	@Override
	public Node visitAtomExpr(Python3Parser.AtomExprContext ctx) {
		Node node = visit(ctx.atom());
		// Trailers apply left to right, each wrapping the node so far: df.select(x)[0] becomes "."
		// over df and select, then a call of that with x, then "[]" over the call and 0.
		for (Python3Parser.TrailerContext trailer : ctx.trailer()) {
			String first = trailer.getChild(0).getText();
			if ("(".equals(first)) {
				// The call spans from the start of the whole expression to just past the closing
				// parenthesis; the token stop index is inclusive, hence the + 1.
				NodeOperation call = new NodeOperation(ctx.getStart().getStartIndex(), trailer.getStop().getStopIndex() + 1);
				call.addChild(node);
				if (trailer.arglist() != null) {
					for (Python3Parser.ArgumentContext argument : trailer.arglist().argument()) {
						call.addArgument(visit(argument));
					}
				}
				node = call;
			} else if ("[".equals(first)) {
				Node index;
				if (trailer.subscript().size() == 1) {
					index = visit(trailer.subscript(0));
				} else {
					index = new NodeOperator("(", trailer);
					for (Python3Parser.SubscriptContext subscript : trailer.subscript()) {
						index.addChild(visit(subscript));
					}
				}
				node = operator("[]", ctx, node, index);
			} else {
				node = operator(".", ctx, node, literal(NodeLiteralType.IDENTIFIER, trailer.NAME().getText(), trailer));
			}
		}
		return node;
	}

	@Override
	public Node visitSubscript(Python3Parser.SubscriptContext ctx) {
		// A slice keeps only the bounds given: a[1:] is ":" with the single child 1, so an omitted
		// bound's position is not recorded.
		if (ctx.getChildCount() == 1) {
			return visit(ctx.test(0));
		}
		NodeOperator slice = new NodeOperator(":", ctx);
		for (Python3Parser.TestContext test : ctx.test()) {
			slice.addChild(visit(test));
		}
		return slice;
	}

	@Override
	public Node visitArgument(Python3Parser.ArgumentContext ctx) {
		// A keyword argument gives "=" over its name and value, and a leading token such as * or
		// ** gives a unary operator over the value.
		if (ctx.NAME() != null) {
			return operator("=", ctx, literal(NodeLiteralType.IDENTIFIER, ctx.NAME().getText(), ctx), visit(ctx.test()));
		}
		if (ctx.getChild(0) instanceof TerminalNode) {
			return operator(ctx.getChild(0).getText(), ctx, visit(ctx.test()));
		}
		return visit(ctx.test());
	}

	@Override
	public Node visitAwaitExpr(Python3Parser.AwaitExprContext ctx) {
		return visit(ctx.expr());
	}

	@Override
	public Node visitBinaryExpr(Python3Parser.BinaryExprContext ctx) {
		return operator(ctx.op.getText(), ctx, visit(ctx.expr(0)), visit(ctx.expr(1)));
	}

	@Override
	public Node visitUnaryExpr(Python3Parser.UnaryExprContext ctx) {
		return operator(ctx.op.getText(), ctx, visit(ctx.expr()));
	}

	@Override
	public Node visitCompareExpr(Python3Parser.CompareExprContext ctx) {
		// Comparisons of several tokens join them with a space, giving "not in" or "is not".
		StringBuilder op = new StringBuilder();
		for (int i = 0; i < ctx.comp_op().getChildCount(); i++) {
			op.append(i > 0 ? " " : "").append(ctx.comp_op().getChild(i).getText());
		}
		return operator(op.toString(), ctx, visit(ctx.expr(0)), visit(ctx.expr(1)));
	}

	@Override
	public Node visitConditionalExpr(Python3Parser.ConditionalExprContext ctx) {
		// The three operands keep the grammar's order of expr(0), expr(1) and expr(2).
		return operator("if", ctx, visit(ctx.expr(0)), visit(ctx.expr(1)), visit(ctx.expr(2)));
	}

	private Node items(String operator, ParserRuleContext ctx, Python3Parser.Test_itemsContext items) {
		NodeOperator node = new NodeOperator(operator, ctx);
		if (items != null) {
			for (ParseTree child : items.children) {
				// Only test and expr children become items, so commas and other tokens are
				// skipped.
				if (child instanceof Python3Parser.TestContext || child instanceof Python3Parser.ExprContext) {
					node.addChild(visit(child));
				}
			}
		}
		return node;
	}

	@Override
	public Node visitTupleAtom(Python3Parser.TupleAtomContext ctx) {
		Python3Parser.Test_itemsContext items = ctx.test_items();
		// A parenthesized single value with no comma is just that value, and () gives an empty "("
		// operator.
		if (items != null && items.getChildCount() == 1 && items.test().size() == 1) {
			return visit(items.test(0));
		}
		return items("(", ctx, items);
	}

	@Override
	public Node visitListAtom(Python3Parser.ListAtomContext ctx) {
		return items("[", ctx, ctx.test_items());
	}

	@Override
	public Node visitDictAtom(Python3Parser.DictAtomContext ctx) {
		// Braces with test items are a set; otherwise they form a dict of ":" items, and {} gives
		// one with none.
		if (ctx.test_items() != null) {
			return items("{", ctx, ctx.test_items());
		}
		NodeOperator dict = new NodeOperator("{:", ctx);
		if (ctx.dict_items() != null) {
			for (Python3Parser.Dict_itemContext item : ctx.dict_items().dict_item()) {
				dict.addChild(operator(":", item, visit(item.test(0)), visit(item.test(1))));
			}
		}
		return dict;
	}

	@Override
	public Node visitNameAtom(Python3Parser.NameAtomContext ctx) {
		return literal(NodeLiteralType.IDENTIFIER, ctx.getText(), ctx);
	}

	@Override
	public Node visitNumberAtom(Python3Parser.NumberAtomContext ctx) {
		return literal(NodeLiteralType.NUMBER, ctx.getText(), ctx);
	}

	@Override
	public Node visitStringAtom(Python3Parser.StringAtomContext ctx) {
		NodeLiteral literal = new NodeLiteral(ctx);
		for (TerminalNode string : ctx.STRING()) {
			// Adjacent strings each keep their own part, unquoted and spanning the token's offsets
			// with an exclusive end.
			literal.addChild(new NodeLiteralPart(NodeLiteralType.STRING, unquote(string.getText()),
					string.getSymbol().getStartIndex(), string.getSymbol().getStopIndex() + 1));
		}
		return literal;
	}

	@Override
	public Node visitConstantAtom(Python3Parser.ConstantAtomContext ctx) {
		String text = ctx.getText();
		// True and False are BOOLEAN, and any other constant, such as None, is NULL.
		return literal("True".equals(text) || "False".equals(text) ? NodeLiteralType.BOOLEAN : NodeLiteralType.NULL, text, ctx);
	}
}
