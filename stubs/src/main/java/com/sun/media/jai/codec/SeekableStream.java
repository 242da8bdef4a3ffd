/*
 * A small working stand-in of JAI's SeekableStream (com.sun.media.jai.codec), written from this
 * project's callers, which only wrap a stream to hand it to the "PNG" operation.
 */
package com.sun.media.jai.codec;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * An InputStream over the wrapped one. The callers read it forwards only, so the stand-in offers
 * no seeking.
 */
public class SeekableStream extends FilterInputStream {

	private SeekableStream(InputStream in) {
		super(in);
	}

	/**
	 * @param is
	 *            the stream to wrap
	 * @param canSeekBackwards
	 *            in JAI, whether the wrapper must cache what it has read; no caller seeks, so
	 *            the stand-in ignores it
	 * @throws IllegalArgumentException
	 *             if is is null (a resource that was not found, say)
	 */
	public static SeekableStream wrapInputStream(InputStream is, boolean canSeekBackwards) {
		if (is == null) {
			throw new IllegalArgumentException("no stream to wrap");
		}
		return new SeekableStream(is);
	}
}
