// Stand-in for com.github.pinguo-zhouwei:MZBannerView (MZHolderCreator), written from this app's
// callers: makes one MZViewHolder per banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
