/*
 * Wires the nine view fields of InvestFragment to views in its layout and clears them again. bind
 * looks up each view by id through the finder, casts it to the field's type and stores it on the
 * target, while unbind sets the same nine fields back to null. The fields are usable only between
 * a bind and the next unbind.
 */
package com.garralia.android_assemble.ui.statistical.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralia.android_assemble.R;

public class InvestFragment$$ViewBinder<T extends InvestFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id makes ButterKnife fail with an error naming the
   * quoted field instead of leaving that field null. The quoted text is used only for that
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
  }

  /**
   * Releases every view reference that bind set, so the target holds no views after this call.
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
  }
}
