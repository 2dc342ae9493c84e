/*
 * MQL, the query language of the search service: the select list of a query (the attributes of
 * the results) and its where clause (filters joined with AND, OR and parentheses). Keywords are
 * not case sensitive. Attribute names are delimited: [attribute], {custom attribute},
 * <user defined property> and #ui attribute#; a name may hold a part in double quotes.
 *
 *   [Name], DISTINCT {Status}
 *   text = 'customer*' WITHIN ('Name', 'Description') AND object_type = ANY (1, 2)
 *   [Name] STARTS WITH 'cust' OR (steward = ME AND last_modified = LAST 7 days)
 *   last_modified BETWEEN 2020-01-01 AND TODAY
 *
 * The digits are single tokens so that a date (yyyy-mm-dd) can be told from a number.
 */
grammar Mql;

options { caseInsensitive = true; }

select
 : select_field ( COMMA select_field )*
 ;

filters
 : logical_expr
 ;

logical_expr
 : logical_expr K_AND logical_expr
 | logical_expr K_OR logical_expr
 | LPAREN logical_expr RPAREN
 | filter
 ;

filter
 : predicate
 ;

predicate
 : field ( EQUALS | NOT_EQUALS )
   ( string_or_numeric_constant ( K_WITHIN LPAREN string_or_numeric_constant ( COMMA string_or_numeric_constant )* RPAREN )?
   | user_keyword_constant
   | K_LAST last_period
   | K_TODAY
   | K_YESTERDAY
   | date_constant
   )
 | field ( EQUALS | NOT_EQUALS ) ( K_ANY | K_ALL ) LPAREN user_string_or_numeric_constant ( COMMA user_string_or_numeric_constant )* RPAREN
 | field K_NOT? K_EXISTS
 | field K_NOT? ( K_STARTS K_WITH | K_ENDS K_WITH | K_CONTAINS ) string_constant
 | field K_BETWEEN date_constant K_AND date_constant
 | field ( K_BEFORE | K_AFTER ) date_constant
 ;

field
 : K_TEXT
 | K_SEMANTIC_SEARCH_TEXT
 | K_CONTENT
 | K_CATEGORY
 | K_OBJECT_TYPE
 | K_LAST_MODIFIED
 | K_LABEL
 | K_STEWARD
 | K_SEMANTIC_TYPE
 | K_ENDORSED_BY
 | K_CERTIFIED_BY
 | K_WARNED_BY
 | K_COMMENTED_BY
 | attribute_name
 | custom_attribute_name
 | udp_name
 ;

select_field
 : K_DISTINCT? ( attribute_name | custom_attribute_name | udp_name | ui_attribute_name )
 ;

user_keyword_constant
 : K_ME
 ;

string_or_numeric_constant
 : numeric_constant
 | string_constant
 ;

user_string_or_numeric_constant
 : user_keyword_constant
 | numeric_constant
 | string_constant
 ;

string_constant
 : STRING_LITERAL
 ;

date_constant
 : K_TODAY
 | K_YESTERDAY
 | four_digit ( MINUS | SLASH ) two_digit ( MINUS | SLASH ) two_digit
 | numeric_constant
 | STRING_LITERAL
 ;

last_period
 : DIGIT+ ( K_DAY | K_DAYS | K_HOUR | K_HOURS | K_MINUTE | K_MINUTES )
 ;

four_digit
 : DIGIT DIGIT DIGIT DIGIT
 ;

two_digit
 : DIGIT DIGIT
 ;

numeric_constant
 : MINUS? DIGIT+ ( DOT DIGIT+ )?
 ;

attribute_name
 : ATTRIBUTE_NAME
 ;

custom_attribute_name
 : CUSTOM_ATTRIBUTE_NAME
 ;

udp_name
 : UDP_NAME
 ;

ui_attribute_name
 : UI_ATTRIBUTE_NAME
 ;

keyword
 : K_AFTER
 | K_ALL
 | K_AND
 | K_ANY
 | K_BEFORE
 | K_BETWEEN
 | K_CATEGORY
 | K_CERTIFIED_BY
 | K_COMMENTED_BY
 | K_CONTAINS
 | K_CONTENT
 | K_DAY
 | K_DAYS
 | K_DISTINCT
 | K_ENDORSED_BY
 | K_ENDS
 | K_EXISTS
 | K_HOUR
 | K_HOURS
 | K_LABEL
 | K_LAST
 | K_LAST_MODIFIED
 | K_ME
 | K_MINUTE
 | K_MINUTES
 | K_NOT
 | K_OBJECT_TYPE
 | K_OR
 | K_SEMANTIC_SEARCH_TEXT
 | K_SEMANTIC_TYPE
 | K_STARTS
 | K_STEWARD
 | K_TEXT
 | K_TODAY
 | K_WARNED_BY
 | K_WITH
 | K_WITHIN
 | K_YESTERDAY
 ;

LPAREN : '(' ;
RPAREN : ')' ;
COMMA : ',' ;
DOT : '.' ;
MINUS : '-' ;
SLASH : '/' ;
EQUALS : '=' ;
NOT_EQUALS : '!=' ;

K_AFTER : 'AFTER' ;
K_ALL : 'ALL' ;
K_AND : 'AND' ;
K_ANY : 'ANY' ;
K_BEFORE : 'BEFORE' ;
K_BETWEEN : 'BETWEEN' ;
K_CATEGORY : 'CATEGORY' ;
K_CERTIFIED_BY : 'CERTIFIED_BY' ;
K_COMMENTED_BY : 'COMMENTED_BY' ;
K_CONTAINS : 'CONTAINS' ;
K_CONTENT : 'CONTENT' ;
K_DAY : 'DAY' ;
K_DAYS : 'DAYS' ;
K_DISTINCT : 'DISTINCT' ;
K_ENDORSED_BY : 'ENDORSED_BY' ;
K_ENDS : 'ENDS' ;
K_EXISTS : 'EXISTS' ;
K_HOUR : 'HOUR' ;
K_HOURS : 'HOURS' ;
K_LABEL : 'LABEL' ;
K_LAST : 'LAST' ;
K_LAST_MODIFIED : 'LAST_MODIFIED' ;
K_ME : 'ME' ;
K_MINUTE : 'MINUTE' ;
K_MINUTES : 'MINUTES' ;
K_NOT : 'NOT' ;
K_OBJECT_TYPE : 'OBJECT_TYPE' ;
K_OR : 'OR' ;
K_SEMANTIC_SEARCH_TEXT : 'SEMANTIC_SEARCH_TEXT' ;
K_SEMANTIC_TYPE : 'SEMANTIC_TYPE' ;
K_STARTS : 'STARTS' ;
K_STEWARD : 'STEWARD' ;
K_TEXT : 'TEXT' ;
K_TODAY : 'TODAY' ;
K_WARNED_BY : 'WARNED_BY' ;
K_WITH : 'WITH' ;
K_WITHIN : 'WITHIN' ;
K_YESTERDAY : 'YESTERDAY' ;

ATTRIBUTE_NAME : '[' ( ~[\]"] | '"' ~["]* '"' )+ ']' ;
CUSTOM_ATTRIBUTE_NAME : '{' ( ~[}"] | '"' ~["]* '"' )+ '}' ;
UDP_NAME : '<' ( ~[>"] | '"' ~["]* '"' )+ '>' ;
UI_ATTRIBUTE_NAME : '#' ( ~[#"] | '"' ~["]* '"' )+ '#' ;

STRING_LITERAL : '\'' ( ~'\'' | '\'\'' )* '\'' ;

DIGIT : [0-9] ;

SPACES : [ \t\r\n\u000B\u000C\u00A0]+ -> channel(HIDDEN) ;

UNEXPECTED_CHAR : . ;
