/*
 * Holds permission name strings as constants so other code can use them without repeating the
 * literals.
 */
package com.almelin.student;

public final class Manifest {

    public static final class permission {
        public static final String RECEIVE_MSG = "com.almelin.student.permission.RECEIVE_MSG";
        public static final String student = "getui.permission.GetuiService.com.almelin.student";
    }
}
