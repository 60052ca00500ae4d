/*
 * Callback through which a ConfigFetcher.FetchStatus value is delivered to a listener.
 */
package com.calveria.android.net;

public interface StateListener
{
    void notifyState( final ConfigFetcher.FetchStatus state );
}
