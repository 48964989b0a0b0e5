/*
 * Shows three images for the first row that DataBaseHelper.getAllContacts11 returns. The row count
 * is logged and shown in a toast. Each of the row's three strings is then turned into a resource
 * name and looked up as a drawable in the app's own package. The menu code inflates hint_check and
 * takes the settings item without doing anything else.
 */
package com.evrono.creator;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import com.velvavo.bean.CreditModel;
import com.velvavo.db.DataBaseHelper;

import java.util.List;

public class HintCheck extends Activity {

	ImageView it1;
	ImageView it2;
	ImageView res;
	List<CreditModel> creditModelList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hint_check);
		it1=findViewById(R.id.it1);
		it2=findViewById(R.id.it2);
		res=findViewById(R.id.res);

		Log.e("cc", "ok");
		DataBaseHelper db = new DataBaseHelper(this);
		// The list must hold at least one row, because index 0 is read below with no size check.
		creditModelList=db.getAllContacts11();
		Log.e("creaditlistcheck", String.valueOf(creditModelList.size()));
	    Toast.makeText(getApplicationContext(), String.valueOf(creditModelList.size()),Toast.LENGTH_LONG).show();
		// Lowercase, trim, then replace each space with an underscore: " Red Gem " becomes
		// "red_gem". Only plain spaces are replaced, so a tab inside the text stays.
		String it1text=creditModelList.get(0).getIt1().toLowerCase().trim().replaceAll(" ", "_");
		String it2text=creditModelList.get(0).getIt2().toLowerCase().trim().replaceAll(" ", "_");
		String it3text=creditModelList.get(0).getRes().toLowerCase().trim().replaceAll(" ", "_");
		Log.e("it1text", it1text+" "+it2text+" "+it3text);
		
		// getIdentifier returns 0 when no drawable has that name, and the result is passed on as
		// is.
		int idit1 =  getResources().getIdentifier(it1text, "drawable", getPackageName()); 
		it1.setImageResource(idit1);
		int idit2 =  getResources().getIdentifier(it2text, "drawable", getPackageName()); 
		it2.setImageResource(idit2);
		int idres =  getResources().getIdentifier(it3text, "drawable", getPackageName()); 
		res.setImageResource(idres);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.hint_check, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// The settings item is consumed by returning true, with no further action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
