/*
 * Binds the view fields of ChildBaseMessageFragment to views in an inflated layout, and releases
 * them again, through ButterKnife's ViewBinder interface. bind runs one lookup-then-cast pair per
 * field against the source, which is the object the Finder searches for the ids. unbind sets the
 * same 32 fields back to null. Field names and types come from the @Bind declarations in the
 * fragment, so renaming or retyping a field there needs the matching change in both methods here.
 */
package com.garralia.android_assemble.ui.project.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garralia.android_assemble.R;

/**
 * The bound T extends the fragment, so this one binder also serves subclasses of
 * ChildBaseMessageFragment. The fields it writes are package-private there, which works only
 * because both classes sit in the same package.
 */
public class ChildBaseMessageFragment$$ViewBinder<T extends ChildBaseMessageFragment>
    implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A scratch holder reused for every pair: each lookup result is cast and stored on the
        // target before the next lookup overwrites it.
        View view;
        // findRequiredView makes ButterKnife fail when the id is missing from the source, and the
        // quoted text names the field in that error. castView then casts to the field's declared
        // type, which for ivProjectBg is a Banner, so the layout view with this id must be a
        // Banner and not a plain ImageView.
        view = finder.findRequiredView(source, R.id.iv_projectDetailBg, "field 'ivProjectBg'");
        target.ivProjectBg = finder.castView(view, R.id.iv_projectDetailBg, "field 'ivProjectBg'");
        // The pairing of id and field follows the fragment's @Bind annotations, not the names.
        // tvTitle gets the "Content" view, and ids without that suffix, such as
        // tv_projectDetailNum, hold labels whose text the fragment rewrites.
        view = finder.findRequiredView(source, R.id.tv_projectDetailContent, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_projectDetailContent, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_projectDetailNum, "field 'tvProjectDetailNum'");
        target.tvProjectDetailNum = finder.castView(view, R.id.tv_projectDetailNum, "field 'tvProjectDetailNum'");
        view = finder.findRequiredView(source, R.id.tv_projectDetailNumContent, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_projectDetailNumContent, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_projectDetailTypeContent, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_projectDetailTypeContent, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_projectDetailShapeContent, "field 'tvShape'");
        target.tvShape = finder.castView(view, R.id.tv_projectDetailShapeContent, "field 'tvShape'");
        view = finder.findRequiredView(source, R.id.tv_projectDetailArea, "field 'tvProjectDetailArea'");
        target.tvProjectDetailArea = finder.castView(view, R.id.tv_projectDetailArea, "field 'tvProjectDetailArea'");
        view = finder.findRequiredView(source, R.id.tv_projectDetailAreaContent, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tv_projectDetailAreaContent, "field 'tvArea'");
        // tvAssemblyTitle is the label beside tvAssembly. The fragment both relabels it and, in
        // one mode, hides it, so it must stay bound even though its text is static in the layout.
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
        // The lookup and cast are the same as in the other pairs, only wrapped across two lines.
        view = finder
            .findRequiredView(source, R.id.tv_projectDetailComponentsContent, "field 'tvComponents'");
        target.tvComponents = finder
            .castView(view, R.id.tv_projectDetailComponentsContent, "field 'tvComponents'");
        view = finder.findRequiredView(source, R.id.tv_projectDetailDesign, "field 'tvDesignTitle'");
        target.tvDesignTitle = finder.castView(view, R.id.tv_projectDetailDesign, "field 'tvDesignTitle'");
        view = finder.findRequiredView(source, R.id.tv_projectDetailDesignContent, "field 'tvDesign'");
        target.tvDesign = finder.castView(view, R.id.tv_projectDetailDesignContent, "field 'tvDesign'");
        view = finder.findRequiredView(source, R.id.tv_projectDetailSupervise, "field 'tvSuperviseTitle'");
        target.tvSuperviseTitle = finder.castView(view, R.id.tv_projectDetailSupervise, "field 'tvSuperviseTitle'");
        view = finder
            .findRequiredView(source, R.id.tv_projectDetailSuperviseContent, "field 'tvSupervise'");
        target.tvSupervise = finder.castView(view, R.id.tv_projectDetailSuperviseContent, "field 'tvSupervise'");
        view = finder.findRequiredView(source, R.id.tv_projectUnitContent, "field 'tvProjectUnit'");
        target.tvProjectUnit = finder.castView(view, R.id.tv_projectUnitContent, "field 'tvProjectUnit'");
        view = finder.findRequiredView(source, R.id.tv_partDetailContent, "field 'tvPartDetailContent'");
        target.tvPartDetailContent = finder
            .castView(view, R.id.tv_partDetailContent, "field 'tvPartDetailContent'");
        view = finder.findRequiredView(source, R.id.tv_projectTypeContent, "field 'tvProjectTypeContent'");
        target.tvProjectTypeContent = finder
            .castView(view, R.id.tv_projectTypeContent, "field 'tvProjectTypeContent'");
        view = finder.findRequiredView(source, R.id.tv_projectDetailBimContent, "field 'tvProjectDetailBimContent'");
        target.tvProjectDetailBimContent = finder
            .castView(view, R.id.tv_projectDetailBimContent, "field 'tvProjectDetailBimContent'");
        view = finder.findRequiredView(source, R.id.tv_projectDetailEpcContent, "field 'tvProjectDetailEpcContent'");
        target.tvProjectDetailEpcContent = finder
            .castView(view, R.id.tv_projectDetailEpcContent, "field 'tvProjectDetailEpcContent'");
        view = finder
            .findRequiredView(source, R.id.tv_projectDetailStageContent, "field 'tvProjectDetailStageContent'");
        target.tvProjectDetailStageContent = finder
            .castView(view, R.id.tv_projectDetailStageContent, "field 'tvProjectDetailStageContent'");
        view = finder
            .findRequiredView(source, R.id.tv_projectDetailRangeContent, "field 'tvProjectDetailRangeContent'");
        target.tvProjectDetailRangeContent = finder
            .castView(view, R.id.tv_projectDetailRangeContent, "field 'tvProjectDetailRangeContent'");
        view = finder
            .findRequiredView(source, R.id.tv_projectDetailLimitContent, "field 'tvProjectDetailLimitContent'");
        target.tvProjectDetailLimitContent = finder
            .castView(view, R.id.tv_projectDetailLimitContent, "field 'tvProjectDetailLimitContent'");
        view = finder.findRequiredView(source, R.id.tv_projectAreaContent, "field 'tvProjectArea'");
        target.tvProjectArea = finder.castView(view, R.id.tv_projectAreaContent, "field 'tvProjectArea'");
        view = finder.findRequiredView(source, R.id.tv_projectAreaRatioContent, "field 'tvProjectRatio'");
        target.tvProjectRatio = finder.castView(view, R.id.tv_projectAreaRatioContent, "field 'tvProjectRatio'");
        // This is the last pair. Its label view gets either the project or the single-building
        // caption once the data arrives.
        view = finder.findRequiredView(source, R.id.tv_projectDetailTitle, "field 'tvProjectDetailTitle'");
        target.tvProjectDetailTitle = finder
            .castView(view, R.id.tv_projectDetailTitle, "field 'tvProjectDetailTitle'");
    }

    /**
     * Clears every field set in bind, in the same order, so the fragment no longer holds the
     * views. Any fragment code that touches these fields after this runs gets a
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {
        // The Banner is cleared first, like any other field. Its click listener and loader stay
        // attached to the Banner object itself, not to this field.
        target.ivProjectBg = null;
        target.tvTitle = null;
        target.tvProjectDetailNum = null;
        target.tvNum = null;
        target.tvType = null;
        target.tvShape = null;
        target.tvProjectDetailArea = null;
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
        target.tvProjectDetailTitle = null;
    }
}
