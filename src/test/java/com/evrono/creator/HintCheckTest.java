/*
 * Checks hints against the bundled database. The hint screen must show the first open combination
 * with the matching pictures and a settings menu item. The hint query must list exactly the
 * combinations whose two ingredients are found and whose result is not.
 */
package com.evrono.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.velvavo.adaptor.TestAdapter;
import com.velvavo.bean.CreditModel;
import com.velvavo.db.DataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HintCheckTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theHintScreenShowsTheFirstHint() {
        new TestAdapter(context).createDatabase();
        Intent intent = new Intent(context, HintCheck.class);
        // Fails unless the manifest declares the hint activity, before Robolectric tries to build
        // it.
        assertNotNull(context.getPackageManager().resolveActivity(intent, 0));
        HintCheck activity = Robolectric.buildActivity(HintCheck.class, intent).setup().get();
        // Compares the resource each picture was created from, so the right drawable must be
        // chosen, not just any drawable.
        assertEquals(R.drawable.fire, shadowOf(((ImageView) activity.findViewById(R.id.it1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.water, shadowOf(((ImageView) activity.findViewById(R.id.it2)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.steam, shadowOf(((ImageView) activity.findViewById(R.id.res)).getDrawable()).getCreatedFromResId());
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_settings));
    }

    @Test
    public void aHintNeedsBothIngredientsFoundAndItsResultNot() {
        new TestAdapter(context).createDatabase().updateContact("steam");
        List<String> results = new ArrayList<String>();
        for (CreditModel hint : new DataBaseHelper(context).getAllContacts11()) {
            results.add(hint.getRes());
        }
        // Steam drops out because it is now found, while hot water appears because steam now
        // counts as an ingredient. Sea and lake share the water, water pair and keep their table
        // order.
        assertEquals(Arrays.asList("mud", "energy", "lava", "rain", "dust", "sea", "lake", "hot water"), results);
    }
}
