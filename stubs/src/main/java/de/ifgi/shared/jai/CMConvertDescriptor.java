/*
 * A small working stand-in of the "ifgiCMConvert" operator of de.ifgi.shared.jai, written from
 * this project's callers; that library is served by no package registry here.
 */
package de.ifgi.shared.jai;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;
import java.awt.image.renderable.RenderedImageFactory;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;

/**
 * "ifgiCMConvert" converts its one source to the colour model of 4-band RGBA. Alpha the source
 * has (an alpha band, or the transparent entries of a palette) is kept; an image without alpha
 * becomes fully opaque.
 */
public final class CMConvertDescriptor implements RenderedImageFactory {

	public static final String OPERATION_NAME = "ifgiCMConvert";

	private CMConvertDescriptor() {
	}

	/**
	 * Makes the operation known to JAI.create. Calling it again does no harm.
	 */
	public static void register() {
		JAI.registerOperation(OPERATION_NAME, new CMConvertDescriptor());
	}

	public RenderedImage create(ParameterBlock args, RenderingHints hints) {
		return toRGBA(source(args, OPERATION_NAME));
	}

	/**
	 * The first source of the operation, which must be there.
	 */
	static RenderedImage source(ParameterBlock args, String opName) {
		if (args.getNumSources() < 1 || args.getSource(0) == null) {
			throw new IllegalArgumentException("\"" + opName + "\" needs a source image");
		}
		return (RenderedImage) args.getSource(0);
	}

	/**
	 * Copies the image into a new non-premultiplied ARGB image, colour and alpha alike.
	 */
	static BufferedImage toRGBA(RenderedImage image) {
		BufferedImage pixels = PlanarImage.wrapRenderedImage(image).getAsBufferedImage();
		BufferedImage rgba = new BufferedImage(pixels.getWidth(), pixels.getHeight(),
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = rgba.createGraphics();
		g.setComposite(AlphaComposite.Src);
		g.drawImage(pixels, 0, 0, null);
		g.dispose();
		return rgba;
	}
}
