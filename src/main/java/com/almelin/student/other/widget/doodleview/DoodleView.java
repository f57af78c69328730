/*
 * Provides a touch-driven drawing surface that keeps two stroke lists: mSavePathOne for strokes
 * the user draws, painted with mPaint, and mSavePathTwo for paths handed in through
 * drawAPenOutside, painted with mPaintOutside. While a finger is down the stroke in progress is
 * drawn live from mPath. On ACTION_UP that stroke joins the local list and its raw touch points
 * are passed to the OnTuYaDrawing listener. Touch is ignored while pencilType is notUse, its
 * default, or useForbidden, so setPencilType must be called before drawing works. Undo and clear
 * remove strokes from the lists and then redraw.
 */
package com.almelin.student.other.widget.doodleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.constants.PencilType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoodleView extends View{

    Paint mPaint = null;
    Paint mPaintOutside = null;
    Paint mBitmapPaint = null;//画布的画笔
    Path mPath = null;
    Canvas mCanvas = null;
    float posX;//原笔记坐标x
    float posY;
    /**
     * Minimum movement in pixels before a new curve segment is added. For example, going from
     * (10,10) to (13,14) gives dx=3 and dy=4, which adds nothing, while going to (14,10) gives
     * dx=4, which adds a segment.
     */
    private final float TOUCH_TOLERANCE = 4;
    private DrawPath mDrawPath = null;
    private List<DrawPath> mSavePathOne = null;
    private List<DrawPath> mSavePathTwo = null;
    /**
     * Holds the points of the current stroke only, since they are cleared on every ACTION_DOWN.
     * The same object is handed to the listener each time, so a listener that keeps it will see it
     * cleared at the next touch down.
     */
    private DrawPathWeb mDrawPathWeb = null;
    private Map<String, Float> point;

    private boolean drawFlag = false;

    private OnTuYaDrawing onTuYaDrawing;
    private OnTuYaViewClick onTuYaViewClick;
    /**
     * The finished path is shifted up by this many pixels on ACTION_UP. It stays 0 in this class.
     */
    private int mBottomBitmapDrawHeight = 0;//记录底部图的高度


    public boolean isDrawFlag() {
        return drawFlag;
    }

    private void init() {// 初始化
        mPaint = new Paint();
        mPaint.setAntiAlias(true);  //去除锯齿
        mPaint.setDither(true);
        mPaint.setColor(0xFFFF0000);//画笔颜色
        mPaint.setStyle(Paint.Style.STROKE);//描边
        mPaint.setStrokeJoin(Paint.Join.ROUND);//拐点
        mPaint.setStrokeCap(Paint.Cap.ROUND);//结束点
        mPaint.setStrokeWidth(8);//画笔大小
        mPaintOutside = new Paint();
        mPaintOutside.setAntiAlias(true);
        mPaintOutside.setDither(true);
        mPaintOutside.setColor(0xFF000000);//外部画笔
        mPaintOutside.setStyle(Paint.Style.STROKE);//描边
        mPaintOutside.setStrokeJoin(Paint.Join.ROUND);//拐点
        mPaintOutside.setStrokeCap(Paint.Cap.ROUND);//结束点
        mPaintOutside.setStrokeWidth(8);//画笔大小
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);

        // These lines override the colors and widths set above. Local strokes end up opaque green
        // and outside strokes red, both at width 5.
        mPaint.setColor(Color.parseColor("#ff00ff00"));
        mPaintOutside.setColor(Color.parseColor("#FF0000"));
        mPaint.setStrokeWidth(5);
        mPaintOutside.setStrokeWidth(5);

        mSavePathOne = new ArrayList<DrawPath>();
        mSavePathTwo = new ArrayList<DrawPath>();
        mDrawPathWeb = new DrawPathWeb();
        // An empty list is set here so that getMaps() is non-null when the first touch arrives.
        mDrawPathWeb.setMaps(new ArrayList<Map<String, Float>>());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The point list carries the size of the view its coordinates were taken in.
        mDrawPathWeb.setWidth(w);
        mDrawPathWeb.setHeight(h);
        // This canvas has no bitmap attached, so what appears on screen comes only from onDraw
        // replaying the lists.
        mCanvas = new Canvas();
        for (DrawPath dp : mSavePathOne) {
            mCanvas.drawPath(dp.path, mPaint);
        }
        for (DrawPath dp2 : mSavePathTwo) {
            mCanvas.drawPath(dp2.path, mPaintOutside);
        }

        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The live stroke is drawn first, beneath the saved strokes.
        if (mPath != null) {
            canvas.drawPath(mPath, mPaint);
        }
        // Every saved local stroke is drawn with the current mPaint rather than its own stored
        // paint, so changing the color or size restyles earlier strokes too.
        for (int i = 0; i < mSavePathOne.size(); i++) {
            canvas.drawPath(mSavePathOne.get(i).path, mPaint);
        }
        for (int i = 0; i < mSavePathTwo.size(); i++) {
            canvas.drawPath(mSavePathTwo.get(i).path, mPaintOutside);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unconsumed, so it passes on to other handlers.
        if (pencilType == PencilType.useForbidden || pencilType == PencilType.notUse) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath = new Path();
                mDrawPath = new DrawPath();
                mPath.moveTo(x, y);
                mDrawPath.paint = new Paint(mPaint);
                mDrawPath.path = mPath;
                posX = x;
                posY = y;
                postInvalidate();
                // Points from the previous stroke are dropped before the new stroke's first point
                // is added.
                mDrawPathWeb.getMaps().clear();
                point = new HashMap<>();
                point.put("point_x", event.getX());
                point.put("point_y", event.getY());
                mDrawPathWeb.getMaps().add(point);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - posX);
                float dy = Math.abs(y - posY);
                if (dx >= TOUCH_TOLERANCE || dy > TOUCH_TOLERANCE) {
                    // The previous point serves as the control point and the midpoint as the end,
                    // which smooths the line. For example, from (0,0) a touch at (10,4) gives
                    // quadTo(0,0,5,2), and (10,4) becomes the new previous point.
                    mPath.quadTo(posX, posY, (x + posX) / 2, (y + posY) / 2);
                    posX = x;
                    posY = y;
                }
                postInvalidate();
                // A raw touch point is recorded on every move, even when the movement was below
                // the tolerance and added no segment.
                point = new HashMap<>();
                point.put("point_x", event.getX());
                point.put("point_y", event.getY());
                mDrawPathWeb.getMaps().add(point);
                break;
            case MotionEvent.ACTION_UP:
                // The stroke ends at the last accepted point, which can differ from the final
                // touch position by up to the tolerance.
                mPath.lineTo(posX, posY);
                mPath.offset(0, -mBottomBitmapDrawHeight);
                mCanvas.drawPath(mPath, mPaint);
                // mDrawPath shares mPath, so the stored stroke is this finished path. mPath is
                // then cleared so onDraw does not draw it twice.
                mSavePathOne.add(mDrawPath);
                mPath = null;
                postInvalidate();
                point = new HashMap<>();
                point.put("point_x", event.getX());
                point.put("point_y", event.getY());
                mDrawPathWeb.getMaps().add(point);
                if(onTuYaDrawing!=null){
                    // The listener is called once per finished stroke, after the ACTION_UP point
                    // has been added.
                    onTuYaDrawing.drawing(mDrawPathWeb);
                }
                break;
        }
        return true;
    }

    public void setOnTuYaDrawing(OnTuYaDrawing onTuYaDrawing) {
        this.onTuYaDrawing = onTuYaDrawing;
    }

    public void setOnTuYaViewClick(OnTuYaViewClick onTuYaViewClick) {
        this.onTuYaViewClick = onTuYaViewClick;
    }

    /**
     * The color argument is not used. This only clears the local strokes and redraws.
     */
    public void setBitmapColor(int color) {
        mSavePathOne.clear();
        postInvalidate(); //更新图形
    }

    //是否可以绘图
    public void setDrawFlag(boolean flag) {
        this.drawFlag = flag;
    }

    //判断画笔是否可以使用
    private PencilType pencilType = PencilType.notUse;

    public void setPencilType(PencilType pencilType) {
        this.pencilType = pencilType;
    }

    /**
     * Both shared paints change, so the new width applies to every stroke already on screen.
     */
    public void setPaintSize(int size) {
        mPaint.setStrokeWidth(size);
        mPaintOutside.setStrokeWidth(size);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setPaintColor(String color) {
        mPaint.setColor(Color.parseColor(color));
    }

    public void setPaintColorOutside(String color) {
        mPaintOutside.setColor(Color.parseColor(color));
    }

    /**
     * 清空
     */
    public void clearImage() {
        mSavePathOne.clear();
        mSavePathTwo.clear();
        postInvalidate(); //更新图形

    }

    /**
     * 撤销
     */
    public void undo() {
        AppLogUtil.i("撤销自己");
        int listSize = mSavePathOne.size();
        if (listSize >= 1) {
            // Removes the most recent local stroke. When the list is empty this does nothing.
            mSavePathOne.remove(listSize - 1);
            postInvalidate();
        }
    }

    /**
     * 绘制外来的笔迹
     *
     * @param mPath
     */
    public void drawAPenOutside(Path mPath) {
        // A null path is ignored. Any other path is stored by reference with no paint of its own
        // and drawn with mPaintOutside.
        if (mPath != null) {
            DrawPath diyPaths = new DrawPath();
            diyPaths.path = mPath;
            mSavePathTwo.add(diyPaths);
            AppLogUtil.i("外来绘画"+getWidth() +"====="+getHeight());
            postInvalidate();
        }
    }

    /**
     * 撤销
     */
    public void undoOutside() {
        // Removes only the latest outside stroke and leaves the local strokes alone.
        int listSize = mSavePathTwo.size();
        if (listSize >= 1) {
            mSavePathTwo.remove(listSize - 1);
            postInvalidate();
        }
    }

    public DoodleView(Context context) {
        super(context);
        init();
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoodleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public interface OnTuYaDrawing {
        void drawing(DrawPathWeb drawPathWeb);
    }

    public interface OnTuYaViewClick {
        void onClick();

    }
}
