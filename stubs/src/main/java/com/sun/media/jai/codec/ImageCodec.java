/*
 * A small working stand-in of JAI's ImageCodec (com.sun.media.jai.codec), written from this
 * project's callers: it hands encoders that write through javax.imageio.
 */
package com.sun.media.jai.codec;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;
import javax.media.jai.PlanarImage;

public abstract class ImageCodec {

	private ImageCodec() {
	}

	/**
	 * An encoder writing the named format ("PNG", say) to dst, or null if javax.imageio cannot
	 * write that format.
	 */
	public static ImageEncoder createImageEncoder(String name, OutputStream dst,
			ImageEncodeParam param) {
		if (!ImageIO.getImageWritersByFormatName(name.toLowerCase(Locale.ROOT)).hasNext()) {
			return null;
		}
		return new ImageIOEncoder(name.toLowerCase(Locale.ROOT), dst, param);
	}

	private static final class ImageIOEncoder implements ImageEncoder {

		private final String format;

		private final OutputStream dst;

		private final ImageEncodeParam param;

		ImageIOEncoder(String format, OutputStream dst, ImageEncodeParam param) {
			this.format = format;
			this.dst = dst;
			this.param = param;
		}

		/**
		 * The image is rendered in full before the first byte is written, so an image that
		 * fails to render leaves the stream untouched.
		 */
		public void encode(RenderedImage im) throws IOException {
			BufferedImage pixels = PlanarImage.wrapRenderedImage(im).getAsBufferedImage();
			Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(format);
			ImageWriter writer = writers.next();
			try {
				ImageWriteParam writeParam = writer.getDefaultWriteParam();
				if (param instanceof PNGEncodeParam && writeParam.canWriteProgressive()) {
					writeParam.setProgressiveMode(((PNGEncodeParam) param).getInterlacing()
							? ImageWriteParam.MODE_DEFAULT : ImageWriteParam.MODE_DISABLED);
				}
				// closing the image stream flushes it to dst and leaves dst open
				try (ImageOutputStream out = new MemoryCacheImageOutputStream(dst)) {
					writer.setOutput(out);
					writer.write(null, new IIOImage(pixels, null, null), writeParam);
				}
				dst.flush();
			} finally {
				writer.dispose();
			}
		}
	}
}
