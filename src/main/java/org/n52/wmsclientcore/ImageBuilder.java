package org.n52.wmsclientcore;

import java.net.MalformedURLException;
import java.net.URL;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;

import org.apache.log4j.Logger;

/**
 * very basic class for requesting and storing maps. invoked by the
 * ClientEngineConnector when a map get processed.
 *  
 */
public class ImageBuilder
{

	private static Logger logger = Logger.getLogger(ImageBuilder.class
			.getName());

	/**
	 * the requested url
	 */
	String requestUrl;

	/**
	 * the image that was received in the response to the request
	 */
	PlanarImage image = null;


	/**
	 * fill the image-object with response image.
	 * 
	 * @param request
	 * @throws WmsException
	 */
	public void doRequest(String request)
			throws WmsException
	{
		// requestUrl is stored before the attempt, so it holds the last requested URL even if the
		// request fails.
		this.requestUrl = request;

		try
		{
			this.image = JAI.create("url", new URL(requestUrl));
			// forces the image to be loaded, so failures surface here
			this.image.getWidth();
		} catch (MalformedURLException mue)
		{
			throw new WmsException(mue);
		} catch (Exception e)
		{
			// The message carries the URL. The original exception is not attached.
			throw new WmsException("Service exception while accessing "
					+ requestUrl + ":\n");
		}
	}

	public PlanarImage getImage()
	{
		return image;
	}
}
