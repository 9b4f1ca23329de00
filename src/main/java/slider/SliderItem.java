package slider;

/**
 * One promo banner of the menu's slider: the picture and the store package it advertises ("" for none).
 */
public class SliderItem {
    public String imageUrl;
    /**
     * "" rather than null marks a banner that advertises no package.
     */
    public String packageName;
}
