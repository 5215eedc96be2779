/*
 * スタンドイン: Google Mobile Ads の MobileAds の代わり (広告サービスは再現しない)。
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
