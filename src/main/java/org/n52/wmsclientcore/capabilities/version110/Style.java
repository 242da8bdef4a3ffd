/*
 * Reads a WMS 1.1.0 Style element: its Name, Title and Abstract text, then every LegendURL and the
 * optional StyleSheetURL and StyleURL. Each of these child objects reads its own Format and its
 * own xlink OnlineResource.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Style extends org.n52.wmsclientcore.capabilities.model.Style implements ICapabilitiesElement110 {

	private static final long serialVersionUID = -1215497812650347787L;

	public Style(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// The superclass init creates the legend list, which must exist before adding.
		super.init(e);
		setName(getParsedData("Name", e));
		setTitle(getParsedData("Title", e));
		setAbstract(getParsedData("Abstract", e));
		// One LegendURL per LegendURL element, in document order.
		NodeList legendURLs = e.getElementsByTagName("LegendURL");
		for (int i = 0; i < legendURLs.getLength(); i++) {
			// Each LegendURL reads its own size, Format and link.
			addLegendURL(new LegendURL((Element) legendURLs.item(i)));
		}
		// StyleSheetURL and StyleURL come only from the first matching descendant and stay unset
		// when absent.
		Element styleSheetURL = (Element) e.getElementsByTagName("StyleSheetURL").item(0);
		if (styleSheetURL != null)
			setStyleSheetURL(new StyleSheetURL(styleSheetURL));
		Element styleURL = (Element) e.getElementsByTagName("StyleURL").item(0);
		if (styleURL != null)
			setStyleURL(new StyleURL(styleURL));
	}

	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
