/*
 * Static helpers: a debug log wrapper, and banner sizing at full screen width with a 320:50 ratio.
 */
package com.welneria.greenleaf;

import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.LinearLayout;

public class AppUtils {
	  
	  public static void writeLog(String tag,String msg){
		  
	    	Log.d(tag,msg);

	  }
	
	  public static LinearLayout.LayoutParams getAdLayoutParams(DisplayMetrics dm){
		  
		  int width = dm.widthPixels;   
		 
		  // A 720 px wide screen gives 50 * 2.25 = 112 px.
		  int h = (int) (50.0*(width/320.0));
		  
		  return new LinearLayout.LayoutParams(
				  width, h);
	  }

	  
	  
}
