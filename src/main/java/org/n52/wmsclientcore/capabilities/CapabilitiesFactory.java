package org.n52.wmsclientcore.capabilities;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.n52.wmsclientcore.WmsException;
import org.n52.wmsclientcore.capabilities.model.Layer;
import org.n52.wmsclientcore.capabilities.model.WMS_Capabilities;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Builds the capabilities model of a WMS from its capabilities document, in the classes of the
 * version the document states (1.0.0, 1.1.0 or 1.1.1).
 */
public class CapabilitiesFactory {

	/**
	 * Loads and parses the document at url. The DTD the document names is not fetched, so this
	 * works without access to schemas.opengis.net. Once the tree is built, every child layer
	 * takes the values it inherits from its parent.
	 * 
	 * @param url the complete GetCapabilities request
	 * @return the parsed capabilities
	 * @throws IOException if the document cannot be read
	 * @throws SAXException if it is not well-formed XML
	 * @throws ParserConfigurationException if no parser can be set up
	 * @throws WmsException if the answer is a service exception report or a capabilities
	 *             document of another version
	 */
	public static WMS_Capabilities createCapabilities(URL url)
			throws IOException, SAXException, ParserConfigurationException, WmsException {
		Document document;
		InputStream in = url.openStream();
		try {
			InputSource source = new InputSource(in);
			source.setSystemId(url.toString());
			document = newDocumentBuilderFactory().newDocumentBuilder().parse(source);
		} finally {
			in.close();
		}
		return createCapabilities(document.getDocumentElement());
	}

	/**
	 * Picks the classes by the version attribute of the root element, e.g.
	 * <WMT_MS_Capabilities version="1.1.1">.
	 */
	private static WMS_Capabilities createCapabilities(Element root) throws WmsException {
		if (root.getNodeName().equals("ServiceExceptionReport")) {
			Element exception = (Element) root.getElementsByTagName("ServiceException").item(0);
			throw new WmsException("service exception instead of capabilities: "
					+ (exception == null ? "" : exception.getTextContent().trim()),
					exception == null ? WmsException.CODE_UNSPECIFIED : exception.getAttribute("code"));
		}
		// Any other XML document, e.g. an SLD with version="1.0.0", is not read as capabilities.
		if (!root.getNodeName().equals("WMT_MS_Capabilities")) {
			throw new WmsException("no capabilities: " + root.getNodeName());
		}
		String version = root.getAttribute("version");
		WMS_Capabilities capabilities;
		if (version.startsWith("1.0")) {
			capabilities = new org.n52.wmsclientcore.capabilities.version100.WMT_MS_Capabilities(root);
		} else if (version.equals("1.1.0")) {
			capabilities = new org.n52.wmsclientcore.capabilities.version110.WMT_MS_Capabilities(root);
		} else if (version.equals("1.1.1")) {
			capabilities = new org.n52.wmsclientcore.capabilities.version111.WMT_MS_Capabilities(root);
		} else {
			throw new WmsException("unsupported capabilities: " + root.getNodeName() + " version \"" + version + "\"");
		}

		// Nothing else starts the inheritance: a child layer can take boxes, dimensions and its
		// geographic extent only once its parent link is set, which is after it has been built.
		Layer rootLayer = capabilities.getCapability().getLayer();
		if (rootLayer != null) {
			rootLayer.checkForInheritedAttributesInLayerList();
		}
		return capabilities;
	}

	/**
	 * Namespace aware, so that the xlink attributes of 1.1.x can be read by their namespace, and
	 * with the external DTD and external entities switched off.
	 */
	private static DocumentBuilderFactory newDocumentBuilderFactory() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setValidating(false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setExpandEntityReferences(false);
		return factory;
	}
}
