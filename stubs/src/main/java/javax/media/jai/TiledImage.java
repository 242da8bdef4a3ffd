/*
 * A small working stand-in of JAI's TiledImage (javax.media.jai), written from this project's
 * callers: a writable image to draw on.
 */
package javax.media.jai;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;

/**
 * Holds a copy of its source in 4-band RGBA, so what is drawn keeps its exact colours even on a
 * palette image, and neither the source nor an image cached behind it is changed.
 */
public class TiledImage extends PlanarImage {

	/**
	 * @param source
	 *            the image to copy
	 * @param areBuffersShared
	 *            in JAI, whether the source's pixel buffers may be used; the stand-in always
	 *            copies
	 */
	public TiledImage(RenderedImage source, boolean areBuffersShared) {
		super(copy(source));
	}

	private static BufferedImage copy(RenderedImage source) {
		BufferedImage pixels = wrapRenderedImage(source).getAsBufferedImage();
		BufferedImage copy = new BufferedImage(pixels.getWidth(), pixels.getHeight(),
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = copy.createGraphics();
		g.setComposite(AlphaComposite.Src);
		g.drawImage(pixels, 0, 0, null);
		g.dispose();
		return copy;
	}

	/**
	 * A Graphics2D that draws into this image.
	 */
	public Graphics2D createGraphics() {
		return getAsBufferedImage().createGraphics();
	}
}
