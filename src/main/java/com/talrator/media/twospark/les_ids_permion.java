package com.talrator.media.twospark;

public class les_ids_permion {

    /**
     * Placeholder until permion0 overwrites it from Remote Config; every screen uses it as the
     * banner ad unit id.
     */
    public static String bperm_id="yii";

    /**
     * One interstitial id per screen, permion1 through permion6; those screens read its first
     * character.
     */
    public static String inperm_1="yii";
    public static String inperm_2="yii";
    public static String inperm_3="yii";
    public static String inperm_4="yii";
    public static String inperm_5="yii";
    public static String inperm_6="yii";

}
