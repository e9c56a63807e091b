package com.rendario.goldspoon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendario.goldspoon.model.AppsDTO;
import com.rendario.goldspoon.util.ImageDownloader;

import java.util.ArrayList;

/**
 * 추천 앱 그리드: 칸마다 앱 아이콘과 이름
 */
public class AppGridAdapter extends ArrayAdapter<AppsDTO> {

	private final LayoutInflater inflater;
	private final int layout;
	private final ImageDownloader imageDownloader = new ImageDownloader();

	public AppGridAdapter(Context context, int layout, ArrayList<AppsDTO> items) {
		super(context, layout, items);
		this.inflater = LayoutInflater.from(context);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(layout, parent, false);

		AppsDTO dto = getItem(position);

		((TextView) convertView.findViewById(R.id.txt_title)).setText(dto.getTitle());
		imageDownloader.download(dto.getApp_icon(),
				(ImageView) convertView.findViewById(R.id.img_icon));

		return convertView;
	}
}
