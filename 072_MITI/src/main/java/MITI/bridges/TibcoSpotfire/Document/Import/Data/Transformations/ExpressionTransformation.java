package MITI.bridges.TibcoSpotfire.Document.Import.Data.Transformations;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Transformation class for integration of expression transformations
 */
public class ExpressionTransformation extends DataTransformation {
    /**
     * Each collection stays null when its section is missing. The getters below turn that into an
     * empty list.
     */
    private ColumnRemovalCollection removed;
    private ColumnReplacementCollection replaced;
    private ColumnAdditionCollection added;

    @Override
    public void parse(MIRDOMElement doc, DOMUtil reader)
    {
        // TypeId is read by the parent before the column collections.
        super.parse(doc, reader);

        // Parse Removed
        MIRDOMElement dfElementRemoved = reader.getChildFieldObject(doc, "Removed");
        if(dfElementRemoved != null)
        {
            // The parsed object must be a ColumnRemovalCollection, or the cast throws.
            removed = (ColumnRemovalCollection)reader.parseObject(dfElementRemoved);
        }

        // Parse Replaced
        MIRDOMElement dfElementReplaced = reader.getChildFieldObject(doc, "Replaced");
        if(dfElementReplaced != null)
        {
            replaced = (ColumnReplacementCollection)reader.parseObject(dfElementReplaced);
        }

        // Parse Added
        MIRDOMElement dfElementAdded = reader.getChildFieldObject(doc, "Added");
        if(dfElementAdded != null)
        {
            added = (ColumnAdditionCollection)reader.parseObject(dfElementAdded);
        }
    }

    /**
     * <li>
     * <p>Getter for the field <code>ColumnAdditions</code>.</p>
     * </li>
     * 
     * @return a {@link List} object. <li>
     *         <p>Getter for the field <code>ColumnAdditions</code>.</p>
     *         </li>
     */
    public List<ColumnAddition> getColumnAdditions()
    {
        // When additions are absent, a fresh empty list is returned, so callers need no null
        // check. Adding to that list changes nothing here.
        if(added != null)
        {
            return added.getItems();
        }

        return new ArrayList<>();
    }

    /**
     * <li>
     * <p>Getter for the field <code>ColumnRemovals</code>.</p>
     * </li>
     * 
     * @return a {@link List} of {@link ColumnRemoval} objects. <li>
     *         <p>Getter for the field <code>ColumnRemovals</code>.</p>
     *         </li>
     */
    public List<ColumnRemoval> getColumnRemovals()
    {
        // Same rule for removals: an absent section gives a new, unconnected empty list.
        if(removed != null)
        {
            return removed.getItems();
        }
        
        return new ArrayList<>();
    }

    /**
     * <li>
     * <p>Getter for the field <code>ColumnReplacements</code>.</p>
     * </li>
     * 
     * @return a {@link List} object. <li>
     *         <p>Getter for the field <code>ColumnReplacements</code>.</p>
     *         </li>
     */
    public List<ColumnReplacement> getColumnReplacements()
    {
        // Same rule for replacements: an absent section gives a new, unconnected empty list.
        if(replaced != null)
        {
            return replaced.getItems();
        }
        
        return new ArrayList<>();
    }
}
