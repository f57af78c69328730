/*
 * Fills the activity dialog table through DaoUtils with three rows placed around the current
 * second, then checks that the time-and-type query returns only the row that is both of the asked
 * type and running now. It then empties the table and checks that the full query gives an empty
 * list while the filtered query gives null.
 */
package com.almelin.student.other.sdk.greendao.db.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.almelin.student.other.sdk.greendao.db.entity.DialogInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

/** The greenDAO table of activity dialogs: the home screen asks it for the dialogs running now; log out empties it. */
@RunWith(RobolectricTestRunner.class)
public class DialogInfoManagerTest {

    /**
     * Times are stored in epoch seconds, which the caller passes in after dividing the wall clock
     * by 1000.
     */
    private static DialogInfoBean dialog(String no, int type, long beginSeconds, long endSeconds) {
        DialogInfoBean bean = new DialogInfoBean();
        bean.setActivityNo(no);
        bean.setActivityType(type);
        bean.setTimeBegin(beginSeconds);
        bean.setTimeEnd(endSeconds);
        return bean;
    }

    @Test
    public void runningDialogsOfATypeAreFoundAndLogOutEmptiesTheTable() {
        DaoUtils.init(RuntimeEnvironment.getApplication());
        DialogInfoManager manager = DaoUtils.getDialogInfoManager();
        // Worked example: if now is 1000, "running" spans 940 to 1060 and covers it, "over" ends
        // at 940 before it, and "otherType" covers it but has type 2.
        long now = System.currentTimeMillis() / 1000;
        manager.insertObject(dialog("running", 1, now - 60, now + 60));
        manager.insertObject(dialog("over", 1, now - 120, now - 60));
        manager.insertObject(dialog("otherType", 2, now - 60, now + 60));

        // The query takes a Date, so the seconds are multiplied back to milliseconds.
        List<DialogInfoBean> running = manager.getDialogInfoBeans(new Date(now * 1000), 1);
        assertEquals(1, running.size());
        assertEquals("running", running.get(0).getActivityNo());
        assertEquals(2, manager.getDialogInfoBean("otherType").getActivityType());

        manager.deleteAll(DialogInfoBean.class);
        assertTrue(manager.QueryAll(DialogInfoBean.class).isEmpty());
        // On an empty table the filtered query yields null rather than an empty list.
        assertNull(manager.getDialogInfoBeans(new Date(now * 1000), 1));
    }
}
