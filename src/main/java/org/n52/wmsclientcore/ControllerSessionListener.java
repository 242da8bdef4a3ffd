package org.n52.wmsclientcore;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Puts a new ClientModelController, opened on the initial context, into each new session under
 * "controller", where the servlets look for it.
 */
public class ControllerSessionListener implements HttpSessionListener
{

	public void sessionCreated(HttpSessionEvent event)
	{
		try
		{
			event.getSession().setAttribute("controller", new ClientModelController());
		} catch (WmsException e)
		{
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public void sessionDestroyed(HttpSessionEvent event)
	{
	}
}
