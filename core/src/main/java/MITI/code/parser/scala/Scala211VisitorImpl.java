/*
 * Turns an ANTLR parse tree of Scala source into the analyzer's Node tree: each visit method
 * returns the Node for its rule, and parents assemble those results. The compilation unit chains
 * its top statements, optionally under a package node. Class and method definitions become
 * statements holding a NodeCompound with parameters, options and a body. Block statements become
 * RETURN, COMPOUND (if, while, for, try clauses) or EXPRESSION statements. The helpers statements,
 * body, blockOf and block decide whether a body is a block whose statements are chained, and turn
 * the last expression of a method or lambda body into a RETURN. The visitor has no fields, so each
 * result depends only on the subtree visited.
 */
package MITI.code.parser.scala;

import static MITI.code.parser.python.Python3VisitorImpl.chain;
import static MITI.code.parser.python.Python3VisitorImpl.literal;
import static MITI.code.parser.python.Python3VisitorImpl.operator;

import MITI.code.astree.Node;
import MITI.code.astree.NodeCompound;
import MITI.code.astree.NodeConstants;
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
 * Builds the analyzer tree of a Scala file in the same form as the Python one: a package is a
 * PACKAGE_DEF over the rest of the file, an object, class or trait a CLASS_DEF (an object has the
 * option "@object"), a method a FUNCTION_DEF (one without a parameter list has the option
 * "@property"), a val or var the operator DECLARE over its name and value. The last expression of
 * a method's body is its return value.
 */
public class Scala211VisitorImpl extends Scala211BaseVisitor<Node> {

	/**
	 * Triple-quoted text loses three characters at each end and keeps its escapes as written.
	 * Other text loses one quote at each end, then has the escapes for quote, newline, tab and
	 * backslash replaced in that order. For example, "x\ty" becomes x, a tab, y. The text must be
	 * at least two characters long, or six when triple-quoted, or substring throws.
	 */
	static String unquote(String text) {
		if (text.startsWith("\"\"\"")) {
			return text.substring(3, text.length() - 3);
		}
		return text.substring(1, text.length() - 1).replace("\\\"", "\"").replace("\\n", "\n").replace("\\t", "\t").replace("\\\\", "\\");
	}

	@Override
	public Node visitCompilationUnit(Scala211Parser.CompilationUnitContext ctx) {
		List<Node> statements = new ArrayList<>();
		for (Scala211Parser.TopStatContext stat : ctx.topStat()) {
			statements.add(visit(stat));
		}
		Node body = chain(statements);
		// Without a package clause, the chained statements are returned bare, with no PACKAGE_DEF
		// wrapper.
		if (ctx.packageClause().isEmpty()) {
			return body;
		}
		StringBuilder name = new StringBuilder();
		// The identifiers of every package clause are joined with dots into one name, so "package
		// a.b" followed by "package c" gives a single package "a.b.c" over the whole body.
		for (Scala211Parser.PackageClauseContext clause : ctx.packageClause()) {
			clause.Id().forEach(id -> name.append(name.length() > 0 ? "." : "").append(id.getText()));
		}
		NodeStatement statement = new NodeStatement(NodeStatementTypes.PACKAGE_DEF, ctx);
		NodeCompound pkg = new NodeCompound(name.toString(), ctx);
		pkg.addChild(body);
		statement.addChild(pkg);
		return statement;
	}

	@Override
	public Node visitTopStat(Scala211Parser.TopStatContext ctx) {
		// Only a rule child is visited; a top statement whose first child is a token yields null.
		return ctx.getChild(0) instanceof ParserRuleContext ? visit(ctx.getChild(0)) : null;
	}

	@Override
	public Node visitImportClause(Scala211Parser.ImportClauseContext ctx) {
		List<Node> statements = new ArrayList<>();
		// Each import expression becomes its own IMPORT statement, and the statements are chained.
		for (Scala211Parser.ImportExprContext expr : ctx.importExpr()) {
			NodeStatement statement = new NodeStatement(NodeStatementTypes.IMPORT, expr);
			List<String> ids = new ArrayList<>();
			expr.Id().forEach(id -> ids.add(id.getText()));
			ParseTree last = expr.getChild(expr.getChildCount() - 1);
			NodeCompound module;
			// When the expression ends in an identifier, that identifier is the imported name and
			// the ones before it form the module: "import a.b.C" gives module "a.b" with parameter
			// C.
			if (last instanceof TerminalNode && ((TerminalNode) last).getSymbol().getType() == Scala211Parser.Id) {
				module = new NodeCompound(String.join(".", ids.subList(0, ids.size() - 1)), expr);
				module.addParameter(literal(NodeLiteralType.IDENTIFIER, ids.get(ids.size() - 1), expr));
			} else {
				module = new NodeCompound(String.join(".", ids), expr);
				// With neither a trailing identifier nor selectors, the whole import is taken as a
				// wildcard: "import a.b._" gives module "a.b" with parameter "*".
				if (expr.importSelector().isEmpty()) {
					module.addParameter(literal(NodeLiteralType.IDENTIFIER, "*", expr));
				}
				for (Scala211Parser.ImportSelectorContext selector : expr.importSelector()) {
					// A selector's first child is its name, and "_" becomes "*". A selector with
					// more children takes its third child as the new name, so "{X => Y}" gives
					// AS(X, Y).
					String name = selector.getChild(0).getText();
					Node item = literal(NodeLiteralType.IDENTIFIER, "_".equals(name) ? "*" : name, selector);
					if (selector.getChildCount() > 1) {
						item = operator(NodeConstants.AS, selector, item, literal(NodeLiteralType.IDENTIFIER, selector.getChild(2).getText(), selector));
					}
					module.addParameter(item);
				}
			}
			statement.addChild(module);
			statements.add(statement);
		}
		return chain(statements);
	}

	@Override
	public Node visitTemplateDef(Scala211Parser.TemplateDefContext ctx) {
		NodeStatement statement = new NodeStatement(NodeStatementTypes.CLASS_DEF, ctx);
		NodeCompound cls = new NodeCompound(ctx.Id().getText(), ctx);
		// The "@object" option is added when the text starts with "object" or any direct child
		// token is "object".
		if (ctx.getText().startsWith("object") || ctx.children.stream().anyMatch(c -> "object".equals(c.getText()))) {
			cls.addOption(operator("@", ctx, literal(NodeLiteralType.IDENTIFIER, "object", ctx)));
		}
		// Each type the definition names is added as an identifier option after "@object", in
		// source order.
		for (Scala211Parser.Type_Context type : ctx.type_()) {
			cls.addOption(literal(NodeLiteralType.IDENTIFIER, type.getText(), type));
		}
		if (ctx.classParams() != null) {
			for (Scala211Parser.ClassParamContext param : ctx.classParams().classParam()) {
				Node name = literal(NodeLiteralType.IDENTIFIER, param.Id().getText(), param);
				// A class parameter with a default becomes "="(name, value); otherwise it is the
				// bare name.
				cls.addParameter(param.expr() == null ? name : operator("=", param, name, visit(param.expr())));
			}
		}
		if (ctx.templateBody() != null) {
			// A class body gets no return conversion, because its last statement is not a result.
			cls.addChild(statements(ctx.templateBody().blockStat(), false));
		}
		statement.addChild(cls);
		return statement;
	}

	/**
	 * The statements of a block; with asReturn, the last expression becomes a RETURN statement.
	 */
	private Node statements(List<Scala211Parser.BlockStatContext> stats, boolean asReturn) {
		// One entry is added per block statement, even when the visit yields null, so the indexes
		// of statements match those of stats.
		List<Node> statements = new ArrayList<>();
		for (Scala211Parser.BlockStatContext stat : stats) {
			statements.add(visit(stat));
		}
		if (asReturn && !stats.isEmpty() && stats.get(stats.size() - 1).expr() != null) {
			Node last = statements.get(statements.size() - 1);
			// Only an EXPRESSION statement that is not an "=" assignment is replaced. A last if or
			// while, which is COMPOUND, and a last "x = 1" stay as they are.
			if (last instanceof NodeStatement && ((NodeStatement) last).getType() == NodeStatementTypes.EXPRESSION
					&& !(last.getChild(0) instanceof NodeOperator && "=".equals(((NodeOperator) last.getChild(0)).getOperator()))) {
				NodeStatement result = new NodeStatement(NodeStatementTypes.RETURN, stats.get(stats.size() - 1));
				result.addChild(last.getChild(0));
				statements.set(statements.size() - 1, result);
			}
		}
		return chain(statements);
	}

	@Override
	public Node visitBlockStat(Scala211Parser.BlockStatContext ctx) {
		// A definition or declaration in a block is handled by visiting its first rule child.
		if (ctx.expr() == null) {
			return ctx.getChild(0) instanceof ParserRuleContext ? visit(ctx.getChild(0)) : null;
		}
		Scala211Parser.ExprContext expr = ctx.expr();
		if (expr instanceof Scala211Parser.ReturnExprContext) {
			NodeStatement statement = new NodeStatement(NodeStatementTypes.RETURN, ctx);
			// A bare "return" gives a RETURN statement with no child.
			if (((Scala211Parser.ReturnExprContext) expr).expr() != null) {
				statement.addChild(visit(((Scala211Parser.ReturnExprContext) expr).expr()));
			}
			return statement;
		}
		if (expr instanceof Scala211Parser.IfExprContext) {
			Scala211Parser.IfExprContext ifExpr = (Scala211Parser.IfExprContext) expr;
			// An if in statement position becomes a COMPOUND with an "if" clause (condition, then
			// body) and an "else" clause when a third expression exists. An if used as a value
			// goes through visitIfExpr instead.
			NodeStatement statement = new NodeStatement(NodeStatementTypes.COMPOUND, ctx);
			statement.addChild(clause("if", ifExpr, visit(ifExpr.expr(0)), ifExpr.expr(1)));
			if (ifExpr.expr().size() > 2) {
				statement.addChild(clause("else", ifExpr, null, ifExpr.expr(2)));
			}
			return statement;
		}
		if (expr instanceof Scala211Parser.WhileExprContext) {
			Scala211Parser.WhileExprContext whileExpr = (Scala211Parser.WhileExprContext) expr;
			NodeStatement statement = new NodeStatement(NodeStatementTypes.COMPOUND, ctx);
			statement.addChild(clause("while", whileExpr, visit(whileExpr.expr(0)), whileExpr.expr(1)));
			return statement;
		}
		if (expr instanceof Scala211Parser.ForExprContext) {
			Scala211Parser.ForExprContext forExpr = (Scala211Parser.ForExprContext) expr;
			NodeStatement statement = new NodeStatement(NodeStatementTypes.COMPOUND, ctx);
			// The condition is built from the first generator only: "for (x <- xs) body" gives the
			// clause "for" with condition in(x, xs).
			Scala211Parser.GeneratorContext generator = forExpr.generator(0);
			statement.addChild(clause("for", forExpr, operator("in", generator, visit(generator.pattern()), visit(generator.expr(0))), forExpr.expr()));
			return statement;
		}
		if (expr instanceof Scala211Parser.TryExprContext) {
			Scala211Parser.TryExprContext tryExpr = (Scala211Parser.TryExprContext) expr;
			NodeStatement statement = new NodeStatement(NodeStatementTypes.COMPOUND, ctx);
			statement.addChild(clause("try", tryExpr, null, tryExpr.expr(0)));
			// A second expression is the finally body; the first is the try body.
			if (tryExpr.expr().size() > 1) {
				statement.addChild(clause("finally", tryExpr, null, tryExpr.expr(1)));
			}
			return statement;
		}
		NodeStatement statement = new NodeStatement(NodeStatementTypes.EXPRESSION, ctx);
		statement.addChild(visit(expr));
		return statement;
	}

	private NodeCompound clause(String name, ParserRuleContext ctx, Node condition, Scala211Parser.ExprContext body) {
		// The condition is null for else, try and finally. The body is never turned into a RETURN
		// here.
		NodeCompound clause = new NodeCompound(name, ctx);
		clause.setCondition(condition);
		clause.addChild(body(body, false));
		return clause;
	}

	/**
	 * The statements of a body: those of a block, else the expression as one statement.
	 */
	private Node body(Scala211Parser.ExprContext body, boolean asReturn) {
		// A block body is chained statement by statement. Any other body is one statement, RETURN
		// when asReturn is set: "def f = 1" gives RETURN(1).
		Scala211Parser.BlockContext block = blockOf(body);
		if (block != null) {
			return statements(block.blockStat(), asReturn);
		}
		NodeStatement statement = new NodeStatement(asReturn ? NodeStatementTypes.RETURN : NodeStatementTypes.EXPRESSION, body);
		statement.addChild(visit(body));
		return statement;
	}

	@Override
	public Node visitFunDef(Scala211Parser.FunDefContext ctx) {
		NodeStatement statement = new NodeStatement(NodeStatementTypes.FUNCTION_DEF, ctx);
		NodeCompound function = new NodeCompound(ctx.Id().getText(), ctx);
		// All parameter clauses are flattened into one parameter list. A repeated parameter ("xs:
		// Int*") is wrapped as *(xs), and a default value gives "="(name, value).
		for (Scala211Parser.ParamClauseContext clause : ctx.paramClause()) {
			for (Scala211Parser.ParamContext param : clause.param()) {
				Node name = literal(NodeLiteralType.IDENTIFIER, param.Id().getText(), param);
				if (param.repeated != null) {
					name = operator("*", param, name);
				}
				function.addParameter(param.expr() == null ? name : operator("=", param, name, visit(param.expr())));
			}
		}
		// Only a method with no parameter clause at all is marked "@property": "def size = n" is,
		// but "def size() = n" has an empty clause and is not.
		if (ctx.paramClause().isEmpty()) {
			function.addOption(operator("@", ctx, literal(NodeLiteralType.IDENTIFIER, "property", ctx)));
		}
		if (ctx.type_() != null) {
			// The declared result type is kept as the option ->(type text).
			function.addOption(operator("->", ctx.type_(), literal(NodeLiteralType.IDENTIFIER, ctx.type_().getText(), ctx.type_())));
		}
		// A body after "=" has its last expression turned into a RETURN. A block given directly as
		// ctx.block() keeps its last expression as an expression.
		if (ctx.expr() != null) {
			function.addChild(body(ctx.expr(), true));
		} else if (ctx.block() != null) {
			function.addChild(statements(ctx.block().blockStat(), false));
		}
		statement.addChild(function);
		return statement;
	}

	@Override
	public Node visitValDef(Scala211Parser.ValDefContext ctx) {
		NodeStatement statement = new NodeStatement(NodeStatementTypes.EXPRESSION, ctx);
		// A val or var without a value gets null as the second operand of DECLARE.
		statement.addChild(operator(NodeOperator.DECLARE, ctx, visit(ctx.pattern()), ctx.expr() == null ? null : visit(ctx.expr())));
		return statement;
	}

	@Override
	public Node visitPattern(Scala211Parser.PatternContext ctx) {
		if (ctx.pattern().isEmpty()) {
			// A pattern with no sub-patterns is kept as an identifier of its whole text. Nested
			// patterns form a "(" tuple: "val (a, b) = p" declares ((a, b)).
			return literal(NodeLiteralType.IDENTIFIER, ctx.getText(), ctx);
		}
		NodeOperator tuple = new NodeOperator("(", ctx);
		for (Scala211Parser.PatternContext pattern : ctx.pattern()) {
			tuple.addChild(visit(pattern));
		}
		return tuple;
	}

	/**
	 * The block an expression is alone, else null.
	 */
	private static Scala211Parser.BlockContext blockOf(Scala211Parser.ExprContext expr) {
		// The expression is unwrapped through Infix with no operator, then Prefix, then PrefixExpr
		// with no operator, then SimpleExpr with no suffix, down to a BlockExpr. So "{ ... }"
		// alone yields its block, but "{ ... }.size" or "-{ ... }" yield null.
		if (expr instanceof Scala211Parser.InfixContext && ((Scala211Parser.InfixContext) expr).op == null
				&& ((Scala211Parser.InfixContext) expr).infixExpr() instanceof Scala211Parser.PrefixContext) {
			Scala211Parser.PrefixExprContext prefix = ((Scala211Parser.PrefixContext) ((Scala211Parser.InfixContext) expr).infixExpr()).prefixExpr();
			if (prefix.op == null && prefix.simpleExpr().suffix().isEmpty() && prefix.simpleExpr().primary() instanceof Scala211Parser.BlockExprContext) {
				return ((Scala211Parser.BlockExprContext) prefix.simpleExpr().primary()).block();
			}
		}
		return null;
	}

	private Node call(ParserRuleContext ctx, Node callee, Scala211Parser.ArgsContext args) {
		NodeOperation call = new NodeOperation(ctx);
		call.addChild(callee);
		// When args is null, the call has only its callee, as for "new A" without parentheses.
		if (args != null) {
			for (Scala211Parser.ArgContext arg : args.arg()) {
				Node value = visit(arg.expr());
				// A named argument "f(x = 1)" becomes "="(x, 1). Any other argument with more than
				// one child is wrapped in a "*" operator.
				if (arg.Id() != null) {
					value = operator("=", arg, literal(NodeLiteralType.IDENTIFIER, arg.Id().getText(), arg), value);
				} else if (arg.getChildCount() > 1) {
					value = operator("*", arg, value);
				}
				call.addArgument(value);
			}
		}
		return call;
	}

	@Override
	public Node visitInfix(Scala211Parser.InfixContext ctx) {
		Node value = visit(ctx.infixExpr());
		// The right operand is the rest of the expression, visited whole, so chained operators
		// nest to the right.
		return ctx.op == null ? value : operator(ctx.op.getText(), ctx, value, visit(ctx.expr()));
	}

	@Override
	public Node visitPrefix(Scala211Parser.PrefixContext ctx) {
		return visit(ctx.prefixExpr());
	}

	@Override
	public Node visitBinaryExpr(Scala211Parser.BinaryExprContext ctx) {
		return operator(ctx.op.getText(), ctx, visit(ctx.infixExpr(0)), visit(ctx.infixExpr(1)));
	}

	@Override
	public Node visitPrefixExpr(Scala211Parser.PrefixExprContext ctx) {
		Node value = visit(ctx.simpleExpr());
		return ctx.op == null ? value : operator(ctx.op.getText(), ctx, value);
	}

	/**
	 * The primary with its suffixes: members, calls (a block as an argument), type arguments
	 * left out.
	 */
	@Override
	public Node visitSimpleExpr(Scala211Parser.SimpleExprContext ctx) {
		Node node = visit(ctx.primary());
		for (Scala211Parser.SuffixContext suffix : ctx.suffix()) {
			// Each suffix wraps the node built so far, left to right. For "a.b(1)", the result is
			// call(.(a, b), 1).
			if (suffix.Id() != null) {
				node = operator(".", ctx, node, literal(NodeLiteralType.IDENTIFIER, suffix.Id().getText(), suffix));
			} else if (suffix.block() != null) {
				// A block suffix, as in "xs.foreach { x => f(x) }", becomes a call whose only
				// argument is the block.
				NodeOperation call = new NodeOperation(ctx);
				call.addChild(node);
				call.addArgument(block(suffix.block(), suffix.block()));
				node = call;
			} else if (suffix.typeArgs() == null) {
				node = call(ctx, node, suffix.args());
			}
		}
		return node;
	}

	@Override
	public Node visitNewExpr(Scala211Parser.NewExprContext ctx) {
		StringBuilder type = new StringBuilder();
		// The dotted type name is the callee: "new a.B(1)" gives call(a.B, 1).
		ctx.Id().forEach(id -> type.append(type.length() > 0 ? "." : "").append(id.getText()));
		return call(ctx, literal(NodeLiteralType.IDENTIFIER, type.toString(), ctx), ctx.args());
	}

	@Override
	public Node visitIfExpr(Scala211Parser.IfExprContext ctx) {
		// The operands are ordered then, condition, else, so "if (c) a else b" gives if(a, c, b).
		// Without an else, the third operand is null.
		return operator("if", ctx, visit(ctx.expr(1)), visit(ctx.expr(0)), ctx.expr().size() > 2 ? visit(ctx.expr(2)) : null);
	}

	@Override
	public Node visitReturnExpr(Scala211Parser.ReturnExprContext ctx) {
		// Only the value is returned here. The RETURN statement is made by visitBlockStat.
		return ctx.expr() == null ? null : visit(ctx.expr());
	}

	@Override
	public Node visitLambdaExpr(Scala211Parser.LambdaExprContext ctx) {
		NodeCompound lambda = new NodeCompound("lambda", ctx);
		ctx.lambdaParams().Id().forEach(id -> lambda.addParameter(literal(NodeLiteralType.IDENTIFIER, id.getText(), ctx.lambdaParams())));
		// A lambda body gets the return conversion: "x => x + 1" gives lambda(x) holding RETURN(x
		// + 1).
		lambda.addChild(body(ctx.expr(), true));
		return lambda;
	}

	/**
	 * A block in an expression: its single expression, else a function without parameters over
	 * its statements.
	 */
	private Node block(Scala211Parser.BlockContext block, ParserRuleContext ctx) {
		// A block holding just one expression is replaced by that expression: "{ a + b }" gives a
		// + b.
		if (block.blockStat().size() == 1 && block.blockStat(0).expr() != null) {
			return visit(block.blockStat(0).expr());
		}
		// Any other block becomes a parameterless lambda whose last expression is returned.
		NodeCompound lambda = new NodeCompound("lambda", ctx);
		lambda.addChild(statements(block.blockStat(), true));
		return lambda;
	}

	@Override
	public Node visitBlockExpr(Scala211Parser.BlockExprContext ctx) {
		return block(ctx.block(), ctx);
	}

	@Override
	public Node visitTupleExpr(Scala211Parser.TupleExprContext ctx) {
		// A single parenthesized expression is unwrapped: "(a)" gives a. Otherwise, including
		// "()", the result is a "(" operator over the elements.
		if (ctx.expr().size() == 1) {
			return visit(ctx.expr(0));
		}
		NodeOperator tuple = new NodeOperator("(", ctx);
		for (Scala211Parser.ExprContext expr : ctx.expr()) {
			tuple.addChild(visit(expr));
		}
		return tuple;
	}

	@Override
	public Node visitLiteral(Scala211Parser.LiteralContext ctx) {
		String text = ctx.getText();
		if (ctx.StringLiteral() != null) {
			return literal(NodeLiteralType.STRING, unquote(text), ctx);
		}
		if (ctx.InterpolatedString() != null) {
			// The prefix is everything before the first quote.
			int quote = text.indexOf('"');
			String prefix = text.substring(0, quote);
			Node string = literal(NodeLiteralType.STRING, unquote(text.substring(quote)), ctx);
			// For the s, f and raw prefixes, the plain string is returned with its placeholders
			// left in the text. Any other prefix becomes a call of that prefix on the string: q"x"
			// gives call(q, "x").
			if ("s".equals(prefix) || "f".equals(prefix) || "raw".equals(prefix)) {
				return string;
			}
			NodeOperation call = new NodeOperation(ctx);
			call.addChild(literal(NodeLiteralType.IDENTIFIER, prefix, ctx));
			call.addArgument(string);
			return call;
		}
		if (ctx.CharacterLiteral() != null) {
			// A character literal only loses its quotes, with no unescaping, so '\n' stays as two
			// characters.
			return literal(NodeLiteralType.STRING, text.substring(1, text.length() - 1), ctx);
		}
		if (ctx.SymbolLiteral() != null) {
			// A symbol literal drops its leading quote: 'name gives "name".
			return literal(NodeLiteralType.STRING, text.substring(1), ctx);
		}
		if (ctx.IntegerLiteral() != null || ctx.FloatingPointLiteral() != null) {
			return literal(NodeLiteralType.NUMBER, text, ctx);
		}
		// Any literal not matched above is null or else taken as a boolean.
		return literal("null".equals(text) ? NodeLiteralType.NULL : NodeLiteralType.BOOLEAN, text, ctx);
	}

	@Override
	public Node visitLiteralExpr(Scala211Parser.LiteralExprContext ctx) {
		return visit(ctx.literal());
	}

	@Override
	public Node visitNameExpr(Scala211Parser.NameExprContext ctx) {
		return literal(NodeLiteralType.IDENTIFIER, ctx.getText(), ctx);
	}

	@Override
	public Node visitPlaceholderExpr(Scala211Parser.PlaceholderExprContext ctx) {
		return literal(NodeLiteralType.IDENTIFIER, "_", ctx);
	}

	@Override
	public Node visitThisExpr(Scala211Parser.ThisExprContext ctx) {
		return literal(NodeLiteralType.IDENTIFIER, "this", ctx);
	}
}
