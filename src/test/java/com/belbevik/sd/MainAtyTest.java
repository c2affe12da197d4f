package com.belbevik.sd;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.belbevik.AppTest;
import com.belbevik.sd.component.main.MainAty;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MainAtyTest extends AppTest {

    @Test
    public void bottomBarComesFromServerConfig() {
        MainAty aty = Robolectric.setupActivity(MainAty.class);
        ViewGroup bar = aty.findViewById(R.id.bottom_bar);
        waitUntil(() -> bar.getChildCount() > 0);
        System.out.println(texts(aty.getWindow().getDecorView()));
        assertEquals(Arrays.asList("要闻", "视听", "问政", "短视频", "服务", "应用", "登录"), texts(bar));
    }
}
