/*
 * Finds the launcher activity through the package manager and builds it through a full start. It
 * then prints four lines read from its views: the credits, the found count, the grid's item names
 * and the alphabet grid's entries. It asserts nothing, so it fails only if the launch, a lookup or
 * a cast throws.
 */
package com.evrono.creator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velvavo.bean.LlitleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: launches the manifest's launcher activity under Robolectric and prints
 * what its screen shows. Not a test; the plain test run leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, in which case the next line
        // throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Credits: " + text(activity, R.id.creditsTv));
        System.out.println("Found: " + text(activity, R.id.total_flag));
        StringBuilder items = new StringBuilder("Items:");
        Adapter grid = ((AdapterView<?>) activity.findViewById(R.id.grd_img)).getAdapter();
        for (int i = 0; i < grid.getCount(); i++) {
            items.append(' ').append(((LlitleBean) grid.getItem(i)).getItem());
        }
        System.out.println(items);
        StringBuilder letters = new StringBuilder("Letters:");
        Adapter alphabet = ((AdapterView<?>) activity.findViewById(R.id.grd_alphabat)).getAdapter();
        for (int i = 0; i < alphabet.getCount(); i++) {
            // Each entry is appended through its toString, whatever type the alphabet adapter
            // returns.
            letters.append(' ').append(alphabet.getItem(i));
        }
        System.out.println(letters);
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
