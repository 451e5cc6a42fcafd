/*
 * Binds nine views of BuildFragment: for each of three blocks, a count TextView, an area TextView
 * and a RelativeLayout. Each lookup goes through findRequiredView, so a layout lacking any of
 * these ids fails during bind with the quoted field name in its message. unbind sets all nine
 * fields back to null so the fragment no longer holds the views.
 */
package com.garralia.android_assemble.ui.statistical.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garralia.android_assemble.R;

public class BuildFragment$$ViewBinder<T extends BuildFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup, and castView turns it into the type of the field
    // being assigned.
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

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound; after this the fragment must not touch
    // them until it is bound again.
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
