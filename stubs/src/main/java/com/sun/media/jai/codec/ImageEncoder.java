/*
 * A small working stand-in of JAI's ImageEncoder (com.sun.media.jai.codec), written from this
 * project's callers.
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;

/**
 * Writes images to the stream it was created for.
 */
public interface ImageEncoder {

	/**
	 * Encodes the image to the stream; the stream is flushed, not closed.
	 */
	void encode(RenderedImage im) throws IOException;
}
