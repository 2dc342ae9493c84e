/*
 * Helpers for building relational model objects. The role and key getters reuse a matching object,
 * or create and attach one when none matches, so repeated calls return the same object. setValue
 * and createLink act only when an object passes an isInstanceOf check on a numeric type id, and
 * their boolean result reports whether anything was done; createSynonymLink builds on createLink.
 * The remaining helpers pair foreign key columns with primary key columns by position and turn
 * HTML text into plain text with line breaks.
 */
package MITI.bridges.common;

import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSynonym;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class Util {
    /**
     * Returns the first role whose source flag equals source. If none matches, a new role with
     * that flag is added to mira, so the association changes and a later call returns that same
     * role.
     */
    public static MIRAssociationRole getAssociationRole(MIRAssociation mira, boolean source) {
        MIRAssociationRole mirar=null;
        Iterator<MIRAssociationRole> itr= mira.getAssociationRoles().iterator();
        while(itr.hasNext()) {
            MIRAssociationRole association_role=itr.next();
            if (association_role.getSource()==source) {
                mirar=association_role;
                break;
            }
        }
        if (mirar==null) {
            mirar=new MIRAssociationRole();
            mirar.setSource(source);
            mira.addAssociationRole(mirar);
        } 
        return mirar;        
    }

    /**
     * A key matches when it holds every given attribute and its attribute count equals the list
     * size. For example, for [a, b] a key on {a, b} matches but a key on {a, b, c} does not. The
     * first match in getKeys order is returned. Otherwise a new unique key is added to the class
     * and filled, skipping attributes it already holds. An empty list matches any candidate key
     * that has no attributes.
     */
    public static MIRCandidateKey getCandidateKey(MIRClass mirc, List<MIRAttribute> attributes) {
        MIRCandidateKey dk=null;
        List<MIRCandidateKey> existing_keys=new ArrayList<MIRCandidateKey>();
        java.util.Iterator<MIRKey> keys=mirc.getKeys().iterator();
        while(keys.hasNext()) {
            MIRKey key=keys.next();
            if (key instanceof MIRCandidateKey) {
                if ( containsColumns(key,attributes) && key.getAttributeCount() == attributes.size() ) existing_keys.add((MIRCandidateKey)key);
            }
        }
        if (existing_keys.isEmpty()) {
            dk=new MIRCandidateKey();
            dk.setUniqueKey(true);
            mirc.addKey( dk );
            java.util.Iterator<MIRAttribute> dtees_itr=attributes.iterator();
            while (dtees_itr.hasNext()) {
                MIRAttribute attribute=dtees_itr.next();
                if (!dk.containsAttribute(attribute)) dk.addAttribute(attribute);
            }
        } else {
            dk=existing_keys.get(0);
        }
        return dk;
    }
    
    
    /**
     * Verifies if the key contains the specified list of attributes.
     */
    public static boolean containsColumns(MIRKey key, List<MIRAttribute> columns) {
        // Checks one direction only: extra attributes in the key are ignored, and an empty list
        // yields true.
        Iterator<MIRAttribute> itr=columns.iterator();
        while(itr.hasNext()) {
            MIRAttribute attribute=itr.next();
            if (!key.containsAttribute(attribute)) return false;
        }
        return true;
    }
    

    /**
     * Generic set value
     */
    public static boolean setValue(short type_id, short attribute_id, MIRObject mirobject, String value) {
        // When the type check fails, nothing changes and false is returned. Otherwise the
        // attribute is looked up by id on the object's metaclass and given the string.
        if (mirobject.isInstanceOf(type_id)) {
            mirobject.getMetaClass().getAttributeByID(attribute_id).setString(mirobject,value,true);
            return true;
        } else return false;
    }
    
    /**
     * Generic create link
     */
    public static boolean createLink(short type_id, short link_id, MIRObject mirobject1, MIRObject mirobject2) {
        // Only mirobject1 is type-checked. The link found by link_id is added from it to
        // mirobject2.
        if (mirobject1.isInstanceOf(type_id)) {
            mirobject1.getMetaClass().getLinkByID(link_id).add(mirobject1, mirobject2);
            return true;
        } else return false;
    }
    
    /**
     * Links the synonym to the model object, unless it is already linked to another one.
     */
    public static boolean createSynonymLink(MIRModelObject mmo, MIRSynonym mirsynonym) {
        MIRModelObject tmp_mmo=mirsynonym.getModelObject();
        // An unlinked synonym is linked through createLink with fixed type and link ids, and that
        // call's result is returned. A synonym already on mmo counts as success with no change,
        // and one on another object is left alone.
        if (tmp_mmo==null) return createLink( (short)49,(short)234, mirsynonym, mmo );
        else if (tmp_mmo==mmo) return true;
        else return false;
    }    
    
    // Adds the fk columns to the key and connects each of them to its pk column
    public static void connectForeignKeyColumns(MIRForeignKey fk, List<MIRAttribute> pk_columns, List<MIRAttribute> fk_columns) {
        // Columns are paired by index, so pk_columns needs at least as many entries as fk_columns,
        // and extra pk entries are ignored. createARNM runs for every pair, including columns the
        // key already held.
        for (int column_index=0; column_index<fk_columns.size(); column_index++) {
            MIRAttribute fkc=fk_columns.get(column_index);
            MIRAttribute pkc=pk_columns.get(column_index);
            if (!fk.containsAttribute(fkc)) fk.addAttribute(fkc);
            MIRRelationalLib.createARNM(pkc, fkc, fk, false); 
        }
    }
    
    
    public static String removeHtmlFormatting(String str) {
        // Null and empty input is returned unchanged, without parsing.
        if (str == null || str.isEmpty()) {
            return str;
        }
        Document doc = Jsoup.parse(str);
        // A two-character backslash-n marker is added after each div and br and before each p.
        // With pretty printing off, wholeText keeps the text unnormalized, and replaceAll then
        // turns each marker into a real newline. For example, "a<br>b" becomes a, newline, b. A
        // literal backslash-n already present in the input is converted too.
        doc.select("div").after("\\n");
        doc.select("br").after("\\n");
        doc.select("p").before("\\n");
        doc.outputSettings(new Document.OutputSettings().prettyPrint(false));
        str = doc.body().wholeText();
        str = str.replaceAll("\\\\n", "\n");
        return str;
    }

}
