/*
 * Shows a grid of recommended apps fetched from the server and opens a tapped app's store link.
 * onCreate shows the progress frame and starts BaseActivity's POST request. When WHAT_APPS
 * arrives, ImageThread parses the shared mhttp.mresult JSON into arrApps off the UI thread and
 * posts WHAT_IMAGE_LOAD, on which the adapter is bound and the progress frame hidden. A parse
 * failure posts WHAT_IMAGE_ERROR instead.
 */
package com.rendario.goldspoon;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.rendario.goldspoon.model.AppsDTO;
import com.rendario.goldspoon.util.CommonResources;
import com.rendario.goldspoon.util.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppsActivity extends BaseActivity {	
	
	/**
	 * Hides BaseActivity.APPS_URL but reads the same apps_url property with the same default, so
	 * the icon fallback and the request URL share one host.
	 */
	public static final String APPS_URL = System.getProperty("apps_url", "http://apps.example");	
	private View frmApps ;
	private View frmProg ;
	
	private AppGridAdapter adtApps ;
	private static final String store_cd = "am";
	private GridView lstApps;
	
	private ImageThread mImage ;
	
	/**
	 * Filled on a background thread. The adapter is only created after WHAT_IMAGE_LOAD, so the
	 * grid never binds while parsing is still running.
	 */
	private ArrayList<AppsDTO> arrApps = new ArrayList<AppsDTO>() ;
	
	AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			try {
				// Any exception, including ActivityNotFoundException when no app can open the
				// link, is shown as the network error message.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(arrApps.get(position).getStore_link()));
				
				startActivity(intent);
			}catch ( Exception e) {
				showErrorMessage(getString(R.string.error_network));
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.apps);
		
		CommonResources.COMMON_CONTEXT = AppsActivity.this;
		
		frmApps = findViewById(R.id.frm_apps);
		
		frmProg = findViewById(R.id.frm_prog);
		
		lstApps = (GridView)findViewById(R.id.gridApps);
		lstApps.setOnItemClickListener(mItemClickListener);
		
		// lang_cd is BaseActivity's static value, set from R.string.lang_cd in super.onCreate,
		// which therefore has to run first.
		httpRecommendedApps(store_cd, lang_cd, "rendario" );
	}	
		
	
	@Override
	protected void showPrograss(boolean showprog){
		
		// The two frames are always opposite, and INVISIBLE rather than GONE keeps space for both.
		frmProg.setVisibility(booleanToIntVisible(showprog));
		frmApps.setVisibility(booleanToIntVisible(!showprog));
	}

	@Override
	protected void elseHandleMessage(Message msg) {
		super.elseHandleMessage(msg);
		
		switch(msg.what){
			case BaseActivity.WHAT_APPS:				
				try {
					// The network thread has already stored mhttp.mresult before WHAT_APPS was
					// sent, so parsing can read it here.
					mImage = new ImageThread(BaseActivity.WHAT_IMAGE_LOAD);					
					mImage.start();
				}catch ( Exception e) {
					logPrintStackTrace(e);
				}
				break;
			case BaseActivity.WHAT_IMAGE_LOAD:
				
				adtApps = new AppGridAdapter(
						this, R.layout.apps_list_item, 
						arrApps) ;
				lstApps.setAdapter(adtApps);
				
				showPrograss(false);
				
				break;
			
			case BaseActivity.WHAT_IMAGE_ERROR:				
				showErrorMessage(getString(R.string.error_network));
				showPrograss(false);
				break;
		
		}
	}
	
	class ImageThread extends Thread{
		
		int mWhat;
		
		public ImageThread(int what) {
			mWhat = what ;
			}
	 
			public void run() {
				try{
					JSONObject js = new JSONObject(mhttp.mresult);
					
					JSONArray rset = js.getJSONArray(RSET);
					
					String img_url = js.getString("img_url");
					if(img_url.length() == 0 )
						img_url = APPS_URL + APPS_IMG ;
					
					for(int i = 0 ; i < rset.length() ; i++){
					
						// getString throws on a missing field, which aborts the whole loop into
						// the catch, and records already added stay in arrApps.
						JSONObject record = rset.getJSONObject(i);
						AppsDTO dto = new AppsDTO();
						dto.setApp_id(record.getString("app_id"));
						dto.setApp_icon(img_url + CommonUtil.getJsonString(record, "app_icon"));
						dto.setTitle(record.getString("title"));
						dto.setContent(record.getString("content"));
						dto.setStore_link(record.getString("store_link"));
						dto.setDp_order(record.getString("dp_order"));
												
						arrApps.add(dto);
					}
					
					mHandlerHttp.sendEmptyMessage(mWhat);			
					
				}catch ( Exception e) {
					logPrintStackTrace(e);
					mHandlerHttp.sendEmptyMessage(WHAT_IMAGE_ERROR);
				}
				
			}
		}	
	
}
