/*
 * Callbacks through which a view receives data of type T, a further page of it, or an error
 * message.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment_view;

public interface DiscoverFragmentView<T> {

    void discoverFragmentDataSuccess(T bean);

    void discoverFragmentMoreDataSuccess(T bean);

    void discoverFragmentDataError(String error);
}
