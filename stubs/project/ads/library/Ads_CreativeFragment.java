// Stand-in for the ad library (not served): the launch screen's creative tab, a plain fragment.
package project.ads.library;

import android.support.v4.app.Fragment;

public class Ads_CreativeFragment extends Fragment {
}
