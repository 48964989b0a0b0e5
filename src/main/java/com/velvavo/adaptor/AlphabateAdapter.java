/*
 * Adapter that shows a list of strings, one row per string, in alphabate_item's text view.
 * getCount and getItem read the list given to the constructor, and the item id is just the
 * position.
 */
package com.velvavo.adaptor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrono.creator.R;

import java.util.ArrayList;
import java.util.List;

public class AlphabateAdapter extends BaseAdapter {
	public static final String KEY_SETTING = "setting";
	public static List<String> list = new ArrayList<String>();
	/**
	 * Overwritten on every getView call, so it holds whichever string was bound last.
	 */
	String item;
	List<String> recentitems = null;
	LayoutInflater inflate;
	Context context;
	public AlphabateAdapter(Activity context1,List<String> alphabate) {

		recentitems=alphabate;
		inflate = (LayoutInflater) context1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

	@SuppressLint({ "NewApi", "ResourceAsColor" })
	@Override
	public View getView(int positions, View convertView, ViewGroup parent) {

		item = recentitems.get(positions);
		View gridView = convertView;
		// A recycled view is reused as is, and only a new row is inflated, with no parent
		// attached.
		if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				gridView = inflater.inflate(R.layout.alphabate_item, null);
		}
		// A new holder is built on every call and is not stored on the view, so findViewById runs
		// on each bind.
		ViewHolder holder = new ViewHolder();
		holder.txt_alphabate = gridView.findViewById(R.id.txt_alphabate);
		// Concatenating with "" turns a null entry into the text "null".
		holder.txt_alphabate.setText(""+item);
		return gridView;
	}
	public static class ViewHolder {
		public TextView txt_alphabate;
	}
}
