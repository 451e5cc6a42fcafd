package com.youth.banner.listener;

/**
 * Stand-in for the banner library's OnBannerListener: the tapped page's index in the image list.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
