/*
 * Hosts a six-tab bottom bar whose tabs swap fragments inside one container,
 * R.id.frame_class_show. selectTab updates the six radio buttons and the status bar colour, then
 * calls setTabSelection. setTabSelection adds all six fragments lazily in one transaction, hides
 * them all and shows the one for the index. homeIndex records the shown tab, so selecting it again
 * changes no fragments. Fragment references survive recreation through onSaveInstanceState and
 * onCreate, and the opening tab comes from the intent's "index" extra, else tab 5. Back returns to
 * tab 5 first and only exits from there.
 */
package com.almelin.student.view;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.UIApplication;
import com.almelin.student.other.Utils.AppExitEventUtil;
import com.almelin.student.other.Utils.AppPageRouter;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.UIUtils;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.Utils.media.PlayerAudio;
import com.almelin.student.other.sdk.greendao.db.management.DaoUtils;
import com.almelin.student.other.service.ReceiveMsgService;
import com.almelin.student.view.fragment.AboutMyFragment;
import com.almelin.student.view.fragment.GardenerSwordsFragment;
import com.almelin.student.view.fragment.HomeVideoFragment;
import com.almelin.student.view.fragment.ThreeKCFragment;
import com.almelin.student.view.newpage.CompLibraryFragment;
import com.almelin.student.view.newpage.HomePageFragment;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class HomeActivity extends AppBaseActivity {


    /**
     * Each non-null fragment is stored under its own key before super runs. These keys must match
     * the ones read back in onCreate. putFragment expects the fragment to be attached to this
     * FragmentManager.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (homepagefragment!=null){
            getSupportFragmentManager().putFragment(outState, "HomePageFragment", homepagefragment);
        }
        if (homeCourseFragment!=null){
            getSupportFragmentManager().putFragment(outState, "HomeVideoFragment", homeCourseFragment);
        }
        if (complibfragment!=null){
            getSupportFragmentManager().putFragment(outState, "complibfragment", complibfragment);
        }
        if (aboutMyFragment!=null){
            getSupportFragmentManager().putFragment(outState, "AboutMyFragment", aboutMyFragment);
        }
        if (gardenerSwordsFragment!=null){
            getSupportFragmentManager().putFragment(outState, "GardenerSwordsFragment", gardenerSwordsFragment);
        }
        if (threeKCFragment!=null){
            getSupportFragmentManager().putFragment(outState, "ThreeKCFragment", threeKCFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        DaoUtils.init(UIApplication.getInstance().getApplicationContext());
        // All six fragments are read back here, so after recreation setTabSelection reuses the
        // restored instances instead of adding new ones beside them.
        if (savedInstanceState != null) {
            homepagefragment = (HomePageFragment) getSupportFragmentManager().getFragment(savedInstanceState, "HomePageFragment");
        }
        if (savedInstanceState != null) {
            homeCourseFragment = (HomeVideoFragment) getSupportFragmentManager().getFragment(savedInstanceState, "HomeVideoFragment");
        }
        if (savedInstanceState != null) {
            complibfragment = (CompLibraryFragment) getSupportFragmentManager().getFragment(savedInstanceState, "complibfragment");
        }
        if (savedInstanceState != null) {
            aboutMyFragment = (AboutMyFragment) getSupportFragmentManager().getFragment(savedInstanceState, "AboutMyFragment");
        }
        if (savedInstanceState != null) {
            gardenerSwordsFragment = (GardenerSwordsFragment) getSupportFragmentManager().getFragment(savedInstanceState, "GardenerSwordsFragment");
        }
        if (savedInstanceState != null) {
            threeKCFragment = (ThreeKCFragment) getSupportFragmentManager().getFragment(savedInstanceState, "ThreeKCFragment");
        }
        // A launch whose "from" extra is h5, compared ignoring case so "H5" also matches, and that
        // carries a "uri" extra is forwarded to the activity AppPageRouter builds for that uri.
        // The home screen is still set up underneath. Any exception from routing or starting that
        // activity is printed rather than ending onCreate.
        Intent intent = getIntent();
        if(intent.hasExtra("from")
                && "h5".equalsIgnoreCase(intent.getStringExtra("from"))
                && intent.hasExtra("uri")){
            Uri uri=intent.getParcelableExtra("uri") ;
            if (uri!=null){
                Log.i("fplei",uri.toString());
                try {
                    startActivity(AppPageRouter.routerPage(this,uri));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // 布局延伸到状态栏下，状态栏使用深色图标
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 跳转农业
     */
    public void toNongYe(){
        // selectTab(1) may return early under the fast-click guard. Either way initComplCity is
        // then called on complibfragment, and any exception there is caught and printed.
        selectTab(1);
        JSONObject params = new JSONObject();
        try {
            params.put("tabName","商家");
            complibfragment.initComplCity();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void initView() {
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);
        rb5 = (RadioButton) findViewById(R.id.rb5);
        rb6 = (RadioButton) findViewById(R.id.rb6);
        rbLayout1 = (RelativeLayout) findViewById(R.id.rbLayout1);
        rbLayout2 = (RelativeLayout) findViewById(R.id.rbLayout2);
        rbLayout3 = (RelativeLayout) findViewById(R.id.rbLayout3);
        rbLayout4 = (RelativeLayout) findViewById(R.id.rbLayout4);
        rbLayout5 = (RelativeLayout) findViewById(R.id.rbLayout5);
        rbLayout6 = (RelativeLayout) findViewById(R.id.rbLayout6);
        redPoint1 = (TextView) findViewById(R.id.redPoint1);
        redPoint2 = (TextView) findViewById(R.id.redPoint2);
        redPoint3 = (TextView) findViewById(R.id.redPoint3);
        redPoint4 = (TextView) findViewById(R.id.redPoint4);
        redPoint5 = (TextView) findViewById(R.id.redPoint5);
        redPoint6 = (TextView) findViewById(R.id.redPoint6);
        // An index of -1 means the intent carries no "index" extra, which opens tab 5; otherwise
        // the given index is used. Both paths post selectTab 200 ms later on a Handler bound to
        // this thread, so the switch runs after the current callback returns. An index outside 0
        // to 5 selects nothing.
        int newHomeIndex = getIntent().getIntExtra("index", -1);
        if (newHomeIndex == -1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectTab(5);
                }
            }, 200);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectTab(newHomeIndex);
                }
            }, 200);
        }
    }

    @Override
    public void bindEvent() {
        // Each tab layout selects the tab one below its own number: rbLayout1 selects 0, and so on
        // up to rbLayout6, which selects 5.
        rbLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
                JSONObject tabName=new JSONObject();
                try {
                    tabName.put("tabName","首页");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        rbLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
                JSONObject tabName=new JSONObject();
                try {
                    tabName.put("tabName","商家");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        rbLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
                JSONObject tabName=new JSONObject();
                try {
                    tabName.put("tabName","园丁侠客");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        rbLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(3);
                JSONObject tabName=new JSONObject();
                try {
                    tabName.put("tabName","视频");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        rbLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(4);
                JSONObject tabName=new JSONObject();
                try {
                    tabName.put("tabName","我的");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        rbLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(5);
                JSONObject tabName=new JSONObject();
                try {
                    tabName.put("tabName","外卖");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Any audio started through PlayerAudio is stopped whenever the activity leaves the
        // foreground.
        PlayerAudio.getInstance(this).stopPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // ReceiveMsgService is stopped every time the home screen comes back to the foreground.
        Intent recIntent = new Intent(this, ReceiveMsgService.class);
        stopService(recIntent);

        // isRefresh starts true, so the first resume already posts the refresh event. A 2008
        // result clears the flag in onActivityResult, which Android delivers before onResume. That
        // single resume then skips the event and sets the flag again for the next one.
        if (isRefresh) {
            EventBus.getDefault().post("refresh_home_page", "refresh_home_page");
        } else {
            isRefresh = true;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without an "index" extra the new intent selects tab 0. If that tab is already shown,
        // setTabSelection returns without building a transaction.
        selectTab(intent.getIntExtra("index", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppLogUtil.i("注销主页activity");

        LocalBroadcastManager.getInstance(HomeActivity.this).unregisterReceiver(broadcastReceiver);
        broadcastReceiver=null;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求码
        if (requestCode==2008){
            isRefresh=false;
        }
        // A 20088 result switches back to tab 5, still subject to the fast-click guard in
        // selectTab.
        if (requestCode==20088){
            selectTab(5);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. Away from tab 5 it returns to tab 5. On tab 5 the process
        // ends with System.exit(0) only when AppExitEventUtil.exit returns true for the prompt;
        // otherwise nothing else happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (homeIndex != 5) {
                selectTab(5);
            } else {
                if (AppExitEventUtil.exit(this, "再按一次，退出" + getString(R.string.app_name))) {
                    System.exit(0);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //根据传入的index参数来设置选中的tab页。
    public void selectTab(int index) {
        // Indexes 1 to 5 are dropped when ConClickUtil.isFastClick reports a rapid repeat; index 0
        // never is. Any value outside 0 to 5 matches no case and changes nothing. Each case checks
        // exactly one radio button and clears the other five. Tabs 0 to 3 get a white status bar
        // and tabs 4 and 5 get colorPrimary, even when setTabSelection returns early.
        switch (index) {
            case 0:
                setTabSelection(0);
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(false);
                rb5.setChecked(false);
                rb6.setChecked(false);
                UIUtils.setWindowStatusBarColor(mContext, R.color.white);
                break;
            case 1:
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                setTabSelection(1);
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
                rb4.setChecked(false);
                rb5.setChecked(false);
                rb6.setChecked(false);
                UIUtils.setWindowStatusBarColor(mContext, R.color.white);

                break;
            case 2:
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                setTabSelection(2);
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                rb4.setChecked(false);
                rb5.setChecked(false);
                rb6.setChecked(false);
                UIUtils.setWindowStatusBarColor(mContext, R.color.white);
                break;
            case 3:
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                setTabSelection(3);
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(true);
                rb5.setChecked(false);
                rb6.setChecked(false);
                UIUtils.setWindowStatusBarColor(mContext, R.color.white);

                break;
            case 4:
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                setTabSelection(4);
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(false);
                rb5.setChecked(true);
                rb6.setChecked(false);
                UIUtils.setWindowStatusBarColor(mContext, R.color.colorPrimary);

                break;
            case 5:
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                setTabSelection(5);
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(false);
                rb5.setChecked(false);
                rb6.setChecked(true);
                UIUtils.setWindowStatusBarColor(mContext, R.color.colorPrimary);
                break;
        }
    }

    /**
     * homeIndex starts at -1, so the first call for any index goes ahead. The field is updated
     * before the transaction is built.
     */
    public void setTabSelection(int index) {
        if (homeIndex == index) {
            return;
        }
        homeIndex = index;
        // 开启一个Fragment事务
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The first switch adds every fragment that is still null in one go, so instances restored
        // in onCreate are not added a second time. Because the fields are assigned here,
        // hideFragments below also hides the newly added fragments within the same transaction.
        if (homepagefragment == null) {
            homepagefragment = new HomePageFragment();
            transaction.add(R.id.frame_class_show, homepagefragment, "homepagefragment");
        }
        if (complibfragment == null) {
            complibfragment = new CompLibraryFragment();
            transaction.add(R.id.frame_class_show, complibfragment, "complibfragment");
        }
        if (homeCourseFragment == null) {
            homeCourseFragment = new HomeVideoFragment();
            /**
             * 传递当前activity
             */
            homeCourseFragment.setHomeActivity(this);
            transaction.add(R.id.frame_class_show, homeCourseFragment, "homeCourseBaseFragment");
        }
        if (aboutMyFragment == null) {
            aboutMyFragment = new AboutMyFragment();
            transaction.add(R.id.frame_class_show, aboutMyFragment, "aboutMyFragment");
        }
        if (gardenerSwordsFragment == null) {
            gardenerSwordsFragment = new GardenerSwordsFragment();
            transaction.add(R.id.frame_class_show, gardenerSwordsFragment, "gardenerSwordsFragment");
        }
        if (threeKCFragment == null) {
            threeKCFragment = new ThreeKCFragment();
            transaction.add(R.id.frame_class_show, threeKCFragment, "threeKCFragment");
        }
        // 先隐藏掉所有的Fragment,以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Tabs map to fragments as follows: 0 HomeVideoFragment, 1 CompLibraryFragment, 2
        // GardenerSwordsFragment, 3 ThreeKCFragment, 4 AboutMyFragment, 5 HomePageFragment. Any
        // other index leaves every fragment hidden while homeIndex still records it.
        switch (index) {
            case 0:
                // 如果homeCourseFragment不为空，则直接将它显示出来
                if (homeCourseFragment != null) {
                    transaction.show(homeCourseFragment);
                }
                break;
            case 1:
                // 如果complibfragment不为空，则直接将它显示出来
                if (complibfragment != null) {
                    transaction.show(complibfragment);
                }
                break;
            case 2:
                if (gardenerSwordsFragment != null) {
                    transaction.show(gardenerSwordsFragment);
                }
                break;
            case 3:
                if (threeKCFragment != null) {
                    transaction.show(threeKCFragment);
                }
                break;
            case 4:
                // 如果aboutMyFragment不为空，则直接将它显示出来
                if (aboutMyFragment != null) {
                    transaction.show(aboutMyFragment);
                }
                break;
            case 5:
                // 如果homepagefragment不为空，则直接将它显示出来
                if (homepagefragment != null) {
                    transaction.show(homepagefragment);
                }
                break;
            default:

                break;
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, as
        // can happen with the delayed Handler call or onActivityResult, instead of throwing
        // IllegalStateException. A change made that late may be lost if the activity is then
        // recreated.
        transaction.commitAllowingStateLoss();
    }

    // 将所有的Fragment都置为隐藏状态。
    private void hideFragments(FragmentTransaction transaction) {
        if (homeCourseFragment != null) {
            transaction.hide(homeCourseFragment);
        }
        if (complibfragment != null) {
            transaction.hide(complibfragment);
        }
        if (aboutMyFragment != null) {
            transaction.hide(aboutMyFragment);
        }
        if (gardenerSwordsFragment != null) {
            transaction.hide(gardenerSwordsFragment);
        }
        if (threeKCFragment != null) {
            transaction.hide(threeKCFragment);
        }
        if (homepagefragment != null) {
            transaction.hide(homepagefragment);
        }

    }

    /**
     * Cleared by a 2008 result so that onResume skips one refresh event, then set back to true
     * there.
     */
    private boolean isRefresh = true;

    private HomeVideoFragment homeCourseFragment;
    private CompLibraryFragment complibfragment;
    private HomePageFragment homepagefragment;
    private AboutMyFragment aboutMyFragment;
    private GardenerSwordsFragment gardenerSwordsFragment;
    private ThreeKCFragment threeKCFragment;
    private BroadcastReceiver broadcastReceiver;

    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    private RadioButton rb5;
    private RadioButton rb6;
    private RelativeLayout rbLayout1;
    private RelativeLayout rbLayout2;
    private RelativeLayout rbLayout3;
    private RelativeLayout rbLayout4;
    private RelativeLayout rbLayout5;
    private RelativeLayout rbLayout6;
    /**
     * Holds the tab currently shown, 0 to 5, or -1 before the first switch. onKeyDown uses it to
     * choose between going to tab 5 and exiting.
     */
    private int homeIndex = -1;
    private TextView redPoint1;
    private TextView redPoint2;
    private TextView redPoint3;
    private TextView redPoint4;
    private TextView redPoint5;
    private TextView redPoint6;

}
