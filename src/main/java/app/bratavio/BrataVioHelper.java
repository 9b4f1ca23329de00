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
    public static final int[] ACTION_BAR_ATTRS = new int[]{com.globalcoporation.speaktotorchlight.R.attr.background,com.globalcoporation.speaktotorchlight.R.attr.backgroundSplit,com.globalcoporation.speaktotorchlight.R.attr.backgroundStacked,com.globalcoporation.speaktotorchlight.R.attr.contentInsetEnd,com.globalcoporation.speaktotorchlight.R.attr.contentInsetEndWithActions,com.globalcoporation.speaktotorchlight.R.attr.contentInsetLeft,com.globalcoporation.speaktotorchlight.R.attr.contentInsetRight,com.globalcoporation.speaktotorchlight.R.attr.contentInsetStart,com.globalcoporation.speaktotorchlight.R.attr.contentInsetStartWithNavigation,com.globalcoporation.speaktotorchlight.R.attr.customNavigationLayout,com.globalcoporation.speaktotorchlight.R.attr.displayOptions,com.globalcoporation.speaktotorchlight.R.attr.divider,com.globalcoporation.speaktotorchlight.R.attr.elevation,com.globalcoporation.speaktotorchlight.R.attr.height,com.globalcoporation.speaktotorchlight.R.attr.hideOnContentScroll,com.globalcoporation.speaktotorchlight.R.attr.homeAsUpIndicator,com.globalcoporation.speaktotorchlight.R.attr.homeLayout,com.globalcoporation.speaktotorchlight.R.attr.icon,com.globalcoporation.speaktotorchlight.R.attr.indeterminateProgressStyle,com.globalcoporation.speaktotorchlight.R.attr.itemPadding,com.globalcoporation.speaktotorchlight.R.attr.logo,com.globalcoporation.speaktotorchlight.R.attr.navigationMode,com.globalcoporation.speaktotorchlight.R.attr.popupTheme,com.globalcoporation.speaktotorchlight.R.attr.progressBarPadding,com.globalcoporation.speaktotorchlight.R.attr.progressBarStyle,com.globalcoporation.speaktotorchlight.R.attr.subtitle,com.globalcoporation.speaktotorchlight.R.attr.subtitleTextStyle,com.globalcoporation.speaktotorchlight.R.attr.title,com.globalcoporation.speaktotorchlight.R.attr.titleTextStyle};
    public static final int[] LAYOUT_GRAVITY_ATTRS = new int[]{android.R.attr.layout_gravity};
    public static final int[] MIN_WIDTH_ATTRS = new int[]{android.R.attr.minWidth};
    public static final int[] ACTION_MODE_ATTRS = new int[]{com.globalcoporation.speaktotorchlight.R.attr.background,com.globalcoporation.speaktotorchlight.R.attr.backgroundSplit,com.globalcoporation.speaktotorchlight.R.attr.closeItemLayout,com.globalcoporation.speaktotorchlight.R.attr.height,com.globalcoporation.speaktotorchlight.R.attr.subtitleTextStyle,com.globalcoporation.speaktotorchlight.R.attr.titleTextStyle};
    public static final int[] ALERT_DIALOG_ATTRS = new int[]{android.R.attr.layout,com.globalcoporation.speaktotorchlight.R.attr.buttonIconDimen,com.globalcoporation.speaktotorchlight.R.attr.buttonPanelSideLayout,com.globalcoporation.speaktotorchlight.R.attr.listItemLayout,com.globalcoporation.speaktotorchlight.R.attr.listLayout,com.globalcoporation.speaktotorchlight.R.attr.multiChoiceItemLayout,com.globalcoporation.speaktotorchlight.R.attr.showTitle,com.globalcoporation.speaktotorchlight.R.attr.singleChoiceItemLayout};
    public static final int[] IMAGE_VIEW_ATTRS = new int[]{android.R.attr.src,com.globalcoporation.speaktotorchlight.R.attr.srcCompat,com.globalcoporation.speaktotorchlight.R.attr.tint,com.globalcoporation.speaktotorchlight.R.attr.tintMode};
    public static final int[] SEEK_BAR_ATTRS = new int[]{android.R.attr.thumb,com.globalcoporation.speaktotorchlight.R.attr.tickMark,com.globalcoporation.speaktotorchlight.R.attr.tickMarkTint,com.globalcoporation.speaktotorchlight.R.attr.tickMarkTintMode};
    /**
     * The positions here must stay in step with the index constants used by whatever code reads
     * these attributes.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = new int[]{android.R.attr.textAppearance,android.R.attr.drawableTop,android.R.attr.drawableBottom,android.R.attr.drawableLeft,android.R.attr.drawableRight,android.R.attr.drawableStart,android.R.attr.drawableEnd};
    public static final int[] APPCOMPAT_TEXT_VIEW_ATTRS = new int[]{android.R.attr.textAppearance,com.globalcoporation.speaktotorchlight.R.attr.autoSizeMaxTextSize,com.globalcoporation.speaktotorchlight.R.attr.autoSizeMinTextSize,com.globalcoporation.speaktotorchlight.R.attr.autoSizePresetSizes,com.globalcoporation.speaktotorchlight.R.attr.autoSizeStepGranularity,com.globalcoporation.speaktotorchlight.R.attr.autoSizeTextType,com.google.android.material.R.attr.drawableBottomCompat,com.google.android.material.R.attr.drawableEndCompat,com.google.android.material.R.attr.drawableLeftCompat,com.google.android.material.R.attr.drawableRightCompat,com.google.android.material.R.attr.drawableStartCompat,com.google.android.material.R.attr.drawableTint,com.google.android.material.R.attr.drawableTintMode,com.google.android.material.R.attr.drawableTopCompat,com.globalcoporation.speaktotorchlight.R.attr.emojiCompatEnabled,com.globalcoporation.speaktotorchlight.R.attr.firstBaselineToTopHeight,com.globalcoporation.speaktotorchlight.R.attr.fontFamily,com.globalcoporation.speaktotorchlight.R.attr.fontVariationSettings,com.globalcoporation.speaktotorchlight.R.attr.lastBaselineToBottomHeight,com.globalcoporation.speaktotorchlight.R.attr.lineHeight,com.globalcoporation.speaktotorchlight.R.attr.textAllCaps,com.google.android.material.R.attr.textLocale};
    /**
     * This array is long, and every entry's position is significant in the same way. Edit it only
     * together with the index-based reads that use it.
     */
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.windowIsFloating,android.R.attr.windowAnimationStyle,com.globalcoporation.speaktotorchlight.R.attr.actionBarDivider,com.globalcoporation.speaktotorchlight.R.attr.actionBarItemBackground,com.globalcoporation.speaktotorchlight.R.attr.actionBarPopupTheme,com.globalcoporation.speaktotorchlight.R.attr.actionBarSize,com.globalcoporation.speaktotorchlight.R.attr.actionBarSplitStyle,com.globalcoporation.speaktotorchlight.R.attr.actionBarStyle,com.globalcoporation.speaktotorchlight.R.attr.actionBarTabBarStyle,com.globalcoporation.speaktotorchlight.R.attr.actionBarTabStyle,com.globalcoporation.speaktotorchlight.R.attr.actionBarTabTextStyle,com.globalcoporation.speaktotorchlight.R.attr.actionBarTheme,com.globalcoporation.speaktotorchlight.R.attr.actionBarWidgetTheme,com.globalcoporation.speaktotorchlight.R.attr.actionButtonStyle,com.globalcoporation.speaktotorchlight.R.attr.actionDropDownStyle,com.globalcoporation.speaktotorchlight.R.attr.actionMenuTextAppearance,com.globalcoporation.speaktotorchlight.R.attr.actionMenuTextColor,com.globalcoporation.speaktotorchlight.R.attr.actionModeBackground,com.globalcoporation.speaktotorchlight.R.attr.actionModeCloseButtonStyle,com.globalcoporation.speaktotorchlight.R.attr.actionModeCloseContentDescription,com.globalcoporation.speaktotorchlight.R.attr.actionModeCloseDrawable,com.globalcoporation.speaktotorchlight.R.attr.actionModeCopyDrawable,com.globalcoporation.speaktotorchlight.R.attr.actionModeCutDrawable,com.globalcoporation.speaktotorchlight.R.attr.actionModeFindDrawable,com.globalcoporation.speaktotorchlight.R.attr.actionModePasteDrawable,com.globalcoporation.speaktotorchlight.R.attr.actionModePopupWindowStyle,com.globalcoporation.speaktotorchlight.R.attr.actionModeSelectAllDrawable,com.globalcoporation.speaktotorchlight.R.attr.actionModeShareDrawable,com.globalcoporation.speaktotorchlight.R.attr.actionModeSplitBackground,com.globalcoporation.speaktotorchlight.R.attr.actionModeStyle,com.globalcoporation.speaktotorchlight.R.attr.actionModeTheme,com.globalcoporation.speaktotorchlight.R.attr.actionModeWebSearchDrawable,com.globalcoporation.speaktotorchlight.R.attr.actionOverflowButtonStyle,com.globalcoporation.speaktotorchlight.R.attr.actionOverflowMenuStyle,com.globalcoporation.speaktotorchlight.R.attr.activityChooserViewStyle,com.globalcoporation.speaktotorchlight.R.attr.alertDialogButtonGroupStyle,com.globalcoporation.speaktotorchlight.R.attr.alertDialogCenterButtons,com.globalcoporation.speaktotorchlight.R.attr.alertDialogStyle,com.globalcoporation.speaktotorchlight.R.attr.alertDialogTheme,com.globalcoporation.speaktotorchlight.R.attr.autoCompleteTextViewStyle,com.globalcoporation.speaktotorchlight.R.attr.borderlessButtonStyle,com.globalcoporation.speaktotorchlight.R.attr.buttonBarButtonStyle,com.globalcoporation.speaktotorchlight.R.attr.buttonBarNegativeButtonStyle,com.globalcoporation.speaktotorchlight.R.attr.buttonBarNeutralButtonStyle,com.globalcoporation.speaktotorchlight.R.attr.buttonBarPositiveButtonStyle,com.globalcoporation.speaktotorchlight.R.attr.buttonBarStyle,com.globalcoporation.speaktotorchlight.R.attr.buttonStyle,com.globalcoporation.speaktotorchlight.R.attr.buttonStyleSmall,com.globalcoporation.speaktotorchlight.R.attr.checkboxStyle,com.globalcoporation.speaktotorchlight.R.attr.checkedTextViewStyle,com.globalcoporation.speaktotorchlight.R.attr.colorAccent,com.globalcoporation.speaktotorchlight.R.attr.colorBackgroundFloating,com.globalcoporation.speaktotorchlight.R.attr.colorButtonNormal,com.globalcoporation.speaktotorchlight.R.attr.colorControlActivated,com.globalcoporation.speaktotorchlight.R.attr.colorControlHighlight,com.globalcoporation.speaktotorchlight.R.attr.colorControlNormal,com.globalcoporation.speaktotorchlight.R.attr.colorError,com.globalcoporation.speaktotorchlight.R.attr.colorPrimary,com.globalcoporation.speaktotorchlight.R.attr.colorPrimaryDark,com.globalcoporation.speaktotorchlight.R.attr.colorSwitchThumbNormal,com.globalcoporation.speaktotorchlight.R.attr.controlBackground,com.globalcoporation.speaktotorchlight.R.attr.dialogCornerRadius,com.globalcoporation.speaktotorchlight.R.attr.dialogPreferredPadding,com.globalcoporation.speaktotorchlight.R.attr.dialogTheme,com.globalcoporation.speaktotorchlight.R.attr.dividerHorizontal,com.globalcoporation.speaktotorchlight.R.attr.dividerVertical,com.globalcoporation.speaktotorchlight.R.attr.dropDownListViewStyle,com.globalcoporation.speaktotorchlight.R.attr.dropdownListPreferredItemHeight,com.globalcoporation.speaktotorchlight.R.attr.editTextBackground,com.globalcoporation.speaktotorchlight.R.attr.editTextColor,com.globalcoporation.speaktotorchlight.R.attr.editTextStyle,com.globalcoporation.speaktotorchlight.R.attr.homeAsUpIndicator,com.globalcoporation.speaktotorchlight.R.attr.imageButtonStyle,com.globalcoporation.speaktotorchlight.R.attr.listChoiceBackgroundIndicator,com.google.android.material.R.attr.listChoiceIndicatorMultipleAnimated,com.google.android.material.R.attr.listChoiceIndicatorSingleAnimated,com.globalcoporation.speaktotorchlight.R.attr.listDividerAlertDialog,com.globalcoporation.speaktotorchlight.R.attr.listMenuViewStyle,com.globalcoporation.speaktotorchlight.R.attr.listPopupWindowStyle,com.globalcoporation.speaktotorchlight.R.attr.listPreferredItemHeight,com.globalcoporation.speaktotorchlight.R.attr.listPreferredItemHeightLarge,com.globalcoporation.speaktotorchlight.R.attr.listPreferredItemHeightSmall,com.google.android.material.R.attr.listPreferredItemPaddingEnd,com.globalcoporation.speaktotorchlight.R.attr.listPreferredItemPaddingLeft,com.globalcoporation.speaktotorchlight.R.attr.listPreferredItemPaddingRight,com.google.android.material.R.attr.listPreferredItemPaddingStart,com.globalcoporation.speaktotorchlight.R.attr.panelBackground,com.globalcoporation.speaktotorchlight.R.attr.panelMenuListTheme,com.globalcoporation.speaktotorchlight.R.attr.panelMenuListWidth,com.globalcoporation.speaktotorchlight.R.attr.popupMenuStyle,com.globalcoporation.speaktotorchlight.R.attr.popupWindowStyle,com.globalcoporation.speaktotorchlight.R.attr.radioButtonStyle,com.globalcoporation.speaktotorchlight.R.attr.ratingBarStyle,com.globalcoporation.speaktotorchlight.R.attr.ratingBarStyleIndicator,com.globalcoporation.speaktotorchlight.R.attr.ratingBarStyleSmall,com.globalcoporation.speaktotorchlight.R.attr.searchViewStyle,com.globalcoporation.speaktotorchlight.R.attr.seekBarStyle,com.globalcoporation.speaktotorchlight.R.attr.selectableItemBackground,com.globalcoporation.speaktotorchlight.R.attr.selectableItemBackgroundBorderless,com.globalcoporation.speaktotorchlight.R.attr.spinnerDropDownItemStyle,com.globalcoporation.speaktotorchlight.R.attr.spinnerStyle,com.globalcoporation.speaktotorchlight.R.attr.switchStyle,com.globalcoporation.speaktotorchlight.R.attr.textAppearanceLargePopupMenu,com.globalcoporation.speaktotorchlight.R.attr.textAppearanceListItem,com.globalcoporation.speaktotorchlight.R.attr.textAppearanceListItemSecondary,com.globalcoporation.speaktotorchlight.R.attr.textAppearanceListItemSmall,com.globalcoporation.speaktotorchlight.R.attr.textAppearancePopupMenuHeader,com.globalcoporation.speaktotorchlight.R.attr.textAppearanceSearchResultSubtitle,com.globalcoporation.speaktotorchlight.R.attr.textAppearanceSearchResultTitle,com.globalcoporation.speaktotorchlight.R.attr.textAppearanceSmallPopupMenu,com.globalcoporation.speaktotorchlight.R.attr.textColorAlertDialogListItem,com.globalcoporation.speaktotorchlight.R.attr.textColorSearchUrl,com.globalcoporation.speaktotorchlight.R.attr.toolbarNavigationButtonStyle,com.globalcoporation.speaktotorchlight.R.attr.toolbarStyle,com.globalcoporation.speaktotorchlight.R.attr.tooltipForegroundColor,com.globalcoporation.speaktotorchlight.R.attr.tooltipFrameBackground,com.globalcoporation.speaktotorchlight.R.attr.viewInflaterClass,com.globalcoporation.speaktotorchlight.R.attr.windowActionBar,com.globalcoporation.speaktotorchlight.R.attr.windowActionBarOverlay,com.globalcoporation.speaktotorchlight.R.attr.windowActionModeOverlay,com.globalcoporation.speaktotorchlight.R.attr.windowFixedHeightMajor,com.globalcoporation.speaktotorchlight.R.attr.windowFixedHeightMinor,com.globalcoporation.speaktotorchlight.R.attr.windowFixedWidthMajor,com.globalcoporation.speaktotorchlight.R.attr.windowFixedWidthMinor,com.globalcoporation.speaktotorchlight.R.attr.windowMinWidthMajor,com.globalcoporation.speaktotorchlight.R.attr.windowMinWidthMinor,com.globalcoporation.speaktotorchlight.R.attr.windowNoTitle};
    public static final int[] ALLOW_STACKING_ATTRS = new int[]{com.globalcoporation.speaktotorchlight.R.attr.allowStacking};
    public static final int[] CHECK_ATTRS = new int[]{android.R.attr.checkMark,com.globalcoporation.speaktotorchlight.R.attr.checkMarkCompat,com.globalcoporation.speaktotorchlight.R.attr.checkMarkTint,com.globalcoporation.speaktotorchlight.R.attr.checkMarkTintMode};
    public static final int[] COMPOUND_BUTTON_ATTRS = new int[]{android.R.attr.button,com.google.android.material.R.attr.buttonCompat,com.globalcoporation.speaktotorchlight.R.attr.buttonTint,com.globalcoporation.speaktotorchlight.R.attr.buttonTintMode};
    public static final int[] LINEAR_LAYOUT_ATTRS = new int[]{android.R.attr.gravity,android.R.attr.orientation,android.R.attr.baselineAligned,android.R.attr.baselineAlignedChildIndex,android.R.attr.weightSum,com.globalcoporation.speaktotorchlight.R.attr.divider,com.globalcoporation.speaktotorchlight.R.attr.dividerPadding,com.globalcoporation.speaktotorchlight.R.attr.measureWithLargestChild,com.globalcoporation.speaktotorchlight.R.attr.showDividers};
    public static final int[] LIST_POPUP_WINDOW_ATTRS = new int[]{android.R.attr.dropDownHorizontalOffset,android.R.attr.dropDownVerticalOffset};
    public static final int[] MENU_GROUP_ATTRS = new int[]{android.R.attr.enabled,android.R.attr.id,android.R.attr.visible,android.R.attr.menuCategory,android.R.attr.orderInCategory,android.R.attr.checkableBehavior};
    public static final int[] MENU_ITEM_ATTRS = new int[]{android.R.attr.icon,android.R.attr.enabled,android.R.attr.id,android.R.attr.checked,android.R.attr.visible,android.R.attr.menuCategory,android.R.attr.orderInCategory,android.R.attr.title,android.R.attr.titleCondensed,android.R.attr.alphabeticShortcut,android.R.attr.numericShortcut,android.R.attr.checkable,android.R.attr.onClick,com.globalcoporation.speaktotorchlight.R.attr.actionLayout,com.globalcoporation.speaktotorchlight.R.attr.actionProviderClass,com.globalcoporation.speaktotorchlight.R.attr.actionViewClass,com.globalcoporation.speaktotorchlight.R.attr.alphabeticModifiers,com.globalcoporation.speaktotorchlight.R.attr.contentDescription,com.globalcoporation.speaktotorchlight.R.attr.iconTint,com.globalcoporation.speaktotorchlight.R.attr.iconTintMode,com.globalcoporation.speaktotorchlight.R.attr.numericModifiers,com.globalcoporation.speaktotorchlight.R.attr.showAsAction,com.globalcoporation.speaktotorchlight.R.attr.tooltipText};
    public static final int[] MENU_VIEW_ATTRS = new int[]{android.R.attr.windowAnimationStyle,android.R.attr.itemTextAppearance,android.R.attr.horizontalDivider,android.R.attr.verticalDivider,android.R.attr.headerBackground,android.R.attr.itemBackground,android.R.attr.itemIconDisabledAlpha,com.globalcoporation.speaktotorchlight.R.attr.preserveIconSpacing,com.globalcoporation.speaktotorchlight.R.attr.subMenuArrow};
    public static final int[] POPUP_WINDOW_ATTRS = new int[]{android.R.attr.popupBackground,android.R.attr.popupAnimationStyle,com.globalcoporation.speaktotorchlight.R.attr.overlapAnchor};
    public static final int[] BUTTON_BAR_ATTRS = new int[]{com.globalcoporation.speaktotorchlight.R.attr.paddingBottomNoButtons,com.globalcoporation.speaktotorchlight.R.attr.paddingTopNoTitle};
    public static final int[] SEARCH_VIEW_ATTRS = new int[]{android.R.attr.focusable,android.R.attr.maxWidth,android.R.attr.inputType,android.R.attr.imeOptions,com.globalcoporation.speaktotorchlight.R.attr.closeIcon,com.globalcoporation.speaktotorchlight.R.attr.commitIcon,com.globalcoporation.speaktotorchlight.R.attr.defaultQueryHint,com.globalcoporation.speaktotorchlight.R.attr.goIcon,com.globalcoporation.speaktotorchlight.R.attr.iconifiedByDefault,com.globalcoporation.speaktotorchlight.R.attr.layout,com.globalcoporation.speaktotorchlight.R.attr.queryBackground,com.globalcoporation.speaktotorchlight.R.attr.queryHint,com.globalcoporation.speaktotorchlight.R.attr.searchHintIcon,com.globalcoporation.speaktotorchlight.R.attr.searchIcon,com.globalcoporation.speaktotorchlight.R.attr.submitBackground,com.globalcoporation.speaktotorchlight.R.attr.suggestionRowLayout,com.globalcoporation.speaktotorchlight.R.attr.voiceIcon};
    /**
     * The trailing entries belong to the app's own resources. They keep their positions after the
     * framework entries, and lookups depend on those positions.
     */
    public static final int[] SPINNER_ATTRS = new int[]{android.R.attr.gravity,android.R.attr.entries,android.R.attr.minWidth,android.R.attr.minHeight,android.R.attr.popupBackground,android.R.attr.prompt,android.R.attr.dropDownWidth,com.globalcoporation.speaktotorchlight.R.attr.popupTheme,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowAnimClockwise,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowAnimDuration,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowColor,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowInterpolator,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowPadding,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowSize,com.globalcoporation.speaktotorchlight.R.attr.spn_arrowSwitchMode,com.globalcoporation.speaktotorchlight.R.attr.spn_disableChildrenWhenDisabled,com.globalcoporation.speaktotorchlight.R.attr.spn_dividerAnimDuration,com.globalcoporation.speaktotorchlight.R.attr.spn_dividerColor,com.globalcoporation.speaktotorchlight.R.attr.spn_dividerHeight,com.globalcoporation.speaktotorchlight.R.attr.spn_dividerPadding,com.globalcoporation.speaktotorchlight.R.attr.spn_label,com.globalcoporation.speaktotorchlight.R.attr.spn_labelEllipsize,com.globalcoporation.speaktotorchlight.R.attr.spn_labelEnable,com.globalcoporation.speaktotorchlight.R.attr.spn_labelPadding,com.globalcoporation.speaktotorchlight.R.attr.spn_labelTextAppearance,com.globalcoporation.speaktotorchlight.R.attr.spn_labelTextColor,com.globalcoporation.speaktotorchlight.R.attr.spn_labelTextSize,com.globalcoporation.speaktotorchlight.R.attr.spn_popupItemAnimOffset,com.globalcoporation.speaktotorchlight.R.attr.spn_popupItemAnimation};
    public static final int[] SWITCH_ATTRS = new int[]{android.R.attr.textOn,android.R.attr.textOff,android.R.attr.thumb,com.globalcoporation.speaktotorchlight.R.attr.showText,com.globalcoporation.speaktotorchlight.R.attr.splitTrack,com.globalcoporation.speaktotorchlight.R.attr.switchMinWidth,com.globalcoporation.speaktotorchlight.R.attr.switchPadding,com.globalcoporation.speaktotorchlight.R.attr.switchTextAppearance,com.globalcoporation.speaktotorchlight.R.attr.thumbTextPadding,com.globalcoporation.speaktotorchlight.R.attr.thumbTint,com.globalcoporation.speaktotorchlight.R.attr.thumbTintMode,com.globalcoporation.speaktotorchlight.R.attr.track,com.globalcoporation.speaktotorchlight.R.attr.trackTint,com.globalcoporation.speaktotorchlight.R.attr.trackTintMode};
    public static final int[] TEXT_VIEW_ATTRS = new int[]{android.R.attr.textSize,android.R.attr.typeface,android.R.attr.textStyle,android.R.attr.textColor,android.R.attr.textColorHighlight,android.R.attr.textColorHint,android.R.attr.textColorLink,android.R.attr.shadowColor,android.R.attr.shadowDx,android.R.attr.shadowDy,android.R.attr.shadowRadius,android.R.attr.textAllCaps,android.R.attr.fontFamily,android.R.attr.elegantTextHeight,android.R.attr.letterSpacing,android.R.attr.fontFeatureSettings,android.R.attr.textFontWeight,com.globalcoporation.speaktotorchlight.R.attr.fontFamily,com.globalcoporation.speaktotorchlight.R.attr.fontVariationSettings,com.globalcoporation.speaktotorchlight.R.attr.textAllCaps,com.google.android.material.R.attr.textLocale,com.globalcoporation.speaktotorchlight.R.attr.tv_fontFamily};
    public static final int[] TOOLBAR_ATTRS = new int[]{android.R.attr.gravity,android.R.attr.minHeight,com.globalcoporation.speaktotorchlight.R.attr.buttonGravity,com.globalcoporation.speaktotorchlight.R.attr.collapseContentDescription,com.globalcoporation.speaktotorchlight.R.attr.collapseIcon,com.globalcoporation.speaktotorchlight.R.attr.contentInsetEnd,com.globalcoporation.speaktotorchlight.R.attr.contentInsetEndWithActions,com.globalcoporation.speaktotorchlight.R.attr.contentInsetLeft,com.globalcoporation.speaktotorchlight.R.attr.contentInsetRight,com.globalcoporation.speaktotorchlight.R.attr.contentInsetStart,com.globalcoporation.speaktotorchlight.R.attr.contentInsetStartWithNavigation,com.globalcoporation.speaktotorchlight.R.attr.logo,com.globalcoporation.speaktotorchlight.R.attr.logoDescription,com.globalcoporation.speaktotorchlight.R.attr.maxButtonHeight,com.globalcoporation.speaktotorchlight.R.attr.menu,com.globalcoporation.speaktotorchlight.R.attr.navigationContentDescription,com.globalcoporation.speaktotorchlight.R.attr.navigationIcon,com.globalcoporation.speaktotorchlight.R.attr.popupTheme,com.globalcoporation.speaktotorchlight.R.attr.subtitle,com.globalcoporation.speaktotorchlight.R.attr.subtitleTextAppearance,com.globalcoporation.speaktotorchlight.R.attr.subtitleTextColor,com.globalcoporation.speaktotorchlight.R.attr.title,com.globalcoporation.speaktotorchlight.R.attr.titleMargin,com.globalcoporation.speaktotorchlight.R.attr.titleMarginBottom,com.globalcoporation.speaktotorchlight.R.attr.titleMarginEnd,com.globalcoporation.speaktotorchlight.R.attr.titleMarginStart,com.globalcoporation.speaktotorchlight.R.attr.titleMarginTop,com.globalcoporation.speaktotorchlight.R.attr.titleMargins,com.globalcoporation.speaktotorchlight.R.attr.titleTextAppearance,com.globalcoporation.speaktotorchlight.R.attr.titleTextColor};
    public static final int[] VIEW_ATTRS = new int[]{android.R.attr.theme,android.R.attr.scrollbarSize,android.R.attr.scrollbarStyle,android.R.attr.background,android.R.attr.padding,android.R.attr.paddingLeft,android.R.attr.paddingTop,android.R.attr.paddingRight,android.R.attr.paddingBottom,android.R.attr.focusable,android.R.attr.visibility,android.R.attr.fadingEdgeLength,android.R.attr.src,android.R.attr.minWidth,android.R.attr.minHeight,android.R.attr.soundEffectsEnabled,android.R.attr.scrollbarFadeDuration,android.R.attr.scrollbarDefaultDelayBeforeFade,android.R.attr.fadeScrollbars,android.R.attr.requiresFadingEdge,android.R.attr.textDirection,android.R.attr.textAlignment,android.R.attr.layoutDirection,android.R.attr.paddingStart,android.R.attr.paddingEnd,android.R.attr.elevation,android.R.attr.backgroundTint,android.R.attr.backgroundTintMode,com.globalcoporation.speaktotorchlight.R.attr.paddingEnd,com.globalcoporation.speaktotorchlight.R.attr.paddingStart,com.globalcoporation.speaktotorchlight.R.attr.theme};
    public static final int[] VIEW_BACKGROUND_HELPER_ATTRS = new int[]{android.R.attr.background,com.globalcoporation.speaktotorchlight.R.attr.backgroundTint,com.globalcoporation.speaktotorchlight.R.attr.backgroundTintMode};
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
        int currentMediaItemIndex = (int) FlagRegistry.SOURCE.get().value();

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
