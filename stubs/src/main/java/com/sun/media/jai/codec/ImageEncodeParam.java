/*
 * A small working stand-in of JAI's ImageEncodeParam (com.sun.media.jai.codec), written from this
 * project's callers: the type of the settings handed to ImageCodec.createImageEncoder.
 */
package com.sun.media.jai.codec;

import java.io.Serializable;

public interface ImageEncodeParam extends Cloneable, Serializable {
}
