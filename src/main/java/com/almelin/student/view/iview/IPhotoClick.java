/*
 * A single no-argument callback invoked for a photo click.
 */
package com.almelin.student.view.iview;

public interface IPhotoClick {
    void photoOnClick();

}
