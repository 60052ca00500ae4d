/*
 * Three no-argument callbacks that every implementer must provide together.
 */
package app.callbacks;

public interface LifecycleCallbacks {
    void onAttach();

    void onDetach();

    void onReset();
}
