package com.valrinor.framework.abs.entity;

/**
 * 描述：标签页：id 作为 Tab 的 tag，name 作为标题
 **/
public interface Tag {
    String getId();

    String getName();
}
