/*
 * Appends two cubic Bézier segments to the given Path so that together they bulge out like a half
 * circle, with the start-to-end segment as the diameter. The mirror flag picks which side of that
 * segment the bulge goes. Path.cubicTo starts from the path's current point, so the path must
 * already be at startPoint before this is called. The Path is changed in place and nothing is
 * returned.
 */
package com.almelin.student.other.widget.swipecaptchaview;

import android.graphics.Path;
import android.graphics.PointF;

public class DrawHelperUtils {


    /**
     * The first segment runs from the start to a point one radius out from the midpoint, and the
     * second runs from there to the end. Their control points sit controlLength along the
     * tangents.
     */
    public static void drawPartCircle(PointF startPoint, PointF endPoint, Path path, boolean mirror) {
        //结束点相对于起点的中间点
        PointF pMiddlePartWithStartPoint = new PointF(startPoint.x + (endPoint.x - startPoint.x) / 2,
                startPoint.y + (endPoint.y - startPoint.y) / 2);
        // The radius is half the start-to-end distance. For example, start (0,0) and end (0,20)
        // give a midpoint of (0,10) and a radius of 10.
        float mCircleRadius = (float) Math.sqrt(Math.pow(pMiddlePartWithStartPoint.x - startPoint.x, 2)
                + Math.pow(pMiddlePartWithStartPoint.y - startPoint.y, 2));
        // A radius of 10 gives a control length of about 5.52.
        float controlLength = mCircleRadius * 0.551915024494f;

        // Only an exactly equal x counts as vertical; every other pair, including diagonal ones,
        // takes the branch below. Equal start and end points land here with radius 0 and collapse
        // to a single point.
        if (startPoint.x == endPoint.x) {//垂直方向
            // Offset is +1 when y increases and -1 when y decreases or is equal, and its sign
            // flips which side the bulge goes.
            int offset = endPoint.y - startPoint.y > 0 ? 1 : -1;
            // With start (0,0), end (0,20) and offset 1, the mirror branch passes through (10,10)
            // and bulges toward +x, while the else branch passes through (-10,10).
            if (mirror) {
                path.cubicTo(startPoint.x + controlLength * offset, startPoint.y, pMiddlePartWithStartPoint.x + mCircleRadius * offset, pMiddlePartWithStartPoint.y - controlLength * offset, pMiddlePartWithStartPoint.x + mCircleRadius * offset, pMiddlePartWithStartPoint.y);
                path.cubicTo(pMiddlePartWithStartPoint.x + mCircleRadius * offset, pMiddlePartWithStartPoint.y + controlLength * offset, endPoint.x + controlLength * offset, endPoint.y, endPoint.x, endPoint.y);
            } else {
                path.cubicTo(startPoint.x - controlLength * offset, startPoint.y, pMiddlePartWithStartPoint.x - mCircleRadius * offset, pMiddlePartWithStartPoint.y - controlLength * offset, pMiddlePartWithStartPoint.x - mCircleRadius * offset, pMiddlePartWithStartPoint.y);
                path.cubicTo(pMiddlePartWithStartPoint.x - mCircleRadius * offset, pMiddlePartWithStartPoint.y + controlLength * offset, endPoint.x - controlLength * offset, endPoint.y, endPoint.x, endPoint.y);
            }
        } else {
            // Offset is +1 when moving right and -1 otherwise.
            int offset = endPoint.x - startPoint.x > 0 ? 1 : -1;
            // When moving right, the mirror branch puts the apex at the middle y minus the radius
            // and the else branch at plus the radius; moving left swaps the two sides.
            if (mirror) {
                path.cubicTo(startPoint.x, startPoint.y - controlLength * offset, pMiddlePartWithStartPoint.x - controlLength * offset, pMiddlePartWithStartPoint.y - mCircleRadius * offset, pMiddlePartWithStartPoint.x, pMiddlePartWithStartPoint.y - mCircleRadius * offset);
                path.cubicTo(pMiddlePartWithStartPoint.x + controlLength * offset, pMiddlePartWithStartPoint.y - mCircleRadius * offset, endPoint.x, endPoint.y - controlLength * offset, endPoint.x, endPoint.y);
            } else {
                path.cubicTo(startPoint.x, startPoint.y + controlLength * offset, pMiddlePartWithStartPoint.x - controlLength * offset, pMiddlePartWithStartPoint.y + mCircleRadius * offset, pMiddlePartWithStartPoint.x, pMiddlePartWithStartPoint.y + mCircleRadius * offset);
                path.cubicTo(pMiddlePartWithStartPoint.x + controlLength * offset, pMiddlePartWithStartPoint.y + mCircleRadius * offset, endPoint.x, endPoint.y + controlLength * offset, endPoint.x, endPoint.y);
            }
        }
    }


}
