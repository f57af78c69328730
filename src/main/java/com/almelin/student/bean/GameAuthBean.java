/*
 * Serializable holder for a single sysKey string, with one getter and one setter.
 */
package com.almelin.student.bean;

import java.io.Serializable;

public class GameAuthBean implements Serializable {

    private String sysKey;

    public String getSysKey() {
        return sysKey;
    }

    public void setSysKey(String sysKey) {
        this.sysKey = sysKey;
    }
}
