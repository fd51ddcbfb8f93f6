// Stand-in for the Facebook Audience Network SDK (an ad service; its served SDK fails bytecode
// verification under Robolectric). Only the members this app calls.
package com.facebook.ads;

public interface Ad {
}
