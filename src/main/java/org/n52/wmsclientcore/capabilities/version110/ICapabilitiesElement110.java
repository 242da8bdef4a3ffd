package org.n52.wmsclientcore.capabilities.version110;

/**
 * Marks the classes that read a WMS 1.1.0 capabilities document.
 */
public interface ICapabilitiesElement110 {

}
