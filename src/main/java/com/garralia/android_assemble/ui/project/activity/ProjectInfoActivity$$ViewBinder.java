/*
 * Wires ProjectInfoActivity's views. bind looks up each id in source, casts the view to the
 * field's type, stores it on the target and hooks the back view to onViewClicked. unbind nulls the
 * same five fields. bind must run after the layout is inflated, because every lookup is required.
 */
package com.garralia.android_assemble.ui.project.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;

public class ProjectInfoActivity$$ViewBinder<T extends ProjectInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // When the id is absent from the layout, findRequiredView fails with an error that quotes
        // this description of the field and method.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.tb_projectInfo, "field 'tbProjectInfo'");
        target.tbProjectInfo = finder.castView(view, R.id.tb_projectInfo, "field 'tbProjectInfo'");
        view = finder.findRequiredView(source, R.id.vp_projectInfo, "field 'vpProjectInfo'");
        target.vpProjectInfo = finder.castView(view, R.id.vp_projectInfo, "field 'vpProjectInfo'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the bound views once unbinding
        // happens.
        target.back = null;
        target.title = null;
        target.bar = null;
        target.tbProjectInfo = null;
        target.vpProjectInfo = null;
    }
}
