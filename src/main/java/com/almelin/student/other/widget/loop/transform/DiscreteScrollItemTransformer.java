/*
 * Callback that changes an item view according to a float position.
 */
package com.almelin.student.other.widget.loop.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    void transformItem(View item, float position);
}
