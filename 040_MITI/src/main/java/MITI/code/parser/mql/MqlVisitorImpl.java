/*
 * Turns an MQL parse tree into the search service's expression objects. A select rule yields a
 * SelectList of Fields, and logical_expr rules yield a binary tree of BooleanNode joining filter
 * nodes. Recursion goes from logical_expr to filter to predicate. There, operator tokens choose an
 * Operator, and the constant visitors turn the value subrules into Value objects. A visit method
 * returns null when its rule lacks the tokens it checks for, and callers mostly skip that null or
 * pass it on, so an unrecognised branch shrinks or empties the result.
 */
package MITI.code.parser.mql;

import MITI.code.parser.mql.MqlParser.Attribute_nameContext;
import MITI.code.parser.mql.MqlParser.Custom_attribute_nameContext;
import MITI.code.parser.mql.MqlParser.Date_constantContext;
import MITI.code.parser.mql.MqlParser.FieldContext;
import MITI.code.parser.mql.MqlParser.FilterContext;
import MITI.code.parser.mql.MqlParser.Last_periodContext;
import MITI.code.parser.mql.MqlParser.Logical_exprContext;
import MITI.code.parser.mql.MqlParser.Numeric_constantContext;
import MITI.code.parser.mql.MqlParser.PredicateContext;
import MITI.code.parser.mql.MqlParser.SelectContext;
import MITI.code.parser.mql.MqlParser.Select_fieldContext;
import MITI.code.parser.mql.MqlParser.String_constantContext;
import MITI.code.parser.mql.MqlParser.String_or_numeric_constantContext;
import MITI.code.parser.mql.MqlParser.Udp_nameContext;
import MITI.code.parser.mql.MqlParser.Ui_attribute_nameContext;
import MITI.code.parser.mql.MqlParser.User_keyword_constantContext;
import MITI.code.parser.mql.MqlParser.User_string_or_numeric_constantContext;
import MITI.server.services.search.mql.parsetree.BooleanNode;
import MITI.server.services.search.mql.parsetree.Expression;
import MITI.server.services.search.mql.parsetree.Field;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Node;
import MITI.server.services.search.mql.parsetree.Operator;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.server.services.search.mql.parsetree.SelectList;
import MITI.server.services.search.mql.parsetree.Value;
import MITI.server.services.search.mql.parsetree.ValueFilterNode;
import MITI.server.services.search.mql.parsetree.ValueType;

import org.antlr.v4.runtime.tree.ParseTree;

/**
 * Every method returns the common Expression type, so callers cast the result to Field, Value or
 * Node according to which rule they visited.
 */
public class MqlVisitorImpl extends MqlBaseVisitor<Expression> {

	/**
	 * This guard lets callers pass optional child contexts, such as ctx.filter() or ctx.field(),
	 * straight to visit. Without it, the inherited visit would call accept on a null tree.
	 */
	@Override
	public Expression visit(ParseTree tree) {
		if (tree == null) {
			return null;
		}
		return super.visit(tree);
	}

	@Override
	public Expression visitSelect(SelectContext ctx) {
		// Returns null rather than an empty list when there are no select_field children. The list
		// is labelled with the select text from getText, which joins token texts without the
		// whitespace between them.
		SelectList selectList = null;
		if (ctx.select_field() != null && !ctx.select_field().isEmpty()) {
			selectList = new SelectList(ctx.getText());
			for (Select_fieldContext fieldContext : ctx.select_field()) {
				// A column that converts to null is skipped, so the list can hold fewer fields
				// than the query names.
				Field field = (Field) this.visitSelect_field(fieldContext);
				if (field != null) {
					selectList.addField(field);
				}
			}
		}
		return selectList;
	}

	@Override
	public Expression visitLogical_expr(Logical_exprContext ctx) {
		Expression expression = null;
		// An AND or OR token wins over the other alternatives. The node is built only when there
		// are exactly two operands and both convert; otherwise the whole binary expression is
		// null.
		if (ctx.K_AND() != null || ctx.K_OR() != null) {
			BooleanNode booleanNode = null;
			BooleanNode.Operator operator = null;
			if (ctx.K_AND() != null) {
				operator = BooleanNode.Operator.AND;
			} else {
				operator = BooleanNode.Operator.OR;
			}
			if (ctx.logical_expr() != null && ctx.logical_expr().size() == 2) {
				// if we have two logical expressions then just visit those
				Expression expression1 = this.visitLogical_expr(ctx.logical_expr(0));
				// Each operand is itself a logical_expr visited recursively, so a chain of ANDs
				// and ORs becomes a nested binary tree shaped by the grammar's grouping.
				Expression expression2 = this.visitLogical_expr(ctx.logical_expr(1));
				if (expression1 != null && expression2 != null ) {
					booleanNode = new BooleanNode(operator, (Node)expression1, (Node)expression2);
				}
			}
			expression = booleanNode;
		}
		else if (ctx.filter() != null && ctx.filter().isEmpty() == false) {
			// if we have just the one then visit that
			expression = this.visit(ctx.filter());
		}
		else if (ctx.LPAREN() != null && ctx.RPAREN() != null && ctx.logical_expr() != null && ctx.logical_expr().size() == 1) {
			// For a parenthesised group, the inner expression is returned as it is, so parentheses
			// add no node of their own.
			expression = this.visitLogical_expr(ctx.logical_expr(0));
		}
		return expression;
	}

	@Override
	public Expression visitFilter(FilterContext ctx) {
		Expression expression = null;
		// A filter without a predicate yields null, which also makes any enclosing AND/OR null.
		if (ctx.predicate() != null && ctx.predicate().isEmpty() == false) {
			expression = this.visitPredicate(ctx.predicate());
		}
		return expression;
	}

	@Override
	public Expression visitPredicate(PredicateContext ctx) {
		// Stays null when no branch matches or the chosen branch finds no value. The branches are
		// tried in a fixed order: plain equality, EXISTS, the string operators, ANY/ALL, BETWEEN,
		// then BEFORE/AFTER.
		FilterNode filterNode = null;
		
		Operator op = null;
		
		if (ctx.field() != null && ctx.field().isEmpty() == false) {
			// The field is converted once and shared by every operator branch below.
			Field field = (Field)this.visit(ctx.field());
			
			// NOT only affects EXISTS and the starts/ends/contains operators. The equality
			// branches take negation from NOT_EQUALS instead.
			boolean isNot = false;
			if (ctx.K_NOT() != null) {
				isNot = true;
			}
			
			// equals
			if (( ctx.EQUALS() != null || ctx.NOT_EQUALS() != null) && ctx.K_ANY() == null && ctx.K_ALL() == null) {
				if (ctx.EQUALS() != null) {
					op = Operator.EQUALS;
				} 
				else {
					op = Operator.NOT_EQUALS;
				}
				// The value comes from the first matching subrule in visitEqualityPredicateValue;
				// with none, this branch builds no node.
				Expression expression = this.visitEqualityPredicateValue(ctx);
				if (expression != null) {
					Value value = (Value)expression;
					
					// TEXT and SEMANTIC_SEARCH_TEXT fields become a full-text SearchFilterNode. op
					// is not passed to it, so = and != build the same node here.
					if (field.getType() == FieldType.TEXT || field.getType() == FieldType.SEMANTIC_SEARCH_TEXT) {
						// The first string_or_numeric_constant is the search value, and the rest
						// are field names. For example, three constants give a two-slot array
						// filled from constants 1 and 2. Without K_WITHIN, the slots stay null.
						String fieldNames[] = new String[(ctx.string_or_numeric_constant().size() - 1)];
						if (ctx.K_WITHIN() != null && ctx.string_or_numeric_constant().size() > 1) {
							for (int i=1; i < ctx.string_or_numeric_constant().size(); i++) {
								// Each WITHIN entry is read as a Value, and its string becomes one
								// field name.
								Value fValue = (Value)this.visitString_or_numeric_constant(ctx.string_or_numeric_constant(i));
								fieldNames[i-1] = fValue.getValue();
							}
						}
						filterNode = new SearchFilterNode(value.getValue(), field.getType() == FieldType.SEMANTIC_SEARCH_TEXT, fieldNames);
					} 
					else {
						// Any other field type gets a ValueFilterNode holding op and the single
						// value.
						filterNode = new ValueFilterNode(op, field);
						((ValueFilterNode)filterNode).addValue((Value)value);
					}
				}
			}
			else if (ctx.K_EXISTS() != null) {
				if (isNot) {
					op = Operator.NOT_EXISTS;
				} 
				else {
					op = Operator.EXISTS;
				}
					
				// EXISTS takes no value; only the field and NOT decide the node.
				filterNode = new ValueFilterNode(op, field);
			}
			// starts with
			else if (ctx.K_STARTS() != null || ctx.K_ENDS() != null || ctx.K_CONTAINS() != null) {
				if (ctx.K_STARTS() != null) {
					if (isNot) {
						op = Operator.NOT_STARTS_WITH;
					} else {
						op = Operator.STARTS_WITH;
					}
				}
				else if (ctx.K_ENDS() != null) {
					if (isNot) {
						op = Operator.NOT_ENDS_WITH;
					} else {
						op = Operator.ENDS_WITH;
					}
				}
				else {
					if (isNot) {
						op = Operator.NOT_CONTAINS;
					} else {
						op = Operator.CONTAINS;
					}								
				}
				
				// The string operators read only string_constant. Without one, no node is built
				// and the predicate yields null.
				Expression expression = this.visitPredicateStringValue(ctx);
				if (expression != null) {
					Value value = (Value)expression;
					filterNode = new ValueFilterNode(op, field);
					((ValueFilterNode)filterNode).addValue(value);
				}				
			}
			else if (ctx.EQUALS() != null && (ctx.K_ANY() != null || ctx.K_ALL() != null) ||
					 ctx.NOT_EQUALS() != null && (ctx.K_ANY() != null || ctx.K_ALL() != null))
			{
				// equals any
				if (ctx.user_string_or_numeric_constant() != null && ctx.user_string_or_numeric_constant().isEmpty() == false) {
					// The ANY/ALL operator comes from which equality token and which quantifier
					// are present. For example, != with ALL and three constants gives
					// NOT_EQUALS_ALL with three values in source order.
					if (ctx.EQUALS() != null && ctx.K_ANY() != null) {
						op = Operator.EQUALS_ANY;
					}
					else if (ctx.EQUALS() != null && ctx.K_ALL() != null) {
						op = Operator.EQUALS_ALL;
					}
					else if (ctx.NOT_EQUALS() != null && ctx.K_ANY() != null) {
						op = Operator.NOT_EQUALS_ANY;
					}
					else if (ctx.NOT_EQUALS() != null && ctx.K_ALL() != null) {
						op = Operator.NOT_EQUALS_ALL;
					}
					
					filterNode = new ValueFilterNode(op, field);
					for (User_string_or_numeric_constantContext subCtx : ctx.user_string_or_numeric_constant()) {
						((ValueFilterNode)filterNode).addValue((Value)this.visitUser_string_or_numeric_constant(subCtx));
					}
				}
			}
			// numeric or date fields
			else if (ctx.K_BETWEEN() != null  && ctx.date_constant() != null && ctx.date_constant().size() == 2 ) {
				// BETWEEN needs exactly two date_constant children, added in source order.
				op = Operator.BETWEEN;
				filterNode = new ValueFilterNode(op, field);
				for (Date_constantContext subCtx : ctx.date_constant()) {
					((ValueFilterNode)filterNode).addValue((Value)this.visitDate_constant(subCtx));
				}
			}
			else if ((ctx.K_BEFORE() != null || ctx.K_AFTER() != null)  && ctx.date_constant() != null && ctx.date_constant().size() == 1 ) {
				// BEFORE/AFTER needs exactly one date_constant. With any other count, no branch
				// matches and the predicate yields null.
				if (ctx.K_BEFORE() != null) {
					op = Operator.BEFORE;
				}
				else {
					op = Operator.AFTER;
				}
				filterNode = new ValueFilterNode(op, field);
				((ValueFilterNode)filterNode).addValue((Value)this.visitDate_constant(ctx.date_constant(0)));				
			}
			
		}
		return filterNode;
	}
	
	/**
	 * Picks the value for = and != by checking subrules in a fixed priority: the ME keyword, a
	 * date, a user constant, a plain constant, a last period, then bare TODAY/YESTERDAY tokens.
	 * From each list, only the first child is used.
	 */
	private Expression visitEqualityPredicateValue(PredicateContext ctx)  {
		Expression expression = null;
		if (ctx.user_keyword_constant() != null && ctx.user_keyword_constant().isEmpty() == false) {
			expression = this.visitUser_keyword_constant(ctx.user_keyword_constant());
		}
		else if (ctx.date_constant() != null && ctx.date_constant().isEmpty() == false) {
			expression = this.visitDate_constant(ctx.date_constant(0));				
		}
		else if (ctx.user_string_or_numeric_constant() != null && ctx.user_string_or_numeric_constant().isEmpty() == false) {
			expression = this.visitUser_string_or_numeric_constant(ctx.user_string_or_numeric_constant(0));				
		}
		else if (ctx.string_or_numeric_constant() != null && ctx.string_or_numeric_constant().isEmpty() == false) {
			expression = this.visitString_or_numeric_constant(ctx.string_or_numeric_constant(0));				
		}
		else if (ctx.last_period() != null && ctx.last_period().isEmpty() == false) {
			expression = this.visitLast_period(ctx.last_period());
		}
		else if (ctx.K_TODAY() != null) {
			expression = new Value(ValueType.TODAY);			
		}
		else if (ctx.K_YESTERDAY() != null) {
			expression = new Value(ValueType.YESTERDAY);			
		}		
		return expression;
	}

	private Expression visitPredicateStringValue(PredicateContext ctx)  {
		Expression expression = null;
		if (ctx.string_constant() != null && ctx.string_constant().isEmpty() == false) {
			// Builds the same STRING Value that visitString_constant would, from the rule's raw
			// text.
			expression = new Value(ValueType.STRING, ctx.string_constant().getText());
		}
		return expression;
	}
	
	@Override
	public Expression visitField(FieldContext ctx) {
		// Keyword fields map one to one onto FieldType values. Attribute, custom attribute and UDP
		// fields take their name from the helper visitors. Any other shape returns null.
		Expression expression = null;
		if (ctx.K_TEXT() != null) {
			expression = new Field(FieldType.TEXT);			
		}
		else if (ctx.K_SEMANTIC_SEARCH_TEXT() != null) {
			expression = new Field(FieldType.SEMANTIC_SEARCH_TEXT);
		}
		else if (ctx.K_CONTENT() != null) {
			expression = new Field(FieldType.CONTENT);
		}
		else if (ctx.K_CATEGORY() != null) {
			expression = new Field(FieldType.CATEGORY);		
		}
		else if (ctx.K_OBJECT_TYPE() != null) {
			expression = new Field(FieldType.OBJECT_TYPE);					
		}
		else if (ctx.K_LAST_MODIFIED() != null) {
			expression = new Field(FieldType.LAST_MODIFIED);					
		}
		else if (ctx.K_LABEL() != null) {
			expression = new Field(FieldType.LABEL);

		}
		else if (ctx.K_STEWARD() != null) {
			expression = new Field(FieldType.STEWARD);
			
		}
		else if (ctx.K_SEMANTIC_TYPE() != null) {
			expression = new Field(FieldType.SEMANTIC_TYPE);
			
		}
		else if (ctx.K_ENDORSED_BY() != null) {
			expression = new Field(FieldType.ENDORSED_BY);		
		}
		else if (ctx.K_CERTIFIED_BY() != null) {
			expression = new Field(FieldType.CERTIFIED_BY);
		}
		else if (ctx.K_WARNED_BY() != null) {
			expression = new Field(FieldType.WARNED_BY);
		}
		else if (ctx.K_COMMENTED_BY() != null) {
			expression = new Field(FieldType.COMMENTED_BY);
		}
		else if (ctx.attribute_name() != null) {
			expression = this.visitAttribute_name(ctx.attribute_name());
		}
		else if (ctx.custom_attribute_name() != null) {
			expression = this.visitCustom_attribute_name(ctx.custom_attribute_name());
		}
		else if (ctx.udp_name() != null) {
			expression = this.visitUdp_name(ctx.udp_name());
		}		
		return expression;
	}

	@Override
	public Expression visitSelect_field(Select_fieldContext ctx) {
		// Unlike visitField, a select column may also be a UI attribute, but it is never a keyword
		// field.
		Expression expr = null;
		if (ctx.attribute_name() != null) {
			expr = this.visitAttribute_name(ctx.attribute_name());			
		}
		else if (ctx.custom_attribute_name() != null) {
			expr = this.visitCustom_attribute_name(ctx.custom_attribute_name());			
		}
		else if (ctx.udp_name() != null) {
			expr = this.visitUdp_name(ctx.udp_name());
		}
		else if (ctx.ui_attribute_name() != null) {
			expr = this.visitUi_attribute_name(ctx.ui_attribute_name());
		}
		
		// DISTINCT is applied after conversion. The cast holds because each of the four helpers
		// returns a Field.
		if (expr != null) {
			if (ctx.K_DISTINCT() != null) {
				((Field)expr).setDistinct(true);
			}
		}
		
		return expr;
	}

	@Override
	public Expression visitAttribute_name(Attribute_nameContext ctx) {
		// The name is only the text of the rule's first child; any further children are not part
		// of it.
		return new Field(ctx.getChild(0).getText(), FieldType.ATTRIBUTE);
	}

	@Override
	public Expression visitCustom_attribute_name(Custom_attribute_nameContext ctx) {
		return new Field(ctx.getChild(0).getText(), FieldType.CUSTOM_ATTRIBUTE);
	}

	@Override
	public Expression visitUdp_name(Udp_nameContext ctx) {
		return new Field(ctx.getChild(0).getText(), FieldType.UDP);
	}
	
	@Override
	public Expression visitUi_attribute_name(Ui_attribute_nameContext ctx) {
		return new Field(ctx.getChild(0).getText(), FieldType.UI_ATTRIBUTE);
	}

	@Override
	public Expression visitUser_string_or_numeric_constant(User_string_or_numeric_constantContext ctx) {
		// Priority is the ME keyword, then a number, then a string; with none present, the result
		// is null.
		Expression expression = null;
		if (ctx.user_keyword_constant() != null && ctx.user_keyword_constant().isEmpty() == false) {
			expression = this.visitUser_keyword_constant(ctx.user_keyword_constant());
		}
		else if (ctx.numeric_constant() != null && ctx.numeric_constant().isEmpty() == false) {
			expression = this.visitNumeric_constant(ctx.numeric_constant());
		}
		else if (ctx.string_constant() != null && ctx.string_constant().isEmpty() == false) {
			expression = this.visitString_constant(ctx.string_constant());
		}
		return expression;
	}

	@Override
	public Expression visitString_or_numeric_constant(String_or_numeric_constantContext ctx) {
		// Same as the user variant, but without the ME keyword: a number first, then a string.
		Expression expression = null;
		if (ctx.numeric_constant() != null && ctx.numeric_constant().isEmpty() == false) {
			expression = this.visitNumeric_constant(ctx.numeric_constant());
		}
		else if (ctx.string_constant() != null && ctx.string_constant().isEmpty() == false) {
			expression = this.visitString_constant(ctx.string_constant());
		}
		return expression;
	}
	
	@Override
	public Expression visitUser_keyword_constant(User_keyword_constantContext ctx) {
		// Only ME is recognised; any other keyword constant gives null.
		Expression expression = null;
		if (ctx.K_ME() != null) {
			expression = new Value(ValueType.ME);
		}
		return expression;
	}

	@Override
	public Expression visitString_constant(String_constantContext ctx) {
		// getText is kept unchanged, so quote characters in the token stay in the value, unlike
		// the quote stripping in visitDate_constant.
		return new Value(ValueType.STRING, ctx.getText());
	}

	@Override
	public Expression visitDate_constant(Date_constantContext ctx) {
		// TODAY, YESTERDAY and a numeric constant are checked before the rule is treated as a
		// literal date.
		Expression expression = null;
		if (ctx.K_TODAY() != null) {
			expression = new Value(ValueType.TODAY);
		}
		else if (ctx.K_YESTERDAY() != null) {
			expression = new Value(ValueType.YESTERDAY);
		}
		else if (ctx.numeric_constant() != null && ctx.numeric_constant().isEmpty() == false) {
			expression = this.visitNumeric_constant(ctx.numeric_constant());
		}
		else {
			if (ctx.getChildCount() == 1) {
				// A single child is taken as one date token. The regex strips one leading and one
				// trailing apostrophe, so 'abc' becomes abc.
				expression = new Value(ValueType.DATE, ctx.getChild(0).getText().replaceAll("^'|'$", ""));
			}
			else {
				// need to convert from separate parts to single string
				StringBuilder builder = new StringBuilder();
				// Otherwise the parts are joined as four_digit-two_digit-two_digit; for example,
				// parts 1234, 56 and 78 give 1234-56-78.
				builder.append(ctx.four_digit().getText());
				builder.append("-");
				builder.append(ctx.two_digit(0).getText());
				builder.append("-");
				builder.append(ctx.two_digit(1).getText());
				expression = new Value(ValueType.DATE, builder.toString());
			}
		}
		return expression;
	}

	@Override
	public Expression visitLast_period(Last_periodContext ctx) {
		Value value = null;
		StringBuilder builder = new StringBuilder();
		
		// Every child except the last is joined as the amount, and the last is treated as the unit
		// token. For example, children 1, 2 and HOURS give LAST_HOURS with 12.
		for (int i = 0; i < (ctx.getChildCount()-1); i++) {
			builder.append(ctx.getChild(i).getText());
		}
		
		String period = builder.toString();
		
		// A unit other than day, hour or minute matches no branch, and the result is null.
		if (ctx.K_DAY() != null || ctx.K_DAYS() != null) {
			value = new Value(ValueType.LAST_DAYS, period);
		}
		else if (ctx.K_HOUR() != null || ctx.K_HOURS() != null) {
			value = new Value(ValueType.LAST_HOURS, period);
		}
		else if (ctx.K_MINUTE() != null || ctx.K_MINUTES() != null) {
			value = new Value(ValueType.LAST_MINUTES, period);
		}
		return value;
	}

	@Override public Expression visitNumeric_constant(Numeric_constantContext ctx) {
		StringBuilder builder = new StringBuilder();
		
		// Joins every child's text into one string without parsing it. If the number is split into
		// tokens such as - and 5, the NUMBER value is -5.
		for (int i = 0; i < ctx.getChildCount(); i++) {
			builder.append(ctx.getChild(i).getText());
		}

		return new Value(ValueType.NUMBER, builder.toString());
	}
}
