package com.rennefen.util;

import com.rennefen.AbstractJobHandler;
import com.rennefen.UserSession;
import com.rennefen.UserSessionList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The purpose of this class is to provide a unified 
 * method to remove stale user sesssion objects from
 * the job handler context. 
 */
public class StaleSessionCleanupTask {
  
  private AbstractJobHandler jobHandler;
  
  // time window in milliseconds to consider a session stale - after
  // 24 hours of inactivity a session is considered stale
  private static long STALE_SESSION_TIME = 86400000;
  
  public StaleSessionCleanupTask( AbstractJobHandler jobHandler ) {
    this.jobHandler = jobHandler;
  }

  /**
   * The purpose of this method is to clean up user sessions for the print jobs being 
   * retrieved and processed in the job handler.
   * 
   * ---
   * A user session is considered to be stale if  
   * (T - updateTime) > MAX_SESS		
   * 
   *    T = current time
   *    MAX_SESS = time in ms
   *    
   *  - and the session is still in the jobHandler's list	
   */
  public void removeStaleSessions()
  {
    // record the current time
    long currentTime = System.currentTimeMillis();
    
    LogManager.getLogger().debug(
        new StringBuffer()
          .append("Starting stale session cleanup. Total sessions: ")
          .append( jobHandler.getActiveSessionList().size() )
          .toString());

    UserSessionList embeddedSessionList = jobHandler.getActiveSessionList();
    List toRemove = new ArrayList();
    
    // determine all stale sessions for future removal
    Iterator sessionIterator = embeddedSessionList.iterator();
    while ( sessionIterator.hasNext() ) 
    {
      UserSession session = (UserSession)sessionIterator.next();
      if ( ( currentTime - session.getLastUpdate() ) > STALE_SESSION_TIME )
      {
        toRemove.add(session);
      }
    }
    
    LogManager.getLogger().debug(
        new StringBuffer()
          .append("Found ")
          .append( toRemove.size() )
          .append(" stale sessions to remove")
          .toString());

    // remove the stale sessions
    Iterator toRemoveIterator = toRemove.iterator();
    while ( toRemoveIterator.hasNext()  )
    {
      UserSession session = (UserSession)toRemoveIterator.next();
      jobHandler.removeSession(session);
    }
    
    LogManager.getLogger().debug(
        new StringBuffer()
          .append("Stale session cleanup complete. Total sessions remaining: ")
          .append( jobHandler.getActiveSessionList().size() )
          .toString());
    
  }
  
}
