/*
 * Base for the app's fragments: onCreateView inflates the subclass's layout once and then runs
 * four hooks in a fixed order. The fragment is registered on the default EventBus from onCreate to
 * onDestroy. It also offers shared toast, progress-dialog and load-error helpers. Subclasses
 * return a layout id and find their views in mContentView during initView. The host activity is
 * cast to BaseActivity in onCreate, so it must be one. The progress dialog and load-error view are
 * built on first use and reused afterwards.
 */
package com.almelin.student.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.widget.ToastUtils;
import com.almelin.student.other.widget.ToastUtilsTwo;
import com.almelin.student.other.widget.dialog.BaseAlertDialog;
import com.almelin.student.other.widget.dialog.ToastDialog;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.BaseActivity;
import com.almelin.student.view.iview.IDialogTwoView;
import com.almelin.student.view.view_controller.LoadDataErrorView;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    private ToastDialog toastDialog;

    public BaseActivity mContext;
    private LoadDataErrorView loadDataErrorView;

    /**
     * Read when a reload happens, so it may be set before or after the error view is first shown.
     */
    private OnReLoadDataListener onReLoadDataListener;

    public interface OnReLoadDataListener {
        void onReload();
    }

    /**
     * Kept across view recreation: once set, onCreateView returns it instead of inflating again.
     */
    public View mContentView = null;

    /**
     * @return 返回R.layout.xxx
     */
    public abstract int onSetLayoutId();

    public abstract void afterSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void loadData();

    /**
     * afterSetLayoutId runs first so subclasses can create presenters before initView finds views
     * in mContentView. bindEvent needs those views, and loadData needs the adapters set up in
     * initView.
     */
    public void init() {
        //----------- 注意顺序 ------
        afterSetLayoutId();
        initView();
        bindEvent();
        loadData();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mContext = getBaseActivity();
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and runs init. Later calls, such as on return from the back
        // stack, reuse the same view without rerunning the hooks.
        if (mContentView == null) {
            mContentView = inflater.inflate(onSetLayoutId(), container, false);
            init();
        }
        return mContentView;
    }

    public void toast(String message) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void toast(String message, int duration) {
        ToastUtils.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void dialog(String title, String message, String confirmBtn) {

    }

    public void dialog(String message) {

    }

    public void dialog(String title, String message) {

    }

    public void showDialog(String context, String content, String rightBtn, IDialogTwoView listener) {
        new BaseAlertDialog.Builder(getActivity(), 1, 3).show(context, content, rightBtn, listener).create().show();
    }

    public void showProgressDialog(String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Built once with setCancelable(true) and reused; each call only swaps the message.
            if (toastDialog == null) {
                toastDialog = new ToastDialog.Builder(getActivity()).setCancelable(true).create();
            }
            toastDialog.setMessage(message, R.mipmap.ic_upload);
            try {
                toastDialog.show();
            } catch (Exception e) {
            }
        }
    }

    public void cancelProgressDialog() {
        if (toastDialog != null) {
            try {
                toastDialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 結束當前頁面
     */
    public void finish() {
        // Requires the host to be an AppBaseActivity; the cast throws otherwise.
        if (getActivity() != null) {
            ((AppBaseActivity) getActivity()).finishActivity();
        }
    }

    public void showToast(String msg) {
        if (msg != null && !msg.equals(""))
            ToastUtilsTwo.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();

    }

    public void showLoadErrorView() {
        // Created and wired on the first call; later calls just show the same view.
        if (loadDataErrorView == null) {
            loadDataErrorView = new LoadDataErrorView(getActivity());
            loadDataErrorView.setOnReLoadDataListener(new LoadDataErrorView.OnReLoadDataListener() {
                @Override
                public void onReload() {
                    // Hides the error view before handing control to the fragment's listener,
                    // which may then start a new load.
                    dismissLoadErrorView();
                    if (onReLoadDataListener != null) {
                        onReLoadDataListener.onReload();
                    }
                }
            });
        }
        loadDataErrorView.show();
    }

    public void dismissLoadErrorView() {
        if (loadDataErrorView != null) {
            loadDataErrorView.dismiss();
        }
    }

    public void setOnReLoadDataListener(OnReLoadDataListener onReLoadDataListener) {
        this.onReLoadDataListener = onReLoadDataListener;
    }
}
