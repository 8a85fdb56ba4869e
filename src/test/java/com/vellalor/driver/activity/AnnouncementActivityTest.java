/*
 * Checks the announcement list against the seeded announcements. Opening one starts the web page
 * screen with the announcement as JSON and marks it read on the server for driver 8. It also
 * checks that the web page screen shows its title and keeps followed links in the same WebView.
 */
package com.vellalor.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.vellalor.driver.R;
import com.vellalor.driver.ScreenTest;
import com.vellalor.driver.entity.Announcement;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Announcements, and web pages.
 */
public class AnnouncementActivityTest extends ScreenTest {

    /**
     * Builds a fresh row from the adapter instead of reading a laid-out child, so it reflects the
     * current data even if the list has not been laid out.
     */
    private static String state(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.announcement_item_state))
                .getText().toString();
    }

    @Test
    public void openingAnUnreadAnnouncementMarksItRead() throws Exception {
        AnnouncementActivity screen = start(AnnouncementActivity.class);
        final ListView list = screen.findViewById(R.id.announcement_list);
        // The list fills from the server asynchronously, so the test waits until both seeded
        // announcements are present.
        await(() -> list.getAdapter().getCount() == 2);
        // Row 0 reads as unread and row 1 as read because the seed marks only announcement 2 as
        // read by driver 8.
        assertEquals("未读", state(list, 0));
        assertEquals("已读", state(list, 1));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent open = next(screen);
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("公告详情", open.getStringExtra("tip"));
        // Despite its key, content_url carries the whole announcement serialized as JSON, not the
        // page address.
        Announcement sent = JSON.parseObject(open.getStringExtra("content_url"), Announcement.class);
        assertEquals("1", sent.getId());

        // The read mark is awaited only after the page screen is created from the intent. The list
        // row flips once the server has recorded driver 8 under announcement 1.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        await(() -> "已读".equals(state(list, 0)));
        synchronized (backend) {
            assertTrue(backend.state().getJSONObject("reads").getJSONArray("1").contains("8"));
        }
        // The page loads the content_url the seed gives announcement 1.
        assertEquals("http://api.example/n/1.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aWebPageShowsItsTitleAndOpensLinksInside() {
        WebViewActivity page = start(WebViewActivity.class, "tip", "司机须知", "content_url", "http://api.example/help.html");
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("司机须知", ((TextView) page.findViewById(R.id.web_tip)).getText().toString());
        assertEquals("http://api.example/help.html", shadowOf(web).getLastLoadedUrl());
        // Returning true means the client handled the link itself, here by loading it into the
        // same WebView, as the next assertion shows.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://api.example/more.html"));
        assertEquals("http://api.example/more.html", shadowOf(web).getLastLoadedUrl());
    }
}
