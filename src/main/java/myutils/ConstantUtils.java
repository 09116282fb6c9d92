/*
 * Holds the asset subfolder name that both image loaders put before each file name, plus ad
 * identifier strings.
 */
package myutils;

public class ConstantUtils {
    public static final String ROOT_FOLDER_IMAGES = "teen";

    public static final String appAdsId = "YOUR_ADMOB_APP_ID";
    public static final String bannerAdsId = "YOUR_BANNER_AD_UNIT_ID";
    public static final String interstitialAdsId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

}
