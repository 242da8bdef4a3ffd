/*
 * Collects every Keyword descendant of a 1.1.0 KeywordList, in document order, as Keyword objects
 * after the inherited initialisation.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class KeywordList extends org.n52.wmsclientcore.capabilities.model.KeywordList implements ICapabilitiesElement110{
	
	private static final long serialVersionUID = 301881674070631437L;

	public KeywordList(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		super.init(e);
		NodeList keywordList = e.getElementsByTagName("Keyword");
		for (int i = 0; i < keywordList.getLength(); i++) {
			Element keywordElem = (Element) keywordList.item(i);
			addKeyword(new Keyword(keywordElem.getTextContent()));
		}
	}

	/**
	 * Keyword made from its text alone: the string goes to the super constructor, and the empty
	 * init means no element is read.
	 */
	private class Keyword extends org.n52.wmsclientcore.capabilities.model.Keyword implements ICapabilitiesElement110 {

		private static final long serialVersionUID = 6499992055523213268L;

		Keyword(String keywordContent) {
			super(keywordContent);
		}
		
		protected void init(Element e) {}
		
		protected void setVersionID(){
			versionId = "1.1.0";
		}
	}
	
	protected void setVersionID(){
		versionId = "1.1.0";
	}

}
