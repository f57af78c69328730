/*
 * Queues dialogs with an integer priority and shows them one at a time, lowest number first. show
 * sorts the queue and displays its head. Each dialog's dismiss listener removes the head and shows
 * the next one, so the list is the only shared state and empties as dialogs close. Dialogs added
 * after show are placed in sorted order only when show is called again.
 */
package com.almelin.student.other.Utils;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 将Dialog放进队列,完成后显示下一个
 * 用优先级来显示dialog
 */

public class DialogManage2 {

    private List<DialogBean> dialogList = new ArrayList<>();

    public DialogManage2() {
    }

    /**
     * 添加Dialog到队列里用优先级来显示dialog
     */
    public void addDialog(Dialog dialog) {
        DialogBean dialogBean = new DialogBean();
        dialogBean.setDialog(dialog);
        dialogBean.setPriority(0);
        dialogList.add(dialogBean);
    }
    /**
     * 添加Dialog到队列里用优先级来显示dialog
     */
    public void addDialog(Dialog dialog,int priority) {
        DialogBean dialogBean = new DialogBean();
        dialogBean.setDialog(dialog);
        dialogBean.setPriority(priority);
        dialogList.add(dialogBean);
    }


    /**
     * 显示dialogs
     */
    public void show() {
        // Sorts ascending and keeps the original order among equal priorities, so dialogs added
        // with the default 0 appear in the order they were added.
        Collections.sort(dialogList, new Comparator<DialogBean>() {
            @Override
            public int compare(DialogBean o1, DialogBean o2) {
                return o1.getPriority() - o2.getPriority();
            }
        });
        nextDialog();
    }

    /**
     * 显示dialog
     */
    public void nextDialog() {
        if (dialogList.size() > 0) {
            dialogList.get(0).getDialog().show();
            // The listener is set on each dialog as it is shown, replacing any dismiss listener
            // the caller had set.
            dialogList.get(0).getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The size check keeps an empty list from throwing; removing the head and
                    // recursing moves on to the next dialog.
                    if (dialogList.size() > 0) {
                        dialogList.remove(0);
                        nextDialog();
                    }
                }
            });
        }
    }

    public static class DialogBean {
        private Dialog dialog;
        private int priority;

        public Dialog getDialog() {
            return dialog;
        }

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }
}
