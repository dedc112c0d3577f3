/*
 * Plain fragment parent with an empty public no-argument constructor and no added behaviour.
 */
package com.alsaza.bboymusic.presentation.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    public BaseFragment() {

    }
}
