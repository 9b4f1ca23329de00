/*
 * Fragment base requiring subclasses to report whether they are valid and ready.
 */
package com.galviro.utility;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public abstract boolean isValid();


    public abstract boolean isReady();

}
