/*
 * Scala 2.11, in the form the code analyzer reads (ScalaParser): packages, imports, objects,
 * classes and traits, definitions of values and methods, and expressions. Line ends are white
 * space here: a statement ends where its expression can't go on, so an infix operator is a
 * symbol (an alphanumeric method is called with a dot).
 */
grammar Scala211;

compilationUnit : ( packageClause )* topStat* EOF ;

packageClause : 'package' qualId ';'? ;

topStat : importClause | templateDef | ';' ;

importClause : 'import' importExpr ( ',' importExpr )* ';'? ;

importExpr : qualId ( '.' ( '_' | '{' importSelector ( ',' importSelector )* '}' ) )? ;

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

param : modifier* Id ':' type_ ( '=' expr )? ;

typeParams : '[' type_ ( ',' type_ )* ']' ;

valDef : modifier* ( 'val' | 'var' ) pattern ( ':' type_ )? ( '=' expr )? ';'? ;

pattern : Id | '_' | '(' pattern ( ',' pattern )* ')' ;

type_ : ( qualId | '(' ( type_ ( ',' type_ )* )? ')' ) ( '[' type_ ( ',' type_ )* ']' )? ( '=>' type_ )? '*'? ;

block : '{' blockStat* '}' ;

expr
 : expr '.' Id                                                  # memberExpr
 | expr typeArgs                                                # typedExpr
 | expr '(' args? ')'                                           # callExpr
 | expr block                                                   # blockCallExpr
 | 'new' type_ ( '(' args? ')' )?                               # newExpr
 | op=( '-' | '+' | '!' | '~' ) expr                            # unaryExpr
 | expr op=( '*' | '/' | '%' ) expr                             # binaryExpr
 | expr op=( '+' | '-' ) expr                                   # binaryExpr
 | expr op=( '++' | '::' | '+:' | ':+' | '->' ) expr            # binaryExpr
 | expr op=( '<' | '>' | '<=' | '>=' ) expr                     # binaryExpr
 | expr op=( '==' | '!=' | '===' | '=!=' ) expr                 # binaryExpr
 | expr op='&' expr                                             # binaryExpr
 | expr op='|' expr                                             # binaryExpr
 | expr op='&&' expr                                            # binaryExpr
 | expr op='||' expr                                            # binaryExpr
 | <assoc=right> expr op=( '=' | '+=' | '-=' ) expr             # assignExpr
 | 'if' '(' expr ')' expr ( ';'? 'else' expr )?                 # ifExpr
 | 'while' '(' expr ')' expr                                    # whileExpr
 | 'for' ( '(' generator ( ';' generator )* ')' | '{' generator ( ';'? generator )* '}' ) 'yield'? expr # forExpr
 | 'try' expr ( 'catch' block )? ( 'finally' expr )?            # tryExpr
 | 'return' expr?                                               # returnExpr
 | 'throw' expr                                                 # throwExpr
 | lambdaParams '=>' expr                                       # lambdaExpr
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

WS : [ \t\r\n\f]+ -> skip ;

COMMENT : ( '//' ~[\r\n]* | '/*' .*? '*/' ) -> skip ;
