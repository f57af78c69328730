/*
 * Converts stroke point lists from three sources into android.graphics.Path objects, and converts
 * internal pixel points back into Transaction lists. Agora points and Transaction points arrive as
 * fractions of the canvas, so they are multiplied by the width and height. List2netEaseData
 * divides by those sizes, so its output fed to ListnetEase2PathData with the same sizes gives back
 * the pixel points. All three path builders run the same smoothing pass: move to the first point,
 * curve through midpoints of points that moved at least TOUCH_TOLERANCE, and end with a straight
 * line to the last point.
 */
package com.almelin.student.model;

import android.graphics.Path;

import com.almelin.student.other.sdk.netease.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 涂鸦——路径实体类（处理网易，声网数据）
 */
public class DoodlePaintModel {
    //滑动区分
    private static final float TOUCH_TOLERANCE = 4;

    /***
     * @Description 根据声网所传的相对坐标列表解析成的笔画拼接坐标
     * @Param List<Map<String, Float>> 声网笔画（pointx/pointy）
     * @return Path 坐标点路径
     */
    public static Path ListAgoraPahtData(List<Map<String, Float>> list, int widthValue, int heightValue) {
        // Builds a pixel copy under the keys point_x and point_y and leaves the input list
        // unchanged; e.g. pointx 0.25 on a width of 800 becomes point_x 200.
        List<Map<String, Float>> agoraList = new ArrayList<>();
        for (Map<String, Float> stringFloatMap : list) {
            // The Float is turned into text and parsed back, so a missing key gives the text null
            // and parseFloat throws NumberFormatException.
            float pointX = Float.parseFloat("" + stringFloatMap.get("pointx"));
            float pointY = Float.parseFloat("" + stringFloatMap.get("pointy"));

            Map<String, Float> map = new HashMap<>();
            map.put("point_x", pointX * widthValue);
            map.put("point_y", pointY * heightValue);
            agoraList.add(map);
        }

        // An empty list returns an empty Path; a single point gives only the moveTo, because the j
        // == 0 branch is tested before the last-point branch.
        Path lastTotalPath = new Path();
        // Holds the last accepted point, which becomes the control point of the next curve;
        // skipped points never update it.
        float lastTouchX = 0;
        float lastTouchY = 0;
        for (int j = 0; j < agoraList.size(); j++) {
            float x = agoraList.get(j).get("point_x");
            float y = agoraList.get(j).get("point_y");
            if (j == 0) {
                lastTotalPath.moveTo(x, y);
                lastTouchX = x;
                lastTouchY = y;
            } else if (j == agoraList.size() - 1) {
                // The final point is always joined by a straight line, whatever its distance from
                // the last accepted point, so the stroke ends exactly on the last input point.
                lastTotalPath.lineTo(x, y);
                lastTotalPath.offset(0, 0);
            } else {
                // A point is accepted when x moved at least 4 pixels or y moved more than 4, so a
                // step of exactly 4 counts on x but not on y.
                float dx = Math.abs(x - lastTouchX);
                float dy = Math.abs(y - lastTouchY);
                if (dx >= TOUCH_TOLERANCE || dy > TOUCH_TOLERANCE) {
                    // The previous accepted point is the control point and the midpoint is the
                    // end, which rounds the corners; e.g. from (0,0), point (2,1) is skipped,
                    // (10,6) adds quadTo(0,0,5,3), and a final (20,20) adds lineTo(20,20).
                    lastTotalPath.quadTo(lastTouchX, lastTouchY, (x + lastTouchX) / 2, (y + lastTouchY) / 2);
                    lastTouchX = x;
                    lastTouchY = y;
                }
            }
        }
        return lastTotalPath;
    }

    /***
     * @Description 根据Justalk所传的List<Map<String, Float>>解析成的笔画拼接坐标
     */
    public static Path List2jusTalkData(List<Map<String, Float>> lastTotalTrans) {
        // A null list returns an empty Path; the points are already pixels and are used without
        // scaling.
        Path lastTotalPath = new Path();
        if (lastTotalTrans != null) {
            float lastTouchX = 0;
            float lastTouchY = 0;
            for (int j = 0; j < lastTotalTrans.size(); j++) {
                // Each map must hold both point_x and point_y; a missing one unboxes null and
                // throws NullPointerException.
                float x = lastTotalTrans.get(j).get("point_x");
                float y = lastTotalTrans.get(j).get("point_y");
                if (j == 0) {
                    lastTotalPath.moveTo(x, y);
                    lastTouchX = x;
                    lastTouchY = y;
                } else if (j == lastTotalTrans.size() - 1) {
                    lastTotalPath.lineTo(x, y);
                    lastTotalPath.offset(0, 0);
                } else {
                    float dx = Math.abs(x - lastTouchX);
                    float dy = Math.abs(y - lastTouchY);
                    if (dx >= TOUCH_TOLERANCE || dy > TOUCH_TOLERANCE) {
                        lastTotalPath.quadTo(lastTouchX, lastTouchY, (x + lastTouchX) / 2, (y + lastTouchY) / 2);
                        lastTouchX = x;
                        lastTouchY = y;
                    }
                }
            }
        }
        return lastTotalPath;
    }

    /***
     * @Description 根据网易云所传的List<Transaction>解析成的笔画拼接坐标
     * @Param List<Transaction> 网易云笔画
     * @return Path 坐标点路径
     */
    public static Path ListnetEase2PathData(List<Transaction> list, int widthValue, int heightValue) {
        // A null list returns an empty Path.
        Path lastTotalPath = new Path();
        if (list != null) {
            float lastTouchX = 0;
            float lastTouchY = 0;
            for (int j = 0; j < list.size(); j++) {
                // Scales the fractions to pixels, reversing List2netEaseData; e.g. getY 0.5 on a
                // height of 600 gives 300.
                float x = (float) list.get(j).getX() * widthValue;
                float y = (float) list.get(j).getY() * heightValue;
                if (j == 0) {
                    lastTotalPath.moveTo(x, y);
                    lastTouchX = x;
                    lastTouchY = y;
                } else if (j == list.size() - 1) {
                    lastTotalPath.lineTo(x, y);
                    lastTotalPath.offset(0, 0);
                } else {
                    float dx = Math.abs(x - lastTouchX);
                    float dy = Math.abs(y - lastTouchY);
                    if (dx >= TOUCH_TOLERANCE || dy > TOUCH_TOLERANCE) {
                        lastTotalPath.quadTo(lastTouchX, lastTouchY, (x + lastTouchX) / 2, (y + lastTouchY) / 2);
                        lastTouchX = x;
                        lastTouchY = y;
                    }
                }
            }
        }
        return lastTotalPath;
    }

    /***
     * @Description 把内部地图坐标转网易Transcation
     * @Param List<Map<String, Float>> 内部坐标点
     * @return 网易云笔画
     */
    public static List<Transaction> List2netEaseData(List<Map<String, Float>> lastTotalTrans, int widthValue, int heightValue) {
        // Makes one new Transaction per point, in input order; an empty list gives an empty
        // result.
        List<Transaction> netEaseList = new ArrayList<>();
        for (int i = 0; i < lastTotalTrans.size(); i++) {
            // The float dividend makes this a float division, so a widthValue or heightValue of 0
            // gives Infinity, or NaN for a 0 coordinate, instead of an exception.
            float pointX = lastTotalTrans.get(i).get("point_x")/widthValue;
            float pointY = lastTotalTrans.get(i).get("point_y")/heightValue;

            Transaction transaction = new Transaction();
            // With only one point this branch wins, so that stroke gets a start transaction and no
            // end transaction.
            if (i == 0) {
                //开始点击
                transaction.makeStartTransaction(pointX, pointY);
            } else if (i == lastTotalTrans.size() - 1) {
                //结束操作
                transaction.makeEndTransaction(pointX, pointY);
            }else {
                //移动操作
                transaction.makeMoveTransaction(pointX, pointY);
            }
            netEaseList.add(transaction);
        }
        return netEaseList;
    }


}
