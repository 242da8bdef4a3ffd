/*
 * Maps a WMS 1.1.1 Style element: name, title and abstract as text, every LegendURL as a list
 * entry, and optional StyleSheetURL and StyleURL objects. Each nested object parses its own
 * element with this package's classes.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Style extends org.n52.wmsclientcore.capabilities.model.Style implements ICapabilitiesElement111 {

	private static final long serialVersionUID = -2036415181169223491L;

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
		// getElementsByTagName matches descendants at any depth, so a style with two LegendURL
		// elements, sizes 20x20 and 40x40, adds two entries in that order.
		for (int i = 0; i < legendURLs.getLength(); i++) {
			addLegendURL(new LegendURL((Element) legendURLs.item(i)));
		}
		Element styleSheetURL = (Element) e.getElementsByTagName("StyleSheetURL").item(0);
		// A missing StyleSheetURL or StyleURL leaves its setter uncalled instead of passing null
		// into a constructor.
		if (styleSheetURL != null)
			setStyleSheetURL(new StyleSheetURL(styleSheetURL));
		Element styleURL = (Element) e.getElementsByTagName("StyleURL").item(0);
		if (styleURL != null)
			setStyleURL(new StyleURL(styleURL));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
