/*
 * Runs a game screen that combines two items. Taps on the item grid fill two slots. Once both
 * slots hold text, matchItem returns up to two results. Each result is shown, and when its flag is
 * not "1" it is passed to updateContact and the grid is reloaded. onCreate may first rebuild the
 * database when the installed version name changes, carrying old items across through
 * updateContact2. It then loads the items, lets the letter grid jump to the first item with a
 * given initial, and wires two hint buttons that spend credits according to the item count.
 * Credits come from preferences, one can be earned per rewarded ad when none remain, and onPause
 * saves them together with the migration marker. Much of the state is static or held in the
 * s_1st/s_2nd snapshots, so readFirstSlot has to run after the first slot's text changes.
 */
package com.evrono.creator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvavo.adaptor.AlphabateAdapter;
import com.velvavo.adaptor.LlitleAdapter;
import com.velvavo.adaptor.TestAdapter;
import com.velvavo.bean.CreditModel;
import com.velvavo.bean.LlitleBean;
import com.velvavo.db.DataBaseHelper;
import com.jess.ui.TwoWayAbsListView;
import com.jess.ui.TwoWayAdapterView;
import com.jess.ui.TwoWayGridView;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the two slot layouts; onClick below handles only lay_fist
 * and lay_second.
 */
public class MainActivity extends Activity implements OnClickListener 
{
	/**
	 * Holds the letters A to Z. Because the list is static, onCreate clears it before refilling,
	 * so a recreated activity does not append a second set.
	 */
	public static ArrayList<String> alphabate = new ArrayList<String>();
	/**
	 * Backing list of the item grid. It is reassigned from getAllItems after each change, and a
	 * new LlitleAdapter is set every time the list is replaced.
	 */
	public static List<LlitleBean> items = new ArrayList<LlitleBean>();
	/**
	 * Items read from the database file that existed before createDatabase; used only by the
	 * version-change carry-over.
	 */
	public static List<LlitleBean> itemsOld = new ArrayList<LlitleBean>();
	TwoWayGridView grd_litle;
	/**
	 * Results of matchItem for the current pair; elements 0 and 1 are the results that can be
	 * shown.
	 */
	public static List<LlitleBean> search_items = new ArrayList<LlitleBean>();
	/**
	 * Only its size is used, as the count shown in total_flag by updateNum.
	 */
	public static List<LlitleBean> flag_items = new ArrayList<LlitleBean>();
	GridView grd_alphabat;
	private static String DB_PATH = "";
	private static String DB_NAME = "alchemist";
	TestAdapter mDbHelper;
	/**
	 * First and second result names; search_itms_two stays null when the lookup found a single
	 * result.
	 */
	String search_itms, search_itms_two;
	ImageView img_fist, img_second, img_final, img_final_two;
	EditText edit_fist, edit_second, edit_final, edit_final_two;
	/**
	 * Snapshots of the two slot texts taken by readFirstSlot, showfinal, showOne and showTwo. The
	 * tap and lookup logic reads these rather than the EditTexts, so a value stays stale until the
	 * next snapshot.
	 */
	String s_1st, s_2nd;
	RelativeLayout lay_final, lay_fist, lay_second, lay_final_two;
	public static int i = 0;
	LinearLayout container;
	int jumpPosition = 8899;
	TextView total_flag, txt_or;
	/**
	 * Hint currency, read from creditValPref with a default of 20, lowered by hints, raised by one
	 * per finished ad and persisted in onPause.
	 */
	int creditValue;
	TextView creditsTv,creditused;
	/**
	 * Migration marker: "NA" until old items have been carried over once, "yes" afterwards; it is
	 * read from and written to preferences.
	 */
	public static String checkDbExistence = "NA";
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String name;
	String version;
	VunglePub vunglePub;
	private ArrayList<String> _categories;
	TextView countss;
	Button button1;
	String versions="";
	String versionLast;
	int rangeDecrement;
	LinearLayout backkk;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		// All persistent state lives in the private preferences file "prif": the migration marker,
		// the last seen version names and the credit balance.
		prefs = getSharedPreferences("prif", MODE_PRIVATE);
		checkDbExistence= prefs.getString("checkDbExistence", "NA");
		versionLast = prefs.getString("versionlast", "No");
		// This log runs before the preference is read, so it prints the int field's default, 0.
		Log.e("checkcreditval1", String.valueOf(creditValue));
		creditValue = prefs.getInt("creditValPref", 20);
		Log.e("checkcreditval2", String.valueOf(creditValue));
		
		// One editor is reused by every later write here and in onPause; commit writes
		// synchronously.
		editor=getSharedPreferences("prif",MODE_PRIVATE).edit();
		editor.putString("prifer_check","1");
		editor.commit();

		//Check database already exist or not
        SQLiteDatabase checkDB = null;
        // A successful read-only open of this fixed path means an earlier install left a database
        // file. checkDB is then non-null even though it is closed at once, and the carry-over
        // below tests only that. On failure checkDB stays null.
        try 
        {
        	checkDB = SQLiteDatabase.openDatabase("/data/data/com.evrono.creator/databases/alchemist", null, SQLiteDatabase.OPEN_READONLY);
            checkDB.close();
        } 
        catch (SQLiteException e) 
        { 
        }

		// Initialised here so that showCreditDialog can later ask whether an ad is playable.
		vunglePub = VunglePub.getInstance();
		vunglePub.init(this, "VUNGLE_APP_ID");
		try
		{
			// If this lookup throws, versions stays empty.
			PackageInfo pInfos = getPackageManager().getPackageInfo(getPackageName(), 0);
			versions = pInfos.versionName;
		}
		catch (PackageManager.NameNotFoundException e1) 
		{
			e1.printStackTrace();
		}

		// Shown and dismissed on the main thread within onCreate, around synchronous database
		// work.
		ProgressDialog ringProgressDialog = new ProgressDialog(this);
		ringProgressDialog.setTitle("Updating Items");
		
		// Runs on first launch, when the stored value is "No", or whenever the installed version
		// name differs from the stored one. For example, stored 1.2 and installed 1.3 rebuilds the
		// database, while 1.3 and 1.3 goes straight to opening it.
		if(versionLast.equalsIgnoreCase("No") || !versionLast.equalsIgnoreCase(versions))
		{
			ringProgressDialog.show();
			
			// The new version is stored before the rebuild starts, so the next launch compares
			// against it even if the rebuild does not finish.
			editor.putString("versionlast", versions);
			editor.commit();
			
			// Old items are read before createDatabase, so they come from the existing file. Each
			// one is then passed to updateContact2 on the freshly opened database. Reading them
			// after createDatabase would lose them. The "yes" marker reaches preferences in
			// onPause.
			if(checkDB!=null && checkDbExistence.equalsIgnoreCase("NA"))
			{
				// Once this is saved as "yes", later version changes take the else branch and
				// rebuild without carrying any old items over.
				checkDbExistence = "yes";
				
				mDbHelper = new TestAdapter(MainActivity.this);
				mDbHelper.open();
				itemsOld = mDbHelper.getAllItems();
				mDbHelper.close();
				
				mDbHelper = new TestAdapter(MainActivity.this);
				mDbHelper.createDatabase();
				mDbHelper.open();
				
				for(int i=0; i<itemsOld.size(); i++)
				{
					String item = itemsOld.get(i).getItem();
					mDbHelper.updateContact2(item);
				}
			}
			else
			{
				// Either no old file existed or the carry-over has already run, so the database is
				// only recreated.
				mDbHelper = new TestAdapter(MainActivity.this);
				mDbHelper.createDatabase();
				mDbHelper.open();
			}
			// Whichever branch ran, this helper is closed before a new one is opened for the
			// screen.
			mDbHelper.close();
			ringProgressDialog.dismiss();
		}

		mDbHelper = new TestAdapter(MainActivity.this);
		mDbHelper.open();
		
		grd_litle = findViewById(R.id.grd_img);
		// A transparent selector and no focus keep grid taps from highlighting cells.
		grd_litle.setSelector(new ColorDrawable(Color.TRANSPARENT));
		grd_litle.setFocusable(false);

		grd_alphabat = findViewById(R.id.grd_alphabat);
		img_fist = findViewById(R.id.img_fist);
		img_second = findViewById(R.id.img_second);
		img_final = findViewById(R.id.img_final);

		edit_fist = findViewById(R.id.edit_fist);
		edit_second = findViewById(R.id.edit_second);
		edit_final = findViewById(R.id.edit_final);

		lay_fist = findViewById(R.id.lay_fist);
		lay_second = findViewById(R.id.lay_second);
		lay_final = findViewById(R.id.lay_final);
		container = findViewById(R.id.container);
		total_flag = findViewById(R.id.total_flag);
		txt_or = findViewById(R.id.txt_or);

		lay_final_two = findViewById(R.id.lay_final_two);
		img_final_two = findViewById(R.id.img_final_two);
		edit_final_two = findViewById(R.id.edit_final_two);
		countss = findViewById(R.id.countss);
		button1 = findViewById(R.id.button1);
		creditsTv = findViewById(R.id.creditsTv);
		creditsTv.setText(String.valueOf(creditValue));
		
		creditused = findViewById(R.id.tttt);
		backkk = findViewById(R.id.backkk);
		
                
                creditused.setOnClickListener(new OnClickListener()
                {

			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		// Hint button. With at least one credit it asks for confirmation, otherwise it offers
		// credits through showCreditDialog. The button1 handler below repeats this body line for
		// line, so the cost table and the hint display live in both places.
		backkk.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if(creditValue>=1)
				{
					AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
					builder1.setMessage("Do you want to get the hint? It'll decrease your credits!");
					builder1.setCancelable(true);
					builder1.setPositiveButton(
							"Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									
									// The cost depends on how many items the grid list holds. Up
									// to 100 items cost 1, up to 200 cost 2, and so on up to 500
									// costing 5; above 500 the cost is 10. For example, 250 items
									// cost 3 and 640 cost 10.
									int range = items.size();
									// Kept so the charge can be undone when there is no hint to
									// show.
									int creditsBefore = creditValue;
									
									if(range<=100)
									{
										creditValue--;
									}
									else if(range<=200)
									{
										creditValue-=2;
									}
									else if(range<=300)
									{
										creditValue-=3;
									}
									else if(range<=400)
									{
										creditValue-=4;
									}
									else if(range<=500)
									{
										creditValue-=5;
									}
									else if(range>500)
									{
										creditValue-=10;
									}
									
									// The new balance is only displayed here. It is written to
									// preferences in onPause.
									creditsTv.setText(String.valueOf(creditValue));
									
									
									final Dialog imageclickdialog;
									imageclickdialog=new Dialog(MainActivity.this);
									imageclickdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									imageclickdialog.setContentView(R.layout.activity_hint_check);
									imageclickdialog.setCancelable(true);
									
									ImageView it1=imageclickdialog.findViewById(R.id.it1);
									ImageView it2=imageclickdialog.findViewById(R.id.it2);
									ImageView res=imageclickdialog.findViewById(R.id.res);
									TextView tv1=imageclickdialog.findViewById(R.id.textView1);
									TextView tv2=imageclickdialog.findViewById(R.id.textView2);
									TextView tv3=imageclickdialog.findViewById(R.id.textView3);
									Log.e("cc", "ok");
									
									// Hints come from DataBaseHelper, a separate helper from
									// TestAdapter; only the first entry of getAllContacts11 is
									// shown.
									DataBaseHelper db = new DataBaseHelper(MainActivity.this);
									
									List<CreditModel> creditModelList = db.getAllContacts11();
									
									Log.e("creaditlistcheck", String.valueOf(creditModelList.size()));
									
									Toast.makeText(getApplicationContext(), String.valueOf(creditModelList.size()), Toast.LENGTH_LONG).show();
									
									// With everything reachable found there is no hint, and the
									// credits are given back.
									if(creditModelList.isEmpty())
									{
										creditValue = creditsBefore;
										creditsTv.setText(String.valueOf(creditValue));
										return;
									}
									
									// Each hint name is lower-cased and trimmed, and single spaces
									// become underscores, giving a drawable name. For example,
									// "Hot Air" becomes "hot_air". This differs from the grid's
									// rule, which replaces every run of non-letters. getIdentifier
									// returns 0 when no drawable has that name.
									String it1text=creditModelList.get(0).getIt1().toLowerCase().trim().replaceAll(" ", "_");
									String it2text= creditModelList.get(0).getIt2().toLowerCase().trim().replaceAll(" ", "_");
									String it3text=creditModelList.get(0).getRes().toLowerCase().trim().replaceAll(" ", "_");
									
									Log.e("it1text", it1text+" "+ it2text+" "+it3text+"ss");
									
									int idit1=getResources().getIdentifier(it1text, "drawable", getPackageName());
									it1.setImageResource(idit1);
									tv1.setText(it1text);
									
									int idit2=getResources().getIdentifier(it2text, "drawable", getPackageName());
									it2.setImageResource(idit2);
									tv2.setText(it2text);
									
									int idres=getResources().getIdentifier(it3text, "drawable", getPackageName());
									res.setImageResource(idres);
									tv3.setText(it3text);
									
									imageclickdialog.show();
								}
							});
					// "No" only closes the dialog; no credits are taken, since the charge happens
					// only in the positive handler.
					builder1.setNegativeButton("No",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							dialog.cancel();
						}
					});
					
					AlertDialog alert11 = builder1.create();
					alert11.show();
				}
				else
				{
					showCreditDialog();
				}
				
			}
		});
		
		
		// Same flow as the backkk handler, with its own copy of the cost table and the hint
		// display.
		button1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {

				if(creditValue>=1)
				{
					AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
					builder1.setMessage("Do you want to get the hint? It'll decrease your credits!");
					builder1.setCancelable(true);
					builder1.setPositiveButton(
							"Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									
									int range = items.size();
									int creditsBefore = creditValue;
									
									if(range<=100)
									{
										creditValue--;
									}
									else if(range<=200)
									{
										creditValue-=2;
									}
									else if(range<=300)
									{
										creditValue-=3;
									}
									else if(range<=400)
									{
										creditValue-=4;
									}
									else if(range<=500)
									{
										creditValue-=5;
									}
									else if(range>500)
									{
										creditValue-=10;
									}
									
									
									creditsTv.setText(String.valueOf(creditValue));
									
									
									final Dialog imageclickdialog;
									imageclickdialog=new Dialog(MainActivity.this);
									imageclickdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									imageclickdialog.setContentView(R.layout.activity_hint_check);
									imageclickdialog.setCancelable(true);
									
									ImageView it1=imageclickdialog.findViewById(R.id.it1);
									ImageView it2=imageclickdialog.findViewById(R.id.it2);
									ImageView res=imageclickdialog.findViewById(R.id.res);
									TextView tv1=imageclickdialog.findViewById(R.id.textView1);
									TextView tv2=imageclickdialog.findViewById(R.id.textView2);
									TextView tv3=imageclickdialog.findViewById(R.id.textView3);
									Log.e("cc", "ok");
									
									DataBaseHelper db = new DataBaseHelper(MainActivity.this);
									
									List<CreditModel> creditModelList = db.getAllContacts11();
									
									Log.e("creaditlistcheck", String.valueOf(creditModelList.size()));
									
									Toast.makeText(getApplicationContext(), String.valueOf(creditModelList.size()), Toast.LENGTH_LONG).show();
									
									// With everything reachable found there is no hint, and the
									// credits are given back.
									if(creditModelList.isEmpty())
									{
										creditValue = creditsBefore;
										creditsTv.setText(String.valueOf(creditValue));
										return;
									}
									
									String it1text=creditModelList.get(0).getIt1().toLowerCase().trim().replaceAll(" ", "_");
									String it2text= creditModelList.get(0).getIt2().toLowerCase().trim().replaceAll(" ", "_");
									String it3text=creditModelList.get(0).getRes().toLowerCase().trim().replaceAll(" ", "_");
									
									Log.e("it1text", it1text+" "+ it2text+" "+it3text+"ss");
									
									int idit1=getResources().getIdentifier(it1text, "drawable", getPackageName());
									it1.setImageResource(idit1);
									tv1.setText(it1text);
									
									int idit2=getResources().getIdentifier(it2text, "drawable", getPackageName());
									it2.setImageResource(idit2);
									tv2.setText(it2text);
									
									int idres=getResources().getIdentifier(it3text, "drawable", getPackageName());
									res.setImageResource(idres);
									tv3.setText(it3text);
									
									imageclickdialog.show();
								}
							});
					builder1.setNegativeButton("No",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							dialog.cancel();
						}
					});
					
					AlertDialog alert11 = builder1.create();
					alert11.show();
					
				}
				else
				{
					showCreditDialog();
				}
			}});
			
				
		
		countss.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		
		// Tapping a slot layout empties that slot through onClick below.
		lay_fist.setOnClickListener(this);
		lay_second.setOnClickListener(this);
		// The first slot's text starts hidden and is shown again on the first grid tap.
		edit_fist.setVisibility(View.GONE);
		alphabate.clear();

		alphabate.add("A");
		alphabate.add("B");
		alphabate.add("C");
		alphabate.add("D");
		alphabate.add("E");
		alphabate.add("F");
		alphabate.add("G");
		alphabate.add("H");
		alphabate.add("I");
		alphabate.add("J");
		alphabate.add("K");
		alphabate.add("L");
		alphabate.add("M");
		alphabate.add("N");
		alphabate.add("O");
		alphabate.add("P");
		alphabate.add("Q");
		alphabate.add("R");
		alphabate.add("S");
		alphabate.add("T");
		alphabate.add("U");
		alphabate.add("V");
		alphabate.add("W");
		alphabate.add("X");
		alphabate.add("Y");
		alphabate.add("Z");
		
		// After the load, updateContact runs once per item name. total_flag first shows the count
		// of all items; updateNum later replaces it with the size of getAllFlag's list.
		items = mDbHelper.getAllItems();

		for(int i=0; i<items.size(); i++)
		{
			String item = items.get(i).getItem();
			mDbHelper.updateContact(item);
		}

		mDbHelper.close();
		total_flag.setText(String.valueOf(items.size()));
		grd_alphabat.setAdapter(new AlphabateAdapter(MainActivity.this,alphabate));
		grd_litle.setAdapter(new LlitleAdapter(MainActivity.this,items));
		// Takes the initial snapshot, so s_1st is non-null before the first grid tap calls equals
		// on it.
		readFirstSlot();
		
		// A second version check, stored under "prifer". Version "1.0" never triggers it; any
		// other version triggers it once per change, re-running updateContact on every item and
		// reloading the grid.
		PackageInfo pInfo;
		try
		{
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			version=pInfo.versionName;
			String name = prefs.getString("prifer", "");
			
			if(version.equals("1.0") || version.equals(name))
			{
			}
			else			
			{
				editor.putString("prifer", version);
				editor.commit();
				
				for(int i = 0;i < items.size();i++)
				{
					String item = items.get(i).getItem();
					mDbHelper.updateContact(item);
				}
				items.clear();
				items = mDbHelper.getAllItems();
				grd_litle.setAdapter(new LlitleAdapter(MainActivity.this,items));
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		
		grd_litle.setOnItemClickListener(new TwoWayAdapterView.OnItemClickListener() 
		{
			public void onItemClick(TwoWayAdapterView<?> parent, View view, final int position,long id)
			{
				// Whatever branch follows, a tap hides the second result and the "or" label and
				// shows both slot texts and the second image.
				txt_or.setVisibility(View.GONE);
				lay_final_two.setVisibility(View.GONE);
				edit_fist.setVisibility(View.VISIBLE);
				edit_second.setVisibility(View.VISIBLE);
				img_second.setVisibility(View.VISIBLE);

				// Fill order: the first slot when it is empty, then the second slot, which
				// triggers the lookup. Otherwise both slots are reset and the tapped item starts a
				// new pair. s_1st is the snapshot from the last readFirstSlot() call, not the live text.
				String litle_name = items.get(position).getItem();

				// s_2nd is assigned by showTwo in this branch, so it is non-null by the time a
				// later tap reaches the else-if.
				if(s_1st.equals(""))
				{
					edit_fist.setText(litle_name);
					// Blanked so the image of an earlier second item does not linger beside the
					// new first item.
					img_second.setBackgroundResource(R.drawable.whitebox);

					// The snapshot is retaken after setText because showTwo passes s_1st to
					// matchItem.
					readFirstSlot();
					StringBuilder sb = new StringBuilder(litle_name);

					for (int i = 0; i < sb.length(); i++)
					{
						char c = sb.charAt(i);
						sb.setCharAt(i, Character.toLowerCase(c));
					}
					// Drawable names are the lower-cased name with every run of characters outside
					// ASCII letters replaced by one underscore. For example, "Hot Air" gives
					// "hot_air" and "T-Rex 2" gives "t_rex_".
					String image_name=sb.toString().replaceAll("[^\\p{Alpha}]+", "_");
					Log.e("imagename", image_name);

					int resourceId = getResources().getIdentifier(image_name,"drawable", "com.evrono.creator");

					img_fist.setBackgroundResource(resourceId);
					// showTwo reads whatever the second slot currently holds and shows the first
					// result if matchItem returns any.
					showTwo();
				}
				else if(s_2nd.equals(""))
				{
					edit_second.setText(litle_name);
					// showOne looks up the pair and fills one or two result slots, or shows
					// "wrong" with the cross image when nothing matches.
					showOne();
					StringBuilder sb = new StringBuilder(litle_name);

					for (int i = 0; i < sb.length(); i++)
					{
						char c = sb.charAt(i);
						sb.setCharAt(i, Character.toLowerCase(c));
					}
					String image_name=sb.toString().replaceAll("[^\\p{Alpha}]+", "_");

					int resourceId = getResources().getIdentifier(image_name,"drawable", "com.evrono.creator");
					img_second.setBackgroundResource(resourceId);
				}
				else
				{
					// Both slots were full: the result and the second slot are cleared, and this
					// tap becomes the first item of a new pair.
					edit_final.setText("");
					img_final.setBackgroundResource(R.drawable.whitebox);

					edit_second.setText("");
					img_second.setBackgroundResource(R.drawable.whitebox);
					edit_fist.setText(litle_name);

					readFirstSlot();
					StringBuilder sb = new StringBuilder(litle_name);

					for (int i = 0; i < sb.length(); i++) 
					{
						char c = sb.charAt(i);
						sb.setCharAt(i, Character.toLowerCase(c));
					}

					String image_name = sb.toString().replaceAll("[^\\p{Alpha}]+", "_");

					int resourceId = getResources().getIdentifier(image_name,"drawable", "com.evrono.creator");
					img_fist.setBackgroundResource(resourceId);
					showTwo();
				}
			}  
		}); 

		grd_alphabat.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
			{
				// Lower-casing here has no effect on the match, since the comparison below ignores
				// case.
				String alpha_name = alphabate.get(position).toLowerCase();
				// 8899 marks "no item starts with this letter"
				jumpPosition = 8899;
				// Item names need at least one character, as substring(0,1) requires one.
				for(int j=0; j<items.size(); j++)
				{
					// The first character is compared with the letter, ignoring case.
					String item = items.get(j).getItem().substring(0,1);
					if(item.equalsIgnoreCase(alpha_name)) 
					{
						jumpPosition = j;
						break;
					}
				}
				// With no match the grid stays where it is; otherwise it scrolls smoothly to the
				// first item with that initial.
				if(jumpPosition!=8899)
				{
					grd_litle.smoothScrollToPosition(jumpPosition);
				}
			}	
		});

		grd_litle.setOnScrollListener(new TwoWayAbsListView.OnScrollListener() 
		{
			@Override
			public void onScrollStateChanged(TwoWayAbsListView view, int scrollState)
			{
			}

			@Override
			public void onScroll(TwoWayAbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) 
			{
				
			}
		});
	}

	/**
	 * Refreshes the s_1st snapshot; callers run it right after changing edit_fist so that later
	 * checks see the new text.
	 */
	private void readFirstSlot() 
	{
		s_1st = edit_fist.getText().toString();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// Emptying the first slot also clears the second slot's text and hides the first text and
		// the second image, so a new pair starts from scratch.
		case R.id.lay_fist:

			edit_second.setText("");
			img_second.setVisibility(View.GONE);
			edit_fist.setVisibility(View.GONE);
			edit_fist.setText("");
			img_fist.setBackgroundResource(R.drawable.whitebox);
			// showfinal resyncs both snapshots and, because a slot is now empty, blanks the
			// result.
			showfinal();
			break;

		case R.id.lay_second:
			edit_second.setText("");
			img_second.setBackgroundResource(R.drawable.whitebox);
			showfinal();
			break;
		}
	}
	
	/**
	 * The credit balance and the migration marker are persisted here, whenever the screen is left,
	 * so they survive the process being ended in the background.
	 */
	@Override
    protected void onPause()
    {
		super.onPause();
		
		editor.putString("checkDbExistence", checkDbExistence);
		editor.putInt("creditValPref", creditValue);
		editor.commit();
    }

	/**
	 * Re-reads both slot texts. If either slot is empty, the result text and image are blanked; an
	 * empty first slot is also hidden and its snapshot refreshed.
	 */
	private void showfinal() 
	{
		s_1st = edit_fist.getText().toString();
		s_2nd = edit_second.getText().toString();
		
		if(s_1st.equals(""))
		{
			edit_final.setText("");
			img_final.setBackgroundResource(R.drawable.whitebox);
			edit_fist.setText("");
			edit_fist.setVisibility(View.GONE);
			readFirstSlot();
		}
		if(s_2nd.equals(""))
		{
			edit_final.setText("");
			img_final.setBackgroundResource(R.drawable.whitebox);
		}
		if(s_1st.equals("hi"))
		{
			edit_fist.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs once a second item has been placed. It looks up the pair from the s_1st snapshot and
	 * the current second text.
	 */
	private void showOne() 
	{
		s_2nd = edit_second.getText().toString();

		if(s_1st != null)
		{
			// Reset first, so a second result from an earlier pair cannot carry over when this
			// lookup finds only one.
			search_itms_two = null;
			search_items = mDbHelper.matchItem(s_1st,s_2nd);

			if(search_items.size()>0)
			{
				search_itms = search_items.get(0).getItem();

				// With a single-element result list, get(1) throws; the catch leaves
				// search_itms_two null, which selects the single-result path below.
				try
				{
					search_itms_two = search_items.get(1).getItem();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				if(search_itms_two != null)
				{
					search_itms = search_items.get(0).getItem();

					txt_or.setVisibility(View.VISIBLE);
					lay_final_two.setVisibility(View.VISIBLE);

					showBothResults();
				}
				else
				{
					txt_or.setVisibility(View.GONE);
					lay_final_two.setVisibility(View.GONE);

					showResult();
				}
			}
			else
			{
				// No match for the pair: the result slot shows "wrong" and the cross image.
				edit_final.setText("wrong");
				img_final.setBackgroundResource(R.drawable.crossbtn);
			}
		}
	}

	/**
	 * Shows search_itms in the result slot and as its image.
	 */
	private void showResult() 
	{
		edit_final.setText(search_itms);
		StringBuilder sb = new StringBuilder(search_itms);
		for (int i = 0; i < sb.length(); i++) 
		{
			char c = sb.charAt(i);
			sb.setCharAt(i, Character.toLowerCase(c));
		}
		String image_name=sb.toString().replaceAll("[^\\p{Alpha}]+", "_");
		// findFlagValue leaves its answer in the static TestAdapter.flag, so the check has to
		// follow this call directly. When the flag is not "1", the item is passed to updateContact
		// and the grid is rebuilt from a fresh load.
		mDbHelper.findFlagValue(search_itms);

		if(TestAdapter.flag.equals("1"))
		{
		}
		else
		{
			mDbHelper.updateContact(search_itms);
			items.clear();
			items = mDbHelper.getAllItems();
			grd_litle.setAdapter(new LlitleAdapter(MainActivity.this,items));
		}
		int resourceId = getResources().getIdentifier(image_name,"drawable", "com.evrono.creator");
		img_final.setBackgroundResource(resourceId);

		// Refreshes the count after any change made above.
		updateNum();
	}
	/**
	 * Same as showResult, for both results. The second flag lookup runs after the first result's
	 * update and reload.
	 */
	private void showBothResults()
	{
		edit_final.setText(search_itms);
		StringBuilder sb = new StringBuilder(search_itms);
		for (int i = 0; i < sb.length(); i++) 
		{
			char c = sb.charAt(i);
			sb.setCharAt(i, Character.toLowerCase(c));
		}
		String image_name=sb.toString().replaceAll("[^\\p{Alpha}]+", "_");
		mDbHelper.findFlagValue(search_itms);
		if(TestAdapter.flag.equals("1"))
		{
		}
		else
		{
			mDbHelper.updateContact(search_itms);
			items.clear();
			items = mDbHelper.getAllItems();
			grd_litle.setAdapter(new LlitleAdapter(MainActivity.this,items));
		}
		int resourceId = getResources().getIdentifier(image_name,"drawable", "com.evrono.creator");
		img_final.setBackgroundResource(resourceId);

		// The second result goes through the same steps into the second result slot.
		edit_final_two.setText(search_itms_two);
		StringBuilder sb12 = new StringBuilder(search_itms_two);
		for (int i = 0; i < sb12.length(); i++) 
		{
			char c = sb12.charAt(i);
			sb12.setCharAt(i, Character.toLowerCase(c));
		}
		String image_name12=sb12.toString().replaceAll("[^\\p{Alpha}]+", "_");

		mDbHelper.findFlagValue(search_itms_two);
		if(TestAdapter.flag.equals("1"))
		{
		}
		else
		{
			mDbHelper.updateContact(search_itms_two);
			items.clear();
			items = mDbHelper.getAllItems();
			grd_litle.setAdapter(new LlitleAdapter(MainActivity.this,items));
		}
		int resourceId2 = getResources().getIdentifier(image_name12,"drawable", "com.evrono.creator");
		img_final_two.setBackgroundResource(resourceId2);

		updateNum();
	}
	/**
	 * total_flag shows the size of getAllFlag's list, replacing the all-items count set in
	 * onCreate.
	 */
	private void updateNum() 
	{
		flag_items.clear();
		flag_items=mDbHelper.getAllFlag();
		total_flag.setText(String.valueOf(flag_items.size()));

	}
	/**
	 * Looks up the pair after the first slot changes. Unlike showOne it shows only the first
	 * result, and when nothing matches it leaves the result slot untouched.
	 */
	@SuppressLint("DefaultLocale")
	private void showTwo() 
	{
		s_2nd = edit_second.getText().toString();

		if(s_2nd != null)
		{
			search_items = mDbHelper.matchItem(s_1st,s_2nd);
			if(search_items.size()>0)
			{
				search_itms = search_items.get(0).getItem();
				showResult();
			}
		}
		else
		{
			edit_final.setText("wrong");
			img_final.setBackgroundResource(R.drawable.crossbtn);
		}
	}
	
	/**
	 * Offers a rewarded ad when one is playable. Each onAdEnd adds one credit, whatever its
	 * boolean argument. The new balance is shown and later saved in onPause.
	 */
	public void showCreditDialog()
	{
		AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
		builder1.setMessage("Your credits are finished, click ok to get credits!");
		builder1.setCancelable(true);
		builder1.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

						// When no ad is playable, the user gets a toast and no credit.
						if(vunglePub.isAdPlayable())
						{
							vunglePub.playAd();
							

							Log.e("check", String.valueOf(vunglePub.isAdPlayable()));

							vunglePub.setEventListeners(new EventListener() {

								@Override
								public void onAdEnd(boolean value) {

									Log.e("adend", "adend");
									
									creditValue++;
									creditsTv.setText(String.valueOf(creditValue));
									
								}

								@Override
								public void onAdStart() {
									Log.e("adstart", "start");

								}

								@Override
								public void onAdUnavailable(String reason) {
									Log.e("adunavail", "unavail");

								}

								@Override
								public void onAdPlayableChanged(boolean playable) {
									Log.e("adplay", "play");

								}

								@Override
								public void onVideoView(boolean value, int first,
										int second) {
									Log.e("adonvbi", "vide");

								}
							});


						} else {
							Toast.makeText(getApplicationContext(), "Video couldn't be loaded.", Toast.LENGTH_SHORT).show();
						}
					}
				});
		
		AlertDialog alert11 = builder1.create();
		alert11.show();
	}
}
