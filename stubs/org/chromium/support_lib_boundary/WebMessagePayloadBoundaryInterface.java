// Stand-in for the webkit boundary's WebMessagePayloadBoundaryInterface, which newer webkit releases
// ship and 1.4.0 (the version this app builds with) does not: only the members this app's merged
// code calls.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
