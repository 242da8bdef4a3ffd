package org.n52.wmsclientcore;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * init the prerequisite neccessary to initialize the ModelController.
 * 
 */
public class InitServlet extends HttpServlet
{

	/**
	 * explicit serial version.
	 */
	private static final long serialVersionUID = 8205353249762750773L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
	 */
	@Override
	public void init(final ServletConfig config) throws ServletException
	{
		
		// the file for properties
		String ressourceFile = config.getInitParameter("clientConfigFile");

		// Without the init-param, WmsResources keeps its current resource name.
		if (ressourceFile != null)
		{
			// This is a static field, so it affects every later WmsResources lookup. Servlets that
			// read properties in init should be started after this one.
			WmsResources.wmsContextRessource = ressourceFile;
		}

		// This stores the config, so getServletConfig works for this servlet.
		super.init(config);
	}
}
