/*
 * Wraps the GetFeatureInfo section of parsed capabilities. It reads the supported formats once at
 * construction and answers whether a given format is among them. It also builds the request class
 * for the capabilities' version, pointed at the advertised GET address.
 */
package org.n52.wmsclientcore.operations;

import org.n52.wmsclientcore.capabilities.model.WMS_Capabilities;
import org.n52.wmsclientcore.request.GetFeatureInfoRequest;
import org.n52.wmsclientcore.request.GetFeatureInfoRequest100;
import org.n52.wmsclientcore.request.GetFeatureInfoRequest110;
import org.n52.wmsclientcore.request.GetFeatureInfoRequest111;

public class GetFeatureInfoOperation extends WmsOperation {

	private String[] formatMimeTypes;
	
	
	
	public GetFeatureInfoOperation(WMS_Capabilities capabilities) {
		super(capabilities);
		// The formats are read once here; supportsFormat uses this array and does not reread the
		// capabilities.
		this.formatMimeTypes = getFormatsFromCapabilities();
	}
	
	
	
	public GetFeatureInfoRequest getFeatureInfoRequest() {
		String version = retrieveVersion();
		// The version must match exactly: "1.1.1", "1.1.0" or "1.0.0". Any other version, for
		// example "1.3.0", returns null.
		if (version.equals("1.1.1")) {
			return new GetFeatureInfoRequest111(getUrl());
		}
		else if (version.equals("1.1.0")) {
			return new GetFeatureInfoRequest110(getUrl());
		}
		else if (version.equals("1.0.0")) {
			return new GetFeatureInfoRequest100(getUrl());
		}
		return null;
	}
	
	public String[] getFormatsFromCapabilities() { 
		return capabilities.getCapability().getRequest().getGetFeatureInfo().getFormat();
	}
	
	public String getUrl() {
		return  capabilities.getCapability().getRequest().getGetFeatureInfo()
							   .getDCPType(0).getHTTP().getHTTPItem(0).getGet()
							   .getOnlineResource().getHref();
	}
	
	public boolean supportsFormat(String format) {
		for (String mimeType : formatMimeTypes) {
			// The comparison ignores case, so "TEXT/HTML" matches "text/html".
			if (mimeType.equalsIgnoreCase(format)) {
				return true;
			}
		}
		return false;
	}
}
