/*
 * Adds a QueryNode class with definition id 339 and parent 113, then three definition associations
 * from 339 and eleven default attribute rows for it. The statements run in order through
 * executeStatement, with the class row first because every later row names id 339. No meta-model
 * rows are written here.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Class to update underlying database objects. 
 * 
 */
public class Minor01 extends UpdateScript
{
   /**
    * Default constructor
    */
   public Minor01()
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
      // Add QueryNode:
      executeStatement("INSERT INTO MIR_DEFINITION_CLASS (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES (339, 113, 0, 'QueryNode')"); //$NON-NLS-1$
      // Add DefinitionAssociation:
      executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1083, 339, 111, 'Classifier')"); //$NON-NLS-1$
      // Associations 1083 to 1085 all start at 339 and differ only by target class and role name:
      // Classifier to 111, Feature to 107 and Query to 134.
      executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1084, 339, 107, 'Feature')"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1085, 339, 134, 'Query')"); //$NON-NLS-1$
      // Add DefinitionDefault:
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (339, 172, 0)"); //$NON-NLS-1$
      // Every default row for 339 sets CAN_SEARCH to 0, unlike class 338 in Minor00, where three
      // attributes are searchable.
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (339, 174, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (339, 251, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (339, 252, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (339, 65, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (339, 206, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (339, 207, 0)"); //$NON-NLS-1$
      // The first seven attribute ids match those given to class 338 in Minor00, and 183, 182, 196
      // and 262 do not appear there.
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (339, 183, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (339, 182, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (339, 196, 0)"); //$NON-NLS-1$
      // This is the last default row, and any further attribute for QueryNode needs its own INSERT
      // with class id 339.
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (339, 262, 0)"); //$NON-NLS-1$
   }
}
