/*
 * Checks how WebMapService and WmsCollection read the local WMS's capabilities at versions 1.0.0,
 * 1.1.0 and 1.1.1, added through a controller, a collection or the constructor. assertCapabilities
 * holds the checks common to every version and assertStylesWithLegends those for 1.1.x; each test
 * adds checks for its own version. Other tests read a nested capabilities file from the test
 * resources, and check that addresses serving no capabilities are refused and leave the collection
 * empty. The last test adds, reads and removes SLD documents by URL.
 */
package org.n52.wmsclientcore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.n52.wmsclientcore.capabilities.model.BoundingBox;
import org.n52.wmsclientcore.capabilities.model.Identifier;
import org.n52.wmsclientcore.capabilities.model.Layer;
import org.n52.wmsclientcore.capabilities.model.LegendURL;
import org.n52.wmsclientcore.context.LayerList;
import org.n52.wmsclientcore.context.ViewContext;
import org.n52.wmsclientcore.operations.GetFeatureInfoOperation;
import org.n52.wmsclientcore.request.GetFeatureInfoRequest100;
import org.n52.wmsclientcore.request.GetFeatureInfoRequest110;
import org.n52.wmsclientcore.request.GetFeatureInfoRequest111;
import org.n52.wmsclientcore.util.SLDAnalyser;

public class WebMapServiceTest {

    /**
     * The GetFeatureInfo formats that 1.1.0 and 1.1.1 list; 1.0.0 names its formats differently.
     */
    private static final String[] INFO_11 = {"text/html", "application/vnd.ogc.gml", "text/plain"};

    @BeforeClass
    public static void startWms() throws Exception {
        LocalWms.start();
    }

    private static ClientModelController controllerWithoutLayers() throws WmsException {
        // Only the layer list is set; the context has no General section, and addWms still works
        // on it.
        ViewContext context = new ViewContext();
        context.setLayerList(new LayerList());
        return new ClientModelController(context);
    }

    /**
     * What stubs/wms/wms.map defines, read at one version; styles are checked by the 1.1.x tests.
     */
    private static void assertCapabilities(WebMapService wms, String version, String[] mapFormats,
            String[] infoFormats, Class<?> infoRequest) {
        assertEquals("WMS client core test server", wms.getTitle());
        assertEquals(version, wms.getVersion());
        assertEquals("Demo layers", wms.getRootLayer().getTitle());
        // Named layers come in document order, with the root layer demo first.
        assertEquals(List.of("demo", "countries", "cities", "rivers"),
            wms.getMapLayers().stream().map(Layer::getName).collect(Collectors.toList()));
        assertEquals("Cities", wms.getMapLayerByName("cities").getTitle());
        // An unknown name gives null and false rather than an exception.
        assertNull(wms.getMapLayerByName("lakes"));
        assertTrue(wms.hasMapLayer("rivers"));
        assertFalse(wms.hasMapLayer("lakes"));
        assertTrue(wms.layerExists("countries"));
        assertFalse(wms.layerExists("lakes"));
        assertTrue(wms.getMapLayerByName("countries").getQueryable());

        Layer rivers = wms.getMapLayerByName("rivers");
        BoundingBox box = rivers.searchForBoxWithCRS("EPSG:4326");
        assertArrayEquals(new double[] {-80, -30, 80, 30},
            new double[] {box.getMinx(), box.getMiny(), box.getMaxx(), box.getMaxy()}, 1e-9);
        // rivers carries both scale limits; countries has no minimum, and its missing maximum
        // reads as 0.
        assertEquals(0.498902848429637, rivers.getMinScaleDenominator(), 1e-9);
        assertEquals(498902848.429637, rivers.getMaxScaleDenominator(), 1e-3);
        assertFalse(wms.getMapLayerByName("countries").hasMinScaleDenominator());
        assertEquals(0, wms.getMapLayerByName("countries").getMaxScaleDenominator(), 0);
        // getBBoxString joins minx, miny, maxx and maxy as doubles, separated by commas.
        assertEquals("-180.0,-90.0,180.0,90.0", wms.getFullExtend("EPSG:4326").getBBoxString());

        assertArrayEquals(mapFormats, wms.getCapabilities().getCapability().getRequest().getGetMap().getFormat());
        // The operation is built from the parsed capabilities; its URL keeps the trailing ?, and
        // its request class must match the version read.
        GetFeatureInfoOperation info = new GetFeatureInfoOperation(wms.getCapabilities());
        assertArrayEquals(infoFormats, info.getFormatsFromCapabilities());
        assertEquals("http://127.0.0.1:8080/wms?", info.getUrl());
        assertEquals(infoRequest, info.getFeatureInfoRequest().getClass());
    }

    private static void assertStylesWithLegends(WebMapService wms, String version) {
        Layer countries = wms.getMapLayerByName("countries");
        assertEquals(2, countries.getStyleCount());
        assertEquals("red", countries.getStyle(0).getName());
        assertEquals("green", countries.getStyle(1).getName());
        LegendURL legend = countries.getStyle(1).getLegendURL(0);
        assertEquals("image/png", legend.getFormat());
        assertEquals(123, legend.getWidth());
        // The legend href is kept as the capabilities give it, including the version asked for.
        assertEquals("http://127.0.0.1:8080/wms?version=" + version
            + "&service=WMS&request=GetLegendGraphic&layer=countries&format=image/png&STYLE=green",
            legend.getOnlineResource().getHref());
    }

    @Test
    public void readsCapabilities100AddedThroughTheController() throws Exception {
        ClientModelController controller = controllerWithoutLayers();
        controller.addWms(LocalWms.URL, "1.0.0");
        WebMapService wms = controller.getCollection().getWebMapService(LocalWms.URL);

        assertCapabilities(wms, "1.0.0", new String[] {"PNG", "JPEG", "SVG"}, new String[] {"MIME", "GML.1"},
            GetFeatureInfoRequest100.class);
        // MapServer lists no styles in 1.0.0
        assertEquals(0, wms.getMapLayerByName("countries").getStyleCount());
    }

    @Test
    public void readsCapabilities110WhenAddedWithoutAVersion() throws Exception {
        ClientModelController controller = controllerWithoutLayers();
        // With no version given, the server is read at 1.1.0.
        controller.addWms(LocalWms.URL);
        WebMapService wms = controller.getCollection().getWebMapService(LocalWms.URL);

        assertCapabilities(wms, "1.1.0", new String[] {"image/png", "image/jpeg"}, INFO_11,
            GetFeatureInfoRequest110.class);
        assertStylesWithLegends(wms, "1.1.0");
        // The GetMap DCPType must list two HTTP entries.
        assertEquals(2, wms.getCapabilities().getCapability().getRequest().getGetMap().getDCPType(0).getHTTP()
            .getHTTPItemCount());
    }

    @Test
    public void readsCapabilities111AddedToACollection() throws Exception {
        WmsCollection collection = new WmsCollection();
        collection.addWebMapService(LocalWms.URL, "1.1.1");
        WebMapService wms = collection.getWebMapService(LocalWms.URL);

        assertCapabilities(wms, "1.1.1", new String[] {"image/png", "image/jpeg"}, INFO_11,
            GetFeatureInfoRequest111.class);
        assertStylesWithLegends(wms, "1.1.1");
        assertEquals(2, wms.getCapabilities().getCapability().getRequest().getGetMap().getDCPType(0).getHTTP()
            .getHTTPItemCount());
        Identifier id = wms.getMapLayerByName("cities").getIdentifier()[0];
        assertEquals("cityauth", id.getAuthority());
        assertEquals("CITY-7", id.getContent());
        assertEquals("-180.0,-90.0,180.0,90.0", collection.getFullExtend("EPSG:4326").getBBoxString());
        // For a CRS that no box uses, the collection returns null.
        assertNull(collection.getFullExtend("EPSG:31467"));
    }

    @Test
    public void readsANestedTreeUnderAnUnnamedRootWithInheritedBoxes() throws Exception {
        // The constructor takes a URL string, here the file URL of a resource beside this class.
        WebMapService wms = new WebMapService(getClass().getResource("nested_capabilities.xml").toString(), "1.1.1");

        // a layer two levels down, before an unnamed sibling with children of its own
        assertTrue(wms.hasMapLayer("leaf"));
        assertTrue(wms.layerExists("leaf"));
        assertFalse(wms.hasMapLayer("other"));
        assertFalse(wms.getMapLayerByName("group").getQueryable());
        // group has no box and takes the root's; leaf keeps its own
        assertEquals(10, wms.getMapLayerByName("group").searchForBoxWithCRS("EPSG:4326").getMaxx(), 1e-9);
        assertEquals(-20, wms.getMapLayerByName("leaf").searchForBoxWithCRS("EPSG:4326").getMinx(), 1e-9);
        // The full extent runs from leaf's minx of -20 to the root's maxx of 10.
        assertEquals("-20.0,0.0,10.0,10.0", wms.getFullExtend("EPSG:4326").getBBoxString());
    }

    @Test
    public void anAddressWithoutAWmsIsRefusedAndLeavesNoEntry() throws Exception {
        ClientModelController controller = controllerWithoutLayers();
        // nothing there, and an XML document that is no capabilities (an SLD with version="1.0.0")
        for (String url : new String[] {"http://127.0.0.1:8080/nothing", "http://127.0.0.1:8080/CPS_SLD.xml"}) {
            try {
                // Both addresses must raise WmsException with the same message.
                controller.addWms(url, "1.0.0");
                fail("added " + url);
            } catch (WmsException e) {
                assertEquals("wms not added, invalid URL", e.getMessage());
            }
        }
        // Neither failure leaves a partly added entry.
        assertTrue(controller.getCollection().isEmpty());
    }

    @Test
    public void keepsTheSldDocumentsAddedByUrl() throws Exception {
        // Constructing a WebMapService directly reads capabilities without any collection.
        WebMapService wms = new WebMapService(LocalWms.URL, "1.1.1");
        String sld = "http://127.0.0.1:8080/CPS_SLD.xml";
        assertFalse(wms.hasSld(sld));

        // addSldUrl fetches and keeps the document, so the analyser can read its title afterwards.
        wms.addSldUrl(sld);
        assertTrue(wms.hasSld(sld));
        assertArrayEquals(new String[] {sld}, wms.getSldUrls());
        assertEquals("Elevation colours", new SLDAnalyser(wms.getSldDocument(sld)).getSLDTitle());
        try {
            // A URL that cannot be fetched raises IOException and leaves the list as it was.
            wms.addSldUrl("http://127.0.0.1:8080/none.xml");
            fail("added a missing SLD");
        } catch (IOException e) {
            assertArrayEquals(new String[] {sld}, wms.getSldUrls());
        }

        // Deleting removes the document too: getSldDocument gives null and the list is empty.
        wms.deleteSldUrl(sld);
        assertFalse(wms.hasSld(sld));
        assertNull(wms.getSldDocument(sld));
        assertEquals(0, wms.getSldUrls().length);
    }
}
