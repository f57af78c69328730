/*
 * Wraps a list of ChatMessageBean in a Serializable holder, which serializes only if each element
 * in the list can be serialized too.
 */
package com.almelin.student.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoDetailHelpBean implements Serializable{

    private List<ChatMessageBean> chatMessageBeanList;

    public List<ChatMessageBean> getChatMessageBeanList() {
        return chatMessageBeanList;
    }

    public void setChatMessageBeanList(List<ChatMessageBean> chatMessageBeanList) {
        this.chatMessageBeanList = chatMessageBeanList;
    }
}
