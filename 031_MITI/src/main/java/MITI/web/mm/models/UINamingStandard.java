/*
 * Holds the naming-standard settings that tie a glossary category to a prefix, a suffix and three
 * flags.
 */
package MITI.web.mm.models;

public class UINamingStandard {
    
    public static String[] keys = {"glossary", "glossaryId", "glossaryVersionName", "category", "categoryId", "prefix", "suffix", "capitalize", "commonPrefix", "supervisedLearning"};
    
    public String glossary, glossaryId, glossaryVersionName, category, categoryId, prefix, suffix;
    public boolean capitalize, commonPrefix, supervisedLearning;
    
    /**
     * This constructor leaves glossaryVersionName null and capitalize, commonPrefix and
     * supervisedLearning false.
     */
    public UINamingStandard(String glossary, String glossaryId, String category, String categoryId, String prefix, String suffix) {
        this.glossary = glossary;
        this.glossaryId = glossaryId;
        this.category = category;
        this.categoryId = categoryId;
        this.prefix = prefix;
        this.suffix = suffix;
    }
}
