/*
 * Wires the fragment's sixteen view fields to views in its inflated layout, and later clears them.
 * bind repeats one pattern: it looks up a view by resource id in source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same sixteen fields back to null.
 * When a field is added or removed, both lists must change together.
 */
package com.garralia.android_assemble.ui.statistical.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralia.android_assemble.R;
import com.jaydenxiao.common.commonwidget.LoadingTip;

/**
 * The type bound ties this binder to ConstructionFragment so it can assign that class's fields
 * directly. Those fields therefore cannot be private.
 */
public class ConstructionFragment$$ViewBinder<T extends ConstructionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, and the quoted field text names the
   * field in that error. castView also fails if the found view is not of the field's type. A
   * failure stops bind at that point, so earlier fields stay set and later ones stay untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Five categories each get the same three lookups: a count label, an area label and the
    // RelativeLayout that holds them. loadedTip is bound last, on its own.
    view = finder.findRequiredView(source, R.id.tv_constructionNum, "field 'tvConstructionNum'");
    target.tvConstructionNum = finder.castView(view, R.id.tv_constructionNum, "field 'tvConstructionNum'");
    view = finder.findRequiredView(source, R.id.tv_areaNum, "field 'tvAreaNum'");
    target.tvAreaNum = finder.castView(view, R.id.tv_areaNum, "field 'tvAreaNum'");
    view = finder.findRequiredView(source, R.id.rl_construction, "field 'rlConstruction'");
    target.rlConstruction = finder.castView(view, R.id.rl_construction, "field 'rlConstruction'");
    view = finder.findRequiredView(source, R.id.tv_steelNum, "field 'tvSteelNum'");
    target.tvSteelNum = finder.castView(view, R.id.tv_steelNum, "field 'tvSteelNum'");
    view = finder.findRequiredView(source, R.id.tv_areaSteelNum, "field 'tvAreaSteelNum'");
    target.tvAreaSteelNum = finder.castView(view, R.id.tv_areaSteelNum, "field 'tvAreaSteelNum'");
    view = finder.findRequiredView(source, R.id.rl_steel, "field 'rlSteel'");
    target.rlSteel = finder.castView(view, R.id.rl_steel, "field 'rlSteel'");
    view = finder.findRequiredView(source, R.id.tv_woodNum, "field 'tvWoodNum'");
    target.tvWoodNum = finder.castView(view, R.id.tv_woodNum, "field 'tvWoodNum'");
    view = finder.findRequiredView(source, R.id.tv_areaWoodNum, "field 'tvAreaWoodNum'");
    target.tvAreaWoodNum = finder.castView(view, R.id.tv_areaWoodNum, "field 'tvAreaWoodNum'");
    view = finder.findRequiredView(source, R.id.rl_wood, "field 'rlWood'");
    target.rlWood = finder.castView(view, R.id.rl_wood, "field 'rlWood'");
    view = finder.findRequiredView(source, R.id.tv_shimmeredNum, "field 'tvShimmeredNum'");
    target.tvShimmeredNum = finder.castView(view, R.id.tv_shimmeredNum, "field 'tvShimmeredNum'");
    view = finder.findRequiredView(source, R.id.tv_areaShimmeredNum, "field 'tvAreaShimmeredNum'");
    target.tvAreaShimmeredNum = finder.castView(view, R.id.tv_areaShimmeredNum, "field 'tvAreaShimmeredNum'");
    view = finder.findRequiredView(source, R.id.rl_shimmered, "field 'rlShimmered'");
    target.rlShimmered = finder.castView(view, R.id.rl_shimmered, "field 'rlShimmered'");
    view = finder.findRequiredView(source, R.id.tv_otherNum, "field 'tvOtherNum'");
    target.tvOtherNum = finder.castView(view, R.id.tv_otherNum, "field 'tvOtherNum'");
    view = finder.findRequiredView(source, R.id.tv_areaOtherNum, "field 'tvAreaOtherNum'");
    target.tvAreaOtherNum = finder.castView(view, R.id.tv_areaOtherNum, "field 'tvAreaOtherNum'");
    view = finder.findRequiredView(source, R.id.rl_other, "field 'rlOther'");
    target.rlOther = finder.castView(view, R.id.rl_other, "field 'rlOther'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
  }

  /**
   * Nulling each field drops the fragment's references to the old view tree, so those views can be
   * released. Any use of these fields after unbind meets null.
   */
  @Override public void unbind(T target) {
    target.tvConstructionNum = null;
    target.tvAreaNum = null;
    target.rlConstruction = null;
    target.tvSteelNum = null;
    target.tvAreaSteelNum = null;
    target.rlSteel = null;
    target.tvWoodNum = null;
    target.tvAreaWoodNum = null;
    target.rlWood = null;
    target.tvShimmeredNum = null;
    target.tvAreaShimmeredNum = null;
    target.rlShimmered = null;
    target.tvOtherNum = null;
    target.tvAreaOtherNum = null;
    target.rlOther = null;
    target.loadedTip = null;
  }
}
