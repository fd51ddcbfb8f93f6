// Stand-in for the ad library (not served): the launch screen's top-apps tab, a plain fragment.
package project.ads.library;

import android.support.v4.app.Fragment;

public class Ads_AppsFragment extends Fragment {
}
