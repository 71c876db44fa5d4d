/*
 * Stand-in for the Audience Network ad SDK, which is not served: a plain replacement with just
 * the members this app calls. No network, no ads.
 */
package com.facebook.ads;

public class AdError {
}
