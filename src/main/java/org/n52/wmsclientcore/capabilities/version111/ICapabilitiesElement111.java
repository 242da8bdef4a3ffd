package org.n52.wmsclientcore.capabilities.version111;

/**
 * Marks the classes that read a WMS 1.1.1 capabilities document.
 */
public interface ICapabilitiesElement111 {

}
