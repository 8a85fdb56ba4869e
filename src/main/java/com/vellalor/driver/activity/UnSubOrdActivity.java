/*
 * Lists orders passed in as a JSON array string in the "data" extra, with each row showing the
 * order id and its creation time. Tapping a row stores the order locally if it is not stored yet,
 * then opens a screen chosen by the order's status and closes this list. If the extra parses to
 * nothing, the activity closes immediately.
 */
package com.vellalor.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.vellalor.driver.R;
import com.vellalor.driver.db.ShareData;
import com.vellalor.driver.entity.OrderInfo;
import com.vellalor.driver.presenter.BaseActivity;
import com.vellalor.driver.presenter.MyBaseAdapter;
import com.vellalor.driver.tools.ActivityJumpControl;

import java.util.ArrayList;
import java.util.List;

public class UnSubOrdActivity extends BaseActivity {

    @BindView(R.id.unsubord_list)
    ListView unsubordListview;

    /**
     * Raw JSON from the intent. It is parsed only in creatAdapter, after the adapter has been
     * attached.
     */
    private  String data="";
    private List<OrderInfo> list=new ArrayList<>();
    private MyBaseAdapter<OrderInfo> adapter;

    @Override
    protected int bindLayout() {
        return R.layout.unsubord_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        data=getIntent().getStringExtra("data");
        creatAdapter();
    }

    @OnClick(R.id.unsubord_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unsubord_back:
                finish();
                break;
        }
    }

    private void creatAdapter(){
        adapter =new MyBaseAdapter<OrderInfo>(this, R.layout.unsubord_activity_item,list) {
            @Override
            protected void initialData(int position, View converView, ViewGroup viewgroup) {
                LinearLayout itemll=converView.findViewById(R.id.unsubord_itemll);
                TextView item_id=converView.findViewById(R.id.unsubord_item_id);
                TextView item_creatat=converView.findViewById(R.id.unsubord_item_creatat);

                final OrderInfo orderInfo=getItem(position);
                final String orderid=orderInfo.getId();
                String created_at=orderInfo.getCreated_at();
                item_id.setText(orderid);
                item_creatat.setText(created_at);

                itemll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The order is serialized and stored only when the lookup returns
                            // "no", so an order that is already stored is not overwritten by the
                            // list's copy.
                            if(ShareData.QueryOrderData(UnSubOrdActivity.this.context,orderid).equals("no")){
                                String ordstr= JSON.toJSONString(orderInfo);
                                ShareData.UpdateOrderData(UnSubOrdActivity.this.context,orderid,ordstr);
                            }

                             // Status is matched as a string. "6" opens valuation with the order's
                             // price, "7" and "8" open the submit screen with four "0" arguments,
                             // and any other value opens order details.
                             switch (orderInfo.getStatus()){
                                 case "6":
                                     String price=orderInfo.getPrice();
                                     ActivityJumpControl.getInstance(activity).gotoValuationActivity(orderid,price);
                                     break;
                                 case "7":
                                 case "8":
                                     ActivityJumpControl.getInstance(activity).gotoSubmitOrderActivity(orderid,"0","0","0","0");
                                     break;
                                 default:
                                     ActivityJumpControl.getInstance(activity).gotoOrderDetActivity(orderid);
                                     break;
                             }
                            // The list closes after navigation, so pressing back from the opened
                            // screen does not return here.
                            activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        // The adapter is attached before parsing, so the rows are filled only through setList
        // below.
        unsubordListview.setAdapter(adapter);
        list= JSON.parseArray(data,OrderInfo.class);
        // A null or empty parse result closes the activity rather than showing an empty list.
        if(list!=null&&list.size()>0){
            // setList replaces the adapter's data with the parsed list, and notifyDataSetChanged
            // redraws the rows.
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }else{
            finish();
        }


    }
}
