/*
 * Loads one merchant's details on every resume, using the userId extra of the hosting activity's
 * intent, then shows the description and a clickable list of the merchant's notices. The reply
 * arrives in refreshUI, which passes the User to the host through FragmentInteraction.process so
 * the host can fill its header. onAttach makes sure such a host exists.
 */
package com.cydafen.stagebao.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.home.adapter.NoticeAdapter;
import com.cydafen.stagebao.base.BaseFragment;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.BusinessRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.view.MyListView;

import java.util.List;

public class BusinessDataFragment extends BaseFragment {
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.lvHistory)
    MyListView lvHistory;


    NoticeAdapter noticeAdapter = null;

    private FragmentInteraction listterner;
    /**
     * Set by refreshUI and read by the item click handler, so it stays null until the first reply.
     */
    List<NoticeList> joblist;
    /**
     * Nothing in this class assigns businessRestUsage, yet onResume calls it, so it must be
     * non-null by the first resume.
     */
    @Request
    BusinessRestUsage businessRestUsage = null;
    /**
     * Task id that tags the seller details request so refreshUI can pick out its reply.
     */
    private int toSellerdetails = 101;

    @Override
    public void initUI() {
        super.initUI();
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
                intent.putExtra("notice", joblist.get(position));
                intent.putExtra("flag",true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs again on every resume, so returning from a notice reloads the data; refreshUI
        // dismisses the dialog.
        showProgressDialog();
        businessRestUsage.toSellerdetails(toSellerdetails, getActivity().getIntent().getStringExtra("userId"));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof FragmentInteraction)
            listterner = (FragmentInteraction) activity;
        else
            throw  new IllegalArgumentException("activity must implements FragmentInteraction");

    }

    public interface FragmentInteraction {
        void process(User user);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == toSellerdetails) {
            dismissProgressDialog();
            // Only a successful reply with a non-null ResultBean updates the views; otherwise only
            // the dialog closes.
            if (msg.getData()) {
                ResultBean resultBean = (ResultBean) msg.getObj();
                if (resultBean != null) {
                   User user=resultBean.getUser();
                    listterner.process(user);
                   tvContent.setText(user.getCdesc());
                    joblist = resultBean.getJoblist();
                    noticeAdapter = new NoticeAdapter(getContext(),joblist,null);
                    lvHistory.setAdapter(noticeAdapter);
                }

            }



        }

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_business_data;
    }


}
