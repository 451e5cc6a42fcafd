/*
 * Finds each view of the filter screen by id in source, casts it to the type of the matching
 * activity field and stores it there. It also sends clicks on the back button, the picker rows,
 * the stage and level rows and the Cancel and OK buttons to the one target.onViewClicked. bind has
 * to run before the activity reads any of these fields, and unbind sets them back to null. Each
 * description string names the field or method a lookup serves, so a missing or mistyped view
 * shows up by name in the finder's error.
 */
package com.garralia.android_assemble.ui.statistical.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;

/**
 * The type parameter lets one binder serve the activity or a subclass of it. The activity fields
 * are package-visible, so this class can assign them directly because it sits in the same package.
 */
public class StatisticalSelectActivity$$ViewBinder<T extends StatisticalSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached right after its own
        // lookup, before view is reassigned, so every listener lands on the view it belongs to.
        View view;
        // This is a required lookup: if the id is absent from source, binding fails and the error
        // carries the description string, instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (TextView) finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled. A quick double tap therefore starts only one picker activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener calls the same method, and onViewClicked tells them apart
                // by view id. A new clickable id must also get a case there.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
        // The cast type follows the field's declared type, EditText here, not the id prefix. The
        // layout element must be an EditText or castView fails.
        target.tvProject = (EditText) finder.castView(view, R.id.tv_project, "field 'tvProject'");
        view = (View) finder.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
        target.rlProject = (RelativeLayout) finder.castView(view, R.id.rl_project, "field 'rlProject'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_projectPosition, "field 'tvProjectPosition'");
        target.tvProjectPosition = (TextView) finder.castView(view, R.id.tv_projectPosition, "field 'tvProjectPosition'");
        view = (View) finder.findRequiredView(source, R.id.rl_projectPosition, "field 'rlProjectPosition' and method 'onViewClicked'");
        target.rlProjectPosition = (RelativeLayout) finder.castView(view, R.id.rl_projectPosition, "field 'rlProjectPosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_projectBuild, "field 'tvProjectBuild'");
        target.tvProjectBuild = (TextView) finder.castView(view, R.id.tv_projectBuild, "field 'tvProjectBuild'");
        view = (View) finder.findRequiredView(source, R.id.rl_projectBuild, "field 'rlProjectBuild' and method 'onViewClicked'");
        target.rlProjectBuild = (RelativeLayout) finder.castView(view, R.id.rl_projectBuild, "field 'rlProjectBuild'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_projectConstruction, "field 'tvProjectConstruction'");
        target.tvProjectConstruction = (TextView) finder.castView(view, R.id.tv_projectConstruction, "field 'tvProjectConstruction'");
        view = (View) finder.findRequiredView(source, R.id.rl_projectConstruction, "field 'rlProjectConstruction' and method 'onViewClicked'");
        target.rlProjectConstruction = (RelativeLayout) finder.castView(view, R.id.rl_projectConstruction, "field 'rlProjectConstruction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_projectUnit, "field 'tvProjectUnit'");
        target.tvProjectUnit = (EditText) finder.castView(view, R.id.tv_projectUnit, "field 'tvProjectUnit'");
        // The unit, design and work rows get no click listener. Their fields are typed into
        // directly rather than chosen in a picker.
        view = (View) finder.findRequiredView(source, R.id.rl_projectUnit, "field 'rlProjectUnit'");
        target.rlProjectUnit = (RelativeLayout) finder.castView(view, R.id.rl_projectUnit, "field 'rlProjectUnit'");
        view = (View) finder.findRequiredView(source, R.id.tv_projectDesign, "field 'tvProjectDesign'");
        target.tvProjectDesign = (EditText) finder.castView(view, R.id.tv_projectDesign, "field 'tvProjectDesign'");
        view = (View) finder.findRequiredView(source, R.id.rl_projectDesign, "field 'rlProjectDesign'");
        target.rlProjectDesign = (RelativeLayout) finder.castView(view, R.id.rl_projectDesign, "field 'rlProjectDesign'");
        view = (View) finder.findRequiredView(source, R.id.tv_projectWork, "field 'tvProjectWork'");
        target.tvProjectWork = (EditText) finder.castView(view, R.id.tv_projectWork, "field 'tvProjectWork'");
        view = (View) finder.findRequiredView(source, R.id.rl_projectWork, "field 'rlProjectWork'");
        target.rlProjectWork = (RelativeLayout) finder.castView(view, R.id.rl_projectWork, "field 'rlProjectWork'");
        view = (View) finder.findRequiredView(source, R.id.tv_projectParts, "field 'tvProjectParts'");
        target.tvProjectParts = (EditText) finder.castView(view, R.id.tv_projectParts, "field 'tvProjectParts'");
        // These four numeric range fields get no listener here. initView adds their text watchers
        // after binding.
        view = (View) finder.findRequiredView(source, R.id.ed_AssembleStart, "field 'edAssembleStart'");
        target.edAssembleStart = (EditText) finder.castView(view, R.id.ed_AssembleStart, "field 'edAssembleStart'");
        view = (View) finder.findRequiredView(source, R.id.ed_AssembleEnd, "field 'edAssembleEnd'");
        target.edAssembleEnd = (EditText) finder.castView(view, R.id.ed_AssembleEnd, "field 'edAssembleEnd'");
        view = (View) finder.findRequiredView(source, R.id.tv_pointCancel, "field 'tvPointCancel' and method 'onViewClicked'");
        target.tvPointCancel = (TextView) finder.castView(view, R.id.tv_pointCancel, "field 'tvPointCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_pointOk, "field 'tvPointOk' and method 'onViewClicked'");
        target.tvPointOk = (TextView) finder.castView(view, R.id.tv_pointOk, "field 'tvPointOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_projectInvest, "field 'rlProjectInvest' and method 'onViewClicked'");
        target.rlProjectInvest = (RelativeLayout) finder.castView(view, R.id.rl_projectInvest, "field 'rlProjectInvest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_projectInvest, "field 'tvProjectInvest'");
        target.tvProjectInvest = (TextView) finder.castView(view, R.id.tv_projectInvest, "field 'tvProjectInvest'");
        // The area range fields are bound but have no watcher in initView.
        view = (View) finder.findRequiredView(source, R.id.ed_AreaStart, "field 'edAreaStart'");
        target.edAreaStart = (EditText) finder.castView(view, R.id.ed_AreaStart, "field 'edAreaStart'");
        view = (View) finder.findRequiredView(source, R.id.ed_AreaEnd, "field 'edAreaEnd'");
        target.edAreaEnd = (EditText) finder.castView(view, R.id.ed_AreaEnd, "field 'edAreaEnd'");
        view = (View) finder.findRequiredView(source, R.id.ed_AreaStartNum, "field 'edAreaStartNum'");
        target.edAreaStartNum = (EditText) finder.castView(view, R.id.ed_AreaStartNum, "field 'edAreaStartNum'");
        view = (View) finder.findRequiredView(source, R.id.ed_AreaEndNum, "field 'edAreaEndNum'");
        target.edAreaEndNum = (EditText) finder.castView(view, R.id.ed_AreaEndNum, "field 'edAreaEndNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_projectStage, "field 'tvProjectStage'");
        target.tvProjectStage = (TextView) finder.castView(view, R.id.tv_projectStage, "field 'tvProjectStage'");
        view = (View) finder.findRequiredView(source, R.id.tv_projectLevel, "field 'tvProjectLevel'");
        target.tvProjectLevel = (TextView) finder.castView(view, R.id.tv_projectLevel, "field 'tvProjectLevel'");
        // The level and stage rows are looked up only to attach a listener. No field holds them,
        // so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.rl_projectLevel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_projectStage, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.tvProject = null;
        target.rlProject = null;
        target.tvProjectPosition = null;
        target.rlProjectPosition = null;
        target.tvProjectBuild = null;
        target.rlProjectBuild = null;
        target.tvProjectConstruction = null;
        target.rlProjectConstruction = null;
        target.tvProjectUnit = null;
        target.rlProjectUnit = null;
        target.tvProjectDesign = null;
        target.rlProjectDesign = null;
        target.tvProjectWork = null;
        target.rlProjectWork = null;
        target.tvProjectParts = null;
        target.edAssembleStart = null;
        target.edAssembleEnd = null;
        target.tvPointCancel = null;
        target.tvPointOk = null;
        target.rlProjectInvest = null;
        target.tvProjectInvest = null;
        target.edAreaStart = null;
        target.edAreaEnd = null;
        target.edAreaStartNum = null;
        target.edAreaEndNum = null;
        target.tvProjectStage = null;
        target.tvProjectLevel = null;
    }
}
