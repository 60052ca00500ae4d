package com.zalderex.utils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import javax.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Util class that helps converting pure JSON types such as null, float, boolean, map, and array in special Java classes
 * that represent them in the React Native wrapper for Android.
 */
public final class ConversionUtil {

	/**
	 * Converts an array into a list.
	 *
	 * @param readableArray ReadableArray, may be `null`.
	 * @return A list of converted items when the given array is not `null`.
	 * @throws IllegalArgumentException.
	 */
	public static List<Object> toList(@Nullable final ReadableArray readableArray) {
		if (readableArray == null) {
			return null;
		}

		// Presized to the input length. The result has one entry per input element, in the same
		// order.
		final List<Object> list = new ArrayList<>(readableArray.size());

		for (int i = 0; i < readableArray.size(); i++) {
			final ReadableType type = readableArray.getType(i);

			switch (type) {
				case Null:
					list.add("");
					break;
				case Boolean:
					list.add(readableArray.getBoolean(i));
					break;
				// Whole numbers become Integer and the rest stay Double: 3.0 gives 3 and 2.5 gives
				// 2.5. A value outside int range, such as 3e10, fails the check because the cast
				// clamps it, so it stays Double.
				case Number:
					final double value = readableArray.getDouble(i);

					if (value == (int) value) {
						list.add((int) value);
					} else {
						list.add(value);
					}
					break;
				case String:
					list.add(readableArray.getString(i));
					break;
				case Map:
					list.add(toMap(readableArray.getMap(i)));
					break;
				case Array:
					// Nested arrays and maps are converted recursively, so the result holds only
					// plain Java lists, maps and values.
					list.add(toList(readableArray.getArray(i)));
					break;
				// Any type outside the six handled ones stops the whole conversion with
				// IllegalArgumentException.
				default:
					throw new IllegalArgumentException("Could not convert object with index: " + i + ".");
			}
		}

		return list;
	}

	/**
	 * Converts a {@link ReadableMap} into a map.
	 *
	 * @param readableMap ReadableMap, may be `null`.
	 * @return A map of converted items when the given map is not `null`.
	 * Returns `null` when the given map has a size of zero.
	 */
	public static Map<String, Object> toMap(@Nullable final ReadableMap readableMap) {
		if (readableMap == null) {
			return null;
		}

		final ReadableMapKeySetIterator iterator = readableMap.keySetIterator();

		// An empty map gives null, the same as a null map, so callers must treat null as "no
		// entries".
		if (!iterator.hasNextKey()) {
			return null;
		}

		final Map<String, Object> map = new HashMap<>();


		while (iterator.hasNextKey()) {
			final String key = iterator.nextKey();

			map.put(key, toObject(readableMap, key));
		}

		return map;
	}

	/**
	 * Converts an object of a READ-ONLY MAP.
	 *
	 * @param readableMap ReadableMap, may be `null`.
	 * @param key         String
	 * @return null when the given map is `null`, otherwise the converted object.
	 * @throws IllegalArgumentException.
	 */
	public static Object toObject(@Nullable final ReadableMap readableMap, final String key) {
		if (readableMap == null) {
			return null;
		}

		final ReadableType type = readableMap.getType(key);

		Object object;

		switch (type) {
			case Null:
				// A JSON null is stored as an empty string rather than as Java null.
				object = "";
				break;
			case Boolean:
				object = readableMap.getBoolean(key);
				break;
			case Number:
				final double value = readableMap.getDouble(key);

				if (value == (int) value) {
					object = (int) value;
				} else {
					object = value;
				}
				break;
			case String:
				object = readableMap.getString(key);
				break;
			case Map:
				object = toMap(readableMap.getMap(key));
				break;
			case Array:
				object = toList(readableMap.getArray(key));
				break;
			default:
				throw new IllegalArgumentException("Could not convert object with key: " + key + ".");
		}
		// Only the exact strings "true" and "false" go through CastUtil.getBoolean. "True" or
		// "TRUE" stays a String.
		if ((object instanceof String) && (object.equals("true") || object.equals("false"))) {
			return CastUtil.getBoolean((String) object);
		}
		return object;
	}
}
