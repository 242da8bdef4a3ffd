/*
 * A small working stand-in of the "ifgiMosaik" operator of de.ifgi.shared.jai, written from this
 * project's callers; that library is served by no package registry here.
 */
package de.ifgi.shared.jai;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;
import java.awt.image.renderable.RenderedImageFactory;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;

/**
 * "ifgiMosaik" stacks its sources like JAI's overlay mosaic: the first source lies on top, and
 * each later one shows only through the transparent pixels of those before it (partly
 * transparent pixels are blended over what lies below). The result is an RGBA image covering the
 * union of the sources' bounds, transparent where no source has a pixel. With no source it is
 * one transparent pixel, so an empty overlay still encodes.
 */
public final class MosaikDescriptor implements RenderedImageFactory {

	public static final String OPERATION_NAME = "ifgiMosaik";

	private MosaikDescriptor() {
	}

	/**
	 * Makes the operation known to JAI.create. Calling it again does no harm.
	 */
	public static void register() {
		JAI.registerOperation(OPERATION_NAME, new MosaikDescriptor());
	}

	public RenderedImage create(ParameterBlock args, RenderingHints hints) {
		int count = args.getNumSources();
		if (count == 0) {
			return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		}
		BufferedImage[] sources = new BufferedImage[count];
		Rectangle[] bounds = new Rectangle[count];
		Rectangle union = null;
		for (int i = 0; i < count; i++) {
			if (args.getSource(i) == null) {
				throw new IllegalArgumentException("\"" + OPERATION_NAME + "\": source " + i
						+ " is null");
			}
			RenderedImage source = (RenderedImage) args.getSource(i);
			sources[i] = PlanarImage.wrapRenderedImage(source).getAsBufferedImage();
			bounds[i] = new Rectangle(source.getMinX(), source.getMinY(), sources[i].getWidth(),
					sources[i].getHeight());
			union = union == null ? new Rectangle(bounds[i]) : union.union(bounds[i]);
		}
		BufferedImage mosaic = new BufferedImage(union.width, union.height,
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = mosaic.createGraphics();
		// from the bottom up, each source drawn over those below it
		for (int i = count - 1; i >= 0; i--) {
			g.drawImage(sources[i], bounds[i].x - union.x, bounds[i].y - union.y, null);
		}
		g.dispose();
		return mosaic;
	}
}
