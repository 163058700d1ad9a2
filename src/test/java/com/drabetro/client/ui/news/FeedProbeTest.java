package com.drabetro.client.ui.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.BottomNavigationBarItem;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.ui.main.MainFragment;
import com.drabetro.client.utils.SwitchServerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfigManager;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedProbeTest {
    @Test
    public void probe() throws Exception {
        BackendServer backend = new BackendServer(BackendServer.DEFAULT_SEED);
        String url = backend.start(0);
        Application app = RuntimeEnvironment.getApplication();
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        CloudBlobApplication.initNetwork(app);
        AppConfigManager.getInstance().saveAppInfo(app, MenuListEntity.createMenuListEntityFromJson(backend.db.getJSONObject("menus")).appInfo);
        backend.db.getJSONObject("feeds").getJSONObject("1").getJSONObject("popup_ad").put("show_url", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4oaEBRwzEcQDRQxGBSNLB6wAAAABJRU5ErkJggg==");
        try {
            BottomNavigationBarItem home = AppConfigManager.getBottomNavigationItems(app).get(0);
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            MainFragment mf = new MainFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("navigationBarItem", home);
            mf.setArguments(bundle);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mf).commitNow();
            for (int i = 0; i < 200; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
            System.out.println("PROBE menus " + mf.menus + " adapter " + mf.newsAdapter);
            NewsFragment nf = (NewsFragment) mf.newsAdapter.getFragment(0);
            System.out.println("PROBE nf view " + nf.getView() + " adapter " + nf.adapter);
            RecyclerView rv = nf.binding.recyclerView;
            rv.measure(1080, 50000); rv.layout(0, 0, 1080, 50000);
            System.out.println("PROBE items " + (nf.adapter == null ? -1 : nf.adapter.getData().size()) + " children " + rv.getChildCount());
            System.out.println("PROBE state " + nf.binding.smartRefreshLayout.getState() + " h " + nf.binding.smartRefreshLayout.getHeight() + " footer " + nf.binding.smartRefreshLayout.getRefreshFooter() + " header " + nf.binding.smartRefreshLayout.getRefreshHeader());
            nf.binding.smartRefreshLayout.setRefreshFooter(new com.drabetro.client.view.CustomRefreshFooter(host));
            nf.binding.smartRefreshLayout.setRefreshHeader(new com.drabetro.client.view.CTClassicsHeader(host));
            for (int i = 0; i < 10; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(10); }
            boolean r = nf.binding.smartRefreshLayout.autoLoadMore();
            for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(10); }
            System.out.println("PROBE autoLoadMore " + r + " state " + nf.binding.smartRefreshLayout.getState() + " items " + nf.adapter.getData().size());
            for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
            int h = nf.adapter.getHeaderLayoutCount();
            System.out.println("PROBE headers " + h);
            for (int i = 0; nf.adapter != null && i < nf.adapter.getData().size(); i++) {
                int type = nf.adapter.getItemViewType(i + h);
                String res = "ok";
                try {
                    com.chad.library.adapter.base.viewholder.BaseViewHolder holder = nf.adapter.createViewHolder(rv, type);
                    nf.adapter.bindViewHolder(holder, i + h);
                } catch (Throwable t) {
                    java.io.StringWriter w = new java.io.StringWriter(); t.printStackTrace(new java.io.PrintWriter(w));
                    res = w.toString().lines().limit(8).reduce("", (a, b) -> a + "\n   " + b);
                }
                System.out.println("PROBE row " + i + " " + nf.adapter.getData().get(i).postId + " type " + type + " " + res);
            }
            System.out.println("PROBE dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " float " + nf.binding.floatView.getVisibility());
            System.out.println("PROBE vote " + nf.adapter.getData().get(5).vote + " banner " + nf.bannerView);
            mf.viewPager.setCurrentItem(2);
            for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
            CopyRightFragment cf = (CopyRightFragment) mf.newsAdapter.getFragment(2);
            System.out.println("PROBE copyright view " + cf.getView() + " items " + (cf.adapter == null ? -1 : cf.adapter.getData().size()));
            mf.viewPager.setCurrentItem(3);
            for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
            com.drabetro.client.ui.cascademenu.CascadeMenuFragment cm = (com.drabetro.client.ui.cascademenu.CascadeMenuFragment) mf.newsAdapter.getFragment(3);
            System.out.println("PROBE cascade view " + cm.getView() + " sections " + cm.menuEntities);
            mf.binding.ivMenuEdit.performClick();
            System.out.println("PROBE started " + shadowOf(host).getNextStartedActivity());
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
        backend.stop();
    }
}
