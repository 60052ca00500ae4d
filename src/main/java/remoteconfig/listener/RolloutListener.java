/*
 * Callback interface with one method that receives a filter string and an f_2 value.
 */
package remoteconfig.listener;

import androidx.annotation.O_2;

import com.google.firebase.remoteconfig.interop.rollouts.f_2;

public interface RolloutListener {
    void onRolloutsStateChanged(@O_2 String rolloutsStateSubscriptionFilter, @O_2 f_2 rolloutsState);
}
