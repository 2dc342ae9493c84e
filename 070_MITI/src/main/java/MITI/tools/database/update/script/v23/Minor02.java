/*
 * Replaces a set of definition associations: six association ids are deleted, first from
 * MIR_META_ASSOCIATION and then from MIR_DEFINITION_ASSOCIATION, and five new definitions are
 * inserted. Deleting the meta rows first means no meta association still names an id when the
 * definition row with that id goes away. Id 1077, added in Minor00, is among those removed.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Class to update underlying database objects.
 * 
 */
public class Minor02 extends UpdateScript
{
   /**
    * Default constructor
    */
   public Minor02()
   {
   }

   /*
    * (non-Javadoc)
    * 
    * @see MITI.tools.database.update.script.UpdateScript#update()
    */
   @Override
   protected void update() throws SQLException
   {
      // Clean DefinitionAssociation:
      executeStatement("DELETE FROM MIR_META_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1058"); //$NON-NLS-1$
      // A DELETE whose id matches no rows affects nothing and does not fail.
      executeStatement("DELETE FROM MIR_META_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1061"); //$NON-NLS-1$
      executeStatement("DELETE FROM MIR_META_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1063"); //$NON-NLS-1$
      executeStatement("DELETE FROM MIR_META_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1067"); //$NON-NLS-1$
      executeStatement("DELETE FROM MIR_META_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1074"); //$NON-NLS-1$
      executeStatement("DELETE FROM MIR_META_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1077"); //$NON-NLS-1$
      // The definitions are removed only after all six meta deletions above, in the same order of
      // ids.
      executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1058"); //$NON-NLS-1$
      executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1061"); //$NON-NLS-1$
      executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1063"); //$NON-NLS-1$
      executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1067"); //$NON-NLS-1$
      executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1074"); //$NON-NLS-1$
      executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=1077"); //$NON-NLS-1$
      // Add DefinitionAssociation:
      executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1064, 337, 318, 'Left')"); //$NON-NLS-1$
      // The Left and Right pairs, 1064/1065 and 1068/1069, each start at class 337 and point
      // either to 318 or back to 337 itself.
      executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1065, 337, 337, 'Left')"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1068, 337, 318, 'Right')"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1069, 337, 337, 'Right')"); //$NON-NLS-1$
      // Association 1087 runs from 318 to 337, the reverse direction of 1064 and 1068, and has an
      // empty role name.
      executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1087, 318, 337, '')"); //$NON-NLS-1$
   }
}
