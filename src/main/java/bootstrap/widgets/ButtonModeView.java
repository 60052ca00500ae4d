package bootstrap.widgets;

import androidx.annotation.O_2;

import com.beardedhen.androidbootstrap.api.defaults.a_2;

/**
* This interface represents a view that supports setting up a button mode
*/
public interface ButtonModeView {
    /**
     * @return - the button mode
     */
    @O_2
    a_2 getButtonMode();

    /**
     * Sets the button mode of the view
     *
     * @param buttonMode - the new button mode
     */
    void setButtonMode(@O_2 a_2 buttonMode);
}
