/*
 * Declares one bridge option for an annotation file, together with the default literal it refers
 * to. When the class initializes, both are registered in a static list and loadLocalizations is
 * called once on a new instance. listAllTextLiterals returns that list.
 */
package MITI.messages.MIRModelProcessor;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

// Options common to the bridges that process a model after its import

public class MPROC extends TextLiteralsCollection {
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral> ();
   private static final String PREFIX = "MPROC";

   public static String prefix () { return PREFIX; }

   protected String getDocumentId () { return "MIRModelProcessor"; }

   public String getPrefix () { return PREFIX; }

   /**
    * Must stay above BP_ANNOTATION_FILE, because that option's initializer passes this field as
    * its last argument.
    */
   public static final TextLiteral BP_ANNOTATION_FILE_DEFAULT = new TextLiteral ("BP_ANNOTATION_FILE_DEFAULT", "BP_ANNOTATION_FILE_DEFAULT", "");
   public static final BridgeOptionLiteral BP_ANNOTATION_FILE = new BridgeOptionLiteral ("BP_ANNOTATION_FILE", "BP_ANNOTATION_FILE", "Annotation file", "Annotation file", "File",
         "A CSV file of comments and labels (object path, object type, annotation type, text) added to the objects of the model.", null, BP_ANNOTATION_FILE_DEFAULT);

   static {
      ALL_LITERALS.add (BP_ANNOTATION_FILE_DEFAULT);
      ALL_LITERALS.add (BP_ANNOTATION_FILE);
      // Runs after both adds, so listAllTextLiterals on this throwaway instance already returns
      // the full list.
      new MPROC ().loadLocalizations ();
   }

   protected ArrayList<TextLiteral> listAllTextLiterals () { return ALL_LITERALS; }
}
