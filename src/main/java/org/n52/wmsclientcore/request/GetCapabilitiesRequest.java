package org.n52.wmsclientcore.request;

/**
 * A GetCapabilities request; each WMS version's subclass writes its own parameters.
 */
public abstract class GetCapabilitiesRequest extends Request {

	protected String VERSIONPARAMNAME;
	protected String REQUESTPARAMNAME = "REQUEST";
	protected String VERSIONPARAMVALUE;
	protected String REQUESTPARAMVALUE;

	public GetCapabilitiesRequest(String onlineResource) {
		super(onlineResource);
	}
}
