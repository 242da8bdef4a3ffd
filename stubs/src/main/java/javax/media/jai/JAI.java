/*
 * A small working stand-in of the JAI class of Java Advanced Imaging (javax.media.jai), written
 * from this project's callers; JAI is served by no package registry here. It keeps only what the
 * project calls: create with a ParameterBlock or a single parameter. Pixels are decoded by
 * javax.imageio.
 */
package javax.media.jai;

import java.awt.image.renderable.ParameterBlock;
import java.awt.image.renderable.RenderedImageFactory;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates operation nodes by name. Names are looked up without regard to case, as in JAI. Built in
 * are "URL" (fetch and decode the image at the java.net.URL given as the first parameter) and
 * "PNG" (decode the PNG in the SeekableStream given as the first parameter); other operations are
 * added through registerOperation, as the de.ifgi.shared.jai descriptors do.
 */
public final class JAI {

	/**
	 * The factories of the known operations, keyed by the lower-case operation name.
	 */
	private static final Map<String, RenderedImageFactory> OPERATIONS =
			new ConcurrentHashMap<String, RenderedImageFactory>();

	static {
		registerOperation("URL", new ImageReadFactory(ImageReadFactory.URL));
		registerOperation("PNG", new ImageReadFactory(ImageReadFactory.PNG));
	}

	private JAI() {
	}

	/**
	 * Makes an operation known to create. This is the stand-in's own hook, in place of JAI's
	 * OperationRegistry; registering a name again replaces its factory.
	 * 
	 * @param name
	 *            the operation name
	 * @param factory
	 *            renders the operation from its ParameterBlock
	 */
	public static void registerOperation(String name, RenderedImageFactory factory) {
		OPERATIONS.put(name.toLowerCase(Locale.ROOT), factory);
	}

	/**
	 * Creates a node of the named operation. As in JAI the node is rendered lazily: the work, and
	 * any failure of it, happens when the image is first asked for its pixels or its size.
	 * 
	 * @param opName
	 *            the operation name
	 * @param args
	 *            the sources and parameters of the operation
	 * @return the operation node
	 * @throws IllegalArgumentException
	 *             if the operation is not known
	 */
	public static RenderedOp create(String opName, ParameterBlock args) {
		RenderedImageFactory factory = opName == null ? null : OPERATIONS.get(opName
				.toLowerCase(Locale.ROOT));
		if (factory == null) {
			throw new IllegalArgumentException("JAI.create: operation \"" + opName
					+ "\" is not registered");
		}
		return new RenderedOp(opName, args == null ? new ParameterBlock() : args, factory);
	}

	/**
	 * Creates a node of the named operation that takes a single parameter and no source, such as
	 * JAI.create("url", url).
	 */
	public static RenderedOp create(String opName, Object param) {
		ParameterBlock args = new ParameterBlock();
		args.add(param);
		return create(opName, args);
	}
}
