// Stand-in for the Facebook Audience Network SDK: the error type its listener is handed.
package com.facebook.ads;

public class AdError {
}
