/*
 * Binds the views of ModelTreeActivity's layout to its fields by id and sends clicks on the back
 * and version views to onViewClicked. bind looks up each view through the ButterKnife finder,
 * which requires the view to exist, casts it to the field's type and stores it. The quoted texts
 * name the field or method for the finder's error messages. unbind clears the same fields.
 */
package com.garralia.android_assemble.ui.bimview.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class ModelTreeActivity$$ViewBinder<T extends ModelTreeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Both clickable views share one handler, which tells them apart by view id. The
        // debouncing listener ignores further clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.version, "field 'modelVersion' and method 'onViewClicked'");
        target.modelVersion = finder.castView(view, R.id.version, "field 'modelVersion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.el_bimTree, "field 'elBimTree'");
        target.elBimTree = finder.castView(view, R.id.el_bimTree, "field 'elBimTree'");
        view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
        target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
        view = finder.findRequiredView(source, R.id.ModelVersionTitle, "field 'modelVersionTitle'");
        target.modelVersionTitle = finder.castView(view, R.id.ModelVersionTitle, "field 'modelVersionTitle'");
        view = finder.findRequiredView(source, R.id.Bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.Bar, "field 'bar'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the activity no longer holds its views. The click
        // listeners stay attached to the views.
        target.back = null;
        target.title = null;
        target.modelVersion = null;
        target.elBimTree = null;
        target.loadedTip = null;
        target.modelVersionTitle = null;
        target.bar = null;
    }
}
