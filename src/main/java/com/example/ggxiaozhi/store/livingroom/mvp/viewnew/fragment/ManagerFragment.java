package com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment;

import com.example.ggxiaozhi.store.livingroom.mvp.view.fragment.AppManagerFragment;

/**
 * The manage tab: the manage screen of AppManagerFragment, bound through its binding.
 */
public class ManagerFragment extends AppManagerFragment {
}
