/*
 * Reads a Styled Layer Descriptor XML document, either fetched and parsed from a URL or passed in
 * as a DOM, and answers questions about it: whether it has NamedLayer or UserLayer elements, the
 * names of user layers and their styles, and the colors, quantities and labels of a color map.
 * Every color map method walks the first UserLayer, UserStyle, FeatureTypeStyle, Rule,
 * RasterSymbolizer and ColorMap, taking item(0) at each level, then treats every descendant
 * element of that ColorMap as one entry. All queries read the shared document field, so it must be
 * set by a constructor before any query runs.
 */
package org.n52.wmsclientcore.util;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 *         The SLDAnalyser class contains some convienience methods to get
 *         information about a Styled Layer File.
 * 
 *         TODO: SLD Named Layer...
 */
public class SLDAnalyser {

    /**
     * Set only by the String constructor; init() parses from it.
     */
    String url;
    /**
     * Parsed DOM that every query reads; stays null when the URL constructor fails to parse, and
     * then every query throws NullPointerException.
     */
    Document document;

	public static void main(String[] args) {

		// Sample use: parses a document from a URL and prints the text of its first Title element.
		SLDAnalyser analyser = 
		new SLDAnalyser("http://sld-host.example:8080/CPS_SLD.xml");
		System.out.println(analyser.getSLDTitle());
	}
	
    /**
     * Uses a ready DOM as it is; url stays null and init() is not run.
     */
    public SLDAnalyser(Document document){
    	this.document = document;
    }
    
    public SLDAnalyser(String url) {
    	// The url must be stored before init(), which parses from this field.
    	this.url = url;

        try {
            init();
        } catch (IOException e) {
            // Parse and I/O failures are only printed, so construction still succeeds with a null
            // document.
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }

    /**
     *         Returns true if the SLD contains NamedLayer elements.
     */
    public boolean containsNamedLayers() {
        // getElementsByTagName searches all descendants of the root, not only its children, so
        // nested NamedLayer elements count too.
        NodeList userLayerList = 
                document.getDocumentElement().getElementsByTagName("NamedLayer");

        return (userLayerList == null || userLayerList.getLength() == 0) ? false : true;

    }

    /**
     *         Returns true if the SLD contains UserLayer elements.
     */

    public boolean containsUserLayer() {
        NodeList userLayerList = 
                document.getDocumentElement().getElementsByTagName("UserLayer");

        return (userLayerList == null || userLayerList.getLength() == 0) ? false : true;

    }

    /**
     * Returns every color which is descripted by the ColorMap.
     */
    public ArrayList<String> getAllColors() {
        // Each step takes the first matching descendant; if any level is missing, item(0) returns
        // null and the next call throws NullPointerException.
        Element userLayerElement = 
            (Element) document.getDocumentElement().getElementsByTagName("UserLayer").item(0);
        Element userStyleElement = 
            (Element) userLayerElement.getElementsByTagName("UserStyle").item(0);
        Element featureTypeStyleElement = 
            (Element) userStyleElement.getElementsByTagName("FeatureTypeStyle").item(0);
        Element ruleElement = 
            (Element) featureTypeStyleElement.getElementsByTagName("Rule").item(0);
        Element rasterSymbolizerElement = 
            (Element) ruleElement.getElementsByTagName("RasterSymbolizer").item(0);
        Element colorMapElement = 
            (Element) rasterSymbolizerElement.getElementsByTagName("ColorMap").item(0);
        // The wildcard matches every descendant element of the ColorMap in document order, so the
        // list holds its entries in the order they are written.
        NodeList colorList = colorMapElement.getElementsByTagName("*");

        ArrayList<String> retColors = new ArrayList<String>();

        for (int index = 0; index < colorList.getLength(); index++) {
            // Colors are returned as written, with no URL encoding, unlike getColors.
            retColors.add(((Element) colorList.item(index)).getAttribute("color"));
        }

        return retColors;

    }

    /**
     * Returns a selection of about numColors colors of the ColorMap,
     * with '#' encoded as "%23".
     * 
     * @param numColors
     */
    public ArrayList<String> getColors(int numColors) {
        Element userLayerElement = 
                (Element) document.getDocumentElement().getElementsByTagName("UserLayer").item(0);
        Element userStyleElement = 
                (Element) userLayerElement.getElementsByTagName("UserStyle").item(0);
        Element featureTypeStyleElement = 
                (Element) userStyleElement.getElementsByTagName("FeatureTypeStyle").item(0);
        Element ruleElement = 
                (Element) featureTypeStyleElement.getElementsByTagName("Rule").item(0);
        Element rasterSymbolizerElement = 
                (Element) ruleElement.getElementsByTagName("RasterSymbolizer").item(0);
        Element colorMapElement = 
                (Element) rasterSymbolizerElement.getElementsByTagName("ColorMap").item(0);
        NodeList colorList = colorMapElement.getElementsByTagName("*");

        // Index 0 is always added before the loop, so the loop starts after it; an empty ColorMap
        // makes item(0) null and throws NullPointerException.
        int startIndex = 1;

        ArrayList<String> retColors = new ArrayList<String>();
        // '#' is replaced by "%23" so a hex color such as #FF0000 can be placed in a URL query
        // string.
        retColors.add(((Element) colorList.item(0)).getAttribute("color").replaceAll("#", "%23"));

        // Integer division sets the stride. With 10 entries and numColors 4, step is (10-2)/4 = 2,
        // so indices 1,3,5,7,9 follow index 0, and the last step below adds index 3 again: 7 values
        // in all. A numColors of 0 throws ArithmeticException.
        int step = (colorList.getLength() - 2) / numColors;

        // Few entries give a stride below 1; it is raised to 1 so the loop still ends. With 5
        // entries and numColors 4, (5-2)/4 is 0, step becomes 1, indices 1 to 4 follow index 0,
        // then 5 > 4 adds index 3 again: 6 values.
        if (step < 1) {
            step = 1;
        }

        for (int index = startIndex; index < colorList.getLength(); 
                index = index + step) {
            retColors.add(((Element) colorList.item(index)).getAttribute("color").replaceAll("#","%23"));
        }

        // Runs only when there are more entries than numColors and appends entry numColors-1; with
        // numColors 1 this is entry 0.
        if (colorList.getLength() > numColors) {
            retColors.add(((Element) colorList.item(numColors - 
                                                   1)).getAttribute("color").replaceAll("#", "%23"));
        }

        return retColors;
    }
    
    public double getFirstValueOfColorMap(){
    	// Same descent as getAllColors, written as one nested cast expression.
    	Element colorMapElement = 
    			((Element) 
    					((Element) 
    							((Element) 
    									((Element) 
    											((Element) 
    													((Element) document.getDocumentElement()
    											.getElementsByTagName("UserLayer").item(0)).
        							getElementsByTagName("UserStyle").item(0)).
        							getElementsByTagName("FeatureTypeStyle").item(0)).
    									getElementsByTagName("Rule").item(0)).
    									getElementsByTagName("RasterSymbolizer").item(0)	
    							).getElementsByTagName("ColorMap").item(0)
    					);
    	NodeList colorList = colorMapElement.getElementsByTagName("*");
    	// Reads the quantity of the first entry in document order; a quantity that is not a number
    	// throws NumberFormatException.
    	return Double.parseDouble(((Element)colorList.item(0)).getAttribute("quantity"));
    }
    
    public double getLastValueOfColorMap(){
    	Element colorMapElement = 
    			((Element) 
    					((Element) 
    							((Element) 
    									((Element) 
    											((Element) 
    													((Element) document.getDocumentElement()
    											.getElementsByTagName("UserLayer").item(0)).
        							getElementsByTagName("UserStyle").item(0)).
        							getElementsByTagName("FeatureTypeStyle").item(0)).
    									getElementsByTagName("Rule").item(0)).
    									getElementsByTagName("RasterSymbolizer").item(0)	
    							).getElementsByTagName("ColorMap").item(0)
    					);
    	NodeList colorList = colorMapElement.getElementsByTagName("*");
    	// Takes the last entry in document order, which need not hold the largest quantity;
    	// getMaxOfColorMap scans for that.
    	return Double.parseDouble(((Element)colorList.item(colorList.getLength() - 1)).getAttribute("quantity"));
    }
        
    public String getMaxLabelOfColormap(){
    	Element colorMapElement = 
    			((Element) 
    					((Element) 
    							((Element) 
    									((Element) 
    											((Element) 
    													((Element) document.getDocumentElement()
    											.getElementsByTagName("UserLayer").item(0)).
        							getElementsByTagName("UserStyle").item(0)).
        							getElementsByTagName("FeatureTypeStyle").item(0)).
    									getElementsByTagName("Rule").item(0)).
    									getElementsByTagName("RasterSymbolizer").item(0)	
    							).getElementsByTagName("ColorMap").item(0)
    					);
    	NodeList colorList = colorMapElement.getElementsByTagName("*");
    	Element firstMaxEntry = (Element) colorList.item(0);
    	
    	// Strict comparison keeps the earliest entry on ties: quantities 5, 9, 9 give the label of
    	// the second entry.
    	for(int index = 1; index < colorList.getLength(); index ++){
    		Element element = (Element) colorList.item(index);
    		// The current maximum's quantity is parsed again on each pass, so all entries need
    		// numeric quantities.
    		if(Double.parseDouble(element.getAttribute("quantity")) > Double.parseDouble(firstMaxEntry.getAttribute("quantity"))){
    			firstMaxEntry = element;
    		}    		
    	}
    	
    	return firstMaxEntry.getAttribute("label");
    }
    
    public double getMaxOfColorMap(){
    	Element colorMapElement = 
    			((Element) 
    					((Element) 
    							((Element) 
    									((Element) 
    											((Element) 
    													((Element) document.getDocumentElement()
    											.getElementsByTagName("UserLayer").item(0)).
        							getElementsByTagName("UserStyle").item(0)).
        							getElementsByTagName("FeatureTypeStyle").item(0)).
    									getElementsByTagName("Rule").item(0)).
    									getElementsByTagName("RasterSymbolizer").item(0)	
    							).getElementsByTagName("ColorMap").item(0)
    					);
    	NodeList colorList = colorMapElement.getElementsByTagName("*");
    	double max = Double.parseDouble(((Element)colorList.item(0)).getAttribute("quantity"));
    	// Same scan as getMaxLabelOfColormap but keeps the parsed value; quantities 3, 7, 2 give
    	// 7.0.
    	for(int index = 1; index < colorList.getLength(); index ++){
    		if(Double.parseDouble(((Element)colorList.item(index)).getAttribute("quantity")) > max){
    			max = Double.parseDouble(((Element)colorList.item(index)).getAttribute("quantity"));
    		}
    	}
    	return max;
    }
    
    public String getMinLabelOfColormap(){
    	Element colorMapElement = 
    			((Element) 
    					((Element) 
    							((Element) 
    									((Element) 
    											((Element) 
    													((Element) document.getDocumentElement()
    											.getElementsByTagName("UserLayer").item(0)).
        							getElementsByTagName("UserStyle").item(0)).
        							getElementsByTagName("FeatureTypeStyle").item(0)).
    									getElementsByTagName("Rule").item(0)).
    									getElementsByTagName("RasterSymbolizer").item(0)	
    							).getElementsByTagName("ColorMap").item(0)
    					);
    	NodeList colorList = colorMapElement.getElementsByTagName("*");
    	Element firstMinEntry = (Element) colorList.item(0);
    	
    	for(int index = 1; index < colorList.getLength(); index ++){
    		Element element = (Element) colorList.item(index);
    		// Strict comparison keeps the earliest entry on ties: quantities 4, 1, 1 give the
    		// label of the second entry.
    		if(Double.parseDouble(element.getAttribute("quantity")) < Double.parseDouble(firstMinEntry.getAttribute("quantity"))){
    			firstMinEntry = element;
    		}    		
    	}
    	
    	return firstMinEntry.getAttribute("label");
    }
    
    public double getMinOfColorMap(){
    	Element colorMapElement = 
    			((Element) 
    					((Element) 
    							((Element) 
    									((Element) 
    											((Element) 
    													((Element) document.getDocumentElement()
    											.getElementsByTagName("UserLayer").item(0)).
        							getElementsByTagName("UserStyle").item(0)).
        							getElementsByTagName("FeatureTypeStyle").item(0)).
    									getElementsByTagName("Rule").item(0)).
    									getElementsByTagName("RasterSymbolizer").item(0)	
    							).getElementsByTagName("ColorMap").item(0)
    					);
    	NodeList colorList = colorMapElement.getElementsByTagName("*");
    	double min = Double.parseDouble(((Element)colorList.item(0)).getAttribute("quantity"));
    	for(int index = 1; index < colorList.getLength(); index ++){
    		// Same scan as getMinLabelOfColormap but returns the value; quantities 3, 7, 2 give
    		// 2.0.
    		if(Double.parseDouble(((Element)colorList.item(index)).getAttribute("quantity")) < min){
    			min = Double.parseDouble(((Element)colorList.item(index)).getAttribute("quantity"));
    		}
    	}
    	return min;
    }
    
    public String getSLDName(){
    	// Takes the first Name element anywhere under the root in document order, which may belong
    	// to a layer or a style; with no Name element item(0) is null and this throws
    	// NullPointerException.
    	String name = document.getDocumentElement().getElementsByTagName("Name").item(0).getTextContent();
    	if(name == null){
    		return null;
    	}
    	return name;
    }

    public String getSLDTitle() {
    	// Like getSLDName, this returns the first Title anywhere in the document.
    	return document.getDocumentElement().getElementsByTagName("Title").item(0).getTextContent();
    }

    
    public String[] getStylesOfUserLayer(String userLayer) {
    	NodeList userLayerList = this.getUserLayerElements();
    	// Stays null when no UserLayer has the given name, so callers must check for null as well
    	// as an empty array.
    	String[] userStyles = null;
        
        for(int userLayerIndex = 0; userLayerIndex < userLayerList.getLength(); userLayerIndex++){
            Element userLayerElem = (Element) userLayerList.item(userLayerIndex);
            
            // A layer's name is the text of the first Name descendant in document order, and
            // matching is exact and case-sensitive.
            if(userLayerElem.getElementsByTagName("Name").item(0).getTextContent().equals(userLayer)){
            	NodeList userStyleList = userLayerElem.getElementsByTagName("UserStyle");
            	// If several layers share the name, each match replaces the array, so the last one
            	// wins.
            	userStyles = new String[userStyleList.getLength()];
                
            	for(int styleIndex = 0; styleIndex < userStyleList.getLength(); styleIndex++){
            		// Each style's name is the text of the first Name descendant of its UserStyle
            		// element.
            		userStyles[styleIndex] = ((Element) userStyleList.item(styleIndex)).getElementsByTagName("Name").item(0).getTextContent();
                }
            }            
        }
        
        return userStyles;
    }
    
    public String getTitleOfStyle(String userLayer, String style){
    	NodeList userLayerList = this.getUserLayerElements();
        
        for(int userLayerIndex = 0; userLayerIndex < userLayerList.getLength(); userLayerIndex++){
            Element userLayerElem = (Element) userLayerList.item(userLayerIndex);
            
            // Layer names are matched as in getStylesOfUserLayer.
            if(userLayerElem.getElementsByTagName("Name").item(0).getTextContent().equals(userLayer)){
            	NodeList userStyleList = userLayerElem.getElementsByTagName("UserStyle");
                
            	for(int styleIndex = 0; styleIndex < userStyleList.getLength(); styleIndex++){
            		Element userStyleElement = (Element)userStyleList.item(styleIndex);
            		if(userStyleElement.getElementsByTagName("Name").item(0).getTextContent().equals(style)){
            			// Returns at the first matching style, so later layers or styles with the
            			// same names are never checked.
            			return userStyleElement.getElementsByTagName("Title").item(0).getTextContent();
            		}
                }
            }            
        }
        
        // Reached when no layer and style pair matches the given names.
        return null;
    }

    
    /**
     * @return returns a NodeList Object containing the UserLayer "leaf-elements" 
     * of the document
     */
    private NodeList getUserLayerElements() {
       // Includes UserLayer elements at any depth below the root, in document order.
       return this.document.getDocumentElement().getElementsByTagName("UserLayer");
    }

    
    /**
     * Returns a String Array containing the names of the UserLayers attributed 
     * in this Document.
     * @return Names of UserLayers
     */
    public String[] getUserLayers() {
        NodeList nodeList = this.getUserLayerElements();
        // The array has one slot per UserLayer, filled in document order; a UserLayer without a
        // Name element throws NullPointerException.
        String[] userLayers = new String[nodeList.getLength()];
        
        for(int index = 0; index < nodeList.getLength(); index++){
            Element elem = (Element) nodeList.item(index);
            userLayers[index] = elem.getElementsByTagName("Name").item(0).getTextContent();
        }
        
        return userLayers;
    }

    /**
     * Must run after url is set; it fills the document field that every query depends on.
     */
    private void init() throws IOException, SAXException {
        DocumentBuilderFactory builderFactory = 
            DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder;
        try {
            // do not resolve external entities of the parsed document
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // With both entity features off, external general and parameter entities are not
            // loaded while parsing.
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Entity references stay as reference nodes in the DOM instead of being replaced by
            // their text.
            builderFactory.setExpandEntityReferences(false);
            documentBuilder = builderFactory.newDocumentBuilder();
            // DocumentBuilder.parse(String) reads the argument as a URI and fetches it; read and
            // syntax errors go to the constructor as IOException or SAXException.
            document = documentBuilder.parse(this.url);
        } catch (ParserConfigurationException e) {
        }
    }

}
