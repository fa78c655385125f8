// Stand-in for the AdMob ad request, which can't be had here.
package com.google.ads;

public class AdRequest {
}
