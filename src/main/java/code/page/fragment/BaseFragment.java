/*
 * Common base class for the app's fragments; it adds nothing to the support Fragment.
 */
package code.page.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
