/*
 * Part of the small working stand-in of Java Advanced Imaging (javax.media.jai), written from this
 * project's callers: renders JAI's "URL" and "PNG" operations by decoding with javax.imageio.
 */
package javax.media.jai;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;
import java.awt.image.renderable.RenderedImageFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

/**
 * Decodes the image an operation's first parameter points to. "URL" takes a java.net.URL and
 * accepts any format javax.imageio reads; "PNG" takes an InputStream (the SeekableStream of the
 * callers) and accepts PNG only. An answer that is no image ends in an exception, so a WMS
 * ServiceException document is never taken for a map.
 */
final class ImageReadFactory implements RenderedImageFactory {

	static final int URL = 0;

	static final int PNG = 1;

	private final int kind;

	ImageReadFactory(int kind) {
		this.kind = kind;
	}

	public RenderedImage create(ParameterBlock args, RenderingHints hints) {
		Object param = args.getNumParameters() > 0 ? args.getObjectParameter(0) : null;
		try {
			if (kind == URL) {
				if (!(param instanceof URL)) {
					throw new IllegalArgumentException("\"URL\" needs a java.net.URL, not " + param);
				}
				return readURL((URL) param);
			}
			if (!(param instanceof InputStream)) {
				throw new IllegalArgumentException("\"PNG\" needs a SeekableStream, not " + param);
			}
			// The stream is read to its end here and not used again, so it is closed.
			try (InputStream in = (InputStream) param) {
				return readPNG(in);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e.getMessage(), e);
		}
	}

	/**
	 * Fetches the URL. An HTTP error status fails in getInputStream, an answer that no reader can
	 * decode (a ServiceException XML, say) fails here with its content type in the message.
	 */
	private static BufferedImage readURL(URL url) throws IOException {
		URLConnection connection = url.openConnection();
		try (InputStream in = connection.getInputStream()) {
			BufferedImage image = ImageIO.read(new MemoryCacheImageInputStream(in));
			if (image == null) {
				throw new IllegalArgumentException("the answer from " + url
						+ " is no image (content type " + connection.getContentType() + ")");
			}
			return image;
		}
	}

	private static BufferedImage readPNG(InputStream in) throws IOException {
		Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("png");
		if (!readers.hasNext()) {
			throw new IllegalStateException("javax.imageio has no PNG reader");
		}
		ImageReader reader = readers.next();
		try (ImageInputStream stream = new MemoryCacheImageInputStream(in)) {
			reader.setInput(stream, true, true);
			return reader.read(0);
		} finally {
			reader.dispose();
		}
	}
}
