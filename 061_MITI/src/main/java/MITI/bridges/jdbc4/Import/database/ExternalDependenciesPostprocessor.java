/*
 * Post-processes a built store model: it parses SQL view definitions, then stored procedure code,
 * then calls MIRTypeLib.factorizeTypes on the model. Flags read from the DatabaseImporter switch
 * each parsing step on or off. Import code first registers the views and procedures whose SQL must
 * be parsed with double-quoted string support, and the parser callbacks look them up in those sets
 * during run.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.parsers.OperationParser;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.util.log.MIRLogger;

import java.util.HashSet;
import java.util.Set;

public class ExternalDependenciesPostprocessor {

    public ExternalDependenciesPostprocessor( DatabaseImporter db ) {
        this.db = db;
    }

    // run postprocessor
    public void run(MIRStoreModel sm) {
        // The three steps run in this order inside one try; a MIRException from an earlier step
        // skips the later ones and is only printed, never passed to the caller.
        try {
            parseSQLViews(sm);
            buildStoredProceduresLineage(sm);
            MIRTypeLib.factorizeTypes(sm, true, true);
        } catch (MIRException ex) {
            ex.printStackTrace();
        }
    }

    //#########################################
    // sql views
    //#########################################

    private DatabaseImporter db;

    // views whose SQL is parsed with double-quoted strings support
    protected Set<MIRSQLViewEntity> quotedIdentifierOffViews = new HashSet<>();
    /**
     * Synchronized, so concurrent registrations do not interleave on the HashSet.
     */
    public synchronized void registerQuotedIdentifierOffViews(MIRSQLViewEntity v) {
        quotedIdentifierOffViews.add(v);
    }

    private void parseSQLViews( MIRStoreModel sm ) throws MIRException {
        if (!db.isParseSqlViews()) {
            return;
        }
        BLIB.DBG_DEBUG.log("Post-processing views associations");
        // Parser settings: double-quoted strings only for registered views, source links created,
        // while destination links, association rebuilding and comment capture are off.
        SQLViewParser.SQLViewParserParams params = new SQLViewParser.SQLViewParserParams() {
            @Override public boolean supportDoubleQuoteStrings(MIRSQLViewEntity mirSQLViewEntity) {
                return quotedIdentifierOffViews.contains(mirSQLViewEntity);
            }
            @Override public boolean createSrc(MIRSQLViewEntity mirSQLViewEntity) {
                return true;
            }
            @Override public boolean createDst(MIRSQLViewEntity mirSQLViewEntity) {
                return false;
            }
            @Override public boolean rebuildAssociations(MIRSQLViewEntity mirSQLViewEntity) {
                return false;
            }
            @Override public boolean captureComments(MIRSQLViewEntity mirSQLViewEntity) {
                return false;
            }
        };
        SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), sm, 0,  0, params);
    }
    //#########################################


    //#########################################
    // operations
    //#########################################
    private Set<MIRStoredProcedure> quotedIdentifierOffOperations = new HashSet<>();
    public synchronized void registerQuotedIdentifierOffOperations(MIRStoredProcedure p) {
        quotedIdentifierOffOperations.add(p);
    }

    private void buildStoredProceduresLineage( MIRStoreModel sm ) throws MIRException {
        // Runs only when the importer enables stored-procedure lineage; otherwise only a debug
        // line is written.
        if ( db.isImportStoredProceduresLineage() )  {

            BLIB.DBG_DEBUG.log("Post-processing operations");
            OperationParser.OperationParserParams params = new OperationParser.OperationParserParams() {
                // Double-quoted string support applies only to procedures registered through
                // registerQuotedIdentifierOffOperations.
                @Override public boolean supportDoubleQuoteStrings(MIROperation mirOperation) {
                    return quotedIdentifierOffOperations.contains(mirOperation);
                }
            };
            OperationParser.processOperations(MIRLogger.getLogger(),sm, 0, 0, params);

        }
        else  {
            BLIB.DBG_DEBUG.log("Post-processing operations skipped for this database type");
        }
    }
    //#########################################



}
