/*
 * Connects the detail activity's fields to views in its inflated layout, and later lets go of
 * them. bind looks up each required view by resource id in source, casts it to the field's type
 * and stores it on target. The back view also gets a click handler that calls
 * target.onViewClicked. unbind sets every field that bind filled back to null, so the fields can
 * only be read between a bind call and the matching unbind.
 */
package com.garralia.android_assemble.ui.component.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;

/**
 * T is bounded by the activity so this binder can write the activity's package-private fields
 * directly.
 */
public class ProjectComDetailActivity$$ViewBinder<T extends ProjectComDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each value is stored on target before the next
        // assignment overwrites it.
        View view;
        // findRequiredView throws an exception naming this description if the id is not found in
        // source, so binding fails for any layout that lacks one of these ids.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView casts to the type of the receiving field and fails with the description if the
        // view has another type.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The listener is attached here, before view is reassigned below.
        // DebouncingOnClickListener ignores clicks that follow too closely on one it has just
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final parameter captured by this listener, so the click reaches
                // the same activity that was passed to this bind call.
                target.onViewClicked();
            }
        });
        // From here on, each pair finds one view by id and stores it in the field named in the
        // description string.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_projectTitleContent, "field 'tvProjectTitleContent'");
        target.tvProjectTitleContent = finder.castView(view, R.id.tv_projectTitleContent, "field 'tvProjectTitleContent'");
        view = finder.findRequiredView(source, R.id.tv_projectCodeContent, "field 'tvProjectCodeContent'");
        target.tvProjectCodeContent = finder.castView(view, R.id.tv_projectCodeContent, "field 'tvProjectCodeContent'");
        view = finder.findRequiredView(source, R.id.tv_projectComContent, "field 'tvProjectComContent'");
        target.tvProjectComContent = finder.castView(view, R.id.tv_projectComContent, "field 'tvProjectComContent'");
        view = finder.findRequiredView(source, R.id.tv_projectComCodeContent, "field 'tvProjectComCodeContent'");
        target.tvProjectComCodeContent = finder.castView(view, R.id.tv_projectComCodeContent, "field 'tvProjectComCodeContent'");
        view = finder.findRequiredView(source, R.id.tv_projectMaxSizeContent, "field 'tvProjectMaxSizeContent'");
        target.tvProjectMaxSizeContent = finder.castView(view, R.id.tv_projectMaxSizeContent, "field 'tvProjectMaxSizeContent'");
        view = finder.findRequiredView(source, R.id.tv_projectLengthContent, "field 'tvProjectLengthContent'");
        target.tvProjectLengthContent = finder.castView(view, R.id.tv_projectLengthContent, "field 'tvProjectLengthContent'");
        view = finder.findRequiredView(source, R.id.tv_projectWidthContent, "field 'tvProjectWidthContent'");
        target.tvProjectWidthContent = finder.castView(view, R.id.tv_projectWidthContent, "field 'tvProjectWidthContent'");
        view = finder.findRequiredView(source, R.id.tv_projectHeightContent, "field 'tvProjectHeightContent'");
        target.tvProjectHeightContent = finder.castView(view, R.id.tv_projectHeightContent, "field 'tvProjectHeightContent'");
        view = finder.findRequiredView(source, R.id.tv_projectWeightContent, "field 'tvProjectWeightContent'");
        target.tvProjectWeightContent = finder.castView(view, R.id.tv_projectWeightContent, "field 'tvProjectWeightContent'");
        view = finder.findRequiredView(source, R.id.tv_projectFloorContent, "field 'tvProjectFloorContent'");
        target.tvProjectFloorContent = finder.castView(view, R.id.tv_projectFloorContent, "field 'tvProjectFloorContent'");
        view = finder.findRequiredView(source, R.id.tv_projectFloorNumContent, "field 'tvProjectFloorNumContent'");
        target.tvProjectFloorNumContent = finder.castView(view, R.id.tv_projectFloorNumContent, "field 'tvProjectFloorNumContent'");
        view = finder.findRequiredView(source, R.id.tv_projectCreateNumContent, "field 'tvProjectCreateNumContent'");
        target.tvProjectCreateNumContent = finder.castView(view, R.id.tv_projectCreateNumContent, "field 'tvProjectCreateNumContent'");
        // The field name and the id differ here: tvProjectComplete receives the view with id
        // tv_projectCompleteContent. The same holds below for tvProjectTypeContent, which takes
        // tv_projectComTypeContent, and for tvProjectSpec, which takes tv_projectSpecContent.
        view = finder.findRequiredView(source, R.id.tv_projectCompleteContent, "field 'tvProjectComplete'");
        target.tvProjectComplete = finder.castView(view, R.id.tv_projectCompleteContent, "field 'tvProjectComplete'");
        view = finder.findRequiredView(source, R.id.tv_projectFinishContent, "field 'tvProjectFinishContent'");
        target.tvProjectFinishContent = finder.castView(view, R.id.tv_projectFinishContent, "field 'tvProjectFinishContent'");
        view = finder.findRequiredView(source, R.id.tv_projectSetContent, "field 'tvProjectSetContent'");
        target.tvProjectSetContent = finder.castView(view, R.id.tv_projectSetContent, "field 'tvProjectSetContent'");
        view = finder.findRequiredView(source, R.id.tv_projectSetNumContent, "field 'tvProjectSetNumContent'");
        target.tvProjectSetNumContent = finder.castView(view, R.id.tv_projectSetNumContent, "field 'tvProjectSetNumContent'");
        view = finder.findRequiredView(source, R.id.tv_projectComTypeContent, "field 'tvProjectTypeContent'");
        target.tvProjectTypeContent = finder.castView(view, R.id.tv_projectComTypeContent, "field 'tvProjectTypeContent'");
        view = finder.findRequiredView(source, R.id.tv_projectSpecContent, "field 'tvProjectSpec'");
        target.tvProjectSpec = finder.castView(view, R.id.tv_projectSpecContent, "field 'tvProjectSpec'");
    }

    /**
     * Only the field references are cleared here. The back view keeps its click listener, and that
     * listener still holds target.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.tvProjectTitleContent = null;
        target.tvProjectCodeContent = null;
        target.tvProjectComContent = null;
        target.tvProjectComCodeContent = null;
        target.tvProjectMaxSizeContent = null;
        target.tvProjectLengthContent = null;
        target.tvProjectWidthContent = null;
        target.tvProjectHeightContent = null;
        target.tvProjectWeightContent = null;
        target.tvProjectFloorContent = null;
        target.tvProjectFloorNumContent = null;
        target.tvProjectCreateNumContent = null;
        target.tvProjectComplete = null;
        target.tvProjectFinishContent = null;
        target.tvProjectSetContent = null;
        target.tvProjectSetNumContent = null;
        target.tvProjectTypeContent = null;
        target.tvProjectSpec = null;
    }
}
