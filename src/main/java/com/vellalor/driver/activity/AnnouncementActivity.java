/*
 * Fetches the driver's announcements and shows each title with an unread or read mark. A tap opens
 * that announcement in WebViewActivity, with the whole Announcement serialized as JSON. The list
 * field is shared by the adapter, the click handler and upannouncementdata. The fetch replaces
 * that field with the parsed response and hands the new list to the adapter, so positions in the
 * click handler refer to the latest data. Rows come back changed from the detail screen through
 * upannouncementdata, which swaps them in place.
 */
package com.vellalor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.vellalor.driver.R;
import com.vellalor.driver.entity.Announcement;
import com.vellalor.driver.presenter.BaseActivity;
import com.vellalor.driver.presenter.MyBaseAdapter;
import com.vellalor.driver.tools.Constants;
import com.vellalor.driver.tools.FutileUtils;
import com.vellalor.driver.tools.URLManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists the announcements; a tap opens one in WebViewActivity, which marks it read here through
 * upannouncementdata.
 */
public class AnnouncementActivity extends BaseActivity {
    @BindView(R.id.announcement_list)
    ListView announcementList;

    /**
     * Read from stored settings in initDatas and sent with every fetch; it stays empty until then.
     */
    private String driver_id = "";
    private List<Announcement> list = new ArrayList<>();
    private MyBaseAdapter<Announcement> adapter;

    @Override
    protected int bindLayout() {
        return R.layout.announcement_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        // Must be read before getannoucements runs at the end of initDatas, because the request
        // sends it.
        driver_id = FutileUtils.getValue(context, "driver_id");
        adapter = new MyBaseAdapter<Announcement>(this, R.layout.announcement_item, list) {
            @Override
            protected void initialData(int position, View converView, ViewGroup viewgroup) {
                // An is_readed of "0" shows the unread mark; any other value, null included, shows
                // the read mark.
                Announcement announcement = getItem(position);
                ((TextView) converView.findViewById(R.id.announcement_item_title)).setText(announcement.getTitle());
                ((TextView) converView.findViewById(R.id.announcement_item_state))
                        .setText("0".equals(announcement.getIs_readed()) ? "未读" : "已读");
            }
        };
        announcementList.setAdapter(adapter);
        announcementList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("tip", "公告详情");
                // The extra named content_url carries the whole announcement as JSON, not a URL,
                // and list.get reads whichever list the last fetch stored.
                intent.putExtra("content_url", JSON.toJSONString(list.get(position)));
                startActivity(intent);
            }
        });
        // Called last, so the adapter and the click listener exist before a response can replace
        // the list.
        getannoucements();
    }

    @OnClick(R.id.announcement_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.announcement_back:
                finish();
                break;
        }
    }

    private void getannoucements() {
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("driver_id", driver_id);
        params.addFormDataPart("appname", "示例应用");
        params.addFormDataPart("company", Constants.ComPany);
        post(URLManager.getannoucements, params, new OnResult() {
            @Override
            public void ok(JSONObject obj) throws Exception {
                // The field is replaced rather than filled, so setList must follow or the adapter
                // would keep drawing the old list.
                list = JSON.parseArray(obj.getString("data"), Announcement.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Replaces the row with the announcement's id and refreshes the list.
     */
    public void upannouncementdata(Announcement announcement) {
        // The loop doesn't stop at the first match, so every row with that id is replaced; with no
        // match nothing changes, but the list is still redrawn.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(announcement.getId())) {
                list.set(i, announcement);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
