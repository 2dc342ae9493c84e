/*
 * Scala 2.11, in the form the code analyzer reads (ScalaParser): packages, imports, objects,
 * classes and traits, definitions of values and methods, and expressions. Line ends are white
 * space here, except before a parenthesis or a brace, which don't continue an expression from
 * the line before: a statement ends where its expression can't go on, so an infix operator is a
 * symbol (an alphanumeric method is called with a dot).
 */
grammar Scala211;

@parser::members {
	/**
	 * The reports of a prediction that needs the full context (as this grammar's expressions,
	 * whose line ends are white space, often do) go to the listeners without counting as syntax
	 * errors; the others count.
	 */
	@Override
	public void notifyErrorListeners(Token offendingToken, String msg, RecognitionException e) {
		if (e == null && msg != null && (msg.startsWith("reportAttemptingFullContext") || msg.startsWith("reportContextSensitivity"))) {
			getErrorListenerDispatch().syntaxError(this, offendingToken, offendingToken.getLine(), offendingToken.getCharPositionInLine(), msg, null);
			return;
		}
		super.notifyErrorListeners(offendingToken, msg, e);
	}

	/**
	 * Whether the next token is on the line of the previous one: as in Scala, a parenthesis or a
	 * brace that starts a line does not continue the expression before it.
	 */
	private boolean sameLine() {
		java.util.List<Token> hidden = ((BufferedTokenStream) _input).getHiddenTokensToLeft(_input.index());
		if (hidden != null) {
			for (Token token : hidden) {
				if (token.getText().indexOf('\n') >= 0) {
					return false;
				}
			}
		}
		return true;
	}
}

compilationUnit : ( packageClause )* topStat* EOF ;

packageClause : 'package' Id ( '.' Id )* ';'? ;

topStat : importClause | templateDef | ';' ;

importClause : 'import' importExpr ( ',' importExpr )* ';'? ;

importExpr : Id ( '.' ( Id | '_' | '{' importSelector ( ',' importSelector )* '}' ) )* ;

importSelector : ( Id | '_' ) ( '=>' ( Id | '_' ) )? ;

qualId : Id ( '.' Id )* ;

templateDef : modifier* ( 'case' )? ( 'object' | 'class' | 'trait' ) Id typeParams? classParams? ( 'extends' type_ ( '(' args? ')' )? ( 'with' type_ )* )? templateBody? ;

classParams : '(' ( classParam ( ',' classParam )* )? ')' ;

classParam : modifier* ( 'val' | 'var' )? Id ':' type_ ( '=' expr )? ;

templateBody : '{' blockStat* '}' ;

modifier : 'private' | 'protected' | 'override' | 'final' | 'implicit' | 'lazy' | 'abstract' | 'sealed' ;

blockStat
 : importClause
 | templateDef
 | funDef
 | valDef
 | expr ';'?
 | ';'
 ;

funDef : modifier* 'def' Id typeParams? paramClause* ( ':' type_ )? ( '=' expr | block )? ';'? ;

paramClause : '(' ( param ( ',' param )* )? ')' ;

param : modifier* Id ':' type_ repeated='*'? ( '=' expr )? ;

typeParams : '[' type_ ( ',' type_ )* ']' ;

valDef : modifier* ( 'val' | 'var' ) pattern ( ':' type_ )? ( '=' expr )? ';'? ;

pattern : Id | '_' | '(' pattern ( ',' pattern )* ')' ;

type_ : ( qualId | '(' ( type_ ( ',' type_ )* )? ')' ) ( '[' type_ ( ',' type_ )* ']' )? ( '=>' type_ )? ;

block : '{' blockStat* '}' ;

expr
 : lambdaParams '=>' expr                                       # lambdaExpr
 | 'if' '(' expr ')' expr ( ';'? 'else' expr )?                 # ifExpr
 | 'while' '(' expr ')' expr                                    # whileExpr
 | 'for' ( '(' generator ( ';' generator )* ')' | '{' generator ( ';'? generator )* '}' ) 'yield'? expr # forExpr
 | 'try' expr ( 'catch' block )? ( 'finally' expr )?            # tryExpr
 | 'return' expr?                                               # returnExpr
 | 'throw' expr                                                 # throwExpr
 | infixExpr ( op=( '=' | '+=' | '-=' ) expr )?                 # infix
 ;

infixExpr
 : prefixExpr                                                   # prefix
 | infixExpr op=( '*' | '/' | '%' ) infixExpr                   # binaryExpr
 | infixExpr op=( '+' | '-' ) infixExpr                         # binaryExpr
 | infixExpr op=( '++' | '::' | '+:' | ':+' | '->' ) infixExpr  # binaryExpr
 | infixExpr op=( '<' | '>' | '<=' | '>=' ) infixExpr           # binaryExpr
 | infixExpr op=( '==' | '!=' | '===' | '=!=' ) infixExpr       # binaryExpr
 | infixExpr op='&' infixExpr                                   # binaryExpr
 | infixExpr op='|' infixExpr                                   # binaryExpr
 | infixExpr op='&&' infixExpr                                  # binaryExpr
 | infixExpr op='||' infixExpr                                  # binaryExpr
 ;

prefixExpr : op=( '-' | '+' | '!' | '~' )? simpleExpr ;

simpleExpr : primary suffix* ;

suffix : '.' Id | typeArgs | { sameLine() }? '(' args? ')' | { sameLine() }? block ;

primary
 : 'new' Id ( '.' Id )* typeArgs? ( '(' args? ')' )?            # newExpr
 | block                                                        # blockExpr
 | '(' ( expr ( ',' expr )* )? ')'                              # tupleExpr
 | literal                                                      # literalExpr
 | Id                                                           # nameExpr
 | '_'                                                          # placeholderExpr
 | 'this'                                                       # thisExpr
 ;

typeArgs : '[' type_ ( ',' type_ )* ']' ;

lambdaParams : Id | '_' | '(' ( Id ( ':' type_ )? ( ',' Id ( ':' type_ )? )* )? ')' ;

generator : pattern '<-' expr ( 'if' expr )* | pattern '=' expr ;

args : arg ( ',' arg )* ;

arg : Id '=' expr | expr ( ':' '_' '*' )? ;

literal
 : StringLiteral
 | InterpolatedString
 | IntegerLiteral
 | FloatingPointLiteral
 | CharacterLiteral
 | SymbolLiteral
 | 'true'
 | 'false'
 | 'null'
 ;

InterpolatedString : [\p{L}_$] [\p{L}\p{N}_$]* ( '"""' .*? '"""' | '"' ( '\\' . | ~[\\\r\n"] )* '"' ) ;

StringLiteral : '"""' .*? '"""' | '"' ( '\\' . | ~[\\\r\n"] )* '"' ;

CharacterLiteral : '\'' ( '\\' . | ~[\\\r\n'] ) '\'' ;

SymbolLiteral : '\'' [\p{L}_] [\p{L}\p{N}_]* ;

FloatingPointLiteral : [0-9]+ '.' [0-9]+ ( [eE] [+-]? [0-9]+ )? [fFdD]? | [0-9]+ [fFdD] ;

IntegerLiteral : ( '0' [xX] [0-9a-fA-F]+ | [0-9]+ ) [lL]? ;

Id : [\p{L}_$] [\p{L}\p{N}_$]* | '`' ~[`]+ '`' ;

WS : [ \t\r\n\f]+ -> channel(HIDDEN) ;

COMMENT : ( '//' ~[\r\n]* | '/*' .*? '*/' ) -> skip ;
