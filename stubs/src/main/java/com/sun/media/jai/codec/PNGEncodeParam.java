/*
 * A small working stand-in of JAI's PNGEncodeParam (com.sun.media.jai.codec), written from this
 * project's callers, which only ask for the default settings and switch interlacing.
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;

/**
 * The PNG colour type is chosen by javax.imageio from the image itself, so the settings carry
 * only the interlacing.
 */
public class PNGEncodeParam implements ImageEncodeParam {

	private static final long serialVersionUID = 2375532916393012454L;

	private boolean interlacing;

	private PNGEncodeParam() {
	}

	/**
	 * The settings for encoding the image: not interlaced.
	 */
	public static PNGEncodeParam getDefaultEncodeParam(RenderedImage im) {
		if (im == null) {
			throw new IllegalArgumentException("no image");
		}
		return new PNGEncodeParam();
	}

	/**
	 * Whether the PNG is written Adam7-interlaced.
	 */
	public void setInterlacing(boolean useInterlacing) {
		this.interlacing = useInterlacing;
	}

	boolean getInterlacing() {
		return interlacing;
	}
}
