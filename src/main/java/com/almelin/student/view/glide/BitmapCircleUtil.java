/*
 * Produces a copy of a bitmap where chosen corners are cut to quarter circles of a fixed radius
 * and everything outside the shape stays transparent. circleCrop makes a blank bitmap of the
 * source's size and a paint whose shader samples the source. drawRoundRect then picks a routine by
 * the corner type. Each routine covers the image with rectangles that leave a radius-sized square
 * empty at each rounded corner, then fills that square with a quarter-circle wedge.
 */
package com.almelin.student.view.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 圆角裁剪 可设置方向圆角.
 */
public class BitmapCircleUtil {

    /**
     * Radius in pixels of each rounded corner; also the inset each rectangle leaves at a rounded
     * corner.
     */
    private int mRadius; //圆半径
    /**
     * Set once as twice the radius; used as the side of the square that bounds each corner arc.
     */
    private int mDiameter; //圆直径
    /**
     * The constructor always overwrites this ALL default; a null type there makes the switch in
     * drawRoundRect throw NullPointerException.
     */
    private BitmapCircleUtil.CornerType mCornerType = BitmapCircleUtil.CornerType.ALL;

    public enum CornerType {
        ALL, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM, LEFT, RIGHT, BOTTOM, TOP
    }

    public BitmapCircleUtil(int radius, CornerType cornerType) {
        this.mCornerType = cornerType;
        this.mRadius = radius;
        this.mDiameter = 2 * radius;
    }

    /**
     * Returns null for a null source, otherwise a new bitmap of the same width and height. The
     * source itself is not drawn into.
     */
    public Bitmap circleCrop(Bitmap source) {
        if (source == null) {
            return null;
        }

        int width = source.getWidth();
        int height = source.getHeight();

        // 创建一个空的Bitmap作为画布。
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 初始化画布绘制的图像到Bitmap对象中。
        Canvas canvas = new Canvas(bitmap);
        // Anti-aliasing smooths the curved arc edges; the straight rectangle edges are unaffected.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // 设置为一个BitmapShader，并初始化为，平铺方式为CLAMP。
        BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // 设置你的画笔的着色器为渲染器。
        paint.setShader(bitmapShader);
        // 按圆角方向在画布上绘制圆角矩形。
        drawRoundRect(canvas, paint, width, height);

        // Pixels not covered by any shape keep the blank bitmap's transparent value, which is what
        // makes the corners look cut.
        return bitmap;
    }

    private void drawRoundRect(Canvas canvas, Paint paint, float width, float height) {
        // Each case draws shapes at the same coordinates as the source, so every shape shows the
        // source pixels beneath it through the shader.
        switch (mCornerType) {
            case LEFT_TOP:
                drawLeftTopCorner(canvas, paint, width, height);
                break;
            case RIGHT_TOP:
                drawRightTopCorner(canvas, paint, width, height);
                break;
            case LEFT_BOTTOM:
                drawLeftBottomCorner(canvas, paint, width, height);
                break;
            case RIGHT_BOTTOM:
                drawRightBottomCorner(canvas, paint, width, height);
                break;
            case LEFT:
                drawLeftCorner(canvas, paint, width, height);
                break;
            case RIGHT:
                drawRightCorner(canvas, paint, width, height);
                break;
            case TOP:
                drawTopCorner(canvas, paint, width, height);
                break;
            case BOTTOM:
                drawBottomCorner(canvas, paint, width, height);
                break;
            case ALL:
            default:
                // Uses the platform rounded rectangle for all four corners at once, with equal x
                // and y radii.
                RectF rectF = new RectF(0, 0, width, height);
                canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
                break;
        }
    }

    /**
     * 左侧上方是圆角
     */
    private void drawLeftTopCorner(Canvas canvas, Paint paint, float width, float height) {
        // Example with radius 10 on a 100×80 image: rectangles (10,0,100,80) and (0,10,10,80)
        // leave the 10×10 top-left square empty. The arc in (0,0,20,20) from 180° sweeping 90°
        // clockwise, left to top, fills its rounded part.
        RectF rectF = new RectF(mRadius, 0, width, height);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(0, mRadius, mRadius, height);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(0, 0, mDiameter, mDiameter);
        canvas.drawArc(rectF, 180, 90, true, paint);
    }

    /**
     * 左侧下方是圆角
     */
    private void drawLeftBottomCorner(Canvas canvas, Paint paint, float width, float height) {
        // Covers everything but the bottom strip, then the bottom strip right of the corner; the
        // arc from 90° (bottom) to 180° (left) rounds the corner.
        RectF rectF = new RectF(0, 0, width, height - mRadius);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(mRadius, height - mRadius, width, height);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(0, height - mDiameter, mDiameter, height);
        canvas.drawArc(rectF, 90, 90, true, paint);
    }

    /**
     * 右侧上方是圆角
     */
    private void drawRightTopCorner(Canvas canvas, Paint paint, float width, float height) {
        // Leaves the top-right square empty; the arc from 270° (top) to 360° (right) in the
        // top-right 2r box fills it.
        RectF rectF = new RectF(0, 0, width - mRadius, height);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(width - mRadius, mRadius, width, height);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(width - mDiameter, 0, width, mDiameter);
        canvas.drawArc(rectF, 270, 90, true, paint);
    }

    /**
     * 右侧下方是圆角
     */
    private void drawRightBottomCorner(Canvas canvas, Paint paint, float width, float height) {
        // The arc from 0° (right) to 90° (bottom) in the bottom-right 2r box fills the corner that
        // the two rectangles skip.
        RectF rectF = new RectF(0, 0, width, height - mRadius);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(0, height - mRadius, width - mRadius, height);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(width - mDiameter, height - mDiameter, width, height);
        canvas.drawArc(rectF, 0, 90, true, paint);
    }

    /**
     * 左侧是圆角
     */
    private void drawLeftCorner(Canvas canvas, Paint paint, float width, float height) {
        // The left strip between the two corner squares runs from radius to height minus radius,
        // so both left corners stay open for their arcs.
        RectF rectF = new RectF(mRadius, 0, width, height);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(0, mRadius, mRadius, height - mRadius);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(0, 0, mDiameter, mDiameter);
        canvas.drawArc(rectF, 180, 90, true, paint);
        rectF = new RectF(0, height - mDiameter, mDiameter, height);
        canvas.drawArc(rectF, 90, 90, true, paint);
    }

    /**
     * 右侧是圆角
     */
    private void drawRightCorner(Canvas canvas, Paint paint, float width, float height) {
        // Mirror of the left-side case: the right strip stops a radius short of top and bottom,
        // and two arcs at 270° and 0° round both right corners.
        RectF rectF = new RectF(0, 0, width - mRadius, height);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(width - mRadius, mRadius, width, height - mRadius);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(width - mDiameter, 0, width, mDiameter);
        canvas.drawArc(rectF, 270, 90, true, paint);
        rectF = new RectF(width - mDiameter, height - mDiameter, width, height);
        canvas.drawArc(rectF, 0, 90, true, paint);
    }

    /**
     * 上侧是圆角
     */
    private void drawTopCorner(Canvas canvas, Paint paint, float width, float height) {
        // The top strip between the corners spans radius to width minus radius; arcs at 180° and
        // 270° round the top-left and top-right corners.
        RectF rectF = new RectF(0, mRadius, width, height);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(mRadius, 0, width - mRadius, mRadius);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(0, 0, mDiameter, mDiameter);
        canvas.drawArc(rectF, 180, 90, true, paint);
        rectF = new RectF(width - mDiameter, 0, width, mDiameter);
        canvas.drawArc(rectF, 270, 90, true, paint);
    }

    /**
     * 下侧是圆角
     */
    private void drawBottomCorner(Canvas canvas, Paint paint, float width, float height) {
        // The bottom strip between the corners spans radius to width minus radius; arcs at 90° and
        // 0° round the bottom-left and bottom-right corners.
        RectF rectF = new RectF(0, 0, width, height - mRadius);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(mRadius, height - mRadius, width - mRadius, height);
        canvas.drawRect(rectF, paint);
        rectF = new RectF(0, height - mDiameter, mDiameter, height);
        canvas.drawArc(rectF, 90, 90, true, paint);
        rectF = new RectF(width - mDiameter, height - mDiameter, width, height);
        canvas.drawArc(rectF, 0, 90, true, paint);
    }

}
