/*
 * Checks how each GetFeatureInfo version wraps a partial GetMap query: the version and request
 * keywords, then the map parameters, QUERY_LAYERS, INFO_FORMAT and the pixel.
 */
package org.n52.wmsclientcore.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GetFeatureInfoRequestTest {

    private static final String MAP = "LAYERS=countries,cities&STYLES=red,&SRS=EPSG:4326";

    private static GetFeatureInfoRequest fill(GetFeatureInfoRequest request) {
        // Each insert goes before the earlier ones, so inserting cities then countries gives
        // QUERY_LAYERS=countries,cities.
        request.insertLayerBefore("cities");
        request.insertLayerBefore("countries");
        request.setPartialMapRequest(MAP);
        request.setInfoFormat("text/plain");
        request.setX("10");
        request.setY("20");
        return request;
    }

    @Test
    public void wrapsTheMapRequestInEachVersionsQuery() {
        String query = "&" + MAP + "&QUERY_LAYERS=countries,cities&INFO_FORMAT=text/plain&X=10&Y=20";
        // Version 1.0.0 names itself by WMTVER and the request feature_info.
        assertEquals("http://host/wms?WMTVER=1.0.0&REQUEST=feature_info" + query,
            fill(new GetFeatureInfoRequest100("http://host/wms")).getCompleteRequestURL());
        // A base URL that already has a query gets the parameters joined with &.
        assertEquals("http://host/wms?map=a.map&VERSION=1.1.0&REQUEST=GetFeatureInfo" + query,
            fill(new GetFeatureInfoRequest110("http://host/wms?map=a.map")).getCompleteRequestURL());
        assertEquals("http://host/wms?VERSION=1.1.1&REQUEST=GetFeatureInfo" + query,
            fill(new GetFeatureInfoRequest111("http://host/wms")).getCompleteRequestURL());

        // no INFO_FORMAT unless one is set
        GetFeatureInfoRequest request = fill(new GetFeatureInfoRequest111("http://host/wms"));
        request.setInfoFormat(null);
        // getRequestParameters is the query alone, without the base URL and its ?.
        assertEquals("VERSION=1.1.1&REQUEST=GetFeatureInfo&" + MAP + "&QUERY_LAYERS=countries,cities&X=10&Y=20",
            request.getRequestParameters());
    }
}
