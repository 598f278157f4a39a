/*
 * Adapter contract exposing the header row count and each position's view type.
 */
package com.valrinor.framework.recyclerview.adapter;

/**
 * 描述：带头部的 RecyclerView 适配器
 **/
public interface IRecyclerView {
    int getHeaderLayoutCount();

    int getItemViewType(int position);
}
