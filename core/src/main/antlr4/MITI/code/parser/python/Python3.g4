/*
 * Python 3, in the form the code analyzer reads (PythonParser): statements, definitions, imports
 * and expressions. The lexer turns the indentation into INDENT and DEDENT tokens and drops the
 * line ends inside brackets.
 */
grammar Python3;

tokens { INDENT, DEDENT }

@lexer::members {
	private final java.util.LinkedList<Token> pending = new java.util.LinkedList<>();
	private final java.util.Deque<Integer> indents = new java.util.ArrayDeque<>();
	private int opened = 0;
	private Token last;

	@Override
	public Token nextToken() {
		if (pending.isEmpty()) {
			Token next = super.nextToken();
			if (next.getType() != EOF || (last != null && last.getType() == EOF)) {
				if (next.getChannel() == Token.DEFAULT_CHANNEL) {
					last = next;
				}
				return next;
			}
			// At the end, the last line is ended and the open blocks closed.
			if (last != null && last.getType() != NEWLINE && last.getType() != Python3Parser.DEDENT) {
				pending.add(make(NEWLINE, "\n"));
			}
			while (!indents.isEmpty()) {
				pending.add(make(Python3Parser.DEDENT, ""));
				indents.pop();
			}
			pending.add(next);
		}
		last = pending.poll();
		return last;
	}

	private Token make(int type, String text) {
		CommonToken token = new CommonToken(_tokenFactorySourcePair, type, DEFAULT_TOKEN_CHANNEL, getCharIndex(), getCharIndex() - 1);
		token.setText(text);
		return token;
	}

	private void lineEnd(String text) {
		String spaces = text.replaceAll("[\r\n\f]+", "");
		int indent = 0;
		for (char c : spaces.toCharArray()) {
			indent += c == '\t' ? 8 - (indent % 8) : 1;
		}
		int next = _input.LA(1);
		if (opened > 0 || next == '\r' || next == '\n' || next == '#' || next == EOF) {
			skip();
			return;
		}
		Token newLine = make(NEWLINE, "\n");
		int previous = indents.isEmpty() ? 0 : indents.peek();
		if (last == null) {
			skip();
		} else {
			setType(NEWLINE);
			setText("\n");
		}
		if (indent > previous) {
			indents.push(indent);
			pending.add(make(Python3Parser.INDENT, spaces));
		} else {
			while (!indents.isEmpty() && indents.peek() > indent) {
				pending.add(make(Python3Parser.DEDENT, ""));
				indents.pop();
			}
		}
	}
}

file_input : ( NEWLINE | stmt )* EOF ;

stmt : simple_stmt | compound_stmt ;

simple_stmt : small_stmt ( ';' small_stmt )* ';'? NEWLINE ;

small_stmt
 : import_stmt
 | return_stmt
 | flow_stmt
 | expr_stmt
 ;

expr_stmt : testlist ( annotation )? ( assign_op testlist )* ;

annotation : ':' test ( '=' testlist )? ;

assign_op : '=' | '+=' | '-=' | '*=' | '/=' | '%=' | '//=' | '&=' | '|=' | '^=' | '**=' | '<<=' | '>>=' | '@=' ;

flow_stmt : 'pass' | 'break' | 'continue' | 'raise' ( test ( 'from' test )? )? | ( 'global' | 'nonlocal' ) NAME ( ',' NAME )* | 'del' testlist | 'assert' test ( ',' test )? ;

return_stmt : ( 'return' | 'yield' ) testlist? ;

import_stmt
 : 'import' dotted_as_name ( ',' dotted_as_name )*
 | 'from' from_module 'import' ( '*' | LPAREN import_as_name ( ',' import_as_name )* ','? RPAREN | import_as_name ( ',' import_as_name )* )
 ;

from_module : ( '.' | '...' )* dotted_name | ( '.' | '...' )+ ;

dotted_as_name : dotted_name ( 'as' NAME )? ;

import_as_name : NAME ( 'as' NAME )? ;

dotted_name : NAME ( '.' NAME )* ;

compound_stmt : if_stmt | while_stmt | for_stmt | try_stmt | with_stmt | funcdef | classdef | decorated ;

decorated : ( '@' test NEWLINE )+ ( funcdef | classdef ) ;

if_stmt : 'if' test ':' suite ( 'elif' test ':' suite )* ( 'else' ':' suite )? ;

while_stmt : 'while' test ':' suite ( 'else' ':' suite )? ;

for_stmt : 'async'? 'for' exprlist 'in' testlist ':' suite ( 'else' ':' suite )? ;

try_stmt : 'try' ':' suite ( except_clause ':' suite )* ( 'else' ':' suite )? ( 'finally' ':' suite )? ;

except_clause : 'except' ( test ( 'as' NAME )? )? ;

with_stmt : 'async'? 'with' with_item ( ',' with_item )* ':' suite ;

with_item : test ( 'as' expr )? ;

funcdef : 'async'? 'def' NAME LPAREN ( parameter ( ',' parameter )* ','? )? RPAREN ( '->' test )? ':' suite ;

parameter
 : NAME ( ':' test )? ( '=' test )?
 | '*' ( NAME ( ':' test )? )?
 | '**' NAME ( ':' test )?
 | '/'
 ;

classdef : 'class' NAME ( LPAREN arglist? RPAREN )? ':' suite ;

suite : simple_stmt | NEWLINE INDENT stmt+ DEDENT ;

testlist : test ( ',' test )* ','? ;

exprlist : expr ( ',' expr )* ','? ;

test
 : expr
 | 'lambda' ( parameter ( ',' parameter )* )? ':' test
 ;

expr
 : atom trailer*                                          # atomExpr
 | 'await' expr                                           # awaitExpr
 | <assoc=right> expr op='**' expr                        # binaryExpr
 | op=( '-' | '+' | '~' ) expr                            # unaryExpr
 | expr op=( '*' | '/' | '%' | '//' | '@' ) expr          # binaryExpr
 | expr op=( '+' | '-' ) expr                             # binaryExpr
 | expr op=( '<<' | '>>' ) expr                           # binaryExpr
 | expr op='&' expr                                       # binaryExpr
 | expr op='^' expr                                       # binaryExpr
 | expr op='|' expr                                       # binaryExpr
 | expr comp_op expr                                      # compareExpr
 | op='not' expr                                          # unaryExpr
 | expr op='and' expr                                     # binaryExpr
 | expr op='or' expr                                      # binaryExpr
 | expr 'if' expr 'else' expr                             # conditionalExpr
 | 'lambda' ( parameter ( ',' parameter )* )? ':' expr    # lambdaExpr
 ;

comp_op : '<' | '>' | '==' | '>=' | '<=' | '!=' | '<>' | 'in' | 'not' 'in' | 'is' | 'is' 'not' ;

atom
 : LPAREN ( test_items )? RPAREN                                # tupleAtom
 | LBRACK ( test_items )? RBRACK                                # listAtom
 | LBRACE ( dict_items | test_items )? RBRACE                   # dictAtom
 | NAME                                                   # nameAtom
 | NUMBER                                                 # numberAtom
 | STRING+                                                # stringAtom
 | ( '...' | 'None' | 'True' | 'False' )                  # constantAtom
 ;

test_items : ( test | '*' expr ) ( comp_for | ( ',' ( test | '*' expr ) )* ','? ) ;

dict_items : ( dict_item | '**' expr ) ( comp_for | ( ',' ( dict_item | '**' expr ) )* ','? ) ;

dict_item : test ':' test ;

comp_for : 'async'? 'for' exprlist 'in' expr ( 'if' expr )* comp_for? ;

trailer
 : LPAREN arglist? RPAREN
 | LBRACK subscript ( ',' subscript )* ','? RBRACK
 | '.' NAME
 ;

subscript : test | test? ':' test? ( ':' test? )? ;

arglist : argument ( ',' argument )* ','? ;

argument
 : test comp_for?
 | NAME '=' test
 | '*' test
 | '**' test
 ;

STRING : STRING_PREFIX? ( LONG_STRING | SHORT_STRING ) ;

NUMBER
 : [0-9] [0-9_]* ( '.' [0-9_]* )? ( [eE] [+-]? [0-9]+ )? [jJlL]?
 | '.' [0-9] [0-9_]* ( [eE] [+-]? [0-9]+ )? [jJ]?
 | '0' [xXoObB] [0-9a-fA-F_]+
 ;

NAME : [\p{L}_] [\p{L}\p{N}_]* ;

NEWLINE : ( '\r'? '\n' | '\r' | '\f' ) [ \t]* { lineEnd(getText()); } ;

LPAREN : '(' { opened++; } ;
RPAREN : ')' { opened--; } ;
LBRACK : '[' { opened++; } ;
RBRACK : ']' { opened--; } ;
LBRACE : '{' { opened++; } ;
RBRACE : '}' { opened--; } ;

SKIP_ : ( [ \t]+ | '\\' '\r'? '\n' | '#' ~[\r\n]* ) -> skip ;

UNKNOWN_CHAR : . ;

fragment STRING_PREFIX : [rRbBuUfF] | [rR] [bBfF] | [bBfF] [rR] ;
fragment SHORT_STRING : '\'' ( '\\' . | ~[\\\r\n'] )* '\'' | '"' ( '\\' . | ~[\\\r\n"] )* '"' ;
fragment LONG_STRING : '\'\'\'' ( '\\' . | . )*? '\'\'\'' | '"""' ( '\\' . | . )*? '"""' ;
