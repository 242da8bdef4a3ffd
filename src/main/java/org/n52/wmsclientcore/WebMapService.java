package org.n52.wmsclientcore;

import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.n52.wmsclientcore.capabilities.CapabilitiesFactory;
import org.n52.wmsclientcore.capabilities.model.BoundingBox;
import org.n52.wmsclientcore.capabilities.model.Layer;
import org.n52.wmsclientcore.capabilities.model.WMS_Capabilities;
import org.n52.wmsclientcore.operations.GetCapabilitiesOperation;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * the class is used for storing the data of a web map service.
 * @see CapabilitiesFactory
 * 
 *  
 */
public class WebMapService implements Serializable {

	/**
	 * explicit serial version
	 */
	private static final long serialVersionUID = -5667695263815583567L;

	private static Logger logger =
		Logger.getLogger(WebMapService.class.getName());
	/**
	 * holds the url to this Service
	 */
	protected String onlineRessource = "";

	/**
	 * holds the title of this Service
	 */
	protected String title = "";

	/**
	 * the version of this WMS
	 */
	protected String version = "";

	/**
	 * the capabilities-document of this WMS
	 */
	protected WMS_Capabilities capabilities;

	/**
	 * String = url which is the key, value is the downloaded document which can be rendered later.
	 */
	protected HashMap<String, Document> sldUrls;

	/**
	 * empty Constructor.
	 */
	public WebMapService() {
		
	}

	/**
	 * Constructor using WMS version 1.1.0.
	 * @param onlineRessource the Url pointing to the Server
	 * @throws WmsException
	 */
	public WebMapService(String onlineRessource) throws WmsException {
		// 1.1.0 is only the requested version. The stored version comes from the capabilities
		// returned.
		this(onlineRessource, "1.1.0");
	}
	
	/**
	 * Constructor setting the mandatory parameters for creating
	 * a new WebMapService object.
	 * @param onlineRessource the Url pointing to the Server
	 * @param version the requested WMS version
	 * @throws WmsException
	 */
	public WebMapService(String onlineRessource, String version) throws WmsException {
		this.onlineRessource = onlineRessource;

		// init must run first, because capabilities is read right after. If init throws, the
		// constructor throws and no object is returned.
		init(version);

		// The server may answer with a different version than the one requested.
		this.version = capabilities.getVersion();
		title = getCapabilities().getService().getTitle();
		// sldUrls is created only in this constructor. With the empty constructor it stays null,
		// and the SLD methods cannot be used.
		sldUrls = new HashMap<String, Document>();
	}

	/**
	 * used to specify a SLD-document
	 * @param sldURL the URL to the document
	 * @throws IOException
	 * @throws SAXException
	 */
	public void addSldUrl(String sldURL) throws IOException,SAXException{
 
		// create a Document-object to store in the Map
		Document document = null;
		
		// get the document from somewhere stored
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			// parse(String) treats sldURL as a URI and loads it. SAXException and IOException
			// propagate, and then nothing is stored.
			document = factory.newDocumentBuilder().parse(sldURL);
		} catch (ParserConfigurationException pce ){
			// the document stays null
		}
		
		// The key is stored even when document is null. hasSld then returns true while
		// getSldDocument returns null.
		sldUrls.put(sldURL, document);
	}
	
	/**
	 * removes the specified key, which represents a SLD-url from the list 
	 * @param sldURL a sld-url to be removed from the list
	 */
	public void deleteSldUrl(String sldURL){
		sldUrls.remove(sldURL);
	}
	
	/**
	 * to get the parsed capabilities documentr
	 * @return the parsed capabilities document
	 */
	public WMS_Capabilities getCapabilities() {
		return capabilities;
	}

	/**
	 * returns a <code>WmcBoundingBox</code> in the given SRS-String.
	 * The SRS String must follow the "epsg:xxxx" Schema.
	 * @param crs The SRS String
	 * @return WmcBoundingBox representing the full extend of the map
	 */
	public WmcBoundingBox getFullExtend(String crs) {
		// Returns null if the layer list cannot be built or no layer has a box whose CRS string
		// equals crs exactly. The comparison is case-sensitive.
		WmcBoundingBox wmcBBox = null;

		/*region get boundingboxes of all layer*/
		ArrayList<Layer> mapLayers;
		try {
			mapLayers = getMapLayers();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		BoundingBox[] thisLayerBboxes = null;

		BoundingBox thisBbox = null;
		for (Iterator<Layer> i = mapLayers.iterator(); i.hasNext();) {
			// A layer with an empty array contributes nothing.
			thisLayerBboxes = i.next().getBoundingBox();
			for (int j = 0; j < thisLayerBboxes.length; j++) {
				thisBbox = thisLayerBboxes[j];
				if (thisBbox.getCRS().equals(crs)) {
					Point2D.Double bPoint_1 =
						new Point2D.Double(thisBbox.getMinx(), thisBbox.getMiny());
					Point2D.Double bPoint_2 =
						new Point2D.Double(thisBbox.getMaxx(), thisBbox.getMaxy());
					WmcBoundingBox newServiceExtentBbox =
						new WmcBoundingBox(crs, bPoint_1, bPoint_2);
					// now union with wmcBBox
					if (wmcBBox == null) { //init the boundingbox if it's null
						wmcBBox = newServiceExtentBbox;
					} else { //termine the union of the boundingBoxes
						// The first matching box becomes the accumulator, and every later match is
						// merged into it. Each box is newly built, so no layer's data is shared.
						wmcBBox.union(newServiceExtentBbox);
					}
				}
			}
		}
		/*endregion*/
		return wmcBBox;
	}

	/**
	 * Method getMapLayerByName.
	 * @param name
	 * @return Layer
	 */
	public Layer getMapLayerByName(String name) {
		// Returns the first match in the flattened order, or null. Unnamed layers never match.
		ArrayList<Layer> layers = getMapLayers();
		Layer buf = null;
		for (int i = 0; i < layers.size(); i++) {
			if (tolerantEquals(layers.get(i), name)) {
				buf = layers.get(i);
				break;
			}
		}
		return buf;
	}

	/**
	 * to get every layer of the wms
	 * @return an array with every layer known by the wms
	 */
	public ArrayList<Layer> getMapLayers() {
		// A new flattened list is built from the root on every call, so changes to it do not reach
		// the capabilities.
		ArrayList<Layer> mapLayers = new ArrayList<Layer>();
		getRootLayer().fillLayerList(mapLayers);
		return mapLayers;
	}

	/**
	 * get the online ressource thats the BaseUrl for the WebService
	 * @return the url to this WebService
	 */
	public String getOnlineRessource() {
		return onlineRessource;
	}

	/**
	 * get the root layer
	 * @return the first layer 
	 */
	public Layer getRootLayer() {
		// capabilities is null until init has succeeded.
		return capabilities.getCapability().getLayer();
	}

	/**
	 * to get the document according to a SLD-url that have been added before
	 * @param sldURL the URL for a SLD document which representation is requested
	 * @return  a Document-object
	 */
	public Document getSldDocument(String sldURL) {
		// get the right Document from the HashMap
		return sldUrls.get(sldURL);
	}

	/**
	 * to get every SLD-url that was added before
	 * @return every URL as array
	 */
	public String[] getSldUrls() {

        // create the array
        String[] urls = new String[this.sldUrls.size()];

        // get the urls
        int i = this.sldUrls.size();

        // The array is filled from the last index down, so the order is the reverse of the HashMap
        // key order. That order has no meaning of its own.
        for (Iterator<String> iter = this.sldUrls.keySet().iterator(); iter.hasNext();)
        {
            urls[(i -= 1)] = iter.next();
        }

        return urls;
	}
	
	/**
	 * to get the title of this WebService
	 * @return the title set with the "Title"-Tag in the Service-Element
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * to get the version of this Webservice as String 
	 * @return version like 1.3.0
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * returns true if a layer with such a name is configured against WMS
	 * 
	 * @param layerName
	 */
	public boolean hasMapLayer(String layerName) {
		// This uses exact name equality via searchForLayerName, not tolerantEquals as layerExists
		// does.
		return searchForLayerName(
			getCapabilities().getCapability().getLayer(),
			layerName);
	}

	/**
	 *returns true if the SLD_Document is known by this Service. The SLD-Document have been added first.
	 *
	 * @param sldURL the URL for the SLD-Document which have to be queried
	 * @return true if if it is known
	 */
	public boolean hasSld(String sldURL) {
		return sldUrls.containsKey(sldURL);
	}

	/**
	 * initialize the WebMapService.
	 * This builds a GetCapabilitiesRequest based on the clients onlineRessource.
	 * @see GetCapabilitiesOperation
	 * @param version is the stated WMS version.
	 * 
	 * @throws WmsException if the capabilities could not be built
	 */
	public void init(String version) throws WmsException {
		try{
			GetCapabilitiesOperation caps = new GetCapabilitiesOperation();
			capabilities =
				CapabilitiesFactory.createCapabilities(
					new URL(caps.getGetCapabilitiesRequest(version, onlineRessource).getCompleteRequestURL()));
		} catch (Exception e) {
			// Any failure, including a malformed URL or a parse error, is wrapped with code "0"
			// and the cause attached.
			throw new WmsException("no caps build, request:"+onlineRessource,"0",e);
		}
		// Only successfully built capabilities are cached, keyed by the online resource URL.
		if(ObjectCache.cachingEnabled()){
			CapabilitiesCache.set(onlineRessource, capabilities);
		}
		logger.info("getting caps from server: " + onlineRessource);
	}

	/**
	 * this allows us to check up front if the layer is present on server
	 * otherwise, we end up sending an invalid request.
	 * @param pLayer
	 * @return true if the layer pLayer is present on server
	 */
	public boolean layerExists(String pLayer) {
		Layer layer = null;
		// The same test as getMapLayerByName(pLayer) != null, over the flattened list.
		ArrayList<Layer> layerList = getMapLayers();
		for (Iterator<Layer> iter = layerList.iterator(); iter.hasNext();) {
			layer = iter.next();
			if (tolerantEquals(layer,pLayer)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Search for all layers who's name eq layerName
	 * @param curLayer the layer to scan
	 * @param layerName the layer name to scan subsequent layers for
	 * @return boolean true if a matching layer  was found in curLayer's sub layers
	 */
	protected boolean searchForLayerName(Layer curLayer, String layerName) {
		boolean result = false;
		//first check current level for the required layer name
		if (!layerName.equals(curLayer.getName())) {
			//go deeper to the next layer level
			for (int l = 0; l < curLayer.getLayerCount(); l++) {
				if (layerName.equals(curLayer.getLayer(l).getName())){
					// yes, we have found one of them
					return true;
				} else if (searchForLayerName(curLayer.getLayer(l), layerName)) {
					// no, but found deeper
					return true;
				}
			}
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Set the OnlineRessouce representing the WMS.
	 * @param onlineRessource
	 */
	public void setOnlineRessource(String onlineRessource) {
		this.onlineRessource = onlineRessource;
	}
	
	/**
	 * Unnamed layers never match. Named ones match only on an exact, case-sensitive name.
	 */
	private boolean tolerantEquals(Layer layer, String layerName){
		if(layer.isNamed()){
			if(layer.getName().equals(layerName)){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
}
