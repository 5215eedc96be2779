/*
 * スタンドイン: AdMob のメディエーションアダプタの代わり。AdRequest.Builder に渡すクラスとしてだけ使う。
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
