package org.n52.wmsclientcore;

import de.ifgi.shared.jai.CMConvertDescriptor;
import de.ifgi.shared.jai.MosaikDescriptor;
import de.ifgi.shared.jai.TransparencyDescriptor;

import java.awt.image.renderable.ParameterBlock;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;
import javax.media.jai.RenderedOp;

import org.apache.log4j.Logger;

/**
 * this class expects a collect of single maps that are related to each one. It
 * joins them in the same order they were added.
 * 
 *  
 */
public class ImageOverlay implements Serializable
{


	private static final long serialVersionUID = 903155602398036930L;

	private static Logger logger = Logger.getLogger(ImageOverlay.class
			.getName());

	private ArrayList<PlanarImage> imageList;

	/**
	 * The "ifgiTransparency" and "ifgiMosaik" operators used in doOverlay have to be registered
	 * before JAI.create is called with their names.
	 */
	public ImageOverlay()
	{
		// register the ifgi operators
		CMConvertDescriptor.register();
		TransparencyDescriptor.register();
		MosaikDescriptor.register();

		imageList = new ArrayList<PlanarImage>();
	}

	/**
	 * expect the order == to the order of layers set in the viewcontext.
	 * 
	 * @param image
	 *            the PlanarImage to add
	 */
	public void addImage(PlanarImage image)
	{
		// The order of addition is the stacking order handed to the mosaic.
		imageList.add(image);
	}
	
	public void addImageURL(String url ) throws Exception  {
		RenderedOp op = JAI.create("url", new URL(url));
		// createInstance turns the deferred url op into a PlanarImage. URL and load errors
		// propagate to the caller.
		imageList.add(op.createInstance());
	}

	/**
	 * to clear the image list
	 * 
	 */
	public void clearImageList()
	{
		imageList.clear();
	}

	/**
	 * overlay every image.
	 * 
	 * @return the overlayed images
	 */
	public PlanarImage doOverlay()
	{
		RenderedOp rop;

		ListIterator<PlanarImage> iter = imageList.listIterator();

		// create the parametrerblock for the mosaik.
		ParameterBlock pbMosaik = new ParameterBlock();

		ParameterBlock pb;

		logger.debug("Starting map overlay ...");
		// Each image is wrapped in a transparency op and added as a mosaic source in list order.
		// The images are not removed, so call clearImageList before building the next map.
		while (iter.hasNext())
		{
			// create the parameter block
			pb = new ParameterBlock();
			pb.addSource(iter.next());
			rop = JAI.create("ifgiTransparency", pb);

			// add the image to the collection
			pbMosaik.addSource(rop);
		}

		// do the mosaik
		rop = JAI.create("ifgiMosaik", pbMosaik);

		logger.debug("Map overlay constructed");
		// This returns a RenderedOp, which JAI evaluates lazily, so rendering errors can surface
		// only when the result is encoded.
		return rop;
	}
}
