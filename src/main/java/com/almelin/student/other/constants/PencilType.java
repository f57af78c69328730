/*
 * Four pen states; ordinal() follows declaration order, so notUse is 0.
 */
package com.almelin.student.other.constants;

/**
 * @Description 画笔状态
 */

public enum PencilType {
    notUse,
    useForbidden,
    useNotForbidden,
    using
}
