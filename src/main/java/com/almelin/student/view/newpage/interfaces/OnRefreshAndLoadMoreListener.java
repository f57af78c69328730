/*
 * Pull-to-refresh and load-more callbacks, both given the SmartRefresh RefreshLayout that
 * triggered them.
 */
package com.almelin.student.view.newpage.interfaces;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshAndLoadMoreListener {
    void OnRefresh(RefreshLayout refreshlayout);

    void LoadMore(RefreshLayout refreshlayout);
}
