/*
 * Stand-in for the Google VR SDK panorama widget (com.google.vr.sdk.widgets.pano, not served
 * here): events of a VrPanoramaView; every method does nothing unless overridden.
 */
package com.google.vr.sdk.widgets.pano;

/**
 * Listener for taps and image loading of a VrPanoramaView.
 */
public class VrPanoramaEventListener {

    /** The view was tapped. */
    public void onClick() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onLoadSuccess() {
    }
}
