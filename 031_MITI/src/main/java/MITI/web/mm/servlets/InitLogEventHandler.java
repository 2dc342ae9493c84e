/*
 * Keeps every LogEvent in memory in arrival order so callers can page through them as strings;
 * stack traces are dropped.
 */
package MITI.web.mm.servlets;

import MITI.server.services.common.LogEvent;
import MITI.util.log.LogEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InitLogEventHandler extends LogEventHandler {
  List<LogEvent> logEvents = new ArrayList<>();

  public void logStackTrace(String message) {
    //do nothing
  }

  synchronized Iterator<LogEvent> getLogEventsIterator(){
    return logEvents.iterator();
  }
  
  public synchronized List<String> getLogEvents(int offset, int count) {
    // The window is clipped at the list end: offset 8, count 5 and 10 events give indexes 8 and 9.
    int limit = (offset+count <= logEvents.size()) ? offset+count : logEvents.size();
    List<String> result = new ArrayList<>();
    for (int i = offset; i < limit; i++) {
      result.add(logEvents.get(i).toString());
    }
    return result;
  }

  @Override
  public void log(LogEvent event) {
    logEvents.add(event);  
  }
}
