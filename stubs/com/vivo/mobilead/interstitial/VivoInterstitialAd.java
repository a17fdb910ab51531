/*
 * Stand-in for the vivo ad SDK's interstitial: the game only declares a field of this type.
 */
package com.vivo.mobilead.interstitial;

public class VivoInterstitialAd {
}
