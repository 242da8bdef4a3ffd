package org.n52.wmsclientcore.request;

/**
 * This class represents an OWS request.
 * It holds the base URL as a {@link String} and
 * defines the method <code>getCompleteRequestURL</code>,
 * which concatenates the base URL with the request parameters.
 * The request parameters in turn are defined by each implementing
 * class.
 */
public abstract class Request {
	/**
	 * The base URL of this <code>Request</code>.
	 */
	protected String url;

	/**
	 * Constructor of this <code>Request</code> with a baseURL.
	 * 
	 * @param url the requests base URL
	 */
	Request(String url) {
		// Kept as the default base; the overload of getCompleteRequestURL can use a different base
		// per call.
		this.url = url;
	}

	/**
	 * Returns the complete requestet URL.
	 * 
	 * @return the complete request URL
	 */
	public String getCompleteRequestURL() {
		return getCompleteRequestURL(getUrl());
	}

	/**
	 * Returns the complete requestet URL   or baseUrl and
	 * createRequestParameters()
	 * 
	 * @param baseUrl The base URL to be used
	 * @return the complete request URL
	 */
	public String getCompleteRequestURL(String baseUrl) {
		// Only spaces are percent-encoded here; every other character of the parameters is
		// appended as it stands.
		String requestURL = getRequestParameters();

		// encode the request parameters
		requestURL = requestURL.replaceAll(" ", "%20");

		if (baseUrl.matches(".*\\?.*")) {

			// URL contains already a '?', means the
			// request parameters
			// have just be appended
			if (baseUrl.matches(".*\\&")) {
				requestURL = baseUrl + requestURL;
			} else {

				// URL contains already parameters,
				// means a '&' has to be appended
				requestURL = baseUrl + '&' + requestURL;
			}
		} else {
			requestURL = baseUrl + '?' + requestURL;
		}

		return requestURL;
	}

	/**
	 * Returns the request parameters like "request=GetMap&service=WMS".
	 * 
	 * @return the request parameters
	 */
	public abstract String getRequestParameters();

	/**
	 * @return Returns the url.
	 */
	public String getUrl() {
		return url;
	}
}
