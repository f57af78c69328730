/*
 * Lays out one row per day of appointment time slots, where each row is a list of up to 24 slot
 * beans shown in 24 fixed TextViews, and handles the student's picking of those slots. When a row
 * is bound, setData first builds an index of booked lessons (itemDateY, mapY) from beans whose
 * hasOrderStudent is "2", then calls showBack for each slot to paint it as open, closed, booked
 * for 25 minutes or booked as one half of a 50-minute block. The shared click listener then reads
 * the saved appointment_type setting: type 3 picks two adjacent slots as one 50-minute lesson, and
 * any other value picks a single 25-minute slot. Each pick or unpick is reported through
 * onShowListener.onShow, and the adapter's select field, which this code only reads, blocks new
 * picks once it equals 4. Picks are kept per holder in itemDate and map, and both are cleared on
 * every bind.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.UIApplication;
import com.almelin.student.bean.AppointmentBean;
import com.almelin.student.other.Utils.file.AppConfigFileImpl;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each adapter item is one row: a list of slot beans whose index 0..23 matches cells tv1..tv24.
 */
public class STimeH2Adapter extends RecyclerArrayAdapter<List<AppointmentBean.TimeListBean>> {
    /**
     * Must be set through setOnClickListener before any slot is clicked, because the click handler
     * calls onShow on it without a null check.
     */
    private onShowListener onShowListener;
    public Date curDate = new Date(System.currentTimeMillis());
    /**
     * Only read here, by the click handler: while it equals 4, a new pick is refused with a toast,
     * but an unpick still goes through.
     */
    public int select;
    public STimeH2Adapter(Context context) {
        super(context);

    }

    /**
     * Each element of objects is one row's slot list, which is bound by ViewHolder.setData.
     */
    public STimeH2Adapter(Context context, List<List<AppointmentBean.TimeListBean>> objects) {
        super(context, objects);
    }
    /**
     * Stores the pick/unpick callback despite the method's name; it is not a View click listener.
     */
    public void setOnClickListener(onShowListener listener) {
        onShowListener = listener;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, which inflates list_item_stime_v2.
        return new ViewHolder(parent);
    }

    /**
     * 显示回显数据
     */
    public void showBack(TextView textView, AppointmentBean.TimeListBean timeListBean,
                         int i, List<String> dateList, Map<String, Integer> map) {
        // First pass: style from the bean alone. isOpen "0" is the only state the click handler
        // treats as selectable. hasOrderStudent "0" shows the plain time and "1" shows a red
        // 25-minute booking. Any other value, such as "2", is left unstyled here so that the
        // booking-index pass below can paint it.
        if ("0".equals(timeListBean.getIsOpen())) {
            if ("0".equals(timeListBean.getHasOrderStudent())){
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.yblack));
                textView.setBackgroundResource(R.drawable.shape_main_list_bg);
                textView.setText(timeListBean.getTimeStr());
                textView.setGravity(Gravity.CENTER);
            }else if ("1".equals(timeListBean.getHasOrderStudent())){
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.yred));
                textView.setBackgroundResource(R.drawable.shape_main_list_bg1);
                textView.setText("已约" + timeListBean.getInstramentStr() + "\n25分钟");
                textView.setGravity(Gravity.CENTER);
            }
            // Last slot only: when boundaryUsed is "1" and appointment_type is 3, the cell is
            // greyed like a closed slot. For any other type, or when the setting is empty, it
            // shows the plain time. This runs after the styling above, so it also replaces a
            // 25-minute booked look on that cell.
            if (i == 23){
                if ("1".equals(timeListBean.getBoundaryUsed())) {
                    // A setting that does not parse as an integer is caught and printed, and the
                    // cell keeps the look from the first pass.
                    try {
                        if (!TextUtils.isEmpty(AppConfigFileImpl.getStringParams(UIApplication.getInstance(), "appointment_type"))) {
                            if (Integer.parseInt(AppConfigFileImpl.getStringParams(UIApplication.getInstance(), "appointment_type")) == 3) {
                                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.yash));
                                textView.setBackgroundResource(R.drawable.shape_main_list_bg2);
                                textView.setText(timeListBean.getTimeStr());
                                textView.setGravity(Gravity.CENTER);
                            } else {
                                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.yblack));
                                textView.setBackgroundResource(R.drawable.shape_main_list_bg);
                                textView.setText(timeListBean.getTimeStr());
                                textView.setGravity(Gravity.CENTER);
                            }
                        } else {
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.yblack));
                            textView.setBackgroundResource(R.drawable.shape_main_list_bg);
                            textView.setText(timeListBean.getTimeStr());
                            textView.setGravity(Gravity.CENTER);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
            }
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.yash));
            textView.setBackgroundResource(R.drawable.shape_main_list_bg2);
            textView.setText(timeListBean.getTimeStr());
            textView.setGravity(Gravity.CENTER);
        }
        // Second pass: a slot in the booking index overrides the first pass. setData puts every
        // key it adds to dateList into map as well, so the unboxing of map.get never sees null.
        // Value 1 marks the first or only cell of a booked lesson, and 2 marks the second cell of
        // a 50-minute pair.
        if (dateList.contains(i + "")) {
            if (map.get(i + "") == 1) {
                // The last slot and a boundary-used first slot are indexed as single cells (value
                // 1 with no partner), so each draws as one full red block. Its label says 50
                // minutes when hasOrderStudent is "2" and 25 minutes otherwise.
                if (i == 23){//最后一个时段
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.yred));
                    textView.setBackgroundResource(R.drawable.shape_main_list_bg1);
                    textView.setGravity(Gravity.CENTER);
                    if ("2".equals(timeListBean.getHasOrderStudent())){
                        textView.setText("已约" + timeListBean.getInstramentStr() + "\n50分钟");
                    }else  textView.setText("已约" + timeListBean.getInstramentStr() + "\n25分钟");
                }else  if (i == 0 && "1".equals(timeListBean.getFirstBoundaryUsed())){
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.yred));
                    textView.setBackgroundResource(R.drawable.shape_main_list_bg1);
                    textView.setGravity(Gravity.CENTER);
                    if ("2".equals(timeListBean.getHasOrderStudent())){
                        textView.setText("已约" + timeListBean.getInstramentStr() + "\n50分钟");
                    }else  textView.setText("已约" + timeListBean.getInstramentStr() + "\n25分钟");
                }else {//普通状态
                    // The first half of a pair puts its label at the bottom, and the value-2 cell
                    // below puts "50分钟" at the top, so the two read as one block. Example: bean 5
                    // with hasOrderStudent "2" gives mapY {5:1, 6:2}, so cell 5 shows the booking
                    // text and cell 6 shows the duration.
                    textView.setText("已约" + timeListBean.getInstramentStr());
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.yred));
                    textView.setBackgroundResource(R.drawable.shape_main_list_bg1_1);
                    textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                }
            }else if (map.get(i +"") == 2){
                textView.setText("50分钟");
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.yred));
                textView.setBackgroundResource(R.drawable.shape_main_list_bg1_2);
                textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            }
        }
    }

    //避免Toast of same sentence appears more times
    public android.widget.Toast mToast;
    /**
     * Reuses one Toast built on the application context. A repeated message replaces the one on
     * screen instead of queueing behind it.
     */
    public void showMyToast(String msg){
        if(mToast == null) {
            mToast = android.widget.Toast.makeText(getContext().getApplicationContext(), msg, android.widget.Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(android.widget.Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * Holds one row's 24 cells, the booked-lesson index built in setData, and the student's
     * current picks for that row.
     */
    public class ViewHolder extends BaseViewHolder<List<AppointmentBean.TimeListBean>> {
        /**
         * Fields tv1..tv24 stand for slot indices 0..23, and both switch statements below depend
         * on that order.
         */
        private TextView tv1 = $(R.id.tv1);
        private TextView tv2 = $(R.id.tv2);
        private TextView tv3 = $(R.id.tv3);
        private TextView tv4 = $(R.id.tv4);
        private TextView tv5 = $(R.id.tv5);
        private TextView tv6 = $(R.id.tv6);
        private TextView tv7 = $(R.id.tv7);
        private TextView tv8 = $(R.id.tv8);
        private TextView tv9 = $(R.id.tv9);
        private TextView tv10 = $(R.id.tv10);
        private TextView tv11 = $(R.id.tv11);
        private TextView tv12 = $(R.id.tv12);
        private TextView tv13 = $(R.id.tv13);
        private TextView tv14 = $(R.id.tv14);
        private TextView tv15 = $(R.id.tv15);
        private TextView tv16 = $(R.id.tv16);
        private TextView tv17 = $(R.id.tv17);
        private TextView tv18 = $(R.id.tv18);
        private TextView tv19 = $(R.id.tv19);
        private TextView tv20 = $(R.id.tv20);
        private TextView tv21 = $(R.id.tv21);
        private TextView tv22 = $(R.id.tv22);
        private TextView tv23 = $(R.id.tv23);
        private TextView tv24 = $(R.id.tv24);
        /**
         * Filled only in setData and cleared at the start of each bind, together with the picks.
         */
        public List<String> itemDateY = new ArrayList<String>();//已预约的时间段
        /**
         * Keys are slot indices as strings, and values follow the same 1/2 rule as map. Entries
         * exist only for slots also listed in itemDateY.
         */
        public Map<String, Integer> mapY = new HashMap<String, Integer>();
        /**
         * The bound row's slot list, used by the click handler to read a bean by slot index.
         */
        public List<AppointmentBean.TimeListBean> person = new ArrayList<>();
        // 存储已选择的时间段
        public List<String> itemDate = new ArrayList<String>();
        // 已选择时段的位置：1为第一节，2为连续的第二节
        public Map<String, Integer> map = new HashMap<String, Integer>();
        /**
         * Filled in slot order in setData, so textViews.get(i) is the cell of slot i for i in
         * 0..23. The click handler repaints cells through it.
         */
        public List<TextView> textViews = new ArrayList<>();

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_stime_v2);
        }

        @Override
        public void setData(List<AppointmentBean.TimeListBean> item) {
            // Picks and the booked index are per row. Clearing them before drawing stops a
            // recycled holder from showing or acting on another row's state.
            itemDateY.clear();
            mapY.clear();
            itemDate.clear();
            map.clear();
            textViews.add(tv1);
            textViews.add(tv2);
            textViews.add(tv3);
            textViews.add(tv4);
            textViews.add(tv5);
            textViews.add(tv6);
            textViews.add(tv7);
            textViews.add(tv8);
            textViews.add(tv9);
            textViews.add(tv10);
            textViews.add(tv11);
            textViews.add(tv12);
            textViews.add(tv13);
            textViews.add(tv14);
            textViews.add(tv15);
            textViews.add(tv16);
            textViews.add(tv17);
            textViews.add(tv18);
            textViews.add(tv19);
            textViews.add(tv20);
            textViews.add(tv21);
            textViews.add(tv22);
            textViews.add(tv23);
            textViews.add(tv24);
            person = item;
            // The index is built and drawn in one loop. This works because a pair's second slot is
            // always added when its first slot is visited, before the second slot itself is drawn
            // with value 2.
            for (int i =0;i < person.size();i++){
                // A two-slot booking. At index 0 with firstBoundaryUsed "1", only slot 0 is
                // indexed, as a single cell. In that case firstBoundaryUsed must not be null.
                if ("2".equals(person.get(i).getHasOrderStudent())){//两节课
                    if (i == 0 && person.get(i).getFirstBoundaryUsed().equals("1")){
                        itemDateY.add(i +"");
                        mapY.put(i +"",1);
                    }else if (!itemDateY.contains(i +"")){
                        //最后一个时段
                        if (i == person.size() - 1){
                            itemDateY.add(i +"");
                            mapY.put(i +"",1);
                        }else {
                            itemDateY.add(i +"");
                            itemDateY.add((i + 1) +"");
                            mapY.put(i +"",1);
                            mapY.put((i + 1) +"",2);
                        }
                    }
                }
                // Routes slot i to its cell; entries beyond index 23 are neither drawn nor
                // clickable.
                switch (i){
                    case 0 :STimeH2Adapter.this.showBack(tv1, person.get(i), i, itemDateY ,mapY);break;
                    case 1 :STimeH2Adapter.this.showBack(tv2, person.get(i), i, itemDateY ,mapY);;break;
                    case 2 :STimeH2Adapter.this.showBack(tv3, person.get(i), i, itemDateY ,mapY);;break;
                    case 3 :STimeH2Adapter.this.showBack(tv4, person.get(i), i, itemDateY ,mapY);;break;
                    case 4 :STimeH2Adapter.this.showBack(tv5, person.get(i), i, itemDateY ,mapY);;break;
                    case 5 :STimeH2Adapter.this.showBack(tv6, person.get(i), i, itemDateY ,mapY);;break;
                    case 6 :STimeH2Adapter.this.showBack(tv7, person.get(i), i, itemDateY ,mapY);;break;
                    case 7 :STimeH2Adapter.this.showBack(tv8, person.get(i), i, itemDateY ,mapY);;break;
                    case 8 :STimeH2Adapter.this.showBack(tv9, person.get(i), i, itemDateY ,mapY);;break;
                    case 9 :STimeH2Adapter.this.showBack(tv10, person.get(i), i, itemDateY ,mapY);;break;
                    case 10 :STimeH2Adapter.this.showBack(tv11, person.get(i), i, itemDateY ,mapY);;break;
                    case 11 :STimeH2Adapter.this.showBack(tv12, person.get(i), i, itemDateY ,mapY);;break;
                    case 12 :STimeH2Adapter.this.showBack(tv13, person.get(i), i, itemDateY ,mapY);;break;
                    case 13 :STimeH2Adapter.this.showBack(tv14, person.get(i), i, itemDateY ,mapY);;break;
                    case 14 :STimeH2Adapter.this.showBack(tv15, person.get(i), i, itemDateY ,mapY);;break;
                    case 15 :STimeH2Adapter.this.showBack(tv16, person.get(i), i, itemDateY ,mapY);;break;
                    case 16 :STimeH2Adapter.this.showBack(tv17, person.get(i), i, itemDateY ,mapY);;break;
                    case 17 :STimeH2Adapter.this.showBack(tv18, person.get(i), i, itemDateY ,mapY);;break;
                    case 18 :STimeH2Adapter.this.showBack(tv19, person.get(i), i, itemDateY ,mapY);;break;
                    case 19 :STimeH2Adapter.this.showBack(tv20, person.get(i), i, itemDateY ,mapY);;break;
                    case 20 :STimeH2Adapter.this.showBack(tv21, person.get(i), i, itemDateY ,mapY);;break;
                    case 21 :STimeH2Adapter.this.showBack(tv22, person.get(i), i, itemDateY ,mapY);;break;
                    case 22 :STimeH2Adapter.this.showBack(tv23, person.get(i), i, itemDateY ,mapY);;break;
                    case 23 :STimeH2Adapter.this.showBack(tv24, person.get(i), i, itemDateY ,mapY);;break;
                    default: break;
                }
            }
            // One shared listener serves all 24 cells, and the clicked view's id tells which slot
            // was hit.
            tv1.setOnClickListener(l);
            tv2.setOnClickListener(l);
            tv3.setOnClickListener(l);
            tv4.setOnClickListener(l);
            tv5.setOnClickListener(l);
            tv6.setOnClickListener(l);
            tv7.setOnClickListener(l);
            tv8.setOnClickListener(l);
            tv9.setOnClickListener(l);
            tv10.setOnClickListener(l);
            tv11.setOnClickListener(l);
            tv12.setOnClickListener(l);
            tv13.setOnClickListener(l);
            tv14.setOnClickListener(l);
            tv15.setOnClickListener(l);
            tv16.setOnClickListener(l);
            tv17.setOnClickListener(l);
            tv18.setOnClickListener(l);
            tv19.setOnClickListener(l);
            tv20.setOnClickListener(l);
            tv21.setOnClickListener(l);
            tv22.setOnClickListener(l);
            tv23.setOnClickListener(l);
            tv24.setOnClickListener(l);
        }

        /**
         * Turns a click into a slot index, then picks or unpicks following appointment_type,
         * repaints the affected cells and reports each change through onShow.
         */
        public View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id not in the switch leaves i at 0.
                int i = 0;
                switch (v.getId()) {
                    case R.id.tv1 : i = 0;break;
                    case R.id.tv2 : i = 1;break;
                    case R.id.tv3 : i = 2;break;
                    case R.id.tv4 : i = 3;break;
                    case R.id.tv5 : i = 4;break;
                    case R.id.tv6 : i = 5;break;
                    case R.id.tv7 : i = 6;break;
                    case R.id.tv8 : i = 7;break;
                    case R.id.tv9 : i = 8;break;
                    case R.id.tv10 : i = 9;break;
                    case R.id.tv11 : i = 10;break;
                    case R.id.tv12 : i = 11;break;
                    case R.id.tv13 : i = 12;break;
                    case R.id.tv14 : i = 13;break;
                    case R.id.tv15 : i = 14;break;
                    case R.id.tv16 : i = 15;break;
                    case R.id.tv17 : i = 16;break;
                    case R.id.tv18 : i = 17;break;
                    case R.id.tv19 : i = 18;break;
                    case R.id.tv20 : i = 19;break;
                    case R.id.tv21 : i = 20;break;
                    case R.id.tv22 : i = 21;break;
                    case R.id.tv23 : i = 22;break;
                    case R.id.tv24 : i = 23;break;
                    default : break;
                }
                AppointmentBean.TimeListBean person =ViewHolder.this.person.get(i);
                String instramentName = "";
                // Only open, unbooked slots respond. Clicks on closed or booked slots do nothing
                // and show no message.
                if ("0".equals(person.getIsOpen()) && "0".equals(person.getHasOrderStudent())){
                    //仅当时间没有过且未被约，才允许添加到容器
                    int appointmentType = -1;
                    // With no saved type, appointmentType stays -1 and instramentName stays empty,
                    // so the single-slot branch runs.
                    if (!TextUtils.isEmpty(AppConfigFileImpl.getStringParams(UIApplication.getInstance(),
                            "appointment_type"))) {
                        appointmentType = Integer.parseInt(AppConfigFileImpl.getStringParams(UIApplication.getInstance(), "appointment_type"));
                        instramentName = AppConfigFileImpl.getStringParams(UIApplication.getInstance(), "appointment_name");
                    }
                    // Type 3: each lesson spans slot i and slot i+1, except at the last slot,
                    // which is picked alone.
                    if (appointmentType == 3){//类型3只能选择连续的两个时段
                        // Refuses when the next slot is closed. An already-picked slot is exempt
                        // so that it can still be unpicked.
                        if (i != 23  && ViewHolder.this.person.get(i +1).getIsOpen().equals("1") && !ViewHolder.this.itemDate.contains(i+"")){
                            //无法连读
                            showMyToast("当前时间不可预约50分钟的课程，请重新选择～");
                            return;
                        }
                        // Refuses the same way when the next slot holds any booking; the same
                        // exemption applies.
                        if (i != 23 && !ViewHolder.this.person.get(i +1).getHasOrderStudent().equals("0") && !ViewHolder.this.itemDate.contains(i+"")){
                            //无法连读
                            showMyToast("当前时间不可预约50分钟的课程，请重新选择～");
                            return;
                        }
                        // Refuses when both neighbours are in the booked index. Unlike the two
                        // checks above, this one also applies to a slot already picked.
                        if (ViewHolder.this.itemDateY.contains((i +1) +"") && ViewHolder.this.itemDateY.contains((i -1) +"")){
                            //无法连读
                            showMyToast("当前时间不可预约50分钟的课程，请重新选择～");
                            return;
                        }
                        // Clicking a picked slot unpicks its whole lesson, choosing the case by
                        // the slot's map value.
                        if (ViewHolder.this.itemDate.contains(i +"")){
                            // When map has no entries, only itemDate is emptied. No cell is
                            // redrawn and no callback fires.
                            if (map.size() == 0) {
                                ViewHolder.this.itemDate.clear();
                            } else if (i == 23 && !"1".equals(person.getBoundaryUsed()) && ViewHolder.this.map.get(i+"") == 1) {
                                ViewHolder.this.itemDate.remove(i+"");
                                ViewHolder.this.map.remove(i+"");
                                ViewHolder.this.textViews.get(i).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.yblack));
                                ViewHolder.this.textViews.get(i).setBackgroundResource(R.drawable.shape_main_list_bg);
                                ViewHolder.this.textViews.get(i).setGravity(Gravity.CENTER);
                                ViewHolder.this.textViews.get(i).setText(ViewHolder.this.person.get(i).getTimeStr());
                                onShowListener.onShow(0,ViewHolder.this.person.get(i),ViewHolder.this.getDataPosition());
                            }
                            else if (map.get(i+"") == 1) {//点的是连续时段的第一节，取消两节
                                ViewHolder.this.itemDate.remove(i+"");
                                ViewHolder.this.itemDate.remove((i +1) +"");
                                ViewHolder.this.map.remove(i+"");
                                ViewHolder.this.map.remove((i +1) +"");
                                ViewHolder.this.textViews.get(i).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.yblack));
                                ViewHolder.this.textViews.get(i).setBackgroundResource(R.drawable.shape_main_list_bg);
                                ViewHolder.this.textViews.get(i).setGravity(Gravity.CENTER);
                                ViewHolder.this.textViews.get(i).setText(ViewHolder.this.person.get(i).getTimeStr());
                                if ("1".equals(ViewHolder.this.person.get(i +1).getBoundaryUsed())){
                                    ViewHolder.this.textViews.get(i +1).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.yash));
                                    ViewHolder.this.textViews.get(i +1).setBackgroundResource(R.drawable.shape_main_list_bg2);
                                    ViewHolder.this.textViews.get(i +1).setText(ViewHolder.this.person.get(i +1).getTimeStr());
                                    ViewHolder.this.textViews.get(i +1).setGravity(Gravity.CENTER);
                                }else {
                                    ViewHolder.this.textViews.get(i +1).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.yblack));
                                    ViewHolder.this.textViews.get(i +1).setBackgroundResource(R.drawable.shape_main_list_bg);
                                    ViewHolder.this.textViews.get(i +1).setGravity(Gravity.CENTER);
                                    ViewHolder.this.textViews.get(i +1).setText(ViewHolder.this.person.get(i +1).getTimeStr());
                                }
                                onShowListener.onShow(0,ViewHolder.this.person.get(i),ViewHolder.this.getDataPosition());
                            } else if (ViewHolder.this.map.get(i+"") == 2) {//点的是连续时段的第二节，取消两节
                                ViewHolder.this.itemDate.remove((i -1) +"");
                                ViewHolder.this.itemDate.remove(i+"");
                                ViewHolder.this.map.remove(i+"");
                                ViewHolder.this.map.remove((i -1) +"");
                                if ("1".equals(ViewHolder.this.person.get(i).getBoundaryUsed())){
                                    ViewHolder.this.textViews.get(i).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.yash));
                                    ViewHolder.this.textViews.get(i).setBackgroundResource(R.drawable.shape_main_list_bg2);
                                    ViewHolder.this.textViews.get(i).setText(ViewHolder.this.person.get(i).getTimeStr());
                                    ViewHolder.this.textViews.get(i).setGravity(Gravity.CENTER);
                                }else {
                                    ViewHolder.this.textViews.get(i).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.yblack));
                                    ViewHolder.this.textViews.get(i).setBackgroundResource(R.drawable.shape_main_list_bg);
                                    ViewHolder.this.textViews.get(i).setGravity(Gravity.CENTER);
                                    ViewHolder.this.textViews.get(i).setText(ViewHolder.this.person.get(i).getTimeStr());
                                }
                                ViewHolder.this.textViews.get(i -1).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.yblack));
                                ViewHolder.this.textViews.get(i -1).setBackgroundResource(R.drawable.shape_main_list_bg);
                                ViewHolder.this.textViews.get(i -1).setGravity(Gravity.CENTER);
                                ViewHolder.this.textViews.get(i -1).setText(ViewHolder.this.person.get(i -1).getTimeStr());
                                onShowListener.onShow(0,ViewHolder.this.person.get(i -1),ViewHolder.this.getDataPosition() -1);
                            }
                        }
                        else {
                            // A new pick on the last slot becomes a single cell labelled as a
                            // 50-minute lesson, because there is no slot after it.
                            if (i == 23){//点的是最后一个时段
                                if (select == 4){
                                    showMyToast("为保证是同一个老师 每次选择的课程数不超过4节哦～");
                                    return;
                                }
                                // Silently ignored when that slot's boundaryUsed is "1".
                                if ("1".equals(person.getBoundaryUsed())) {//满了就一定不能再点了
                                    return;
                                } else {
                                    ViewHolder.this.itemDate.add(i + "");
                                    ViewHolder.this.map.put(i + "", 1);
                                    ViewHolder.this.textViews.get(i).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.white));
                                    ViewHolder.this.textViews.get(i).setBackgroundResource(R.drawable.shape_main_list_bg3);
                                    ViewHolder.this.textViews.get(i).setGravity(Gravity.CENTER);
                                    ViewHolder.this.textViews.get(i).setText(instramentName + "\n50分钟");
                                    onShowListener.onShow(1,ViewHolder.this.person.get(i),ViewHolder.this.getDataPosition());
                                }
                            }else  if (ViewHolder.this.itemDate.contains((i +1) +"")) {//后一时段已被选中，改为从当前时段开始
                                ViewHolder.this.itemDate.remove((i +2) +"");
                                ViewHolder.this.itemDate.add(i + "");
                                ViewHolder.this.map.put(i + "", 1);
                                ViewHolder.this.map.put((i + 1) + "", 2);

                                // When i+1 is the last slot there is no slot i+2, so its map
                                // removal and repaint are skipped; textViews.get(24) would be out
                                // of range.
                                if ((i + 1)!= 23)//最后一个时段之后没有时段
                                {
                                    ViewHolder.this.map.remove((i + 2) + "");
                                    ViewHolder.this.textViews.get(i + 2).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.yblack));
                                    ViewHolder.this.textViews.get(i + 2).setBackgroundResource(R.drawable.shape_main_list_bg);
                                    ViewHolder.this.textViews.get(i + 2).setGravity(Gravity.CENTER);
                                    ViewHolder.this.textViews.get(i + 2).setText(ViewHolder.this.person.get(i + 2).getTimeStr());
                                }
                                ViewHolder.this.textViews.get(i).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.white));
                                ViewHolder.this.textViews.get(i).setBackgroundResource(R.drawable.shape_main_list_bg3_1);
                                ViewHolder.this.textViews.get(i).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                                ViewHolder.this.textViews.get(i +1).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.white));
                                ViewHolder.this.textViews.get(i +1).setBackgroundResource(R.drawable.shape_main_list_bg3_2);
                                ViewHolder.this.textViews.get(i +1).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                                ViewHolder.this.textViews.get(i).setText(instramentName);
                                ViewHolder.this.textViews.get(i +1).setText("50分钟");

                                // Reports the old first slot as unpicked at position+1, then the
                                // new first slot as picked at this position.
                                onShowListener.onShow(0,ViewHolder.this.person.get(i+1),ViewHolder.this.getDataPosition() +1);
                                onShowListener.onShow(1,ViewHolder.this.person.get(i),ViewHolder.this.getDataPosition());

                            } else {//选中当前时段及后一时段
                                // A fresh pair: the limit is checked first, and only the pair's
                                // first slot is reported.
                                if (select == 4){
                                    showMyToast("为保证是同一个老师 每次选择的课程数不超过4节哦～");
                                    return;
                                }
                                ViewHolder.this.itemDate.add(i + "");
                                ViewHolder.this.itemDate.add((i + 1) + "");
                                ViewHolder.this.map.put(i + "", 1);
                                ViewHolder.this.map.put((i + 1) + "", 2);
                                ViewHolder.this.textViews.get(i).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.white));
                                ViewHolder.this.textViews.get(i).setBackgroundResource(R.drawable.shape_main_list_bg3_1);
                                ViewHolder.this.textViews.get(i).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                                ViewHolder.this.textViews.get(i +1).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.white));
                                ViewHolder.this.textViews.get(i +1).setBackgroundResource(R.drawable.shape_main_list_bg3_2);
                                ViewHolder.this.textViews.get(i +1).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                                ViewHolder.this.textViews.get(i).setText(instramentName);
                                ViewHolder.this.textViews.get(i +1).setText("50分钟");
                                onShowListener.onShow(1,ViewHolder.this.person.get(i),ViewHolder.this.getDataPosition());
                            }
                        }
                    }else {
                        // Any type other than 3: each click toggles one 25-minute slot. An unpick
                        // reports flag 0, and a pick passes the select limit first and then
                        // reports flag 1.
                        if (ViewHolder.this.itemDate.contains(i+"")) {
                            ViewHolder.this.itemDate.remove(i+"");
                            ViewHolder.this.map.remove(i+"");
                            ViewHolder.this.textViews.get(i).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.yblack));
                            ViewHolder.this.textViews.get(i).setBackgroundResource(R.drawable.shape_main_list_bg);
                            ViewHolder.this.textViews.get(i).setGravity(Gravity.CENTER);
                            ViewHolder.this.textViews.get(i).setText(ViewHolder.this.person.get(i).getTimeStr());
                            onShowListener.onShow(0,ViewHolder.this.person.get(i),ViewHolder.this.getDataPosition());
                        }else {
                            if (select == 4){
                                showMyToast("为保证是同一个老师 每次选择的课程数不超过4节哦～");
                                return;
                            }
                            ViewHolder.this.itemDate.add(i + "");
                            ViewHolder.this.map.put(i + "", 1);
                            ViewHolder.this.textViews.get(i).setTextColor(ContextCompat.getColor(ViewHolder.this.getContext(), R.color.white));
                            ViewHolder.this.textViews.get(i).setBackgroundResource(R.drawable.shape_main_list_bg3);
                            ViewHolder.this.textViews.get(i).setGravity(Gravity.CENTER);
                            ViewHolder.this.textViews.get(i).setText(instramentName + "\n25分钟");
                            onShowListener.onShow(1,ViewHolder.this.person.get(i),ViewHolder.this.getDataPosition());
                        }
                    }
                }
            }
        };
    }

    /**
     * flag is 1 for a new pick and 0 for a removed one. The bean is the affected slot, and
     * position is the adapter data position passed by the click handler.
     */
    public interface onShowListener {
        void onShow(int flag,AppointmentBean.TimeListBean timeListBean, int position);
    }
}
