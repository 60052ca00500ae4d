package fragment;

import androidx.fragment.app.FragmentFactory;

/**
 * Fragment factory of the React Native entry screen. Fragments are created by class name through
 * their no-argument constructors.
 */
public class AppFragmentFactory extends FragmentFactory {
}
