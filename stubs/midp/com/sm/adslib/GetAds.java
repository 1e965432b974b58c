/*
 * Stand-in for the banner ad library. Each request hands the observer, on a thread of its own, a
 * blank banner image and a numbered click URL of this stand-in.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

    private static int served = 0;
    private int width, height;
    private AdsObserver observer;

    public GetAds(MIDlet midlet, int smId, int width, int height, String statsPath, AdsObserver observer) {
        this.width = width;
        this.height = height;
        this.observer = observer;
    }

    public void getAdsBannerInThread() {
        new Thread(new Runnable() {
            public void run() {
                Vector ad = new Vector();
                ad.addElement(Image.createImage(width - 40, height / 10));
                ad.addElement("http://ads.example/sm/" + (++served));
                observer.adsReceived(ad);
            }
        }).start();
    }
}
