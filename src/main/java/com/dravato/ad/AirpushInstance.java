/*
 * Wraps one Airpush object behind AirpushInterface and adds two dialogs and a closing
 * interstitial. initad builds the Airpush for the given context. It then starts push notifications
 * outside test mode and the smart wall ad, stores the context and initialises AppBrain. Each start
 * method forwards to the Airpush only when one has been set, so calls made before initad or
 * setAirpush do nothing. The two dialogs take their own context, which has to be an Activity
 * because their buttons cast it.
 */
package com.dravato.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.KEszwT.bnZERU129092.Airpush;
import com.appbrain.AppBrain;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.welneria.greenleaf.R;
import com.sc.Sc;
import com.tapfortap.Interstitial;

public class AirpushInstance implements AirpushInterface{

	/**
	 * Set by initad or setAirpush and null until then, which the start methods and destroyAd check
	 * for.
	 */
	private Airpush airpush;
	private Context context;
	private SharedPreferences mPrefs;
	
	@Override
	public void initad(Context context){
		// The Airpush must exist before the two start calls, which otherwise return without
		// effect.
		setAirpush(new Airpush(context));
		startPushNotification(false);
		startSmartWallAd();
		// destroyAd reads this field, so initad or setContext has to run before it.
		setContext(context);
		AppBrain.initApp(context);

	}
	

	@Override
	public void startPushNotification(boolean testModel){
		if(getAirpush() != null){
			getAirpush().startPushNotification(testModel);
		}
	}
	

	@Override
	public void startSmartWallAd(){
		if(getAirpush() != null){
			getAirpush().startSmartWallAd();
		}
	}
	

	@Override
	public void startLandingPageAd(){
		if(getAirpush() != null){
			getAirpush().startLandingPageAd();
		}
	}
	

	@Override
	public void startAppWall(){
		if(getAirpush() != null){
			getAirpush().startAppWall();
		}
	}
	

	@Override
	public void startDialogAd(){
		if(getAirpush() != null){
			getAirpush().startDialogAd();
		}
	}
	

	@Override
	public void startIconAd(){
		if(getAirpush() != null){
			getAirpush().startIconAd();
		}
	}
	
	
	
    public void showDialog(final Context context){
    	mPrefs = PreferenceManager.getDefaultSharedPreferences(context);


    	
      	// The positive button opens the store listing for this package, stores 1 under "rateing"
      	// in the default preferences and finishes the Activity. The negative button only finishes
      	// it.
      	new AlertDialog.Builder(context)
    	.setIcon(R.drawable.rating)
    	.setTitle("Quit")
    	.setPositiveButton(context.getResources().getString(R.string.ok_title_label), new DialogInterface.OnClickListener() {

    		public void onClick(DialogInterface dialog, int which) {
    			// If any step throws, for example when no app handles market URIs, the rest of the
    			// block is skipped and the Activity stays open.
    			try{
    				Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
    				Intent it = new Intent(Intent.ACTION_VIEW,uri);
    				context.startActivity(it);
                  	Sc.WriteUserinfo("rateing",1,mPrefs);           
    				((Activity)context).finish();
    			}catch (Exception e){
  
    			}
    			}
    	})
    	.setNegativeButton(context.getResources().getString(R.string.skip_title_label), new DialogInterface.OnClickListener() {

    		public void onClick(DialogInterface dialog, int whichButton) {
    			((Activity)context).finish();
    		} 
    	})
    	.show();
    }

    
    
    
    
    /**
     * Puts a smart banner inside a new LinearLayout, starts its load and shows that layout as the
     * body of a dialog. OK tries an AppBrain interstitial and ignores any exception; skip only
     * closes the dialog.
     */
    public void showAdDialog(final Context context){
    	
    	  // Create an ad.
        LinearLayout.LayoutParams AdmobLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AdView adView = new AdView((Activity)context, AdSize.SMART_BANNER, "YOUR_ADMOB_ID");
        LinearLayout adlayout = new LinearLayout(context);
        adView.setLayoutParams(AdmobLayoutParams);
        
        adlayout.addView(adView);
        // Initiate a generic request to load it with an ad.
        adView.loadAd(new AdRequest());
    	
	  	new AlertDialog.Builder(context)

	      .setTitle(context.getResources().getString(R.string.free_game_title_label))

	      .setView(adlayout)
	      .setPositiveButton(context.getResources().getString(R.string.ok_title_label), new DialogInterface.OnClickListener() {
  			public void onClick(DialogInterface dialog, int which) {
  	  			try{
  	  				AppBrain.getAds().showInterstitial((Activity)context);
	      		}catch (Exception e){
	      		}
  			}
   		})
       .setNegativeButton(context.getResources().getString(R.string.skip_title_label), new DialogInterface.OnClickListener() {
  			public void onClick(DialogInterface dialog, int whichButton) {
    		}
    	})
      .show();

	}
	
	
	
	
	
	

	
	public Airpush getAirpush() {
		return airpush;
	}



	public void setAirpush(Airpush airpush) {
		this.airpush = airpush;
	}



	public Context getContext() {
		return context;
	}



	@Override
	public void setContext(Context context) {
		this.context = context;
	}
	
	@Override
	public void destroyAd(){
		if(getAirpush() != null){
			// The Airpush check only gates this call; the Tapfortap interstitial is prepared and
			// shown at once on the stored context.
			Interstitial.prepare(getContext());
			Interstitial.show(getContext());
		}
	}

	
	
}
