/*
 * Exports the session controller's view context to the client as a downloadable XML attachment
 * named MyContext.cml. Before marshalling, it gives every layer the same single-entry format list,
 * holding image/png marked current. It then sets the response headers and streams the context
 * through the response writer.
 */
package org.n52.wmsclientcore;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.n52.wmsclientcore.context.Format;
import org.n52.wmsclientcore.context.FormatList;
import org.n52.wmsclientcore.context.LayerList;

/**
 * to export context to pc. Streams the context of the session's controller as
 * attachment MyContext.cml to the client.
 *  
 */
public class ContextStreamingServlet extends HttpServlet
{

	/**
	 * explicit serialVersionUID.
	 */
	private static final long serialVersionUID = 6440003130697453784L;

	public ContextStreamingServlet()
	{
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
	 * javax.servlet.http.HttpServletResponse)
	 */
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException
	{

		// Expects an earlier request to have stored a ClientModelController under "controller" in
		// this session; without it, the context lookup below throws NullPointerException.
		ClientModelController controller = (ClientModelController) request
				.getSession().getAttribute("controller");

		Format format = new Format();
		format.setContent("image/png");
		format.setCurrent(true);

		// One list instance is shared by all layers, so a later change to it affects every layer's
		// format at once.
		FormatList formatList = new FormatList();
		formatList.addFormat(format);

		LayerList layerList = controller.getContext().getLayerList();
		for (int i = 0; i < layerList.getLayerCount(); i++)
		{
			layerList.getLayer(i).setFormatList(formatList);
		}

		// Headers are set before the writer is obtained and written, since they cannot change once
		// the body is committed.
		response.setContentType("text/xml");
		response.setHeader("Content-Disposition", "attachment; filename=" + "MyContext.cml");

		PrintWriter writer = response.getWriter();

		try
		{

			controller.getContext().marshal(writer);

		} catch (MarshalException e)
		{
			// Castor's checked failures are rewrapped so that doGet keeps the servlet's declared
			// exceptions.
			throw new ServletException(e);
		} catch (ValidationException e)
		{
			throw new ServletException(e);
		}
	}
}
