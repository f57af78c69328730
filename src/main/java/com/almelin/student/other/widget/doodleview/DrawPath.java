/*
 * Holds one stroke's path and, for local strokes, a copy of the paint taken at touch-down.
 */
package com.almelin.student.other.widget.doodleview;

import android.graphics.Paint;
import android.graphics.Path;

public class DrawPath {
    public Path path;//路径
    public Paint paint;//画笔
}
