/*
 * Callbacks through which a view receives first, initial and next-page data of type T, or an error
 * message.
 */
package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment_view;

public interface AppFragmentView<T> {

    void appFragmentFirstDataSuccess(T bean);

    void appFragmentInitDataSuccess(T bean);

    void appFragmentMoreDataSuccess(T bean);

    void appFragmentDataError(String error);
}
