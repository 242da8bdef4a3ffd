/*
 * Checks that WmsException renders a version 1.1.0 ServiceExceptionReport whose ServiceException
 * holds the code attribute and the message with the cause's message appended, and that the
 * one-argument constructor leaves the code unspecified.
 */
package org.n52.wmsclientcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.w3c.dom.Element;

public class WmsExceptionTest {

    @Test
    public void writesAServiceExceptionReportWithCodeAndRootCause() {
        WmsException e = new WmsException("no caps build", "0", new IllegalStateException("timeout"));

        Element report = e.toDocument().getDocumentElement();
        assertEquals("ServiceExceptionReport", report.getNodeName());
        assertEquals("1.1.0", report.getAttribute("version"));
        Element exception = (Element) report.getElementsByTagName("ServiceException").item(0);
        assertEquals("0", exception.getAttribute("code"));
        assertEquals("no caps build [Root cause: timeout]", exception.getTextContent());

        // toString serialises the same report, so its text holds the element as markup.
        assertTrue(e.toString().contains("<ServiceException code=\"0\">no caps build [Root cause: timeout]"));
        assertEquals(WmsException.CODE_UNSPECIFIED, new WmsException("plain").getmCode());
    }
}
