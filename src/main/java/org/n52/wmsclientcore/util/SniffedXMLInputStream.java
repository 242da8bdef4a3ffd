package org.n52.wmsclientcore.util;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An input stream over an XML document that tells the encoding the document declares, so a
 * reader can be built with it. The encoding is found from the byte order mark or the XML
 * declaration when the stream is made. A UTF-8 byte order mark is then skipped, as Java's UTF-8
 * decoder would hand it on as a character; every other byte is passed on unchanged.
 */
public class SniffedXMLInputStream extends FilterInputStream {

    /**
     * How many bytes are looked at; an XML declaration is far shorter.
     */
    private static final int SNIFF_LENGTH = 1024;

    private static final Pattern ENCODING_PATTERN =
        Pattern.compile("^<\\?xml\\s[^>]*?encoding\\s*=\\s*([\"'])([A-Za-z][A-Za-z0-9._\\-]*)\\1");

    private final String xmlEncoding;

    public SniffedXMLInputStream(InputStream in) throws IOException {
        super(new BufferedInputStream(in));
        xmlEncoding = sniff();
    }

    /**
     * The declared encoding as written in the document, or the one its byte order mark or first
     * bytes give ("UTF-16" and "UTF-32" with a byte order mark, which Java's decoders then skip).
     * UTF-8 when the document declares none.
     */
    public String getXmlEncoding() {
        return xmlEncoding;
    }

    private String sniff() throws IOException {
        byte[] head = new byte[SNIFF_LENGTH];
        in.mark(SNIFF_LENGTH);
        int length = 0;
        int read;
        while (length < head.length && (read = in.read(head, length, head.length - length)) != -1) {
            length += read;
        }
        in.reset();

        if (startsWith(head, length, 0x00, 0x00, 0xFE, 0xFF) || startsWith(head, length, 0xFF, 0xFE, 0x00, 0x00)) {
            return "UTF-32";
        }
        if (startsWith(head, length, 0xFE, 0xFF) || startsWith(head, length, 0xFF, 0xFE)) {
            return "UTF-16";
        }
        // Without a byte order mark, the first character '<' tells the width and byte order.
        if (startsWith(head, length, 0x00, 0x00, 0x00, 0x3C)) {
            return "UTF-32BE";
        }
        if (startsWith(head, length, 0x3C, 0x00, 0x00, 0x00)) {
            return "UTF-32LE";
        }
        if (startsWith(head, length, 0x00, 0x3C, 0x00, 0x3F)) {
            return "UTF-16BE";
        }
        if (startsWith(head, length, 0x3C, 0x00, 0x3F, 0x00)) {
            return "UTF-16LE";
        }
        int start = startsWith(head, length, 0xEF, 0xBB, 0xBF) ? 3 : 0;
        in.skip(start);
        // The declaration itself is in ASCII in every ASCII-compatible encoding.
        String declaration = new String(head, start, length - start, "ISO-8859-1");
        int end = declaration.indexOf("?>");
        if (end > 0) {
            Matcher matcher = ENCODING_PATTERN.matcher(declaration.substring(0, end));
            if (matcher.find()) {
                return matcher.group(2);
            }
        }
        return "UTF-8";
    }

    private static boolean startsWith(byte[] head, int length, int... prefix) {
        if (length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if ((head[i] & 0xFF) != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
