/*
 * Tests how ClientModelController.getMap draws a context against the local WMS, which LocalWms
 * starts once for the class. The static helpers do three jobs: controller builds a context from an
 * EPSG:4326 box, a window and layers; show adds a server if needed and unhides one of its layers;
 * argb reads a pixel by longitude and latitude. ServletsTest reuses controller, show and OTHER.
 * The tests cover stacking one map per server, SLD-styled layers that split a request, the WMS
 * version a context names, scale limits, the blank error image, style lists and the image cache.
 * showFromGoneServer relays capabilities through a short-lived HTTP server that stops once the
 * layer is shown, so later requests to it fail.
 */
package org.n52.wmsclientcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BiFunction;

import javax.media.jai.PlanarImage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.n52.wmsclientcore.context.BoundingBox;
import org.n52.wmsclientcore.context.Dimension;
import org.n52.wmsclientcore.context.DimensionList;
import org.n52.wmsclientcore.context.General;
import org.n52.wmsclientcore.context.Layer;
import org.n52.wmsclientcore.context.LayerList;
import org.n52.wmsclientcore.context.OnlineResource;
import org.n52.wmsclientcore.context.SLD;
import org.n52.wmsclientcore.context.SLDTypeChoice;
import org.n52.wmsclientcore.context.Server;
import org.n52.wmsclientcore.context.Style;
import org.n52.wmsclientcore.context.ViewContext;
import org.n52.wmsclientcore.context.WindowType;

public class GetMapTest {

    /** The same stand-in under a second href, so the collection holds it as a second server. */
    static final String OTHER = LocalWms.URL + "?";

    /**
     * Every test asks the WMS on its fixed port, so it must answer before any controller reads
     * capabilities; LocalWms.start returns at once if it already does.
     */
    @BeforeClass
    public static void startWms() throws Exception {
        LocalWms.start();
    }

    /** A controller over a context with the given box, window and layers. */
    static ClientModelController controller(double minx, double miny, double maxx, double maxy, int width,
            int height, Layer... layers) throws WmsException {
        // BigDecimal.valueOf goes through the double's decimal string, so a value such as 88.1
        // stays 88.1 in the box.
        BoundingBox box = new BoundingBox();
        box.setSRS("EPSG:4326");
        box.setMinx(BigDecimal.valueOf(minx));
        box.setMiny(BigDecimal.valueOf(miny));
        box.setMaxx(BigDecimal.valueOf(maxx));
        box.setMaxy(BigDecimal.valueOf(maxy));
        WindowType window = new WindowType();
        window.setWidth(width);
        window.setHeight(height);
        General general = new General();
        general.setBoundingBox(box);
        general.setWindow(window);
        ViewContext context = new ViewContext();
        context.setGeneral(general);
        // A fresh LayerList is set before the loop because addLayer goes through getLayerList;
        // with no layers given, the context keeps an empty list.
        context.setLayerList(new LayerList());
        for (Layer layer : layers) {
            context.getLayerList().addLayer(layer);
        }
        // Test 3 checks that a controller built this way already holds the server named by a
        // layer's Server element, at that element's version.
        return new ClientModelController(context);
    }

    /** Adds the server if new and shows the layer on top, as a caller does. */
    static Layer show(ClientModelController c, String href, String name) throws WmsException {
        // addWms is only called for an href the collection lacks, so calling show twice for one
        // server reads its capabilities once.
        if (c.getCollection().getWebMapService(href) == null) {
            c.addWms(href);
        }
        // findLayerInContext returns the entry just inserted, and it is unhidden so getMap
        // requests it whatever the inserted hidden flag was.
        c.insertLayerInModel(href, name);
        Layer layer = c.findLayerInContext(href, name);
        layer.setHidden(false);
        return layer;
    }

    /** The pixel at lon, lat of a world map of 500x250 px. */
    static int argb(PlanarImage map, double lon, double lat) {
        // 360 degrees over 500 px and 180 over 250 px are both 0.72 degrees a pixel; x counts from
        // lon -180 and y down from lat 90. So lon -40, lat 0 gives (194, 125), and lon -30, lat 10
        // gives (208.3, 111.1), cut to (208, 111). It holds only for a whole-world 500x250 map.
        return map.getAsBufferedImage().getRGB((int) ((lon + 180) / 0.72), (int) ((90 - lat) / 0.72));
    }

    /** The blank error image is 500x250 and fully transparent. */
    private static void assertBlank(PlanarImage map) {
        BufferedImage image = map.getAsBufferedImage();
        assertEquals(500, image.getWidth());
        assertEquals(250, image.getHeight());
        for (int y = 0; y < 250; y++) {
            for (int x = 0; x < 500; x++) {
                // >>> 24 leaves the alpha byte of the ARGB pixel, and every pixel must have alpha
                // 0.
                assertEquals(0, image.getRGB(x, y) >>> 24);
            }
        }
    }

    @Test
    public void stacksOneMapPerServerWithTheLowerShowingThroughTheUpper() throws Exception {
        // A 380 by 180 degree box does not match a 2:1 window; only maxx is checked, and it must
        // come back as 180.
        ClientModelController c = controller(-180, -90, 200, 90, 500, 250);
        // Both layers come from one WMS, but OTHER is a different href, so the collection holds
        // two servers and getMap sends one request to each.
        show(c, LocalWms.URL, "countries");
        show(c, OTHER, "cities");
        // countries switches to its green style, which the pixel at lon -30, lat 10 then shows.
        c.setLayerAndStyle(LocalWms.URL, "countries", "green");
        PlanarImage map = c.getMap();

        // the box is fitted to the window and written back
        assertEquals(180, c.getContext().getGeneral().getBoundingBox().getMaxx().doubleValue(), 1e-9);
        // Westville on top, Westland in its style through the cities map's transparent parts
        assertEquals(0xFF0000FF, argb(map, -40, 0));
        assertEquals(0xFF00FF00, argb(map, -30, 10));
        // Lon 0, lat 50 is covered by neither layer, so both maps leave it transparent.
        assertEquals(0, argb(map, 0, 50) >>> 24);
    }

    @Test
    public void sendsTheLayersAboveAnSldStyledOneOnTheSameServer() throws Exception {
        ClientModelController c = controller(-180, -90, 180, 90, 500, 250);
        // Registering the server first at 1.1.1 means show finds it and does not add it again at
        // the default version.
        c.addWms(LocalWms.URL, "1.1.1");
        Layer countries = show(c, LocalWms.URL, "countries");
        show(c, LocalWms.URL, "cities");
        // The SLD is given only by an online resource href; it goes on the first style of
        // countries, which was added first and so lies below cities.
        OnlineResource href = new OnlineResource();
        href.setHref("http://127.0.0.1:8080/CPS_SLD.xml");
        SLD sld = new SLD();
        sld.setSLDTypeChoice(new SLDTypeChoice());
        sld.getSLDTypeChoice().setOnlineResource(href);
        countries.getStyleList().getStyle(0).setSLD(sld);

        // the SLD layer opens a request of its own; the cities request before it is still sent
        assertEquals(0xFF0000FF, argb(c.getMap(), -40, 0));
    }

    @Test
    public void drawsWithTheVersionTheContextNames() throws Exception {
        // Each version gets its own context and controller. The layer's Server element carries the
        // version, and the collection must read capabilities at that version.
        for (String version : new String[] {"1.0.0", "1.1.0", "1.1.1"}) {
            OnlineResource href = new OnlineResource();
            href.setHref(LocalWms.URL);
            Server server = new Server();
            server.setOnlineResource(href);
            server.setVersion(version);
            Layer layer = new Layer();
            layer.setServer(server);
            layer.setName("countries");
            ClientModelController c = controller(-180, -90, 180, 90, 500, 250, layer);

            assertEquals(version, c.getCollection().getWebMapService(LocalWms.URL).getVersion());
            PlanarImage map = c.getMap();
            // The version is the assertion message, so a failure names the version; with no style
            // chosen, Westland is drawn red.
            assertEquals(version, 0xFFFF0000, argb(map, -30, 10));
            assertEquals(version, 0, argb(map, 0, 50) >>> 24);
        }
    }

    @Test
    public void givesTheBlankImageOutOfScaleOrWhenTheServerIsGone() throws Exception {
        // rivers keeps to views about 180 degrees wide or more; its line crosses the centre
        ClientModelController wide = controller(-180, -90, 180, 90, 500, 250);
        show(wide, LocalWms.URL, "rivers");
        // (250, 125) is the centre pixel of the 500x250 map, so a non-zero alpha shows rivers was
        // drawn.
        assertNotEquals(0, wide.getMap().getAsBufferedImage().getRGB(250, 125) >>> 24);
        // A 60 by 30 degree view is too near for rivers. The blank result is still 500x250,
        // although this window is 400x200.
        ClientModelController near = controller(-30, -15, 30, 15, 400, 200);
        show(near, LocalWms.URL, "rivers");
        assertBlank(near.getMap());

        // a server that answered its capabilities (with itself as GetMap URL), then went down
        ClientModelController c = controller(-180, -90, 180, 90, 400, 200);
        // The edit points the GetMap URL in the capabilities at the temporary server, so getMap
        // asks a port that no longer listens.
        showFromGoneServer(c, "countries", (caps, host) -> caps.replace("127.0.0.1:8080", host));
        assertBlank(c.getMap());
    }

    @Test
    public void showsALayerWithOnlyAMinimumScaleInViewsAboveIt() throws Exception {
        // a server that writes max="0" for rivers, as MapServer does when no maximum is set
        ClientModelController c = controller(-180, -90, 180, 90, 500, 250);
        // Only the max attribute of rivers changes; the GetMap URL still names the local WMS, so
        // the map can be drawn.
        showFromGoneServer(c, "rivers", (caps, host) -> caps.replace("max=\"498902848.429637\"", "max=\"0\""));
        // The zero maximum is read as 0, yet the drawn centre pixel shows that it does not keep
        // rivers out of the whole-world view.
        assertEquals(0, c.getCollection().getWebMapService(c.getVisibleLayers().getLayer(0).getServer()
            .getOnlineResource().getHref()).getMapLayerByName("rivers").getMaxScaleDenominator(), 0);
        assertNotEquals(0, c.getMap().getAsBufferedImage().getRGB(250, 125) >>> 24);
    }

    @Test
    public void checksTheScaleOfEachRequestWithTheServerItIsSentTo() throws Exception {
        // countries from a server without rivers under rivers from the stand-in, too near for rivers
        ClientModelController c = controller(-45, -22.5, 45, 22.5, 400, 200);
        // Renaming rivers gives a server without that layer; its GetMap URL still names the local
        // WMS, so countries is drawn from it.
        showFromGoneServer(c, "countries", (caps, host) -> caps.replace("rivers", "streams"));
        show(c, LocalWms.URL, "rivers");
        PlanarImage map = c.getMap();
        // 90 degrees over 400 px is 0.225 degrees a pixel, so (50, 100) is lon -45 + 50 * 0.225 =
        // -33.75, lat 22.5 - 100 * 0.225 = 0, inside Westland.
        assertEquals(0xFFFF0000, map.getAsBufferedImage().getRGB(50, 100));
        // (200, 100) is lon 0, lat 0. Rivers is out of scale for its own server at this view, and
        // countries leaves that point transparent.
        assertEquals(0, map.getAsBufferedImage().getRGB(200, 100) >>> 24);
    }

    @Test
    public void keepsAnEmptyStylePerLayerWithoutANamedStyle() throws Exception {
        ClientModelController c = controller(-180, -90, 180, 90, 500, 250);
        show(c, LocalWms.URL, "countries");
        // cities has no style list at all; it must still be requested, beside countries in green,
        // or Westville would be missing.
        show(c, LocalWms.URL, "cities").setStyleList(null);
        c.setLayerAndStyle(LocalWms.URL, "countries", "green");
        PlanarImage map = c.getMap();
        assertEquals(0xFF0000FF, argb(map, -40, 0));
        assertEquals(0xFF00FF00, argb(map, -30, 10));
        // Pixel (194, 125) is Westville, and the first answer's plain text names it, so the query
        // reaches cities as well.
        assertTrue(c.getFeatureInfo(194, 125, "text/plain").get(0).contains("name = 'Westville'"));
    }

    @Test
    public void makesANamedStyleCurrentBesideAnSldStyle() throws Exception {
        ClientModelController c = controller(-180, -90, 180, 90, 500, 250);
        Layer countries = show(c, LocalWms.URL, "countries");
        // A style carrying an empty SLD sits beside the named styles; choosing green must make the
        // named style current, so Westland is drawn green.
        Style sldStyle = new Style();
        sldStyle.setSLD(new SLD());
        countries.getStyleList().addStyle(sldStyle);
        c.setLayerAndStyle(LocalWms.URL, "countries", "green");
        assertEquals(0xFF00FF00, argb(c.getMap(), -30, 10));
    }

    /** Shows the layer from a server that answers with the stand-in's capabilities, edited, then goes down. */
    private static void showFromGoneServer(ClientModelController c, String name,
            BiFunction<String, String, String> edit) throws Exception {
        // Port 0 lets the system pick a free port, which is read back into host.
        HttpServer gone = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String host = "127.0.0.1:" + gone.getAddress().getPort();
        // Each request is forwarded with its raw query to the local WMS, and the answer goes
        // through edit along with this server's host:port.
        gone.createContext("/wms", exchange -> {
            byte[] caps;
            try (InputStream in = new URL(LocalWms.URL + "?" + exchange.getRequestURI().getRawQuery()).openStream()) {
                caps = edit.apply(new String(in.readAllBytes(), StandardCharsets.UTF_8), host)
                    .getBytes(StandardCharsets.UTF_8);
            }
            // The length sent is the byte count of the edited body, so the client reads exactly
            // that body.
            exchange.sendResponseHeaders(200, caps.length);
            exchange.getResponseBody().write(caps);
            exchange.close();
        });
        gone.start();
        try {
            // Capabilities are read while the server runs; stop(0) in finally shuts it at once,
            // even if show throws, so every later request to it fails.
            show(c, "http://" + host + "/wms", name);
        } finally {
            gone.stop(0);
        }
    }

    @Test
    public void servesTheSameRequestUrlFromTheCache() throws Exception {
        WmsResources.getPropertyValue("imageCaching");
        // ObjectCache is reached through a static instance, so the earlier caching state is kept
        // and restored in finally for the other tests.
        boolean caching = ObjectCache.cachingEnabled();
        ObjectCache.setCachingState(true);
        try {
            ClientModelController c = controller(-180, -90, 180, 90, 500, 250);
            // The time dimension adds TIME=2000 to the GetMap URL, which picks out this request's
            // key in the cache below.
            Dimension time = new Dimension();
            time.setName("time");
            time.setContent("2000");
            DimensionList dimensions = new DimensionList();
            dimensions.addDimension(time);
            show(c, LocalWms.URL, "countries").setDimensionList(dimensions);
            c.getMap();

            String url = null;
            // Cache keys are request URLs; the key naming both the countries layer and the time is
            // kept.
            for (Object key : ObjectCache.getInstance().keySet()) {
                if (key.toString().contains("LAYERS=countries&") && key.toString().contains("&TIME=2000")) {
                    url = key.toString();
                }
            }
            // A transparent 500x250 image with one magenta pixel at (250, 55), the pixel argb
            // reads for lon 0, lat 50: 180 / 0.72 = 250 and 40 / 0.72 = 55.5, cut to 55.
            BufferedImage magenta = new BufferedImage(500, 250, BufferedImage.TYPE_INT_ARGB);
            magenta.setRGB(250, 55, 0xFFFF00FF);
            // With the same URL stored under a new image, the second getMap can only show magenta
            // if it takes the image from the cache.
            ImageCache.set(url, PlanarImage.wrapRenderedImage(magenta));
            assertEquals(0xFFFF00FF, argb(c.getMap(), 0, 50));
            // The entry is removed so the false image cannot reach other tests.
            ObjectCache.getInstance().remove(url);
        } finally {
            ObjectCache.setCachingState(caching);
        }
    }
}
