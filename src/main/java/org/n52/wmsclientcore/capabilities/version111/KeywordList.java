/*
 * Builds the WMS 1.1.1 KeywordList model. After the base init, each Keyword descendant's text is
 * wrapped in a private Keyword object and added in document order. Keyword objects are made from a
 * string rather than an element, so their own init has nothing to read.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class KeywordList extends org.n52.wmsclientcore.capabilities.model.KeywordList implements ICapabilitiesElement111 {
	private static final long serialVersionUID = 2155816991783926760L;

	/**
	 * @param node 
	 * 		the KeywordList as Element.
	 */
	public KeywordList(Element node) {
		super(node);
	}

	@Override
	protected void init(Element keywordListNode) {
		// The base init runs before any keywords are added.
		super.init(keywordListNode);

		// getElementsByTagName matches at any depth. No Keyword elements means the loop does not
		// run.
		NodeList keywordNodes = keywordListNode.getElementsByTagName("Keyword");

		for (int i=0; i<keywordNodes.getLength(); i++) {
			Element keywordNode = (Element)keywordNodes.item(i);

			// Only the text is kept, and repeated keywords are each added.
			addKeyword(new Keyword(keywordNode.getTextContent()));
		}
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}

	/**
	 * 
	 * Represents the Keyword in a KeywordList-Element.
	 *
	 */
	private class Keyword extends org.n52.wmsclientcore.capabilities.model.Keyword implements ICapabilitiesElement111 {
		private static final long serialVersionUID = 4882676237757841536L;

		/**
		 * @param contained 
		 * 		the content of this Keyword.
		 */
		Keyword(String contained) {
			// The keyword text is passed to the model constructor, and no DOM element is kept.
			super(contained);
		}

		/**
		 * There is no element here, only the string given to the constructor, so init does
		 * nothing.
		 */
		@Override
		protected void init(Element node) {
			// no additional initialization
		}

		@Override
		protected void setVersionID() {
			this.versionId = "1.1.1";
		}
	}
}
