/*
 * A small working stand-in of the "ifgiTransparency" operator of de.ifgi.shared.jai, written from
 * this project's callers; that library is served by no package registry here.
 */
package de.ifgi.shared.jai;

import java.awt.RenderingHints;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;
import java.awt.image.renderable.RenderedImageFactory;

import javax.media.jai.JAI;

/**
 * "ifgiTransparency" gives its one source as an RGBA image whose transparency is that of the
 * source: a PNG palette with tRNS entries (as MapServer writes for TRANSPARENT=TRUE) stays
 * transparent where it was, an opaque map stays opaque. ImageOverlay wraps every map in it before
 * the mosaic.
 */
public final class TransparencyDescriptor implements RenderedImageFactory {

	public static final String OPERATION_NAME = "ifgiTransparency";

	private TransparencyDescriptor() {
	}

	/**
	 * Makes the operation known to JAI.create. Calling it again does no harm.
	 */
	public static void register() {
		JAI.registerOperation(OPERATION_NAME, new TransparencyDescriptor());
	}

	public RenderedImage create(ParameterBlock args, RenderingHints hints) {
		return CMConvertDescriptor.toRGBA(CMConvertDescriptor.source(args, OPERATION_NAME));
	}
}
