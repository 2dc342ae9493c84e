/*
 * Adds a PhysicalDataMappingContent class with definition id 338 beside class 310, which it
 * renames LogicalDataMappingContent. update() runs its statements one by one through
 * executeStatement: the rename, the new class row, two associations and twelve default attribute
 * rows, then the matching meta-model rows under model -1. The class row for 338 goes in before the
 * association, default and meta rows that carry the id 338.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Class to update underlying database objects.
 * 
 */
public class Minor00 extends UpdateScript
{
   /**
    * Default constructor
    */
   public Minor00()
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
      // Rename DefinitionClass 310 to LogicalDataMappingContent
      executeStatement("UPDATE MIR_DEFINITION_CLASS SET NAME='LogicalDataMappingContent' WHERE CLASS_DEFINITION_ID=310"); //$NON-NLS-1$
      // Add PhysicalDataMappingContent
      executeStatement("INSERT INTO MIR_DEFINITION_CLASS (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES (338, 159, 0, 'PhysicalDataMappingContent')"); //$NON-NLS-1$
      // Add DefinitionAssociation:
      executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1077, 276, 337, '')"); //$NON-NLS-1$
      // Association 1078 links the renamed class 310 to the new class 338, while 1077 above links
      // 276 to 337.
      executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1078, 310, 338, '')"); //$NON-NLS-1$
      // Add DefinitionDefault:
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (338, 172, 0)"); //$NON-NLS-1$
      // Each default row pairs class 338 with one attribute definition; CAN_SEARCH is 1 only for
      // attributes 174, 65 and 206, and 0 for the other nine.
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (338, 174, 1)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (338, 251, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (338, 252, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (338, 65, 1)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (338, 206, 1)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (338, 207, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (338, 147, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (338, 205, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (338, 225, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (338, 226, 0)"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (338, 438, 0)"); //$NON-NLS-1$
      // Change LogicalDataMappingContent name and add PhysicalDataMappingContent on MetaElement:
      executeStatement("UPDATE MIR_META_CLASS SET OBJECT_NAME='LogicalDataMappingContent' WHERE MODEL_ID=-1 AND CLASS_ID=-12 AND CLASS_DEFINITION_ID=69"); //$NON-NLS-1$
      // Sets the attribute 174 value of meta class -12 to the OBJECT_NAME set just above, so both
      // carry the new name.
      executeStatement("UPDATE MIR_META_ATTRIBUTE SET VAL='LogicalDataMappingContent' WHERE MODEL_ID=-1 AND CLASS_ID=-12 AND ATTRIBUTE_DEFINITION_ID=174 AND CLASS_DEFINITION_ID=69"); //$NON-NLS-1$
      // Meta class -17 is new, and the two attribute rows and the association row after it use
      // CLASS_ID -17 to refer to it.
      executeStatement("INSERT INTO MIR_META_CLASS (MODEL_ID, CLASS_ID, CLASS_DEFINITION_ID, ENTITY_TYPE, OBJECT_NAME) VALUES (-1, -17, 69, 69, 'PhysicalDataMappingContent')"); //$NON-NLS-1$
      executeStatement("INSERT INTO MIR_META_ATTRIBUTE (MODEL_ID, CLASS_ID, ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, VAL) VALUES (-1, -17, 174, 69, 'PhysicalDataMappingContent')"); //$NON-NLS-1$
      // Attribute 140 holds the text '338', the same number as the CLASS_DEFINITION_ID inserted at
      // the top of update().
      executeStatement("INSERT INTO MIR_META_ATTRIBUTE (MODEL_ID, CLASS_ID, ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, VAL) VALUES (-1, -17, 140, 69, '338')"); //$NON-NLS-1$
      // Links meta class -1 to the new class -17 under association definition 175, with
      // IS_AGGREGATION set to 1.
      executeStatement("INSERT INTO MIR_META_ASSOCIATION (FROM_MODEL_ID, FROM_CLASS_ID, ASSOCIATION_DEFINITION_ID, TO_MODEL_ID, TO_CLASS_ID, IS_AGGREGATION) VALUES (-1, -1, 175, -1, -17, 1)"); //$NON-NLS-1$
   }
}
