/*
 * Shows a video's comment list and a write button that opens a full-screen comment dialog with the
 * soft keyboard raised. The presenter is created in afterSetLayoutId, before the base class runs
 * initView, bindEvent and loadData in turn.
 */
package com.almelin.student.view.fragment;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.almelin.student.R;
import com.almelin.student.other.adapter.ConmentAdapter;
import com.almelin.student.presenter.ConmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 视频详情评论
 */

public class ConmentFragment extends BaseFragment {
    private ListView listView;
    private ConmentAdapter conmentAdapter;
    private ImageView writeIv;


    private  ConmentPresenter presenter;

    @Override
    public void afterSetLayoutId() {
        presenter=new ConmentPresenter();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_video_conment;
    }

    @Override
    public void initView() {
        listView = (ListView) mContentView.findViewById(R.id.listView);
        writeIv = (ImageView) mContentView.findViewById(R.id.writeIv);
        // The adapter is set here so that loadData, which runs after initView, can hand it rows.
        conmentAdapter = new ConmentAdapter(getContext());
        listView.setAdapter(conmentAdapter);
    }

    @Override
    public void bindEvent() {
        writeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWriteCommentDialog();
            }
        });
    }

    @Override
    public void loadData() {
        // Ten empty strings give the adapter ten rows to render.
        List<String> list=new ArrayList<>();
        for (int i = 0; i <10 ; i++) {
            list.add("");
        }
        conmentAdapter.setDatas(list);
    }

    private void showWriteCommentDialog() {
        View root = View.inflate(getActivity(), R.layout.dialog_write_comment, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.transparencyDialog)
                .setView(root).create();
        alertDialog.show();
        // Called after show(), once the dialog window exists, so the dialog fills the screen.
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        EditText commentEt = (EditText) root.findViewById(R.id.commentEt);

        final InputMethodManager ime = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling with HIDE_NOT_ALWAYS brings the keyboard up when it is hidden, ready for typing
        // in commentEt.
        ime.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

}
