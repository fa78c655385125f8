/*
 * Draws a fading ripple of three circles around the latest touch point, reading the touch state
 * from V on each frame. The constructor loads image/circle.png from assets and prescales it from a
 * 480x800 design size to the screen. draw calls show, which starts, grows or ends the ripple by
 * the time since the touch. Painting happens only while isShow holds.
 */
package com.welneria.greenleaf;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.v.V;

import java.io.IOException;
import java.io.InputStream;

public class BigSmallSunshine{

	private Context context;
	private Bitmap circleBitmap;
	int angle = 22;
	InputStream nowFile=null;
	 AssetManager assetManager ;
	Matrix matrix = new Matrix();

      private float scalex;
  	private float scaley;
      int width,height;
	private boolean isShow = false;
	float picrx;
	float picry;
	

	Paint paint = new Paint();
    /**
     * Paint alpha of the ripple, reset to 120 for each new touch.
     */
    int flowalpha = 120;
    
    /**
     * Divisor for the ripple's starting size: 5 makes the first circle a fifth of the prescaled
     * bitmap.
     */
    int scalexadd = 5;
    boolean isadd = true;

    /**
     * Touch time already seen; a different V.getTouchTime() marks a new touch and restarts the
     * ripple.
     */
    long oldtouchtime = 0;
    
	public BigSmallSunshine(Context context,int mwidth,int mheight){
		this.setContext(context);
		width = mwidth;
		height = mheight;
		assetManager = context.getAssets();
		try {
			createBitmap();
		} catch (IOException e) {
			Log.e("tag", e.getMessage());
		}
		
	}

	public void createBitmap() throws IOException{
		nowFile = assetManager.open("image/circle.png");
		circleBitmap =BitmapFactory.decodeStream(nowFile);
		nowFile.close();
		matrix.reset(); 
		// A 720x1280 screen gives 1.5 and 1.6, so the design image is stretched to fit.
		scalex=width/480.0f;
		scaley=height/800.0f;
        matrix.postScale(scalex,scaley);
        circleBitmap = Bitmap.createBitmap(circleBitmap, 0,0, circleBitmap.getWidth(), circleBitmap.getHeight(), matrix, true);	    
        // The drawing scale starts at a fifth of the screen ratio, for example 720/(5*480) = 0.3.
        scalex = (float) width/(scalexadd*480);
        scaley = (float) height/(scalexadd*800);
        flowalpha = 120;
    }

    
	public void draw(Canvas canvas, int referencex, int referencey){
		if(circleBitmap != null){
			matrix.reset();
			computeangle();

			show();
			if(isShow()){
			// Each circle is centred on the touch point and scaled about its own centre. The three
			// copies use 1x, 1.5x and 2x of the current scale with the same alpha.
			matrix.postTranslate(V.getTouchx()-circleBitmap.getWidth()/2, V.getTouchy()-circleBitmap.getHeight()/2);
			matrix.preScale(scalex, scaley,circleBitmap.getWidth()/2,circleBitmap.getHeight()/2);

			paint.setAlpha(flowalpha);
			canvas.drawBitmap(circleBitmap,matrix, paint);

			matrix.reset();
			matrix.postTranslate(V.getTouchx()-circleBitmap.getWidth()/2, V.getTouchy()-circleBitmap.getHeight()/2);
			matrix.preScale(scalex*1.5f, scaley*1.5f,circleBitmap.getWidth()/2,circleBitmap.getHeight()/2);
			paint.setAlpha(flowalpha);
			canvas.drawBitmap(circleBitmap,matrix, paint);
			matrix.reset();
			matrix.postTranslate(V.getTouchx()-circleBitmap.getWidth()/2, V.getTouchy()-circleBitmap.getHeight()/2);
			matrix.preScale(scalex*2, scaley*2,circleBitmap.getWidth()/2,circleBitmap.getHeight()/2);
			paint.setAlpha(flowalpha);
			canvas.drawBitmap(circleBitmap,matrix, paint);
			}
		}
	}

	
	public  void computeangle(){
		// Swings angle between -10 and 22 by one step per call; the %360 never wraps in that
		// range.
		if(angle <= -10){
			isadd = true;
		}else if(angle >= 22){
			isadd = false;
		}

		if(isadd){
			angle=(angle+1)%360;
		}else{
			angle=(angle-1)%360;
		}
	}

	 public void show(){
		if(V.isTouch()){
			long elapsedTime = System.currentTimeMillis()-V.getTouchTime();  
			// The first frame of a new touch only resets size and alpha; isShow keeps its previous
			// value.
			if(oldtouchtime != V.getTouchTime()){
				oldtouchtime = V.getTouchTime();
				scalex = (float) width/(scalexadd*480);
		        scaley = (float) height/(scalexadd*800);
		        flowalpha = 120;
			}else if(elapsedTime <= 2500){
				this.setShow(true);
				scalex = scalex + 0.01f;
	       		scaley = scaley + 0.01f;
	       		if(flowalpha >= 20){
	       			flowalpha = flowalpha - 10;	
	       		}

			}else{
				// After 2.5 s the ripple hides and is reset for the next touch.
				this.setShow(false);
				scalex = (float) width/(scalexadd*480);
		        scaley = (float) height/(scalexadd*800);
		        flowalpha = 120;
			}
		}else{
			this.setShow(false);
		}
	 }
	
	public void Destroyed(){
	}
	
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}
	
}
