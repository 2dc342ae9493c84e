package MITI.code.parser.mql;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link MqlParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface MqlVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link MqlParser#select}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSelect(MqlParser.SelectContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#filters}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFilters(MqlParser.FiltersContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#logical_expr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLogical_expr(MqlParser.Logical_exprContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFilter(MqlParser.FilterContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#predicate}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPredicate(MqlParser.PredicateContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#field}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitField(MqlParser.FieldContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#select_field}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSelect_field(MqlParser.Select_fieldContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#user_keyword_constant}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUser_keyword_constant(MqlParser.User_keyword_constantContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#string_or_numeric_constant}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitString_or_numeric_constant(MqlParser.String_or_numeric_constantContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#user_string_or_numeric_constant}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUser_string_or_numeric_constant(MqlParser.User_string_or_numeric_constantContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#string_constant}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitString_constant(MqlParser.String_constantContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#date_constant}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDate_constant(MqlParser.Date_constantContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#last_period}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLast_period(MqlParser.Last_periodContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#four_digit}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFour_digit(MqlParser.Four_digitContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#two_digit}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTwo_digit(MqlParser.Two_digitContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#numeric_constant}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNumeric_constant(MqlParser.Numeric_constantContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#attribute_name}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAttribute_name(MqlParser.Attribute_nameContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#custom_attribute_name}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCustom_attribute_name(MqlParser.Custom_attribute_nameContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#udp_name}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUdp_name(MqlParser.Udp_nameContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#ui_attribute_name}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUi_attribute_name(MqlParser.Ui_attribute_nameContext ctx);
	/**
	 * Visit a parse tree produced by {@link MqlParser#keyword}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitKeyword(MqlParser.KeywordContext ctx);
}
