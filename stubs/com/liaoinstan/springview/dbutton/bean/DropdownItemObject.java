// Stand-in for SpringView (com.liaoinstan.springview): one entry of a dropdown list.
package com.liaoinstan.springview.dbutton.bean;

/**
 * 下拉列表的一项：显示的文字、id、取值。
 */
public class DropdownItemObject {

    public String text;
    public String id;
    public String value;

    public DropdownItemObject(String text, String id, String value) {
        this.text = text;
        this.id = id;
        this.value = value;
    }
}
