package com.example.ggxiaozhi.store.livingroom.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.StoreTestBase;
import com.example.ggxiaozhi.store.livingroom.adapter.SmartFragmentStatePagerAdapter;
import com.example.ggxiaozhi.store.livingroom.adapter.TitleViewPagerAdapter;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.ManagerFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

public class ScreensTest extends StoreTestBase {

    @Test
    public void theManageTabShowsTheManageScreen() {
        launch();
        ((ViewGroup) activity.findViewById(R.id.top_title)).getChildAt(TitleViewPagerAdapter.TAB_MANAGE).requestFocus();
        ViewPager pager = activity.findViewById(R.id.fragment_viewPage);
        waitFor(() -> pager.getCurrentItem() == TitleViewPagerAdapter.TAB_MANAGE);
        Fragment page = ((SmartFragmentStatePagerAdapter) pager.getAdapter()).getRegisteredFragment(TitleViewPagerAdapter.TAB_MANAGE);
        assertTrue(page instanceof ManagerFragment);
        AppManagerFragment manage = (AppManagerFragment) page;
        assertEquals("应用更新", manage.tvUpdateLabel.getText().toString());
        assertEquals("安装管理", ((TextView) manage.installManager.getChildAt(0)).getText().toString());
    }

    @Test
    public void eachScreenBindsEveryField() throws Exception {
        launch();
        for (Fragment screen : Arrays.asList(new AppManagerFragment(), new CategoryFragment(), new MyFragment(),
                new RecommendFragment(), new TopFragment())) {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
            for (Class<?> type = screen.getClass(); type != Fragment.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    field.setAccessible(true);
                    assertNotNull(screen.getClass().getSimpleName() + "." + field.getName(), field.get(screen));
                }
            }
        }
    }
}
