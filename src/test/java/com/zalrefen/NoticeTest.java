/*
 * Drives the notice list against the test backend. It checks the first page of twenty rows, that
 * pulling up loads more only once the list is at its end, and that pulling down reloads. A row tap
 * must open the detail screen with the notice's title, date and body. Another test makes the
 * backend fail and checks that the loading dialog is closed. pull builds a real drag gesture from
 * touch events, so the refresh layout reacts as it would to a finger.
 */
package com.zalrefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalrefen.backend.BackendServer;
import com.zalrefen.view.activity.noticedetail.NoticeDetailActivity;
import com.zalrefen.view.activity.noticelist.NoticeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** The notice list, paged by pulling, and a notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void theListPagesByPullingAndARowOpensItsDetail() throws Exception {
        BackendServer.start();
        NoticeListActivity list = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), NoticeListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycleView);
        View layout = list.findViewById(R.id.smart_refreLayout);
        assertEquals(20, rows.getAdapter().getItemCount());
        assertTrue(AppStart.texts(rows).contains("关于春节假期值班安排的通知"));

        pull(layout, -400);
        // A pull up while the list still shows its top rows must not load more, so the count stays
        // at twenty.
        assertEquals("pulled up before the end", 20, rows.getAdapter().getItemCount());
        rows.scrollToPosition(19);
        AppStart.settle();
        pull(layout, -400);
        // Once the list is scrolled to its last row, the same pull adds a page of ten, giving
        // thirty rows.
        assertEquals(30, rows.getAdapter().getItemCount());
        rows.scrollToPosition(0);
        AppStart.settle();
        pull(layout, 400);
        // A pull down from the top replaces the list with the first page again rather than adding
        // to it, so the count drops back to twenty.
        assertEquals(20, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The row at position 1 passes id "2", so the id comes from the row's data, not from its
        // position.
        assertEquals("2", detail.getStringExtra("ID"));
        NoticeDetailActivity notice = AppStart.open(detail);
        assertEquals("二手房交易税费调整说明", text(notice, R.id.tv_title));
        // The date is compared with yesterday's date, computed at run time, so the test does not
        // depend on the day it runs.
        assertEquals(LocalDate.now().minusDays(1).toString(), text(notice, R.id.tv_time));
        assertTrue(text(notice, R.id.tv_content).contains("请各位同事知悉并遵照执行。"));
    }

    @Test
    public void aFailedRequestStopsTheLoading() throws Exception {
        BackendServer.start();
        try {
            AppStart.serverFails();
            AppStart.open(new Intent(RuntimeEnvironment.getApplication(), NoticeListActivity.class));
            ShareChainTest.stoppedLoading();
        } finally {
            // Clearing the backend's data property in finally restores normal answers for later
            // tests, even when an assertion above fails.
            System.clearProperty(BackendServer.DATA_PROPERTY);
        }
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A finger pulling the view by dy pixels (down when positive), then let go. */
    static void pull(View view, int dy) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The start point is offset by half the distance, so the drag is centred on the view. On
        // an 800-pixel-tall view, a pull of 400 runs from 200 down to 600, and a pull of -400 runs
        // from 600 up to 200.
        float y = view.getHeight() / 2f - dy / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves 20 ms apart each cover a quarter of the distance, so the layout sees a
        // gradual drag. The release at 100 ms lands at the full offset.
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y + dy * step / 4f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppStart.settle();
    }
}
