/*
 * Defines the string keys and animation names for parsing in-app templates: six public
 * animation-name constants and many private keys naming JSON fields for widgets, containers,
 * layout, styling, focus navigation, media controls, colors, ratings and campaign metadata.
 * Several values appear twice under different names, here or in the sibling constant classes, so
 * each copy must be edited on its own.
 */
package app.inapp.api;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

public final class WidgetKeys {
    @VisibleForTesting
    public static void initSlideAnimation() {
    }

    @VisibleForTesting
    public static void initFadeAnimation() {
    }

    @VisibleForTesting
    public static void initZoomAnimation() {
    }

    @VisibleForTesting
    public static void initRotateAnimation() {
    }

    @VisibleForTesting
    public static void initBounceAnimation() {
    }

    @VisibleForTesting
    public static void initFlipAnimation() {
    }

    /**
     * Public animation names; each value is spelled exactly like its constant name, in upper case
     * with an underscore, so a payload string must match that spelling to equal one of them.
     */
    @NotNull
    public static final String FADE_OUT = "FADE_OUT";
    @NotNull
    public static final String FADE_IN = "FADE_IN";
    /**
     * The four slide directions and the two fades give six animation names in all.
     */
    @NotNull
    public static final String SLIDE_RIGHT = "SLIDE_RIGHT";
    @NotNull
    public static final String SLIDE_LEFT = "SLIDE_LEFT";
    @NotNull
    public static final String SLIDE_DOWN = "SLIDE_DOWN";
    @NotNull
    public static final String SLIDE_UP = "SLIDE_UP";

    /**
     * Tag string naming the response parser; it is a fixed constant, so its text never changes at
     * run time.
     */
    @NotNull
    private static final String PARSER_TAG = "InApp_9.5.0_ResponseParser";

    /**
     * Same value as the campaign id key in PayloadKeys, but a separate private copy, so the two
     * must be kept in step by hand.
     */
    @NotNull
    private static final String CAMPAIGN_ID_KEY = "campaign_id";

    /**
     * Top-level template keys: the widget list, the payload and the primary container that holds
     * the rest of the layout.
     */
    @NotNull
    private static final String WIDGETS_KEY = "widgets";
    @NotNull
    private static final String PAYLOAD_KEY = "payload";
    @NotNull
    private static final String PRIMARY_CONTAINER_KEY = "primary_container";
    /**
     * Styling keys for margin, border, background and animation; the entry and exit keys below sit
     * next to them as separate constants.
     */
    @NotNull
    private static final String MARGIN_KEY = "margin";
    @NotNull
    private static final String BORDER_KEY = "border";
    @NotNull
    private static final String BACKGROUND_KEY = "background";
    @NotNull
    private static final String ANIMATION_KEY = "animation";
    /**
     * Size keys and the four edge keys left, right, top and bottom.
     */
    @NotNull
    private static final String HEIGHT_KEY = "height";
    @NotNull
    private static final String WIDTH_KEY = "width";
    /**
     * LEFT_KEY and RIGHT_KEY hold the same strings as NAV_LEFT_KEY and NAV_RIGHT_KEY further down,
     * so within one JSON object a single "left" or "right" field can carry only one of the two
     * meanings.
     */
    @NotNull
    private static final String LEFT_KEY = "left";
    @NotNull
    private static final String RIGHT_KEY = "right";
    @NotNull
    private static final String TOP_KEY = "top";
    @NotNull
    private static final String BOTTOM_KEY = "bottom";
    @NotNull
    private static final String CONTENT_KEY = "content";
    @NotNull
    private static final String ENTRY_KEY = "entry";
    @NotNull
    private static final String EXIT_KEY = "exit";
    @NotNull
    private static final String RADIUS_KEY = "radius";
    @NotNull
    private static final String FONT_KEY = "font";
    @NotNull
    private static final String SIZE_KEY = "size";
    @NotNull
    private static final String UNSELECTED_STATE_KEY = "unselected_state";
    @NotNull
    private static final String FONT_NAME_KEY = "font_name";
    @NotNull
    private static final String INITIAL_STATE_KEY = "initial_state";
    @NotNull
    private static final String STYLE_KEY = "style";
    /**
     * maxLines is camelCase while most keys are snake_case, so it must be spelled exactly as in
     * the payload; realHeight and realWidth follow the same pattern.
     */
    @NotNull
    private static final String MAX_LINES_KEY = "maxLines";
    @NotNull
    private static final String ACTION_TYPE_KEY = "action_type";
    /**
     * FOCUSED_KEY and FOCUSED_STATE_KEY both equal "focused"; the two names point at the same
     * field string.
     */
    @NotNull
    private static final String FOCUSED_KEY = "focused";
    @NotNull
    private static final String TRACK_TYPE_KEY = "track_type";
    @NotNull
    private static final String HAS_START_FOCUS_KEY = "has_start_focus";
    @NotNull
    private static final String VALUE_KEY = "value";
    /**
     * Focus-navigation keys: navigation, _ref, up, down, left, right and navigation_type; _ref
     * keeps its leading underscore.
     */
    @NotNull
    private static final String NAVIGATION_KEY = "navigation";
    @NotNull
    private static final String REF_KEY = "_ref";
    @NotNull
    private static final String NAV_UP_KEY = "up";
    @NotNull
    private static final String FLOAT_KEY = "float";
    @NotNull
    private static final String NAV_DOWN_KEY = "down";
    @NotNull
    private static final String ID_KEY = "id";
    @NotNull
    private static final String NAV_RIGHT_KEY = "right";
    @NotNull
    private static final String TYPE_KEY = "type";
    @NotNull
    private static final String NAV_LEFT_KEY = "left";
    @NotNull
    private static final String COMPONENT_KEY = "component";
    @NotNull
    private static final String FOCUSED_STATE_KEY = "focused";
    /**
     * Placement keys for position, alignment, minimum height, content alignment and, further down,
     * template alignment.
     */
    @NotNull
    private static final String POSITION_KEY = "position";
    @NotNull
    private static final String ALIGNMENT_KEY = "alignment";
    @NotNull
    private static final String MIN_HEIGHT_KEY = "min_height";
    @NotNull
    private static final String CONTENT_ALIGNMENT_KEY = "content_alignment";
    @NotNull
    private static final String NAVIGATION_TYPE_KEY = "navigation_type";
    @NotNull
    private static final String LIMIT_KEY = "limit";
    @NotNull
    private static final String NAME_KEY = "name";
    @NotNull
    private static final String DATA_KEY = "data";
    @NotNull
    private static final String MESSAGE_KEY = "message";
    /**
     * Media and window control keys: minimize, maximize, mute, unmute, play and pause, interleaved
     * with unrelated keys.
     */
    @NotNull
    private static final String MINIMIZE_KEY = "minimize";
    @NotNull
    private static final String DATA_MAP_KEY = "data_map";
    @NotNull
    private static final String MAXIMIZE_KEY = "maximize";
    @NotNull
    private static final String CAMPAIGN_NAME_KEY = "campaign_name";
    @NotNull
    private static final String MUTE_KEY = "mute";
    @NotNull
    private static final String TEMPLATE_ALIGNMENT_KEY = "template_alignment";
    @NotNull
    private static final String UNMUTE_KEY = "unmute";
    @NotNull
    private static final String REAL_HEIGHT_KEY = "realHeight";
    @NotNull
    private static final String PLAY_KEY = "play";
    @NotNull
    private static final String REAL_WIDTH_KEY = "realWidth";
    @NotNull
    private static final String PAUSE_KEY = "pause";
    /**
     * Action and content keys; ACTION_KEY and ACTIONS_KEY differ only by a trailing s.
     */
    @NotNull
    private static final String ACTION_KEY = "action";
    @NotNull
    private static final String ACCESSIBILITY_KEY = "accessibility";
    @NotNull
    private static final String ACTIONS_KEY = "actions";
    @NotNull
    private static final String TEXT_KEY = "text";
    @NotNull
    private static final String DISPLAY_KEY = "display";
    @NotNull
    private static final String PADDING_KEY = "padding";
    @NotNull
    private static final String IMAGE_KEY = "image";
    @NotNull
    private static final String COLOR_KEY = "color";
    /**
     * Color channel keys are single letters: a for alpha, r for red, g for green and b for blue.
     */
    @NotNull
    private static final String ALPHA_KEY = "a";
    @NotNull
    private static final String RED_KEY = "r";
    @NotNull
    private static final String GREEN_KEY = "g";
    @NotNull
    private static final String BLUE_KEY = "b";
    /**
     * Template-level keys for template type, dismiss interval and widget id.
     */
    @NotNull
    private static final String TEMPLATE_TYPE_KEY = "template_type";
    @NotNull
    private static final String DISMISS_INTERVAL_KEY = "dismiss_interval";
    @NotNull
    private static final String WIDGET_ID_KEY = "widget_id";
    /**
     * Rating widget keys for style, star count, half-step flag, number of ratings, rating type,
     * icons, and the selected state that pairs with unselected_state above.
     */
    @NotNull
    private static final String RATING_STYLE_KEY = "rating_style";
    @NotNull
    private static final String NUMBER_OF_STARS_KEY = "number_of_stars";
    @NotNull
    private static final String HALF_STEP_ALLOWED_KEY = "half_step_allowed";
    @NotNull
    private static final String INPUT_TYPE_KEY = "input_type";
    /**
     * Keys for conditions, attributes, campaign context and in-app type.
     */
    @NotNull
    private static final String CONDITIONS_KEY = "conditions";
    @NotNull
    private static final String ATTRIBUTE_KEY = "attribute";
    @NotNull
    private static final String CAMPAIGN_CONTEXT_KEY = "campaign_context";
    @NotNull
    private static final String INAPP_TYPE_KEY = "inapp_type";
    /**
     * Keys for supported orientations, HTML metadata with its assets, and display size.
     */
    @NotNull
    private static final String ORIENTATIONS_KEY = "orientations";
    @NotNull
    private static final String HTML_META_KEY = "html_meta";
    @NotNull
    private static final String ASSETS_KEY = "assets";
    @NotNull
    private static final String DISPLAY_SIZE_KEY = "display_size";
    @NotNull
    private static final String NUMBER_OF_RATINGS_KEY = "number_of_ratings";
    @NotNull
    private static final String RATING_TYPE_KEY = "rating_type";
    @NotNull
    private static final String RATING_ICONS_KEY = "rating_icons";
    @NotNull
    private static final String ICON_KEY = "icon";
    @NotNull
    private static final String SELECTED_STATE_KEY = "selected_state";
    /**
     * Same value as the description key in ConfigConstants; each class keeps its own private copy.
     */
    @NotNull
    private static final String DESCRIPTION_KEY = "description";
}
