/*
 * Tests the edits a ClientModelController makes to its default context, with a local WMS started
 * once for the class. Each test builds a fresh controller, so edits never carry over between
 * tests. The order() helper joins the layer names in list order into one string, so a whole
 * ordering can be checked with one assertion. The tests cover inserting a layer from the server's
 * capabilities, finding layers by name and href, moving layers, switching the current style, and
 * listing visible and queryable layers with their info formats.
 */
package org.n52.wmsclientcore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.n52.wmsclientcore.context.Layer;
import org.n52.wmsclientcore.context.LayerList;
import org.n52.wmsclientcore.context.Style;

/** Edits of the default context: countries (styles red, current, and green), cities, rivers. */
public class ContextEditTest {

    /**
     * An address other than the local WMS, used to show which calls match on the name alone and
     * which also need the href.
     */
    private static final String OTHER = "http://127.0.0.1:8080/other";

    private ClientModelController ctl;

    @BeforeClass
    public static void startWms() throws Exception {
        LocalWms.start();
    }

    @Before
    public void openDefaultContext() throws WmsException {
        // A new controller per test reopens the default context, so each test starts from
        // countries, cities, rivers.
        ctl = new ClientModelController();
    }

    /**
     * Adds a space after each name and trims the last one; an empty list gives an empty string.
     */
    private static String names(LayerList list) {
        StringBuilder s = new StringBuilder();
        for (Layer layer : list.getLayer()) {
            s.append(layer.getName()).append(" ");
        }
        return s.toString().trim();
    }

    private String order() {
        return names(ctl.getContext().getLayerList());
    }

    private Layer layer(int i) {
        return ctl.getContext().getLayerList().getLayer(i);
    }

    @Test
    public void insertsALayerHiddenAndQueryableWithTheServersFormatsAndStyles() {
        // Inserting a layer that is already in the context adds a second entry at the end rather
        // than replacing the first.
        ctl.insertLayerInModel(LocalWms.URL, "countries");

        assertEquals("countries cities rivers countries", order());
        Layer l = layer(3);
        assertEquals("Countries true true " + LocalWms.URL + " 1.1.1 image/png image/jpeg", l.getTitle() + " "
            + l.getHidden() + " " + l.getQueryable() + " " + l.getServer().getOnlineResource().getHref() + " "
            + l.getServer().getVersion() + " " + l.getFormatList().getFormat(0).getContent() + " "
            + l.getFormatList().getFormat(1).getContent());
        // Styles keep the server's order: red is current and green is not.
        Style[] styles = l.getStyleList().getStyle();
        assertTrue(styles[0].getCurrent());
        assertFalse(styles[1].getCurrent());
        assertEquals("green", styles[1].getStyleTypeSequence().getName());
        assertTrue(styles[1].getStyleTypeSequence().getLegendURL().getOnlineResource().getHref()
            .endsWith("layer=countries&format=image/png&STYLE=green"));
    }

    @Test
    public void findsAndContainsALayerOnlyByNameAndHref() {
        // findLayerInContext returns the very object held in the list, and gives null when the
        // href differs.
        assertSame(layer(1), ctl.findLayerInContext(LocalWms.URL, "cities"));
        assertTrue(ctl.containsLayerInContext(LocalWms.URL, "cities"));
        assertNull(ctl.findLayerInContext(OTHER, "cities"));
        assertFalse(ctl.containsLayerInContext(OTHER, "cities"));
    }

    @Test
    public void movesLayersDownAndUpByNameAndOnTopByNameAndHref() {
        // Traced from countries cities rivers. Down lowers a layer's index by one and up raises it
        // by one, both matching by name only, so OTHER still finds the layer. A layer already at
        // either end stays put. putLayerOnTop also needs the href, and it moves the layer to the
        // last index.
        ctl.moveLayerDown("rivers", OTHER);
        assertEquals("countries rivers cities", order());
        ctl.moveLayerDown("countries", LocalWms.URL);
        assertEquals("countries rivers cities", order());
        ctl.moveLayerUp("countries", OTHER);
        assertEquals("rivers countries cities", order());
        ctl.moveLayerUp("cities", LocalWms.URL);
        assertEquals("rivers countries cities", order());
        ctl.putLayerOnTop("rivers", OTHER);
        assertEquals("rivers countries cities", order());
        ctl.putLayerOnTop("rivers", LocalWms.URL);
        assertEquals("countries cities rivers", order());
    }

    @Test
    public void makesTheNamedStyleCurrentOrNoneWhenItIsUnknown() {
        Style[] styles = layer(0).getStyleList().getStyle();
        // The Style objects are fetched once, before the calls, so the asserts see the flags set
        // on those same objects. Here the href is ignored. An unknown style clears the current
        // flag on every style of that layer, while other layers keep theirs.
        ctl.setLayerAndStyle(OTHER, "countries", "green");
        assertFalse(styles[0].getCurrent());
        assertTrue(styles[1].getCurrent());
        ctl.setLayerAndStyle(LocalWms.URL, "countries", "blue");
        assertFalse(styles[0].getCurrent() || styles[1].getCurrent());
        assertTrue(layer(1).getStyleList().getStyle(0).getCurrent());
    }

    @Test
    public void listsVisibleAndQueryableLayersInOrderWithTheirInfoFormats() {
        // The inserted second cities entry starts hidden, and the first cities is made not
        // queryable. So the visible list keeps one cities, and the queryable map, keyed by name,
        // drops cities altogether.
        ctl.insertLayerInModel(LocalWms.URL, "cities");
        layer(1).setQueryable(false);

        assertEquals("countries cities rivers", names(ctl.getVisibleLayers()));
        Map<String, Layer> queryable = ctl.getVisibleAndQueryableLayers();
        assertEquals("[countries, rivers]", queryable.keySet().toString());
        assertSame(layer(2), queryable.get("rivers"));
        // Same keys as the queryable map; each value is a String array of formats, three of them
        // for rivers.
        Map<String, ?> formats = ctl.getLayerNameToFeatureInfoFormatMapping();
        assertEquals(queryable.keySet(), formats.keySet());
        assertArrayEquals(new String[] {"text/html", "application/vnd.ogc.gml", "text/plain"},
            (String[]) formats.get("rivers"));
    }
}
