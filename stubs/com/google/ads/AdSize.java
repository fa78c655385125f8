// Stand-in for the AdMob banner size, which can't be had here.
package com.google.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}
