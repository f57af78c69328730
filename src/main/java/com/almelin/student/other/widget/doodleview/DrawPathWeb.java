package com.almelin.student.other.widget.doodleview;

import java.util.List;
import java.util.Map;

/**
 * 一笔涂鸦的网络数据：画板宽高，以及这一笔的触摸点（每个点为 point_x / point_y）。
 */
public class DrawPathWeb {

    private int width;
    private int height;
    private List<Map<String, Float>> maps;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<Map<String, Float>> getMaps() {
        return maps;
    }

    public void setMaps(List<Map<String, Float>> maps) {
        this.maps = maps;
    }
}
