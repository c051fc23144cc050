/*
 * Maps Android layout resource ids to the data-binding classes that wrap their inflated views. A
 * static SparseIntArray turns each of 135 R.layout ids into a local number from 1 to 135.
 * getDataBinder looks that number up, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding, splitting the work across three switch
 * blocks by number range. getLayoutId goes the other way, from a tag back to an R.layout id
 * through reflection, and accepts only layouts in the same table. collectDependencies supplies one
 * further mapper, and convertBrIdToString names only id 0.
 */
package co.peldator.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.core.Strings;

import co.peldator.android.databinding.FragmentAntivirusScanProcessBinding;
import co.peldator.android.databinding.FragmentAntivirusInitialScanBinding;
import co.peldator.android.databinding.FragmentAntivirusUpdateBinding;
import app.databinding.AppUpdateBinding;
import co.peldator.android.databinding.FragmentAddAccountSurveyBinding;
import co.peldator.android.databinding.FragmentSettingsStartBinding;
import co.peldator.android.databinding.FragmentIdtgHistoryPagerBinding;
import app.databinding.ActivityItemBinding;
import co.peldator.android.databinding.FragmentIdtgGreatNewsBinding;
import app.databinding.AlarmStatusBinding;
import app.databinding.AnimatedResultBinding;
import app.databinding.AntivirusItemBinding;
import app.databinding.ArrowRowBinding;
import co.peldator.android.databinding.FragmentSpywareDetailsBinding;
import co.peldator.android.databinding.FragmentIdtgHistoryLeakDetailsBinding;
import app.databinding.BreachDetailItemBinding;
import app.databinding.BreachDetailsBinding;
import app.databinding.BreachDetailsBinding2;
import co.peldator.android.databinding.FragmentVirusDetailsBinding;
import app.databinding.BrowsingSafeWebStatusBinding;
import co.peldator.android.databinding.ItemBuyNowPricePageWinBack33PercBinding;
import co.peldator.android.databinding.ItemBuyNowPricePageWinBack7DaysBinding;
import co.peldator.android.databinding.ItemBuyNowPricePageBinding;
import co.peldator.android.databinding.ItemBuyNowBenefitPageBinding;
import app.databinding.BuyNowOffersBinding;
import co.peldator.android.databinding.FragmentBuyWinBack7DaysBinding;
import co.peldator.android.databinding.FragmentChatBinding;
import co.peldator.android.databinding.FragmentChatAgentProfileBinding;
import app.databinding.ChatMessageBinding;
import app.databinding.ChatRatingBinding;
import app.databinding.CheckEmailBinding;
import co.peldator.android.databinding.FragmentChecklistBinding;
import co.peldator.android.databinding.FragmentIdtgAddEmailBinding;
import co.peldator.android.databinding.FragmentBrowsingStartBinding;
import co.peldator.android.databinding.FragmentBrowsingCountriesBinding;
import app.databinding.CriteriaItemBindingImpl;
import app.databinding.DashboardActionBindingImpl;
import co.peldator.android.databinding.FragmentQuickActionsBinding;
import co.peldator.android.databinding.FragmentDashboardBinding;
import app.databinding.DeliveryStatusBinding;
import app.databinding.CounterActionBinding;
import databinding.FragmentDeviceAreaBinding;
import co.peldator.android.databinding.FragmentRemoveEmailDialogBinding;
import co.peldator.android.databinding.FragmentSettingsConsentBinding;
import app.databinding.DividerBinding;
import co.peldator.android.databinding.FragmentSettingsGetDesktopDoneBinding;
import app.databinding.EmailInputBinding;
import app.databinding.ExpandableDescriptionBinding;
import co.peldator.android.databinding.FragmentSettingsImproveBinding;
import app.databinding.FilesItemBinding;
import co.peldator.android.databinding.FragmentSelvaRoCardBinding;
import app.databinding.FragmentScanBinding;
import app.databinding.IconBinding;
import app.databinding.IdentityActionBinding;
import app.databinding.ItemHistoryListBinding;
import co.peldator.android.databinding.FragmentIdtgEmailVerificationBinding;
import app.databinding.IdtgStatusBinding;
import app.databinding.ImageTextBinding;
import app.databinding.InfoRowBinding;
import app.databinding.InstAreaCellBinding;
import co.peldator.android.databinding.FragmentInstagramAddAccountBinding;
import co.peldator.android.databinding.FragmentOnboardingPagerBinding;
import app.databinding.IntroBinding2;
import app.databinding.IntroBinding3;
import co.peldator.android.databinding.ItemVirusMoreBinding;
import app.databinding.ItemDetailsBinding;
import app.databinding.ItemDeviceBinding;
import app.databinding.LayoutActionSecureWifiBinding;
import app.databinding.LayoutBuyNowOffer50PercBinding;
import app.databinding.LeakStatusBinding;
import co.peldator.android.databinding.FragmentIdtgLeaksBinding;
import app.databinding.ItemBreachEventListBinding;
import co.peldator.android.databinding.FragmentSignUpEmailPassBinding;
import co.peldator.android.databinding.FragmentLoginEmailPassBinding;
import app.databinding.LottieAnimationBindingImpl;
import app.databinding.LottieCounterBinding;
import databinding.FragmentBrowsingVpnConnectedBinding;
import co.peldator.android.databinding.FragmentInstagram2faEnabledBinding;
import co.peldator.android.databinding.ActivityMainBinding;
import co.peldator.android.databinding.FragmentTrialStartedBinding;
import co.peldator.android.databinding.FragmentTurnOffAutoScanBinding;
import databinding.FragmentDisconnectSafeWebDialogBinding;
import co.peldator.android.databinding.FragmentMainScreenPagerBinding;
import app.databinding.PagerTabsBindingImpl;
import app.databinding.PriceLayoutBinding;
import co.peldator.android.databinding.FragmentBuyOffer50PercBinding;
import app.databinding.PricingBinding;
import co.peldator.android.databinding.FragmentBuyWinBack33PercBinding;
import app.databinding.PricingItemBinding;
import app.databinding.PricingItemBinding2;
import co.peldator.android.databinding.FragmentBuyNowBinding;
import co.peldator.android.databinding.FragmentActivationPrivateBrowsingBinding;
import co.peldator.android.databinding.FragmentInstagramActivityDisabledBinding;
import app.databinding.ProfileSummaryBinding;
import co.peldator.android.databinding.FragmentActivationPublicWifiBinding;
import app.databinding.FragmentRecommendationBinding;
import co.peldator.android.databinding.FragmentRemoveInstDialogBinding;
import co.peldator.android.databinding.FragmentAddAccountSurveyDoneBinding;
import co.peldator.android.databinding.FragmentLoginForgotPassBinding;
import co.peldator.android.databinding.FragmentSelvaRoListBinding;
import co.peldator.android.databinding.ItemSelvaRoBinding;
import app.databinding.ScanLottieBinding;
import co.peldator.android.databinding.FragmentAntivirusListBinding;
import app.databinding.ScanProgressBinding;
import co.peldator.android.databinding.FragmentIdtgScanResultBinding;
import co.peldator.android.databinding.FragmentNetworkingStartBinding;
import co.peldator.android.databinding.FragmentInstagramProtectionBinding;
import co.peldator.android.databinding.FragmentSettingsLegalInfoBinding;
import co.peldator.android.databinding.FragmentSettingsGetDesktopBinding;
import co.peldator.android.databinding.FragmentSignUpNameBinding;
import app.databinding.SingleTextBinding;
import co.peldator.android.databinding.FragmentSpywareListBinding;
import co.peldator.android.databinding.FragmentSpywareInitialScanBinding;
import app.databinding.SsnActionBinding;
import co.peldator.android.databinding.FragmentPersonalStatsBinding;
import co.peldator.android.databinding.FragmentIdtgScannerUpdateBinding;
import co.peldator.android.databinding.FragmentTurnOffSurveyBinding;
import co.peldator.android.databinding.ItemAddAccountSurveyBinding;
import app.databinding.SurveyPromptBinding;
import co.peldator.android.databinding.FragmentFeedbackStartBinding;
import app.databinding.TitleBinding;
import app.databinding.TitleTextBinding;
import databinding.FragmentAntivirusScanBinding;
import co.peldator.android.databinding.FragmentInstagramEnable2faBinding;
import co.peldator.android.databinding.FragmentChecklistDoneBinding;
import co.peldator.android.databinding.ItemVirusFoundBinding;
import co.peldator.android.databinding.FragmentActivationBrowsingLocationBinding;
import app.databinding.VpnControlBinding;
import app.databinding.VpnStatusBinding;
import co.peldator.android.databinding.FragmentSettingsClearCacheBinding;
import co.peldator.android.databinding.FragmentFeedbackWebviewBinding;
import co.peldator.android.databinding.FragmentLoginWithAppleBinding;
import co.peldator.android.databinding.FragmentSettingsThirdPartyBinding;
import app.databinding.WifiSecureBinding;
import app.databinding.WinBackItemBinding;

/**
 * Holds no instance fields: each method reads nothing beyond the static table and its own
 * arguments. Any number of instances therefore behave identically and share that one table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold. getDataBinder and getLayoutId both read 0 as "not a layout of this table", so a
     * constant of 0 could not be told apart from a miss. The 135 constants run without gaps and
     * follow the alphabetical order of the layout names, so inserting a new layout in the middle
     * shifts every later number up by one.
     */
    private static final int LAYOUT_ACTIVITYDEVICEROOTED = 1;

    private static final int LAYOUT_ACTIVITYFORCEUPDATE = 2;

    private static final int LAYOUT_ACTIVITYMAIN = 3;

    private static final int LAYOUT_DIALOGAUTOSCANPERIOD = 4;

    private static final int LAYOUT_DIALOGWHYREMOVEACCOUNT = 5;

    private static final int LAYOUT_FRAGMENTACTIVATIONBROWSINGLOCATION = 6;

    private static final int LAYOUT_FRAGMENTACTIVATIONPRIVATEBROWSING = 7;

    private static final int LAYOUT_FRAGMENTACTIVATIONPUBLICWIFI = 8;

    private static final int LAYOUT_FRAGMENTADDACCOUNTSURVEY = 9;

    private static final int LAYOUT_FRAGMENTADDACCOUNTSURVEYDONE = 10;

    private static final int LAYOUT_FRAGMENTANTIVIRUSINITIALSCAN = 11;

    private static final int LAYOUT_FRAGMENTANTIVIRUSLIST = 12;

    private static final int LAYOUT_FRAGMENTANTIVIRUSSCAN = 13;

    private static final int LAYOUT_FRAGMENTANTIVIRUSSCANPROCESS = 14;

    private static final int LAYOUT_FRAGMENTANTIVIRUSUPDATE = 15;

    private static final int LAYOUT_FRAGMENTBROWSINGCOUNTRIES = 16;

    private static final int LAYOUT_FRAGMENTBROWSINGSTART = 17;

    private static final int LAYOUT_FRAGMENTBROWSINGVPNCONNECTED = 18;

    private static final int LAYOUT_FRAGMENTBUYNOW = 19;

    private static final int LAYOUT_FRAGMENTBUYOFFER50PERC = 20;

    private static final int LAYOUT_FRAGMENTBUYWINBACK33PERC = 21;

    private static final int LAYOUT_FRAGMENTBUYWINBACK7DAYS = 22;

    private static final int LAYOUT_FRAGMENTCHAT = 23;

    private static final int LAYOUT_FRAGMENTCHATAGENTPROFILE = 24;

    private static final int LAYOUT_FRAGMENTCHECKLIST = 25;

    private static final int LAYOUT_FRAGMENTCHECKLISTDONE = 26;

    private static final int LAYOUT_FRAGMENTDASHBOARD = 27;

    private static final int LAYOUT_FRAGMENTDEVICEAREA = 28;

    private static final int LAYOUT_FRAGMENTDISCONNECTSAFEWEBDIALOG = 29;

    private static final int LAYOUT_FRAGMENTFEEDBACKSTART = 30;

    private static final int LAYOUT_FRAGMENTFEEDBACKWEBVIEW = 31;

    private static final int LAYOUT_FRAGMENTIDTGADDEMAIL = 32;

    private static final int LAYOUT_FRAGMENTIDTGEMAILVERIFICATION = 33;

    private static final int LAYOUT_FRAGMENTIDTGGREATJOB = 34;

    private static final int LAYOUT_FRAGMENTIDTGGREATNEWS = 35;

    private static final int LAYOUT_FRAGMENTIDTGHISTORYLEAKDETAILS = 36;

    private static final int LAYOUT_FRAGMENTIDTGHISTORYPAGER = 37;

    private static final int LAYOUT_FRAGMENTIDTGLEAKDETAILS = 38;

    private static final int LAYOUT_FRAGMENTIDTGLEAKS = 39;

    private static final int LAYOUT_FRAGMENTIDTGSCANRESULT = 40;

    private static final int LAYOUT_FRAGMENTIDTGSCANNERUPDATE = 41;

    private static final int LAYOUT_FRAGMENTIDTGSTART = 42;

    private static final int LAYOUT_FRAGMENTINSTAGRAM2FAENABLED = 43;

    private static final int LAYOUT_FRAGMENTINSTAGRAMACTIVITYDISABLED = 44;

    private static final int LAYOUT_FRAGMENTINSTAGRAMADDACCOUNT = 45;

    private static final int LAYOUT_FRAGMENTINSTAGRAMENABLE2FA = 46;

    private static final int LAYOUT_FRAGMENTINSTAGRAMPROTECTION = 47;

    private static final int LAYOUT_FRAGMENTLOGINEMAILPASS = 48;

    private static final int LAYOUT_FRAGMENTLOGINFORGOTPASS = 49;

    /**
     * Value 50 is the last id of group 0, since (50 - 1) / 50 = 0 with integer division. If a
     * layout is inserted earlier in the alphabetical sequence, this entry becomes 51 and its case
     * must move from the first switch in getDataBinder to the second.
     */
    private static final int LAYOUT_FRAGMENTLOGINWITHAPPLE = 50;

    /**
     * Value 51 opens group 1, since (51 - 1) / 50 = 1, so its case sits in the second switch of
     * getDataBinder rather than the first.
     */
    private static final int LAYOUT_FRAGMENTMAINSCREENPAGER = 51;

    private static final int LAYOUT_FRAGMENTNETWORKINGSTART = 52;

    private static final int LAYOUT_FRAGMENTONBOARDINGPAGER = 53;

    private static final int LAYOUT_FRAGMENTONBOARDINGSTART = 54;

    private static final int LAYOUT_FRAGMENTPERSONALSTATS = 55;

    private static final int LAYOUT_FRAGMENTQUICKACTIONS = 56;

    private static final int LAYOUT_FRAGMENTRECOMMENDATION = 57;

    private static final int LAYOUT_FRAGMENTREMOVEEMAILDIALOG = 58;

    private static final int LAYOUT_FRAGMENTREMOVEINSTDIALOG = 59;

    private static final int LAYOUT_FRAGMENTRESOLUTIONCENTERCARD = 60;

    private static final int LAYOUT_FRAGMENTRESOLUTIONCENTERLIST = 61;

    private static final int LAYOUT_FRAGMENTSETTINGSCLEARCACHE = 62;

    private static final int LAYOUT_FRAGMENTSETTINGSCONSENT = 63;

    private static final int LAYOUT_FRAGMENTSETTINGSGETDESKTOP = 64;

    private static final int LAYOUT_FRAGMENTSETTINGSGETDESKTOPDONE = 65;

    private static final int LAYOUT_FRAGMENTSETTINGSIMPROVE = 66;

    private static final int LAYOUT_FRAGMENTSETTINGSLEGALINFO = 67;

    private static final int LAYOUT_FRAGMENTSETTINGSSTART = 68;

    private static final int LAYOUT_FRAGMENTSETTINGSTHIRDPARTY = 69;

    private static final int LAYOUT_FRAGMENTSIGNUPEMAILPASS = 70;

    private static final int LAYOUT_FRAGMENTSIGNUPNAME = 71;

    private static final int LAYOUT_FRAGMENTSPYWAREDETAILS = 72;

    private static final int LAYOUT_FRAGMENTSPYWAREINITIALSCAN = 73;

    private static final int LAYOUT_FRAGMENTSPYWARELIST = 74;

    private static final int LAYOUT_FRAGMENTSPYWARESCANPROCESS = 75;

    private static final int LAYOUT_FRAGMENTTRIALSTARTED = 76;

    private static final int LAYOUT_FRAGMENTTURNOFFAUTOSCAN = 77;

    private static final int LAYOUT_FRAGMENTTURNOFFSURVEY = 78;

    private static final int LAYOUT_FRAGMENTVIRUSDETAILS = 79;

    /**
     * From here the item_ layouts begin. They run from 80 to 108 and so straddle two dispatch
     * blocks: 80 to 100 are matched in getDataBinder's second switch, and 101 to 108 in
     * getDataBinderFromThirdGroup.
     */
    private static final int LAYOUT_ITEMADDACCOUNTSURVEY = 80;

    private static final int LAYOUT_ITEMANTIVIRUSLIST = 81;

    private static final int LAYOUT_ITEMANTIVIRUSSCANNINGSTATUS = 82;

    private static final int LAYOUT_ITEMAUTOSCANPERIODPAGE = 83;

    private static final int LAYOUT_ITEMBREACHEVENTLIST = 84;

    private static final int LAYOUT_ITEMBUYNOWBENEFITPAGE = 85;

    private static final int LAYOUT_ITEMBUYNOWOFFER50PERC = 86;

    private static final int LAYOUT_ITEMBUYNOWPRICEPAGE = 87;

    private static final int LAYOUT_ITEMBUYNOWPRICEPAGEWINBACK33PERC = 88;

    private static final int LAYOUT_ITEMBUYNOWPRICEPAGEWINBACK7DAYS = 89;

    private static final int LAYOUT_ITEMCHATLISTDAYSDIVIDER = 90;

    private static final int LAYOUT_ITEMCHATLISTINCOME = 91;

    private static final int LAYOUT_ITEMCHATLISTOUTCOME = 92;

    private static final int LAYOUT_ITEMCHATLISTRATEAGENT = 93;

    private static final int LAYOUT_ITEMCHATSENDLOGS = 94;

    private static final int LAYOUT_ITEMCHECKLIST = 95;

    private static final int LAYOUT_ITEMCITY = 96;

    private static final int LAYOUT_ITEMCITYHEADER = 97;

    private static final int LAYOUT_ITEMEMAILLIST = 98;

    private static final int LAYOUT_ITEMHISTORYLIST = 99;

    /**
     * 100 closes group 1, since (100 - 1) / 50 = 1; the next value, 101, gives 2.
     */
    private static final int LAYOUT_ITEMINSTLIST = 100;

    /**
     * 101 is the first id handled by getDataBinderFromThirdGroup, since (101 - 1) / 50 = 2. Group
     * 2 covers 101 through 150, which leaves room for 15 more constants above the current highest
     * of 135.
     */
    private static final int LAYOUT_ITEMLEAKDESCRIPTION = 101;

    private static final int LAYOUT_ITEMLEAKSLIST = 102;

    private static final int LAYOUT_ITEMLISTHEADER = 103;

    private static final int LAYOUT_ITEMONBOARDINGPAGER = 104;

    private static final int LAYOUT_ITEMRESOLUTIONCENTER = 105;

    private static final int LAYOUT_ITEMSPYWARELIST = 106;

    private static final int LAYOUT_ITEMVIRUSFOUND = 107;

    private static final int LAYOUT_ITEMVIRUSMORE = 108;

    /**
     * From 109 on, the constants cover the layout_ prefixed resources, and all of them fall in
     * group 2.
     */
    private static final int LAYOUT_LAYOUTACTIONANTIVIRUS = 109;

    private static final int LAYOUT_LAYOUTACTIONIDENTITY = 110;

    private static final int LAYOUT_LAYOUTACTIONRESTRICTIONFREECONTENT = 111;

    private static final int LAYOUT_LAYOUTACTIONRESTRICTIONFREECONTENTCOUNTRY = 112;

    private static final int LAYOUT_LAYOUTACTIONSECUREWIFI = 113;

    private static final int LAYOUT_LAYOUTBUYNOWITEMNEW = 114;

    private static final int LAYOUT_LAYOUTBUYNOWITEMTRIALNEW = 115;

    private static final int LAYOUT_LAYOUTBUYNOWITEMWINBACK7DAYS = 116;

    private static final int LAYOUT_LAYOUTBUYNOWITEMWINBACKANNUALLY33PERC = 117;

    private static final int LAYOUT_LAYOUTBUYNOWITEMWINBACKMONTHLY33PERC = 118;

    private static final int LAYOUT_LAYOUTBUYNOWOFFER50PERC = 119;

    private static final int LAYOUT_LAYOUTCHATINTRO = 120;

    private static final int LAYOUT_LAYOUTDEVICEAREAANTIVIRUS = 121;

    private static final int LAYOUT_LAYOUTDEVICEAREASPYWARE = 122;

    private static final int LAYOUT_LAYOUTDEVICEAREASURVEY = 123;

    private static final int LAYOUT_LAYOUTINSTAGRAMSCANNING = 124;

    private static final int LAYOUT_LAYOUTNETWORKINGSECUREWIFI = 125;

    private static final int LAYOUT_LAYOUTPERSONALSTATS = 126;

    private static final int LAYOUT_LAYOUTRECOMMENDATIONIMAGE = 127;

    private static final int LAYOUT_LAYOUTRECOMMENDATIONPROGRESSBIG = 128;

    private static final int LAYOUT_LAYOUTRECOMMENDATIONPROGRESSSMALL = 129;

    private static final int LAYOUT_LAYOUTRESTRICTIONFREECONTENT = 130;

    private static final int LAYOUT_LAYOUTSAFEWEB = 131;

    private static final int LAYOUT_LAYOUTSUBSCRIPTIONSTATE = 132;

    private static final int LAYOUT_LAYOUTWHATTODOCC = 133;

    private static final int LAYOUT_LAYOUTWHATTODOPHONE = 134;

    /**
     * Highest local id: (135 - 1) / 50 = 2. A value of 151 or more would compute group 3, for
     * which getDataBinder has no branch, so such a layout would reach the final return null
     * instead of producing a binding.
     */
    private static final int LAYOUT_LAYOUTWHATTODOSSN = 135;

    /**
     * Keys are R.layout resource ids and values are the local constants above. The field is
     * static, so every instance of this mapper shares it. The static block below fills it once,
     * and the methods shown afterward only read it. The initial capacity of 135 equals the number
     * of put calls, so the array never has to grow while being filled.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);

    static {
        // Runs once at class initialisation, after the field initialiser has created the array, so
        // the table is complete before any getDataBinder or getLayoutId call can read it.
        // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
        // these puts does not affect lookups. A repeated key would overwrite the earlier value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_rooted, LAYOUT_ACTIVITYDEVICEROOTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_force_update, LAYOUT_ACTIVITYFORCEUPDATE);
        // Trace: getDataBinder receiving R.layout.activity_main finds 3 here, computes group (3 -
        // 1) / 50 = 0 and enters the first switch at LAYOUT_ACTIVITYMAIN.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_autoscan_period, LAYOUT_DIALOGAUTOSCANPERIOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_why_remove_account, LAYOUT_DIALOGWHYREMOVEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activation_browsing_location, LAYOUT_FRAGMENTACTIVATIONBROWSINGLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activation_private_browsing, LAYOUT_FRAGMENTACTIVATIONPRIVATEBROWSING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activation_public_wifi, LAYOUT_FRAGMENTACTIVATIONPUBLICWIFI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_account_survey, LAYOUT_FRAGMENTADDACCOUNTSURVEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_account_survey_done, LAYOUT_FRAGMENTADDACCOUNTSURVEYDONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_antivirus_initial_scan, LAYOUT_FRAGMENTANTIVIRUSINITIALSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_antivirus_list, LAYOUT_FRAGMENTANTIVIRUSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_antivirus_scan, LAYOUT_FRAGMENTANTIVIRUSSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_antivirus_scan_process, LAYOUT_FRAGMENTANTIVIRUSSCANPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_antivirus_update, LAYOUT_FRAGMENTANTIVIRUSUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browsing_countries, LAYOUT_FRAGMENTBROWSINGCOUNTRIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browsing_start, LAYOUT_FRAGMENTBROWSINGSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browsing_vpn_connected, LAYOUT_FRAGMENTBROWSINGVPNCONNECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_now, LAYOUT_FRAGMENTBUYNOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_offer_50_perc, LAYOUT_FRAGMENTBUYOFFER50PERC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_win_back_33_perc, LAYOUT_FRAGMENTBUYWINBACK33PERC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_win_back_7_days, LAYOUT_FRAGMENTBUYWINBACK7DAYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_agent_profile, LAYOUT_FRAGMENTCHATAGENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checklist, LAYOUT_FRAGMENTCHECKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checklist_done, LAYOUT_FRAGMENTCHECKLISTDONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_area, LAYOUT_FRAGMENTDEVICEAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disconnect_safe_web_dialog, LAYOUT_FRAGMENTDISCONNECTSAFEWEBDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_start, LAYOUT_FRAGMENTFEEDBACKSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_webview, LAYOUT_FRAGMENTFEEDBACKWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idtg_add_email, LAYOUT_FRAGMENTIDTGADDEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idtg_email_verification, LAYOUT_FRAGMENTIDTGEMAILVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idtg_great_job, LAYOUT_FRAGMENTIDTGGREATJOB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idtg_great_news, LAYOUT_FRAGMENTIDTGGREATNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idtg_history_leak_details, LAYOUT_FRAGMENTIDTGHISTORYLEAKDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idtg_history_pager, LAYOUT_FRAGMENTIDTGHISTORYPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idtg_leak_details, LAYOUT_FRAGMENTIDTGLEAKDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idtg_leaks, LAYOUT_FRAGMENTIDTGLEAKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idtg_scan_result, LAYOUT_FRAGMENTIDTGSCANRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idtg_scanner_update, LAYOUT_FRAGMENTIDTGSCANNERUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idtg_start, LAYOUT_FRAGMENTIDTGSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instagram_2fa_enabled, LAYOUT_FRAGMENTINSTAGRAM2FAENABLED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instagram_activity_disabled, LAYOUT_FRAGMENTINSTAGRAMACTIVITYDISABLED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instagram_add_account, LAYOUT_FRAGMENTINSTAGRAMADDACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instagram_enable_2fa, LAYOUT_FRAGMENTINSTAGRAMENABLE2FA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instagram_protection, LAYOUT_FRAGMENTINSTAGRAMPROTECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_email_pass, LAYOUT_FRAGMENTLOGINEMAILPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_forgot_pass, LAYOUT_FRAGMENTLOGINFORGOTPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_with_apple, LAYOUT_FRAGMENTLOGINWITHAPPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_screen_pager, LAYOUT_FRAGMENTMAINSCREENPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_networking_start, LAYOUT_FRAGMENTNETWORKINGSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_pager, LAYOUT_FRAGMENTONBOARDINGPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_start, LAYOUT_FRAGMENTONBOARDINGSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_stats, LAYOUT_FRAGMENTPERSONALSTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_actions, LAYOUT_FRAGMENTQUICKACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommendation, LAYOUT_FRAGMENTRECOMMENDATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_email_dialog, LAYOUT_FRAGMENTREMOVEEMAILDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_inst_dialog, LAYOUT_FRAGMENTREMOVEINSTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resolution_center_card, LAYOUT_FRAGMENTRESOLUTIONCENTERCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resolution_center_list, LAYOUT_FRAGMENTRESOLUTIONCENTERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_clear_cache, LAYOUT_FRAGMENTSETTINGSCLEARCACHE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_consent, LAYOUT_FRAGMENTSETTINGSCONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_get_desktop, LAYOUT_FRAGMENTSETTINGSGETDESKTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_get_desktop_done, LAYOUT_FRAGMENTSETTINGSGETDESKTOPDONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_improve, LAYOUT_FRAGMENTSETTINGSIMPROVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_legal_info, LAYOUT_FRAGMENTSETTINGSLEGALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_start, LAYOUT_FRAGMENTSETTINGSSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_third_party, LAYOUT_FRAGMENTSETTINGSTHIRDPARTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_email_pass, LAYOUT_FRAGMENTSIGNUPEMAILPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_name, LAYOUT_FRAGMENTSIGNUPNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spyware_details, LAYOUT_FRAGMENTSPYWAREDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spyware_initial_scan, LAYOUT_FRAGMENTSPYWAREINITIALSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spyware_list, LAYOUT_FRAGMENTSPYWARELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spyware_scan_process, LAYOUT_FRAGMENTSPYWARESCANPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trial_started, LAYOUT_FRAGMENTTRIALSTARTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turn_off_auto_scan, LAYOUT_FRAGMENTTURNOFFAUTOSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turn_off_survey, LAYOUT_FRAGMENTTURNOFFSURVEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_virus_details, LAYOUT_FRAGMENTVIRUSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_account_survey, LAYOUT_ITEMADDACCOUNTSURVEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_antivirus_list, LAYOUT_ITEMANTIVIRUSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_antivirus_scanning_status, LAYOUT_ITEMANTIVIRUSSCANNINGSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autoscan_period_page, LAYOUT_ITEMAUTOSCANPERIODPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_breach_event_list, LAYOUT_ITEMBREACHEVENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_now_benefit_page, LAYOUT_ITEMBUYNOWBENEFITPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_now_offer_50_perc, LAYOUT_ITEMBUYNOWOFFER50PERC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_now_price_page, LAYOUT_ITEMBUYNOWPRICEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_now_price_page_win_back_33_perc, LAYOUT_ITEMBUYNOWPRICEPAGEWINBACK33PERC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_now_price_page_win_back_7_days, LAYOUT_ITEMBUYNOWPRICEPAGEWINBACK7DAYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_days_divider, LAYOUT_ITEMCHATLISTDAYSDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_income, LAYOUT_ITEMCHATLISTINCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_outcome, LAYOUT_ITEMCHATLISTOUTCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_rate_agent, LAYOUT_ITEMCHATLISTRATEAGENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_send_logs, LAYOUT_ITEMCHATSENDLOGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist, LAYOUT_ITEMCHECKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_header, LAYOUT_ITEMCITYHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_email_list, LAYOUT_ITEMEMAILLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_list, LAYOUT_ITEMHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inst_list, LAYOUT_ITEMINSTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leak_description, LAYOUT_ITEMLEAKDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leaks_list, LAYOUT_ITEMLEAKSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_header, LAYOUT_ITEMLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_pager, LAYOUT_ITEMONBOARDINGPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resolution_center, LAYOUT_ITEMRESOLUTIONCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spyware_list, LAYOUT_ITEMSPYWARELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_virus_found, LAYOUT_ITEMVIRUSFOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_virus_more, LAYOUT_ITEMVIRUSMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_antivirus, LAYOUT_LAYOUTACTIONANTIVIRUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_identity, LAYOUT_LAYOUTACTIONIDENTITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_restriction_free_content, LAYOUT_LAYOUTACTIONRESTRICTIONFREECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_restriction_free_content_country, LAYOUT_LAYOUTACTIONRESTRICTIONFREECONTENTCOUNTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_secure_wifi, LAYOUT_LAYOUTACTIONSECUREWIFI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_now_item_new, LAYOUT_LAYOUTBUYNOWITEMNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_now_item_trial_new, LAYOUT_LAYOUTBUYNOWITEMTRIALNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_now_item_win_back_7_days, LAYOUT_LAYOUTBUYNOWITEMWINBACK7DAYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_now_item_win_back_annually_33_perc, LAYOUT_LAYOUTBUYNOWITEMWINBACKANNUALLY33PERC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_now_item_win_back_monthly_33_perc, LAYOUT_LAYOUTBUYNOWITEMWINBACKMONTHLY33PERC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_now_offer_50_perc, LAYOUT_LAYOUTBUYNOWOFFER50PERC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_intro, LAYOUT_LAYOUTCHATINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_area_antivirus, LAYOUT_LAYOUTDEVICEAREAANTIVIRUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_area_spyware, LAYOUT_LAYOUTDEVICEAREASPYWARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_area_survey, LAYOUT_LAYOUTDEVICEAREASURVEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_instagram_scanning, LAYOUT_LAYOUTINSTAGRAMSCANNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_networking_secure_wifi, LAYOUT_LAYOUTNETWORKINGSECUREWIFI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_personal_stats, LAYOUT_LAYOUTPERSONALSTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommendation_image, LAYOUT_LAYOUTRECOMMENDATIONIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommendation_progress_big, LAYOUT_LAYOUTRECOMMENDATIONPROGRESSBIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommendation_progress_small, LAYOUT_LAYOUTRECOMMENDATIONPROGRESSSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_restriction_free_content, LAYOUT_LAYOUTRESTRICTIONFREECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_safe_web, LAYOUT_LAYOUTSAFEWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscription_state, LAYOUT_LAYOUTSUBSCRIPTIONSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_what_to_do_cc, LAYOUT_LAYOUTWHATTODOCC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_what_to_do_phone, LAYOUT_LAYOUTWHATTODOPHONE);
        // Last of the 135 puts. A new layout needs three things: a constant, a put here, and a
        // case in the switch chosen by its group. Without the put, get returns 0 and getDataBinder
        // returns null for that layout without checking its tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_what_to_do_ssn, LAYOUT_LAYOUTWHATTODOSSN);
    }

    /**
     * Lists other mappers to be consulted alongside this one. Here there is a single mapper, from
     * androidx.databinding.library.baseAdapters.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single element added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new list and a new mapper instance are created on each call, so callers never share
        // the returned objects.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout with a single root view. For a layoutId outside the table it
     * returns null. It throws RuntimeException when the root has no tag, and
     * IllegalArgumentException when the tag differs from the expected string for that layout.
     * Otherwise it constructs a new binding over the given view, passing bindingComponent through.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For an id not in the table, get yields 0. That fails the test below and falls through to
        // the final return null, so an unknown layout is not treated as an error here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and reused by every branch below, including the call to
            // getDataBinderFromThirdGroup.
            final Object tag = view.getTag();
            // A null tag is rejected before the group is chosen, so each layout in the table,
            // whatever its group, needs a tagged root view.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in groups of 50
            int group = (localizedLayoutId - 1) / 50;
            // Trace: for local id 12 (fragment_antivirus_list), (12 - 1) / 50 = 0. Integer
            // division truncates, so every id from 1 to 50 yields 0, and ids 51 to 100 yield 1.
            if(group == 0) {
                // Each case either returns a new binding or throws; none falls through to the next
                // case.
                switch(localizedLayoutId) {
                    // Accepts only the exact string "layout/activity_device_rooted_0". equals is
                    // called on the literal, so a tag that is not a String, or one naming another
                    // layout or another resource folder such as "layout-land/...", fails the test
                    // and reaches the throw without a ClassCastException.
                    case  LAYOUT_ACTIVITYDEVICEROOTED: {
                        if ("layout/activity_device_rooted_0".equals(tag)) {
                            // The layout name and the binding class name differ here. The link
                            // between them exists only in this case, so renaming the layout or the
                            // class means editing this line as well as the constant and the table
                            // entry.
                            return new ScanLottieBinding(bindingComponent, view);
                        }
                        // The message is built from fixed text plus the tag actually found, so a
                        // log shows what the root view carried in place of the expected string.
                        throw new IllegalArgumentException(Strings.concat("The tag for activity_device_rooted is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ACTIVITYFORCEUPDATE: {
                        if ("layout/activity_force_update_0".equals(tag)) {
                            // A new binding object is constructed on every call, and nothing in
                            // this mapper caches bindings, so two calls for the same view give two
                            // distinct objects.
                            return new AppUpdateBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for activity_force_update is invalid. Received: ", tag));
                    }
                    // Trace: R.layout.activity_main is looked up as 3, (3 - 1) / 50 = 0 selects
                    // this switch, and a root tagged "layout/activity_main_0" yields
                    // ActivityMainBinding.
                    case  LAYOUT_ACTIVITYMAIN: {
                        if ("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for activity_main is invalid. Received: ", tag));
                    }
                    // Dialog layouts follow the same rule as activity and fragment layouts: the
                    // root must carry "layout/dialog_autoscan_period_0" before
                    // PagerTabsBindingImpl is built.
                    case  LAYOUT_DIALOGAUTOSCANPERIOD: {
                        if ("layout/dialog_autoscan_period_0".equals(tag)) {
                            return new PagerTabsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for dialog_autoscan_period is invalid. Received: ", tag));
                    }
                    case  LAYOUT_DIALOGWHYREMOVEACCOUNT: {
                        if ("layout/dialog_why_remove_account_0".equals(tag)) {
                            // bindingComponent is handed to the constructor untouched. This mapper
                            // never inspects it, so whatever the caller supplied reaches
                            // EmailInputBinding as it is.
                            return new EmailInputBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for dialog_why_remove_account is invalid. Received: ", tag));
                    }
                    // Ids 6 to 8 belong to the three fragment_activation_ layouts. As with every
                    // case, the local number, not the R.layout value, decides which switch holds
                    // the case.
                    case  LAYOUT_FRAGMENTACTIVATIONBROWSINGLOCATION: {
                        if ("layout/fragment_activation_browsing_location_0".equals(tag)) {
                            return new FragmentActivationBrowsingLocationBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_activation_browsing_location is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTACTIVATIONPRIVATEBROWSING: {
                        if ("layout/fragment_activation_private_browsing_0".equals(tag)) {
                            return new FragmentActivationPrivateBrowsingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_activation_private_browsing is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTACTIVATIONPUBLICWIFI: {
                        if ("layout/fragment_activation_public_wifi_0".equals(tag)) {
                            return new FragmentActivationPublicWifiBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_activation_public_wifi is invalid. Received: ", tag));
                    }
                    // Ids 9 and 10 sit next to each other because fragment_add_account_survey is a
                    // prefix of fragment_add_account_survey_done and so sorts first.
                    case  LAYOUT_FRAGMENTADDACCOUNTSURVEY: {
                        if ("layout/fragment_add_account_survey_0".equals(tag)) {
                            return new FragmentAddAccountSurveyBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_add_account_survey is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTADDACCOUNTSURVEYDONE: {
                        if ("layout/fragment_add_account_survey_done_0".equals(tag)) {
                            return new FragmentAddAccountSurveyDoneBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_add_account_survey_done is invalid. Received: ", tag));
                    }
                    // Ids 11 to 15 cover the antivirus fragments in alphabetical order:
                    // initial_scan, list, scan, scan_process, update.
                    case  LAYOUT_FRAGMENTANTIVIRUSINITIALSCAN: {
                        if ("layout/fragment_antivirus_initial_scan_0".equals(tag)) {
                            return new FragmentAntivirusInitialScanBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_antivirus_initial_scan is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTANTIVIRUSLIST: {
                        if ("layout/fragment_antivirus_list_0".equals(tag)) {
                            return new FragmentAntivirusListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_antivirus_list is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTANTIVIRUSSCAN: {
                        if ("layout/fragment_antivirus_scan_0".equals(tag)) {
                            // FragmentAntivirusScanBinding is imported from the databinding
                            // package rather than co.peldator.android.databinding. The dispatch
                            // does not depend on which package holds a binding class, only on its
                            // constructor taking a DataBindingComponent and a View.
                            return new FragmentAntivirusScanBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_antivirus_scan is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTANTIVIRUSSCANPROCESS: {
                        if ("layout/fragment_antivirus_scan_process_0".equals(tag)) {
                            return new FragmentAntivirusScanProcessBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_antivirus_scan_process is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTANTIVIRUSUPDATE: {
                        if ("layout/fragment_antivirus_update_0".equals(tag)) {
                            return new FragmentAntivirusUpdateBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_antivirus_update is invalid. Received: ", tag));
                    }
                    // Ids 16 to 18 are the browsing fragments. The tag strings keep the resource's
                    // lowercase, underscore-separated name, while the constant names drop the
                    // underscores.
                    case  LAYOUT_FRAGMENTBROWSINGCOUNTRIES: {
                        if ("layout/fragment_browsing_countries_0".equals(tag)) {
                            return new FragmentBrowsingCountriesBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_browsing_countries is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTBROWSINGSTART: {
                        if ("layout/fragment_browsing_start_0".equals(tag)) {
                            return new FragmentBrowsingStartBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_browsing_start is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTBROWSINGVPNCONNECTED: {
                        if ("layout/fragment_browsing_vpn_connected_0".equals(tag)) {
                            // Like the binding at id 13, this class comes from the databinding
                            // package, and its constructor is called the same way as in every
                            // other case.
                            return new FragmentBrowsingVpnConnectedBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_browsing_vpn_connected is invalid. Received: ", tag));
                    }
                    // The four buy screens, ids 19 to 22, all sit in group 0 because (22 - 1) / 50
                    // = 0.
                    case  LAYOUT_FRAGMENTBUYNOW: {
                        if ("layout/fragment_buy_now_0".equals(tag)) {
                            return new FragmentBuyNowBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_buy_now is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTBUYOFFER50PERC: {
                        if ("layout/fragment_buy_offer_50_perc_0".equals(tag)) {
                            return new FragmentBuyOffer50PercBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_buy_offer_50_perc is invalid. Received: ", tag));
                    }
                    // "win_back_33_perc" sorts before "win_back_7_days" because the character '3'
                    // precedes '7'. That is why this screen holds 21 and the seven-day screen
                    // holds 22.
                    case  LAYOUT_FRAGMENTBUYWINBACK33PERC: {
                        if ("layout/fragment_buy_win_back_33_perc_0".equals(tag)) {
                            return new FragmentBuyWinBack33PercBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_buy_win_back_33_perc is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTBUYWINBACK7DAYS: {
                        if ("layout/fragment_buy_win_back_7_days_0".equals(tag)) {
                            return new FragmentBuyWinBack7DaysBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_buy_win_back_7_days is invalid. Received: ", tag));
                    }
                    // Ids 23 and 24 are the chat fragments. The chat list rows (90 to 94) and
                    // layout_chat_intro (120) are in other groups and are handled by other
                    // switches.
                    case  LAYOUT_FRAGMENTCHAT: {
                        if ("layout/fragment_chat_0".equals(tag)) {
                            return new FragmentChatBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_chat is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTCHATAGENTPROFILE: {
                        if ("layout/fragment_chat_agent_profile_0".equals(tag)) {
                            return new FragmentChatAgentProfileBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_chat_agent_profile is invalid. Received: ", tag));
                    }
                    // Each layout has exactly one case across the three switches.
                    // fragment_checklist (25) and fragment_checklist_done (26) are therefore
                    // separate entries with separate tag strings.
                    case  LAYOUT_FRAGMENTCHECKLIST: {
                        if ("layout/fragment_checklist_0".equals(tag)) {
                            return new FragmentChecklistBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_checklist is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTCHECKLISTDONE: {
                        if ("layout/fragment_checklist_done_0".equals(tag)) {
                            return new FragmentChecklistDoneBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_checklist_done is invalid. Received: ", tag));
                    }
                    // Trace: fragment_dashboard maps to 27, (27 - 1) / 50 = 0, and a root tagged
                    // "layout/fragment_dashboard_0" produces FragmentDashboardBinding.
                    case  LAYOUT_FRAGMENTDASHBOARD: {
                        if ("layout/fragment_dashboard_0".equals(tag)) {
                            return new FragmentDashboardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_dashboard is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTDEVICEAREA: {
                        if ("layout/fragment_device_area_0".equals(tag)) {
                            // Another binding taken from the databinding package; the same tag
                            // check guards it as guards all the others.
                            return new FragmentDeviceAreaBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_device_area is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTDISCONNECTSAFEWEBDIALOG: {
                        if ("layout/fragment_disconnect_safe_web_dialog_0".equals(tag)) {
                            return new FragmentDisconnectSafeWebDialogBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_disconnect_safe_web_dialog is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTFEEDBACKSTART: {
                        if ("layout/fragment_feedback_start_0".equals(tag)) {
                            return new FragmentFeedbackStartBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_feedback_start is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTFEEDBACKWEBVIEW: {
                        if ("layout/fragment_feedback_webview_0".equals(tag)) {
                            return new FragmentFeedbackWebviewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_feedback_webview is invalid. Received: ", tag));
                    }
                    // Ids 32 to 42 are the eleven fragment_idtg_ layouts. Their binding classes
                    // come from both co.peldator.android.databinding and app.databinding.
                    case  LAYOUT_FRAGMENTIDTGADDEMAIL: {
                        if ("layout/fragment_idtg_add_email_0".equals(tag)) {
                            return new FragmentIdtgAddEmailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_idtg_add_email is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTIDTGEMAILVERIFICATION: {
                        if ("layout/fragment_idtg_email_verification_0".equals(tag)) {
                            return new FragmentIdtgEmailVerificationBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_idtg_email_verification is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTIDTGGREATJOB: {
                        if ("layout/fragment_idtg_great_job_0".equals(tag)) {
                            // fragment_idtg_great_job is wrapped by CheckEmailBinding from
                            // app.databinding; only this line records that pairing.
                            return new CheckEmailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_idtg_great_job is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTIDTGGREATNEWS: {
                        if ("layout/fragment_idtg_great_news_0".equals(tag)) {
                            return new FragmentIdtgGreatNewsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_idtg_great_news is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTIDTGHISTORYLEAKDETAILS: {
                        if ("layout/fragment_idtg_history_leak_details_0".equals(tag)) {
                            return new FragmentIdtgHistoryLeakDetailsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_idtg_history_leak_details is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTIDTGHISTORYPAGER: {
                        if ("layout/fragment_idtg_history_pager_0".equals(tag)) {
                            return new FragmentIdtgHistoryPagerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_idtg_history_pager is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTIDTGLEAKDETAILS: {
                        if ("layout/fragment_idtg_leak_details_0".equals(tag)) {
                            // BreachDetailsBinding2 serves fragment_idtg_leak_details, while the
                            // similarly named BreachDetailsBinding serves
                            // layout_device_area_spyware in getDataBinderFromThirdGroup. They are
                            // separate cases with separate tags.
                            return new BreachDetailsBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_idtg_leak_details is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTIDTGLEAKS: {
                        if ("layout/fragment_idtg_leaks_0".equals(tag)) {
                            return new FragmentIdtgLeaksBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_idtg_leaks is invalid. Received: ", tag));
                    }
                    // "scan_result" (40) precedes "scanner_update" (41) because '_' sorts before
                    // 'n'.
                    case  LAYOUT_FRAGMENTIDTGSCANRESULT: {
                        if ("layout/fragment_idtg_scan_result_0".equals(tag)) {
                            return new FragmentIdtgScanResultBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_idtg_scan_result is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTIDTGSCANNERUPDATE: {
                        if ("layout/fragment_idtg_scanner_update_0".equals(tag)) {
                            return new FragmentIdtgScannerUpdateBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_idtg_scanner_update is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTIDTGSTART: {
                        if ("layout/fragment_idtg_start_0".equals(tag)) {
                            // fragment_idtg_start, the last of the idtg layouts at 42, is bound
                            // through IdtgStatusBinding.
                            return new IdtgStatusBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_idtg_start is invalid. Received: ", tag));
                    }
                    // Ids 43 to 47 form another block of fragments sharing a prefix. "2fa_enabled"
                    // comes first because a digit sorts before letters.
                    case  LAYOUT_FRAGMENTINSTAGRAM2FAENABLED: {
                        if ("layout/fragment_instagram_2fa_enabled_0".equals(tag)) {
                            return new FragmentInstagram2faEnabledBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_instagram_2fa_enabled is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTINSTAGRAMACTIVITYDISABLED: {
                        if ("layout/fragment_instagram_activity_disabled_0".equals(tag)) {
                            return new FragmentInstagramActivityDisabledBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_instagram_activity_disabled is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTINSTAGRAMADDACCOUNT: {
                        if ("layout/fragment_instagram_add_account_0".equals(tag)) {
                            return new FragmentInstagramAddAccountBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_instagram_add_account is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTINSTAGRAMENABLE2FA: {
                        if ("layout/fragment_instagram_enable_2fa_0".equals(tag)) {
                            return new FragmentInstagramEnable2faBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_instagram_enable_2fa is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTINSTAGRAMPROTECTION: {
                        if ("layout/fragment_instagram_protection_0".equals(tag)) {
                            return new FragmentInstagramProtectionBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_instagram_protection is invalid. Received: ", tag));
                    }
                    // Ids 48 to 50 are the login fragments, and the last of them closes group 0.
                    case  LAYOUT_FRAGMENTLOGINEMAILPASS: {
                        if ("layout/fragment_login_email_pass_0".equals(tag)) {
                            return new FragmentLoginEmailPassBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_login_email_pass is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTLOGINFORGOTPASS: {
                        if ("layout/fragment_login_forgot_pass_0".equals(tag)) {
                            return new FragmentLoginForgotPassBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_login_forgot_pass is invalid. Received: ", tag));
                    }
                    // Id 50 is the last case of this switch, since (50 - 1) / 50 = 0. The next
                    // constant, 51, already belongs to the second block.
                    case  LAYOUT_FRAGMENTLOGINWITHAPPLE: {
                        if ("layout/fragment_login_with_apple_0".equals(tag)) {
                            return new FragmentLoginWithAppleBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_login_with_apple is invalid. Received: ", tag));
                    }
                }
                // Ids 1 to 50 are all covered above, and every case returns or throws, so this
                // return is not reached with the table as filled. It is what an id in this range
                // without a case would receive.
                return null;
            }
            // Ids 51 to 100 land here: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
            if(group == 1) {
                switch(localizedLayoutId) {
                    // First case of the second block. The tag was already checked for null before
                    // the group was selected, so only the string comparison remains.
                    case  LAYOUT_FRAGMENTMAINSCREENPAGER: {
                        if ("layout/fragment_main_screen_pager_0".equals(tag)) {
                            return new FragmentMainScreenPagerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_main_screen_pager is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTNETWORKINGSTART: {
                        if ("layout/fragment_networking_start_0".equals(tag)) {
                            return new FragmentNetworkingStartBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_networking_start is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTONBOARDINGPAGER: {
                        if ("layout/fragment_onboarding_pager_0".equals(tag)) {
                            return new FragmentOnboardingPagerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_onboarding_pager is invalid. Received: ", tag));
                    }
                    // fragment_onboarding_start is bound with IntroBinding2. A separate class,
                    // IntroBinding3, belongs to layout_chat_intro in the third block.
                    case  LAYOUT_FRAGMENTONBOARDINGSTART: {
                        if ("layout/fragment_onboarding_start_0".equals(tag)) {
                            return new IntroBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_onboarding_start is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTPERSONALSTATS: {
                        if ("layout/fragment_personal_stats_0".equals(tag)) {
                            return new FragmentPersonalStatsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_personal_stats is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTQUICKACTIONS: {
                        if ("layout/fragment_quick_actions_0".equals(tag)) {
                            return new FragmentQuickActionsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_quick_actions is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTRECOMMENDATION: {
                        if ("layout/fragment_recommendation_0".equals(tag)) {
                            return new FragmentRecommendationBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_recommendation is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTREMOVEEMAILDIALOG: {
                        if ("layout/fragment_remove_email_dialog_0".equals(tag)) {
                            return new FragmentRemoveEmailDialogBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_remove_email_dialog is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTREMOVEINSTDIALOG: {
                        if ("layout/fragment_remove_inst_dialog_0".equals(tag)) {
                            return new FragmentRemoveInstDialogBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_remove_inst_dialog is invalid. Received: ", tag));
                    }
                    // The two fragment_resolution_center_ layouts (60 and 61) are bound through
                    // FragmentSelvaRoCardBinding and FragmentSelvaRoListBinding, and
                    // item_resolution_center (105) through ItemSelvaRoBinding. These cases are the
                    // only place where those names are tied together.
                    case  LAYOUT_FRAGMENTRESOLUTIONCENTERCARD: {
                        if ("layout/fragment_resolution_center_card_0".equals(tag)) {
                            return new FragmentSelvaRoCardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_resolution_center_card is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTRESOLUTIONCENTERLIST: {
                        if ("layout/fragment_resolution_center_list_0".equals(tag)) {
                            return new FragmentSelvaRoListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_resolution_center_list is invalid. Received: ", tag));
                    }
                    // Ids 62 to 69 are the eight fragment_settings_ layouts, ordered
                    // alphabetically so that clear_cache precedes consent.
                    case  LAYOUT_FRAGMENTSETTINGSCLEARCACHE: {
                        if ("layout/fragment_settings_clear_cache_0".equals(tag)) {
                            return new FragmentSettingsClearCacheBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_settings_clear_cache is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSETTINGSCONSENT: {
                        if ("layout/fragment_settings_consent_0".equals(tag)) {
                            return new FragmentSettingsConsentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_settings_consent is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSETTINGSGETDESKTOP: {
                        if ("layout/fragment_settings_get_desktop_0".equals(tag)) {
                            return new FragmentSettingsGetDesktopBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_settings_get_desktop is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSETTINGSGETDESKTOPDONE: {
                        if ("layout/fragment_settings_get_desktop_done_0".equals(tag)) {
                            return new FragmentSettingsGetDesktopDoneBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_settings_get_desktop_done is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSETTINGSIMPROVE: {
                        if ("layout/fragment_settings_improve_0".equals(tag)) {
                            return new FragmentSettingsImproveBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_settings_improve is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSETTINGSLEGALINFO: {
                        if ("layout/fragment_settings_legal_info_0".equals(tag)) {
                            return new FragmentSettingsLegalInfoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_settings_legal_info is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSETTINGSSTART: {
                        if ("layout/fragment_settings_start_0".equals(tag)) {
                            return new FragmentSettingsStartBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_settings_start is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSETTINGSTHIRDPARTY: {
                        if ("layout/fragment_settings_third_party_0".equals(tag)) {
                            return new FragmentSettingsThirdPartyBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_settings_third_party is invalid. Received: ", tag));
                    }
                    // The sign-up screens, ids 70 and 71, sort after the settings screens because
                    // "si" follows "se".
                    case  LAYOUT_FRAGMENTSIGNUPEMAILPASS: {
                        if ("layout/fragment_sign_up_email_pass_0".equals(tag)) {
                            return new FragmentSignUpEmailPassBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_sign_up_email_pass is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSIGNUPNAME: {
                        if ("layout/fragment_sign_up_name_0".equals(tag)) {
                            return new FragmentSignUpNameBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_sign_up_name is invalid. Received: ", tag));
                    }
                    // Ids 72 to 75 are the fragment_spyware_ layouts. The last of them uses a
                    // binding class whose name differs from the layout's.
                    case  LAYOUT_FRAGMENTSPYWAREDETAILS: {
                        if ("layout/fragment_spyware_details_0".equals(tag)) {
                            return new FragmentSpywareDetailsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_spyware_details is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSPYWAREINITIALSCAN: {
                        if ("layout/fragment_spyware_initial_scan_0".equals(tag)) {
                            return new FragmentSpywareInitialScanBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_spyware_initial_scan is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSPYWARELIST: {
                        if ("layout/fragment_spyware_list_0".equals(tag)) {
                            return new FragmentSpywareListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_spyware_list is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSPYWARESCANPROCESS: {
                        if ("layout/fragment_spyware_scan_process_0".equals(tag)) {
                            // fragment_spyware_scan_process gets AnimatedResultBinding from
                            // app.databinding.
                            return new AnimatedResultBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_spyware_scan_process is invalid. Received: ", tag));
                    }
                    // Ids 76 to 79 close the fragment_ layouts; the item_ layouts start at 80.
                    case  LAYOUT_FRAGMENTTRIALSTARTED: {
                        if ("layout/fragment_trial_started_0".equals(tag)) {
                            return new FragmentTrialStartedBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_trial_started is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTTURNOFFAUTOSCAN: {
                        if ("layout/fragment_turn_off_auto_scan_0".equals(tag)) {
                            return new FragmentTurnOffAutoScanBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_turn_off_auto_scan is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTTURNOFFSURVEY: {
                        if ("layout/fragment_turn_off_survey_0".equals(tag)) {
                            return new FragmentTurnOffSurveyBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_turn_off_survey is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTVIRUSDETAILS: {
                        if ("layout/fragment_virus_details_0".equals(tag)) {
                            return new FragmentVirusDetailsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for fragment_virus_details is invalid. Received: ", tag));
                    }
                    // First item_ layout. Which block holds an item_ case depends on its number,
                    // not its prefix.
                    case  LAYOUT_ITEMADDACCOUNTSURVEY: {
                        if ("layout/item_add_account_survey_0".equals(tag)) {
                            return new ItemAddAccountSurveyBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_add_account_survey is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMANTIVIRUSLIST: {
                        if ("layout/item_antivirus_list_0".equals(tag)) {
                            // List rows use the same check as whole screens: the root of each row
                            // must carry its own "layout/<name>_0" tag.
                            return new AntivirusItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_antivirus_list is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMANTIVIRUSSCANNINGSTATUS: {
                        if ("layout/item_antivirus_scanning_status_0".equals(tag)) {
                            return new ActivityItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_antivirus_scanning_status is invalid. Received: ", tag));
                    }
                    // Trace: item_autoscan_period_page is 83, and (83 - 1) / 50 = 1, so it is
                    // matched in this second switch.
                    case  LAYOUT_ITEMAUTOSCANPERIODPAGE: {
                        if ("layout/item_autoscan_period_page_0".equals(tag)) {
                            return new LottieAnimationBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_autoscan_period_page is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMBREACHEVENTLIST: {
                        if ("layout/item_breach_event_list_0".equals(tag)) {
                            return new ItemBreachEventListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_breach_event_list is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMBUYNOWBENEFITPAGE: {
                        if ("layout/item_buy_now_benefit_page_0".equals(tag)) {
                            return new ItemBuyNowBenefitPageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_buy_now_benefit_page is invalid. Received: ", tag));
                    }
                    // item_buy_now_offer_50_perc (86) is bound through BuyNowOffersBinding.
                    // layout_buy_now_offer_50_perc (119) in the third block uses
                    // LayoutBuyNowOffer50PercBinding, so the two layouts have distinct tags and
                    // distinct cases.
                    case  LAYOUT_ITEMBUYNOWOFFER50PERC: {
                        if ("layout/item_buy_now_offer_50_perc_0".equals(tag)) {
                            return new BuyNowOffersBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_buy_now_offer_50_perc is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMBUYNOWPRICEPAGE: {
                        if ("layout/item_buy_now_price_page_0".equals(tag)) {
                            return new ItemBuyNowPricePageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_buy_now_price_page is invalid. Received: ", tag));
                    }
                    // The two win-back price pages, 88 and 89, follow the same '3'-before-'7'
                    // ordering as the win-back screens at 21 and 22.
                    case  LAYOUT_ITEMBUYNOWPRICEPAGEWINBACK33PERC: {
                        if ("layout/item_buy_now_price_page_win_back_33_perc_0".equals(tag)) {
                            return new ItemBuyNowPricePageWinBack33PercBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_buy_now_price_page_win_back_33_perc is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMBUYNOWPRICEPAGEWINBACK7DAYS: {
                        if ("layout/item_buy_now_price_page_win_back_7_days_0".equals(tag)) {
                            return new ItemBuyNowPricePageWinBack7DaysBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_buy_now_price_page_win_back_7_days is invalid. Received: ", tag));
                    }
                    // Ids 90 to 94 are the chat list rows, and each maps to its own binding class
                    // through its own tag.
                    case  LAYOUT_ITEMCHATLISTDAYSDIVIDER: {
                        if ("layout/item_chat_list_days_divider_0".equals(tag)) {
                            return new DividerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_chat_list_days_divider is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMCHATLISTINCOME: {
                        if ("layout/item_chat_list_income_0".equals(tag)) {
                            return new DeliveryStatusBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_chat_list_income is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMCHATLISTOUTCOME: {
                        if ("layout/item_chat_list_outcome_0".equals(tag)) {
                            return new ImageTextBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_chat_list_outcome is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMCHATLISTRATEAGENT: {
                        if ("layout/item_chat_list_rate_agent_0".equals(tag)) {
                            return new ChatRatingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_chat_list_rate_agent is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMCHATSENDLOGS: {
                        if ("layout/item_chat_send_logs_0".equals(tag)) {
                            return new ChatMessageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_chat_send_logs is invalid. Received: ", tag));
                    }
                    // item_checklist (95) is bound with ItemDeviceBinding from app.databinding.
                    case  LAYOUT_ITEMCHECKLIST: {
                        if ("layout/item_checklist_0".equals(tag)) {
                            return new ItemDeviceBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_checklist is invalid. Received: ", tag));
                    }
                    // item_city (96) precedes item_city_header (97) because the shorter name is a
                    // prefix of the longer one.
                    case  LAYOUT_ITEMCITY: {
                        if ("layout/item_city_0".equals(tag)) {
                            return new CriteriaItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_city is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMCITYHEADER: {
                        if ("layout/item_city_header_0".equals(tag)) {
                            return new TitleTextBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_city_header is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMEMAILLIST: {
                        if ("layout/item_email_list_0".equals(tag)) {
                            return new LeakStatusBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_email_list is invalid. Received: ", tag));
                    }
                    case  LAYOUT_ITEMHISTORYLIST: {
                        if ("layout/item_history_list_0".equals(tag)) {
                            return new ItemHistoryListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_history_list is invalid. Received: ", tag));
                    }
                    // Id 100 is the last case of the second block: (100 - 1) / 50 = 1.
                    case  LAYOUT_ITEMINSTLIST: {
                        if ("layout/item_inst_list_0".equals(tag)) {
                            return new InstAreaCellBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Strings.concat("The tag for item_inst_list is invalid. Received: ", tag));
                    }
                }
                // As in the first block, every id from 51 to 100 has a case that returns or
                // throws. This null is what an id in this range without a case would receive.
                return null;
            }
            // Ids 101 to 150 give group 2. The table currently holds values up to 135 in that
            // range.
            if(group == 2) {
                // The tag has already been checked for null, and the helper's result, a binding or
                // null, is returned unchanged.
                return getDataBinderFromThirdGroup(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Reached when the layout id is not in the table, because get returned 0. No tag check
        // happens on this path, so an untagged view of a layout outside the table gives null, not
        // an exception. A group of 3 or more cannot arise from the current constants, whose
        // highest value is 135.
        return null;
    }

    /**
     * Overload for layouts whose inflation yields several root views. For an id in the table it
     * checks only that the first view has a tag, throwing RuntimeException if not. Every path then
     * returns null, so no layout in this table is turned into a binding through this overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read; reading it would otherwise
        // throw NullPointerException or ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: an unknown id gives 0 and skips the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root is inspected; tags on the remaining views are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unknown ids and for known ids whose first view has a tag.
        return null;
    }

    /**
     * Third dispatch block, for local ids 101 to 135. The method is public, so it can be called
     * without going through getDataBinder. In that case no null check on tag has happened: a null
     * tag fails every equals test and reaches the throw statement of the matched case.
     */
    public final ViewDataBinding getDataBinderFromThirdGroup(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // An id below 101 or above 135 matches no case and reaches default. Passing a group-0 id
        // such as 3 therefore gives null, not an ActivityMainBinding.
        switch(localizedLayoutId) {
            // Id 101 opens the third block: (101 - 1) / 50 = 2.
            case  LAYOUT_ITEMLEAKDESCRIPTION: {
                if ("layout/item_leak_description_0".equals(tag)) {
                    return new ExpandableDescriptionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for item_leak_description is invalid. Received: ", tag));
            }
            case  LAYOUT_ITEMLEAKSLIST: {
                if ("layout/item_leaks_list_0".equals(tag)) {
                    return new BreachDetailItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for item_leaks_list is invalid. Received: ", tag));
            }
            // item_list_header (103) is bound through TitleBinding. The
            // "layout/item_list_header_0" tag is the only thing checked before construction.
            case  LAYOUT_ITEMLISTHEADER: {
                if ("layout/item_list_header_0".equals(tag)) {
                    return new TitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for item_list_header is invalid. Received: ", tag));
            }
            case  LAYOUT_ITEMONBOARDINGPAGER: {
                if ("layout/item_onboarding_pager_0".equals(tag)) {
                    return new InfoRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for item_onboarding_pager is invalid. Received: ", tag));
            }
            // item_resolution_center (105) uses ItemSelvaRoBinding, alongside the two
            // resolution-center fragments at 60 and 61.
            case  LAYOUT_ITEMRESOLUTIONCENTER: {
                if ("layout/item_resolution_center_0".equals(tag)) {
                    return new ItemSelvaRoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for item_resolution_center is invalid. Received: ", tag));
            }
            case  LAYOUT_ITEMSPYWARELIST: {
                if ("layout/item_spyware_list_0".equals(tag)) {
                    return new FilesItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for item_spyware_list is invalid. Received: ", tag));
            }
            // Ids 107 and 108 are the last item_ rows; the layout_ resources begin at 109.
            case  LAYOUT_ITEMVIRUSFOUND: {
                if ("layout/item_virus_found_0".equals(tag)) {
                    return new ItemVirusFoundBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for item_virus_found is invalid. Received: ", tag));
            }
            case  LAYOUT_ITEMVIRUSMORE: {
                if ("layout/item_virus_more_0".equals(tag)) {
                    return new ItemVirusMoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for item_virus_more is invalid. Received: ", tag));
            }
            // Ids 109 to 113 are the layout_action_ layouts. Their binding class names differ from
            // the layout names for all but layout_action_secure_wifi.
            case  LAYOUT_LAYOUTACTIONANTIVIRUS: {
                if ("layout/layout_action_antivirus_0".equals(tag)) {
                    return new DashboardActionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_action_antivirus is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTACTIONIDENTITY: {
                if ("layout/layout_action_identity_0".equals(tag)) {
                    return new IdentityActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_action_identity is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTACTIONRESTRICTIONFREECONTENT: {
                if ("layout/layout_action_restriction_free_content_0".equals(tag)) {
                    return new VpnControlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_action_restriction_free_content is invalid. Received: ", tag));
            }
            // layout_action_restriction_free_content_country (112) follows
            // layout_action_restriction_free_content (111) because the latter is its prefix.
            case  LAYOUT_LAYOUTACTIONRESTRICTIONFREECONTENTCOUNTRY: {
                if ("layout/layout_action_restriction_free_content_country_0".equals(tag)) {
                    return new ArrowRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_action_restriction_free_content_country is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTACTIONSECUREWIFI: {
                if ("layout/layout_action_secure_wifi_0".equals(tag)) {
                    return new LayoutActionSecureWifiBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_action_secure_wifi is invalid. Received: ", tag));
            }
            // Ids 114 to 118 are the layout_buy_now_item_ variants. "item_new" precedes
            // "item_trial_new", which precedes the win-back variants.
            case  LAYOUT_LAYOUTBUYNOWITEMNEW: {
                if ("layout/layout_buy_now_item_new_0".equals(tag)) {
                    return new PricingItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_buy_now_item_new is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTBUYNOWITEMTRIALNEW: {
                if ("layout/layout_buy_now_item_trial_new_0".equals(tag)) {
                    return new PriceLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_buy_now_item_trial_new is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTBUYNOWITEMWINBACK7DAYS: {
                if ("layout/layout_buy_now_item_win_back_7_days_0".equals(tag)) {
                    return new PricingItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_buy_now_item_win_back_7_days is invalid. Received: ", tag));
            }
            // Annually (117) sorts before monthly (118). Both carry 33_perc in their tags and map
            // to PricingBinding and WinBackItemBinding respectively.
            case  LAYOUT_LAYOUTBUYNOWITEMWINBACKANNUALLY33PERC: {
                if ("layout/layout_buy_now_item_win_back_annually_33_perc_0".equals(tag)) {
                    return new PricingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_buy_now_item_win_back_annually_33_perc is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTBUYNOWITEMWINBACKMONTHLY33PERC: {
                if ("layout/layout_buy_now_item_win_back_monthly_33_perc_0".equals(tag)) {
                    return new WinBackItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_buy_now_item_win_back_monthly_33_perc is invalid. Received: ", tag));
            }
            // layout_buy_now_offer_50_perc (119) follows the buy_now_item_ layouts because "o"
            // sorts after "i".
            case  LAYOUT_LAYOUTBUYNOWOFFER50PERC: {
                if ("layout/layout_buy_now_offer_50_perc_0".equals(tag)) {
                    return new LayoutBuyNowOffer50PercBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_buy_now_offer_50_perc is invalid. Received: ", tag));
            }
            // layout_chat_intro (120) is bound with IntroBinding3, separate from the IntroBinding2
            // used for fragment_onboarding_start.
            case  LAYOUT_LAYOUTCHATINTRO: {
                if ("layout/layout_chat_intro_0".equals(tag)) {
                    return new IntroBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_chat_intro is invalid. Received: ", tag));
            }
            // Ids 121 to 123 are the layout_device_area_ layouts, in the order antivirus, spyware,
            // survey.
            case  LAYOUT_LAYOUTDEVICEAREAANTIVIRUS: {
                if ("layout/layout_device_area_antivirus_0".equals(tag)) {
                    return new FragmentScanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_device_area_antivirus is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTDEVICEAREASPYWARE: {
                if ("layout/layout_device_area_spyware_0".equals(tag)) {
                    // BreachDetailsBinding here and BreachDetailsBinding2 at id 38 are distinct
                    // classes for distinct layouts.
                    return new BreachDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_device_area_spyware is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTDEVICEAREASURVEY: {
                if ("layout/layout_device_area_survey_0".equals(tag)) {
                    return new SurveyPromptBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_device_area_survey is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTINSTAGRAMSCANNING: {
                if ("layout/layout_instagram_scanning_0".equals(tag)) {
                    return new ScanProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_instagram_scanning is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTNETWORKINGSECUREWIFI: {
                if ("layout/layout_networking_secure_wifi_0".equals(tag)) {
                    return new WifiSecureBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_networking_secure_wifi is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTPERSONALSTATS: {
                if ("layout/layout_personal_stats_0".equals(tag)) {
                    return new ProfileSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_personal_stats is invalid. Received: ", tag));
            }
            // Ids 127 to 129 are the layout_recommendation_ layouts; "progress_big" precedes
            // "progress_small" alphabetically.
            case  LAYOUT_LAYOUTRECOMMENDATIONIMAGE: {
                if ("layout/layout_recommendation_image_0".equals(tag)) {
                    return new IconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_recommendation_image is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTRECOMMENDATIONPROGRESSBIG: {
                if ("layout/layout_recommendation_progress_big_0".equals(tag)) {
                    return new LottieCounterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_recommendation_progress_big is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTRECOMMENDATIONPROGRESSSMALL: {
                if ("layout/layout_recommendation_progress_small_0".equals(tag)) {
                    return new CounterActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_recommendation_progress_small is invalid. Received: ", tag));
            }
            // layout_restriction_free_content (130) follows the recommendation layouts because
            // "res" sorts after "rec".
            case  LAYOUT_LAYOUTRESTRICTIONFREECONTENT: {
                if ("layout/layout_restriction_free_content_0".equals(tag)) {
                    return new VpnStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_restriction_free_content is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTSAFEWEB: {
                if ("layout/layout_safe_web_0".equals(tag)) {
                    return new BrowsingSafeWebStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_safe_web is invalid. Received: ", tag));
            }
            // layout_subscription_state (132) is bound with AlarmStatusBinding from
            // app.databinding.
            case  LAYOUT_LAYOUTSUBSCRIPTIONSTATE: {
                if ("layout/layout_subscription_state_0".equals(tag)) {
                    return new AlarmStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_subscription_state is invalid. Received: ", tag));
            }
            // Ids 133 to 135 are the layout_what_to_do_ variants: cc, phone, ssn.
            case  LAYOUT_LAYOUTWHATTODOCC: {
                if ("layout/layout_what_to_do_cc_0".equals(tag)) {
                    return new SingleTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_what_to_do_cc is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTWHATTODOPHONE: {
                if ("layout/layout_what_to_do_phone_0".equals(tag)) {
                    return new ItemDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_what_to_do_phone is invalid. Received: ", tag));
            }
            // Id 135 is the highest local id, since (135 - 1) / 50 = 2. It is the last case that
            // can be reached from getDataBinder.
            case  LAYOUT_LAYOUTWHATTODOSSN: {
                if ("layout/layout_what_to_do_ssn_0".equals(tag)) {
                    return new SsnActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for layout_what_to_do_ssn is invalid. Received: ", tag));
            }
            // Reached only for ids outside 101 to 135. getDataBinder never sends such an id here
            // with the table as filled, since its values stop at 135.
            default:
                return null;
        }
    }

    /**
     * Turns a root tag such as "layout/activity_main_0" into its R.layout id, for a layout of this
     * module; any other tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Rejects anything not shaped like "layout/<name>_0". The prefix ends in '/' and the
        // suffix starts with '_', so they cannot overlap. Any tag passing both tests is at least 9
        // characters long, which keeps the substring call below in range.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix, so
            // "layout/fragment_chat_0" becomes "fragment_chat". That public static field of
            // R.layout is then read by reflection, and getInt(null) works because the field is
            // static.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // Reflection finds any public field of R.layout, including layouts this table does not
            // list. The lookup limits the answer to the 135 layouts mapped here, so a tag naming
            // an R.layout field with no put above yields 0.
            return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // A name with no such field (NoSuchFieldException) or an inaccessible field
            // (IllegalAccessException) falls under ReflectiveOperationException and gives 0, the
            // same answer as a malformed tag.
            return 0;
        }
    }

    /**
     * The module's only named binding variable id is BR._all (0).
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Trace: 0 gives "_all", while 1 or -1 gives null.
        return localId == 0 ? "_all" : null;
    }
}
