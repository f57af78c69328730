/*
 * Home screen fragment that shows a five-column grid of category tabs, a paged list of shops for
 * the selected tab, the user's address and a coupon dialog, and for shop accounts polls for new
 * orders and plays a sound. initView binds the views and starts the requests: the tab request
 * selects the first tab and loads its first shop page, and the shop check may start the polling
 * timer. The fields currentPage and id are shared by tab clicks, load-more and the shop request,
 * so every page request uses the tab stored in id. A bound background service is started in onStop
 * and stopped in onResume, and onDestroy releases the player, the binding and the timer.
 */
package com.almelin.student.view.newpage;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.HomeActivity;
import com.almelin.student.view.fragment.BaseFragment;
import com.almelin.student.view.newpage.activity.AdressActivity;
import com.almelin.student.view.newpage.activity.BusinessActivity;
import com.almelin.student.view.newpage.activity.CoponActivity;
import com.almelin.student.view.newpage.activity.been.CoponBeen;
import com.almelin.student.view.newpage.activity.home.TalentActivity;
import com.almelin.student.view.newpage.adapter.MustTableAdapter;
import com.almelin.student.view.newpage.adapter.ShoopingBookAdapter;
import com.almelin.student.view.newpage.been.ChildsBeen;
import com.almelin.student.view.newpage.been.IconBeen;
import com.almelin.student.view.newpage.been.IsShopBeen;
import com.almelin.student.view.newpage.been.MainBusinessBeen;
import com.almelin.student.view.newpage.been.Tablebeen;
import com.almelin.student.view.newpage.interfaces.OnDialogClickerListener;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.Const;
import com.almelin.student.view.newpage.utils.LogUtils;
import com.almelin.student.view.newpage.utils.NotificationUtil;
import com.almelin.student.view.newpage.utils.PermissionPageManagement;
import com.almelin.student.view.newpage.utils.PeterTimeCountRefresh;
import com.almelin.student.view.newpage.utils.PolyvBackgroundPlayService;
import com.almelin.student.view.newpage.utils.ShowDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives clicks from both adapters through one listener and drives load-more paging from the
 * SmartRefreshLayout footer.
 */
public class HomePageFragment extends BaseFragment implements OnRecyclerItemClickerListener, OnLoadMoreListener {

    private RecyclerView lubo_rv;
    private RecyclerView lubo_table;
    /**
     * One-based page of the shop list; reset to 1 whenever the tab changes or a refresh starts,
     * and incremented by load-more.
     */
    int currentPage = 1;
    /**
     * Id of the selected tab, kept so onLoadMore can request further pages of the same tab.
     */
    String id = "";
    List<IconBeen> lists = new ArrayList<>();
    List<IconBeen> listlist = new ArrayList<>();
    List<CoponBeen> copelist = new ArrayList<>();
    MustTableAdapter tableadapter;
    ShoopingBookAdapter Shoopingadapter;
    /**
     * Shops accumulated across pages for the current tab; page 1 clears it before the request.
     */
    List<MainBusinessBeen> listsshooping = new ArrayList<>();
    List<ChildsBeen> Childs;
    TextView text_coupon;
    TextView text_address;
    SmartRefreshLayout SmartRefresh;
    HomeActivity homeActivity;
    ImageView image_nongye;
    private HomeCoursePresenter homeCoursePresenter;
    /**
     * Footer layout captured in onLoadMore; null until the first load-more, so paging code checks
     * it before toggling the no-more-data state.
     */
    RefreshLayout refreshLayouts = null;
    boolean handlerclone = true;
    /**
     * Polling interval value from the server; the default is replaced in startVideoSpeedLister and
     * reused when the timer finishes.
     */
    int exefirint = 5;
    int timelong = 0;

    @Override
    public void afterSetLayoutId() {
        homeCoursePresenter = new HomeCoursePresenter();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.activity_newhome;
    }

    @Override
    public void initView() {
        // Cast requires the host activity to be a HomeActivity; the reference is used later to
        // switch to the other section.
        homeActivity = (HomeActivity) getActivity();
        lubo_table = (RecyclerView) mContentView.findViewById(R.id.lubo_table);
        lubo_rv = (RecyclerView) mContentView.findViewById(R.id.lubo_rv);
        text_coupon = (TextView) mContentView.findViewById(R.id.text_coupon);
        text_address = (TextView) mContentView.findViewById(R.id.text_address);
        SmartRefresh = (SmartRefreshLayout) mContentView.findViewById(R.id.SmartRefresh);
        image_nongye = (ImageView) mContentView.findViewById(R.id.image_nongye);
        SmartRefresh.setOnLoadMoreListener(this);
        // Only load-more is enabled; reloading from scratch happens through onStart and the shared
        // refresh flag instead of a pull-down.
        SmartRefresh.setEnableRefresh(false);
        queryUserArea();
        initfourTable();
        initShooping();
        initVideo();
        text_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomePageFragment.this.getContext(), CoponActivity.class);
                HomePageFragment.this.startActivity(intent);
            }
        });
        text_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomePageFragment.this.getContext(), AdressActivity.class);
                HomePageFragment.this.startActivity(intent);
            }
        });
        image_nongye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copies the address loaded by queryUserArea into the field read by the other
                // section before switching to it.
                Const.adressnongye = Const.adress;
                homeActivity.toNongYe();
            }
        });
        // playBinder stays null until the service connects, so the lifecycle methods that use it
        // do nothing before that.
        PolyvBackgroundPlayService.bindService(getActivity(), playConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                playBinder = (PolyvBackgroundPlayService.PlayBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        });
        getCoponList();
    }

    /**
     * Opens the system settings page so the user can enable notifications; called from the dialog
     * shown in getIsShop.
     */
    public void getNotifi() {
        PermissionPageManagement.goToSetting(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Const.shuaxin acts as a one-shot flag: it is cleared before reloading so the next
        // onStart does not reload again unless it is set once more.
        if (Const.shuaxin) {
            Const.shuaxin = false;
            currentPage = 1;
            queryUserArea();
            initfourTable();
            initShooping();
        }

    }

    /**
     * Builds a fresh tab adapter each time, so a reload discards the old selection; getTable then
     * selects the first tab and getIsShop re-checks the shop status.
     */
    public void initfourTable() {
        tableadapter = new MustTableAdapter(getContext(), getActivity());
        lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        tableadapter.setOnItemClick(this);
        lubo_table.setFocusable(false);
        lubo_table.setNestedScrollingEnabled(false);
        lubo_table.setAdapter(tableadapter);
        getTable();
        getIsShop();
    }

    /**
     * Replaces the shop adapter with an empty one; the list fills when getShoopingList receives a
     * page.
     */
    public void initShooping() {
        Shoopingadapter = new ShoopingBookAdapter(getContext(), getActivity());
        lubo_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        lubo_rv.setFocusable(false);
        lubo_rv.setNestedScrollingEnabled(false);
        Shoopingadapter.setOnItemClick(this);
        lubo_rv.setAdapter(Shoopingadapter);
    }

    /**
     * On success the first tab is marked selected, stored in id, and its shops are loaded;
     * currentPage is not changed here, so the caller must reset it to 1 beforehand.
     */
    public void getTable() {
        homeCoursePresenter.getMainTable(new DataListResponseCallback<Tablebeen>() {
            @Override
            public void onResponseSuccess(List<Tablebeen> beens) {
                beens.get(0).setIsclick(true);
                tableadapter.setLists(beens);
                tableadapter.notifyDataSetChanged();
                id = beens.get(0).getId();
                getShoopingList(beens.get(0).getId());
            }

            @Override
            public void onResponseFail(String msg) {

            }
        });
    }

    /**
     * Shows the sign dialog with at most three coupons: five returned coupons give the first
     * three, two returned coupons are shown as is; nothing is shown for an empty or null list.
     */
    public void getCoponList() {
        homeCoursePresenter.getCoponeList(-1, 1, new DataListResponseCallback<CoponBeen>() {
            @Override
            public void onResponseSuccess(List<CoponBeen> coponBeens) {
                if (coponBeens != null && coponBeens.size() > 0) {
                    if (coponBeens.size() > 3) {
                        if (copelist.size() > 0) {
                            copelist.clear();
                        }
                        for (int i = 0; i < 3; i++) {
                            copelist.add(coponBeens.get(i));
                        }
                    } else {
                        // The returned list itself becomes copelist here, while the branch above
                        // copies into the existing list.
                        copelist = coponBeens;
                    }
                    ShowDialog.showSignDialog(getActivity(), copelist);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Page 1 starts from an empty list and re-enables load-more, so switching tabs after reaching
     * the end lets paging work again.
     */
    public void getShoopingList(String id) {
        if (currentPage == 1) {
            if (listsshooping.size() > 0) {
                listsshooping.clear();
            }
            if (refreshLayouts != null) {
                refreshLayouts.setNoMoreData(false);
            }
        }

        homeCoursePresenter.getShoopingList(id, String.valueOf(currentPage), new DataListResponseCallback<MainBusinessBeen>() {
            @Override
            public void onResponseSuccess(List<MainBusinessBeen> returnBeen) {
                // On the first page an empty result clears the adapter and shows a toast, so the
                // previous tab's shops do not stay on screen.
                if (currentPage == 1) {
                    if (returnBeen.size() == 0) {
                        listsshooping.addAll(returnBeen);
                        Shoopingadapter.setLists(returnBeen);
                        Shoopingadapter.setHomeCoursePresenter(homeCoursePresenter);
                        Shoopingadapter.notifyDataSetChanged();
                        Toast.makeText(getContext(), "暂无商家入住", Toast.LENGTH_SHORT).show();
                    }

                }
                // An empty page marks the end of data; any other page is appended and the whole
                // accumulated list is pushed, e.g. 10 shops plus a page of 10 shows 20.
                if (returnBeen.size() == 0) {
                    if (refreshLayouts != null) {
                        refreshLayouts.setNoMoreData(true);
                    }
                } else {
                    listsshooping.addAll(returnBeen);
                    Shoopingadapter.setLists(listsshooping);
                    Shoopingadapter.setHomeCoursePresenter(homeCoursePresenter);
                    Shoopingadapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(String msg) {
                // Rolls back the page counter on failure so the next load-more asks for the same
                // page again: if page 3 fails, currentPage returns to 2 and the next attempt
                // requests 3.
                if (currentPage > 1) {
                    currentPage--;
                }
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // A tab tap clears every tab's selection, marks the tapped one, stores its id and reloads
        // from page 1.
        if (view.getId() == R.id.f4_play_record) {
            currentPage = 1;
            for (int i = 0; i < tableadapter.getLists().size(); i++) {
                tableadapter.getLists().get(i).setIsclick(false);
            }
            tableadapter.getLists().get(position).setIsclick(true);
            tableadapter.notifyDataSetChanged();
            id = tableadapter.getLists().get(position).getId();
            getShoopingList(tableadapter.getLists().get(position).getId());
        } else if (view.getId() == R.id.rela_item) {
            String id = Shoopingadapter.getLists().get(position).getShopNo();
            String name = Shoopingadapter.getLists().get(position).getShopName();
            Intent intent = new Intent(getContext(), BusinessActivity.class);
            intent.putExtra("shopNo", id);
            intent.putExtra("name", name);
            startActivity(intent);
        } else if (view.getId() == R.id.mine_zizhi) {
            String id = Shoopingadapter.getLists().get(position).getShopNo();
            String name = Shoopingadapter.getLists().get(position).getShopName();
            Intent intent = new Intent(getContext(), TalentActivity.class);
            intent.putExtra("shopNo", id);
            intent.putExtra("name", name);
            startActivity(intent);
        } else if (view.getId() == R.id.rela_collect) {
            String id = Shoopingadapter.getLists().get(position).getShopNo();
            if (Shoopingadapter.getLists().get(position).isCollection()) {
                delColloct(id);
                Shoopingadapter.getLists().get(position).setCollection(false);
                Shoopingadapter.notifyItemChanged(position);
            } else {
                setColloct(id);
                Shoopingadapter.getLists().get(position).setCollection(true);
                Shoopingadapter.notifyItemChanged(position);
            }

        }
    }

    //添加收藏
    public void setColloct(String id) {
        homeCoursePresenter.setColloct(id, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean model) {
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseFail(String msg) {

            }
        });
    }

    //取消收藏
    public void delColloct(String id) {
        homeCoursePresenter.delColloct(id, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean model) {
                Toast.makeText(getContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseFail(String msg) {

            }
        });
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Keeps the footer for getShoopingList, advances the page and requests it for the stored tab;
     * the footer is closed after a one-second delay whatever the request returns.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayouts = refreshLayout;
        currentPage++;
        getShoopingList(id);
        refreshLayout.finishLoadMore(1000);
    }

    /**
     * A non-empty address is stored in Const.adress for the other section and shown; an empty
     * value or a failure shows the select-address prompt instead.
     */
    public void queryUserArea() {
        homeCoursePresenter.queryUserArea(new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean model) {
                String addressData = (String) model.getData();
                if (!TextUtils.isEmpty(addressData) == true) {
                    Const.adress = addressData;
                    text_address.setText(addressData);
                } else {
                    text_address.setText("请选择地址");
                }
            }

            @Override
            public void onResponseFail(String msg) {
                text_address.setText("请选择地址");
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only when the server reports the string "true" does this ask about notifications (if they
     * are disabled) and start order polling with the interval from getExeFir.
     */
    public void getIsShop() {
        homeCoursePresenter.isShop(new DataResponseCallback<IsShopBeen>() {
            @Override
            public void onResponseSuccess(IsShopBeen shopBeen) {
                if (shopBeen.getIsShop().equals("true")) {
                    if (NotificationUtil.isNotifyEnabled(getContext()) == false) {
                        ShowDialog.setDialog(getActivity(), getActivity(), "", "是否打开通知栏？", "取消", "继续", new OnDialogClickerListener() {
                            @Override
                            public void onRightclerItemClick(View view, AlertDialog dialog) {
                                getNotifi();
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                    startVideoSpeedLister(shopBeen.getExeFir());
                }
            }

            @Override
            public void onResponseFail(String msg) {

            }
        });
    }

    /**
     * Plays the order sound once for each poll that reports a new order.
     */
    public void getIsHasNewOrder() {
        homeCoursePresenter.getIsHasNewOrder(new DataResponseCallback<IsShopBeen>() {
            @Override
            public void onResponseSuccess(IsShopBeen shopBeen) {
                if (shopBeen.getHasNewOrder().equals("true")) {
                    startVideo();
                }
            }

            @Override
            public void onResponseFail(String msg) {

            }
        });
    }

    private PeterTimeCountRefresh timer;
    private PolyvBackgroundPlayService.PlayBinder playBinder;
    private ServiceConnection playConnection;


    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric interval. Any running timer
     * is cancelled first so that two pollers never run together; the interval is multiplied by
     * 1000, so a value of 5 gives 5000.
     */
    public void startVideoSpeedLister(String exeFir) {
        exefirint = Integer.parseInt(exeFir);
        if (timer != null) {
            timer.cancel();
        }
        timer = new PeterTimeCountRefresh(262656000L, exefirint * 1000);
        timer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long ms) {
                LogUtils.logDebug("请求", "时间" + ms);
                // With a token the tick polls for orders; without one the player, service binding
                // and timer are all torn down, so polling stops once the user is logged out.
                if (!TextUtils.isEmpty(UserInfoNewUtil.getToken(getContext())) == true) {
                    getIsHasNewOrder();
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    if (playConnection != null) {
                        getActivity().unbindService(playConnection);
                        // already unbound; keep onDestroy from unbinding twice
                        playConnection = null;
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                }

            }
        });

        // Keeps the interval in exefirint so the replacement timer uses the same period as the one
        // that finished.
        timer.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                timer = new PeterTimeCountRefresh(262656000L, exefirint * 1000);
            }
        });
        timer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the fragment is visible the background service is stopped, and the fragment
        // handles order sounds itself.
        if (playBinder != null) {
            playBinder.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the fragment stops being visible the background service starts with a notification,
        // so order listening continues in the background.
        if (playBinder != null) {
            playBinder.start("正在后台监听订单", "正在后台监听订单", R.mipmap.ic_launcher);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // playConnection is null when the token check already unbound the service, so this only
        // unbinds a binding that is still active.
        if (playConnection != null) {
            getActivity().unbindService(playConnection);
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    private MediaPlayer mediaPlayer;

    /**
     * Creates the player from the raw resource only once; later calls keep the existing instance.
     */
    public void initVideo() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getActivity(), R.raw.shop);
        }
    }

    /**
     * Does nothing after the player was released on logout or destroy, because those paths set it
     * to null.
     */
    public void startVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Stops playback but keeps the player object; it is released only in onDestroy or when the
     * token check finds no token.
     */
    public void stopVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

    }

}
