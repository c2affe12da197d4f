package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for MagicIndicator's IPagerTitleView: a title told whether its page is selected. */
public interface IPagerTitleView {
    void onSelected();

    void onDeselected();
}
