/*
 * Drives VisiterActivity, a diary of one day's visits, against the local backend: the date label,
 * four counters and the visitor list for today, stepping back and forward one day, choosing a day
 * in the date picker, and opening a visitor's history. The expected numbers come from the default
 * backend data, whose days are counted back from today, so the assertions hold on any run date.
 * The click and pick helpers wait with AppStart.settle after each action, so the day's reload has
 * finished before the views are read.
 */
package com.zalrefen;

import static com.zalrefen.NoticeTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zalrefen.backend.BackendServer;
import com.zalrefen.view.activity.visiter.VisiterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

/** The visitor diary: a day's counts and visitors, stepping and picking days. */
@RunWith(RobolectricTestRunner.class)
public class VisiterTest {

    private VisiterActivity diary;

    @Test
    public void theDiaryShowsEachDaysVisitorsAndOpensAVisitorsHistory() throws Exception {
        BackendServer.start();
        diary = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), VisiterActivity.class));
        LocalDate today = LocalDate.now();
        // The date label is unpadded year-month-day, for example 2026-3-1 rather than 2026-03-01.
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(), text(diary, R.id.tv_date));
        // Today's counters add up to the list: 2+1+2+1 = 6 visitor rows.
        assertEquals(List.of("2", "1", "2", "1"), counts());
        ListView visitors = diary.findViewById(R.id.lv_visiter);
        assertEquals(6, visitors.getAdapter().getCount());

        // fl_ago steps back one day. That day's counters, 1+1+0+1, match its 3 rows.
        click(R.id.fl_ago);
        assertEquals(List.of("1", "1", "0", "1"), counts());
        assertEquals(3, visitors.getAdapter().getCount());

        // Two steps forward from yesterday land on tomorrow, which has no visits, so the empty
        // label takes the list's place.
        click(R.id.fl_after);
        click(R.id.fl_after);
        assertEquals(View.VISIBLE, diary.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("暂无访客数据", text(diary, R.id.tv_empty));
        assertEquals(View.GONE, visitors.getVisibility());

        // Three days ago has two visits, 1+0+1+0, and the list is shown again.
        LocalDate picked = today.minusDays(3);
        pick(picked);
        assertEquals(picked.getYear() + "-" + picked.getMonthValue() + "-" + picked.getDayOfMonth(), text(diary, R.id.tv_date));
        assertEquals(List.of("1", "0", "1", "0"), counts());
        assertEquals(View.VISIBLE, visitors.getVisibility());

        // The second row must open the history of visitor wx_o8 for visit type 2.
        visitors.performItemClick(visitors.getChildAt(1), 1, 1);
        Intent history = shadowOf(diary).getNextStartedActivity();
        assertEquals("wx_o8", history.getStringExtra("WXOPENID"));
        assertEquals("2", history.getStringExtra("TYPE"));
    }

    @Test
    public void stepsCrossMonthAndYearEnds() throws Exception {
        BackendServer.start();
        diary = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), VisiterActivity.class));
        pick(LocalDate.of(2026, 3, 1));
        click(R.id.fl_ago);
        // 2026 is not a leap year, so the day before March 1 is February 28.
        assertEquals("2026-2-28", text(diary, R.id.tv_date));
        pick(LocalDate.of(2026, 12, 31));
        click(R.id.fl_after);
        // Stepping forward from December 31 rolls both the month and the year.
        assertEquals("2027-1-1", text(diary, R.id.tv_date));
    }

    @Test
    public void aFailedDayStopsTheLoading() throws Exception {
        BackendServer.start();
        try {
            // The finally clears the backend data override, so the failure does not leak into
            // later tests that share the one backend.
            AppStart.serverFails();
            diary = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), VisiterActivity.class));
            // The loading indicator must stop even though the day's request failed.
            ShareChainTest.stoppedLoading();
        } finally {
            System.clearProperty(BackendServer.DATA_PROPERTY);
        }
    }

    private List<String> counts() {
        return List.of(text(diary, R.id.tv_wdVisti), text(diary, R.id.tv_newVisit),
                text(diary, R.id.tv_secdVisit), text(diary, R.id.tv_mothVisit));
    }

    private void click(int id) throws InterruptedException {
        diary.findViewById(id).performClick();
        // Waits until the reload started by the click has finished, before any view is read.
        AppStart.settle();
    }

    /**
     * DatePicker months are zero-based, hence getMonthValue() - 1. The dialog read here is the
     * latest one, opened by the ll_seletDate click.
     */
    private void pick(LocalDate day) throws InterruptedException {
        click(R.id.ll_seletDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
    }
}
