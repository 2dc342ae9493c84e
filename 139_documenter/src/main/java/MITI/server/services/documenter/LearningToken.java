package MITI.server.services.documenter;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Public class to bind tokens in string representation
 */
public class LearningToken {
  // MACROS
  
  public static final int NEW = 0;
  /**
   * The status codes run 0 to 5 consecutively and are compared as plain ints; a new token starts
   * as NEW.
   */
  public static final int RENAME 	 	= 1;
  public static final int ALTERNATE 	= 2;
  public static final int EXISTING 		= 3;
  public static final int MISMATCH_LESS = 4;
  public static final int MISMATCH_MORE = 5;

  // ELEMENTS
  
  /**
   * The status of the token.
   */
  private int status = NEW;
  /**
   * Text to learn
   */
  private String text = null;
  /**
   * Text matching term if any
   */
  private ObjectIdentifier textTerm = null;
  /**
   * Proposed tokens that the text has been reordered into
   */
  private String token = null;
  /**
   * The matching token term in the Glossary, if any
   */
  private ObjectIdentifier tokenTerm = null;
  /**
   * The matching token term name in the Glossary, if any.
   */
  private String tokenTermName = null;

  // ACCESSOR METHODS
  
  /**
   * @return the status
   */
  public int getStatus() {
    return status;
  }

  /**
   * @param status the status to set
   */
  public void setStatus(int status) {
    // No range check: any int is stored, so readers must handle values outside NEW to
    // MISMATCH_MORE.
    this.status = status;
  }
  
  /**
   * @return the text
   */
  public String getText() {
    return text;
  }

  /**
   * @param text the text to set
   */
  public void setText(String text) {
    this.text = text;
  }

  /**
   * @return the textTerm
   */
  public ObjectIdentifier getTextTerm() {
    return textTerm;
  }

  /**
   * @param textTerm the textTerm to set
   */
  public void setTextTerm(ObjectIdentifier textTerm) {
    this.textTerm = textTerm;
  }

  /**
   * @return the token
   */
  public String getToken() {
    return token;
  }

  /**
   * @param token the token to set
   */
  public void setToken(String token) {
    this.token = token;
  }

  /**
   * @return the tokenTerm
   */
  public ObjectIdentifier getTokenTerm() {
    return tokenTerm;
  }

  /**
   * @param tokenTerm the tokenTerm to set
   */
  public void setTokenTerm(ObjectIdentifier tokenTerm) {
    // Set separately from tokenTermName; nothing keeps the term id and its name consistent.
    this.tokenTerm = tokenTerm;
  }

  /**
   * @return the tokenTerm name
   */
  public String getTokenTermName() {
    return tokenTermName;
  }

  /**
   * @param tokenTermName the tokenTerm name to set
   */
  public void setTokenTermName(String tokenTermName) {
    this.tokenTermName = tokenTermName;
  }

}
