/*
 * Wraps a plain link string as a 1.0.0 online resource by storing it as the href; no DOM element
 * is read.
 */
package org.n52.wmsclientcore.capabilities.version100;

public class OnlineResource extends org.n52.wmsclientcore.capabilities.model.OnlineResource implements ICapabilitiesElement100 {

	private static final long serialVersionUID = -8079268696986124530L;
	
	public OnlineResource(String link){
		setHref(link);
	}
	
	protected void setVersionID(){
		versionId = "1.0.0";
	}

}
