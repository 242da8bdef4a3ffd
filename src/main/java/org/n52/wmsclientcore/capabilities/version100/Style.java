/*
 * Fills a 1.0.0 Style in its constructor, after super(e) returns, from the Name, Title, Abstract
 * and StyleURL texts.
 */
package org.n52.wmsclientcore.capabilities.version100;

import org.w3c.dom.Element;

public class Style extends org.n52.wmsclientcore.capabilities.model.Style implements ICapabilitiesElement100 {
	
	private static final long serialVersionUID = -5269145144059096504L;

	public Style(Element e){
		super(e);
		setName(getParsedData("Name", e));
		setTitle(getParsedData("Title", e));
		setAbstract(getParsedData("Abstract", e));
		// Definition of StyleURL
		setStyleURL(new StyleURL(getParsedData("StyleURL", e)));
		
	}
	

	/**
	 * Built from a URL string instead of an element: it passes null to its super constructor and
	 * its init is empty, so no DOM is read, and the string goes into a 1.0.0 OnlineResource.
	 */
	private class StyleURL extends org.n52.wmsclientcore.capabilities.model.StyleURL implements ICapabilitiesElement100{

		private static final long serialVersionUID = 4015369107366380896L;

		public StyleURL(String url) {
			super(null);
			setOnlineResource(new OnlineResource(url));
		}
		
		protected void init(Element e) {}
		
		protected void setVersionID(){
			versionId = "1.0.0";
		}
	}
	
	protected void setVersionID(){
		versionId = "1.0.0";
	}



}
