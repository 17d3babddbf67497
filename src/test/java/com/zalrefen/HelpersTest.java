/*
 * Exercises small helpers directly: time formatting, map-to-JSON conversion, the shared toast,
 * intent building in Navigator, and presenter caching in PresenterFactory. Robolectric supplies a
 * working Android runtime for the Toast, Activity and Intent calls. Navigator's private navigate
 * is reached by reflection so that extras of several value types can be fed to it.
 */
package com.zalrefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalrefen.http.HttpUtils;
import com.zalrefen.http.Presenter;
import com.zalrefen.http.PresenterFactory;
import com.zalrefen.utils.Navigator;
import com.zalrefen.utils.TimeUtils;
import com.zalrefen.utils.ToastUtils;
import com.zalrefen.view.activity.noticedetail.NoticeDetailActivity;
import com.zalrefen.view.activity.noticelist.NoticeListPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The first commit's own helpers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void timeUtilsFormatsSecondsAndMillisAndDurations() {
        // The expected day is formatted in the default time zone rather than written out, so the
        // check holds wherever it runs. The same instant is then given as 10-digit seconds and as
        // 13-digit milliseconds, and both must yield this day.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(1482636311000L);
        assertEquals(day, TimeUtils.getDateOnFormat("1482636311", "yyyy-MM-dd"));
        assertEquals(day, TimeUtils.getDateOnFormat("1482636311000", "yyyy-MM-dd"));
        // 3725 seconds splits into 1 hour, 2 minutes and 5 seconds. 125 seconds gives only minutes
        // and seconds, with no zero-hour part. Zero maps to a fixed ended text rather than to an
        // empty duration.
        assertEquals("1小时2分5秒", TimeUtils.getTimeFromInt(3725));
        assertEquals("2分5秒", TimeUtils.getTimeFromInt(125));
        assertEquals("已结束", TimeUtils.getTimeFromInt(0));
        // An empty time string yields the placeholder text rather than failing.
        assertEquals("待定", TimeUtils.getStrTime(""));
    }

    @Test
    public void hashMapToJsonEscapesValuesAndKeepsAnEmptyMapEmpty() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("title", "say \"hi\" \\ bye");
        map.put("pageNo", "0");
        String json = HttpUtils.hashMapToJson(map);
        // Parsing the JSON back with Gson and comparing the maps proves that the quotes and the
        // backslash in the value were escaped. Both sides are LinkedHashMaps, so key order is
        // kept.
        assertEquals(map, new Gson().fromJson(json, LinkedHashMap.class));
        assertEquals("{}", HttpUtils.hashMapToJson(new HashMap<>()));
    }

    @Test
    public void toastUtilsSharesOneToastAndCanBeSilenced() {
        ToastUtils.showShortToast("第一条");
        Toast first = ShadowToast.getLatestToast();
        ToastUtils.showShortToast("第二条");
        // Both calls leave the same Toast object as the latest one, so the helper reuses one
        // instance and only swaps its text.
        assertSame(first, ShadowToast.getLatestToast());
        assertEquals("第二条", ShadowToast.getTextOfLatestToast());

        // With showing switched off, the long toast does not appear, and the latest text stays the
        // second message. The finally block switches showing back on, because the flag is static
        // and would otherwise silence toasts in later tests.
        ToastUtils.controlShow(false);
        try {
            ToastUtils.showLongToast("第三条");
            assertEquals("第二条", ShadowToast.getTextOfLatestToast());
        } finally {
            ToastUtils.controlShow(true);
        }
    }

    @Test
    public void navigatorPutsExtrasByTypeAndAbortsOnAnUnknownType() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.getInstance().toNoticeDetail(from, "7");
        Intent detail = shadowOf(from).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("ID"));

        // navigate takes a context, a target class, a map of extras and an int; both calls below
        // pass 0 for the int.
        Method navigate = Navigator.class.getDeclaredMethod("navigate", Context.class, Class.class, HashMap.class, int.class);
        navigate.setAccessible(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("flag", true);
        params.put("count", 3);
        params.put("time", 5L);
        navigate.invoke(Navigator.getInstance(), from, NoticeDetailActivity.class, params, 0);
        Intent typed = shadowOf(from).getNextStartedActivity();
        // The boolean and int extras come back through their typed getters, while the long is read
        // as a Serializable and compared with a boxed 5L.
        assertEquals(true, typed.getBooleanExtra("flag", false));
        assertEquals(3, typed.getIntExtra("count", 0));
        assertEquals(5L, typed.getSerializableExtra("time"));

        params.put("unknown", new Object());
        navigate.invoke(Navigator.getInstance(), from, NoticeDetailActivity.class, params, 0);
        // Once a value of a type navigate does not handle is added, no activity is started at all,
        // not even one carrying the other extras.
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void presenterFactoryCachesBySimpleNameAndFailsWithoutANoArgumentConstructor() {
        NoticeListPresenter presenter = PresenterFactory.createPresenter(NoticeListPresenter.class);
        // A second request for the same class returns the cached instance rather than a new one.
        assertSame(presenter, PresenterFactory.createPresenter(NoticeListPresenter.class));
        // The class has only a one-argument constructor, so creation fails, and the factory
        // returns null instead of throwing.
        assertNull(PresenterFactory.createPresenter(NeedsAnArgument.class));
    }

    /**
     * A Presenter with no no-argument constructor, used only to drive the factory's failure path.
     */
    public static class NeedsAnArgument extends Presenter {
        public NeedsAnArgument(String argument) {
        }
    }
}
