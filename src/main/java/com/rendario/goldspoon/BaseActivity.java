/*
 * Shared base for the app's Cocos2dxActivity screens: it computes a screen scale factor, enlarges
 * views by it, shows error dialogs and runs HTTP POST requests on background threads. onCreate
 * reads lang_cd, opens the goldspoon preferences, builds mHandlerHttp around this activity and
 * then measures the screen. An httpThread stores the response body in mresult and posts its what
 * code, or WHAT_ERROR, through mHandlerHttp. handleMessageHttp handles errors before passing every
 * message to elseHandleMessage, which subclasses override along with showPrograss.
 */
package com.rendario.goldspoon;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.rendario.goldspoon.util.CommonUtil;
import com.rendario.goldspoon.util.HandlerMessageForHttpThread;
import com.rendario.goldspoon.util.ReferenceHandlerForHttpThread;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 모든 액티비티의 부모 액티비티
 * 해상도 별 View Scale 및 HTTP 메시지 처리
 *
 */
public class BaseActivity extends Cocos2dxActivity implements HandlerMessageForHttpThread {
		
	private static final String LOG = "BaseActivity";

	public static final String LANG_CD = "lang_cd";	
	public static final String NAME = "name";
	public static final String CATEGORY = "category";
	public static final String RATING = "rating";
	public static final String PRICING = "pricing";
	public static final String PTYPE = "ptype";

	public static final String FIRST_INSTALL = "first_install";
	public static final String POSITION = "position"; 

	public final static String DEVICE_ID = "device_id" ;
	public final static String TARGETING = "targeting" ;
	public final static String PACKAGE_ID = "package_id" ;			
	public static final String RSET = "rset";
	public static final String WEEKTIME = "weektime";	
	public static final String APPSDIALOG = "appsdialog";
	
	/**
	 * Static, so every activity shares the value last read from R.string.lang_cd in onCreate.
	 */
	public static String lang_cd ;	
	public static final String store_cd = "am" ;

	public static final String STORE_CD = "store_cd";

	//imagepath	
	protected static final String APPS_IMG = "/img/app_icon/";
	public static final String APPS_URL = System.getProperty("apps_url", "http://apps.example");	
	
	private AlertDialog.Builder alerterror ;
	
	/**
	 * WHAT_ERROR comes from a failed httpThread, WHAT_APPS marks the recommended-apps request, and
	 * WHAT_IMAGE_LOAD and WHAT_IMAGE_ERROR come from AppsActivity's parser.
	 */
	public static final int WHAT_ERROR = 0 ;
	public static final int WHAT_APPS = 1 ;
	public static final int WHAT_IMAGE_LOAD = 2 ;
	public static final int WHAT_IMAGE_ERROR = 3 ;
	public static final int WHAT_CLICK_LINK = 4;
	
	public static final int TWITTER = 400 ;
	public static final int KAKAO = 600 ;
	public static final int APPDOWN = 500 ;
	public static final int BAND = 700 ;	
	
	public static final int DEFAULT_APPS = 0 ;
	public static final int LANDSCAPE_APPS = 1 ;
	public static final int PORTRAIT_APPS = 2 ;	
	
	/**
	 * Ratio of the portrait screen width to the base drawable's width, and it stays at its earlier
	 * value unless the screen is wider than the drawable.
	 */
	public static float _unit = 1.0f;
	/**
	 * After setScreenOrientation, Width always holds the shorter screen side.
	 */
	public static int Width;
	public static int Height;

	public static float _density = 1.0f;
	public static SharedPreferences spf = null;

	public static float BG_WIDTH = 480f;	
	public static boolean isSound = true;
	

	public BitmapFactory.Options optionJpg = new BitmapFactory.Options();

	public ReferenceHandlerForHttpThread mHandlerHttp ;	
	protected Calendar calendar = Calendar.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lang_cd = getString(R.string.lang_cd);
		
		optionJpg.inSampleSize = 1;
		optionJpg.inPurgeable = true;
		optionJpg.inDither = true;
		optionJpg.inPreferredConfig = Bitmap.Config.RGB_565;		

		spf = getSharedPreferences("goldspoon",Context.MODE_PRIVATE);
        
		// Must exist before any httpThread runs, since threads post their results through it.
		mHandlerHttp	= new ReferenceHandlerForHttpThread(BaseActivity.this);
		
		
		setScreenOrientation();
	}
	
	protected void viewResize(){
		
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	}


	@Override
	protected void onStop() {
	    super.onStop();	   
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void setScreenOrientation(){


		Bitmap img ;

		Display display = (	(WindowManager)getSystemService(Context.WINDOW_SERVICE) )
		.getDefaultDisplay();

		// getSize is only available from HONEYCOMB_MR2, so older devices use getWidth and
		// getHeight.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2 ){
			Width = display.getWidth();
			Height = display.getHeight();
		}else{
			Point point = new Point();
			display.getSize(point);
			Width = point.x;
			Height = point.y;
		}


		// 가로 화면이면 폭과 높이를 바꾼다
		if(BaseActivity.Width > BaseActivity.Height ) {

			// Swaps the sides so that Width is the shorter one, for example 1280x720 becomes Width
			// 720 and Height 1280.
			int temp = BaseActivity.Width;

			BaseActivity.Width = BaseActivity.Height;
			BaseActivity.Height = temp;

		}
		img = BitmapFactory.decodeResource(getResources(), R.drawable.base ,optionJpg);
		BaseActivity.BG_WIDTH = img.getWidth();
		// With a 480-pixel-wide base drawable and Width 720, _unit becomes 720 / 480 = 1.5.
		if(BaseActivity.BG_WIDTH > 0){
			if(BaseActivity.Width > BaseActivity.BG_WIDTH)
				BaseActivity._unit = BaseActivity.Width / BaseActivity.BG_WIDTH;
		}
		// The bitmap is only needed for its width, so it is recycled at once.
		img.recycle();        
		BaseActivity._density = this.getResources().getDisplayMetrics().density;
	}
	
	public void setViewResize(){}
	
	/**
	 * Does nothing unless _unit > 1, so views are only ever enlarged.
	 */
	public void setImageViewSize(int r_id) {
		if(BaseActivity._unit > 1) {
			this.setImageViewSize(r_id, true, true); 
		}
	}
	
	private void setImageViewSize(int r_id, boolean resize_w, boolean resize_h) {

		ImageView vie;
		try {
			// A missing id or a view that isn't an ImageView throws here, and the exception is
			// only printed.
			vie = (ImageView)this.findViewById(r_id);
			setViewSize(vie, vie.getDrawable(), resize_w, resize_h);
		}catch(Exception e) {
			e.printStackTrace(); 
		}
	}
	
	protected int booleanToIntVisible(boolean toshow){
		return toshow ? View.VISIBLE : View.INVISIBLE ;
	}
		
	public void setBackgroundSize(int r_id) {
		if(BaseActivity._unit > 1) {
			this.setBackgroundSize(r_id, true, true); 
		}
	}
	
	private void setBackgroundSize(int r_id, boolean resize_w, boolean resize_h) {

		View vie;
		try {
			vie = this.findViewById(r_id);
			setViewSize(vie, vie.getBackground(), resize_w, resize_h);
		}catch(Exception e) {
			e.printStackTrace(); 
		}
	}
	
	/**
	 * Sets the size to the drawable's intrinsic size times _unit, truncated, so a 100x40 drawable
	 * with _unit 1.5 becomes 150x60. A null view or drawable leaves the view unchanged.
	 */
	private void setViewSize(View vie, Drawable img, boolean resize_w, boolean resize_h) throws Exception {

		if(BaseActivity._unit > 1) {
			if( vie != null && img != null ) {

				ViewGroup.LayoutParams params = vie.getLayoutParams();

				if(resize_w) {
					params.width = (int)(img.getIntrinsicWidth()*BaseActivity._unit);
				}

				if(resize_h) {
					params.height = (int)(img.getIntrinsicHeight()*BaseActivity._unit);
				}

				vie.setLayoutParams(params);

			}
		}
	}

	protected void showErrorMessage(String errorMessage){
		// One builder is kept and reused, and each call replaces the message and shows a new
		// dialog whose only button closes it.
		if(alerterror == null){
			alerterror = new AlertDialog.Builder(BaseActivity.this);
			
			alerterror.setNegativeButton(
					getString(R.string.error_button),null)
					;
		}
		alerterror.setTitle("알림");
		alerterror.setMessage(errorMessage);
		alerterror.show();
	
	}
	
	protected void shareAfter(){
		
	}
	
	class httpThread extends Thread{

		String mresult ;
		int what ;
		String maddr;
		List<NameValuePair> postParams;	

		/**
		 * Starts from an empty list, so the request carries only the common parameters.
		 */
		public httpThread(int what, String maddr ){
			this.what = what ;
			this.maddr = maddr ;
			this.postParams = new ArrayList<NameValuePair>();
			setCommonParam();
		}

		
		/**
		 * Appends the common parameters to the caller's own list, so that list is changed.
		 */
		public httpThread(String maddr, List<NameValuePair> postParams, int what){
			this.maddr = maddr;
			this.postParams = postParams;
			this.what = what ;
			setCommonParam();
		}
		
		/**
		 * Adds device_id passed through CommonUtil.getEncryptString, ptype "2" and store_cd "am",
		 * and adds nothing when the list is null.
		 */
		public void setCommonParam(){
			if(this.postParams != null ) {
					this.postParams.add(new BasicNameValuePair(DEVICE_ID, 
							CommonUtil.getEncryptString(getDevice_id(), false)));
					this.postParams.add(new BasicNameValuePair(PTYPE, "2"));
					this.postParams.add(new BasicNameValuePair(STORE_CD, store_cd));
			}
					
		}

		@Override
		public void run() {
			try {	
				
				HttpClient client = new DefaultHttpClient(CommonUtil.getHttpTimeout());
				HttpPost request = new HttpPost(maddr);
						
				UrlEncodedFormEntity efe = new UrlEncodedFormEntity(postParams);				    		   
				request.setEntity(efe);	
				
				HttpResponse response = client.execute(request);
				// mresult is written before the message is sent, so a handler that reacts to what
				// can read mhttp.mresult.
				this.mresult = EntityUtils.toString(response.getEntity());
				client.getConnectionManager().shutdown();
				
				mHandlerHttp.sendEmptyMessage(what);
				
			} catch (Exception e) {	
				// Any failure in building, sending or reading the request reports WHAT_ERROR
				// instead of the requested code.
				logPrintStackTrace(e);
				mHandlerHttp.sendEmptyMessage(WHAT_ERROR); 
			}            
			
		} 

	}
	
	
	protected void httpRecommendedApps(String store, String lang, String acc_id ){
		
		showPrograss(true);
				
		String url = APPS_URL + "/apps/acc/"+ lang + "/" + store + "/" + acc_id ;
		
		// mhttp is replaced on each call, so handlers read only the most recent request's result.
		mhttp = new httpThread(WHAT_APPS,url);
		mhttp.start();
	}

	
	protected void showPrograss(boolean showprog){
		
	}
	
	protected void elseHandleMessage(Message msg){
		
	}
	
	public  String  getDevice_id(){
		return  "" ;
		
	}
	
	/**
	 * Returns true as soon as any character is not '0', so "000" gives false and "0a0" gives true,
	 * and null or zero-length input gives false.
	 */
	public boolean  isDevide_id(String device_id){
		if(device_id != null && device_id.length() > 0 ){
			for(int i = 0 ; i < device_id.length() ; i++){			
				
				if( ! "0".equals(device_id.substring(i,i+1)) )
					return true;
			}
		}
		return false;
		
	}
	
	public void logPrintStackTrace(Exception e){
		CommonUtil.logPrintStackTrace(e);
	}	
	
	protected httpThread mhttp ;
	//HandlerMessageForHttpThread

	public void handleMessageHttp(Message msg){
		
		// Every message, WHAT_ERROR included, still goes on to elseHandleMessage after this
		// switch.
		switch(msg.what){
        	case WHAT_ERROR: 
        		showErrorMessage( getString(R.string.error_network) ); 
        		showPrograss(false);
        		break;
        	
		}
		
		elseHandleMessage(msg);
	}	

}
