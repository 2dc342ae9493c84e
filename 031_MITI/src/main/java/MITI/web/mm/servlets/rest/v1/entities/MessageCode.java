/*
 * Two message severities, each carrying a fixed display text that is read back through getText.
 */
package MITI.web.mm.servlets.rest.v1.entities;

public enum MessageCode {
  WARNING("Warning"),
  ERROR("Error");
   private final String text;
   
   private MessageCode(final String text) {
       this.text = text;
   }
   /**
    * @return the text
    */
   public String getText() {
       return text;
   }
}
