/*
 * A small working stand-in of JAI's RenderedOp (javax.media.jai), written from this project's
 * callers: an operation node that is rendered on first use.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;
import java.awt.image.renderable.RenderedImageFactory;

/**
 * Rendered once, when the pixels or the size are first asked for; a failure (an unreachable URL,
 * an answer that is no image) is thrown then as a RuntimeException, and the next request tries
 * again. A rendering that worked is kept.
 */
public class RenderedOp extends PlanarImage {

	private final String opName;

	private final ParameterBlock args;

	private final RenderedImageFactory factory;

	private BufferedImage rendering;

	RenderedOp(String opName, ParameterBlock args, RenderedImageFactory factory) {
		this.opName = opName;
		this.args = args;
		this.factory = factory;
	}

	/**
	 * Renders the node if that has not yet happened.
	 */
	@Override
	public synchronized BufferedImage getAsBufferedImage() {
		if (rendering == null) {
			RenderedImage image = factory.create(args, null);
			if (image == null) {
				throw new IllegalStateException("operation \"" + opName + "\" rendered nothing");
			}
			rendering = wrapRenderedImage(image).getAsBufferedImage();
		}
		return rendering;
	}

	/**
	 * Renders the node and gives the rendering as an image of its own.
	 */
	public PlanarImage createInstance() {
		return new PlanarImage(getAsBufferedImage());
	}
}
