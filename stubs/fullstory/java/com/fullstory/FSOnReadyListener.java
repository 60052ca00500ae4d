/* Stand-in for FullStory's ready callback (not served here); FS.setReadyListener never calls it. */
package com.fullstory;

public interface FSOnReadyListener {
    void onReady(FSSessionData sessionData);
}
