package org.n52.wmsclientcore;

import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.PNGEncodeParam;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.media.jai.PlanarImage;
import javax.media.jai.TiledImage;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.n52.wmsclientcore.collection.ViewContextCollection;
import org.n52.wmsclientcore.context.BoundingBox;

/**
 * this servlet streams the map of a general map controller (chosen by the
 * context id) as PNG image and draws the extent of the controller expected
 * from the session as a rectangle on it.
 * 
 */
public class GeneralMapServlet extends HttpServlet
{

	private static final long serialVersionUID = 5678210288584394935L;

	/**
	 * Keyed by the id of each view context reference. It is filled only in init and only read
	 * after that.
	 */
	private Map<Object, ClientModelController> generalMapControllerCollection;
	private String initialCtxID;

	/**
	 * calculates the pixel rectangle of the first controller's bounding box
	 * within the map window of the second controller.
	 */
	public Rectangle calculateRect(ClientModelController baseController,
			ClientModelController controller)
	{

		// get and set the bounding boxes
		BoundingBox boxGeneralMap = baseController.getContext().getGeneral()
				.getBoundingBox();
		// The view box and window come from the second argument. All pixel sizes below are
		// relative to that window.
		BoundingBox boxView = controller.getContext().getGeneral()
				.getBoundingBox();

		double viewSizexMeter = boxView.getMaxx().doubleValue()
				- boxView.getMinx().doubleValue();
		double viewSizeyMeter = boxView.getMaxy().doubleValue()
				- boxView.getMiny().doubleValue();

		double viewSizeXPixel = controller.getContext().getGeneral()
				.getWindow().getWidth();
		double viewSizeyPixel = controller.getContext().getGeneral()
				.getWindow().getHeight();

		// Metres per pixel. For example, a view 1000 m wide in a 500 px window gives 2 m/px.
		double pixelSizexMeter = viewSizexMeter / viewSizeXPixel;
		double pixelSizeyMeter = viewSizeyMeter / viewSizeyPixel;

		// calculate x
		double x = ((boxGeneralMap.getMinx().doubleValue() - boxView.getMinx()
				.doubleValue()) / pixelSizexMeter);

		// calculate y
		double y = (boxView.getMaxy().doubleValue() - boxGeneralMap.getMaxy().doubleValue());
		// Divided as it is, like x. For example, view maxy 1000 and box maxy 799.6 gives 200.4,
		// then 200.4 / 2 = 100.2 px.
		y = y / pixelSizeyMeter;

		// calculate height
		double h = ((boxGeneralMap.getMaxy().doubleValue() - boxGeneralMap.getMiny().doubleValue()) / pixelSizeyMeter);

		// calculate width
		double w = ((boxGeneralMap.getMaxx().doubleValue() - boxGeneralMap.getMinx().doubleValue()) / pixelSizexMeter);

		// A box smaller than one pixel is still drawn as a 1 px mark, so it stays visible.
		if (h < 1) h = 1;
		if (w < 1) w = 1;

		// take the bigdecimal representation
		x = new BigDecimal(x).intValue();
		// BigDecimal.intValue truncates toward zero. For example, 12.9 becomes 12 and -0.5 becomes
		// 0.
		y = new BigDecimal(y).intValue();
		h = new BigDecimal(h).intValue();
		w = new BigDecimal(w).intValue();

		return new Rectangle((int) x, (int) y, (int) w, (int) h);

	}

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

		// set the content type
		response
				.setContentType(WmsResources.getPropertyValue("imageFormat"));

		// get the ctxId if sent
		String ctxId = request.getParameter("ctxid");

		// The session id defaults to initialCtxID first. A ctxid parameter then overrides it and
		// is remembered, so later requests without ctxid keep showing the same general map. An id
		// that init did not load is answered with 404 and not remembered.
		String currentCtxID = (String) request.getSession().getAttribute(
				"currentCtxID");
		if (currentCtxID == null)
		{
			currentCtxID = initialCtxID;
			request.getSession().setAttribute("currentCtxID", currentCtxID);
		}

		if (ctxId != null)
		{
			if (!generalMapControllerCollection.containsKey(ctxId))
			{
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			currentCtxID = ctxId;
			request.getSession().setAttribute("currentCtxID", currentCtxID);
		}

		// get the session controller and the general map controller
		ClientModelController controller = (ClientModelController) request
				.getSession().getAttribute("controller");
		// This is null when currentCtxID is not a key that init loaded.
		ClientModelController baseController = generalMapControllerCollection
				.get(currentCtxID);

		// create the base-image
		PlanarImage baseImage = baseController.getMap();

		PNGEncodeParam encodeParams = PNGEncodeParam
				.getDefaultEncodeParam(baseImage);
		// Non-interlaced PNG, the same setting ImageStreamingServlet uses.
		encodeParams.setInterlacing(false);

		// get the encoder
		ImageEncoder encoder = ImageCodec.createImageEncoder("PNG", response
				.getOutputStream(), encodeParams);

		// since the baseImage isn't a TiledImage
		TiledImage baseImageNew = new TiledImage(baseImage, true);

		// the Rectangle for the other images
		Graphics2D g = baseImageNew.createGraphics();

		// The extent is drawn as a blue outline 3 px wide.
		g.setPaint(Color.BLUE);
		g.setStroke(new BasicStroke(3));

		// The argument order matters. The session controller's box is placed into the pixel space
		// of the general map's window.
		g.draw(calculateRect(controller, baseController));

		// encode
		encoder.encode(baseImageNew);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.GenericServlet#init()
	 */
	public void init() throws ServletException
	{
		// read the URL of the collection from the properties
		URL url;
		// Any failure here makes init fail, so the container does not put the servlet in service.
		try
		{
			url = new URL(WmsResources
					.getPropertyValue("generalMapCollectionUrl"));

			// create the collection
			ViewContextCollection collection;
			try (InputStreamReader reader = new InputStreamReader(url.openStream()))
			{
				collection = (ViewContextCollection) ViewContextCollection
						.unmarshal(reader);
			}

			generalMapControllerCollection = new HashMap<Object, ClientModelController>();

			// create the controller for each and store it in the collection
			for (int i = 0; i < collection.getViewContextReferenceCount(); i++)
			{

				generalMapControllerCollection.put(collection
						.getViewContextReference(i).getId(),
						new ClientModelController(collection
								.getViewContextReference(i).getContextURL()
								.getOnlineResource().getHref()));
			}

		} catch (Exception e)
		{
			throw new ServletException(e);
		}

		initialCtxID = WmsResources
				.getPropertyValue("initialCtxID");

	}
}
