/*
 * Gathers, as string constants, the JSON key names and a few fixed values for a rich push message
 * payload, plus a log tag and a namespace string. Only KEY_CARDS is public, so every other
 * constant can be read only inside this class, which declares no methods.
 */
package payload;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the JSON keys used in rich push message payload.
 */
public final class PayloadKeys {
	@NotNull private static final String KEY_REMIND_AFTER_HOURS = "remindAfterHours";
	@NotNull private static final String KEY_REMIND_TOMORROW_AT = "remindTomorrowAt";
	@NotNull private static final String KEY_APP_NAME_COLOR = "appNameColor";
	@NotNull private static final String KEY_SHOW_HEADER = "showHeader";
	@NotNull private static final String KEY_DISMISS_CTA = "dismissCta";
	@NotNull private static final String KEY_SCALE_TYPE = "scaleType";
	@NotNull private static final String KEY_CC = "cc";
	@NotNull private static final String KEY_CI = "ci";
	/**
	 * Unlike the constants around it, this and ANDROID_NAMESPACE do not name payload keys.
	 */
	@NotNull private static final String LOG_TAG = "RichPush_6.3.0_PayloadParser";
	@NotNull private static final String ANDROID_NAMESPACE = "android";
	@NotNull private static final String KEY_INDICATOR_COLOR = "indicatorColor";
	@NotNull private static final String KEY_SHOW_LARGE_ICON = "showLargeIcon";
	@NotNull private static final String KEY_DEFAULT_ACTIONS = "defaultActions";
	/**
	 * VALUE_COLLAPSED and VALUE_EXPANDED are field values, not key names like the constants around
	 * them.
	 */
	@NotNull private static final String VALUE_COLLAPSED = "collapsed";
	@NotNull private static final String VALUE_EXPANDED = "expanded";
	@NotNull private static final String KEY_TYPE = "type";
	@NotNull private static final String KEY_ID = "id";
	@NotNull private static final String KEY_CONTENT = "content";
	@NotNull private static final String KEY_STYLE = "style";
	@NotNull private static final String KEY_BG_COLOR = "bgColor";
	/**
	 * KEY_PROP, KEY_PROPS and KEY_PROP1 differ by one or two characters, so mixing them up picks a
	 * different JSON field without any compile error.
	 */
	@NotNull private static final String KEY_PROP = "prop";
	@NotNull private static final String KEY_PROPS = "props";
	@NotNull private static final String KEY_PROP1 = "prop1";
	@NotNull private static final String KEY_COLOR = "color";
	@NotNull private static final String KEY_WIDGETS = "widgets";
	@NotNull private static final String KEY_ACTIONS = "actions";
	/**
	 * This is a compile-time constant, so other classes that use it get the literal copied in when
	 * compiled, and changing it means recompiling them too.
	 */
	@NotNull public static final String KEY_CARDS = "cards";
	@NotNull private static final String KEY_ACTION_BUTTON = "actionButton";
	@NotNull private static final String KEY_AUTO_START = "autoStart";
	@NotNull private static final String KEY_NAME = "name";
	@NotNull private static final String KEY_VALUE = "value";
	@NotNull private static final String KEY_VALUE_OF = "valueOf";
	@NotNull private static final String KEY_KV_PAIRS = "kvPairs";
	@NotNull private static final String KEY_MESSAGE = "message";
}
