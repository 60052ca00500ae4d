package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (not served): a value holder that notifies its observers
 * (field id 0) when set to a different value.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
