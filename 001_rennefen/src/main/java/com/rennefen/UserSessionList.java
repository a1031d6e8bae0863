package com.rennefen;

import com.rennefen.models.user.User;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class UserSessionList
{
	/**
	 * This member variable holds the sessions of the users whose
	 * jobs are being handled.
	 */
	private List sessions = new Vector();
	
	
	public UserSessionList()
	{
	}
	
	
	/**
	 * Adds the session to the list.
	 * @param session to add
	 */
	public void addSession(UserSession session)
	{
		sessions.add(session);
	}
	
	/**
	 * Removes the session from the list.
	 * @param session to remove
	 */
	public void removeSession(UserSession session)
	{
		sessions.remove(session);
	}
	
	/**
	 * Finds the session of the given user, matched by user id.
	 * @param user to find the session for
	 * @return the user's session, or null when there is none
	 */
	public UserSession findSessionForUser(User user)
	{
		for (int index = 0; index < sessions.size(); index++)
		{
			UserSession session = (UserSession)sessions.get(index);
			if (session.getUser().getId() == user.getId())
				return session;
		}
		return null;
	}
	
	/**
	 * @return the number of sessions
	 */
	public int size()
	{
		return sessions.size();
	}
	
	/**
	 * @return an iterator over the sessions
	 */
	public Iterator iterator()
	{
		return sessions.iterator();
	}
}
