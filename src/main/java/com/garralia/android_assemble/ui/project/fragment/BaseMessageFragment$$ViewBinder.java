/*
 * Binds the views of a BaseMessageFragment layout to the fragment's fields and releases them
 * again. bind looks up each view by its resource id in source through the Finder, casts it to the
 * field's declared type and stores it on target. unbind sets the same 29 fields back to null. bind
 * has to run before the fragment writes project data into these widgets, and unbind only after it
 * stops touching them, because outside that window every field is null.
 */
package com.garralia.android_assemble.ui.project.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garralia.android_assemble.R;

/**
 * The type parameter lets one binder serve BaseMessageFragment and any subclass, since it only
 * touches package-visible fields declared on BaseMessageFragment in this same package.
 */
public class BaseMessageFragment$$ViewBinder<T extends BaseMessageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids makes binding
   * fail with an exception rather than leave a null field. The quoted text in the third argument
   * names the target field in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each pair of lines finds a view and assigns it at
    // once, so the local never carries a value from one field into the next.
    View view;
    view = finder.findRequiredView(source, R.id.iv_projectDetailBg, "field 'ivProjectBg'");
    // castView is generic, so the found view is cast to the field's declared type: a Banner for
    // ivProjectBg and a TextView for every other field. If the layout holds a different widget
    // type under this id, binding fails here.
    target.ivProjectBg = finder.castView(view, R.id.iv_projectDetailBg, "field 'ivProjectBg'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailContent, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_projectDetailContent, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailNumContent, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_projectDetailNumContent, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailTypeContent, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_projectDetailTypeContent, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailShapeContent, "field 'tvShape'");
    target.tvShape = finder.castView(view, R.id.tv_projectDetailShapeContent, "field 'tvShape'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailAreaContent, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_projectDetailAreaContent, "field 'tvArea'");
    // The title fields bind the label views beside their value views. This lets code change a
    // label apart from its value, as the fragment does when it hides the assembly label and value
    // together.
    view = finder.findRequiredView(source, R.id.tv_projectDetailAssembly, "field 'tvAssemblyTitle'");
    target.tvAssemblyTitle = finder.castView(view, R.id.tv_projectDetailAssembly, "field 'tvAssemblyTitle'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailAssemblyContent, "field 'tvAssembly'");
    target.tvAssembly = finder.castView(view, R.id.tv_projectDetailAssemblyContent, "field 'tvAssembly'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailDistrictContent, "field 'tvDistrict'");
    target.tvDistrict = finder.castView(view, R.id.tv_projectDetailDistrictContent, "field 'tvDistrict'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailTownContent, "field 'tvTown'");
    target.tvTown = finder.castView(view, R.id.tv_projectDetailTownContent, "field 'tvTown'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailInvestContent, "field 'tvInvest'");
    target.tvInvest = finder.castView(view, R.id.tv_projectDetailInvestContent, "field 'tvInvest'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailStartContent, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_projectDetailStartContent, "field 'tvStart'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailEndContent, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_projectDetailEndContent, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailComponents, "field 'tvComponentsTitle'");
    target.tvComponentsTitle = finder.castView(view, R.id.tv_projectDetailComponents, "field 'tvComponentsTitle'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailComponentsContent, "field 'tvComponents'");
    target.tvComponents = finder.castView(view, R.id.tv_projectDetailComponentsContent, "field 'tvComponents'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailDesign, "field 'tvDesignTitle'");
    target.tvDesignTitle = finder.castView(view, R.id.tv_projectDetailDesign, "field 'tvDesignTitle'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailDesignContent, "field 'tvDesign'");
    target.tvDesign = finder.castView(view, R.id.tv_projectDetailDesignContent, "field 'tvDesign'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailSupervise, "field 'tvSuperviseTitle'");
    target.tvSuperviseTitle = finder.castView(view, R.id.tv_projectDetailSupervise, "field 'tvSuperviseTitle'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailSuperviseContent, "field 'tvSupervise'");
    target.tvSupervise = finder.castView(view, R.id.tv_projectDetailSuperviseContent, "field 'tvSupervise'");
    view = finder.findRequiredView(source, R.id.tv_projectUnitContent, "field 'tvProjectUnit'");
    target.tvProjectUnit = finder.castView(view, R.id.tv_projectUnitContent, "field 'tvProjectUnit'");
    view = finder.findRequiredView(source, R.id.tv_partDetailContent, "field 'tvPartDetailContent'");
    target.tvPartDetailContent = finder.castView(view, R.id.tv_partDetailContent, "field 'tvPartDetailContent'");
    view = finder.findRequiredView(source, R.id.tv_projectTypeContent, "field 'tvProjectTypeContent'");
    target.tvProjectTypeContent = finder.castView(view, R.id.tv_projectTypeContent, "field 'tvProjectTypeContent'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailBimContent, "field 'tvProjectDetailBimContent'");
    target.tvProjectDetailBimContent = finder.castView(view, R.id.tv_projectDetailBimContent, "field 'tvProjectDetailBimContent'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailEpcContent, "field 'tvProjectDetailEpcContent'");
    target.tvProjectDetailEpcContent = finder.castView(view, R.id.tv_projectDetailEpcContent, "field 'tvProjectDetailEpcContent'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailStageContent, "field 'tvProjectDetailStageContent'");
    target.tvProjectDetailStageContent = finder.castView(view, R.id.tv_projectDetailStageContent, "field 'tvProjectDetailStageContent'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailRangeContent, "field 'tvProjectDetailRangeContent'");
    target.tvProjectDetailRangeContent = finder.castView(view, R.id.tv_projectDetailRangeContent, "field 'tvProjectDetailRangeContent'");
    view = finder.findRequiredView(source, R.id.tv_projectDetailLimitContent, "field 'tvProjectDetailLimitContent'");
    target.tvProjectDetailLimitContent = finder.castView(view, R.id.tv_projectDetailLimitContent, "field 'tvProjectDetailLimitContent'");
    // The last two bindings receive the assembled floor area and its percentage in the fragment.
    view = finder.findRequiredView(source, R.id.tv_projectAreaContent, "field 'tvProjectArea'");
    target.tvProjectArea = finder.castView(view, R.id.tv_projectAreaContent, "field 'tvProjectArea'");
    view = finder.findRequiredView(source, R.id.tv_projectAreaRatioContent, "field 'tvProjectRatio'");
    target.tvProjectRatio = finder.castView(view, R.id.tv_projectAreaRatioContent, "field 'tvProjectRatio'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment stops referencing
   * the views once its hierarchy is torn down. Any read of these fields after unbind yields null.
   */
  @Override
  public void unbind(T target) {
    target.ivProjectBg = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvType = null;
    target.tvShape = null;
    target.tvArea = null;
    target.tvAssemblyTitle = null;
    target.tvAssembly = null;
    target.tvDistrict = null;
    target.tvTown = null;
    target.tvInvest = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvComponentsTitle = null;
    target.tvComponents = null;
    target.tvDesignTitle = null;
    target.tvDesign = null;
    target.tvSuperviseTitle = null;
    target.tvSupervise = null;
    target.tvProjectUnit = null;
    target.tvPartDetailContent = null;
    target.tvProjectTypeContent = null;
    target.tvProjectDetailBimContent = null;
    target.tvProjectDetailEpcContent = null;
    target.tvProjectDetailStageContent = null;
    target.tvProjectDetailRangeContent = null;
    target.tvProjectDetailLimitContent = null;
    target.tvProjectArea = null;
    target.tvProjectRatio = null;
  }
}
