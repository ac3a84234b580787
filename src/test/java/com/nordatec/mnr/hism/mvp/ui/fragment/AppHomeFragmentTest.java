/*
 * Signs in, switches to the home tab, finds the module tile whose texts include 资料采集 and clicks
 * it, then checks that the started CollectionHomeActivity shows the user's role name and its four
 * tabs in order.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import static com.nordatec.mnr.hism.AppTesting.texts;
import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.CollectionHomeActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** The home page's 资料采集 tile opens the data collection module for the signed-in user. */
@RunWith(HismTestRunner.class)
public class AppHomeFragmentTest {

    @Test
    public void collectionTileOpensTheCollectionHomeOfTheUser() throws Exception {
        MainActivity main = signIn("tby", "Hism@2024").get();
        main.findViewById(R.id.menu_home).performClick();
        // Idling the main looper runs the pending tab switch before the tile list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView modules = main.findViewById(R.id.rv_toolbar_open);
        idleUntil("the module tiles", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0);
        modules.measure(0, 0);
        // Layout creates the view holders the loop below fetches by position.
        modules.layout(0, 0, 1000, 3000);
        View tile = null;
        // When several tiles match, the last one is kept; when none does, tile stays null and the
        // click throws, failing the test.
        for (int i = 0; i < modules.getAdapter().getItemCount(); i++) {
            View row = modules.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains("资料采集")) {
                tile = row;
            }
        }
        tile.performClick();

        CollectionHomeActivity collection = follow(CollectionHomeActivity.class).get();
        // The name field shows the role text of the signed-in account.
        assertEquals("乡镇信息填报员", ((TextView) collection.findViewById(R.id.tv_user_name)).getText().toString());
        TabLayout tabs = collection.findViewById(R.id.tablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" instead of throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals("[今日采集, 累计采集, 数据管理, 预案管理]", titles.toString());
    }
}
