/*
 * Runs a search screen with a text box, a saved search history and a fixed grid of hot tags.
 * History lives in SpUtils under "search_history" as one string, newest first, with entries joined
 * by "&stagebao#"; historyStrings holds the same entries split apart. Pressing the keyboard's
 * search action or tapping a history entry sends homeRestUsage.searchName tagged with searchId.
 * The reply comes back through refreshUI with that id and opens the first matching user's page.
 */
package com.cydafen.stagebao.activity.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.activity.business.BusinessDetailActivity;
import com.cydafen.stagebao.activity.home.adapter.SearchFireAdapter;
import com.cydafen.stagebao.activity.home.adapter.SearchHistoryAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.HomeRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.SpUtils;
import com.cydafen.stagebao.view.MyGridView;
import com.cydafen.stagebao.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.tvNoHistory)
    TextView tvNoHistory;
    @BindView(R.id.lvHistory)
    MyListView lvHistory;
    @BindView(R.id.tvCleanHistory)
    TextView tvCleanHistory;
    @BindView(R.id.gvFire)
    MyGridView gvFire;
    SearchHistoryAdapter historyAdapter;
    SearchFireAdapter fireAdapter;
    @Request
    HomeRestUsage homeRestUsage = null;

    /**
     * Same order as the stored string, newest first; the adapter from initHistory wraps this very
     * list, so edits show after notifyDataSetChanged.
     */
    List<String> historyStrings = new ArrayList<>();

    /**
     * Task id sent with every searchName call and checked in refreshUI to pick out this screen's
     * search replies.
     */
    private int searchId = 5;


    @Override
    public void initUI() {
        super.initUI();

        //历史记录点击
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes historyStrings directly because the adapter shows that list;
                // re-searching an old entry does not move it to the front.
                homeRestUsage.searchName(searchId, historyStrings.get(position));
            }
        });
        // Must run before any search so historyStrings holds the saved entries that the duplicate
        // check below compares against.
        initHistory();
        initFire();
        //搜索框回车
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean done = false;
                //搜索动作
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchString = edtSearch.getText().toString().trim();
                    // Read only to decide whether the new term needs the separator in front of
                    // older entries.
                    String oldHistory = (String) SpUtils.get(SearchActivity.this, "search_history", "");
                    Boolean isAdd = true;
                    // Exact match against the trimmed term; a term already in history is searched
                    // but not stored again.
                    for (int i = 0; i < historyStrings.size(); i++) {
                        if (searchString.equals(historyStrings.get(i))) {
                            isAdd = false;
                            break;
                        }
                    }
                    if (isAdd) {
                        // Example: stored "a", new term "b" gives list ["b","a"] and stored
                        // "b&stagebao#a"; with nothing stored, the string becomes just "b" with no
                        // separator.
                        if (!oldHistory.equals("")) {
                            historyStrings.add(0, searchString);
                            SpUtils.put(SearchActivity.this, "search_history", searchString + "&stagebao#" + oldHistory);
                        } else {
                            historyStrings.add(searchString);
                            SpUtils.put(SearchActivity.this, "search_history", searchString);
                        }
                    }
                    // historyAdapter is null when history was empty at the last initHistory call;
                    // then only historyStrings and the stored string change here.
                    if (historyAdapter != null) {
                        historyAdapter.notifyDataSetChanged();
                    }
                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    done = true;
                    // Runs whether or not the term was added to history.
                    homeRestUsage.searchName(searchId, searchString);
                }
                return done;
            }
        });
    }

    /**
     * Rebuilds historyStrings from the stored string and attaches a new adapter; an empty string
     * shows the no-history text instead of the list.
     */
    private void initHistory() {
        String s = (String) SpUtils.get(this, "search_history", "");
        if (s.length() > 0) {
            tvNoHistory.setVisibility(View.GONE);
            lvHistory.setVisibility(View.VISIBLE);
            // Example: "b&stagebao#a" splits into ["b","a"].
            String[] sp = s.split("&stagebao#");
            historyStrings.clear();
            for (int i = 0; i < sp.length; i++) {
                historyStrings.add(sp[i]);
            }
            historyAdapter = new SearchHistoryAdapter(this, historyStrings);
            lvHistory.setAdapter(historyAdapter);
        } else {
            tvNoHistory.setVisibility(View.VISIBLE);
            lvHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Clears storage and the list, then initHistory takes its empty branch and hides the list.
     */
    @OnClick(R.id.tvCleanHistory)
    public void cleanHistory() {
        SpUtils.put(this, "search_history", "");
        historyStrings.clear();
        initHistory();
    }

    /**
     * Sixteen entries: four labels, each repeated four times; no click handling is set on the grid
     * here.
     */
    private void initFire() {
        List<String> strings = new ArrayList<>();
        strings.add("男模");
        strings.add("女模");
        strings.add("小清新");
        strings.add("乐队");
        strings.add("男模");
        strings.add("女模");
        strings.add("小清新");
        strings.add("乐队");
        strings.add("男模");
        strings.add("女模");
        strings.add("小清新");
        strings.add("乐队");
        strings.add("男模");
        strings.add("女模");
        strings.add("小清新");
        strings.add("乐队");
        fireAdapter = new SearchFireAdapter(this, strings);
        gvFire.setAdapter(fireAdapter);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Replies for other task ids are ignored here.
        if (taskId == searchId) {
            ResultBean resultBean = (ResultBean) msg.getObj();
            // A failed search or a reply without a list leaves the screen as it is.
            if (resultBean == null || resultBean.getMyResult() == null) {
                return;
            }
            List<User> myResult = resultBean.getMyResult();
            if (myResult.size() == 0) {
                // An empty result shows a toast and keeps the screen open.
                ToastUtil.showShort(SearchActivity.this, "未搜索到相关类容");
            } else {
                // Only the first user counts: userType 0 opens ArtistActivity with "otherId", any
                // other value opens BusinessDetailActivity with "userId".
                if (myResult.get(0).getUserType() == 0) {
                    startActivity(new Intent(this, ArtistActivity.class).putExtra("otherId", myResult.get(0).getId()));
                } else {
                    startActivity(new Intent(this, BusinessDetailActivity.class).putExtra("userId", myResult.get(0).getId()));
                }
                // Closing the search screen means going back from the opened page skips it.
                finish();
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search;
    }
}
