package com.example.ggxiaozhi.store.livingroom.mvp.view.fragment;

/**
 * The same views as the category screen, bound through TopFragment_ViewBinding.
 */
public class TopFragment extends CategoryFragment {
}
