/*
 * Fragment base for edit screens: subclasses report pending changes and save them.
 */
package com.galviro.utility;

import androidx.fragment.app.Fragment;

public abstract class BaseFragmentForEdit extends Fragment {

    public abstract void saveChanges();
    public abstract boolean hasChanges();
}
