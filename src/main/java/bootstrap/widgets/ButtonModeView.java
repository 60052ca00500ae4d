package bootstrap.widgets;

import androidx.annotation.NonNull;

import com.beardedhen.androidbootstrap.api.defaults.a_2;

/**
* This interface represents a view that supports setting up a button mode
*/
public interface ButtonModeView {
    /**
     * @return - the button mode
     */
    @NonNull
    a_2 getButtonMode();

    /**
     * Sets the button mode of the view
     *
     * @param buttonMode - the new button mode
     */
    void setButtonMode(@NonNull a_2 buttonMode);
}
