package MITI.code.parser.mql;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * This class provides an empty implementation of {@link MqlVisitor},
 * which can be extended to create a visitor which only needs to handle
 * a subset of the available methods.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public class MqlBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements MqlVisitor<T> {
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitSelect(MqlParser.SelectContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitFilters(MqlParser.FiltersContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitLogical_expr(MqlParser.Logical_exprContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitFilter(MqlParser.FilterContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitPredicate(MqlParser.PredicateContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitField(MqlParser.FieldContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitSelect_field(MqlParser.Select_fieldContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitUser_keyword_constant(MqlParser.User_keyword_constantContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitString_or_numeric_constant(MqlParser.String_or_numeric_constantContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitUser_string_or_numeric_constant(MqlParser.User_string_or_numeric_constantContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitString_constant(MqlParser.String_constantContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitDate_constant(MqlParser.Date_constantContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitLast_period(MqlParser.Last_periodContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitFour_digit(MqlParser.Four_digitContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitTwo_digit(MqlParser.Two_digitContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitNumeric_constant(MqlParser.Numeric_constantContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitAttribute_name(MqlParser.Attribute_nameContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitCustom_attribute_name(MqlParser.Custom_attribute_nameContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitUdp_name(MqlParser.Udp_nameContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitUi_attribute_name(MqlParser.Ui_attribute_nameContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc} 
	 * 
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override public T visitKeyword(MqlParser.KeywordContext ctx) { return visitChildren(ctx); }
}
