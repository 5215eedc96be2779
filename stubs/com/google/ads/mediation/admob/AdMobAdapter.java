package com.google.ads.mediation.admob;

/**
 * スタンドイン: AdMob のメディエーションアダプタの代わり。AdRequest.Builder に渡すクラスとしてだけ使う。
 */
public class AdMobAdapter {
}
