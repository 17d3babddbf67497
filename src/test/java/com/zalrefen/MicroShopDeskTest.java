package com.zalrefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.zalrefen.view.activity.mydesk.MyDeskActivity;
import com.zalrefen.view.activity.mydesk.MyDeskModule;
import com.zalrefen.view.activity.myweidian.MyWDActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MicroShopDeskTest {

    @Test
    public void theMicroShopShowsEachTabsPage() throws Exception {
        MyWDActivity shop = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), MyWDActivity.class));
        TabLayout tabs = shop.findViewById(R.id.tl_tab);
        ViewPager pages = shop.findViewById(R.id.vp_content);
        assertEquals(List.of("二手房", "租房", "新房"), List.of(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        assertTrue(AppStart.texts(pages).contains("二手房房源"));

        tabs.getTabAt(2).select();
        AppStart.settle();
        assertEquals(2, pages.getCurrentItem());
        assertTrue(AppStart.texts(pages).contains("新房房源"));
    }

    @Test
    public void theDeskOpensAndItsModuleIsRegistered() {
        Activity desk = Robolectric.buildActivity(MyDeskActivity.class).setup().get();
        assertEquals(List.of("我的工作台"), AppStart.texts(desk.findViewById(android.R.id.content)));
        assertTrue(AppStart.module(new ReactApplicationContext(desk), "MyDeskModule") instanceof MyDeskModule);
    }
}
