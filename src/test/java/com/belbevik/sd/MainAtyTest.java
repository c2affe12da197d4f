/*
 * Checks MainAty and MainCommonFragment against StubServer's data. It covers the bottom bar built
 * from the served config, and what MainCommonFragment puts in its layout_container for each menu
 * type, from web pages to article and video lists.
 */
package com.belbevik.sd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.belbevik.AppTest;
import com.belbevik.component_login.LoginAty;
import com.belbevik.sd.component.main.MainAty;
import com.belbevik.sd.component.main.MainCommonFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class MainAtyTest extends AppTest {

    @Test
    public void bottomBarComesFromServerConfig() throws Exception {
        MainAty aty = Robolectric.setupActivity(MainAty.class);
        ViewGroup bar = aty.findViewById(R.id.bottom_bar);
        // The bar is empty until the config arrives, so the test waits for the first label.
        waitUntil(() -> bar.getChildCount() > 0);
        // Six menu labels appear in config order, followed by the user label, which reads 登录 while
        // nobody is signed in.
        assertEquals(Arrays.asList("要闻", "视听", "问政", "短视频", "服务", "应用", "登录"), texts(bar));
        assertEquals(config().get("politicsSet").toString(), MMKV.defaultMMKV().decodeString("politicsSet"));
        click(bar.getChildAt(6));
        // With no user, the last label starts LoginAty; Robolectric records the intent instead of
        // starting it.
        assertEquals(LoginAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }

    /** The container of a MainCommonFragment made with param, once loaded. */
    private static ViewGroup show(String param) {
        ViewGroup view = host(new MainCommonFragment(param)).findViewById(R.id.layout_container);
        // Only the article types load rows, so they wait for more than one text; any other param
        // ends the wait after the first idle.
        waitUntil(() -> texts(view).size() > 1 || !param.contains("article"));
        return view;
    }

    private static String url(ViewGroup view) {
        // The container's first child holds its own layout_container, as WebFragment's view does,
        // and that container's first child is the WebView.
        return shadowOf((WebView) ((ViewGroup) view.getChildAt(0).findViewById(R.id.layout_container)).getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void urlAndWebappLoadTheirParam() {
        assertEquals("http://localhost/a", url(show("{'title':'服务','type':'url','param':'http://localhost/a'}")));
        assertEquals("http://localhost/b", url(show("{'title':'应用','type':'webapp','param':'http://localhost/b'}")));
    }

    @Test
    public void urlWithoutParamShowsEmptyPage() {
        // With no param nothing is loaded, so the last loaded URL is null, and a toast reports the
        // missing param.
        assertNull(url(show("{'title':'服务','type':'url'}")));
        assertEquals("参数未配置", toast());
    }

    @Test
    public void articleListShowsChannelArticles() {
        List<String> texts = texts(show("{'title':'要闻','type':'article_list','param':'news'}"));
        assertEquals(Arrays.asList("秋粮收购全面展开", "城市公园今日开放", ""), texts);
    }

    @Test
    public void articleVideoShowsCategoryVideosOrAll() {
        assertEquals(Arrays.asList("早高峰路况", ""), texts(show("{'title':'短视频','type':'article_video','param':'local'}")));
        assertEquals(Arrays.asList("早高峰路况", "小吃探店", ""), texts(show("{'title':'短视频','type':'article_video'}")));
    }

    @Test
    public void unknownTypeLeavesContainerEmpty() {
        assertEquals(0, show("{'title':'x','type':'other'}").getChildCount());
    }
}
