/*
 * Binds one answer option per row, showing its key and text, and picks the row's status icon. The
 * icon depends on the selected keys and, in check mode, on the correct keys. Callers set the mode
 * and keys with setSelectData or the single setters and then refresh. showData reads these fields
 * on every bind, so a change only affects rows bound after it.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.OptionBean;

import java.util.List;

public class AnswerListAdapter extends com.almelin.student.other.adapter.SuperRecyclerAdapter<OptionBean> {

    /**
     * When true, rows are graded: correct answers and wrong choices are marked. When false, only
     * the user's own choices are marked.
     */
    private boolean check;
    private boolean selectMultiple;
    /**
     * Keys the user chose, compared with each row's key ignoring case. Single-choice mode reads
     * only index 0.
     */
    private List<String> selectKey;
    /**
     * Keys of the correct options. Single-choice mode reads only index 0.
     */
    private String[] successKey;


    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setSelectMultiple(boolean selectMultiple) {
        this.selectMultiple = selectMultiple;
    }

    public void setSelectKey(List<String> selectKey) {
        this.selectKey = selectKey;
    }

    public void setSuccessKey(String[] successKey) {
        this.successKey = successKey;
    }

    public void setSelectData(boolean check, boolean selectMultiple, List<String> selectKey, String[] successKey) {
        this.check = check;
        this.selectMultiple = selectMultiple;
        this.selectKey = selectKey;
        this.successKey = successKey;
    }


    public AnswerListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_answer;
    }

    @Override
    public void showData(MyViewHolder holder, final OptionBean data, final int position) {
        LinearLayout llAnswer = (LinearLayout) holder.getView(R.id.ll_answer);
        TextView answerNoTv = (TextView) holder.getView(R.id.answerNo);
        TextView answerTxtTv = (TextView) holder.getView(R.id.answerTxt);
        ImageView answerStatusIv = (ImageView) holder.getView(R.id.answerStatus);
        String key = data.getKey();
        answerNoTv.setText(key);
        answerTxtTv.setText(data.getValue());
        // Reset on every bind because rows are recycled. Any early return below leaves this
        // unchosen icon in place.
        answerStatusIv.setImageResource(R.mipmap.ic_unchoices);
        if (check) {
            // In check mode, with no selection or no correct keys, the row stays unmarked. The
            // method also returns before setOnClick at the end, so this bind does not wire the
            // row's click.
            if (selectKey == null || selectKey.size() == 0) {
                return;
            }
            if (successKey == null || successKey.length == 0) {
                return;
            }
            if (selectMultiple) {
                // Multiple choice: a chosen row gets the success icon if its key is among the
                // correct keys, and the error icon otherwise. Unchosen rows stay unmarked even
                // when correct. For example, chosen [A, C] and correct [A, B] give A success, C
                // error, and leave B and D unmarked.
                boolean isSucc = false;
                boolean isErr = false;
                for (String key_selected : selectKey) {
                    if (key.equalsIgnoreCase(key_selected)) {
                        for (String key_succ : successKey) {
                            if (key.equalsIgnoreCase(key_succ)) {
                                isSucc = true;
                            }
                        }
                        // Records that the row was chosen. isSucc is tested first below, so this
                        // error mark only shows when no correct key matched.
                        isErr = true;
                    }
                }
                if (isSucc) {
                    answerStatusIv.setImageResource(R.mipmap.ic_add_class_success);
                } else if (isErr) {
                    answerStatusIv.setImageResource(R.mipmap.ic_cancel_fish);
                }
            } else {
                // Single choice: only the first correct key and the first selected key count. If
                // they match, only that row gets the success icon. If they differ, the correct row
                // gets success and the chosen row gets error; for example, correct B and chosen D
                // give B success and D error.
                String key_succ = successKey[0];
                String key_selected = selectKey.get(0);
                if (key_succ.equalsIgnoreCase(key_selected)) {
                    if (key.equalsIgnoreCase(key_succ)) {
                        answerStatusIv.setImageResource(R.mipmap.ic_add_class_success);
                    }
                } else {
                    if (key.equalsIgnoreCase(key_succ)) {
                        answerStatusIv.setImageResource(R.mipmap.ic_add_class_success);
                    }
                    if (key.equalsIgnoreCase(key_selected)) {
                        answerStatusIv.setImageResource(R.mipmap.ic_cancel_fish);
                    }
                }

            }
        } else {
            // Practice mode: chosen rows get the success icon as a plain "selected" mark. Multiple
            // choice checks every selected key; single choice checks only the first.
            if (selectKey != null && selectKey.size() != 0) {
                if (selectKey != null) {
                    if (selectMultiple) {
                        for (String key_selected : selectKey) {
                            if (key.equalsIgnoreCase(key_selected)) {
                                answerStatusIv.setImageResource(R.mipmap.ic_add_class_success);
                            }
                        }
                    } else {
                        String key_selected = selectKey.get(0);
                        if (key.equalsIgnoreCase(key_selected)) {
                            answerStatusIv.setImageResource(R.mipmap.ic_add_class_success);
                        }
                    }
                }
            }

        }

        setOnClick(llAnswer, data, position);

    }
}
