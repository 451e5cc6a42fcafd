/*
 * Binds ModelShowActivity's annotated fields to views in its layout and routes taps to its single
 * click handler. bind looks up each view by resource ID through the finder, casts it to the
 * field's declared type and stores it on the target. Five views (back, tvModelView, tvPointSight,
 * tvAttribute and tvFill) also get a debounced click listener that calls onViewClicked. unbind
 * clears every field again, so activity code that runs after unbind sees null views.
 */
package com.garralia.android_assemble.ui.bimview.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;

/**
 * Generic over T, so any subclass of ModelShowActivity reuses this binding. Fields are assigned
 * directly, which requires them to stay non-private and in this package.
 */
public class ModelShowActivity$$ViewBinder<T extends ModelShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the ID is missing from source. The quoted description names
        // the field and method in that error, so keep it in step with the activity's names when
        // renaming.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView checks the found view against the field's declared type, for example TextView
        // for back, and fails with the same kind of message on a mismatch.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debounced listener keeps quick repeat taps from each reaching onViewClicked, which
        // matters because one tap there can open a dialog or start an activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ModelView, "field 'tvModelView' and method 'onViewClicked'");
        target.tvModelView = finder.castView(view, R.id.tv_ModelView, "field 'tvModelView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pointSight, "field 'tvPointSight' and method 'onViewClicked'");
        target.tvPointSight = finder.castView(view, R.id.tv_pointSight, "field 'tvPointSight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_Attribute, "field 'tvAttribute' and method 'onViewClicked'");
        target.tvAttribute = finder.castView(view, R.id.tv_Attribute, "field 'tvAttribute'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bar and BimDrawShow are bound without listeners. The activity only reads bar's height
        // and draws frames into BimDrawShow.
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.Bim_DrawShow, "field 'BimDrawShow'");
        target.BimDrawShow = finder.castView(view, R.id.Bim_DrawShow, "field 'BimDrawShow'");
        view = finder.findRequiredView(source, R.id.tv_fill, "field 'tvFill' and method 'onViewClicked'");
        target.tvFill = finder.castView(view, R.id.tv_fill, "field 'tvFill'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining checkboxes, seek bars and the section panel are bound only. Their
        // listeners are attached later by the activity's CheckPopupWindow.
        view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
        target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
        view = finder.findRequiredView(source, R.id.tv_parting, "field 'tvParting'");
        target.tvParting = finder.castView(view, R.id.tv_parting, "field 'tvParting'");
        view = finder.findRequiredView(source, R.id.tv_faceSquarely, "field 'tvFaceSquarely'");
        target.tvFaceSquarely = finder.castView(view, R.id.tv_faceSquarely, "field 'tvFaceSquarely'");
        view = finder.findRequiredView(source, R.id.rb_x, "field 'rbX'");
        target.rbX = finder.castView(view, R.id.rb_x, "field 'rbX'");
        view = finder.findRequiredView(source, R.id.rb_y, "field 'rbY'");
        target.rbY = finder.castView(view, R.id.rb_y, "field 'rbY'");
        view = finder.findRequiredView(source, R.id.rb_z, "field 'rbZ'");
        target.rbZ = finder.castView(view, R.id.rb_z, "field 'rbZ'");
        view = finder.findRequiredView(source, R.id.rb_oppositeDirectionX, "field 'rbOppositeDirectionX'");
        target.rbOppositeDirectionX = finder.castView(view, R.id.rb_oppositeDirectionX, "field 'rbOppositeDirectionX'");
        view = finder.findRequiredView(source, R.id.rb_oppositeDirectionY, "field 'rbOppositeDirectionY'");
        target.rbOppositeDirectionY = finder.castView(view, R.id.rb_oppositeDirectionY, "field 'rbOppositeDirectionY'");
        view = finder.findRequiredView(source, R.id.rb_oppositeDirectionZ, "field 'rbOppositeDirectionZ'");
        target.rbOppositeDirectionZ = finder.castView(view, R.id.rb_oppositeDirectionZ, "field 'rbOppositeDirectionZ'");
        view = finder.findRequiredView(source, R.id.rg_modelShowParting, "field 'rgModelShowParting'");
        target.rgModelShowParting = finder.castView(view, R.id.rg_modelShowParting, "field 'rgModelShowParting'");
    }

    @Override
    public void unbind(T target) {
        // All 17 fields bound above are cleared here, with none skipped. A field added to bind
        // needs a matching line here.
        target.back = null;
        target.tvModelView = null;
        target.tvPointSight = null;
        target.tvAttribute = null;
        target.bar = null;
        target.BimDrawShow = null;
        target.tvFill = null;
        target.tvPoint = null;
        target.tvParting = null;
        target.tvFaceSquarely = null;
        target.rbX = null;
        target.rbY = null;
        target.rbZ = null;
        target.rbOppositeDirectionX = null;
        target.rbOppositeDirectionY = null;
        target.rbOppositeDirectionZ = null;
        target.rgModelShowParting = null;
    }
}
