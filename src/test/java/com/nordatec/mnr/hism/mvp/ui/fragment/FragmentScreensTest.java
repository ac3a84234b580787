/*
 * Checks two fragments inside their hosts. MapLocatinActivity, opened after sign-in with a
 * wktGeometry extra, must show exactly one visible MapFragment1 whose WebView last loaded the
 * bundled index.html asset. MyEventFragment, added to a bare FragmentActivity without sign-in,
 * must show its RecyclerView with a layout manager set. only scans the activity's fragments and
 * fails on none or on a second visible match.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The fragments of mvp.ui.fragment that the first commit uses but did not contain, in the screens that hold them
 * (MapFragment: MainActivityTest; the collection fragments: CollectionScreensTest; MyWebViewFragment: MyEventActivityTest).
 */
@RunWith(HismTestRunner.class)
public class FragmentScreensTest {

    @Test
    public void locationMapShowsTheMapPage() throws Exception {
        MainActivity main = signIn("lwsj", "Hism@2024").get();
        // as CheckListInteriorFragment opens it to show a spot
        Intent intent = new Intent(main, MapLocatinActivity.class)
                .putExtra("wktGeometry", "POLYGON((110.3 20.0,110.31 20.0,110.31 20.01,110.3 20.0))");
        MapLocatinActivity location = Robolectric.buildActivity(MapLocatinActivity.class, intent).setup().get();
        // Idling lets the fragment transactions started during setup run, so the map fragment is
        // attached and visible.
        shadowOf(Looper.getMainLooper()).idle();
        MapFragment1 map = (MapFragment1) only(location, MapFragment1.class);
        assertTrue(map.getView().isShown());
        WebView page = map.getView().findViewById(R.id.webview);
        // Robolectric's WebView shadow records the last URL passed to loadUrl, which is how the
        // loaded page is read without rendering it.
        assertEquals("file:///android_asset/index.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void eventListFragmentShowsItsList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its RecyclerView can be found on the very
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyEventFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        assertNotNull(list.getLayoutManager());
        assertTrue(list.isShown());
    }

    /** The one shown fragment of the given class in the activity. */
    private static Fragment only(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // An attached but hidden fragment of the type is ignored; only visible ones count.
            if (type.isInstance(fragment) && fragment.isVisible()) {
                // A second visible match fails here instead of silently replacing the first.
                assertTrue("one " + type.getSimpleName(), found == null);
                found = fragment;
            }
        }
        assertNotNull(type.getSimpleName() + " shown", found);
        return found;
    }
}
