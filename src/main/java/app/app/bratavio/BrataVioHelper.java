package app.bratavio;

import shared.ArraySequenceList;
import shared.ContainerItem;
import shared.IndexedFactory;
import shared.ItemReleaser;
import shared.JsonConverter;
import shared.KeyedFactory;
import shared.ManagedItem;
import shared.SequenceList;
import shared.SequenceListBuilder;
import shared.TaggedFactory;
import shared.TextEncoding;
import shared.TypeAdapter;
import shared.TypedFactory;
import shared.XmlUtil;

import android.util.Log;

import failure.FailureException;
import failure.FailureHandler;

import flags.FlagRegistry;
import flags.FlagSet;

import provider.ResourceHolder;
import provider.ValueProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import tokens.NamedToken;

public class BrataVioHelper implements HelperContract, JsonConverter, ItemReleaser, ValueProvider, FailureHandler {

    /**
     * Each tag is listed under both the Camera and the GCamera prefix, so files written with
     * either prefix are recognised.
     */
    public static final String[] MOTION_PHOTO_TAGS =
            new String[] {"Camera:BrataVio", "GCamera:BrataVio", "Camera:MicroVideo", "GCamera:MicroVideo"};

    /**
     * These entries follow the same prefix pairing as MOTION_PHOTO_TAGS, covering both the
     * BrataVio and MicroVideo names.
     */
    public static final String[] PRESENTATION_TIMESTAMP_TAGS =
            new String[] {
                    "Camera:BrataVioPresentationTimestampUs",
                    "GCamera:BrataVioPresentationTimestampUs",
                    "Camera:MicroVideoPresentationTimestampUs",
                    "GCamera:MicroVideoPresentationTimestampUs"
            };

    public static final String[] MICRO_VIDEO_OFFSET_TAGS =
            new String[] {"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};

    /**
     * Reads container items from the XMP directory and returns them in document order. Parsing
     * starts at the next event after the parser's current position. It stops only at the end tag
     * of the extended namespace's Directory element. Other elements inside the directory are
     * stepped over without being read.
     */
    public static SequenceList parseBrataVioMetadata(
            XmlPullParser xmlParser, String extendedXmpNs, String containerNs)
            throws IOException, XmlPullParserException {
        SequenceListBuilder builder = SequenceList.builder();
        String itemName = extendedXmpNs.concat(":Item");
        String directoryName = extendedXmpNs.concat(":Directory");
        do {
            xmlParser.next();
            // Attribute names are built from the container namespace prefix. For example, the
            // prefix "Container" gives "Container:Mime".
            if (XmlUtil.isStartTag(xmlParser, itemName)) {
                String itemMimeAttr = containerNs.concat(":Mime");
                String itemSemanticAttr = containerNs.concat(":Semantic");
                String itemLengthAttr = containerNs.concat(":Length");
                String itemPaddingAttr = containerNs.concat(":Padding");
                String mime = XmlUtil.getAttributeValue(xmlParser, itemMimeAttr);
                String semantic = XmlUtil.getAttributeValue(xmlParser, itemSemanticAttr);
                String lengthString = XmlUtil.getAttributeValue(xmlParser, itemLengthAttr);
                String paddingString = XmlUtil.getAttributeValue(xmlParser, itemPaddingAttr);
                // An item without a Mime or Semantic attribute makes the whole result empty, even
                // if earlier items were already added. Semantic is read only to check that it is
                // present; it is not stored in the ContainerItem.
                if (mime == null || semantic == null) {
                    return ArraySequenceList.EMPTY;
                }
                // A missing Length is taken as 0. A value that is present but not a valid long
                // makes Long.parseLong throw NumberFormatException, which is not caught here. For
                // example, "12345" gives 12345, while "12k" throws.
                long length = 0;
                if (lengthString != null) {
                    length = Long.parseLong(lengthString);
                }
                // Padding follows the same rule as Length: 0 when absent, and an exception when it
                // is not a valid long.
                long padding = 0;
                if (paddingString != null) {
                    padding = Long.parseLong(paddingString);
                }
                ContainerItem container =
                        new ContainerItem(mime, length, padding);
                builder.add(container);
            }
        } while (!XmlUtil.isEndTag(xmlParser, directoryName));
        return builder.build();
    }

    /**
     * Styled attribute lookups return values by position in the array. Reordering, inserting or
     * removing an entry therefore shifts the index of every later attribute read from it.
     */
    public static final int[] ACTION_BAR_ATTRS = new int[]{com.karumi.dexter.R.attr.background,com.karumi.dexter.R.attr.backgroundSplit,com.karumi.dexter.R.attr.backgroundStacked,com.karumi.dexter.R.attr.contentInsetEnd,com.karumi.dexter.R.attr.contentInsetEndWithActions,com.karumi.dexter.R.attr.contentInsetLeft,com.karumi.dexter.R.attr.contentInsetRight,com.karumi.dexter.R.attr.contentInsetStart,com.karumi.dexter.R.attr.contentInsetStartWithNavigation,com.karumi.dexter.R.attr.customNavigationLayout,com.karumi.dexter.R.attr.displayOptions,com.karumi.dexter.R.attr.divider,com.karumi.dexter.R.attr.elevation,com.karumi.dexter.R.attr.height,com.karumi.dexter.R.attr.hideOnContentScroll,com.karumi.dexter.R.attr.homeAsUpIndicator,com.karumi.dexter.R.attr.homeLayout,com.karumi.dexter.R.attr.icon,com.karumi.dexter.R.attr.indeterminateProgressStyle,com.karumi.dexter.R.attr.itemPadding,com.karumi.dexter.R.attr.logo,com.karumi.dexter.R.attr.navigationMode,com.karumi.dexter.R.attr.popupTheme,com.karumi.dexter.R.attr.progressBarPadding,com.karumi.dexter.R.attr.progressBarStyle,com.karumi.dexter.R.attr.subtitle,com.karumi.dexter.R.attr.subtitleTextStyle,com.karumi.dexter.R.attr.title,com.karumi.dexter.R.attr.titleTextStyle};
    public static final int[] LAYOUT_GRAVITY_ATTRS = new int[]{android.R.attr.layout_gravity};
    public static final int[] MIN_WIDTH_ATTRS = new int[]{android.R.attr.minWidth};
    public static final int[] ACTION_MODE_ATTRS = new int[]{com.karumi.dexter.R.attr.background,com.karumi.dexter.R.attr.backgroundSplit,com.karumi.dexter.R.attr.closeItemLayout,com.karumi.dexter.R.attr.height,com.karumi.dexter.R.attr.subtitleTextStyle,com.karumi.dexter.R.attr.titleTextStyle};
    public static final int[] ALERT_DIALOG_ATTRS = new int[]{android.R.attr.layout,com.karumi.dexter.R.attr.buttonIconDimen,com.karumi.dexter.R.attr.buttonPanelSideLayout,com.karumi.dexter.R.attr.listItemLayout,com.karumi.dexter.R.attr.listLayout,com.karumi.dexter.R.attr.multiChoiceItemLayout,com.karumi.dexter.R.attr.showTitle,com.karumi.dexter.R.attr.singleChoiceItemLayout};
    public static final int[] IMAGE_VIEW_ATTRS = new int[]{android.R.attr.src,com.karumi.dexter.R.attr.srcCompat,com.karumi.dexter.R.attr.tint,com.karumi.dexter.R.attr.tintMode};
    public static final int[] SEEK_BAR_ATTRS = new int[]{android.R.attr.thumb,com.karumi.dexter.R.attr.tickMark,com.karumi.dexter.R.attr.tickMarkTint,com.karumi.dexter.R.attr.tickMarkTintMode};
    /**
     * The positions here must stay in step with the index constants used by whatever code reads
     * these attributes.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = new int[]{android.R.attr.textAppearance,android.R.attr.drawableTop,android.R.attr.drawableBottom,android.R.attr.drawableLeft,android.R.attr.drawableRight,android.R.attr.drawableStart,android.R.attr.drawableEnd};
    public static final int[] APPCOMPAT_TEXT_VIEW_ATTRS = new int[]{android.R.attr.textAppearance,com.karumi.dexter.R.attr.autoSizeMaxTextSize,com.karumi.dexter.R.attr.autoSizeMinTextSize,com.karumi.dexter.R.attr.autoSizePresetSizes,com.karumi.dexter.R.attr.autoSizeStepGranularity,com.karumi.dexter.R.attr.autoSizeTextType,com.google.android.material.R.attr.drawableBottomCompat,com.google.android.material.R.attr.drawableEndCompat,com.google.android.material.R.attr.drawableLeftCompat,com.google.android.material.R.attr.drawableRightCompat,com.google.android.material.R.attr.drawableStartCompat,com.google.android.material.R.attr.drawableTint,com.google.android.material.R.attr.drawableTintMode,com.google.android.material.R.attr.drawableTopCompat,com.globalcoporation.speaktotorchlight.R.attr.emojiCompatEnabled,com.karumi.dexter.R.attr.firstBaselineToTopHeight,com.karumi.dexter.R.attr.fontFamily,com.karumi.dexter.R.attr.fontVariationSettings,com.karumi.dexter.R.attr.lastBaselineToBottomHeight,com.karumi.dexter.R.attr.lineHeight,com.karumi.dexter.R.attr.textAllCaps,com.google.android.material.R.attr.textLocale};
    /**
     * This array is long, and every entry's position is significant in the same way. Edit it only
     * together with the index-based reads that use it.
     */
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.windowIsFloating,android.R.attr.windowAnimationStyle,com.karumi.dexter.R.attr.actionBarDivider,com.karumi.dexter.R.attr.actionBarItemBackground,com.karumi.dexter.R.attr.actionBarPopupTheme,com.karumi.dexter.R.attr.actionBarSize,com.karumi.dexter.R.attr.actionBarSplitStyle,com.karumi.dexter.R.attr.actionBarStyle,com.karumi.dexter.R.attr.actionBarTabBarStyle,com.karumi.dexter.R.attr.actionBarTabStyle,com.karumi.dexter.R.attr.actionBarTabTextStyle,com.karumi.dexter.R.attr.actionBarTheme,com.karumi.dexter.R.attr.actionBarWidgetTheme,com.karumi.dexter.R.attr.actionButtonStyle,com.karumi.dexter.R.attr.actionDropDownStyle,com.karumi.dexter.R.attr.actionMenuTextAppearance,com.karumi.dexter.R.attr.actionMenuTextColor,com.karumi.dexter.R.attr.actionModeBackground,com.karumi.dexter.R.attr.actionModeCloseButtonStyle,com.globalcoporation.speaktotorchlight.R.attr.actionModeCloseContentDescription,com.karumi.dexter.R.attr.actionModeCloseDrawable,com.karumi.dexter.R.attr.actionModeCopyDrawable,com.karumi.dexter.R.attr.actionModeCutDrawable,com.karumi.dexter.R.attr.actionModeFindDrawable,com.karumi.dexter.R.attr.actionModePasteDrawable,com.karumi.dexter.R.attr.actionModePopupWindowStyle,com.karumi.dexter.R.attr.actionModeSelectAllDrawable,com.karumi.dexter.R.attr.actionModeShareDrawable,com.karumi.dexter.R.attr.actionModeSplitBackground,com.karumi.dexter.R.attr.actionModeStyle,com.globalcoporation.speaktotorchlight.R.attr.actionModeTheme,com.karumi.dexter.R.attr.actionModeWebSearchDrawable,com.karumi.dexter.R.attr.actionOverflowButtonStyle,com.karumi.dexter.R.attr.actionOverflowMenuStyle,com.karumi.dexter.R.attr.activityChooserViewStyle,com.karumi.dexter.R.attr.alertDialogButtonGroupStyle,com.karumi.dexter.R.attr.alertDialogCenterButtons,com.karumi.dexter.R.attr.alertDialogStyle,com.karumi.dexter.R.attr.alertDialogTheme,com.karumi.dexter.R.attr.autoCompleteTextViewStyle,com.karumi.dexter.R.attr.borderlessButtonStyle,com.karumi.dexter.R.attr.buttonBarButtonStyle,com.karumi.dexter.R.attr.buttonBarNegativeButtonStyle,com.karumi.dexter.R.attr.buttonBarNeutralButtonStyle,com.karumi.dexter.R.attr.buttonBarPositiveButtonStyle,com.karumi.dexter.R.attr.buttonBarStyle,com.karumi.dexter.R.attr.buttonStyle,com.karumi.dexter.R.attr.buttonStyleSmall,com.karumi.dexter.R.attr.checkboxStyle,com.karumi.dexter.R.attr.checkedTextViewStyle,com.karumi.dexter.R.attr.colorAccent,com.karumi.dexter.R.attr.colorBackgroundFloating,com.karumi.dexter.R.attr.colorButtonNormal,com.karumi.dexter.R.attr.colorControlActivated,com.karumi.dexter.R.attr.colorControlHighlight,com.karumi.dexter.R.attr.colorControlNormal,com.karumi.dexter.R.attr.colorError,com.karumi.dexter.R.attr.colorPrimary,com.karumi.dexter.R.attr.colorPrimaryDark,com.karumi.dexter.R.attr.colorSwitchThumbNormal,com.karumi.dexter.R.attr.controlBackground,com.karumi.dexter.R.attr.dialogCornerRadius,com.karumi.dexter.R.attr.dialogPreferredPadding,com.karumi.dexter.R.attr.dialogTheme,com.karumi.dexter.R.attr.dividerHorizontal,com.karumi.dexter.R.attr.dividerVertical,com.karumi.dexter.R.attr.dropDownListViewStyle,com.karumi.dexter.R.attr.dropdownListPreferredItemHeight,com.karumi.dexter.R.attr.editTextBackground,com.karumi.dexter.R.attr.editTextColor,com.karumi.dexter.R.attr.editTextStyle,com.karumi.dexter.R.attr.homeAsUpIndicator,com.karumi.dexter.R.attr.imageButtonStyle,com.karumi.dexter.R.attr.listChoiceBackgroundIndicator,com.google.android.material.R.attr.listChoiceIndicatorMultipleAnimated,com.google.android.material.R.attr.listChoiceIndicatorSingleAnimated,com.karumi.dexter.R.attr.listDividerAlertDialog,com.karumi.dexter.R.attr.listMenuViewStyle,com.karumi.dexter.R.attr.listPopupWindowStyle,com.karumi.dexter.R.attr.listPreferredItemHeight,com.karumi.dexter.R.attr.listPreferredItemHeightLarge,com.karumi.dexter.R.attr.listPreferredItemHeightSmall,com.google.android.material.R.attr.listPreferredItemPaddingEnd,com.karumi.dexter.R.attr.listPreferredItemPaddingLeft,com.karumi.dexter.R.attr.listPreferredItemPaddingRight,com.google.android.material.R.attr.listPreferredItemPaddingStart,com.karumi.dexter.R.attr.panelBackground,com.karumi.dexter.R.attr.panelMenuListTheme,com.karumi.dexter.R.attr.panelMenuListWidth,com.karumi.dexter.R.attr.popupMenuStyle,com.karumi.dexter.R.attr.popupWindowStyle,com.karumi.dexter.R.attr.radioButtonStyle,com.karumi.dexter.R.attr.ratingBarStyle,com.karumi.dexter.R.attr.ratingBarStyleIndicator,com.karumi.dexter.R.attr.ratingBarStyleSmall,com.karumi.dexter.R.attr.searchViewStyle,com.karumi.dexter.R.attr.seekBarStyle,com.karumi.dexter.R.attr.selectableItemBackground,com.karumi.dexter.R.attr.selectableItemBackgroundBorderless,com.karumi.dexter.R.attr.spinnerDropDownItemStyle,com.karumi.dexter.R.attr.spinnerStyle,com.karumi.dexter.R.attr.switchStyle,com.karumi.dexter.R.attr.textAppearanceLargePopupMenu,com.karumi.dexter.R.attr.textAppearanceListItem,com.karumi.dexter.R.attr.textAppearanceListItemSecondary,com.karumi.dexter.R.attr.textAppearanceListItemSmall,com.karumi.dexter.R.attr.textAppearancePopupMenuHeader,com.karumi.dexter.R.attr.textAppearanceSearchResultSubtitle,com.karumi.dexter.R.attr.textAppearanceSearchResultTitle,com.karumi.dexter.R.attr.textAppearanceSmallPopupMenu,com.karumi.dexter.R.attr.textColorAlertDialogListItem,com.karumi.dexter.R.attr.textColorSearchUrl,com.karumi.dexter.R.attr.toolbarNavigationButtonStyle,com.karumi.dexter.R.attr.toolbarStyle,com.karumi.dexter.R.attr.tooltipForegroundColor,com.karumi.dexter.R.attr.tooltipFrameBackground,com.karumi.dexter.R.attr.viewInflaterClass,com.karumi.dexter.R.attr.windowActionBar,com.karumi.dexter.R.attr.windowActionBarOverlay,com.karumi.dexter.R.attr.windowActionModeOverlay,com.karumi.dexter.R.attr.windowFixedHeightMajor,com.karumi.dexter.R.attr.windowFixedHeightMinor,com.karumi.dexter.R.attr.windowFixedWidthMajor,com.karumi.dexter.R.attr.windowFixedWidthMinor,com.karumi.dexter.R.attr.windowMinWidthMajor,com.karumi.dexter.R.attr.windowMinWidthMinor,com.karumi.dexter.R.attr.windowNoTitle};
    public static final int[] ALLOW_STACKING_ATTRS = new int[]{com.karumi.dexter.R.attr.allowStacking};
    public static final int[] CHECK_ATTRS = new int[]{android.R.attr.checkMark,com.globalcoporation.speaktotorchlight.R.attr.checkMarkCompat,com.globalcoporation.speaktotorchlight.R.attr.checkMarkTint,com.globalcoporation.speaktotorchlight.R.attr.checkMarkTintMode};
    public static final int[] COMPOUND_BUTTON_ATTRS = new int[]{android.R.attr.button,com.google.android.material.R.attr.buttonCompat,com.karumi.dexter.R.attr.buttonTint,com.karumi.dexter.R.attr.buttonTintMode};
    public static final int[] LINEAR_LAYOUT_ATTRS = new int[]{android.R.attr.gravity,android.R.attr.orientation,android.R.attr.baselineAligned,android.R.attr.baselineAlignedChildIndex,android.R.attr.weightSum,com.karumi.dexter.R.attr.divider,com.karumi.dexter.R.attr.dividerPadding,com.karumi.dexter.R.attr.measureWithLargestChild,com.karumi.dexter.R.attr.showDividers};
    public static final int[] LIST_POPUP_WINDOW_ATTRS = new int[]{android.R.attr.dropDownHorizontalOffset,android.R.attr.dropDownVerticalOffset};
    public static final int[] MENU_GROUP_ATTRS = new int[]{android.R.attr.enabled,android.R.attr.id,android.R.attr.visible,android.R.attr.menuCategory,android.R.attr.orderInCategory,android.R.attr.checkableBehavior};
    public static final int[] MENU_ITEM_ATTRS = new int[]{android.R.attr.icon,android.R.attr.enabled,android.R.attr.id,android.R.attr.checked,android.R.attr.visible,android.R.attr.menuCategory,android.R.attr.orderInCategory,android.R.attr.title,android.R.attr.titleCondensed,android.R.attr.alphabeticShortcut,android.R.attr.numericShortcut,android.R.attr.checkable,android.R.attr.onClick,com.karumi.dexter.R.attr.actionLayout,com.karumi.dexter.R.attr.actionProviderClass,com.karumi.dexter.R.attr.actionViewClass,com.karumi.dexter.R.attr.alphabeticModifiers,com.karumi.dexter.R.attr.contentDescription,com.karumi.dexter.R.attr.iconTint,com.karumi.dexter.R.attr.iconTintMode,com.karumi.dexter.R.attr.numericModifiers,com.karumi.dexter.R.attr.showAsAction,com.karumi.dexter.R.attr.tooltipText};
    public static final int[] MENU_VIEW_ATTRS = new int[]{android.R.attr.windowAnimationStyle,android.R.attr.itemTextAppearance,android.R.attr.horizontalDivider,android.R.attr.verticalDivider,android.R.attr.headerBackground,android.R.attr.itemBackground,android.R.attr.itemIconDisabledAlpha,com.karumi.dexter.R.attr.preserveIconSpacing,com.karumi.dexter.R.attr.subMenuArrow};
    public static final int[] POPUP_WINDOW_ATTRS = new int[]{android.R.attr.popupBackground,android.R.attr.popupAnimationStyle,com.karumi.dexter.R.attr.overlapAnchor};
    public static final int[] BUTTON_BAR_ATTRS = new int[]{com.karumi.dexter.R.attr.paddingBottomNoButtons,com.karumi.dexter.R.attr.paddingTopNoTitle};
    public static final int[] SEARCH_VIEW_ATTRS = new int[]{android.R.attr.focusable,android.R.attr.maxWidth,android.R.attr.inputType,android.R.attr.imeOptions,com.karumi.dexter.R.attr.closeIcon,com.karumi.dexter.R.attr.commitIcon,com.karumi.dexter.R.attr.defaultQueryHint,com.karumi.dexter.R.attr.goIcon,com.karumi.dexter.R.attr.iconifiedByDefault,com.karumi.dexter.R.attr.layout,com.karumi.dexter.R.attr.queryBackground,com.karumi.dexter.R.attr.queryHint,com.karumi.dexter.R.attr.searchHintIcon,com.karumi.dexter.R.attr.searchIcon,com.karumi.dexter.R.attr.submitBackground,com.karumi.dexter.R.attr.suggestionRowLayout,com.karumi.dexter.R.attr.voiceIcon};
    /**
     * The trailing entries belong to the app's own resources. They keep their positions after the
     * framework entries, and lookups depend on those positions.
     */
    public static final int[] SPINNER_ATTRS = new int[]{android.R.attr.gravity,android.R.attr.entries,android.R.attr.minWidth,android.R.attr.minHeight,android.R.attr.popupBackground,android.R.attr.prompt,android.R.attr.dropDownWidth,com.karumi.dexter.R.attr.popupTheme,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowAnimClockwise,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowAnimDuration,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowColor,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowInterpolator,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowPadding,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowSize,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowSwitchMode,com.globalcoporation.speaktotorchlight.R.attr.spn_disableChildrenWhenDisabled,com.globalcoporation.speaktotorchlight.R.attr.spn_dividerAnimDuration,com.globalcoporation.speaktotorchlight.R.attr.spn_dividerColor,com.globalcoporation.speaktotorchlight.R.attr.spn_dividerHeight,com.globalcoporation.speaktotorchlight.R.attr.spn_dividerPadding,com.globalcoporation.speaktotorchlight.R.attr.spn_label,com.globalcoporation.speaktotorchlight.R.attr.spn_labelEllipsize,com.globalcoporation.speaktotorchlight.R.attr.spn_labelEnable,com.globalcoporation.speaktotorchlight.R.attr.spn_labelPadding,com.globalcoporation.speaktotorchlight.R.attr.spn_labelTextAppearance,com.globalcoporation.speaktotorchlight.R.attr.spn_labelTextColor,com.globalcoporation.speaktotorchlight.R.attr.spn_labelTextSize,com.globalcoporation.speaktotorchlight.R.attr.spn_popupItemAnimOffset,com.globalcoporation.speaktotorchlight.R.attr.spn_popupItemAnimation};
    public static final int[] SWITCH_ATTRS = new int[]{android.R.attr.textOn,android.R.attr.textOff,android.R.attr.thumb,com.karumi.dexter.R.attr.showText,com.karumi.dexter.R.attr.splitTrack,com.karumi.dexter.R.attr.switchMinWidth,com.karumi.dexter.R.attr.switchPadding,com.karumi.dexter.R.attr.switchTextAppearance,com.karumi.dexter.R.attr.thumbTextPadding,com.karumi.dexter.R.attr.thumbTint,com.karumi.dexter.R.attr.thumbTintMode,com.karumi.dexter.R.attr.track,com.karumi.dexter.R.attr.trackTint,com.karumi.dexter.R.attr.trackTintMode};
    public static final int[] TEXT_VIEW_ATTRS = new int[]{android.R.attr.textSize,android.R.attr.typeface,android.R.attr.textStyle,android.R.attr.textColor,android.R.attr.textColorHighlight,android.R.attr.textColorHint,android.R.attr.textColorLink,android.R.attr.shadowColor,android.R.attr.shadowDx,android.R.attr.shadowDy,android.R.attr.shadowRadius,android.R.attr.textAllCaps,android.R.attr.fontFamily,android.R.attr.elegantTextHeight,android.R.attr.letterSpacing,android.R.attr.fontFeatureSettings,android.R.attr.textFontWeight,com.karumi.dexter.R.attr.fontFamily,com.karumi.dexter.R.attr.fontVariationSettings,com.karumi.dexter.R.attr.textAllCaps,com.google.android.material.R.attr.textLocale,com.globalcoporation.speaktotorchlight.R.attr.tv_fontFamily};
    public static final int[] TOOLBAR_ATTRS = new int[]{android.R.attr.gravity,android.R.attr.minHeight,com.karumi.dexter.R.attr.buttonGravity,com.karumi.dexter.R.attr.collapseContentDescription,com.karumi.dexter.R.attr.collapseIcon,com.karumi.dexter.R.attr.contentInsetEnd,com.karumi.dexter.R.attr.contentInsetEndWithActions,com.karumi.dexter.R.attr.contentInsetLeft,com.karumi.dexter.R.attr.contentInsetRight,com.karumi.dexter.R.attr.contentInsetStart,com.karumi.dexter.R.attr.contentInsetStartWithNavigation,com.karumi.dexter.R.attr.logo,com.karumi.dexter.R.attr.logoDescription,com.karumi.dexter.R.attr.maxButtonHeight,com.karumi.dexter.R.attr.menu,com.karumi.dexter.R.attr.navigationContentDescription,com.karumi.dexter.R.attr.navigationIcon,com.karumi.dexter.R.attr.popupTheme,com.karumi.dexter.R.attr.subtitle,com.karumi.dexter.R.attr.subtitleTextAppearance,com.karumi.dexter.R.attr.subtitleTextColor,com.karumi.dexter.R.attr.title,com.karumi.dexter.R.attr.titleMargin,com.karumi.dexter.R.attr.titleMarginBottom,com.karumi.dexter.R.attr.titleMarginEnd,com.karumi.dexter.R.attr.titleMarginStart,com.karumi.dexter.R.attr.titleMarginTop,com.karumi.dexter.R.attr.titleMargins,com.karumi.dexter.R.attr.titleTextAppearance,com.karumi.dexter.R.attr.titleTextColor};
    public static final int[] VIEW_ATTRS = new int[]{android.R.attr.theme,android.R.attr.scrollbarSize,android.R.attr.scrollbarStyle,android.R.attr.background,android.R.attr.padding,android.R.attr.paddingLeft,android.R.attr.paddingTop,android.R.attr.paddingRight,android.R.attr.paddingBottom,android.R.attr.focusable,android.R.attr.visibility,android.R.attr.fadingEdgeLength,android.R.attr.src,android.R.attr.minWidth,android.R.attr.minHeight,android.R.attr.soundEffectsEnabled,android.R.attr.scrollbarFadeDuration,android.R.attr.scrollbarDefaultDelayBeforeFade,android.R.attr.fadeScrollbars,android.R.attr.requiresFadingEdge,android.R.attr.textDirection,android.R.attr.textAlignment,android.R.attr.layoutDirection,android.R.attr.paddingStart,android.R.attr.paddingEnd,android.R.attr.elevation,android.R.attr.backgroundTint,android.R.attr.backgroundTintMode,com.karumi.dexter.R.attr.paddingEnd,com.karumi.dexter.R.attr.paddingStart,com.karumi.dexter.R.attr.theme};
    public static final int[] VIEW_BACKGROUND_HELPER_ATTRS = new int[]{android.R.attr.background,com.karumi.dexter.R.attr.backgroundTint,com.karumi.dexter.R.attr.backgroundTintMode};
    public static final int[] VIEW_STUB_ATTRS = new int[]{android.R.attr.id,android.R.attr.layout,android.R.attr.inflatedId};

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Each instance is a separate object, even though all are built the same way. Code that
     * compares them by identity will not treat them as equal.
     */
    public static final BrataVioHelper DEFAULT_INSTANCE =
            new BrataVioHelper();

    public static final BrataVioHelper DEFAULT_INSTANCE_2 =
            new BrataVioHelper();
    /**
     * The constructor arguments of these shared factories are fixed here. Each one is created
     * once, when the class loads.
     */
    public static final TaggedFactory FIRST_FACTORY = new TaggedFactory(2);
    public static final TypedFactory SECOND_FACTORY =
            new TypedFactory(1);

    public static final TypeAdapter TYPE_ADAPTER = new TypeAdapter();

    public static final KeyedFactory THIRD_FACTORY = new KeyedFactory(3);

    /**
     * This returns the flag value narrowed to int and boxed as an Integer. Any bits beyond the int
     * range are dropped by the cast.
     */
    @Override
    public Object getCurrentIndex() {
        List mediaItems = ResourceHolder.ITEMS;
        int currentMediaItemIndex = (int) ((FlagSet) FlagRegistry.SOURCE.get()).value();

        return currentMediaItemIndex;
    }

    /**
     * The JSON text is encoded with TextEncoding.CHARSET. Readers of the stream must decode it
     * with the same charset. The stream lives entirely in memory and needs no closing to free
     * resources.
     */
    @Override
    public Object toStream(JSONObject json) {
        Charset charset = TextEncoding.CHARSET;
        String jsonString = json.toString();
        byte[] bytes = jsonString.getBytes(TextEncoding.CHARSET);
        return new ByteArrayInputStream(bytes);
    }



    public static final IndexedFactory FOURTH_FACTORY = new IndexedFactory(3);
    /**
     * This method never returns normally. It rethrows the failure unchecked, so it can stand in
     * wherever a value is expected. The Object return type exists only to satisfy the interface.
     */
    @Override
    public Object fail(FailureException failure) {
        throw BrataVioHelper.<RuntimeException>sneakyThrow(failure);
    }

    /**
     * This method accepts only ManagedItem instances. Any other type throws ClassCastException,
     * and null throws NullPointerException before dispose is reached.
     */
    @Override
    public void release(Object obj) {
        ManagedItem item = (ManagedItem) obj;
        item.dispose();
    }


    public static final NamedToken NO_OWNER_TOKEN =
            new NamedToken("NO_OWNER", 3);

    public static final BrataVioHelper SHARED_INSTANCE = new BrataVioHelper();


    public static final NamedToken RESUME_TOKEN =
            new NamedToken("RESUME_TOKEN", 3);

    /**
     * The available locales are scanned in list order, and the first acceptable one wins. A locale
     * earlier in the list that matches by language only can therefore be chosen over a later exact
     * match. The result is null for an empty list or when no language matches. preferredLocale
     * must not be null.
     */
    public static Locale findBestLocale(Locale preferredLocale, List<Locale> availableLocales) {
        // The first locale that matches exactly, by language and country, or by language alone is returned.
        for (Locale curLocale : availableLocales) {
            if (preferredLocale.equals(curLocale)
                    || (preferredLocale.getLanguage().equals(curLocale.getLanguage())
                    && preferredLocale.getCountry().equals(curLocale.getCountry()))
                    || preferredLocale.getLanguage().equals(curLocale.getLanguage()))
                return curLocale;
        }
        // Found no match, return null
        return null;
    }

    /**
     * Appending "" turns a null message into the text "null", so the call still logs something.
     */
    public static void logError(String msg)
    {
        Log.e("xyz",msg+"");
    }

    /**
     * Like logError, a null message is logged as "null". This logs at info level under its own
     * tag.
     */
    public static void logInfo(String msg)
    {
        Log.i("viewClapException",msg+"");
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
