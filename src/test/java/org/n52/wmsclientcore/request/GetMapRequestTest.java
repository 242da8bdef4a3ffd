/*
 * Checks the GetMap URLs of versions 1.0.0, 1.1.0 and 1.1.1 built from the same filled request:
 * the shared parameters, which versions send TIME and SLD, how the base URL is joined and what
 * gets percent-encoded.
 */
package org.n52.wmsclientcore.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GetMapRequestTest {

    private static <T extends GetMapRequest> T fill(T request) {
        RequestBoundingBox box = new RequestBoundingBox("EPSG:4326");
        box.setMinx(-180);
        box.setMiny(-90);
        box.setMaxx(180);
        box.setMaxy(90);
        request.setBbox(box);
        // Layers and styles are each inserted before the earlier ones, so the pairs line up as
        // countries/red and cities/default.
        request.insertLayerBefore("cities");
        request.insertStyleBefore("default");
        request.insertLayerBefore("countries");
        request.insertStyleBefore("red");
        request.setWidth("500");
        request.setHeight("250");
        request.setFormat("image/png");
        request.setTransparent(true);
        request.setTime("2000");
        request.setSld("http://sld/x.xml");
        return request;
    }

    private static final String COMMON = "LAYERS=countries,cities&STYLES=red,default&SRS=EPSG:4326"
        + "&BBOX=-180.0,-90.0,180.0,90.0&WIDTH=500&HEIGHT=250&FORMAT=image/png&TRANSPARENT=TRUE";

    @Test
    public void version100SendsWmtverAndNeitherTimeNorSld() {
        GetMapRequest request = fill(new GetMapRequest100("http://host/wms"));
        // Version 1.0.0 leaves out TIME and SLD even though both are set, so its partial request
        // is exactly COMMON.
        assertEquals("http://host/wms?WMTVER=1.0.0&REQUEST=MAP&" + COMMON, request.getCompleteRequestURL());
        assertEquals(COMMON, request.getPartialRequest());
    }

    @Test
    public void version110SendsTimeButNoSld() {
        GetMapRequest request = fill(new GetMapRequest110("http://host/wms?map=a.map"));
        assertEquals("http://host/wms?map=a.map&VERSION=1.1.0&REQUEST=GetMap&" + COMMON + "&TIME=2000",
            request.getCompleteRequestURL());
        request.setTime(null);
        // With no time, the TIME slot stays as an empty trailing &.
        assertEquals(COMMON + "&", request.getPartialRequest());
    }

    @Test
    public void version111SendsTimeAndSld() {
        GetMapRequest request = fill(new GetMapRequest111("http://host/wms?map=a.map&"));
        // The base URL's trailing & is not doubled.
        assertEquals("http://host/wms?map=a.map&VERSION=1.1.1&REQUEST=GetMap&" + COMMON
            + "&TIME=2000&SLD=http://sld/x.xml", request.getCompleteRequestURL());
        request.setTime(null);
        request.setSld(null);
        // With both optional slots empty, two trailing &s remain.
        assertEquals(COMMON + "&&", request.getPartialRequest());
    }

    @Test
    public void encodesSpacesOnly() {
        GetMapRequest request = fill(new GetMapRequest111("http://host/wms"));
        request.setLayers("land use");
        // The first 81 characters end after STYLES; the space becomes %20, while the other tests
        // keep the : and / of COMMON unencoded.
        assertEquals("http://host/wms?VERSION=1.1.1&REQUEST=GetMap&LAYERS=land%20use&STYLES=red,default",
            request.getCompleteRequestURL().substring(0, 81));
    }
}
