/* Stand-in for the ad SDK, which can't be had here: a request with nothing in it. */
package com.google.ads;

public class AdRequest {
}
