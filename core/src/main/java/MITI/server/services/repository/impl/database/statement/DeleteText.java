/*
 * Removes each long text whose time stamp is earlier than the given calendar instant, so rows
 * stamped exactly at that instant stay.
 */
package MITI.server.services.repository.impl.database.statement;

import MITI.util.database.Update;

import java.sql.SQLException;
import java.util.Calendar;

/**
 * Deletes the long texts kept before a date.
 */
public class DeleteText extends Update {
  private Calendar expirationDate;

  public DeleteText(Calendar expirationDate) {
    this.expirationDate = expirationDate;
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("DELETE FROM mir_text WHERE time<?");
    // Only the calendar's epoch milliseconds are used, so its time zone does not change which rows
    // match.
    setTimestamp(expirationDate.getTimeInMillis());
  }
}
