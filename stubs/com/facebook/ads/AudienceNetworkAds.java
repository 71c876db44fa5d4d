/*
 * Stand-in for the Audience Network ad SDK, which is not served: a plain replacement with just
 * the members this app calls. No network, no ads.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /** Nothing to set up in the stand-in. */
    public static void initialize(Context context) {
    }
}
