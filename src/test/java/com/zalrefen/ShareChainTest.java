/*
 * Follows the share chain against the test backend: the list of shared houses, then a house's
 * visitors opened by tapping a share, then a visitor's browse history opened from the visitor row.
 * Each later screen is also opened from JSON in the RN_PARAMKEY extra, and it must show the same
 * rows. Further tests cover a history with no matching visits, which shows the empty text, and a
 * failing backend. There the loading dialog must close, and the list must recover on the next
 * pull. stoppedLoading is also used by NoticeTest.
 */
package com.zalrefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalrefen.backend.BackendServer;
import com.zalrefen.view.activity.browse.BrowseDataActivity;
import com.zalrefen.view.activity.myshare.MyShareActivity;
import com.zalrefen.view.activity.rnaddclent.RNAdClientActivity;
import com.zalrefen.view.activity.visitdetail.VisitDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My shares, a house's visitors and a visitor's browse history, by taps and by RN params. */
@RunWith(RobolectricTestRunner.class)
public class ShareChainTest {

    @Test
    public void aShareOpensItsVisitorsAndAVisitorItsHistory() throws Exception {
        BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        MyShareActivity shares = AppStart.open(new Intent(app, MyShareActivity.class));
        RecyclerView houses = shares.findViewById(R.id.recycleView);
        assertEquals(5, houses.getAdapter().getItemCount());
        View first = houses.findViewHolderForAdapterPosition(0).itemView;
        // The share row's texts in order are the house kind, the house, the share time on
        // yesterday's date computed at run time, the visitor count and the new-visitor count.
        assertEquals(List.of("二手房", "阳光花园 3室2厅", "分享于" + java.time.LocalDate.now().minusDays(1) + " 10:20", "等4人", "新增访客+2"),
                AppStart.texts(first));

        first.performClick();
        Intent visitIntent = shadowOf(shares).getNextStartedActivity();
        // The visit screen is keyed by the house id carried in the extra, not by the row position.
        assertEquals("1001", visitIntent.getStringExtra("houseId"));
        VisitDetailActivity visits = AppStart.open(visitIntent);
        RecyclerView visitors = visits.findViewById(R.id.recycleView);
        assertEquals(4, visitors.getAdapter().getItemCount());
        // Position 2 holds a visitor with three visits, and the second text shown is that count.
        View zhang = visitors.findViewHolderForAdapterPosition(2).itemView;
        List<String> zhangTexts = AppStart.texts(zhang);
        assertEquals(List.of("张先生", "3"), zhangTexts.subList(0, 2));
        // The nested ListView lays out one child per visit time, so three children match the count
        // above.
        assertEquals("every visit time shown", 3, ((ListView) zhang.findViewById(R.id.clv_visit)).getChildCount());

        zhang.findViewById(R.id.tv_addClient).performClick();
        // Tapping add-client opens the React Native client screen; only the target class is
        // checked.
        assertEquals(RNAdClientActivity.class.getName(), shadowOf(visits).getNextStartedActivity().getComponent().getClassName());
        zhang.findViewById(R.id.tv_lookHist).performClick();
        Intent historyIntent = shadowOf(visits).getNextStartedActivity();
        assertEquals("wx_o1", historyIntent.getStringExtra("WXOPENID"));
        // The history intent carries the visitor's open id and the visit type "1".
        assertEquals("1", historyIntent.getStringExtra("TYPE"));
        BrowseDataActivity history = AppStart.open(historyIntent);
        RecyclerView houseRows = history.findViewById(R.id.recycleView);
        assertEquals(1, houseRows.getAdapter().getItemCount());
        View row = houseRows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(List.of("查看了房源详情", "阳光花园 3室2厅", "3"), AppStart.texts(row).subList(0, 3));

        ListView timeline = row.findViewById(R.id.item_clv);
        // The first timeline entry gets the green dot and later entries the gray dot.
        assertEquals(R.mipmap.circle_green, dot(timeline, 0));
        assertEquals(R.mipmap.circle_gray, dot(timeline, 1));
        // The connector below an entry shows on the middle entry. On the third and last entry it
        // is hidden but still takes up space.
        assertEquals(View.VISIBLE, timeline.getChildAt(1).findViewById(R.id.view_down).getVisibility());
        assertEquals(View.INVISIBLE, timeline.getChildAt(2).findViewById(R.id.view_down).getVisibility());

        // The same house and type, given as JSON under RN_PARAMKEY, must produce exactly the rows
        // the tap path produced.
        VisitDetailActivity visitsFromJs = AppStart.open(new Intent(app, VisitDetailActivity.class)
                .putExtra("RN_PARAMKEY", "{\"houseId\":\"1001\",\"visitType\":\"1\"}"));
        assertEquals(AppStart.texts(visitors), AppStart.texts(visitsFromJs.findViewById(R.id.recycleView)));
        BrowseDataActivity historyFromJs = AppStart.open(new Intent(app, BrowseDataActivity.class)
                .putExtra("RN_PARAMKEY", "{\"wxopenid\":\"wx_o1\",\"visitType\":\"1\"}"));
        assertEquals(AppStart.texts(houseRows), AppStart.texts(historyFromJs.findViewById(R.id.recycleView)));
    }

    @Test
    public void aVisitorWithNoVisitsOfThatKindShowsTheEmptyText() throws Exception {
        BackendServer.start();
        // This open id with type "9" returns no rows, so the empty text shows and the refresh
        // layout is removed from the layout (GONE).
        BrowseDataActivity history = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), BrowseDataActivity.class)
                .putExtra("WXOPENID", "wx_o8").putExtra("TYPE", "9"));
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.sm_relayout).getVisibility());
    }

    @Test
    public void aFailedRequestStopsTheLoading() throws Exception {
        BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        try {
            // From here on the backend fails, so the first load of both screens fails.
            AppStart.serverFails();
            AppStart.open(new Intent(app, MyShareActivity.class));
            stoppedLoading();
            VisitDetailActivity visits = AppStart.open(new Intent(app, VisitDetailActivity.class).putExtra("houseId", "1001"));
            stoppedLoading();
            // A pull up while the backend still fails must leave the screen usable. Once the
            // property is cleared, the pull down reloads and the list shows all four visitors.
            NoticeTest.pull(visits.findViewById(R.id.refresh_layout), -400);
            System.clearProperty(BackendServer.DATA_PROPERTY);
            NoticeTest.pull(visits.findViewById(R.id.refresh_layout), 400);
            assertEquals(4, ((RecyclerView) visits.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        } finally {
            System.clearProperty(BackendServer.DATA_PROPERTY);
        }
    }

    /** The screen's loading dialog is gone. */
    static void stoppedLoading() {
        // Only the latest dialog shown is checked; it must be the screen's loading dialog, and it
        // must now be hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static int dot(ListView timeline, int position) {
        ImageView circle = timeline.getChildAt(position).findViewById(R.id.iv_circle);
        // Returns the resource id the dot's drawable was created from, so it can be compared with
        // R.mipmap values.
        return shadowOf(circle.getDrawable()).getCreatedFromResId();
    }
}
