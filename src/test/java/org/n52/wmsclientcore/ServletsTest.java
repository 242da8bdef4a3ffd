/*
 * Runs the web application in embedded Jetty on port 8081 and asks the map, context and overview
 * servlets over HTTP. Each request carries either a cookie from session() or none, and a request
 * with no cookie starts a new session on the default context. session writes a context document to
 * a temp file and points WmsResources.wmsContextRessource at it only for the first request; the
 * static value is restored afterwards and again when the class ends. The last test calls servlets
 * directly with proxy-made request and response objects, so failures can be checked as
 * ServletException.
 */
package org.n52.wmsclientcore;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.n52.wmsclientcore.context.Format;
import org.n52.wmsclientcore.context.LayerList;
import org.n52.wmsclientcore.context.ViewContext;

/**
 * The web application as web.xml deploys it, asked as a browser asks it. A session opens the context
 * that WmsResources.wmsContextRessource (InitServlet's clientConfigFile) names when it starts, so the
 * tests point that setting at a context file of their own for one session's first request.
 */
public class ServletsTest {

    private static final String DEFAULT_CONTEXT = "/org/n52/wmsclientcore/defaultContext.xml";
    /**
     * Opaque ARGB colours, in the form getRGB returns.
     */
    private static final int RED = 0xffff0000;
    private static final int BLUE = 0xff0000ff;

    private static Server server;
    /**
     * The setting from before the class, which stopApplication puts back.
     */
    private static String contextBefore;

    @BeforeClass
    public static void startApplication() throws Exception {
        LocalWms.start();
        contextBefore = WmsResources.wmsContextRessource;
        // InitServlet has to write the web.xml value over this
        WmsResources.wmsContextRessource = "unset";
        server = new Server(new InetSocketAddress("127.0.0.1", 8081));
        WebAppContext app = new WebAppContext("src/main/webapp", "/");
        app.setDescriptor("src/main/webapp/WEB-INF/web.xml");
        // Parent-first loading means the webapp uses the classes the tests load, so the
        // WmsResources fields set here are the ones the servlets read.
        app.setParentLoaderPriority(true);
        server.setHandler(app);
        server.start();
    }

    @AfterClass
    public static void stopApplication() throws Exception {
        server.stop();
        WmsResources.wmsContextRessource = contextBefore;
    }

    private static HttpURLConnection get(String path, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8081" + path).openConnection();
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        // Every call through get must answer 200; the path is the message, so a failure names the
        // request.
        assertEquals(path, 200, c.getResponseCode());
        return c;
    }

    /** Reads the one PNG the response holds, checking its type. */
    private static BufferedImage png(HttpURLConnection c) throws Exception {
        assertEquals("image/png", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            byte[] body = in.readAllBytes();
            String text = new String(body, ISO_8859_1);
            // ISO-8859-1 maps each byte to one char, so the IEND marker at the end of a PNG
            // appears once only if the first and last index match.
            assertEquals("one image only", text.indexOf("IEND"), text.lastIndexOf("IEND"));
            return ImageIO.read(new ByteArrayInputStream(body));
        }
    }

    private static void assertSize(int width, int height, BufferedImage image) {
        assertEquals(width, image.getWidth());
        assertEquals(height, image.getHeight());
    }

    /** Opens a session whose controller starts from the given context document; returns its cookie. */
    private static String session(String contextXml) throws Exception {
        // The file is made under target and deleted when the JVM exits.
        File file = File.createTempFile("context", ".xml", new File("target"));
        file.deleteOnExit();
        Files.write(file.toPath(), contextXml.getBytes(UTF_8));
        String before = WmsResources.wmsContextRessource;
        WmsResources.wmsContextRessource = file.getPath();
        try {
            // The session's first request builds its controller from the file, so the setting only
            // needs to hold here; the name=value part of the cookie is kept for later requests.
            HttpURLConnection c = get("/context", null);
            c.getInputStream().close();
            return c.getHeaderField("Set-Cookie").split(";")[0];
        } finally {
            WmsResources.wmsContextRessource = before;
        }
    }

    /** The default context with its layers hidden, offered as GIF, on the box lon -90..0, lat 0..45. */
    private static String hiddenLayersSession() throws Exception {
        String xml;
        try (InputStream in = ServletsTest.class.getResourceAsStream(DEFAULT_CONTEXT)) {
            xml = new String(in.readAllBytes(), UTF_8);
        }
        // The three replacements hide every layer, offer GIF and narrow the box to lon -90..0, lat
        // 0..45.
        return session(xml.replace("hidden=\"0\"", "hidden=\"1\"").replace("image/png", "image/gif")
            .replace("minx=\"-180\" miny=\"-90\" maxx=\"180\" maxy=\"90\"", "minx=\"-90\" miny=\"0\" maxx=\"0\" maxy=\"45\""));
    }

    @Test
    public void initServletNamesTheContextThatNewSessionsOpen() {
        // The field was set to unset before Jetty started, so the default context here shows that
        // InitServlet wrote the web.xml value.
        assertEquals(DEFAULT_CONTEXT, WmsResources.wmsContextRessource);
    }

    @Test
    public void mapShowsTheDefaultContextsLayers() throws Exception {
        BufferedImage map = png(get("/map", null));
        assertSize(500, 250, map);
        // Westland (lon -30, lat 10) and Westville (lon -40, lat 0)
        assertEquals(RED, map.getRGB(208, 111));
        assertEquals(BLUE, map.getRGB(194, 125));
    }

    @Test
    public void mapSendsTheNoLayerNoWmsAndErrorImages() throws Exception {
        String hidden = hiddenLayersSession();
        // With every layer hidden, the map servlet answers with the 400x200 no-layer image.
        assertSize(400, 200, png(get("/map", hidden)));
        // the Error parameter wins over the session's state
        assertSize(300, 150, png(get("/map?Error=NoWms", hidden)));
        assertSize(400, 200, png(get("/map?Error=NoLayer", null)));

        // A context with an empty layer list and no server gives the 300x150 no-WMS image.
        String noServer = session("<ViewContext xmlns=\"http://www.opengis.net/context\" version=\"1.1.0\" id=\"none\">"
            + "<General><Window width=\"500\" height=\"250\"/>"
            + "<BoundingBox SRS=\"EPSG:4326\" minx=\"-180\" miny=\"-90\" maxx=\"180\" maxy=\"90\"/><Title>none</Title>"
            + "</General><LayerList/></ViewContext>");
        assertSize(300, 150, png(get("/map", noServer)));
    }

    @Test
    public void contextIsTheAttachmentMyContextWithPngFormats() throws Exception {
        // The session offered GIF, yet each of the three layers comes back with image/png as its
        // only format, marked current.
        HttpURLConnection c = get("/context", hiddenLayersSession());
        assertTrue(c.getContentType(), c.getContentType().startsWith("text/xml"));
        assertEquals("attachment; filename=MyContext.cml", c.getHeaderField("Content-Disposition"));
        ViewContext context;
        try (InputStream in = c.getInputStream()) {
            context = (ViewContext) ViewContext.unmarshal(new InputStreamReader(in, UTF_8));
        }
        LayerList layers = context.getLayerList();
        assertEquals(3, layers.getLayerCount());
        for (int i = 0; i < layers.getLayerCount(); i++) {
            assertEquals(1, layers.getLayer(i).getFormatList().getFormatCount());
            Format format = layers.getLayer(i).getFormatList().getFormat(0);
            assertEquals("image/png", format.getContent());
            assertTrue(format.getCurrent());
        }
    }

    @Test
    public void generalMapDrawsTheSessionsBoxOnTheOverview() throws Exception {
        // the default session's box is the whole overview: the rectangle runs along the frame
        BufferedImage world = png(get("/generalmap", null));
        assertSize(200, 100, world);
        // The middle of each edge of the 200x100 overview, at 1.8 degrees a pixel.
        assertEquals(BLUE, world.getRGB(0, 50));
        assertEquals(BLUE, world.getRGB(100, 0));
        assertEquals(BLUE, world.getRGB(199, 50));
        assertEquals(BLUE, world.getRGB(100, 99));

        // lon -90..0, lat 0..45 lies at x 50..100, y 25..50 of the 200 x 100 world
        BufferedImage part = png(get("/generalmap?ctxid=world", hiddenLayersSession()));
        assertSize(200, 100, part);
        // At 1.8 degrees a pixel, lon -90 is x 50, lon 0 is x 100, lat 45 is y 25 and lat 0 is y
        // 50; these four pixels lie on the sides, top and bottom.
        assertEquals(BLUE, part.getRGB(50, 37));
        assertEquals(BLUE, part.getRGB(100, 37));
        assertEquals(BLUE, part.getRGB(75, 25));
        assertEquals(BLUE, part.getRGB(75, 50));
        // inside it the overview's Westland shows, outside no line
        assertEquals(RED, part.getRGB(78, 44));
        // (30, 37) lies west of the rectangle and (75, 15) north of it.
        assertTrue(part.getRGB(30, 37) != BLUE && part.getRGB(75, 15) != BLUE);
    }

    @Test
    public void generalMapRefusesAnUnknownCtxidAndKeepsTheSessionsOverview() throws Exception {
        String cookie = hiddenLayersSession();
        // The connection is opened by hand because get fails on any status other than 200.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8081/generalmap?ctxid=moon").openConnection();
        c.setRequestProperty("Cookie", cookie);
        assertEquals(404, c.getResponseCode());
        // After the 404 the session still serves its own 200x100 overview.
        assertSize(200, 100, png(get("/generalmap", cookie)));
    }

    @Test
    public void generalMapPlacesTheBoxByItsFractionalOffset() throws Exception {
        // %s takes maxy, so the two contexts differ only in their top edge.
        String box = "<ViewContext xmlns=\"http://www.opengis.net/context\" version=\"1.1.0\" id=\"c\"><General>"
            + "<Window width=\"200\" height=\"100\"/><BoundingBox SRS=\"EPSG:4326\" minx=\"-180\" miny=\"-90\" "
            + "maxx=\"180\" maxy=\"%s\"/><Title>c</Title></General><LayerList/></ViewContext>";
        ClientModelController world = new ClientModelController(
            new ByteArrayInputStream(String.format(box, "90").getBytes(UTF_8)), "UTF-8");
        ClientModelController view = new ClientModelController(
            new ByteArrayInputStream(String.format(box, "88.1").getBytes(UTF_8)), "UTF-8");
        // 1.9 degrees from the top at 1.8 degrees a pixel
        assertEquals(1, new GeneralMapServlet().calculateRect(view, world).y);
    }

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Map<String, Object> answers) {
        // Each call on the proxy returns the value mapped to the method's name, and null for any
        // other method; a method returning a primitive that is not in the map would fail on that
        // null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> answers.get(method.getName()));
    }

    @Test
    public void failuresReachTheContainerAsServletExceptions() throws Exception {
        // a map layer whose server was taken out of the collection, in a context with no id or title
        ClientModelController c = GetMapTest.controller(-180, -90, 180, 90, 500, 250);
        GetMapTest.show(c, LocalWms.URL, "countries");
        GetMapTest.show(c, GetMapTest.OTHER, "cities");
        // cities now names a server the collection no longer holds.
        c.getCollection().deleteWMSByID(GetMapTest.OTHER);
        // The session returns the controller for any attribute name.
        HttpServletRequest request = fake(HttpServletRequest.class,
            Map.of("getSession", fake(HttpSession.class, Map.of("getAttribute", c))));
        HttpServletResponse response = fake(HttpServletResponse.class,
            Map.of("getWriter", new PrintWriter(new StringWriter())));
        // Each servlet must wrap the failure in ServletException, not answer with an image or a
        // document.
        assertThrows(ServletException.class, () -> new ImageStreamingServlet().doGet(request, response));
        assertThrows(ServletException.class, () -> new ContextStreamingServlet().doGet(request, response));

        String url = WmsResources.getPropertyValue("generalMapCollectionUrl");
        // The overview collection URL is pointed at a file under target that the tests never
        // write, so init fails; finally restores the URL for the other tests.
        WmsResources.setPropertyValue("generalMapCollectionUrl", new File("target/none.xml").toURI().toString());
        try {
            assertThrows(ServletException.class, () -> new GeneralMapServlet().init());
        } finally {
            WmsResources.setPropertyValue("generalMapCollectionUrl", url);
        }
    }
}
