/*
 * Shows a grid of share targets in a dialog and, when one is tapped, sends the app's name,
 * description and store link to the matching app. The constructor reads the link strings from
 * resources, fills shareList and binds it to the grid through ShareListAdapter. onItemClick maps
 * the tapped position to that entry's index constant and calls a send method. Most send methods go
 * through sendIntent, an ACTION_SEND aimed at one package, and report problems through
 * showErrorMessage. The share dialog then closes unless an error dialog is showing.
 */
package com.rendario.goldspoon.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendario.goldspoon.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {
	private static final String ENCODING = "UTF-8";
	private static final String NBAND_PACKAGE = "com.nhn.android.band";
	private static final String LINE_PACKAGE = "jp.naver.line.android";
	private static final String TWITTER_PACKAGE = "com.twitter.android";
	public static final String KAKAOTALK_PACKAGE = "com.kakao.talk";
	/**
	 * Index constants stored in each ShareDTO and switched on by onItemClick and getTitle, so each
	 * value must stay distinct.
	 */
	public static final int BAND = 0;
	public static final int EMAIL = 1;
	public static final int FACEBOOK = 2;
	public static final int HANGOUT = 3;
	public static final int KAKAOSTORY = 4;
	public static final int KAKAOTALK = 5;
	public static final int LINE = 6;
	public static final int MYPEOPLE = 7;
	public static final int TWITTER = 8;
	public static final int WHATSAPP = 9;
	private GridView gridView;
	private ShareListAdapter listAdapter;
	/**
	 * Entry order here is the order of cells in the grid, and onItemClick uses the clicked
	 * position to index this list.
	 */
	private ArrayList<ShareDTO> shareList = new ArrayList<ShareDTO>();
	private Context context;
	private AlertDialog.Builder alertDialog;
	/**
	 * Holds the dialog most recently shown by showErrorMessage; onItemClick checks it to decide
	 * whether to close the share dialog.
	 */
	private AlertDialog errorDialog;
	private String marketUrl;
	private String imageUrl;
	/**
	 * Only the accessors above read or change this flag after the constructor resets it to false.
	 */
	private boolean rewardFlag;

	public boolean getRewardFlag() {
		return rewardFlag;
	}

	public void setRewardFlag(boolean rewardFlag) {
		this.rewardFlag = rewardFlag;
	}

	public ShareDialog(Context context) {
		super(context);

		// Android requires window features to be requested before setContentView, so this call
		// must stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.context = context;

		marketUrl = context.getString(R.string.share_url);
		imageUrl = context.getString(R.string.img_url);

		initFacebook();
		// shareList must be filled before the adapter is created, and the adapter keeps a
		// reference to this same list rather than its own.
		initShareList();

		setContentView(R.layout.dialog_share);

		gridView = (GridView) findViewById(R.id.grd_share);
		listAdapter = new ShareListAdapter(context, R.layout.item_share,
				shareList);
		gridView.setAdapter(listAdapter);
		gridView.setOnItemClickListener(this);

		rewardFlag = false;

	}

	private void initFacebook() {

	}

	private void initShareList() {
		// Clearing first keeps a repeated call from adding each target twice; the five entries get
		// their titles from getTitle.
		shareList.clear();

		shareList.add(new ShareDTO(ShareDialog.KAKAOTALK,
				R.drawable.share_kakaotalk));
		shareList.add(new ShareDTO(ShareDialog.KAKAOSTORY,
				R.drawable.share_kakaostory));
		shareList.add(new ShareDTO(ShareDialog.TWITTER,
				R.drawable.share_twitter));
		shareList.add(new ShareDTO(ShareDialog.LINE, R.drawable.share_line));
		shareList.add(new ShareDTO(ShareDialog.BAND, R.drawable.share_band));

	}

	private void sendFacebookMessage(String title, String description,
			String linkUrl) {

	}

	/**
	 * Returns true only when sendIntent reports 1; codes 0 and -1 each show their own error text
	 * and return false.
	 */
	protected boolean sendKakaotalk(String send_text) {
		boolean result = false;
		switch (sendIntent(KAKAOTALK_PACKAGE, Intent.EXTRA_SUBJECT, "",
				Intent.EXTRA_TEXT, send_text)) {

		case 0:
			this.showErrorMessage("카카오톡이 설치되어 있지 않습니다.");
			break;

		case -1:
			this.showErrorMessage("전송에 실패했습니다.");
			break;

		default:
			result = true;
		}

		return result;
	}
    
	private void sendKakaoStory(String title, String description) throws Exception {
		// The map carries four entries; Hashtable grows past the initial capacity of 1 as needed.
		final Map<String, Object> urlInfoAndroid = new Hashtable<String, Object>(
				1);
		urlInfoAndroid.put("title", context.getString(R.string.app_name));
		urlInfoAndroid.put("desc", context.getString(R.string.app_description));
		urlInfoAndroid.put("imageurl", new String[] { imageUrl });
		urlInfoAndroid.put("type", "article");

		StoryLink storyLink = StoryLink.getLink(context);
		if (!storyLink.isAvailableIntent()) {
			this.showErrorMessage(context.getString(R.string.not_installed));
		} else {

			// The cast needs the dialog's context to be an Activity; a ClassCastException here, or
			// the checked exception from getPackageInfo, propagates to onItemClick's catch,
			// leaving the dialog open.
			storyLink.openKakaoLink( (Activity) context, title
							+ "\n\n" + description + "\n\n\n" + marketUrl,
					context.getPackageName(), context.getPackageManager()
							.getPackageInfo(context.getPackageName(), 0).versionName,
					"samplestudio", ENCODING, urlInfoAndroid);
		}

	}

	private void sendTwitter(String title, String description) {
		// Worked example: with a 40-character marketUrl, maxLength is 93, so a longer message is
		// cut to 93 characters plus "..." (96), and appending the 3-character separator and the
		// link gives 139. A marketUrl longer than 140 characters makes maxLength negative, and
		// substring then throws.
		int maxLength = 140 - marketUrl.length() - 7;
		String message = "" + title + "\n\n" + description;

		if (message.length() > maxLength) {
			message = message.substring(0, maxLength) + "...";
		}

		message += " \n\n" + marketUrl;

		// Codes 0 and -1 show the same message; a result of 1 needs no handling.
		switch (sendIntent(TWITTER_PACKAGE, Intent.EXTRA_SUBJECT, title + "\n",
				Intent.EXTRA_TEXT, message)) {

		case 0:
			this.showErrorMessage(context.getString(R.string.not_installed));
			break;

		case -1:
			this.showErrorMessage(context.getString(R.string.not_installed));
			break;

		}

	}

	private void sendLine(String title, String description) {
		// The text body repeats the title ahead of the description and store link.
		switch (sendIntent(LINE_PACKAGE, Intent.EXTRA_SUBJECT, title + "\n",
				Intent.EXTRA_TEXT, title + "\n" + description + "\n\n"
						+ marketUrl)) {

		case 0:
			this.showErrorMessage(context.getString(R.string.not_installed));
			break;

		case -1:
			this.showErrorMessage(context.getString(R.string.not_installed));
			break;

		}

	}

	private void sendNband(String title, String description) {
		// Here the title goes only into the subject extra; the text body holds just the
		// description and link.
		switch (sendIntent(NBAND_PACKAGE, Intent.EXTRA_SUBJECT, title + "\n",
				Intent.EXTRA_TEXT, description + "\n\n" + marketUrl)) {

		case 0:
			this.showErrorMessage(context.getString(R.string.not_installed));
			break;

		case -1:
			this.showErrorMessage(context.getString(R.string.not_installed));
			break;

		}

	}

	// Returns 0 if the app is not installed, -1 if sending failed, 1 on success.
	private int sendIntent(String pkg, String extra_subject, String title,
			String extra_text, String message) {
		// Starting at 0 means an uninstalled package is reported without any attempt to send.
		int result = 0;

		if (CommonUtil.isAvailableIntent(context, pkg)) {
			// Set before the try so that any exception from startActivity leaves -1 as the result.
			result = -1;

			try {

				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(extra_subject, title);
				intent.putExtra(extra_text, message);
				// Setting the package sends the intent straight to that app instead of offering
				// the system chooser.
				intent.setPackage(pkg);
				context.startActivity(intent);

				result = 1;
			} catch (Exception e) {
				// do nothing.
			}
		}

		return result;
	}

	private void showErrorMessage(String msg) {
		// The builder is created once and reused; title and message are set again on every call,
		// and each call replaces errorDialog with the newly shown dialog.
		if (alertDialog == null) {
			alertDialog = new AlertDialog.Builder(context);
			alertDialog.setNegativeButton(
					context.getString(R.string.error_button), null);
		}

		alertDialog.setTitle(context.getString(R.string.error_title));
		alertDialog.setMessage(msg);
		errorDialog = alertDialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long rowId) {
		try {
			// getIndex turns the grid position into a target constant, so reordering shareList
			// does not require changing the cases below.
			int id = shareList.get(position).getIndex();

			switch (id) {

			case KAKAOTALK:
				// This target gets the description and a fixed store link, not the app name or
				// marketUrl.
				sendKakaotalk(context.getString(R.string.app_description)
								+ "\n\n"
								+ "https://play.google.com/store/apps/details?id=com.rendario.goldspoon");
				break;

			case TWITTER:
				sendTwitter(context.getString(R.string.app_name),
						context.getString(R.string.app_description));
				break;

			case LINE:
				sendLine(context.getString(R.string.app_name),
						context.getString(R.string.app_description));
				break;

			case BAND:
				sendNband(context.getString(R.string.app_name),
						context.getString(R.string.app_description));
				break;

			case KAKAOSTORY:
				// Unlike the other targets, this call can throw, which skips the dismiss check
				// below.
				sendKakaoStory(context.getString(R.string.app_name),
						context.getString(R.string.app_description));

				break;

			case FACEBOOK:
				sendFacebookMessage(context.getString(R.string.app_name),
						context.getString(R.string.app_description), marketUrl);
				break;

			}

			// Reached only when no exception was thrown, and skipped while an error dialog shows. On
			// any failure the share dialog stays open.
			if (errorDialog == null || !errorDialog.isShowing())
				dismiss();
		} catch (Exception e) {
		}
	}

	private class ShareListAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ArrayList<ShareDTO> items;
		private int layout;

		public ShareListAdapter(Context context, int layout,
				ArrayList<ShareDTO> items) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.items = items;
			this.layout = layout;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflate only when no recycled view is passed in; a recycled cell is refilled with
			// this position's icon and title.
			if (convertView == null)
				convertView = inflater.inflate(layout, parent, false);

			ImageView imgIcon = (ImageView) convertView
					.findViewById(R.id.img_icon);
			TextView txtTitle = (TextView) convertView
					.findViewById(R.id.txt_title);

			ShareDTO dto = items.get(position);

			txtTitle.setText(dto.getTitle());
			imgIcon.setImageResource(dto.getIcon());

			return convertView;
		}
	}

	/**
	 * Pairs a target constant with its drawable resource and the label shown under the icon.
	 */
	private class ShareDTO {
		private int index;
		private int icon;
		private String title;

		public ShareDTO(int index, int icon) {
			// The title is derived from the constant, e.g. LINE (6) gives "Line".
			this(index, icon, ShareDialog.getTitle(index));
		}

		public ShareDTO(int index, int icon, String title) {
			this.index = index;
			this.icon = icon;
			this.title = title;
		}

		public int getIndex() {
			return index;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public int getIcon() {
			return icon;
		}

		public void setIcon(int icon) {
			this.icon = icon;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	private static String getTitle(int index) {
		// Constants without a case, such as MYPEOPLE (7), fall through and return this empty
		// string.
		String title = "";

		switch (index) {
		case BAND:
			title = "BAND";
			break;
		case EMAIL:
			title = "Email";
			break;
		case FACEBOOK:
			title = "Facebook";
			break;
		case HANGOUT:
			title = "Hangouts";
			break;
		case KAKAOSTORY:
			title = "KakaoStory";
			break;
		case KAKAOTALK:
			title = "KakaoTalk";
			break;
		case LINE:
			title = "Line";
			break;
		case TWITTER:
			title = "Twitter";
			break;
		case WHATSAPP:
			title = "WhatsApp";
			break;

		}

		return title;
	}
}
