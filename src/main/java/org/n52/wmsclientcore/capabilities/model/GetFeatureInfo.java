package org.n52.wmsclientcore.capabilities.model;

import org.w3c.dom.Element;

/**
 * The GetFeatureInfo operation: where to query features and the formats of the answer.
 */
public abstract class GetFeatureInfo extends Operation implements
        java.io.Serializable {
    private static final long serialVersionUID = -8231384132237801511L;

    public GetFeatureInfo(final Element e) {
        super(e);
    }
}
