/*
 * Stand-in for the banner ad library's observer interface: GetAds hands its banners here.
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {

    void adsReceived(Vector ads);

    void adsReceivedError(int errorCode);
}
