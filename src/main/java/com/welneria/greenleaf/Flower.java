/*
 * A drifting, spinning sprite that flies off when a touch lands near it. The constructor picks
 * step sizes and a size factor through nextRandomInt and RandomInt, and bakes that scale into a
 * copy of the image once. initFirstPosition then places it on an edge and sets its velocity from
 * V.getFlytype(). On each draw, nextFrame reads the shared touch state in V, either steps by
 * xjia/yjia or flies away from the stored touch point, and advances the rotation. The bitmap is
 * then drawn at x,y, rotated about its centre. Destroyed recycles the scaled bitmap through Sc.
 */
package com.welneria.greenleaf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.sc.Sc;
import com.v.V;

public class Flower extends Layer{


	int angle = 1;//角度
	/**
	 * Rotation actually drawn: angle when clockwise, 360 - angle otherwise.
	 */
	int trueangle = 360;

	boolean isClockwise = true;//true为顺
	int anglejia = 1;//合适增加角度
	Paint paint = new Paint();
	int flowalpha = 0;
	boolean ifbig = true;
	

	private float  scale = 2;
    boolean ifadd = true;
    private boolean ifalpha = false;
	/**
	 * Set once a touch lands in range. Nothing in this class clears it, so from then on the flower
	 * keeps flying away.
	 */
	private boolean touchFlyAway = false;
	
	int xjia = 1;//合适增加位置
	int yjia = 1;
	int flowalphajia = 1;
	private float scalejia = 0.01f;

	private float addspeed = 0.05f;
	private Long touchTime;
	private int touchx = 0;
	private int touchy = 0;
	Matrix matrix;

	Bitmap bitmap;
	
	private int cirrr = 200;
	Bitmap sourceImage;
	
	public Flower(Bitmap image){
        sourceImage = image;
        setWidth(image.getWidth());
        setHeight(image.getHeight());
        matrix = new Matrix();
		// scalejia is (nextRandomInt(10)+1) hundredths. flowalphajia is nonzero only when
		// nextRandomInt(3) returns 1; otherwise computeAlpha leaves alpha where it is.
		scalejia = (float) ((nextRandomInt(10)+1)*0.01);
		  isClockwise = convertIntToBoolean(nextRandomInt(2));
		  if(nextRandomInt(3)==1){
			  flowalphajia = (nextRandomInt(20)+10)*3;
		  }else{
			  flowalphajia = 0;
		  }
		  addspeed = (float) ((nextRandomInt(10)+1)*0.001);

	       scale = (float) (RandomInt(9,5)*0.1);

	       anglejia =nextRandomInt(9)+2;
	       matrix.postScale(scale,scale);

	            flowalpha = 250;
	   
	        // An image with no size leaves bitmap null, and draw then only advances the motion.
	        if ((sourceImage.getWidth() > 0) && (sourceImage.getHeight() > 0)) {
	        	bitmap = Bitmap.createBitmap(sourceImage, 0, 0,sourceImage.getWidth(), sourceImage.getHeight(), matrix, true);
	        }
	    }
	
	@Override
	public void draw(Canvas canvas, int referencex, int referencey){
		if(canvas.getMatrix() != null){
			matrix = canvas.getMatrix();
		}
		matrix.reset(); 
		nextFrame();

	 	if(bitmap!= null){
	 		matrix.postTranslate(x,y);
	 		// The rotation is applied before the translation, so the bitmap spins about its own
	 		// centre and not about the canvas origin.
	 		matrix.preRotate(trueangle, bitmap.getWidth()/2, bitmap.getHeight()/2);
	 		canvas.drawBitmap(bitmap, matrix ,paint);
	 	}

	}
	
	public void nextFrame(){
		
		  // Runs on every frame, but a touch arms fly-away only within the 300 ms window checked
		  // inside.
		  setIfFlyAway(V.isTouch(),V.getTouchTime(),V.getTouchx(),V.getTouchy());
		//是否被点到飞走
		if(!FlyAway()){
			normalrun();
		}
		
		computeangle();
	}
	
	public void computeangle(){
		 // With anglejia 5, angle 358 becomes 3, and counter-clockwise draws 357.
		 angle=(angle+anglejia)%360;
		if(isClockwise){//顺时针
			trueangle = angle;
		}else{
			trueangle = 360-angle;
		}
	}

	
	public void normalrun(){
	
	 x += xjia;
    y +=yjia;
	    
	}
	
	public void circle(){
		// Bounces scale between 0.15 and 0.8 by scalejia per call; BigSmall does the same.
		if(scale >= 0.8){
			ifbig  =false;
		}else if(scale <= 0.15){
			ifbig = true;
		}
		if(ifbig){
			scale = scale + scalejia;	
		}else{
			scale = scale - scalejia;
		}
       
	}
	
	public void   BigSmall(){
		if(scale >= 0.8){
			ifbig  =false;
		}else if(scale <= 0.15){
			ifbig = true;
		}
		if(ifbig){
			scale = scale + scalejia;	
		}else{
			scale = scale - scalejia;
		}
       
	}
	
	public void computeAlpha(){
		// Bounces alpha between 0 and 255 with clamping. From 250 with a step of 30 it goes to
		// 255, and the next call turns it down to 225.
		if(flowalpha >=255){
			ifadd = false;
		}else if(flowalpha<=0){
			ifadd = true;
		}
		if(ifadd){
			flowalpha+=flowalphajia;
			if(flowalpha>=255){
				flowalpha=255;
			}
		}else{
			flowalpha-=flowalphajia;
			if(flowalpha<=0){
				flowalpha=0;
			}
		}
	}
    

    
    public void setIfFlyAway(Boolean istouch,Long touchTime,int touchx,int touchy){
    	if(istouch){
    	long elapsedTime = System.currentTimeMillis()-touchTime;  
		// Only a touch under 300 ms old counts, and only while the flower is not already flying
		// away.
		if(!isTouchFlyAway() && elapsedTime <= 300){
			//如果点到了花，则花飞走
			int xDis = touchx - x;
			int yDis = V.getTouchy() - y;
			// Distance is measured from x,y and not from the centre. A touch at (100,100) and a
			// flower at (250,200) give 180, which is within 220. A distance of exactly 0 doesn't
			// count.
			if(Math.sqrt(xDis*xDis+yDis*yDis)<=220 && Math.sqrt(xDis*xDis+yDis*yDis)>0){
				setTouchParam( touchTime, touchx, touchy);
			}
		}
		}
    }
    
    public void setTouchParam(Long touchTime,int touchx,int touchy){
		setTouchFlyAway(true);
	    setTouchTime(touchTime);
		setTouchx(touchx);
		setTouchy(touchy);
    }
    
    
    public boolean FlyAway(){
    	if(isTouchFlyAway()){
    		//飞走的函数
    		long elapsedTime = System.currentTimeMillis()-getTouchTime();  
    		int xDis = getTouchx() - x;
    		int yDis = getTouchy() - y;
    		speedgoaway(elapsedTime,xDis,yDis);


    		return true;
    	}
    	return false;
    }

    /**
     * Frames since the touch are the elapsed ms divided by V.getRefreshInterval(). Each frame the
     * step is 0.5*a*t², for example addspeed 0.005 at 20 frames gives 1 px. The direction is
     * always away from the touch point.
     */
    public void speedgoaway(long elapsedTime ,int xDis,int yDis){
    	long usedFrames = elapsedTime/V.getRefreshInterval();//已用的帧数
    	if(xDis<0){

    		x+= (int) (0.5*addspeed*usedFrames*usedFrames);  	
    	}else{
    		x-= (int) (0.5*addspeed*usedFrames*usedFrames);
    	}
    	// Vertical acceleration follows the slope from the touch point. For example, 30 px
    	// vertical over 10 px horizontal gives three times addspeed. A fresh random factor on
    	// every frame makes the vertical path jitter. A touch straight above or below counts as
    	// 1 px horizontal.
    	float yaddspeed = (float) (Math.abs(yDis*1.0)/Math.max(Math.abs(xDis),1)*addspeed);
    	if(yDis<0){
    		y+= (int) (0.5*yaddspeed*(nextRandomInt(10)+1)*0.1*usedFrames*usedFrames);  		
    	}else{
    		y-= (int) (0.5*yaddspeed*(nextRandomInt(10)+1)*0.1*usedFrames*usedFrames);
    	}

// Each fly-away frame also adds one degree per frame to the spin.
anglejia++;
    }



    public void initFirstPosition(int width,int height){
		// Type 4 starts on the left edge between 30% and 65% of the height, moving right and up; a
		// height of 800 gives RandomInt(240, 520). Types 0 to 3 start on the top, bottom, left and
		// right edges and move inward. Any other type keeps the current position and the default
		// step of 1,1.
		if(V.getFlytype()==4){
			int px =0;  
			int py =  RandomInt((int) Math.round(height*0.3),(int) Math.round(height*0.65));
			setPosition(px, py);
			xjia = nextRandomInt(6)+2;
			yjia = -(nextRandomInt(2)+1);
		}else if(V.getFlytype()==0){
			int px = RandomInt(0,width);  
			int py = 0;
			setPosition(px, py);
			// Of the flowers entering from the top, only those in the left 15% of the width also
			// drift right.
			if(px<=width*0.15){
				xjia = nextRandomInt(2)+2;
			}else{
				xjia =0;
			}
			yjia = nextRandomInt(4)+2;
		}else if(V.getFlytype()==1){
			int px = RandomInt(0,width);  
			int py = height;
			setPosition(px, py);
			xjia =0;
			yjia = -(nextRandomInt(4)+2);
		}else if(V.getFlytype()==2){
			int px =0;  
			int py = RandomInt(0,height);
			setPosition(px, py);
			xjia = nextRandomInt(4)+2;
			yjia = 0;
		}else if(V.getFlytype()==3){
			int px =width;  
			int py = RandomInt(0,height);
			setPosition(px, py);
			xjia = -(nextRandomInt(4)+2);
			yjia = 0;
		}
	}

    @Override
    public void setPosition(int x, int y) {
        super.setPosition(x, y);
    }

	
	
    
    
    
    @Override
    public void Destroyed() {
    	Sc.recycle(this.bitmap);
    }

    public boolean isTouchFlyAway() {
		return touchFlyAway;
	}

	public void setTouchFlyAway(boolean touchFlyAway) {
		this.touchFlyAway = touchFlyAway;
	}

	public Long getTouchTime() {
		return touchTime;
	}

	public void setTouchTime(Long touchTime) {
		this.touchTime = touchTime;
	}

	public int getTouchx() {
		return touchx;
	}

	public void setTouchx(int touchx) {
		this.touchx = touchx;
	}

	public int getTouchy() {
		return touchy;
	}

	public void setTouchy(int touchy) {
		this.touchy = touchy;
	}

	public int getCirrr() {
		return cirrr;
	}

	public void setCirrr(int cirrr) {
		this.cirrr = cirrr;
	}

	public boolean isIfalpha() {
		return ifalpha;
	}

	public void setIfalpha(boolean ifalpha) {
		this.ifalpha = ifalpha;
	}

    
}
