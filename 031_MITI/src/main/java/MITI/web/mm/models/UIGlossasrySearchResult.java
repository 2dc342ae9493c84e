/*
 * Extends a search result with glossary term and steward fields. The constructor forwards its six
 * arguments to UISearchResult, and the term and steward strings stay null until a caller assigns
 * them. The s_ entries in keys are not declared in this class.
 */
package MITI.web.mm.models;

import MITI.web.common.models.UISearchResult;

public class UIGlossasrySearchResult extends UISearchResult {
    
    public static String[] keys = {"localId", "s_modelId", "s_modelName", "s_objId", "s_objPath", "s_objIdInDiagram", "s_objType", "s_objTypeName", "s_objName", "s_cName", 
        "s_cType", "s_iconName", "s_profile", "s_showLineage", "s_showContentLineage", "s_showSemanticDefinition", "s_showSemanticUsage", "s_showDiagram", "s_path",
        "s_leaf", "hasMap", "isPartialMap", "s_instanceOf", "s_parentName", "s_parentType", "term_status", "term_type", "term_abbr", "term_alt_abbr", "term_usage", "term_example", 
        "term_isQualifier", "term_datatype", "steward_name", "steward_id", "s_entityType"};

    public String term_status, term_type, term_abbr, term_alt_abbr, term_usage, term_example, term_isQualifier, term_datatype;
    public String steward_name, steward_id;
    
    /**
     * Only these six values pass through to the super constructor; this constructor sets no field
     * of its own.
     */
    public UIGlossasrySearchResult(int localId, String s_modelId, String s_modelName, String s_objId, String s_objPath, String s_objIdInDiagram) {
        super(localId, s_modelId, s_modelName, s_objId, s_objPath, s_objIdInDiagram);
    }
}
