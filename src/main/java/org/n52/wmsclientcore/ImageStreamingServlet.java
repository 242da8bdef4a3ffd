package org.n52.wmsclientcore;

import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.PNGEncodeParam;
import com.sun.media.jai.codec.SeekableStream;

import java.awt.image.renderable.ParameterBlock;
import java.io.IOException;
import java.io.InputStream;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * this servlet streams the map of the controller (expected from session) as
 * PNG image, or an error image if there is nothing to show.
 * 
 *  
 */
public class ImageStreamingServlet extends HttpServlet
{

	/**
	 * explicit serialVersionUID.
	 */
	private static final long serialVersionUID = -743877758693431456L;

	private static Logger logger = Logger.getLogger(ImageStreamingServlet.class
			.getName());

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
	 * javax.servlet.http.HttpServletResponse)
	 */
	protected void doGet(final HttpServletRequest request,
			final HttpServletResponse response) throws ServletException,
			IOException
	{

		// The content type comes from the properties and is set before any branch, so error images
		// are sent under the same type.
		response
				.setContentType(WmsResources.getPropertyValue("imageFormat"));

		// set error handling
		if (request.getParameter("Error") != null)
		{
			sendError(request.getParameter("Error"), response);
			return;
		}

		// get the controller from the session.
		ClientModelController controller = (ClientModelController) request
				.getSession().getAttribute("controller");

		// handle the case that is not much where we can do an map
		if (controller.getCollection().isEmpty())
		{
			sendError("NoWms", response);
		}

		else if (controller.getVisibleLayers().getLayerCount() == 0)
		{
			sendError("NoLayer", response);
		} else
		{
			logger.debug("Assembling and encoding map ...");

			// A RuntimeException is logged and passed on to the container as a ServletException,
			// so the client gets an error status. IOException from the output stream propagates too.
			try
			{
				PlanarImage image = controller.getMap();

				logger.debug("Starting map encoding ...");

				// encode the image
				PNGEncodeParam param = PNGEncodeParam
						.getDefaultEncodeParam(image);
				param.setInterlacing(false);

				ImageEncoder iEncoder = ImageCodec.createImageEncoder("PNG",
						response.getOutputStream(), param);

				iEncoder.encode(image);

				logger.debug("Request successfully handled");
			} catch (RuntimeException f)
			{
				// catch error from JAI here
				logger.debug("Error while assembling/encoding map", f);
				throw new ServletException(f);
			}
		}
	}

	/**
	 * to send an error image to the client. Declared error types are
	 * "NoWms" and "NoLayer"
	 * 
	 * @param type
	 *            the type of error
	 * @param response
	 */
	private void sendError(String type, HttpServletResponse response)
	{

		// Types other than "NoLayer" and "NoWms" leave input null. type itself must not be null.
		InputStream input = null;

		if (type.equals("NoLayer"))
		{
			input = getClass().getResourceAsStream(
							WmsResources.getPropertyValue("errorImageNoLayer"));
		} else if (type.equals("NoWms"))
		{
			input = getClass().getResourceAsStream(
							WmsResources.getPropertyValue("errorImageNoWms"));
		}

		// create the new image
		ParameterBlock param = new ParameterBlock();

		// add the stream
		param.add(SeekableStream.wrapInputStream(input, false));
		// With false, the wrapped stream is not required to support seeking backwards. The PNG is
		// decoded fully here by createInstance.
		PlanarImage image = JAI.create("PNG", param).createInstance();
		PNGEncodeParam pParam = PNGEncodeParam.getDefaultEncodeParam(image);
		pParam.setInterlacing(false);

		// send the image
		try
		{
			ImageEncoder encoder = ImageCodec.createImageEncoder("PNG",
					response.getOutputStream(), pParam);
			encoder.encode(image);
		} catch (IOException e)
		{
			// Encoding failures are logged only, so the client may get a partial image.
			logger.error("Error handling errorImage", e);
		}
	}
}
