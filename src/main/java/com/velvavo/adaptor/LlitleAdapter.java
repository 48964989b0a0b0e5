/*
 * Binds the caller's item list to a grid of cells. getView reuses a recycled cell when one is
 * given and otherwise inflates one, then looks up the picture by resource name on every bind.
 */
package com.velvavo.adaptor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrono.creator.R;
import com.velvavo.bean.LlitleBean;

import java.util.List;

/**
 * Shows one found item per cell: its picture and its name. The picture is the drawable named
 * after the item, lower case, with each run of non-letters turned into one underscore.
 */
public class LlitleAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied, so items the caller adds later show once the grid is told its
	 * data changed.
	 */
	List<LlitleBean> recentitems;
	Context context;
	public LlitleAdapter(Activity context1,List<LlitleBean> items) {

		recentitems=items;
		context=context1;
	}

	@Override
	public int getCount() {
		return recentitems.size();
	}

	@Override
	public Object getItem(int position) {
		return (recentitems.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int positions, View convertView, ViewGroup parent) {

		String item = recentitems.get(positions).getItem();
		View gridView = convertView;
		if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				gridView = inflater.inflate(R.layout.litle_item, null);
		}
		// For example, "Hot water" becomes "hot water" and then "hot_water"; \p{Alpha} matches
		// only ASCII letters, so digits and accented letters also turn into underscores.
		String image_name = item.toLowerCase().replaceAll("[^\\p{Alpha}]+", "_");
		// getIdentifier gives 0 when no drawable has that name, and setBackgroundResource(0)
		// clears the background, so a reused cell never keeps the previous item's picture.
		int resourceId = context.getResources().getIdentifier(image_name, "drawable", context.getPackageName());
		gridView.findViewById(R.id.img_litle).setBackgroundResource(resourceId);
		((TextView) gridView.findViewById(R.id.txt_litle)).setText(item);
		return gridView;
	}
}
