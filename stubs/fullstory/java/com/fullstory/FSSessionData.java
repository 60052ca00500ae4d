/* Stand-in for FullStory's session data (not served here): there is no recorded session. */
package com.fullstory;

public class FSSessionData {
    public String getCurrentSessionURL() {
        return null;
    }
}
