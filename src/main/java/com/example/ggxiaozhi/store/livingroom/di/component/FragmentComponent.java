/*
 * Declares one inject method for each fragment that takes a presenter. Adding such a fragment
 * means adding a method here and wiring its injector in DaggerFragmentComponent.
 */
package com.example.ggxiaozhi.store.livingroom.di.component;

import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.AppTitleFragment;
import com.example.ggxiaozhi.store.livingroom.mvp.viewnew.fragment.DiscoverFragment;

import dagger.Component;

@Component
public interface FragmentComponent {

    void inject(AppFragment fragment);

    void inject(AppTitleFragment fragment);

    void inject(DiscoverFragment fragment);
}
