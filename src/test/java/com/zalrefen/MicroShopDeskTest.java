/*
 * Covers the micro-shop screen, whose three tabs drive a ViewPager, and the lazy loading that
 * OftenVpAdapter and BaseFragment give each page. It also checks that the desk screen opens and
 * that its React Native module is registered. Page counts its lazyLoad calls, so a test can see
 * exactly when each fragment first loads.
 */
package com.zalrefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.zalrefen.adapter.OftenVpAdapter;
import com.zalrefen.view.activity.mydesk.MyDeskActivity;
import com.zalrefen.view.activity.mydesk.MyDeskModule;
import com.zalrefen.view.activity.myweidian.MyWDActivity;
import com.zalrefen.view.fragment.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MicroShopDeskTest {

    @Test
    public void theMicroShopShowsEachTabsPage() throws Exception {
        MyWDActivity shop = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), MyWDActivity.class));
        TabLayout tabs = shop.findViewById(R.id.tl_tab);
        ViewPager pages = shop.findViewById(R.id.vp_content);
        // The tab titles are read in order. The first page's text must already be inside the pager
        // before any tab is touched.
        assertEquals(List.of("二手房", "租房", "新房"), List.of(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        assertTrue(AppStart.texts(pages).contains("二手房房源"));

        tabs.getTabAt(2).select();
        // Selecting a tab does not finish the page change at once; settle lets it complete before
        // the current item and its text are checked.
        AppStart.settle();
        assertEquals(2, pages.getCurrentItem());
        assertTrue(AppStart.texts(pages).contains("新房房源"));
    }

    @Test
    public void theFirstPageLoadsLazilyOnceItsViewIsMade() {
        // A bare host holding only a ViewPager tests the adapter and fragments on their own,
        // without the shop screen's setup.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pages = new ViewPager(host);
        pages.setId(R.id.vp_content);
        host.setContentView(pages);
        Page first = new Page();
        Page second = new Page();
        pages.setAdapter(new OftenVpAdapter(host.getSupportFragmentManager(), host,
                new ArrayList<>(List.of(first, second)), List.of("一", "二")));
        // Idling the main looper lets the fragment work run. After that only the visible first
        // page has loaded, even though the pager also builds its neighbouring page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.loads);
        assertEquals(0, second.loads);
        // Moving to page 1 makes the second fragment visible, and that is what fires its single
        // lazyLoad.
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, second.loads);
    }

    /**
     * A minimal BaseFragment: a blank view, no setup, and a counter in place of real loading.
     */
    public static class Page extends BaseFragment {
        int loads;

        @Override
        public View getView(LayoutInflater inflater) {
            return new View(inflater.getContext());
        }

        @Override
        public void initView(View view) {
        }

        @Override
        protected void lazyLoad() {
            loads++;
        }
    }

    @Test
    public void theDeskOpensAndItsModuleIsRegistered() {
        Activity desk = Robolectric.buildActivity(MyDeskActivity.class).setup().get();
        // The desk's content must hold exactly one text, its title.
        assertEquals(List.of("我的工作台"), AppStart.texts(desk.findViewById(android.R.id.content)));
        // Looks the module up by its registered name and checks that it has the desk module's
        // class.
        assertTrue(AppStart.module(new ReactApplicationContext(desk), "MyDeskModule") instanceof MyDeskModule);
    }
}
