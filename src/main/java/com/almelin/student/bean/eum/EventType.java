/*
 * Maps three event kinds to the fixed string codes "1", "2" and "3".
 */
package com.almelin.student.bean.eum;

/**
 *  事件类型
 */

public enum EventType {
    EventClick("1"),EventPlay("2"),EventBuy("3");
    public String value;

    EventType(String value) {
        this.value = value;
    }
}
