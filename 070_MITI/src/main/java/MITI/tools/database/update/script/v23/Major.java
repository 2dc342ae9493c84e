package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.MajorUpdateScript;
import MITI.tools.database.update.script.UpdateScript;

import java.util.List;

/**
 * Major.java<BR>
 * This class is the start point for database update.
 * 
 */
public class Major extends MajorUpdateScript
{
   /**
    * Default constructor
    */
   public Major() 
   {
      super();
   }

   /*
    * (non-Javadoc)
    * 
    * @see MITI.tools.database.update.script.MajorUpdateScript#listUpdates()
    */
   @Override
   protected List<Class<? extends UpdateScript>> listUpdates()
   {
      // No previous scripts
      return null;
   }

   /*
    * (non-Javadoc)
    * 
    * @see MITI.tools.database.update.script.MajorUpdateScript#nextScript()
    */
   @Override
   protected Class<? extends UpdateScript> nextScript()
   {
      // The v23 updates start from Minor00; listUpdates returns null because this version has no
      // earlier scripts.
      return Minor00.class;
   }
}
