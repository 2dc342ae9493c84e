package MITI.server.services.documenter;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;

/**
 * Contains the results of a learning run, which include the new, collapsed and reordered tokens.
 */
public class LearningResult {
  /**
   * The object involved in the learning.
   */
  private ObjectIdentifier object = null;
  /**
   * The current name of the object.
   */
  private String name = null;
  /**
   * The current physical name of the object.
   */
  private String physicalName = null;
  /**
   * The linked token name, if any.
   */
  private String tokenName = null;
  /**
   * The list of tokens contained within the text.
   */
  private ArrayList<LearningToken> tokens = new ArrayList<LearningToken>();

  // ACCESSOR METHODS
  
  /**
   * Gets the object (column, table) to learn from.
   */
  public ObjectIdentifier getObject() {
    // All fields but the token list start null, so callers must handle a null object, name,
    // physical name and token name.
    return object;
  }

  /**
   * Sets the object (column, table) to learn from.
   */
  public void setObject(ObjectIdentifier object) {
    this.object = object;
  }

  /**
   * Gets the name at time of call.
   */
  public String getName() {
    return name;
  }
  
  /**
   * Sets the name at time of call.
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Gets the physical name at time of call.
   */
  public String getPhysicalName() {
    return physicalName;
  }
  
  /**
   * Sets the physical name at time of call.
   */
  public void setPhysicalName(String physicalName) {
    this.physicalName = physicalName;
  }
  
  /**
   * Gets the token name, if any linked.
   */
  public String getTokenName() {
    return tokenName;
  }

  /**
   * Sets the token name, if any linked.
   */
  public void setTokenName(String tokenName) {
    this.tokenName = tokenName;
  }
  
  /**
   * Gets the new, collapsed and reordered tokens.
   */
  public LearningToken[] getTokens() {
    // Returns a new array on each call, in insertion order, so changing it does not change the
    // stored list.
    return tokens.toArray(new LearningToken[tokens.size()]);
  }

  /**
   * Sets the new, collapsed and reordered tokens.
   * @param tokens List of tokens
   */
  public void setTokens(LearningToken[] tokens) {
    // Clearing first makes this a replace, not an append; a null array leaves the list empty, and
    // null elements are kept as entries.
    this.tokens.clear();
    if (tokens != null) {
      for(LearningToken token : tokens) {
        addToken(token);
      }
    }
  }
  
  /**
   * Adds token to local list
   */
  public void addToken(LearningToken token) { tokens.add(token); }
  
  
}
