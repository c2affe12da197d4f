package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for MagicIndicator's IPagerIndicator: a view that marks the current page's title. */
public interface IPagerIndicator {
    void onPositionDataProvide(int count);

    void onPageScrolled(int position, float positionOffset);
}
