/*
 * Groups schema names into dependency clusters. Each map entry has a key schema and the set of
 * names linked to it. Registering a pair of names adds them to, or merges, clusters so that linked
 * names end up in one entry. addDependentSchema and registerExternalSchemas turn Schema objects
 * into names with formatSchemaName and pass them to registerUniqueSchemasPair, which updates the
 * shared map. debug logs that map and getDependenciesClusters returns it. Tracing goes to a static
 * ConsolePrinter whose default prints nothing.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRStoreModel;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class DependenciesAnalyzer {

    public void addDependentSchema(Schema schema, Schema dependentSchema) {
        // A null schema ends the call without registering anything; dependentSchema is passed
        // straight to formatSchemaName.
        if ( schema == null ) { return; }
        registerUniqueSchemasPair(formatSchemaName(schema), formatSchemaName(dependentSchema));
    }

    public static String formatSchemaName(Schema schema) {
        // String.format renders the null first argument as the text null, so a schema named SALES
        // becomes "null.SALES"; every caller gets the same prefix, so equal names still match.
        return String.format("%s.%s", null, schema.getName());
    }

    public void debug() {
        BLIB.DBG_DEBUG.log("-----------------------------------------------");
        BLIB.DBG_DEBUG.log("Schemas dependencies clusters:");
        // Logs each cluster key, then its members, each indented by a tab.
        dependenciesClusters.entrySet().forEach(e -> {
            BLIB.DBG_DEBUG.log(e.getKey());
            e.getValue().forEach(v -> {
                BLIB.DBG_DEBUG.log("\t" + v);
            });
        });
        BLIB.DBG_DEBUG.log("-----------------------------------------------");
    }


    /**
     * Each connection package of every store connection in sm is registered as a schema that
     * schema depends on, wrapped in a Schema with a null first argument so its name goes through
     * formatSchemaName.
     */
    public void registerExternalSchemas(Schema schema, MIRStoreModel sm) {
        sm.getStoreConnections()
                .forEach(sc -> {
                    sc.getConnectionPackages()
                            .forEach(pck -> {
                                addDependentSchema(schema, new Schema(null, pck.getName()));
                            });
                })
        ;
    }

    /**
     * Key is the name that started a cluster; the value holds the other names later joined or
     * merged into it.
     */
    private Map<String, HashSet<String>> dependenciesClusters = new HashMap<>();
    /**
     * Finds where sc1 and sc2 already are: iFirst and iSecond are set when the name is a cluster
     * key, while minusOneFirst and minusOneSecond hold the pair (cluster key, name) when it is a
     * member. The cases below handle each combination: a new cluster, one name joining the other's
     * cluster, or two clusters merging. Any combination not listed leaves the map unchanged.
     */
    public void registerUniqueSchemasPair( String sc1, String sc2 ) {
        String iFirst = null, iSecond = null;

        AbstractMap.SimpleEntry<String, String> minusOneFirst = null, minusOneSecond = null;

        prn.println("---------------------------------");
        for(Map.Entry<String, HashSet<String>> e1 : dependenciesClusters.entrySet() ) {
            String key = e1.getKey();
            prn.println(key);
            // Because of the else, when sc1 equals sc2 only iFirst is set, so such a self-pair
            // reaches case 1.1 below.
            if ( key.equals(sc1) ) {
                iFirst = key;
            }
            else if( key.equals(sc2) ) {
                iSecond = key;
            }
            for(String v1 : e1.getValue()) {
                prn.println("\t" + v1);
                // continue keeps a member that matched sc1 from also being recorded as sc2.
                if ( v1.equals(sc1) ) {
                    minusOneFirst = new AbstractMap.SimpleEntry<>(key, v1);
                    continue;
                }
                if ( v1.equals(sc2) ) {
                    minusOneSecond = new AbstractMap.SimpleEntry<>(key, v1);
                    continue;
                }
            }
        }

        prn.println(sc1 + " : " + sc2);
        prn.println("\t" + iFirst);
        prn.println("\t" + minusOneFirst);
        prn.println("\t" + iSecond);
        prn.println("\t" + minusOneSecond);

        // Neither name is known, so a new cluster keyed by sc1 starts. Example: (A,B) gives
        // {A:[B]}; (C,B) then adds C to A by case 4; (D,E) adds D:[E]; (C,E) merges D's cluster
        // into A by case 5, leaving {A:[B,C,D,E]}.
        if ( iFirst==null && minusOneFirst==null && iSecond==null && minusOneSecond==null ) {
            HashSet<String> v = new HashSet<>();
            v.add(sc2);
            dependenciesClusters.put(sc1, v);
            prn.println("0");
            return;
        }

        // sc1 is a key and sc2 is new: sc2 joins sc1's cluster unless it is sc1 itself.
        if ( iFirst!=null && iSecond==null && minusOneSecond==null && minusOneFirst==null ) {
            prn.println("1");
            if (sc2.equals(iFirst)) {
                prn.println("1.1");
                return;
            }
            else  {
                prn.println("1.2");
                dependenciesClusters.get(iFirst).add(sc2);
                return;
            }
        }

        // sc2 is a key and sc1 is new: sc1 joins sc2's cluster.
        if ( minusOneFirst==null && iFirst==null && iSecond!=null && minusOneSecond==null ) {
            prn.println("2");
            if ( iSecond.equals(sc1) ) {
                prn.println("2.1");
                return;
            }
            else {
                prn.println("2.2");
                dependenciesClusters.get(iSecond).add(sc1);
                return;
            }
        }

        // sc1 is a member of some cluster and sc2 is new: sc2 joins that cluster.
        if ( iFirst==null && minusOneFirst!=null && iSecond==null && minusOneSecond==null ) {
            prn.println("3");
            if ( minusOneFirst.getKey().equals(sc2) ) {
                prn.println("3.1");
                return;
            }
            else {
                prn.println("3.2");
                dependenciesClusters.get(minusOneFirst.getKey()).add(sc2);
                return;
            }
        }

        // sc2 is a member of some cluster and sc1 is new: sc1 joins that cluster.
        if ( iFirst==null && iSecond==null && minusOneSecond!=null && minusOneFirst==null) {
            prn.println("4");
            if ( minusOneSecond.getKey().equals(sc1) ) {
                prn.println("4.1");
                return;
            }
            else {
                prn.println("4.2");
                dependenciesClusters.get(minusOneSecond.getKey()).add(sc1);
                return;
            }
        }


        // Both names are members: nothing changes if they share a cluster; otherwise the second
        // cluster's key and members move into the first, and the second key is removed.
        if ( iFirst==null && minusOneFirst!=null && iSecond==null && minusOneSecond!=null ) {
            prn.println("5");
            if ( minusOneFirst.getKey().equals(minusOneSecond.getKey()) ) {
                prn.println("5.1");
                return;
            }
            else {
                prn.println("5.2");
                HashSet<String> v1 = dependenciesClusters.get(minusOneFirst.getKey());
                HashSet<String> v2 = dependenciesClusters.get(minusOneSecond.getKey());

                v1.add( minusOneSecond.getKey() );
                v1.addAll(v2);
                dependenciesClusters.remove(minusOneSecond.getKey());
                return;
            }
        }

        // sc1 is a key and sc2 a member of another cluster: that cluster, key included, is
        // absorbed into sc1's, and its entry is removed.
        if ( minusOneFirst==null && iFirst!=null && iSecond==null && minusOneSecond!=null ) {
            prn.println("6");
            if ( minusOneSecond.getKey().equals(iFirst) ) {
                prn.println("6.1");
                return;
            }
            else {
                prn.println("6.2");
                HashSet<String> v1 = dependenciesClusters.get(iFirst);
                HashSet<String> v2 = dependenciesClusters.get(minusOneSecond.getKey());
                v1.add( minusOneSecond.getKey() );
                v1.addAll(v2);
                dependenciesClusters.remove(minusOneSecond.getKey());
                return;
            }
        }

        // sc1 is a member and sc2 a key: sc2's cluster, key included, is absorbed into the cluster
        // holding sc1.
        if ( iFirst==null && minusOneFirst!=null && iSecond!=null && minusOneSecond==null ) {
            prn.println("7");
            if ( minusOneFirst.getKey().equals(iSecond) ) {
                prn.println("7.1");
                return;
            }
            else {
                prn.println("7.2");
                HashSet<String> v1 = dependenciesClusters.get(minusOneFirst.getKey());
                HashSet<String> v2 = dependenciesClusters.get(iSecond);
                v1.add( iSecond );
                v1.addAll(v2);
                dependenciesClusters.remove(iSecond);
                return;
            }
        }

        // Both names are keys: distinct clusters merge into sc1's, and sc2's entry is removed.
        if ( iFirst!=null && minusOneFirst==null && iSecond!=null && minusOneSecond==null ) {
            prn.println("8");
            if(iFirst.equals(iSecond) ) {
                prn.println("8.1");
                return;
            }
            else {
                prn.println("8.2");
                HashSet<String> v1 = dependenciesClusters.get(iFirst);
                HashSet<String> v2 = dependenciesClusters.get(iSecond);
                v1.add( iSecond );
                v1.addAll(v2);
                dependenciesClusters.remove(iSecond);
                return;
            }
        }
    }

    /**
     * Returns the internal map itself, so later registrations appear in it and the caller's
     * changes affect this analyzer.
     */
    public Map<String, HashSet<String>> getDependenciesClusters() {
        return dependenciesClusters;
    }



/**
 * The default printer discards every line; a subclass passed to setConsolePrinter can show the
 * trace from registerUniqueSchemasPair.
 */
public static class ConsolePrinter {
    public void println(String o) {}
}
    private static ConsolePrinter prn = new ConsolePrinter();

    public void setConsolePrinter(ConsolePrinter prn) {
        // prn is static, so calling this on one analyzer changes tracing for all of them.
        DependenciesAnalyzer.prn = prn;
    }
}
