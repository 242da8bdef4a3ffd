/*
 * Reads a 1.0.0 Keywords element by splitting its text into words and adding each word as one
 * Keyword.
 */
package org.n52.wmsclientcore.capabilities.version100;

import org.w3c.dom.Element;

public class Keywords extends org.n52.wmsclientcore.capabilities.model.KeywordList implements ICapabilitiesElement100 {

	private static final long serialVersionUID = -8906617355941713062L;

	public Keywords(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		super.init(e);
		// In 1.0.0 the keywords are one text separated by white space, e.g.
		// <Keywords>roads rivers</Keywords> gives "roads" and "rivers".
		for (String keyword : e.getTextContent().trim().split("\\s+")) {
			// A blank element trims to "", and splitting that gives one empty string, which this
			// check skips. An element such as <Keywords>roads</Keywords> gives one keyword.
			if (keyword.length() > 0)
				addKeyword(new Keyword(keyword));
		}
	}

	/**
	 * Wraps one word. There is no element to read, so init does nothing.
	 */
	private class Keyword extends org.n52.wmsclientcore.capabilities.model.Keyword implements ICapabilitiesElement100 {

		private static final long serialVersionUID = 2395263016004617399L;

		Keyword(String keywordContent) {
			super(keywordContent);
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
