package org.n52.wmsclientcore.capabilities.version100;

/**
 * Marks the classes that read a WMS 1.0.0 capabilities document.
 */
public interface ICapabilitiesElement100 {

}
