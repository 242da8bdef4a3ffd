/*
 * Tests opening a context from the class path, a file path, a URL and a stream, and writing one
 * back. Before the tests, a temporary copy of the default context is made once and shared by all
 * of them. It is re-encoded as ISO-8859-1, with a non-ASCII title and one style turned into an SLD
 * reference. Opening must fail with WmsException when the SLD, the server or the document is
 * broken. The write test parses the output with a namespace-aware DOM parser, then reads it back
 * through Castor and writes it again; the two texts must be identical.
 */
package org.n52.wmsclientcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.n52.wmsclientcore.context.LegendURL;
import org.n52.wmsclientcore.context.ViewContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ContextTest {

    private static final String CTX = "http://www.opengis.net/context";

    private static final String SLD = "http://127.0.0.1:8080/CPS_SLD.xml";

    /**
     * Written once in writeContextFile, only read afterwards, and deleted when the JVM exits.
     */
    private static File file;

    /** The default context in ISO-8859-1, the countries titled "Münster", the cities styled by an SLD. */
    @BeforeClass
    public static void writeContextFile() throws Exception {
        LocalWms.start();
        // replaceFirst changes only the first style named default, which the round-trip test later
        // finds as the second layer's first style.
        String xml = new String(ContextTest.class.getResourceAsStream("/org/n52/wmsclientcore/defaultContext.xml")
            .readAllBytes(), StandardCharsets.UTF_8)
            .replace("encoding=\"UTF-8\"", "encoding=\"ISO-8859-1\"")
            .replace("<Title>Countries</Title>", "<Title>M\u00fcnster</Title>")
            .replaceFirst("<Name>default</Name>\\s*<Title>default</Title>", "<SLD><Name>cps</Name>"
                + "<OnlineResource xlink:type=\"simple\" xlink:href=\"" + SLD + "\"/></SLD>");
        file = File.createTempFile("context", ".xml");
        file.deleteOnExit();
        // Written in the declared encoding, so ü is one byte; decoding it as UTF-8 instead would
        // not give the expected title.
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * Expects three layers, the given first title, and a collection holding only the local server,
     * at version 1.1.1.
     */
    private static void assertOpened(ClientModelController ctl, String firstTitle) {
        assertEquals(3, ctl.getContext().getLayerList().getLayerCount());
        assertEquals(firstTitle, ctl.getContext().getLayerList().getLayer(0).getTitle());
        assertEquals(1, ctl.getCollection().size());
        assertEquals("1.1.1", ctl.getCollection().getWebMapService(LocalWms.URL).getVersion());
    }

    @Test
    public void opensAContextFromTheClassPathAFileAUrlAndAStream() throws Exception {
        // wmsContextRessource is a static field shared across tests, so finally restores it even
        // when an assertion throws.
        String resource = WmsResources.wmsContextRessource;
        ClientModelController fromFile;
        try {
            assertOpened(new ClientModelController(), "Countries");
            WmsResources.wmsContextRessource = file.getPath();
            fromFile = new ClientModelController();
        } finally {
            WmsResources.wmsContextRessource = resource;
        }
        ClientModelController fromUrl = new ClientModelController(file.toURI().toString());
        ClientModelController fromStream;
        try (InputStream in = Files.newInputStream(file.toPath())) {
            // For the stream the encoding is passed in; the file and URL rely on the declaration.
            fromStream = new ClientModelController(in, "ISO-8859-1");
        }
        // the file and the URL are decoded with the encoding the document declares
        for (ClientModelController ctl : new ClientModelController[] {fromFile, fromUrl, fromStream}) {
            assertOpened(ctl, "M\u00fcnster");
            assertTrue(ctl.getCollection().getWebMapService(LocalWms.URL).hasSld(SLD));
        }
    }

    @Test
    public void opensAUtf8ContextFileThatStartsWithAByteOrderMark() throws Exception {
        File bom = File.createTempFile("context", ".xml");
        bom.deleteOnExit();
        // U+FEFF is EF BB BF in UTF-8
        Files.write(bom.toPath(), ("\uFEFF" + new String(ContextTest.class.getResourceAsStream(
            "/org/n52/wmsclientcore/defaultContext.xml").readAllBytes(), StandardCharsets.UTF_8))
            .getBytes(StandardCharsets.UTF_8));
        // Opening succeeds only if the three BOM bytes are skipped before parsing.
        assertOpened(new ClientModelController(bom.toURI().toString()), "Countries");
    }

    @Test
    public void refusesAContextWhoseSldServerOrDocumentFails() throws Exception {
        // Three broken variants: the SLD points to a missing document, the server to port 1 on the
        // local host, and the layer list is left unclosed.
        String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        for (String doc : new String[] {xml.replace(SLD, "http://127.0.0.1:8080/missing.xml"),
            xml.replace(LocalWms.URL, "http://127.0.0.1:1/wms"), xml.replace("</LayerList>", "")}) {
            try {
                new ClientModelController(new ByteArrayInputStream(doc.getBytes(StandardCharsets.ISO_8859_1)),
                    "ISO-8859-1");
                // Reached only if opening returned normally; the failing document becomes the
                // message.
                fail(doc);
            } catch (WmsException expected) {
            }
        }
    }

    @Test
    public void writesAWmc110DocumentInItsNamespaceThatReadsBackEqual() throws Exception {
        ClientModelController ctl = new ClientModelController(file.toURI().toString());
        // A fourth layer from capabilities makes the output hold an inserted layer alongside those
        // read from the file.
        ctl.insertLayerInModel(LocalWms.URL, "countries");
        ViewContext context = ctl.getContext();
        StringWriter out = new StringWriter();
        context.marshal(out);

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(out.toString())))
            .getDocumentElement();
        // The root must be ViewContext, with version 1.1.0, in the context namespace.
        assertEquals("ViewContext 1.1.0 " + CTX, root.getLocalName() + " " + root.getAttribute("version") + " "
            + root.getNamespaceURI());
        NodeList all = root.getElementsByTagName("*");
        int hrefs = 0;
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            // Checks every element at any depth, not just the root.
            assertEquals(e.getNodeName(), CTX, e.getNamespaceURI());
            hrefs += e.hasAttributeNS("http://www.w3.org/1999/xlink", "href") ? 1 : 0;
        }
        // four servers, the SLD and two legends
        assertEquals(7, hrefs);

        // read back, it has the same window, box and layers, so it writes the same document again
        ViewContext back = (ViewContext) ViewContext.unmarshal(new StringReader(out.toString()));
        // Window 500 by 250, min x -180, and four layers, the inserted one included.
        assertEquals("500x250 -180 4", back.getGeneral().getWindow().getWidth() + "x" + back.getGeneral()
            .getWindow().getHeight() + " " + back.getGeneral().getBoundingBox().getMinx() + " "
            + back.getLayerList().getLayerCount());
        // The inserted layer's second style keeps its legend size and format through the write and
        // read.
        LegendURL legend = back.getLayerList().getLayer(3).getStyleList().getStyle(1).getStyleTypeSequence()
            .getLegendURL();
        assertEquals("123x22 image/png", legend.getWidth() + "x" + legend.getHeight() + " " + legend.getFormat());
        assertEquals(SLD, back.getLayerList().getLayer(1).getStyleList().getStyle(0).getSLD().getSLDTypeChoice()
            .getOnlineResource().getHref());
        StringWriter again = new StringWriter();
        back.marshal(again);
        // Identical text from the second write shows that reading back keeps everything the writer
        // emits.
        assertEquals(out.toString(), again.toString());
    }
}
