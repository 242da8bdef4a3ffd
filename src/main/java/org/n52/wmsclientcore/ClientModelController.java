/*
 * Loads a web map context (layer list, bounding box and window size) from XML or takes one
 * directly, and keeps a collection of WMS clients in step with the servers its layers reference.
 * getMap walks the visible layers from last to first and groups neighbouring layers of one server
 * into a single GetMap request. Each request's image comes from the cache, the server or a blank
 * error image, and the images are stacked by the overlay. getFeatureInfo groups visible, queryable
 * layers the same way and returns each response as text. The remaining methods add, reorder and
 * restyle layers in the shared context, and every request also writes the fitted bounding box back
 * into it.
 */
package org.n52.wmsclientcore;

import com.sun.media.jai.codec.SeekableStream;

import java.awt.image.renderable.ParameterBlock;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.n52.wmsclientcore.context.Dimension;
import org.n52.wmsclientcore.context.Format;
import org.n52.wmsclientcore.context.FormatList;
import org.n52.wmsclientcore.context.Layer;
import org.n52.wmsclientcore.context.LayerList;
import org.n52.wmsclientcore.context.LegendURL;
import org.n52.wmsclientcore.context.OnlineResource;
import org.n52.wmsclientcore.context.Server;
import org.n52.wmsclientcore.context.Style;
import org.n52.wmsclientcore.context.StyleList;
import org.n52.wmsclientcore.context.StyleTypeSequence;
import org.n52.wmsclientcore.context.ViewContext;
import org.n52.wmsclientcore.operations.GetFeatureInfoOperation;
import org.n52.wmsclientcore.operations.GetMapOperation;
import org.n52.wmsclientcore.request.GetFeatureInfoRequest;
import org.n52.wmsclientcore.request.GetMapRequest;
import org.n52.wmsclientcore.request.RequestBoundingBox;
import org.n52.wmsclientcore.util.SniffedXMLInputStream;
import org.xml.sax.SAXException;

public class ClientModelController {
    protected ViewContext context;
    protected WmsCollection collection;
    protected ImageOverlay imageOverlay;
    protected static Logger logger = Logger.getLogger(ClientModelController.class.getName());
    /**
     * Passed to fitBBox2Screen both when building requests and when checking scale ranges, so both
     * steps fit the box the same way.
     */
    protected int currentFitStrategy = WmcBoundingBox.FIT_MINIMUM;

    public ClientModelController() throws WmsException {
        // Delegates to another constructor with the initial context supplied by WmsResources.
        this(WmsResources.getInitialContext());
    }

    public ClientModelController(InputStream inStream, String xmlEncoding) throws WmsException {
        try {
            // Decodes the stream with the encoding the caller names; IO, Castor marshalling and
            // validation failures all surface as WmsException.
            context = (ViewContext) ViewContext.unmarshal(new InputStreamReader(inStream, xmlEncoding));
            collection = new WmsCollection();
            // Must run after the context is set and the collection created, because it reads the
            // context's layers to fill the collection.
            synchronizeWmsCollection();
            imageOverlay = new ImageOverlay();
        } catch (IOException e) {
            throw new WmsException(e);
        } catch (MarshalException e) {
            throw new WmsException(e);
        } catch (ValidationException e) {
            throw new WmsException(e);
        }
    }

    public ClientModelController(String httpURL) throws WmsException {
        try {
            URL url = new URL(httpURL);
            // The encoding comes from the sniffing stream rather than from the caller, and
            // try-with-resources closes the connection once the context has been read.
            try (SniffedXMLInputStream input = new SniffedXMLInputStream(url.openStream())) {
                String encoding = input.getXmlEncoding();
                context = (ViewContext) ViewContext.unmarshal(new InputStreamReader(input, encoding));
            }
            // The context is complete here, so the WMS collection can be built from its layers.
            collection = new WmsCollection();
            synchronizeWmsCollection();
            imageOverlay = new ImageOverlay();
        } catch (MarshalException e) {
            throw new WmsException(e);
        } catch (ValidationException e) {
            throw new WmsException(e);
        } catch (MalformedURLException e) {
            throw new WmsException(e);
        } catch (IOException e) {
            throw new WmsException(e);
        }
    }

    public ClientModelController(ViewContext context) throws WmsException {
        // Stores the caller's object itself, so the later layer moves and bounding box updates are
        // visible to the caller.
        this.context = context;
        collection = new WmsCollection();
        synchronizeWmsCollection();
        imageOverlay = new ImageOverlay();
    }

    public void addWms(String httpURL) throws WmsException {
        collection.addWebMapService(httpURL);
    }

    public void addWms(String httpURL, String version) throws WmsException {
        try {
            // Any failure removes the URL's entry from the collection so no partial entry stays,
            // and the original exception is replaced by a fixed message.
            collection.addWebMapService(httpURL, version);

        } catch (Exception e) {
            collection.remove(httpURL);
            throw new WmsException("wms not added, invalid URL");

        }
    }

    /**
     * A layer counts only if both its name and its server href match; the first such layer ends
     * the search.
     */
    public boolean containsLayerInContext(String server, String layerName) {
        LayerList layerList = context.getLayerList();
        for (int i = 0; i < layerList.getLayerCount(); i++) {
            if (layerList.getLayer(i).getName().equals(layerName)) {
                if (layerList.getLayer(i).getServer().getOnlineResource().getHref().equals(server)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the blank placeholder returned when a layer is outside its scale range or the server
     * request fails; the PNG resource path comes from the property errorImageBlank.
     */
    private PlanarImage errorImage() {
        InputStream errorImageStream =
            this.getClass().getResourceAsStream(WmsResources.getPropertyValue("errorImageBlank"));
        ParameterBlock pb = new ParameterBlock();
        pb.add(SeekableStream.wrapInputStream(errorImageStream, false));
        // The JAI PNG operation is lazy, so createInstance renders the image now, before it is
        // overlaid.
        return JAI.create("PNG", pb).createInstance();
    }

    /**
     * Same search as containsLayerInContext, but returns the matching layer, or null when none
     * matches.
     */
    public Layer findLayerInContext(String server, String layerName) {
        LayerList layerList = context.getLayerList();
        for (int i = 0; i < layerList.getLayerCount(); i++) {
            if (layerList.getLayer(i).getName().equals(layerName)) {
                if (layerList.getLayer(i).getServer().getOnlineResource().getHref().equals(server)) {
                    return layerList.getLayer(i);
                }
            }
        }
        return null;
    }

    public WmsCollection getCollection() {
        return collection;
    }

    public ViewContext getContext() {
        return context;
    }

    /**
     * Returns one response body per request sent, in the order the requests are sent, and an empty
     * list when no layer is both visible and queryable.
     */
    public ArrayList<String> getFeatureInfo(int x, int y, String mimeType) {
        LayerList list = getVisibleAndQueryableLayersOfCtx();
        GetFeatureInfoRequest infoRequest = null;
        GetMapRequest getMapRequest = null;
        String previousHref = "";
        ArrayList<String> ret = new ArrayList<String>();
        WebMapService currWms = null;

        // Walks backwards; neighbouring layers of one server share a request. Example with [A@s1,
        // B@s2, C@s2]: C opens a request for s2, B joins it, A's different server sends the s2
        // request and opens one for s1, which is sent after the loop, giving [s2 text, s1 text].
        for (int i = list.getLayerCount() - 1; i >= 0 ; i--) {
            String currentHref = list.getLayer(i).getServer().getOnlineResource().getHref();
            currWms = collection.getWebMapService(currentHref);
            // A change of server sends the pending request; the empty previousHref skips this on
            // the first layer, when nothing is pending yet.
            if (!currentHref.equals(previousHref) && !previousHref.equals("")) {
                // The info request carries the map parameters (box, size, layers, styles) of the
                // GetMap request built alongside it.
                infoRequest.setPartialMapRequest(getMapRequest.getPartialRequest());
                setFeatureInfoRequest(infoRequest, x, y, mimeType);
                ret.add(retrieveFeatureInfo(infoRequest));
            }
            // Opens a new info request and its companion map request for the server just reached.
            if (!currentHref.equals(previousHref) || previousHref.equals("")) {
                previousHref = currentHref;
                infoRequest = new GetFeatureInfoOperation(currWms.getCapabilities()).getFeatureInfoRequest();
                getMapRequest = new GetMapOperation(currWms.getCapabilities()).getGetMapRequest();
                // Fits the bounding box to the window and writes it back into the context as well
                // as into the request.
                setGeneralValues(getMapRequest);
            }
            infoRequest.insertLayerBefore(list.getLayer(i).getName());
            // When no capabilities layer is found for the name, the layer still goes into the info
            // request but not into the map request's layer list.
            setMapRequestForLayer(getMapRequest, list.getLayer(i), currWms
                .getMapLayerByName(list.getLayer(i).getName()));
        }
        // The last run is never sent inside the loop, so it is sent here; with no visible and
        // queryable layer there is none, and the result stays empty.
        if (infoRequest != null) {
            infoRequest.setPartialMapRequest(getMapRequest.getPartialRequest());
            setFeatureInfoRequest(infoRequest, x, y, mimeType);
            ret.add(retrieveFeatureInfo(infoRequest));
        }

        return ret;
    }

    /**
     * Single-layer form of the above: builds one info request for the given layer alone and
     * returns its response, or an empty string if reading it fails. Note that mimeType comes
     * before the coordinates here.
     */
    public String getFeatureInfo(Layer layer, String mimeType, int x, int y) {
        String currentHref = layer.getServer().getOnlineResource().getHref();
        WebMapService currWms = collection.getWebMapService(currentHref);
        GetFeatureInfoRequest infoRequest = new GetFeatureInfoOperation(currWms.getCapabilities()).getFeatureInfoRequest();
        GetMapRequest getMapRequest = new GetMapOperation(currWms.getCapabilities()).getGetMapRequest();
        setGeneralValues(getMapRequest);    
        infoRequest.insertLayerBefore(layer.getName());
        setMapRequestForLayer(getMapRequest, layer, currWms
            .getMapLayerByName(layer.getName()));
        infoRequest.setPartialMapRequest(getMapRequest.getPartialRequest());
        setFeatureInfoRequest(infoRequest, x, y, mimeType);
        return retrieveFeatureInfo(infoRequest);
    }
    
    /**
     * Maps each visible, queryable layer name to the feature info formats its server's
     * capabilities list; layers with the same name on different servers overwrite one another in
     * the map.
     */
    public Map<String, ?> getLayerNameToFeatureInfoFormatMapping() {
        Map<String, Object> ret = new HashMap<String, Object>();
        LayerList list = getVisibleAndQueryableLayersOfCtx();
        for (int i = 0; i < list.getLayerCount(); i++) {
            String currentMapServer = list.getLayer(i).getServer().getOnlineResource().getHref();
            WebMapService currWmsClient = collection.getWebMapService(currentMapServer);
            GetFeatureInfoOperation infoOperation = new GetFeatureInfoOperation(currWmsClient.getCapabilities());
            ret.put(list.getLayer(i).getName(), infoOperation.getFormatsFromCapabilities());
        }

        return ret;
    }

    public PlanarImage getMap() {
        // Clears the images of the previous call so only this call's results are overlaid.
        imageOverlay.clearImageList();
        LayerList list = getVisibleLayersAsLayerList();
        if (list.getLayerCount() != 0) {
            String currentHref = "";
            GetMapRequest req = null;
            String previousHref = "";
            WebMapService currWms = null;
            // Works like the feature info grouping: walks backwards and opens a new request when
            // the server changes. Example with [A@s1, B@s2, C@s2]: one request for s2 with C and
            // B, then one for s1 with A, added to the overlay in that order.
            for (int i = list.getLayerCount() - 1; i >= 0; i--) {
                currentHref = list.getLayer(i).getServer().getOnlineResource().getHref(); 
                currWms = collection.getWebMapService(currentHref);
                // Sends the pending request before switching servers or before a layer with an
                // active SLD style, which always starts its own request.
                if ((!currentHref.equals(previousHref) || sldStyleActivated(list.getLayer(i))) && !previousHref.equals("")) {
                    // The pending request belongs to the previous server, so that href is the host
                    // used for the scale check.
                    imageOverlay.addImage(retrieveMap(req, previousHref));
                }
                if (sldStyleActivated(list.getLayer(i))) { // TODO: CHECK FOR
                                                            // SLD STYLE
                    req = new GetMapOperation(currWms.getCapabilities()).getGetMapRequest();
                    setGeneralValues(req);
                    // setMapRequestForLayer later sets transparency again from the capabilities'
                    // opaque flag whenever the layer is found there.
                    req.setTransparent(true);
                    previousHref = currentHref;
                } else if (!currentHref.equals(previousHref) || previousHref.equals("")) {
                    previousHref = currentHref;
                    req = new GetMapOperation(currWms.getCapabilities()).getGetMapRequest();
                    setGeneralValues(req);
                }

                setMapRequestForLayer(req, list.getLayer(i), currWms.getMapLayerByName(list.getLayer(i).getName()));
            }
            // After the loop the pending request belongs to the last server handled, which is the
            // server of the first layer in the list.
            if (currWms != null) {
                imageOverlay.addImage(retrieveMap(req, currWms.getOnlineRessource()));
            }
        }

        // Runs even when no layer is visible, with an empty image list.
        return imageOverlay.doOverlay();
    }

    public Map<String, Layer> getVisibleAndQueryableLayers() {
        // A LinkedHashMap keeps the context order; for a repeated name the later layer replaces
        // the value but keeps the first position.
        Map<String, Layer> ret = new LinkedHashMap<String, Layer>();

        LayerList list = getVisibleAndQueryableLayersOfCtx();
        for (int i = 0; i < list.getLayerCount(); i++) {
            ret.put(list.getLayer(i).getName(), list.getLayer(i));
        }
        return ret;
    }

    private LayerList getVisibleAndQueryableLayersOfCtx() {
        LayerList ret = new LayerList();
        for (int i = 0; i < context.getLayerList().getLayerCount(); i++) {
            // A layer qualifies only when it is both not hidden and queryable.
            if (!context.getLayerList().getLayer(i).getHidden() && context.getLayerList().getLayer(i).getQueryable()) {
                ret.addLayer(context.getLayerList().getLayer(i));
            }
        }
        return ret;
    }

    /**
     * Builds a new list on each call; changes to it do not change the context's list.
     */
    public LayerList getVisibleLayers() {
        LayerList ret = new LayerList();
        LayerList list = context.getLayerList();
        for (int i = 0; i < list.getLayerCount(); i++) {
            if (!list.getLayer(i).getHidden()) {
                ret.addLayer(list.getLayer(i));
            }

        }
        return ret;
    }

    /**
     * Same filter as getVisibleLayers, used internally by getMap.
     */
    private LayerList getVisibleLayersAsLayerList() {
        LayerList ret = new LayerList();
        LayerList list = context.getLayerList();
        for (int i = 0; i < list.getLayerCount(); i++) {
            if (!list.getLayer(i).getHidden()) {
                ret.addLayer(list.getLayer(i));
            }

        }
        return ret;
    }

    /**
     * Builds a context layer from a server's capabilities and appends it at the end of the
     * context's layer list. The layer starts hidden, so getMap skips it until it is shown; it is
     * marked queryable, and its format list holds every GetMap format the server lists.
     */
    public void insertLayerInModel(String mapUrl, String layerName) {
        org.n52.wmsclientcore.capabilities.model.Layer layer =
            getCollection().getWebMapService(mapUrl).getMapLayerByName(layerName);
        String[] formatStrings =
            getCollection().getWebMapService(mapUrl).getCapabilities().getCapability().getRequest().getGetMap()
                .getFormat();
        FormatList formatList = new FormatList();
        for (String fString: formatStrings) {
            Format format = new Format();
            format.setContent(fString);
            formatList.addFormat(format);
        }
        Layer l = new Layer();
        l.setFormatList(formatList);
        l.setHidden(true);
        Server server = new Server();
        OnlineResource onlineResource = new OnlineResource();
        onlineResource.setHref(mapUrl);
        server.setOnlineResource(onlineResource);
        server.setService("OGC:WMS");
        // The version is the one the collection holds for that server, so later requests match it.
        server.setVersion(getCollection().getWebMapService(mapUrl).getVersion());

        // A null or empty style array leaves the layer without a style list, and no style name is
        // sent for it then.
        if (layer.getStyle() != null) {
            if (layer.getStyleCount() > 0) {
                StyleList styleList = new StyleList();
                for (int i = 0; i < layer.getStyleCount(); i++) {
                    Style style = new Style();
                    style.setStyleTypeSequence(new StyleTypeSequence());
                    style.getStyleTypeSequence().setName(layer.getStyle(i).getName());
                    style.getStyleTypeSequence().setTitle(layer.getStyle(i).getTitle());
                    if (layer.getStyle(i).getLegendURL() != null) {
                        // Only the first legend URL of each style is carried over.
                        if (layer.getStyle(i).getLegendURL().length > 0) {
                            LegendURL legend = new LegendURL();
                            OnlineResource legendUrl = new OnlineResource();
                            legendUrl.setHref(layer.getStyle(i).getLegendURL(0).getOnlineResource().getHref());
                            legend.setOnlineResource(legendUrl);
                            legend.setFormat(layer.getStyle(i).getLegendURL(0).getFormat());
                            legend.setHeight(layer.getStyle(i).getLegendURL(0).getHeight());
                            legend.setWidth(layer.getStyle(i).getLegendURL(0).getWidth());
                            style.getStyleTypeSequence().setLegendURL(legend);
                        }
                    }
                    styleList.addStyle(style);
                }
                // The first style is made current so that setMapRequestForLayer has a named style
                // to send.
                styleList.getStyle(0).setCurrent(true);
                l.setStyleList(styleList);
            }
        }
        l.setQueryable(true);
        l.setServer(server);
        l.setName(layer.getName());
        l.setTitle(layer.getTitle());
        context.getLayerList().addLayer(l);
    }

    /**
     * Rebuilds the list by prepending while walking backwards; a matching layer at index i > 0
     * swaps with index i-1. Example: moving B in [A, B, C] gives [B, A, C]. Only the name is
     * compared; href is not used.
     */
    public void moveLayerDown(String layerName, String href) {
        LayerList list = context.getLayerList();
        LayerList templist = new LayerList();
        int numberOfLayers = list.getLayerCount();
        // The context receives a new list, so lists returned earlier keep the old order.
        for (int i = numberOfLayers - 1; i >= 0; i--) {
            if (list.getLayer(i).getName().equals(layerName)) {
                if (i > 0 && list.getLayerCount() > 1) {
                    templist.addLayer(0, list.getLayer(i - 1));
                    templist.addLayer(0, list.getLayer(i));
                    i--; // Überspringt ein Layer, da das letzte Layer bereits
                    // hinzugefügt wurde.
                } else {
                    templist.addLayer(0, list.getLayer(i));
                }
            } else {
                templist.addLayer(0, list.getLayer(i));
            }
        }

        context.setLayerList(templist);
    }

    /**
     * Mirror of moveLayerDown: walks forwards and swaps a matching layer with the one after it.
     * Example: moving B in [A, B, C] gives [A, C, B]. The last layer stays where it is, and href
     * is not used.
     */
    public void moveLayerUp(String layerName, String href) {
        LayerList list = context.getLayerList();
        LayerList templist = new LayerList();
        int numberOfLayers = list.getLayerCount();
        for (int i = 0; i < numberOfLayers; i++) {
            if (list.getLayer(i).getName().equals(layerName)) {
                if (i < numberOfLayers - 1 && list.getLayerCount() > 1) {
                    templist.addLayer(list.getLayer(i + 1));
                    templist.addLayer(list.getLayer(i));
                    // Skips the following layer, which was already added before the matching one.
                    i++;
                } else {
                    templist.addLayer(list.getLayer(i));
                }
            } else {
                templist.addLayer(list.getLayer(i));
            }
        }
        context.setLayerList(templist);
    }

    /**
     * Takes the layer matching both name and href out of the list and appends it at the end; with
     * no match the order stays the same, but the context still gets a new list.
     */
    public void putLayerOnTop(String layerName, String href) {
        LayerList list = context.getLayerList();
        LayerList templist = new LayerList();
        int numberOfLayers = list.getLayerCount();
        Layer top = null;
        for (int i = 0; i < numberOfLayers; i++) {
            if (list.getLayer(i).getName().equals(layerName)
                && list.getLayer(i).getServer().getOnlineResource().getHref().equals(href)) {
                top = list.getLayer(i);
            } else {
                templist.addLayer(list.getLayer(i));
            }
        }
        if (top != null) {
            templist.addLayer(top);
        }
        context.setLayerList(templist);
    }

    /**
     * Reads the response with the platform default charset and joins the lines without separators,
     * so line breaks are lost; an IO failure is printed and whatever was read so far, possibly
     * nothing, is returned.
     */
    private String retrieveFeatureInfo(GetFeatureInfoRequest infoRequest) {
        StringBuffer featureInfo = new StringBuffer();
        try {
            URL url = new URL(infoRequest.getCompleteRequestURL());
            InputStreamReader in = new InputStreamReader(url.openStream());
            try (BufferedReader bufRead = new BufferedReader(in)) {
                String line = null;
                while ((line = bufRead.readLine()) != null) {
                    featureInfo.append(line);
                }
            }
        } catch (IOException e) {

            e.printStackTrace();
        }
        return featureInfo.toString();
    }

    /**
     * Returns the blank error image when the current scale lies outside the layer's declared range
     * or the request fails, otherwise the cached or freshly fetched image.
     */
    private PlanarImage retrieveMap(GetMapRequest request, String host) {
        String requestUrl = request.getCompleteRequestURL();
        String layerName = request.getLayers();
        org.n52.wmsclientcore.capabilities.model.Layer layer = null;
        try
        {
            // A failed lookup is printed and ignored; the layer stays null and the scale check is
            // skipped.
            layer = collection.getWebMapService(host).getMapLayerByName(layerName);
        }
        catch (Exception e)
        {
            System.err.println(e.getMessage());
        }

        if(layer != null)
        {
            double scaleMax_denom = layer.getMaxScaleDenominator();
            double scaleMin_denom = layer.getMinScaleDenominator();
            
            // Both denominators at zero means the layer declares no scale range, so the check is
            // skipped; a maximum of zero alone sets no upper bound.
            if(scaleMax_denom != 0 || scaleMin_denom != 0)
            {
                int height = this.getContext().getGeneral().getWindow().getHeight();
                int width = this.getContext().getGeneral().getWindow().getWidth();
                // Copies the context box and fits it to the window with the same strategy as
                // setGeneralValues, so the scale hint matches the map actually requested.
                WmcBoundingBox wmcBBox = new WmcBoundingBox(this.getContext().getGeneral().getBoundingBox());
                wmcBBox.fitBBox2Screen(width, height, currentFitStrategy);
                
                double scaleHint= wmcBBox.currentScaleHint(width, height);
                
                
                // Example: with a maximum denominator of 50000 and a hint of 100000, or a minimum
                // of 1000 and a hint of 500, the blank error image is returned instead.
                if ((scaleMax_denom != 0 && scaleMax_denom < scaleHint) || scaleMin_denom > scaleHint)
                {
                    logger.info("Request ausserhalb der scale hint");
                    return errorImage();
                }
            }
        }
        
        PlanarImage image = null;
        
        logger.debug("Request URL:"+requestUrl);
        // The full request URL is the cache key; the cache is used only when caching is enabled
        // and the key is present.
        if (ObjectCache.getInstance().containsKey(requestUrl)&& ObjectCache.cachingEnabled()) {
            logger.info("getting image from cache: " + requestUrl);
            image = (PlanarImage) ObjectCache.getInstance().get(requestUrl);
        } else {
            logger.info("getting image from server: " + requestUrl);
            ImageBuilder imgBuilder = new ImageBuilder();
            try {
                imgBuilder.doRequest(requestUrl);
            } catch (WmsException e) {
                logger.error(e);
                // A failed request is not cached, so the next call asks the server again.
                return errorImage();
            }
            image = imgBuilder.getImage();
            if (ObjectCache.cachingEnabled()) {
                // Stores the new image under the request URL through ImageCache.
                ImageCache.set(requestUrl, image);
            }
        }
        
        return image;
        
    }

    public void setContext(ViewContext context) {
        this.context = context;
    }

    private void setFeatureInfoRequest(GetFeatureInfoRequest request, int x, int y, String mimeType) {

        // x and y are pixel positions in the map window, sent as decimal strings.
        request.setInfoFormat(mimeType);
        request.setY(String.valueOf(y));
        request.setX(String.valueOf(x));

    }

    private void setGeneralValues(GetMapRequest request) {

        // Fits the context's box to the window size with the current fit strategy before it is
        // used in the request.
        WmcBoundingBox bbox = new WmcBoundingBox(this.context.getGeneral().getBoundingBox());
        bbox.fitBBox2Screen(this.context.getGeneral().getWindow().getWidth(), this.context.getGeneral().getWindow()
            .getHeight(), currentFitStrategy);
        RequestBoundingBox requestBbox = new RequestBoundingBox(bbox.getSRS());
        requestBbox.setMaxx(bbox.getUpperRight().getX());
        requestBbox.setMaxy(bbox.getUpperRight().getY());
        requestBbox.setMinx(bbox.getLowerLeft().getX());
        requestBbox.setMiny(bbox.getLowerLeft().getY());
        request.setBbox(requestBbox);
        // Writing the fitted box back means the next request starts from it; new
        // BigDecimal(double) keeps the exact binary value, e.g. 0.1 becomes
        // 0.1000000000000000055511151231257827021181583404541015625.
        context.getGeneral().getBoundingBox().setMinx(new BigDecimal(bbox.getLowerLeft().getX()));
        context.getGeneral().getBoundingBox().setMaxx(new BigDecimal(bbox.getUpperRight().getX()));
        context.getGeneral().getBoundingBox().setMiny(new BigDecimal(bbox.getLowerLeft().getY()));
        context.getGeneral().getBoundingBox().setMaxy(new BigDecimal(bbox.getUpperRight().getY()));
        // The CRS is read from the context box, so it matches the SRS given to the request box.
        request.setCrs(context.getGeneral().getBoundingBox().getSRS());
        request.setHeight(Integer.toString(context.getGeneral().getWindow().getHeight()));
        request.setWidth(Integer.toString(context.getGeneral().getWindow().getWidth()));
        // Every map request uses the image format from the property imageFormat, not one from the
        // layer's format list.
        request.setFormat(WmsResources.getPropertyValue("imageFormat"));
    }

    /**
     * Matches layers by name only; host is not used. All styles are cleared first, so when no
     * non-SLD style has the given name the layer is left with no current style.
     */
    public void setLayerAndStyle(String host, String nameLayer, String nameStyle) {
        LayerList list = context.getLayerList();
        for (int i = 0; i < list.getLayerCount(); i++) {
            if (list.getLayer(i).getName().equals(nameLayer)) {
                if (list.getLayer(i).getStyleList() != null) {
                    StyleList styleList = list.getLayer(i).getStyleList();
                    for (int j = 0; j < styleList.getStyleCount(); j++) {
                        styleList.getStyle(j).setCurrent(false);
                    }
                    
                    for (int j = 0; j < styleList.getStyleCount(); j++) {
                        // The SLD test comes first and short-circuits, so SLD styles are never
                        // compared by name here.
                        if (styleList.getStyle(j).getSLD() == null && styleList.getStyle(j).getStyleTypeSequence().getName().equals(
                            nameStyle))
                                  
                            styleList.getStyle(j).setCurrent(true);
                    }
                }
            }
        }
    }

    private void setMapRequestForLayer(GetMapRequest req, Layer layer,
            org.n52.wmsclientcore.capabilities.model.Layer capaLayer) {
        StyleList styleList = layer.getStyleList();
        if (capaLayer != null) {
            // Transparency comes from the capabilities' opaque flag and is set again for each
            // layer, so the last layer added decides it for the whole request.
            req.setTransparent(!capaLayer.getOpaque());
            req.insertLayerBefore(layer.getName());
        }

        if (layer.getDimensionList() != null) {
            for (int i = 0; i < layer.getDimensionList().getDimensionCount(); i++) {
                Dimension dimension = layer.getDimensionList().getDimension(i);
                // Only a dimension named "time" is sent; if there are several, the last one wins.
                if (dimension.getName().equals("time")) {
                    req.setTime(dimension.getContent());
                }
            }
        }
        // current style: an SLD style sets the SLD URL, otherwise the named style is used
        String styleName = "";
        if (styleList != null) {
            for (int i = 0; i < styleList.getStyleCount(); i++) {
                if (styleList.getStyle(i).getCurrent()) {
                    if (styleList.getStyle(i).getSLD() != null) {
                        req.setSld(styleList.getStyle(i).getSLD().getSLDTypeChoice().getOnlineResource().getHref());
                    } else {
                        styleName = styleList.getStyle(i).getStyleTypeSequence().getName();
                    }
                    
                }
            }
        }
        // An empty name is added when no named style is current, so each call adds exactly one
        // style entry.
        req.insertStyleBefore(styleName);

    }

    /**
     * True when any current style of the layer has an SLD; getMap uses it to give such a layer its
     * own transparent request.
     */
    private boolean sldStyleActivated(Layer layer) {
        if (layer.getStyleList() != null) {
            if (layer.getStyleList().getStyleCount() > 0) {
                for (int i = 0; i < layer.getStyleList().getStyleCount(); i++) {
                    if (layer.getStyleList().getStyle(i).getCurrent()
                        && layer.getStyleList().getStyle(i).getSLD() != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * For each context layer, registers its server with the version named in the context, and
     * registers the SLD of its first style with that server.
     */
    protected void synchronizeWmsCollection() throws WmsException {
        LayerList list = context.getLayerList();
        for (int i = 0; i < list.getLayerCount(); i++) {
            try {
                String href = list.getLayer(i).getServer().getOnlineResource().getHref();
                // Each server is added once, however many layers use it.
                if (!collection.containsKey(href)) {
                    collection.addWebMapService(href, list.getLayer(i).getServer().getVersion());

                }
                if (list.getLayer(i).getStyleList() != null) {
                    if (list.getLayer(i).getStyleList().getStyle(0).getSLD() != null) {
                        String sldUrl =
                            list.getLayer(i).getStyleList().getStyle(0).getSLD().getSLDTypeChoice().getOnlineResource()
                                .getHref();
                        try {
                            collection.getWebMapService(href).addSldUrl(sldUrl);
                        } catch (IOException e) {
                            // Failures loading the SLD abort the whole synchronisation as
                            // WmsException.
                            throw new WmsException(e);
                        } catch (SAXException e) {
                            throw new WmsException(e);
                        }
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // An IndexOutOfBoundsException, such as from reading style 0 of an empty style
                // list, is printed and the next layer is handled.
                e.printStackTrace();
            }

        }
    }
}
