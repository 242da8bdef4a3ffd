/*
 * A small working stand-in of JAI's PlanarImage (javax.media.jai), written from this project's
 * callers: a java.awt.image.RenderedImage over one java.awt.image.BufferedImage.
 */
package javax.media.jai;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Vector;

/**
 * Every RenderedImage method answers from the BufferedImage that getAsBufferedImage gives, so a
 * subclass that renders lazily (RenderedOp) overrides only that one. The image is a single tile
 * whose origin is 0,0.
 */
public class PlanarImage implements RenderedImage {

	private BufferedImage image;

	/**
	 * For subclasses that bring their own getAsBufferedImage.
	 */
	protected PlanarImage() {
	}

	PlanarImage(BufferedImage image) {
		this.image = image;
	}

	/**
	 * Gives a RenderedImage as a PlanarImage: a PlanarImage as it is, any other image over a copy
	 * of its pixels.
	 */
	public static PlanarImage wrapRenderedImage(RenderedImage image) {
		if (image == null) {
			throw new IllegalArgumentException("no image to wrap");
		}
		if (image instanceof PlanarImage) {
			return (PlanarImage) image;
		}
		if (image instanceof BufferedImage) {
			return new PlanarImage((BufferedImage) image);
		}
		ColorModel cm = image.getColorModel();
		if (cm == null) {
			throw new IllegalArgumentException("the image has no colour model");
		}
		WritableRaster raster = Raster.createWritableRaster(image.getSampleModel()
				.createCompatibleSampleModel(image.getWidth(), image.getHeight()), null);
		raster.setRect(-image.getMinX(), -image.getMinY(), image.getData());
		return new PlanarImage(new BufferedImage(cm, raster, cm.isAlphaPremultiplied(), null));
	}

	/**
	 * The pixels of this image. Unlike JAI this is the image held, not a copy, so it must not be
	 * drawn on; TiledImage makes the writable copy.
	 */
	public BufferedImage getAsBufferedImage() {
		return image;
	}

	public Vector<RenderedImage> getSources() {
		return null;
	}

	public Object getProperty(String name) {
		return getAsBufferedImage().getProperty(name);
	}

	public String[] getPropertyNames() {
		return getAsBufferedImage().getPropertyNames();
	}

	public ColorModel getColorModel() {
		return getAsBufferedImage().getColorModel();
	}

	public SampleModel getSampleModel() {
		return getAsBufferedImage().getSampleModel();
	}

	public int getWidth() {
		return getAsBufferedImage().getWidth();
	}

	public int getHeight() {
		return getAsBufferedImage().getHeight();
	}

	public int getMinX() {
		return getAsBufferedImage().getMinX();
	}

	public int getMinY() {
		return getAsBufferedImage().getMinY();
	}

	public int getNumXTiles() {
		return getAsBufferedImage().getNumXTiles();
	}

	public int getNumYTiles() {
		return getAsBufferedImage().getNumYTiles();
	}

	public int getMinTileX() {
		return getAsBufferedImage().getMinTileX();
	}

	public int getMinTileY() {
		return getAsBufferedImage().getMinTileY();
	}

	public int getTileWidth() {
		return getAsBufferedImage().getTileWidth();
	}

	public int getTileHeight() {
		return getAsBufferedImage().getTileHeight();
	}

	public int getTileGridXOffset() {
		return getAsBufferedImage().getTileGridXOffset();
	}

	public int getTileGridYOffset() {
		return getAsBufferedImage().getTileGridYOffset();
	}

	public Raster getTile(int tileX, int tileY) {
		return getAsBufferedImage().getTile(tileX, tileY);
	}

	public Raster getData() {
		return getAsBufferedImage().getData();
	}

	public Raster getData(Rectangle rect) {
		return getAsBufferedImage().getData(rect);
	}

	public WritableRaster copyData(WritableRaster raster) {
		return getAsBufferedImage().copyData(raster);
	}
}
