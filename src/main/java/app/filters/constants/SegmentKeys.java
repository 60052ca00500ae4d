/*
 * Top-level keys for three kinds of segment criteria: actions, user attributes and custom
 * segments.
 */
package app.filters.constants;

public interface SegmentKeys {
    String ACTIONS = "actions";
    String USER_ATTRIBUTES = "user_attributes";
    String CUSTOM_SEGMENTS = "custom_segments";
}
