/*
 * Lets a FrameLayout switch between its own content, a loading view and an empty view, showing one
 * at a time. The empty and loading layouts come from XML attributes or defaults. Each is wrapped
 * in a ViewStub that is added and inflated only when it is first shown, then cached in a
 * SparseArray keyed by layout id. Each show method hides every child and makes the chosen one
 * visible, and content is taken to be the first child. Callers normally go through LoadingBuilder,
 * whose setters must run before the first showEmptyView, because the empty view reads them only
 * when it is inflated.
 */
package com.almelin.student.other.widget.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.AppViewUtil;

/**
 * 在内容、加载中和空页面之间切换的布局
 *
 */

public class LoadingLayout extends FrameLayout {
    /**
     * Maps a layout resource id to its inflated view; an entry means that stub was already
     * inflated, and a ViewStub can be inflated only once.
     */
    private SparseArray<View> layoutSparseArray = new SparseArray<>();
    /**
     * 数据为空的layout的提示图片
     */
    private int emptyImg;
    /**
     * 数据为空的layout的提示文字
     */
    private String emptyText;
    private Context context;
    /**
     * emptyView
     */
    private View emptyView;
    /**
     * loadingView
     */
    private View loadingView;
    /**
     * emptyView空页面的提示按钮
     */
    private View emptyClickView;
    /**
     * 空页面的点击事件
     * @see OnEmptyViewClickListener
     */
    private OnEmptyViewClickListener onEmptyViewClick;
    /**
     * 隐藏空页面的提示按钮
     */
    private boolean hideEmptyReloadBtn;
    /**
     * 空白的ViewStub
     */
    private ViewStub emptyStub;
    /**
     * 加载中的ViewStub
     */
    private ViewStub loadingStub;
    /**
     * 空页面的提示布局文件资源id
     */
    private int emptyLayoutId;
    /**
     * 加载中的提示布局文件资源id
     */
    private int loadingLayoutId;
    /**
     * 空页面的提示按钮资源id
     */
    private int emptyClickId;
    private ProgressBar pBar;
    private TextView tvEmptyText;

    public OnEmptyViewClickListener getOnEmptyViewClick() {
        return onEmptyViewClick;
    }

    public void setOnEmptyViewClick(OnEmptyViewClickListener onEmptyViewClick) {
        this.onEmptyViewClick = onEmptyViewClick;
    }

    public boolean isHideEmptyReloadBtn() {
        return hideEmptyReloadBtn;
    }

    public void setHideEmptyReloadBtn(boolean hideEmptyReloadBtn) {
        this.hideEmptyReloadBtn = hideEmptyReloadBtn;
    }

    public LoadingLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            // Attributes are read by their index in the LoadingLayoutAttr styleable. Missing ones
            // fall back to the default layouts, and to -1 for the click id.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayoutAttr);
            emptyLayoutId = a.getResourceId(1, R.layout.layout_empty);
            loadingLayoutId = a.getResourceId(6, R.layout.layout_loading);
            emptyClickId = a.getResourceId(0, -1);
            a.recycle();
        } else {
            emptyLayoutId = R.layout.layout_empty;
            loadingLayoutId = R.layout.layout_loading;
        }
        // The stubs are only created here, not added, so the children stay just the XML content
        // until a loading or empty view is first needed.
        addAllStub();
    }

    /**
     * 添加全部的viewStub
     */
    public void addAllStub() {
        emptyStub = new ViewStub(context);
        emptyStub.setLayoutResource(emptyLayoutId);
        loadingStub = new ViewStub(context);
        loadingStub.setLayoutResource(loadingLayoutId);
    }

    /**
     * Acts only for the default loading layout and once pBar exists. true sets the animated
     * drawable used while loading is shown, and false sets a still mipmap image.
     */
    public void checkProgressBar(boolean flag) {
        if (loadingLayoutId == R.layout.layout_loading) {
            if (pBar != null) {
                if (flag) {
                    pBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.base_loading_large_anim));
                    pBar.setProgressDrawable(getResources().getDrawable(R.drawable.base_loading_large_anim));
                } else {
                    pBar.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.ic_chat_loading1));
                    pBar.setProgressDrawable(getResources().getDrawable(R.mipmap.ic_chat_loading1));
                }
            }
        }
    }

    /**
     * 显示空白界面
     */
    private void showEmptyView() {
        // On the first call only, the stub is added and inflated, and the inflated view takes the
        // stub's place among the children; then the reload button, click hook, text and image are
        // applied. Later calls go straight to switching visibility, so changing these settings
        // after the first show has no effect.
        if (layoutSparseArray.get(emptyLayoutId) == null) {
            addView(emptyStub);
            emptyView = emptyStub.inflate();

            emptyClickView = emptyView.findViewById(R.id.reLoadBtn);

            if (hideEmptyReloadBtn) {
                if (emptyClickView != null) {
                    emptyClickView.setVisibility(GONE);
                }
            }

            // The hook is attached only if a listener already exists. Its onClick reads
            // getOnEmptyViewClick again at tap time, so a replacement listener is used. A listener
            // set after the first inflation, when none existed before, is never hooked up.
            if (emptyClickView != null && this.getOnEmptyViewClick()!=null) {
                emptyClickView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOnEmptyViewClick().onClick();
                    }
                });
            }

            // Text and image are filled in only for the default empty layout, which has
            // tvEmptyText. A null emptyText keeps the layout's own text, and an emptyImg of 0 adds
            // no image.
            if (emptyLayoutId == R.layout.layout_empty) {
                tvEmptyText = ((TextView) emptyView.findViewById(R.id.tvEmptyText));
                if (emptyText != null) {
                    tvEmptyText.setText(emptyText);
                }
                if (emptyImg>0) {
                    AppViewUtil.setTextViewDrawable(context,tvEmptyText,emptyImg,1);
                }
            }

            layoutSparseArray.append(emptyLayoutId, emptyView);

        }
        checkProgressBar(false);
        // Hides every child, including the content and the loading view, then shows the empty
        // view, so exactly one child is visible.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setVisibility(View.GONE);
        }
        emptyView.setVisibility(VISIBLE);
    }

    /**
     * 显示加载中界面
     */
    private void showLoadingView() {
        if (layoutSparseArray.get(loadingLayoutId) == null) {
            addView(loadingStub);
            loadingView = loadingStub.inflate();
            // pBar is looked up only for the default loading layout; until then it stays null and
            // checkProgressBar does nothing.
            if (loadingLayoutId == R.layout.layout_loading) {
                pBar = ((ProgressBar) loadingView.findViewById(R.id.pBar));
            }
            layoutSparseArray.append(loadingLayoutId, loadingView);
        }

        checkProgressBar(true);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setVisibility(View.GONE);
        }
        loadingView.setVisibility(VISIBLE);
    }

    /**
     * 显示内容页面
     */
    private void showContentView() {
        checkProgressBar(false);
        // Child 0 is treated as the content. This holds when the content is declared as the
        // layout's first child, since the loading and empty views are appended later with addView.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 配置并切换LoadingLayout显示状态的构建器
     */
    public static class LoadingBuilder {
        /**
         * Setters return the builder for chaining, and the show methods end the chain.
         */
        private LoadingLayout loadingLayout;

        public LoadingBuilder(LoadingLayout activity) {
            this.loadingLayout = activity;
        }

        /**
         * 空页面的点击事件
         *
         * @param emptyClick
         */
        public LoadingBuilder setEmptyClickListener(OnEmptyViewClickListener emptyClick) {
            loadingLayout.setOnEmptyViewClick(emptyClick);
            return this;
        }

        /**
         * 隐藏空页面的提示按钮
         */
        public LoadingBuilder hideReloadBtn(boolean hideReloadBtn) {
            loadingLayout.setHideEmptyReloadBtn(hideReloadBtn);
            return this;
        }

        /**
         * 显示内容
         */
        public void showContentView() {
            loadingLayout.showContentView();
        }

        /**
         * 设置空白页面的内容
         * @param emptyText 显示文本
         * @param emptyImg 显示图片
         * @return LoadingBuilder
         */
        public LoadingBuilder resetEmptyLayout(String emptyText, int emptyImg) {
            // Writes straight into the layout's fields, which are read only when the empty view is
            // first inflated, so this must come before the first showEmptyView.
            loadingLayout.emptyText = emptyText;
            loadingLayout.emptyImg = emptyImg;
            return this;
        }

        /**
         * 显示空白信息的页面，或是没网时候的页面
         */
        public void showEmptyView() {
            loadingLayout.showEmptyView();
        }

        /**
         * 显示加载的动画
         */
        public void showLoadingView() {
            loadingLayout.showLoadingView();
        }
    }

    /**
     * Called when the empty view's reLoadBtn is tapped, provided a listener was set before the
     * empty view was first shown.
     */
    public interface OnEmptyViewClickListener {
        /**
         * 空页面的点击事件
         */
        void onClick();
    }

}
