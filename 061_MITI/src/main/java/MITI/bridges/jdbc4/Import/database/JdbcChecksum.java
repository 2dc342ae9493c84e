/*
 * Builds the text from which checksums of imported database objects are computed. getStructure
 * turns schemas, tables and views, columns, procedures, sequences, keys and indexes into
 * newline-separated strings of names, positions, types, synonyms and description hashes.
 * getLineage builds a second string from view statements, procedure semantics and mapping data.
 * The private helpers nest: operations use the argument and type helpers, foreign keys use the
 * attribute helpers, and most element strings end with the synonym and description helpers. The
 * DifferenceDetectionLevel given at construction decides whether keys, indexes and maps
 * contribute.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.bridges.jdbc4.Import.options.DifferenceDetectionLevel;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRSequence;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRTrigger;
import MITI.sdk.MIRType;
import MITI.sdk.mix.checksum.ModelChecksum;
import MITI.util.StringUtil;

import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Compute checksum value for model objects, the class is inherited from {@link ModelChecksum}.
 */
public class JdbcChecksum extends ModelChecksum {

    /**
     * Set once by the constructor and read on every getStructure and getLineage call to decide
     * whether keys, indexes and maps are included.
     */
    DifferenceDetectionLevel diffLevel;

    public JdbcChecksum(DifferenceDetectionLevel _diffLevel) {
        diffLevel=_diffLevel;
    }

    /**
     * Gives the type name, length and scale on three lines, with no trailing newline, so callers
     * add their own. For example, a type named NUMBER with length 10 and scale 2 gives NUMBER, 10
     * and 2 joined by newlines. A null type gives an empty string, so untyped elements still
     * produce a string.
     */
    private String getTypeString(MIRType type) {
        if (type != null) {

            String tStr = type.getName();

            int length = type.getLength();
            int scale = type.getScale();

            tStr += "\n" + String.valueOf(length) + "\n" + String.valueOf(scale);
            return tStr;
        } else {
            return "";

        }
    }

    /**
     * Name, position and type each end with a newline. For example, argument p1 at position 2 with
     * no type gives p1, 2 and then an empty line. Only the argument's type may be null here, not
     * the argument.
     */
    private String getArgumentString(MIRArgument arg) {
        String argName = arg.getName();
        short pos = arg.getPosition();
        String argDType = getTypeString(arg.getType());

        String argStr = argName +
                "\n" + String.valueOf(pos) +
                "\n";

        argStr += argDType + "\n";

        return argStr;
    }

    /**
     * Columns and other features add their description hash after name, position and type, so a
     * changed comment changes the string, while an element with no description adds nothing.
     */
    private String getFeatureString(MIRFeature f) {
        String fStr = "";
        String fName = f.getName();
        short pos = f.getPosition();
        MIRType ftype = f.getType();

        fStr = fName +
                "\n" + String.valueOf(pos) +
                "\n";
        fStr +=  getTypeString(ftype) + "\n";
        fStr +=  getCommentString(f);

        return fStr;
    }

    /**
     * Concatenates the arguments in list order, so reordering the list changes the result.
     */
    private String getArgumentListString(List<MIRArgument> arguments) {
        String argStr = "";
        for (MIRArgument a : arguments) {
            argStr += getArgumentString(a);
        }
        return argStr;
    }

    private String getOperationString(MIROperation o) {
        String oStr = "";
        String oName = o.getName();

        // The count line always comes before the argument block, and the block is left out
        // entirely when the count is zero.
        oStr = oName + "\n";
        // Add a string for each argument of the operation
        int numArgs = o.getArgumentCount();
        oStr += String.valueOf(numArgs) + "\n";
        if (numArgs != 0) {
            String argStr = getArgumentListString(o.getArgumentByPosition());
            oStr += argStr + "\n";
        }
        // Add the trigger type or the return type string for the operation object
        // Keep in mind a trigger inherits from an operation and often gets confused for the same.
        String retStr = "";
        // The trigger check must come first. For a trigger, its trigger type code is used and any
        // return type is ignored; other operations use their return type, or an empty line when it
        // is null.
        if (o instanceof MIRTrigger) {
            MIRTrigger trig = (MIRTrigger) o;
            retStr = String.valueOf(trig.getTriggerType());
        } else {
            MIRType t = o.getReturnType();
            if (t != null) {
                retStr = getTypeString(t);
            }
        }
        oStr += retStr + "\n";

        // Add synonyms string
        String synStr = getSynonymString(o);
        oStr += synStr;

        // Add description string
        oStr += getCommentString(o);

        return oStr;
    }


    /**
     * Records name, length, scale and actual type, then the identity's name and four values. Each
     * value is joined by string concatenation, so a null value appears as the text null.
     */
    private String getSequenceString(MIRSequence s) {
        String seqStr = "";
        String  sName = s.getName();
        int len = s.getLength();
        int scale = s.getScale();
        seqStr += sName + "\n";
        seqStr += String.valueOf(len) + "\n" +
                String.valueOf(scale) + "\n";
        String seqDType =  getTypeString(s.getActualType());
        seqStr += seqDType + "\n";
        MIRIdentity si = s.getIdentity();

        String identName = si.getName();
        String max = si.getMaximumValue();
        String min = si.getMinimumValue();
        String inc = si.getStartValue();
        String cyc = si.getCache();

        seqStr += identName + "\n" +
                max + "\n" +
                min + "\n" +
                inc + "\n" +
                cyc + "\n";
        // Add synonyms string
        String synStr = getSynonymString(s);
        seqStr += synStr;
        // Add description string
        seqStr += getCommentString(s);
        return seqStr;
    }

    /**
     * Each role-name map adds its source attribute and then its destination attribute, as name and
     * position, in the iteration order of the sorted set.
     */
    private String getForeignKeyMapsString(SortedSet<MIRAssociationRoleNameMap> maps) {
        String maStr = "";

        for (MIRAssociationRoleNameMap armap : maps) {
            MIRAttribute e1 = armap.getSourceAttribute();
            maStr += getAttributeString(e1);
            e1 = armap.getDestinationAttribute();
            maStr += getAttributeString(e1);
        }
        return maStr;
    }

    /**
     * Besides its own name, a foreign key records how many role-name maps and attributes it has,
     * the referenced candidate key and that key's table, and its own table. A rename on either
     * side of the reference therefore changes the string.
     */
    private String getForeignKeyString(MIRForeignKey fk) {
        String fKeyStr = "";
        String fkName = fk.getName();
        fKeyStr = fkName + "\n";

        // Add a string for each Association Role Name (ARN) of the FK
        int numMaps = fk.getAssociationRoleNameMapCount();
        fKeyStr += String.valueOf(numMaps) + "\n";
        if (numMaps != 0) {
            String fkStr = getForeignKeyMapsString(fk.getAssociationRoleNameMaps());
            fKeyStr += fkStr + "\n";
        }

        // Add the candidate key
        MIRCandidateKey candk = fk.getCandidateKey();
        String candkName = candk.getName();
        fKeyStr += candkName + "\n";

        String candkcName = candk.getAssociatedClass().getName();
        fKeyStr += candkcName + "\n";

        // Add the class for 'me'
        MIRClass fcName = fk.getAssociatedClass();
        String fKeyAssCl = fcName.getName();
        fKeyStr += fKeyAssCl + "\n";

        // Add a string for each attribute in this key
        int numAttrs = fk.getAttributeCount();
        fKeyStr += String.valueOf(numAttrs) + "\n";
        if (numAttrs != 0) {
            SortedSet<MIRAttribute> attrs = fk.getAttributes();
            String attStr = getAttributeSortedSetString(attrs);
            fKeyStr += attStr + "\n";
        }
        return fKeyStr;
    }

    /**
     * Only name and position are used, so type or description changes on a key column don't reach
     * the key strings built from it.
     */
    private String getAttributeString(MIRAttribute a) {
        String aStr = "";

        String aName = a.getName();
        aStr += aName + "\n";
        short aPos = a.getPosition();
        aStr += String.valueOf(aPos) + "\n";

        return aStr;
    }

    private String getAttributeSortedSetString(SortedSet<MIRAttribute> items) {
        String attStr = "";

        for (MIRAttribute a : items) {
            attStr += getAttributeString(a);
        }
        return attStr;
    }

    /**
     * The unique flag follows the name on the same line; for example, a unique key PK_A starts
     * with PK_Atrue. The attribute block is left out when the count is zero.
     */
    private String getCandidateKeyString(MIRCandidateKey ck) {
        String ckStr = "";
        String ckName = ck.getName();

        boolean isUK = ck.getUniqueKey();
        ckStr += ckName + String.valueOf(isUK) + "\n";

        MIRClass ckACl = ck.getAssociatedClass();
        ckStr +=  ckACl + "\n";

        int numAttrs = ck.getAttributeCount();
        ckStr += String.valueOf(numAttrs) + "\n";
        if (numAttrs != 0) {

            SortedSet<MIRAttribute> items = ck.getAttributes();
            String attStr = getAttributeSortedSetString(items);
            ckStr += attStr;
        }
        return ckStr;
    }

    /**
     * Each member adds its name, position and sort order, then the name and position of the
     * attribute it covers, in list order.
     */
    private String getIndexMemberListString(List<MIRIndexMember> members) {
        String imStr = "";
        for (MIRIndexMember im: members) {
            String imName = im.getName();
            imStr += imName;
            short imPos = im.getPosition();
            imStr += String.valueOf(imPos) + "\n";
            byte sort = im.getSortOrder();
            imStr += String.valueOf(sort) +"\n";

            MIRAttribute attrMem = im.getAttribute();
            String attStr = getAttributeString(attrMem);
            imStr += attStr;
        }
        return imStr;
    }

    /**
     * The clustered and unique flags sit on their own lines after the name, followed by the member
     * count and, when it is non-zero, the members.
     */
    private String getIndexString(MIRIndex i) {
        String iStr = "";
        String iName = i.getName();

        boolean iCl = i.getClustered();
        boolean iUn = i.getUnique();
        iStr += iName + "\n" + String.valueOf(iCl) + "\n" + String.valueOf(iUn) + "\n";

        int numIM = i.getIndexMemberCount();
        iStr += String.valueOf(numIM) + "\n";
        if (numIM != 0) {
            String imStr = getIndexMemberListString(i.getIndexMemberByPosition());
            iStr += imStr + "\n";
        }
        // Add description string
        iStr += getCommentString(i);
        return iStr;
    }

    /**
     * Used for tables and views: only the name, synonyms and description enter here. Columns and
     * keys contribute only when getStructure is called on them.
     */
    private String getClassifierString(MIRClassifier v) {
        String vStr = "";
        String vName = v.getName();

        vStr += vName;
        // Add synonyms string
        String synStr = getSynonymString(v);
        vStr += synStr;

        // Add description string
        vStr += getCommentString(v);
        return vStr;
    }

    /**
     * Gives an empty string when there are no synonyms; otherwise the count followed by the
     * sorted, package-qualified names. Collecting them in a TreeSet makes the result independent
     * of the order getSynonyms returns, and equal qualified names are stored once. For example, S2
     * in package B and S1 in package A give 2, then A.S1 before B.S2, passed to StringUtil.join
     * with a comma.
     */
    private String getSynonymString(MIRNamespaceElement elem) {
        String synStr = "";

        // Add synonyms string
        int numSyns = elem.getSynonymCount();
        if (numSyns != 0) {
            synStr += String.valueOf(numSyns);
            // Sorted set of qualified synonym names
            TreeSet<String> synlist = new TreeSet<String>();

            // Get the list of each (and every) synonym into the sorted container,
            // keyed on the namespace + synonym name.
            for (MIRSynonym sm: (SortedSet<MIRSynonym>) (SortedSet) elem.getSynonyms()) {
                String syName = sm.getName();
                String syNS = sm.getDataPackage().getName();
                synlist.add(syNS + "." + syName);
            }
            synStr +=  StringUtil.join(synlist, ",");
        }
        return synStr;
    }

    /**
     * Compute checksum value for structural elements for an abstract model element.
     *
     * @see ModelChecksum#getStructure
     */
    protected String getStructure(MIRObject object)
    {
        String objStr = "";
        
        // The first matching branch wins, so an object of more than one listed type is handled by
        // the earlier branch. Any type not listed gives null.
        if (object instanceof MIRDataPackage) {
            MIRDataPackage schema = (MIRDataPackage) object;
            // Schemas contribute only their name and description hash.
            objStr += schema.getName() + getCommentString(schema);
        }
        else if (object instanceof MIRClassifier) {
            // Hash table and view objects:
            MIRClassifier holder = (MIRClassifier) object;
            objStr += getClassifierString(holder);
        } else if (object instanceof MIRFeature) {
            // Table columns, view columns, object fields, stored procedure arguments
            MIRFeature feature = (MIRFeature) object;
            objStr += getFeatureString(feature);
        } else if (object instanceof MIROperation) {
            // Stored procedure
            MIROperation sp = (MIROperation) object;
            objStr += getOperationString(sp);
        } else if (object instanceof MIRSequence) {
            // Sequence
            MIRSequence sq = (MIRSequence) object;
            objStr += getSequenceString(sq);
        } else if (object instanceof MIRForeignKey) {
            // MIRForeignKey fk:
            if (!diffLevel.isIgnoreKeys()) {
                // When the detection level ignores keys, foreign and candidate keys give null
                // rather than an empty string.
                MIRForeignKey fk = (MIRForeignKey) object;
                objStr += getForeignKeyString(fk);
            }
            else return null;
        } else if (object instanceof MIRCandidateKey) {
            // Candidate Key ck:
            if (!diffLevel.isIgnoreKeys()) {
                MIRCandidateKey ck = (MIRCandidateKey) object;
                objStr += getCandidateKeyString(ck);
            }
            else return null;
        } else if (object instanceof MIRIndex) {
            // MIRIndex i:
            if (!diffLevel.isIgnoreIndexes()) {
                // Indexes likewise give null when the detection level ignores indexes.
                MIRIndex i = (MIRIndex) object;
                objStr += getIndexString(i);
            }
            else return null;
        }
        else return null;

        return objStr;
    }

    /**
     * Adds the description's String.hashCode instead of its text, prefixed by D, so a long
     * description adds only one short line. A null description adds nothing.
     */
    private String getCommentString(MIRElement e) {
        if (e.getDescription() == null) { return ""; }
        return "D" + e.getDescription().hashCode() + "\n";
    }

    /**
     * Compute checksum value for direct and indirect lineage for model elements.
     *
     * @see ModelChecksum#getLineage
     */
    protected String getLineage(MIRObject object) {
        //Get lineage from the view statement or the stored procedure semantics
        String lnStr = "";
        // The view SQL or procedure semantics is appended as is; if it is null, concatenation adds
        // the text null.
        if (object instanceof MIRSQLViewEntity) {
            String st = ((MIRSQLViewEntity) object).getViewStatement();
            lnStr = lnStr + st;
        } else if (object instanceof MIRStoredProcedure) {
            String st = ((MIRStoredProcedure) object).getSemantics();
            lnStr = lnStr + st;
        }
        //Throw away the lineage/maps when not in use.
        if (!(diffLevel.isIgnoreMaps())) {
            // When maps are not ignored, the destination map's operation and its source count are
            // appended, so both the mapping expression and the number of sources affect lineage.
            // Classifiers are checked before features.
            if (object instanceof MIRClassifier) {
                MIRClassifier  classifier  = (MIRClassifier) object;
                MIRClassifierMap classifierMap = classifier.getDestinationOfClassifierMap();
                if (classifierMap!=null) {
                    lnStr = lnStr + classifierMap.getOperation();
                    lnStr = lnStr + classifierMap.getSourceClassifierCount();
                }
            } else if (object instanceof MIRFeature) {
                MIRFeature classifier = (MIRFeature) object;
                MIRFeatureMap featureMap = classifier.getDestinationOfFeatureMap();
                if (featureMap!=null) {
                    lnStr = lnStr + featureMap.getOperation();
                    lnStr = lnStr + featureMap.getSourceFeatureCount();
                }
            }
        }

        return lnStr;
    }
}
